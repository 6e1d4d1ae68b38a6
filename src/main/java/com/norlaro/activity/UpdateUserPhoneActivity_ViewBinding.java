/*
 * Binds the views of an UpdateUserPhoneActivity into its fields by resource id and attaches
 * debounced click listeners that call its getcode, submitdata and returnbackactivity methods. The
 * constructor does all the lookups and wiring at once. unbind reverses this and may run only once
 * per binding. It nulls the target's fields and removes the three listeners, whose views are kept
 * here for that purpose.
 */
package com.norlaro.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlaro.R;

public class UpdateUserPhoneActivity_ViewBinding implements Unbinder {
  private UpdateUserPhoneActivity target;

  private View tvGtecodeView;

  private View btnSubmitdataView;

  private View imgReturnBackView;

  @UiThread
  public UpdateUserPhoneActivity_ViewBinding(UpdateUserPhoneActivity target) {
    // Uses the window's decor view as the lookup root, so every id is searched across the whole
    // activity window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UpdateUserPhoneActivity_ViewBinding(final UpdateUserPhoneActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is absent or the view has another type; the quoted
    // text names the member in that failure message.
    target.inputphone = Utils.findRequiredViewAsType(source, R.id.edi_user_phone, "field 'inputphone'", EditText.class);
    target.edi_code = Utils.findRequiredViewAsType(source, R.id.edi_code, "field 'edi_code'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_gtecode, "field 'tv_getcode' and method 'getcode'");
    target.tv_getcode = Utils.castView(view, R.id.tv_gtecode, "field 'tv_getcode'", TextView.class);
    // Kept so unbind can detach this listener later.
    tvGtecodeView = view;
    // The debouncing listener drops rapid repeat clicks, so getcode is not triggered twice by a
    // double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getcode();
      }
    });
    target.tv_titlename = Utils.findRequiredViewAsType(source, R.id.tv_titlename, "field 'tv_titlename'", TextView.class);
    target.lin_back = Utils.findRequiredViewAsType(source, R.id.lin_back, "field 'lin_back'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_submitdata, "field 'btn_submitdata' and method 'submitdata'");
    target.btn_submitdata = Utils.castView(view, R.id.btn_submitdata, "field 'btn_submitdata'", Button.class);
    btnSubmitdataView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submitdata();
      }
    });
    target.lin_view = Utils.findRequiredViewAsType(source, R.id.lin_view, "field 'lin_view'", LinearLayout.class);
    target.tv_seting = Utils.findRequiredViewAsType(source, R.id.tv_seting, "field 'tv_seting'", TextView.class);
    // This view gets only a click handler and no target field, so unbind just detaches its
    // listener.
    view = Utils.findRequiredView(source, R.id.img_return_back, "method 'returnbackactivity'");
    imgReturnBackView = view;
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
    UpdateUserPhoneActivity target = this.target;
    // Clearing target first makes a second unbind call fail here instead of touching views that
    // are already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.inputphone = null;
    target.edi_code = null;
    target.tv_getcode = null;
    target.tv_titlename = null;
    target.lin_back = null;
    target.btn_submitdata = null;
    target.lin_view = null;
    target.tv_seting = null;

    // Removing the listeners drops the anonymous classes' references to the activity, so the views
    // no longer hold onto it.
    tvGtecodeView.setOnClickListener(null);
    tvGtecodeView = null;
    btnSubmitdataView.setOnClickListener(null);
    btnSubmitdataView = null;
    imgReturnBackView.setOnClickListener(null);
    imgReturnBackView = null;
  }
}
