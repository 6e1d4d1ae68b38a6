/*
 * Connects PublicWelfareFragment's view fields to the views of its inflated layout by id, and
 * routes clicks on the submit view to onViewClicked. The constructor fills every field from the
 * source view. unbind reverses this by nulling the fields and detaching the click listener, and a
 * second unbind throws.
 */
package com.norlaro.fragment;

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

public class PublicWelfareFragment_ViewBinding implements Unbinder {
  private PublicWelfareFragment target;

  /**
   * Keeps the submit view so unbind can remove the click listener set on it.
   */
  private View view7f09067c;

  @UiThread
  public PublicWelfareFragment_ViewBinding(final PublicWelfareFragment target, View source) {
    this.target = target;

    View view;
    // Required lookups throw an exception naming the field when the id is missing or the view has
    // another class, so the layout must contain all of these views.
    target.imgEnergyLogo = Utils.findRequiredViewAsType(source, R.id.img_energy_logo, "field 'imgEnergyLogo'", ImageView.class);
    target.txtMyEnergy = Utils.findRequiredViewAsType(source, R.id.txt_my_energy, "field 'txtMyEnergy'", TextView.class);
    target.txt_my_energy_two = Utils.findRequiredViewAsType(source, R.id.txt_my_energy_two, "field 'txt_my_energy_two'", TextView.class);
    target.txt_my_energy_three = Utils.findRequiredViewAsType(source, R.id.txt_my_energy_three, "field 'txt_my_energy_three'", TextView.class);
    target.rlTopMsg = Utils.findRequiredViewAsType(source, R.id.rl_top_msg, "field 'rlTopMsg'", RelativeLayout.class);
    target.listGrid = Utils.findRequiredViewAsType(source, R.id.list_grid, "field 'listGrid'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.txt_submit, "field 'txtSubmit' and method 'onViewClicked'");
    target.txtSubmit = Utils.castView(view, R.id.txt_submit, "field 'txtSubmit'", TextView.class);
    view7f09067c = view;
    // DebouncingOnClickListener ignores further clicks that arrive right after one it has handled,
    // which limits repeated donation requests from fast taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Looked up without a cast because the field is declared as a plain View.
    target.ll_root_view = Utils.findRequiredView(source, R.id.ll_root_view, "field 'll_root_view'");
    target.tv_one = Utils.findRequiredViewAsType(source, R.id.tv_one, "field 'tv_one'", TextView.class);
    target.give_books_box = Utils.findRequiredViewAsType(source, R.id.give_books_box, "field 'give_books_box'", RecyclerView.class);
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.mwebview, "field 'mWebView'", WebView.class);
    target.mimage_back = Utils.findRequiredViewAsType(source, R.id.mimage_back, "field 'mimage_back'", ImageView.class);
    target.book_c = Utils.findRequiredViewAsType(source, R.id.book_c, "field 'book_c'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PublicWelfareFragment target = this.target;
    // target doubles as the bound flag. It is cleared first, so any later unbind fails at this
    // check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgEnergyLogo = null;
    target.txtMyEnergy = null;
    target.txt_my_energy_two = null;
    target.txt_my_energy_three = null;
    target.rlTopMsg = null;
    target.listGrid = null;
    target.txtSubmit = null;
    target.ll_root_view = null;
    target.tv_one = null;
    target.give_books_box = null;
    target.mWebView = null;
    target.mimage_back = null;
    target.book_c = null;

    // Removing the listener drops the anonymous class's reference to the fragment along with the
    // view.
    view7f09067c.setOnClickListener(null);
    view7f09067c = null;
  }
}
