/*
 * Connects UpdatePasswordFristActivity's fields and click handlers to views in its layout, and
 * undoes that on unbind. The constructor looks up each view by id, assigns it to the matching
 * activity field, and attaches debounced click listeners that call getcode, gotoUpdatePsswordTow
 * and returnbackactivity. The three clickable views are kept in fields so unbind can detach their
 * listeners, and unbind may run only once per instance.
 */
package com.norlaro.activity;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlaro.R;
import com.norlaro.view.PhoneCode;

public class UpdatePasswordFristActivity_ViewBinding implements Unbinder {
  private UpdatePasswordFristActivity target;

  private View view2131297815;

  private View view2131296422;

  private View view2131296822;

  @UiThread
  public UpdatePasswordFristActivity_ViewBinding(UpdatePasswordFristActivity target) {
    // Uses the window's decor view as the root, so views are searched across the whole activity
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UpdatePasswordFristActivity_ViewBinding(final UpdatePasswordFristActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent from the layout, naming the field. A
    // layout change that removes one of these views therefore fails here at bind time.
    target.mphonecode = Utils.findRequiredViewAsType(source, R.id.phonecode_input, "field 'mphonecode'", PhoneCode.class);
    target.tv_titlename = Utils.findRequiredViewAsType(source, R.id.tv_titlename, "field 'tv_titlename'", TextView.class);
    target.tv_user_phone = Utils.findRequiredViewAsType(source, R.id.tv_user_phone, "field 'tv_user_phone'", TextView.class);
    // tv_returncode both fills a field and gets a click handler, so it is looked up once, then
    // cast and stored separately.
    view = Utils.findRequiredView(source, R.id.tv_returncode, "field 'tv_returncode' and method 'getcode'");
    target.tv_returncode = Utils.castView(view, R.id.tv_returncode, "field 'tv_returncode'", TextView.class);
    view2131297815 = view;
    // DebouncingOnClickListener drops clicks that arrive before the previous one has been handled,
    // so a rapid double tap calls getcode only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getcode();
      }
    });
    target.lin_back = Utils.findRequiredViewAsType(source, R.id.lin_back, "field 'lin_back'", LinearLayout.class);
    target.lin_view = Utils.findRequiredViewAsType(source, R.id.lin_view, "field 'lin_view'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_gotonext, "field 'btn_submitdata' and method 'gotoUpdatePsswordTow'");
    target.btn_submitdata = Utils.castView(view, R.id.btn_gotonext, "field 'btn_submitdata'", Button.class);
    view2131296422 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoUpdatePsswordTow();
      }
    });
    target.tv_seting = Utils.findRequiredViewAsType(source, R.id.tv_seting, "field 'tv_seting'", TextView.class);
    // The back image is used only for its click, so no field on the activity holds it.
    view = Utils.findRequiredView(source, R.id.img_return_back, "method 'returnbackactivity'");
    view2131296822 = view;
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
    UpdatePasswordFristActivity target = this.target;
    // A second unbind call throws because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mphonecode = null;
    target.tv_titlename = null;
    target.tv_user_phone = null;
    target.tv_returncode = null;
    target.lin_back = null;
    target.lin_view = null;
    target.btn_submitdata = null;
    target.tv_seting = null;

    // Removes the listeners so the views no longer reach the activity through them.
    view2131297815.setOnClickListener(null);
    view2131297815 = null;
    view2131296422.setOnClickListener(null);
    view2131296422 = null;
    view2131296822.setOnClickListener(null);
    view2131296822 = null;
  }
}
