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

/** Test helpers of the screens: started activities, texts, toasts, typing, list rows, dialogs, pull gestures. */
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
        return find(view, text, false);
    }

    /** The first view under root showing this text and shown on screen. */
    public static View findShown(View view, String text) {
        return find(view, text, true);
    }

    private static View find(View view, String text, boolean shown) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText()) && (!shown || view.isShown())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text, shown);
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

    /** The latest toast's text (blankj's ToastUtils shows it in a view of its own), or null. */
    public static String toast() {
        shadowOf(android.os.Looper.getMainLooper()).idle();
        Toast toast = ShadowToast.getLatestToast();
        return toast == null ? null : toast.getView() == null ? ShadowToast.getTextOfLatestToast() : firstText(toast.getView());
    }

    private static String firstText(View view) {
        if (view instanceof TextView) {
            return ((TextView) view).getText().toString();
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            String text = firstText(((ViewGroup) view).getChildAt(i));
            if (text != null) {
                return text;
            }
        }
        return null;
    }

    public static int count(androidx.recyclerview.widget.RecyclerView list) {
        return list.getAdapter() == null ? -1 : list.getAdapter().getItemCount();
    }

    /** The row view at a position, laid out as the screen shows it. */
    public static View row(androidx.recyclerview.widget.RecyclerView list, int position) {
        shadowOf(android.os.Looper.getMainLooper()).idle();
        list.scrollToPosition(position);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    public static String text(Activity screen, int id) {
        return text(screen.getWindow().getDecorView(), id);
    }

    public static void type(Activity screen, int id, String text) {
        ((TextView) screen.findViewById(id)).setText(text);
    }

    /** Clicks the view showing this text (an AlertView or picker button over the screen). */
    public static void clickText(Activity screen, String text) {
        AppRule.click(find(screen.getWindow().getDecorView(), text));
    }

    /** What the user's pull-up at the end of the list does. */
    public static void loadMore(com.scwang.smartrefresh.layout.SmartRefreshLayout layout) {
        try {
            java.lang.reflect.Method start = layout.getClass().getDeclaredMethod("startLoadMore");
            start.setAccessible(true);
            start.invoke(layout);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** The showing dialog that holds a view with this id. */
    public static android.app.Dialog dialogWith(int id) {
        shadowOf(android.os.Looper.getMainLooper()).idle();
        for (android.app.Dialog d : org.robolectric.shadows.ShadowDialog.getShownDialogs()) {
            if (d.isShowing() && d.findViewById(id) != null) {
                return d;
            }
        }
        return null;
    }
}
