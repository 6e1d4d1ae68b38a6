package com.norlaro.book;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.norlaro.fragment.BookDetailReaderFragment;
import com.norlaro.fragment.BookDetailSpotFragment;
import com.norlaro.server.Db;
import com.norlaro.service.VideoControl;
import com.norlaro.service.VideoService;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowToast;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;

/** Steps the book tests share: the player service bound as MainActivity binds it, screens opened by the app's own helpers. */
final class BookSteps {
    private static final List<ActivityController<?>> OPENED = new ArrayList<>();

    private BookSteps() {
    }

    /**
     * Binds the player as MainActivity.startService does, and serves the books' audio as mu-law WAV: no renderer decodes
     * it here, so ExoPlayer plays it on its own clock, which follows Robolectric's (Robolectric's AudioTrack would take
     * the PCM tone at once and end the book as soon as it starts). Frames advance the clock by 1 ms, so the screens'
     * 20 ms refresh loops leave room for idling.
     */
    static void bindPlayer(Db db) {
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(1));
        VideoControl.getInstance().setDetailBean(null);
        VideoControl.getInstance().setBean(null);
        BookDetailReaderFragment.shoucang = true;
        BookDetailSpotFragment.shoucang = true;
        for (String path : db.files.keySet()) {
            if (path.startsWith("files/audio/")) {
                db.files.put(path, muLaw(60));
            }
        }
        Context app = RuntimeEnvironment.getApplication();
        app.bindService(new Intent(app, VideoService.class), VideoControl.getInstance(), Context.BIND_AUTO_CREATE);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static byte[] muLaw(int seconds) {
        int n = 8000 * seconds;
        ByteBuffer b = ByteBuffer.allocate(44 + n).order(ByteOrder.LITTLE_ENDIAN);
        b.put("RIFF".getBytes()).putInt(36 + n).put("WAVEfmt ".getBytes()).putInt(16).putShort((short) 7).putShort((short) 1)
                .putInt(8000).putInt(8000).putShort((short) 1).putShort((short) 8).put("data".getBytes()).putInt(n);
        return b.array();
    }

    /** Opens an activity, kept for closeAll. */
    static <T extends Activity> T build(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        OPENED.add(controller);
        return controller.get();
    }

    /** Destroys the activities the test opened, so none stays subscribed to the app's events in later tests, and stops the player. */
    static void closeAll() {
        for (ActivityController<?> controller : OPENED) {
            controller.pause().stop().destroy();
        }
        OPENED.clear();
        if (VideoControl.getInstance().musicControl != null) {
            VideoControl.getInstance().musicControl.stop();
        }
    }

    /** Runs what the app starts from a screen, then opens the activity it asked for. */
    @SuppressWarnings("unchecked")
    static <T extends Activity> T open(Consumer<Activity> starter) {
        Activity host = build(FragmentActivity.class, null);
        starter.accept(host);
        return (T) started(host);
    }

    /** Opens the activity the given one started last. */
    static Activity started(Activity from) {
        Intent next = shadowOf(from).getNextStartedActivity();
        if (next == null) {
            fail("nothing started from " + from);
        }
        try {
            return build(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next);
        } catch (ClassNotFoundException e) {
            throw new RuntimeException(e);
        }
    }

    /** Lets the given time pass on the Robolectric clock, in small steps so that replies and the player keep up. */
    static void tick(long millis) {
        for (long t = 0; t < millis; t += 50) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Math.min(50, millis - t)));
            sleep(2);
        }
    }

    /** Like AppRule.await, with the clock running (the player and delayed posts need it). */
    static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            if (condition.getAsBoolean()) {
                return;
            }
            sleep(5);
        }
        fail("timed out");
    }

    static void click(View view) {
        shadowOf(Looper.getMainLooper()).idle();
        view.performClick();
        tick(20);
    }

    /** Clicks the view under root that shows the text, or the row holding it (an AlertView button, a list row). */
    static void clickText(View root, String label) {
        View view = find(root, label);
        while (view != null && !view.hasOnClickListeners() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        if (view == null) {
            fail("no " + label);
        }
        click(view);
    }

    static View find(View root, String label) {
        if (root instanceof TextView && label.contentEquals(((TextView) root).getText()) && root.isShown()) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = ((ViewGroup) root).getChildCount() - 1; i >= 0; i--) {
                View found = find(((ViewGroup) root).getChildAt(i), label);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Asks a refresh layout for the next page as a user does: scrolls its list to the end, or pulls it up past its footer. */
    static void pullUp(View refreshLayout) {
        tick(300);
        View list = ((ViewGroup) refreshLayout).getChildAt(2);
        if (list.canScrollVertically(1)) {
            list.scrollBy(0, 100000);
            tick(300);
            return;
        }
        long t = SystemClock.uptimeMillis();
        for (float[] e : new float[][]{{MotionEvent.ACTION_DOWN, 300}, {MotionEvent.ACTION_MOVE, 280}, {MotionEvent.ACTION_MOVE, 0},
                {MotionEvent.ACTION_UP, 0}}) {
            refreshLayout.onTouchEvent(MotionEvent.obtain(t, t, (int) e[0], 100, e[1], 0));
        }
        tick(300);
    }

    /** Long-presses a passage and drags it onto the collect area, as the reader and star-point pages expect. */
    static void drag(View scroll, View passage, View dropArea) {
        int[] from = new int[2];
        passage.getLocationInWindow(from);
        int[] to = new int[2];
        dropArea.getLocationInWindow(to);
        float x = from[0] + passage.getWidth() / 2f;
        float y = from[1] + passage.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        scroll.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        sleep(250);
        scroll.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, x, y, 0));
        scroll.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, to[0], to[1], 0));
        tick(20);
        scroll.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, to[0], to[1], 0));
        tick(20);
    }

    static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    @SuppressWarnings("unchecked")
    static <T extends Fragment> T fragment(FragmentActivity activity, Class<T> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return (T) f;
            }
        }
        fail("no " + type.getSimpleName());
        return null;
    }

    static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            throw new RuntimeException(e);
        }
    }
}
