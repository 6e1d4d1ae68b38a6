/*
 * Base for home-list row holders. Subclasses store the style type and click callback through
 * setType and setCallBack, then read both in setData when binding an item of type T.
 */
package com.norlaro.adpater.home.holder;

import android.view.View;

import com.norlaro.help.RecycleViewHolder;
import com.norlaro.interfice.ListenerCallBack;
import com.norlaro.interfice.UpdateFlage;

public abstract class HomeListRecycleViewHolder<T> extends RecycleViewHolder {
    protected UpdateFlage.Type type;
    protected ListenerCallBack callBack;
    public HomeListRecycleViewHolder(View itemView) {
        super(itemView);
    }

    public abstract void setData(T t);
    public abstract void setType(UpdateFlage.Type type);

    public abstract void setCallBack(ListenerCallBack callBack);
}
