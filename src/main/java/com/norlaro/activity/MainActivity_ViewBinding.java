/*
 * Connects the main screen's views to a MainActivity's fields and wires its clicks. The play bar
 * opens the player through gotopaly, and all four bottom tabs call ChoiceFragment with the tapped
 * view. Lookups search the given root view, or the window's decor view when only the activity is
 * given. Each clickable view is also kept in a private field so unbind can take its listener off
 * after clearing the target's fields. unbind may be called only once.
 */
package com.norlaro.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlaro.R;
import com.norlaro.view.NoScrollViewPager;

public class MainActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; null means the bindings are already cleared.
   */
  private MainActivity target;

  /**
   * These five views are the ones given click listeners. Each is kept only so unbind can remove
   * that listener.
   */
  private View view7f0905d9;

  private View view7f0906b6;

  private View view7f0906b9;

  private View view7f0906b3;

  private View view7f0906b0;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    target.view_pager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'view_pager'", NoScrollViewPager.class);
    // The field name and the view id differ here and for the close button below. The quoted field
    // name is what a lookup error would report.
    target.iv_bottom = Utils.findRequiredViewAsType(source, R.id.iv_home_bottom, "field 'iv_bottom'", ImageView.class);
    target.image_home_left = Utils.findRequiredViewAsType(source, R.id.image_home_left, "field 'image_home_left'", ImageView.class);
    target.tv_home_left = Utils.findRequiredViewAsType(source, R.id.tv_home_left, "field 'tv_home_left'", TextView.class);
    target.iamge_note = Utils.findRequiredViewAsType(source, R.id.iamge_note, "field 'iamge_note'", ImageView.class);
    target.text_note = Utils.findRequiredViewAsType(source, R.id.text_note, "field 'text_note'", TextView.class);
    target.iamge_head = Utils.findRequiredViewAsType(source, R.id.iamge_head, "field 'iamge_head'", ImageView.class);
    target.text_head = Utils.findRequiredViewAsType(source, R.id.text_head, "field 'text_head'", TextView.class);
    target.iamge_people = Utils.findRequiredViewAsType(source, R.id.iamge_people, "field 'iamge_people'", ImageView.class);
    target.text_people = Utils.findRequiredViewAsType(source, R.id.text_people, "field 'text_people'", TextView.class);
    target.close_clock_in_btn = Utils.findRequiredViewAsType(source, R.id.close_clock_in_btn, "field 'close_clock_in_btn'", RelativeLayout.class);
    target.goto_clock_in = Utils.findRequiredViewAsType(source, R.id.goto_clock_in, "field 'goto_clock_in'", RelativeLayout.class);
    target.show_clock_box = Utils.findRequiredViewAsType(source, R.id.show_clock_box, "field 'show_clock_box'", RelativeLayout.class);
    // The play bar is both stored on the target and clickable, so one lookup serves both the field
    // and the listener.
    view = Utils.findRequiredView(source, R.id.layout_play_ctrl, "field 'layoutPlayCtrl' and method 'gotopaly'");
    target.layoutPlayCtrl = Utils.castView(view, R.id.layout_play_ctrl, "field 'layoutPlayCtrl'", LinearLayout.class);
    view7f0905d9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotopaly();
      }
    });
    target.ivCurrentPlay = Utils.findRequiredViewAsType(source, R.id.iv_current_play, "field 'ivCurrentPlay'", ImageView.class);
    target.tvCurrentPlayName = Utils.findRequiredViewAsType(source, R.id.tv_current_play_name, "field 'tvCurrentPlayName'", TextView.class);
    target.ivPlay = Utils.findRequiredViewAsType(source, R.id.iv_play, "field 'ivPlay'", ImageView.class);
    target.ivClosePlayCtrl = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'ivClosePlayCtrl'", ImageView.class);
    target.tvCurrentPlayTime = Utils.findRequiredViewAsType(source, R.id.tv_current_play_time, "field 'tvCurrentPlayTime'", TextView.class);
    target.tvCurrentPlayTotal = Utils.findRequiredViewAsType(source, R.id.tv_current_play_total, "field 'tvCurrentPlayTotal'", TextView.class);
    // The four tabs share ChoiceFragment, and the tapped view passed as p0 is all that
    // distinguishes them.
    view = Utils.findRequiredView(source, R.id.lin_head, "method 'ChoiceFragment'");
    view7f0906b6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ChoiceFragment(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_people, "method 'ChoiceFragment'");
    view7f0906b9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ChoiceFragment(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_note, "method 'ChoiceFragment'");
    view7f0906b3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ChoiceFragment(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_home, "method 'ChoiceFragment'");
    view7f0906b0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ChoiceFragment(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // A second call throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these stops the activity from holding its views once unbound.
    target.view_pager = null;
    target.iv_bottom = null;
    target.image_home_left = null;
    target.tv_home_left = null;
    target.iamge_note = null;
    target.text_note = null;
    target.iamge_head = null;
    target.text_head = null;
    target.iamge_people = null;
    target.text_people = null;
    target.close_clock_in_btn = null;
    target.goto_clock_in = null;
    target.show_clock_box = null;
    target.layoutPlayCtrl = null;
    target.ivCurrentPlay = null;
    target.tvCurrentPlayName = null;
    target.ivPlay = null;
    target.ivClosePlayCtrl = null;
    target.tvCurrentPlayTime = null;
    target.tvCurrentPlayTotal = null;

    // Each listener is removed so the views stop calling into the activity.
    view7f0905d9.setOnClickListener(null);
    view7f0905d9 = null;
    view7f0906b6.setOnClickListener(null);
    view7f0906b6 = null;
    view7f0906b9.setOnClickListener(null);
    view7f0906b9 = null;
    view7f0906b3.setOnClickListener(null);
    view7f0906b3 = null;
    view7f0906b0.setOnClickListener(null);
    view7f0906b0 = null;
  }
}
