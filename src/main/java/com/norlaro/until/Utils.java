/*
 * Static helpers for screen width, dp conversion, formatting durations, parsing local date
 * strings, and opening a URL through MyWebView.go.
 */
package com.norlaro.until;

import android.content.Context;
import android.util.DisplayMetrics;

import com.norlaro.view.MyWebView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

public class Utils {

    public static int getScreenWidth(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return dm.widthPixels;
    }

    public static int dip2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        // Same rounding as ScreenUtils.dpToPxInt; for example, 3 dp at density 2.75 is 8.25, plus
        // 0.5 truncates to 8.
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * Milliseconds as "mm:ss", or "HH:mm:ss" from one hour up.
     */
    public static String getDescriptTime(long millis) {
        // Negative input clamps to 0; for example, 3725000 ms is 3725 s, giving 01:02:05.
        long seconds = Math.max(millis, 0) / 1000;
        long hour = seconds / 3600;
        long min = seconds % 3600 / 60;
        long sec = seconds % 60;
        if (hour > 0) {
            return String.format(Locale.getDefault(), "%02d:%02d:%02d", hour, min, sec);
        }
        return String.format(Locale.getDefault(), "%02d:%02d", min, sec);
    }

    /**
     * Seconds as whole hours and minutes, e.g. 7384 gives "2小时3分钟".
     */
    public static String getDescriptTime2(long seconds) {
        long hour = seconds / 3600;
        // Leftover seconds are dropped, and minutes are not zero-padded.
        long min = seconds % 3600 / 60;
        if (hour > 0) {
            return hour + "小时" + min + "分钟";
        }
        return min + "分钟";
    }

    /**
     * "yyyy-M-d H:m" to epoch milliseconds; 0 when the text does not parse.
     */
    public static long dateToStamp(String time) {
        try {
            // Parsed in the device's default time zone; the single-letter fields accept one or two
            // digits.
            return new SimpleDateFormat("yyyy-M-d H:m", Locale.getDefault()).parse(time).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
            return 0;
        }
    }

    public static void jumpWeb(Context context, String url) {
        MyWebView.go(context, url);
    }
}
