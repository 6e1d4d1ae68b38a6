/*
 * Connects a NoviceGuideActivity to its layout views through ButterKnife's Unbinder. The
 * constructor looks up five required views in a source view, stores them in the activity's fields,
 * and routes clicks on the back image to returnbackactivity. unbind clears those fields and
 * detaches the listener. The one-argument constructor searches the window's decor view, so the
 * activity's content must already be set when it runs.
 */
package com.norlaro.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.norlaro.R;

public class NoviceGuideActivity_ViewBinding implements Unbinder {
  private NoviceGuideActivity target;

  /**
   * Holds the clicked view so unbind can still remove its listener after the activity's
   * img_return_back field has been cleared.
   */
  private View view7f090236;

  @UiThread
  public NoviceGuideActivity_ViewBinding(NoviceGuideActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NoviceGuideActivity_ViewBinding(final NoviceGuideActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails if the id is missing or the view has a different type; the quoted
    // text names the field in that error.
    target.banner = Utils.findRequiredViewAsType(source, R.id.id_cb, "field 'banner'", ConvenientBanner.class);
    target.lin_title_back = Utils.findRequiredViewAsType(source, R.id.lin_title_back, "field 'lin_title_back'", LinearLayout.class);
    target.lin_view = Utils.findRequiredViewAsType(source, R.id.lin_view, "field 'lin_view'", LinearLayout.class);
    target.tv_titlename = Utils.findRequiredViewAsType(source, R.id.tv_titlename, "field 'tv_titlename'", TextView.class);
    // Found as a plain View first so the same instance can both fill img_return_back and receive
    // the click listener.
    view = Utils.findRequiredView(source, R.id.img_return_back, "field 'img_return_back' and method 'returnbackactivity'");
    target.img_return_back = Utils.castView(view, R.id.img_return_back, "field 'img_return_back'", ImageView.class);
    view7f090236 = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a quick double tap calls
    // returnbackactivity only once.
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
    NoviceGuideActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.banner = null;
    target.lin_title_back = null;
    target.lin_view = null;
    target.tv_titlename = null;
    target.img_return_back = null;

    // Removing the listener drops the anonymous callback that still references the activity.
    view7f090236.setOnClickListener(null);
    view7f090236 = null;
  }
}
