/*
 * Connects the views of a notes screen to fields of MyNoteActivity, sends their clicks to its
 * methods, and later undoes both. The two-argument constructor finds each view by id under a root
 * view and stores it on the target. For each view that gets a click listener, it also keeps its
 * own reference so that unbind can remove the listener later. The one-argument form uses the
 * window's decor view as the root. unbind may run only once; afterwards target and all kept
 * references are null, and a second call throws.
 */
package com.norlaro.activity;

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

/**
 * target is set only between construction and unbind, and unbind uses its null value as the sign
 * that bindings are already cleared.
 */
public class MyNoteActivity_ViewBinding implements Unbinder {
  private MyNoteActivity target;

  /**
   * Each viewNNNN field holds a view that got a click listener, so unbind can still reach it after
   * the activity fields are nulled. For lin_timenote, lin_seletednote, lin_remove and lin_move,
   * which have no activity field, these references are the only handle.
   */
  private View view2131296379;

  private View view2131296444;

  private View view2131296472;

  private View view2131296410;

  private View view2131296404;

  private View view2131296359;

  private View view2131296361;

  private View view2131296375;

  private View view2131296362;

  @UiThread
  public MyNoteActivity_ViewBinding(MyNoteActivity target) {
    // The decor view covers the whole window, so the activity's layout must already be set or the
    // first required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyNoteActivity_ViewBinding(final MyNoteActivity target, View source) {
    this.target = target;

    View view;
    // Every lookup is required: a missing id throws IllegalStateException quoting the description
    // string, and a view of the wrong class fails the cast, so the layout and the activity's field
    // types must match.
    target.recyclerView_note = Utils.findRequiredViewAsType(source, R.id.recyclerview__note, "field 'recyclerView_note'", RecyclerView.class);
    target.lin_title_back = Utils.findRequiredViewAsType(source, R.id.lin_title_back, "field 'lin_title_back'", LinearLayout.class);
    target.image_seleted = Utils.findRequiredViewAsType(source, R.id.image_seleted, "field 'image_seleted'", ImageView.class);
    target.image_newtime = Utils.findRequiredViewAsType(source, R.id.image_newtime, "field 'image_newtime'", ImageView.class);
    target.lin_view = Utils.findRequiredViewAsType(source, R.id.lin_view, "field 'lin_view'", LinearLayout.class);
    // The view is fetched untyped first so that one instance can be cast into the field, kept for
    // unbind, and given a listener.
    view = Utils.findRequiredView(source, R.id.img_retrunback, "field 'img_retrunback' and method 'returnbackactivity'");
    target.img_retrunback = Utils.castView(view, R.id.img_retrunback, "field 'img_retrunback'", ImageView.class);
    view2131296379 = view;
    // DebouncingOnClickListener ignores clicks that arrive too soon after the one it just handled,
    // so a quick double tap calls returnbackactivity only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.returnbackactivity();
      }
    });
    target.tv_titlename = Utils.findRequiredViewAsType(source, R.id.tv_titlename, "field 'tv_titlename'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_findnote, "field 'tv_findnote' and method 'gotoFindNoteActivity'");
    target.tv_findnote = Utils.castView(view, R.id.tv_findnote, "field 'tv_findnote'", ImageView.class);
    view2131296444 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoFindNoteActivity();
      }
    });
    target.tv_text2 = Utils.findRequiredViewAsType(source, R.id.tv_text2, "field 'tv_text2'", TextView.class);
    target.tv_text1 = Utils.findRequiredViewAsType(source, R.id.tv_text1, "field 'tv_text1'", TextView.class);
    target.view2 = Utils.findRequiredView(source, R.id.view2, "field 'view2'");
    target.view1 = Utils.findRequiredView(source, R.id.view1, "field 'view1'");
    target.image_delte = Utils.findRequiredViewAsType(source, R.id.image_delte, "field 'image_delte'", ImageView.class);
    target.image_move = Utils.findRequiredViewAsType(source, R.id.image_move, "field 'image_move'", ImageView.class);
    target.image_update = Utils.findRequiredViewAsType(source, R.id.image_update, "field 'image_update'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_choiceall, "field 'tv_choiceall' and method 'clickforbottom'");
    target.tv_choiceall = Utils.castView(view, R.id.tv_choiceall, "field 'tv_choiceall'", TextView.class);
    view2131296472 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Several views share clickforbottom, and the tapped view is passed as p0 so the activity
        // gets the view that was clicked.
        target.clickforbottom(p0);
      }
    });
    target.tv_update = Utils.findRequiredViewAsType(source, R.id.tv_update, "field 'tv_update'", TextView.class);
    target.tv_move = Utils.findRequiredViewAsType(source, R.id.tv_move, "field 'tv_move'", TextView.class);
    target.tv_delete_btn = Utils.findRequiredViewAsType(source, R.id.tv_delete_btn, "field 'tv_delete_btn'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lin_delete, "field 'lin_delete' and method 'clickforbottom'");
    target.lin_delete = Utils.castView(view, R.id.lin_delete, "field 'lin_delete'", LinearLayout.class);
    view2131296410 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickforbottom(p0);
      }
    });
    target.lin_choice = Utils.findRequiredViewAsType(source, R.id.lin_choice, "field 'lin_choice'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.image_choice_typealll, "field 'image_choice_typealll' and method 'clickforbottom'");
    target.image_choice_typealll = Utils.castView(view, R.id.image_choice_typealll, "field 'image_choice_typealll'", ImageView.class);
    view2131296404 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickforbottom(p0);
      }
    });
    target.relayout_bottom = Utils.findRequiredView(source, R.id.relayout_bottom, "field 'relayout_bottom'");
    // The description names only the method because no field is bound, so a missing id is reported
    // against this handler.
    view = Utils.findRequiredView(source, R.id.lin_timenote, "method 'gotoNewTimeNoteActivty'");
    view2131296359 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoNewTimeNoteActivty();
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_seletednote, "method 'gotoSelectedNote'");
    view2131296361 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoSelectedNote();
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_remove, "method 'clickforbottom'");
    view2131296375 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickforbottom(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_move, "method 'clickforbottom'");
    view2131296362 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickforbottom(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyNoteActivity target = this.target;
    // A null target means unbind already ran, and failing here makes a second unbind an error
    // rather than a silent no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The field is cleared first so the binder no longer holds the activity, even though the local
    // copy is still needed below.
    this.target = null;

    // Nulling the activity's view fields lets the views be freed while the activity object itself
    // stays alive.
    target.recyclerView_note = null;
    target.lin_title_back = null;
    target.image_seleted = null;
    target.image_newtime = null;
    target.lin_view = null;
    target.img_retrunback = null;
    target.tv_titlename = null;
    target.tv_findnote = null;
    target.tv_text2 = null;
    target.tv_text1 = null;
    target.view2 = null;
    target.view1 = null;
    target.image_delte = null;
    target.image_move = null;
    target.image_update = null;
    target.tv_choiceall = null;
    target.tv_update = null;
    target.tv_move = null;
    target.tv_delete_btn = null;
    target.lin_delete = null;
    target.lin_choice = null;
    target.image_choice_typealll = null;
    target.relayout_bottom = null;

    // Each listener captured the constructor's target, so removing it drops the view's link back
    // to the activity. The kept reference is needed here because some of these views have no
    // activity field.
    view2131296379.setOnClickListener(null);
    view2131296379 = null;
    view2131296444.setOnClickListener(null);
    view2131296444 = null;
    view2131296472.setOnClickListener(null);
    view2131296472 = null;
    view2131296410.setOnClickListener(null);
    view2131296410 = null;
    view2131296404.setOnClickListener(null);
    view2131296404 = null;
    view2131296359.setOnClickListener(null);
    view2131296359 = null;
    view2131296361.setOnClickListener(null);
    view2131296361 = null;
    view2131296375.setOnClickListener(null);
    view2131296375 = null;
    view2131296362.setOnClickListener(null);
    view2131296362 = null;
  }
}
