/*
 * Connects an AccreditionDegreeActivity to the views in its layout. The constructor looks up each
 * required view under a root view and stores it in one of the activity's fields. It also attaches
 * debouncing click listeners that call back into the activity's choiceimage, submitdata,
 * returnbackactivity and geteducationdata methods. Each clickable view is kept in a private field
 * so that unbind can later detach its listener, and unbind can succeed only once per binding.
 */
package com.norlaro.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlaro.R;

public class AccreditionDegreeActivity_ViewBinding implements Unbinder {
    /**
     * The activity that receives the views. unbind sets it to null, which is how a second unbind
     * call is detected.
     */
    private AccreditionDegreeActivity target;

    /**
     * These fields keep each clickable view after the activity's own fields are cleared, so unbind
     * can still remove the listeners. Each listener captures target, so a listener left attached
     * would keep the activity reachable from its view.
     */
    private View view7f080257;
    private View view7f080111;
    private View view7f08022b;
    private View view7f0800a8;
    private View view7f0800a9;

    /**
     * Uses the window's decor view as the lookup root, so the activity's content view must already
     * be set or the required lookups throw.
     */
    @UiThread
    public AccreditionDegreeActivity_ViewBinding(AccreditionDegreeActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AccreditionDegreeActivity_ViewBinding(final AccreditionDegreeActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws when the id is absent under source, and the quoted description
        // names the field and method in that error. castView then throws if the view found is not
        // an ImageView.
        view = Utils.findRequiredView(source, R.id.image_xueli, "field 'image_xueli' and method 'choiceimage'");
        target.image_xueli = Utils.castView(view, R.id.image_xueli, "field 'image_xueli'", ImageView.class);
        view7f080257 = view;
        // The debouncing listener drops a repeat tap that arrives before the previous one has been
        // handled, so a double tap does not run choiceimage twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.choiceimage();
            }
        });
        target.iv_xueli_icon = Utils.findRequiredViewAsType(source, R.id.iv_xueli_icon, "field 'iv_xueli_icon'", ImageView.class);
        // tv_xueli is read from the id fenl, not from an id that matches its name, so renaming
        // either one means checking the other.
        target.tv_xueli = Utils.findRequiredViewAsType(source, R.id.fenl, "field 'tv_xueli'", TextView.class);
        // Bound without a type argument, so this field receives a plain View.
        target.ll_root_view = Utils.findRequiredView(source, R.id.ll_root_view, "field 'll_root_view'");
        target.edi_schoolname = Utils.findRequiredViewAsType(source, R.id.edi_schoolname, "field 'edi_schoolname'", EditText.class);
        view = Utils.findRequiredView(source, R.id.btn_submitdata, "field 'btn_submitdata' and method 'submitdata'");
        target.btn_submitdata = Utils.castView(view, R.id.btn_submitdata, "field 'btn_submitdata'", Button.class);
        view7f080111 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.submitdata();
            }
        });
        target.lin_title_back = Utils.findRequiredViewAsType(source, R.id.lin_title_back, "field 'lin_title_back'", LinearLayout.class);
        target.tv_one = Utils.findRequiredViewAsType(source, R.id.tv_one, "field 'tv_one'", TextView.class);
        target.tv_two = Utils.findRequiredViewAsType(source, R.id.tv_two, "field 'tv_two'", TextView.class);
        target.tv_three = Utils.findRequiredViewAsType(source, R.id.tv_three, "field 'tv_three'", TextView.class);
        target.rl_add_bg = Utils.findRequiredViewAsType(source, R.id.rl_add_bg, "field 'rl_add_bg'", RelativeLayout.class);
        target.tv_titlename = Utils.findRequiredViewAsType(source, R.id.tv_titlename, "field 'tv_titlename'", TextView.class);
        view = Utils.findRequiredView(source, R.id.image_return_back, "field 'image_return_back' and method 'returnbackactivity'");
        target.image_return_back = Utils.castView(view, R.id.image_return_back, "field 'image_return_back'", ImageView.class);
        view7f08022b = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.returnbackactivity();
            }
        });
        target.iv_arrow = Utils.findRequiredViewAsType(source, R.id.iv_arrow, "field 'iv_arrow'", ImageView.class);
        target.view1 = Utils.findRequiredView(source, R.id.view1, "field 'view1'");
        target.view2 = Utils.findRequiredView(source, R.id.view2, "field 'view2'");
        // lin_choice_image gets no field, only a listener. It calls the same choiceimage as
        // image_xueli, so a tap on either view starts the same action.
        view = Utils.findRequiredView(source, R.id.lin_choice_image, "method 'choiceimage'");
        view7f0800a8 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.choiceimage();
            }
        });
        // Only a listener is attached here, and the view is held in view7f0800a9 solely so unbind
        // can remove that listener.
        view = Utils.findRequiredView(source, R.id.lin_choice_xueli, "method 'geteducationdata'");
        view7f0800a9 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.geteducationdata();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        AccreditionDegreeActivity target = this.target;
        // Clearing target before anything else makes a second unbind throw here, instead of
        // failing later on view fields that are already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.image_xueli = null;
        target.iv_xueli_icon = null;
        target.tv_xueli = null;
        target.ll_root_view = null;
        target.edi_schoolname = null;
        target.btn_submitdata = null;
        target.lin_title_back = null;
        target.tv_one = null;
        target.tv_two = null;
        target.tv_three = null;
        target.rl_add_bg = null;
        target.tv_titlename = null;
        target.image_return_back = null;
        target.iv_arrow = null;
        target.view1 = null;
        target.view2 = null;

        // Removing each listener drops its captured target, and nulling the field afterwards
        // leaves the binding holding no views.
        view7f080257.setOnClickListener(null);
        view7f080257 = null;
        view7f080111.setOnClickListener(null);
        view7f080111 = null;
        view7f08022b.setOnClickListener(null);
        view7f08022b = null;
        view7f0800a8.setOnClickListener(null);
        view7f0800a8 = null;
        view7f0800a9.setOnClickListener(null);
        view7f0800a9 = null;
    }
}
