/*
 * Binds a BookDetailReaderFragment to its layout. The constructor finds each view by id under
 * source and writes it into the fragment's fields. It also installs debouncing click listeners on
 * six views, each calling one fragment handler. The binding keeps its own reference to each
 * clicked view so that unbind, which is allowed once, can null the fragment's fields and remove
 * those listeners.
 */
package com.norlaro.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlaro.R;
import com.norlaro.view.MyScrollView;

public class BookDetailReaderFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind; the null check in unbind relies on this.
   */
  private BookDetailReaderFragment target;

  private View reLayoueView;

  private View btChoiceView;

  private View tvMoreView;

  private View shareView;

  private View cancelView;

  private View backTopView;

  /**
   * Must run on the main thread after inflation. A missing id or a view of the wrong class makes
   * the Utils lookup throw IllegalStateException with the quoted description in its message.
   */
  @UiThread
  public BookDetailReaderFragment_ViewBinding(final BookDetailReaderFragment target, View source) {
    this.target = target;

    View view;
    target.image_siw = Utils.findRequiredViewAsType(source, R.id.image_siw, "field 'image_siw'", ImageView.class);
    // The view with id lin_mulu goes into the field named mlin.
    target.mlin = Utils.findRequiredViewAsType(source, R.id.lin_mulu, "field 'mlin'", LinearLayout.class);
    target.scollview = Utils.findRequiredViewAsType(source, R.id.scollview, "field 'scollview'", MyScrollView.class);
    target.home_view = Utils.findRequiredViewAsType(source, R.id.home_view, "field 'home_view'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.re_layoue, "field 're_layoue' and method 'shoucangdata'");
    target.re_layoue = Utils.castView(view, R.id.re_layoue, "field 're_layoue'", RelativeLayout.class);
    reLayoueView = view;
    // The listener captures target, so the view keeps the fragment reachable until unbind clears
    // it. Debouncing drops repeat taps until the main thread's next message, so shoucangdata runs
    // once per burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.shoucangdata();
      }
    });
    target.tv_texttype = Utils.findRequiredViewAsType(source, R.id.tv_texttype, "field 'tv_texttype'", TextView.class);
    target.tv_text3 = Utils.findRequiredViewAsType(source, R.id.tv_text3, "field 'tv_text3'", TextView.class);
    target.tv_text2 = Utils.findRequiredViewAsType(source, R.id.tv_text2, "field 'tv_text2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bt_choice, "field 'bt_choice' and method 'choicebtn'");
    target.bt_choice = Utils.castView(view, R.id.bt_choice, "field 'bt_choice'", ImageView.class);
    btChoiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.choicebtn();
      }
    });
    target.rcvRecommend = Utils.findRequiredViewAsType(source, R.id.rcv_recommend, "field 'rcvRecommend'", RecyclerView.class);
    target.tv_recommend_title = Utils.findRequiredViewAsType(source, R.id.tv_recommend_title, "field 'tv_recommend_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_more, "field 'tvMore' and method 'clickMore'");
    target.tvMore = Utils.castView(view, R.id.tv_more, "field 'tvMore'", TextView.class);
    tvMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickMore();
      }
    });
    // share, cancel and back_top have no fragment field; shareView, cancelView and backTopView are
    // the only references kept, for unbind.
    view = Utils.findRequiredView(source, R.id.share, "method 'doShare'");
    shareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doShare();
      }
    });
    view = Utils.findRequiredView(source, R.id.cancel, "method 'cancelShare'");
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancelShare();
      }
    });
    view = Utils.findRequiredView(source, R.id.back_top, "method 'backTop'");
    backTopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backTop();
      }
    });
  }

  /**
   * Nulls the fragment's bound fields and removes all six listeners; overrides must call super. A
   * second call throws IllegalStateException because target is already null.
   */
  @Override
  @CallSuper
  public void unbind() {
    BookDetailReaderFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so the binding counts as spent before any other work.
    this.target = null;

    target.image_siw = null;
    target.mlin = null;
    target.scollview = null;
    target.home_view = null;
    target.re_layoue = null;
    target.tv_texttype = null;
    target.tv_text3 = null;
    target.tv_text2 = null;
    target.bt_choice = null;
    target.rcvRecommend = null;
    target.tv_recommend_title = null;
    target.tvMore = null;

    // Detaching listeners releases the fragment captured by the anonymous classes. These
    // references are non-null because the constructor either set all six or threw.
    reLayoueView.setOnClickListener(null);
    reLayoueView = null;
    btChoiceView.setOnClickListener(null);
    btChoiceView = null;
    tvMoreView.setOnClickListener(null);
    tvMoreView = null;
    shareView.setOnClickListener(null);
    shareView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
    backTopView.setOnClickListener(null);
    backTopView = null;
  }
}
