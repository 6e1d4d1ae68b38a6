// Stand-in replacement of the haibin CalendarView written for this project: a month (or week) of days to pick from, with scheme marks.
package com.haibin.calendarview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Unlike the library, this stub has no paging ViewPager: one month or week view is rebuilt in
 * place, and a horizontal swipe past the touch slop steps back or forward by one month or week.
 */
public class CalendarView extends FrameLayout {
    public interface OnCalendarSelectListener {
        /**
         * This stub keeps no minimum or maximum date, so it never calls onCalendarOutOfRange,
         * which the library calls for a date outside its range.
         */
        void onCalendarOutOfRange(Calendar calendar);

        void onCalendarSelect(Calendar calendar, boolean isClick);
    }

    public interface OnMonthChangeListener {
        void onMonthChange(int year, int month);
    }

    private static final String NS = "http://schemas.android.com/apk/res-auto";
    private final Calendar mToday = toCalendar(java.util.Calendar.getInstance());
    private final Map<String, Calendar> mSchemes = new HashMap<>();
    private final int mTouchSlop;
    private Calendar mSelected = mToday;
    private java.util.Calendar mShown = java.util.Calendar.getInstance();
    private boolean mWeekMode;
    private Class<?> mMonthViewClass = MonthView.class, mWeekViewClass = WeekView.class;
    private BaseView mView;
    private OnCalendarSelectListener mSelectListener;
    private OnMonthChangeListener mMonthChangeListener;
    private float mDownX, mDownY;

    public CalendarView(Context context) {
        this(context, null);
    }

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        if (attrs != null) {
            mMonthViewClass = viewClass(attrs.getAttributeValue(NS, "month_view"), mMonthViewClass);
            mWeekViewClass = viewClass(attrs.getAttributeValue(NS, "week_view"), mWeekViewClass);
            mWeekMode = "only_week_view".equals(attrs.getAttributeValue(NS, "calendar_show_mode"));
        }
        createView();
    }

    private static Class<?> viewClass(String name, Class<?> fallback) {
        try {
            return name == null ? fallback : Class.forName(name);
        } catch (ClassNotFoundException e) {
            return fallback;
        }
    }

    private static Calendar toCalendar(java.util.Calendar c) {
        Calendar calendar = new Calendar();
        calendar.setYear(c.get(java.util.Calendar.YEAR));
        calendar.setMonth(c.get(java.util.Calendar.MONTH) + 1);
        calendar.setDay(c.get(java.util.Calendar.DAY_OF_MONTH));
        return calendar;
    }

    public void setMonthView(Class<?> cls) {
        mMonthViewClass = cls;
        createView();
    }

    public void setWeekView(Class<?> cls) {
        mWeekViewClass = cls;
        createView();
    }

    private void createView() {
        try {
            mView = (BaseView) (mWeekMode ? mWeekViewClass : mMonthViewClass).getConstructor(Context.class).newInstance(getContext());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        mView.mParentView = this;
        removeAllViews();
        addView(mView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        update();
    }

    private void update() {
        java.util.Calendar day = (java.util.Calendar) mShown.clone();
        if (!mWeekMode) day.set(java.util.Calendar.DAY_OF_MONTH, 1);
        int shownMonth = mShown.get(java.util.Calendar.MONTH) + 1;
        // Weeks here always start on Sunday, since this stub does not read the library's
        // week_start attribute.
        int lead = day.get(java.util.Calendar.DAY_OF_WEEK) - 1;
        day.add(java.util.Calendar.DAY_OF_MONTH, -lead);
        int cells = mWeekMode ? 7 : (lead + mShown.getActualMaximum(java.util.Calendar.DAY_OF_MONTH) + 6) / 7 * 7;
        List<Calendar> items = new ArrayList<>();
        for (int i = 0; i < cells; i++) {
            Calendar calendar = toCalendar(day);
            calendar.setCurrentDay(calendar.equals(mToday));
            calendar.setCurrentMonth(calendar.getMonth() == shownMonth);
            Calendar scheme = mSchemes.get(calendar.toString());
            if (scheme != null) {
                calendar.setScheme(scheme.getScheme());
                calendar.setSchemeColor(scheme.getSchemeColor());
            }
            items.add(calendar);
            day.add(java.util.Calendar.DAY_OF_MONTH, 1);
        }
        mView.setItems(items);
    }

    private void show(java.util.Calendar shown) {
        boolean monthChanged = shown.get(java.util.Calendar.YEAR) != mShown.get(java.util.Calendar.YEAR)
                || shown.get(java.util.Calendar.MONTH) != mShown.get(java.util.Calendar.MONTH);
        mShown = shown;
        update();
        if (monthChanged && mMonthChangeListener != null) {
            mMonthChangeListener.onMonthChange(shown.get(java.util.Calendar.YEAR), shown.get(java.util.Calendar.MONTH) + 1);
        }
    }

    private void select(Calendar calendar, boolean isClick) {
        mSelected = calendar;
        java.util.Calendar shown = java.util.Calendar.getInstance();
        shown.clear();
        shown.set(calendar.getYear(), calendar.getMonth() - 1, calendar.getDay());
        show(shown);
        if (mSelectListener != null) mSelectListener.onCalendarSelect(calendar, isClick);
    }

    void onItemClick(Calendar calendar) {
        select(calendar, true);
    }

    public int getCurYear() {
        return mToday.getYear();
    }

    public int getCurMonth() {
        return mToday.getMonth();
    }

    public int getCurDay() {
        return mToday.getDay();
    }

    public Calendar getSelectedCalendar() {
        return mSelected;
    }

    public void setOnCalendarSelectListener(OnCalendarSelectListener listener) {
        mSelectListener = listener;
    }

    public void setOnMonthChangeListener(OnMonthChangeListener listener) {
        mMonthChangeListener = listener;
    }

    public void setSchemeDate(Map<String, Calendar> schemes) {
        mSchemes.clear();
        if (schemes != null) mSchemes.putAll(schemes);
        update();
    }

    public void addSchemeDate(Calendar calendar) {
        mSchemes.put(calendar.toString(), calendar);
        update();
    }

    public void clearSchemeDate() {
        mSchemes.clear();
        update();
    }

    public void scrollToCurrent() {
        select(mToday, false);
    }

    public void scrollToCalendar(int year, int month, int day) {
        Calendar calendar = new Calendar();
        calendar.setYear(year);
        calendar.setMonth(month);
        calendar.setDay(day);
        select(calendar, false);
    }

    public void scrollToNext() {
        java.util.Calendar shown = (java.util.Calendar) mShown.clone();
        if (mWeekMode) shown.add(java.util.Calendar.DAY_OF_MONTH, 7);
        else shown.add(java.util.Calendar.MONTH, 1);
        show(shown);
    }

    public void scrollToPre() {
        java.util.Calendar shown = (java.util.Calendar) mShown.clone();
        if (mWeekMode) shown.add(java.util.Calendar.DAY_OF_MONTH, -7);
        else shown.add(java.util.Calendar.MONTH, -1);
        show(shown);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            mDownX = event.getX();
            mDownY = event.getY();
        }
        float dx = event.getX() - mDownX;
        return event.getAction() == MotionEvent.ACTION_MOVE && Math.abs(dx) > mTouchSlop && Math.abs(dx) > Math.abs(event.getY() - mDownY);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            float dx = event.getX() - mDownX;
            if (dx > mTouchSlop) scrollToPre();
            else if (dx < -mTouchSlop) scrollToNext();
        }
        return true;
    }
}
