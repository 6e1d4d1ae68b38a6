/*
 * Linear layout manager that snaps to whole items after a horizontal drag. Layout measures the
 * first item to get the snap step, and scrolling adds the consumed distance to a running offset.
 * On finger-up the touch listener picks a target and starts an ObjectAnimator whose property
 * setter scrolls the attached RecyclerView frame by frame. Flings are consumed, so after release
 * only this snap moves the list. The setter scrolls through the RecyclerView stored on attach, so
 * attach must come first.
 */
package com.norlaro.manager;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.util.Log;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class BookListLayoutManager extends LinearLayoutManager {
    private static final String TAG = "BookListLayoutManager";
    private RecyclerView mRecycler;
    /**
     * Sum of the horizontal distance actually scrolled, which gives the current position in item
     * steps.
     */
    private int mTotalOffset;
    private Context mContext;
    /**
     * Snap step in pixels, set in onLayoutChildren; zero until items have been laid out.
     */
    private int mUnit;
    private int decoratedLeft;
    private int minDx = 300;
    private int mMinVelocityX;
    private VelocityTracker mVelocityTracker = VelocityTracker.obtain();

    /**
     * Animator value already applied, so each frame scrolls only the difference.
     */
    private int lastAnimateValue;
    private ObjectAnimator animator;
    private int animateValue;

    private View.OnTouchListener mTouchListener = new View.OnTouchListener() {
        int pointerId;
        float downX;

        @Override
        public boolean onTouch(View v, MotionEvent ev) {
            // Without a step the offset arithmetic below would divide by zero, so touches are
            // ignored until layout has run.
            if (mUnit == 0)
                return false;
            mVelocityTracker.addMovement(ev);
            if (ev.getAction() == MotionEvent.ACTION_DOWN) {
                // A new touch stops any running snap so the finger takes over; the cancel callback
                // resets lastAnimateValue.
                if (animator != null && animator.isRunning()) {
                    animator.cancel();
                }
                pointerId = ev.getPointerId(0);
                downX = ev.getX();
            }
            if (ev.getAction() == MotionEvent.ACTION_UP) {
                if (v.isPressed()) {
                    v.performClick();
                }
                mVelocityTracker.computeCurrentVelocity(1000, 14000);
                // Remainder is how far into the current item the list sits; quotient is the item
                // index.
                final int currentOffset = mTotalOffset % mUnit;
                int currentPosition = mTotalOffset / mUnit;
                int scrollX;
                // 滑过三分之一且不是最后一项时对齐到下一项，否则回到当前项
                if (currentOffset >= mUnit / 3 && currentPosition != getItemCount() - 1) {
                    // With a step of 900 and an offset of 2100, the remainder 300 reaches a third,
                    // so this scrolls 600 to land on 2700, the start of item 3.
                    scrollX = mUnit - currentOffset;
                } else {
                    // A remainder of 200 would give -200, scrolling back to 1800; zero means
                    // already aligned.
                    scrollX = currentOffset == 0 ? 0 : -currentOffset;
                }

                Log.d(TAG, "scrollX:" + scrollX);
                // dx>0 左移
                brewAndStartAnimator(300, scrollX);
            }
            // Returning false leaves the event to RecyclerView, which still performs the drag
            // itself.
            return false;
        }
    };

    private RecyclerView.OnFlingListener mOnFlingListener = new RecyclerView.OnFlingListener() {

        @Override
        public boolean onFling(int velocityX, int velocityY) {
            final int currentOffset = mTotalOffset % mUnit;
            final int currentPosition = mTotalOffset / mUnit;
            int absMax = absMax(velocityX, velocityY);
            Log.d(TAG, "velocityX:" + velocityX + ",velocityY:" + velocityY);
            // True consumes every fling, so RecyclerView never starts its own fling.
            return true;
        }
    };

    private int absMax(int v1, int v2) {
        return Math.abs(v1) > Math.abs(v2) ? v1 : v2;
    }

    @SuppressLint("ObjectAnimatorBinding")
    private void brewAndStartAnimator(int duration, final int scrollBy) {
        // ObjectAnimator finds setAnimateValue by reflection and feeds it cumulative values from 0
        // to scrollBy.
        animator = ObjectAnimator.ofInt(this, "animateValue", 0, scrollBy);
        animator.setDuration(duration);
        animator.start();
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Resetting on end and cancel lets the next animation start its deltas from zero.
                lastAnimateValue = 0;
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                lastAnimateValue = 0;
            }
        });
    }

    public BookListLayoutManager(Context context) {
        super(context);
        this.mContext = context;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        super.onLayoutChildren(recycler, state);
        if (getItemCount() <= 0) return;
        View viewForPosition = recycler.getViewForPosition(0);
        measureChildWithMargins(viewForPosition, 0, 0);
        mUnit = viewForPosition.getMeasuredWidth();
        decoratedLeft = getDecoratedLeft(viewForPosition);
        mMinVelocityX = ViewConfiguration.get(viewForPosition.getContext()).getScaledMinimumFlingVelocity();

        // The step is the first item's width less its decorated left.
        mUnit = mUnit - decoratedLeft;
        Log.d(TAG, "Unit:" + mUnit + ",decoratedLeft:" + decoratedLeft + ",mMin:" + mMinVelocityX);
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        int scrollX = super.scrollHorizontallyBy(dx, recycler, state);
        // The consumed amount is added rather than dx, so the offset stays correct when scrolling
        // stops at an edge.
        mTotalOffset += scrollX;
        return scrollX;
    }

    public void setAnimateValue(int animateValue) {
        this.animateValue=animateValue;
        // Turns the cumulative animator value into a per-frame delta: values 0, 250, 600 scroll by
        // 250 and then 350.
        int scrollBy = this.animateValue - lastAnimateValue;
        mRecycler.scrollBy(scrollBy,0);
        lastAnimateValue = animateValue;
    }

    @Override
    public void onAttachedToWindow(RecyclerView view) {
        super.onAttachedToWindow(view);
        this.mRecycler = view;
        // Detach recycles the tracker and sets it to null, so a reattached view needs a new one.
        if (mVelocityTracker == null) {
            mVelocityTracker = VelocityTracker.obtain();
        }
        view.setOnTouchListener(mTouchListener);
        view.setOnFlingListener(mOnFlingListener);
    }

    @Override
    public void onDetachedFromWindow(RecyclerView view, RecyclerView.Recycler recycler) {
        super.onDetachedFromWindow(view, recycler);
        if (mVelocityTracker != null) {
            mVelocityTracker.recycle();
            mVelocityTracker = null;
        }
    }

}
