/*
 * Binds StyleSetingActivity's view fields to views found by id, and routes clicks on the confirm
 * button and the back icon to setStyle and returnbackactivity. The constructor looks up every view
 * and fails if any is missing. unbind later nulls those fields and detaches both listeners, and it
 * may be called only once.
 */
package com.norlaro.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlaro.R;

public class StyleSetingActivity_ViewBinding implements Unbinder {
  private StyleSetingActivity target;

  /**
   * Holds the confirm button view so unbind can remove its listener; view7f090236 does the same
   * for the back icon.
   */
  private View view7f0900ad;

  private View view7f090236;

  @UiThread
  public StyleSetingActivity_ViewBinding(StyleSetingActivity target) {
    // Searches the activity's whole window, starting from the decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StyleSetingActivity_ViewBinding(final StyleSetingActivity target, View source) {
    this.target = target;

    View view;
    target.recyclerview__styleseting = Utils.findRequiredViewAsType(source, R.id.recyclerview__styleseting, "field 'recyclerview__styleseting'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_ojbkbtn, "field 'btn_ojbkbtn' and method 'setStyle'");
    target.btn_ojbkbtn = Utils.castView(view, R.id.btn_ojbkbtn, "field 'btn_ojbkbtn'", Button.class);
    view7f0900ad = view;
    // DebouncingOnClickListener ignores repeat clicks in quick succession, so a double tap reaches
    // setStyle once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setStyle();
      }
    });
    target.lin_title_back = Utils.findRequiredViewAsType(source, R.id.lin_title_back, "field 'lin_title_back'", LinearLayout.class);
    target.tv_titlename = Utils.findRequiredViewAsType(source, R.id.tv_titlename, "field 'tv_titlename'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_return_back, "field 'img_return_back' and method 'returnbackactivity'");
    target.img_return_back = Utils.castView(view, R.id.img_return_back, "field 'img_return_back'", ImageView.class);
    view7f090236 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.returnbackactivity();
      }
    });
    target.lin_view = Utils.findRequiredViewAsType(source, R.id.lin_view, "field 'lin_view'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StyleSetingActivity target = this.target;
    // A second unbind throws here because the first one already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerview__styleseting = null;
    target.btn_ojbkbtn = null;
    target.lin_title_back = null;
    target.tv_titlename = null;
    target.img_return_back = null;
    target.lin_view = null;

    view7f0900ad.setOnClickListener(null);
    view7f0900ad = null;
    view7f090236.setOnClickListener(null);
    view7f090236 = null;
  }
}
