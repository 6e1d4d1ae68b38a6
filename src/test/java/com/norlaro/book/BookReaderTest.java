/*
 * Tests the reader page of the book detail screen against AppRule's server and the shared player.
 * reader switches the pager to the reader fragment through rb_player, and passage returns one
 * entry of its lin_mulu list. The tests check the passage highlighted during playback, dragging
 * passages onto the collect area to make notes, the image viewer and the style reset. classes and
 * offered read the note category dialog that the drag opens.
 */
package com.norlaro.book;

import static com.norlaro.book.BookSteps.await;
import static com.norlaro.book.BookSteps.click;
import static com.norlaro.book.BookSteps.clickText;
import static com.norlaro.book.BookSteps.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonObject;
import com.norlaro.AppRule;
import com.norlaro.R;
import com.norlaro.Screens;
import com.norlaro.activity.BookDetailActiviyNew;
import com.norlaro.activity.MainActivity;
import com.norlaro.fragment.BookDetailReaderFragment;
import com.norlaro.help.StyleHelper;
import com.norlaro.interfice.UpdateFlage;
import com.norlaro.imagewatch.ImagePagerActivity;
import com.norlaro.server.Db;
import com.norlaro.service.VideoControl;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Reading a book: its text, the passage that follows playback, notes and collected passages, the image viewer. */
@RunWith(RobolectricTestRunner.class)
public class BookReaderTest {
    /**
     * A fresh app and server for each test.
     */
    @Rule
    public AppRule app = new AppRule();

    @After
    public void close() {
        BookSteps.closeAll();
    }

    /**
     * Waits for the three pages, then switches to page 1 by clicking rb_player and returns that
     * page's fragment view.
     */
    private View reader(BookDetailActiviyNew detail) {
        ViewPager pager = detail.findViewById(R.id.vp_detail);
        await(() -> pager.getAdapter().getCount() == 3);
        click(detail.findViewById(R.id.rb_player));
        assertEquals(1, pager.getCurrentItem());
        return BookSteps.fragment(detail, BookDetailReaderFragment.class).getView();
    }

    /**
     * The index-th passage in the reader's list, in server order.
     */
    private static View passage(View reader, int index) {
        return ((ViewGroup) reader.findViewById(R.id.lin_mulu)).getChildAt(index);
    }

    /** The note categories the shown category dialog offers, laid out for clicking. */
    private static RecyclerView classes() {
        // Returns null when no dialog is showing. Otherwise the list is measured and laid out so
        // its rows exist as children that tests can click.
        Dialog dialog = ShadowDialog.getLatestDialog();
        RecyclerView list = dialog == null || !dialog.isShowing() ? null : dialog.findViewById(R.id.recyclerview__noteclass);
        if (list != null && list.getAdapter() != null) {
            list.measure(0, 0);
            list.layout(0, 0, 1000, 1000);
        }
        return list;
    }

    /**
     * Returns -1 while no category list is showing, so await(() -> offered() == n) keeps polling
     * until the dialog is up with n entries.
     */
    private static int offered() {
        RecyclerView list = classes();
        return list == null || list.getAdapter() == null ? -1 : list.getAdapter().getItemCount();
    }

    @Test
    public void readerHighlightsThePassageBeingPlayedAfterComingBackFromTheMiniPlayer() {
        app.loginAs(1);
        BookSteps.bindPlayer(app.server.db);
        // a book id above the Integer cache: the reopened screen holds another Integer than the player's book
        JsonObject book = app.server.db.byId("books", 2).deepCopy();
        book.addProperty("id", 200);
        app.server.db.table("books").add(book);
        JsonObject texts = app.server.db.first("bookTexts", r -> Db.intOf(r, "bookId") == 2).deepCopy();
        texts.addProperty("bookId", 200);
        app.server.db.table("bookTexts").add(texts);

        BookDetailActiviyNew first = BookSteps.open(host -> BookDetailActiviyNew.startactivity(host, 200, 0));
        // Waits until the player has loaded the 60000 ms track before play is clicked.
        await(() -> VideoControl.getInstance().musicControl.getDuration() == 60000);
        click(first.findViewById(R.id.iv_play_top));
        MainActivity main = BookSteps.build(MainActivity.class, null);
        // The mini player in MainActivity reopens the detail screen, and it is expected to come
        // back on the reader page.
        click(main.findViewById(R.id.layout_play_ctrl));
        BookDetailActiviyNew again = (BookDetailActiviyNew) BookSteps.started(main);
        ViewPager pager = again.findViewById(R.id.vp_detail);
        await(() -> pager.getAdapter().getCount() == 3 && pager.getCurrentItem() == 1);
        View reader = BookSteps.fragment(again, BookDetailReaderFragment.class).getView();
        assertEquals("认知觉醒 导读：大脑的三重结构。", text(passage(reader, 0).findViewById(R.id.title)));

        // Advancing the clock 1100 ms lets the reader update. An elevation of 8 marks the
        // highlighted passage.
        BookSteps.tick(1100);
        assertEquals(8f, passage(reader, 0).findViewById(R.id.book_c).getElevation(), 0);

        View seekBar = again.findViewById(R.id.seekbar);
        long t = android.os.SystemClock.uptimeMillis();
        // Touching at 40/60 of the seek bar's width aims at 40 s of the 60 s track. The check
        // accepts any position from 35000 ms.
        float x = seekBar.getWidth() * 40f / 60;
        seekBar.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, x, 5, 0));
        seekBar.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_UP, x, 5, 0));
        assertTrue(VideoControl.getInstance().musicControl.getCurrenPostion() >= 35000);
        BookSteps.tick(1100);
        // After the seek the highlight moves to the second passage, and the first drops back to
        // elevation 0.
        assertEquals(8f, passage(reader, 1).findViewById(R.id.book_c).getElevation(), 0);
        assertEquals(0f, passage(reader, 0).findViewById(R.id.book_c).getElevation(), 0);
    }

    @Test
    public void passagesDraggedToTheCollectAreaBecomeNotes() {
        app.loginAs(1);
        // a reader whose only note category is the one below
        app.server.db.remove("noteClassifies", r -> Db.intOf(r, "userId") == 1);
        app.server.db.remove("notes", r -> Db.intOf(r, "userId") == 1);
        JsonObject reading = new JsonObject();
        reading.addProperty("userId", 1);
        reading.addProperty("parentId", 0);
        reading.addProperty("noteClassifyName", "读书");
        reading.addProperty("noteClassifyIcon", "noteClass2_red");
        app.server.db.insert("noteClassifies", reading);
        BookSteps.bindPlayer(app.server.db);
        BookDetailActiviyNew detail = BookSteps.open(host -> BookDetailActiviyNew.startactivity(host, 1, 0));
        View reader = reader(detail);
        View scroll = reader.findViewById(R.id.scollview);
        View collect = reader.findViewById(R.id.re_layoue);
        String first = "原则 导读：先把目标写下来。";

        // a passage onto the collect area: the user's note categories, and one added there
        BookSteps.drag(scroll, passage(reader, 0), collect);
        await(() -> offered() == 2);
        click(classes().getChildAt(1));
        Dialog add = ShadowDialog.getLatestDialog();
        // Confirming with no name is refused with the 请输入分类名称 toast.
        click(add.findViewById(R.id.btn_ojbk));
        assertEquals("请输入分类名称", Screens.toast());
        click(add.findViewById(R.id.tv_add));
        RecyclerView icons = add.findViewById(R.id.recyclerview_addclass);
        icons.measure(0, 0);
        icons.layout(0, 0, 1000, 1000);
        // Picking the first icon stores noteClass1_ as the new category's icon. The list then
        // offers 3 entries.
        click(icons.getChildAt(0));
        ((EditText) add.findViewById(R.id.edi_inputname)).setText("金句");
        click(add.findViewById(R.id.btn_ojbk));
        await(() -> offered() == 3);
        JsonObject added = app.server.db.first("noteClassifies", r -> "金句".equals(Db.strOf(r, "noteClassifyName")));
        assertEquals("noteClass1_", Db.strOf(added, "noteClassifyIcon"));

        // in excerpt mode the passage is kept as it is
        clickText(classes(), "金句");
        // In excerpt mode the note keeps the passage text unchanged, with the new category's id
        // and book 1.
        await(() -> "添加成功".equals(Screens.toast()));
        JsonObject note = app.server.db.first("notes", r -> first.equals(Db.strOf(r, "noteContent")));
        assertEquals(Db.intOf(added, "id"), Db.intOf(note, "noteClassifyId"));
        assertEquals(1, Db.intOf(note, "bookId"));

        // the same passage again is refused on the phone
        BookSteps.drag(scroll, passage(reader, 0), collect);
        await(() -> offered() == 3);
        clickText(classes(), "读书");
        // A second save of the same passage is refused with a toast, and the server still holds
        // one note.
        assertEquals("请勿重复收藏", ShadowToast.getTextOfLatestToast());
        assertEquals(1, app.server.db.where("notes", r -> Db.intOf(r, "userId") == 1).size());

        // in thought mode the user writes a note on the passage
        click(collect);
        // Clicking the collect area switches to thought mode, shown as 感悟. Dropping the fourth
        // passage there opens a dialog for the user's own text.
        assertEquals("感悟", text(reader.findViewById(R.id.tv_texttype)));
        BookSteps.drag(scroll, passage(reader, 3), collect);
        await(() -> offered() == 3);
        clickText(classes(), "读书");
        Dialog write = ShadowDialog.getLatestDialog();
        ((EditText) write.findViewById(R.id.tv_detail)).setText("写进每天的清单");
        click(write.findViewById(R.id.choice_jinxuan1));
        click(write.findViewById(R.id.tv_savebtn));
        await(() -> app.server.db.where("notes", r -> Db.intOf(r, "userId") == 1).size() == 2);
        // The thought is the second note of user 1. Its content is the passage, its
        // sentimentContent is the typed text, and choice_jinxuan1 sets isChoose to 1.
        JsonObject thought = app.server.db.where("notes", r -> Db.intOf(r, "userId") == 1).get(1);
        assertEquals("原则 结语：把原则写成算法。", Db.strOf(thought, "noteContent"));
        assertEquals("写进每天的清单", Db.strOf(thought, "sentimentContent"));
        assertEquals(1, Db.intOf(thought, "isChoose"));
    }

    @Test
    public void passageImagesAndTheMindMapOpenInTheImageViewer() {
        app.loginAs(1);
        BookSteps.bindPlayer(app.server.db);
        BookDetailActiviyNew detail = BookSteps.open(host -> BookDetailActiviyNew.startactivity(host, 1, 0));
        View reader = reader(detail);
        // An image inside the second passage opens ImagePagerActivity with a counter of 1/1. The
        // reader-level image_siw opens the same viewer.
        click(passage(reader, 1).findViewById(R.id.image_siw));
        Activity viewer = BookSteps.started(detail);
        assertEquals(ImagePagerActivity.class, viewer.getClass());
        assertEquals("1/1", text(viewer.findViewById(R.id.tv_image_number)));

        click(reader.findViewById(R.id.image_siw));
        assertEquals(ImagePagerActivity.class, BookSteps.started(detail).getClass());
    }

    @Test
    public void leavingTheDarkStyleGivesThePageItsLightLookBack() {
        app.loginAs(1);
        BookDetailActiviyNew detail = BookSteps.open(host -> BookDetailActiviyNew.startactivity(host, 1, 0));
        View reader = reader(detail);
        // Switching to the dark style and back must clear the home_view background and restore
        // #333333 text on tv_text2.
        StyleHelper.getInstance().updateFlage(UpdateFlage.Type.STYLE_BALK);
        StyleHelper.getInstance().updateFlage(UpdateFlage.Type.STYLE_DEFAULT);
        assertNull(reader.findViewById(R.id.home_view).getBackground());
        assertEquals(Color.parseColor("#333333"), ((TextView) reader.findViewById(R.id.tv_text2)).getCurrentTextColor());
    }
}
