/*
 * Binds a BookDetailPlayerFragment to the views of its inflated layout and routes taps on thirteen
 * of those views to the fragment's handler methods. The constructor looks up each view by resource
 * id under source and stores it in the matching fragment field. For each clickable view it
 * installs a ButterKnife DebouncingOnClickListener that calls one fragment method. The binding
 * keeps its own reference to every clicked view so that unbind can later detach the listeners.
 * unbind nulls the fragment's view fields and these references, and it may succeed only once per
 * binding.
 */
package com.norlaro.fragment;

import android.view.View;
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
import com.norlaro.view.MySeekBar;
import com.github.mmin18.widget.RealtimeBlurView;

public class BookDetailPlayerFragment_ViewBinding implements Unbinder {
  /**
   * Fragment that receives the fields and click calls. It becomes null in unbind, which is how a
   * second unbind is detected.
   */
  private BookDetailPlayerFragment target;

  /**
   * The View fields below exist only so unbind can remove their click listeners. Seven of them
   * (layout_download through iv_play_next) have no field on the fragment, so the binding's
   * reference is the only handle it has on them.
   */
  private View imagepalyView;

  private View returnMinterView;

  private View addFiveView;

  private View layoutTimerView;

  private View historyImgView;

  private View tvMoreView;

  private View layoutDownloadView;

  private View layoutPlayFastView;

  private View layoutBackView;

  private View layoutReaderView;

  private View layoutShareView;

  private View ivPlayLastView;

  private View ivPlayNextView;

  /**
   * Must run on the main thread after the layout is inflated into source. If an id is missing,
   * findRequiredView throws IllegalStateException, and the quoted description names the field or
   * method in that message. A view of the wrong class makes castView throw. Either way binding
   * fails at once instead of leaving a null field.
   */
  @UiThread
  public BookDetailPlayerFragment_ViewBinding(final BookDetailPlayerFragment target, View source) {
    this.target = target;

    // Reused for each view that needs both a field and a listener: the same instance is cast into
    // the fragment field and kept for unbind.
    View view;
    target.img_bookimage = Utils.findRequiredViewAsType(source, R.id.img_bookimage, "field 'img_bookimage'", ImageView.class);
    target.tv_bookname = Utils.findRequiredViewAsType(source, R.id.tv_bookname, "field 'tv_bookname'", TextView.class);
    target.tv_palytime = Utils.findRequiredViewAsType(source, R.id.tv_palytime, "field 'tv_palytime'", TextView.class);
    target.tv_alltime = Utils.findRequiredViewAsType(source, R.id.tv_alltime, "field 'tv_alltime'", TextView.class);
    target.seekbar = Utils.findRequiredViewAsType(source, R.id.seekbar, "field 'seekbar'", MySeekBar.class);
    view = Utils.findRequiredView(source, R.id.imagepaly, "field 'imagepaly' and method 'paly'");
    target.imagepaly = Utils.castView(view, R.id.imagepaly, "field 'imagepaly'", ImageView.class);
    imagepalyView = view;
    // The anonymous listener captures target, so the view holds the fragment until unbind clears
    // the listener. The debouncing base ignores further taps on any debounced view until the main
    // thread's next message runs, so a rapid double tap reaches paly once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.paly();
      }
    });
    view = Utils.findRequiredView(source, R.id.return_minter, "field 'return_minter' and method 'return_minter'");
    target.return_minter = Utils.castView(view, R.id.return_minter, "field 'return_minter'", ImageView.class);
    returnMinterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.return_minter();
      }
    });
    view = Utils.findRequiredView(source, R.id.add_five, "field 'add_five' and method 'gotofice'");
    target.add_five = Utils.castView(view, R.id.add_five, "field 'add_five'", ImageView.class);
    addFiveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotofice();
      }
    });
    target.show_curr_play_box = Utils.findRequiredViewAsType(source, R.id.show_curr_play_box, "field 'show_curr_play_box'", LinearLayout.class);
    target.curr_play_title = Utils.findRequiredViewAsType(source, R.id.curr_play_title, "field 'curr_play_title'", TextView.class);
    target.tv_palye_size = Utils.findRequiredViewAsType(source, R.id.tv_palye_size, "field 'tv_palye_size'", TextView.class);
    target.tv_download = Utils.findRequiredViewAsType(source, R.id.tv_download, "field 'tv_download'", TextView.class);
    target.tv_clock = Utils.findRequiredViewAsType(source, R.id.tv_clock, "field 'tv_clock'", TextView.class);
    // The clickable view with id layout_timer is stored in the fragment field image_chocietime as
    // a LinearLayout. Code that uses image_chocietime is acting on the timer layout, and a tap on
    // it calls choicetime.
    view = Utils.findRequiredView(source, R.id.layout_timer, "field 'image_chocietime' and method 'choicetime'");
    target.image_chocietime = Utils.castView(view, R.id.layout_timer, "field 'image_chocietime'", LinearLayout.class);
    layoutTimerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.choicetime();
      }
    });
    view = Utils.findRequiredView(source, R.id.history_img, "field 'history_img' and method 'historyList'");
    target.history_img = Utils.castView(view, R.id.history_img, "field 'history_img'", ImageView.class);
    historyImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.historyList();
      }
    });
    target.currentTime = Utils.findRequiredViewAsType(source, R.id.currentTime, "field 'currentTime'", TextView.class);
    target.totalTime = Utils.findRequiredViewAsType(source, R.id.totalTime, "field 'totalTime'", TextView.class);
    // timeC is bound as a plain View, so no class check is made for time_c.
    target.timeC = Utils.findRequiredView(source, R.id.time_c, "field 'timeC'");
    target.ivBookBg = Utils.findRequiredViewAsType(source, R.id.iv_book_bg, "field 'ivBookBg'", ImageView.class);
    target.blurView = Utils.findRequiredViewAsType(source, R.id.realtime_blur_view, "field 'blurView'", RealtimeBlurView.class);
    target.rcvRecommend = Utils.findRequiredViewAsType(source, R.id.rcv_recommend, "field 'rcvRecommend'", RecyclerView.class);
    target.tv_recommend_title = Utils.findRequiredViewAsType(source, R.id.tv_recommend_title, "field 'tv_recommend_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_more, "field 'tvMore' and method 'gotoMore'");
    target.tvMore = Utils.castView(view, R.id.tv_more, "field 'tvMore'", TextView.class);
    tvMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoMore();
      }
    });
    target.layout_action = Utils.findRequiredViewAsType(source, R.id.layout_action, "field 'layout_action'", LinearLayout.class);
    target.layout_recommend = Utils.findRequiredViewAsType(source, R.id.layout_recommend, "field 'layout_recommend'", LinearLayout.class);
    target.tv_share = Utils.findRequiredViewAsType(source, R.id.tv_share, "field 'tv_share'", TextView.class);
    // From here on the views only get listeners and the fragment has no field for them. Removing
    // any of these ids from the layout still fails binding, because findRequiredView is used.
    view = Utils.findRequiredView(source, R.id.layout_download, "method 'downloaddata'");
    layoutDownloadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.downloaddata();
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_play_fast, "method 'choiceViewParames'");
    layoutPlayFastView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.choiceViewParames();
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_back, "method 'popBack'");
    layoutBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.popBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_reader, "method 'goReader'");
    layoutReaderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goReader();
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_share, "method 'share'");
    layoutShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.share();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_play_last, "method 'playLast'");
    ivPlayLastView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.playLast();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_play_next, "method 'playNext'");
    ivPlayNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.playNext();
      }
    });
  }

  /**
   * Reverses the constructor: it clears every fragment field the constructor set and detaches
   * every listener it installed. Subclasses overriding it must call super. A second call throws
   * IllegalStateException because target is already null.
   */
  @Override
  @CallSuper
  public void unbind() {
    BookDetailPlayerFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first marks this binding as spent before any field is touched.
    this.target = null;

    // Fragment code that reads these fields after unbind sees null, so callbacks arriving after
    // the view is destroyed must check for it.
    target.img_bookimage = null;
    target.tv_bookname = null;
    target.tv_palytime = null;
    target.tv_alltime = null;
    target.seekbar = null;
    target.imagepaly = null;
    target.return_minter = null;
    target.add_five = null;
    target.show_curr_play_box = null;
    target.curr_play_title = null;
    target.tv_palye_size = null;
    target.tv_download = null;
    target.tv_clock = null;
    target.image_chocietime = null;
    target.history_img = null;
    target.currentTime = null;
    target.totalTime = null;
    target.timeC = null;
    target.ivBookBg = null;
    target.blurView = null;
    target.rcvRecommend = null;
    target.tv_recommend_title = null;
    target.tvMore = null;
    target.layout_action = null;
    target.layout_recommend = null;
    target.tv_share = null;

    // Removing the listeners drops the references to the fragment held inside the anonymous
    // listener classes. These View fields cannot be null here, because the constructor either
    // assigned all of them or threw.
    imagepalyView.setOnClickListener(null);
    imagepalyView = null;
    returnMinterView.setOnClickListener(null);
    returnMinterView = null;
    addFiveView.setOnClickListener(null);
    addFiveView = null;
    layoutTimerView.setOnClickListener(null);
    layoutTimerView = null;
    historyImgView.setOnClickListener(null);
    historyImgView = null;
    tvMoreView.setOnClickListener(null);
    tvMoreView = null;
    layoutDownloadView.setOnClickListener(null);
    layoutDownloadView = null;
    layoutPlayFastView.setOnClickListener(null);
    layoutPlayFastView = null;
    layoutBackView.setOnClickListener(null);
    layoutBackView = null;
    layoutReaderView.setOnClickListener(null);
    layoutReaderView = null;
    layoutShareView.setOnClickListener(null);
    layoutShareView = null;
    ivPlayLastView.setOnClickListener(null);
    ivPlayLastView = null;
    ivPlayNextView.setOnClickListener(null);
    ivPlayNextView = null;
  }
}
