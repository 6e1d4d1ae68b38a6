/*
 * Tests the account flows that need a verification code: find password from login, and change
 * password or change account from account security. Screens are created and reached through
 * AccountScreens, the codes sent come from sentCode, and closeAll runs after every test. Each flow
 * first hits a refusal, checked by its toast, and then succeeds. The stored user row must then
 * show the new password or account.
 */
package com.norlaro.activity;

import static com.norlaro.Screens.awaitToast;
import static com.norlaro.activity.AccountScreens.create;
import static com.norlaro.activity.AccountScreens.opened;
import static com.norlaro.activity.AccountScreens.sentCode;
import static com.norlaro.activity.AccountScreens.started;
import static com.norlaro.Screens.type;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.blankj.utilcode.util.SPStaticUtils;
import com.norlaro.AppRule;
import com.norlaro.R;
import com.norlaro.server.Db;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Find password from the login screen; change password and change account from account security. */
@RunWith(RobolectricTestRunner.class)
public class PasswordAndAccountTest {
    /**
     * Gives the tests the users rows and the login for user 1.
     */
    @Rule
    public AppRule app = new AppRule();

    /**
     * Runs AccountScreens.closeAll after each test, against the screens that create and opened
     * brought up.
     */
    @After
    public void close() {
        AccountScreens.closeAll();
    }

    /**
     * Types the whole code into the last box of phonecode_input.
     */
    private static void typeCode(Activity screen, String code) {
        ViewGroup boxes = screen.findViewById(R.id.phonecode_input);
        ((EditText) boxes.getChildAt(boxes.getChildCount() - 1)).setText(code);
    }

    /**
     * Logs in as user 1 and starts account security from a settings screen, giving both change
     * flows one entry point.
     */
    private BandingMesageActivity accountSecurity() {
        app.loginAs(1);
        BandingMesageActivity.startaactivity(create(SetingActivity.class, null));
        return opened(BandingMesageActivity.class);
    }

    @Test
    public void findPasswordThenLogsInWithIt() {
        LoginAcivity.startactivity(create(SetingActivity.class, null), -1);
        LoginAcivity login = opened(LoginAcivity.class);
        // The login type is switched and the licence box ticked before the forgot-password link is
        // tapped.
        AppRule.click(login.findViewById(R.id.tv_updatelogintype));
        ((CheckBox) login.findViewById(R.id.agree_license)).setChecked(true);
        AppRule.click(login.findViewById(R.id.tv_forgetpassword));
        FindPassWordActivity find = opened(FindPassWordActivity.class);

        // An unregistered number is refused with 该账号未注册 before any code is sent.
        type(find, R.id.edi_inputphone, "13900000404");
        AppRule.click(find.findViewById(R.id.text_getcode));
        awaitToast("该账号未注册");
        type(find, R.id.edi_inputphone, "13800000001");
        AppRule.click(find.findViewById(R.id.text_getcode));
        type(find, R.id.edi_inputcode, sentCode(app, "13800000001", 3));
        type(find, R.id.input_password, "newpass1");
        AppRule.click(find.findViewById(R.id.btn_submitdata));
        awaitToast("重置密码成功");
        // After the reset the main screen opens and the stored token matches user 1's, so the user
        // ends up logged in.
        started(MainActivity.class);
        assertEquals("newpass1", Db.strOf(app.server.db.byId("users", 1), "password"));
        assertEquals(Db.strOf(app.server.db.byId("users", 1), "token"), SPStaticUtils.getString("token"));
    }

    @Test
    public void changePasswordWithTheCodeSentToTheAccount() {
        AppRule.click(accountSecurity().findViewById(R.id.lin_updatepassword));
        UpdatePasswordFristActivity first = opened(UpdatePasswordFristActivity.class);
        // Reads the code sent for user 1's number before the countdown check below.
        String code = sentCode(app, "13800000001", 4);
        // The countdown text ending in 后重新发送 shows the code request went out.
        AppRule.await(() -> ((TextView) first.findViewById(R.id.tv_returncode)).getText().toString().endsWith("后重新发送"));
        // Picks a code that can't match: a sent 0000 gives 1111, and any other code gives 0000.
        typeCode(first, code.equals("0000") ? "1111" : "0000");
        AppRule.click(first.findViewById(R.id.btn_gotonext));
        awaitToast("验证码错误");
        typeCode(first, code);
        AppRule.click(first.findViewById(R.id.btn_gotonext));

        UpdatePasswordTowActivity second = opened(UpdatePasswordTowActivity.class);
        type(second, R.id.edi_password, "abc123");
        type(second, R.id.edi_passwordtow, "abc124");
        // Different passwords in the two fields are refused with a toast before anything is saved.
        AppRule.click(second.findViewById(R.id.btn_submitdata));
        awaitToast("两次输入密码不一致");
        type(second, R.id.edi_passwordtow, "abc123");
        AppRule.click(second.findViewById(R.id.btn_submitdata));
        // Only the matching pair gets through to the success screen and the stored password.
        started(UpdatePasswordSecessActivity.class);
        assertEquals("abc123", Db.strOf(app.server.db.byId("users", 1), "password"));
    }

    @Test
    public void changeAccountToANewPhone() {
        AppRule.click(accountSecurity().findViewById(R.id.lin_updateuserphone));
        UpdatePasswordFristActivity first = opened(UpdatePasswordFristActivity.class);
        typeCode(first, sentCode(app, "13800000001", 5));
        AppRule.click(first.findViewById(R.id.btn_gotonext));

        UpdateUserPhoneActivity change = opened(UpdateUserPhoneActivity.class);
        // An account that is already registered is refused with the 该账号已注册 toast.
        type(change, R.id.edi_user_phone, "vip@example.com");
        type(change, R.id.edi_code, "1234");
        AppRule.click(change.findViewById(R.id.btn_submitdata));
        awaitToast("该账号已注册");
        type(change, R.id.edi_user_phone, "13900000005");
        AppRule.click(change.findViewById(R.id.tv_gtecode));
        type(change, R.id.edi_code, sentCode(app, "13900000005", 6));
        AppRule.click(change.findViewById(R.id.btn_submitdata));
        // After the change the login screen opens, and user 1's account holds the new number.
        started(LoginAcivity.class);
        assertEquals("13900000005", Db.strOf(app.server.db.byId("users", 1), "account"));
    }
}
