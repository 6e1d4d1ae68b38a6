/*
 * Shows only the first book of a home-page book list: its category tags in a horizontal nested
 * list, its cover image, its introduction text, and a card that opens the book's detail page. The
 * category title and "more" label follow the same callback and colour pattern as the other
 * holders. Here the style type also picks the card background. Binding of the first book is split
 * into two blocks around the colour switch, and both test the same list size.
 */
package com.norlaro.adpater.home.holder;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norlaro.R;
import com.norlaro.activity.BookDetailActiviyNew;
import com.norlaro.activity.LoginAcivity;
import com.norlaro.adpater.HomeBookListAdpater_fisrtpull_1_1;
import com.norlaro.base.BaseActivity;
import com.norlaro.bean.ClassBookListBean;
import com.norlaro.bean.HomePageBookListBean;
import com.norlaro.interfice.ListenerCallBack;
import com.norlaro.interfice.UpdateFlage;
import com.norlaro.until.GlideUntils;

import java.util.List;

/**
 * 只显示第一本书的书单
 */
public class OneBookHolder extends HomeListRecycleViewHolder<HomePageBookListBean> {
    public OneBookHolder(@NonNull View itemView) {
        super(itemView);
    }

    @Override
    public void setType(UpdateFlage.Type type) {
        this.type = type;
    }

    @Override
    public void setCallBack(ListenerCallBack callBack) {
        this.callBack = callBack;
    }

    @Override
    public void setData(HomePageBookListBean t) {
        Context mContext = itemView.getContext();
        TextView classfy = getItemView(R.id.tv_classify);
        classfy.setText(t.getClassifyName());
        TextView moreLabel = getItemView(R.id.tv_more);
        // With no callback, this bind attaches no click listener to the "more" label.
        if (callBack != null) {
            moreLabel.setOnClickListener(v -> {
                callBack.onClicked(v,t);
            });
        }
        ImageView mImgroud = getItemView(R.id.image_bookimage);
        TextView textView1 = getItemView(R.id.tv_bookname);
        RecyclerView content_classify_name = getItemView(R.id.content_classify_name);
        RelativeLayout container_box = getItemView(R.id.container_box);
        // Expects getBookList() to be non-null. An empty list clears the category row, the cover,
        // the text and the card click.
        if (t.getBookList().size() > 0) {
            // The tag row is built from the first book's classify-name list alone. Any further
            // books in the entry are never read.
            List<String> bookContentClassifyName = t.getBookList().get(0).getBookContentClassifyName();
            HomeBookListAdpater_fisrtpull_1_1 homeBookListAdpater_fisrtpull_1_1 = new HomeBookListAdpater_fisrtpull_1_1(content_classify_name.getContext(), bookContentClassifyName);
            LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
            // Horizontal orientation lays the tags out in a single row instead of stacking them.
            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            content_classify_name.setLayoutManager(layoutManager);
            content_classify_name.setItemAnimator(new DefaultItemAnimator());
            content_classify_name.setAdapter(homeBookListAdpater_fisrtpull_1_1);
            homeBookListAdpater_fisrtpull_1_1.setType(type);
        }
        // STYLE_BALK switches to the dark card drawable with lighter text. The four other listed
        // styles share the white rounded card. A null type leaves background and colours
        // untouched.
        if (type != null) {
            switch (type) {
                case STYLE_DEFAULT:
                case STYLE_KING:
                case STYLE_POWDER:
                case STYLE_FIVE:
                    container_box.setBackgroundResource(R.drawable.home_pull_corner_white_10);
                    textView1.setTextColor(Color.parseColor("#333333"));
                    classfy.setTextColor(Color.parseColor("#333333"));
                    moreLabel.setTextColor(Color.parseColor("#999999"));
                    break;
                case STYLE_BALK:
                    textView1.setTextColor(Color.parseColor("#a9b5c5"));
                    container_box.setBackgroundResource(R.drawable.home_pull_corner_white_10_black);
                    classfy.setTextColor(Color.parseColor("#A3B2C9"));
                    moreLabel.setTextColor(Color.parseColor("#78828E"));
                    break;
            }
        }
        if (t.getBookList().size() > 0) {
            ClassBookListBean classBookListBean = t.getBookList().get(0);
            String bookPicture = classBookListBean.getBookPicture();
            // The cover and introduction are set only when non-empty. Otherwise the image and text
            // views keep whatever they already show.
            if (!TextUtils.isEmpty(bookPicture))
                GlideUntils.loadImage(mContext, bookPicture, mImgroud);
            if (!TextUtils.isEmpty(classBookListBean.getBookIntroduce()))
                textView1.setText(classBookListBean.getBookIntroduce());
            // A tap opens the detail page only when BaseActivity.islogo returns true for this
            // context with LoginAcivity.RETURN_MAIN. The first book's bean is passed on.
            getItemView(R.id.container_box).setOnClickListener(v -> {
                if (BaseActivity.islogo(mContext, LoginAcivity.RETURN_MAIN)) {
                    BookDetailActiviyNew.startactivity(mContext, classBookListBean);
                }
            });
        } else {
            // Undoes what a non-empty bind of this recycled view may have set. Without this, an
            // empty entry would show the previous book's tags, cover and text, and a tap would
            // still open it.
            content_classify_name.setAdapter(null);
            mImgroud.setImageDrawable(null);
            textView1.setText("");
            container_box.setOnClickListener(null);
        }
    }
}
