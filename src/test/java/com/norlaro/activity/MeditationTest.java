/*
 * Covers the meditation screens under Robolectric with a paused main looper, so the tests move
 * time forward with idleFor. The first test goes from a value's page on MeditationActivity to
 * ThinkingValuesActivity and then to StartThinkingActivity. The others run a three-minute session:
 * a 3-second countdown, then 180 seconds of session. Pauses do not use up session time. On
 * finishing, a record goes to the server's meditationRecords, and MeditationActivity shows the
 * total.
 */
package com.norlaro.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norlaro.AppRule;
import com.norlaro.Screens;
import com.norlaro.R;
import com.norlaro.server.Db;
import com.youth.banner.Banner;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/** Meditation: the values page, a timed session recorded on the server, the meditation page's total. */
@RunWith(RobolectricTestRunner.class)
public class MeditationTest {
    @Rule
    public AppRule app = new AppRule();

    @Test
    public void valuesPageFollowsTheChosenValue() {
        app.loginAs(1);
        // a value's page on the meditation screen opens the values page at that value
        MeditationActivity meditation = Robolectric.buildActivity(MeditationActivity.class).setup().get();
        // the first dot of the brain drawing has its area's colour
        View dot = meditation.<ViewGroup>findViewById(R.id.brain_point_c).getChildAt(0);
        // Reads the dot's colour from its GradientDrawable background and compares it with
        // rgb(223, 154, 63).
        assertEquals(Color.rgb(223, 154, 63), ((GradientDrawable) dot.getBackground()).getColor().getDefaultColor());
        // The banner's first child holds the pages, which load asynchronously, so the test waits
        // for more than one.
        ViewGroup pages = (ViewGroup) ((ViewGroup) meditation.findViewById(R.id.banner)).getChildAt(0);
        AppRule.await(() -> pages.getChildCount() > 1);
        // Pages are found by title, and every page whose title matches gets its play button
        // clicked.
        for (int i = 0; i < pages.getChildCount(); i++) {
            if ("记忆力".contentEquals(((TextView) pages.getChildAt(i).findViewById(R.id.title)).getText())) {
                AppRule.click(pages.getChildAt(i).findViewById(R.id.play));
            }
        }
        // The intent started by the play click is fed into a new ThinkingValuesActivity, which
        // opens at the chosen value.
        Intent open = shadowOf(meditation).getNextStartedActivity();
        ThinkingValuesActivity values = Robolectric.buildActivity(ThinkingValuesActivity.class, open).setup().get();
        Banner<?, ?> banner = values.findViewById(R.id.banner1);
        // The banner holds four introductions, and the chosen value puts it on item 2.
        AppRule.await(() -> banner.getAdapter() != null && banner.getRealCount() == 4);
        assertEquals(2, banner.getCurrentItem());
        // "专注力" is the fifth value and the third introduction: banner item 3
        RecyclerView grid = values.findViewById(R.id.thinking_value_list);
        // A grid click moves the banner straight away, so the item is asserted without waiting.
        AppRule.click(grid.getChildAt(4));
        assertEquals(3, banner.getCurrentItem());

        AppRule.click(values.findViewById(R.id.start_thinking));
        assertEquals(StartThinkingActivity.class.getName(), shadowOf(values).getNextStartedActivity().getComponent().getClassName());
        // Starting the session also finishes the values page.
        assertTrue(values.isFinishing());
    }

    private static StartThinkingActivity startThreeMinutes() {
        // Helper: the first start click comes before any time is chosen, then circle child 4 picks
        // three minutes, the second click starts, and idling 3 seconds runs the countdown to 0.
        StartThinkingActivity session = Robolectric.buildActivity(StartThinkingActivity.class).setup().get();
        AppRule.click(session.findViewById(R.id.start_btn));
        AppRule.click(((ViewGroup) session.findViewById(R.id.circle)).getChildAt(4));
        AppRule.click(session.findViewById(R.id.start_btn));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        return session;
    }

    @Test
    public void pausesDoNotCountAsMeditation() throws Exception {
        app.loginAs(1);
        StartThinkingActivity session = startThreeMinutes();
        AppRule.click(session.findViewById(R.id.start_btn_play));
        // Two seconds of real time pass while the pause dialog is up; the later comment counts
        // them.
        Thread.sleep(2000);
        // right_btn on the pause dialog resumes the session.
        AppRule.click(ShadowDialog.getLatestDialog().findViewById(R.id.right_btn));
        AppRule.click(session.findViewById(R.id.start_btn_play));
        // A second pause brings up a new dialog, whose right button resumes.
        Dialog paused = ShadowDialog.getLatestDialog();
        assertEquals("继续冥想", ((TextView) paused.findViewById(R.id.right_btn)).getText().toString());
        AppRule.click(paused.findViewById(R.id.right_btn));
        // the two seconds of the first pause are not taken off the three minutes
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(179));
        // After the 3-second countdown, 179 seconds of session is still under the 180 of three
        // minutes, so the pause dialog is still the latest one.
        assertEquals(paused, ShadowDialog.getLatestDialog());
        // Two more seconds take the session past 180, and the completion dialog appears.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals("恭喜你完成3min冥想！", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.complete_title_alert)).getText().toString());
    }

    @Test
    public void sessionOfThreeMinutesIsRecorded() {
        app.loginAs(1);
        StartThinkingActivity session = Robolectric.buildActivity(StartThinkingActivity.class).setup().get();
        AppRule.click(session.findViewById(R.id.start_btn));
        AppRule.click(session.findViewById(R.id.start_btn));
        // With no time chosen, start only shows the toast.
        assertEquals("请选择冥想时间", Screens.toast());

        ViewGroup circle = session.findViewById(R.id.circle);
        AppRule.click(circle.getChildAt(4));
        AppRule.click(session.findViewById(R.id.start_btn));
        TextView countdown = session.findViewById(R.id.timer_reset_num);
        // Right after start the countdown reads "3", and 3 idled seconds bring it to "0".
        assertEquals("3", countdown.getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals("0", countdown.getText().toString());
        // Back is refused while a session runs; the screen only shows the toast.
        session.onBackPressed();
        assertEquals("正在冥想过程中，请先结束冥想再退出哦", Screens.toast());

        // Three minutes of looper time complete the session started when the countdown ended.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(3));
        Dialog done = ShadowDialog.getLatestDialog();
        assertEquals("恭喜你完成3min冥想！", ((TextView) done.findViewById(R.id.complete_title_alert)).getText().toString());
        // The left button saves the session; the record reaches the server asynchronously, so it
        // is awaited.
        AppRule.click(done.findViewById(R.id.left_btn));
        AppRule.await(() -> !app.server.db.where("meditationRecords", r -> Db.intOf(r, "userId") == 1).isEmpty());
        // The record stores 3 minutes for a three-minute session.
        assertEquals(3, Db.intOf(app.server.db.table("meditationRecords").get(0), "minutes"));
        Intent next = shadowOf(session).getNextStartedActivity();
        assertEquals(MeditationActivity.class.getName(), next.getComponent().getClassName());

        MeditationActivity meditation = Robolectric.buildActivity(MeditationActivity.class, next).setup().get();
        TextView total = meditation.findViewById(R.id.show_thinking_time_num);
        // The total on MeditationActivity is read from the server, so the "3分钟" text is awaited.
        AppRule.await(() -> "我的冥想时间：3分钟".contentEquals(total.getText()));
    }
}
