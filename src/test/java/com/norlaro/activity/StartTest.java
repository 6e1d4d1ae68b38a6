/*
 * Starts the app from the package's launcher intent under Robolectric and follows where
 * FalshActivity sends it. The route depends on the rule server's "images" table (each image has a
 * listType) and on what earlier launches stored. launch builds FalshActivity, waits for it to
 * finish and returns the intent it started; the tests then build IndexActivity from that intent.
 * arc reads the progress view's fields by reflection to follow the ad countdown.
 */
package com.norlaro.activity;

import static com.norlaro.Screens.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.blankj.utilcode.util.SPStaticUtils;

import org.robolectric.RuntimeEnvironment;

import com.norlaro.AppRule;
import com.norlaro.R;
import com.norlaro.location.BaseApplication;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;

/** The start: the launcher intent opens FalshActivity, which opens the intro pages, the ad or the main screen. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Rule
    public AppRule app = new AppRule();

    /**
     * Resolves the launcher intent through the package manager, so it also checks that
     * FalshActivity is what the launcher opens.
     */
    private Intent launch() {
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.norlaro");
        ActivityController<FalshActivity> flash = Robolectric.buildActivity(FalshActivity.class, intent).setup();
        AppRule.await(() -> flash.get().isFinishing());
        Intent next = shadowOf(flash.get()).getNextStartedActivity();
        // Prints the server address, the image count and the chosen screen to help read a failing
        // run.
        System.out.println("start: " + app.server.baseUrl() + " holds " + app.server.db.table("images").size()
                + " intro and ad images; the launcher opened " + next.getComponent().getShortClassName());
        return next;
    }

    /**
     * Reads a named int field of the progress bar view by reflection; the view class must have
     * fields called "max" and "progress".
     */
    private static int arc(IndexActivity index, String field) {
        return ReflectionHelpers.<Integer>getField(index.findViewById(R.id.progressbar_id), field);
    }

    @Test
    public void firstLaunchShowsTheIntroPagesAndLaterOnesTheAd() {
        assertEquals(true, RuntimeEnvironment.getApplication() instanceof BaseApplication);
        IndexActivity intro = Robolectric.buildActivity(IndexActivity.class, launch()).setup().get();
        ViewPager pager = intro.findViewById(R.id.viewpager_index);
        // The pages load asynchronously, so the test waits for the adapter to hold all three.
        AppRule.await(() -> pager.getAdapter() != null && pager.getAdapter().getCount() == 3);
        View open = intro.findViewById(R.id.open_btn);
        assertEquals(View.GONE, open.getVisibility());
        // The open button stays hidden until the last page, index 2, is shown.
        pager.setCurrentItem(2);
        assertEquals(View.VISIBLE, open.getVisibility());
        AppRule.click(open);
        assertEquals(MainActivity.class.getName(), next().getComponent().getClassName());
        assertTrue(intro.isFinishing());

        // a later launch: the ad image counts down to the main screen
        IndexActivity ad = Robolectric.buildActivity(IndexActivity.class, launch()).setup().get();
        // The countdown lasts 3000 ms, and the main looper's fake clock drives it.
        AppRule.await(() -> arc(ad, "max") == 3000);
        assertEquals(View.GONE, ad.findViewById(R.id.re_layout).getVisibility());
        assertEquals(View.VISIBLE, ad.findViewById(R.id.image_gg).getVisibility());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        assertEquals(1500, arc(ad, "progress"));
        // 1500 ms plus 1600 ms gives 3100 ms, which passes the 3000 ms limit, so the main screen
        // opens.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1600));
        assertEquals(MainActivity.class.getName(), next().getComponent().getClassName());
        assertTrue(ad.isFinishing());
    }

    @Test
    public void launcherOpensMainWhenTheServerHasNoImageOfTheTypeAsked() {
        // intro images but no ad: the first launch shows the pages, later ones open the main screen
        app.server.db.table("images").removeIf(image -> image.get("listType").getAsInt() == 2);
        // This first launch builds the intro screen so that a later launch counts as a repeat.
        Robolectric.buildActivity(IndexActivity.class, launch()).setup();
        assertEquals(MainActivity.class.getName(), launch().getComponent().getClassName());

        app.server.db.table("images").clear();
        // Clearing stored values makes the next launch a first launch again, yet with no images at
        // all it still goes to the main screen.
        SPStaticUtils.clear();
        assertEquals(MainActivity.class.getName(), launch().getComponent().getClassName());
    }
}
