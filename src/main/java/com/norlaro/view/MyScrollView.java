/*
 * A ScrollView that hands the next touch event back to its parent once vertical scrolling hits an
 * edge. onOverScrolled records a clamped vertical scroll in isOverScroll unless onTouchview(true)
 * turned that off. onTouchEvent then lets the parent intercept, returns false and clears the flag;
 * otherwise it stops the parent intercepting and scrolls normally.
 */
package com.norlaro.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.widget.ScrollView;

public class MyScrollView extends ScrollView {

    public MyScrollView(Context context) {
        super(context);
    }

    public MyScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private boolean isOverScroll = false;
    private boolean type = false;
    @Override
    protected void onOverScrolled(int scrollX, int scrollY, boolean clampedX, boolean clampedY) {
        // When type is true the vertical clamp is reported as false, both in the flag and to the
        // parent call.
        isOverScroll = !type && clampedY;
        Log.e("clampedX_scrollX",scrollX+"");
        Log.e("clampedX_scrollY",scrollY+"");
        super.onOverScrolled(scrollX,scrollY,clampedX,!type && clampedY);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        Log.e("clampedX_ev",ev.toString());
        if(!isOverScroll){
            getParent().requestDisallowInterceptTouchEvent(true);
            return super.onTouchEvent(ev);
        }else{
            getParent().requestDisallowInterceptTouchEvent(false);
            // Cleared so that one overscroll releases only one event to the parent.
            isOverScroll = false;
            return false;
        }
    }

    public void onTouchview(boolean st){
        type = st;
    }
}
