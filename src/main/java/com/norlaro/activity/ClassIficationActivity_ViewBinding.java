/*
 * Looks up the views of the classification screen under a root view and stores them in fields of
 * the given ClassIficationActivity. Nine views also get click listeners that forward to activity
 * handlers. Each listened-to view is also held in a field of this binder, so that unbind can later
 * detach its listener. The constructor does all binding at once. unbind then reverses it exactly
 * once, nulling every activity field and listener reference.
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
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlaro.R;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

public class ClassIficationActivity_ViewBinding implements Unbinder {
    /**
     * Non-null only while bindings are live; unbind nulls it, and the null is what marks the
     * binder as already cleared.
     */
    private ClassIficationActivity target;

    /**
     * One field per view that got a listener, including lin_remove and lin_move, which have no
     * activity field; unbind needs these references to call setOnClickListener(null).
     */
    private View imageReturnBackClickView;
    private View tvFindnoteClickView;
    private View tvRenturnBackClickView;
    private View tvChoiceallClickView;
    private View linDeleteClickView;
    private View imageChoiceTypealllClickView;
    private View homeLinTitleBtnClickView;
    private View linRemoveClickView;
    private View linMoveClickView;

    /**
     * Uses the window's decor view as the lookup root, so the whole window is searched; the
     * activity's content view must already be set, or every required lookup fails.
     */
    @UiThread
    public ClassIficationActivity_ViewBinding(ClassIficationActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each Utils.findRequiredView* call throws IllegalStateException when the id is absent under
     * source, with the quoted description in the message. castView and the AsType variants also
     * throw when the view is not of the requested class. A failure part-way leaves the fields
     * bound before it assigned and their listeners attached.
     */
    @UiThread
    public ClassIficationActivity_ViewBinding(final ClassIficationActivity target, View source) {
        this.target = target;

        // Reused for each view that needs both a field and a listener, so the same found instance
        // is cast, stored and wired.
        View view;
        target.recyclerview__classification = Utils.findRequiredViewAsType(source, R.id.recyclerview__classification, "field 'recyclerview__classification'", RecyclerView.class);
        // RefreshLayout is a type from the smartrefresh library, and the cast succeeds only if the
        // layout's view with this id is an instance of it.
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", RefreshLayout.class);
        // lin_title_back and ll_root_view are assigned as plain View with no cast, so any view
        // type with these ids is accepted.
        target.lin_title_back = Utils.findRequiredView(source, R.id.lin_title_back, "field 'lin_title_back'");
        target.ll_root_view = Utils.findRequiredView(source, R.id.ll_root_view, "field 'll_root_view'");
        target.tv_titlename = Utils.findRequiredViewAsType(source, R.id.tv_titlename, "field 'tv_titlename'", TextView.class);
        view = Utils.findRequiredView(source, R.id.image_return_back, "field 'image_return_back' and method 'returnbackactivity'");
        target.image_return_back = Utils.castView(view, R.id.image_return_back, "field 'image_return_back'", ImageView.class);
        // Kept so unbind can remove this listener even after the activity field has been nulled.
        imageReturnBackClickView = view;
        // ButterKnife's debouncing listener ignores a click that arrives while a previous
        // debounced click is still being handled. The flag it uses is shared by all such
        // listeners, so two of these buttons tapped together fire only one handler.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.returnbackactivity();
            }
        });
        target.tv_delete_btn = Utils.findRequiredViewAsType(source, R.id.tv_delete_btn, "field 'tv_delete_btn'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_findnote, "field 'tv_findnote' and method 'showSearch'");
        target.tv_findnote = Utils.castView(view, R.id.tv_findnote, "field 'tv_findnote'", ImageView.class);
        tvFindnoteClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.showSearch();
            }
        });
        target.rl_top_one = Utils.findRequiredViewAsType(source, R.id.rl_top_one, "field 'rl_top_one'", RelativeLayout.class);
        target.rl_top_two = Utils.findRequiredViewAsType(source, R.id.rl_top_two, "field 'rl_top_two'", RelativeLayout.class);
        target.edi_findinput = Utils.findRequiredViewAsType(source, R.id.edi_findinput, "field 'edi_findinput'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_renturn_back, "field 'tv_renturn_back' and method 'cancel'");
        target.tv_renturn_back = Utils.castView(view, R.id.tv_renturn_back, "field 'tv_renturn_back'", TextView.class);
        tvRenturnBackClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.cancel();
            }
        });
        target.recyclerview_class = Utils.findRequiredViewAsType(source, R.id.recyclerview_class, "field 'recyclerview_class'", RecyclerView.class);
        target.image_delte = Utils.findRequiredViewAsType(source, R.id.image_delte, "field 'image_delte'", ImageView.class);
        target.image_move = Utils.findRequiredViewAsType(source, R.id.image_move, "field 'image_move'", ImageView.class);
        target.image_update = Utils.findRequiredViewAsType(source, R.id.image_update, "field 'image_update'", ImageView.class);
        // choiceAll is reached from two views, this text and image_choice_typealll further down,
        // so both trigger the same select-all logic.
        view = Utils.findRequiredView(source, R.id.tv_choiceall, "field 'tv_choiceall' and method 'choiceAll'");
        target.tv_choiceall = Utils.castView(view, R.id.tv_choiceall, "field 'tv_choiceall'", TextView.class);
        tvChoiceallClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.choiceAll();
            }
        });
        target.tv_update = Utils.findRequiredViewAsType(source, R.id.tv_update, "field 'tv_update'", TextView.class);
        target.tv_move = Utils.findRequiredViewAsType(source, R.id.tv_move, "field 'tv_move'", TextView.class);
        // clickforbottom is attached to lin_delete, lin_remove and lin_move. Only this one passes
        // the clicked view p0 through, and that view is what lets the handler tell the three
        // apart.
        view = Utils.findRequiredView(source, R.id.lin_delete, "field 'lin_delete' and method 'clickforbottom'");
        target.lin_delete = Utils.castView(view, R.id.lin_delete, "field 'lin_delete'", LinearLayout.class);
        linDeleteClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickforbottom(p0);
            }
        });
        target.lin_choice = Utils.findRequiredViewAsType(source, R.id.lin_choice, "field 'lin_choice'", LinearLayout.class);
        // Second entry point to choiceAll; it has its own click-view field so its listener is
        // detached separately in unbind.
        view = Utils.findRequiredView(source, R.id.image_choice_typealll, "field 'image_choice_typealll' and method 'choiceAll'");
        target.image_choice_typealll = Utils.castView(view, R.id.image_choice_typealll, "field 'image_choice_typealll'", ImageView.class);
        imageChoiceTypealllClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.choiceAll();
            }
        });
        target.lin_nulldatta = Utils.findRequiredViewAsType(source, R.id.lin_nulldatta, "field 'lin_nulldatta'", LinearLayout.class);
        target.image_nulldata = Utils.findRequiredViewAsType(source, R.id.image_nulldata, "field 'image_nulldata'", ImageView.class);
        target.tv_nulldata = Utils.findRequiredViewAsType(source, R.id.tv_nulldata, "field 'tv_nulldata'", TextView.class);
        // The view with this id must be a Button, or castView throws.
        view = Utils.findRequiredView(source, R.id.home_lin_title_btn, "field 'home_lin_title_btn' and method 'searchInfo'");
        target.home_lin_title_btn = Utils.castView(view, R.id.home_lin_title_btn, "field 'home_lin_title_btn'", Button.class);
        homeLinTitleBtnClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.searchInfo();
            }
        });
        // Bound only for its click: the activity has no field for it, so the view survives solely
        // in linRemoveClickView.
        view = Utils.findRequiredView(source, R.id.lin_remove, "method 'clickforbottom'");
        linRemoveClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickforbottom(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.lin_move, "method 'clickforbottom'");
        linMoveClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickforbottom(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ClassIficationActivity target = this.target;
        // A second call, or a call after the constructor failed to finish, reaches here with
        // target null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the nulling below, so even if a later step throws, a repeat call still
        // hits the check above.
        this.target = null;

        // Nulling these drops the activity's references to the view hierarchy once it is no longer
        // used.
        target.recyclerview__classification = null;
        target.refreshLayout = null;
        target.lin_title_back = null;
        target.ll_root_view = null;
        target.tv_titlename = null;
        target.image_return_back = null;
        target.tv_delete_btn = null;
        target.tv_findnote = null;
        target.rl_top_one = null;
        target.rl_top_two = null;
        target.edi_findinput = null;
        target.tv_renturn_back = null;
        target.recyclerview_class = null;
        target.image_delte = null;
        target.image_move = null;
        target.image_update = null;
        target.tv_choiceall = null;
        target.tv_update = null;
        target.tv_move = null;
        target.lin_delete = null;
        target.lin_choice = null;
        target.image_choice_typealll = null;
        target.lin_nulldatta = null;
        target.image_nulldata = null;
        target.tv_nulldata = null;
        target.home_lin_title_btn = null;

        // Each anonymous listener captures the activity through target. Removing them breaks that
        // link and stops later clicks from calling handlers whose view fields are now null.
        imageReturnBackClickView.setOnClickListener(null);
        imageReturnBackClickView = null;
        tvFindnoteClickView.setOnClickListener(null);
        tvFindnoteClickView = null;
        tvRenturnBackClickView.setOnClickListener(null);
        tvRenturnBackClickView = null;
        tvChoiceallClickView.setOnClickListener(null);
        tvChoiceallClickView = null;
        linDeleteClickView.setOnClickListener(null);
        linDeleteClickView = null;
        imageChoiceTypealllClickView.setOnClickListener(null);
        imageChoiceTypealllClickView = null;
        homeLinTitleBtnClickView.setOnClickListener(null);
        homeLinTitleBtnClickView = null;
        linRemoveClickView.setOnClickListener(null);
        linRemoveClickView = null;
        linMoveClickView.setOnClickListener(null);
        linMoveClickView = null;
    }
}
