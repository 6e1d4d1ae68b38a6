/*
 * Connects the views of the older book detail screen to fields of BookDetailActiviy and sends
 * their clicks to its handlers, in the same ButterKnife pattern. The constructor makes required
 * lookups by id, casts to the field types, and sets debounced click listeners whose views are kept
 * here. unbind may run once; it nulls the activity's view fields and removes every listener it
 * set. After that, the activity can no longer be reached from its views through this binding.
 */
package com.norlaro.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlaro.R;
import com.norlaro.view.VerticalViewPager;

/**
 * Each click-view field keeps the view whose listener was set. Four of them are bound for clicks
 * only, so these fields are the only handle unbind has on them.
 */
public class BookDetailActiviy_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which treats null as a repeated call and throws.
   */
  private BookDetailActiviy target;

  private View shared1ClickView;

  private View palyerClickView;

  private View returnBackClickView;

  private View shared2ClickView;

  private View coloseClickView;

  private View btn1ClickView;

  private View btn2ClickView;

  private View zanClickView;

  private View collecntClickView;

  private View commentClickView;

  private View downloadClickView;

  /**
   * Binds against the window's decor view, which holds the screen only after the activity has set
   * its content.
   */
  @UiThread
  public BookDetailActiviy_ViewBinding(BookDetailActiviy target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * A missing id, or a view of the wrong type, makes Utils throw IllegalStateException with the
   * quoted field or method in the message. The layout and the activity must agree on every id used
   * below.
   */
  @UiThread
  public BookDetailActiviy_ViewBinding(final BookDetailActiviy target, View source) {
    this.target = target;

    View view;
    // Any view under this id that is not a VerticalViewPager fails the cast check.
    target.mviewpager = Utils.findRequiredViewAsType(source, R.id.mviewpager, "field 'mviewpager'", VerticalViewPager.class);
    target.lin_back = Utils.findRequiredViewAsType(source, R.id.lin_back, "field 'lin_back'", LinearLayout.class);
    target.relayout_bottom = Utils.findRequiredViewAsType(source, R.id.relayout_bottom, "field 'relayout_bottom'", RelativeLayout.class);
    target.lin_main_title = Utils.findRequiredViewAsType(source, R.id.lin_main_title, "field 'lin_main_title'", RelativeLayout.class);
    target.image_book = Utils.findRequiredViewAsType(source, R.id.image_book, "field 'image_book'", ImageView.class);
    target.tv_bookname = Utils.findRequiredViewAsType(source, R.id.tv_bookname, "field 'tv_bookname'", TextView.class);
    target.image_zan = Utils.findRequiredViewAsType(source, R.id.image_zan, "field 'image_zan'", ImageView.class);
    target.image_collecnt = Utils.findRequiredViewAsType(source, R.id.image_collecnt, "field 'image_collecnt'", ImageView.class);
    // image_shared1 and image_shared2 share onViewClicked, which receives the clicked view so it
    // can tell them apart.
    view = Utils.findRequiredView(source, R.id.image_shared1, "field 'image_shared1' and method 'onViewClicked'");
    target.image_shared1 = Utils.castView(view, R.id.image_shared1, "field 'image_shared1'", ImageView.class);
    shared1ClickView = view;
    // Debounced: once one click runs, further clicks on any debounced view are dropped until the
    // main thread has turned clicks back on.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.lin_mainview = Utils.findRequiredViewAsType(source, R.id.lin_mainview, "field 'lin_mainview'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.image_palyer, "field 'image_palyer' and method 'bottompalyer'");
    target.image_palyer = Utils.castView(view, R.id.image_palyer, "field 'image_palyer'", ImageView.class);
    palyerClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.bottompalyer();
      }
    });
    target.lin_tutlback = Utils.findRequiredViewAsType(source, R.id.lin_tutlback, "field 'lin_tutlback'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.img_return_back, "field 'img_return_back' and method 'returnbackactivty'");
    target.img_return_back = Utils.castView(view, R.id.img_return_back, "field 'img_return_back'", ImageView.class);
    returnBackClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.returnbackactivty();
      }
    });
    view = Utils.findRequiredView(source, R.id.image_shared2, "field 'image_shared2' and method 'onViewClicked'");
    target.image_shared2 = Utils.castView(view, R.id.image_shared2, "field 'image_shared2'", ImageView.class);
    shared2ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.image_colose, "field 'image_colose' and method 'colosepalye'");
    target.image_colose = Utils.castView(view, R.id.image_colose, "field 'image_colose'", ImageView.class);
    coloseClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.colosepalye();
      }
    });
    // tv_btn1 and tv_btn2 both call clickview with the tapped view. The handler, not this binding,
    // decides what each button does.
    view = Utils.findRequiredView(source, R.id.tv_btn1, "field 'tv_btn1' and method 'clickview'");
    target.tv_btn1 = Utils.castView(view, R.id.tv_btn1, "field 'tv_btn1'", TextView.class);
    btn1ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickview(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_btn2, "field 'tv_btn2' and method 'clickview'");
    target.tv_btn2 = Utils.castView(view, R.id.tv_btn2, "field 'tv_btn2'", TextView.class);
    btn2ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickview(p0);
      }
    });
    target.lin_btnxd = Utils.findRequiredViewAsType(source, R.id.lin_btnxd, "field 'lin_btnxd'", LinearLayout.class);
    // lin_zan, lin_collecnt, lin_comment and lin_download are bound for clicks only. The activity
    // has no field for them, and the message names just the method.
    view = Utils.findRequiredView(source, R.id.lin_zan, "method 'zan'");
    zanClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.zan();
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_collecnt, "method 'collecnt'");
    collecntClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.collecnt();
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_comment, "method 'gotoComment'");
    commentClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoComment();
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_download, "method 'downloaddata'");
    downloadClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.downloaddata();
      }
    });
  }

  /**
   * The target is cleared first so a second call fails fast. Then the view fields on the activity
   * are nulled, and then each listener is removed and its stored view dropped.
   */
  @Override
  @CallSuper
  public void unbind() {
    BookDetailActiviy target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mviewpager = null;
    target.lin_back = null;
    target.relayout_bottom = null;
    target.lin_main_title = null;
    target.image_book = null;
    target.tv_bookname = null;
    target.image_zan = null;
    target.image_collecnt = null;
    target.image_shared1 = null;
    target.lin_mainview = null;
    target.image_palyer = null;
    target.lin_tutlback = null;
    target.img_return_back = null;
    target.image_shared2 = null;
    target.image_colose = null;
    target.tv_btn1 = null;
    target.tv_btn2 = null;
    target.lin_btnxd = null;

    // Removing each listener releases the anonymous class that captures the target, so the views
    // stop referencing the activity through it.
    shared1ClickView.setOnClickListener(null);
    shared1ClickView = null;
    palyerClickView.setOnClickListener(null);
    palyerClickView = null;
    returnBackClickView.setOnClickListener(null);
    returnBackClickView = null;
    shared2ClickView.setOnClickListener(null);
    shared2ClickView = null;
    coloseClickView.setOnClickListener(null);
    coloseClickView = null;
    btn1ClickView.setOnClickListener(null);
    btn1ClickView = null;
    btn2ClickView.setOnClickListener(null);
    btn2ClickView = null;
    zanClickView.setOnClickListener(null);
    zanClickView = null;
    collecntClickView.setOnClickListener(null);
    collecntClickView = null;
    commentClickView.setOnClickListener(null);
    commentClickView = null;
    downloadClickView.setOnClickListener(null);
    downloadClickView = null;
  }
}
