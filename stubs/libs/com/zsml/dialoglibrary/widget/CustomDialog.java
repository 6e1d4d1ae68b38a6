// Stand-in replacement of the dialoglibrary CustomDialog, written for this project.
package com.zsml.dialoglibrary.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/** A dialog showing one inflated layout at a given size and gravity. */
public class CustomDialog extends Dialog {
    private final View dialogView;

    private CustomDialog(Builder builder) {
        super(builder.context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogView = LayoutInflater.from(builder.context).inflate(builder.layoutId, null);
        setContentView(dialogView);
        setCanceledOnTouchOutside(true);
        Window window = getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = builder.width;
        lp.height = builder.height;
        lp.gravity = builder.gravity;
        window.setAttributes(lp);
    }

    public View getDialogView() {
        return dialogView;
    }

    public static final class Builder {
        private final Context context;
        private int layoutId;
        private int width = WindowManager.LayoutParams.WRAP_CONTENT;
        private int height = WindowManager.LayoutParams.WRAP_CONTENT;
        private int gravity = Gravity.CENTER;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder view(int resView) {
            layoutId = resView;
            return this;
        }

        public Builder setWidthPX(int val) {
            width = val;
            return this;
        }

        public Builder setHeightDP(int val) {
            height = (int) (val * context.getResources().getDisplayMetrics().density + 0.5f);
            return this;
        }

        public Builder setDialogPosition(int val) {
            gravity = val;
            return this;
        }

        public CustomDialog build() {
            return new CustomDialog(this);
        }
    }
}
