/*
 * Draws each month cell for the calendar library's MonthView using its paints and the cell's x and
 * y origin. The selected day is a filled circle that fills the cell's shorter side. A day with a
 * scheme gets a dot coloured by its scheme, with its text placed near the top-right corner. Today,
 * when it has no scheme and is not selected, is shown as white text on a red circle. Every day
 * number is drawn one sixth of the cell height above the library's baseline.
 */
package com.norlaro.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.MonthView;

/**
 * Month grid drawn like MyWeekView: the selected day as a filled circle, a scheme dot with text
 * near the top-right of the cell, today in a red circle, and day numbers raised by a sixth of the
 * cell height.
 */
public class MyMonthView extends MonthView {

    /**
     * White, bold, 8 dp paint used for the scheme text inside the dot.
     */
    private Paint mTextPaint = new Paint();
    private float mSchemeBaseLine;
    private float mRadio;//圆点半径
    private int mPadding;//圆点内边距（从右上角）
    private Paint mSchemeBasicPaint = new Paint();

    public MyMonthView(Context context) {
        super(context);
        mTextPaint.setTextSize(dipToPx(context, 8));
        mTextPaint.setColor(0xFFFFFFFF);
        mTextPaint.setAntiAlias(true);
        mTextPaint.setFakeBoldText(true);

        mSchemeBasicPaint.setAntiAlias(true);
        mSchemeBasicPaint.setStyle(Paint.Style.FILL);
        mSchemeBasicPaint.setTextAlign(Paint.Align.CENTER);
        mSchemeBasicPaint.setColor(0xffed5353);
        mSchemeBasicPaint.setFakeBoldText(true);

        mRadio = dipToPx(getContext(), 7);
        mPadding = dipToPx(getContext(), 4);
        Paint.FontMetrics metrics = mSchemeBasicPaint.getFontMetrics();
        // Offset from the dot area's top (y + mPadding) down to the scheme text's baseline, built
        // from the dot radius, the font metrics of mSchemeBasicPaint, and a further 1 dp.
        mSchemeBaseLine = mRadio - metrics.descent + (metrics.bottom - metrics.top) / 2 + dipToPx(getContext(), 1);
    }

    @Override
    protected boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme) {
        mSelectedPaint.setStyle(Paint.Style.FILL);
        // mItemWidth and mItemHeight are ints, so the centre and the radius use integer division.
        canvas.drawCircle(x + mItemWidth / 2, y + mItemHeight / 2, Math.min(mItemWidth, mItemHeight) / 2, mSelectedPaint);
        return true;
    }

    @Override
    protected void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y) {
        // Each day's own scheme colour replaces the red set in the constructor.
        mSchemeBasicPaint.setColor(calendar.getSchemeColor());
        // At density 2, with mRadio 14, mPadding 8 and a cell 100 wide, the dot centre is at (x +
        // 85, y + 22).
        canvas.drawCircle(x + mItemWidth - mPadding - mRadio / 2, y + mPadding + mRadio, mRadio, mSchemeBasicPaint);
        // The text is centred horizontally on the dot by subtracting half its measured width.
        canvas.drawText(calendar.getScheme(), x + mItemWidth - mPadding - mRadio / 2 - getTextWidth(calendar.getScheme()) / 2, y + mPadding + mSchemeBaseLine, mTextPaint);
    }

    @Override
    protected void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected) {
        final int cx = x + mItemWidth / 2;
        // With a cell 120 high, the number moves 20 px above the library's baseline.
        final float baseLine = mTextBaseLine + y - mItemHeight / 6;
        if (isSelected) {
            canvas.drawText(String.valueOf(calendar.getDay()), cx, baseLine, mSelectTextPaint);
        } else if (hasScheme) {
            canvas.drawText(String.valueOf(calendar.getDay()), cx, baseLine, calendar.isCurrentDay() ? mCurDayTextPaint :
                    calendar.isCurrentMonth() ? mSchemeTextPaint : mOtherMonthTextPaint);
        } else if (calendar.isCurrentDay()) {
            // mCurDayTextPaint is shared with the scheme branch, so its colour is saved here and
            // put back after drawing.
            final int curDayColor = mCurDayTextPaint.getColor();
            mCurDayTextPaint.setColor(Color.RED);
            canvas.drawCircle(cx, y + mItemHeight / 2, Math.min(mItemWidth, mItemHeight) / 2, mCurDayTextPaint);
            mCurDayTextPaint.setColor(Color.WHITE);
            canvas.drawText(String.valueOf(calendar.getDay()), cx, baseLine, mCurDayTextPaint);
            mCurDayTextPaint.setColor(curDayColor);
        } else {
            canvas.drawText(String.valueOf(calendar.getDay()), cx, baseLine,
                    calendar.isCurrentMonth() ? mCurMonthTextPaint : mOtherMonthTextPaint);
        }
    }

    private float getTextWidth(String text) {
        return mTextPaint.measureText(text);
    }

    /**
     * dp to px, rounded to the nearest pixel.
     */
    public static int dipToPx(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds: 7 dp at density 2.75 is 19.25, plus 0.5 gives
        // 19.75, which becomes 19.
        return (int) (dpValue * scale + 0.5f);
    }
}
