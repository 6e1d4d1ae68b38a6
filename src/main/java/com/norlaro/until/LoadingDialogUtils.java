/*
 * Builds a loading Dialog in code: a centred vertical layout with a spinner above a white text
 * line, on a transparent window without a title. The text view is kept in a static field, and each
 * new dialog replaces it.
 */
package com.norlaro.until;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * A spinner with an optional line of text. setShowText changes the text of the last dialog made.
 */
public class LoadingDialogUtils {

    /**
     * Null until the first createLoadingDialog call; until then setShowText does nothing.
     */
    private static TextView showText;

    public static Dialog createLoadingDialog(Context context, String text) {
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        // 16 dp in pixels; for example, 48 px at density 3.
        int padding = ScreenUtils.dpToPxInt(context, 16);
        layout.setPadding(padding, padding, padding, padding);
        layout.addView(new ProgressBar(context));
        showText = new TextView(context);
        showText.setTextColor(Color.WHITE);
        layout.addView(showText);
        // Called after the view is stored, so it also hides the line when the text is null or
        // empty.
        setShowText(text);

        Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(android.view.Window.FEATURE_NO_TITLE);
        dialog.setContentView(layout);
        // Back can cancel it, but a tap outside cannot.
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(false);
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        return dialog;
    }

    public static void setShowText(String text) {
        if (showText != null) {
            showText.setText(text);
            showText.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
        }
    }

    public static void closeDialog(Dialog dialog) {
        // A null dialog, or one that is not showing, is ignored.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
