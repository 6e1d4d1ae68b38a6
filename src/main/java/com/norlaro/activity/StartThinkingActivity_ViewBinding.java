/*
 * Wires StartThinkingActivity to its layout. The constructor looks up each required view under the
 * root, casts it where the field needs a specific type, and adds debounced click listeners that
 * call the activity's handlers. Views with a listener are also held here so unbind can remove
 * them. unbind nulls the activity's fields and the listeners; a second call throws
 * IllegalStateException.
 */
package com.norlaro.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlaro.R;
import com.norlaro.view.CircleMenuLayout;
import com.king.view.arcseekbar.ArcSeekBar;

public class StartThinkingActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the bindings as already released.
   */
  private StartThinkingActivity target;

  /**
   * Each field of this kind is a view given a click listener, kept only so unbind can detach it.
   */
  private View view2131297356;

  private View view2131297516;

  private View view2131297517;

  private View view2131297482;

  private View view2131297519;

  @UiThread
  public StartThinkingActivity_ViewBinding(StartThinkingActivity target) {
    // The decor-view root requires the activity's layout to be in place; a missing required view
    // makes the lookup throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StartThinkingActivity_ViewBinding(final StartThinkingActivity target, View source) {
    this.target = target;

    View view;
    // The back arrow, the start button and the play button each fill a field and also get a
    // listener, so each is found once and cast for its field.
    view = Utils.findRequiredView(source, R.id.return_back_last_page, "field 'return_back_last_page' and method 'returnBackLastPage'");
    target.return_back_last_page = Utils.castView(view, R.id.return_back_last_page, "field 'return_back_last_page'", ImageView.class);
    view2131297356 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.returnBackLastPage();
      }
    });
    view = Utils.findRequiredView(source, R.id.start_btn, "field 'start_btn' and method 'startThinking'");
    target.start_btn = Utils.castView(view, R.id.start_btn, "field 'start_btn'", Button.class);
    view2131297516 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.startThinking();
      }
    });
    view = Utils.findRequiredView(source, R.id.start_btn_play, "field 'start_btn_play' and method 'stopOrContinue'");
    target.start_btn_play = Utils.castView(view, R.id.start_btn_play, "field 'start_btn_play'", ImageView.class);
    view2131297517 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.stopOrContinue();
      }
    });
    // Library and custom widgets are cast the same way as platform views; a view of another class
    // under that id makes the cast fail.
    target.progressbar_id = Utils.findRequiredViewAsType(source, R.id.progressbar_id, "field 'progressbar_id'", ArcSeekBar.class);
    target.timer_reset_num = Utils.findRequiredViewAsType(source, R.id.timer_reset_num, "field 'timer_reset_num'", TextView.class);
    target.progressbar_box = Utils.findRequiredViewAsType(source, R.id.progressbar_box, "field 'progressbar_box'", RelativeLayout.class);
    target.content_mask = Utils.findRequiredViewAsType(source, R.id.content_mask, "field 'content_mask'", RelativeLayout.class);
    // start_container is bound as a plain View without a cast.
    target.start_container = Utils.findRequiredView(source, R.id.start_container, "field 'start_container'");
    target.select_place_box = Utils.findRequiredViewAsType(source, R.id.select_place_box, "field 'select_place_box'", RecyclerView.class);
    target.right_select_box = Utils.findRequiredViewAsType(source, R.id.right_select_box, "field 'right_select_box'", RelativeLayout.class);
    target.left_icon = Utils.findRequiredViewAsType(source, R.id.left_icon, "field 'left_icon'", RelativeLayout.class);
    target.circleView = Utils.findRequiredViewAsType(source, R.id.circle, "field 'circleView'", CircleMenuLayout.class);
    target.people_status = Utils.findRequiredViewAsType(source, R.id.people_status, "field 'people_status'", ImageView.class);
    // sitting_position and start_relax both call selectSitStatus and pass the clicked view, so the
    // handler has to use that view to tell the two apart.
    view = Utils.findRequiredView(source, R.id.sitting_position, "method 'selectSitStatus'");
    view2131297482 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectSitStatus(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.start_relax, "method 'selectSitStatus'");
    view2131297519 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectSitStatus(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is read into a local before the field is cleared, so the rest of the method can
    // still reach the activity.
    StartThinkingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.return_back_last_page = null;
    target.start_btn = null;
    target.start_btn_play = null;
    target.progressbar_id = null;
    target.timer_reset_num = null;
    target.progressbar_box = null;
    target.content_mask = null;
    target.start_container = null;
    target.select_place_box = null;
    target.right_select_box = null;
    target.left_icon = null;
    target.circleView = null;
    target.people_status = null;

    // Detaching each listener drops its captured reference to the activity before the stored view
    // is released.
    view2131297356.setOnClickListener(null);
    view2131297356 = null;
    view2131297516.setOnClickListener(null);
    view2131297516 = null;
    view2131297517.setOnClickListener(null);
    view2131297517 = null;
    view2131297482.setOnClickListener(null);
    view2131297482 = null;
    view2131297519.setOnClickListener(null);
    view2131297519 = null;
  }
}
