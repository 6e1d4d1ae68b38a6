/*
 * RecyclerView holder that remembers child lookups by id, so each id is searched with findViewById
 * once and later getItemView calls read the SparseArray instead.
 */
package com.norlaro.help;

import android.util.SparseArray;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class RecycleViewHolder extends RecyclerView.ViewHolder {

    private final SparseArray<View> mViews;
    public View mItemView; // 记录整个Item的View
    public RecycleViewHolder(View itemView) {
        super(itemView);
       mViews = new SparseArray<>();
       mItemView = itemView;
    }

    public <T extends View> T getItemView(int id){

        // A lookup that found nothing stores null, so that id is searched again on every call.
        View v  = mViews.get(id);
        if (v == null){
            //如果集合中没有就findViewById 获取View
            v = mItemView.findViewById(id);
            mViews.put(id,v);
        }
        return (T)v; // 泛型
    }

    public View getView() {
        return mItemView;
    }
}
