/*
 * Provides a check for an on-screen navigation bar, and a global-layout listener that sets a
 * view's height to the visible display frame after each layout pass.
 */
package com.norlaro.until;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

/**
 * Keeps the content view no taller than the visible frame on devices with an on-screen
 * navigation bar.
 */
public class AndroidWorkaround {

    public static boolean checkDeviceHasNavigationBar(Context context) {
        Resources rs = context.getResources();
        // Looks up a framework resource by name; a missing resource gives id 0, and the method
        // then returns false.
        int id = rs.getIdentifier("config_showNavigationBar", "bool", "android");
        return id > 0 && rs.getBoolean(id);
    }

    public static void assistActivity(View content) {
        if (content == null) {
            return;
        }
        content.getViewTreeObserver().addOnGlobalLayoutListener(() -> {
            Rect r = new Rect();
            content.getWindowVisibleDisplayFrame(r);
            // Uses the frame's bottom rather than its height, so the area above the frame stays
            // included.
            int usableHeight = r.bottom;
            ViewGroup.LayoutParams params = content.getLayoutParams();
            // Only a changed height triggers requestLayout, which keeps the listener from looping
            // on its own layout passes.
            if (usableHeight > 0 && params != null && params.height != usableHeight) {
                params.height = usableHeight;
                content.requestLayout();
            }
        });
    }
}
