/*
 * Shows up to three books from a ClassBookListBean list, each with a cover image, a name and a
 * play count, in rows inflated from item_hombooklist_s1. onBindViewHolder reads the book at the
 * row's position, colours the two text views by the current type, fills the fields that have
 * values, and attaches a click handler that forwards the view and row index to mlister. setType
 * changes the shared type and rebinds all rows. setListonclickLister can be called at any time,
 * because the handler looks up mlister only when clicked.
 */
package com.norlaro.adpater;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.norlaro.R;
import com.norlaro.bean.ClassBookListBean;
import com.norlaro.help.RecycleViewHolder;
import com.norlaro.interfice.ListOnClickLister;
import com.norlaro.interfice.UpdateFlage;
import com.norlaro.until.GlideUntils;

import java.util.ArrayList;
import java.util.List;

public class HomeBookListAdpater_fisrtpull_2 extends RecyclerView.Adapter<RecycleViewHolder> {

    private List<ClassBookListBean> testdata = new ArrayList<>();

    private final Context mContext;

    /**
     * Style chosen through setType. It stays null until then, and while it is null
     * onBindViewHolder leaves the text colours from the layout untouched.
     */
    private UpdateFlage.Type type;

    private ListOnClickLister mlister;

    /**
     * The list is kept as passed, not copied, so later changes the caller makes to it show up
     * after the next notify.
     */
    public HomeBookListAdpater_fisrtpull_2(Context context, List<ClassBookListBean> classList) {
        this.mContext = context;
        testdata = classList;

    }

    @NonNull
    @Override
    public RecycleViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.item_hombooklist_s1, parent, false);
        RecycleViewHolder holder = new RecycleViewHolder(inflate);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecycleViewHolder holder, int position) {
        // Final copy of position for the anonymous click handler, which reports the index the row
        // had when it was bound.
        final int index = position;

        ImageView bookImage = (ImageView) holder.getItemView(R.id.img_bookimage);
        TextView tvPlaySize = (TextView) holder.getItemView(R.id.tv_palysize);
        TextView tvBookName = (TextView) holder.getItemView(R.id.tv_bookname);
        ClassBookListBean data = testdata.get(position);

        // Every case except STYLE_BALK applies the same pair of colours, and STYLE_BALK gives both
        // views one colour. An unlisted constant reaches default and changes nothing.
        if (type != null) {
            switch (type) {
                case STYLE_DEFAULT:
                    tvPlaySize.setTextColor(Color.parseColor("#CBD2DD"));
                    tvBookName.setTextColor(Color.parseColor("#333333"));
                    break;
                case STYLE_KING:
                    tvPlaySize.setTextColor(Color.parseColor("#CBD2DD"));
                    tvBookName.setTextColor(Color.parseColor("#333333"));
                    break;
                case STYLE_BALK:
                    tvPlaySize.setTextColor(Color.parseColor("#FFC8CFDB"));
                    tvBookName.setTextColor(Color.parseColor("#FFC8CFDB"));
                    break;
                case STYLE_POWDER:
                    tvPlaySize.setTextColor(Color.parseColor("#CBD2DD"));
                    tvBookName.setTextColor(Color.parseColor("#333333"));
                    break;
                case STYLE_FIVE:
                    tvPlaySize.setTextColor(Color.parseColor("#CBD2DD"));
                    tvBookName.setTextColor(Color.parseColor("#333333"));
                    break;
                default:
                    break;
            }
        }


        // Image loading through GlideUntils runs only for a non-empty picture address, so an empty
        // one leaves the image view as it was.
        if (!TextUtils.isEmpty(data.getBookPicture())) {
            GlideUntils.loadImage(mContext, data.getBookPicture(), bookImage);
        }

        if (!TextUtils.isEmpty(data.getBookName())) {
            tvBookName.setText(data.getBookName());
        }

        // The play count is turned into text by concatenation with an empty string, both before
        // the emptiness check and before it is shown.
        if (!TextUtils.isEmpty("" + data.getTotalPlayCount())) {
            tvPlaySize.setText("" + data.getTotalPlayCount());
        }


        // A new handler replaces the previous one each time a holder is bound, so a recycled view
        // reports its latest index.
        holder.getView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checking mlister at click time rather than at bind time lets a listener
                // registered after binding still receive clicks.
                if (mlister != null) {
                    mlister.ItemOnclick(v, index);
                }

            }
        });
    }


    public void setListonclickLister(ListOnClickLister lister) {
        mlister = lister;
    }

    /**
     * notifyDataSetChanged rebinds every row, so the colour switch in onBindViewHolder runs again
     * under the new type.
     */
    public void setType(UpdateFlage.Type type) {
        this.type = type;
        notifyDataSetChanged();
    }


    /**
     * Reports at most three rows, and fewer when the list holds fewer books. A null list gives no
     * rows.
     */
    @Override
    public int getItemCount() {
        //先写死num
        return testdata == null ? 0 : Math.min(3, testdata.size());

    }


}
