// Stand-in for the Umeng share SDK's entry point, written for this project: no platform app is installed and
// third-party sign-in fails unless a test has set an answer with setAuthAnswer.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Map;

public class UMShareAPI {
    private static final int ACTION_GET_INFO = 2;
    private static final UMShareAPI INSTANCE = new UMShareAPI();
    private static Map<String, String> authAnswer;

    public static UMShareAPI get(Context context) {
        return INSTANCE;
    }

    /** Test hook: the user data that getPlatformInfo hands to onComplete; null makes sign-in fail again. */
    public static void setAuthAnswer(Map<String, String> answer) {
        authAnswer = answer;
    }

    public boolean isInstall(Activity activity, SHARE_MEDIA platform) {
        return false;
    }

    public void getPlatformInfo(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        Map<String, String> answer = authAnswer == null ? null : new HashMap<>(authAnswer);
        new Handler(Looper.getMainLooper()).post(() -> {
            listener.onStart(platform);
            if (answer != null) listener.onComplete(platform, ACTION_GET_INFO, answer);
            else listener.onError(platform, ACTION_GET_INFO, new IllegalStateException(platform + " sign-in is not available"));
        });
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
