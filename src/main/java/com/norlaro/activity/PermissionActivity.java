/*
 * Turns one runtime-permission request into a result code for a caller. The caller starts it
 * through startActivityForResult with its own request code; onCreate asks the system once under
 * the internal REQUEST_CODE, and onRequestPermissionsResult reduces the grant results to one code
 * and finishes.
 */
package com.norlaro.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.FragmentActivity;

/**
 * Asks for the given runtime permissions and finishes with 2003 when all are granted, 2005 when
 * any is refused.
 */
public class PermissionActivity extends FragmentActivity {

    private static final int PERMISSIONS_GRANTED = 2003;
    private static final int PERMISSIONS_DENIED = 2005;
    private static final String EXTRA_PERMISSIONS = "permissions";
    /**
     * Identifies the permission request inside this activity; it is separate from the request code
     * the caller uses to receive the result.
     */
    private static final int REQUEST_CODE = 2002;

    public static void startActivityForResult(Activity activity, int requestCode, String[] permissions) {
        Intent intent = new Intent(activity, PermissionActivity.class);
        intent.putExtra(EXTRA_PERMISSIONS, permissions);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String[] permissions = getIntent().getStringArrayExtra(EXTRA_PERMISSIONS);
        // Nothing to ask counts as granted, so a null or empty array finishes at once with
        // PERMISSIONS_GRANTED.
        if (permissions == null || permissions.length == 0) {
            setResult(PERMISSIONS_GRANTED);
            finish();
            return;
        }
        // On recreation after a configuration change the earlier request is still pending, so it
        // is not sent a second time.
        if (savedInstanceState == null) {
            ActivityCompat.requestPermissions(this, permissions, REQUEST_CODE);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode != REQUEST_CODE) {
            return;
        }
        // An empty result array, as when the request is interrupted, counts as refused; otherwise
        // any single non-granted entry makes the whole request refused.
        boolean granted = grantResults.length > 0;
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                granted = false;
            }
        }
        setResult(granted ? PERMISSIONS_GRANTED : PERMISSIONS_DENIED);
        finish();
    }
}
