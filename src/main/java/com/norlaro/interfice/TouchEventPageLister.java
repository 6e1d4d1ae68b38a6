/*
 * Callback forwarding one MotionEvent through OnTouch.
 */
package com.norlaro.interfice;

import android.view.MotionEvent;

public interface TouchEventPageLister {
    void OnTouch(MotionEvent ev);
}
