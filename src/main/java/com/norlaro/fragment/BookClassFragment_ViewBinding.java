/*
 * Binds the views of BookClassFragment's layout to its fields and clears them again. The
 * constructor looks up each of the nine views by id in the given root view and assigns it, cast to
 * the field's type, to the fragment. Butter Knife's findRequiredViewAsType fails if a view is
 * missing or has another type. unbind sets every field and the stored target to null, so it may
 * run only once per binding.
 */
package com.norlaro.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.norlaro.R;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

public class BookClassFragment_ViewBinding implements Unbinder {
  private BookClassFragment target;

  @UiThread
  public BookClassFragment_ViewBinding(BookClassFragment target, View source) {
    // The fragment is kept so unbind can reach its fields.
    this.target = target;

    target.recyclerview__classright = Utils.findRequiredViewAsType(source, R.id.recyclerview__classright, "field 'recyclerview__classright'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", RefreshLayout.class);
    target.ll_root_view = Utils.findRequiredViewAsType(source, R.id.ll_root_view, "field 'll_root_view'", LinearLayout.class);
    target.ll_right = Utils.findRequiredViewAsType(source, R.id.ll_right, "field 'll_right'", LinearLayout.class);
    target.ll_search_nothing = Utils.findRequiredViewAsType(source, R.id.ll_search_nothing, "field 'll_search_nothing'", LinearLayout.class);
    target.image_nulldata = Utils.findRequiredViewAsType(source, R.id.image_nulldata, "field 'image_nulldata'", ImageView.class);
    target.tv_one = Utils.findRequiredViewAsType(source, R.id.tv_one, "field 'tv_one'", TextView.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.id_cb, "field 'banner'", ConvenientBanner.class);
    target.rl_cb = Utils.findRequiredViewAsType(source, R.id.rl_cb, "field 'rl_cb'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BookClassFragment target = this.target;
    // A second unbind finds target already null and throws, so repeat calls are reported instead
    // of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the fragment's view fields are null, and any later use of them in the fragment
    // would hit null.
    target.recyclerview__classright = null;
    target.refreshLayout = null;
    target.ll_root_view = null;
    target.ll_right = null;
    target.ll_search_nothing = null;
    target.image_nulldata = null;
    target.tv_one = null;
    target.banner = null;
    target.rl_cb = null;
  }
}
