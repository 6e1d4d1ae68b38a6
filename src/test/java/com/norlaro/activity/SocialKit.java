package com.norlaro.activity;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.norlaro.AppRule;
import com.norlaro.service.DownLoadService;
import com.norlaro.service.DownloadService1;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Method;

/** Test helpers of the social, settings and services screens: rows, texts, the load-more gesture. */
final class SocialKit {
    private SocialKit() {
    }

    /** The row view at a position, laid out as the screen shows it. */
    static View row(RecyclerView list, int position) {
        shadowOf(Looper.getMainLooper()).idle();
        list.scrollToPosition(position);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** The first view under root showing exactly this text (dialog buttons, AlertView rows). */
    static View withText(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = withText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Waits for a toast with this text (blankj's ToastUtils puts its text in the toast's own view). */
    static void awaitToast(String text) {
        AppRule.await(() -> {
            Toast toast = ShadowToast.getLatestToast();
            return toast != null && (text.equals(ShadowToast.getTextOfLatestToast())
                    || toast.getView() != null && withText(toast.getView(), text) != null);
        });
    }

    /** What the user's pull-up at the end of the list does. */
    static void loadMore(SmartRefreshLayout layout) throws Exception {
        Method start = SmartRefreshLayout.class.getDeclaredMethod("startLoadMore");
        start.setAccessible(true);
        start.invoke(layout);
    }

    /** The main screen, which binds the services as the app does (AppRule mounts the storage before it hosts them). */
    static MainActivity mainWithStorage() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }
}
