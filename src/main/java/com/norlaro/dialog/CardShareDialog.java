/*
 * Builds and shows a titleless dialog pinned to the bottom of the screen with three choices. The
 * two share choices dismiss it and then report 1 (image) or 2 (link) to the caller's Callback,
 * while cancel only dismisses it.
 */
package com.norlaro.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.norlaro.R;

/**
 * Bottom sheet asking how to share a knowledge card: 1 as an image, 2 as a link.
 */
public class CardShareDialog {

    public interface Callback {
        void onChoose(int choose);
    }

    public static void show(Activity activity, Callback callback) {
        Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = View.inflate(activity, R.layout.dialog_card_share, null);
        dialog.setContentView(view);
        Window window = dialog.getWindow();
        // getWindow is nullable, so the transparent background, bottom gravity and full width are
        // applied only when a window exists.
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        }
        // The dialog is dismissed before the callback runs, so the sheet is already closing when
        // the caller acts on the choice.
        view.findViewById(R.id.tv_share_image).setOnClickListener(v -> {
            dialog.dismiss();
            callback.onChoose(1);
        });
        view.findViewById(R.id.tv_share_link).setOnClickListener(v -> {
            dialog.dismiss();
            callback.onChoose(2);
        });
        // Cancel never reaches the callback, so the caller gets no notice when the user backs out.
        view.findViewById(R.id.tv_cancle).setOnClickListener(v -> dialog.dismiss());
        dialog.show();
    }
}
