/*
 * Binds a MyFansActivity to its layout. The constructor finds each required view by id under the
 * given root, including the SmartRefreshLayout and the empty-state views, casts it and assigns it
 * to the activity's fields. It also routes a click on the back image to returnbackactivity through
 * a debouncing listener. unbind clears every field and the click listener, and throws
 * IllegalStateException if it is called a second time.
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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyFansActivity_ViewBinding implements Unbinder {
  private MyFansActivity target;

  /**
   * Held separately because unbind still has to remove this view's click listener after the
   * activity's field has been set to null.
   */
  private View imgReturnBackView;

  @UiThread
  public MyFansActivity_ViewBinding(MyFansActivity target) {
    // With only an activity, the decor view becomes the root under which all ids are looked up.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyFansActivity_ViewBinding(final MyFansActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing from the layout or the view has another type, naming
    // the field in the message.
    target.recyclerview__myfans = Utils.findRequiredViewAsType(source, R.id.recyclerview__myfans, "field 'recyclerview__myfans'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.tv_titlename = Utils.findRequiredViewAsType(source, R.id.tv_titlename, "field 'tv_titlename'", TextView.class);
    target.lin_title_back = Utils.findRequiredViewAsType(source, R.id.lin_title_back, "field 'lin_title_back'", LinearLayout.class);
    target.lin_view = Utils.findRequiredViewAsType(source, R.id.lin_view, "field 'lin_view'", LinearLayout.class);
    // Found as a plain View first because it backs both the field and the click binding, and the
    // error text names both.
    view = Utils.findRequiredView(source, R.id.img_return_back, "field 'img_return_back' and method 'returnbackactivity'");
    target.img_return_back = Utils.castView(view, R.id.img_return_back, "field 'img_return_back'", ImageView.class);
    imgReturnBackView = view;
    // Debouncing drops a click that arrives before the previous one has been handled, so finish is
    // not reached twice from one double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.returnbackactivity();
      }
    });
    target.tv_nulldata = Utils.findRequiredViewAsType(source, R.id.tv_nulldata, "field 'tv_nulldata'", TextView.class);
    target.lin_nulldatta = Utils.findRequiredViewAsType(source, R.id.lin_nulldatta, "field 'lin_nulldatta'", LinearLayout.class);
    target.image_nulldata = Utils.findRequiredViewAsType(source, R.id.image_nulldata, "field 'image_nulldata'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reads target and then sets it to null first, so a repeated call fails fast instead of
    // clearing the fields again.
    MyFansActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerview__myfans = null;
    target.refreshLayout = null;
    target.tv_titlename = null;
    target.lin_title_back = null;
    target.lin_view = null;
    target.img_return_back = null;
    target.tv_nulldata = null;
    target.lin_nulldatta = null;
    target.image_nulldata = null;

    // Detaching the listener releases the anonymous class's reference to the activity.
    imgReturnBackView.setOnClickListener(null);
    imgReturnBackView = null;
  }
}
