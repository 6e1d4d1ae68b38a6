/*
 * Builds the message for a server status code. The constructor taking a result code routes it
 * through a synchronized switch that writes a shared static field, and some codes also change
 * login state. Codes 2 and 3 post a logout event, call setloginout on the music control and send
 * the user to the login screen; 501, 502 and 505 clear BaseApplication.isLoginSuccess; other
 * listed codes only set text; unlisted codes use the server's own message.
 */
package com.norlaro.http;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;

import com.norlaro.activity.LoginAcivity;
import com.norlaro.bean.StatusCode;
import com.norlaro.event.LoginOutEvent;
import com.norlaro.location.BaseApplication;
import com.norlaro.service.VideoControl;
import com.google.gson.Gson;

import org.greenrobot.eventbus.EventBus;

public class ApiException extends RuntimeException {

    /**
     * Static, so it is shared by every instance. It only holds the text while a message is being
     * built; getMessage returns each instance's own detail message.
     */
    private static String message;

    public ApiException(int resultCode, StatusCode code) {
        this(getApiExceptionMessage(resultCode,code));
    }

    public ApiException(String detailMessage) {
        super(detailMessage);
    }

    @Override
    public String getMessage() {
        return super.getMessage();
    }

    /**
     * Synchronized because every call writes the one static message field before returning it;
     * code must be non-null on the default branch and whenever the chosen text is empty.
     */
    private static synchronized String getApiExceptionMessage(int resultCode, StatusCode code) {
        Log.e("resultCode", new Gson().toJson(code));
        switch (resultCode) {
            case 2:
            case 3:
                msg1();
                break;
            case 501:
            case 502:
                msg2();
                break;
            case 505:
                msg3();
                break;
            case 3001:
                msg5();
                break;
            case 5000:
                msg6();
                break;
            case 2002:
                msg7();
                break;
            case 2003:
                msg8();
                break;
            default:
                msg9(code);
                break;
        }
        // If the text set above is empty the server's message is used, and if that is empty too
        // the result is an empty string rather than null.
        if (TextUtils.isEmpty(message)) {
            message = code.getMsg();
        }
        if (TextUtils.isEmpty(message)){
            message = "";
        }
        return message;
    }

    /**
     * 在別处登录
     */
    private static void msg1() {
        message = "\u8d26\u53f7\u5728\u5176\u4ed6\u5730\u65b9\u767b\u9646\uff0c\u8bf7\u91cd\u65b0\u767b\u9646";

        // These side effects run while the exception is being constructed, before it is thrown.
        EventBus.getDefault().post(new LoginOutEvent());
        if (VideoControl.getInstance().musicControl != null) {
            VideoControl.getInstance().musicControl.setloginout();
        }

        // Navigation is deferred through the application handler and skipped when no activity is
        // on top or the top one is already the login screen.
        BaseApplication.mHandler.post(() -> {
            Activity topActivity = BaseApplication.getInstance().getTopActivity();
            if (topActivity != null && !(topActivity instanceof LoginAcivity)) {
                LoginAcivity.startactivity(topActivity, LoginAcivity.RETURN_MAIN, true);
                BaseApplication.finishAllActivityReserver(LoginAcivity.class);
            }
        });
    }

    private static void msg2() {
        message = "\u767b\u9646\u5df2\u5931\u6548\uff0c\u8bf7\u91cd\u65b0\u767b\u9646";
        BaseApplication.isLoginSuccess = false;
    }

    private static void msg3() {
        message = "\u8d26\u53f7\u5728\u5176\u4ed6\u5730\u65b9\u767b\u9646";
        BaseApplication.isLoginSuccess = false;
    }

    private static void msg5() {
        message = "\u65e0\u6548\u7684token";
    }

    private static void msg6() {
        message = "\u7f51\u7edc\u5f00\u4e86\u4e00\u4e2a\u5c0f\u5dee";
    }

    private static void msg7() {
        message = "\u672a\u77e5\u9519\u8bef";
    }

    private static void msg8() {
        message = "\u53c2\u6570\u9519\u8bef";
    }

    private static void msg9(StatusCode code) {
        message = code.getMsg();
    }

}
