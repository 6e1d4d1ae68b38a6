// Stand-in replacement of the WheelView library's wheel picker, written for this project.
package com.zyyoona7.wheel;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.widget.Scroller;

import java.util.ArrayList;
import java.util.List;

/** A vertical wheel of items; the item under the two divider lines is the selected one. */
public class WheelView<T> extends View {
    public static final int SCROLL_STATE_IDLE = 0;
    public static final int SCROLL_STATE_DRAGGING = 1;
    public static final int SCROLL_STATE_SCROLLING = 2;
    /**
     * Fixed at five rows here, whereas the library lets the visible count be set; the measured
     * height is always five item heights plus padding.
     */
    private static final int VISIBLE_ITEMS = 5;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Scroller scroller;
    private VelocityTracker tracker;
    private List<T> data = new ArrayList<>();
    private OnWheelChangedListener listener;
    private int itemHeight;
    private int offset;
    private int selected;
    private float lastY;
    private int state = SCROLL_STATE_IDLE;
    private int textColor = Color.GRAY;
    private int selectedTextColor = Color.BLACK;
    private int dividerColor = Color.LTGRAY;

    public WheelView(Context context) {
        this(context, null);
    }

    /**
     * This stub reads none of the library's wv_ XML attributes from attrs, so text size, colours
     * and the visible count always start from the defaults set in code.
     */
    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scroller = new Scroller(context);
        paint.setTextAlign(Paint.Align.CENTER);
        setTextSize(16);
    }

    public void setData(List<T> data) {
        this.data = data == null ? new ArrayList<>() : data;
        scroller.forceFinished(true);
        selected = Math.max(0, Math.min(selected, this.data.size() - 1));
        offset = selected * itemHeight;
        requestLayout();
        invalidate();
    }

    public List<T> getData() {
        return data;
    }

    public void setOnWheelChangedListener(OnWheelChangedListener listener) {
        this.listener = listener;
    }

    public int getSelectedItemPosition() {
        return selected;
    }

    public T getSelectedItemData() {
        return data.isEmpty() ? null : data.get(selected);
    }

    public void setSelectedItemPosition(int position) {
        if (data.isEmpty()) return;
        scroller.forceFinished(true);
        int p = Math.max(0, Math.min(position, data.size() - 1));
        offset = p * itemHeight;
        select(p);
        invalidate();
    }

    /** Text size in sp. */
    public void setTextSize(float sp) {
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, getResources().getDisplayMetrics()));
        itemHeight = (int) (paint.getTextSize() * 2.2f);
        offset = selected * itemHeight;
        requestLayout();
        invalidate();
    }

    public void setSelectedItemTextColor(int color) {
        selectedTextColor = color;
        invalidate();
    }

    public void setDividerColor(int color) {
        dividerColor = color;
        invalidate();
    }

    private String textOf(T item) {
        return item instanceof IWheelEntity ? ((IWheelEntity) item).getWheelText() : String.valueOf(item);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(itemHeight * VISIBLE_ITEMS + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float centerY = getHeight() / 2f;
        float x = getWidth() / 2f;
        float baseline = -(paint.ascent() + paint.descent()) / 2;
        for (int i = 0; i < data.size(); i++) {
            float y = centerY + i * itemHeight - offset;
            if (y < -itemHeight || y > getHeight() + itemHeight) continue;
            paint.setColor(i == selected ? selectedTextColor : textColor);
            canvas.drawText(textOf(data.get(i)), x, y + baseline, paint);
        }
        paint.setColor(dividerColor);
        canvas.drawLine(0, centerY - itemHeight / 2f, getWidth(), centerY - itemHeight / 2f, paint);
        canvas.drawLine(0, centerY + itemHeight / 2f, getWidth(), centerY + itemHeight / 2f, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (data.isEmpty()) return false;
        if (tracker == null) tracker = VelocityTracker.obtain();
        tracker.addMovement(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                scroller.forceFinished(true);
                lastY = event.getY();
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                setState(SCROLL_STATE_DRAGGING);
                moveTo(offset + (int) (lastY - event.getY()));
                lastY = event.getY();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                tracker.computeCurrentVelocity(1000);
                int velocity = (int) -tracker.getYVelocity();
                int max = (data.size() - 1) * itemHeight;
                tracker.recycle();
                tracker = null;
                if (Math.abs(velocity) < 300) {
                    scroller.startScroll(0, offset, 0, Math.round((float) offset / itemHeight) * itemHeight - offset, 200);
                } else {
                    scroller.fling(0, offset, 0, velocity, 0, 0, 0, max);
                    int end = Math.round((float) scroller.getFinalY() / itemHeight) * itemHeight;
                    scroller.setFinalY(Math.max(0, Math.min(max, end)));
                }
                setState(SCROLL_STATE_SCROLLING);
                postInvalidateOnAnimation();
                break;
        }
        return true;
    }

    @Override
    public void computeScroll() {
        if (state != SCROLL_STATE_SCROLLING) return;
        if (scroller.computeScrollOffset()) {
            moveTo(scroller.getCurrY());
            postInvalidateOnAnimation();
        } else {
            settle();
        }
    }

    private void settle() {
        moveTo(selected * itemHeight);
        setState(SCROLL_STATE_IDLE);
        if (listener != null) listener.onWheelSelected(selected);
    }

    private void moveTo(int y) {
        // Scrolling always stops at the first and last item; the library can instead wrap around
        // when its cyclic mode is on, which this stub does not offer.
        offset = Math.max(0, Math.min((data.size() - 1) * itemHeight, y));
        if (listener != null) listener.onWheelScroll(offset);
        updateSelected();
        invalidate();
    }

    private void updateSelected() {
        select(itemHeight == 0 ? selected : Math.round((float) offset / itemHeight));
    }

    private void select(int now) {
        if (now != selected) {
            int old = selected;
            selected = now;
            if (listener != null) listener.onWheelItemChanged(old, now);
        }
    }

    private void setState(int newState) {
        if (state == newState) return;
        state = newState;
        if (listener != null) listener.onWheelScrollStateChanged(newState);
    }

    public interface OnWheelChangedListener {
        void onWheelScroll(int scrollOffsetY);

        void onWheelItemChanged(int oldPosition, int newPosition);

        void onWheelSelected(int position);

        void onWheelScrollStateChanged(int state);
    }
}
