/*
 * Connects a UserDetailsActivity to its layout. The constructor finds each required view by
 * resource id under a root view, casts it to the field's type and stores it in the activity. It
 * also attaches debounced click handlers that call the activity's follewuser and
 * returnbackactivity, and keeps the two clicked views here so that unbind can detach their
 * handlers. unbind clears the activity's fields and those handlers and may run only once;
 * construction must come after the layout is inflated, because a missing id makes the lookups
 * throw.
 */
package com.norlaro.activity;

import android.view.View;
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
import com.norlaro.view.CircleImageView;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

    public class UserDetailsActivity_ViewBinding implements Unbinder {
      /**
       * Set to null by unbind; a null here is what marks the bindings as already cleared.
       */
      private UserDetailsActivity target;

      /**
       * Kept only so that unbind can remove the follow handler from the txt_state view.
       */
      private View viewTxtState;

      private View viewImgReturnBack;

      @UiThread
      public UserDetailsActivity_ViewBinding(UserDetailsActivity target) {
        // Searches from the window's decor view, so any id anywhere in the activity's window can
        // be found; the content view must already be set.
        this(target, target.getWindow().getDecorView());
      }

      @UiThread
      public UserDetailsActivity_ViewBinding(final UserDetailsActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup throws if the id is absent or the view is not of the given class; the quoted
        // text names the field in that error.
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", RefreshLayout.class);
        target.recyclerview__myfans = Utils.findRequiredViewAsType(source, R.id.recyclerview__myfans, "field 'recyclerview__myfans'", RecyclerView.class);
        target.image_heand = Utils.findRequiredViewAsType(source, R.id.image_heand, "field 'image_heand'", CircleImageView.class);
        target.txt_fans = Utils.findRequiredViewAsType(source, R.id.txt_fans, "field 'txt_fans'", TextView.class);
        target.txt_follows = Utils.findRequiredViewAsType(source, R.id.txt_follows, "field 'txt_follows'", TextView.class);
        target.txt_name = Utils.findRequiredViewAsType(source, R.id.txt_name, "field 'txt_name'", TextView.class);
        target.txt_level = Utils.findRequiredViewAsType(source, R.id.txt_level, "field 'txt_level'", TextView.class);
        target.txt_job = Utils.findRequiredViewAsType(source, R.id.txt_job, "field 'txt_job'", TextView.class);
        target.txt_study = Utils.findRequiredViewAsType(source, R.id.txt_study, "field 'txt_study'", TextView.class);
        target.txt_msg = Utils.findRequiredViewAsType(source, R.id.txt_msg, "field 'txt_msg'", TextView.class);
        // One lookup serves both the txt_state field and its click handler, which is why the
        // message names both.
        view = Utils.findRequiredView(source, R.id.txt_state, "field 'txt_state' and method 'follewuser'");
        target.txt_state = Utils.castView(view, R.id.txt_state, "field 'txt_state'", TextView.class);
        viewTxtState = view;
        // The debouncing listener drops clicks that arrive before the previous one is released, so
        // a fast double tap calls follewuser only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View p0) {
            target.follewuser();
          }
        });
        target.tv_jobrz = Utils.findRequiredViewAsType(source, R.id.tv_jobrz, "field 'tv_jobrz'", TextView.class);
        target.txt_studyrz = Utils.findRequiredViewAsType(source, R.id.txt_studyrz, "field 'txt_studyrz'", TextView.class);
        target.image_gander = Utils.findRequiredViewAsType(source, R.id.image_gander, "field 'image_gander'", ImageView.class);
        target.ll_top_msg = Utils.findRequiredViewAsType(source, R.id.ll_top_msg, "field 'll_top_msg'", LinearLayout.class);
        target.tv_usermessage = Utils.findRequiredViewAsType(source, R.id.tv_usermessage, "field 'tv_usermessage'", TextView.class);
        target.lin_bottom = Utils.findRequiredViewAsType(source, R.id.lin_bottom, "field 'lin_bottom'", RelativeLayout.class);
        target.tv_jinx = Utils.findRequiredViewAsType(source, R.id.tv_jinx, "field 'tv_jinx'", TextView.class);
        // Stored as a plain View, so no cast is made.
        target.re_layout_title = Utils.findRequiredView(source, R.id.re_layout_title, "field 're_layout_title'");
        target.tv_nulldata = Utils.findRequiredViewAsType(source, R.id.tv_nulldata, "field 'tv_nulldata'", TextView.class);
        target.lin_nulldatta = Utils.findRequiredViewAsType(source, R.id.lin_nulldatta, "field 'lin_nulldatta'", LinearLayout.class);
        target.image_nulldata = Utils.findRequiredViewAsType(source, R.id.image_nulldata, "field 'image_nulldata'", ImageView.class);
        // This view is not stored in the activity; it is looked up only to attach the back
        // handler.
        view = Utils.findRequiredView(source, R.id.img_return_back, "method 'returnbackactivity'");
        viewImgReturnBack = view;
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
        UserDetailsActivity target = this.target;
        // A second call to unbind lands here and fails instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.refreshLayout = null;
        target.recyclerview__myfans = null;
        target.image_heand = null;
        target.txt_fans = null;
        target.txt_follows = null;
        target.txt_name = null;
        target.txt_level = null;
        target.txt_job = null;
        target.txt_study = null;
        target.txt_msg = null;
        target.txt_state = null;
        target.tv_jobrz = null;
        target.txt_studyrz = null;
        target.image_gander = null;
        target.ll_top_msg = null;
        target.tv_usermessage = null;
        target.lin_bottom = null;
        target.tv_jinx = null;
        target.re_layout_title = null;
        target.tv_nulldata = null;
        target.lin_nulldatta = null;
        target.image_nulldata = null;

        // The handlers capture the activity, so removing them stops these views from keeping it
        // reachable after unbind.
        viewTxtState.setOnClickListener(null);
        viewTxtState = null;
        viewImgReturnBack.setOnClickListener(null);
        viewImgReturnBack = null;
      }
    }
