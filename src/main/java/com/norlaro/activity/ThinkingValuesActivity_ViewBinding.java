/*
 * Connects ThinkingValuesActivity's annotated fields and click methods to views found under a
 * source view, and undoes the connection in unbind. The constructor fills tv_titlename, banner1
 * and thinking_value_list, and routes clicks on the back and start views to returnbackactivity and
 * startThinking.
 */
package com.norlaro.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlaro.R;
import com.youth.banner.Banner;

public class ThinkingValuesActivity_ViewBinding implements Unbinder {
  private ThinkingValuesActivity target;

  private View view7f0901ff;

  private View view7f0904f0;

  @UiThread
  public ThinkingValuesActivity_ViewBinding(ThinkingValuesActivity target) {
    // The window's decor view is the search root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ThinkingValuesActivity_ViewBinding(final ThinkingValuesActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has the wrong type, and names the field
    // in the message.
    target.tv_titlename = Utils.findRequiredViewAsType(source, R.id.tv_titlename, "field 'tv_titlename'", TextView.class);
    target.banner1 = Utils.findRequiredViewAsType(source, R.id.banner1, "field 'banner1'", Banner.class);
    target.thinking_value_list = Utils.findRequiredViewAsType(source, R.id.thinking_value_list, "field 'thinking_value_list'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.image_return_back, "method 'returnbackactivity'");
    view7f0901ff = view;
    // The debouncing listener drops clicks that follow too closely on one being handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.returnbackactivity();
      }
    });
    view = Utils.findRequiredView(source, R.id.start_thinking, "method 'startThinking'");
    view7f0904f0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.startThinking();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ThinkingValuesActivity target = this.target;
    // A second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_titlename = null;
    target.banner1 = null;
    target.thinking_value_list = null;

    // Listeners are cleared so the views no longer call into the activity.
    view7f0901ff.setOnClickListener(null);
    view7f0901ff = null;
    view7f0904f0.setOnClickListener(null);
    view7f0904f0 = null;
  }
}
