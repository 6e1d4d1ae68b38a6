/*
 * Binds the order list and its refresh layout from an OrderFragment layout into the fragment's
 * fields, and clears both on unbind. unbind throws IllegalStateException if called twice.
 */
package com.norlaro.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norlaro.R;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

public class OrderFragment_ViewBinding implements Unbinder {
  private OrderFragment target;

  @UiThread
  public OrderFragment_ViewBinding(final OrderFragment target, View source) {
    this.target = target;

    target.recyclerview_order = Utils.findRequiredViewAsType(source, R.id.recyclerview_order, "field 'recyclerview_order'", RecyclerView.class);
    // Bound by the RefreshLayout interface type, so whatever view sits under this id must
    // implement it or binding throws.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", RefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that a second unbind stops at the null check.
    this.target = null;

    target.recyclerview_order = null;
    target.refreshLayout = null;
  }
}
