package com.norlaro.location;

import android.app.Application;

import com.blankj.utilcode.util.SPStaticUtils;

/**
 * The token lives where login stores it: SPStaticUtils under "token".
 */
public abstract class AbsSuperApplication extends Application {

    public static String getToken() {
        return SPStaticUtils.getString("token", "");
    }

    public static void setToken(String token) {
        SPStaticUtils.put("token", token);
    }
}
