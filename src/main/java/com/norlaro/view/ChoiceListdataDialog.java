/*
 * Builds a bottom dialog around a single WheelView filled with a copy of the caller's list.
 * create() wraps the optional listener in a forwarding listener that also records, in mreported,
 * the last position it passed to onWheelItemChanged. The confirm button compares the wheel's
 * current selection with mreported, so it adds one report only when the shown item was never
 * announced. mreported lives on the Builder and create() does not reset it, so dialogs made from
 * the same Builder share that record.
 */
package com.norlaro.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.norlaro.R;
import com.zyyoona7.wheel.WheelView;

import java.util.ArrayList;
import java.util.List;

/**
 * Bottom sheet with one wheel over the given list. Wheel events go to the listener as they
 * happen; confirm also reports the shown item through onWheelItemChanged when it was not reported
 * yet (old position -1 before any report), then closes.
 */
public class ChoiceListdataDialog extends Dialog {

    public ChoiceListdataDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public static class Builder<T> {
        private final Context mContext;
        private final List<T> mlistdata = new ArrayList<>();
        private WheelView.OnWheelChangedListener mlister;
        /**
         * Last position sent to onWheelItemChanged, or -1 before any report; confirm passes it on
         * as the old position.
         */
        private int mreported = -1;

        public Builder(Context context) {
            mContext = context;
        }

        /**
         * This replaces earlier data instead of appending to it; a null list leaves the wheel
         * empty.
         */
        public Builder<T> setlistdata(List<? extends T> data) {
            mlistdata.clear();
            if (data != null) {
                mlistdata.addAll(data);
            }
            return this;
        }

        /**
         * The listener may stay null; every forward below checks for null first.
         */
        public Builder<T> setlister(WheelView.OnWheelChangedListener lister) {
            mlister = lister;
            return this;
        }

        public ChoiceListdataDialog create() {
            final ChoiceListdataDialog dialog = new ChoiceListdataDialog(mContext, R.style.BottomDialog);
            View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_view_choice_list, null);
            final WheelView<T> wheel = view.findViewById(R.id.wheel_choice);
            wheel.setData(mlistdata);
            wheel.setOnWheelChangedListener(new WheelView.OnWheelChangedListener() {
                @Override
                public void onWheelScroll(int scrollOffset) {
                    if (mlister != null) mlister.onWheelScroll(scrollOffset);
                }

                @Override
                public void onWheelItemChanged(int oldPosition, int newPosition) {
                    // This is recorded before forwarding, so a later confirm knows the position
                    // has already been reported.
                    mreported = newPosition;
                    if (mlister != null) mlister.onWheelItemChanged(oldPosition, newPosition);
                }

                @Override
                public void onWheelSelected(int position) {
                    if (mlister != null) mlister.onWheelSelected(position);
                }

                @Override
                public void onWheelScrollStateChanged(int state) {
                    if (mlister != null) mlister.onWheelScrollStateChanged(state);
                }
            });
            view.findViewById(R.id.tv_choice_sure).setOnClickListener(v -> {
                int position = wheel.getSelectedItemPosition();
                // If the wheel opens on item 0 and the user never scrolls, mreported is still -1,
                // so confirm reports (-1, 0). If the wheel already reported item 3, confirm on 3
                // adds nothing. With an empty list, any position fails the range check and nothing
                // is reported.
                if (position >= 0 && position < mlistdata.size() && position != mreported) {
                    int old = mreported;
                    mreported = position;
                    if (mlister != null) mlister.onWheelItemChanged(old, position);
                }
                // The dialog closes whether or not a report was made.
                dialog.dismiss();
            });
            dialog.setContentView(view);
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
