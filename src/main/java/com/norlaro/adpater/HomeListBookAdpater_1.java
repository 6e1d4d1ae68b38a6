/*
 * Presents each book of a ClassBookListBean list as a row from item_homebookliste_s1 with a cover,
 * a name, a play count, an introduction and a position counter. onBindViewHolder writes the
 * counter first, then fills the fields that have values, then colours the three texts by the
 * current type, and finally installs a click handler that sends the view and row index to mlister.
 * setType stores the type shared by all rows and rebinds them. setListonclickLister may be called
 * at any point, since the handler reads mlister only when clicked.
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

public class HomeListBookAdpater_1 extends RecyclerView.Adapter<RecycleViewHolder> {

    private List<ClassBookListBean> testdata = new ArrayList<>();

    private final Context mContext;

    /**
     * Null until setType runs, and while it is null the three text colours come from the layout.
     */
    private UpdateFlage.Type type;

    private ListOnClickLister mlister;

    /**
     * classList must be non-null, since both getItemCount and the counter read its size.
     */
    public HomeListBookAdpater_1(Context context, List<ClassBookListBean> classList
    ) {
        this.mContext = context;
        testdata = classList;

    }

    @NonNull
    @Override
    public RecycleViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.item_homebookliste_s1, parent, false);
        RecycleViewHolder holder = new RecycleViewHolder(inflate);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecycleViewHolder holder, int position) {
        // Kept final so the anonymous handler can report the index this row had when bound.
        final int index = position;

        ImageView bookImage = (ImageView) holder.getItemView(R.id.img_bookimage);
        TextView tvPlaySize = (TextView) holder.getItemView(R.id.tv_palysize);
        TextView tvBookName = (TextView) holder.getItemView(R.id.tv_bookname);
        TextView tvContent = (TextView) holder.getItemView(R.id.tv_bookcontent);
        TextView tvSize = (TextView) holder.getItemView(R.id.tv_size);
        // One-based counter over the whole list: position 0 of a five-book list shows "1/5", and
        // the last row shows "5/5".
        tvSize.setText((position + 1) + "/" + testdata.size());

        ClassBookListBean data = testdata.get(position);

        if (!TextUtils.isEmpty(data.getBookPicture())) {
            GlideUntils.loadImage(mContext, data.getBookPicture(), bookImage);
        }

        if (!TextUtils.isEmpty(data.getBookName())) {
            tvBookName.setText(data.getBookName());
        }

        // The count passes through "" + concatenation before the check, so the value shown is that
        // text form.
        if (!TextUtils.isEmpty("" + data.getTotalPlayCount())) {
            tvPlaySize.setText("" + data.getTotalPlayCount());
        }

        // A null or empty introduction keeps the content view's existing text.
        if (!TextUtils.isEmpty(data.getBookIntroduce())) {
            tvContent.setText(data.getBookIntroduce());
        }


        // Four styles share one colour set for count, name and introduction. STYLE_BALK gives each
        // of the three its own colour, and a null type changes none of them.
        if (type != null) {
            switch (type) {
                case STYLE_DEFAULT:
                    tvPlaySize.setTextColor(Color.parseColor("#CBD2DD"));
                    tvBookName.setTextColor(Color.parseColor("#F6F7FA"));
                    tvContent.setTextColor(Color.parseColor("#F6F7FA"));
                    break;
                case STYLE_KING:
                    tvPlaySize.setTextColor(Color.parseColor("#CBD2DD"));
                    tvBookName.setTextColor(Color.parseColor("#F6F7FA"));
                    tvContent.setTextColor(Color.parseColor("#F6F7FA"));
                    break;
                case STYLE_BALK:
                    tvPlaySize.setTextColor(Color.parseColor("#FFC8CFDB"));
                    tvBookName.setTextColor(Color.parseColor("#FFA4B0C7"));
                    tvContent.setTextColor(Color.parseColor("#FF6D7584"));
                    break;
                case STYLE_POWDER:
                    tvPlaySize.setTextColor(Color.parseColor("#CBD2DD"));
                    tvBookName.setTextColor(Color.parseColor("#F6F7FA"));
                    tvContent.setTextColor(Color.parseColor("#F6F7FA"));
                    break;
                case STYLE_FIVE:
                    tvPlaySize.setTextColor(Color.parseColor("#CBD2DD"));
                    tvBookName.setTextColor(Color.parseColor("#F6F7FA"));
                    tvContent.setTextColor(Color.parseColor("#F6F7FA"));
                    break;
                default:
                    break;
            }
        }

        // Replaced on every bind, so a recycled view reports the index of the row it now shows.
        holder.getView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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
        return testdata.size();
    }

    /**
     * Rebinding every row is needed for the new colours to reach rows already on screen.
     */
    public void setType(UpdateFlage.Type type) {
        this.type = type;
        notifyDataSetChanged();
    }

}
