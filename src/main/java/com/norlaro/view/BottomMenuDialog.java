/*
 * Builds a bottom-anchored, full-width menu dialog from pairs of row text and click listener
 * gathered by Builder.addMenu. create() inflates the menu layout, adds one 50 dp centred TextView
 * per pair in the order they were added, wires the cancel row to dismiss, and then sets up the
 * window. Each create() call makes a new dialog from the same collected rows, so calling it twice
 * gives two dialogs with identical menus.
 */
package com.norlaro.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norlaro.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Bottom sheet with one row per menu entry and a cancel row. A row only runs its own listener;
 * closing the sheet is up to that listener.
 */
public class BottomMenuDialog extends Dialog {

    public BottomMenuDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public static class Builder {
        private final Context mContext;
        /**
         * mtexts and mlisters are parallel lists: index i of one pairs with index i of the other,
         * and addMenu grows both together so they always have the same length.
         */
        private final List<String> mtexts = new ArrayList<>();
        private final List<View.OnClickListener> mlisters = new ArrayList<>();

        public Builder(Context context) {
            mContext = context;
        }

        public Builder addMenu(String text, View.OnClickListener lister) {
            mtexts.add(text);
            mlisters.add(lister);
            return this;
        }

        public BottomMenuDialog create() {
            final BottomMenuDialog dialog = new BottomMenuDialog(mContext, R.style.BottomDialog);
            View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_view_bottom_menu, null);
            LinearLayout lin_items = view.findViewById(R.id.lin_menu_items);
            // 50 dp is converted to pixels with the screen density, so each row is 150 px tall at
            // density 3.0.
            int height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 50, mContext.getResources().getDisplayMetrics());
            for (int i = 0; i < mtexts.size(); i++) {
                TextView item = new TextView(mContext);
                item.setGravity(Gravity.CENTER);
                item.setTextSize(16);
                item.setTextColor(Color.parseColor("#333333"));
                item.setText(mtexts.get(i));
                item.setOnClickListener(mlisters.get(i));
                lin_items.addView(item, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, height));
            }
            // Only the cancel row and a tap outside close the sheet on their own.
            view.findViewById(R.id.tv_menu_cancel).setOnClickListener(v -> dialog.dismiss());
            dialog.setContentView(view);
            // The window is configured after setContentView: gravity pins the sheet to the bottom,
            // and the MATCH_PARENT width lets it span the whole screen.
            Window window = dialog.getWindow();
            window.setGravity(Gravity.BOTTOM);
            window.setWindowAnimations(R.style.BottomDialogAnimation);
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            window.setAttributes(lp);
            dialog.setCanceledOnTouchOutside(true);
            return dialog;
        }
    }
}
