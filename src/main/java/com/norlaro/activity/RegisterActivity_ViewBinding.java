/*
 * Attaches the register screen's views to a RegisterActivity and sends their clicks to the
 * activity's methods. A constructor looks up every view under a root view and assigns it to the
 * matching activity field. For five clickable views it adds a click listener that calls the
 * activity method, and it keeps that view in its own field. unbind() then nulls the activity
 * fields, removes those listeners and clears the target, so it can succeed only once per binding.
 */
package com.norlaro.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlaro.R;

public class RegisterActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by the first unbind(), so a null here means the bindings are already cleared and a
   * later call throws.
   */
  private RegisterActivity target;

  /**
   * This and the next five fields keep the clickable views so unbind() can remove their listeners;
   * one of them (tv_returnback) has no activity field at all.
   */
  private View view7f0900b0;

  private View view7f090201;

  private View view7f090659;

  private View view7f0900dc;

  private View view7f0901f1;

  private View view7f090616;

  @UiThread
  public RegisterActivity_ViewBinding(RegisterActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set, or the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with an error naming the quoted description when the id is not
    // under source or the view has another type.
    target.edi_text_phone = Utils.findRequiredViewAsType(source, R.id.edi_text_phone, "field 'edi_text_phone'", EditText.class);
    target.edi_text_code = Utils.findRequiredViewAsType(source, R.id.edi_text_code, "field 'edi_text_code'", EditText.class);
    target.edi_text_password = Utils.findRequiredViewAsType(source, R.id.edi_text_password, "field 'edi_text_password'", EditText.class);
    // The view is looked up once and then cast, because the same instance is both stored in the
    // field and given the click listener.
    view = Utils.findRequiredView(source, R.id.image_login_lookpass, "field 'image_login_lookpass' and method 'getcode'");
    target.image_login_lookpass = Utils.castView(view, R.id.image_login_lookpass, "field 'image_login_lookpass'", TextView.class);
    view7f0901f1 = view;
    // DebouncingOnClickListener drops further clicks that arrive before its debounce resets, so
    // quick repeated taps call getcode() once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getcode();
      }
    });
    view = Utils.findRequiredView(source, R.id.image_seeepass, "field 'image_seeepass' and method 'seepassword'");
    target.image_seeepass = Utils.castView(view, R.id.image_seeepass, "field 'image_seeepass'", ImageView.class);
    view7f090201 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.seepassword();
      }
    });
    target.view_backview = Utils.findRequiredViewAsType(source, R.id.view_backview, "field 'view_backview'", RelativeLayout.class);
    target.lin_register_phone = Utils.findRequiredViewAsType(source, R.id.lin_register_phone, "field 'lin_register_phone'", LinearLayout.class);
    target.lin_register_code = Utils.findRequiredViewAsType(source, R.id.lin_register_code, "field 'lin_register_code'", LinearLayout.class);
    target.lin_register_password = Utils.findRequiredViewAsType(source, R.id.lin_register_password, "field 'lin_register_password'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_register, "field 'btn_register' and method 'registerdata'");
    target.btn_register = Utils.castView(view, R.id.btn_register, "field 'btn_register'", Button.class);
    view7f0900b0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.registerdata();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_useragreement, "field 'tv_useragreement' and method 'gotoUserAgreement'");
    target.tv_useragreement = Utils.castView(view, R.id.tv_useragreement, "field 'tv_useragreement'", TextView.class);
    view7f090659 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoUserAgreement();
      }
    });
    target.lin_back_bottom = Utils.findRequiredViewAsType(source, R.id.lin_back_bottom, "field 'lin_back_bottom'", LinearLayout.class);
    target.image_back = Utils.findRequiredViewAsType(source, R.id.image_back, "field 'image_back'", ImageView.class);
    target.tv_logo = Utils.findRequiredViewAsType(source, R.id.tv_logo, "field 'tv_logo'", TextView.class);
    view = Utils.findRequiredView(source, R.id.choice_image, "field 'choice_image' and method 'choicrimage'");
    target.choice_image = Utils.castView(view, R.id.choice_image, "field 'choice_image'", ImageView.class);
    view7f0900dc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.choicrimage();
      }
    });
    // Only a click handler is bound here, with no activity field, but the view is still stored so
    // unbind() can clear its listener.
    view = Utils.findRequiredView(source, R.id.tv_returnback, "method 'returnbackactivity'");
    view7f090616 = view;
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
    RegisterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field work so that a second unbind() hits the null check instead of
    // nulling fields again.
    this.target = null;

    target.edi_text_phone = null;
    target.edi_text_code = null;
    target.edi_text_password = null;
    target.image_login_lookpass = null;
    target.image_seeepass = null;
    target.view_backview = null;
    target.lin_register_phone = null;
    target.lin_register_code = null;
    target.lin_register_password = null;
    target.btn_register = null;
    target.tv_useragreement = null;
    target.lin_back_bottom = null;
    target.image_back = null;
    target.tv_logo = null;
    target.choice_image = null;

    // Removing each listener drops the anonymous listener, which holds a reference to the
    // activity, from the view.
    view7f0901f1.setOnClickListener(null);
    view7f0901f1 = null;
    view7f090201.setOnClickListener(null);
    view7f090201 = null;
    view7f0900b0.setOnClickListener(null);
    view7f0900b0 = null;
    view7f090659.setOnClickListener(null);
    view7f090659 = null;
    view7f0900dc.setOnClickListener(null);
    view7f0900dc = null;
    view7f090616.setOnClickListener(null);
    view7f090616 = null;
  }
}
