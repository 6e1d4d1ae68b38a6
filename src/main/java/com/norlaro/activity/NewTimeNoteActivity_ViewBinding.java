/*
 * Fills NewTimeNoteActivity's annotated view fields by looking up each id in a source view. It
 * wires the return icon, select-all text, delete button and checkbox to the activity's click
 * methods. Each clickable view is kept in its own field so unbind can detach its listener later.
 * unbind nulls the target's fields and these views, and a second call throws
 * IllegalStateException. Both tv_choiceall and check_all call choiceAll.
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

public class NewTimeNoteActivity_ViewBinding implements Unbinder {
  private NewTimeNoteActivity target;

  /**
   * These four fields hold the views that were given click listeners, one per clickable view, so
   * unbind can clear those listeners.
   */
  private View view2131296822;

  private View view2131297687;

  private View view2131297716;

  private View view2131296464;

  @UiThread
  public NewTimeNoteActivity_ViewBinding(NewTimeNoteActivity target) {
    // Uses the window's decor view as the source. The layout must already be set, because a
    // required lookup fails when its id is not found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewTimeNoteActivity_ViewBinding(final NewTimeNoteActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws with the quoted field description when the id is absent or the
    // view is not of the given type.
    target.recyclerview__selected = Utils.findRequiredViewAsType(source, R.id.recyclerview__selected, "field 'recyclerview__selected'", RecyclerView.class);
    target.tv_titlename = Utils.findRequiredViewAsType(source, R.id.tv_titlename, "field 'tv_titlename'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_return_back, "field 'img_return_back' and method 'returnbackactivity'");
    target.img_return_back = Utils.castView(view, R.id.img_return_back, "field 'img_return_back'", ImageView.class);
    view2131296822 = view;
    // The debouncing listener suppresses rapid repeat clicks before calling the activity method.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.returnbackactivity();
      }
    });
    target.lin_choice = Utils.findRequiredViewAsType(source, R.id.lin_choice, "field 'lin_choice'", LinearLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", RefreshLayout.class);
    target.lin_nulldata = Utils.findRequiredViewAsType(source, R.id.lin_nulldata, "field 'lin_nulldata'", LinearLayout.class);
    target.lin_title_back = Utils.findRequiredViewAsType(source, R.id.lin_title_back, "field 'lin_title_back'", LinearLayout.class);
    target.image_nulldata = Utils.findRequiredViewAsType(source, R.id.image_nulldata, "field 'image_nulldata'", ImageView.class);
    target.tv_nulldata = Utils.findRequiredViewAsType(source, R.id.tv_nulldata, "field 'tv_nulldata'", TextView.class);
    target.re_layout_title = Utils.findRequiredView(source, R.id.re_layout_title, "field 're_layout_title'");
    view = Utils.findRequiredView(source, R.id.tv_choiceall, "field 'tv_choiceall' and method 'choiceAll'");
    target.tv_choiceall = Utils.castView(view, R.id.tv_choiceall, "field 'tv_choiceall'", TextView.class);
    view2131297687 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.choiceAll();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_delete_btn, "field 'tv_delete_btn' and method 'removeItem'");
    target.tv_delete_btn = Utils.castView(view, R.id.tv_delete_btn, "field 'tv_delete_btn'", TextView.class);
    view2131297716 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.removeItem();
      }
    });
    // The CheckBox toggles itself on click, then choiceAll overwrites its checked state with the
    // adapter's.
    view = Utils.findRequiredView(source, R.id.check_all, "field 'checkAll' and method 'choiceAll'");
    target.checkAll = Utils.castView(view, R.id.check_all, "field 'checkAll'", CheckBox.class);
    view2131296464 = view;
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
    NewTimeNoteActivity target = this.target;
    // A null target means unbind already ran; calling it twice throws rather than silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerview__selected = null;
    target.tv_titlename = null;
    target.img_return_back = null;
    target.lin_choice = null;
    target.refreshLayout = null;
    target.lin_nulldata = null;
    target.lin_title_back = null;
    target.image_nulldata = null;
    target.tv_nulldata = null;
    target.re_layout_title = null;
    target.tv_choiceall = null;
    target.tv_delete_btn = null;
    target.checkAll = null;

    // Listeners are removed so the views no longer call into the activity once it is unbound.
    view2131296822.setOnClickListener(null);
    view2131296822 = null;
    view2131297687.setOnClickListener(null);
    view2131297687 = null;
    view2131297716.setOnClickListener(null);
    view2131297716 = null;
    view2131296464.setOnClickListener(null);
    view2131296464 = null;
  }
}
