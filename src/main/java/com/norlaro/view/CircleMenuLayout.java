/*
 * Arranges child views on a ring and reports taps through OnMenuItemClickListener. setViews
 * replaces the children and gives each one a click handler that carries its index. onMeasure picks
 * a size and stores the largest child side in mItemSize; onLayout uses that value to compute
 * mRadius and place the children; onTouchEvent uses both values to recognise centre taps. Touch
 * handling therefore only works once a measure and a layout pass have run.
 */
package com.norlaro.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * Places its items evenly on a circle, the first at the top, going clockwise. A tap on an item
 * reports the item and its index; a tap inside the ring, off the items, reports a centre click.
 */
public class CircleMenuLayout extends ViewGroup {

    public interface OnMenuItemClickListener {
        void itemClick(View view, int pos);

        void itemCenterClick(View view);
    }

    private OnMenuItemClickListener mListener;
    /**
     * Ring radius set in onLayout; it stays 0 before the first layout, so no tap counts as a
     * centre tap until then.
     */
    private float mRadius;
    private int mItemSize;

    public CircleMenuLayout(Context context) {
        super(context);
    }

    public CircleMenuLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setViews(List<View> views) {
        removeAllViews();
        for (int i = 0; i < views.size(); i++) {
            final View view = views.get(i);
            final int pos = i;
            view.setOnClickListener(v -> {
                if (mListener != null) mListener.itemClick(v, pos);
            });
            addView(view);
        }
    }

    public void setOnMenuItemClickListener(OnMenuItemClickListener listener) {
        mListener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int w = MeasureSpec.getSize(widthMeasureSpec), h = MeasureSpec.getSize(heightMeasureSpec);
        // An unspecified height falls back to the width, and an unspecified width falls back to
        // the height; otherwise the shorter side is used. Exact specs of 300x400 give 300.
        int size = MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED ? w
                : MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED ? h : Math.min(w, h);
        // AT_MOST lets each child choose its own size, but never larger than the square.
        int childSpec = MeasureSpec.makeMeasureSpec(size, MeasureSpec.AT_MOST);
        mItemSize = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.measure(childSpec, childSpec);
            mItemSize = Math.max(mItemSize, Math.max(child.getMeasuredWidth(), child.getMeasuredHeight()));
        }
        setMeasuredDimension(resolveSize(size, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        float cx = (r - l) / 2f, cy = (b - t) / 2f;
        // The radius keeps the largest item inside the bounds: a 300 px square with 60 px items
        // gives (300 - 60) / 2 = 120.
        mRadius = Math.max(0, (Math.min(r - l, b - t) - mItemSize) / 2f);
        int count = getChildCount();
        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            // The angle starts at -π/2, which is the top of the ring, and grows with the index.
            // Because screen y points down, growing angles go clockwise, so 4 items land at the
            // top, right, bottom and left.
            double angle = -Math.PI / 2 + 2 * Math.PI * i / count;
            int x = (int) (cx + mRadius * Math.cos(angle) - child.getMeasuredWidth() / 2f);
            int y = (int) (cy + mRadius * Math.sin(angle) - child.getMeasuredHeight() / 2f);
            child.layout(x, y, x + child.getMeasuredWidth(), y + child.getMeasuredHeight());
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float dx = event.getX() - getWidth() / 2f, dy = event.getY() - getHeight() / 2f;
        // The centre area is the disk inside the ring's inner edge: with mRadius 120 and items of
        // 60 px, its radius is 90 px.
        boolean inCentre = Math.hypot(dx, dy) < mRadius - mItemSize / 2f;
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            // Returning false on DOWN outside the centre means this view gets no further events
            // from that gesture.
            return inCentre;
        }
        // A centre click needs the UP point to be inside the centre disk as well.
        if (event.getActionMasked() == MotionEvent.ACTION_UP && inCentre && mListener != null) {
            mListener.itemCenterClick(this);
        }
        return true;
    }
}
