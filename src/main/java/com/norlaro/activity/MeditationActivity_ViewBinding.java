/*
 * Connects the meditation screen's views to a MeditationActivity's fields and wires six click
 * targets: back, four navigation entries and play. The constructor stores the content views on the
 * target, then attaches a debouncing listener to each click target and keeps that view in a
 * private field. unbind nulls the target's fields and detaches those listeners, and throws if
 * called a second time.
 */
package com.norlaro.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlaro.R;
import com.ms.banner.Banner;

public class MeditationActivity_ViewBinding implements Unbinder {
  private MeditationActivity target;

  /**
   * Six views get click listeners here; these fields keep them only for unbind.
   */
  private View view7f0906bc;

  private View view7f0906c5;

  private View view7f0906c6;

  private View view7f0906c7;

  private View view7f0906c8;

  private View view7f0906c3;

  @UiThread
  public MeditationActivity_ViewBinding(MeditationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MeditationActivity_ViewBinding(final MeditationActivity target, View source) {
    this.target = target;

    View view;
    // The content views are looked up first and stored on the target. Any missing or wrongly typed
    // view throws before any listener is set.
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.brainC = Utils.findRequiredViewAsType(source, R.id.brain_c, "field 'brainC'", RelativeLayout.class);
    target.brainPointC = Utils.findRequiredViewAsType(source, R.id.brain_point_c, "field 'brainPointC'", RelativeLayout.class);
    target.show_thinking_time_num = Utils.findRequiredViewAsType(source, R.id.show_thinking_time_num, "field 'show_thinking_time_num'", TextView.class);
    target.show_thinking_time_box = Utils.findRequiredViewAsType(source, R.id.show_thinking_time_box, "field 'show_thinking_time_box'", RelativeLayout.class);
    target.image_paly = Utils.findRequiredViewAsType(source, R.id.image_paly, "field 'image_paly'", ImageView.class);
    target.bottom_image = Utils.findRequiredViewAsType(source, R.id.bottom_image, "field 'bottom_image'", ImageView.class);
    target.text_note = Utils.findRequiredViewAsType(source, R.id.text_note, "field 'text_note'", TextView.class);
    target.text_people = Utils.findRequiredViewAsType(source, R.id.text_people, "field 'text_people'", TextView.class);
    target.text_head = Utils.findRequiredViewAsType(source, R.id.text_head, "field 'text_head'", TextView.class);
    target.iamge_head = Utils.findRequiredViewAsType(source, R.id.iamge_head, "field 'iamge_head'", ImageView.class);
    target.iamge_people = Utils.findRequiredViewAsType(source, R.id.iamge_people, "field 'iamge_people'", ImageView.class);
    target.iamge_note = Utils.findRequiredViewAsType(source, R.id.iamge_note, "field 'iamge_note'", ImageView.class);
    target.image_home_left = Utils.findRequiredViewAsType(source, R.id.image_home_left, "field 'image_home_left'", ImageView.class);
    target.tv_home_left = Utils.findRequiredViewAsType(source, R.id.tv_home_left, "field 'tv_home_left'", TextView.class);
    // back, the four navigation entries and the play button have no field on the target; only
    // their clicks are used.
    view = Utils.findRequiredView(source, R.id.back, "method 'back'");
    view7f0906bc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    view = Utils.findRequiredView(source, R.id.go_home, "method 'goHome'");
    view7f0906c5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goHome();
      }
    });
    view = Utils.findRequiredView(source, R.id.go_note, "method 'goNote'");
    view7f0906c6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goNote();
      }
    });
    // The go_creating entry calls goHead, so the method named here, not the id, decides what
    // opens.
    view = Utils.findRequiredView(source, R.id.go_creating, "method 'goHead'");
    view7f0906c7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goHead();
      }
    });
    view = Utils.findRequiredView(source, R.id.go_mine, "method 'goMine'");
    view7f0906c8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goMine();
      }
    });
    // The play view opens the player through gotopaly, as the play bar on the main screen does.
    view = Utils.findRequiredView(source, R.id.play, "method 'gotopaly'");
    view7f0906c3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotopaly();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MeditationActivity target = this.target;
    // Clearing target first makes a repeated unbind throw instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these stops the activity from holding its views after unbind.
    target.banner = null;
    target.brainC = null;
    target.brainPointC = null;
    target.show_thinking_time_num = null;
    target.show_thinking_time_box = null;
    target.image_paly = null;
    target.bottom_image = null;
    target.text_note = null;
    target.text_people = null;
    target.text_head = null;
    target.iamge_head = null;
    target.iamge_people = null;
    target.iamge_note = null;
    target.image_home_left = null;
    target.tv_home_left = null;

    // The listeners are removed so the views no longer reference the activity.
    view7f0906bc.setOnClickListener(null);
    view7f0906bc = null;
    view7f0906c5.setOnClickListener(null);
    view7f0906c5 = null;
    view7f0906c6.setOnClickListener(null);
    view7f0906c6 = null;
    view7f0906c7.setOnClickListener(null);
    view7f0906c7 = null;
    view7f0906c8.setOnClickListener(null);
    view7f0906c8 = null;
    view7f0906c3.setOnClickListener(null);
    view7f0906c3 = null;
  }
}
