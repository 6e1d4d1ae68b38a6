// Stand-in replacement of FlycoRoundView written for this project: paints its view's rounded, coloured background.
package com.flyco.roundview;

import android.graphics.drawable.GradientDrawable;
import android.view.View;

public class RoundViewDelegate {
    private final View mView;
    private int mBackgroundColor;
    private float mCornerRadius;

    /**
     * Unlike FlycoRoundView, whose delegate reads rv_ attributes from XML, this stub starts
     * transparent with no corner radius until a setter runs.
     */
    public RoundViewDelegate(View view) {
        mView = view;
    }

    public void setBackgroundColor(int backgroundColor) {
        mBackgroundColor = backgroundColor;
        setBgSelector();
    }

    public void setCornerRadius(int cornerRadiusDp) {
        mCornerRadius = cornerRadiusDp * mView.getResources().getDisplayMetrics().density;
        setBgSelector();
    }

    private void setBgSelector() {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(mBackgroundColor);
        drawable.setCornerRadius(mCornerRadius);
        mView.setBackground(drawable);
    }
}
