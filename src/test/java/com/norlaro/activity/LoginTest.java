/*
 * Walks the account screens with the AccountScreens helpers. create builds a screen to start from,
 * opened picks up a screen that was started, and started checks which screens came next. sentCode
 * reads back the code that the server recorded for an account. The register test goes from
 * settings through login to register. It tries a number that is already taken, then a missing
 * code, then a wrong code, and finally the real one. The login test signs in by password with a
 * VIP-center return, then by an emailed code with no return target. closeAll runs after each test.
 */
package com.norlaro.activity;

import static com.norlaro.Screens.awaitToast;
import static com.norlaro.activity.AccountScreens.create;
import static com.norlaro.activity.AccountScreens.opened;
import static com.norlaro.activity.AccountScreens.sentCode;
import static com.norlaro.activity.AccountScreens.started;
import static com.norlaro.Screens.type;
import static org.junit.Assert.assertEquals;

import android.widget.CheckBox;

import com.blankj.utilcode.util.SPStaticUtils;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.norlaro.AppRule;
import com.norlaro.R;
import com.norlaro.bean.LoginUserBean;
import com.norlaro.server.Db;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Register with a code, login by password and by code, and the way back to the screen that asked for the login. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    @Rule
    public AppRule app = new AppRule();

    @After
    public void close() {
        // Runs after every test, pass or fail, so that screens opened by one test are not left
        // over for the next.
        AccountScreens.closeAll();
    }

    /** The stored user and token are the server's user for this account, and the token is live. */
    private JsonObject assertLoggedIn(String account) {
        // The app keeps the user as JSON under "userInfo" and the token separately under "token";
        // both must match the server's row for the account.
        LoginUserBean stored = new Gson().fromJson(SPStaticUtils.getString("userInfo"), LoginUserBean.class);
        assertEquals(account, stored.getAccount());
        JsonObject user = app.server.db.byId("users", stored.getId());
        assertEquals(account, Db.strOf(user, "account"));
        // The stored token must equal the one the server holds for that user, which is what makes
        // it usable for later calls.
        assertEquals(Db.strOf(user, "token"), SPStaticUtils.getString("token"));
        return user;
    }

    @Test
    public void registerWithSmsCodeThenLogsIn() {
        SetingActivity seting = create(SetingActivity.class, null);
        AppRule.click(seting.findViewById(R.id.lin_bangdingmessage));
        LoginAcivity login = opened(LoginAcivity.class);
        AppRule.click(login.findViewById(R.id.tv_register_text2));
        RegisterActivity register = opened(RegisterActivity.class);

        type(register, R.id.edi_text_phone, "13800000001");
        // On the register screen this image asks for a code, and a number that already has an
        // account is refused with a toast.
        AppRule.click(register.findViewById(R.id.image_login_lookpass));
        awaitToast("该账号已注册");
        type(register, R.id.edi_text_phone, "13900000009");
        AppRule.click(register.findViewById(R.id.image_login_lookpass));
        // The code is read from the server's record rather than typed as a constant, so the test
        // follows whatever code was issued.
        String code = sentCode(app, "13900000009", 2);
        type(register, R.id.edi_text_password, "abc123");
        AppRule.click(register.findViewById(R.id.btn_register));
        awaitToast("请输入验证码");
        // Picks a code that is always wrong: if the real code is "0000" it types "1111", and
        // otherwise it types "0000".
        type(register, R.id.edi_text_code, code.equals("0000") ? "1111" : "0000");
        // The choice image is ticked only now, after the missing-code check has already failed on
        // its own.
        AppRule.click(register.findViewById(R.id.choice_image));
        AppRule.click(register.findViewById(R.id.btn_register));
        awaitToast("验证码错误");

        type(register, R.id.edi_text_code, code);
        AppRule.click(register.findViewById(R.id.btn_register));
        // the new account logs in; the login screen goes back where it was asked from, the new user picks interests
        started(ChooseTagsActivity.class, BandingMesageActivity.class);
        AppRule.await(login::isFinishing);
        JsonObject user = assertLoggedIn("13900000009");
        // The server stores the password exactly as it was typed.
        assertEquals("abc123", Db.strOf(user, "password"));
    }

    @Test
    public void loginByPasswordAndByEmailCode() {
        // RETURN_VIPCENTER makes a successful login start VIPCenterActivity; the later call with
        // -1 ends on MainActivity.
        LoginAcivity.startactivity(seting(), LoginAcivity.RETURN_VIPCENTER);
        LoginAcivity login = opened(LoginAcivity.class);
        // tv_updatelogintype switches to password login; the second login skips it, so
        // edi_text_pass takes the code there.
        AppRule.click(login.findViewById(R.id.tv_updatelogintype));
        type(login, R.id.edi_text_phone, "13800000001");
        type(login, R.id.edi_text_pass, "654321");
        ((CheckBox) login.findViewById(R.id.agree_license)).setChecked(true);
        AppRule.click(login.findViewById(R.id.tv_button_login));
        // A wrong password is tried first and must be rejected before the right one.
        awaitToast("密码错误");
        type(login, R.id.edi_text_pass, "123456");
        AppRule.click(login.findViewById(R.id.tv_button_login));
        started(VIPCenterActivity.class);
        assertLoggedIn("13800000001");

        LoginAcivity.startactivity(seting(), -1);
        login = opened(LoginAcivity.class);
        type(login, R.id.edi_text_phone, "vip@example.com");
        AppRule.click(login.findViewById(R.id.image_login_lookpass));
        // The email account gets its code through image_login_lookpass, the same control the
        // register screen uses.
        String code = sentCode(app, "vip@example.com", 1);
        type(login, R.id.edi_text_pass, code);
        ((CheckBox) login.findViewById(R.id.agree_license)).setChecked(true);
        AppRule.click(login.findViewById(R.id.tv_button_login));
        started(MainActivity.class);
        assertLoggedIn("vip@example.com");
    }

    private SetingActivity seting() {
        // A fresh SetingActivity serves as the screen each login is started from.
        return create(SetingActivity.class, null);
    }
}
