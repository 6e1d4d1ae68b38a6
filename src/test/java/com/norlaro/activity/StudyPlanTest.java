/*
 * Seeds study plans for user 1 in the server's "studyPlans" table and drives StudyPlanActivity,
 * AddStudy and the alarms AddStudy schedules. plan writes start and end times as year-month-day
 * without zero padding, plus the given hour:minute and ":00"; the checks on saved rows expect the
 * same shape. The day list has one row per half hour, and row scrolls to a row so its view holder
 * exists before it is read. editingRules starts AddStudy through AddStudy.go and builds the screen
 * from the intent that call started.
 */
package com.norlaro.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Dialog;
import android.app.NotificationManager;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.haibin.calendarview.CalendarView;
import com.norlaro.AppRule;
import com.norlaro.Screens;
import com.norlaro.R;
import com.norlaro.server.Db;
import com.norlaro.view.MyMonthView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;

import java.time.LocalDate;
import java.util.List;

/** Study plans: the plans of a day, adding one with its level and alarms, the rules of editing. */
@RunWith(RobolectricTestRunner.class)
public class StudyPlanTest {
    @Rule
    public AppRule app = new AppRule();

    /**
     * Returns the stored row; editingRules relies on this object showing later server updates to
     * the same plan.
     */
    private JsonObject plan(LocalDate date, String start, String end, String content) {
        JsonObject plan = new JsonObject();
        plan.addProperty("userId", 1);
        plan.addProperty("planContent", content);
        plan.addProperty("level", 1);
        plan.addProperty("remind", 0);
        // For day 5 of month 3 and start "9:0", the text ends in "-3-5 9:0:00".
        plan.addProperty("startTime", date.getYear() + "-" + date.getMonthValue() + "-" + date.getDayOfMonth() + " " + start + ":00");
        plan.addProperty("endTime", date.getYear() + "-" + date.getMonthValue() + "-" + date.getDayOfMonth() + " " + end + ":00");
        return app.server.db.insert("studyPlans", plan);
    }

    /**
     * A RecyclerView binds only rows near the visible area, so the list scrolls first and then
     * waits for the holder to be bound.
     */
    private static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        AppRule.await(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private AddStudy openAddStudy(Intent intent) {
        return Robolectric.buildActivity(AddStudy.class, intent).setup().get();
    }

    @Test
    public void dayPlansAndANewPlanWithLevelAndAlarms() throws Exception {
        app.loginAs(1);
        LocalDate tomorrow = LocalDate.now().plusDays(1);
        plan(tomorrow, "9:0", "9:30", "晨读");
        plan(tomorrow, "9:30", "10:0", "复盘");
        // Today's plan at 0:00 must show in row 0 when the screen opens.
        plan(LocalDate.now(), "0:0", "0:20", "今日");
        StudyPlanActivity plans = Robolectric.buildActivity(StudyPlanActivity.class).setup().get();
        CalendarView calendar = plans.findViewById(R.id.calendarView);
        assertEquals(MyMonthView.class, calendar.getChildAt(0).getClass());
        RecyclerView list = plans.findViewById(R.id.study_plan);
        AppRule.await(() -> "今日".contentEquals(((TextView) row(list, 0).findViewById(R.id.plan_content)).getText()));
        calendar.scrollToCalendar(tomorrow.getYear(), tomorrow.getMonthValue(), tomorrow.getDayOfMonth());
        // With half-hour rows, 9:00 is row 9 × 2 = 18 and 9:30 is row 19.
        AppRule.await(() -> "晨读".contentEquals(((TextView) row(list, 18).findViewById(R.id.plan_content)).getText()));
        // 24 hours × 2 gives 48 rows, whether or not a row holds a plan.
        assertEquals(48, list.getAdapter().getItemCount());
        assertEquals("复盘", ((TextView) row(list, 19).findViewById(R.id.plan_content)).getText().toString());

        // an empty half hour: a hint first, then a new plan at 10:00
        AppRule.click(row(list, 20));
        // The first click on an empty row only shows a hint; the second click starts AddStudy at
        // that row's hour, 10 for row 20.
        assertEquals("再次点击新建计划", ((TextView) row(list, 20).findViewById(R.id.plan_content)).getText().toString());
        AppRule.click(row(list, 20));
        Intent intent = shadowOf(plans).getNextStartedActivity();
        assertEquals(10, intent.getIntExtra("startHour", -1));
        AddStudy add = openAddStudy(intent);

        // An empty note is refused with a toast and nothing is saved.
        AppRule.click(add.findViewById(R.id.complete));
        assertEquals("请输入笔记内容", Screens.toast());
        ((EditText) add.findViewById(R.id.note)).setText("精读第二章");
        // The level dialog's third choice stores level 3 and shows "高".
        AppRule.click(add.findViewById(R.id.level_c));
        Dialog levels = ShadowDialog.getLatestDialog();
        AppRule.click(levels.findViewById(R.id.level_3));
        assertEquals("高", ((TextView) add.findViewById(R.id.level_text)).getText().toString());
        // Turning the switch on is what makes the saved remind 1 and schedules the alarms.
        AppRule.click(add.findViewById(R.id.switchView));
        AppRule.click(add.findViewById(R.id.complete));
        AppRule.await(add::isFinishing);
        assertEquals("添加成功", Screens.toast());
        JsonObject saved = app.server.db.first("studyPlans", r -> "精读第二章".equals(Db.strOf(r, "planContent")));
        // The saved start keeps the unpadded form, so 10:00 becomes "10:0:00".
        assertEquals(tomorrow.getYear() + "-" + tomorrow.getMonthValue() + "-" + tomorrow.getDayOfMonth() + " 10:0:00", Db.strOf(saved, "startTime"));
        assertEquals(3, Db.intOf(saved, "level"));
        assertEquals(1, Db.intOf(saved, "remind"));

        // one alarm at the start, one 15 minutes before; the alarm shows the note
        ShadowAlarmManager alarms = shadowOf((AlarmManager) RuntimeEnvironment.getApplication().getSystemService(Context.ALARM_SERVICE));
        List<ShadowAlarmManager.ScheduledAlarm> scheduled = alarms.getScheduledAlarms();
        // The order of the two alarms is not assumed, hence the absolute difference of 15 × 60 ×
        // 1000 ms.
        assertEquals(2, scheduled.size());
        assertEquals(15 * 60 * 1000L, Math.abs(scheduled.get(0).getTriggerAtMs() - scheduled.get(1).getTriggerAtMs()));
        // Firing the alarm's PendingIntent must post one notification whose text is the plan's
        // note.
        scheduled.get(0).operation.send();
        NotificationManager notifications = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        AppRule.await(() -> shadowOf(notifications).size() == 1);
        assertEquals("精读第二章", shadowOf(notifications).getAllNotifications().get(0).extras.getString("android.text"));
    }

    @Test
    public void editingRules() {
        app.loginAs(1);
        // Used only as the context that AddStudy.go starts screens from.
        StudyPlanActivity context = Robolectric.buildActivity(StudyPlanActivity.class).setup().get();
        // a later day at an hour earlier than now can be changed; the end picker opens at the end time
        LocalDate later = LocalDate.now().plusMonths(1).withDayOfMonth(1);
        JsonObject future = plan(later, "1:0", "2:30", "早起读书");
        AddStudy.go(context, 2, later.getYear(), later.getMonthValue(), 1, 1, 0, "早起读书", Db.intOf(future, "id"), 1, 0,
                Db.strOf(future, "startTime"), Db.strOf(future, "endTime"));
        AddStudy edit = openAddStudy(shadowOf(context).getNextStartedActivity());
        assertEquals("修改计划", ((TextView) edit.findViewById(R.id.title)).getText().toString());
        AppRule.click(edit.findViewById(R.id.endTime));
        TimePickerDialog picker = (TimePickerDialog) ShadowDialog.getLatestDialog();
        // The end picker opens at the plan's stored end, 2:30.
        assertEquals(2, shadowOf(picker).getHourOfDay());
        assertEquals(30, shadowOf(picker).getMinute());
        ((EditText) edit.findViewById(R.id.note)).setText("早起读两章");
        AppRule.click(edit.findViewById(R.id.complete));
        AppRule.await(edit::isFinishing);
        assertEquals("修改成功", Screens.toast());
        // The edit is written back into the same stored row.
        assertEquals("早起读两章", Db.strOf(future, "planContent"));

        // a passed plan only shows
        LocalDate yesterday = LocalDate.now().minusDays(1);
        JsonObject past = plan(yesterday, "9:0", "10:0", "昨日计划");
        AddStudy.go(context, 18, yesterday.getYear(), yesterday.getMonthValue(), yesterday.getDayOfMonth(), 9, 0, "昨日计划",
                Db.intOf(past, "id"), 1, 0, Db.strOf(past, "startTime"), Db.strOf(past, "endTime"));
        // A passed plan opens in view mode, with the save button hidden.
        AddStudy view = openAddStudy(shadowOf(context).getNextStartedActivity());
        assertEquals("查看计划", ((TextView) view.findViewById(R.id.title)).getText().toString());
        assertEquals(View.GONE, view.findViewById(R.id.complete).getVisibility());

        // a new plan that starts in the past is refused before anything is sent
        AddStudy.go(context, 18, yesterday.getYear(), yesterday.getMonthValue(), yesterday.getDayOfMonth(), 9, 0, "", 0, 0, 0, "", "");
        AddStudy late = openAddStudy(shadowOf(context).getNextStartedActivity());
        ((EditText) late.findViewById(R.id.note)).setText("补记");
        AppRule.click(late.findViewById(R.id.complete));
        assertEquals("开始时间错误，请重新选择", Screens.toast());
        // The table size is unchanged from before the refused save, so no row was sent.
        assertEquals(3, app.server.db.table("studyPlans").size());
    }
}
