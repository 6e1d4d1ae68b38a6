/*
 * Butter Knife binding for MyWebView that looks up the title bar layout and wires the return
 * button to back() through a debouncing click listener. unbind clears the field and the listener
 * and may run only once.
 */
package com.norlaro.view;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlaro.R;

public class MyWebView_ViewBinding implements Unbinder {
  private MyWebView target;

  private View view7f090236;

  @UiThread
  public MyWebView_ViewBinding(MyWebView target) {
    // Binds against the window's decor view as the root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyWebView_ViewBinding(final MyWebView target, View source) {
    this.target = target;

    target.lin_title_back = Utils.findRequiredViewAsType(source, R.id.lin_title_back, "field 'lin_title_back'", LinearLayout.class);
    View view;
    // Required lookups throw, naming the field or method, when the id is missing from the layout.
    view = Utils.findRequiredView(source, R.id.img_return_back, "method 'back'");
    view7f090236 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
        
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyWebView target = this.target;
    // A second unbind throws because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.lin_title_back = null;

    view7f090236.setOnClickListener(null);
    view7f090236 = null;
  }
}
