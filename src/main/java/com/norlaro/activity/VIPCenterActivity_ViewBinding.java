/*
 * Binds a VIPCenterActivity to its views. The constructor finds each required view by id under a
 * root view, casts it and stores it in the activity, and routes taps on img_return_back, tv_submit
 * and rl_back through debounced handlers to the activity's onViewClicked. The three tapped views
 * are kept here so that unbind can detach them; unbind clears all fields and may run only once.
 */
package com.norlaro.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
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

import org.raphets.roundimageview.RoundImageView;

    public class VIPCenterActivity_ViewBinding implements Unbinder {
      /**
       * Nulled by unbind; a null here means a later unbind throws.
       */
      private VIPCenterActivity target;

      private View viewImgReturnBack;

      private View viewTvSubmit;

      private View viewRlBack;

      @UiThread
      public VIPCenterActivity_ViewBinding(VIPCenterActivity target) {
        // Searches the whole window from its decor view, so the layout must already be set.
        this(target, target.getWindow().getDecorView());
      }

      @UiThread
      public VIPCenterActivity_ViewBinding(final VIPCenterActivity target, View source) {
        this.target = target;

        View view;
        // The back image is both stored and clickable; its handler passes the tapped view, so
        // onViewClicked receives which view was tapped.
        view = Utils.findRequiredView(source, R.id.img_return_back, "field 'imgReturnBack' and method 'onViewClicked'");
        target.imgReturnBack = Utils.castView(view, R.id.img_return_back, "field 'imgReturnBack'", ImageView.class);
        viewImgReturnBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View p0) {
            target.onViewClicked(p0);
          }
        });
        target.tvTitlename = Utils.findRequiredViewAsType(source, R.id.tv_titlename, "field 'tvTitlename'", TextView.class);
        target.imageHeand = Utils.findRequiredViewAsType(source, R.id.image_heand, "field 'imageHeand'", RoundImageView.class);
        target.txtName = Utils.findRequiredViewAsType(source, R.id.txt_name, "field 'txtName'", TextView.class);
        target.txtState = Utils.findRequiredViewAsType(source, R.id.txt_state, "field 'txtState'", TextView.class);
        target.txtVipNum = Utils.findRequiredViewAsType(source, R.id.txt_vip_num, "field 'txtVipNum'", TextView.class);
        target.listVipPrice = Utils.findRequiredViewAsType(source, R.id.list_vip_price, "field 'listVipPrice'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
        // tv_submit is cast to Button; a different widget class under that id makes the cast fail
        // and construction throw.
        target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", Button.class);
        viewTvSubmit = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View p0) {
            target.onViewClicked(p0);
          }
        });
        view = Utils.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onViewClicked'");
        target.rlBack = Utils.castView(view, R.id.rl_back, "field 'rlBack'", LinearLayout.class);
        viewRlBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View p0) {
            // Unlike the other two, rl_back's handler calls the no-argument onViewClicked, so the
            // activity needs both overloads and this tap does not report its view.
            target.onViewClicked();
          }
        });
        // The field mWebView is filled from the id webView.
        target.mWebView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'mWebView'", WebView.class);
        // The remaining views get no handlers.
        target.view_root = Utils.findRequiredViewAsType(source, R.id.view_root, "field 'view_root'", RelativeLayout.class);
        target.tv_seting1 = Utils.findRequiredViewAsType(source, R.id.tv_seting1, "field 'tv_seting1'", TextView.class);
        target.tv_seting2 = Utils.findRequiredViewAsType(source, R.id.tv_seting2, "field 'tv_seting2'", TextView.class);
        target.image_topback = Utils.findRequiredViewAsType(source, R.id.image_topback, "field 'image_topback'", ImageView.class);
      }

      @Override
      @CallSuper
      public void unbind() {
        VIPCenterActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the target before the fields makes any repeat call fail at the check above.
        this.target = null;

        target.imgReturnBack = null;
        target.tvTitlename = null;
        target.imageHeand = null;
        target.txtName = null;
        target.txtState = null;
        target.txtVipNum = null;
        target.listVipPrice = null;
        target.tvSubmit = null;
        target.rlBack = null;
        target.mWebView = null;
        target.view_root = null;
        target.tv_seting1 = null;
        target.tv_seting2 = null;
        target.image_topback = null;

        // All three listener fields were set by the constructor, so none is null here; removing
        // the handlers drops their hold on the activity.
        viewImgReturnBack.setOnClickListener(null);
        viewImgReturnBack = null;
        viewTvSubmit.setOnClickListener(null);
        viewTvSubmit = null;
        viewRlBack.setOnClickListener(null);
        viewRlBack = null;
      }
    }
