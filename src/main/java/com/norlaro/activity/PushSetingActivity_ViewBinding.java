/*
 * Fills PushSetingActivity's view fields by resource id and attaches a debounced click listener to
 * img_return_back that calls returnbackactivity. Each lookup is required, and the constructor
 * searches the window's decor view by default. unbind clears every field and detaches the
 * listener, and it may be called only once.
 */
package com.norlaro.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ch.ielse.view.SwitchView;

import com.norlaro.R;

public class PushSetingActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; a second unbind is detected through this field.
   */
  private PushSetingActivity target;

  /**
   * Held only so unbind can remove the back button's listener.
   */
  private View view2131296822;

  @UiThread
  public PushSetingActivity_ViewBinding(PushSetingActivity target) {
    // The content view must already be set, because the required lookups search the decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PushSetingActivity_ViewBinding(final PushSetingActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing or the view is not of the expected type; the string names the
    // field in that error.
    target.switvhview = Utils.findRequiredViewAsType(source, R.id.switvhview, "field 'switvhview'", SwitchView.class);
    target.lin_view = Utils.findRequiredViewAsType(source, R.id.lin_view, "field 'lin_view'", LinearLayout.class);
    target.lin_back = Utils.findRequiredViewAsType(source, R.id.lin_back, "field 'lin_back'", LinearLayout.class);
    target.tv_seting = Utils.findRequiredViewAsType(source, R.id.tv_seting, "field 'tv_seting'", TextView.class);
    target.tv_titlename = Utils.findRequiredViewAsType(source, R.id.tv_titlename, "field 'tv_titlename'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_return_back, "field 'img_return_back' and method 'returnbackactivity'");
    target.img_return_back = Utils.castView(view, R.id.img_return_back, "field 'img_return_back'", ImageView.class);
    view2131296822 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.returnbackactivity();
      }
    });
    // The CheckBox is bound even though only the STYLE_BALK theme makes it visible.
    target.check_box = Utils.findRequiredViewAsType(source, R.id.check_box, "field 'check_box'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PushSetingActivity target = this.target;
    // Rejects a repeated unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.switvhview = null;
    target.lin_view = null;
    target.lin_back = null;
    target.tv_seting = null;
    target.tv_titlename = null;
    target.img_return_back = null;
    target.check_box = null;

    // Detaches the click listener so the view no longer refers to the activity.
    view2131296822.setOnClickListener(null);
    view2131296822 = null;
  }
}
