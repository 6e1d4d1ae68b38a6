/*
 * Shows book search results with a cover, a title, an introduction and a publisher name. Every
 * occurrence of mChoiceText in the title is wrapped in an HTML font tag and rendered with
 * Html.fromHtml. STYLE_BALK adds a dark background and muted text colours. Row taps are passed to
 * the listener with their position.
 */
package com.norlaro.adpater;

import android.content.Context;
import android.graphics.Color;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.StringUtils;
import com.norlaro.R;
import com.norlaro.bean.ClassBookListBean;
import com.norlaro.help.RecycleViewHolder;
import com.norlaro.interfice.ListOnClickLister;
import com.norlaro.interfice.UpdateFlage;
import com.norlaro.until.GlideUntils;

import java.util.ArrayList;
import java.util.List;

public class FindDataAdpater extends RecyclerView.Adapter<RecycleViewHolder> {
    private List<ClassBookListBean> choicedata = new ArrayList<>();
    private ListOnClickLister mlister;
    private final Context mContext;
    private UpdateFlage.Type type;
    /**
     * The text to highlight in titles; an empty value means no highlighting.
     */
    private String mChoiceText = "";

    public FindDataAdpater(Context mContext, List<ClassBookListBean> data) {
        this.mContext = mContext;
        this.choicedata = data;
    }

    @Override
    @NonNull
    public RecycleViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_finditem, parent, false);
        return new RecycleViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecycleViewHolder holder, int position) {
        TextView tv_finddata_title = (TextView) holder.getItemView(R.id.tv_finddata_title);
        ImageView image_book = (ImageView) holder.getItemView(R.id.image_book);
        TextView tv_imageconetnt = (TextView) holder.getItemView(R.id.tv_imageconetnt);
        TextView publisher_info_title = (TextView) holder.getItemView(R.id.publisher_info_title);
        TextView publisher_info = (TextView) holder.getItemView(R.id.publisher_info);
        ClassBookListBean classBookListBean = choicedata.get(position);
        if (!TextUtils.isEmpty(classBookListBean.getBookPicture())) {
            GlideUntils.loadImage(mContext, classBookListBean.getBookPicture(), image_book);
        } else {
            // Clears the image so a recycled row does not keep another book's cover.
            image_book.setImageDrawable(null);
        }
        if (!TextUtils.isEmpty(classBookListBean.getBookIntroduce())) {
            tv_imageconetnt.setText(classBookListBean.getBookIntroduce());
        } else {
            tv_imageconetnt.setText("");
        }
        if (!TextUtils.isEmpty(classBookListBean.getPublisherName())) {
            publisher_info.setText(classBookListBean.getPublisherName());
        } else {
            publisher_info.setText("");
        }
        if (!TextUtils.isEmpty(classBookListBean.getBookName())) {
            //解析文字
            String bookName = classBookListBean.getBookName();
            // In either theme each literal, case-sensitive occurrence is wrapped. For title
            // "abcab" and text "ab" the result is "<font color=#ff6800>ab</font>c<font
            // color=#ff6800>ab</font>".
            if (type == UpdateFlage.Type.STYLE_BALK) {
                if (!StringUtils.isEmpty(mChoiceText)) {
                    bookName = bookName.replace(mChoiceText, "<font color=#ff6800>" + mChoiceText + "</font>");
                }
            } else {
                if (!StringUtils.isEmpty(mChoiceText)) {
                    bookName = bookName.replace(mChoiceText, "<font color=#ff6800>" + mChoiceText + "</font>");
                }
            }
            // The title is parsed as HTML, so markup characters in the book name are parsed as
            // well, not shown as typed.
            tv_finddata_title.setText(Html.fromHtml("<html>" + bookName + "</html>"));
        } else {
            tv_finddata_title.setText("");
        }


        // Other themes set no colours here, so they keep the layout's colours.
        if (type == UpdateFlage.Type.STYLE_BALK) {
            holder.getView().setBackgroundColor(Color.parseColor("#FF17212E"));
            tv_finddata_title.setTextColor(Color.parseColor("#FF828C9F"));
            publisher_info_title.setTextColor(Color.parseColor("#FF828C9F"));
            publisher_info.setTextColor(Color.parseColor("#FF828C9F"));
            tv_imageconetnt.setTextColor(Color.parseColor("#FF828C9F"));
        }

        holder.getView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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
     * Calls no notify method; the new highlight only shows when rows are bound again.
     */
    public void SetChoiceText(String s) {
        mChoiceText = s;
    }

    /**
     * Also calls no notify method, unlike the other adapters' setType.
     */
    public void setType(UpdateFlage.Type type) {
        this.type = type;
    }

}
