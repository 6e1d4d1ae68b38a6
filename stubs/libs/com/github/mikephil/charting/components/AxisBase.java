// Stand-in replacement of MPAndroidChart written for this project: range, step, lines and label formatter of an axis.
package com.github.mikephil.charting.components;

import com.github.mikephil.charting.formatter.ValueFormatter;

public abstract class AxisBase extends ComponentBase {
    private ValueFormatter mFormatter;
    private boolean mDrawGridLines = true, mDrawAxisLine = true, mGranularityEnabled;
    private float mGranularity = 1f;
    private Float mMinimum, mMaximum;

    public void setValueFormatter(ValueFormatter formatter) {
        mFormatter = formatter;
    }

    public ValueFormatter getValueFormatter() {
        return mFormatter;
    }

    public void setDrawGridLines(boolean enabled) {
        mDrawGridLines = enabled;
    }

    public boolean isDrawGridLinesEnabled() {
        return mDrawGridLines;
    }

    public void setDrawAxisLine(boolean enabled) {
        mDrawAxisLine = enabled;
    }

    public boolean isDrawAxisLineEnabled() {
        return mDrawAxisLine;
    }

    public void setGranularity(float granularity) {
        mGranularity = granularity;
        mGranularityEnabled = true;
    }

    public void setGranularityEnabled(boolean enabled) {
        mGranularityEnabled = enabled;
    }

    /**
     * A disabled granularity reads as zero here, while MPAndroidChart's getGranularity returns the
     * stored value whatever the enabled flag.
     */
    public float getGranularity() {
        return mGranularityEnabled ? mGranularity : 0f;
    }

    public void setAxisMinimum(float min) {
        mMinimum = min;
    }

    public void setAxisMaximum(float max) {
        mMaximum = max;
    }

    /**
     * Takes a fallback for an unset bound, unlike MPAndroidChart's no-argument getter.
     * getAxisMaximum works the same way.
     */
    public float getAxisMinimum(float fallback) {
        return mMinimum == null ? fallback : mMinimum;
    }

    public float getAxisMaximum(float fallback) {
        return mMaximum == null ? fallback : mMaximum;
    }

    public boolean hasAxisMaximum() {
        return mMaximum != null;
    }
}
