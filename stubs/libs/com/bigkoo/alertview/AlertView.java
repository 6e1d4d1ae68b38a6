// Stand-in replacement of the AlertView library's dialog, written for this project.
package com.bigkoo.alertview;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/** Buttons: cancel reports -1, destructive then others report 0..n-1. */
public class AlertView {
    public enum Style { ActionSheet, Alert }

    public static final int CANCELPOSITION = -1;

    private final Context context;
    private final OnItemClickListener listener;
    private final FrameLayout overlay;
    private boolean cancelable;

    public AlertView(String title, String msg, String cancel, String[] destructive, String[] others,
                     Context context, Style style, OnItemClickListener listener) {
        this.context = context;
        this.listener = listener;
        float dp = context.getResources().getDisplayMetrics().density;
        overlay = new FrameLayout(context);
        overlay.setBackgroundColor(0x60000000);
        overlay.setClickable(true);
        overlay.setOnClickListener(v -> {
            if (cancelable) dismiss();
        });

        LinearLayout box = new LinearLayout(context);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setClickable(true);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.WHITE);
        bg.setCornerRadius(8 * dp);
        box.setBackground(bg);
        if (title != null) box.addView(text(title, 17, Color.BLACK, (int) (16 * dp)));
        if (msg != null) box.addView(text(msg, 14, Color.DKGRAY, (int) (12 * dp)));

        List<String> labels = new ArrayList<>();
        List<Integer> positions = new ArrayList<>();
        int p = 0;
        if (destructive != null) for (String s : destructive) { labels.add(s); positions.add(p++); }
        if (others != null) for (String s : others) { labels.add(s); positions.add(p++); }
        if (cancel != null) {
            int at = style == Style.Alert ? 0 : labels.size();
            labels.add(at, cancel);
            positions.add(at, CANCELPOSITION);
        }
        boolean row = style == Style.Alert && labels.size() <= 2;
        LinearLayout buttons = new LinearLayout(context);
        buttons.setOrientation(row ? LinearLayout.HORIZONTAL : LinearLayout.VERTICAL);
        for (int i = 0; i < labels.size(); i++) {
            TextView b = text(labels.get(i), 16, positions.get(i) == CANCELPOSITION ? Color.GRAY : 0xFF007AFF, (int) (12 * dp));
            final int position = positions.get(i);
            b.setOnClickListener(v -> {
                dismiss();
                if (this.listener != null) this.listener.onItemClick(this, position);
            });
            buttons.addView(b, row ? new LinearLayout.LayoutParams(0, -2, 1) : new LinearLayout.LayoutParams(-1, -2));
        }
        box.addView(buttons);

        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(-1, -2);
        lp.gravity = style == Style.Alert ? Gravity.CENTER : Gravity.BOTTOM;
        lp.leftMargin = lp.rightMargin = (int) ((style == Style.Alert ? 40 : 10) * dp);
        lp.bottomMargin = style == Style.Alert ? 0 : (int) (10 * dp);
        overlay.addView(box, lp);
    }

    private TextView text(String s, int sp, int color, int pad) {
        TextView t = new TextView(context);
        t.setText(s);
        t.setTextSize(sp);
        t.setTextColor(color);
        t.setGravity(Gravity.CENTER);
        t.setPadding(pad, pad, pad, pad);
        return t;
    }

    public AlertView setCancelable(boolean isCancelable) {
        cancelable = isCancelable;
        return this;
    }

    public void show() {
        if (isShowing()) return;
        Context c = context;
        while (!(c instanceof Activity) && c instanceof ContextWrapper) c = ((ContextWrapper) c).getBaseContext();
        if (!(c instanceof Activity)) return;
        ViewGroup root = ((Activity) c).findViewById(android.R.id.content);
        if (root != null) root.addView(overlay, new ViewGroup.LayoutParams(-1, -1));
    }

    public boolean isShowing() {
        return overlay.getParent() != null;
    }

    /**
     * Removes the overlay at once, with no exit animation; the library animates the dialog out
     * before removing it.
     */
    public void dismiss() {
        if (overlay.getParent() != null) ((ViewGroup) overlay.getParent()).removeView(overlay);
    }
}
