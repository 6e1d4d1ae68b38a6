/*
 * Tests ClockInActivity against the replacement server: open builds it and waits until the daily
 * task list shows three rows. Each test logs a user in and writes earlier sign-ins through
 * GrowthHelp.signed before opening the screen. It then checks the streak, the score and the task
 * rows before and after signing, the reminder switch, and where the activity list and mall button
 * lead. Scores are checked on screen and in the user's database row, which the server updates.
 */
package com.norlaro.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.Button;
import android.widget.Switch;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.norlaro.AppRule;
import com.norlaro.Screens;
import com.norlaro.R;
import com.norlaro.server.Db;

import io.reactivex.plugins.RxJavaPlugins;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

/** Daily clock-in: streak calendar, sign-in, task rows, reminder switch, the activity list. */
@RunWith(RobolectricTestRunner.class)
public class ClockInActivityTest {
    @Rule
    public AppRule app = new AppRule();

    @After
    public void reset() {
        // RxJavaPlugins is process-wide: without this reset, the error handler installed by the
        // first test would keep collecting errors in later tests.
        RxJavaPlugins.reset();
    }

    private ClockInActivity open() {
        ClockInActivity activity = Robolectric.buildActivity(ClockInActivity.class).setup().get();
        RecyclerView tasks = activity.findViewById(R.id.day_work_list);
        // Both the adapter and three laid-out children are needed, because taskState reads rows
        // through getChildAt by index.
        AppRule.await(() -> tasks.getAdapter() != null && tasks.getChildCount() == 3);
        return activity;
    }

    /**
     * Joins the row's progress text and button text with a space; an empty button text leaves a
     * trailing space, as in 6/7 followed by a space.
     */
    private static String taskState(ClockInActivity activity, int row) {
        RecyclerView tasks = activity.findViewById(R.id.day_work_list);
        return ((TextView) tasks.getChildAt(row).findViewById(R.id.progress_value)).getText() + " "
                + ((Button) tasks.getChildAt(row).findViewById(R.id.check_finish_btn)).getText();
    }

    @Test
    public void signInExtendsStreakAndScore() {
        JsonObject user = app.loginAs(1);
        // Two earlier days are signed, so the screen shows a streak of 2 before today.
        GrowthHelp.signed(app, 1, 2);
        // the check of today answered without data counts as not signed, and fails nothing
        List<Throwable> failures = new ArrayList<>();
        // Collects errors RxJava cannot deliver, so the test can assert that the empty isSign
        // answer caused none.
        RxJavaPlugins.setErrorHandler(failures::add);
        // isSign answers with no data, and the screen must still offer the sign-in.
        app.server.route("app/home/isSign", c -> null);
        ClockInActivity activity = open();
        TextView days = activity.findViewById(R.id.clock_day_number);
        TextView score = activity.findViewById(R.id.my_score_number);
        assertEquals("2", days.getText().toString());
        assertEquals("200", score.getText().toString());
        RecyclerView calendar = activity.findViewById(R.id.sign_day_number_show);
        // The calendar has seven cells, one per day of the cycle.
        assertEquals(7, calendar.getAdapter().getItemCount());

        Button sign = activity.findViewById(R.id.sing_click_btn);
        AppRule.click(sign);
        AppRule.await(() -> "3".contentEquals(days.getText()));
        assertEquals("签到成功", Screens.toast());
        assertEquals("已签到", sign.getText().toString());
        assertTrue(failures.isEmpty());
        // One sign-in is worth 2 points: 200 becomes 202 both on screen and in the user row.
        assertEquals("202", score.getText().toString());
        assertEquals(202, Db.intOf(user, "score"));
        // A sign row dated today is stored, in the yyyy-mm-dd form that LocalDate.toString gives.
        assertTrue(app.server.db.first("signs", r -> LocalDate.now().toString().equals(Db.strOf(r, "date"))) != null);

        // reminder switch: follows the server, and a toggle is stored there
        Switch remind = activity.findViewById(R.id.switch_sign);
        // The switch starts off, as the server has it; clicking it sets signNotify to 1 on the
        // user.
        assertTrue(!remind.isChecked());
        AppRule.click(remind);
        AppRule.await(() -> Db.intOf(user, "signNotify") == 1);
    }

    @Test
    public void seventhDayCompletesStreakTaskThenCycleRestarts() {
        JsonObject user = app.loginAs(1);
        // Six earlier days: the streak task in row 2 shows 6/7, and today's sign-in is the
        // seventh.
        GrowthHelp.signed(app, 1, 2, 3, 4, 5, 6);
        ClockInActivity activity = open();
        assertEquals("6/7 ", taskState(activity, 2));
        // Score records are counted before signing, so the test can check that exactly two are
        // added.
        int records = app.server.db.where("scoreRecords", r -> Db.intOf(r, "userId") == 1).size();
        AppRule.click(activity.findViewById(R.id.sing_click_btn));
        TextView days = activity.findViewById(R.id.clock_day_number);
        AppRule.await(() -> "7".contentEquals(days.getText()));
        AppRule.await(() -> taskState(activity, 2).equals("7/7 已完成"));
        // a day's points and the seven-day bonus
        assertEquals(200 + 2 + 9, Db.intOf(user, "score"));
        assertEquals(records + 2, app.server.db.where("scoreRecords", r -> Db.intOf(r, "userId") == 1).size());

        // an eighth day in a row starts a new cycle of seven
        app.server.db.remove("signs", r -> true);
        GrowthHelp.signed(app, 1, 2, 3, 4, 5, 6, 7);
        ClockInActivity next = open();
        // Before signing, the streak still reads 7.
        assertEquals("7", ((TextView) next.findViewById(R.id.clock_day_number)).getText().toString());
        // today is not signed on this screen, whatever the earlier one did
        RecyclerView tasks = next.findViewById(R.id.day_work_list);
        // On an unsigned day the task button only shows a hint toast and does not sign.
        AppRule.click(tasks.getChildAt(2).findViewById(R.id.check_finish_btn));
        assertEquals("点击立即签到完成该任务", Screens.toast());
        AppRule.click(next.findViewById(R.id.sing_click_btn));
        TextView nextDays = next.findViewById(R.id.clock_day_number);
        // Signing on the eighth day resets the streak to 1.
        AppRule.await(() -> "1".contentEquals(nextDays.getText()));
    }

    @Test
    public void activityOfTheListOpensItsArticleAndPointsMall() {
        app.loginAs(1);
        ClockInActivity activity = open();
        RecyclerView list = activity.findViewById(R.id.now_time_activity_list);
        AppRule.await(() -> list.getChildCount() == 3);
        AppRule.click(list.getChildAt(0).findViewById(R.id.work_img));
        // The article screen starts asynchronously; peeking waits for it without consuming the
        // intent read on the next line.
        AppRule.await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent article = shadowOf(activity).getNextStartedActivity();
        assertEquals(ContentActivity.class.getName(), article.getComponent().getClassName());
        // The article's title and its body text are passed in the intent_type and intent_data
        // extras.
        assertEquals("读书月打卡挑战", article.getStringExtra("intent_type"));
        assertTrue(article.getStringExtra("intent_data").contains("连续打卡七天"));
        AppRule.click(activity.findViewById(R.id.btn_integraalmall));
        assertEquals(IntegralMallActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
