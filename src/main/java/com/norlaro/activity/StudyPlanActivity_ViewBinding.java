/*
 * Wires StudyPlanActivity to its layout. Seven views, including calendar, banner and list widgets,
 * are looked up and cast into the activity's fields, and the back view gets a debounced listener
 * that calls backPgae. unbind nulls those fields and removes that listener, and throws if called a
 * second time.
 */
package com.norlaro.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlaro.R;
import com.haibin.calendarview.CalendarView;
import com.youth.banner.Banner;
import com.youth.banner.indicator.RectangleIndicator;

public class StudyPlanActivity_ViewBinding implements Unbinder {
  private StudyPlanActivity target;

  /**
   * The back view, kept only so unbind can remove its listener.
   */
  private View view2131296366;

  @UiThread
  public StudyPlanActivity_ViewBinding(StudyPlanActivity target) {
    // Searches under the window's decor view, so the activity's content must already be set before
    // binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StudyPlanActivity_ViewBinding(final StudyPlanActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of the wrong class makes each lookup throw, using the quoted field
    // name in the message.
    target.calendarView = Utils.findRequiredViewAsType(source, R.id.calendarView, "field 'calendarView'", CalendarView.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", RectangleIndicator.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.studyPlan = Utils.findRequiredViewAsType(source, R.id.study_plan, "field 'studyPlan'", RecyclerView.class);
    target.show_month = Utils.findRequiredViewAsType(source, R.id.show_month, "field 'show_month'", TextView.class);
    target.banner_img = Utils.findRequiredViewAsType(source, R.id.banner_img, "field 'banner_img'", ImageView.class);
    // The back view has no field in the activity; it is looked up only to attach the click
    // handler.
    view = Utils.findRequiredView(source, R.id.back, "method 'backPgae'");
    view2131296366 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backPgae();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // After this check the field is set to null, so only the first unbind does any work.
    StudyPlanActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.calendarView = null;
    target.banner = null;
    target.indicator = null;
    target.name = null;
    target.studyPlan = null;
    target.show_month = null;
    target.banner_img = null;

    // Removing the listener drops its captured reference to the activity.
    view2131296366.setOnClickListener(null);
    view2131296366 = null;
  }
}
