/*
 * Draws the chart in one pass of onDraw: it sizes the radius from the view and its labels, then
 * fills and outlines the layers, draws spokes and labels, and finally every series against one
 * shared maximum. Each setter only stores its value and calls invalidate. mPath and mPaint are
 * reused for every shape, and buildPath overwrites mPath, so each drawPath must directly follow
 * the buildPath or addCircle that filled it.
 */
package com.norlaro.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Radar chart: a web of layers (polygons in web mode 1, circles otherwise), one spoke and label
 * per vertex text, and each added series scaled against the largest value of all series.
 */
public class RadarView extends View {

    private int mLayer = 1;
    private int mWebMode = 1;
    private int mVertexLineColor = Color.GRAY;
    private int mLayerLineColor = Color.GRAY;
    private int mVertexTextColor = Color.BLACK;
    private float mVertexTextSize = 30;
    private List<Integer> mLayerColor = new ArrayList<>();
    private List<String> mVertexText = new ArrayList<>();
    private final List<RadarData> mData = new ArrayList<>();
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mPath = new Path();

    public RadarView(Context context) {
        super(context);
    }

    public RadarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setLayer(int layer) {
        // Kept at least 1, since onDraw divides the radius by the layer count.
        mLayer = Math.max(1, layer);
        invalidate();
    }

    public void setWebMode(int webMode) {
        mWebMode = webMode;
        invalidate();
    }

    public void setVertexLineColor(int color) {
        mVertexLineColor = color;
        invalidate();
    }

    public void setLayerLineColor(int color) {
        mLayerLineColor = color;
        invalidate();
    }

    public void setVertexTextColor(int color) {
        mVertexTextColor = color;
        invalidate();
    }

    public void setVertexTextSize(float size) {
        mVertexTextSize = size;
        invalidate();
    }

    public void setLayerColor(List<Integer> colors) {
        mLayerColor = colors;
        invalidate();
    }

    public void setVertexText(List<String> texts) {
        mVertexText = texts;
        invalidate();
    }

    public void addData(RadarData data) {
        mData.add(data);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The vertex count is the longest of the label list and every series, so a series longer
        // than the labels gets extra unlabelled spokes.
        int count = mVertexText.size();
        for (RadarData data : mData) {
            count = Math.max(count, data.getValue().size());
        }
        if (count == 0) return;
        float cx = getWidth() / 2f, cy = getHeight() / 2f;
        mPaint.setTextSize(mVertexTextSize);
        float longest = 0;
        for (String text : mVertexText) {
            longest = Math.max(longest, mPaint.measureText(text));
        }
        // Leaves room sideways for the longest label plus half a text size, and up and down for
        // two text sizes. Example: a 600 by 400 view, text size 30 and longest label 90 give
        // min(300-90-15, 200-60) = 140.
        float radius = Math.min(cx - longest - mVertexTextSize / 2, cy - mVertexTextSize * 2);
        if (radius <= 0) return;
        // Outermost first, so each smaller fill covers the middle of the larger one and the layers
        // show as rings; with 3 layers and two colours, layers 3, 2, 1 take colours 0, 1, 0.
        for (int layer = mLayer; layer >= 1; layer--) {
            float r = radius * layer / mLayer;
            if (mWebMode == 1) {
                buildPath(count, cx, cy, null, r, 0);
            } else {
                mPath.reset();
                mPath.addCircle(cx, cy, r, Path.Direction.CW);
            }
            if (!mLayerColor.isEmpty()) {
                mPaint.setStyle(Paint.Style.FILL);
                mPaint.setColor(mLayerColor.get((layer - 1) % mLayerColor.size()));
                canvas.drawPath(mPath, mPaint);
            }
            mPaint.setStyle(Paint.Style.STROKE);
            mPaint.setStrokeWidth(1);
            mPaint.setColor(mLayerLineColor);
            canvas.drawPath(mPath, mPaint);
        }
        mPaint.setColor(mVertexLineColor);
        for (int i = 0; i < count; i++) {
            canvas.drawLine(cx, cy, x(cx, radius, i, count), y(cy, radius, i, count), mPaint);
        }
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(mVertexTextColor);
        Paint.FontMetrics fm = mPaint.getFontMetrics();
        for (int i = 0; i < mVertexText.size(); i++) {
            // Labels sit half a text size beyond the outer layer.
            float tx = x(cx, radius + mVertexTextSize / 2, i, count);
            float ty = y(cy, radius + mVertexTextSize / 2, i, count);
            float cos = (float) Math.cos(angle(i, count));
            float sin = (float) Math.sin(angle(i, count));
            // Labels near the top or bottom are centred; those on the right start at the point and
            // those on the left end there, so the text points away from the web.
            mPaint.setTextAlign(Math.abs(cos) < 0.1f ? Paint.Align.CENTER : cos > 0 ? Paint.Align.LEFT : Paint.Align.RIGHT);
            // The first term centres the text vertically on ty; the sin term shifts it by half its
            // height away from the centre, so the top vertex (sin -1) puts its label above the
            // point and the bottom one (sin 1) below.
            float baseline = ty - (fm.ascent + fm.descent) / 2 + sin * (fm.descent - fm.ascent) / 2;
            canvas.drawText(mVertexText.get(i), tx, baseline, mPaint);
        }
        // Null values are skipped; when no value is above zero no series is drawn, which also
        // keeps buildPath from dividing by zero.
        float max = 0;
        for (RadarData data : mData) {
            for (Float value : data.getValue()) {
                if (value != null) max = Math.max(max, value);
            }
        }
        if (max <= 0) return;
        for (RadarData data : mData) {
            buildPath(count, cx, cy, data.getValue(), radius, max);
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setColor(data.getColor());
            // The fill is translucent; the setColor below restores the colour's own alpha for the
            // outline.
            mPaint.setAlpha(80);
            canvas.drawPath(mPath, mPaint);
            mPaint.setStyle(Paint.Style.STROKE);
            mPaint.setStrokeWidth(data.getLineWidth());
            mPaint.setColor(data.getColor());
            canvas.drawPath(mPath, mPaint);
        }
    }

    /**
     * Outline through every vertex: at radius r, or at value/max of r when values are given.
     */
    private void buildPath(int count, float cx, float cy, List<Float> values, float r, float max) {
        mPath.reset();
        for (int i = 0; i < count; i++) {
            float len = r;
            if (values != null) {
                // A missing or null value puts the vertex at the centre; others scale linearly,
                // e.g. value 3 with max 6 and r 140 gives 70.
                Float value = i < values.size() ? values.get(i) : null;
                len = value == null ? 0 : r * Math.min(value, max) / max;
            }
            if (i == 0) mPath.moveTo(x(cx, len, i, count), y(cy, len, i, count));
            else mPath.lineTo(x(cx, len, i, count), y(cy, len, i, count));
        }
        mPath.close();
    }

    private double angle(int i, int count) {
        // Vertex 0 points straight up and, as screen y grows downward, later ones go clockwise:
        // with four, up, right, down, left.
        return -Math.PI / 2 + 2 * Math.PI * i / count;
    }

    private float x(float cx, float r, int i, int count) {
        return (float) (cx + r * Math.cos(angle(i, count)));
    }

    private float y(float cy, float r, int i, int count) {
        return (float) (cy + r * Math.sin(angle(i, count)));
    }
}
