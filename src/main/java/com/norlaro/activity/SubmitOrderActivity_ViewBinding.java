/*
 * Connects SubmitOrderActivity's view fields to the views with matching ids and routes clicks on
 * three of them to the activity's methods. The constructor looks up every view under one root and
 * throws when a required view is missing or has the wrong type. unbind later clears the fields and
 * the three click listeners, and it may be called only once.
 */
package com.norlaro.activity;

import android.view.View;
import android.widget.Button;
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

public class SubmitOrderActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private SubmitOrderActivity target;

  /**
   * view7f09075f, view7f090594 and view7f0901ff keep the clickable views, so unbind can still
   * remove their listeners after the activity's fields are nulled.
   */
  private View view7f09075f;

  private View view7f090594;

  private View view7f0901ff;

  @UiThread
  public SubmitOrderActivity_ViewBinding(SubmitOrderActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view has to be
    // set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SubmitOrderActivity_ViewBinding(final SubmitOrderActivity target, View source) {
    this.target = target;

    View view;
    // Each field is looked up and cast in one step; a missing id or a view of another class
    // throws, naming the field in the message.
    target.tv_username = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'tv_username'", TextView.class);
    target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", TextView.class);
    // A view that also takes a click is found first, cast into its field, kept for unbind, and
    // then given a listener that calls the activity method.
    view = Utils.findRequiredView(source, R.id.tv_path, "field 'tv_path' and method 'giotoaddpath'");
    target.tv_path = Utils.castView(view, R.id.tv_path, "field 'tv_path'", TextView.class);
    view7f09075f = view;
    // DebouncingOnClickListener drops further clicks on debounced views until a re-enable posted
    // to the main thread has run, so a double tap calls giotoaddpath once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.giotoaddpath();
      }
    });
    target.tv_bookname = Utils.findRequiredViewAsType(source, R.id.tv_bookname, "field 'tv_bookname'", TextView.class);
    target.tv_bookcontent = Utils.findRequiredViewAsType(source, R.id.tv_bookcontent, "field 'tv_bookcontent'", TextView.class);
    target.tv_cartetime = Utils.findRequiredViewAsType(source, R.id.tv_cartetime, "field 'tv_cartetime'", TextView.class);
    target.tv_goodsize = Utils.findRequiredViewAsType(source, R.id.tv_goodsize, "field 'tv_goodsize'", TextView.class);
    target.tv_parice = Utils.findRequiredViewAsType(source, R.id.tv_parice, "field 'tv_parice'", TextView.class);
    target.iamge_book = Utils.findRequiredViewAsType(source, R.id.iamge_book, "field 'iamge_book'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btn_submitdata, "field 'btn_submitdata' and method 'btn_submitdata'");
    target.btn_submitdata = Utils.castView(view, R.id.btn_submitdata, "field 'btn_submitdata'", Button.class);
    view7f090594 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btn_submitdata();
      }
    });
    target.ll_root_view = Utils.findRequiredViewAsType(source, R.id.ll_root_view, "field 'll_root_view'", RelativeLayout.class);
    target.lin_goods_message = Utils.findRequiredViewAsType(source, R.id.lin_goods_message, "field 'lin_goods_message'", LinearLayout.class);
    target.lin_buttom = Utils.findRequiredViewAsType(source, R.id.lin_buttom, "field 'lin_buttom'", LinearLayout.class);
    // Fields text1 to text6 are bound to ids tv_text1 to tv_text6, so the field names differ from
    // the id names.
    target.text1 = Utils.findRequiredViewAsType(source, R.id.tv_text1, "field 'text1'", TextView.class);
    target.text2 = Utils.findRequiredViewAsType(source, R.id.tv_text2, "field 'text2'", TextView.class);
    target.text3 = Utils.findRequiredViewAsType(source, R.id.tv_text3, "field 'text3'", TextView.class);
    target.text4 = Utils.findRequiredViewAsType(source, R.id.tv_text4, "field 'text4'", TextView.class);
    target.text5 = Utils.findRequiredViewAsType(source, R.id.tv_text5, "field 'text5'", TextView.class);
    target.text6 = Utils.findRequiredViewAsType(source, R.id.tv_text6, "field 'text6'", TextView.class);
    target.image_path1 = Utils.findRequiredViewAsType(source, R.id.image_path1, "field 'image_path1'", ImageView.class);
    target.image_1 = Utils.findRequiredViewAsType(source, R.id.image_1, "field 'image_1'", ImageView.class);
    target.image_titleback = Utils.findRequiredViewAsType(source, R.id.image_titleback, "field 'image_titleback'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.image_return_back, "field 'image_return_back' and method 'returnbackactivity'");
    target.image_return_back = Utils.castView(view, R.id.image_return_back, "field 'image_return_back'", ImageView.class);
    view7f0901ff = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.returnbackactivity();
      }
    });
    target.tv_titlename = Utils.findRequiredViewAsType(source, R.id.tv_titlename, "field 'tv_titlename'", TextView.class);
    target.layout_1 = Utils.findRequiredViewAsType(source, R.id.layout_1, "field 'layout_1'", LinearLayout.class);
    target.layout_2 = Utils.findRequiredViewAsType(source, R.id.layout_2, "field 'layout_2'", LinearLayout.class);
    target.tv_goodsname = Utils.findRequiredViewAsType(source, R.id.tv_goodsname, "field 'tv_goodsname'", TextView.class);
    target.tv_shouhuor1 = Utils.findRequiredViewAsType(source, R.id.tv_shouhuor1, "field 'tv_shouhuor1'", TextView.class);
    target.tv_text9 = Utils.findRequiredViewAsType(source, R.id.tv_text9, "field 'tv_text9'", TextView.class);
  }

  /**
   * Subclasses that override unbind must call this version, as CallSuper marks.
   */
  @Override
  @CallSuper
  public void unbind() {
    SubmitOrderActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is dropped before its fields are cleared, so a later call fails at the check
    // above.
    this.target = null;

    target.tv_username = null;
    target.tv_phone = null;
    target.tv_path = null;
    target.tv_bookname = null;
    target.tv_bookcontent = null;
    target.tv_cartetime = null;
    target.tv_goodsize = null;
    target.tv_parice = null;
    target.iamge_book = null;
    target.btn_submitdata = null;
    target.ll_root_view = null;
    target.lin_goods_message = null;
    target.lin_buttom = null;
    target.text1 = null;
    target.text2 = null;
    target.text3 = null;
    target.text4 = null;
    target.text5 = null;
    target.text6 = null;
    target.image_path1 = null;
    target.image_1 = null;
    target.image_titleback = null;
    target.image_return_back = null;
    target.tv_titlename = null;
    target.layout_1 = null;
    target.layout_2 = null;
    target.tv_goodsname = null;
    target.tv_shouhuor1 = null;
    target.tv_text9 = null;

    // Removing the listeners stops the views from holding listeners that reference the activity.
    view7f09075f.setOnClickListener(null);
    view7f09075f = null;
    view7f090594.setOnClickListener(null);
    view7f090594 = null;
    view7f0901ff.setOnClickListener(null);
    view7f0901ff = null;
  }
}
