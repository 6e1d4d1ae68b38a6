/*
 * Binds a home-page book-list entry as a vertical list. It sets the category title, routes "more"
 * clicks to the shared callback, and hands the entry's book list to a vertical adapter inside a
 * nested RecyclerView. The style type goes to that adapter and selects the title and label
 * colours. Unlike the banner holder, the list is passed as is, with no length limit and no
 * substitute for null.
 */
package com.norlaro.adpater.home.holder;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norlaro.R;
import com.norlaro.adpater.HomeBookListAdapterBookListVertical;
import com.norlaro.bean.HomePageBookListBean;
import com.norlaro.interfice.ListenerCallBack;
import com.norlaro.interfice.UpdateFlage;

/**
 * 首页书单列表
 */
public class ListBookHolder extends HomeListRecycleViewHolder<HomePageBookListBean> {

    @Override
    public void setType(UpdateFlage.Type type) {
        this.type = type;
    }

    @Override
    public void setCallBack(ListenerCallBack callBack) {
        this.callBack = callBack;
    }

    public ListBookHolder(@NonNull View itemView) {
        super(itemView);
    }

    @Override
    public void setData(HomePageBookListBean t) {
        RecyclerView recyclerView = getItemView(R.id.recycler_view);
        TextView classfy = getItemView(R.id.tv_classify);
        classfy.setText(t.getClassifyName());
        TextView moreLabel = getItemView(R.id.tv_more);

        // With no callback, this bind attaches no click listener to the "more" label.
        if (callBack != null) {
            moreLabel.setOnClickListener(v -> {
                callBack.onClicked(v, t);
            });
        }

        // Each bind creates a fresh adapter, layout manager and item animator. These replace the
        // ones this recycled view held before.
        HomeBookListAdapterBookListVertical homeBookListAdapterBookListVertical =
                new HomeBookListAdapterBookListVertical(itemView.getContext(), t.getBookList());
        recyclerView.setLayoutManager(new LinearLayoutManager(itemView.getContext()));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(homeBookListAdapterBookListVertical);
        homeBookListAdapterBookListVertical.setType(type);
        // A null type leaves both colours as they were. STYLE_BALK gives the lighter pair. The
        // four other listed styles give dark grey text.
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
