package com.norlaro.activity;

import com.google.gson.JsonObject;
import com.norlaro.AppRule;

import java.time.LocalDate;

/** Test helpers of the growth screens (clock-in, energy, meditation, study plans, study data). */
final class GrowthHelp {
    private GrowthHelp() {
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
