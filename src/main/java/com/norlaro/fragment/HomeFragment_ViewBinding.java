/*
 * Binds views from a HomeFragment layout into the fragment's fields and attaches debounced click
 * listeners to four of them: the title row, the message icon, the gift layout and the can_touch
 * view. Each listener calls a fragment method with no arguments. The four clickable views are also
 * kept here so unbind can detach their listeners after nulling every bound field. The layout must
 * be inflated first, since a missing id or a view of the wrong type throws during construction,
 * and unbind throws IllegalStateException if called a second time.
 */
package com.norlaro.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlaro.R;
import com.github.mmin18.widget.RealtimeBlurView;
import com.norlaro.view.ScrollLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  /**
   * Holds home_lin_title so unbind can clear its click listener.
   */
  private View view7f090645;

  /**
   * Holds img_newmessage so unbind can clear its click listener.
   */
  private View view7f09084e;

  /**
   * Holds layoutGift's view so unbind can clear its click listener.
   */
  private View view7f09084f;

  /**
   * Holds can_touch so unbind can clear its click listener.
   */
  private View view7f090854;

  @UiThread
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    View view;
    // scrollLayout must be a ScrollLayout from this app's view package; a plain view under this id
    // fails the type check and throws.
    target.scrollLayout = Utils.findRequiredViewAsType(source, R.id.scroll_layout, "field 'scrollLayout'", ScrollLayout.class);
    target.cardLayout = Utils.findRequiredViewAsType(source, R.id.cardLayout, "field 'cardLayout'", LinearLayout.class);
    target.cardStackView = Utils.findRequiredViewAsType(source, R.id.card_view, "field 'cardStackView'", RecyclerView.class);
    target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", LinearLayout.class);
    // The blur view is bound by its library class, so the layout must use that exact widget for
    // this id.
    target.realtimeBlurView = Utils.findRequiredViewAsType(source, R.id.realtime_blur_view, "field 'realtimeBlurView'", RealtimeBlurView.class);
    target.lin_main_title = Utils.findRequiredViewAsType(source, R.id.lin_main_title, "field 'lin_main_title'", LinearLayout.class);
    target.re_back = Utils.findRequiredViewAsType(source, R.id.re_back, "field 're_back'", RelativeLayout.class);
    // The description names both the field and the method, so a missing view is reported against
    // either use.
    view = Utils.findRequiredView(source, R.id.home_lin_title, "field 'home_lin_title' and method 'gotoFindActivity'");
    target.home_lin_title = Utils.castView(view, R.id.home_lin_title, "field 'home_lin_title'", LinearLayout.class);
    view7f090645 = view;
    // Debounced like the others: a second tap before the main thread re-enables clicks is dropped,
    // so one tap opens one screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Unlike a handler that takes the clicked view, this call passes nothing; each of the four
        // listeners goes to its own method.
        target.gotoFindActivity();
      }
    });
    view = Utils.findRequiredView(source, R.id.img_newmessage, "field 'img_newmessage' and method 'gotoMessageActivity'");
    target.img_newmessage = Utils.castView(view, R.id.img_newmessage, "field 'img_newmessage'", ImageView.class);
    view7f09084e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoMessageActivity();
      }
    });
    // The field is named layoutGift while the id is layout_gift; the description uses the field
    // name so errors point at the Java side.
    view = Utils.findRequiredView(source, R.id.layout_gift, "field 'layoutGift' and method 'gotoActivity'");
    target.layoutGift = Utils.castView(view, R.id.layout_gift, "field 'layoutGift'", RelativeLayout.class);
    view7f09084f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoActivity();
      }
    });
    // can_touch is both the field name and the handler name, which the description string records
    // as two separate uses.
    view = Utils.findRequiredView(source, R.id.can_touch, "field 'can_touch' and method 'can_touch'");
    // The field is typed as plain View, so no castView check is needed and the found view is
    // stored directly.
    target.can_touch = view;
    view7f090854 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.can_touch();
      }
    });
    // Bound by the concrete SmartRefreshLayout class, so the layout must use that widget under
    // refreshLayout.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.mRecyclerViewNew = Utils.findRequiredViewAsType(source, R.id.recyclerview_main, "field 'mRecyclerViewNew'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first turns a repeated unbind into the IllegalStateException above instead
    // of a second pass.
    this.target = null;

    // Nulling every field stops the fragment from holding views after its layout is gone.
    target.scrollLayout = null;
    target.cardLayout = null;
    target.cardStackView = null;
    target.indicator = null;
    target.realtimeBlurView = null;
    target.lin_main_title = null;
    target.re_back = null;
    target.home_lin_title = null;
    target.img_newmessage = null;
    target.layoutGift = null;
    target.can_touch = null;
    target.refreshLayout = null;
    target.mRecyclerViewNew = null;

    // Each listener captured target, so detaching them drops the last references from these views
    // back to the fragment.
    view7f090645.setOnClickListener(null);
    view7f090645 = null;
    view7f09084e.setOnClickListener(null);
    view7f09084e = null;
    view7f09084f.setOnClickListener(null);
    view7f09084f = null;
    view7f090854.setOnClickListener(null);
    view7f090854 = null;
  }
}
