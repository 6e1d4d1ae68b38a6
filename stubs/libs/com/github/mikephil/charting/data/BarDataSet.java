// Stand-in replacement of MPAndroidChart written for this project: a list of bars with their colour and value-label style.
package com.github.mikephil.charting.data;

import android.graphics.Color;

import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

import java.util.List;

public class BarDataSet implements IBarDataSet {
    private final List<BarEntry> mEntries;
    private int mColor = Color.rgb(140, 234, 255);
    private boolean mDrawValues = true;
    private int mValueTextColor = Color.BLACK;
    private float mValueTextSize = 10f;

    /**
     * The label is dropped. MPAndroidChart keeps it for getLabel and the legend.
     */
    public BarDataSet(List<BarEntry> yVals, String label) {
        mEntries = yVals;
    }

    @Override
    public int getEntryCount() {
        return mEntries == null ? 0 : mEntries.size();
    }

    @Override
    public BarEntry getEntryForIndex(int index) {
        return mEntries.get(index);
    }

    public void setColor(int color) {
        mColor = color;
    }

    @Override
    public int getColor() {
        return mColor;
    }

    public void setDrawValues(boolean enabled) {
        mDrawValues = enabled;
    }

    @Override
    public boolean isDrawValuesEnabled() {
        return mDrawValues;
    }

    @Override
    public void setValueTextColor(int color) {
        mValueTextColor = color;
    }

    @Override
    public int getValueTextColor() {
        return mValueTextColor;
    }

    @Override
    public void setValueTextSize(float size) {
        mValueTextSize = size;
    }

    @Override
    public float getValueTextSize() {
        return mValueTextSize;
    }
}
