/*
 * Fills PurchasedBookActivity's view fields by resource id and attaches click listeners to
 * btn_gotonext and img_return_back, which call gotoreadbook and returnbackactivity. The
 * constructor looks up every required view under the given root view (the decor view by default).
 * unbind reverses this: it clears the fields and removes both listeners, and it may run only once.
 */
package com.norlaro.activity;

import android.view.View;
import android.widget.Button;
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

public class PurchasedBookActivity_ViewBinding implements Unbinder {
  /**
   * Null once unbind has run; unbind checks this to reject a second call.
   */
  private PurchasedBookActivity target;

  /**
   * The two clickable views are kept so unbind can remove their listeners after the target's
   * fields are cleared.
   */
  private View view2131296422;

  private View view2131296822;

  @UiThread
  public PurchasedBookActivity_ViewBinding(PurchasedBookActivity target) {
    // Searches the window's decor view, so the activity's content view must already be set or the
    // required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PurchasedBookActivity_ViewBinding(final PurchasedBookActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the view has the wrong type; the string
    // names the field in that error.
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", RefreshLayout.class);
    target.ll_search_nothing = Utils.findRequiredViewAsType(source, R.id.ll_search_nothing, "field 'll_search_nothing'", LinearLayout.class);
    target.image_nulldata = Utils.findRequiredViewAsType(source, R.id.image_nulldata, "field 'image_nulldata'", ImageView.class);
    target.lin_title_back = Utils.findRequiredViewAsType(source, R.id.lin_title_back, "field 'lin_title_back'", LinearLayout.class);
    // Looked up once and then cast, so the same view both fills the field and receives the click
    // listener.
    view = Utils.findRequiredView(source, R.id.btn_gotonext, "field 'btn_gotonext' and method 'gotoreadbook'");
    target.btn_gotonext = Utils.castView(view, R.id.btn_gotonext, "field 'btn_gotonext'", Button.class);
    view2131296422 = view;
    // The debouncing listener ignores repeated clicks that arrive in quick succession, so
    // gotoreadbook is not run twice for one tap burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoreadbook();
      }
    });
    target.tv_titlename = Utils.findRequiredViewAsType(source, R.id.tv_titlename, "field 'tv_titlename'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_return_back, "field 'img_return_back' and method 'returnbackactivity'");
    target.img_return_back = Utils.castView(view, R.id.img_return_back, "field 'img_return_back'", ImageView.class);
    view2131296822 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.returnbackactivity();
      }
    });
    target.tv_nulldata = Utils.findRequiredViewAsType(source, R.id.tv_nulldata, "field 'tv_nulldata'", TextView.class);
    target.lin_view = Utils.findRequiredViewAsType(source, R.id.lin_view, "field 'lin_view'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PurchasedBookActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerview = null;
    target.refreshLayout = null;
    target.ll_search_nothing = null;
    target.image_nulldata = null;
    target.lin_title_back = null;
    target.btn_gotonext = null;
    target.tv_titlename = null;
    target.img_return_back = null;
    target.tv_nulldata = null;
    target.lin_view = null;

    // Removing the listeners drops the references from the views back to the activity.
    view2131296422.setOnClickListener(null);
    view2131296422 = null;
    view2131296822.setOnClickListener(null);
    view2131296822 = null;
  }
}
