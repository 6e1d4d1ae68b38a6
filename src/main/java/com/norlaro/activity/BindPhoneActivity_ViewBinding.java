/*
 * Connects BindPhoneActivity to its views by id, filling its @BindView fields and routing clicks
 * from six views to its handlers. get_code and bt_bind both call onViewClicked with the clicked
 * view, so that method must switch on the id. The return icon calls the no-argument overload, and
 * both agreement labels call showAgreement with the view. unbind reverses this and may run only
 * once.
 */
package com.norlaro.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlaro.R;

public class BindPhoneActivity_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind, which is how a repeated call is detected.
   */
  private BindPhoneActivity target;

  /**
   * view2 to view7 are kept only so unbind can detach the six listeners.
   */
  private View view2;

  private View view3;

  private View view4;

  private View view5;

  private View view6;

  private View view7;

  @UiThread
  public BindPhoneActivity_ViewBinding(BindPhoneActivity target) {
    // Uses the decor view, so the content view must already be set; each required lookup throws if
    // its id is missing.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BindPhoneActivity_ViewBinding(final BindPhoneActivity target, View source) {
    this.target = target;

    View view;
    target.edtPhone = Utils.findRequiredViewAsType(source, R.id.edt_phone, "field 'edtPhone'", EditText.class);
    target.edtCode = Utils.findRequiredViewAsType(source, R.id.edt_code, "field 'edtCode'", EditText.class);
    // The description names both the field and the method for the error thrown when the id is
    // missing; castView then throws if the view is not a TextView.
    view = Utils.findRequiredView(source, R.id.get_code, "field 'getCode' and method 'onViewClicked'");
    target.getCode = Utils.castView(view, R.id.get_code, "field 'getCode'", TextView.class);
    view2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passing p0 lets onViewClicked tell this view from bt_bind by id.
        target.onViewClicked(p0);
      }
    });
    target.edtPass = Utils.findRequiredViewAsType(source, R.id.edt_pass, "field 'edtPass'", EditText.class);
    view = Utils.findRequiredView(source, R.id.bt_bind, "field 'btBind' and method 'onViewClicked'");
    target.btBind = Utils.castView(view, R.id.bt_bind, "field 'btBind'", Button.class);
    view3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.lin_title_back = Utils.findRequiredViewAsType(source, R.id.lin_title_back, "field 'lin_title_back'", LinearLayout.class);
    target.head = Utils.findRequiredViewAsType(source, R.id.head, "field 'head'", ImageView.class);
    target.tv_title_text = Utils.findRequiredViewAsType(source, R.id.tv_title_text, "field 'tv_title_text'", TextView.class);
    target.lin_back = Utils.findRequiredViewAsType(source, R.id.lin_back, "field 'lin_back'", LinearLayout.class);
    target.tv_titlename = Utils.findRequiredViewAsType(source, R.id.tv_titlename, "field 'tv_titlename'", TextView.class);
    view = Utils.findRequiredView(source, R.id.image_return_back, "field 'image_return_back' and method 'onViewClicked'");
    target.image_return_back = Utils.castView(view, R.id.image_return_back, "field 'image_return_back'", ImageView.class);
    view4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Calls the overload without a view, which only finishes the activity.
        target.onViewClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.image_seeepass, "field 'image_seeepass' and method 'settpassword'");
    target.image_seeepass = Utils.castView(view, R.id.image_seeepass, "field 'image_seeepass'", ImageView.class);
    view5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.settpassword();
      }
    });
    target.input_phone = Utils.findRequiredViewAsType(source, R.id.input_phone, "field 'input_phone'", LinearLayout.class);
    target.lin_inputpass = Utils.findRequiredViewAsType(source, R.id.lin_inputpass, "field 'lin_inputpass'", LinearLayout.class);
    // The agreement labels have no field on the activity; they are kept in view6 and view7 for
    // unbind.
    view = Utils.findRequiredView(source, R.id.tv_agreement, "method 'showAgreement'");
    view6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showAgreement(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_agreement2, "method 'showAgreement'");
    view7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showAgreement(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // target is checked and nulled before anything else, so a second call throws
    // IllegalStateException without touching the views.
    BindPhoneActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtPhone = null;
    target.edtCode = null;
    target.getCode = null;
    target.edtPass = null;
    target.btBind = null;
    target.lin_title_back = null;
    target.head = null;
    target.tv_title_text = null;
    target.lin_back = null;
    target.tv_titlename = null;
    target.image_return_back = null;
    target.image_seeepass = null;
    target.input_phone = null;
    target.lin_inputpass = null;

    // The listeners hold target, so each is removed before its view is released; all six are
    // non-null because the constructor either set them or threw.
    view2.setOnClickListener(null);
    view2 = null;
    view3.setOnClickListener(null);
    view3 = null;
    view4.setOnClickListener(null);
    view4 = null;
    view5.setOnClickListener(null);
    view5 = null;
    view6.setOnClickListener(null);
    view6 = null;
    view7.setOnClickListener(null);
    view7 = null;
  }
}
