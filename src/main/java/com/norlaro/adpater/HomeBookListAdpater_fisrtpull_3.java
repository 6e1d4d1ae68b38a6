/*
 * Lists up to three books with cover, name and publisher in rows inflated from
 * item_hombooklist_first_pull_3. onBindViewHolder takes the book at the bound position, sets the
 * name and publisher colours from the current type, fills in the fields, and installs a click
 * handler that passes the view and row index to mlister. getItemCount caps the row count at three,
 * which keeps every bound position inside the list. setType reapplies the colours to all rows by
 * notifying the adapter.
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

public class HomeBookListAdpater_fisrtpull_3 extends RecyclerView.Adapter<RecycleViewHolder> {

    private List<ClassBookListBean> testdata = new ArrayList<>();

    private final Context mContext;

    /**
     * Null until setType is called. While it is null, the name and publisher keep the colours the
     * layout gives them.
     */
    private UpdateFlage.Type type;


    private ListOnClickLister mlister;

    /**
     * The caller's list is stored as is, and getItemCount tolerates a null list by reporting no
     * rows.
     */
    public HomeBookListAdpater_fisrtpull_3(Context context, List<ClassBookListBean> classList) {
        this.mContext = context;
        testdata = classList;

    }

    @NonNull
    @Override
    public RecycleViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.item_hombooklist_first_pull_3, parent, false);
        RecycleViewHolder holder = new RecycleViewHolder(inflate);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecycleViewHolder holder, int position) {
        // Captured so the anonymous click handler can report the row's index as it was at bind
        // time.
        final int index = position;

        ImageView bookImage = (ImageView) holder.getItemView(R.id.img_bookimage);
        TextView tvBookName = (TextView) holder.getItemView(R.id.tv_bookname);
        TextView tvPublisherName = (TextView) holder.getItemView(R.id.publisher_info);
        ClassBookListBean data = testdata.get(position);

        // STYLE_BALK gives both texts one shared colour, and the other four listed styles all give
        // the same two-colour pair.
        if (type != null) {
            switch (type) {
                case STYLE_DEFAULT:
                    tvBookName.setTextColor(Color.parseColor("#333333"));
                    tvPublisherName.setTextColor(Color.parseColor("#96969e"));
                    break;
                case STYLE_KING:
                    tvBookName.setTextColor(Color.parseColor("#333333"));
                    tvPublisherName.setTextColor(Color.parseColor("#96969e"));
                    break;
                case STYLE_BALK:
                    tvBookName.setTextColor(Color.parseColor("#a9b5c5"));
                    tvPublisherName.setTextColor(Color.parseColor("#a9b5c5"));
                    break;
                case STYLE_POWDER:
                    tvBookName.setTextColor(Color.parseColor("#333333"));
                    tvPublisherName.setTextColor(Color.parseColor("#96969e"));
                    break;
                case STYLE_FIVE:
                    tvBookName.setTextColor(Color.parseColor("#333333"));
                    tvPublisherName.setTextColor(Color.parseColor("#96969e"));
                    break;
                default:
                    break;
            }
        }

        // Skipped for an empty or null picture address, leaving the image view unchanged.
        if (!TextUtils.isEmpty(data.getBookPicture())) {
            GlideUntils.loadImage(mContext, data.getBookPicture(), bookImage);
        }

        if (!TextUtils.isEmpty(data.getBookName())) {
            tvBookName.setText(data.getBookName());
        }

        // Unlike the book name, the publisher is written without an emptiness check, so each bind
        // overwrites the text left by an earlier row on a recycled view.
        tvPublisherName.setText(data.getPublisherName());

        holder.getView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // mlister is read when the click happens, so a listener set after binding is still
                // used.
                if (mlister != null) {
                    mlister.ItemOnclick(v, index);
                }

            }
        });
    }


    public void setListonclickLister(ListOnClickLister lister) {
        mlister = lister;
    }


    @Override
    public int getItemCount() {

        // Example: a list of five books gives 3 rows, a list of two gives 2, and a null list gives
        // 0.
        int dataSize = testdata == null ? 0 : testdata.size();

        return dataSize < 3 ? dataSize : 3;

    }

    /**
     * Rebinding all rows is what makes the new colours appear on rows already shown.
     */
    public void setType(UpdateFlage.Type type) {
        this.type = type;
        notifyDataSetChanged();
    }
}
