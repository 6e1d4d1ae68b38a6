/*
 * Connects NoteDetailActivity's annotated fields and click handlers to the views in its layout.
 * The constructor finds each view by id under a root view, casts it to the field's type and
 * assigns it into the activity; six of them also get click listeners that call the activity's
 * handler methods. Each clickable view is kept in a private field so unbind can later detach its
 * listener. unbind clears the activity's fields and those listeners, and a second call throws.
 */
package com.norlaro.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlaro.R;

public class NoteDetailActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled; set to null by unbind, which marks the bindings as cleared.
   */
  private NoteDetailActivity target;

  /**
   * One kept reference per view that has a listener, so unbind can remove each listener without
   * searching the layout again.
   */
  private View view7f0900ff;

  private View view7f0902eb;

  private View view7f090235;

  private View view7f0905bd;

  private View view7f0902c9;

  private View view7f090103;

  @UiThread
  public NoteDetailActivity_ViewBinding(NoteDetailActivity target) {
    // Uses the window's decor view as the root, so lookups search the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NoteDetailActivity_ViewBinding(final NoteDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent, and the description string names the field
    // and method in that error.
    view = Utils.findRequiredView(source, R.id.content, "field 'content' and method 'clickContentShow'");
    target.content = Utils.castView(view, R.id.content, "field 'content'", TextView.class);
    view7f0900ff = view;
    // The debouncing listener ignores rapid repeat taps before calling doClick, which forwards to
    // the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.clickContentShow();
      }
    });
    // Views without a click handler are looked up and cast in one call.
    target.sentimentContent = Utils.findRequiredViewAsType(source, R.id.sentimentContent, "field 'sentimentContent'", EditText.class);
    target.lin_setopen = Utils.findRequiredViewAsType(source, R.id.lin_setopen, "field 'lin_setopen'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.lin_open_btn, "field 'lin_open_btn' and method 'openbtn'");
    target.lin_open_btn = Utils.castView(view, R.id.lin_open_btn, "field 'lin_open_btn'", LinearLayout.class);
    view7f0902eb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.openbtn();
      }
    });
    target.image_open = Utils.findRequiredViewAsType(source, R.id.image_open, "field 'image_open'", ImageView.class);
    target.tv_open = Utils.findRequiredViewAsType(source, R.id.tv_open, "field 'tv_open'", TextView.class);
    target.lin_title_back = Utils.findRequiredViewAsType(source, R.id.lin_title_back, "field 'lin_title_back'", LinearLayout.class);
    target.lin_view = Utils.findRequiredViewAsType(source, R.id.lin_view, "field 'lin_view'", LinearLayout.class);
    target.tv_titlename = Utils.findRequiredViewAsType(source, R.id.tv_titlename, "field 'tv_titlename'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_retrunback, "field 'img_return_back' and method 'returnbackactivity'");
    target.img_return_back = Utils.castView(view, R.id.img_retrunback, "field 'img_return_back'", ImageView.class);
    view7f090235 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.returnbackactivity();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_findnote, "field 'tv_findnote' and method 'savenote'");
    target.tv_findnote = Utils.castView(view, R.id.tv_findnote, "field 'tv_findnote'", TextView.class);
    view7f0905bd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.savenote();
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_content, "field 'lin_content' and method 'clickContentShow1'");
    target.lin_content = Utils.castView(view, R.id.lin_content, "field 'lin_content'", LinearLayout.class);
    view7f0902c9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.clickContentShow1();
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.image_siw = Utils.findRequiredViewAsType(source, R.id.image_siw, "field 'image_siw'", ImageView.class);
    target.lin_next = Utils.findRequiredViewAsType(source, R.id.lin_next, "field 'lin_next'", LinearLayout.class);
    target.content_title_img = Utils.findRequiredViewAsType(source, R.id.content_title_img, "field 'content_title_img'", ImageView.class);
    target.content_bookname = Utils.findRequiredViewAsType(source, R.id.content_bookname, "field 'content_bookname'", TextView.class);
    // A second view routed to clickContentShow, so the raw content view and its container share
    // one handler.
    view = Utils.findRequiredView(source, R.id.content_box_container, "field 'content_box_container' and method 'clickContentShow'");
    target.content_box_container = Utils.castView(view, R.id.content_box_container, "field 'content_box_container'", LinearLayout.class);
    view7f090103 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.clickContentShow();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NoteDetailActivity target = this.target;
    // Guards against a second unbind, which would otherwise hit the null listener references
    // below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that any later call stops at the check above.
    this.target = null;

    target.content = null;
    target.sentimentContent = null;
    target.lin_setopen = null;
    target.lin_open_btn = null;
    target.image_open = null;
    target.tv_open = null;
    target.lin_title_back = null;
    target.lin_view = null;
    target.tv_titlename = null;
    target.img_return_back = null;
    target.tv_findnote = null;
    target.lin_content = null;
    target.title = null;
    target.image_siw = null;
    target.lin_next = null;
    target.content_title_img = null;
    target.content_bookname = null;
    target.content_box_container = null;

    // The anonymous listeners capture the activity, so removing them lets the views stop
    // referencing it.
    view7f0900ff.setOnClickListener(null);
    view7f0900ff = null;
    view7f0902eb.setOnClickListener(null);
    view7f0902eb = null;
    view7f090235.setOnClickListener(null);
    view7f090235 = null;
    view7f0905bd.setOnClickListener(null);
    view7f0905bd = null;
    view7f0902c9.setOnClickListener(null);
    view7f0902c9 = null;
    view7f090103.setOnClickListener(null);
    view7f090103 = null;
  }
}
