/*
 * Wires SelectedNoteActivity's annotated fields and click handlers. The constructor looks up each
 * id in the source view, casts it to the field's type and stores it in the activity. It attaches
 * debounced click listeners that call returnbackactivity, removeItem, and choiceAll, the last from
 * both tv_choiceall and check_all. It keeps the four clickable views so unbind can detach their
 * listeners. unbind clears every field and works once only.
 */
package com.norlaro.activity;

import android.view.View;
import android.widget.CheckBox;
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
import com.scwang.smartrefresh.layout.api.RefreshLayout;

public class SelectedNoteActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind sets it to null to mark the bindings as cleared.
   */
  private SelectedNoteActivity target;

  /**
   * Views with click listeners are kept here only so unbind can remove those listeners.
   */
  private View imgReturnBackView;

  private View tvChoiceallView;

  private View tvDeleteBtnView;

  private View checkAllView;

  @UiThread
  public SelectedNoteActivity_ViewBinding(SelectedNoteActivity target) {
    // Uses the window's decor view as the root, so the layout must already be set by
    // setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectedNoteActivity_ViewBinding(final SelectedNoteActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has the wrong type; the
    // description string is used in that error.
    target.recyclerview__selected = Utils.findRequiredViewAsType(source, R.id.recyclerview__selected, "field 'recyclerview__selected'", RecyclerView.class);
    target.lin_choice = Utils.findRequiredViewAsType(source, R.id.lin_choice, "field 'lin_choice'", LinearLayout.class);
    // Clickable views are fetched as a plain View and then cast, so the uncast reference can be
    // kept for unbind.
    view = Utils.findRequiredView(source, R.id.img_return_back, "field 'img_return_back' and method 'returnbackactivity'");
    target.img_return_back = Utils.castView(view, R.id.img_return_back, "field 'img_return_back'", ImageView.class);
    imgReturnBackView = view;
    // The debouncing listener ignores a second click that comes in before the first has finished
    // being handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.returnbackactivity();
      }
    });
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", RefreshLayout.class);
    target.lin_nulldata = Utils.findRequiredViewAsType(source, R.id.lin_nulldata, "field 'lin_nulldata'", LinearLayout.class);
    target.lin_title_back = Utils.findRequiredViewAsType(source, R.id.lin_title_back, "field 'lin_title_back'", LinearLayout.class);
    target.image_nulldata = Utils.findRequiredViewAsType(source, R.id.image_nulldata, "field 'image_nulldata'", ImageView.class);
    target.tv_nulldata = Utils.findRequiredViewAsType(source, R.id.tv_nulldata, "field 'tv_nulldata'", TextView.class);
    target.tv_titlename = Utils.findRequiredViewAsType(source, R.id.tv_titlename, "field 'tv_titlename'", TextView.class);
    target.re_layout_title = Utils.findRequiredView(source, R.id.re_layout_title, "field 're_layout_title'");
    view = Utils.findRequiredView(source, R.id.tv_choiceall, "field 'tv_choiceall' and method 'choiceAll'");
    target.tv_choiceall = Utils.castView(view, R.id.tv_choiceall, "field 'tv_choiceall'", TextView.class);
    tvChoiceallView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.choiceAll();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_delete_btn, "field 'tv_delete_btn' and method 'removeItem'");
    target.tv_delete_btn = Utils.castView(view, R.id.tv_delete_btn, "field 'tv_delete_btn'", TextView.class);
    tvDeleteBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.removeItem();
      }
    });
    // check_all goes to the same choiceAll handler as tv_choiceall.
    view = Utils.findRequiredView(source, R.id.check_all, "field 'checkAll' and method 'choiceAll'");
    target.checkAll = Utils.castView(view, R.id.check_all, "field 'checkAll'", CheckBox.class);
    checkAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.choiceAll();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectedNoteActivity target = this.target;
    // A second unbind throws, because target is set to null right after this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerview__selected = null;
    target.lin_choice = null;
    target.img_return_back = null;
    target.refreshLayout = null;
    target.lin_nulldata = null;
    target.lin_title_back = null;
    target.image_nulldata = null;
    target.tv_nulldata = null;
    target.tv_titlename = null;
    target.re_layout_title = null;
    target.tv_choiceall = null;
    target.tv_delete_btn = null;
    target.checkAll = null;

    // Detaching the listeners stops the views from holding references back to the activity.
    imgReturnBackView.setOnClickListener(null);
    imgReturnBackView = null;
    tvChoiceallView.setOnClickListener(null);
    tvChoiceallView = null;
    tvDeleteBtnView.setOnClickListener(null);
    tvDeleteBtnView = null;
    checkAllView.setOnClickListener(null);
    checkAllView = null;
  }
}
