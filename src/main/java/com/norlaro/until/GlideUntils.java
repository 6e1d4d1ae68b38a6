/*
 * Loads images into ImageViews with Glide and turns relative paths into full URLs on a fixed host
 * first. loadImage and loadImageWithCache return early while the activity is finishing.
 * loadImageWithCache also caches to disk and leaves the view untouched when the URL is empty. The
 * other two methods show the buffer placeholder in that case.
 */
package com.norlaro.until;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.norlaro.R;

public class GlideUntils {

    public static void loadImage(Context context, String url, ImageView imageView) {
        // The context is cast to Activity, so callers must pass an Activity; no load is started
        // for an activity that is finishing.
        if (((Activity) context).isFinishing()) {
            return;
        }
        if (!TextUtils.isEmpty(url)) {
            if (!url.startsWith("http")) {
                url = "http://" + "app.example:8087" + "/" + url;
            }
            Glide.with(context)
                    .load(url)
                    .into(imageView);
        } else {
            // A null or empty URL shows the local placeholder rather than leaving the previous
            // image in place.
            imageView.setImageResource(R.mipmap.buffer);
        }

    }

    public static void loadImageWithCache(Context context, String url, ImageView imageView) {
        if (((Activity) context).isFinishing()) {
            return;
        }
        if (!TextUtils.isEmpty(url)) {
            if (!url.startsWith("http")) {
                url = "http://" + "app.example:8087" + "/" + url;
            }
            Glide.with(context)
                    .load(url)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(imageView);
        }

    }

    /**
     * There is no Activity cast or finishing check here, so any Context works, and every call logs
     * the URL at error level.
     */
    public static void loadImageForbendi(Context context, String url, ImageView imageView) {
        Log.e("url", String.valueOf(url));
        if (!TextUtils.isEmpty(url)) {
            if (!url.startsWith("http")) {
                url = "http://" + "app.example:8087" + "/" + url;
            }
            Glide.with(context)
                    .load(url)
                    .into(imageView);
        } else {
            imageView.setImageResource(R.mipmap.buffer);
        }
    }


}
