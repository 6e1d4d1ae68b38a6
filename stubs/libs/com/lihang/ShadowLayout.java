// Stand-in replacement of the ShadowLayout library (com.lihang), written for this project.
package com.lihang;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** A FrameLayout on a rounded, coloured card that casts a shadow. */
public class ShadowLayout extends FrameLayout {
    private final GradientDrawable background = new GradientDrawable();

    public ShadowLayout(Context context) {
        this(context, null);
    }

    public ShadowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        float dp = getResources().getDisplayMetrics().density;
        background.setColor(Color.WHITE);
        background.setCornerRadius(8 * dp);
        setBackground(background);
        setElevation(4 * dp);
    }

    public void setLayoutBackground(int color) {
        background.setColor(color);
    }
}
