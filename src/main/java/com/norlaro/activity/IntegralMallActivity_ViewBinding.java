/*
 * Binds IntegralMallActivity's @BindView fields and @OnClick methods to its layout, and undoes
 * that in unbind(). The constructor finds nine required views in the source tree and assigns them
 * to the activity. It gives the order button and back icon debounced listeners that call
 * gotoOrderActivity and returnbackactivity, and holds those two views here so unbind() can detach
 * them. unbind() works once: it nulls target first and throws on any later call.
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

public class IntegralMallActivity_ViewBinding
  implements Unbinder
{
  private IntegralMallActivity target;
  private View btnMyorderView;
  private View imageReturnBackView;

  @UiThread
  public IntegralMallActivity_ViewBinding(IntegralMallActivity target)
  {
    // The decor view is the root of the activity's window, so any id in its content is found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IntegralMallActivity_ViewBinding(final IntegralMallActivity target, View source) {
    this.target = target;

    // A missing id or wrong view type makes the lookup throw an IllegalStateException naming the
    // quoted field. Once this constructor returns, every bound field refers to a view of the
    // declared type.
    target.recyclerview__integralmall = Utils.findRequiredViewAsType(source, R.id.recyclerview__integralmall, "field 'recyclerview__integralmall'", RecyclerView.class);
    target.tv_score = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'tv_score'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", RefreshLayout.class);
    View view = Utils.findRequiredView(source, R.id.btn_myorder, "field 'btn_myorder' and method 'gotoOrderActivity'");
    target.btn_myorder = Utils.castView(view, R.id.btn_myorder, "field 'btn_myorder'", Button.class);
    btnMyorderView = view;
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View p0)
      {
        target.gotoOrderActivity();
      }
    });
    target.lin_title_back = Utils.findRequiredViewAsType(source, R.id.lin_title_back, "field 'lin_title_back'", LinearLayout.class);
    target.ll_root_view = Utils.findRequiredView(source, R.id.ll_root_view, "field 'll_root_view'");
    target.tv_titlename = Utils.findRequiredViewAsType(source, R.id.tv_titlename, "field 'tv_titlename'", TextView.class);
    // The field image_return_back is bound to the id img_return_back. The names differ, and the id
    // is what the layout must contain.
    view = Utils.findRequiredView(source, R.id.img_return_back, "field 'image_return_back' and method 'returnbackactivity'");
    target.image_return_back = Utils.castView(view, R.id.img_return_back, "field 'image_return_back'", ImageView.class);
    imageReturnBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View p0)
      {
        target.returnbackactivity();
      }
    });
    target.tv_text1 = Utils.findRequiredViewAsType(source, R.id.tv_text1, "field 'tv_text1'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind()
  {
    IntegralMallActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerview__integralmall = null;
    target.tv_score = null;
    target.refreshLayout = null;
    target.btn_myorder = null;
    target.lin_title_back = null;
    target.ll_root_view = null;
    target.tv_titlename = null;
    target.image_return_back = null;
    target.tv_text1 = null;

    // Removing the listeners drops the views' references to the activity, which the anonymous
    // listeners captured.
    btnMyorderView.setOnClickListener(null);
    btnMyorderView = null;
    imageReturnBackView.setOnClickListener(null);
    imageReturnBackView = null;
  }
}
