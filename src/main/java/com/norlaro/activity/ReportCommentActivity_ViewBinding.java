/*
 * Attaches the report screen's views to a ReportCommentActivity and sends two clicks to its
 * methods. The constructor looks up each view under the root and assigns the activity's fields.
 * The return icon calls returnbackactivity and the report button calls upReport, and both views
 * are kept for unbind(). unbind() nulls the fields and removes both listeners, and throws if
 * called a second time.
 */
package com.norlaro.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlaro.R;

public class ReportCommentActivity_ViewBinding implements Unbinder {
  private ReportCommentActivity target;

  private View view7f090236;

  private View view7f09069b;

  @UiThread
  public ReportCommentActivity_ViewBinding(ReportCommentActivity target) {
    // Looks views up from the window's decor view, so the content view must be set beforehand.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReportCommentActivity_ViewBinding(final ReportCommentActivity target, View source) {
    this.target = target;

    View view;
    target.lin_title_back = Utils.findRequiredViewAsType(source, R.id.lin_title_back, "field 'lin_title_back'", LinearLayout.class);
    // findRequiredView is used without a cast because ll_root_view is typed as a plain View.
    target.ll_root_view = Utils.findRequiredView(source, R.id.ll_root_view, "field 'll_root_view'");
    target.tv_titlename = Utils.findRequiredViewAsType(source, R.id.tv_titlename, "field 'tv_titlename'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_return_back, "field 'image_return_back' and method 'returnbackactivity'");
    target.image_return_back = Utils.castView(view, R.id.img_return_back, "field 'image_return_back'", ImageView.class);
    view7f090236 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.returnbackactivity();
      }
    });
    target.report_content = Utils.findRequiredViewAsType(source, R.id.report_content, "field 'report_content'", EditText.class);
    // The report button has no activity field; it is kept here only so unbind() can remove its
    // listener.
    view = Utils.findRequiredView(source, R.id.up_report, "method 'upReport'");
    view7f09069b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.upReport();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ReportCommentActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any repeated unbind() throw at the check above.
    this.target = null;

    target.lin_title_back = null;
    target.ll_root_view = null;
    target.tv_titlename = null;
    target.image_return_back = null;
    target.report_content = null;

    view7f090236.setOnClickListener(null);
    view7f090236 = null;
    view7f09069b.setOnClickListener(null);
    view7f09069b = null;
  }
}
