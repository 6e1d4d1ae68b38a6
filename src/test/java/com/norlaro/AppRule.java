package com.norlaro;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.blankj.utilcode.util.SPStaticUtils;
import com.google.gson.JsonObject;
import com.norlaro.base.BaseActivity;
import com.norlaro.base.BaseActivity2;
import com.norlaro.server.Db;
import com.norlaro.server.ReplacementServer;

import org.junit.rules.ExternalResource;

import java.util.function.BooleanSupplier;

/** Starts the replacement server for a test, with the app's stored state cleared. */
public class AppRule extends ExternalResource {
    public ReplacementServer server;

    @Override
    protected void before() throws Throwable {
        SPStaticUtils.clear();
        BaseActivity.removemuser();
        BaseActivity2.removemuser();
        server = ReplacementServer.start();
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
