/*
 * Connects an AddJopActivity to its layout. Required views are looked up under a root view, cast,
 * and stored in the activity's fields. Six clickable views get debouncing listeners that call
 * choiceimage, submitdata, returnbackactivity, choicehangye and choicezhiye. Each clickable view
 * is also kept in a private field so unbind can detach its listener after clearing the activity's
 * fields, and a second unbind call throws.
 */
package com.norlaro.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlaro.R;

public class AddJopActivity_ViewBinding implements Unbinder {
    /**
     * The activity that receives the views. unbind sets it to null, which marks the binding as
     * cleared.
     */
    private AddJopActivity target;

    /**
     * These fields hold the six clickable views so their listeners, which capture target, can be
     * removed in unbind.
     */
    private View view7f080257;
    private View view7f080111;
    private View view7f08022b;
    private View view7f0800a3;
    private View view7f0800a7;
    private View view7f0800a8;

    /**
     * Uses the window's decor view as the root, so the content view must be set before this runs.
     */
    @UiThread
    public AddJopActivity_ViewBinding(AddJopActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AddJopActivity_ViewBinding(final AddJopActivity target, View source) {
        this.target = target;

        View view;
        // image_xueli calls choiceimage here, and lin_choice_image below calls it too, so a tap on
        // either view triggers the same method.
        view = Utils.findRequiredView(source, R.id.image_xueli, "field 'image_xueli' and method 'choiceimage'");
        target.image_xueli = Utils.castView(view, R.id.image_xueli, "field 'image_xueli'", ImageView.class);
        view7f080257 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.choiceimage();
            }
        });
        // findRequiredViewAsType does the lookup and the cast in one step, and throws if the id is
        // missing or the view is not a TextView.
        target.tv_hangye = Utils.findRequiredViewAsType(source, R.id.tv_hangye, "field 'tv_hangye'", TextView.class);
        target.tv_zhiye = Utils.findRequiredViewAsType(source, R.id.tv_zhiye, "field 'tv_zhiye'", TextView.class);
        target.edi_comname = Utils.findRequiredViewAsType(source, R.id.edi_comname, "field 'edi_comname'", EditText.class);
        // The submit button is both stored in a field and wired to submitdata, so the activity can
        // change the button while the click still reaches the method.
        view = Utils.findRequiredView(source, R.id.btn_submitdata, "field 'btn_submitdata' and method 'submitdata'");
        target.btn_submitdata = Utils.castView(view, R.id.btn_submitdata, "field 'btn_submitdata'", Button.class);
        view7f080111 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.submitdata();
            }
        });
        target.tv_one = Utils.findRequiredViewAsType(source, R.id.tv_one, "field 'tv_one'", TextView.class);
        target.tv_two = Utils.findRequiredViewAsType(source, R.id.tv_two, "field 'tv_two'", TextView.class);
        target.tv_three = Utils.findRequiredViewAsType(source, R.id.tv_three, "field 'tv_three'", TextView.class);
        target.tv_four = Utils.findRequiredViewAsType(source, R.id.tv_four, "field 'tv_four'", TextView.class);
        // rl_add_bg and ll_root_view are fetched without a type, so the activity's fields receive
        // plain View objects.
        target.rl_add_bg = Utils.findRequiredView(source, R.id.rl_add_bg, "field 'rl_add_bg'");
        target.ll_root_view = Utils.findRequiredView(source, R.id.ll_root_view, "field 'll_root_view'");
        target.lin_title_back = Utils.findRequiredViewAsType(source, R.id.lin_title_back, "field 'lin_title_back'", LinearLayout.class);
        target.iv_job = Utils.findRequiredViewAsType(source, R.id.iv_job, "field 'iv_job'", ImageView.class);
        target.tv_titlename = Utils.findRequiredViewAsType(source, R.id.tv_titlename, "field 'tv_titlename'", TextView.class);
        // The return image is stored in a field and also calls returnbackactivity on a tap.
        view = Utils.findRequiredView(source, R.id.image_return_back, "field 'image_return_back' and method 'returnbackactivity'");
        target.image_return_back = Utils.castView(view, R.id.image_return_back, "field 'image_return_back'", ImageView.class);
        view7f08022b = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.returnbackactivity();
            }
        });
        target.iv_arrow_one = Utils.findRequiredViewAsType(source, R.id.iv_arrow_one, "field 'iv_arrow_one'", ImageView.class);
        target.iv_arrow_two = Utils.findRequiredViewAsType(source, R.id.iv_arrow_two, "field 'iv_arrow_two'", ImageView.class);
        target.view1 = Utils.findRequiredView(source, R.id.view1, "field 'view1'");
        target.view2 = Utils.findRequiredView(source, R.id.view2, "field 'view2'");
        target.view3 = Utils.findRequiredView(source, R.id.view3, "field 'view3'");
        // lin_choice_hangye and lin_choice_zhiye have no fields, only listeners, so the binding
        // keeps them in view7f0800a3 and view7f0800a7 in order to unbind them.
        view = Utils.findRequiredView(source, R.id.lin_choice_hangye, "method 'choicehangye'");
        view7f0800a3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.choicehangye();
            }
        });
        view = Utils.findRequiredView(source, R.id.lin_choice_zhiye, "method 'choicezhiye'");
        view7f0800a7 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.choicezhiye();
            }
        });
        view = Utils.findRequiredView(source, R.id.lin_choice_image, "method 'choiceimage'");
        view7f0800a8 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.choiceimage();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        AddJopActivity target = this.target;
        // Clearing target first makes a repeated unbind throw here, before it touches fields that
        // are already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls all twenty bound fields, so the activity stops referencing the layout's views.
        target.image_xueli = null;
        target.tv_hangye = null;
        target.tv_zhiye = null;
        target.edi_comname = null;
        target.btn_submitdata = null;
        target.tv_one = null;
        target.tv_two = null;
        target.tv_three = null;
        target.tv_four = null;
        target.rl_add_bg = null;
        target.ll_root_view = null;
        target.lin_title_back = null;
        target.iv_job = null;
        target.tv_titlename = null;
        target.image_return_back = null;
        target.iv_arrow_one = null;
        target.iv_arrow_two = null;
        target.view1 = null;
        target.view2 = null;
        target.view3 = null;

        // Detaches all six listeners and then drops the held views.
        view7f080257.setOnClickListener(null);
        view7f080257 = null;
        view7f080111.setOnClickListener(null);
        view7f080111 = null;
        view7f08022b.setOnClickListener(null);
        view7f08022b = null;
        view7f0800a3.setOnClickListener(null);
        view7f0800a3 = null;
        view7f0800a7.setOnClickListener(null);
        view7f0800a7 = null;
        view7f0800a8.setOnClickListener(null);
        view7f0800a8 = null;
    }
}
