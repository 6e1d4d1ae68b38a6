/*
 * Connects a BookdetailFragment_2 to the views of its inflated layout and later disconnects it.
 * The constructor looks up each view by resource id and stores it in the fragment's fields. For
 * six views it also installs click listeners that call the fragment's handler methods, and it
 * keeps its own references to those six views so that unbind can remove the listeners. unbind must
 * run once, after the constructor; it clears both the fragment's fields and the listeners, and a
 * second call throws.
 */
package com.norlaro.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlaro.R;
import com.norlaro.view.MySeekBar;

public class BookdetailFragment_2_ViewBinding implements Unbinder {
  /**
   * Fragment receiving the views; unbind sets it to null, and that is how a repeated unbind is
   * detected.
   */
  private BookdetailFragment_2 target;

  /**
   * Clickable views are kept here as well as on the fragment because imageChoiceparamesView has no
   * fragment field, and unbind needs all six to remove their listeners.
   */
  private View imagepalyView;

  private View returnMinterView;

  private View addFiveView;

  private View imageChocietimeView;

  private View historyImgView;

  private View imageChoiceparamesView;

  /**
   * Must run on the main thread, with source being a root that contains every listed id. A missing
   * id or a view of the wrong class makes the lookup throw, and the quoted description names the
   * field or method in that error.
   */
  @UiThread
  public BookdetailFragment_2_ViewBinding(final BookdetailFragment_2 target, View source) {
    this.target = target;

    View view;
    target.image_back = Utils.findRequiredViewAsType(source, R.id.image_back, "field 'image_back'", ImageView.class);
    target.img_bookimage = Utils.findRequiredViewAsType(source, R.id.img_bookimage, "field 'img_bookimage'", ImageView.class);
    target.tv_bookname = Utils.findRequiredViewAsType(source, R.id.tv_bookname, "field 'tv_bookname'", TextView.class);
    target.tv_palytime = Utils.findRequiredViewAsType(source, R.id.tv_palytime, "field 'tv_palytime'", TextView.class);
    target.tv_alltime = Utils.findRequiredViewAsType(source, R.id.tv_alltime, "field 'tv_alltime'", TextView.class);
    target.seekbar = Utils.findRequiredViewAsType(source, R.id.seekbar, "field 'seekbar'", MySeekBar.class);
    // A view that is both a field and a click target is found once as a plain View, then cast for
    // the field and given the listener, so both uses share one lookup.
    view = Utils.findRequiredView(source, R.id.imagepaly, "field 'imagepaly' and method 'paly'");
    target.imagepaly = Utils.castView(view, R.id.imagepaly, "field 'imagepaly'", ImageView.class);
    imagepalyView = view;
    // The debouncing listener turns clicks off through a flag shared by every such listener and
    // posts a re-enable to the main thread, so a quick double tap calls paly once.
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
    target.lin_bottomback = Utils.findRequiredViewAsType(source, R.id.lin_bottomback, "field 'lin_bottomback'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.image_chocietime, "field 'image_chocietime' and method 'choicetime'");
    target.image_chocietime = Utils.castView(view, R.id.image_chocietime, "field 'image_chocietime'", ImageView.class);
    imageChocietimeView = view;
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
    // timeC is kept as a plain View, so no cast is made and any view class is accepted.
    target.timeC = Utils.findRequiredView(source, R.id.time_c, "field 'timeC'");
    // This view is bound only for its click handler; the fragment has no field for it, so unbind
    // clears only its listener.
    view = Utils.findRequiredView(source, R.id.image_choiceparames, "method 'choiceViewParames'");
    imageChoiceparamesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.choiceViewParames();
      }
    });
  }

  /**
   * Must be called once, on the main thread, after the constructor. The fragment is detached
   * first, so a second call fails with the exception instead of touching views that are already
   * null.
   */
  @Override
  @CallSuper
  public void unbind() {
    BookdetailFragment_2 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's fields lets the views be released while the fragment object lives on;
    // any later use of them fails with a null dereference.
    target.image_back = null;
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
    target.lin_bottomback = null;
    target.image_chocietime = null;
    target.history_img = null;
    target.currentTime = null;
    target.totalTime = null;
    target.timeC = null;

    // Each anonymous listener captures target, so removing the listeners drops the views' hold on
    // the fragment.
    imagepalyView.setOnClickListener(null);
    imagepalyView = null;
    returnMinterView.setOnClickListener(null);
    returnMinterView = null;
    addFiveView.setOnClickListener(null);
    addFiveView = null;
    imageChocietimeView.setOnClickListener(null);
    imageChocietimeView = null;
    historyImgView.setOnClickListener(null);
    historyImgView = null;
    imageChoiceparamesView.setOnClickListener(null);
    imageChoiceparamesView = null;
  }
}
