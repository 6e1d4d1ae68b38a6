package com.norlaro.view;

import android.app.Activity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Scroller;

/**
 * Swipe-back wrapper: takes the activity's content out of the decor view and holds it. A drag to
 * the right that starts at the left edge moves the content; released past a third of the width it
 * slides out and finishes the activity, otherwise it slides back.
 */
public class SlidingLayout extends FrameLayout {

    private Activity mActivity;
    private final Scroller mScroller;
    private final int mTouchSlop;
    private final int mEdgeSize;
    private float mDownX, mDownY, mLastX;
    private boolean mDragging;
    private boolean mFinishing;

    public SlidingLayout(Activity activity) {
        super(activity);
        mScroller = new Scroller(activity);
        mTouchSlop = ViewConfiguration.get(activity).getScaledTouchSlop();
        mEdgeSize = (int) (30 * getResources().getDisplayMetrics().density);
    }

    public void bindActivity(Activity activity) {
        mActivity = activity;
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        View content = decor.getChildAt(0);
        decor.removeView(content);
        addView(content);
        decor.addView(this);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            mDownX = mLastX = ev.getX();
            mDownY = ev.getY();
            mDragging = false;
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE) {
            checkDrag(ev);
        }
        return mDragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = mLastX = ev.getX();
                mDownY = ev.getY();
                mDragging = false;
                return mDownX < mEdgeSize;
            case MotionEvent.ACTION_MOVE:
                if (!mDragging) {
                    checkDrag(ev);
                }
                if (mDragging) {
                    scrollTo((int) Math.min(0, getScrollX() - (ev.getX() - mLastX)), 0);
                    mLastX = ev.getX();
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mDragging) {
                    mDragging = false;
                    mFinishing = -getScrollX() > getWidth() / 3;
                    int target = mFinishing ? -getWidth() : 0;
                    mScroller.startScroll(getScrollX(), 0, target - getScrollX(), 0, 250);
                    invalidate();
                }
                return true;
        }
        return super.onTouchEvent(ev);
    }

    private void checkDrag(MotionEvent ev) {
        float dx = ev.getX() - mDownX;
        if (!mFinishing && mDownX < mEdgeSize && dx > mTouchSlop && dx > Math.abs(ev.getY() - mDownY)) {
            mDragging = true;
            mLastX = ev.getX();
        }
    }

    @Override
    public void computeScroll() {
        if (mScroller.computeScrollOffset()) {
            scrollTo(mScroller.getCurrX(), 0);
            postInvalidate();
            if (mScroller.isFinished() && mFinishing && mActivity != null) {
                mActivity.finish();
            }
        }
    }
}
