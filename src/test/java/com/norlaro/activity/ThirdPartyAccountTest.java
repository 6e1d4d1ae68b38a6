/*
 * Sets what the third-party sign-in returns through UMShareAPI.setAuthAnswer, then drives
 * LoginAcivity, BindPhoneActivity and BandingMesageActivity and checks the server's "users" table
 * and the stored token. The AccountScreens helpers start, open and check screens and read sent
 * codes. After each test the answer is reset and the screens are closed, so that no sign-in answer
 * or open screen carries over to the next test.
 */
package com.norlaro.activity;

import static com.norlaro.Screens.awaitToast;
import static com.norlaro.activity.AccountScreens.create;
import static com.norlaro.Screens.clickText;
import static com.norlaro.activity.AccountScreens.opened;
import static com.norlaro.activity.AccountScreens.sentCode;
import static com.norlaro.activity.AccountScreens.started;
import static com.norlaro.Screens.type;
import static org.junit.Assert.assertEquals;

import android.widget.Button;
import android.widget.CheckBox;

import com.blankj.utilcode.util.SPStaticUtils;
import com.google.gson.JsonObject;
import com.norlaro.AppRule;
import com.norlaro.R;
import com.norlaro.server.Db;
import com.umeng.socialize.UMShareAPI;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.Map;

/** Third-party sign-in through the Umeng stand-in: binding a phone when the account is new, binding and unbinding later. */
@RunWith(RobolectricTestRunner.class)
public class ThirdPartyAccountTest {
    @Rule
    public AppRule app = new AppRule();

    @After
    public void signInFailsAgain() {
        // A null answer is set after every test so that an answer set in one test does not reach
        // the next.
        UMShareAPI.setAuthAnswer(null);
        AccountScreens.closeAll();
    }

    /**
     * The fields returned by the sign-in; gender "女" is stored as 2, as the first test checks.
     */
    private static void signInAnswers(String uid) {
        Map<String, String> answer = new HashMap<>();
        answer.put("uid", uid);
        answer.put("name", "微信书友");
        answer.put("gender", "女");
        answer.put("iconurl", "");
        UMShareAPI.setAuthAnswer(answer);
    }

    /**
     * The login screen is started from a settings screen with a return code:
     * RETURN_CONLLECTIONACTIVITY leads to CollectionActivity after sign-in, and -1 leads to
     * MainActivity.
     */
    private LoginAcivity openLogin(int code) {
        LoginAcivity.startactivity(create(SetingActivity.class, null), code);
        return opened(LoginAcivity.class);
    }

    @Test
    public void notBoundThirdLoginBindsPhoneThenSignsInDirectly() {
        signInAnswers("wx-7");
        LoginAcivity login = openLogin(LoginAcivity.RETURN_CONLLECTIONACTIVITY);
        AppRule.click(login.findViewById(R.id.img_login_wx));
        // Until the license box is checked, the sign-in button only shows a toast.
        awaitToast("请同意从融服务协议");
        ((CheckBox) login.findViewById(R.id.agree_license)).setChecked(true);
        AppRule.click(login.findViewById(R.id.img_login_wx));

        // No user has "wx-7", so sign-in asks for a phone to bind.
        BindPhoneActivity bind = opened(BindPhoneActivity.class);
        type(bind, R.id.edt_phone, "13900000007");
        AppRule.click(bind.findViewById(R.id.get_code));
        type(bind, R.id.edt_code, sentCode(app, "13900000007", 6));
        AppRule.click(bind.findViewById(R.id.bt_bind));
        // Phone and code alone are not enough; the bind also needs a password.
        awaitToast("请输入密码");
        type(bind, R.id.edt_pass, "pass99");
        AppRule.click(bind.findViewById(R.id.bt_bind));
        started(CollectionActivity.class);
        AppRule.await(() -> bind.isFinishing() && login.isFinishing());
        // The new user keeps the third-party uid, the phone as account, the returned name and the
        // gender, and its token is stored locally.
        JsonObject user = app.server.db.first("users", r -> "wx-7".equals(Db.strOf(r, "weixinId")));
        assertEquals("13900000007", Db.strOf(user, "account"));
        assertEquals("微信书友", Db.strOf(user, "nickName"));
        assertEquals(2, Db.intOf(user, "gender"));
        assertEquals(Db.strOf(user, "token"), SPStaticUtils.getString("token"));

        // Clearing stored values logs out; signing in again with the same uid goes straight to
        // MainActivity with the same token.
        SPStaticUtils.clear();
        LoginAcivity again = openLogin(-1);
        ((CheckBox) again.findViewById(R.id.agree_license)).setChecked(true);
        AppRule.click(again.findViewById(R.id.img_login_wx));
        started(MainActivity.class);
        assertEquals(Db.strOf(user, "token"), SPStaticUtils.getString("token"));
    }

    @Test
    public void bindAndUnbindInAccountSecurity() {
        app.loginAs(1);
        // User 2 already holds "wx-2", so user 1 cannot bind it.
        app.server.db.byId("users", 2).addProperty("weixinId", "wx-2");
        AppRule.click(create(SetingActivity.class, null).findViewById(R.id.lin_bangdingmessage));
        BandingMesageActivity screen = opened(BandingMesageActivity.class);
        Button qq = screen.findViewById(R.id.btn_qq);
        assertEquals("去绑定", qq.getText().toString());

        signInAnswers("qq-1");
        AppRule.click(qq);
        // Binding is asynchronous; the button text changes once the server has stored qqId.
        AppRule.await(() -> "已绑定".contentEquals(qq.getText()));
        assertEquals("qq-1", Db.strOf(app.server.db.byId("users", 1), "qqId"));

        signInAnswers("wx-2");
        AppRule.click(screen.findViewById(R.id.btn_weixin));
        awaitToast("该第三方账号已绑定其他账号");
        // The refused bind leaves user 1's weixinId empty.
        assertEquals("", Db.strOf(app.server.db.byId("users", 1), "weixinId"));

        // Clicking a bound account asks for confirmation, and then unbinding clears qqId.
        AppRule.click(qq);
        clickText(screen, "确定");
        AppRule.await(() -> "去绑定".contentEquals(qq.getText()));
        assertEquals("", Db.strOf(app.server.db.byId("users", 1), "qqId"));
    }
}
