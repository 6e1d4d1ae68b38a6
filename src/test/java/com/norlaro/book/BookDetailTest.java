/*
 * Tests the book detail screen and the intro pages that lead to it, against AppRule's server. Most
 * tests log in as user 1, bind the player through BookSteps and open a BookDetailActiviyNew
 * through BookSteps.open. Then they check the views, the server's books, bookPraises and
 * bookCollects rows, and which activity was started next. Visibility checks cover VIP books,
 * guests and unknown ids. Screens opened by a test are closed afterwards through
 * BookSteps.closeAll.
 */
package com.norlaro.book;

import static com.norlaro.book.BookSteps.await;
import static com.norlaro.book.BookSteps.click;
import static com.norlaro.book.BookSteps.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonObject;
import com.norlaro.AppRule;
import com.norlaro.R;
import com.norlaro.Screens;
import com.norlaro.activity.BookDetailActiviy;
import com.norlaro.activity.BookDetailActiviyNew;
import com.norlaro.activity.CommentActivityNew;
import com.norlaro.activity.IndexActivity;
import com.norlaro.activity.LoginAcivity;
import com.norlaro.activity.VIPCenterActivity;
import com.norlaro.fragment.BookDetailDescribeFragment;
import com.norlaro.bean.DownLoadbean;
import com.norlaro.server.Db;
import com.norlaro.service.DownLoadService;
import com.norlaro.service.DownloadControl;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The book detail screen: what it shows, praise and collect, comments, share, the disabled and VIP checks. */
@RunWith(RobolectricTestRunner.class)
public class BookDetailTest {
    /**
     * A fresh app and server for each test.
     */
    @Rule
    public AppRule app = new AppRule();

    @After
    public void close() {
        // Runs after every test so screens from one test are closed before the next.
        BookSteps.closeAll();
    }

    @Test
    public void detailShowsTheBookAndKeepsPraiseAndCollectOnTheServer() {
        app.loginAs(1);
        BookSteps.bindPlayer(app.server.db);
        // Started through BookDetailActiviy.startactivity, yet the screen returned is a
        // BookDetailActiviyNew.
        BookDetailActiviyNew detail = BookSteps.open(host -> BookDetailActiviy.startactivity(host, 1, 0));
        ViewPager pager = detail.findViewById(R.id.vp_detail);
        // Waits for all three pages, because the name, tags and describe fragment come from the
        // server's book.
        await(() -> pager.getAdapter().getCount() == 3);
        assertEquals("原则", text(detail.findViewById(R.id.tv_book_name)));
        assertEquals("心理", text(((ViewGroup) detail.findViewById(R.id.layout_tag)).getChildAt(0).findViewById(R.id.tv_tag)));

        View describe = BookSteps.fragment(detail, BookDetailDescribeFragment.class).getView();
        assertEquals("生活与工作的原则", text(describe.findViewById(R.id.tv_textvontent)));
        RecyclerView recommended = describe.findViewById(R.id.rcv_recommend);
        assertEquals(2, recommended.getAdapter().getItemCount());

        JsonObject book = app.server.db.byId("books", 1);
        click(detail.findViewById(R.id.lin_zan));
        // One praise raises totalPriseCount to 11 and adds one bookPraises row for user 1.
        await(() -> Db.intOf(book, "totalPriseCount") == 11);
        assertEquals(1, app.server.db.where("bookPraises", r -> Db.intOf(r, "userId") == 1).size());
        // A first click on collect adds a bookCollects row, and a second click removes it. After
        // the removal the server's totalCollectCount is 5.
        click(detail.findViewById(R.id.iv_collection));
        await(() -> app.server.db.table("bookCollects").size() == 1);
        click(detail.findViewById(R.id.iv_collection));
        await(() -> app.server.db.table("bookCollects").isEmpty() && Db.intOf(book, "totalCollectCount") == 5);

        click(detail.findViewById(R.id.lin_comment));
        assertEquals(CommentActivityNew.class.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());

        // share: the Umeng stand-in reports no client installed, so the sheet offers no platform
        click(detail.findViewById(R.id.image_shared2));
        // The share sheet is shown, but its ll_share_one row is hidden because no client reports
        // itself installed.
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet.isShowing());
        assertEquals(View.GONE, sheet.findViewById(R.id.ll_share_one).getVisibility());

        // a recommended book replaces this screen
        recommended.measure(0, 0);
        // The RecyclerView creates its item views only during layout, so it is measured and laid
        // out before getChildAt(0) is used.
        recommended.layout(0, 0, 1000, 400);
        click(recommended.getChildAt(0).findViewById(R.id.iv_book));
        assertTrue(detail.isFinishing());
    }

    @Test
    public void disabledBookIsRefusedAndAnOpenOneLeadsToItsDetail() {
        IndexActivity intro = BookSteps.build(IndexActivity.class, null);
        ViewPager pages = intro.findViewById(R.id.viewpager_index);
        await(() -> pages.getAdapter() != null && pages.getChildCount() == 3);
        View linkedToBook1 = pages.getChildAt(2);

        app.server.db.byId("books", 1).addProperty("isDisable", true);
        click(linkedToBook1);
        await(() -> BookSteps.find(intro.getWindow().getDecorView(), "该书籍已被禁用") != null);
        assertTrue(shadowOf(intro).getNextStartedActivity() == null);

        app.server.db.byId("books", 1).addProperty("isDisable", false);
        click(linkedToBook1);
        await(() -> shadowOf(intro).peekNextStartedActivity() != null);
        assertEquals(BookDetailActiviyNew.class.getName(), shadowOf(intro).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void downloadHandsTheBookToTheDownloadService() {
        app.loginAs(1);
        BookSteps.bindPlayer(app.server.db);
        android.content.Context ctx = org.robolectric.RuntimeEnvironment.getApplication();
        // Binds DownLoadService with DownloadControl as the connection, so DownloadControl's
        // musicControl is set before the download button is clicked.
        ctx.bindService(new android.content.Intent(ctx, DownLoadService.class), DownloadControl.getInstance(), android.content.Context.BIND_AUTO_CREATE);
        BookDetailActiviyNew detail = BookSteps.open(host -> BookDetailActiviyNew.startactivity(host, 1, 0));
        await(() -> "原则".equals(text(detail.findViewById(R.id.tv_book_name))));
        click(detail.findViewById(R.id.lin_download));
        assertEquals("已加入下载列表", Screens.toast());
        // The queued entry takes the book's name and the audio object name 1.wav.
        DownLoadbean queued = DownloadControl.getInstance().musicControl.getDownloadlist().get(0);
        assertEquals("原则", queued.getBookname());
        assertEquals("1.wav", queued.getObjectname());
    }

    @Test
    public void vipBookSendsANonVipUserToTheVipCentreAndAGuestToLogin() {
        app.loginAs(1);
        BookSteps.bindPlayer(app.server.db);
        // Book 3, opened with 1 as the second argument, hides the comments and shows the buy-VIP
        // label. For the non-VIP user, play leads to VIPCenterActivity.
        BookDetailActiviyNew vipBook = BookSteps.open(host -> BookDetailActiviyNew.startactivity(host, 3, 1));
        await(() -> vipBook.findViewById(R.id.layout_comment).getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, vipBook.findViewById(R.id.tv_buy_vip).getVisibility());
        click(vipBook.findViewById(R.id.iv_play_top));
        assertEquals(VIPCenterActivity.class.getName(), shadowOf(vipBook).getNextStartedActivity().getComponent().getClassName());

        // Clearing the preferences and the cached user makes the next screen act for a guest, whom
        // play sends to login.
        com.blankj.utilcode.util.SPStaticUtils.clear();
        com.norlaro.base.BaseActivity.removemuser();
        BookDetailActiviyNew asGuest = BookSteps.open(host -> BookDetailActiviyNew.startactivity(host, 1, 0));
        await(() -> "原则".equals(text(asGuest.findViewById(R.id.tv_book_name))));
        click(asGuest.findViewById(R.id.iv_play_top));
        assertEquals(LoginAcivity.class.getName(), shadowOf(asGuest).getNextStartedActivity().getComponent().getClassName());

        // An id with no server row produces the 书籍不存在 toast.
        BookSteps.open(host -> BookDetailActiviyNew.startactivity(host, 99, 0));
        await(() -> "书籍不存在".equals(Screens.toast()));
    }
}
