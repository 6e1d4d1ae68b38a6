/*
 * Checks the follow and fan lists and a user's page for logged-in user 141, comparing what the
 * screens show with rows in the server's follows table. The state label on each row is also its
 * button: a tap unfollows or follows, and follows() reads the table afterwards. The last test
 * pages the fan list ten rows at a time to see what a follow made on the second page reloads.
 */
package com.norlaro.activity;

import static com.norlaro.Screens.row;
import static com.norlaro.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.norlaro.AppRule;
import com.norlaro.Screens;
import com.norlaro.R;
import com.norlaro.server.Db;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Follows and fans lists, a user's page: follow and unfollow. */
@RunWith(RobolectricTestRunner.class)
public class FollowTest {
    @Rule
    public AppRule app = new AppRule();

    /**
     * Returns true when the table holds a row saying userId follows followId. The lookup stops at
     * the first match.
     */
    private boolean follows(int userId, int followId) {
        return app.server.db.first("follows", r -> Db.intOf(r, "userId") == userId && Db.intOf(r, "followId") == followId) != null;
    }

    @Test
    public void unfollowInFollowsAndFollowBackInFans() {
        app.loginAs(141);
        MyFollowActivity follow = Robolectric.buildActivity(MyFollowActivity.class).setup().get();
        RecyclerView followList = follow.findViewById(R.id.recyclerview__myfollow);
        // The adapter is set only once the server replies, so both the null check and the count
        // are awaited.
        AppRule.await(() -> followList.getAdapter() != null && followList.getAdapter().getItemCount() == 2);
        assertEquals("听雨", text(row(followList, 0), R.id.txt_name));
        // The first followed user also follows 141 back, so its label shows the mutual state. The
        // second only has the one-way label.
        assertEquals("互相关注", text(row(followList, 0), R.id.txt_state));
        assertEquals("已关注", text(row(followList, 1), R.id.txt_state));
        AppRule.click(row(followList, 1).findViewById(R.id.txt_state));
        // An unfollow drops that row from this list.
        AppRule.await(() -> followList.getAdapter().getItemCount() == 1);
        assertEquals(false, follows(141, 143));

        MyFansActivity fans = Robolectric.buildActivity(MyFansActivity.class).setup().get();
        RecyclerView fanList = fans.findViewById(R.id.recyclerview__myfans);
        AppRule.await(() -> fanList.getAdapter() != null && fanList.getAdapter().getItemCount() == 2);
        assertEquals("山岚", text(row(fanList, 1), R.id.txt_name));
        // The second fan is not followed back yet, so its label offers to follow.
        assertEquals("关注", text(row(fanList, 1), R.id.txt_state));
        AppRule.click(row(fanList, 1).findViewById(R.id.txt_state));
        AppRule.await(() -> "互相关注".equals(text(row(fanList, 1), R.id.txt_state)));
        assertEquals(true, follows(141, 144));
    }

    @Test
    public void userPageShowsPublicNotesAndFollowToggles() {
        // Adds three notes by user 142: two are open with isOpen 1 and one is private with 0. The
        // user page should list only the two open ones.
        for (int open : new int[]{1, 0, 1}) {
            JsonObject note = new JsonObject();
            note.addProperty("userId", 142);
            note.addProperty("bookId", 1);
            note.addProperty("noteContent", "原则 第1章 第1段。");
            note.addProperty("sentimentContent", open == 1 ? "公开的感想" : "自己的感想");
            note.addProperty("isOpen", open);
            app.server.db.insert("notes", note);
        }
        app.loginAs(141);
        MyFollowActivity follow = Robolectric.buildActivity(MyFollowActivity.class).setup().get();
        RecyclerView followList = follow.findViewById(R.id.recyclerview__myfollow);
        AppRule.await(() -> followList.getAdapter() != null && followList.getAdapter().getItemCount() == 2);
        AppRule.click(row(followList, 0));
        // Tapping a row starts the user page, and that intent says which user to show, so the page
        // is built from it.
        Intent intent = shadowOf(follow).getNextStartedActivity();
        UserDetailsActivity page = Robolectric.buildActivity(UserDetailsActivity.class, intent).setup().get();

        TextView state = page.findViewById(R.id.txt_state);
        TextView fans = page.findViewById(R.id.txt_fans);
        RecyclerView notes = page.findViewById(R.id.recyclerview__myfans);
        AppRule.await(() -> "互相关注".contentEquals(state.getText()) && notes.getAdapter().getItemCount() == 2);
        assertEquals("听雨", ((TextView) page.findViewById(R.id.txt_name)).getText().toString());
        assertEquals("擅长领域：心理、职场", ((TextView) page.findViewById(R.id.txt_msg)).getText().toString());
        // The fan count comes from the follows table, where 142's one follower is 141.
        assertEquals("粉丝 1", fans.getText().toString());
        assertEquals("公开的感想", text(row(notes, 0), R.id.txt_title));

        // Unfollowing lowers the fan count by one and turns the label into the follow offer.
        // Following again restores both.
        AppRule.click(state);
        AppRule.await(() -> "+关注".contentEquals(state.getText()));
        assertEquals("粉丝 0", fans.getText().toString());
        AppRule.click(state);
        AppRule.await(() -> "互相关注".contentEquals(state.getText()));
        assertEquals("粉丝 1", fans.getText().toString());
    }

    @Test
    public void followingOnALaterPageReloadsTheListOnce() throws Exception {
        // Adds eleven more fans, ids 150 to 160, straight into the tables. With the two seeded
        // fans, 141 now has 13.
        for (int id = 150; id < 161; id++) {
            JsonObject user = new JsonObject();
            user.addProperty("id", id);
            user.addProperty("nickName", "读者" + id);
            app.server.db.table("users").add(user);
            JsonObject fan = new JsonObject();
            fan.addProperty("userId", id);
            fan.addProperty("followId", 141);
            app.server.db.table("follows").add(fan);
        }
        app.loginAs(141);
        MyFansActivity fans = Robolectric.buildActivity(MyFansActivity.class).setup().get();
        RecyclerView fanList = fans.findViewById(R.id.recyclerview__myfans);
        // The first page holds ten rows, and loading more appends the remaining three.
        AppRule.await(() -> fanList.getAdapter() != null && fanList.getAdapter().getItemCount() == 10);
        Screens.loadMore(fans.findViewById(R.id.refreshLayout));
        AppRule.await(() -> fanList.getAdapter().getItemCount() == 13);
        assertEquals("读者160", text(row(fanList, 12), R.id.txt_name));

        AppRule.click(row(fanList, 12).findViewById(R.id.txt_state));
        // the list is read again from its first page, not the second page appended once more
        AppRule.await(() -> fanList.getAdapter().getItemCount() != 13);
        // After the follow, only the first page of ten is shown again.
        assertEquals(10, fanList.getAdapter().getItemCount());
        assertEquals(true, follows(141, 160));
    }
}
