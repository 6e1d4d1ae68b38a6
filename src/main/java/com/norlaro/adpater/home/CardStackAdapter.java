/*
 * Feeds a stack of book cards to a RecyclerView as an endless-looking loop: it reports a very
 * large item count and folds each position back onto the book list with a modulo. Each bind
 * decides from the current user whether the card is locked and restores the bottom panel's
 * background before applying the book's colour. Taps on the card and on its collection icon go to
 * one shared callback.
 */
package com.norlaro.adpater.home;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.norlaro.R;
import com.norlaro.base.BaseActivity;
import com.norlaro.bean.CardContentBean;
import com.norlaro.interfice.ListenerCallBack;
import com.norlaro.until.GlideUntils;
import com.norlaro.until.LogUtils;

import java.util.List;

public class CardStackAdapter extends RecyclerView.Adapter<CardStackAdapter.ViewHolder> {

    private List<CardContentBean> bookBeans;
    private ListenerCallBack callBack;


    public CardStackAdapter(List<CardContentBean> bookBeans) {
        this.bookBeans = bookBeans;
    }

    public void setCallBack(ListenerCallBack callBack) {
        this.callBack = callBack;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View inflate = inflater.inflate(R.layout.item_card_book, parent, false);
        return new CardStackAdapter.ViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        int fakePosition = position;
        // Folds the virtual position onto the real list. With 3 books, position 7 becomes 7 % 3 =
        // 1, so the second book is shown.
        position %= bookBeans.size();
        final int dataItemPosition = position;
        CardContentBean entryBook = bookBeans.get(position);
        LogUtils.d("fakePosition:" + fakePosition + ",position:" + dataItemPosition + ",bookTitle:" + entryBook.getTitle());
        final boolean unlock;
        // With no user info, only the first book is open. With a user, a non-VIP book is open to
        // anyone and a VIP book only to a VIP user; a book with isVip 1 and a user with isVip 0
        // stays locked.
        if (BaseActivity.getUserinfo() == null) {
            unlock = dataItemPosition == 0;
        } else {
            unlock = entryBook.getIsVip() != 1 || BaseActivity.getUserinfo().getIsVip() == 1;
        }
        // Card and collection icon pass the same book to the callback; the clicked view tells the
        // receiver which one was tapped.
        holder.itemView.setOnClickListener(v -> {
            if (callBack != null) {
                callBack.onClicked(v, entryBook);
            }
        });


        // Invalid colour strings throw from parseColor and are caught, so the layout's own background
        // stays. A parsed value of 0 (fully transparent) is skipped as well.
        holder.layout_bottom.setBackground(holder.bottomBgState != null ? holder.bottomBgState.newDrawable() : null);
        if (!TextUtils.isEmpty(entryBook.getBgColor())) {
            try {
                int color = Color.parseColor(entryBook.getBgColor());
                if (color != 0) {
                    holder.layout_bottom.setBackgroundColor(color);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Any value other than exactly "white" gives black text, null included.
        int textColor = "white".equals(entryBook.getTextColor()) ? Color.WHITE : Color.BLACK;
        // Hidden first so a recycled card does not keep an earlier book's lock; it is shown again
        // at the end only when this book is locked.
        holder.lock.setVisibility(View.GONE);
        holder.title.setTextColor(textColor);
        holder.title.setText(entryBook.getTitle());
        holder.collection.setImageResource(entryBook.getCollect() == 1 ? R.mipmap.icon_collection_3 : R.mipmap.icon_collection_2);
        GlideUntils.loadImageWithCache(holder.image.getContext(), entryBook.getImageUrl(), holder.image);

        holder.collection.setOnClickListener(v -> {
            if (callBack != null) {
                callBack.onClicked(v, entryBook);
            }
        });

        if (!unlock) {
            holder.lock.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        // An empty list reports no items, so the modulo above never divides by zero. Otherwise a
        // million virtual positions let the stack cycle through the books.
        return bookBeans.size() > 0 ? 1000000 : 0;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        TextView title;
        ImageView image, collection, lock;
        View layout_bottom;
        /**
         * Captured once from the layout's inflated background so each bind can build a new
         * drawable from it instead of sharing one instance.
         */
        Drawable.ConstantState bottomBgState;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.tv_title);
            image = itemView.findViewById(R.id.item_image);
            collection = itemView.findViewById(R.id.iv_collection);
            lock = itemView.findViewById(R.id.iv_home_lock);
            layout_bottom = itemView.findViewById(R.id.layout_bottom);
            Drawable bottomBg = layout_bottom.getBackground();
            bottomBgState = bottomBg != null ? bottomBg.getConstantState() : null;
        }
    }
}
