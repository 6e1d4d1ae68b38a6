/*
 * Binds IndexActivity's views by resource id, wires three of them to click handlers, and undoes
 * both on unbind. The constructor finds each required view in source and casts it into the target
 * field. For image_gg, open_btn and progressbar_box it keeps the view and attaches a debouncing
 * listener that calls gotogang, gotoLogin or OverTimer. unbind nulls the fields and detaches those
 * listeners, and it can succeed only once.
 */
package com.norlaro.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlaro.R;
import com.king.view.arcseekbar.ArcSeekBar;

public class IndexActivity_ViewBinding implements Unbinder {
  private IndexActivity target;

  /**
   * Kept so that unbind can detach the click listeners.
   */
  private View imageGgClick;
  private View openBtnClick;
  private View progressboxClick;

  @UiThread
  public IndexActivity_ViewBinding(IndexActivity target) {
    // Uses the window's decor view as the root for the lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IndexActivity_ViewBinding(final IndexActivity target, View source) {
    this.target = target;

    View view;
    // The description string names the field and method in the error raised when the id is missing
    // from the layout.
    view = Utils.findRequiredView(source, R.id.image_gg, "field 'image_gg' and method 'gotogang'");
    target.image_gg = Utils.castView(view, R.id.image_gg, "field 'image_gg'", ImageView.class);
    imageGgClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotogang();
      }
    });
    target.viewpager_index = Utils.findRequiredViewAsType(source, R.id.viewpager_index, "field 'viewpager_index'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.open_btn, "field 'open_btn' and method 'gotoLogin'");
    target.open_btn = Utils.castView(view, R.id.open_btn, "field 'open_btn'", Button.class);
    openBtnClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoLogin();
      }
    });
    target.re_layout = Utils.findRequiredViewAsType(source, R.id.re_layout, "field 're_layout'", RelativeLayout.class);
    target.recyclerview_position = Utils.findRequiredViewAsType(source, R.id.recyclerview_position, "field 'recyclerview_position'", RecyclerView.class);
    target.progressbar_id = Utils.findRequiredViewAsType(source, R.id.progressbar_id, "field 'progressbar_id'", ArcSeekBar.class);
    view = Utils.findRequiredView(source, R.id.progressbar_box, "field 'progressbar_box' and method 'OverTimer'");
    target.progressbar_box = Utils.castView(view, R.id.progressbar_box, "field 'progressbar_box'", RelativeLayout.class);
    progressboxClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OverTimer();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    IndexActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind fail the null check above.
    this.target = null;

    target.image_gg = null;
    target.viewpager_index = null;
    target.open_btn = null;
    target.re_layout = null;
    target.recyclerview_position = null;
    target.progressbar_id = null;
    target.progressbar_box = null;

    imageGgClick.setOnClickListener(null);
    imageGgClick = null;
    openBtnClick.setOnClickListener(null);
    openBtnClick = null;
    progressboxClick.setOnClickListener(null);
    progressboxClick = null;
  }
}
