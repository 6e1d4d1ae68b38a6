/*
 * ButterKnife binding for EnergyActivity. It fills that activity's annotated fields, which include
 * two extra energy text views, a second RecyclerView and a WebView. It also wires txt_submit and
 * img_return_back to onViewClicked through debouncing listeners. It follows the same lookup,
 * listener and unbind pattern as EnergyActivity1_ViewBinding, so EnergyActivity's layout must
 * define every id requested here.
 */
package com.norlaro.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlaro.R;

public class EnergyActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null means the bindings were already released.
   */
  private EnergyActivity target;

  private View view7f09067c;

  private View view7f090236;

  @UiThread
  public EnergyActivity_ViewBinding(EnergyActivity target) {
    // The decor view is the search root, so the layout must already be in place when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EnergyActivity_ViewBinding(final EnergyActivity target, View source) {
    this.target = target;

    View view;
    target.imgEnergyLogo = Utils.findRequiredViewAsType(source, R.id.img_energy_logo, "field 'imgEnergyLogo'", ImageView.class);
    target.txtMyEnergy = Utils.findRequiredViewAsType(source, R.id.txt_my_energy, "field 'txtMyEnergy'", TextView.class);
    // Each required lookup throws when the id is missing or the view's type differs from the class
    // given, which stops binding at the first mismatch.
    target.txt_my_energy_two = Utils.findRequiredViewAsType(source, R.id.txt_my_energy_two, "field 'txt_my_energy_two'", TextView.class);
    target.txt_my_energy_three = Utils.findRequiredViewAsType(source, R.id.txt_my_energy_three, "field 'txt_my_energy_three'", TextView.class);
    target.rlTopMsg = Utils.findRequiredViewAsType(source, R.id.rl_top_msg, "field 'rlTopMsg'", RelativeLayout.class);
    target.listGrid = Utils.findRequiredViewAsType(source, R.id.list_grid, "field 'listGrid'", RecyclerView.class);
    // The same view object becomes both the txtSubmit field and the click source, so the reference
    // kept below is the one unbind detaches.
    view = Utils.findRequiredView(source, R.id.txt_submit, "field 'txtSubmit' and method 'onViewClicked'");
    target.txtSubmit = Utils.castView(view, R.id.txt_submit, "field 'txtSubmit'", TextView.class);
    view7f09067c = view;
    // Repeat clicks that arrive before the main thread re-enables clicking are dropped before they
    // reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.lin_tope_back = Utils.findRequiredViewAsType(source, R.id.lin_tope_back, "field 'lin_tope_back'", LinearLayout.class);
    target.ll_root_view = Utils.findRequiredView(source, R.id.ll_root_view, "field 'll_root_view'");
    target.tv_titlename = Utils.findRequiredViewAsType(source, R.id.tv_titlename, "field 'tv_titlename'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_return_back, "field 'image_return_back' and method 'onViewClicked'");
    target.image_return_back = Utils.castView(view, R.id.img_return_back, "field 'image_return_back'", ImageView.class);
    view7f090236 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tv_one = Utils.findRequiredViewAsType(source, R.id.tv_one, "field 'tv_one'", TextView.class);
    target.re_book = Utils.findRequiredViewAsType(source, R.id.re_book, "field 're_book'", RelativeLayout.class);
    target.give_books_box = Utils.findRequiredViewAsType(source, R.id.give_books_box, "field 'give_books_box'", RecyclerView.class);
    // The field name and the layout id differ in case; the lookup uses R.id.mwebview while the
    // value goes into mWebView.
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.mwebview, "field 'mWebView'", WebView.class);
    target.mimage_back = Utils.findRequiredViewAsType(source, R.id.mimage_back, "field 'mimage_back'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EnergyActivity target = this.target;
    // Guards against a second unbind, which would otherwise call setOnClickListener on
    // already-nulled view references.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgEnergyLogo = null;
    target.txtMyEnergy = null;
    target.txt_my_energy_two = null;
    target.txt_my_energy_three = null;
    target.rlTopMsg = null;
    target.listGrid = null;
    target.txtSubmit = null;
    target.lin_tope_back = null;
    target.ll_root_view = null;
    target.tv_titlename = null;
    target.image_return_back = null;
    target.tv_one = null;
    target.re_book = null;
    target.give_books_box = null;
    target.mWebView = null;
    target.mimage_back = null;

    // Removing the listeners keeps clicks after unbind from reaching an activity whose fields are
    // now null.
    view7f09067c.setOnClickListener(null);
    view7f09067c = null;
    view7f090236.setOnClickListener(null);
    view7f090236 = null;
  }
}
