// Stand-in replacement of the PickerView library's options picker, written for this project.
package com.bigkoo.pickerview.view;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.zyyoona7.wheel.WheelView;

import java.util.ArrayList;
import java.util.List;

/** Up to three linked wheels in a bottom panel over the activity; 确定 reports the chosen indexes. */
public class OptionsPickerView<T> {
    private final Context context;
    private final FrameLayout overlay;
    private final List<WheelView<String>> wheels = new ArrayList<>();
    private List<T> options1;
    private List<List<T>> options2;
    private List<List<List<T>>> options3;

    public OptionsPickerView(Context context, OnOptionsSelectListener listener, String title,
                             int dividerColor, int textColorCenter, int textSize) {
        this.context = context;
        int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
        overlay = new FrameLayout(context);
        overlay.setBackgroundColor(0x60000000);
        overlay.setOnClickListener(v -> dismiss());
        LinearLayout panel = new LinearLayout(context);
        panel.setOrientation(LinearLayout.VERTICAL);
        panel.setBackgroundColor(Color.WHITE);
        panel.setClickable(true);
        LinearLayout bar = new LinearLayout(context);
        TextView cancel = text("取消", pad);
        TextView titleView = text(title, pad);
        TextView submit = text("确定", pad);
        cancel.setOnClickListener(v -> dismiss());
        submit.setOnClickListener(v -> {
            dismiss();
            if (listener != null) listener.onOptionsSelect(position(0), position(1), position(2), v);
        });
        bar.addView(cancel);
        bar.addView(titleView, new LinearLayout.LayoutParams(0, -2, 1));
        bar.addView(submit);
        panel.addView(bar);
        LinearLayout row = new LinearLayout(context);
        for (int i = 0; i < 3; i++) {
            WheelView<String> wheel = new WheelView<>(context);
            wheel.setTextSize(textSize);
            wheel.setSelectedItemTextColor(textColorCenter);
            wheel.setDividerColor(dividerColor);
            final int level = i;
            wheel.setOnWheelChangedListener(new WheelView.OnWheelChangedListener() {
                @Override
                public void onWheelScroll(int scrollOffsetY) {
                }

                @Override
                public void onWheelItemChanged(int oldPosition, int newPosition) {
                    if (level < 2) fill(level + 1);
                }

                @Override
                public void onWheelSelected(int position) {
                }

                @Override
                public void onWheelScrollStateChanged(int state) {
                }
            });
            wheels.add(wheel);
            row.addView(wheel, new LinearLayout.LayoutParams(0, -2, 1));
        }
        panel.addView(row);
        overlay.addView(panel, new FrameLayout.LayoutParams(-1, -2, Gravity.BOTTOM));
    }

    private TextView text(String s, int pad) {
        TextView t = new TextView(context);
        t.setText(s);
        t.setTextSize(16);
        t.setGravity(Gravity.CENTER);
        t.setPadding(pad, pad, pad, pad);
        return t;
    }

    public void setPicker(List<T> optionsItems) {
        setPicker(optionsItems, null, null);
    }

    public void setPicker(List<T> options1Items, List<List<T>> options2Items) {
        setPicker(options1Items, options2Items, null);
    }

    public void setPicker(List<T> options1Items, List<List<T>> options2Items, List<List<List<T>>> options3Items) {
        options1 = options1Items;
        options2 = options2Items;
        options3 = options3Items;
        fill(0);
    }

    /** Refills the wheel of this level from the choices above it, then the levels below. */
    private void fill(int level) {
        List<?> items = null;
        int p0 = position(0), p1 = position(1);
        if (level == 0) items = options1;
        else if (level == 1 && options2 != null && p0 < options2.size()) items = options2.get(p0);
        else if (level == 2 && options3 != null && p0 < options3.size() && p1 < options3.get(p0).size()) items = options3.get(p0).get(p1);
        boolean used = level == 0 || (level == 1 ? options2 != null : options3 != null);
        List<String> texts = new ArrayList<>();
        if (items != null) for (Object o : items) texts.add(textOf(o));
        WheelView<String> wheel = wheels.get(level);
        wheel.setVisibility(used ? View.VISIBLE : View.GONE);
        wheel.setData(texts);
        wheel.setSelectedItemPosition(0);
        if (level < 2) fill(level + 1);
    }

    private int position(int level) {
        return wheels.get(level).getSelectedItemPosition();
    }

    /**
     * Item text comes from any public getPickerViewText method found by reflection, else toString.
     * PickerView instead checks for its IPickerViewData interface, so here a class with that
     * method but not that interface still gets its picker text.
     */
    private static String textOf(Object o) {
        if (o == null) return "";
        try {
            return String.valueOf(o.getClass().getMethod("getPickerViewText").invoke(o));
        } catch (ReflectiveOperationException e) {
            return o.toString();
        }
    }

    /**
     * The overlay is added at once with no slide-in animation, unlike PickerView, which animates
     * the panel up from the bottom.
     */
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
     * Removal is immediate, with no slide-out animation as PickerView has.
     */
    public void dismiss() {
        if (overlay.getParent() != null) ((ViewGroup) overlay.getParent()).removeView(overlay);
    }
}
