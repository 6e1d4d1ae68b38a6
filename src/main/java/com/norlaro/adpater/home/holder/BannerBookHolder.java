/*
 * Binds a home-page book-list entry to a banner carousel. It sets the category title, routes
 * clicks on the "more" label to the shared callback, and gives at most the first three books to a
 * gallery-style banner adapter. The stored style type is passed to that adapter and picks the
 * title and label colours. setData reads the type and callback fields when it runs, so setType and
 * setCallBack must come before it to take effect.
 */
package com.norlaro.adpater.home.holder;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.norlaro.R;
import com.norlaro.adpater.home.HomeBannerBookAdapter;
import com.norlaro.bean.ClassBookListBean;
import com.norlaro.bean.HomePageBookListBean;
import com.norlaro.interfice.ListenerCallBack;
import com.norlaro.interfice.UpdateFlage;
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.List;

/**
 * 广告页
 */
public class BannerBookHolder extends HomeListRecycleViewHolder<HomePageBookListBean> {

    @Override
    public void setType(UpdateFlage.Type type) {
        this.type = type;
    }

    @Override
    public void setCallBack(ListenerCallBack callBack) {
        this.callBack = callBack;
    }

    public BannerBookHolder(@NonNull View itemView) {
        super(itemView);
    }

    @Override
    public void setData(HomePageBookListBean t) {
        Banner banner = getItemView(R.id.banner);
        TextView classfy = getItemView(R.id.tv_classify);
        classfy.setText(t.getClassifyName());
        TextView moreLabel = getItemView(R.id.tv_more);

        // With no callback, this bind attaches no click listener to the "more" label.
        if (callBack != null) {
            moreLabel.setOnClickListener(v -> {
                callBack.onClicked(v, t);
            });
        }
        banner.isAutoLoop(false);
        // A list longer than three is cut to its first three, so 5 books show 3. subList returns a
        // view over the bean's list, not a copy. A null list becomes an empty one, so the adapter
        // never receives null.
        List<ClassBookListBean> bookList = t.getBookList();
        if (bookList != null) {
            if (bookList.size() > 0) {
                if (bookList.size() > 3) {
                    bookList = bookList.subList(0, 3);
                }
            }
        } else {
            bookList = new ArrayList<>();
        }
        // A new adapter is built on every bind. It replaces whatever an earlier bind of this
        // recycled view set.
        HomeBannerBookAdapter homeBannerBookAdapter = new HomeBannerBookAdapter(bookList, itemView.getContext());
        homeBannerBookAdapter.setType(type);
        banner.setBannerGalleryEffect(10, 10, 1);
        banner.setAdapter(homeBannerBookAdapter);
        // A null type changes no colour, so the views keep their layout or earlier colours.
        // STYLE_BALK uses the lighter grey-blue pair. The other four listed styles share the dark
        // grey pair.
        if (type != null) {
            switch (type) {
                case STYLE_BALK:
                    classfy.setTextColor(Color.parseColor("#A3B2C9"));
                    moreLabel.setTextColor(Color.parseColor("#78828E"));
                    break;
                case STYLE_FIVE:
                case STYLE_POWDER:
                case STYLE_KING:
                case STYLE_DEFAULT:
                    classfy.setTextColor(Color.parseColor("#333333"));
                    moreLabel.setTextColor(Color.parseColor("#999999"));
                    break;
            }
        }
    }
}
