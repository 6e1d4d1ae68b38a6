/*
 * Tests the points-mall order screen, which has one OrderFragment page per state. Each page's list
 * is found through the "intent_type" argument, which runs 0..3: all, to ship, to receive, done.
 * Copies of order 1 with other statuses and another user's copy make each page's count exact.
 * Confirming receipt in the detail changes the stored row itself, so the final check reads status
 * 4 straight from it.
 */
package com.norlaro.activity;

import static org.junit.Assert.assertEquals;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.norlaro.AppRule;
import com.norlaro.Screens;
import com.norlaro.R;
import com.norlaro.fragment.OrderFragment;
import com.norlaro.server.Db;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Points-mall orders per state, and confirming receipt in the order detail. */
@RunWith(RobolectricTestRunner.class)
public class OrderTest {
    /**
     * Gives the test the scoreOrders rows it copies and reads back.
     */
    @Rule
    public AppRule app = new AppRule();

    @Test
    public void ordersByStateAndConfirmReceipt() {
        // shipped is the stored row. The later check reads its status after the server has updated
        // it, with no second lookup.
        JsonObject shipped = app.server.db.byId("scoreOrders", 1);
        for (int status : new int[]{2, 1}) {
            JsonObject order = shipped.deepCopy();
            order.addProperty("status", status);
            app.server.db.insert("scoreOrders", order);
        }
        // The same order under user 2 must appear on no page.
        JsonObject other = shipped.deepCopy();
        other.addProperty("userId", 2);
        app.server.db.insert("scoreOrders", other);
        app.loginAs(1);
        OrderActivity orders = Robolectric.buildActivity(OrderActivity.class).setup().get();

        RecyclerView[] lists = new RecyclerView[4];
        // Only OrderFragment pages are indexed; each page's argument picks its slot in lists.
        for (Fragment page : orders.getSupportFragmentManager().getFragments()) {
            if (page instanceof OrderFragment) {
                lists[page.getArguments().getInt("intent_type")] = page.getView().findViewById(R.id.recyclerview_order);
            }
        }
        // all / to ship / to receive / done; the unsubmitted order and the other user's are not listed
        AppRule.await(() -> Screens.count(lists[0]) == 2 && Screens.count(lists[1]) == 1 && Screens.count(lists[2]) == 1 && Screens.count(lists[3]) == 0);
        // The status-1 copy is listed nowhere and the status-2 copy is the only one to ship, so
        // the counts are all 2, to ship 1, to receive 1, done 0.
        assertEquals("待收货", Screens.text(Screens.row(lists[2], 0), R.id.tv_type));

        // Opens the detail of order 1, the only order waiting to be received.
        AppRule.click(Screens.row(lists[2], 0));
        OrderDetailActivity detail = Shop.next(orders, OrderDetailActivity.class);
        assertEquals("顺丰速运", Screens.text(detail, R.id.tv_kuaid_companle));
        AppRule.click(detail.findViewById(R.id.tv_okbtn));
        // After confirming, the status text becomes 已完成, the confirm button is hidden, and the
        // stored status is 4.
        AppRule.await(() -> "已完成".equals(Screens.text(detail, R.id.tv_order_type)));
        assertEquals(View.GONE, detail.findViewById(R.id.tv_okbtn).getVisibility());
        assertEquals(4, Db.intOf(shipped, "status"));
    }
}
