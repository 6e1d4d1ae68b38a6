/*
 * Looks up the views of the clock-in screen under a root view and assigns them to fields of the
 * given ClockInActivity. Six views get click listeners that forward to activity handlers. Two of
 * them, img_return_back and sign_rules, are bound only for their clicks. Every listened-to view is
 * kept in a field here so unbind can detach it. Binding happens entirely in the constructor, and
 * unbind reverses it once, throwing if repeated.
 */
package com.norlaro.activity;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlaro.R;

public class ClockInActivity_ViewBinding implements Unbinder {
    /**
     * Non-null while bound; unbind sets it to null, and a null marks the bindings as already
     * cleared.
     */
    private ClockInActivity target;

    /**
     * Views holding listeners, kept so unbind can detach them. Two of them have no counterpart
     * field in the activity.
     */
    private View singClickBtnClickView;
    private View upShowInfoClickView;
    private View downShowInfoClickView;
    private View btnIntegraalmallClickView;
    private View imgReturnBackClickView;
    private View signRulesClickView;

    /**
     * The decor view is used as the root, so lookups cover the whole window; call only after the
     * activity has set its content view.
     */
    @UiThread
    public ClockInActivity_ViewBinding(ClockInActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each required lookup throws IllegalStateException when its id is missing, and the typed
     * lookups and castView also throw on a class mismatch. Fields bound before a failing lookup
     * stay assigned.
     */
    @UiThread
    public ClockInActivity_ViewBinding(final ClockInActivity target, View source) {
        this.target = target;

        View view;
        // Three lists are bound, and each id must resolve to a RecyclerView or the lookup throws.
        target.sign_day_number_show = Utils.findRequiredViewAsType(source, R.id.sign_day_number_show, "field 'sign_day_number_show'", RecyclerView.class);
        target.day_work_list = Utils.findRequiredViewAsType(source, R.id.day_work_list, "field 'day_work_list'", RecyclerView.class);
        target.now_time_activity_list = Utils.findRequiredViewAsType(source, R.id.now_time_activity_list, "field 'now_time_activity_list'", RecyclerView.class);
        // The same found view is both stored as sing_click_btn and wired to upClockIn, so it must
        // be a Button.
        view = Utils.findRequiredView(source, R.id.sing_click_btn, "field 'sing_click_btn' and method 'upClockIn'");
        target.sing_click_btn = Utils.castView(view, R.id.sing_click_btn, "field 'sing_click_btn'", Button.class);
        singClickBtnClickView = view;
        // Debouncing ignores a click that arrives while another debounced click is still in
        // progress, across all such listeners. A double tap therefore calls upClockIn only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.upClockIn();
            }
        });
        target.clock_sign_introduce = Utils.findRequiredViewAsType(source, R.id.clock_sign_introduce, "field 'clock_sign_introduce'", TextView.class);
        target.clock_day_number = Utils.findRequiredViewAsType(source, R.id.clock_day_number, "field 'clock_day_number'", TextView.class);
        target.my_score_number = Utils.findRequiredViewAsType(source, R.id.my_score_number, "field 'my_score_number'", TextView.class);
        // up_show_info and down_show_info are each a LinearLayout with its own handler, upSelect
        // and downSelect respectively.
        view = Utils.findRequiredView(source, R.id.up_show_info, "field 'up_show_info' and method 'upSelect'");
        target.up_show_info = Utils.castView(view, R.id.up_show_info, "field 'up_show_info'", LinearLayout.class);
        upShowInfoClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.upSelect();
            }
        });
        view = Utils.findRequiredView(source, R.id.down_show_info, "field 'down_show_info' and method 'downSelect'");
        target.down_show_info = Utils.castView(view, R.id.down_show_info, "field 'down_show_info'", LinearLayout.class);
        downShowInfoClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.downSelect();
            }
        });
        target.tv_titlename = Utils.findRequiredViewAsType(source, R.id.tv_titlename, "field 'tv_titlename'", TextView.class);
        target.tv_clock_in_hint = Utils.findRequiredViewAsType(source, R.id.tv_clock_in_hint, "field 'tv_clock_in_hint'", TextView.class);
        // The field name differs from the id: mSignSwitch is filled from switch_sign, so renaming
        // either requires updating this line.
        target.mSignSwitch = Utils.findRequiredViewAsType(source, R.id.switch_sign, "field 'mSignSwitch'", Switch.class);
        target.lin_tope_back = Utils.findRequiredViewAsType(source, R.id.lin_tope_back, "field 'lin_tope_back'", LinearLayout.class);
        // Despite its name, image_back is requested as a TextView, so the layout view with this id
        // must be a TextView or subclass.
        target.image_back = Utils.findRequiredViewAsType(source, R.id.image_back, "field 'image_back'", TextView.class);
        target.rl_top_msg = Utils.findRequiredViewAsType(source, R.id.rl_top_msg, "field 'rl_top_msg'", RelativeLayout.class);
        target.tv_my_score = Utils.findRequiredViewAsType(source, R.id.tv_my_score, "field 'tv_my_score'", TextView.class);
        target.tv_score_unit = Utils.findRequiredViewAsType(source, R.id.tv_score_unit, "field 'tv_score_unit'", TextView.class);
        // Handler name IntegraalMall is called as it stands; the view must be a Button for the
        // cast.
        view = Utils.findRequiredView(source, R.id.btn_integraalmall, "field 'btn_integraalmall' and method 'IntegraalMall'");
        target.btn_integraalmall = Utils.castView(view, R.id.btn_integraalmall, "field 'btn_integraalmall'", Button.class);
        btnIntegraalmallClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.IntegraalMall();
            }
        });
        target.day_work_box = Utils.findRequiredViewAsType(source, R.id.day_work_box, "field 'day_work_box'", RelativeLayout.class);
        target.tv_already_sign = Utils.findRequiredViewAsType(source, R.id.tv_already_sign, "field 'tv_already_sign'", TextView.class);
        target.tv_day = Utils.findRequiredViewAsType(source, R.id.tv_day, "field 'tv_day'", TextView.class);
        target.tv_task = Utils.findRequiredViewAsType(source, R.id.tv_task, "field 'tv_task'", TextView.class);
        // Only a listener is attached here; the activity gets no field, so imgReturnBackClickView
        // is the sole reference kept for unbind.
        view = Utils.findRequiredView(source, R.id.img_return_back, "method 'returnbackactivity'");
        imgReturnBackClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.returnbackactivity();
            }
        });
        // Likewise bound only for its click, forwarding to showRules.
        view = Utils.findRequiredView(source, R.id.sign_rules, "method 'showRules'");
        signRulesClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.showRules();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ClockInActivity target = this.target;
        // Fails on a second call because target was already nulled by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first, so a repeat call is rejected even if a later step throws.
        this.target = null;

        // Drops the activity's references to every bound view.
        target.sign_day_number_show = null;
        target.day_work_list = null;
        target.now_time_activity_list = null;
        target.sing_click_btn = null;
        target.clock_sign_introduce = null;
        target.clock_day_number = null;
        target.my_score_number = null;
        target.up_show_info = null;
        target.down_show_info = null;
        target.tv_titlename = null;
        target.tv_clock_in_hint = null;
        target.mSignSwitch = null;
        target.lin_tope_back = null;
        target.image_back = null;
        target.rl_top_msg = null;
        target.tv_my_score = null;
        target.tv_score_unit = null;
        target.btn_integraalmall = null;
        target.day_work_box = null;
        target.tv_already_sign = null;
        target.tv_day = null;
        target.tv_task = null;

        // Removing the listeners releases their captured reference to the activity. It also stops
        // late clicks from reaching handlers after the view fields are nulled.
        singClickBtnClickView.setOnClickListener(null);
        singClickBtnClickView = null;
        upShowInfoClickView.setOnClickListener(null);
        upShowInfoClickView = null;
        downShowInfoClickView.setOnClickListener(null);
        downShowInfoClickView = null;
        btnIntegraalmallClickView.setOnClickListener(null);
        btnIntegraalmallClickView = null;
        imgReturnBackClickView.setOnClickListener(null);
        imgReturnBackClickView = null;
        signRulesClickView.setOnClickListener(null);
        signRulesClickView = null;
    }
}
