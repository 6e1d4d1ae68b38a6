package com.norlaro;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;

import com.blankj.utilcode.util.SPStaticUtils;
import com.google.gson.JsonObject;
import com.norlaro.base.BaseActivity;
import com.norlaro.base.BaseActivity2;
import com.norlaro.server.Db;
import com.norlaro.server.ReplacementServer;
import com.norlaro.service.DownLoadContronl;
import com.norlaro.service.DownLoadService;
import com.norlaro.service.DownloadControl;
import com.norlaro.service.DownloadService1;
import com.norlaro.service.VideoControl;
import com.norlaro.service.VideoService;

import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.function.BooleanSupplier;

/** Starts the replacement server for a test, with the app's stored state cleared. */
public class AppRule extends ExternalResource {
    public ReplacementServer server;

    @Override
    protected void before() throws Throwable {
        SPStaticUtils.clear();
        // a new process: screens left by an earlier test no longer get events
        java.lang.reflect.Field bus = org.greenrobot.eventbus.EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
        java.lang.reflect.Field picker = com.luck.picture.lib.tools.DoubleUtils.class.getDeclaredField("lastClickTime");
        picker.setAccessible(true);
        picker.set(null, 0L);
        java.lang.reflect.Field roots = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((java.util.Map<?, ?>) roots.get(null)).clear();
        BaseActivity.removemuser();
        BaseActivity2.removemuser();
        server = ReplacementServer.start();
        // files the app keeps on external storage stay inside Robolectric's sandbox
        org.robolectric.shadows.ShadowEnvironment.setExternalStorageState(android.os.Environment.MEDIA_MOUNTED);
        hostServices(VideoService.class, VideoControl.getInstance());
        hostServices(DownLoadService.class, DownloadControl.getInstance());
        hostServices(DownloadService1.class, DownLoadContronl.getInstance());
    }

    /**
     * Does what Android does for MainActivity's bindService: creates the service and hands its binder to
     * the connection. The connections are app-wide singletons, so the last test's binding is cleared first.
     */
    private static void hostServices(Class<? extends Service> type, Object connection) throws Exception {
        for (String field : new String[]{"hasBind"}) {
            java.lang.reflect.Field f = connection.getClass().getDeclaredField(field);
            f.setAccessible(true);
            f.set(connection, false);
        }
        Application app = RuntimeEnvironment.getApplication();
        Service service = Robolectric.buildService(type).create().get();
        Intent intent = new Intent(app, type);
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(intent, new ComponentName(app, type), service.onBind(intent));
    }

    @Override
    protected void after() {
        server.stop();
    }

    /** Runs the main looper until the condition holds (replies arrive on RxJava's io threads). */
    public static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        fail("timed out");
    }

    /** Clicks as a user does: ButterKnife drops a second click until the main looper has run. */
    public static void click(android.view.View view) {
        shadowOf(Looper.getMainLooper()).idle();
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Stores a server user and its new token as the login screen does. */
    public JsonObject loginAs(int userId) {
        JsonObject user = server.db.byId("users", userId);
        server.db.login(user);
        SPStaticUtils.put("userInfo", Db.publicUser(user).toString());
        SPStaticUtils.put("token", user.get("token").getAsString());
        BaseActivity.removemuser();
        BaseActivity2.removemuser();
        return user;
    }
}
