/*
 * Writes error-level log lines tagged with the package name and a caller tag, but only while
 * BaseApplication.isShowLog is true. The constructor and show do the same thing, so creating an
 * instance only logs once.
 */
package com.norlaro.until;

import android.content.Context;
import android.util.Log;

import com.norlaro.location.BaseApplication;

/**
* 优化Log
*/
public class LogUntil {

    public LogUntil(Context context, String tag,String msg){
        if (BaseApplication.isShowLog) {
            // For package a.b and tag Main, the log tag becomes "a.b______Main:".
            Log.e(context.getPackageName() + "______" + tag + ":", msg);
        }
    }

    public static void show(Context context, String tag,String msg){
        if (BaseApplication.isShowLog) {
            Log.e(context.getPackageName() + "______" + tag + ":", msg);
        }
    }

}
