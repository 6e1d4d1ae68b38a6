/*
 * Starts MainActivity for logged-in user 1 and checks what it shows from the server. On first run
 * it shows the agreement, then runs an update check against the server's newer version. It also
 * sets up three service singletons, fills the home list and shows the user nickname. The bottom
 * tabs then switch the pager between page 0 and page 1. The second test stores 68 under myflage
 * before launch and checks the gender icon on the user page.
 */
package com.norlaro.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPUtils;
import com.norlaro.AppRule;
import com.norlaro.R;
import com.norlaro.service.DownLoadContronl;
import com.norlaro.service.DownloadControl;
import com.norlaro.service.VideoControl;
import com.norlaro.view.NoScrollViewPager;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

/** The main shell: agreement, update check, services, home and user pages from the server, bottom tabs. */
@RunWith(RobolectricTestRunner.class)
public class MainShellTest {
    @Rule
    public AppRule app = new AppRule();

    @Test
    public void mainShowsServerDataAndSwitchesPages() {
        app.loginAs(1);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();

        // first run: the agreement; accepting it runs the update check against the server's newer version
        Dialog agreement = ShadowDialog.getShownDialogs().stream()
                .filter(d -> d.isShowing() && d.findViewById(R.id.tv_agreement_agree) != null).findFirst().get();
        AppRule.click(agreement.findViewById(R.id.tv_agreement_agree));
        assertTrue(!agreement.isShowing());
        // The update dialog follows acceptance asynchronously, and its title carries the version
        // offered by the server.
        AppRule.await(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        assertEquals("发现新版本 1.0.1", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());

        // After main starts, each of the three service singletons has its control field set.
        assertNotNull(VideoControl.getInstance().musicControl);
        assertNotNull(DownloadControl.getInstance().musicControl);
        assertNotNull(DownLoadContronl.getInstance().downloadcontronl);

        // not clocked in today: the clock-in prompt
        AppRule.await(() -> main.findViewById(R.id.show_clock_box).getVisibility() == android.view.View.VISIBLE);

        RecyclerView home = main.findViewById(R.id.recyclerview_main);
        // The home list is filled from the server after setup; the test needs at least four rows,
        // not an exact count.
        AppRule.await(() -> home.getAdapter() != null && home.getAdapter().getItemCount() >= 4);

        TextView nickname = main.findViewById(R.id.tv_usernickname);
        AppRule.await(() -> "书友一".contentEquals(nickname.getText()));

        NoScrollViewPager pager = main.findViewById(R.id.view_pager);
        AppRule.click(main.findViewById(R.id.lin_people));
        // Tab clicks change the pager page at once, so no await is needed here.
        assertEquals(1, pager.getCurrentItem());
        AppRule.click(main.findViewById(R.id.lin_home));
        assertEquals(0, pager.getCurrentItem());
    }

    @Test
    public void userPageInTheFourthStyleShowsTheUsersGender() {
        // This value is stored before main is built, so the user page is created in the style this
        // test checks.
        SPUtils.getInstance().put("myflage", 68);
        app.loginAs(1);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TextView nickname = main.findViewById(R.id.tv_usernickname);
        AppRule.await(() -> "书友一".contentEquals(nickname.getText()));
        // Compares the drawable's source resource id, since the image itself cannot be compared
        // directly.
        assertEquals(R.mipmap.image_user_man_f4, shadowOf(main.<ImageView>findViewById(R.id.image_usersex).getDrawable()).getCreatedFromResId());
    }
}
