/*
 * Tests the play history lists against AppRule's in-memory server. heard seeds histories rows for
 * a user, cloning book 1 for any book id not yet in the books table, and left counts a user's
 * remaining rows. The first test pages the history screen, opens the newest book and clears all;
 * the second drives the history sheet on the player page, deleting one row, opening another book,
 * clearing all and then showing a reply that has no list. Each test also checks that rows of
 * another user or book are left alone.
 */
package com.norlaro.book;

import static com.norlaro.book.BookSteps.await;
import static com.norlaro.book.BookSteps.click;
import static com.norlaro.book.BookSteps.clickText;
import static com.norlaro.book.BookSteps.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.norlaro.AppRule;
import com.norlaro.R;
import com.norlaro.Screens;
import com.norlaro.activity.BookDetailActiviyNew;
import com.norlaro.activity.HistoryPLayActivity;
import com.norlaro.server.Db;
import com.norlaro.service.VideoControl;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Play history: the history screen (pages, open a book, clear all) and the player page's history sheet (delete one, clear all, open). */
@RunWith(RobolectricTestRunner.class)
public class PlayHistoryTest {
    @Rule
    public AppRule app = new AppRule();

    @After
    public void close() {
        BookSteps.closeAll();
    }

    /** Books 1..count in the user's history, the highest id heard last. */
    private void heard(int userId, int count) {
        // Each row's order and playSecond equal its book id, so heard(1, 3) writes orders 1, 2 and
        // 3, and book 3 counts as heard last; a cloned book gets the new id and the name 书
        // followed by the id.
        for (int id = 1; id <= count; id++) {
            if (app.server.db.byId("books", id) == null) {
                JsonObject book = app.server.db.byId("books", 1).deepCopy();
                book.addProperty("id", id);
                book.addProperty("bookName", "书" + id);
                app.server.db.table("books").add(book);
            }
            JsonObject row = new JsonObject();
            row.addProperty("userId", userId);
            row.addProperty("bookId", id);
            row.addProperty("playMinute", 1);
            row.addProperty("playSecond", id);
            row.addProperty("totalTime", 60);
            row.addProperty("order", id);
            app.server.db.insert("histories", row);
        }
    }

    private int left(int userId) {
        return app.server.db.where("histories", r -> Db.intOf(r, "userId") == userId).size();
    }

    /**
     * The list is measured and laid out at 1000x4000 so its rows exist as children before
     * getChildAt is used; it is laid out again after each change.
     */
    private static void layout(RecyclerView list) {
        list.measure(0, 0);
        list.layout(0, 0, 1000, 4000);
    }

    @Test
    public void historyScreenPagesOpensABookAndClearsAll() {
        app.loginAs(1);
        // User 2's single row must survive user 1 clearing all; user 1's twelve rows come 10 on
        // the first load and the other 2 after a pull-up, and a further pull-up must toast 无更多数据.
        heard(1, 12);
        heard(2, 1);
        HistoryPLayActivity screen = BookSteps.open(HistoryPLayActivity::startactivity);
        RecyclerView list = screen.findViewById(R.id.recyclerview);
        await(() -> list.getAdapter().getItemCount() == 10);
        BookSteps.pullUp(screen.findViewById(R.id.refreshLayout));
        await(() -> list.getAdapter().getItemCount() == 12);
        BookSteps.pullUp(screen.findViewById(R.id.refreshLayout));
        assertEquals("无更多数据", Screens.toast());

        layout(list);
        // The first row must show book 12, the highest order, and clicking it must start an
        // activity with id 12.
        assertEquals(Db.strOf(app.server.db.byId("books", 12), "bookName"), text(list.getChildAt(0).findViewById(R.id.tv_book_name)));
        click(list.getChildAt(0));
        await(() -> shadowOf(screen).peekNextStartedActivity() != null);
        assertEquals(12, shadowOf(screen).getNextStartedActivity().getIntExtra("id", 0));

        click(screen.findViewById(R.id.tv_right));
        // clickText climbs from the 确定 label to the nearest ancestor with a click listener, which
        // confirms the clear.
        clickText(screen.getWindow().getDecorView(), "确定");
        await(() -> "清除成功".equals(Screens.toast()));
        assertEquals(0, left(1));
        assertEquals(1, left(2));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.lin_nulldatta).getVisibility());
    }

    @Test
    public void playerHistorySheetDeletesOneOpensOneAndClearsAll() {
        app.loginAs(1);
        heard(1, 3);
        // The player is bound before the detail screen opens so play works; the sheet is reached
        // from the player page, which the control bar opens.
        BookSteps.bindPlayer(app.server.db);
        BookDetailActiviyNew detail = BookSteps.open(host -> BookDetailActiviyNew.startactivity(host, 1, 0));
        await(() -> VideoControl.getInstance().musicControl.getDuration() == 60000);
        click(detail.findViewById(R.id.iv_play_top));
        BookSteps.tick(600);
        click(detail.findViewById(R.id.layout_play_ctrl));
        BookSteps.tick(500);
        click(detail.findViewById(R.id.history_img));
        Dialog sheet = ShadowDialog.getLatestDialog();
        RecyclerView list = sheet.findViewById(R.id.rv_main);
        await(() -> list.getAdapter().getItemCount() == 3);
        assertEquals("(3)", text(sheet.findViewById(R.id.total_nums)));

        layout(list);
        // With rows ordered book 3, 2, 1, the second row is book 2; after the confirm its history
        // row must be gone while the sheet stays open with two rows.
        click(list.getChildAt(1).findViewById(R.id.delete_book));
        clickText(detail.getWindow().getDecorView(), "确定");
        await(() -> list.getAdapter().getItemCount() == 2);
        assertEquals(2, left(1));
        assertEquals(0, app.server.db.where("histories", r -> Db.intOf(r, "bookId") == 2).size());
        assertTrue(sheet.isShowing());

        layout(list);
        // After the delete the second row is book 1; clicking it finishes the detail screen and
        // starts one with id 1.
        click(list.getChildAt(1));
        assertTrue(detail.isFinishing());
        Activity opened = BookSteps.started(detail);
        assertEquals(1, opened.getIntent().getIntExtra("id", 0));

        click(sheet.findViewById(R.id.is_playing));
        clickText(detail.getWindow().getDecorView(), "确定");
        // is_playing plus a confirm must clear user 1's rows and show the empty view.
        await(() -> sheet.findViewById(R.id.lin_nulldatta).getVisibility() == View.VISIBLE);
        assertEquals(0, left(1));

        // a reply without a list opens the sheet empty
        app.server.route("app/book/getUserHistoryBookList", c -> new JsonObject());
        click(detail.findViewById(R.id.history_img));
        Dialog empty = ShadowDialog.getLatestDialog();
        await(() -> "(0)".equals(text(empty.findViewById(R.id.total_nums))));
        assertEquals(View.VISIBLE, empty.findViewById(R.id.lin_nulldatta).getVisibility());
    }
}
