/*
 * A RecyclerView subclass that adds no behaviour: each of its three constructors only forwards its
 * arguments to the matching RecyclerView constructor, so it can stand in for a plain RecyclerView.
 */
package com.norlaro.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

public class MyHomeRecyclerView extends RecyclerView {
    public MyHomeRecyclerView(@NonNull Context context) {
        super(context);
    }

    public MyHomeRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public MyHomeRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

}
