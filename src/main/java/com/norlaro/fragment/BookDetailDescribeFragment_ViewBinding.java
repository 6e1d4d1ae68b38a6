/*
 * Binds BookDetailDescribeFragment's views to its fields and wires two clicks: the unfold view
 * calls unfold and the more view calls clickMore. Each click goes through Butter Knife's
 * DebouncingOnClickListener, which drops clicks that follow too closely on an earlier one. The two
 * clickable views are kept in target1 and target2 so unbind can detach their listeners. unbind
 * also sets every bound field to null and may run only once.
 */
package com.norlaro.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlaro.R;
import com.norlaro.view.MyScrollView;

public class BookDetailDescribeFragment_ViewBinding implements Unbinder {
  private BookDetailDescribeFragment target;

  /**
   * View that carries the unfold click listener, held so unbind can remove it.
   */
  private View target1;

  /**
   * View that carries the clickMore listener, held so unbind can remove it.
   */
  private View target2;

  @UiThread
  public BookDetailDescribeFragment_ViewBinding(final BookDetailDescribeFragment target,
      View source) {
    this.target = target;

    // Reused for both clickable views: each is first found as a plain view so its listener can be
    // set, then cast for its field.
    View view;
    target.tv_textvontent = Utils.findRequiredViewAsType(source, R.id.tv_textvontent, "field 'tv_textvontent'", TextView.class);
    target.lin_bacl = Utils.findRequiredViewAsType(source, R.id.lin_bacl, "field 'lin_bacl'", LinearLayout.class);
    target.tv_textvontent1 = Utils.findRequiredViewAsType(source, R.id.tv_textvontent1, "field 'tv_textvontent1'", TextView.class);
    target.tv_text2 = Utils.findRequiredViewAsType(source, R.id.tv_text2, "field 'tv_text2'", TextView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", MyScrollView.class);
    view = Utils.findRequiredView(source, R.id.tv_unfold, "field 'tvUnfold' and method 'unfold'");
    target.tvUnfold = Utils.castView(view, R.id.tv_unfold, "field 'tvUnfold'", TextView.class);
    target1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Uses the constructor's final target, so the listener keeps calling the bound fragment
        // even after unbind clears the field; unbind removes the listener to break that link.
        target.unfold();
      }
    });
    target.rcvRecommend = Utils.findRequiredViewAsType(source, R.id.rcv_recommend, "field 'rcvRecommend'", RecyclerView.class);
    target.tv_recommend_title = Utils.findRequiredViewAsType(source, R.id.tv_recommend_title, "field 'tv_recommend_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_more, "field 'tvMore' and method 'clickMore'");
    target.tvMore = Utils.castView(view, R.id.tv_more, "field 'tvMore'", TextView.class);
    target2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickMore();
      }
    });
    // Bound as a plain View, with no type cast.
    target.v_player_space = Utils.findRequiredView(source, R.id.v_player_space, "field 'v_player_space'");
  }

  @Override
  @CallSuper
  public void unbind() {
    BookDetailDescribeFragment target = this.target;
    // Calling unbind a second time throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_textvontent = null;
    target.lin_bacl = null;
    target.tv_textvontent1 = null;
    target.tv_text2 = null;
    target.scrollView = null;
    target.tvUnfold = null;
    target.rcvRecommend = null;
    target.tv_recommend_title = null;
    target.tvMore = null;
    target.v_player_space = null;

    // Listeners are detached after the fields are cleared, and then the held views are released.
    target1.setOnClickListener(null);
    target1 = null;
    target2.setOnClickListener(null);
    target2 = null;
  }
}
