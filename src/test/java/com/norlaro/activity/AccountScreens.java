package com.norlaro.activity;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.google.gson.JsonObject;
import com.norlaro.AppRule;
import com.norlaro.server.Db;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Test helpers for the account screens: typing, texts on screen, screens started, codes the server sent. */
final class AccountScreens {
    private static final List<ActivityController<?>> OPEN = new ArrayList<>();

    private AccountScreens() {
    }




    /** Waits for the app to start screens of these classes (skipping others, in any order); answers the first one's intent. */
    static Intent started(Class<?>... types) {
        Intent[] found = new Intent[types.length];
        AppRule.await(() -> {
            for (Intent i; (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
                for (int t = 0; t < types.length; t++) {
                    if (found[t] == null && types[t].getName().equals(i.getComponent().getClassName())) {
                        found[t] = i;
                        break;
                    }
                }
            }
            return !Arrays.asList(found).contains(null);
        });
        return found[0];
    }

    /** The screen the app started, created from the intent it sent. */
    static <T extends Activity> T opened(Class<T> type) {
        return create(type, started(type));
    }

    static <T extends Activity> T create(Class<T> type, Intent intent) {
        ActivityController<T> screen = Robolectric.buildActivity(type, intent).setup();
        OPEN.add(screen);
        return screen.get();
    }

    /** Destroys the screens a test created, so none stays subscribed to the app's events for the next test. */
    static void closeAll() {
        for (ActivityController<?> screen : OPEN) {
            screen.pause().stop().destroy();
        }
        OPEN.clear();
    }


    /** The code the server sent to the account for this type, once it has. */
    static String sentCode(AppRule app, String account, int type) {
        JsonObject[] row = new JsonObject[1];
        AppRule.await(() -> (row[0] = app.server.db.first("codes", r -> account.equals(Db.strOf(r, "account"))
                && Db.intOf(r, "type") == type)) != null);
        return Db.strOf(row[0], "code");
    }
}
