/*
 * Follows the stored user through MainActivity's user tab. The first test logs in as user 2,
 * renames the user from the profile, then logs out from settings. It expects the tab, the stored
 * token and BaseActivity2.getUserinfo() to change with each step. The second test gives user 1 a
 * newer server login before MainActivity starts, so the app's token is no longer current. It then
 * expects the login screen with storage cleared, and a password login that lands back on
 * MainActivity.
 */
package com.norlaro.activity;

import static com.norlaro.Screens.clickText;
import static com.norlaro.activity.AccountScreens.create;
import static com.norlaro.activity.AccountScreens.opened;
import static com.norlaro.activity.AccountScreens.started;
import static com.norlaro.Screens.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.blankj.utilcode.util.SPStaticUtils;
import com.blankj.utilcode.util.SPUtils;
import com.google.gson.JsonObject;
import com.norlaro.AppRule;
import com.norlaro.R;
import com.norlaro.base.BaseActivity2;
import com.norlaro.server.Db;

import org.junit.Before;
import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The user tab follows the stored user through a profile edit and a logout; a token replaced elsewhere logs out too. */
@RunWith(RobolectricTestRunner.class)
public class LogoutTest {
    @Rule
    public AppRule app = new AppRule();

    @After
    public void close() {
        // Closes the screens the helpers opened, after every test.
        AccountScreens.closeAll();
    }

    @Before
    public void agreementAccepted() {
        // Runs before each test, setting login_frist before any MainActivity is created.
        SPUtils.getInstance().put("login_frist", "dasd");
    }

    @Test
    public void userTabFollowsProfileEditAndLogout() {
        app.loginAs(2);
        MainActivity main = create(MainActivity.class, null);
        TextView nickname = main.findViewById(R.id.tv_usernickname);
        // The nickname arrives after setup, so it is awaited before the static user is checked.
        AppRule.await(() -> "会员二".contentEquals(nickname.getText()));
        // The static user held by BaseActivity2 carries the same nickname as the label.
        assertEquals("会员二", BaseActivity2.getUserinfo().getNickName());

        AppRule.click(main.findViewById(R.id.lin_userinfo));
        UserInfoActivity profile = opened(UserInfoActivity.class);
        AppRule.click(profile.findViewById(R.id.image_savedata));
        UpdateNickNameActivity name = opened(UpdateNickNameActivity.class);
        type(name, R.id.edi_nickname, "会员小二");
        AppRule.click(name.findViewById(R.id.tv_submit));
        // Main's label picks up the new name without main being rebuilt.
        AppRule.await(() -> "会员小二".contentEquals(nickname.getText()));

        AppRule.click(main.findViewById(R.id.lin_seting));
        SetingActivity seting = opened(SetingActivity.class);
        assertEquals(View.VISIBLE, seting.findViewById(R.id.tv_loginout).getVisibility());
        AppRule.click(seting.findViewById(R.id.tv_loginout));
        // The logout asks for confirmation, and the click on the dialog's button is what logs out.
        clickText(seting, "确定");
        AppRule.await(() -> "未登录".contentEquals(nickname.getText()));
        // Logout leaves the token as an empty string rather than removing it.
        assertEquals("", SPStaticUtils.getString("token"));
        assertNull(BaseActivity2.getUserinfo());
    }

    @Test
    public void tokenReplacedByANewerLoginLogsOutThenLoginGoesBackToMain() {
        JsonObject user = app.loginAs(1);
        // loginAs stored this user's token in the app; the second login here happens only on the
        // server, so the app's copy is stale.
        app.server.db.login(user);
        create(MainActivity.class, null);
        // Creating main with the stale token is enough to bring up the login screen; no click is
        // needed.
        LoginAcivity login = opened(LoginAcivity.class);
        // Both the token and the user JSON are emptied before the login screen is shown.
        assertEquals("", SPStaticUtils.getString("token"));
        assertEquals("", SPStaticUtils.getString("userInfo"));

        AppRule.click(login.findViewById(R.id.tv_updatelogintype));
        type(login, R.id.edi_text_phone, "13800000001");
        type(login, R.id.edi_text_pass, "123456");
        ((CheckBox) login.findViewById(R.id.agree_license)).setChecked(true);
        AppRule.click(login.findViewById(R.id.tv_button_login));
        started(MainActivity.class);
        // After logging in again, the stored token matches the token field of that same user
        // object.
        assertEquals(Db.strOf(user, "token"), SPStaticUtils.getString("token"));
    }
}
