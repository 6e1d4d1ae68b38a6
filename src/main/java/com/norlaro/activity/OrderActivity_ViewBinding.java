/*
 * Connects OrderActivity to its layout through ButterKnife's Unbinder. The constructor finds six
 * required views in a source view and fills the activity's fields. It also routes clicks on the
 * img_retrunback view to returnbackactivity through a debounced listener. unbind nulls the fields
 * and removes that listener. The one-argument constructor searches the window's decor view, so the
 * content view must already be set.
 */
package com.norlaro.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlaro.R;
import com.flyco.tablayout.SlidingTabLayout;

public class OrderActivity_ViewBinding implements Unbinder {
  private OrderActivity target;

  /**
   * Kept so unbind can detach the click listener even after the activity's img_return_back field
   * is nulled.
   */
  private View view7f090235;

  @UiThread
  public OrderActivity_ViewBinding(OrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderActivity_ViewBinding(final OrderActivity target, View source) {
    this.target = target;

    View view;
    // Every lookup is required: a missing id or a view of the wrong type stops construction, and
    // the quoted text names the field in the error.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tl_9, "field 'tabLayout'", SlidingTabLayout.class);
    target.mviewpager = Utils.findRequiredViewAsType(source, R.id.mviewpager, "field 'mviewpager'", ViewPager.class);
    target.lin_title_back = Utils.findRequiredViewAsType(source, R.id.lin_title_back, "field 'lin_title_back'", LinearLayout.class);
    target.lin_view = Utils.findRequiredViewAsType(source, R.id.lin_view, "field 'lin_view'", LinearLayout.class);
    // The field img_return_back is filled from the id img_retrunback. The view is found untyped
    // first so the one instance can be type-checked into the field and also take the listener.
    view = Utils.findRequiredView(source, R.id.img_retrunback, "field 'img_return_back' and method 'returnbackactivity'");
    target.img_return_back = Utils.castView(view, R.id.img_retrunback, "field 'img_return_back'", ImageView.class);
    view7f090235 = view;
    // The debouncing listener ignores rapid repeat taps, so the activity is finished once per tap
    // burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.returnbackactivity();
      }
    });
    target.tv_titlename = Utils.findRequiredViewAsType(source, R.id.tv_titlename, "field 'tv_titlename'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderActivity target = this.target;
    // Calling unbind a second time throws rather than silently running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.mviewpager = null;
    target.lin_title_back = null;
    target.lin_view = null;
    target.img_return_back = null;
    target.tv_titlename = null;

    // Detaching the listener drops the anonymous callback that holds the activity.
    view7f090235.setOnClickListener(null);
    view7f090235 = null;
  }
}
