// Stand-in replacement of the ShadowLayout library (com.lijiankun24), written for this project.
package com.lijiankun24.shadowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewOutlineProvider;
import android.widget.FrameLayout;

/** A FrameLayout whose bounds cast a shadow. */
public class ShadowLayout extends FrameLayout {
    public ShadowLayout(Context context) {
        this(context, null);
    }

    public ShadowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOutlineProvider(ViewOutlineProvider.BOUNDS);
        setElevation(4 * getResources().getDisplayMetrics().density);
    }
}
