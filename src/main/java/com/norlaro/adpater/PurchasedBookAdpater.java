/*
 * Binds book detail entries to rows with a cover, name, introduction and a label shown for entries
 * whose getIsVip() is 1. The label color, and under STYLE_BALK also the name and introduction
 * colors, follow the style set through setType. Row taps send the row index to the listener field,
 * which is read at tap time.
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
import com.norlaro.bean.BookDetailBean;
import com.norlaro.help.RecycleViewHolder;
import com.norlaro.interfice.ListOnClickLister;
import com.norlaro.interfice.UpdateFlage;
import com.norlaro.until.GlideUntils;

import java.util.ArrayList;
import java.util.List;

public class PurchasedBookAdpater extends RecyclerView.Adapter<RecycleViewHolder> {
    private final Context mContext;
    private List<BookDetailBean> mData =new ArrayList<>();
    private ListOnClickLister listOnClickLister;
    private UpdateFlage.Type type;
    public PurchasedBookAdpater(Context mContext, List<BookDetailBean> mData) {
        this.mContext = mContext;
        this.mData = mData;
    }

    @NonNull
    @Override
    public RecycleViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view =LayoutInflater.from(mContext).inflate(R.layout.item_purchasedbook, parent , false);
        return new RecycleViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecycleViewHolder holder, int position) {
        ImageView iv_book=holder.getItemView(R.id.iv_book);
        TextView tv_book_name=holder.getItemView(R.id.tv_book_name);
        TextView tv_book_introduce=holder.getItemView(R.id.tv_book_introduce);
        TextView tv_book_price=holder.getItemView(R.id.tv_book_price);
        BookDetailBean mdata = mData.get(position);
        // A null entry skips all binding, including the click listener, so such a row's views are
        // not written and its taps report nothing.
        if (mdata != null){

            if(!TextUtils.isEmpty(mdata.getBookPicture())){
                GlideUntils.loadImage(mContext,mdata.getBookPicture(),iv_book);
            }else{
                // Clearing the drawable stops a recycled row from showing another book's cover
                // when this entry has no picture.
                iv_book.setImageDrawable(null);
            }

            if(!TextUtils.isEmpty(mdata.getBookName())){
                tv_book_name.setText(mdata.getBookName());
            }else{
                tv_book_name.setText("");
            }
            if(!TextUtils.isEmpty(mdata.getBookIntroduce())){
                tv_book_introduce.setText(mdata.getBookIntroduce());
            }else{
                tv_book_introduce.setText("");
            }
            // With a null type no color is written here. Only STYLE_BALK recolors the name and
            // introduction; every other case changes the price color alone.
            if (type != null){
                switch (type){
                    case STYLE_DEFAULT:
                        tv_book_price.setTextColor(Color.parseColor("#453F7E"));
                        break;
                    case STYLE_KING:
                        tv_book_price.setTextColor(Color.parseColor("#8B5100"));
                        break;
                    case STYLE_BALK:
                        tv_book_price.setTextColor(Color.parseColor("#FFA4B0C7"));
                        tv_book_name.setTextColor(Color.parseColor("#FFA4B0C7"));
                        tv_book_introduce.setTextColor(Color.parseColor("#FF6D7584"));
                        break;
                    case STYLE_POWDER:
                        tv_book_price.setTextColor(Color.parseColor("#8B5100"));
                        break;
                    case STYLE_FIVE:
                        tv_book_price.setTextColor(Color.parseColor("#8B5100"));
                        break;
                }

            }
            if(mdata.getIsVip()==1) {
                tv_book_price.setText("会员专享");
            } else {
                tv_book_price.setText("");
            }

            holder.getView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listOnClickLister != null){
                        listOnClickLister.ItemOnclick(v, position);
                    }
                }
            });
        }


    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    public void setListOnClickLister(ListOnClickLister listOnClickLister) {
        this.listOnClickLister = listOnClickLister;
    }
    /**
     * Does not call notifyDataSetChanged, so the style reaches only rows bound after this call
     * unless the caller refreshes the list.
     */
    public void setType(UpdateFlage.Type mtype) {
        this.type = mtype;
    }
}
