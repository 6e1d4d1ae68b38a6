// Stand-in replacement of MPAndroidChart written for this project: draws bars, axes and their formatted labels on a Canvas.
package com.github.mikephil.charting.charts;

import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

import java.text.DecimalFormat;

/**
 * Unlike MPAndroidChart, this View handles no touch, so there is no drag, zoom or tap
 * highlighting.
 */
public class BarChart extends View {
    private final XAxis mXAxis = new XAxis();
    private final YAxis mAxisLeft = new YAxis();
    private final YAxis mAxisRight = new YAxis();
    private final Legend mLegend = new Legend();
    private Description mDescription = new Description();
    private BarData mData;
    private boolean mDrawGridBackground, mDrawBarShadow, mDrawBorders;
    private float mPhaseX = 1f, mPhaseY = 1f;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mContent = new RectF();
    private float mXMin, mXMax, mYMin, mYMax;

    public BarChart(Context context) {
        super(context);
    }

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public XAxis getXAxis() {
        return mXAxis;
    }

    public YAxis getAxisLeft() {
        return mAxisLeft;
    }

    public YAxis getAxisRight() {
        return mAxisRight;
    }

    public Legend getLegend() {
        return mLegend;
    }

    public Description getDescription() {
        return mDescription;
    }

    public void setDescription(Description description) {
        mDescription = description;
    }

    public void setData(BarData data) {
        mData = data;
        invalidate();
    }

    public void notifyDataSetChanged() {
        invalidate();
    }

    public void setDrawGridBackground(boolean enabled) {
        mDrawGridBackground = enabled;
    }

    public void setDrawBarShadow(boolean enabled) {
        mDrawBarShadow = enabled;
    }

    public void setDrawBorders(boolean enabled) {
        mDrawBorders = enabled;
    }

    public void setHighlightFullBarEnabled(boolean enabled) {
        // This stand-in has no tap highlighting.
    }

    public void animateX(int durationMillis, Easing.EasingFunction easing) {
        animate(durationMillis, easing, true);
    }

    public void animateY(int durationMillis, Easing.EasingFunction easing) {
        animate(durationMillis, easing, false);
    }

    private void animate(int durationMillis, TimeInterpolator easing, boolean xPhase) {
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f).setDuration(durationMillis);
        animator.setInterpolator(easing);
        animator.addUpdateListener(a -> {
            if (xPhase) mPhaseX = (float) a.getAnimatedValue();
            else mPhaseY = (float) a.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    private float dp(float value) {
        return value * getResources().getDisplayMetrics().density;
    }

    private static String format(AxisBase axis, float value) {
        if (axis != null && axis.getValueFormatter() != null) return axis.getValueFormatter().getFormattedValue(value);
        return new DecimalFormat("#.##").format(value);
    }

    /**
     * MPAndroidChart divides the range by an axis label count (six by default, settable with
     * setLabelCount); this stub always aims at about five intervals and picks steps of 1, 2, 5 or
     * 10 times a power of ten.
     */
    private static float step(float range, AxisBase axis, float minStep) {
        double raw = range / 5.0;
        double magnitude = Math.pow(10, Math.floor(Math.log10(raw)));
        double normalized = raw / magnitude;
        double nice = (normalized > 5 ? 10 : normalized > 2 ? 5 : normalized > 1 ? 2 : 1) * magnitude;
        return (float) Math.max(nice, Math.max(axis.getGranularity(), minStep));
    }

    private float xPx(float x) {
        return mContent.left + (x - mXMin) / (mXMax - mXMin) * mContent.width();
    }

    private float yPx(float y) {
        return mContent.bottom - (y - mYMin) / (mYMax - mYMin) * mContent.height();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float pad = dp(10);
        mTextPaint.setTextSize(dp(10));
        if (mData == null || mData.getEntryCount() == 0) {
            mTextPaint.setColor(Color.rgb(247, 189, 51));
            mTextPaint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText("No chart data available.", getWidth() / 2f, getHeight() / 2f, mTextPaint);
            return;
        }
        float[] range = mData.getRange();
        float half = mData.getBarWidth() / 2;
        mXMin = mXAxis.getAxisMinimum(range[0] - half);
        mXMax = mXAxis.getAxisMaximum(range[1] + half);
        if (mXMax <= mXMin) mXMax = mXMin + 1;
        // Only the left axis sets the value scale. The right axis's own minimum, maximum and
        // granularity are ignored here, unlike MPAndroidChart, which gives each side its own
        // range.
        mYMin = mAxisLeft.getAxisMinimum(Math.min(0, range[2]));
        float top = range[3] > mYMin ? mYMin + (range[3] - mYMin) * 1.1f : mYMin + 1;
        float yStep = step(mAxisLeft.getAxisMaximum(top) - mYMin, mAxisLeft, 0);
        // Without a set maximum, the top is rounded up to a whole step. MPAndroidChart instead
        // ends the axis at the data maximum plus its top space.
        mYMax = mAxisLeft.hasAxisMaximum() ? mAxisLeft.getAxisMaximum(0) : (float) Math.ceil(top / yStep) * yStep;
        float xStep = step(mXMax - mXMin, mXAxis, 1);

        float labelWidth = 0;
        for (float v = (float) Math.ceil(mYMin / yStep) * yStep; v <= mYMax + yStep / 1000; v += yStep) {
            labelWidth = Math.max(labelWidth, mTextPaint.measureText(format(mAxisLeft, v)));
        }
        Paint.FontMetrics fm = mTextPaint.getFontMetrics();
        float textHeight = fm.descent - fm.ascent;
        boolean xBottom = mXAxis.getPosition() == XAxis.XAxisPosition.BOTTOM;
        float xLabelSpace = mXAxis.isEnabled() ? textHeight + pad / 2 : 0;
        mContent.set(pad + (mAxisLeft.isEnabled() ? labelWidth + pad / 2 : 0), pad + (xBottom ? 0 : xLabelSpace),
                getWidth() - pad - (mAxisRight.isEnabled() ? labelWidth + pad / 2 : 0), getHeight() - pad - (xBottom ? xLabelSpace : 0));

        mPaint.setStyle(Paint.Style.FILL);
        if (mDrawGridBackground) {
            mPaint.setColor(Color.rgb(240, 240, 240));
            canvas.drawRect(mContent, mPaint);
        }
        mPaint.setColor(Color.rgb(200, 200, 200));
        for (float v = (float) Math.ceil(mYMin / yStep) * yStep; v <= mYMax + yStep / 1000; v += yStep) {
            float y = yPx(v);
            // One set of horizontal grid lines serves both sides, drawn if either enabled axis
            // wants them, rather than each axis drawing its own.
            if (mAxisLeft.isEnabled() && mAxisLeft.isDrawGridLinesEnabled() || mAxisRight.isEnabled() && mAxisRight.isDrawGridLinesEnabled()) {
                canvas.drawLine(mContent.left, y, mContent.right, y, mPaint);
            }
            drawYLabel(canvas, mAxisLeft, v, mContent.left - pad / 2, y + textHeight / 3, Paint.Align.RIGHT);
            drawYLabel(canvas, mAxisRight, v, mContent.right + pad / 2, y + textHeight / 3, Paint.Align.LEFT);
        }
        mPaint.setColor(Color.GRAY);
        if (mAxisLeft.isEnabled() && mAxisLeft.isDrawAxisLineEnabled()) {
            canvas.drawLine(mContent.left, mContent.top, mContent.left, mContent.bottom, mPaint);
        }
        if (mAxisRight.isEnabled() && mAxisRight.isDrawAxisLineEnabled()) {
            canvas.drawLine(mContent.right, mContent.top, mContent.right, mContent.bottom, mPaint);
        }
        if (mXAxis.isEnabled()) {
            float axisY = xBottom ? mContent.bottom : mContent.top;
            if (mXAxis.isDrawAxisLineEnabled()) canvas.drawLine(mContent.left, axisY, mContent.right, axisY, mPaint);
            mTextPaint.setColor(mXAxis.getTextColor());
            mTextPaint.setTextAlign(Paint.Align.CENTER);
            float baseline = xBottom ? axisY + pad / 2 - fm.ascent : axisY - pad / 2 - fm.descent;
            for (float v = (float) Math.ceil(mXMin / xStep) * xStep; v <= mXMax + xStep / 1000; v += xStep) {
                if (mXAxis.isDrawGridLinesEnabled()) {
                    mPaint.setColor(Color.rgb(200, 200, 200));
                    canvas.drawLine(xPx(v), mContent.top, xPx(v), mContent.bottom, mPaint);
                }
                canvas.drawText(format(mXAxis, v), xPx(v), baseline, mTextPaint);
            }
        }

        canvas.save();
        canvas.clipRect(mContent);
        float zero = yPx(Math.max(mYMin, 0));
        for (IBarDataSet set : mData.getDataSets()) {
            int shown = (int) Math.ceil(set.getEntryCount() * mPhaseX);
            for (int i = 0; i < shown; i++) {
                BarEntry e = set.getEntryForIndex(i);
                float left = xPx(e.getX() - half), right = xPx(e.getX() + half), y = yPx(e.getY() * mPhaseY);
                if (mDrawBarShadow) {
                    mPaint.setColor(Color.argb(40, 0, 0, 0));
                    canvas.drawRect(left, mContent.top, right, mContent.bottom, mPaint);
                }
                mPaint.setColor(set.getColor());
                canvas.drawRect(left, Math.min(y, zero), right, Math.max(y, zero), mPaint);
                if (set.isDrawValuesEnabled()) {
                    mTextPaint.setColor(set.getValueTextColor());
                    mTextPaint.setTextSize(dp(set.getValueTextSize()));
                    mTextPaint.setTextAlign(Paint.Align.CENTER);
                    // Bar values always use the two-decimal pattern, since these data sets have no
                    // value formatter as MPAndroidChart's do.
                    canvas.drawText(format(null, e.getY()), (left + right) / 2, Math.min(y, zero) - dp(2), mTextPaint);
                }
            }
        }
        canvas.restore();

        if (mDrawBorders) {
            mPaint.setColor(Color.BLACK);
            mPaint.setStyle(Paint.Style.STROKE);
            canvas.drawRect(mContent, mPaint);
        }
        if (mDescription.isEnabled() && mDescription.getText() != null && !mDescription.getText().isEmpty()) {
            mTextPaint.setColor(mDescription.getTextColor());
            mTextPaint.setTextSize(dp(8));
            mTextPaint.setTextAlign(Paint.Align.RIGHT);
            canvas.drawText(mDescription.getText(), getWidth() - pad, getHeight() - pad / 2, mTextPaint);
        }
    }

    private void drawYLabel(Canvas canvas, YAxis axis, float value, float x, float y, Paint.Align align) {
        if (!axis.isEnabled()) return;
        mTextPaint.setColor(axis.getTextColor());
        mTextPaint.setTextAlign(align);
        canvas.drawText(format(axis, value), x, y, mTextPaint);
    }
}
