// Stand-in replacement of the SwitchView library's toggle, written for this project.
package ch.ielse.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/** A click asks the listener to toggle (it calls setOpened); with no listener the switch toggles itself. */
public class SwitchView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private boolean opened;
    private int colorPrimary = 0xFF53D769;
    private int colorPrimaryDark = 0xFF36B34C;
    private int colorOff = 0xFFE3E3E3;
    private int colorOffDark = 0xFFBFBFBF;
    private OnStateChangedListener listener;

    public SwitchView(Context context) {
        this(context, null);
    }

    public SwitchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(v -> {
            // With no listener, the stub flips at once without a sliding animation, whereas the
            // library animates its own toggle.
            if (listener == null) setOpened(!opened);
            else if (opened) listener.toggleToOff(this);
            else listener.toggleToOn(this);
        });
    }

    public boolean isOpened() {
        return opened;
    }

    public void setOpened(boolean isOpened) {
        opened = isOpened;
        invalidate();
    }

    public void setColor(int newColorPrimary, int newColorPrimaryDark, int newColorOff, int newColorOffDark) {
        colorPrimary = newColorPrimary;
        colorPrimaryDark = newColorPrimaryDark;
        colorOff = newColorOff;
        colorOffDark = newColorOffDark;
        invalidate();
    }

    public void setOnStateChangedListener(OnStateChangedListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float dp = getResources().getDisplayMetrics().density;
        setMeasuredDimension(resolveSize((int) (52 * dp), widthMeasureSpec), resolveSize((int) (32 * dp), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float h = getHeight(), w = getWidth(), r = h / 2, border = h / 16;
        rect.set(0, 0, w, h);
        paint.setColor(opened ? colorPrimaryDark : colorOffDark);
        canvas.drawRoundRect(rect, r, r, paint);
        rect.inset(border, border);
        paint.setColor(opened ? colorPrimary : colorOff);
        canvas.drawRoundRect(rect, r - border, r - border, paint);
        paint.setColor(0xFFFFFFFF);
        canvas.drawCircle(opened ? w - r : r, r, r - border * 2, paint);
    }

    public interface OnStateChangedListener {
        void toggleToOn(SwitchView view);

        void toggleToOff(SwitchView view);
    }
}
