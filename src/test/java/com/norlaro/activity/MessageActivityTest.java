/*
 * Checks MessageActivity for user 141, whose notices are seeded on the server. The list loads ten
 * notices at a time, newest first, and loadMore fetches the remainder. Opening a notice starts
 * ContentActivity and marks the notice read on the server. When the screen resumes it reloads from
 * the first page. The marked() helper reads the unread state from the img_newmessage dot of a row.
 */
package com.norlaro.activity;

import static com.norlaro.Screens.row;
import static com.norlaro.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.norlaro.AppRule;
import com.norlaro.Screens;
import com.norlaro.R;
import com.norlaro.server.Db;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** Messages: the list with load more, a message opened (and read), all marked read. */
@RunWith(RobolectricTestRunner.class)
public class MessageActivityTest {
    @Rule
    public AppRule app = new AppRule();

    private boolean marked(RecyclerView list, int position) {
        // A row counts as unread exactly when its img_newmessage view is VISIBLE.
        return row(list, position).findViewById(R.id.img_newmessage).getVisibility() == View.VISIBLE;
    }

    @Test
    public void listLoadsMoreAndAnOpenedMessageIsReadWhenTheScreenComesBack() throws Exception {
        app.loginAs(141);
        ActivityController<MessageActivity> screen = Robolectric.buildActivity(MessageActivity.class).setup();
        RecyclerView list = screen.get().findViewById(R.id.recyclerview_message);
        // With 12 notices and pages of ten, the first load shows 10 rows, and the newest,
        // "第12条通知", is at row 0.
        AppRule.await(() -> list.getAdapter().getItemCount() == 10);
        assertEquals("第12条通知", text(row(list, 0), R.id.txt_title));
        Screens.loadMore(screen.get().findViewById(R.id.refreshLayout));
        // loadMore adds the last 2, which makes 12, and the oldest is at index 11.
        AppRule.await(() -> list.getAdapter().getItemCount() == 12);
        assertEquals("第1条通知", text(row(list, 11), R.id.txt_title));

        AppRule.click(row(list, 0));
        // The click reaches the server before the content screen is started, so the test peeks
        // until an intent is there.
        AppRule.await(() -> shadowOf(screen.get()).peekNextStartedActivity() != null);
        Intent content = shadowOf(screen.get()).getNextStartedActivity();
        assertEquals(ContentActivity.class.getName(), content.getComponent().getClassName());
        assertEquals("第12条通知", content.getStringExtra("intent_type"));
        assertEquals("<p>通知内容 12</p>", content.getStringExtra("intent_data"));
        // Opening the notice at row 0 sets isRead to 1 on its server row, id 112.
        assertEquals(1, Db.intOf(app.server.db.byId("notices", 112), "isRead"));

        // back from the message: the list is read again from its first page, the opened one no longer marked
        screen.pause().resume();
        // Reloading from the first page takes the list from 12 back to 10 rows, and row 0 is no
        // longer marked.
        AppRule.await(() -> list.getAdapter().getItemCount() == 10 && !marked(list, 0));
        // Only the opened notice was read, so the next row is still marked.
        assertEquals(true, marked(list, 1));
    }

    @Test
    public void allMarkedReadAndOneDeleted() {
        app.loginAs(141);
        MessageActivity screen = Robolectric.buildActivity(MessageActivity.class).setup().get();
        RecyclerView list = screen.findViewById(R.id.recyclerview_message);
        // The test waits until the first row shows as unread, so the later checks show a real
        // change.
        AppRule.await(() -> list.getAdapter().getItemCount() == 10 && marked(list, 0));
        AppRule.click(screen.findViewById(R.id.tv_setmessagereading));
        AppRule.await(() -> !marked(list, 0) && !marked(list, 9));
        // After the mark-all click, none of user 141's notices on the server is unread.
        assertEquals(0, app.server.db.where("notices", r -> Db.intOf(r, "userId") == 141 && Db.intOf(r, "isRead") == 0).size());

        int stored = app.server.db.where("notices", r -> Db.intOf(r, "userId") == 141).size();
        AppRule.click(Screens.row(list, 0).findViewById(R.id.txt_delete));
        // Deleting row 0 shrinks the list from 10 to 9 rows and removes exactly one of the user's
        // notices on the server.
        AppRule.await(() -> list.getAdapter().getItemCount() == 9);
        assertEquals(stored - 1, app.server.db.where("notices", r -> Db.intOf(r, "userId") == 141).size());
    }
}
