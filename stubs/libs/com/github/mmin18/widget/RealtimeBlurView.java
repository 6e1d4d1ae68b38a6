// Stand-in replacement of the RealtimeBlurView library's view, written for this project.
package com.github.mmin18.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;

/** Frosts what lies behind with a translucent overlay; a larger blur radius makes it denser. */
public class RealtimeBlurView extends View {
    private static final float FULL_RADIUS = 25;
    private final int overlayColor = 0xAAFFFFFF;
    private float blurRadius = 10;

    public RealtimeBlurView(Context context) {
        this(context, null);
    }

    public RealtimeBlurView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setBlurRadius(float radius) {
        blurRadius = Math.max(0, radius);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int alpha = (int) ((overlayColor >>> 24) * Math.min(1f, blurRadius / FULL_RADIUS));
        canvas.drawColor((alpha << 24) | (overlayColor & 0xFFFFFF));
    }
}
