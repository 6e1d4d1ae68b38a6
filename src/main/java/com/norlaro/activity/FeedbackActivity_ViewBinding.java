/*
 * Connects FeedbackActivity's annotated fields to views found under a root view and attaches click
 * listeners that forward to onClick and returnbackactivity. unbind reverses this and may run only
 * once per binding.
 */
package com.norlaro.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlaro.R;

public class FeedbackActivity_ViewBinding implements Unbinder {
  /**
   * This becomes null after unbind, which marks the binding as cleared.
   */
  private FeedbackActivity target;

  /**
   * The clickable views are kept so that unbind can detach their listeners.
   */
  private View btnSubmitView;

  private View imgReturnBackView;

  @UiThread
  public FeedbackActivity_ViewBinding(FeedbackActivity target) {
    // Uses the window's decor view as the root, so it must run after setContentView has inflated
    // the layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FeedbackActivity_ViewBinding(final FeedbackActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent, and the description string names the field in
    // that error.
    target.et_content = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'et_content'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btn_submit' and method 'onClick'");
    target.btn_submit = Utils.castView(view, R.id.btn_submit, "field 'btn_submit'", Button.class);
    btnSubmitView = view;
    // DebouncingOnClickListener filters rapid repeat clicks, so a quick double tap on submit does
    // not start two requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.lin_title_back = Utils.findRequiredView(source, R.id.lin_title_back, "field 'lin_title_back'");
    target.ll_root_view = Utils.findRequiredView(source, R.id.ll_root_view, "field 'll_root_view'");
    target.tv_titlename = Utils.findRequiredViewAsType(source, R.id.tv_titlename, "field 'tv_titlename'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_return_back, "field 'image_return_back' and method 'returnbackactivity'");
    target.image_return_back = Utils.castView(view, R.id.img_return_back, "field 'image_return_back'", ImageView.class);
    imgReturnBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.returnbackactivity();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FeedbackActivity target = this.target;
    // A second call to unbind throws here because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_content = null;
    target.btn_submit = null;
    target.lin_title_back = null;
    target.ll_root_view = null;
    target.tv_titlename = null;
    target.image_return_back = null;

    // Removing the listeners stops the views from keeping references to the activity after
    // unbinding.
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
    imgReturnBackView.setOnClickListener(null);
    imgReturnBackView = null;
  }
}
