/*
 * Connects an OrderDetailActivity to the views of its layout. The constructor looks up each view
 * by id under a root view and stores it in the matching activity field. It also attaches click
 * listeners so that taps on two views call the activity's querenshouhuo and returnbackbtn methods.
 * Those two views are also kept in fields here so that unbind can later detach their listeners.
 * Binding must finish before the activity reads any of these fields. unbind reverses the binding
 * once, nulling every field it set and removing both listeners, and a second call throws.
 */
package com.norlaro.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlaro.R;

public class OrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind sets it to null, and that null is how a repeated unbind is
   * detected.
   */
  private OrderDetailActivity target;

  /**
   * Kept only so unbind can remove the click listener set on the confirm view; the activity's own
   * field for the same view is nulled separately.
   */
  private View tvOkbtnView;

  /**
   * The return-back view has no activity field, so this is the only reference to it and is needed
   * to detach its listener.
   */
  private View imgReturnBackView;

  @UiThread
  public OrderDetailActivity_ViewBinding(OrderDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderDetailActivity_ViewBinding(final OrderDetailActivity target, View source) {
    this.target = target;

    View view;
    target.image_book = Utils.findRequiredViewAsType(source, R.id.image_book, "field 'image_book'", ImageView.class);
    target.tv_bookname = Utils.findRequiredViewAsType(source, R.id.tv_bookname, "field 'tv_bookname'", TextView.class);
    target.tv_bookcontent = Utils.findRequiredViewAsType(source, R.id.tv_bookcontent, "field 'tv_bookcontent'", TextView.class);
    target.tv_goodskname = Utils.findRequiredViewAsType(source, R.id.tv_goodskname, "field 'tv_goodskname'", TextView.class);
    target.tv_ordernum = Utils.findRequiredViewAsType(source, R.id.tv_ordernum, "field 'tv_ordernum'", TextView.class);
    target.tv_submittime = Utils.findRequiredViewAsType(source, R.id.tv_submittime, "field 'tv_submittime'", TextView.class);
    target.tv_goodsize = Utils.findRequiredViewAsType(source, R.id.tv_goodsize, "field 'tv_goodsize'", TextView.class);
    target.tv_goodsprice = Utils.findRequiredViewAsType(source, R.id.tv_goodsprice, "field 'tv_goodsprice'", TextView.class);
    target.tv_shouhuor = Utils.findRequiredViewAsType(source, R.id.tv_shouhuor, "field 'tv_shouhuor'", TextView.class);
    target.tv_user_phone = Utils.findRequiredViewAsType(source, R.id.tv_user_phone, "field 'tv_user_phone'", TextView.class);
    target.tv_user_path = Utils.findRequiredViewAsType(source, R.id.tv_user_path, "field 'tv_user_path'", TextView.class);
    target.tv_order_type = Utils.findRequiredViewAsType(source, R.id.tv_order_type, "field 'tv_order_type'", TextView.class);
    // No class is requested for this one, so any view type with this id is accepted and stored as
    // a plain View.
    target.view_titleback = Utils.findRequiredView(source, R.id.view_titleback, "field 'view_titleback'");
    target.relayout_title = Utils.findRequiredViewAsType(source, R.id.relayout_title, "field 'relayout_title'", RelativeLayout.class);
    target.image_goods2 = Utils.findRequiredViewAsType(source, R.id.image_goods2, "field 'image_goods2'", ImageView.class);
    target.image_goods1 = Utils.findRequiredViewAsType(source, R.id.image_goods1, "field 'image_goods1'", ImageView.class);
    target.lin_wwuliu = Utils.findRequiredViewAsType(source, R.id.lin_wwuliu, "field 'lin_wwuliu'", LinearLayout.class);
    target.tv_kuaid_companle = Utils.findRequiredViewAsType(source, R.id.tv_kuaid_companle, "field 'tv_kuaid_companle'", TextView.class);
    // This view is both a field and a click target, so it is found once, then cast for the field,
    // and the description names both uses for the error message.
    view = Utils.findRequiredView(source, R.id.tv_okbtn, "field 'tv_okbtn' and method 'querenshouhuo'");
    target.tv_okbtn = Utils.castView(view, R.id.tv_okbtn, "field 'tv_okbtn'", TextView.class);
    tvOkbtnView = view;
    // The debouncing listener ignores repeat clicks that arrive in quick succession, so a fast
    // double tap calls querenshouhuo once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.querenshouhuo();
      }
    });
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
    target.lin_view = Utils.findRequiredViewAsType(source, R.id.lin_view, "field 'lin_view'", LinearLayout.class);
    target.lin_title = Utils.findRequiredViewAsType(source, R.id.lin_title, "field 'lin_title'", LinearLayout.class);
    target.lin_bottom = Utils.findRequiredViewAsType(source, R.id.lin_bottom, "field 'lin_bottom'", LinearLayout.class);
    target.tv_text1 = Utils.findRequiredViewAsType(source, R.id.tv_text1, "field 'tv_text1'", TextView.class);
    target.tv_text2 = Utils.findRequiredViewAsType(source, R.id.tv_text2, "field 'tv_text2'", TextView.class);
    target.tv_text3 = Utils.findRequiredViewAsType(source, R.id.tv_text3, "field 'tv_text3'", TextView.class);
    target.tv_text4 = Utils.findRequiredViewAsType(source, R.id.tv_text4, "field 'tv_text4'", TextView.class);
    target.tv_text5 = Utils.findRequiredViewAsType(source, R.id.tv_text5, "field 'tv_text5'", TextView.class);
    target.tv_text6 = Utils.findRequiredViewAsType(source, R.id.tv_text6, "field 'tv_text6'", TextView.class);
    target.tv_text7 = Utils.findRequiredViewAsType(source, R.id.tv_text7, "field 'tv_text7'", TextView.class);
    target.tv_text8 = Utils.findRequiredViewAsType(source, R.id.tv_text8, "field 'tv_text8'", TextView.class);
    target.tv_text9 = Utils.findRequiredViewAsType(source, R.id.tv_text9, "field 'tv_text9'", TextView.class);
    target.tv_text10 = Utils.findRequiredViewAsType(source, R.id.tv_text11, "field 'tv_text10'", TextView.class);
    target.tv_kuaid_companlenub = Utils.findRequiredViewAsType(source, R.id.tv_kuaid_companlenub, "field 'tv_kuaid_companlenub'", TextView.class);
    target.lin_callphone = Utils.findRequiredViewAsType(source, R.id.lin_callphone, "field 'lin_callphone'", LinearLayout.class);
    target.lin_path = Utils.findRequiredViewAsType(source, R.id.lin_path, "field 'lin_path'", LinearLayout.class);
    // Found only for its click, so there is no cast and no activity field.
    view = Utils.findRequiredView(source, R.id.img_return_back, "method 'returnbackbtn'");
    imgReturnBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.returnbackbtn();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Read into a local first so the field can be cleared before the views are released; together
    // with the null check this makes unbind valid only once per binding.
    OrderDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.image_book = null;
    target.tv_bookname = null;
    target.tv_bookcontent = null;
    target.tv_goodskname = null;
    target.tv_ordernum = null;
    target.tv_submittime = null;
    target.tv_goodsize = null;
    target.tv_goodsprice = null;
    target.tv_shouhuor = null;
    target.tv_user_phone = null;
    target.tv_user_path = null;
    target.tv_order_type = null;
    target.view_titleback = null;
    target.relayout_title = null;
    target.image_goods2 = null;
    target.image_goods1 = null;
    target.lin_wwuliu = null;
    target.tv_kuaid_companle = null;
    target.tv_okbtn = null;
    target.scrollView = null;
    target.lin_view = null;
    target.lin_title = null;
    target.lin_bottom = null;
    target.tv_text1 = null;
    target.tv_text2 = null;
    target.tv_text3 = null;
    target.tv_text4 = null;
    target.tv_text5 = null;
    target.tv_text6 = null;
    target.tv_text7 = null;
    target.tv_text8 = null;
    target.tv_text9 = null;
    target.tv_text10 = null;
    target.tv_kuaid_companlenub = null;
    target.lin_callphone = null;
    target.lin_path = null;

    // Removing the listeners drops the views' references, through the anonymous listener objects,
    // to the activity captured in the constructor.
    tvOkbtnView.setOnClickListener(null);
    tvOkbtnView = null;

    imgReturnBackView.setOnClickListener(null);
    imgReturnBackView = null;
  }
}
