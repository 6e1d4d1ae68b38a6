/*
 * Seeds rows for user 1 into the rule server's tables and checks how the study data screens sum
 * them per classification. row writes 600 seconds for one book on one date. Which classification a
 * bookId belongs to comes from the server's data. The first test reads MyStudyData's bar chart and
 * the list it passes to ReadActivity. The second follows a MyDataActivity row into
 * MyClassifyDataActivity, which is built from the intent that row started.
 */
package com.norlaro.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.BarChart;
import com.google.gson.JsonObject;
import com.norlaro.AppRule;
import com.norlaro.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.LocalDate;
import java.util.ArrayList;

/** Study data: reading time, collections and notes per classification, the days; my data and one classification over time. */
@RunWith(RobolectricTestRunner.class)
public class StudyDataTest {
    @Rule
    public AppRule app = new AppRule();

    /**
     * Every seeded row is 600 seconds, that is 10 minutes, for user 1.
     */
    private void row(String table, int bookId, String date) {
        JsonObject row = new JsonObject();
        row.addProperty("userId", 1);
        row.addProperty("bookId", bookId);
        row.addProperty("seconds", 600);
        row.addProperty("date", date);
        app.server.db.table(table).add(row);
    }

    @Test
    public void myStudyDataPerClassification() {
        app.loginAs(1);
        // Rows are seeded before the screen is built because it loads its data on creation.
        row("notes", 2, "");
        row("notes", 4, "");
        row("notes", 1, "");
        row("bookCollects", 3, "");
        MyStudyData data = Robolectric.buildActivity(MyStudyData.class).setup().get();
        TextView days = data.findViewById(R.id.time);
        // The day count arrives asynchronously, so the test waits for the text to become "2".
        AppRule.await(() -> "2".contentEquals(days.getText()));
        BarChart chart = data.findViewById(R.id.chart1);
        assertEquals(View.VISIBLE, chart.getVisibility());
        // bars 0 and 1 are the two classifications; past the last one there is no label
        assertEquals("心理", chart.getXAxis().getValueFormatter().getFormattedValue(0));
        assertEquals("职场", chart.getXAxis().getValueFormatter().getFormattedValue(1));
        // Index 2 lies past the two classifications, so the formatter gives an empty label.
        assertEquals("", chart.getXAxis().getValueFormatter().getFormattedValue(2));
        assertEquals(View.GONE, data.findViewById(R.id.book_no_data).getVisibility());

        AppRule.click(data.findViewById(R.id.read_detail));
        Intent detail = shadowOf(data).getNextStartedActivity();
        // The detail screen gets its rows as a serializable ArrayList under "datas".
        ArrayList<?> rows = (ArrayList<?>) detail.getSerializableExtra("datas");
        // A count of an hour or more is shown as hours and minutes (120 minutes gives "2小时0分钟");
        // below an hour only the minutes are shown.
        assertEquals("2小时0分钟", ((ReadActivity.MyData) rows.get(0)).getCount());
        assertEquals("40分钟", ((ReadActivity.MyData) rows.get(1)).getCount());
    }

    @Test
    public void myDataListsClassificationsAndOneOverTime() {
        app.loginAs(1);
        MyDataActivity mine = Robolectric.buildActivity(MyDataActivity.class).setup().get();
        RecyclerView list = mine.findViewById(R.id.recyclerview_my_data);
        AppRule.await(() -> list.getChildCount() == 2);
        // Hours and minutes go to separate views; these match the totals checked in the other
        // test.
        assertEquals("2", ((TextView) list.getChildAt(0).findViewById(R.id.tv_hour)).getText().toString());
        assertEquals("40", ((TextView) list.getChildAt(1).findViewById(R.id.tv_min)).getText().toString());
        AppRule.click(list.getChildAt(0));
        Intent intent = shadowOf(mine).getNextStartedActivity();
        // The clicked row passes its classification name to the next screen.
        assertEquals("心理", intent.getStringExtra("name"));

        LocalDate today = LocalDate.now();
        // Seeded after the list but before the classification screen is built, so only the new
        // screen's load can include it.
        row("playTimes", 2, today.toString());
        MyClassifyDataActivity classify = Robolectric.buildActivity(MyClassifyDataActivity.class, intent).setup().get();
        TextView span = classify.findViewById(R.id.tv_time);
        // The default span is the seven days ending today, from today minus 6 through today.
        AppRule.await(() -> ("当前查询：" + today.minusDays(6) + "日-" + today + "日").contentEquals(span.getText()));
        BarChart chart = classify.findViewById(R.id.mBarChart);
        // The ISO date is "yyyy-MM-dd", and substring(5) keeps "MM-dd", which is the label of the
        // last bar, index 6.
        assertEquals(today.toString().substring(5), chart.getXAxis().getValueFormatter().getFormattedValue(6));
        // The year view switches to twelve monthly bars, the first labelled "01月".
        AppRule.click(classify.findViewById(R.id.tv_year));
        AppRule.await(() -> span.getText().toString().endsWith(today.getYear() + "-12月"));
        assertEquals("01月", chart.getXAxis().getValueFormatter().getFormattedValue(0));
    }
}
