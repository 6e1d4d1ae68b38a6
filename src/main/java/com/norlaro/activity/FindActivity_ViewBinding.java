/*
 * Connects a FindActivity to the views in its layout and takes that link apart again. The
 * constructor looks up twenty views by id and stores each one in a field of the activity. It also
 * attaches click listeners to three views: the back text calls finishactivity(), the title button
 * calls searchInfo(), and the delete-history view calls deleteHistory(). unbind() reverses this.
 * It clears every field the constructor set and detaches the three listeners. It can run only once
 * per binding.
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
import com.norlaro.view.XCFlowLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class FindActivity_ViewBinding implements Unbinder {
    private FindActivity target;
    /**
     * Kept only so unbind() can remove the click listener from this same view. The activity holds
     * its own typed reference to it in tv_renturn_back.
     */
    private View tvRenturnBackView;
    private View homeLinTitleBtnView;
    /**
     * This view is bound for its click handler alone. No activity field receives it, so this
     * reference is the only way unbind() can reach it.
     */
    private View clickDeleteHistoryView;

    @UiThread
    public FindActivity_ViewBinding(FindActivity target) {
        // Uses the window's decor view as the lookup root, so the ids are searched across the
        // whole window. The content view must already be set, or the lookups below fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public FindActivity_ViewBinding(final FindActivity target, View source) {
        this.target = target;

        View view;
        // Each findRequired lookup throws IllegalStateException if the id is absent or the view
        // has the wrong type, and the message quotes the description string. A layout missing any
        // of these ids therefore fails at bind time instead of with a later null dereference.
        target.recyclerview_find = Utils.findRequiredViewAsType(source, R.id.recyclerview_find, "field 'recyclerview_find'", RecyclerView.class);
        target.mEdi_findinput = Utils.findRequiredViewAsType(source, R.id.edi_findinput, "field 'mEdi_findinput'", EditText.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        // The field lin_title_back is filled from the lin_main_title id, not from an id with the
        // field's own name.
        target.lin_title_back = Utils.findRequiredViewAsType(source, R.id.lin_main_title, "field 'lin_title_back'", LinearLayout.class);
        target.ll_root_view = Utils.findRequiredView(source, R.id.ll_root_view, "field 'll_root_view'");
        // The view is looked up once as a plain View and then cast. That single instance serves
        // both the typed field and the listener, which is why the description names both.
        view = Utils.findRequiredView(source, R.id.tv_renturn_back, "field 'tv_renturn_back' and method 'finishactivity'");
        target.tv_renturn_back = Utils.castView(view, R.id.tv_renturn_back, "field 'tv_renturn_back'", TextView.class);
        tvRenturnBackView = view;
        // The debouncing listener ignores clicks that arrive while an earlier one is still being
        // dispatched. A fast double tap therefore reaches finishactivity() once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.finishactivity();
            }
        });
        target.home_lin_title = Utils.findRequiredView(source, R.id.home_lin_title, "field 'home_lin_title'");
        target.lin_history = Utils.findRequiredViewAsType(source, R.id.lin_history, "field 'lin_history'", LinearLayout.class);
        target.tv_one = Utils.findRequiredViewAsType(source, R.id.tv_one, "field 'tv_one'", TextView.class);
        target.xcflowlayout = Utils.findRequiredViewAsType(source, R.id.xcflowlayout, "field 'xcflowlayout'", XCFlowLayout.class);
        target.image_nulldata = Utils.findRequiredViewAsType(source, R.id.image_nulldata, "field 'image_nulldata'", ImageView.class);
        target.tv_nulldata = Utils.findRequiredViewAsType(source, R.id.tv_nulldata, "field 'tv_nulldata'", TextView.class);
        target.lin_nulldata = Utils.findRequiredViewAsType(source, R.id.lin_nulldata, "field 'lin_nulldata'", LinearLayout.class);
        target.lin_hot_list_box = Utils.findRequiredViewAsType(source, R.id.lin_hot_list_box, "field 'lin_hot_list_box'", LinearLayout.class);
        target.lin_hot_list = Utils.findRequiredViewAsType(source, R.id.lin_hot_list, "field 'lin_hot_list'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.home_lin_title_btn, "field 'home_lin_title_btn' and method 'searchInfo'");
        target.home_lin_title_btn = Utils.castView(view, R.id.home_lin_title_btn, "field 'home_lin_title_btn'", Button.class);
        homeLinTitleBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.searchInfo();
            }
        });
        target.listen_book = Utils.findRequiredViewAsType(source, R.id.listen_book, "field 'listen_book'", TextView.class);
        target.book_article = Utils.findRequiredViewAsType(source, R.id.book_article, "field 'book_article'", TextView.class);
        target.listen_title = Utils.findRequiredViewAsType(source, R.id.listen_title, "field 'listen_title'", TextView.class);
        target.tab_select_bg = Utils.findRequiredViewAsType(source, R.id.tab_select_bg, "field 'tab_select_bg'", RelativeLayout.class);
        // No cast here, because only the deleteHistory() handler needs this view.
        view = Utils.findRequiredView(source, R.id.click_delete_history, "method 'deleteHistory'");
        clickDeleteHistoryView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.deleteHistory();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        FindActivity target = this.target;
        // target is cleared before anything else is touched. A second unbind() on the same binding
        // therefore throws here instead of acting on the activity again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // These are the same twenty fields the constructor filled, so the activity keeps no view
        // references once unbinding is done.
        target.recyclerview_find = null;
        target.mEdi_findinput = null;
        target.refreshLayout = null;
        target.lin_title_back = null;
        target.ll_root_view = null;
        target.tv_renturn_back = null;
        target.home_lin_title = null;
        target.lin_history = null;
        target.tv_one = null;
        target.xcflowlayout = null;
        target.image_nulldata = null;
        target.tv_nulldata = null;
        target.lin_nulldata = null;
        target.lin_hot_list_box = null;
        target.lin_hot_list = null;
        target.home_lin_title_btn = null;
        target.listen_book = null;
        target.book_article = null;
        target.listen_title = null;
        target.tab_select_bg = null;

        // The anonymous listeners capture target. Detaching them through the kept references means
        // the views no longer point back at the activity.
        tvRenturnBackView.setOnClickListener(null);
        tvRenturnBackView = null;
        homeLinTitleBtnView.setOnClickListener(null);
        homeLinTitleBtnView = null;
        clickDeleteHistoryView.setOnClickListener(null);
        clickDeleteHistoryView = null;
    }
}
