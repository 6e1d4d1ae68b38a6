/*
 * Connects a BooksdetailFragment_1 to its layout. Thirteen views are stored in the fragment's
 * fields, and one of them, paly_image, also calls the fragment's palyervideo method when clicked.
 * unbind, allowed once, nulls those fields and removes that listener.
 */
package com.norlaro.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlaro.R;
import com.norlaro.view.MyScrollView;

public class BooksdetailFragment_1_ViewBinding implements Unbinder {
  private BooksdetailFragment_1 target;

  /**
   * The only clickable view, kept so that unbind can remove its listener.
   */
  private View palyImageView;

  /**
   * A lookup of a missing id or a view of the wrong class throws, with the quoted text naming the
   * field or method.
   */
  @UiThread
  public BooksdetailFragment_1_ViewBinding(final BooksdetailFragment_1 target, View source) {
    this.target = target;

    View view;
    target.img_bookimage = Utils.findRequiredViewAsType(source, R.id.img_bookimage, "field 'img_bookimage'", ImageView.class);
    // Found once as a plain View, then cast for the field and given a debounced listener, so a
    // rapid double tap calls palyervideo once.
    view = Utils.findRequiredView(source, R.id.paly_image, "field 'paly_image' and method 'palyervideo'");
    target.paly_image = Utils.castView(view, R.id.paly_image, "field 'paly_image'", ImageView.class);
    palyImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.palyervideo();
      }
    });
    target.tv_bookname = Utils.findRequiredViewAsType(source, R.id.tv_bookname, "field 'tv_bookname'", TextView.class);
    target.tv_bookprice = Utils.findRequiredViewAsType(source, R.id.tv_bookprice, "field 'tv_bookprice'", TextView.class);
    target.tv_palycontent = Utils.findRequiredViewAsType(source, R.id.tv_palycontent, "field 'tv_palycontent'", TextView.class);
    target.tv_textvontent = Utils.findRequiredViewAsType(source, R.id.tv_textvontent, "field 'tv_textvontent'", TextView.class);
    target.tv_pricetitle = Utils.findRequiredViewAsType(source, R.id.tv_pricetitle, "field 'tv_pricetitle'", TextView.class);
    target.lin_bacl = Utils.findRequiredViewAsType(source, R.id.lin_bacl, "field 'lin_bacl'", LinearLayout.class);
    target.tv_textvontent1 = Utils.findRequiredViewAsType(source, R.id.tv_textvontent1, "field 'tv_textvontent1'", TextView.class);
    target.tv_text1 = Utils.findRequiredViewAsType(source, R.id.tv_text1, "field 'tv_text1'", TextView.class);
    target.tv_text2 = Utils.findRequiredViewAsType(source, R.id.tv_text2, "field 'tv_text2'", TextView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", MyScrollView.class);
    // tv_bookprice1 is cast to ImageView, not TextView, so that id must refer to an ImageView or
    // the cast throws.
    target.tv_bookprice1 = Utils.findRequiredViewAsType(source, R.id.tv_bookprice1, "field 'tv_bookprice1'", ImageView.class);
  }

  /**
   * Throws if already called; the fragment reference is cleared first so that this check works on
   * the next call.
   */
  @Override
  @CallSuper
  public void unbind() {
    BooksdetailFragment_1 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img_bookimage = null;
    target.paly_image = null;
    target.tv_bookname = null;
    target.tv_bookprice = null;
    target.tv_palycontent = null;
    target.tv_textvontent = null;
    target.tv_pricetitle = null;
    target.lin_bacl = null;
    target.tv_textvontent1 = null;
    target.tv_text1 = null;
    target.tv_text2 = null;
    target.scrollView = null;
    target.tv_bookprice1 = null;

    // Removing the listener drops its captured reference to the fragment.
    palyImageView.setOnClickListener(null);
    palyImageView = null;
  }
}
