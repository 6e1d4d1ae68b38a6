// Stand-in for the Alipay SDK's PayTask, written for this project: payment answers "6001" (cancelled) unless a
// test has set another resultStatus with setResultStatus.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
    private static final String CANCELLED = "6001";
    private static String resultStatus;

    public PayTask(Activity activity) {
    }

    /** Test hook: the resultStatus that payV2 answers; null restores "6001". */
    public static void setResultStatus(String status) {
        resultStatus = status;
    }

    public Map<String, String> payV2(String orderInfo, boolean isShowPayLoading) {
        String status = resultStatus == null ? CANCELLED : resultStatus;
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", status);
        result.put("result", "");
        result.put("memo", CANCELLED.equals(status) ? "用户取消" : "");
        return result;
    }
}
