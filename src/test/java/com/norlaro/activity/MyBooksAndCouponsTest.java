/*
 * Checks three user screens against rows seeded into the rule's server database: the coupon list,
 * purchased books and collected books. Each test seeds its rows first, then logs in, builds the
 * screen, and waits for the list to reach an exact row count before asserting. Rows seeded for
 * user 2 are there to prove each screen shows only the logged-in user's data.
 */
package com.norlaro.activity;

import static org.junit.Assert.assertEquals;

import android.view.View;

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

/** The user's coupons, purchased books and collected books. */
@RunWith(RobolectricTestRunner.class)
public class MyBooksAndCouponsTest {
    @Rule
    public AppRule app = new AppRule();

    /**
     * Inserts a row holding only userId and bookId into the given table. Rows must be added before
     * the screen is built, because the list loads when setup runs.
     */
    private void add(String table, int userId, int bookId) {
        JsonObject row = new JsonObject();
        row.addProperty("userId", userId);
        row.addProperty("bookId", bookId);
        app.server.db.insert(table, row);
    }

    /**
     * The six coupons come from the database as it starts; nothing is seeded here.
     */
    @Test
    public void couponsShowTheirState() {
        app.loginAs(1);
        MyCouponActivity coupons = Robolectric.buildActivity(MyCouponActivity.class).setup().get();
        RecyclerView list = coupons.findViewById(R.id.recyclerview__mycoupon);
        // Waits for exactly six bound rows, since the list fills after setup returns and an early
        // check would see fewer.
        AppRule.await(() -> Screens.count(list) == 6);
        assertEquals("8折", Screens.text(Screens.row(list, 1), R.id.txt_size));
        assertEquals("长期有效", Screens.text(Screens.row(list, 1), R.id.txt_time));
        // used, and unused but past its date
        assertEquals(View.VISIBLE, Screens.row(list, 0).findViewById(R.id.view_shiy).getVisibility());
        // Rows 4 and 5 keep the marker hidden, the opposite of row 0.
        assertEquals(View.GONE, Screens.row(list, 4).findViewById(R.id.view_shiy).getVisibility());
        assertEquals(View.GONE, Screens.row(list, 5).findViewById(R.id.view_shiy).getVisibility());
    }

    @Test
    public void purchasedBooksAreTheUsersOwn() {
        // The third row belongs to user 2, so user 1's list must settle at two rows.
        add("purchases", 1, 4);
        add("purchases", 1, 3);
        add("purchases", 2, 1);
        app.loginAs(1);
        PurchasedBookActivity bought = Robolectric.buildActivity(PurchasedBookActivity.class).setup().get();
        RecyclerView list = bought.findViewById(R.id.recyclerview);
        AppRule.await(() -> Screens.count(list) == 2);
        assertEquals("深度工作", Screens.text(Screens.row(list, 0), R.id.tv_book_name));
        assertEquals("会员专享", Screens.text(Screens.row(list, 0), R.id.tv_book_price));
        // With rows present, the empty-result view stays hidden.
        assertEquals(View.GONE, bought.findViewById(R.id.ll_search_nothing).getVisibility());
    }

    @Test
    public void collectedBooksCanBeRemoved() {
        // User 1 collects books 1, 2 and 4, and user 2 also collects book 2, so removing user 1's
        // copy must leave one row for book 2.
        add("bookCollects", 1, 1);
        add("bookCollects", 1, 2);
        add("bookCollects", 1, 4);
        add("bookCollects", 2, 2);
        app.loginAs(1);
        CollectionActivity collection = Robolectric.buildActivity(CollectionActivity.class).setup().get();
        RecyclerView list = collection.findViewById(R.id.list_collection);
        AppRule.await(() -> Screens.count(list) == 3);
        // The steps have to run in this order: enter manage mode, tick row 1, submit, then confirm
        // in the dialog found by its visible text.
        AppRule.click(collection.findViewById(R.id.tv_manage));
        AppRule.click(Screens.row(list, 1).findViewById(R.id.checkbox));
        AppRule.click(collection.findViewById(R.id.rl_submit));
        AppRule.click(Screens.find(collection.getWindow().getDecorView(), "确定"));
        AppRule.await(() -> Screens.count(list) == 2);
        // Removing row 1 shifts the former row 2 up to index 1.
        assertEquals("非暴力沟通", Screens.text(Screens.row(list, 1), R.id.txt_title));
        // the other user's collect of the same book stays
        assertEquals(1, app.server.db.where("bookCollects", r -> Db.intOf(r, "bookId") == 2).size());
    }
}
