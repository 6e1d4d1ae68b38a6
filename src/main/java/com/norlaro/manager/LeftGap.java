/*
 * Item decoration that gives each item a left inset of the gap. The last adapter item also gets a
 * right inset of ten gaps, leaving room after it.
 */
package com.norlaro.manager;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class LeftGap extends RecyclerView.ItemDecoration {
    int mGap;

    public LeftGap(int gap) {
        this.mGap = gap;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);

        int childCount = parent.getChildCount();
        int childAdapterPosition = parent.getChildAdapterPosition(view);
        // A view with no adapter position keeps whatever offsets super set.
        if (childAdapterPosition == RecyclerView.NO_POSITION) return;

        //给所有的item设置间距
        outRect.left = mGap;

        // 最后一个item右侧额外留出间距
        int itemCount = state.getItemCount();
        // With a zero item count, only the left inset set above applies.
        if (itemCount > 0) {
            if (childAdapterPosition == itemCount - 1) {
                // With a gap of 20, the last item gets a left inset of 20 and a right inset of
                // 200.
                outRect.set(mGap, 0, mGap * 10, 0);
            } else {
                outRect.set(mGap, 0, 0, 0);
            }
        }
    }
}
