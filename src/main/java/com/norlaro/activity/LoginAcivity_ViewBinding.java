/*
 * Connects the login screen's views to the fields of a LoginAcivity and routes their clicks to its
 * methods. The constructor looks up each view in the given root and stores it on the target. Each
 * clickable view is also kept in a private field so unbind can detach its listener later. unbind
 * reverses this: it nulls the target's view fields, removes every listener it set, and may run
 * only once. Both steps are marked for the main thread.
 */
package com.norlaro.activity;

import android.view.View;
import android.widget.CheckBox;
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
import com.lijiankun24.shadowlayout.ShadowLayout;

public class LoginAcivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; a null value marks the bindings as cleared.
   */
  private LoginAcivity target;

  /**
   * This field and the ones below keep each view that got a click listener, so unbind can remove
   * it. Some of these views, such as the social login icons, have no field on the target.
   */
  private View view7f09069f;

  private View view7f0906a2;

  private View view7f0906a3;

  private View view7f0906a0;

  private View view7f0906a1;

  private View view7f0906a4;

  private View view7f0906a5;

  private View view7f0906a6;

  private View view7f0906a9;

  private View view7f0906aa;

  private View view7f0906ab;

  private View view7f0905bc;

  private View view7f0906a8;

  @UiThread
  public LoginAcivity_ViewBinding(LoginAcivity target) {
    // When no root is given, the window's decor view is searched, so every id must be in the
    // activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginAcivity_ViewBinding(final LoginAcivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is absent or the view is of another type. The
    // quoted text names the field in that error.
    target.image_back = Utils.findRequiredViewAsType(source, R.id.image_back, "field 'image_back'", ImageView.class);
    target.image_text = Utils.findRequiredViewAsType(source, R.id.image_text, "field 'image_text'", ImageView.class);
    target.edi_text_pass = Utils.findRequiredViewAsType(source, R.id.edi_text_pass, "field 'edi_text_pass'", EditText.class);
    target.edi_text_phone = Utils.findRequiredViewAsType(source, R.id.edi_text_phone, "field 'edi_text_phone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.image_login_lookpass, "field 'mimage_login_lookpass' and method 'getcode_And_lookpass'");
    target.mimage_login_lookpass = Utils.castView(view, R.id.image_login_lookpass, "field 'mimage_login_lookpass'", TextView.class);
    view7f09069f = view;
    // The debouncing listener ignores further clicks until the main thread has re-enabled it after
    // the previous one, so a quick double tap fires only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getcode_And_lookpass();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_updatelogintype, "field 'mtv_updatelogintype' and method 'update_login_Type'");
    target.mtv_updatelogintype = Utils.castView(view, R.id.tv_updatelogintype, "field 'mtv_updatelogintype'", TextView.class);
    view7f0906a2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.update_login_Type();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_loooktext, "field 'tv_loooktext' and method 'lookdata'");
    target.tv_loooktext = Utils.castView(view, R.id.tv_loooktext, "field 'tv_loooktext'", TextView.class);
    view7f0906a3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.lookdata();
      }
    });
    view = Utils.findRequiredView(source, R.id.img_lookpass, "field 'img_lookpass' and method 'loopass'");
    target.img_lookpass = Utils.castView(view, R.id.img_lookpass, "field 'img_lookpass'", ImageView.class);
    view7f0906a0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.loopass();
      }
    });
    target.mimg_login_passinput = Utils.findRequiredViewAsType(source, R.id.img_login_passinput, "field 'mimg_login_passinput'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_button_login, "field 'tv_button_login' and method 'Login'");
    target.tv_button_login = Utils.castView(view, R.id.tv_button_login, "field 'tv_button_login'", TextView.class);
    view7f0906a1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Login();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_forgetpassword, "field 'tv_forgetpassword' and method 'gotofindPassword'");
    target.tv_forgetpassword = Utils.castView(view, R.id.tv_forgetpassword, "field 'tv_forgetpassword'", TextView.class);
    view7f0906a4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotofindPassword();
      }
    });
    target.agree_license = Utils.findRequiredViewAsType(source, R.id.agree_license, "field 'agree_license'", CheckBox.class);
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
    target.shadowlayout1 = Utils.findRequiredViewAsType(source, R.id.shadowlayout1, "field 'shadowlayout1'", ShadowLayout.class);
    target.shadowlayout2 = Utils.findRequiredViewAsType(source, R.id.shadowlayout2, "field 'shadowlayout2'", ShadowLayout.class);
    target.lin_inputpass = Utils.findRequiredViewAsType(source, R.id.lin_inputpass, "field 'lin_inputpass'", LinearLayout.class);
    target.input_phone = Utils.findRequiredViewAsType(source, R.id.input_phone, "field 'input_phone'", LinearLayout.class);
    target.image_phone = Utils.findRequiredViewAsType(source, R.id.image_phone, "field 'image_phone'", ImageView.class);
    target.login_back = Utils.findRequiredViewAsType(source, R.id.login_back, "field 'login_back'", RelativeLayout.class);
    // Both register texts call gotoRegister, so either one can be tapped.
    view = Utils.findRequiredView(source, R.id.tv_register_text1, "field 'tv_register_text1' and method 'gotoRegister'");
    target.tv_register_text1 = Utils.castView(view, R.id.tv_register_text1, "field 'tv_register_text1'", TextView.class);
    view7f0906a5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoRegister();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_register_text2, "field 'tv_register_text2' and method 'gotoRegister'");
    target.tv_register_text2 = Utils.castView(view, R.id.tv_register_text2, "field 'tv_register_text2'", TextView.class);
    view7f0906a6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoRegister();
      }
    });
    // The social login icons are only clicked and never read, so they get no target field. The
    // view is kept here only for unbind.
    view = Utils.findRequiredView(source, R.id.image_login_qq, "method 'logininQQ'");
    view7f0906a9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.logininQQ();
      }
    });
    view = Utils.findRequiredView(source, R.id.img_login_wx, "method 'loginwechart'");
    view7f0906aa = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.loginwechart();
      }
    });
    view = Utils.findRequiredView(source, R.id.image_login_sian, "method 'loginWB'");
    view7f0906ab = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.loginWB();
      }
    });
    // The agreement and privacy links share showAgreement and pass in the tapped view, which is
    // the only way to tell them apart.
    view = Utils.findRequiredView(source, R.id.tv_agreement, "method 'showAgreement'");
    view7f0905bc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showAgreement(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_privacy_policy, "method 'showAgreement'");
    view7f0906a8 = view;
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
    LoginAcivity target = this.target;
    // target is read and then nulled before anything else, so a second unbind throws instead of
    // clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from holding its views after unbind.
    target.image_back = null;
    target.image_text = null;
    target.edi_text_pass = null;
    target.edi_text_phone = null;
    target.mimage_login_lookpass = null;
    target.mtv_updatelogintype = null;
    target.tv_loooktext = null;
    target.img_lookpass = null;
    target.mimg_login_passinput = null;
    target.tv_button_login = null;
    target.tv_forgetpassword = null;
    target.agree_license = null;
    target.view = null;
    target.shadowlayout1 = null;
    target.shadowlayout2 = null;
    target.lin_inputpass = null;
    target.input_phone = null;
    target.image_phone = null;
    target.login_back = null;
    target.tv_register_text1 = null;
    target.tv_register_text2 = null;

    // Removing each listener drops its reference to the target, so the views no longer call back
    // into the screen.
    view7f09069f.setOnClickListener(null);
    view7f09069f = null;
    view7f0906a2.setOnClickListener(null);
    view7f0906a2 = null;
    view7f0906a3.setOnClickListener(null);
    view7f0906a3 = null;
    view7f0906a0.setOnClickListener(null);
    view7f0906a0 = null;
    view7f0906a1.setOnClickListener(null);
    view7f0906a1 = null;
    view7f0906a4.setOnClickListener(null);
    view7f0906a4 = null;
    view7f0906a5.setOnClickListener(null);
    view7f0906a5 = null;
    view7f0906a6.setOnClickListener(null);
    view7f0906a6 = null;
    view7f0906a9.setOnClickListener(null);
    view7f0906a9 = null;
    view7f0906aa.setOnClickListener(null);
    view7f0906aa = null;
    view7f0906ab.setOnClickListener(null);
    view7f0906ab = null;
    view7f0905bc.setOnClickListener(null);
    view7f0905bc = null;
    view7f0906a8.setOnClickListener(null);
    view7f0906a8 = null;
  }
}
