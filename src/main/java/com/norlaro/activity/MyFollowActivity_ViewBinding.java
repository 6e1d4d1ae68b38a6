/*
 * Binds the views of MyFollowActivity by looking up each required id under a root view and
 * assigning it to the matching field on the activity. The back image also gets a debounced click
 * listener that calls returnbackactivity. unbind undoes all of this: it nulls every bound field
 * and detaches that listener. It can run only once per binding, because the cleared target is what
 * marks it as already unbound.
 */
package com.norlaro.activity;

import android.view.View;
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

public class MyFollowActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind, which reads it to detect a second call and then
     * clears it.
     */
    private MyFollowActivity target;

    /**
     * Kept apart from the target field so unbind can still detach the listener after
     * target.img_return_back has been nulled.
     */
    private View imgReturnBackView;

    @UiThread
    public MyFollowActivity_ViewBinding(MyFollowActivity target) {
        // Uses the window's decor view as the lookup root, so the activity's content view must
        // already be set or the required lookups below fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MyFollowActivity_ViewBinding(final MyFollowActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is absent or the view is not of the given class,
        // so a layout missing any of these ids fails here rather than later.
        target.recyclerview__myfollow = Utils.findRequiredViewAsType(source, R.id.recyclerview__myfollow, "field 'recyclerview__myfollow'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.lin_nulldatta = Utils.findRequiredViewAsType(source, R.id.lin_nulldatta, "field 'lin_nulldatta'", LinearLayout.class);
        target.image_nulldata = Utils.findRequiredViewAsType(source, R.id.image_nulldata, "field 'image_nulldata'", ImageView.class);
        target.lin_title_back = Utils.findRequiredViewAsType(source, R.id.lin_title_back, "field 'lin_title_back'", LinearLayout.class);
        target.tv_nulldata = Utils.findRequiredViewAsType(source, R.id.tv_nulldata, "field 'tv_nulldata'", TextView.class);
        view = Utils.findRequiredView(source, R.id.img_return_back, "field 'img_return_back' and method 'returnbackactivity'");
        target.img_return_back = Utils.castView(view, R.id.img_return_back, "field 'img_return_back'", ImageView.class);
        imgReturnBackView = view;
        // The debouncing listener lets a quick double tap on the back image trigger
        // returnbackactivity only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.returnbackactivity();
            }
        });
        target.tv_titlename = Utils.findRequiredViewAsType(source, R.id.tv_titlename, "field 'tv_titlename'", TextView.class);
        target.lin_view = Utils.findRequiredViewAsType(source, R.id.lin_view, "field 'lin_view'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MyFollowActivity target = this.target;
        // A second unbind call throws because the first one set the target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerview__myfollow = null;
        target.refreshLayout = null;
        target.lin_nulldatta = null;
        target.image_nulldata = null;
        target.lin_title_back = null;
        target.tv_nulldata = null;
        target.img_return_back = null;
        target.tv_titlename = null;
        target.lin_view = null;

        // The listener holds the activity through target, so detaching it here stops the view from
        // keeping the finished activity alive.
        imgReturnBackView.setOnClickListener(null);
        imgReturnBackView = null;
    }
}
