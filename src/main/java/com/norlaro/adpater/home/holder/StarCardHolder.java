/*
 * Binds a home-page entry as a horizontal row of cards. It sets the category title, shows a
 * collect icon chosen by the entry's collect flag, and fills a nested RecyclerView with the
 * entry's card list. One callback receives clicks on the collect icon and is also handed to the
 * card adapter. The style type goes to that adapter and picks the title colour.
 */
package com.norlaro.adpater.home.holder;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norlaro.R;
import com.norlaro.adpater.HomeBookListAdapterStarCard;
import com.norlaro.bean.HomePageBookListBean;
import com.norlaro.interfice.ListenerCallBack;
import com.norlaro.interfice.UpdateFlage;
import com.norlaro.manager.BookListLayoutManager;
import com.norlaro.manager.LeftGap;
import com.norlaro.until.ScreenUtils;

/**
 * 卡片
 */
public class StarCardHolder extends HomeListRecycleViewHolder<HomePageBookListBean> {
    public StarCardHolder(@NonNull View itemView) {
        super(itemView);
    }

    @Override
    public void setCallBack(ListenerCallBack callBack) {
        this.callBack = callBack;
    }

    @Override
    public void setType(UpdateFlage.Type type) {
        this.type = type;
    }

    @Override
    public void setData(HomePageBookListBean t) {
        RecyclerView recyclerView_starcard = getItemView(R.id.recycler_view);
        TextView classfy = getItemView(R.id.tv_classify);
        classfy.setText(t.getClassifyName());
        ImageView iv_collection = getItemView(R.id.iv_collection);
        // Only a collect value of 1 shows the collected icon. Any other value, such as 0, shows
        // the add-to-collection icon.
        iv_collection.setImageResource(t.getCollect() == 1 ?
                R.mipmap.icon_collection_3 : R.mipmap.icon_add_collection);

        // With no callback, this bind attaches no click listener to the collect icon.
        if (callBack != null) {
            iv_collection.setOnClickListener(v -> {
                callBack.onClicked(v, t);
            });
        }
        BookListLayoutManager linearLayoutManagerOne = new BookListLayoutManager(itemView.getContext());
        // addItemDecoration appends to the list of decorations, and this RecyclerView is reused
        // across binds. Checking for zero adds the 20dp left gap once. Without the check, every
        // rebind would stack another 20dp.
        if (recyclerView_starcard.getItemDecorationCount() == 0)
            recyclerView_starcard.addItemDecoration(new LeftGap(ScreenUtils.dpToPxInt(itemView.getContext(), 20)));
        linearLayoutManagerOne.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView_starcard.setLayoutManager(linearLayoutManagerOne);
        HomeBookListAdapterStarCard homeBookListAdapterStarCard = new HomeBookListAdapterStarCard(itemView.getContext(), t.getCardList());
        // The callback reaches the card adapter only when it is non-null. With none, the adapter
        // gets no listener from this bind.
        if (callBack != null)
            homeBookListAdapterStarCard.setListenerCallBack(callBack);
        homeBookListAdapterStarCard.setType(type);
        recyclerView_starcard.setAdapter(homeBookListAdapterStarCard);

        // A null type keeps the title's current colour. STYLE_BALK uses the lighter grey-blue. The
        // other four listed styles use dark grey.
        if (type != null) {
            switch (type) {
                case STYLE_BALK:
                    classfy.setTextColor(Color.parseColor("#A3B2C9"));
                    break;
                case STYLE_FIVE:
                case STYLE_POWDER:
                case STYLE_KING:
                case STYLE_DEFAULT:
                    classfy.setTextColor(Color.parseColor("#333333"));
                    break;
            }
        }

    }

}
