/*
 * Wires the back image and the thinking box of a BrainTrainNoUpActivity to its returnbackactivity
 * and thinkingPage methods through ButterKnife's debouncing click listeners. unbind detaches both
 * listeners and drops the references, and it may run only once per binding.
 */
package com.norlaro.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlaro.R;

public class BrainTrainNoUpActivity_ViewBinding implements Unbinder {
  private BrainTrainNoUpActivity target;

  /**
   * Kept so that unbind can clear the back image's click listener.
   */
  private View view2131296767;

  private View view2131297612;

  /**
   * Binds against the window's decor view, so the activity's content must already be set.
   */
  @UiThread
  public BrainTrainNoUpActivity_ViewBinding(BrainTrainNoUpActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BrainTrainNoUpActivity_ViewBinding(final BrainTrainNoUpActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.image_return_back, "method 'returnbackactivity'");
    view2131296767 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.returnbackactivity();
      }
    });
    view = Utils.findRequiredView(source, R.id.thinking_box, "method 'thinkingPage'");
    view2131297612 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.thinkingPage();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second unbind call fails here because the target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view2131296767.setOnClickListener(null);
    view2131296767 = null;
    view2131297612.setOnClickListener(null);
    view2131297612 = null;
  }
}
