/*
 * Connects a BookdetailFragment_3 to its layout's views and releases them again. The constructor
 * fills sixteen fragment fields from the source view and attaches click listeners to five views,
 * each calling one of the fragment's handlers. Three of those (share, cancel and back_top) have no
 * fragment field and are reachable only through this object's references. unbind clears the fields
 * and removes the five listeners, and it may run only once.
 */
package com.norlaro.fragment;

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
import com.norlaro.view.MyScrollView;

public class BookdetailFragment_3_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null; a null here means the bindings are already cleared.
   */
  private BookdetailFragment_3 target;

  /**
   * References to the five clickable views, kept so that unbind can remove their listeners.
   */
  private View reLayoueView;

  private View btChoiceView;

  private View shareView;

  private View cancelView;

  private View backTopView;

  /**
   * Runs on the main thread; a missing id or a view of the wrong class throws, with the quoted
   * text naming the field or method.
   */
  @UiThread
  public BookdetailFragment_3_ViewBinding(final BookdetailFragment_3 target, View source) {
    this.target = target;

    View view;
    // mWebView is looked up and cast as a TextView, so the view with id mwebview must be a
    // TextView or the cast throws.
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.mwebview, "field 'mWebView'", TextView.class);
    target.image_siw = Utils.findRequiredViewAsType(source, R.id.image_siw, "field 'image_siw'", ImageView.class);
    // Field name and id differ here: mlin comes from lin_mulu, and further down mlin1 comes from
    // lin_mulu2.
    target.mlin = Utils.findRequiredViewAsType(source, R.id.lin_mulu, "field 'mlin'", LinearLayout.class);
    target.scollview = Utils.findRequiredViewAsType(source, R.id.scollview, "field 'scollview'", MyScrollView.class);
    target.home_view = Utils.findRequiredViewAsType(source, R.id.home_view, "field 'home_view'", RelativeLayout.class);
    // Found once as a plain View, then cast for the field and given the listener that calls
    // shoucangdata.
    view = Utils.findRequiredView(source, R.id.re_layoue, "field 're_layoue' and method 'shoucangdata'");
    target.re_layoue = Utils.castView(view, R.id.re_layoue, "field 're_layoue'", RelativeLayout.class);
    reLayoueView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.shoucangdata();
      }
    });
    target.tv_texttype = Utils.findRequiredViewAsType(source, R.id.tv_texttype, "field 'tv_texttype'", TextView.class);
    target.tv_text3 = Utils.findRequiredViewAsType(source, R.id.tv_text3, "field 'tv_text3'", TextView.class);
    target.tv_text2 = Utils.findRequiredViewAsType(source, R.id.tv_text2, "field 'tv_text2'", TextView.class);
    target.tv_text1 = Utils.findRequiredViewAsType(source, R.id.tv_text1, "field 'tv_text1'", TextView.class);
    target.tv_btn1 = Utils.findRequiredViewAsType(source, R.id.tv_btn1, "field 'tv_btn1'", TextView.class);
    target.tv_btn2 = Utils.findRequiredViewAsType(source, R.id.tv_btn2, "field 'tv_btn2'", TextView.class);
    target.lin_btnxd = Utils.findRequiredViewAsType(source, R.id.lin_btnxd, "field 'lin_btnxd'", LinearLayout.class);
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
    // share, cancel and back_top are bound for clicks only, with no matching fragment field to
    // fill or clear.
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
   * Fails on a second call; otherwise it detaches the fragment before nulling the fragment's
   * fields and the listeners.
   */
  @Override
  @CallSuper
  public void unbind() {
    BookdetailFragment_3 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebView = null;
    target.image_siw = null;
    target.mlin = null;
    target.scollview = null;
    target.home_view = null;
    target.re_layoue = null;
    target.tv_texttype = null;
    target.tv_text3 = null;
    target.tv_text2 = null;
    target.tv_text1 = null;
    target.tv_btn1 = null;
    target.tv_btn2 = null;
    target.lin_btnxd = null;
    target.mlin1 = null;
    target.scollview2 = null;
    target.bt_choice = null;

    // Clearing the listeners drops each anonymous listener's captured reference to the fragment.
    reLayoueView.setOnClickListener(null);
    reLayoueView = null;
    btChoiceView.setOnClickListener(null);
    btChoiceView = null;
    shareView.setOnClickListener(null);
    shareView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
    backTopView.setOnClickListener(null);
    backTopView = null;
  }
}
