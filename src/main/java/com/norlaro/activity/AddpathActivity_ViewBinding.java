/*
 * Connects AddpathActivity to its layout. It finds each annotated view under a root view, assigns
 * it to the matching field of the activity, and attaches the click handlers for the save and back
 * buttons. unbind reverses this by clearing the fields and removing both listeners, and it may be
 * called only once.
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

public class AddpathActivity_ViewBinding implements Unbinder {
  /**
   * Held so unbind can clear the activity's fields; setting it to null marks the bindings as
   * cleared.
   */
  private AddpathActivity target;

  /**
   * Click views are kept so unbind can remove their listeners.
   */
  private View viewBtnSave;

  private View viewImageReturnBack;

  @UiThread
  public AddpathActivity_ViewBinding(AddpathActivity target) {
    // Uses the window's decor view as the root, so the content view must already be set or the
    // required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddpathActivity_ViewBinding(final AddpathActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the view has the wrong type; the quoted
    // description names the field in that error.
    target.edi_username = Utils.findRequiredViewAsType(source, R.id.edi_username, "field 'edi_username'", EditText.class);
    target.edi_userphone = Utils.findRequiredViewAsType(source, R.id.edi_userphone, "field 'edi_userphone'", EditText.class);
    target.edi_path = Utils.findRequiredViewAsType(source, R.id.edi_path, "field 'edi_path'", EditText.class);
    target.lin_title_back = Utils.findRequiredViewAsType(source, R.id.lin_title_back, "field 'lin_title_back'", LinearLayout.class);
    // The save button is found once, cast for the field, and reused as the click target.
    view = Utils.findRequiredView(source, R.id.btn_save, "field 'btn_save' and method 'SavePath'");
    target.btn_save = Utils.castView(view, R.id.btn_save, "field 'btn_save'", Button.class);
    viewBtnSave = view;
    // The debouncing listener drops a second tap that arrives before the first has been handled,
    // so one double tap does not call SavePath twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.SavePath();
      }
    });
    target.tv_titlename = Utils.findRequiredViewAsType(source, R.id.tv_titlename, "field 'tv_titlename'", TextView.class);
    view = Utils.findRequiredView(source, R.id.image_return_back, "field 'image_return_back' and method 'returnbackactivity'");
    target.image_return_back = Utils.castView(view, R.id.image_return_back, "field 'image_return_back'", ImageView.class);
    viewImageReturnBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.returnbackactivity();
      }
    });
    // The root is bound as a plain View, so no cast is needed.
    target.ll_root_view = Utils.findRequiredView(source, R.id.ll_root_view, "field 'll_root_view'");
    target.tv_one = Utils.findRequiredViewAsType(source, R.id.tv_one, "field 'tv_one'", TextView.class);
    target.tv_two = Utils.findRequiredViewAsType(source, R.id.tv_two, "field 'tv_two'", TextView.class);
    target.tv_three = Utils.findRequiredViewAsType(source, R.id.tv_three, "field 'tv_three'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddpathActivity target = this.target;
    // A second call throws because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields are cleared so the activity no longer holds the views after unbinding.
    target.edi_username = null;
    target.edi_userphone = null;
    target.edi_path = null;
    target.lin_title_back = null;
    target.btn_save = null;
    target.tv_titlename = null;
    target.image_return_back = null;
    target.ll_root_view = null;
    target.tv_one = null;
    target.tv_two = null;
    target.tv_three = null;

    // The listeners refer to target, so they are removed along with the stored views.
    viewBtnSave.setOnClickListener(null);
    viewBtnSave = null;
    viewImageReturnBack.setOnClickListener(null);
    viewImageReturnBack = null;
  }
}
