/*
 * Tests points, the points mall and exchanges against the rule's live database rows. A goods
 * detail shows one chip per spec and checks stock as the quantity grows. Submitting checks for an
 * address on physical goods, and the user's points on the client and again on the server. A
 * successful exchange lowers the score and the spec stock, adds a score record, and moves the
 * order to status 2 for physical goods or 4 for virtual ones. The tests change user rows in place
 * to set up each case.
 */
package com.norlaro.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.norlaro.AppRule;
import com.norlaro.Screens;
import com.norlaro.R;
import com.norlaro.server.Db;
import com.norlaro.view.XCFlowLayout;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** Points, the points mall, goods detail and submitting an exchange. */
@RunWith(RobolectricTestRunner.class)
public class PointsMallTest {
    /**
     * Gives access to the users, goodsSpecs, scoreRecords and scoreOrders rows read and changed
     * below.
     */
    @Rule
    public AppRule app = new AppRule();

    @Test
    public void pointsShowScoreAndHistory() {
        app.loginAs(1);
        MyIntegralActivity points = Robolectric.buildActivity(MyIntegralActivity.class).setup().get();
        RecyclerView list = points.findViewById(R.id.recyclerview__myintegral);
        // Three history rows with a score of 200, the newest first.
        AppRule.await(() -> Screens.count(list) == 3);
        assertEquals("200", Screens.text(points, R.id.tv_jifensize));
        View newest = Screens.row(list, 0);
        assertEquals("每日听书", Screens.text(newest, R.id.tv_name));
        assertEquals("+40", Screens.text(newest, R.id.tv_siez));
    }

    @Test
    public void mallListsGoodsWithoutLogin() {
        // No login is made, yet the mall still lists its three goods.
        IntegralMallActivity mall = Robolectric.buildActivity(IntegralMallActivity.class).setup().get();
        RecyclerView list = mall.findViewById(R.id.recyclerview__integralmall);
        AppRule.await(() -> Screens.count(list) == 3);
        View first = Screens.row(list, 0);
        assertEquals("书签套装", Screens.text(first, R.id.tv_bookname));
        assertEquals("所需积分：100", Screens.text(first, R.id.tv_price));
    }

    @Test
    public void exchangeTakesPointsAndStock() {
        // The user row is changed in place, so the contact details are there when the submit
        // screen loads.
        JsonObject user = app.server.db.byId("users", 1);
        user.addProperty("contacts", "李明");
        user.addProperty("contactsPhone", "13800000001");
        user.addProperty("contactsAddress", "北京市海淀区中关村大街1号");
        app.loginAs(1);
        IntegralMallActivity mall = Robolectric.buildActivity(IntegralMallActivity.class).setup().get();
        RecyclerView list = mall.findViewById(R.id.recyclerview__integralmall);
        AppRule.await(() -> Screens.count(list) == 3);
        AppRule.click(Screens.row(list, 0).findViewById(R.id.btn_gotogoods));

        IntegralGoodsDetatilActivity detail = Shop.next(mall, IntegralGoodsDetatilActivity.class);
        XCFlowLayout chips = detail.findViewById(R.id.xcflowlayout);
        // Physical goods have two specs; waiting for both chips shows the detail loaded.
        AppRule.await(() -> chips.getChildCount() == 2);
        assertEquals("黄铜书签三枚", Screens.text(detail, R.id.tv_bookcontent));
        AppRule.click(chips.getChildAt(1));
        assertEquals("库存 1", Screens.text(detail, R.id.tv_stock));
        // Spec 1 has stock 1 and the quantity already starts at 1, so adding another is refused.
        AppRule.click(detail.findViewById(R.id.tv_jia));
        assertEquals("库存不足", Screens.toast());
        AppRule.click(chips.getChildAt(0));
        AppRule.click(detail.findViewById(R.id.tv_jia));
        // Spec 0 takes the increase, giving a quantity of 2.
        assertEquals("2", Screens.text(detail, R.id.tv_size));
        AppRule.click(detail.findViewById(R.id.btn_submitdata));

        SubmitOrderActivity submit = Shop.next(detail, SubmitOrderActivity.class);
        assertEquals("北京市海淀区中关村大街1号", Screens.text(submit, R.id.tv_path));
        // Two at 100 points each comes to 200, shown as a double.
        assertEquals("200.0", Screens.text(submit, R.id.tv_parice));
        AppRule.click(submit.findViewById(R.id.btn_submitdata));
        Shop.next(submit, SubmitOrderSecessActivity.class);

        // The user's 200 points are all spent, and spec 1's stock reads 3 after two are taken.
        assertEquals(0, Db.intOf(user, "score"));
        assertEquals(3, Db.intOf(app.server.db.byId("goodsSpecs", 1), "stock"));
        List<JsonObject> records = app.server.db.table("scoreRecords");
        // The newest score record is named after the goods exchanged.
        assertEquals("兑换书签套装", Db.strOf(records.get(records.size() - 1), "name"));
        // Physical goods leave order 2 at status 2, the to-ship state in the order list.
        assertEquals(2, Db.intOf(app.server.db.first("scoreOrders", r -> Db.intOf(r, "id") == 2), "status"));
    }

    @Test
    public void exchangeRules() {
        app.loginAs(1);
        IntegralMallActivity mall = Robolectric.buildActivity(IntegralMallActivity.class).setup().get();
        RecyclerView list = mall.findViewById(R.id.recyclerview__integralmall);
        AppRule.await(() -> Screens.count(list) == 3);

        // physical goods without an address: the address screen opens first
        AppRule.click(Screens.row(list, 0));
        IntegralGoodsDetatilActivity physical = Shop.next(mall, IntegralGoodsDetatilActivity.class);
        AppRule.await(() -> ((XCFlowLayout) physical.findViewById(R.id.xcflowlayout)).getChildCount() == 2);
        AppRule.click(physical.findViewById(R.id.btn_submitdata));
        Shop.next(physical, AddpathActivity.class);

        // virtual goods: more than the user's points is refused, then one is ordered without an address
        AppRule.click(Screens.row(list, 1));
        // The virtual goods have a single spec chip.
        IntegralGoodsDetatilActivity virtual = Shop.next(mall, IntegralGoodsDetatilActivity.class);
        AppRule.await(() -> ((XCFlowLayout) virtual.findViewById(R.id.xcflowlayout)).getChildCount() == 1);
        // Four taps raise the quantity to 5. At 50 points each that is 250, more than 200, so the
        // refusal comes before any order.
        for (int i = 0; i < 4; i++) {
            AppRule.click(virtual.findViewById(R.id.tv_jia));
        }
        AppRule.click(virtual.findViewById(R.id.btn_submitdata));
        AppRule.await(() -> "积分不足".equals(Screens.toast()));
        // Back to a quantity of 1, costing 50.
        for (int i = 0; i < 4; i++) {
            AppRule.click(virtual.findViewById(R.id.tv_jian));
        }
        AppRule.click(virtual.findViewById(R.id.btn_submitdata));
        SubmitOrderActivity submit = Shop.next(virtual, SubmitOrderActivity.class);
        // Virtual goods show no address.
        assertEquals(View.GONE, submit.findViewById(R.id.tv_path).getVisibility());

        // points spent elsewhere before submitting: the server checks again
        app.server.db.byId("users", 1).addProperty("score", 20);
        ShadowToast.reset();
        AppRule.click(submit.findViewById(R.id.btn_submitdata));
        AppRule.await(() -> "积分不足".equals(Screens.toast()));
        JsonObject order = app.server.db.byId("scoreOrders", 2);
        // After the server refuses, order 2 stays at status 1.
        assertEquals(1, Db.intOf(order, "status"));
        app.server.db.byId("users", 1).addProperty("score", 200);
        AppRule.click(submit.findViewById(R.id.btn_submitdata));
        // With the score back at 200, the same order goes straight to status 4 and leaves 200 - 50
        // = 150 points.
        AppRule.await(() -> Db.intOf(order, "status") == 4);
        assertEquals(150, Db.intOf(app.server.db.byId("users", 1), "score"));
        // The retry reused order 2, so no third order exists.
        assertNull(app.server.db.byId("scoreOrders", 3));
    }
}
