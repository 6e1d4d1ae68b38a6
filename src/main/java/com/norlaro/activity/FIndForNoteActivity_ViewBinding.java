/*
 * Connects FIndForNoteActivity to its layout. Each view is looked up by id and stored in the
 * matching activity field, and the lookup fails with a message naming the field if the view is
 * absent or has another type. The back text and the title button get click listeners that call
 * returnbackactivity and clickSearchInfo. unbind reverses all of this by nulling the fields and
 * listeners, and it can succeed only once.
 */
package com.norlaro.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlaro.R;
import com.norlaro.view.XCFlowLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class FIndForNoteActivity_ViewBinding implements Unbinder {
  private FIndForNoteActivity target;

  /**
   * Kept so unbind can remove the listener after the activity's own field has been cleared.
   */
  private View tvRenturnBackView;

  private View homeLinTitleBtnView;

  @UiThread
  public FIndForNoteActivity_ViewBinding(FIndForNoteActivity target) {
    // Binds against the whole window, so the activity's content view must already be set when this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FIndForNoteActivity_ViewBinding(final FIndForNoteActivity target, View source) {
    this.target = target;

    View view;
    target.xcflowlayout = Utils.findRequiredViewAsType(source, R.id.xcflowlayout, "field 'xcflowlayout'", XCFlowLayout.class);
    target.recyclerview_findnote = Utils.findRequiredViewAsType(source, R.id.recyclerview_findnote, "field 'recyclerview_findnote'", RecyclerView.class);
    target.edi_findinput = Utils.findRequiredViewAsType(source, R.id.edi_findinput, "field 'edi_findinput'", EditText.class);
    target.lin_history = Utils.findRequiredViewAsType(source, R.id.lin_history, "field 'lin_history'", LinearLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.lin_title_back = Utils.findRequiredViewAsType(source, R.id.lin_main_title, "field 'lin_title_back'", LinearLayout.class);
    target.ll_root_view = Utils.findRequiredView(source, R.id.ll_root_view, "field 'll_root_view'");
    // Looked up untyped first because the same view is used both for the field and for the click
    // listener.
    view = Utils.findRequiredView(source, R.id.tv_renturn_back, "field 'tv_renturn_back' and method 'returnbackactivity'");
    target.tv_renturn_back = Utils.castView(view, R.id.tv_renturn_back, "field 'tv_renturn_back'", TextView.class);
    tvRenturnBackView = view;
    // DebouncingOnClickListener ignores rapid repeat clicks, so a quick double tap calls
    // returnbackactivity once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.returnbackactivity();
      }
    });
    target.tv_one = Utils.findRequiredViewAsType(source, R.id.tv_one, "field 'tv_one'", TextView.class);
    view = Utils.findRequiredView(source, R.id.home_lin_title_btn, "field 'home_lin_title_btn' and method 'clickSearchInfo'");
    target.home_lin_title_btn = Utils.castView(view, R.id.home_lin_title_btn, "field 'home_lin_title_btn'", Button.class);
    homeLinTitleBtnView = view;
    // Same debouncing, so a double tap on the button sends one search rather than two page-1
    // requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickSearchInfo();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FIndForNoteActivity target = this.target;
    // target is cleared on the first call, so a second unbind fails here instead of touching a
    // released activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xcflowlayout = null;
    target.recyclerview_findnote = null;
    target.edi_findinput = null;
    target.lin_history = null;
    target.refreshLayout = null;
    target.lin_title_back = null;
    target.ll_root_view = null;
    target.tv_renturn_back = null;
    target.tv_one = null;
    target.home_lin_title_btn = null;

    // Listeners are removed from the kept views because the activity fields holding them are
    // already null.
    tvRenturnBackView.setOnClickListener(null);
    tvRenturnBackView = null;
    homeLinTitleBtnView.setOnClickListener(null);
    homeLinTitleBtnView = null;
  }
}
