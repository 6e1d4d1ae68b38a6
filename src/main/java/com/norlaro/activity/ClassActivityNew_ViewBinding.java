/*
 * Connects ClassActivityNew to its layout: the constructor finds each view by id, checks its type
 * and stores it in the activity's field, then attaches a click handler on the back image that
 * calls returnbackactivity. unbind reverses this by nulling the fields and detaching the handler,
 * and it may run only once.
 */
package com.norlaro.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlaro.R;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class ClassActivityNew_ViewBinding implements Unbinder {
  private ClassActivityNew target;

  /**
   * Kept so that unbind can detach the click listener after the target's field is cleared.
   */
  private View viewSource;

  @UiThread
  public ClassActivityNew_ViewBinding(ClassActivityNew target) {
    // Uses the window's decor view as the root, so ids are searched across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ClassActivityNew_ViewBinding(final ClassActivityNew target, View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException naming the field when the id is absent or the view has another
    // type.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", RefreshLayout.class);
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    target.mBookClassViewPager = Utils.findRequiredViewAsType(source, R.id.vp_book_class, "field 'mBookClassViewPager'", ViewPager.class);
    target.lin_title_back = Utils.findRequiredView(source, R.id.lin_title_back, "field 'lin_title_back'");
    target.tv_titlename = Utils.findRequiredViewAsType(source, R.id.tv_titlename, "field 'tv_titlename'", TextView.class);
    target.ll_root_view = Utils.findRequiredView(source, R.id.ll_root_view, "field 'll_root_view'");
    view = Utils.findRequiredView(source, R.id.image_return_back, "field 'image_return_back' and method 'returnbackactivity'");
    target.image_return_back = Utils.castView(view, R.id.image_return_back, "field 'image_return_back'", ImageView.class);
    viewSource = view;
    // The debouncing listener filters rapid repeat taps before they reach returnbackactivity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.returnbackactivity();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ClassActivityNew target = this.target;
    // A second unbind fails fast instead of touching an already cleared activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.magicIndicator = null;
    target.mBookClassViewPager = null;
    target.lin_title_back = null;
    target.tv_titlename = null;
    target.ll_root_view = null;
    target.image_return_back = null;

    viewSource.setOnClickListener(null);
    viewSource = null;
  }
}
