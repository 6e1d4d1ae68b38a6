/*
 * Shows recommended books as rows of cover and name, built by BaseQuickAdapter from the item list.
 * The theme from setType only changes the name colour. Tapping a cover logs an event through
 * HttpApiHelp.upload. It then closes the detail screen if that is the top activity, and opens the
 * detail screen for the tapped book.
 */
package com.norlaro.adpater;

import android.graphics.Color;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.norlaro.R;
import com.norlaro.activity.BookDetailActiviyNew;
import com.norlaro.bean.RecommendBookBean;
import com.norlaro.interfice.UpdateFlage;
import com.norlaro.location.BaseApplication;
import com.norlaro.rxjava.HttpApiHelp;
import com.norlaro.until.GlideUntils;

import org.jetbrains.annotations.NotNull;
import org.raphets.roundimageview.RoundImageView;

public class BookRecommendAdapter extends BaseQuickAdapter<RecommendBookBean, BaseViewHolder> {
    public BookRecommendAdapter() {
        super(R.layout.layout_item_recommend_book);
    }


    @Override
    protected void convert(@NotNull BaseViewHolder helper, RecommendBookBean item) {
        RoundImageView roundImageView = helper.getView(R.id.iv_book);
        GlideUntils.loadImage(getContext(),item.getBookPicture(),roundImageView);
        helper.setText(R.id.tv_book_name,item.getBookName());
        // With no theme set the name colour is left untouched. Otherwise the dark theme gets its
        // own colour and every other theme shares one.
        if (type != null){
            int color = Color.parseColor(type == UpdateFlage.Type.STYLE_BALK ? "#A3B2C9" : "#333333");
            helper.setTextColor(R.id.tv_book_name,color);
        }
        roundImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                HttpApiHelp.upload("书籍页","点击推荐书籍","书封");
                // The current detail screen is finished before the new one starts, so moving
                // through recommendations replaces the detail screen instead of piling them up.
                if(BaseApplication.getInstance().getTopActivity() instanceof  BookDetailActiviyNew){
                    BaseApplication.getInstance().getTopActivity().finish();
                }
                BookDetailActiviyNew.startactivity(getContext(),item.getBookId(),item.getIsVip());
            }
        });
    }

    UpdateFlage.Type type;
    /**
     * No redraw is triggered here, so only rows bound after this call pick up the new colour.
     */
    public void setType(UpdateFlage.Type type) {
        this.type = type;
    }
}
