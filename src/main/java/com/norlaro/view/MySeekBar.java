/*
 * Extends the AppCompat seek bar so that each touch phase is reported to an optional
 * SeekBarMoveListener before the base class handles the event. Each report carries the x
 * coordinate and a progress value scaled from it. On press the thumb is swapped for a larger
 * drawable chosen by the current StyleHelper style, and on release or cancel the normal one is
 * restored. A press and release under 150 ms apart counts as a tap: a progress value is computed
 * from the press point and sent straight to the OnSeekBarChangeListener, which the overridden
 * setter keeps in a field for this.
 */
package com.norlaro.view;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatSeekBar;

import com.norlaro.R;
import com.norlaro.help.StyleHelper;
import com.norlaro.interfice.UpdateFlage;

public class MySeekBar extends AppCompatSeekBar {

    /**
     * downX and downTime are written on ACTION_DOWN and read on ACTION_UP and ACTION_CANCEL, so
     * they always describe the latest press only.
     */
    private float downX;
    private long downTime;
    private SeekBarMoveListener listener;
    /**
     * Same listener as the one registered with the base class, kept here so a tap can be reported
     * directly.
     */
    private OnSeekBarChangeListener seekBarChangeListener;

    public MySeekBar(Context context) {
        super(context);
    }


    public MySeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MySeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Shifts the thumb bounds into view coordinates by subtracting the thumb offset and adding the
     * left padding, while the vertical range is used as given. Example: bounds left 40, width 20,
     * offset 10, padding 16 gives an x range of 46 to 66.
     */
    private boolean isTouchInThumb(MotionEvent motionEvent, Rect rect) {
        float x = motionEvent.getX();
        float y = motionEvent.getY();
        int left = rect.left - getThumbOffset() + getPaddingLeft();
        int right = left + rect.width();
        if (x >= left && x <= right
                && y >= rect.top && y <= rect.bottom) {
            return true;
        }

        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Actions other than these four, such as secondary pointer events, skip the switch and go
        // straight to the base class.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (listener != null) {
                    // Position scales x over the full measured width, ignoring padding, and is
                    // truncated toward zero: x 150, max 100, width 600 gives 25.
                    int position = (int) (event.getX() * getMax() / getMeasuredWidth());
                    listener.actionDown(event.getX(), position, getMax());
                }
                // Wall-clock time of the press, which the tap test on release subtracts from.
                downTime = System.currentTimeMillis();
                downX = event.getX();
                isTouchInThumb(event, getThumb().getBounds());
                // The large thumb is set before the base class sees the down event.
                setBigThumb(true);
                break;
            case MotionEvent.ACTION_MOVE:
                if (listener != null) {
                    // x is not clamped, so a drag past either end reports a position below 0 or
                    // above max.
                    int position = (int) (event.getX() * getMax() / getMeasuredWidth());
                    listener.actionMove(event.getX(), position, getMax());
                }
                break;
            case MotionEvent.ACTION_UP:
                if (listener != null) {
                    int position = (int) (event.getX() * getMax() / getMeasuredWidth());
                    listener.actionUp(event.getX(), position, getMax());
                }
                // Restored on every release, whether it was a drag or a tap.
                setBigThumb(false);
                /*滑动时间短，算是点击*/
                if (System.currentTimeMillis() - downTime < 150) {
                    // Uses the press point over the padded track, not the release point: downX
                    // 300, width 600, no padding, max 100 gives 50.
                    int available = getMeasuredWidth() - getPaddingLeft() - getPaddingRight();
                    // The clamp to 0..1 maps a press inside the side padding to 0 or to max.
                    float scale = Math.min(1f, Math.max(0f, (downX - getPaddingLeft()) / available));
                    // Rounded to nearest, unlike the truncated position sent to
                    // SeekBarMoveListener.
                    int value = Math.round(scale * getMax());
                    if (seekBarChangeListener != null) {
                        // Reported as a user change; this code does not set the bar's own
                        // progress.
                        seekBarChangeListener.onProgressChanged(this, value, true);
                    }
                    // The base class still processes the release of a tap.
                    return super.onTouchEvent(event);
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                if (listener != null) {
                    // Position comes from the press point downX, while the x argument is the point
                    // where the cancel arrived.
                    int position = (int) (downX / getMeasuredWidth() * getMax());
                    listener.actionCancel(event.getX(), position, getMax());
                }
                setBigThumb(false);
                break;
        }
        // Every path ends here, so the base class still tracks the touch and updates progress as
        // usual.
        return super.onTouchEvent(event);
    }

    @Override
    public void setOnSeekBarChangeListener(OnSeekBarChangeListener l) {
        super.setOnSeekBarChangeListener(l);
        seekBarChangeListener = l;
    }

    /**
     * Null turns off touch-phase reporting.
     */
    public void setListener(SeekBarMoveListener listener) {
        this.listener = listener;
    }

    /*切换drawable*/
    private void setBigThumb(boolean status) {
        // Picks the f1 to f5 drawable by the current style; a style outside these five leaves the
        // thumb unchanged.
        UpdateFlage.Type type_T = StyleHelper.getInstance().getType_T();
        if (status) {
            switch (type_T) {
                case STYLE_DEFAULT:
                    setThumb(getContext().getDrawable(R.mipmap.image_palyeer_thumber_big_f1));
                    break;
                case STYLE_KING:
                    setThumb(getContext().getDrawable(R.mipmap.image_palyeer_thumber_big_f2));
                    break;
                case STYLE_BALK:
                    setThumb(getContext().getDrawable(R.mipmap.image_palyeer_thumber_big_f3));
                    break;
                case STYLE_POWDER:
                    setThumb(getContext().getDrawable(R.mipmap.image_palyeer_thumber_big_f4));
                    break;
                case STYLE_FIVE:
                    setThumb(getContext().getDrawable(R.mipmap.image_palyeer_thumber_big_f5));
                    break;
            }
        } else {
            switch (type_T) {
                case STYLE_DEFAULT:
                    setThumb(getContext().getDrawable(R.mipmap.image_palyeer_thumber_f1));
                    break;
                case STYLE_KING:
                    setThumb(getContext().getDrawable(R.mipmap.image_palyeer_thumber_f2));
                    break;
                case STYLE_BALK:
                    setThumb(getContext().getDrawable(R.mipmap.image_palyeer_thumber_f3));
                    break;
                case STYLE_POWDER:
                    setThumb(getContext().getDrawable(R.mipmap.image_palyeer_thumber_f4));
                    break;
                case STYLE_FIVE:
                    setThumb(getContext().getDrawable(R.mipmap.image_palyeer_thumber_f5));
                    break;
            }
        }

    }

    /**
     * Each callback gets the raw event x, the position scaled as in onTouchEvent, and the current
     * max.
     */
    public interface SeekBarMoveListener {
        void actionDown(float x, int position, int maxProgress);

        void actionUp(float x, int position, int maxProgress);

        void actionMove(float x, int position, int maxProgress);

        void actionCancel(float x, int position, int maxProgress);
    }
}
