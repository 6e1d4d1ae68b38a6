/*
 * Connects a PublisherDetailActivity to its layout. The constructor looks up nine views by id
 * under the root view and stores each in the activity field of the same name. It also makes taps
 * on the return-back view call returnbackactivity, with debouncing to drop quick repeat taps.
 * Lookups throw IllegalStateException when a view is missing or of the wrong class. unbind may run
 * once; it nulls the fields, detaches the listener, and throws if called again.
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

public class PublisherDetailActivity_ViewBinding implements Unbinder {
  private PublisherDetailActivity target;

  /**
   * Held only so unbind can detach the listener; this view has no activity field.
   */
  private View imageReturnBackView;

  @UiThread
  public PublisherDetailActivity_ViewBinding(PublisherDetailActivity target) {
    // With the decor view as root, the activity's content view must be set before this constructor
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PublisherDetailActivity_ViewBinding(final PublisherDetailActivity target, View source) {
    this.target = target;

    View view;
    target.image_back = Utils.findRequiredViewAsType(source, R.id.image_back, "field 'image_back'", ImageView.class);
    target.image_heand = Utils.findRequiredViewAsType(source, R.id.image_heand, "field 'image_heand'", ImageView.class);
    target.tv_username = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'tv_username'", TextView.class);
    target.recyclerview_booklist = Utils.findRequiredViewAsType(source, R.id.recyclerview_booklist, "field 'recyclerview_booklist'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.tv_jianjie = Utils.findRequiredViewAsType(source, R.id.tv_jianjie, "field 'tv_jianjie'", TextView.class);
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.lin_content = Utils.findRequiredViewAsType(source, R.id.lin_content, "field 'lin_content'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.image_return_back, "method 'returnbackactivity'");
    imageReturnBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.returnbackactivity();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Clearing target first makes a second unbind hit the null check and throw.
    PublisherDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.image_back = null;
    target.image_heand = null;
    target.tv_username = null;
    target.recyclerview_booklist = null;
    target.refreshLayout = null;
    target.tv_jianjie = null;
    target.tv_content = null;
    target.tv_title = null;
    target.lin_content = null;

    // Removes the listener from the view, and with it the listener's captured reference to the
    // activity.
    imageReturnBackView.setOnClickListener(null);
    imageReturnBackView = null;
  }
}
