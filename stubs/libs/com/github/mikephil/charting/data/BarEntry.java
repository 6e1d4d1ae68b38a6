// Stand-in replacement of MPAndroidChart written for this project: one bar: its x position and its value.
package com.github.mikephil.charting.data;

public class BarEntry {
    private final float mX, mY;

    public BarEntry(float x, float y) {
        mX = x;
        mY = y;
    }

    public float getX() {
        return mX;
    }

    public float getY() {
        return mY;
    }
}
