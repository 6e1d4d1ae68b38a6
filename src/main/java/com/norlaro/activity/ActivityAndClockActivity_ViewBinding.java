/*
 * Binds ActivityAndClockActivity's pager, indicator and top-bar fields from its layout. It routes
 * taps on img_return_back to returnbackactivity through a debouncing listener. unbind clears those
 * fields and detaches the listener, and it can succeed only once.
 */
package com.norlaro.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlaro.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class ActivityAndClockActivity_ViewBinding implements Unbinder {
    private ActivityAndClockActivity target;

    /**
     * Kept only so unbind can detach the listener, because the return view has no field in the
     * activity.
     */
    private View view7f0800ae;

    @UiThread
    public ActivityAndClockActivity_ViewBinding(ActivityAndClockActivity target) {
        // Looks views up under the window's decor view, so the activity's content must already be
        // set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ActivityAndClockActivity_ViewBinding(final ActivityAndClockActivity target, View source) {
        this.target = target;

        View view;
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
        target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
        target.lin_tope_back = Utils.findRequiredViewAsType(source, R.id.lin_tope_back, "field 'lin_tope_back'", LinearLayout.class);
        // Throws if img_return_back is missing under source; the string names the bound method in
        // that error.
        view = Utils.findRequiredView(source, R.id.img_return_back, "method 'returnbackactivity'");
        view7f0800ae = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.returnbackactivity();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ActivityAndClockActivity target = this.target;
        // target is nulled first, so a second unbind throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mViewPager = null;
        target.magicIndicator = null;
        target.lin_tope_back = null;

        // Detaching the listener drops its captured reference to the activity.
        view7f0800ae.setOnClickListener(null);
        view7f0800ae = null;
    }
}
