/*
 * Binds views from a FragmentHomeBookList layout into the fragment's fields and wires both images
 * to the fragment's gotofrist handler, and unbind reverses each of these steps. Construction needs
 * the inflated layout, since each findRequired call throws when its id is missing or the view has
 * another type. unbind may run only once: it clears target, so a second call throws
 * IllegalStateException.
 */
package com.norlaro.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlaro.R;

public class FragmentHomeBookList_ViewBinding implements Unbinder {
  private FragmentHomeBookList target;

  /**
   * Kept only so unbind can remove the click listener it set on image_1.
   */
  private View view7f090765;

  /**
   * Kept only so unbind can remove the click listener it set on image_2.
   */
  private View view7f09085b;

  @UiThread
  public FragmentHomeBookList_ViewBinding(final FragmentHomeBookList target, View source) {
    this.target = target;

    View view;
    // The quoted description names the field in the exception Butter Knife raises when this id is
    // absent or the view is not a RecyclerView.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview__homebook, "field 'recyclerView'", RecyclerView.class);
    target.recyclerview__homelist = Utils.findRequiredViewAsType(source, R.id.recyclerview__homelist, "field 'recyclerview__homelist'", RecyclerView.class);
    target.recyclerview_item = Utils.findRequiredViewAsType(source, R.id.recyclerview_item, "field 'recyclerview_item'", RecyclerView.class);
    target.lin_right = Utils.findRequiredViewAsType(source, R.id.lin_right, "field 'lin_right'", LinearLayout.class);
    // findRequiredView and castView are split here because this one view both fills a field and
    // gets a click listener.
    view = Utils.findRequiredView(source, R.id.image_1, "field 'image_1' and method 'gotofrist'");
    target.image_1 = Utils.castView(view, R.id.image_1, "field 'image_1'", ImageView.class);
    view7f090765 = view;
    // DebouncingOnClickListener ignores clicks that arrive before its re-enable, posted to the
    // main thread, has run, so a fast double tap reaches gotofrist once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both images share this handler, and the clicked view is passed along so the fragment can
        // tell image_1 from image_2.
        target.gotofrist(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.image_2, "field 'image_2' and method 'gotofrist'");
    target.image_2 = Utils.castView(view, R.id.image_2, "field 'image_2'", ImageView.class);
    view7f09085b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotofrist(p0);
      }
    });
    target.recyclerview_first_pull = Utils.findRequiredViewAsType(source, R.id.recyclerview_first_pull, "field 'recyclerview_first_pull'", RecyclerView.class);
    target.swiper_container = Utils.findRequiredViewAsType(source, R.id.swiper_container, "field 'swiper_container'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentHomeBookList target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any later unbind fail at the null check above.
    this.target = null;

    target.recyclerView = null;
    target.recyclerview__homelist = null;
    target.recyclerview_item = null;
    target.lin_right = null;
    target.image_1 = null;
    target.image_2 = null;
    target.recyclerview_first_pull = null;
    target.swiper_container = null;

    // Removing the listeners means the views no longer reach the fragment through the anonymous
    // listeners that captured it.
    view7f090765.setOnClickListener(null);
    view7f090765 = null;
    view7f09085b.setOnClickListener(null);
    view7f09085b = null;
  }
}
