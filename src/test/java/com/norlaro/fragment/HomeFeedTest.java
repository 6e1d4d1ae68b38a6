/*
 * Drives MainActivity's home tab under Robolectric against the fake server in AppRule, checking
 * what the feed shows and which screen each tap starts. openHome builds the activity, waits until
 * the feed adapter holds one row per row of the server's homeSections table, lays the list out and
 * clears recorded start intents, so that each next() call returns an intent started by the test's
 * own taps. Tests that need a user call loginAs before openHome; the guest test skips it. section
 * reads laid-out feed rows, and collects reads the server's cardCollects table.
 */
package com.norlaro.fragment;

import static com.norlaro.Screens.layout;
import static com.norlaro.Screens.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPUtils;
import com.norlaro.AppRule;
import com.norlaro.R;
import com.norlaro.Screens;
import com.norlaro.activity.MainActivity;
import com.norlaro.bean.CardContentBean;
import com.google.gson.JsonObject;
import com.norlaro.server.Db;
import com.youth.banner.Banner;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The home tab: sections in each typography style, knowledge cards, collecting, shortcuts, opening a book. */
@RunWith(RobolectricTestRunner.class)
public class HomeFeedTest {
    /**
     * Supplies the fake server (app.server), whose db tables the tests seed and read, together
     * with the loginAs, click and await helpers used below.
     */
    @Rule
    public AppRule app = new AppRule();

    private MainActivity main;
    private RecyclerView feed;

    private void openHome() {
        // Stored before the activity is built, so it is already in place when MainActivity is
        // created.
        SPUtils.getInstance().put("login_frist", "yes");
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        feed = main.findViewById(R.id.recyclerview_main);
        // Waits for exactly one adapter row per homeSections row, so a test that adds a section to
        // the table first, as the unknown-style test does, also waits for that extra row.
        AppRule.await(() -> feed.getAdapter() != null && feed.getAdapter().getItemCount() == app.server.db.table("homeSections").size());
        layout(feed);
        // Drops intents started while the activity came up, so next() in a test returns only what
        // a tap started.
        Screens.clearStarted();
    }

    private View section(int position) {
        // findViewHolderForAdapterPosition gives null for a row that has not been laid out, so the
        // list is laid out again before each lookup.
        layout(feed);
        return feed.findViewHolderForAdapterPosition(position).itemView;
    }

    private int collects(int cardId, int kind) {
        // Counts user 1's rows in cardCollects for one card id and classifyType; for example,
        // collects(4, 3) counts the star-card section collected as a home list, and the tests
        // expect only 0 or 1.
        return app.server.db.where("cardCollects", r -> Db.intOf(r, "userId") == 1 && Db.intOf(r, "cardId") == cardId
                && Db.intOf(r, "classifyType") == kind).size();
    }

    @Test
    public void feedShowsEachStyleAndOpensABook() {
        app.loginAs(1);
        openHome();
        // sections in server order: list (4), one book (2), banner (3), star cards (1)
        for (int i = 0; i < 4; i++) {
            // The expected view types are the sections' typography styles, in the order the server
            // lists the sections.
            assertEquals(new int[]{4, 2, 3, 1}[i], feed.getAdapter().getItemViewType(i));
        }
        assertEquals("今日推荐", ((TextView) section(0).findViewById(R.id.tv_classify)).getText().toString());
        // The list section holds its books in a nested RecyclerView, which is expected to show
        // three books.
        RecyclerView books = section(0).findViewById(R.id.recycler_view);
        assertEquals(3, books.getAdapter().getItemCount());
        assertEquals("生活与工作的原则", ((TextView) section(1).findViewById(R.id.tv_bookname)).getText().toString());
        assertEquals(3, ((Banner) section(2).findViewById(R.id.banner)).getRealCount());
        RecyclerView stars = section(3).findViewById(R.id.recycler_view);
        assertEquals(2, stars.getAdapter().getItemCount());

        layout(books);
        // Taps the second book, which the detail intent must carry as id 2.
        AppRule.click(books.findViewHolderForAdapterPosition(1).itemView);
        Intent detail = next();
        assertEquals("com.norlaro.activity.BookDetailActiviyNew", detail.getComponent().getClassName());
        assertEquals(2, detail.getIntExtra("id", 0));

        // The one-book section opens the same detail screen, for book id 1.
        AppRule.click(section(1).findViewById(R.id.container_box));
        assertEquals(1, next().getIntExtra("id", 0));
    }

    @Test
    public void knowledgeCardsOpenOrAskForVipAndCollectOnTheServer() {
        app.loginAs(1);
        openHome();
        RecyclerView cards = main.findViewById(R.id.card_view);
        layout(cards);
        // The test expects the first card at adapter position 500000 and the next one at 500001,
        // not at 0 and 1.
        View top = cards.findViewHolderForAdapterPosition(500000).itemView;
        assertEquals("专注", ((TextView) top.findViewById(R.id.tv_title)).getText().toString());
        AppRule.click(top);
        Intent open = next();
        assertEquals("com.norlaro.activity.KnowledgeActivity", open.getComponent().getClassName());
        assertEquals("专注", ((CardContentBean) open.getSerializableExtra("bean")).getTitle());

        // the second card is for VIPs: user 1 is not one
        AppRule.click(cards.findViewHolderForAdapterPosition(500001).itemView);
        // A VIP-only card starts no screen for a non-VIP user; a message offering membership is
        // shown instead.
        assertEquals(null, next());
        assertTrue(Screens.shows(main, "开通会员，解锁更多知识卡片"));

        AppRule.click(top.findViewById(R.id.iv_collection));
        // A collected knowledge card is stored with classifyType 2, and the star-card section
        // below is stored with classifyType 3.
        AppRule.await(() -> collects(1, 2) == 1);
        // the star card section collects as a home list
        AppRule.click(section(3).findViewById(R.id.iv_collection));
        AppRule.await(() -> collects(4, 3) == 1);
        // the server keeps it: the home opened again shows the section collected, and a tap takes it back
        openHome();
        AppRule.await(() -> shadowOf(((ImageView) section(3).findViewById(R.id.iv_collection)).getDrawable()).getCreatedFromResId() == R.mipmap.icon_collection_3);
        AppRule.click(section(3).findViewById(R.id.iv_collection));
        // The second tap must remove the server row again.
        AppRule.await(() -> collects(4, 3) == 0);
    }

    @Test
    public void shortcutsOpenClockInSearchActivitiesAndCategories() {
        app.loginAs(1);
        openHome();
        // not clocked in today: the main screen offers the clock-in page
        AppRule.await(() -> main.findViewById(R.id.show_clock_box).getVisibility() == View.VISIBLE);
        AppRule.click(main.findViewById(R.id.goto_clock_in));
        assertEquals("com.norlaro.activity.ClockInActivity", next().getComponent().getClassName());
        AppRule.click(main.findViewById(R.id.home_lin_title));
        assertEquals("com.norlaro.activity.FindActivity", next().getComponent().getClassName());
        AppRule.click(main.findViewById(R.id.layout_gift));
        assertEquals("com.norlaro.activity.ActivityAndClockActivity", next().getComponent().getClassName());
        // The banner section's more link must open the category list with intent_data 3.
        AppRule.click(section(2).findViewById(R.id.tv_more));
        Intent more = next();
        assertEquals("com.norlaro.activity.ClassActivityNew", more.getComponent().getClassName());
        assertEquals(3, more.getIntExtra("intent_data", 0));
    }

    @Test
    public void aSectionOfAnUnknownStyleShowsAsAnEmptyRow() {
        // Seeds a fifth section whose typographyStyles value, 5, is not one of the styles the feed
        // test expects, before the activity loads the sections.
        JsonObject odd = new JsonObject();
        odd.addProperty("id", 5);
        odd.addProperty("classifyName", "新版式");
        odd.addProperty("typographyStyles", 5);
        app.server.db.table("homeSections").add(odd);
        app.loginAs(1);
        openHome();
        // The unknown style gets view type 0, and the star-card section before it keeps its own
        // row.
        assertEquals(0, feed.getAdapter().getItemViewType(4));
        assertEquals("星卡", ((TextView) section(3).findViewById(R.id.tv_classify)).getText().toString());
        // The row is still attached to the feed even though it shows nothing.
        assertTrue(section(4).getParent() == feed);
    }

    @Test
    public void guestsAreSentToLogin() {
        // There is no loginAs call here, so the home opens as a guest.
        openHome();
        View overlay = main.findViewById(R.id.can_touch);
        // For guests an overlay covers the home, and a tap on it must start the login screen.
        assertEquals(View.VISIBLE, overlay.getVisibility());
        AppRule.click(overlay);
        assertEquals("com.norlaro.activity.LoginAcivity", next().getComponent().getClassName());
    }
}
