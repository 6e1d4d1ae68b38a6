/*
 * Connects CollectionActivity's annotated fields to views found by id under a root view, and
 * attaches debounced click listeners that forward to the activity's handlers. tv_manage calls the
 * no-argument onViewClicked(); btn_gotonext, check_all, rl_submit and image_return_back call
 * onViewClicked(View), which switches on the view id. The five clickable views are also stored
 * here so that unbind can remove their listeners. unbind nulls every bound field and listener, and
 * it can run only once per binding.
 */
package com.norlaro.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CollectionActivity_ViewBinding implements Unbinder {
  private CollectionActivity target;

  /**
   * Kept only so that unbind can remove each listener; the activity's own fields are nulled
   * separately.
   */
  private View tvManageClick;
  private View btnGotonextClick;
  private View checkAllClick;
  private View rlSubmitClick;
  private View imageReturnBackClick;

  @UiThread
  public CollectionActivity_ViewBinding(CollectionActivity target) {
    // Uses the window's decor view as the root, so the activity's layout must be set before this
    // constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CollectionActivity_ViewBinding(final CollectionActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout, and uses the description text
    // in its error message.
    view = Utils.findRequiredView(source, R.id.tv_manage, "field 'tvManage' and method 'onViewClicked'");
    target.tvManage = Utils.castView(view, R.id.tv_manage, "field 'tvManage'", TextView.class);
    tvManageClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The manage button goes to the no-argument overload, which toggles manage mode.
        target.onViewClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_gotonext, "field 'btnGotonext' and method 'onViewClicked'");
    target.btnGotonext = Utils.castView(view, R.id.btn_gotonext, "field 'btnGotonext'", Button.class);
    btnGotonextClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view through so that the handler can tell the buttons apart by id.
        target.onViewClicked(p0);
      }
    });
    // llSearchNothing is declared as a plain View, so no cast is needed.
    target.llSearchNothing = Utils.findRequiredView(source, R.id.ll_search_nothing, "field 'llSearchNothing'");
    view = Utils.findRequiredView(source, R.id.check_all, "field 'checkAll' and method 'onViewClicked'");
    target.checkAll = Utils.castView(view, R.id.check_all, "field 'checkAll'", CheckBox.class);
    checkAllClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_submit, "field 'rlSubmit' and method 'onViewClicked'");
    target.rlSubmit = Utils.castView(view, R.id.rl_submit, "field 'rlSubmit'", TextView.class);
    rlSubmitClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlBottom = Utils.findRequiredView(source, R.id.rl_bottom, "field 'rlBottom'");
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.image_nulldata = Utils.findRequiredViewAsType(source, R.id.image_nulldata, "field 'image_nulldata'", ImageView.class);
    target.lin_title_back = Utils.findRequiredViewAsType(source, R.id.lin_title_back, "field 'lin_title_back'", LinearLayout.class);
    target.listCollection = Utils.findRequiredViewAsType(source, R.id.list_collection, "field 'listCollection'", RecyclerView.class);
    target.ll_root_view = Utils.findRequiredView(source, R.id.ll_root_view, "field 'll_root_view'");
    target.tv_titlename = Utils.findRequiredViewAsType(source, R.id.tv_titlename, "field 'tv_titlename'", TextView.class);
    view = Utils.findRequiredView(source, R.id.image_return_back, "field 'image_return_back' and method 'onViewClicked'");
    target.image_return_back = Utils.castView(view, R.id.image_return_back, "field 'image_return_back'", ImageView.class);
    imageReturnBackClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_one = Utils.findRequiredViewAsType(source, R.id.tv_one, "field 'tv_one'", TextView.class);
    target.tv_two = Utils.findRequiredViewAsType(source, R.id.tv_two, "field 'tv_two'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CollectionActivity target = this.target;
    // A second call throws, because target is cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvManage = null;
    target.btnGotonext = null;
    target.llSearchNothing = null;
    target.checkAll = null;
    target.rlSubmit = null;
    target.rlBottom = null;
    target.refreshLayout = null;
    target.image_nulldata = null;
    target.lin_title_back = null;
    target.listCollection = null;
    target.ll_root_view = null;
    target.tv_titlename = null;
    target.image_return_back = null;
    target.tv_one = null;
    target.tv_two = null;

    // Removing the listeners lets the views stop holding handlers that call back into the
    // activity.
    tvManageClick.setOnClickListener(null);
    tvManageClick = null;
    btnGotonextClick.setOnClickListener(null);
    btnGotonextClick = null;
    checkAllClick.setOnClickListener(null);
    checkAllClick = null;
    rlSubmitClick.setOnClickListener(null);
    rlSubmitClick = null;
    imageReturnBackClick.setOnClickListener(null);
    imageReturnBackClick = null;
  }
}
