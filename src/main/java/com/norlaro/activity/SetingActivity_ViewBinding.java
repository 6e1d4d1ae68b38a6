/*
 * Wires SetingActivity to its layout. The constructor finds each required view under the given
 * root, casts it, stores it in the activity's fields, and adds debounced click listeners that call
 * the activity's handler methods. Views that carry a listener are also kept in this object's own
 * fields so unbind can remove the listeners. unbind clears the activity's view fields and those
 * listeners, and works only once for each instance.
 */
package com.norlaro.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlaro.R;

public class SetingActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind nulls it so a second call can tell the
   * bindings are already gone.
   */
  private SetingActivity target;

  /**
   * Each field of this kind holds one view that was given a click listener, so unbind can detach
   * it. Views bound only as fields are not stored here.
   */
  private View view2131297028;

  private View view2131296822;

  private View view2131296939;

  private View view2131296946;

  private View view2131297007;

  private View view2131296966;

  private View view2131297310;

  private View view2131297759;

  @UiThread
  public SetingActivity_ViewBinding(SetingActivity target) {
    // Uses the window's decor view as the search root, so the activity's content must already be
    // set. A required view that cannot be found makes the lookup throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetingActivity_ViewBinding(final SetingActivity target, View source) {
    this.target = target;

    View view;
    // The description string only feeds the error message raised when the id is missing or the
    // view has the wrong type.
    target.tv_cathsize = Utils.findRequiredViewAsType(source, R.id.tv_cathsize, "field 'tv_cathsize'", TextView.class);
    target.lin_title_back = Utils.findRequiredViewAsType(source, R.id.lin_title_back, "field 'lin_title_back'", LinearLayout.class);
    target.image1 = Utils.findRequiredViewAsType(source, R.id.image1, "field 'image1'", ImageView.class);
    target.image2 = Utils.findRequiredViewAsType(source, R.id.image2, "field 'image2'", ImageView.class);
    target.image3 = Utils.findRequiredViewAsType(source, R.id.image3, "field 'image3'", ImageView.class);
    target.image4 = Utils.findRequiredViewAsType(source, R.id.image4, "field 'image4'", ImageView.class);
    // tv_loginout is both a field and a click target. It is looked up once, cast for the field,
    // and the same view is kept for unbind.
    view = Utils.findRequiredView(source, R.id.tv_loginout, "field 'tv_loginout' and method 'loginout'");
    target.tv_loginout = Utils.castView(view, R.id.tv_loginout, "field 'tv_loginout'", Button.class);
    view2131297759 = view;
    // DebouncingOnClickListener drops further clicks on debounced views until the main thread has
    // handled the current one, which guards against a double tap running loginout twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.loginout();
      }
    });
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
    target.lin_view = Utils.findRequiredViewAsType(source, R.id.lin_view, "field 'lin_view'", LinearLayout.class);
    target.tv_text1 = Utils.findRequiredViewAsType(source, R.id.tv_text1, "field 'tv_text1'", TextView.class);
    target.tv_text2 = Utils.findRequiredViewAsType(source, R.id.tv_text2, "field 'tv_text2'", TextView.class);
    target.tv_text3 = Utils.findRequiredViewAsType(source, R.id.tv_text3, "field 'tv_text3'", TextView.class);
    target.tv_text4 = Utils.findRequiredViewAsType(source, R.id.tv_text4, "field 'tv_text4'", TextView.class);
    // The dividers are bound as plain View, so no cast is needed.
    target.view1 = Utils.findRequiredView(source, R.id.view1, "field 'view1'");
    target.view2 = Utils.findRequiredView(source, R.id.view2, "field 'view2'");
    target.view3 = Utils.findRequiredView(source, R.id.view3, "field 'view3'");
    target.image5 = Utils.findRequiredViewAsType(source, R.id.image5, "field 'image5'", ImageView.class);
    target.tv_text5 = Utils.findRequiredViewAsType(source, R.id.tv_text5, "field 'tv_text5'", TextView.class);
    target.view5 = Utils.findRequiredView(source, R.id.view5, "field 'view5'");
    // The row containers have no field in the activity; they are looked up only to attach a
    // listener.
    view = Utils.findRequiredView(source, R.id.lin_aboutus, "method 'gotoaboutus'");
    view2131296939 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoaboutus();
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_bangdingmessage, "method 'gotobangdingmessage'");
    view2131296946 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotobangdingmessage();
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_pushseting, "method 'gotoPushSetingActivity'");
    view2131297007 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoPushSetingActivity();
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_clearcache, "method 'clearcache'");
    view2131296966 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clearcache();
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_updatenew, "method 'updateNEw'");
    view2131297028 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.updateNEw();
      }
    });
    // Unlike the other handlers, clickCount receives the clicked view p0.
    view = Utils.findRequiredView(source, R.id.record, "method 'clickCount'");
    view2131297310 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickCount(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SetingActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_cathsize = null;
    target.lin_title_back = null;
    target.image1 = null;
    target.image2 = null;
    target.image3 = null;
    target.image4 = null;
    target.tv_loginout = null;
    target.tv_titlename = null;
    target.img_return_back = null;
    target.lin_view = null;
    target.tv_text1 = null;
    target.tv_text2 = null;
    target.tv_text3 = null;
    target.tv_text4 = null;
    target.view1 = null;
    target.view2 = null;
    target.view3 = null;
    target.image5 = null;
    target.tv_text5 = null;
    target.view5 = null;

    // Removing each listener drops its captured reference to the activity before the stored view
    // is released.
    view2131297759.setOnClickListener(null);
    view2131297759 = null;
    view2131296822.setOnClickListener(null);
    view2131296822 = null;
    view2131296939.setOnClickListener(null);
    view2131296939 = null;
    view2131296946.setOnClickListener(null);
    view2131296946 = null;
    view2131297007.setOnClickListener(null);
    view2131297007 = null;
    view2131296966.setOnClickListener(null);
    view2131296966 = null;
    view2131297028.setOnClickListener(null);
    view2131297028 = null;
    view2131297310.setOnClickListener(null);
    view2131297310 = null;
  }
}
