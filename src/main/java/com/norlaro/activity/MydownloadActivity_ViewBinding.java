/*
 * Connects MydownloadActivity's view fields and click handlers to the inflated layout. The
 * constructor looks up each id in a source view, casts the view to the field's type, and attaches
 * click listeners that call the activity's handler methods. By default the source is the window's
 * decor view. unbind reverses this by nulling the target's fields and every stored listener view,
 * and it can succeed only once.
 */
package com.norlaro.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlaro.R;
import com.flyco.tablayout.SlidingTabLayout;

public class MydownloadActivity_ViewBinding implements Unbinder {
    /**
     * Activity being bound. unbind sets this to null, which is how a second unbind call is
     * detected.
     */
    private MydownloadActivity target;

    /**
     * Each view kept here exists only so that unbind can remove its click listener; there is one
     * for each of the six clickable views.
     */
    private View view2131296430;

    private View view2131296480;

    private View view2131296479;

    private View view2131297687;

    private View view2131297716;

    private View view2131296822;

    /**
     * Searches the whole window through the decor view, so the content view must already be set
     * when this runs.
     */
    @UiThread
    public MydownloadActivity_ViewBinding(MydownloadActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MydownloadActivity_ViewBinding(final MydownloadActivity target, View source) {
        this.target = target;

        // Reused for each clickable view, because the stored copy is what unbind needs.
        View view;
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tl_9, "field 'tabLayout'", SlidingTabLayout.class);
        target.mviewpager = Utils.findRequiredViewAsType(source, R.id.mviewpager, "field 'mviewpager'", ViewPager.class);
        target.lin_nulldata = Utils.findRequiredViewAsType(source, R.id.lin_nulldata, "field 'lin_nulldata'", LinearLayout.class);
        target.image_nulldata = Utils.findRequiredViewAsType(source, R.id.image_nulldata, "field 'image_nulldata'", ImageView.class);
        target.lin_title_back = Utils.findRequiredViewAsType(source, R.id.lin_title_back, "field 'lin_title_back'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.btn_over, "field 'btn_over' and method 'over'");
        target.btn_over = Utils.castView(view, R.id.btn_over, "field 'btn_over'", Button.class);
        view2131296430 = view;
        // Debounced listener, so a second tap that arrives too quickly is dropped before it
        // reaches over().
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.over();
            }
        });
        target.lin_view = Utils.findRequiredView(source, R.id.lin_view, "field 'lin_view'");
        target.lin_choice = Utils.findRequiredViewAsType(source, R.id.lin_choice, "field 'lin_choice'", LinearLayout.class);
        // choice_view and tv_choiceall both call choicealldatae, so the icon and the label act as
        // one select-all control.
        view = Utils.findRequiredView(source, R.id.choice_view, "field 'choice_view' and method 'choicealldatae'");
        target.choice_view = Utils.castView(view, R.id.choice_view, "field 'choice_view'", ImageView.class);
        view2131296480 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.choicealldatae();
            }
        });
        view = Utils.findRequiredView(source, R.id.img_return_back, "field 'img_return_back' and method 'returnbackactivity'");
        target.img_return_back = Utils.castView(view, R.id.img_return_back, "field 'img_return_back'", ImageView.class);
        view2131296822 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.returnbackactivity();
            }
        });
        target.tv_titlename = Utils.findRequiredViewAsType(source, R.id.tv_titlename, "field 'tv_titlename'", TextView.class);
        view = Utils.findRequiredView(source, R.id.choice_type, "field 'choice_type' and method 'setchoice'");
        target.choice_type = Utils.castView(view, R.id.choice_type, "field 'choice_type'", TextView.class);
        view2131296479 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.setchoice();
            }
        });
        target.tv_conetnt = Utils.findRequiredViewAsType(source, R.id.tv_conetnt, "field 'tv_conetnt'", TextView.class);
        // tv_choiceall has no field in the activity, only a click handler, so it is kept here just
        // for unbind.
        view = Utils.findRequiredView(source, R.id.tv_choiceall, "method 'choicealldatae'");
        view2131297687 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.choicealldatae();
            }
        });
        // tv_delete_btn is likewise handler-only; its clicks go to delettedata.
        view = Utils.findRequiredView(source, R.id.tv_delete_btn, "method 'delettedata'");
        view2131297716 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.delettedata();
            }
        });
    }

    /**
     * Throws IllegalStateException on a second call. Otherwise it clears the target reference
     * first, then every bound field, then removes each click listener so the views no longer reach
     * the activity.
     */
    @Override
    @CallSuper
    public void unbind() {
        MydownloadActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tabLayout = null;
        target.mviewpager = null;
        target.lin_nulldata = null;
        target.image_nulldata = null;
        target.lin_title_back = null;
        target.btn_over = null;
        target.lin_view = null;
        target.lin_choice = null;
        target.choice_view = null;
        target.img_return_back = null;
        target.tv_titlename = null;
        target.choice_type = null;
        target.tv_conetnt = null;

        view2131296430.setOnClickListener(null);
        view2131296430 = null;
        view2131296480.setOnClickListener(null);
        view2131296480 = null;
        view2131296479.setOnClickListener(null);
        view2131296479 = null;
        view2131297687.setOnClickListener(null);
        view2131297687 = null;
        view2131297716.setOnClickListener(null);
        view2131297716 = null;
        view2131296822.setOnClickListener(null);
        view2131296822 = null;
    }
}
