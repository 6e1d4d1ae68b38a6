/*
 * Tests CommentActivityNew for books and for knowledge cards. openBook turns the server's book row
 * into a BookDetailBean with Gson and lets CommentActivityNew.startactivity build the intent from
 * a bare host activity; the screen is then built from that intent. The card test instead goes
 * through KnowledgeActivity's comment button. send drives the popup that the input field opens: it
 * takes the latest PopupWindow, types the text and clicks send. The tests cover paging, posting,
 * replying, liking, deleting and reporting, and read results both from the list rows and from the
 * server database.
 */
package com.norlaro.activity;

import static com.norlaro.Screens.loadMore;
import static com.norlaro.Screens.row;
import static com.norlaro.Screens.text;
import static com.norlaro.Screens.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.norlaro.AppRule;
import com.norlaro.CommentBeanInterface;
import com.norlaro.R;
import com.norlaro.bean.BookDetailBean;
import com.norlaro.bean.CardContentBean;
import com.norlaro.server.Db;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Comments of a book or a knowledge card: list, pages, post, reply, like, delete and report. */
@RunWith(RobolectricTestRunner.class)
public class CommentTest {
    @Rule
    public AppRule app = new AppRule();

    /** The comments screen as the book detail opens it for the book the server describes. */
    private CommentActivityNew openBook(int bookId) {
        // Converting the server row with Gson gives the screen the same bean the book detail would
        // pass it.
        BookDetailBean book = new Gson().fromJson(app.server.db.byId("books", bookId), BookDetailBean.class);
        // A plain Activity is the launching context; the intent it started is read back from its
        // shadow.
        Activity detail = Robolectric.buildActivity(Activity.class).setup().get();
        CommentActivityNew.startactivity(detail, book);
        CommentActivityNew screen = Robolectric.buildActivity(CommentActivityNew.class, shadowOf(detail).getNextStartedActivity()).setup().get();
        AppRule.await(() -> listOf(screen).getAdapter().getItemCount() > 0);
        return screen;
    }

    private static RecyclerView listOf(Activity screen) {
        return screen.findViewById(R.id.recyclerview_comment);
    }

    /** Writes in the comment popup that the input field opens, and sends. */
    private static void send(View input, String text) {
        AppRule.click(input);
        // The popup is found as the latest one the application's shadow has seen, so it must be
        // the one the click on the line before opened.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ((EditText) popup.getContentView().findViewById(R.id.et_comment)).setText(text);
        AppRule.click(popup.getContentView().findViewById(R.id.tv_send));
    }

    private JsonObject comment(String content) {
        // The first comment whose content matches exactly; null when none does, for example after
        // a delete.
        return app.server.db.first("comments", r -> content.equals(Db.strOf(r, "commentContent")));
    }

    @Test
    public void bookCommentsPageAndPost() {
        app.loginAs(1);
        // Adds nine comments by user 2 on book 1, each with a different createTime, to the three
        // book 1 already has, giving twelve.
        for (int i = 0; i < 9; i++) {
            JsonObject old = new JsonObject();
            old.addProperty("userId", 2);
            old.addProperty("targetId", 1);
            old.addProperty("isCard", 0);
            old.addProperty("commentContent", "旧评论" + i);
            old.addProperty("createTime", 1700000000000L + i);
            app.server.db.insert("comments", old);
        }
        CommentActivityNew screen = openBook(1);
        RecyclerView list = listOf(screen);
        // The header still reads (3) while twelve comments exist in all.
        assertEquals("(3)", text(screen.getWindow().getDecorView(), R.id.tv_count));
        // A page holds 10 comments; one load brings the other 2, and the next load toasts that
        // there is no more data.
        assertEquals(10, list.getAdapter().getItemCount());
        assertEquals("同意，尤其是复盘那部分。", text(row(list, 0), R.id.tv_content));
        assertEquals("会员二", text(row(list, 0), R.id.tv_nickname));
        assertEquals("2", text(row(list, 2), R.id.tv_comment_size));
        SmartRefreshLayout refresh = screen.findViewById(R.id.refreshLayout);
        // loadMore calls the layout's private startLoadMore by reflection, as a pull-up would.
        loadMore(refresh);
        AppRule.await(() -> list.getAdapter().getItemCount() == 12);
        loadMore(refresh);
        assertEquals("无更多数据", toast());

        // A comment of only a space is refused with a toast.
        send(screen.findViewById(R.id.input_text), " ");
        assertEquals("请输入评论内容", toast());
        send(screen.findViewById(R.id.input_text), "写得真好");
        // The new comment appears at the top of the list.
        AppRule.await(() -> "写得真好".equals(text(row(list, 0), R.id.tv_content)));
        assertEquals("评论成功", toast());
        assertEquals(1, Db.intOf(comment("写得真好"), "userId"));
        // The server's count for the book becomes 13: the twelve earlier comments plus this one.
        assertEquals(13, Db.intOf(app.server.db.byId("books", 1), "comments"));
    }

    @Test
    public void sheetRepliesLikesAndDeletesOwnComment() {
        app.loginAs(1);
        CommentActivityNew screen = openBook(1);
        RecyclerView list = listOf(screen);
        AppRule.await(() -> list.getAdapter().getItemCount() == 3);

        // another user's comment: reply and report, no delete
        AppRule.click(row(list, 0).findViewById(R.id.tv_content));
        // The sheet is read as the latest dialog ShadowDialog has seen.
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertEquals(View.GONE, sheet.findViewById(R.id.delete_box).getVisibility());
        // Choosing reply makes the next send a reply, so the new comment stores replyId 1003.
        AppRule.click(sheet.findViewById(R.id.reply_box));
        send(screen.findViewById(R.id.input_text), "谢谢补充");
        AppRule.await(() -> comment("谢谢补充") != null);
        assertEquals(1003, Db.intOf(comment("谢谢补充"), "replyId"));

        // The reply appears as a fourth row.
        AppRule.await(() -> list.getAdapter().getItemCount() == 4);
        // Row 3 holds comment 1001; each click adds a like instead of toggling one, so the shown
        // count goes to 1, then 2, and two praise rows are stored.
        AppRule.click(row(list, 3).findViewById(R.id.image_zantype));
        AppRule.await(() -> "1".equals(text(row(list, 3), R.id.tv_comment_size)));
        AppRule.click(row(list, 3).findViewById(R.id.image_zantype));
        AppRule.await(() -> "2".equals(text(row(list, 3), R.id.tv_comment_size)));
        assertEquals(2, app.server.db.where("commentPraises", r -> Db.intOf(r, "commentId") == 1001).size());

        // own comment: delete only
        AppRule.click(row(list, 0).findViewById(R.id.tv_content));
        sheet = ShadowDialog.getLatestDialog();
        assertEquals(View.GONE, sheet.findViewById(R.id.jubao_box).getVisibility());
        AppRule.click(sheet.findViewById(R.id.delete_box));
        // The delete removes the row from the list and the database, and the book's count goes
        // back to 3.
        AppRule.await(() -> list.getAdapter().getItemCount() == 3);
        assertNull(comment("谢谢补充"));
        assertEquals(3, Db.intOf(app.server.db.byId("books", 1), "comments"));
    }

    @Test
    public void knowledgeCardCommentsCountOnTheCard() {
        app.loginAs(2);
        CardContentBean card = new Gson().fromJson(app.server.db.byId("cards", 1), CardContentBean.class);
        // Card 1 starts with two comments; posting one makes it three on the server and on the
        // knowledge screen.
        assertEquals(2, card.getComments());
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        // startactivity takes a view, and the intent it starts is read from the shadow of that
        // view's activity.
        KnowledgeActivity.startactivity(new View(home), card);
        KnowledgeActivity knowledge = Robolectric.buildActivity(KnowledgeActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        AppRule.click(knowledge.findViewById(R.id.layout_comment));
        Intent intent = shadowOf(knowledge).getNextStartedActivity();
        // The bean passed to the comments screen reports itself as a card, and the comment posted
        // below is stored with isCard 1.
        assertTrue(((CommentBeanInterface) intent.getSerializableExtra("bean")).isCard());
        CommentActivityNew screen = Robolectric.buildActivity(CommentActivityNew.class, intent).setup().get();
        RecyclerView list = listOf(screen);
        AppRule.await(() -> list.getAdapter().getItemCount() == 2);
        assertEquals("今天只做一件事。", text(row(list, 0), R.id.tv_content));

        send(screen.findViewById(R.id.input_text), "收藏了");
        AppRule.await(() -> list.getAdapter().getItemCount() == 3);
        assertEquals(1, Db.intOf(comment("收藏了"), "isCard"));
        assertEquals(3, Db.intOf(app.server.db.byId("cards", 1), "comments"));
        // KnowledgeActivity, still alive, shows the new count of 3 without being rebuilt.
        assertEquals("3", text(knowledge.getWindow().getDecorView(), R.id.tv_comment));
    }

    @Test
    public void reportsACommentWithItsWriterAndBook() {
        app.loginAs(1);
        CommentActivityNew screen = openBook(1);
        AppRule.click(row(listOf(screen), 0).findViewById(R.id.tv_content));
        AppRule.click(ShadowDialog.getLatestDialog().findViewById(R.id.jubao_box));
        // The report item starts ReportCommentActivity from the comments screen, whose shadow
        // holds the intent.
        ReportCommentActivity report = Robolectric.buildActivity(ReportCommentActivity.class, shadowOf(screen).getNextStartedActivity()).setup().get();

        AppRule.click(report.findViewById(R.id.up_report));
        // An empty report is refused with a toast.
        assertEquals("举报内容不能为空", toast());
        ((EditText) report.findViewById(R.id.report_content)).setText("广告");
        AppRule.click(report.findViewById(R.id.up_report));
        AppRule.await(() -> !app.server.db.table("reports").isEmpty());
        // The one stored report records book 1, reportId 2, user 1 and the text that was typed.
        JsonObject row = app.server.db.table("reports").get(0);
        assertEquals(1, Db.intOf(row, "bookId"));
        assertEquals(2, Db.intOf(row, "reportId"));
        assertEquals(1, Db.intOf(row, "userId"));
        assertEquals("广告", Db.strOf(row, "content"));
    }
}
