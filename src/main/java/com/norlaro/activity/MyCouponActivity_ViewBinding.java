/*
 * Binds MyCouponActivity's fields to views found under a source view, failing when a required view
 * is missing or has the wrong type. It wires the back icon and tv_right to returnbackactivity and
 * gotoContentActivity through debouncing click listeners. unbind reverses this once: it nulls
 * every bound field and removes both listeners, and a second call throws.
 */
package com.norlaro.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlaro.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyCouponActivity_ViewBinding implements Unbinder {
  private MyCouponActivity target;

  private View returnBackView;
  private View rightView;


  @UiThread
  public MyCouponActivity_ViewBinding(MyCouponActivity target) {
    // Searches the window's decor view, so the activity's content layout must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyCouponActivity_ViewBinding(final MyCouponActivity target, View source) {
    this.target = target;

    // The description string is used only in the error message when the id is missing or the view
    // has another type.
    target.recyclerview__mycoupon = Utils.findRequiredViewAsType(source, R.id.recyclerview__mycoupon, "field 'recyclerview__mycoupon'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.lin_nulldatta = Utils.findRequiredViewAsType(source, R.id.lin_nulldatta, "field 'lin_nulldatta'", LinearLayout.class);
    target.lin_title_back = Utils.findRequiredViewAsType(source, R.id.lin_title_back, "field 'lin_title_back'", LinearLayout.class);
    target.image_nulldata = Utils.findRequiredViewAsType(source, R.id.image_nulldata, "field 'image_nulldata'", ImageView.class);
    target.ll_root_view = Utils.findRequiredView(source, R.id.ll_root_view, "field 'll_root_view'");
    target.tv_titlename = Utils.findRequiredViewAsType(source, R.id.tv_titlename, "field 'tv_titlename'", TextView.class);
    View view;
    // One lookup serves both the image_return_back field and its click handler. The view is kept
    // in returnBackView so unbind can detach the listener.
    view = Utils.findRequiredView(source, R.id.img_return_back, "field 'image_return_back' and method 'returnbackactivity'");
    target.image_return_back = Utils.castView(view, R.id.img_return_back, "field 'image_return_back'", ImageView.class);
    returnBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.returnbackactivity();
      }
    });
    target.tv_one = Utils.findRequiredViewAsType(source, R.id.tv_one, "field 'tv_one'", TextView.class);
    // tv_right has no field; it is looked up only to attach the rules click handler and is kept in
    // rightView for unbind.
    view = Utils.findRequiredView(source, R.id.tv_right, "method 'gotoContentActivity'");
    rightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoContentActivity();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyCouponActivity target = this.target;
    // A null target means unbind already ran, so a second call throws IllegalStateException
    // instead of passing quietly.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.recyclerview__mycoupon = null;
    target.refreshLayout = null;
    target.lin_nulldatta = null;
    target.lin_title_back = null;
    target.image_nulldata = null;
    target.ll_root_view = null;
    target.tv_titlename = null;
    target.image_return_back = null;
    target.tv_one = null;

    // Clearing the listeners drops the anonymous classes that hold the activity, so these views
    // stop referencing it.
    returnBackView.setOnClickListener(null);
    returnBackView = null;
    rightView.setOnClickListener(null);
    rightView = null;
  }
}
