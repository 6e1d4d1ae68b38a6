package com.norlaro.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.JsonObject;
import com.norlaro.AppRule;

import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;

/** Test helpers of the growth screens (clock-in, energy, meditation, study plans, study data). */
final class GrowthHelp {
    private GrowthHelp() {
    }

    /** The text of the latest toast: blankj's ToastUtils shows it in a view of its own. */
    static String toast() {
        Toast toast = ShadowToast.getLatestToast();
        return toast == null ? null : text(toast.getView());
    }

    private static String text(View view) {
        if (view instanceof TextView) {
            return ((TextView) view).getText().toString();
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            String text = text(((ViewGroup) view).getChildAt(i));
            if (text != null) {
                return text;
            }
        }
        return null;
    }

    /** Signs user 1 in on the days that many days before today. */
    static void signed(AppRule app, int... daysAgo) {
        for (int d : daysAgo) {
            JsonObject sign = new JsonObject();
            sign.addProperty("userId", 1);
            sign.addProperty("date", LocalDate.now().minusDays(d).toString());
            app.server.db.table("signs").add(sign);
        }
    }

}
