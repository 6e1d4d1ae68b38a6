/*
 * ButterKnife binding that fills EnergyActivity1's annotated view fields and wires its two
 * clickable views. The constructor finds each id in the source view, checks its type and assigns
 * it to the target. For txt_submit and img_return_back it also attaches a debouncing listener that
 * forwards to onViewClicked, and it keeps those two views in fields so unbind can detach their
 * listeners. unbind nulls every field the constructor set and may run only once.
 */
package com.norlaro.activity;

import android.view.View;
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

public class EnergyActivity1_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; null marks the binding as already released.
   */
  private EnergyActivity1 target;

  private View view7f09067c;

  private View view7f090236;

  @UiThread
  public EnergyActivity1_ViewBinding(EnergyActivity1 target) {
    // Uses the window's decor view as the search root, so the activity's layout must be set before
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EnergyActivity1_ViewBinding(final EnergyActivity1 target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent from the layout or the view has another
    // type, so the layout must contain every id listed here.
    target.imgEnergyLogo = Utils.findRequiredViewAsType(source, R.id.img_energy_logo, "field 'imgEnergyLogo'", ImageView.class);
    target.txtMyEnergy = Utils.findRequiredViewAsType(source, R.id.txt_my_energy, "field 'txtMyEnergy'", TextView.class);
    target.rlTopMsg = Utils.findRequiredViewAsType(source, R.id.rl_top_msg, "field 'rlTopMsg'", RelativeLayout.class);
    target.listGrid = Utils.findRequiredViewAsType(source, R.id.list_grid, "field 'listGrid'", RecyclerView.class);
    // Looked up once and used for both the field and the click listener, so the field and the
    // clickable view are the same object.
    view = Utils.findRequiredView(source, R.id.txt_submit, "field 'txtSubmit' and method 'onViewClicked'");
    target.txtSubmit = Utils.castView(view, R.id.txt_submit, "field 'txtSubmit'", TextView.class);
    view7f09067c = view;
    // The debouncing listener drops clicks that arrive before the main thread runs its posted
    // re-enable, so a rapid double tap sends one onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.txtMyDonationNum = Utils.findRequiredViewAsType(source, R.id.txt_my_donation_num, "field 'txtMyDonationNum'", TextView.class);
    target.lin_tope_back = Utils.findRequiredViewAsType(source, R.id.lin_tope_back, "field 'lin_tope_back'", LinearLayout.class);
    target.image_back = Utils.findRequiredViewAsType(source, R.id.image_back, "field 'image_back'", ImageView.class);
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
    target.tv_two = Utils.findRequiredViewAsType(source, R.id.tv_two, "field 'tv_two'", TextView.class);
    target.re_book = Utils.findRequiredViewAsType(source, R.id.re_book, "field 're_book'", RelativeLayout.class);
    target.mimage_back = Utils.findRequiredViewAsType(source, R.id.mimage_back, "field 'mimage_back'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EnergyActivity1 target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgEnergyLogo = null;
    target.txtMyEnergy = null;
    target.rlTopMsg = null;
    target.listGrid = null;
    target.txtSubmit = null;
    target.txtMyDonationNum = null;
    target.lin_tope_back = null;
    target.image_back = null;
    target.ll_root_view = null;
    target.tv_titlename = null;
    target.image_return_back = null;
    target.tv_one = null;
    target.tv_two = null;
    target.re_book = null;
    target.mimage_back = null;

    // Detaching the listeners stops later clicks from calling onViewClicked on the released
    // activity.
    view7f09067c.setOnClickListener(null);
    view7f09067c = null;
    view7f090236.setOnClickListener(null);
    view7f090236 = null;
  }
}
