/*
 * Binds the help-center detail activity's view fields to views found by id under a root view, and
 * routes clicks on the return-back image to the activity's returnbackactivity method. Each lookup
 * is required, so the layout must already contain every id when the binding is built. unbind
 * reverses the work by nulling the fields and detaching the listener, and it may run only once.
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
import com.scwang.smartrefresh.layout.api.RefreshLayout;

public class HelpCenterDetailActivity_ViewBinding implements Unbinder {
  private HelpCenterDetailActivity target;

  private View view2131296822;

  @UiThread
  public HelpCenterDetailActivity_ViewBinding(HelpCenterDetailActivity target) {
    // Uses the window's decor view as the search root, so ids are looked up across the activity's
    // whole content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HelpCenterDetailActivity_ViewBinding(final HelpCenterDetailActivity target, View source) {
    this.target = target;

    View view;
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", RefreshLayout.class);
    target.tv_titlename = Utils.findRequiredViewAsType(source, R.id.tv_titlename, "field 'tv_titlename'", TextView.class);
    target.lin_title_back = Utils.findRequiredViewAsType(source, R.id.lin_title_back, "field 'lin_title_back'", LinearLayout.class);
    target.btnGotonext = Utils.findRequiredViewAsType(source, R.id.btn_gotoredbook, "field 'btnGotonext'", Button.class);
    target.ll_root_view = Utils.findRequiredView(source, R.id.ll_root_view, "field 'll_root_view'");
    // One found view serves as both a field and a click source, so the single lookup is reused for
    // the cast and the listener.
    view = Utils.findRequiredView(source, R.id.img_return_back, "field 'image_return_back' and method 'returnbackactivity'");
    target.image_return_back = Utils.castView(view, R.id.img_return_back, "field 'image_return_back'", ImageView.class);
    // Kept separately so unbind can still reach the view and remove its listener after the
    // activity's field has been nulled.
    view2131296822 = view;
    // ButterKnife's debouncing listener drops a repeat click that arrives while an earlier one is
    // still being handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.returnbackactivity();
      }
    });
    target.tv_one = Utils.findRequiredViewAsType(source, R.id.tv_one, "field 'tv_one'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HelpCenterDetailActivity target = this.target;
    // target is read into a local and this.target is cleared first, so a second unbind call fails
    // here instead of touching fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerview = null;
    target.refreshLayout = null;
    target.tv_titlename = null;
    target.lin_title_back = null;
    target.btnGotonext = null;
    target.ll_root_view = null;
    target.image_return_back = null;
    target.tv_one = null;

    // Removing the listener stops the view from keeping a path back to the activity once the
    // binding is cleared.
    view2131296822.setOnClickListener(null);
    view2131296822 = null;
  }
}
