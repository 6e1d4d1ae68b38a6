/*
 * Builds a bottom dialog around a DatePicker whose maximum date is the time create() runs. Two
 * overloaded setlister methods, chosen by parameter type, store the date callback and the confirm
 * callback separately. On confirm, the formatted date goes out first, then the plain click
 * callback runs, then the dialog closes. Either callback may be left unset.
 */
package com.norlaro.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.DatePicker;

import com.norlaro.R;
import com.norlaro.interfice.DiaLogClickLister;
import com.norlaro.interfice.MchoiceGanderdata;

import java.util.Locale;

/**
 * Bottom date picker. Confirm reports the picked day as "yyyy-MM-dd" through MchoiceGanderdata,
 * then runs DiaLogClickLister and closes; cancel only closes. Days after today cannot be picked.
 */
public class DateMenuDialog extends Dialog {

    public DateMenuDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public static class Builder {
        private final Context mContext;
        /**
         * Because the two setlister overloads are chosen by parameter type, a bare null argument
         * does not compile; it has to be cast to one of the two types.
         */
        private MchoiceGanderdata mchoicelister;
        private DiaLogClickLister mclicklister;

        public Builder(Context context) {
            mContext = context;
        }

        public Builder setlister(MchoiceGanderdata lister) {
            mchoicelister = lister;
            return this;
        }

        public Builder setlister(DiaLogClickLister lister) {
            mclicklister = lister;
            return this;
        }

        public DateMenuDialog create() {
            final DateMenuDialog dialog = new DateMenuDialog(mContext, R.style.BottomDialog);
            View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_view_date_menu, null);
            final DatePicker picker = view.findViewById(R.id.date_picker);
            // The limit is fixed at creation time, so a dialog kept open past midnight still stops
            // at the earlier day.
            picker.setMaxDate(System.currentTimeMillis());
            view.findViewById(R.id.tv_date_cancel).setOnClickListener(v -> dialog.dismiss());
            view.findViewById(R.id.tv_date_sure).setOnClickListener(v -> {
                if (mchoicelister != null) {
                    // DatePicker months start at 0, so 1 is added: month index 0 with day 9 prints
                    // as "-01-09". The fixed locale makes the digits independent of the device
                    // locale, and zero padding keeps the string at 10 characters.
                    mchoicelister.choucetext(String.format(Locale.CHINA, "%04d-%02d-%02d",
                            picker.getYear(), picker.getMonth() + 1, picker.getDayOfMonth()));
                }
                if (mclicklister != null) {
                    mclicklister.Onclick();
                }
                // Dismiss comes last, after both callbacks have run.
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
