/*
 * Supplies the loading indicator for ImageWatcher's large-image viewer. initialView builds a
 * centered ImageView that shows the dice_action drawable, and start and stop show and run or halt
 * its frame animation. Both casts in start and stop require a view from initialView whose drawable
 * is an AnimationDrawable.
 */
package com.norlaro.until;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import byc.imagewatcher.ImageWatcher;

import com.norlaro.R;

/**
 * 文件描述：自定义查看大图LoadingUI
 */

public class CustomLoadingUIProvider implements ImageWatcher.LoadingUIProvider {
    /**
     * A single layout params object is shared by every view this provider creates, and its gravity
     * is set in initialView.
     */
    private final FrameLayout.LayoutParams lpCenterInParent = new FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.WRAP_CONTENT,
            FrameLayout.LayoutParams.WRAP_CONTENT);

    @Override
    public View initialView(Context context) {
        ImageView dice = new ImageView(context);
        lpCenterInParent.gravity = Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL;
        dice.setLayoutParams(lpCenterInParent);
        dice.setImageResource(R.drawable.dice_action);
        return dice;
    }

    @Override
    public void start(View view) {
        view.setVisibility(View.VISIBLE);
        ((AnimationDrawable) ((ImageView) view).getDrawable()).start();
    }

    @Override
    public void stop(View view) {
        ((AnimationDrawable) ((ImageView) view).getDrawable()).stop();
        // The animation is stopped before the view is hidden, and GONE means the hidden view takes
        // no layout space.
        view.setVisibility(View.GONE);
    }
}
