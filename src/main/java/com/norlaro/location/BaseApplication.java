/*
 * Holds the process-wide application object, a main-thread Handler and a list of every activity
 * created but not yet destroyed. The list is fed by lifecycle callbacks that onCreate registers.
 * getTopActivity, findActivity and finishAllActivityReserver only read that list, so they see
 * activities only after onCreate has run. Until then getInstance and getContext return null.
 */
package com.norlaro.location;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.blankj.utilcode.util.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the live activities in creation order, so the last one is the top.
 */
public class BaseApplication extends AbsSuperApplication {

    /**
     * Posts to the main looper; null until onCreate assigns it.
     */
    public static Handler mHandler;
    public static boolean isLoginSuccess;
    public static boolean isShowLog = true;

    private static BaseApplication instance;
    /**
     * Static, so it lives as long as the process; entries are added in onActivityCreated and
     * removed in onActivityDestroyed.
     */
    private static final List<Activity> activities = new ArrayList<>();

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned first, so getInstance and getContext return this object from here on.
        instance = this;
        mHandler = new Handler(Looper.getMainLooper());
        Utils.init(this);
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                activities.add(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                activities.remove(activity);
            }
        });
    }

    public static BaseApplication getInstance() {
        return instance;
    }

    public static Context getContext() {
        return instance;
    }

    public Activity getTopActivity() {
        // Null when no activity is alive.
        return activities.isEmpty() ? null : activities.get(activities.size() - 1);
    }

    /**
     * Finishes every live activity except those of the given class.
     */
    public static void finishAllActivityReserver(Class<?> cls) {
        // Iterates over a copy, so removals made by onActivityDestroyed while activities finish
        // cannot disturb the loop.
        for (Activity activity : new ArrayList<>(activities)) {
            // Compares exact classes, so an activity of a subclass of cls is finished too.
            if (activity.getClass() != cls) {
                activity.finish();
            }
        }
    }

    public static Activity findActivity(Class<?> cls) {
        for (Activity activity : activities) {
            // Exact class match; when several instances exist, the earliest created one is
            // returned.
            if (activity.getClass() == cls) {
                return activity;
            }
        }
        return null;
    }
}
