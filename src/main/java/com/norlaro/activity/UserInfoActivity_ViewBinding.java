/*
 * Wires a UserInfoActivity to its views. The constructor looks up every required view by id under
 * a root view, casts it and stores it in the activity's fields, and gives ten views debounced
 * click handlers that each call one of the activity's methods. Each clicked view is also kept in a
 * field here so that unbind can detach its handler. unbind nulls every bound field and handler and
 * works only once; construction must follow layout inflation, because a missing id makes the
 * lookup throw.
 */
package com.norlaro.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlaro.R;

    public class UserInfoActivity_ViewBinding implements Unbinder {
      /**
       * Cleared by unbind; null means the bindings are gone, and a further unbind throws.
       */
      private UserInfoActivity target;

      /**
       * Each of these ten fields keeps a clicked view only so that unbind can remove its handler;
       * seven of those views are not stored in the activity at all.
       */
      private View viewImageHeand;

      private View viewEdiMcontent;

      private View viewImageSavedata;

      private View viewImgReturnBack;

      private View viewLinChoicegander;

      private View viewLinChoicebirthday;

      private View viewLinChoiceedu;

      private View viewLinChoicejob;

      private View viewLinFiledd;

      private View viewLinChoicepath;

      /**
       * Both constructors are marked for the UI thread, since they read and change views.
       */
      @UiThread
      public UserInfoActivity_ViewBinding(UserInfoActivity target) {
        // Uses the window's decor view as the search root, so the activity's content view must be
        // set before this runs.
        this(target, target.getWindow().getDecorView());
      }

      @UiThread
      public UserInfoActivity_ViewBinding(final UserInfoActivity target, View source) {
        this.target = target;

        // Reused for each view that needs both a cast field and a handler, and then saved to its
        // listener field.
        View view;
        // A single lookup both fills image_heand and receives the choiceimage handler, so the
        // message names the field and the method for the error thrown when the id is missing.
        view = Utils.findRequiredView(source, R.id.image_heand, "field 'image_heand' and method 'choiceimage'");
        target.image_heand = Utils.castView(view, R.id.image_heand, "field 'image_heand'", ImageView.class);
        viewImageHeand = view;
        // Debounced, so a repeat tap that arrives before the first click is released does not call
        // choiceimage twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View p0) {
            target.choiceimage();
          }
        });
        // edi_nickname gets no handler; only the cast to TextView is checked here.
        target.edi_nickname = Utils.findRequiredViewAsType(source, R.id.edi_nickname, "field 'edi_nickname'", TextView.class);
        // Same pattern as image_heand: the view is bound as a TextView, and tapping it calls
        // updatecontent.
        view = Utils.findRequiredView(source, R.id.edi_mcontent, "field 'edi_mcontent' and method 'updatecontent'");
        target.edi_mcontent = Utils.castView(view, R.id.edi_mcontent, "field 'edi_mcontent'", TextView.class);
        viewEdiMcontent = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View p0) {
            target.updatecontent();
          }
        });
        // These text and layout views are stored with no handlers.
        target.tv_sex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tv_sex'", TextView.class);
        target.tv_birthday = Utils.findRequiredViewAsType(source, R.id.tv_birthday, "field 'tv_birthday'", TextView.class);
        target.tv_hometown = Utils.findRequiredViewAsType(source, R.id.tv_hometown, "field 'tv_hometown'", TextView.class);
        target.tv_education = Utils.findRequiredViewAsType(source, R.id.tv_education, "field 'tv_education'", TextView.class);
        target.lin_renz = Utils.findRequiredViewAsType(source, R.id.lin_renz, "field 'lin_renz'", LinearLayout.class);
        target.tv_job = Utils.findRequiredViewAsType(source, R.id.tv_job, "field 'tv_job'", TextView.class);
        target.lin_renzw = Utils.findRequiredViewAsType(source, R.id.lin_renzw, "field 'lin_renzw'", LinearLayout.class);
        target.lin_filed = Utils.findRequiredViewAsType(source, R.id.lin_filed, "field 'lin_filed'", LinearLayout.class);
        target.image_titleback = Utils.findRequiredViewAsType(source, R.id.image_titleback, "field 'image_titleback'", ImageView.class);
        // A tap on the image_savedata view calls gotoUpdateNickname.
        view = Utils.findRequiredView(source, R.id.image_savedata, "field 'image_savedata' and method 'gotoUpdateNickname'");
        target.image_savedata = Utils.castView(view, R.id.image_savedata, "field 'image_savedata'", ImageView.class);
        viewImageSavedata = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View p0) {
            target.gotoUpdateNickname();
          }
        });
        // Display-only images follow; a missing id or wrong class throws from the lookup, which
        // ends construction before any later view is bound.
        target.image_sexx = Utils.findRequiredViewAsType(source, R.id.image_sexx, "field 'image_sexx'", ImageView.class);
        target.image_birthday = Utils.findRequiredViewAsType(source, R.id.image_birthday, "field 'image_birthday'", ImageView.class);
        target.image_path = Utils.findRequiredViewAsType(source, R.id.image_path, "field 'image_path'", ImageView.class);
        target.image_xueli = Utils.findRequiredViewAsType(source, R.id.image_xueli, "field 'image_xueli'", ImageView.class);
        target.image_renztype = Utils.findRequiredViewAsType(source, R.id.image_renztype, "field 'image_renztype'", ImageView.class);
        target.image_linyu = Utils.findRequiredViewAsType(source, R.id.image_linyu, "field 'image_linyu'", ImageView.class);
        target.image_linbyu = Utils.findRequiredViewAsType(source, R.id.image_linbyu, "field 'image_linbyu'", ImageView.class);
        target.tv_yirenz = Utils.findRequiredViewAsType(source, R.id.tv_yirenz, "field 'tv_yirenz'", TextView.class);
        target.image_imagexuelirz = Utils.findRequiredViewAsType(source, R.id.image_imagexuelirz, "field 'image_imagexuelirz'", ImageView.class);
        target.tv_textxuelirenz = Utils.findRequiredViewAsType(source, R.id.tv_textxuelirenz, "field 'tv_textxuelirenz'", TextView.class);
        target.text1 = Utils.findRequiredViewAsType(source, R.id.text1, "field 'text1'", TextView.class);
        target.text2 = Utils.findRequiredViewAsType(source, R.id.text2, "field 'text2'", TextView.class);
        // Field text3 is bound from the id tex3, so renaming that id in the layout means changing
        // this line.
        target.text3 = Utils.findRequiredViewAsType(source, R.id.tex3, "field 'text3'", TextView.class);
        target.text4 = Utils.findRequiredViewAsType(source, R.id.text4, "field 'text4'", TextView.class);
        target.tv_positon = Utils.findRequiredViewAsType(source, R.id.tv_positon, "field 'tv_positon'", TextView.class);
        target.text5 = Utils.findRequiredViewAsType(source, R.id.text5, "field 'text5'", TextView.class);
        target.lin_view = Utils.findRequiredViewAsType(source, R.id.lin_view, "field 'lin_view'", LinearLayout.class);
        // view1 to view5 are bound as plain Views with no cast.
        target.view1 = Utils.findRequiredView(source, R.id.view1, "field 'view1'");
        target.view2 = Utils.findRequiredView(source, R.id.view2, "field 'view2'");
        target.view3 = Utils.findRequiredView(source, R.id.view3, "field 'view3'");
        target.view4 = Utils.findRequiredView(source, R.id.view4, "field 'view4'");
        target.view5 = Utils.findRequiredView(source, R.id.view5, "field 'view5'");
        // From here on, the clicked views are found only for their handlers and are not stored in
        // the activity.
        view = Utils.findRequiredView(source, R.id.img_return_back, "method 'returnbackactivity'");
        viewImgReturnBack = view;
        // returnbackactivity runs on a tap of img_return_back, with the same debouncing as every
        // other handler in this class.
        view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View p0) {
            target.returnbackactivity();
          }
        });
        view = Utils.findRequiredView(source, R.id.lin_choicegander, "method 'choicegander'");
        viewLinChoicegander = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View p0) {
            target.choicegander();
          }
        });
        view = Utils.findRequiredView(source, R.id.lin_choicebirthday, "method 'choicebirthday'");
        viewLinChoicebirthday = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View p0) {
            target.choicebirthday();
          }
        });
        // The lin_choiceedu view calls choicexuelo, and lin_choicejob below calls choicejop.
        view = Utils.findRequiredView(source, R.id.lin_choiceedu, "method 'choicexuelo'");
        viewLinChoiceedu = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View p0) {
            target.choicexuelo();
          }
        });
        view = Utils.findRequiredView(source, R.id.lin_choicejob, "method 'choicejop'");
        viewLinChoicejob = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View p0) {
            target.choicejop();
          }
        });
        // lin_filedd is a separate id from the lin_filed bound above; only this one has the
        // gotochoicefiled handler.
        view = Utils.findRequiredView(source, R.id.lin_filedd, "method 'gotochoicefiled'");
        viewLinFiledd = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View p0) {
            target.gotochoicefiled();
          }
        });
        view = Utils.findRequiredView(source, R.id.lin_choicepath, "method 'choicePath'");
        viewLinChoicepath = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View p0) {
            target.choicePath();
          }
        });
      }

      @Override
      @CallSuper
      public void unbind() {
        UserInfoActivity target = this.target;
        // Guards against a second unbind, which would otherwise call setOnClickListener on the
        // views nulled below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls every field the constructor set, in the same order.
        target.image_heand = null;
        target.edi_nickname = null;
        target.edi_mcontent = null;
        target.tv_sex = null;
        target.tv_birthday = null;
        target.tv_hometown = null;
        target.tv_education = null;
        target.lin_renz = null;
        target.tv_job = null;
        target.lin_renzw = null;
        target.lin_filed = null;
        target.image_titleback = null;
        target.image_savedata = null;
        target.image_sexx = null;
        target.image_birthday = null;
        target.image_path = null;
        target.image_xueli = null;
        target.image_renztype = null;
        target.image_linyu = null;
        target.image_linbyu = null;
        target.tv_yirenz = null;
        target.image_imagexuelirz = null;
        target.tv_textxuelirenz = null;
        target.text1 = null;
        target.text2 = null;
        target.text3 = null;
        target.text4 = null;
        target.tv_positon = null;
        target.text5 = null;
        target.lin_view = null;
        target.view1 = null;
        target.view2 = null;
        target.view3 = null;
        target.view4 = null;
        target.view5 = null;

        // Each listener field is non-null here, since the constructor either set all ten or threw;
        // removing the handlers stops the views from holding the activity they capture.
        viewImageHeand.setOnClickListener(null);
        viewImageHeand = null;
        viewEdiMcontent.setOnClickListener(null);
        viewEdiMcontent = null;
        viewImageSavedata.setOnClickListener(null);
        viewImageSavedata = null;
        viewImgReturnBack.setOnClickListener(null);
        viewImgReturnBack = null;
        viewLinChoicegander.setOnClickListener(null);
        viewLinChoicegander = null;
        viewLinChoicebirthday.setOnClickListener(null);
        viewLinChoicebirthday = null;
        viewLinChoiceedu.setOnClickListener(null);
        viewLinChoiceedu = null;
        viewLinChoicejob.setOnClickListener(null);
        viewLinChoicejob = null;
        viewLinFiledd.setOnClickListener(null);
        viewLinFiledd = null;
        viewLinChoicepath.setOnClickListener(null);
        viewLinChoicepath = null;
      }
    }
