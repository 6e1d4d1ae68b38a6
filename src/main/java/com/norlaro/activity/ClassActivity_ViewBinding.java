/*
 * Connects ClassActivity to its layout by finding each view by id, checking its type and storing
 * it in the matching activity field. The fields cover two recycler views, a refresh layout, a
 * banner and its container, the title parts and the empty-result views. The back image also gets a
 * click handler that calls returnbackactivity. unbind clears every field and the handler, and it
 * throws if called a second time.
 */
package com.norlaro.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.norlaro.R;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

public class ClassActivity_ViewBinding implements Unbinder {
  private ClassActivity target;

  private View viewSource;

  @UiThread
  public ClassActivity_ViewBinding(ClassActivity target) {
    // Without an explicit root, views are found under the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ClassActivity_ViewBinding(final ClassActivity target, View source) {
    this.target = target;

    View view;
    target.recyclerview__classleft = Utils.findRequiredViewAsType(source, R.id.recyclerview__classleft, "field 'recyclerview__classleft'", RecyclerView.class);
    target.recyclerview__classright = Utils.findRequiredViewAsType(source, R.id.recyclerview__classright, "field 'recyclerview__classright'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", RefreshLayout.class);
    // The field banner is filled from the view with id id_cb, so the field name and the layout id
    // differ.
    target.banner = Utils.findRequiredViewAsType(source, R.id.id_cb, "field 'banner'", ConvenientBanner.class);
    target.rl_cb = Utils.findRequiredViewAsType(source, R.id.rl_cb, "field 'rl_cb'", RelativeLayout.class);
    // Plain View lookups without a cast, for fields typed as View.
    target.lin_title_back = Utils.findRequiredView(source, R.id.lin_title_back, "field 'lin_title_back'");
    target.ll_root_view = Utils.findRequiredView(source, R.id.ll_root_view, "field 'll_root_view'");
    target.tv_titlename = Utils.findRequiredViewAsType(source, R.id.tv_titlename, "field 'tv_titlename'", TextView.class);
    // This single lookup serves both the field and the click binding, so the listener sits on the
    // same view stored in image_return_back.
    view = Utils.findRequiredView(source, R.id.image_return_back, "field 'image_return_back' and method 'returnbackactivity'");
    target.image_return_back = Utils.castView(view, R.id.image_return_back, "field 'image_return_back'", ImageView.class);
    viewSource = view;
    // Filters rapid repeat taps before they reach returnbackactivity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.returnbackactivity();
      }
    });
    // These lookups run after the listener is attached, so a missing id here throws with the click
    // handler already set.
    target.ll_right = Utils.findRequiredView(source, R.id.ll_right, "field 'll_right'");
    target.ll_search_nothing = Utils.findRequiredView(source, R.id.ll_search_nothing, "field 'll_search_nothing'");
    target.image_nulldata = Utils.findRequiredViewAsType(source, R.id.image_nulldata, "field 'image_nulldata'", ImageView.class);
    target.tv_one = Utils.findRequiredViewAsType(source, R.id.tv_one, "field 'tv_one'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClassActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that a repeated unbind hits the check above.
    this.target = null;

    target.recyclerview__classleft = null;
    target.recyclerview__classright = null;
    target.refreshLayout = null;
    target.banner = null;
    target.rl_cb = null;
    target.lin_title_back = null;
    target.ll_root_view = null;
    target.tv_titlename = null;
    target.image_return_back = null;
    target.ll_right = null;
    target.ll_search_nothing = null;
    target.image_nulldata = null;
    target.tv_one = null;

    // Detaches the handler so the view no longer refers to the activity through it.
    viewSource.setOnClickListener(null);
    viewSource = null;
  }
}
