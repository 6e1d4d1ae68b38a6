/*
 * Connects CommentActivityNew's fields to views found by id under a root view, and attaches
 * debounced click listeners for three of them. input_text calls showPopComment, the ll_root_view
 * container calls returnBackActivity, and btn_fabu calls fabudata. Those three views are kept in
 * fields so that unbind can detach their listeners; every other view is only looked up and cast.
 * unbind clears all bound fields and listeners, and it throws if called a second time.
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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CommentActivityNew_ViewBinding implements Unbinder {
  private CommentActivityNew target;

  /**
   * One stored view for each click listener, used only by unbind.
   */
  private View inputTextClick;
  private View rootViewClick;
  private View btnFabuClick;

  @UiThread
  public CommentActivityNew_ViewBinding(CommentActivityNew target) {
    // Takes the decor view as the root, so the layout must already be set on the window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommentActivityNew_ViewBinding(final CommentActivityNew target, View source) {
    this.target = target;

    View view;
    target.recyclerview_comment = Utils.findRequiredViewAsType(source, R.id.recyclerview_comment, "field 'recyclerview_comment'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    // The comment input box opens showPopComment when tapped.
    view = Utils.findRequiredView(source, R.id.input_text, "field 'input_text' and method 'showPopComment'");
    target.input_text = Utils.castView(view, R.id.input_text, "field 'input_text'", TextView.class);
    inputTextClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showPopComment();
      }
    });
    target.layout_comment = Utils.findRequiredViewAsType(source, R.id.layout_comment, "field 'layout_comment'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_root_view, "field 'll_root_view' and method 'returnBackActivity'");
    // ll_root_view is declared as a plain View, so it is assigned without a cast, and the whole
    // container forwards its clicks to returnBackActivity.
    target.ll_root_view = view;
    rootViewClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.returnBackActivity();
      }
    });
    target.tv_one = Utils.findRequiredViewAsType(source, R.id.tv_one, "field 'tv_one'", TextView.class);
    // The btn_fabu button calls fabudata; like the other listeners, the debouncing wrapper filters
    // out rapid repeat taps.
    view = Utils.findRequiredView(source, R.id.btn_fabu, "field 'btn_fabu' and method 'fabudata'");
    target.btn_fabu = Utils.castView(view, R.id.btn_fabu, "field 'btn_fabu'", Button.class);
    btnFabuClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.fabudata();
      }
    });
    target.image_nulldata = Utils.findRequiredViewAsType(source, R.id.image_nulldata, "field 'image_nulldata'", ImageView.class);
    target.tv_one1 = Utils.findRequiredViewAsType(source, R.id.tv_one1, "field 'tv_one1'", TextView.class);
    target.ll_search_nothing = Utils.findRequiredViewAsType(source, R.id.ll_search_nothing, "field 'll_search_nothing'", LinearLayout.class);
    target.comment_up_box = Utils.findRequiredViewAsType(source, R.id.comment_up_box, "field 'comment_up_box'", LinearLayout.class);
    // The tv_count view is stored in the tvCount field, whose name differs from the id.
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommentActivityNew target = this.target;
    // Guards against a second unbind, since target is cleared below on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerview_comment = null;
    target.refreshLayout = null;
    target.input_text = null;
    target.layout_comment = null;
    target.ll_root_view = null;
    target.tv_one = null;
    target.btn_fabu = null;
    target.image_nulldata = null;
    target.tv_one1 = null;
    target.ll_search_nothing = null;
    target.comment_up_box = null;
    target.tvCount = null;

    // Listeners are detached through the stored views because the activity's own fields are
    // already null at this point.
    inputTextClick.setOnClickListener(null);
    inputTextClick = null;
    rootViewClick.setOnClickListener(null);
    rootViewClick = null;
    btnFabuClick.setOnClickListener(null);
    btnFabuClick = null;
  }
}
