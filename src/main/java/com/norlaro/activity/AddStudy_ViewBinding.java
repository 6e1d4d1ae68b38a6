/*
 * Connects an AddStudy target to its layout. It stores the time fields, switch, note, title, level
 * views and complete button in the target's fields. It also wires five clickable views to
 * startTime, endTime, complete, cancel and levelClick through debouncing listeners. The clickable
 * views are kept in private fields so unbind can detach their listeners, and because unbind nulls
 * target first, a second call throws.
 */
package com.norlaro.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ch.ielse.view.SwitchView;

import com.norlaro.R;

public class AddStudy_ViewBinding implements Unbinder {
    private AddStudy target;

    /**
     * These fields hold the five clickable views only for unbinding, because each listener
     * captures target.
     */
    private View view7f080097;
    private View view7f080098;
    private View view7f080120;
    private View view7f080132;
    private View view7f080079;

    @UiThread
    public AddStudy_ViewBinding(AddStudy target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AddStudy_ViewBinding(final AddStudy target, View source) {
        this.target = target;

        View view;
        // The field and the method share the name startTime: the view with id startTime fills the
        // field and, when tapped, calls the method.
        view = Utils.findRequiredView(source, R.id.startTime, "field 'startTime' and method 'startTime'");
        target.startTime = Utils.castView(view, R.id.startTime, "field 'startTime'", TextView.class);
        view7f080097 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.startTime();
            }
        });
        view = Utils.findRequiredView(source, R.id.endTime, "field 'endTime' and method 'endTime'");
        target.endTime = Utils.castView(view, R.id.endTime, "field 'endTime'", TextView.class);
        view7f080098 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.endTime();
            }
        });
        // The view at switchView must be a ch.ielse SwitchView, or the cast throws.
        target.switchView = Utils.findRequiredViewAsType(source, R.id.switchView, "field 'switchView'", SwitchView.class);
        target.note = Utils.findRequiredViewAsType(source, R.id.note, "field 'note'", EditText.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        // levelColor is bound as a plain View, while levelIcon and levelText are cast to their
        // widget types.
        target.levelColor = Utils.findRequiredView(source, R.id.level_color, "field 'levelColor'");
        target.levelIcon = Utils.findRequiredViewAsType(source, R.id.level_icon, "field 'levelIcon'", ImageView.class);
        target.levelText = Utils.findRequiredViewAsType(source, R.id.level_text, "field 'levelText'", TextView.class);
        view = Utils.findRequiredView(source, R.id.complete, "field 'complete' and method 'complete'");
        target.complete = Utils.castView(view, R.id.complete, "field 'complete'", TextView.class);
        view7f080120 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.complete();
            }
        });
        // The cancel and level_c views get listeners but no fields.
        view = Utils.findRequiredView(source, R.id.cancel, "method 'cancel'");
        view7f080132 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.cancel();
            }
        });
        // A tap on level_c calls levelClick, whose name does not match the id.
        view = Utils.findRequiredView(source, R.id.level_c, "method 'levelClick'");
        view7f080079 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.levelClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        AddStudy target = this.target;
        // A second unbind throws here, because target was already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls all nine bound fields on the target.
        target.startTime = null;
        target.endTime = null;
        target.switchView = null;
        target.note = null;
        target.title = null;
        target.levelColor = null;
        target.levelIcon = null;
        target.levelText = null;
        target.complete = null;

        // Removes each listener before dropping its view, which releases the captured target.
        view7f080097.setOnClickListener(null);
        view7f080097 = null;
        view7f080098.setOnClickListener(null);
        view7f080098 = null;
        view7f080120.setOnClickListener(null);
        view7f080120 = null;
        view7f080132.setOnClickListener(null);
        view7f080132 = null;
        view7f080079.setOnClickListener(null);
        view7f080079 = null;
    }
}
