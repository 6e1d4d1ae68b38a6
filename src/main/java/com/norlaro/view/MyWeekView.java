/*
 * Week row for the haibin calendar view that draws days as circle-based cells. A selected day gets
 * a filled circle. A day with a scheme gets a small coloured dot with its scheme text at the top
 * right. Today without a scheme gets a red circle with white text. Day numbers are lifted by a
 * sixth of the item height. Paints and dot geometry are fixed in the constructor, in dp converted
 * through MyMonthView.dipToPx.
 */
package com.norlaro.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.WeekView;

public class MyWeekView extends WeekView{

    /**
     * White, bold, 8 dp paint for the scheme text drawn on the dot.
     */
    private Paint mTextPaint = new Paint();
    /**
     * Vertical offset of the scheme text baseline below the top padding.
     */
    private float mSchemeBaseLine;
    private float mRadio;//圆点半径
    private int mPadding;//圆点内边距（从右上角）
    /**
     * Fill paint for the dot; its colour is replaced by each day's scheme colour before drawing.
     */
    private Paint mSchemeBasicPaint = new Paint();

    public MyWeekView(Context context) {
        super(context);
        mTextPaint.setTextSize(MyMonthView.dipToPx(context, 8));
        mTextPaint.setColor(0xFFFFFFFF);
        mTextPaint.setAntiAlias(true);
        mTextPaint.setFakeBoldText(true);

        mSchemeBasicPaint.setAntiAlias(true);
        mSchemeBasicPaint.setStyle(Paint.Style.FILL);
        mSchemeBasicPaint.setTextAlign(Paint.Align.CENTER);
        mSchemeBasicPaint.setColor(0xffed5353);
        mSchemeBasicPaint.setFakeBoldText(true);

        mRadio = MyMonthView.dipToPx(getContext(), 7);
        mPadding = MyMonthView.dipToPx(getContext(), 4);
        Paint.FontMetrics metrics = mSchemeBasicPaint.getFontMetrics();
        // Centres the text in the dot: radius minus descent plus half the full font height, plus 1
        // dp.
        mSchemeBaseLine = mRadio - metrics.descent + (metrics.bottom - metrics.top) / 2 + MyMonthView.dipToPx(getContext(), 1);
    }

    @Override
    protected boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, boolean hasScheme) {
        mSelectedPaint.setStyle(Paint.Style.FILL);
        // Centre and radius both come from mItemWidth, so the circle is sized by the cell width,
        // not its height.
        canvas.drawCircle(x + mItemWidth / 2, mItemWidth / 2, mItemWidth / 2 , mSelectedPaint);
        return true;
    }

    @Override
    protected void onDrawScheme(Canvas canvas, Calendar calendar, int x) {
        mSchemeBasicPaint.setColor(calendar.getSchemeColor());
        // Dot centre with width 100, padding 4, radius 7: x offset 100 - 4 - 3.5 = 92.5 and y 4 +
        // 7 = 11.
        canvas.drawCircle(x  + mItemWidth -  mPadding - mRadio / 2, mPadding + 0 + mRadio, mRadio, mSchemeBasicPaint);
        float baseLine = mSchemeBaseLine;
        // Subtracting half the measured text width centres the scheme text on the dot's x.
        canvas.drawText(calendar.getScheme(), x + mItemWidth - mPadding - mRadio / 2 - getTextWidth(calendar.getScheme()) / 2, mPadding + 0 + baseLine, mTextPaint);
    }

    @Override
    protected void onDrawText(Canvas canvas, Calendar calendar, int x, boolean hasScheme, boolean isSelected) {
        final int cx = x + mItemWidth / 2;
        // Integer division: item height 120 gives top -20, so every day number is drawn 20 px
        // higher.
        final int top = 0 - mItemHeight / 6;
        if (isSelected) {
            canvas.drawText(String.valueOf(calendar.getDay()),cx, mTextBaseLine + top, mSelectTextPaint);
        }else if (hasScheme) {
            // Scheme days use today's paint, else the scheme paint in the current month, else the
            // other-month paint.
            canvas.drawText(String.valueOf(calendar.getDay()),cx, mTextBaseLine + top, calendar.isCurrentDay() ? mCurDayTextPaint :
                    calendar.isCurrentMonth() ? mSchemeTextPaint : mOtherMonthTextPaint);

        }else {
            if (calendar.isCurrentDay()){
                // The paint is recoloured for the circle, then set to white for the text, and
                // its colour is restored after this call.
                final int curDayColor = mCurDayTextPaint.getColor();
                mCurDayTextPaint.setColor(Color.RED);
                canvas.drawCircle(x + mItemWidth / 2, mItemWidth / 2, mItemWidth / 2, mCurDayTextPaint);
                mCurDayTextPaint.setColor(Color.WHITE);
                canvas.drawText(String.valueOf(calendar.getDay()),cx, mTextBaseLine + top, calendar.isCurrentDay() ? mCurDayTextPaint :
                        calendar.isCurrentMonth() ? mCurMonthTextPaint : mOtherMonthTextPaint);
                mCurDayTextPaint.setColor(curDayColor);
            }else{
                canvas.drawText(String.valueOf(calendar.getDay()),cx, mTextBaseLine + top, calendar.isCurrentDay() ? mCurDayTextPaint :
                        calendar.isCurrentMonth() ? mCurMonthTextPaint : mOtherMonthTextPaint);
            }
        }

    }

    /**
     * Measured with the same paint that draws the scheme text, so centring matches the drawn
     * width.
     */
    private float getTextWidth(String text) {
        return mTextPaint.measureText(text);
    }
}
