/*
 * Binds MyIntegralActivity's views by required id lookups under a root view, casting each one to
 * its field's type. Three of those views also get debounced click listeners: the mall button calls
 * gotoIntegralMallActivity, the back image calls returnbackactivity and the right title text calls
 * jifen. unbind nulls every bound field and then detaches those three listeners. A second call to
 * unbind throws, because the first call clears the stored target.
 */
package com.norlaro.activity;

import android.view.View;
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
import com.scwang.smartrefresh.layout.api.RefreshLayout;

public class MyIntegralActivity_ViewBinding implements Unbinder {
    /**
     * Set at construction and cleared by unbind; a null value means the bindings are already gone.
     */
    private MyIntegralActivity target;

    /**
     * These three views are kept separately so that unbind can remove their click listeners after
     * the activity fields pointing at them are nulled.
     */
    private View btnIntegraalmallView;
    private View imgReturnBackView;
    private View tvRightbtnView;

    @UiThread
    public MyIntegralActivity_ViewBinding(MyIntegralActivity target) {
        // Looks views up under the window's decor view, so setContentView must already have run or
        // the required lookups throw.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MyIntegralActivity_ViewBinding(final MyIntegralActivity target, View source) {
        this.target = target;

        View view;
        target.recyclerview__myintegral = Utils.findRequiredViewAsType(source, R.id.recyclerview__myintegral, "field 'recyclerview__myintegral'", RecyclerView.class);
        // The field is typed as the RefreshLayout interface, so the lookup checks that the view
        // implements it rather than naming a concrete class.
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", RefreshLayout.class);
        target.re_layout_title = Utils.findRequiredViewAsType(source, R.id.re_layout_title, "field 're_layout_title'", RelativeLayout.class);
        // re_back is declared as a plain View, so it is found without any type check or cast.
        target.re_back = Utils.findRequiredView(source, R.id.re_back, "field 're_back'");
        // The same view serves as both a field and a click target, which is why findRequiredView
        // is followed by castView instead of a single typed lookup.
        view = Utils.findRequiredView(source, R.id.btn_integraalmall, "field 'btn_integraalmall' and method 'gotoIntegralMallActivity'");
        target.btn_integraalmall = Utils.castView(view, R.id.btn_integraalmall, "field 'btn_integraalmall'", Button.class);
        btnIntegraalmallView = view;
        // Debouncing stops rapid repeat taps on the mall button from opening the mall more than
        // once in a row.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.gotoIntegralMallActivity();
            }
        });
        target.image_type = Utils.findRequiredViewAsType(source, R.id.image_type, "field 'image_type'", ImageView.class);
        target.tv_jifensize = Utils.findRequiredViewAsType(source, R.id.tv_jifensize, "field 'tv_jifensize'", TextView.class);
        target.tv_text1 = Utils.findRequiredViewAsType(source, R.id.tv_text1, "field 'tv_text1'", TextView.class);
        target.tv_text2 = Utils.findRequiredViewAsType(source, R.id.tv_text2, "field 'tv_text2'", TextView.class);
        target.bottom_lin = Utils.findRequiredViewAsType(source, R.id.bottom_lin, "field 'bottom_lin'", LinearLayout.class);
        target.tv_titlename = Utils.findRequiredViewAsType(source, R.id.tv_titlename, "field 'tv_titlename'", TextView.class);
        view = Utils.findRequiredView(source, R.id.img_return_back, "field 'img_return_back' and method 'returnbackactivity'");
        target.img_return_back = Utils.castView(view, R.id.img_return_back, "field 'img_return_back'", ImageView.class);
        imgReturnBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.returnbackactivity();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_rightbtn, "field 'tv_rightbtn' and method 'jifen'");
        target.tv_rightbtn = Utils.castView(view, R.id.tv_rightbtn, "field 'tv_rightbtn'", TextView.class);
        tvRightbtnView = view;
        // Each tap on the right title text reaches jifen, which fetches the rules text with a
        // loading dialog.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.jifen();
            }
        });
        target.relayout_mydata = Utils.findRequiredViewAsType(source, R.id.relayout_mydata, "field 'relayout_mydata'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MyIntegralActivity target = this.target;
        // Guards against a double unbind: the target is read and cleared before any field is
        // touched.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerview__myintegral = null;
        target.refreshLayout = null;
        target.re_layout_title = null;
        target.re_back = null;
        target.btn_integraalmall = null;
        target.image_type = null;
        target.tv_jifensize = null;
        target.tv_text1 = null;
        target.tv_text2 = null;
        target.bottom_lin = null;
        target.tv_titlename = null;
        target.img_return_back = null;
        target.tv_rightbtn = null;
        target.relayout_mydata = null;

        // Detaching each listener drops its reference to the activity through the captured target,
        // so the views no longer keep the activity alive.
        btnIntegraalmallView.setOnClickListener(null);
        btnIntegraalmallView = null;
        imgReturnBackView.setOnClickListener(null);
        imgReturnBackView = null;
        tvRightbtnView.setOnClickListener(null);
        tvRightbtnView = null;
    }
}
