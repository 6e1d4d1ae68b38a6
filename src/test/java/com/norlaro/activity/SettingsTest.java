/*
 * Drives the settings screen and the screens it opens under Robolectric, using the AppRule rule
 * for clicks, waits, login and a server whose tables the tests seed and read. Theme choice goes
 * through StyleSetingActivity and is read back through StyleHelper and the settings icon. The push
 * switch writes into BaseActivity's user info. The cache size is measured from files in the cache
 * directory. The update check reads the server's "updates" table and downloads the apk held in its
 * files map. The helper opened needs the clicked row to start an activity of exactly the given
 * type.
 */
package com.norlaro.activity;

import static com.norlaro.Screens.awaitToast;
import static com.norlaro.Screens.row;
import static com.norlaro.Screens.find;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPUtils;
import com.norlaro.AppRule;
import com.norlaro.R;
import com.norlaro.base.BaseActivity;
import com.norlaro.help.StyleHelper;
import com.norlaro.interfice.UpdateFlage;
import com.norlaro.until.FileUtils;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import ch.ielse.view.SwitchView;

/** Settings: themes, push switch, cache, the rows it links to, the update to a newer version only. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    /**
     * JUnit rebuilds this rule for each test, so server data and login seeded by one test do not
     * reach the next.
     */
    @Rule
    public AppRule app = new AppRule();

    /**
     * Robolectric records the resource id a drawable was created from, so this can be compared
     * with R.mipmap ids only when the image was set from a resource.
     */
    private static int drawn(ImageView view) {
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    /**
     * Takes (and so consumes) the next started intent, checks its target class, then builds the
     * screen from that same intent so its extras reach it; the raw Class cast is what lets one
     * helper serve any screen type.
     */
    private <T> T opened(android.app.Activity from, int row, Class<T> type) {
        AppRule.click(from.findViewById(row));
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return (T) Robolectric.buildActivity((Class) type, intent).setup().get();
    }

    @Test
    public void eachThemeIsStoredFollowedByOpenScreensAndShownChosenAgain() {
        // Built once before any theme is chosen, so the icon check inside the loop shows that an
        // already open settings screen follows each stored change.
        SetingActivity settings = Robolectric.buildActivity(SetingActivity.class).setup().get();
        // Expected settings icon for each stored theme type.
        Map<UpdateFlage.Type, Integer> icons = new HashMap<>();
        icons.put(UpdateFlage.Type.STYLE_DEFAULT, R.mipmap.image_seting_clecardata_f1);
        icons.put(UpdateFlage.Type.STYLE_KING, R.mipmap.image_seting_clecardata_f2);
        icons.put(UpdateFlage.Type.STYLE_BALK, R.mipmap.image_seting_clecardata_f3);
        icons.put(UpdateFlage.Type.STYLE_POWDER, R.mipmap.image_seting_clecardata_f4);
        icons.put(UpdateFlage.Type.STYLE_FIVE, R.mipmap.image_seting_clecardata_f5);
        Set<UpdateFlage.Type> chosen = new HashSet<>();
        // Each of the five rows is chosen once, in mixed order; the final size check of 5 shows
        // that every row stored a different type.
        for (int position : new int[]{2, 4, 3, 1, 0}) {
            StyleSetingActivity themes = Robolectric.buildActivity(StyleSetingActivity.class).setup().get();
            AppRule.click(row(themes.findViewById(R.id.recyclerview__styleseting), position));
            AppRule.click(themes.findViewById(R.id.btn_ojbkbtn));
            // Confirming finishes the theme screen, after which the chosen type must already be
            // stored.
            assertTrue(themes.isFinishing());
            UpdateFlage.Type stored = StyleHelper.getInstance().getType_T();
            chosen.add(stored);
            assertEquals(icons.get(stored).intValue(), drawn(settings.findViewById(R.id.image4)));

            // A freshly built theme screen must mark only the stored row: for position 2, only row
            // 2 shows its choice image.
            RecyclerView again = Robolectric.buildActivity(StyleSetingActivity.class).setup().get().findViewById(R.id.recyclerview__styleseting);
            for (int p = 0; p < 5; p++) {
                assertEquals(p == position, row(again, p).findViewById(R.id.image_choice_image).getVisibility() == View.VISIBLE);
            }
        }
        assertEquals(5, chosen.size());
    }

    @Test
    public void pushSwitchIsStoredWithTheUser() {
        // Logs in user 141 so that BaseActivity.getUserinfo returns that user's record.
        app.loginAs(141);
        SetingActivity settings = Robolectric.buildActivity(SetingActivity.class).setup().get();
        PushSetingActivity push = opened(settings, R.id.lin_pushseting, PushSetingActivity.class);
        SwitchView switchView = push.findViewById(R.id.switvhview);
        // This user starts with push off, so the single click must turn it on.
        assertFalse(switchView.isOpened());
        AppRule.click(switchView);
        assertTrue(switchView.isOpened());
        assertTrue(BaseActivity.getUserinfo().isJpush());

        // the dark theme shows a check box instead, which starts from what was stored
        SPUtils.getInstance().put("myflage", 51);
        // "myflage" is written before the screen is built because the screen reads it while it is
        // created.
        PushSetingActivity dark = Robolectric.buildActivity(PushSetingActivity.class).setup().get();
        CheckBox box = dark.findViewById(R.id.check_box);
        assertEquals(View.VISIBLE, box.getVisibility());
        // Starts checked because the earlier switch click stored push as on.
        assertTrue(box.isChecked());
        AppRule.click(box);
        assertFalse(BaseActivity.getUserinfo().isJpush());
        // A newly built screen reads the stored false, so the unchecking was kept.
        assertFalse(Robolectric.buildActivity(PushSetingActivity.class).setup().get().<CheckBox>findViewById(R.id.check_box).isChecked());
    }

    @Test
    public void cacheIsMeasuredAndClearedAndRowsOpenTheirScreens() throws Exception {
        // Built only to reach the cache directory; the size is read when a settings screen is
        // created, so a second one is built after the file exists.
        SetingActivity probe = Robolectric.buildActivity(SetingActivity.class).setup().get();
        // 3072 bytes is 3 × 1024, shown as "3.00K"; an empty cache is shown as "0K" without
        // decimals.
        Files.write(new File(probe.getCacheDir(), "pages.bin").toPath(), new byte[3072]);
        SetingActivity settings = Robolectric.buildActivity(SetingActivity.class).setup().get();
        TextView size = settings.findViewById(R.id.tv_cathsize);
        assertEquals("3.00K", size.getText().toString());
        AppRule.click(settings.findViewById(R.id.lin_clearcache));
        // Clearing goes through a confirmation dialog, and its button is found by its text.
        AppRule.click(find(settings.findViewById(android.R.id.content), "确定"));
        assertEquals("0K", size.getText().toString());
        assertFalse(new File(settings.getCacheDir(), "pages.bin").exists());

        // With no login the logout row is hidden, and the binding row opens the login screen
        // instead of the binding screen.
        assertEquals(View.GONE, settings.findViewById(R.id.tv_loginout).getVisibility());
        AppRule.click(settings.findViewById(R.id.lin_bangdingmessage));
        assertEquals(LoginAcivity.class.getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
        AboutUsActivity about = opened(settings, R.id.lin_aboutus, AboutUsActivity.class);
        assertEquals("关于我们", about.<TextView>findViewById(R.id.tv_titlename).getText().toString());
    }

    @Test
    public void updateDownloadsTheNewerVersionAndOffersItForInstall() throws Exception {
        Robolectric.buildActivity(MainActivity.class).setup().get();
        SetingActivity settings = Robolectric.buildActivity(SetingActivity.class).setup().get();
        AppRule.click(settings.findViewById(R.id.lin_updatenew));
        // The version check answers asynchronously, so the test polls until a dialog exists.
        AppRule.await(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog offer = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("发现新版本 1.0.1", shadowOf(offer).getTitle().toString());
        AppRule.click(offer.getButton(AlertDialog.BUTTON_POSITIVE));

        // Target path of the download under the SD root.
        File apk = new File(FileUtils.getSDRoot() + "/com.norlaro/apk/newverision.apk");
        // The install intent is only started once the download is written, so waiting for it comes
        // before reading the file.
        AppRule.await(() -> shadowOf(settings).peekNextStartedActivity() != null);
        assertArrayEquals(app.server.db.files.get("files/apk/norlaro-1.0.1.apk"), Files.readAllBytes(apk.toPath()));
        Intent install = shadowOf(settings).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());

        // the app is 1.0.0: the same version on the server is not offered, nor is no version at all
        app.server.db.table("updates").get(0).addProperty("versionName", "1.0.0");
        AppRule.click(settings.findViewById(R.id.lin_updatenew));
        awaitToast("已是最新版本");
        // Clears the recorded toasts so that the next awaitToast cannot be met by the toast
        // already shown.
        ShadowToast.reset();
        app.server.db.table("updates").clear();
        AppRule.click(settings.findViewById(R.id.lin_updatenew));
        awaitToast("已是最新版本");
    }
}
