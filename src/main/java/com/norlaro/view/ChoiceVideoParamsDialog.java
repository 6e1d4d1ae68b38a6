/*
 * Shows a bottom dialog listing the given option strings in a vertical RecyclerView. create()
 * hands the list to ChoiceVideoparamesAdpater and wraps the row clicks: the adapter first marks
 * the tapped position as chosen, then the optional ListOnClickLister receives the view and
 * position. The dialog stays open after a tap; the cancel row, a tap outside, or the listener
 * itself closes it.
 */
package com.norlaro.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norlaro.R;
import com.norlaro.adpater.ChoiceVideoparamesAdpater;
import com.norlaro.interfice.ListOnClickLister;

import java.util.ArrayList;
import java.util.List;

/**
 * Bottom list of options (play speeds, sleep timers). A tap highlights the row and reports its
 * position; the listener decides when to close.
 */
public class ChoiceVideoParamsDialog extends Dialog {

    public ChoiceVideoParamsDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public static class Builder {
        private final Context mContext;
        /**
         * setChoicedata stores the caller's list reference instead of copying it; before that call
         * the list is empty.
         */
        private List<String> mchoicedata = new ArrayList<>();
        private ListOnClickLister mlister;

        public Builder(Context context) {
            mContext = context;
        }

        public Builder setChoicedata(List<String> data) {
            mchoicedata = data;
            return this;
        }

        public Builder setListOnclister(ListOnClickLister lister) {
            mlister = lister;
            return this;
        }

        public ChoiceVideoParamsDialog create() {
            final ChoiceVideoParamsDialog dialog = new ChoiceVideoParamsDialog(mContext, R.style.BottomDialog);
            View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_view_choice_params, null);
            RecyclerView recyclerView = view.findViewById(R.id.recyclerview_choice_params);
            recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
            // The adapter is built with whatever list is set at the moment create() runs.
            final ChoiceVideoparamesAdpater adpater = new ChoiceVideoparamesAdpater(mContext, mchoicedata);
            adpater.setListonClickLister((v, position) -> {
                // The highlight moves before the listener runs, so a listener that dismisses still
                // leaves the tapped row marked.
                adpater.setChoicePosition(position);
                if (mlister != null) {
                    mlister.ItemOnclick(v, position);
                }
            });
            recyclerView.setAdapter(adpater);
            view.findViewById(R.id.tv_params_cancel).setOnClickListener(v -> dialog.dismiss());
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
