/*
 * Looks up each of HistoryPLayActivity's view fields by id under a root view and routes clicks on
 * the clear-history text, the go-to-book button and the back image to clearHistory, gotoreadbook
 * and returnbackactivity. Each clickable view is also kept in its own field so unbind can detach
 * its listener after the activity's fields are nulled. Every lookup is required, and unbind may
 * run only once.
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

public class HistoryPLayActivity_ViewBinding implements Unbinder {
  private HistoryPLayActivity target;

  private View view2131297816;

  private View view2131296423;

  private View view2131296822;

  @UiThread
  public HistoryPLayActivity_ViewBinding(HistoryPLayActivity target) {
    // Searches the window's decor view, so any id in the activity's content can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HistoryPLayActivity_ViewBinding(final HistoryPLayActivity target, View source) {
    this.target = target;

    View view;
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", RefreshLayout.class);
    target.lin_nulldatta = Utils.findRequiredViewAsType(source, R.id.lin_nulldatta, "field 'lin_nulldatta'", LinearLayout.class);
    target.image_nulldata = Utils.findRequiredViewAsType(source, R.id.image_nulldata, "field 'image_nulldata'", ImageView.class);
    target.lin_title_back = Utils.findRequiredViewAsType(source, R.id.lin_title_back, "field 'lin_title_back'", LinearLayout.class);
    // One lookup serves as both the tv_right field and the click source for clearHistory.
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tv_right' and method 'clearHistory'");
    target.tv_right = Utils.castView(view, R.id.tv_right, "field 'tv_right'", TextView.class);
    // Kept so unbind can remove this listener after the field on the activity has been cleared.
    view2131297816 = view;
    // The debouncing listener drops a repeat click that arrives while an earlier one is still
    // being handled, which keeps the confirm dialog from opening twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clearHistory();
      }
    });
    // Same pattern for the go-to-book button, whose clicks run gotoreadbook.
    view = Utils.findRequiredView(source, R.id.btn_gotoredbook, "field 'btnGotonext' and method 'gotoreadbook'");
    target.btnGotonext = Utils.castView(view, R.id.btn_gotoredbook, "field 'btnGotonext'", Button.class);
    view2131296423 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoreadbook();
      }
    });
    target.ll_root_view = Utils.findRequiredView(source, R.id.ll_root_view, "field 'll_root_view'");
    // Same pattern for the back image, whose clicks run returnbackactivity.
    view = Utils.findRequiredView(source, R.id.img_return_back, "field 'image_return_back' and method 'returnbackactivity'");
    target.image_return_back = Utils.castView(view, R.id.img_return_back, "field 'image_return_back'", ImageView.class);
    view2131296822 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.returnbackactivity();
      }
    });
    target.tv_titlename = Utils.findRequiredViewAsType(source, R.id.tv_titlename, "field 'tv_titlename'", TextView.class);
    target.tv_one = Utils.findRequiredViewAsType(source, R.id.tv_one, "field 'tv_one'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HistoryPLayActivity target = this.target;
    // A second call fails here because this.target was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerview = null;
    target.refreshLayout = null;
    target.lin_nulldatta = null;
    target.image_nulldata = null;
    target.lin_title_back = null;
    target.tv_right = null;
    target.btnGotonext = null;
    target.ll_root_view = null;
    target.image_return_back = null;
    target.tv_titlename = null;
    target.tv_one = null;

    // Each saved view drops its listener, so none keeps the activity reachable after unbinding.
    view2131297816.setOnClickListener(null);
    view2131297816 = null;
    view2131296423.setOnClickListener(null);
    view2131296423 = null;
    view2131296822.setOnClickListener(null);
    view2131296822 = null;
  }
}
