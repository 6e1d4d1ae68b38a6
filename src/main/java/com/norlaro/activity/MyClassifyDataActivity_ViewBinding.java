/*
 * Connects the activity's annotated fields and click method to the views in its layout, using
 * ButterKnife. The constructor looks up each view in a root view, casts it, and stores it into the
 * target's fields; the four clickable views also get a debouncing listener that forwards to
 * target.onClick. The clickable views are kept here so unbind can detach their listeners. unbind
 * clears all of the target's view fields and listeners, and calling it a second time throws.
 */
package com.norlaro.activity;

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
import com.github.mikephil.charting.charts.BarChart;

/**
 * 分类数据
 */
public class MyClassifyDataActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; that null also marks the binding as already cleared.
   */
  private MyClassifyDataActivity target;

  /**
   * Views that carry click listeners, kept only so unbind can remove those listeners.
   */
  private View weekClickView;
  private View monthClickView;
  private View yearClickView;
  private View imgReturnBackClickView;

  @UiThread
  public MyClassifyDataActivity_ViewBinding(MyClassifyDataActivity target) {
    // Uses the window's decor view as the root, so every id is searched in the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyClassifyDataActivity_ViewBinding(final MyClassifyDataActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has a different type, so a
    // layout without one of these views fails at binding time.
    target.tv_titlename = Utils.findRequiredViewAsType(source, R.id.tv_titlename, "field 'tv_titlename'", TextView.class);
    View view;
    // The view is found and cast in two separate steps, because the same instance is also kept for
    // its listener.
    view = Utils.findRequiredView(source, R.id.tv_week, "field 'tv_week' and method 'onClick'");
    target.tv_week = Utils.castView(view, R.id.tv_week, "field 'tv_week'", TextView.class);
    weekClickView = view;
    // ButterKnife's DebouncingOnClickListener drops a click that comes before the previous one has
    // been re-enabled on the main thread, so a quick double tap calls onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_month, "field 'tv_month' and method 'onClick'");
    target.tv_month = Utils.castView(view, R.id.tv_month, "field 'tv_month'", TextView.class);
    monthClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_year, "field 'tv_year' and method 'onClick'");
    target.tv_year = Utils.castView(view, R.id.tv_year, "field 'tv_year'", TextView.class);
    yearClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.mBarChart = Utils.findRequiredViewAsType(source, R.id.mBarChart, "field 'mBarChart'", BarChart.class);
    target.lin_title_back = Utils.findRequiredViewAsType(source, R.id.lin_title_back, "field 'lin_title_back'", LinearLayout.class);
    // ll_root_view is declared as a plain View, so it is stored without a cast.
    target.ll_root_view = Utils.findRequiredView(source, R.id.ll_root_view, "field 'll_root_view'");
    view = Utils.findRequiredView(source, R.id.img_return_back, "field 'image_return_back' and method 'onClick'");
    target.image_return_back = Utils.castView(view, R.id.img_return_back, "field 'image_return_back'", ImageView.class);
    imgReturnBackClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyClassifyDataActivity target = this.target;
    // A second unbind throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields means that any later use of these views in the activity gets a
    // NullPointerException.
    target.tv_titlename = null;
    target.tv_week = null;
    target.tv_month = null;
    target.tv_year = null;
    target.tv_time = null;
    target.mBarChart = null;
    target.lin_title_back = null;
    target.ll_root_view = null;
    target.image_return_back = null;

    // Removing the listeners stops the views from keeping the activity reachable through the
    // anonymous listeners.
    weekClickView.setOnClickListener(null);
    weekClickView = null;
    monthClickView.setOnClickListener(null);
    monthClickView = null;
    yearClickView.setOnClickListener(null);
    yearClickView = null;
    imgReturnBackClickView.setOnClickListener(null);
    imgReturnBackClickView = null;
  }
}
