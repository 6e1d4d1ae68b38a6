/*
 * Opens book 3's detail screen with intent type 1 and checks the passage list
 * BookDetailSpotFragment builds into lin_mulu2 from the bookTexts table. book3 logs in, binds the
 * player and waits until the detail pager holds three pages. Tests change the seeded data before
 * opening: one empties the first chapter, another gives user 2 a note class. User 1 is used for
 * the non-VIP case, where the spot and reader fragments show only an opening and a see-all row.
 */
package com.norlaro.book;

import static com.norlaro.book.BookSteps.await;
import static com.norlaro.book.BookSteps.click;
import static com.norlaro.book.BookSteps.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.norlaro.AppRule;
import com.norlaro.R;
import com.norlaro.Screens;
import com.norlaro.activity.BookDetailActiviyNew;
import com.norlaro.fragment.BookDetailReaderFragment;
import com.norlaro.fragment.BookDetailSpotFragment;
import com.norlaro.server.Db;

import java.util.List;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The star points of a book: its passages by chapter, the chapter menu, notes from a passage, and what a non-VIP user sees of a VIP book. */
@RunWith(RobolectricTestRunner.class)
public class StarSpotTest {
    @Rule
    public AppRule app = new AppRule();

    @After
    public void close() {
        BookSteps.closeAll();
    }

    private BookDetailActiviyNew book3(int userId) {
        app.loginAs(userId);
        // bindPlayer also clears the player's beans and sets both fragments' static shoucang
        // flags, so each test opens the screen from the same player state.
        BookSteps.bindPlayer(app.server.db);
        BookDetailActiviyNew detail = BookSteps.open(host -> BookDetailActiviyNew.startactivity(host, 3, 1));
        ViewPager pager = detail.findViewById(R.id.vp_detail);
        await(() -> pager.getAdapter().getCount() == 3);
        return detail;
    }

    @Test
    public void anEmptyChapterLeavesTheLaterChaptersShown() {
        // Chapter 0 of book 3 is replaced by a chapter named 序 with an empty passage array; the
        // list must then hold only the later chapter's four rows, headed by 第2章.
        JsonObject texts = app.server.db.first("bookTexts", r -> Db.intOf(r, "bookId") == 3);
        JsonObject empty = new JsonObject();
        empty.addProperty("catalog", "序");
        empty.add("contentDTOS", new JsonArray());
        texts.getAsJsonArray("catalogBookContentDTOS").set(0, empty);
        BookDetailActiviyNew detail = book3(2);
        click(detail.findViewById(R.id.rb_spot));
        ViewGroup passages = BookSteps.fragment(detail, BookDetailSpotFragment.class).getView().findViewById(R.id.lin_mulu2);
        assertEquals(4, passages.getChildCount());
        assertEquals("第2章", text(passages.getChildAt(0).findViewById(R.id.tv_catalog)));
    }

    @Test
    public void passagesByChapterMenuAndANoteFromAPassage() {
        JsonObject reading = new JsonObject();
        reading.addProperty("userId", 2);
        reading.addProperty("parentId", 0);
        reading.addProperty("noteClassifyName", "读书");
        reading.addProperty("noteClassifyIcon", "noteClass2");
        app.server.db.insert("noteClassifies", reading);
        BookDetailActiviyNew detail = book3(2);
        click(detail.findViewById(R.id.rb_spot));
        View spot = BookSteps.fragment(detail, BookDetailSpotFragment.class).getView();
        ViewGroup passages = spot.findViewById(R.id.lin_mulu2);
        // Eight rows, four per chapter: rows 0 and 4 show their chapter title, and later rows of a
        // chapter hide it with GONE.
        assertEquals(8, passages.getChildCount());
        assertEquals("第1章", text(passages.getChildAt(0).findViewById(R.id.tv_catalog)));
        assertEquals("第2章", text(passages.getChildAt(4).findViewById(R.id.tv_catalog)));
        assertEquals(View.GONE, passages.getChildAt(1).findViewById(R.id.tv_catalog).getVisibility());

        // The chapter menu is the latest popup; its list is laid out so the second chapter row
        // exists, and choosing it must scroll scollview2 until scrollY equals the top of row 4,
        // the first passage of chapter 2.
        click(spot.findViewById(R.id.tv_menu));
        PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        RecyclerView chapters = menu.getContentView().findViewById(R.id.recyclerview_menu);
        chapters.measure(0, 0);
        chapters.layout(0, 0, 1000, 1000);
        assertEquals(2, chapters.getAdapter().getItemCount());
        click(chapters.getChildAt(1));
        BookSteps.tick(50);
        int chapter2 = passages.getChildAt(4).getTop();
        assertEquals(true, chapter2 > 0);
        assertEquals(chapter2, spot.findViewById(R.id.scollview2).getScrollY());

        // Dragging row 5 onto re_layoue must open the note-class dialog; the first class is the
        // one inserted for user 2, and choosing it must save a note for book 3 holding that
        // passage's text.
        BookSteps.drag(spot.findViewById(R.id.scollview2), passages.getChildAt(5), spot.findViewById(R.id.re_layoue));
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        RecyclerView classes = ShadowDialog.getLatestDialog().findViewById(R.id.recyclerview__noteclass);
        classes.measure(0, 0);
        classes.layout(0, 0, 1000, 1000);
        click(classes.getChildAt(0));
        await(() -> "添加成功".equals(Screens.toast()));
        List<JsonObject> notes = app.server.db.table("notes");
        JsonObject note = notes.get(notes.size() - 1);
        assertEquals("深度工作 星点6。", Db.strOf(note, "noteContent"));
        assertEquals(3, Db.intOf(note, "bookId"));

        // two passages shared as a card, through the system chooser
        click(spot.findViewById(R.id.bt_choice));
        // bt_choice turns on the pick boxes; with rows 0 and 1 picked, share must fill the detail
        // screen's book_name and content views, and content must include the second passage's text
        // before the chooser starts.
        click(passages.getChildAt(0).findViewById(R.id.choice_image));
        click(passages.getChildAt(1).findViewById(R.id.choice_image));
        click(spot.findViewById(R.id.share));
        BookSteps.tick(200);
        assertEquals("深度工作", text(detail.findViewById(R.id.book_name)));
        assertEquals(true, text(detail.findViewById(R.id.content)).contains("深度工作 星点2。"));
        Intent chooser = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals(Intent.ACTION_SEND, ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getAction());
    }

    @Test
    public void aNonVipUserSeesTheOpeningOfAVipBook() {
        BookDetailActiviyNew detail = book3(1);
        click(detail.findViewById(R.id.rb_spot));
        View spot = BookSteps.fragment(detail, BookDetailSpotFragment.class).getView();
        ViewGroup passages = spot.findViewById(R.id.lin_mulu2);
        // User 1 gets five rows, the fifth carrying tv_vip_see_all, and no chapter menu.
        assertEquals(5, passages.getChildCount());
        assertNotNull(passages.getChildAt(4).findViewById(R.id.tv_vip_see_all));
        assertEquals(View.GONE, spot.findViewById(R.id.tv_menu).getVisibility());

        // The reader fragment likewise shows two rows, the second a see-all row, and a later
        // passage's text must not appear anywhere under it.
        ViewGroup text = BookSteps.fragment(detail, BookDetailReaderFragment.class).getView().findViewById(R.id.lin_mulu);
        assertEquals(2, text.getChildCount());
        assertNotNull(text.getChildAt(1).findViewById(R.id.tv_vip_see_all));
        assertNull(BookSteps.find(text, "深度工作 第一部分：深度工作是有价值的。"));
    }
}
