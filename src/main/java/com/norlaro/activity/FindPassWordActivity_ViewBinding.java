/*
 * Connects a FindPassWordActivity to its layout views and takes that link apart again. The
 * constructor stores fourteen views in the activity's fields. It also attaches click listeners:
 * the code link calls getcode(), the submit button calls submitdata(), and the back image calls
 * returnbackactiviy(). unbind() clears those same fields, detaches the three listeners, and
 * rejects a second call.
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

public class FindPassWordActivity_ViewBinding implements Unbinder {
    private FindPassWordActivity target;
    /**
     * These three references exist only so unbind() can detach the click listeners from the exact
     * views they were set on.
     */
    private View textGetcodeView;
    private View btnSubmitdataView;
    private View imageReturnBackView;

    @UiThread
    public FindPassWordActivity_ViewBinding(FindPassWordActivity target) {
        // Looks views up under the window's decor view, so the content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public FindPassWordActivity_ViewBinding(final FindPassWordActivity target, View source) {
        this.target = target;

        View view;
        target.edi_inputphone = Utils.findRequiredViewAsType(source, R.id.edi_inputphone, "field 'edi_inputphone'", EditText.class);
        target.edi_inputcode = Utils.findRequiredViewAsType(source, R.id.edi_inputcode, "field 'edi_inputcode'", EditText.class);
        // A missing id or a wrong view type makes this lookup throw IllegalStateException quoting
        // the description. The view found here becomes both the typed field and the owner of the
        // getcode() listener.
        view = Utils.findRequiredView(source, R.id.text_getcode, "field 'text_getcode' and method 'getcode'");
        target.text_getcode = Utils.castView(view, R.id.text_getcode, "field 'text_getcode'", TextView.class);
        textGetcodeView = view;
        // The debouncing listener ignores a click that arrives while a previous one is still being
        // dispatched, so one burst of taps reaches getcode() once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.getcode();
            }
        });
        target.input_password = Utils.findRequiredViewAsType(source, R.id.input_password, "field 'input_password'", EditText.class);
        target.lin_title_back = Utils.findRequiredViewAsType(source, R.id.lin_title_back, "field 'lin_title_back'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.btn_submitdata, "field 'btn_submitdata' and method 'submitdata'");
        target.btn_submitdata = Utils.castView(view, R.id.btn_submitdata, "field 'btn_submitdata'", Button.class);
        btnSubmitdataView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.submitdata();
            }
        });
        target.back_view = Utils.findRequiredViewAsType(source, R.id.back_view, "field 'back_view'", LinearLayout.class);
        target.tv_foegetpassword = Utils.findRequiredViewAsType(source, R.id.tv_foegetpassword, "field 'tv_foegetpassword'", TextView.class);
        view = Utils.findRequiredView(source, R.id.image_return_back, "field 'image_return_back' and method 'returnbackactiviy'");
        target.image_return_back = Utils.castView(view, R.id.image_return_back, "field 'image_return_back'", ImageView.class);
        imageReturnBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.returnbackactiviy();
            }
        });
        target.tv_titlename = Utils.findRequiredViewAsType(source, R.id.tv_titlename, "field 'tv_titlename'", TextView.class);
        // These four are kept as plain Views. The activity only sets their background colors.
        target.view1 = Utils.findRequiredView(source, R.id.view1, "field 'view1'");
        target.view2 = Utils.findRequiredView(source, R.id.view2, "field 'view2'");
        target.view3 = Utils.findRequiredView(source, R.id.view3, "field 'view3'");
        target.view4 = Utils.findRequiredView(source, R.id.view4, "field 'view4'");
    }

    @Override
    @CallSuper
    public void unbind() {
        FindPassWordActivity target = this.target;
        // target is nulled first, so a second unbind() fails here instead of clearing the fields
        // twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.edi_inputphone = null;
        target.edi_inputcode = null;
        target.text_getcode = null;
        target.input_password = null;
        target.lin_title_back = null;
        target.btn_submitdata = null;
        target.back_view = null;
        target.tv_foegetpassword = null;
        target.image_return_back = null;
        target.tv_titlename = null;
        target.view1 = null;
        target.view2 = null;
        target.view3 = null;
        target.view4 = null;

        // The listeners capture the activity, so removing them stops the views from keeping it
        // reachable after unbinding.
        textGetcodeView.setOnClickListener(null);
        textGetcodeView = null;
        btnSubmitdataView.setOnClickListener(null);
        btnSubmitdataView = null;
        imageReturnBackView.setOnClickListener(null);
        imageReturnBackView = null;
    }
}
