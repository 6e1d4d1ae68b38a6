package com.norlaro.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.robolectric.RuntimeEnvironment;

import com.norlaro.AppRule;
import com.norlaro.location.BaseApplication;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The start: the launcher intent opens FalshActivity, which opens the intro pages or the main screen. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Rule
    public AppRule app = new AppRule();

    private Intent launch() {
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.norlaro");
        ActivityController<FalshActivity> flash = Robolectric.buildActivity(FalshActivity.class, intent).setup();
        AppRule.await(() -> flash.get().isFinishing());
        Intent next = shadowOf(flash.get()).getNextStartedActivity();
        System.out.println("start: " + app.server.baseUrl() + " holds " + app.server.db.table("images").size()
                + " intro images; the launcher opened " + next.getComponent().getShortClassName());
        return next;
    }

    @Test
    public void launcherOpensIntroPagesWhenTheServerHasImages() {
        assertEquals(true, RuntimeEnvironment.getApplication() instanceof BaseApplication);
        assertEquals(IndexActivity.class.getName(), launch().getComponent().getClassName());
    }

    @Test
    public void launcherOpensMainWhenTheServerHasNoImages() {
        app.server.db.table("images").clear();
        assertEquals(MainActivity.class.getName(), launch().getComponent().getClassName());
    }
}
