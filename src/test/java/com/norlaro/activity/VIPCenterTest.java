/*
 * Tests the VIP centre against AppRule's server: price rows, coupon choice in the pay dialog,
 * creating the order and the payment paths. open logs in user 1, waits for three price rows and
 * clicks submit, which shows the pay dialog that each test reads from ShadowDialog. Alipay and
 * WeChat answers are set through static setters on PayTask and WXAPIFactory. VIP state is read
 * both from the screen and from the server's users and payOrders tables.
 */
package com.norlaro.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.alipay.sdk.app.PayTask;
import com.blankj.utilcode.util.SPStaticUtils;
import com.google.gson.JsonObject;
import com.norlaro.AppRule;
import com.norlaro.Screens;
import com.norlaro.R;
import com.norlaro.server.Db;
import com.norlaro.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.LocalDate;

/** The VIP centre: prices, coupons, creating the order, paying, and the VIP state the server keeps. */
@RunWith(RobolectricTestRunner.class)
public class VIPCenterTest {
    /**
     * A fresh app and server for each test.
     */
    @Rule
    public AppRule app = new AppRule();

    @After
    public void unpaid() {
        // The payment answers are static, so they are reset after every test to keep one test's
        // setting out of the next.
        PayTask.setResultStatus(null);
        WXAPIFactory.setPayErrCode(null);
    }

    /**
     * Waits for the three prices from the server before submitting, because the pay dialog prices
     * the selected row.
     */
    private VIPCenterActivity open() {
        app.loginAs(1);
        VIPCenterActivity vip = Robolectric.buildActivity(VIPCenterActivity.class).setup().get();
        RecyclerView prices = vip.findViewById(R.id.list_vip_price);
        AppRule.await(() -> Screens.count(prices) == 3);
        AppRule.click(vip.findViewById(R.id.tv_submit));
        return vip;
    }

    /**
     * Coupons are chosen in a separate MyCouponActivity reached from the pay dialog. Clicking a
     * row must finish that picker at once, with the choice handed back to the dialog.
     */
    private static void chooseCoupon(VIPCenterActivity vip, Dialog pay, int position) {
        AppRule.click(pay.findViewById(R.id.lin_choice_yhq));
        MyCouponActivity picker = Shop.next(vip, MyCouponActivity.class);
        RecyclerView coupons = picker.findViewById(R.id.recyclerview__mycoupon);
        AppRule.await(() -> Screens.count(coupons) == 3);
        AppRule.click(Screens.row(coupons, position));
        assertTrue(picker.isFinishing());
    }

    @Test
    public void couponCoveringThePriceMakesVipWithoutPaying() {
        VIPCenterActivity vip = open();
        // The first row shows the first-purchase price of 9.9元, and the dialog starts at ¥9.9.
        assertEquals("9.9元", Screens.text(Screens.row(vip.findViewById(R.id.list_vip_price), 0), R.id.txt_price));
        Dialog pay = ShadowDialog.getLatestDialog();
        assertEquals("¥9.9", Screens.text(pay.findViewById(android.R.id.content), R.id.tv_payprice));
        // The coupon at position 0 lowers the price from ¥9.9 to ¥4.9. Choosing the one at
        // position 2 replaces it and brings the price to "0", shown without the ¥ sign.
        chooseCoupon(vip, pay, 0);
        assertEquals("¥4.9", Screens.text(pay.findViewById(android.R.id.content), R.id.tv_payprice));
        chooseCoupon(vip, pay, 2);
        assertEquals("0", Screens.text(pay.findViewById(android.R.id.content), R.id.tv_payprice));

        // With nothing to pay, the pay button completes the order without a payment SDK. The
        // expiry shown is today plus 30 days in ISO form followed by 到期.
        AppRule.click(pay.findViewById(R.id.tv_ojbkbtn));
        String end = LocalDate.now().plusDays(30).toString();
        AppRule.await(() -> (end + "到期").equals(Screens.text(vip, R.id.txt_state)));
        assertEquals("支付成功", Screens.toast());
        JsonObject user = app.server.db.byId("users", 1);
        assertEquals(1, Db.intOf(user, "isVip"));
        assertEquals("V0001", Screens.text(vip, R.id.txt_vip_num));
        // The coupon with id 3 ends in state 2 once the order is paid.
        assertEquals(2, Db.intOf(app.server.db.byId("coupons", 3), "state"));
        // the first-purchase price is gone once a VIP order is paid
        AppRule.await(() -> "25.0元".equals(Screens.text(Screens.row(vip.findViewById(R.id.list_vip_price), 0), R.id.txt_price)));
    }

    @Test
    public void alipayAnswersNeverGrantVip() {
        VIPCenterActivity vip = open();
        Dialog pay = ShadowDialog.getLatestDialog();
        AppRule.click(pay.findViewById(R.id.tv_ojbkbtn));
        AppRule.await(() -> !pay.isShowing());
        assertEquals("取消支付", Screens.toast());

        // a paid answer from the stand-in: the app asks the server again, which has had no payment notice
        PayTask.setResultStatus("9000");
        // A snapshot of the cached user taken before the second attempt. The await below ends only
        // when the app has refreshed that cache from the server.
        String stored = SPStaticUtils.getString("userInfo");
        AppRule.click(vip.findViewById(R.id.tv_submit));
        AppRule.click(pay.findViewById(R.id.tv_ojbkbtn));
        AppRule.await(() -> !stored.equals(SPStaticUtils.getString("userInfo")));
        // Even with a result status set on PayTask, the server has no payment recorded, so the
        // user stays non-VIP and the screen says so.
        assertEquals(0, Db.intOf(app.server.db.byId("users", 1), "isVip"));
        assertEquals("您还未开通会员", Screens.text(vip, R.id.txt_state));
        // Each pay click created an order, so two orders remain with status 0.
        assertEquals(2, app.server.db.where("payOrders", r -> Db.intOf(r, "status") == 0).size());
    }

    @Test
    public void wechatResultArrivesThroughItsEntryScreen() {
        VIPCenterActivity vip = open();
        Dialog pay = ShadowDialog.getLatestDialog();
        AppRule.click(pay.findViewById(R.id.layout_wechart));
        AppRule.click(pay.findViewById(R.id.tv_ojbkbtn));
        AppRule.await(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent answer = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        WXPayEntryActivity entry = Robolectric.buildActivity(WXPayEntryActivity.class, answer).setup().get();
        assertTrue(entry.isFinishing());
        assertTrue(!pay.isShowing());
        assertEquals("取消支付", Screens.toast());
        assertEquals(0, Db.intOf(app.server.db.byId("users", 1), "isVip"));
    }
}
