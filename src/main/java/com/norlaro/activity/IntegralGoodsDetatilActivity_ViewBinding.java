/*
 * Binds IntegralGoodsDetatilActivity's layout to its fields and click handlers, then tears that
 * binding down again. The constructor looks up each required view in the given source tree and
 * stores it in the activity's field. It also attaches debounced click listeners that call back
 * into the activity, and keeps each clickable view in a private field here. unbind() later nulls
 * the activity's view fields and detaches those same listeners, and it can succeed only once per
 * binding.
 */
package com.norlaro.activity;

import android.view.View;
import android.webkit.WebView;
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

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.norlaro.R;
import com.norlaro.view.XCFlowLayout;

public class IntegralGoodsDetatilActivity_ViewBinding
  implements Unbinder
{
  /**
   * The activity being bound. unbind() sets it to null, which is how a second unbind() call is
   * detected.
   */
  private IntegralGoodsDetatilActivity target;
  /**
   * This field and the four below keep the clickable views so unbind() can remove their listeners.
   * The image_return_back and lin_choice views have no matching activity field and are reachable
   * only through these.
   */
  private View btnSubmitdataView;
  private View tvJiaView;
  private View tvJianView;
  private View imageReturnBackView;
  private View linChoiceView;

  @UiThread
  public IntegralGoodsDetatilActivity_ViewBinding(IntegralGoodsDetatilActivity target)
  {
    // Uses the window's decor view as the lookup root, so ids anywhere in the activity's view tree
    // are found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IntegralGoodsDetatilActivity_ViewBinding(final IntegralGoodsDetatilActivity target, View source) {
    this.target = target;

    // Each findRequiredViewAsType call throws an IllegalStateException naming the quoted field if
    // the id is missing from source or the view has another type. A layout change that drops one
    // of these ids therefore fails here rather than later as a null field.
    target.recyclerview__goodsdetail = Utils.findRequiredViewAsType(source, R.id.recyclerview__goodsdetail, "field 'recyclerview__goodsdetail'", RecyclerView.class);
    target.mConvenientBanner = Utils.findRequiredViewAsType(source, R.id.id_cb, "field 'mConvenientBanner'", ConvenientBanner.class);
    target.lin_goods_data_title = Utils.findRequiredViewAsType(source, R.id.lin_goods_data_title, "field 'lin_goods_data_title'", LinearLayout.class);
    target.lin_goods_data_choice = Utils.findRequiredViewAsType(source, R.id.lin_goods_data_choice, "field 'lin_goods_data_choice'", LinearLayout.class);
    target.lin_goods_user = Utils.findRequiredViewAsType(source, R.id.lin_goods_user, "field 'lin_goods_user'", LinearLayout.class);
    target.lin_goods_data_choicetype = Utils.findRequiredViewAsType(source, R.id.lin_goods_data_choicetype, "field 'lin_goods_data_choicetype'", LinearLayout.class);
    target.image_goods = Utils.findRequiredViewAsType(source, R.id.image_goods, "field 'image_goods'", ImageView.class);
    target.image_bookname = Utils.findRequiredViewAsType(source, R.id.image_bookname, "field 'image_bookname'", TextView.class);
    target.tv_price1 = Utils.findRequiredViewAsType(source, R.id.tv_price1, "field 'tv_price1'", TextView.class);
    target.tv_bookcontent = Utils.findRequiredViewAsType(source, R.id.tv_bookcontent, "field 'tv_bookcontent'", TextView.class);
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.mwebview, "field 'mWebView'", WebView.class);
    target.tv_stock = Utils.findRequiredViewAsType(source, R.id.tv_stock, "field 'tv_stock'", TextView.class);
    target.tv_style = Utils.findRequiredViewAsType(source, R.id.tv_style, "field 'tv_style'", TextView.class);
    target.tvsize = Utils.findRequiredViewAsType(source, R.id.tv_size, "field 'tvsize'", TextView.class);
    target.tv_type = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tv_type'", TextView.class);
    // A view that is both a field and a click target is found once as a plain View, then cast for
    // the field. The same reference is kept for unbinding and receives the listener.
    View view = Utils.findRequiredView(source, R.id.btn_submitdata, "field 'btn_submitdata' and method 'submitorder'");
    target.btn_submitdata = Utils.castView(view, R.id.btn_submitdata, "field 'btn_submitdata'", Button.class);
    btnSubmitdataView = view;
    // The anonymous listener captures target, so the view holds a reference to the activity until
    // unbind() clears the listener.
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View p0)
      {
        target.submitorder();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_jia, "field 'tv_jia' and method 'setGoodSize'");
    target.tv_jia = Utils.castView(view, R.id.tv_jia, "field 'tv_jia'", TextView.class);
    tvJiaView = view;
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View p0)
      {
        // tv_jia and tv_jian both call setGoodSize and pass the clicked view, so that one method
        // receives which of the two fired. The other handlers take no argument.
        target.setGoodSize(p0);
      }
    });
    target.tv_price2 = Utils.findRequiredViewAsType(source, R.id.tv_price2, "field 'tv_price2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_jian, "field 'tv_jian' and method 'setGoodSize'");
    target.tv_jian = Utils.castView(view, R.id.tv_jian, "field 'tv_jian'", TextView.class);
    tvJianView = view;
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View p0)
      {
        target.setGoodSize(p0);
      }
    });
    target.xcflowlayout = Utils.findRequiredViewAsType(source, R.id.xcflowlayout, "field 'xcflowlayout'", XCFlowLayout.class);
    target.lin_title = Utils.findRequiredView(source, R.id.lin_title, "field 'lin_title'");
    target.tv_one = Utils.findRequiredViewAsType(source, R.id.tv_one, "field 'tv_one'", TextView.class);
    target.tv_two = Utils.findRequiredViewAsType(source, R.id.tv_two, "field 'tv_two'", TextView.class);
    target.tv_three = Utils.findRequiredViewAsType(source, R.id.tv_three, "field 'tv_three'", TextView.class);
    target.tv_four = Utils.findRequiredViewAsType(source, R.id.tv_four, "field 'tv_four'", TextView.class);
    target.tv_jifen = Utils.findRequiredViewAsType(source, R.id.tv_jifen, "field 'tv_jifen'", TextView.class);
    target.lin_adddata = Utils.findRequiredViewAsType(source, R.id.lin_adddata, "field 'lin_adddata'", LinearLayout.class);
    // This view and lin_choice are looked up only for their click handlers; no activity field is
    // assigned for them.
    view = Utils.findRequiredView(source, R.id.image_return_back, "method 'returnbackactivity'");
    imageReturnBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View p0)
      {
        target.returnbackactivity();
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_choice, "method 'choice_type'");
    linChoiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View p0)
      {
        target.choice_type();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind()
  {
    IntegralGoodsDetatilActivity target = this.target;
    // Fails fast on a second call, because the first call nulls target just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields stops it from holding views of a layout that is being
    // discarded.
    target.recyclerview__goodsdetail = null;
    target.mConvenientBanner = null;
    target.lin_goods_data_title = null;
    target.lin_goods_data_choice = null;
    target.lin_goods_user = null;
    target.lin_goods_data_choicetype = null;
    target.image_goods = null;
    target.image_bookname = null;
    target.tv_price1 = null;
    target.tv_bookcontent = null;
    target.mWebView = null;
    target.tv_stock = null;
    target.tv_style = null;
    target.tvsize = null;
    target.tv_type = null;
    target.btn_submitdata = null;
    target.tv_jia = null;
    target.tv_price2 = null;
    target.tv_jian = null;
    target.xcflowlayout = null;
    target.lin_title = null;
    target.tv_one = null;
    target.tv_two = null;
    target.tv_three = null;
    target.tv_four = null;
    target.tv_jifen = null;
    target.lin_adddata = null;

    // Detaching the listeners breaks the view-to-activity reference held by each anonymous
    // listener. These five fields are non-null here because the constructor either assigned all of
    // them or threw.
    btnSubmitdataView.setOnClickListener(null);
    btnSubmitdataView = null;
    tvJiaView.setOnClickListener(null);
    tvJiaView = null;
    tvJianView.setOnClickListener(null);
    tvJianView = null;
    imageReturnBackView.setOnClickListener(null);
    imageReturnBackView = null;
    linChoiceView.setOnClickListener(null);
    linChoiceView = null;
  }
}
