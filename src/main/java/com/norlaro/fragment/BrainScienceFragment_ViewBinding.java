/*
 * Wires BrainScienceFragment's thinking_box and brain_train views to its thinkingPage and
 * brainTrainPage methods through debounced click listeners, and unbind removes them again. No
 * fragment fields are set, so unbind only clears listeners.
 */
package com.norlaro.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlaro.R;

public class BrainScienceFragment_ViewBinding implements Unbinder {
  private BrainScienceFragment target;

  /**
   * Kept so that unbind can remove this view's listener.
   */
  private View thinkingBoxView;

  private View brainTrainView;

  /**
   * Runs on the main thread; if either id is missing from source, the lookup throws and the quoted
   * text names the method.
   */
  @UiThread
  public BrainScienceFragment_ViewBinding(final BrainScienceFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.thinking_box, "method 'thinkingPage'");
    thinkingBoxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.thinkingPage();
      }
    });
    view = Utils.findRequiredView(source, R.id.brain_train, "method 'brainTrainPage'");
    brainTrainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.brainTrainPage();
      }
    });
  }

  /**
   * Checks the field directly; after the first call it is null, so a second call throws.
   */
  @Override
  @CallSuper
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    thinkingBoxView.setOnClickListener(null);
    thinkingBoxView = null;
    brainTrainView.setOnClickListener(null);
    brainTrainView = null;
  }
}
