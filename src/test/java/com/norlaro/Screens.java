package com.norlaro;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Test helpers for the home and discovery screens: started activities, text on screen, laying out lists. */
public final class Screens {
    private Screens() {
    }

    /** The next activity started anywhere in the app, or null. */
    public static Intent next() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    public static void clearStarted() {
        while (next() != null) {
        }
    }

    /** Whether a TextView showing exactly this text is in the activity's window (dialogs of AlertView included). */
    public static boolean shows(Activity activity, String text) {
        View found = find(activity.getWindow().getDecorView(), text);
        return found != null && found.isShown();
    }

    /** Waits for a toast with this text (blankj's ToastUtils puts it in the toast's own view). */
    public static void awaitToast(String text) {
        AppRule.await(() -> {
            Toast toast = ShadowToast.getLatestToast();
            return toast != null && (text.equals(ShadowToast.getTextOfLatestToast()) || toast.getView() != null && find(toast.getView(), text) != null);
        });
    }

    public static View find(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Drags a finger over the view by dy pixels (negative: pull up to load more) and lets go. */
    public static void pull(View view, int dy) {
        layout(view);
        long t = android.os.SystemClock.uptimeMillis();
        int[][] steps = {{MotionEvent.ACTION_DOWN, 10000}, {MotionEvent.ACTION_MOVE, 10000 + dy / 4}, {MotionEvent.ACTION_MOVE, 10000 + dy},
                {MotionEvent.ACTION_UP, 10000 + dy}};
        for (int[] step : steps) {
            MotionEvent e = MotionEvent.obtain(t, t, step[0], 500, step[1], 0);
            view.dispatchTouchEvent(e);
            e.recycle();
        }
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** Lays the view out at a large size, so a list binds all its rows. */
    public static void layout(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 20000);
    }
}
