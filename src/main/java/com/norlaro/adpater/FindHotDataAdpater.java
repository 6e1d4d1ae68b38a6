/*
 * Shows a ranked list of books, where the first three rows get badge images and later rows show
 * their rank as a number. Book and publisher names are bound with empty text as a fallback.
 * Colours switch between a STYLE_BALK set and a default set, and row taps go to the listener with
 * the row's position.
 */
package com.norlaro.adpater;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.norlaro.R;
import com.norlaro.bean.ClassBookListBean;
import com.norlaro.help.RecycleViewHolder;
import com.norlaro.interfice.ListOnClickLister;
import com.norlaro.interfice.UpdateFlage;

import java.util.ArrayList;
import java.util.List;

public class FindHotDataAdpater extends RecyclerView.Adapter<RecycleViewHolder> {
    private List<ClassBookListBean> choicedata = new ArrayList<>();
    private ListOnClickLister mlister;
    private final Context mContext;
    private UpdateFlage.Type type;
    private String mChoiceText = "";

    public FindHotDataAdpater(Context mContext, List<ClassBookListBean> data) {
        this.mContext = mContext;
        this.choicedata = data;
    }

    @Override
    @NonNull
    public RecycleViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_findhotitem, parent, false);
        return new RecycleViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecycleViewHolder holder, int position) {
        TextView hot_number = (TextView) holder.getItemView(R.id.hot_number);
        TextView book_name = (TextView) holder.getItemView(R.id.book_name);
        TextView publisher_info_title = (TextView) holder.getItemView(R.id.publisher_info_title);
        TextView publisher_info = (TextView) holder.getItemView(R.id.publisher_info);
        ClassBookListBean classBookListBean = choicedata.get(position);
        // Resets the text and background first, because a recycled holder may come from a badge
        // row or a numbered row.
        hot_number.setText("");
        hot_number.setBackground(null);
        // Positions 0 to 2 show only a badge with empty text.
        if (position == 0) {
            hot_number.setBackground(null);
            hot_number.setBackgroundResource(R.mipmap.hot_1);
        } else if (position == 1) {
            hot_number.setBackground(null);
            hot_number.setBackgroundResource(R.mipmap.hot_2);
        } else if (position == 2) {
            hot_number.setBackground(null);
            hot_number.setBackgroundResource(R.mipmap.hot_3);
        } else {
            // Ranks are 1-based; position 3 shows "4".
            hot_number.setText(position + 1 + "");
        }
        if (!TextUtils.isEmpty(classBookListBean.getBookName())) {
            book_name.setText(classBookListBean.getBookName());
        } else {
            book_name.setText("");
        }
        if (!TextUtils.isEmpty(classBookListBean.getPublisherName())) {
            publisher_info.setText(classBookListBean.getPublisherName());
        } else {
            publisher_info.setText("");
        }

        // Both branches set all four colours, so a recycled row never keeps the other theme's
        // colours.
        if (type == UpdateFlage.Type.STYLE_BALK) {
            hot_number.setTextColor(Color.parseColor("#a9b5c5"));
            book_name.setTextColor(Color.parseColor("#a9b5c5"));
            publisher_info_title.setTextColor(Color.parseColor("#a9b5c5"));
            publisher_info.setTextColor(Color.parseColor("#a9b5c5"));
        } else {
            hot_number.setTextColor(Color.parseColor("#ff6700"));
            book_name.setTextColor(Color.parseColor("#333333"));
            publisher_info_title.setTextColor(Color.parseColor("#666666"));
            publisher_info.setTextColor(Color.parseColor("#666666"));
        }
        holder.getView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position passed to the listener is the one captured at bind time.
                if (mlister != null) {
                    mlister.ItemOnclick(v, position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return choicedata.size();
    }

    public void setListOnclicjLister(ListOnClickLister l) {
        mlister = l;
    }

    /**
     * Stored only; the bind method shown here does not read it.
     */
    public void SetChoiceText(String s) {
        mChoiceText = s;
    }

    public void setType(UpdateFlage.Type type) {
        this.type = type;
        // Redraws so the rank, title and publisher colours change at once.
        notifyDataSetChanged();
    }

}
