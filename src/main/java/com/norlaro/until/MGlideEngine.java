/*
 * Adapts the picture selector's ImageEngine to GlideUntils. All four callbacks (list, folder
 * cover, GIF and grid) delegate to loadImageForbendi, so they share its relative-path rewriting
 * and empty-URL placeholder. GIFs get no separate handling here.
 */
package com.norlaro.until;

import android.content.Context;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.luck.picture.lib.engine.ImageEngine;

public class MGlideEngine implements ImageEngine {
    @Override
    public void loadImage(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView) {
        // loadImageForbendi never casts the context to Activity, so any Context the library passes
        // in works.
        GlideUntils.loadImageForbendi(context,url,imageView);
    }

    @Override
    public void loadFolderImage(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView) {
        GlideUntils.loadImageForbendi(context,url,imageView);
    }

    @Override
    public void loadAsGifImage(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView) {
        GlideUntils.loadImageForbendi(context,url,imageView);
    }

    @Override
    public void loadGridImage(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView) {
        GlideUntils.loadImageForbendi(context,url,imageView);
    }
}
