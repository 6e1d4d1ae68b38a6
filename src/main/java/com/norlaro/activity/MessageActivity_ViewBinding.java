/*
 * Links MessageActivity's annotated fields and click methods to views found by id in a view tree,
 * and later clears those links. The constructor looks up each required view, casts it to the field
 * type, and attaches click listeners. One listener on the mark-all-read text calls two activity
 * methods in order. unbind nulls the fields and removes both listeners, and it may run only once.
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

public class MessageActivity_ViewBinding implements Unbinder {
  private MessageActivity target;

  private View tvSetmessagereadingView;

  private View imageReturnBackView;

  @UiThread
  public MessageActivity_ViewBinding(MessageActivity target) {
    // Looks views up in the whole window's decor view, so the activity's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MessageActivity_ViewBinding(final MessageActivity target, View source) {
    this.target = target;

    View view;
    target.recyclerview_message = Utils.findRequiredViewAsType(source, R.id.recyclerview_message, "field 'recyclerview_message'", RecyclerView.class);
    // A single lookup serves the field and both click methods bound to this id; a missing view
    // throws, naming all three.
    view = Utils.findRequiredView(source, R.id.tv_setmessagereading, "field 'tvSetmessagereading', method 'setmessagetype', and method 'SetMessageReading'");
    target.tvSetmessagereading = Utils.castView(view, R.id.tv_setmessagereading, "field 'tvSetmessagereading'", TextView.class);
    tvSetmessagereadingView = view;
    // Repeated rapid clicks are debounced, and each accepted click runs setmessagetype before
    // SetMessageReading.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setmessagetype();
        target.SetMessageReading();
      }
    });
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.lin_title_back = Utils.findRequiredViewAsType(source, R.id.lin_title_back, "field 'lin_title_back'", LinearLayout.class);
    target.ll_root_view = Utils.findRequiredView(source, R.id.ll_root_view, "field 'll_root_view'");
    target.tv_titlename = Utils.findRequiredViewAsType(source, R.id.tv_titlename, "field 'tv_titlename'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_retrunback, "field 'image_return_back' and method 'returnBack'");
    target.image_return_back = Utils.castView(view, R.id.img_retrunback, "field 'image_return_back'", ImageView.class);
    imageReturnBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.returnBack();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageActivity target = this.target;
    // target is nulled after the first call, so a second unbind throws instead of clearing things
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerview_message = null;
    target.tvSetmessagereading = null;
    target.refreshLayout = null;
    target.lin_title_back = null;
    target.ll_root_view = null;
    target.tv_titlename = null;
    target.image_return_back = null;

    // The listeners hold the activity, so removing them drops the views' reference to it.
    tvSetmessagereadingView.setOnClickListener(null);
    tvSetmessagereadingView = null;
    imageReturnBackView.setOnClickListener(null);
    imageReturnBackView = null;
  }
}
