/*
 * A BarDataSet whose getColor is overridden to always return 0. All other behaviour comes from the
 * chart library's BarDataSet.
 */
package com.norlaro.bean;

import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;

import java.util.List;

public class MyDataSet extends BarDataSet {
    public MyDataSet(List<BarEntry> yVals, String label) {
        super(yVals, label);
    }

    @Override
    public int getColor() {
        return 0;
    }
}
