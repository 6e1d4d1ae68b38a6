/*
 * Binds ChoiceFiledActivity's eight view fields by id from a root view and attaches debounced
 * click listeners that call returnbackactivity and tv_queding. unbind nulls those fields and
 * detaches both listeners. Every lookup is required, so a layout lacking any of these ids makes
 * the constructor throw, and each message string names the field or method for that error.
 */
package com.norlaro.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlaro.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public class ChoiceFiledActivity_ViewBinding implements Unbinder {
  private ChoiceFiledActivity target;

  private View view2131296767;

  private View view2131297804;

  /**
   * Uses the window's decor view as the root, so setContentView must have run before this
   * constructor.
   */
  @UiThread
  public ChoiceFiledActivity_ViewBinding(ChoiceFiledActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChoiceFiledActivity_ViewBinding(final ChoiceFiledActivity target, View source) {
    this.target = target;

    View view;
    target.tagFlowLayout = Utils.findRequiredViewAsType(source, R.id.id_flowlayout, "field 'tagFlowLayout'", TagFlowLayout.class);
    target.lin_title_back = Utils.findRequiredView(source, R.id.lin_title_back, "field 'lin_title_back'");
    target.ll_root_view = Utils.findRequiredView(source, R.id.ll_root_view, "field 'll_root_view'");
    target.tv_titlename = Utils.findRequiredViewAsType(source, R.id.tv_titlename, "field 'tv_titlename'", TextView.class);
    // The back image is both a field and a click target, so it is found once, cast to ImageView,
    // and kept for unbind.
    view = Utils.findRequiredView(source, R.id.image_return_back, "field 'image_return_back' and method 'returnbackactivity'");
    target.image_return_back = Utils.castView(view, R.id.image_return_back, "field 'image_return_back'", ImageView.class);
    view2131296767 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.returnbackactivity();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_queding, "field 'tv_queding' and method 'tv_queding'");
    target.tv_queding = Utils.castView(view, R.id.tv_queding, "field 'tv_queding'", TextView.class);
    view2131297804 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tv_queding();
      }
    });
    target.tv_one = Utils.findRequiredViewAsType(source, R.id.tv_one, "field 'tv_one'", TextView.class);
    target.tv_textsize = Utils.findRequiredViewAsType(source, R.id.tv_textsize, "field 'tv_textsize'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local before the field is cleared, so the view fields can still be reset
    // afterwards; a second call throws.
    ChoiceFiledActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tagFlowLayout = null;
    target.lin_title_back = null;
    target.ll_root_view = null;
    target.tv_titlename = null;
    target.image_return_back = null;
    target.tv_queding = null;
    target.tv_one = null;
    target.tv_textsize = null;

    // Only the two clickable views hold listeners, so only those two are stored and detached.
    view2131296767.setOnClickListener(null);
    view2131296767 = null;
    view2131297804.setOnClickListener(null);
    view2131297804 = null;
  }
}
