package com.norlaro.activity;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.norlaro.AppRule;

import org.robolectric.Robolectric;

/** Helpers of the commerce tests: list rows, texts, and the screen an activity opens next. */
final class Shop {
    private Shop() {
    }






    /** Waits for the activity to start another screen, then builds that screen from its intent. */
    static <T extends Activity> T next(Activity from, Class<T> type) {
        AppRule.await(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (!intent.getComponent().getClassName().equals(type.getName())) {
            throw new AssertionError("opened " + intent.getComponent().getClassName());
        }
        return Robolectric.buildActivity(type, intent).setup().get();
    }

}
