/*
 * ButterKnife binding for ActivityFragment. The constructor looks up each view by id in the
 * inflated layout, casts it to the field's type and assigns it to the fragment. It also wires the
 * sign and invitation buttons to upClockIn and invitation through debouncing listeners. unbind
 * nulls every field, detaches both listeners and can run only once.
 */
package com.norlaro.fragment;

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
import com.lihang.ShadowLayout;

public class ActivityFragment_ViewBinding implements Unbinder {
  private ActivityFragment target;

  /**
   * Kept so unbind can remove this view's click listener later.
   */
  private View view7f0904c7;

  private View view7f0900ba;

  @UiThread
  public ActivityFragment_ViewBinding(final ActivityFragment target, View source) {
    this.target = target;

    View view;
    target.now_time_activity_list = Utils.findRequiredViewAsType(source, R.id.now_time_activity_list, "field 'now_time_activity_list'", RecyclerView.class);
    target.sign_day_number_show = Utils.findRequiredViewAsType(source, R.id.sign_day_number_show, "field 'sign_day_number_show'", RecyclerView.class);
    target.ll_root_view = Utils.findRequiredViewAsType(source, R.id.ll_root_view, "field 'll_root_view'", RelativeLayout.class);
    // findRequiredView throws when the id is missing from the layout; the description string is
    // used in that error message.
    view = Utils.findRequiredView(source, R.id.sing_click_btn, "field 'sing_click_btn' and method 'upClockIn'");
    target.sing_click_btn = Utils.castView(view, R.id.sing_click_btn, "field 'sing_click_btn'", Button.class);
    view7f0904c7 = view;
    // DebouncingOnClickListener drops rapid repeat taps before forwarding the click to upClockIn.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.upClockIn();
      }
    });
    target.clock_day_number = Utils.findRequiredViewAsType(source, R.id.clock_day_number, "field 'clock_day_number'", TextView.class);
    target.layout_clock_in = Utils.findRequiredViewAsType(source, R.id.layout_clock_in, "field 'layout_clock_in'", LinearLayout.class);
    target.sign_title = Utils.findRequiredViewAsType(source, R.id.sign_title, "field 'sign_title'", TextView.class);
    target.clock_day_number_unit = Utils.findRequiredViewAsType(source, R.id.clock_day_number_unit, "field 'clock_day_number_unit'", TextView.class);
    target.tv_clock_in_hint = Utils.findRequiredViewAsType(source, R.id.tv_clock_in_hint, "field 'tv_clock_in_hint'", TextView.class);
    target.shadowlayout = Utils.findRequiredViewAsType(source, R.id.shadowlayout, "field 'shadowlayout'", ShadowLayout.class);
    target.mSignSwitch = Utils.findRequiredViewAsType(source, R.id.switch_sign, "field 'mSignSwitch'", Switch.class);
    // The invitation button is looked up only to attach its listener; no field stores it.
    view = Utils.findRequiredView(source, R.id.button_invitation, "method 'invitation'");
    view7f0900ba = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.invitation();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityFragment target = this.target;
    // Clearing target first makes a second unbind fail with this exception instead of running
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.now_time_activity_list = null;
    target.sign_day_number_show = null;
    target.ll_root_view = null;
    target.sing_click_btn = null;
    target.clock_day_number = null;
    target.layout_clock_in = null;
    target.sign_title = null;
    target.clock_day_number_unit = null;
    target.tv_clock_in_hint = null;
    target.shadowlayout = null;
    target.mSignSwitch = null;

    // Removing the listeners lets the views stop referencing the anonymous classes, which in turn
    // hold the fragment.
    view7f0904c7.setOnClickListener(null);
    view7f0904c7 = null;
    view7f0900ba.setOnClickListener(null);
    view7f0900ba = null;
  }
}
