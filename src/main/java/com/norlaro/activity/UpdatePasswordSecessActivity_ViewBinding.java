/*
 * Binds UpdatePasswordSecessActivity's four view fields and its back-button click, and clears them
 * on unbind. Views are looked up by id under the given root and assigned to the activity. The back
 * image is kept only in view2131296822 so that unbind can remove its listener later.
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

import com.norlaro.R;

public class UpdatePasswordSecessActivity_ViewBinding implements Unbinder {
  private UpdatePasswordSecessActivity target;

  private View view2131296822;

  @UiThread
  public UpdatePasswordSecessActivity_ViewBinding(UpdatePasswordSecessActivity target) {
    // Binds against the window's decor view, covering the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UpdatePasswordSecessActivity_ViewBinding(final UpdatePasswordSecessActivity target,
      View source) {
    this.target = target;

    View view;
    target.lin_back = Utils.findRequiredViewAsType(source, R.id.lin_back, "field 'lin_back'", LinearLayout.class);
    target.lin_view = Utils.findRequiredViewAsType(source, R.id.lin_view, "field 'lin_view'", LinearLayout.class);
    target.image_nulldata = Utils.findRequiredViewAsType(source, R.id.image_nulldata, "field 'image_nulldata'", ImageView.class);
    target.tv_textnulldata = Utils.findRequiredViewAsType(source, R.id.tv_textnulldata, "field 'tv_textnulldata'", TextView.class);
    // A missing back image makes this throw at bind time, as the required lookups above do.
    view = Utils.findRequiredView(source, R.id.img_return_back, "method 'returnbackactivity'");
    view2131296822 = view;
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
    UpdatePasswordSecessActivity target = this.target;
    // Calling unbind twice throws here, since the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lin_back = null;
    target.lin_view = null;
    target.image_nulldata = null;
    target.tv_textnulldata = null;

    // Detaching the listener drops the view's reference to the activity through the anonymous
    // listener.
    view2131296822.setOnClickListener(null);
    view2131296822 = null;
  }
}
