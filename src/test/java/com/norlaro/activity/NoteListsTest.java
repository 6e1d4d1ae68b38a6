/*
 * Tests three note lists, each started from a link on My notes with the intent that screen
 * produces. The notes-by-time list is newest first and supports featuring and multi-select
 * deletion. The featured list opens its rows in featured mode, and unfeaturing a note takes it off
 * the list. Search keeps its history in shared preferences under "notehistory" as Gson JSON of
 * FindNoteHistoryBean, and the test seeds that history before the screen is built.
 */
package com.norlaro.activity;

import static com.norlaro.Screens.findShown;
import static com.norlaro.Screens.row;
import static com.norlaro.Screens.text;
import static com.norlaro.Screens.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPStaticUtils;
import com.google.gson.Gson;
import com.norlaro.AppRule;
import com.norlaro.R;
import com.norlaro.bean.FindNoteHistoryBean;
import com.norlaro.server.Db;
import com.norlaro.view.XCFlowLayout;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Notes by time, featured notes and note search with its history, each opened from My notes. */
@RunWith(RobolectricTestRunner.class)
public class NoteListsTest {
    @Rule
    public AppRule app = new AppRule();

    /**
     * Logs in as user 1, taps the given link on My notes, and returns the intent that tap started,
     * so the target screen gets the same extras.
     */
    private Intent fromMyNotes(int linkId) {
        app.loginAs(1);
        MyNoteActivity home = Robolectric.buildActivity(MyNoteActivity.class).setup().get();
        AppRule.click(home.findViewById(linkId));
        return shadowOf(home).getNextStartedActivity();
    }

    @Test
    public void notesByTimeListNewestFirstTogglesFeaturedAndDeletes() {
        NewTimeNoteActivity screen = Robolectric.buildActivity(NewTimeNoteActivity.class, fromMyNotes(R.id.lin_timenote)).setup().get();
        RecyclerView list = screen.findViewById(R.id.recyclerview__selected);
        // User 1 has four notes: row 0 is the newest (note 4) and row 3 is the oldest (note 1).
        AppRule.await(() -> list.getAdapter().getItemCount() == 4);
        assertEquals("2026-12-04 08:00:00", text(row(list, 0), R.id.tv_addtime));
        assertEquals("把原则写下来。", text(row(list, 3), R.id.tv_conent2));

        // Tapping the featured toggle on row 0 sets isChoose on note 4.
        AppRule.click(row(list, 0).findViewById(R.id.ll_jinxuan));
        AppRule.await(() -> "已加入精选".equals(toast()));
        assertEquals(1, Db.intOf(app.server.db.byId("notes", 4), "isChoose"));

        // Rows are newest first, so the long press on row 1 and the tap on row 2 mark notes 3 and
        // 2; confirming takes the list from 4 to 2.
        row(list, 1).performLongClick();
        AppRule.click(row(list, 2));
        AppRule.click(screen.findViewById(R.id.tv_delete_btn));
        AppRule.click(findShown(screen.getWindow().getDecorView(), "确定"));
        AppRule.await(() -> list.getAdapter().getItemCount() == 2);
        assertNull(app.server.db.byId("notes", 3));
        assertNull(app.server.db.byId("notes", 2));
    }

    @Test
    public void featuredNotesUnfeatureAndOpenInFeaturedMode() {
        SelectedNoteActivity screen = Robolectric.buildActivity(SelectedNoteActivity.class, fromMyNotes(R.id.lin_seletednote)).setup().get();
        RecyclerView list = screen.findViewById(R.id.recyclerview__selected);
        AppRule.await(() -> list.getAdapter().getItemCount() == 2);
        // Row 0 of the featured list is note 3, which the unfeature step below takes out.
        assertEquals("痛苦加反思等于进步。", text(row(list, 0), R.id.tv_conent2));

        AppRule.click(row(list, 1));
        Intent detail = shadowOf(screen).getNextStartedActivity();
        // intent_type 2 is the mode that makes the detail title read 精选笔记.
        assertEquals(2, detail.getIntExtra("intent_type", 0));

        AppRule.click(row(list, 0).findViewById(R.id.ll_jinxuan));
        // Unfeaturing removes the row from this list and sets isChoose on note 3 back to 0.
        AppRule.await(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("已取消精选", toast());
        assertEquals(0, Db.intOf(app.server.db.byId("notes", 3), "isChoose"));
    }

    @Test
    public void searchFindsNotesAndKeepsTenLatestSearches() {
        // Eleven entries are stored before the screen loads, and only ten chips are expected.
        FindNoteHistoryBean history = new FindNoteHistoryBean();
        for (int i = 1; i <= 11; i++) {
            history.AddHistory("旧" + i);
        }
        SPStaticUtils.put("notehistory", new Gson().toJson(history));
        FIndForNoteActivity screen = Robolectric.buildActivity(FIndForNoteActivity.class, fromMyNotes(R.id.tv_findnote)).setup().get();
        XCFlowLayout tags = screen.findViewById(R.id.xcflowlayout);
        assertEquals(10, tags.getChildCount());

        // An empty query is refused with a toast.
        AppRule.click(screen.findViewById(R.id.home_lin_title_btn));
        assertEquals("请输入要查询的笔记", toast());

        EditText input = screen.findViewById(R.id.edi_findinput);
        input.setText("原则");
        AppRule.click(screen.findViewById(R.id.home_lin_title_btn));
        RecyclerView results = screen.findViewById(R.id.recyclerview_findnote);
        // Two of user 1's notes match 原则, and the results area becomes visible.
        AppRule.await(() -> results.getAdapter().getItemCount() == 2);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.refreshLayout).getVisibility());

        // Clearing the input brings the history back, with the new term as the first chip and
        // saved to the preference.
        input.setText("");
        assertEquals(View.VISIBLE, screen.findViewById(R.id.lin_history).getVisibility());
        assertEquals("原则", text(tags.getChildAt(0), R.id.tv_data));
        assertTrue(SPStaticUtils.getString("notehistory").contains("原则"));
    }
}
