/*
 * Binds a MyDataActivity to its layout. The constructor looks up each required view by id under
 * the given root, casts it to the expected type and stores it in the activity's fields. It also
 * wires a click on the back image to returnbackactivity through a debouncing listener. unbind
 * reverses this by clearing the fields and the click listener, and works only once: a second call
 * throws IllegalStateException.
 */
package com.norlaro.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlaro.R;
import com.norlaro.view.RadarView;

public class MyDataActivity_ViewBinding implements Unbinder {
  private MyDataActivity target;

  /**
   * Keeps the back image view so unbind can detach its click listener after the activity's own
   * field has been set to null.
   */
  private View imgReturnBackView;

  @UiThread
  public MyDataActivity_ViewBinding(MyDataActivity target) {
    // Uses the window's decor view as the search root, so the ids are found anywhere in the
    // activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyDataActivity_ViewBinding(final MyDataActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType call throws if the id is absent from the layout or the view is
    // of another type, so a layout mismatch shows up at bind time.
    target.mRadarView = Utils.findRequiredViewAsType(source, R.id.radarView, "field 'mRadarView'", RadarView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview_my_data, "field 'mRecyclerView'", RecyclerView.class);
    target.image_titkeback = Utils.findRequiredViewAsType(source, R.id.image_titkeback, "field 'image_titkeback'", RelativeLayout.class);
    target.re_layout_title = Utils.findRequiredViewAsType(source, R.id.re_layout_title, "field 're_layout_title'", RelativeLayout.class);
    // Looked up as a plain View first because the view serves both the field and the click
    // binding, and the description names both in any error.
    view = Utils.findRequiredView(source, R.id.img_return_back, "field 'img_return_back' and method 'returnbackactivity'");
    target.img_return_back = Utils.castView(view, R.id.img_return_back, "field 'img_return_back'", ImageView.class);
    imgReturnBackView = view;
    // The debouncing listener ignores a second click that arrives before the first has been
    // handled, so returnbackactivity is not run twice by a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.returnbackactivity();
      }
    });
    target.tv_titlename = Utils.findRequiredViewAsType(source, R.id.tv_titlename, "field 'tv_titlename'", TextView.class);
    target.nestenscrollview = Utils.findRequiredViewAsType(source, R.id.nestenscrollview, "field 'nestenscrollview'", NestedScrollView.class);
    target.tv_tex1 = Utils.findRequiredViewAsType(source, R.id.tv_tex1, "field 'tv_tex1'", TextView.class);
    target.tv_tex2 = Utils.findRequiredViewAsType(source, R.id.tv_tex2, "field 'tv_tex2'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reads and clears target first, so a repeated unbind fails at once instead of clearing the
    // fields twice.
    MyDataActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRadarView = null;
    target.mRecyclerView = null;
    target.image_titkeback = null;
    target.re_layout_title = null;
    target.img_return_back = null;
    target.tv_titlename = null;
    target.nestenscrollview = null;
    target.tv_tex1 = null;
    target.tv_tex2 = null;

    // Removing the listener drops the anonymous class's reference to the activity.
    imgReturnBackView.setOnClickListener(null);
    imgReturnBackView = null;
  }
}
