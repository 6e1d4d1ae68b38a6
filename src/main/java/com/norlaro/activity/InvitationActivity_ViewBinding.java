/*
 * Connects InvitationActivity's annotated fields and click methods to real views. The constructor
 * finds each id under the source view, assigns the activity's fields, and attaches click listeners
 * that call invitation() or returnbackactivity(). The target and the two clickable views are kept
 * so unbind can null the fields and detach the listeners once.
 */
package com.norlaro.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlaro.R;

public class InvitationActivity_ViewBinding implements Unbinder {
  private InvitationActivity target;

  /**
   * The clickable views are held here only so unbind can remove their listeners.
   */
  private View btnInvitationView;

  private View imageReturnBackView;

  @UiThread
  public InvitationActivity_ViewBinding(InvitationActivity target) {
    // The window's decor view is used as the search root, so this constructor needs setContentView
    // to have run already.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InvitationActivity_ViewBinding(final InvitationActivity target, View source) {
    this.target = target;

    View view;
    target.ll_root_view = Utils.findRequiredView(source, R.id.ll_root_view, "field 'll_root_view'");
    target.tv_titlename = Utils.findRequiredViewAsType(source, R.id.tv_titlename, "field 'tv_titlename'", TextView.class);
    target.lin_title_back = Utils.findRequiredViewAsType(source, R.id.lin_title_back, "field 'lin_title_back'", LinearLayout.class);
    target.lin_title_back2 = Utils.findRequiredViewAsType(source, R.id.lin_title_back2, "field 'lin_title_back2'", ImageView.class);
    target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", LinearLayout.class);
    // btn_invitation is both a bound field and a click target, so it is looked up once and then
    // cast to Button for the field.
    view = Utils.findRequiredView(source, R.id.btn_invitation, "field 'btn_invitation' and method 'invitation'");
    target.btn_invitation = Utils.castView(view, R.id.btn_invitation, "field 'btn_invitation'", Button.class);
    btnInvitationView = view;
    // DebouncingOnClickListener filters out rapid repeated clicks before calling invitation.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.invitation();
      }
    });
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    // image_return_back has only a click handler and no field, so no cast is needed.
    view = Utils.findRequiredView(source, R.id.image_return_back, "method 'returnbackactivity'");
    imageReturnBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.returnbackactivity();
      }
    });
  }

  /**
   * A second call throws because target is cleared first. Fields are nulled before the listeners
   * are detached.
   */
  @Override
  @CallSuper
  public void unbind() {
    InvitationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_root_view = null;
    target.tv_titlename = null;
    target.lin_title_back = null;
    target.lin_title_back2 = null;
    target.indicator = null;
    target.btn_invitation = null;
    target.viewPager = null;

    btnInvitationView.setOnClickListener(null);
    btnInvitationView = null;
    imageReturnBackView.setOnClickListener(null);
    imageReturnBackView = null;
  }
}
