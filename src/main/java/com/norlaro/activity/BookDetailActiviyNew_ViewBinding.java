/*
 * Connects the views of a book detail screen to fields of BookDetailActiviyNew and sends their
 * clicks to its handler methods, using the ButterKnife binding pattern. The constructor finds each
 * view by resource id in the source tree, casts it to the field's widget type and stores it on the
 * target. Views that also get a click handler are kept in a private field here so that unbind can
 * detach them later. unbind may run only once, after binding. It nulls the target's view fields
 * and removes the listeners, so the activity is no longer held through its view tree by this
 * object.
 */
package com.norlaro.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlaro.R;
import com.norlaro.view.BDScrollLayout;
import com.norlaro.view.BDViewPager;
import com.norlaro.view.MySeekBar;
import com.github.mmin18.widget.RealtimeBlurView;

/**
 * Each click-view field below keeps the exact view whose listener was set. Several of these views
 * are bound for clicks only and have no field on the activity, so these fields are the only way to
 * reach them again in unbind.
 */
public class BookDetailActiviyNew_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared first in unbind; unbind treats null here as a second call
   * and throws.
   */
  private BookDetailActiviyNew target;

  private View shared1ClickView;

  private View returnBackClickView;

  private View shared2ClickView;

  private View buyVipClickView;

  private View commentLayoutClickView;

  private View collectionClickView;

  private View meditationClickView;

  private View playTopClickView;

  private View zanClickView;

  private View commentClickView;

  private View downloadClickView;

  /**
   * Shortcut for binding an activity's whole window. It searches the decor view, so the content
   * layout must already be set or every required lookup below fails.
   */
  @UiThread
  public BookDetailActiviyNew_ViewBinding(BookDetailActiviyNew target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required lookup throws IllegalStateException if the id is absent from source, and the
   * message names the quoted field or method. A layout missing any of these ids therefore fails at
   * bind time rather than on first use. A view that gets both a field and a listener is looked up
   * once and then cast separately, so the same view object serves both.
   */
  @UiThread
  public BookDetailActiviyNew_ViewBinding(final BookDetailActiviyNew target, View source) {
    this.target = target;

    // Reused for each view that gets both a field and a click listener.
    View view;
    target.lin_back = Utils.findRequiredViewAsType(source, R.id.lin_back, "field 'lin_back'", LinearLayout.class);
    target.image_zan = Utils.findRequiredViewAsType(source, R.id.image_zan, "field 'image_zan'", ImageView.class);
    // Both share buttons go to the same onViewClicked handler, which receives the clicked view as
    // its argument.
    view = Utils.findRequiredView(source, R.id.image_shared1, "field 'image_shared1' and method 'onViewClicked'");
    target.image_shared1 = Utils.castView(view, R.id.image_shared1, "field 'image_shared1'", ImageView.class);
    shared1ClickView = view;
    // ButterKnife's debouncing listener turns clicks off on every debounced view and posts a step
    // to turn them back on. Any further click that arrives before the main thread runs that step
    // is dropped, so a quick double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Fields bound without a listener use findRequiredViewAsType. A view of the wrong widget type
    // under the id throws at bind time instead of a ClassCastException later.
    target.lin_mainview = Utils.findRequiredViewAsType(source, R.id.lin_mainview, "field 'lin_mainview'", RelativeLayout.class);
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
    target.img_bookimage = Utils.findRequiredViewAsType(source, R.id.img_bookimage, "field 'img_bookimage'", ImageView.class);
    target.tv_book_name = Utils.findRequiredViewAsType(source, R.id.tv_book_name, "field 'tv_book_name'", TextView.class);
    // The field name differs from the id here (sl_book_detail). The id in this call must match the
    // layout, whatever the field is called.
    target.bdScrollLayout = Utils.findRequiredViewAsType(source, R.id.sl_book_detail, "field 'bdScrollLayout'", BDScrollLayout.class);
    target.layoutTop = Utils.findRequiredViewAsType(source, R.id.layout_top, "field 'layoutTop'", LinearLayout.class);
    target.layoutTitle = Utils.findRequiredViewAsType(source, R.id.layout_title, "field 'layoutTitle'", RelativeLayout.class);
    target.rgBtns = Utils.findRequiredViewAsType(source, R.id.rg_btns, "field 'rgBtns'", RadioGroup.class);
    target.vpDetail = Utils.findRequiredViewAsType(source, R.id.vp_detail, "field 'vpDetail'", BDViewPager.class);
    // tv_buy_vip is both the tvBuyVip field and the click source for vipCenter, which takes no
    // argument.
    view = Utils.findRequiredView(source, R.id.tv_buy_vip, "field 'tvBuyVip' and method 'vipCenter'");
    target.tvBuyVip = Utils.castView(view, R.id.tv_buy_vip, "field 'tvBuyVip'", TextView.class);
    buyVipClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.vipCenter();
      }
    });
    // layout_comment and lin_comment both call goToComment, so either one opens the comments. Only
    // layout_comment is also kept as a field.
    view = Utils.findRequiredView(source, R.id.layout_comment, "field 'layoutComment' and method 'goToComment'");
    target.layoutComment = Utils.castView(view, R.id.layout_comment, "field 'layoutComment'", LinearLayout.class);
    commentLayoutClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goToComment();
      }
    });
    target.layoutContainer = Utils.findRequiredViewAsType(source, R.id.layout_container, "field 'layoutContainer'", FrameLayout.class);
    target.ivBookBg = Utils.findRequiredViewAsType(source, R.id.iv_book_bg, "field 'ivBookBg'", ImageView.class);
    target.blurView = Utils.findRequiredViewAsType(source, R.id.realtime_blur_view, "field 'blurView'", RealtimeBlurView.class);
    target.ivClosePlayCtrl = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'ivClosePlayCtrl'", ImageView.class);
    target.layoutPlayCtrl = Utils.findRequiredViewAsType(source, R.id.layout_play_ctrl, "field 'layoutPlayCtrl'", LinearLayout.class);
    target.tvCurrentPlayName = Utils.findRequiredViewAsType(source, R.id.tv_current_play_name, "field 'tvCurrentPlayName'", TextView.class);
    target.tvCurrentPlayTime = Utils.findRequiredViewAsType(source, R.id.tv_current_play_time, "field 'tvCurrentPlayTime'", TextView.class);
    target.tvCurrentPlayTotal = Utils.findRequiredViewAsType(source, R.id.tv_current_play_total, "field 'tvCurrentPlayTotal'", TextView.class);
    target.ivCurrentPlay = Utils.findRequiredViewAsType(source, R.id.iv_current_play, "field 'ivCurrentPlay'", ImageView.class);
    target.ivPlay = Utils.findRequiredViewAsType(source, R.id.iv_play, "field 'ivPlay'", ImageView.class);
    target.tvCommentNum = Utils.findRequiredViewAsType(source, R.id.tv_comment_num, "field 'tvCommentNum'", TextView.class);
    target.tvPalyTime = Utils.findRequiredViewAsType(source, R.id.tv_palytime, "field 'tvPalyTime'", TextView.class);
    target.tvAllTime = Utils.findRequiredViewAsType(source, R.id.tv_alltime, "field 'tvAllTime'", TextView.class);
    target.seekBar = Utils.findRequiredViewAsType(source, R.id.seekbar, "field 'seekBar'", MySeekBar.class);
    view = Utils.findRequiredView(source, R.id.iv_collection, "field 'ivCollection' and method 'collecnt'");
    target.ivCollection = Utils.castView(view, R.id.iv_collection, "field 'ivCollection'", ImageView.class);
    collectionClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.collecnt();
      }
    });
    target.layoutTag = Utils.findRequiredViewAsType(source, R.id.layout_tag, "field 'layoutTag'", LinearLayout.class);
    target.ivVipBook = Utils.findRequiredViewAsType(source, R.id.iv_vip_book, "field 'ivVipBook'", ImageView.class);
    target.layout_book_detail_scroll = Utils.findRequiredViewAsType(source, R.id.layout_book_detail_scroll, "field 'layout_book_detail_scroll'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_meditation, "field 'iv_meditation' and method 'startThinking'");
    target.iv_meditation = Utils.castView(view, R.id.iv_meditation, "field 'iv_meditation'", ImageView.class);
    meditationClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.startThinking();
      }
    });
    target.rb_desc = Utils.findRequiredViewAsType(source, R.id.rb_desc, "field 'rb_desc'", RadioButton.class);
    target.rb_player = Utils.findRequiredViewAsType(source, R.id.rb_player, "field 'rb_player'", RadioButton.class);
    target.rb_spot = Utils.findRequiredViewAsType(source, R.id.rb_spot, "field 'rb_spot'", RadioButton.class);
    target.iv_comment = Utils.findRequiredViewAsType(source, R.id.iv_comment, "field 'iv_comment'", ImageView.class);
    // ivPlayTop toggles playback through playOrPause. Android delivers clicks on the main thread,
    // so this handler and every other one here runs there.
    view = Utils.findRequiredView(source, R.id.iv_play_top, "field 'ivPlayTop' and method 'playOrPause'");
    target.ivPlayTop = Utils.castView(view, R.id.iv_play_top, "field 'ivPlayTop'", ImageView.class);
    playTopClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.playOrPause();
      }
    });
    // From here on the views are bound only for their clicks. No activity field receives them, so
    // the message names just the method, and the private fields are the only references unbind can
    // use.
    view = Utils.findRequiredView(source, R.id.lin_zan, "method 'zan'");
    zanClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.zan();
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_comment, "method 'goToComment'");
    commentClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goToComment();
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
   * Work runs in a fixed order: clear target so a second call fails fast, null each view field on
   * the activity, then remove each click listener and drop the stored view. After this the
   * activity's bound view fields are all null and must not be used.
   */
  @Override
  @CallSuper
  public void unbind() {
    BookDetailActiviyNew target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding is marked as cleared before the rest of the work. Even if a step below throws, a
    // later call still sees it as already unbound.
    this.target = null;

    target.lin_back = null;
    target.image_zan = null;
    target.image_shared1 = null;
    target.lin_mainview = null;
    target.img_return_back = null;
    target.image_shared2 = null;
    target.img_bookimage = null;
    target.tv_book_name = null;
    target.bdScrollLayout = null;
    target.layoutTop = null;
    target.layoutTitle = null;
    target.rgBtns = null;
    target.vpDetail = null;
    target.tvBuyVip = null;
    target.layoutComment = null;
    target.layoutContainer = null;
    target.ivBookBg = null;
    target.blurView = null;
    target.ivClosePlayCtrl = null;
    target.layoutPlayCtrl = null;
    target.tvCurrentPlayName = null;
    target.tvCurrentPlayTime = null;
    target.tvCurrentPlayTotal = null;
    target.ivCurrentPlay = null;
    target.ivPlay = null;
    target.tvCommentNum = null;
    target.tvPalyTime = null;
    target.tvAllTime = null;
    target.seekBar = null;
    target.ivCollection = null;
    target.layoutTag = null;
    target.ivVipBook = null;
    target.layout_book_detail_scroll = null;
    target.iv_meditation = null;
    target.rb_desc = null;
    target.rb_player = null;
    target.rb_spot = null;
    target.iv_comment = null;
    target.ivPlayTop = null;

    // The anonymous listener captures the target, so removing it ends the view's reference to the
    // activity through this binding.
    shared1ClickView.setOnClickListener(null);
    shared1ClickView = null;
    returnBackClickView.setOnClickListener(null);
    returnBackClickView = null;
    shared2ClickView.setOnClickListener(null);
    shared2ClickView = null;
    buyVipClickView.setOnClickListener(null);
    buyVipClickView = null;
    commentLayoutClickView.setOnClickListener(null);
    commentLayoutClickView = null;
    collectionClickView.setOnClickListener(null);
    collectionClickView = null;
    meditationClickView.setOnClickListener(null);
    meditationClickView = null;
    playTopClickView.setOnClickListener(null);
    playTopClickView = null;
    zanClickView.setOnClickListener(null);
    zanClickView = null;
    commentClickView.setOnClickListener(null);
    commentClickView = null;
    downloadClickView.setOnClickListener(null);
    downloadClickView = null;
  }
}
