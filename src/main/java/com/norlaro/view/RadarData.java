package com.norlaro.view;

import android.graphics.Color;

import java.util.List;

/**
 * One series of a RadarView: a value per vertex, drawn as a filled outline in one colour.
 */
public class RadarData {

    private final List<Float> mValue;
    private int mColor = Color.GRAY;
    private float mLineWidth = 2;

    public RadarData(List<Float> value) {
        mValue = value;
    }

    public void setColor(int color) {
        mColor = color;
    }

    public void setLineWidth(float lineWidth) {
        mLineWidth = lineWidth;
    }

    List<Float> getValue() {
        return mValue;
    }

    int getColor() {
        return mColor;
    }

    float getLineWidth() {
        return mLineWidth;
    }
}
