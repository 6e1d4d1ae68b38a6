/*
 * Binds UpdateNickNameActivity's six annotated fields and three click methods to views under a
 * source view, and clears them in unbind. image_deletedata is both a field and the trigger for
 * deletedata, while the return and submit views only call returnback and submitdata.
 */
package com.norlaro.activity;

import android.view.View;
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

public class UpdateNickNameActivity_ViewBinding implements Unbinder {
  private UpdateNickNameActivity target;

  private View view7f0901db;

  private View view7f090236;

  private View view7f090631;

  @UiThread
  public UpdateNickNameActivity_ViewBinding(UpdateNickNameActivity target) {
    // The decor view is the search root, so the layout must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UpdateNickNameActivity_ViewBinding(final UpdateNickNameActivity target, View source) {
    this.target = target;

    View view;
    target.edi_nickname = Utils.findRequiredViewAsType(source, R.id.edi_nickname, "field 'edi_nickname'", EditText.class);
    // One lookup serves both roles: the view is cast for the field and also gets the deletedata
    // listener.
    view = Utils.findRequiredView(source, R.id.image_deletedata, "field 'image_deletedata' and method 'deletedata'");
    // castView throws if the view found is not an ImageView, naming the field in the message.
    target.image_deletedata = Utils.castView(view, R.id.image_deletedata, "field 'image_deletedata'", ImageView.class);
    view7f0901db = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.deletedata();
      }
    });
    target.tv_titlename = Utils.findRequiredViewAsType(source, R.id.tv_titlename, "field 'tv_titlename'", TextView.class);
    // The field lin_back is filled from the id lin_title; if either one is renamed, the other must
    // be kept in step.
    target.lin_back = Utils.findRequiredViewAsType(source, R.id.lin_title, "field 'lin_back'", LinearLayout.class);
    target.lin_view = Utils.findRequiredViewAsType(source, R.id.lin_view, "field 'lin_view'", LinearLayout.class);
    // view1 needs no cast because the field is a plain View.
    target.view1 = Utils.findRequiredView(source, R.id.view1, "field 'view1'");
    view = Utils.findRequiredView(source, R.id.img_return_back, "method 'returnback'");
    view7f090236 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.returnback();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'submitdata'");
    view7f090631 = view;
    // Debounced, so a quick second tap on submit is dropped while the first click is still being
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submitdata();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UpdateNickNameActivity target = this.target;
    // Calling unbind twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edi_nickname = null;
    target.image_deletedata = null;
    target.tv_titlename = null;
    target.lin_back = null;
    target.lin_view = null;
    target.view1 = null;

    // Listeners are removed before the references are dropped, so the views stop calling into the
    // activity.
    view7f0901db.setOnClickListener(null);
    view7f0901db = null;
    view7f090236.setOnClickListener(null);
    view7f090236 = null;
    view7f090631.setOnClickListener(null);
    view7f090631 = null;
  }
}
