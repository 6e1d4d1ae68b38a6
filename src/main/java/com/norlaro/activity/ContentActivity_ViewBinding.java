/*
 * Binds ContentActivity's title bar, WebView and content container by resource id, and routes
 * back-button taps to returnbackactivity. unbind clears those fields and the listener, and throws
 * if called twice.
 */
package com.norlaro.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlaro.R;

public class ContentActivity_ViewBinding implements Unbinder {
  private ContentActivity target;

  /**
   * Kept so unbind can detach the back button's listener.
   */
  private View view2131296822;

  @UiThread
  public ContentActivity_ViewBinding(ContentActivity target) {
    // With the decor view as root, lookups span the activity's whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ContentActivity_ViewBinding(final ContentActivity target, View source) {
    this.target = target;

    View view;
    target.tv_titlename = Utils.findRequiredViewAsType(source, R.id.tv_titlename, "field 'tv_titlename'", TextView.class);
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.mwebview, "field 'mWebView'", WebView.class);
    target.lin_title_back = Utils.findRequiredViewAsType(source, R.id.lin_title_back, "field 'lin_title_back'", LinearLayout.class);
    target.ll_root_view = Utils.findRequiredViewAsType(source, R.id.ll_root_view, "field 'll_root_view'", LinearLayout.class);
    // A missing id or a wrong view type makes the lookup throw, so the layout must contain every
    // bound view.
    view = Utils.findRequiredView(source, R.id.img_return_back, "field 'image_return_back' and method 'returnbackactivity'");
    target.image_return_back = Utils.castView(view, R.id.img_return_back, "field 'image_return_back'", ImageView.class);
    view2131296822 = view;
    // Debounced so that a quick double tap does not call finish twice through returnbackactivity.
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
    ContentActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_titlename = null;
    target.mWebView = null;
    target.lin_title_back = null;
    target.ll_root_view = null;
    target.image_return_back = null;

    // The listener captures target, so removing it lets the activity be released after unbind.
    view2131296822.setOnClickListener(null);
    view2131296822 = null;
  }
}
