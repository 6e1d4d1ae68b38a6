/*
 * Binds ChooseTagsActivity's flow layout and button fields to views looked up by id under a root
 * view, and routes button clicks to upChooseTags. unbind clears both fields and the click listener
 * and may run only once per binding.
 */
package com.norlaro.activity;

import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlaro.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public class ChooseTagsActivity_ViewBinding implements Unbinder {
  private ChooseTagsActivity target;

  private View chooseTagsView;

  @UiThread
  public ChooseTagsActivity_ViewBinding(ChooseTagsActivity target) {
    // Uses the window's decor view as the root for the id lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChooseTagsActivity_ViewBinding(final ChooseTagsActivity target, View source) {
    this.target = target;

    View view;
    // Required lookups throw when the id is missing or the view has another type, naming the field
    // in the message.
    target.tagFlowLayout = Utils.findRequiredViewAsType(source, R.id.id_flowlayout, "field 'tagFlowLayout'", TagFlowLayout.class);
    view = Utils.findRequiredView(source, R.id.up_choose_tags, "field 'up_choose_tags' and method 'upChooseTags'");
    target.up_choose_tags = Utils.castView(view, R.id.up_choose_tags, "field 'up_choose_tags'", Button.class);
    chooseTagsView = view;
    // The debouncing listener ignores clicks that come too soon after the previous one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.upChooseTags();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChooseTagsActivity target = this.target;
    // A second unbind throws, since target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tagFlowLayout = null;
    target.up_choose_tags = null;

    chooseTagsView.setOnClickListener(null);
    chooseTagsView = null;
  }
}
