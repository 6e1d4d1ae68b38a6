package com.norlaro;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

/**
 * Must be called before the activity is started (e.g. in onCreate). The callback gets true when
 * the permission is granted.
 */
public class ActivityLauncherUtil {

    public static ActivityResultLauncher<String> requestPermission(ComponentActivity activity, ActivityResultCallback<Boolean> callback) {
        return activity.registerForActivityResult(new ActivityResultContracts.RequestPermission(), callback);
    }
}
