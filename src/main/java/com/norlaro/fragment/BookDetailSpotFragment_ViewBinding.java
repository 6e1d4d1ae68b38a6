/*
 * Binds a BookDetailSpotFragment to its layout. The constructor looks up each view by id under
 * source, stores it in the fragment's fields, and installs debouncing click listeners on seven
 * views. Each listener forwards a tap to one fragment handler. References to the clicked views
 * stay in this binding so that unbind, allowed once, can clear the fragment's fields and remove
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

public class BookDetailSpotFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which makes a repeated unbind throw.
   */
  private BookDetailSpotFragment target;

  private View reLayoueView;

  private View btChoiceView;

  private View tvMenuView;

  private View tvMoreView;

  private View shareView;

  private View cancelView;

  private View backTopView;

  /**
   * Must run on the main thread after inflation. A missing id or wrong view class makes the Utils
   * lookup throw IllegalStateException with the quoted description in its message, so no field is
   * left null.
   */
  @UiThread
  public BookDetailSpotFragment_ViewBinding(final BookDetailSpotFragment target, View source) {
    this.target = target;

    View view;
    target.home_view = Utils.findRequiredViewAsType(source, R.id.home_view, "field 'home_view'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.re_layoue, "field 're_layoue' and method 'shoucangdata'");
    target.re_layoue = Utils.castView(view, R.id.re_layoue, "field 're_layoue'", RelativeLayout.class);
    reLayoueView = view;
    // The listener captures target, so the view keeps the fragment reachable until unbind. The
    // debouncing base drops repeat taps until the main thread's next message, so shoucangdata runs
    // once per burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.shoucangdata();
      }
    });
    target.tv_texttype = Utils.findRequiredViewAsType(source, R.id.tv_texttype, "field 'tv_texttype'", TextView.class);
    // The view with id lin_mulu2 goes into the field mlin1, and scollview2 is bound as
    // MyScrollView.
    target.mlin1 = Utils.findRequiredViewAsType(source, R.id.lin_mulu2, "field 'mlin1'", LinearLayout.class);
    target.scollview2 = Utils.findRequiredViewAsType(source, R.id.scollview2, "field 'scollview2'", MyScrollView.class);
    view = Utils.findRequiredView(source, R.id.bt_choice, "field 'bt_choice' and method 'choicebtn'");
    target.bt_choice = Utils.castView(view, R.id.bt_choice, "field 'bt_choice'", ImageView.class);
    btChoiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.choicebtn();
      }
    });
    // tv_menu is both a field (tvMenu) and a click target calling showMenu; the same view instance
    // serves both.
    view = Utils.findRequiredView(source, R.id.tv_menu, "field 'tvMenu' and method 'showMenu'");
    target.tvMenu = Utils.castView(view, R.id.tv_menu, "field 'tvMenu'", TextView.class);
    tvMenuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showMenu();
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
    // share, cancel and back_top have no fragment field, so shareView, cancelView and backTopView
    // are the only references kept for detaching in unbind.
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
   * Nulls the fragment's ten bound fields and removes all seven listeners; overrides must call
   * super. Calling it twice throws IllegalStateException because target is already null.
   */
  @Override
  @CallSuper
  public void unbind() {
    BookDetailSpotFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else so the binding is marked spent.
    this.target = null;

    target.home_view = null;
    target.re_layoue = null;
    target.tv_texttype = null;
    target.mlin1 = null;
    target.scollview2 = null;
    target.bt_choice = null;
    target.tvMenu = null;
    target.rcvRecommend = null;
    target.tv_recommend_title = null;
    target.tvMore = null;

    // Detaching listeners frees the fragment captured by the anonymous listener classes. These
    // references are non-null because the constructor either set every one or threw.
    reLayoueView.setOnClickListener(null);
    reLayoueView = null;
    btChoiceView.setOnClickListener(null);
    btChoiceView = null;
    tvMenuView.setOnClickListener(null);
    tvMenuView = null;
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
