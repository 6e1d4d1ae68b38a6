/*
 * Moves the content by scrolling the layout itself: scrollY 0 is open and more negative values
 * push the content down, with offsetOf turning a status into that scroll. toggle starts a Scroller
 * that computeScroll steps frame by frame, and the status and its callback change only when that
 * animation ends. onInterceptTouchEvent decides whether a move belongs to the sheet or the
 * content, onTouchEvent moves the content and on release calls settle, and every scroll change is
 * reported as progress.
 */
package com.norlaro.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Scroller;

/**
 * Sheet that pulls its content up over what lies behind it. Status 0: only the top
 * childDefaultHeight pixels of the content show, at the bottom; 1: open, content fills the
 * layout; 2: slid out below the bottom (only while setCanSlideOutBottom is true). Dragging moves
 * the content and a release settles on the next status in the drag direction; an open sheet is
 * pulled down only once the content under the finger cannot scroll up any more. Progress runs
 * from 0 (status 0 or lower) to 255 (open).
 */
public class ScrollLayout extends FrameLayout {

    public interface OnScrollChangedListener {
        void onScrollProgress(int progress);

        void onScrollChange(int status);
    }

    private OnScrollChangedListener mListener;
    private final Scroller mScroller;
    private final int mTouchSlop;
    /**
     * mStatus changes only when an animation finishes; mTargetStatus is where the running one
     * heads.
     */
    private int mStatus = 0;
    private int mTargetStatus = 0;
    private int mChildDefaultHeight = 0;
    private boolean mCanSlideOutBottom = true;
    private float mDownX, mDownY, mLastY;
    private boolean mDragging;

    public ScrollLayout(Context context) {
        this(context, null);
    }

    public ScrollLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mScroller = new Scroller(context);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setOnScrollChangedListener(OnScrollChangedListener listener) {
        mListener = listener;
    }

    public int getStatus() {
        return mStatus;
    }

    public void setCanSlideOutBottom(boolean canSlideOutBottom) {
        mCanSlideOutBottom = canSlideOutBottom;
    }

    public void setChildDefaultHeight(int height) {
        mChildDefaultHeight = Math.max(0, height);
        // Only a sheet resting in status 0 jumps at once, so a running animation or drag is not
        // cut short.
        if (mStatus == 0 && mScroller.isFinished() && !mDragging) {
            scrollTo(0, offsetOf(0));
        }
    }

    /**
     * Animates to the given status; the listener hears the status once it is reached.
     */
    public void toggle(int status) {
        mTargetStatus = status;
        mScroller.forceFinished(true);
        // Runs 300 ms from the current scroll; with height 1000 and default height 200, toggle(1)
        // from status 0 scrolls from -800 by +800.
        mScroller.startScroll(0, getScrollY(), 0, offsetOf(status) - getScrollY(), 300);
        invalidate();
    }

    /**
     * Any status other than 1 and 2 is placed as status 0; if the default height is at least the
     * layout's height, status 0 gets the same scroll as open.
     */
    private int offsetOf(int status) {
        if (status == 1) return 0;
        if (status == 2) return -getHeight();
        return -Math.max(0, getHeight() - mChildDefaultHeight);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Offsets depend on the height, so after each layout a resting sheet snaps back to its
        // status.
        if (mScroller.isFinished() && !mDragging) {
            scrollTo(0, offsetOf(mStatus));
        }
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (mListener != null) {
            // Progress is 255 * (1 + t / range): with range 800, t -800 gives 0, -400 gives 127
            // and 0 gives 255; sliding out below status 0 is clamped to 0.
            float range = -offsetOf(0);
            int progress = range <= 0 ? (t >= 0 ? 255 : 0) : (int) (255 * (1 + t / range));
            mListener.onScrollProgress(Math.max(0, Math.min(255, progress)));
        }
    }

    @Override
    public void computeScroll() {
        if (mScroller.computeScrollOffset()) {
            scrollTo(0, mScroller.getCurrY());
            postInvalidate();
            if (mScroller.isFinished()) {
                setStatus(mTargetStatus);
            }
        }
    }

    private void setStatus(int status) {
        if (mStatus != status) {
            mStatus = status;
            if (mListener != null) mListener.onScrollChange(status);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = ev.getX();
                mDownY = mLastY = ev.getY();
                mDragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - mDownY;
                // A drag starts only on a touch over the content, after the slop, mostly vertical,
                // and only where canDrag allows that direction.
                if (!mDragging && ev.getY() + getScrollY() >= 0 && Math.abs(dy) > mTouchSlop
                        && Math.abs(dy) > Math.abs(ev.getX() - mDownX) && canDrag(dy, ev)) {
                    mDragging = true;
                    mScroller.forceFinished(true);
                    // Resetting mLastY keeps the slop distance out of the first drag step.
                    mLastY = ev.getY();
                }
                break;
        }
        return mDragging;
    }

    private boolean canDrag(float dy, MotionEvent ev) {
        // Up is allowed until fully open; down on an open sheet waits until the touched child can
        // no longer scroll up; in between, down is allowed while above status 0 or while sliding
        // out is allowed.
        if (dy < 0) return getScrollY() < 0;
        if (getScrollY() >= 0) return !canChildScrollUp(this, ev.getX(), ev.getY() + getScrollY());
        return mCanSlideOutBottom || getScrollY() > offsetOf(0);
    }

    private boolean canChildScrollUp(ViewGroup group, float x, float y) {
        // Children are checked from last drawn to first, and the point is moved into each child's
        // coordinates, its scroll included, before descending.
        for (int i = group.getChildCount() - 1; i >= 0; i--) {
            View child = group.getChildAt(i);
            float cx = x - child.getLeft(), cy = y - child.getTop();
            if (child.getVisibility() != VISIBLE || cx < 0 || cy < 0 || cx >= child.getWidth() || cy >= child.getHeight()) {
                continue;
            }
            if (child.canScrollVertically(-1)) return true;
            if (child instanceof ViewGroup && canChildScrollUp((ViewGroup) child, cx + child.getScrollX(), cy + child.getScrollY())) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = ev.getX();
                mDownY = mLastY = ev.getY();
                // Claiming the down only over the content lets touches on the uncovered area reach
                // what lies behind.
                return ev.getY() + getScrollY() >= 0;
            case MotionEvent.ACTION_MOVE:
                if (!mDragging && Math.abs(ev.getY() - mDownY) > mTouchSlop) {
                    mDragging = true;
                    mLastY = ev.getY();
                }
                if (mDragging) {
                    int min = mCanSlideOutBottom ? offsetOf(2) : offsetOf(0);
                    // Moving the finger down lowers scrollY and the content with it, clamped
                    // between 0 and the lowest allowed offset: from -400, a 30 px move down gives
                    // -430.
                    int y = (int) (getScrollY() - (ev.getY() - mLastY));
                    scrollTo(0, Math.max(min, Math.min(0, y)));
                    mLastY = ev.getY();
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mDragging) {
                    mDragging = false;
                    settle(ev.getY() < mDownY);
                }
                return true;
        }
        return super.onTouchEvent(ev);
    }

    /**
     * Goes to the nearest status above (drag up) or below (drag down) the current position.
     */
    private void settle(boolean up) {
        int y = getScrollY();
        int target;
        if (up) {
            // With offsetOf(0) at -800, an upward release at -300 opens the sheet and one at -800
            // or below returns to 0; a downward release at -300 goes to 0, and at -900 to 2 if
            // sliding out is allowed.
            target = y > offsetOf(0) ? 1 : 0;
        } else if (y >= 0) {
            target = 1;
        } else {
            target = y < offsetOf(0) && mCanSlideOutBottom ? 2 : 0;
        }
        toggle(target);
    }
}
