/*
 * Connects UpdatePasswordTowActivity's fields and click handlers to views in its layout, following
 * ButterKnife's binding pattern for the @BindView and @OnClick annotations. The constructor looks
 * up each required view, casts it into the matching field and wraps each click handler in a
 * DebouncingOnClickListener. It keeps the clickable views so that unbind can detach their
 * listeners after nulling every field.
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

public class UpdatePasswordTowActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null, and a null value marks the bindings as
   * already cleared.
   */
  private UpdatePasswordTowActivity target;

  private View seepass1ClickView;

  private View seepass2ClickView;

  private View submitClickView;

  private View returnBackClickView;

  @UiThread
  public UpdatePasswordTowActivity_ViewBinding(UpdatePasswordTowActivity target) {
    // Searches from the window's decor view, so the activity's layout must already be set before
    // this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UpdatePasswordTowActivity_ViewBinding(final UpdatePasswordTowActivity target,
      View source) {
    this.target = target;

    View view;
    target.password = Utils.findRequiredViewAsType(source, R.id.edi_password, "field 'password'", EditText.class);
    target.passwordtow = Utils.findRequiredViewAsType(source, R.id.edi_passwordtow, "field 'passwordtow'", EditText.class);
    // Both eye icons pass the clicked view to the same seepassword method, which tells them apart
    // by id. The view is kept here only so that unbind can clear its listener.
    view = Utils.findRequiredView(source, R.id.image_seeepass_1, "field 'image_seeepass_1' and method 'seepassword'");
    target.image_seeepass_1 = Utils.castView(view, R.id.image_seeepass_1, "field 'image_seeepass_1'", ImageView.class);
    seepass1ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.seepassword(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.image_seeepass2, "field 'image_seeepass2' and method 'seepassword'");
    target.image_seeepass2 = Utils.castView(view, R.id.image_seeepass2, "field 'image_seeepass2'", ImageView.class);
    seepass2ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.seepassword(clicked);
      }
    });
    target.lin_back = Utils.findRequiredViewAsType(source, R.id.lin_back, "field 'lin_back'", LinearLayout.class);
    // The submit button's clicks go through a DebouncingOnClickListener, which drops clicks that
    // arrive while an earlier click is still pending.
    view = Utils.findRequiredView(source, R.id.btn_submitdata, "field 'btn_submitdata' and method 'submitdata'");
    target.btn_submitdata = Utils.castView(view, R.id.btn_submitdata, "field 'btn_submitdata'", Button.class);
    submitClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.submitdata();
      }
    });
    target.lin_view = Utils.findRequiredViewAsType(source, R.id.lin_view, "field 'lin_view'", LinearLayout.class);
    target.tv_seting = Utils.findRequiredViewAsType(source, R.id.tv_seting, "field 'tv_seting'", TextView.class);
    // The back arrow has a click handler but no field, so it is looked up without a cast.
    view = Utils.findRequiredView(source, R.id.img_return_back, "method 'returnbackactivity'");
    returnBackClickView = view;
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
    UpdatePasswordTowActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.password = null;
    target.passwordtow = null;
    target.image_seeepass_1 = null;
    target.image_seeepass2 = null;
    target.lin_back = null;
    target.btn_submitdata = null;
    target.lin_view = null;
    target.tv_seting = null;

    seepass1ClickView.setOnClickListener(null);
    seepass1ClickView = null;
    seepass2ClickView.setOnClickListener(null);
    seepass2ClickView = null;
    submitClickView.setOnClickListener(null);
    submitClickView = null;
    returnBackClickView.setOnClickListener(null);
    returnBackClickView = null;
  }
}
