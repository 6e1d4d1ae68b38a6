/*
 * Binds the comment screen's views into CommentActivity's fields and wires two click handlers.
 * unbind undoes both. The constructor finds each view by resource id under a root view and assigns
 * it to the matching activity field. It also keeps the two clickable views in private fields so
 * unbind can detach their listeners later. unbind clears the target reference first, so calling it
 * a second time throws.
 */
package com.norlaro.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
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

public class CommentActivity_ViewBinding implements Unbinder {
  private CommentActivity target;

  /**
   * Holds the back button so unbind can remove its click listener.
   */
  private View view2131296822;

  /**
   * Holds the btn_fabu view so unbind can remove its click listener.
   */
  private View view2131296339;

  @UiThread
  public CommentActivity_ViewBinding(CommentActivity target) {
    // The window's decor view is used as the root, so each id is searched across the whole
    // activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommentActivity_ViewBinding(final CommentActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing from the layout or the view has another
    // type, so the layout and these fields must stay in step.
    target.recyclerview_comment = Utils.findRequiredViewAsType(source, R.id.recyclerview_comment, "field 'recyclerview_comment'", RecyclerView.class);
    target.recyclerview_new = Utils.findRequiredViewAsType(source, R.id.recyclerview_new, "field 'recyclerview_new'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.input_text = Utils.findRequiredViewAsType(source, R.id.input_text, "field 'input_text'", EditText.class);
    target.tv_titlename = Utils.findRequiredViewAsType(source, R.id.tv_titlename, "field 'tv_titlename'", TextView.class);
    target.lin_title_back = Utils.findRequiredViewAsType(source, R.id.lin_title_back, "field 'lin_title_back'", LinearLayout.class);
    target.ll_root_view = Utils.findRequiredView(source, R.id.ll_root_view, "field 'll_root_view'");
    // One lookup serves both the image_return_back field and the click listener, so both refer to
    // the same view.
    view = Utils.findRequiredView(source, R.id.img_return_back, "field 'image_return_back' and method 'returnbackactivity'");
    target.image_return_back = Utils.castView(view, R.id.img_return_back, "field 'image_return_back'", ImageView.class);
    view2131296822 = view;
    // The debouncing listener drops a repeat tap that arrives while a click is still being
    // dispatched, so a double tap does not call returnbackactivity twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.returnbackactivity();
      }
    });
    target.tv_one = Utils.findRequiredViewAsType(source, R.id.tv_one, "field 'tv_one'", TextView.class);
    target.tv_two = Utils.findRequiredViewAsType(source, R.id.tv_two, "field 'tv_two'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_fabu, "field 'btn_fabu' and method 'fabudata'");
    target.btn_fabu = Utils.castView(view, R.id.btn_fabu, "field 'btn_fabu'", Button.class);
    view2131296339 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.fabudata();
      }
    });
    target.image_nulldata = Utils.findRequiredViewAsType(source, R.id.image_nulldata, "field 'image_nulldata'", ImageView.class);
    target.tv_one1 = Utils.findRequiredViewAsType(source, R.id.tv_one1, "field 'tv_one1'", TextView.class);
    target.ll_search_nothing = Utils.findRequiredViewAsType(source, R.id.ll_search_nothing, "field 'll_search_nothing'", LinearLayout.class);
    target.comment_up_box = Utils.findRequiredViewAsType(source, R.id.comment_up_box, "field 'comment_up_box'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommentActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference before anything else is what makes a repeated unbind fail fast.
    this.target = null;

    target.recyclerview_comment = null;
    target.recyclerview_new = null;
    target.refreshLayout = null;
    target.input_text = null;
    target.tv_titlename = null;
    target.lin_title_back = null;
    target.ll_root_view = null;
    target.image_return_back = null;
    target.tv_one = null;
    target.tv_two = null;
    target.btn_fabu = null;
    target.image_nulldata = null;
    target.tv_one1 = null;
    target.ll_search_nothing = null;
    target.comment_up_box = null;

    // The listeners capture target, so removing them keeps the views from holding on to the
    // activity.
    view2131296822.setOnClickListener(null);
    view2131296822 = null;
    view2131296339.setOnClickListener(null);
    view2131296339 = null;
  }
}
