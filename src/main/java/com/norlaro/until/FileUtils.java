package com.norlaro.until;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Environment;
import android.provider.MediaStore;

public class FileUtils {

    /**
     * Root of the shared external storage, or the data directory when none is mounted.
     */
    public static String getSDRoot() {
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            return Environment.getExternalStorageDirectory().getAbsolutePath();
        }
        return Environment.getDataDirectory().getAbsolutePath();
    }

    /**
     * Saves the bitmap to the gallery under the given title.
     */
    public static void saveBitmap(Context context, Bitmap bitmap, String name) {
        MediaStore.Images.Media.insertImage(context.getContentResolver(), bitmap, name, null);
    }
}
