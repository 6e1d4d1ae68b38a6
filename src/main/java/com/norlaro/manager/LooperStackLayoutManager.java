package com.norlaro.manager;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A horizontal stack of cards: the top card is swiped off sideways and the next one moves up.
 * Cards behind the top one are shifted by config.space towards config.align and scaled by
 * config.secondaryScale per layer; the leaving card shrinks by up to config.scaleRatio.
 * mTotalOffset is the scroll in pixels from config.initialStackCount; one card width is one step.
 */
public class LooperStackLayoutManager extends RecyclerView.LayoutManager {

    private final Config config;
    private int mTotalOffset;
    private int mUnit;
    private RecyclerView mRecyclerView;
    private StackListener listener;

    public LooperStackLayoutManager(Config config) {
        this.config = config;
    }

    public void setListener(StackListener listener) {
        this.listener = listener;
    }

    /**
     * Puts the given adapter position on top and drops any scroll.
     */
    public void setInitialStackCount(int count) {
        config.initialStackCount = count;
        mTotalOffset = 0;
        requestLayout();
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public boolean isAutoMeasureEnabled() {
        return true;
    }

    @Override
    public boolean canScrollHorizontally() {
        return true;
    }

    @Override
    public void onAttachedToWindow(RecyclerView view) {
        super.onAttachedToWindow(view);
        mRecyclerView = view;
        // A fling moves exactly one card in its direction.
        view.setOnFlingListener(new RecyclerView.OnFlingListener() {
            @Override
            public boolean onFling(int velocityX, int velocityY) {
                if (mUnit == 0) {
                    return false;
                }
                int target = (floorDiv(mTotalOffset, mUnit) + (velocityX > 0 ? 1 : 0)) * mUnit;
                mRecyclerView.smoothScrollBy(clamp(target) - mTotalOffset, 0);
                return true;
            }
        });
    }

    @Override
    public void onScrollStateChanged(int state) {
        // A drag that ends between two cards settles on the nearer one.
        if (state == RecyclerView.SCROLL_STATE_IDLE && mUnit > 0 && mRecyclerView != null
                && floorMod(mTotalOffset, mUnit) != 0) {
            int target = Math.round((float) mTotalOffset / mUnit) * mUnit;
            mRecyclerView.smoothScrollBy(clamp(target) - mTotalOffset, 0);
        }
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        if (state.getItemCount() == 0) {
            removeAndRecycleAllViews(recycler);
            return;
        }
        detachAndScrapAttachedViews(recycler);
        layoutStack(recycler, state);
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        if (mUnit == 0 || getChildCount() == 0) {
            return 0;
        }
        int newOffset = clamp(mTotalOffset + dx);
        int consumed = newOffset - mTotalOffset;
        mTotalOffset = newOffset;
        detachAndScrapAttachedViews(recycler);
        layoutStack(recycler, state);
        return consumed;
    }

    /**
     * Keeps the top card between adapter position 0 and the last one.
     */
    private int clamp(int offset) {
        long min = -(long) config.initialStackCount * mUnit;
        long max = (long) (getItemCount() - 1 - config.initialStackCount) * mUnit;
        return (int) Math.max(min, Math.min(max, offset));
    }

    private void layoutStack(RecyclerView.Recycler recycler, RecyclerView.State state) {
        int itemCount = state.getItemCount();
        int layers = Math.max(config.maxStackCount, 1);
        int spread = (layers - 1) * config.space;
        int current = config.initialStackCount;
        int inCard = 0;
        if (mUnit > 0) {
            current += floorDiv(mTotalOffset, mUnit);
            inCard = floorMod(mTotalOffset, mUnit);
        }
        current = Math.max(0, Math.min(itemCount - 1, current));
        float fraction = mUnit > 0 ? (float) inCard / mUnit : 0f;
        int start = getPaddingLeft() + (config.align == Align.LEFT ? spread : 0);
        int direction = config.align == Align.LEFT ? -1 : 1;

        // Back to front, so the top card is drawn last; one more card waits behind while moving.
        int last = fraction > 0 ? layers : layers - 1;
        for (int i = last; i >= 0; i--) {
            int position = current + i;
            if (position >= itemCount) {
                continue;
            }
            View child = recycler.getViewForPosition(position);
            addView(child);
            measureChildWithMargins(child, spread, 0);
            int width = getDecoratedMeasuredWidth(child);
            int height = getDecoratedMeasuredHeight(child);
            if (i == 0) {
                mUnit = width;
            }
            float left;
            float scale;
            if (i == 0) {
                left = start - direction * fraction * width * config.parallex;
                scale = 1f - fraction * config.scaleRatio;
            } else {
                float level = Math.min(i - fraction, layers - 1);
                left = start + direction * level * config.space;
                scale = Math.max(0f, 1f - level * (1f - config.secondaryScale));
            }
            int l = Math.round(left);
            layoutDecoratedWithMargins(child, l, getPaddingTop(), l + width, getPaddingTop() + height);
            child.setScaleX(scale);
            child.setScaleY(scale);
        }
        if (listener != null) {
            listener.onStackChanged(mTotalOffset, current, inCard);
        }
    }

    private static int floorDiv(int a, int b) {
        int q = a / b;
        return (a % b != 0 && (a < 0) != (b < 0)) ? q - 1 : q;
    }

    private static int floorMod(int a, int b) {
        return a - floorDiv(a, b) * b;
    }

    public interface StackListener {
        /**
         * scrollOffset: pixels scrolled in all; currentPosition: adapter position of the top card;
         * offset: pixels the top card has moved (0 when it rests).
         */
        void onStackChanged(int scrollOffset, int currentPosition, int offset);
    }
}
