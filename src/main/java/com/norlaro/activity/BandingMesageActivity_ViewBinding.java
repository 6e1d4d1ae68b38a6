/*
 * Connects BandingMesageActivity to its layout. The constructor looks up each required view by id
 * and stores it in the activity's fields, checking the type where a concrete widget is needed. It
 * also attaches debounced click listeners that call the activity's handler methods. The six views
 * that carry listeners are kept in view2 to view7 so unbind can detach them. unbind reverses the
 * whole path, may run only once per binding, and leaves the activity's bound fields null.
 */
package com.norlaro.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlaro.R;

public class BandingMesageActivity_ViewBinding implements Unbinder {
  /**
   * Activity that receives the views; unbind sets it to null, which is how a second unbind is
   * detected.
   */
  private BandingMesageActivity target;

  /**
   * view2 to view7 hold the clicked views only so unbind can remove their listeners; they are
   * separate from the activity's own fields named view2 to view4.
   */
  private View view2;

  private View view3;

  private View view4;

  private View view5;

  private View view6;

  private View view7;

  @UiThread
  public BandingMesageActivity_ViewBinding(BandingMesageActivity target) {
    // Binds against the window's decor view, so the activity's content view must already be set or
    // each required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BandingMesageActivity_ViewBinding(final BandingMesageActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, and the description string names the field and
    // method in that error. castView then type-checks the same View, so a non-Button at this id
    // also throws.
    view = Utils.findRequiredView(source, R.id.btn_weixin, "field 'btn_weixin' and method 'loginwechart'");
    target.btn_weixin = Utils.castView(view, R.id.btn_weixin, "field 'btn_weixin'", Button.class);
    view2 = view;
    // The listener captures target, which is why unbind must detach it; the debounced listener
    // filters rapid repeat clicks before doClick forwards to the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.loginwechart();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_qq, "field 'btn_qq' and method 'logininQQ'");
    target.btn_qq = Utils.castView(view, R.id.btn_qq, "field 'btn_qq'", Button.class);
    view3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.logininQQ();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_sina, "field 'btn_sina' and method 'loginWB'");
    target.btn_sina = Utils.castView(view, R.id.btn_sina, "field 'btn_sina'", Button.class);
    view4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.loginWB();
      }
    });
    // Views with no click handler are fetched with findRequiredViewAsType, which does lookup and
    // type check in one call; lin_title_back and ll_root_view stay plain View.
    target.tv_updatephone = Utils.findRequiredViewAsType(source, R.id.tv_updatephone, "field 'tv_updatephone'", TextView.class);
    target.lin_title_back = Utils.findRequiredView(source, R.id.lin_title_back, "field 'lin_title_back'");
    target.ll_root_view = Utils.findRequiredView(source, R.id.ll_root_view, "field 'll_root_view'");
    target.tv_titlename = Utils.findRequiredViewAsType(source, R.id.tv_titlename, "field 'tv_titlename'", TextView.class);
    view = Utils.findRequiredView(source, R.id.image_return_back, "field 'image_return_back' and method 'returnbackactivity'");
    target.image_return_back = Utils.castView(view, R.id.image_return_back, "field 'image_return_back'", ImageView.class);
    view5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.returnbackactivity();
      }
    });
    target.tv_one = Utils.findRequiredViewAsType(source, R.id.tv_one, "field 'tv_one'", TextView.class);
    target.iv_arrow_one = Utils.findRequiredViewAsType(source, R.id.iv_arrow_one, "field 'iv_arrow_one'", ImageView.class);
    target.iv_arrow_two = Utils.findRequiredViewAsType(source, R.id.iv_arrow_two, "field 'iv_arrow_two'", ImageView.class);
    target.tv_three = Utils.findRequiredViewAsType(source, R.id.tv_three, "field 'tv_three'", TextView.class);
    target.tv_four = Utils.findRequiredViewAsType(source, R.id.tv_four, "field 'tv_four'", TextView.class);
    target.tv_five = Utils.findRequiredViewAsType(source, R.id.tv_five, "field 'tv_five'", TextView.class);
    target.view_space = Utils.findRequiredView(source, R.id.view_space, "field 'view_space'");
    target.view1 = Utils.findRequiredView(source, R.id.view1, "field 'view1'");
    target.view2 = Utils.findRequiredView(source, R.id.view2, "field 'view2'");
    target.view3 = Utils.findRequiredView(source, R.id.view3, "field 'view3'");
    target.view4 = Utils.findRequiredView(source, R.id.view4, "field 'view4'");
    // These two rows only forward clicks, so nothing is stored on the activity; the binding keeps
    // them in view6 and view7 for unbind.
    view = Utils.findRequiredView(source, R.id.lin_updatepassword, "method 'gotoupdatepassword'");
    view6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoupdatepassword();
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_updateuserphone, "method 'gotoUpdateUserphone'");
    view7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoUpdateUserphone();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // target is read and nulled before anything else, so a repeated call throws
    // IllegalStateException before touching any view.
    BandingMesageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the activity's references to the view hierarchy once unbound.
    target.btn_weixin = null;
    target.btn_qq = null;
    target.btn_sina = null;
    target.tv_updatephone = null;
    target.lin_title_back = null;
    target.ll_root_view = null;
    target.tv_titlename = null;
    target.image_return_back = null;
    target.tv_one = null;
    target.iv_arrow_one = null;
    target.iv_arrow_two = null;
    target.tv_three = null;
    target.tv_four = null;
    target.tv_five = null;
    target.view_space = null;
    target.view1 = null;
    target.view2 = null;
    target.view3 = null;
    target.view4 = null;

    // Each listener is removed before its view is released, because the listeners hold target; all
    // six are non-null here since the constructor assigned them or threw.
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
