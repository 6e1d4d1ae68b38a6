/*
 * Binds the views of the user screen layout to the fields of a UserFragment and wires their clicks
 * to the fragment's handler methods. The constructor runs once per layout, and each view is looked
 * up by its resource id under source. Views that take clicks are also kept in this class's own
 * View fields, so that unbind can later detach their listeners. Unbind empties every bound field
 * on the fragment and removes every listener, which undoes all the constructor did. It may be
 * called only once for each binding.
 */
package com.norlaro.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norlaro.R;

public class UserFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound; it stays non-null from construction until unbind, and unbind relies
   * on that null to detect a repeated call.
   */
  private UserFragment target;

  /**
   * This field and the View fields below each hold a clickable view, kept only so unbind can
   * remove the listener set in the constructor; the lin_myfans, lin_myfollow, ll_history and
   * lin_mydownlod views have no field on the fragment, so these fields are the only way back to
   * them.
   */
  private View linUserinfoView;

  private View llVipCenterView;

  private View llCollectionView;

  private View txtGotoEnergyView;

  private View linPurchasedbookView;

  private View linMyintegralView;

  private View linMycouponView;

  private View linStyleselingView;

  private View linHelpcenterView;

  private View linSetingView;

  private View study_planView;

  private View ll_my_dataView;

  private View friend_joinView;

  private View linMyfansView;

  private View linMyfollowView;

  private View ll_historyView;

  private View linMydownlodView;

  @UiThread
  public UserFragment_ViewBinding(final UserFragment target, View source) {
    this.target = target;

    // Scratch variable reused for each clickable view between its lookup, cast, storage and
    // listener setup.
    View view;
    // findRequiredViewAsType looks the id up under source and casts it to the given class in one
    // call, failing with the quoted description if either step fails.
    target.userheand = Utils.findRequiredViewAsType(source, R.id.image_heand, "field 'userheand'", ImageView.class);
    target.tv_usernickname = Utils.findRequiredViewAsType(source, R.id.tv_usernickname, "field 'tv_usernickname'", TextView.class);
    target.tv_userrank = Utils.findRequiredViewAsType(source, R.id.tv_userrank, "field 'tv_userrank'", TextView.class);
    target.img_usersex = Utils.findRequiredViewAsType(source, R.id.image_usersex, "field 'img_usersex'", ImageView.class);
    target.txtFansNum = Utils.findRequiredViewAsType(source, R.id.txt_fans_num, "field 'txtFansNum'", TextView.class);
    target.txtFollowNum = Utils.findRequiredViewAsType(source, R.id.txt_follow_num, "field 'txtFollowNum'", TextView.class);
    // The quoted text names both the field and the handler, so a missing lin_userinfo view
    // produces an error message that points at both.
    view = Utils.findRequiredView(source, R.id.lin_userinfo, "field 'linUserinfo' and method 'gotoUserInfo'");
    // castView checks the found view against LinearLayout, so a layout that changes this element
    // to another type fails here rather than at first use.
    target.linUserinfo = Utils.castView(view, R.id.lin_userinfo, "field 'linUserinfo'", LinearLayout.class);
    // Stored before the listener is attached, so unbind can clear the listener through this field
    // even after the fragment's own field is nulled.
    linUserinfoView = view;
    // The anonymous listener captures target, which keeps the fragment reachable from the view
    // until unbind clears the listener; the debouncing base class suppresses a repeated click that
    // arrives before the previous one is handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoUserInfo();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_vip_center, "field 'llVipCenter' and method 'gotoVIPCenter'");
    target.llVipCenter = Utils.castView(view, R.id.ll_vip_center, "field 'llVipCenter'", LinearLayout.class);
    llVipCenterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoVIPCenter();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_collection, "field 'llCollection' and method 'gotoCollection'");
    target.llCollection = Utils.castView(view, R.id.ll_collection, "field 'llCollection'", LinearLayout.class);
    llCollectionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoCollection();
      }
    });
    // Unlike the layouts around it, this clickable view is cast to Button, so the layout element
    // must be a Button or a subclass.
    view = Utils.findRequiredView(source, R.id.txt_goto_energy, "field 'txtGotoEnergy' and method 'gotoTxtMyEnergy'");
    target.txtGotoEnergy = Utils.castView(view, R.id.txt_goto_energy, "field 'txtGotoEnergy'", Button.class);
    txtGotoEnergyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoTxtMyEnergy();
      }
    });
    // Only bound as a field with no click handler, so it needs no matching View field and unbind
    // only nulls it on the fragment.
    target.llJoinDonation = Utils.findRequiredViewAsType(source, R.id.ll_join_donation, "field 'llJoinDonation'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.lin_purchasedbook, "field 'linPurchasedbook' and method 'gotoPurcghasedBook'");
    target.linPurchasedbook = Utils.castView(view, R.id.lin_purchasedbook, "field 'linPurchasedbook'", LinearLayout.class);
    linPurchasedbookView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoPurcghasedBook();
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_myintegral, "field 'linMyintegral' and method 'gotoMyintegralactivity'");
    target.linMyintegral = Utils.castView(view, R.id.lin_myintegral, "field 'linMyintegral'", LinearLayout.class);
    linMyintegralView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoMyintegralactivity();
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_mycoupon, "field 'linMycoupon' and method 'gotoMyCouponActivity'");
    target.linMycoupon = Utils.castView(view, R.id.lin_mycoupon, "field 'linMycoupon'", LinearLayout.class);
    linMycouponView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoMyCouponActivity();
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_styleseting, "field 'linStyleseting' and method 'gotoStyleSetingActivity'");
    target.linStyleseting = Utils.castView(view, R.id.lin_styleseting, "field 'linStyleseting'", LinearLayout.class);
    linStyleselingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoStyleSetingActivity();
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_helpcenter, "field 'linHelpcenter' and method 'gotoHelpCenter'");
    target.linHelpcenter = Utils.castView(view, R.id.lin_helpcenter, "field 'linHelpcenter'", LinearLayout.class);
    linHelpcenterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoHelpCenter();
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_seting, "field 'linSeting' and method 'gotoSetingActivity'");
    target.linSeting = Utils.castView(view, R.id.lin_seting, "field 'linSeting'", LinearLayout.class);
    linSetingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoSetingActivity();
      }
    });
    // This run of text and image views is display-only: each is bound to a fragment field and
    // nothing else, so unbind handles each with a single null assignment.
    target.tv_vipname = Utils.findRequiredViewAsType(source, R.id.tv_vipname, "field 'tv_vipname'", TextView.class);
    target.tv_hour = Utils.findRequiredViewAsType(source, R.id.tv_hour, "field 'tv_hour'", TextView.class);
    target.tv_min = Utils.findRequiredViewAsType(source, R.id.tv_min, "field 'tv_min'", TextView.class);
    target.image_yigolieb = Utils.findRequiredViewAsType(source, R.id.image_yigolieb, "field 'image_yigolieb'", ImageView.class);
    target.image_jifen = Utils.findRequiredViewAsType(source, R.id.image_jifen, "field 'image_jifen'", ImageView.class);
    target.image_yhq = Utils.findRequiredViewAsType(source, R.id.image_yhq, "field 'image_yhq'", ImageView.class);
    target.image_gxhf = Utils.findRequiredViewAsType(source, R.id.image_gxhf, "field 'image_gxhf'", ImageView.class);
    target.image_helpcenter = Utils.findRequiredViewAsType(source, R.id.image_helpcenter, "field 'image_helpcenter'", ImageView.class);
    target.image_seting = Utils.findRequiredViewAsType(source, R.id.image_seting, "field 'image_seting'", ImageView.class);
    // The study_plan Button gets both a typed field and a click handler that calls goToStudy.
    view = Utils.findRequiredView(source, R.id.study_plan, "field 'study_plan' and method 'goToStudy'");
    target.study_plan = Utils.castView(view, R.id.study_plan, "field 'study_plan'", Button.class);
    study_planView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goToStudy();
      }
    });
    target.image_titleback = Utils.findRequiredViewAsType(source, R.id.image_titleback, "field 'image_titleback'", ImageView.class);
    target.tv_shard_size = Utils.findRequiredViewAsType(source, R.id.tv_shard_size, "field 'tv_shard_size'", TextView.class);
    // Bound as a NestedScrollView, so the element with id back_view must be that scroll container
    // or a subclass of it.
    target.back_view = Utils.findRequiredViewAsType(source, R.id.back_view, "field 'back_view'", NestedScrollView.class);
    target.view_lin = Utils.findRequiredViewAsType(source, R.id.view_lin, "field 'view_lin'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_my_data, "field 'll_my_data' and method 'goToMyDataActivity'");
    target.ll_my_data = Utils.castView(view, R.id.ll_my_data, "field 'll_my_data'", LinearLayout.class);
    ll_my_dataView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goToMyDataActivity();
      }
    });
    // findRequiredView with no type argument returns a plain View, so view_lins is stored without
    // a cast and any view type in the layout is accepted.
    target.view_lins = Utils.findRequiredView(source, R.id.view_lins, "field 'view_lins'");
    // The handler here is onViewClicked; the quoted description names it, so a lookup failure
    // still shows which handler it was meant to feed.
    view = Utils.findRequiredView(source, R.id.friend_join, "field 'friend_join' and method 'onViewClicked'");
    target.friend_join = Utils.castView(view, R.id.friend_join, "field 'friend_join'", LinearLayout.class);
    friend_joinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.text_mydata_title = Utils.findRequiredViewAsType(source, R.id.text_mydata_title, "field 'text_mydata_title'", TextView.class);
    target.tv_mydata_time = Utils.findRequiredViewAsType(source, R.id.tv_mydata_time, "field 'tv_mydata_time'", TextView.class);
    target.tv_readbookl_time = Utils.findRequiredViewAsType(source, R.id.tv_readbookl_time, "field 'tv_readbookl_time'", TextView.class);
    target.tv_readbook_text = Utils.findRequiredViewAsType(source, R.id.tv_readbook_text, "field 'tv_readbook_text'", TextView.class);
    target.hou_text = Utils.findRequiredViewAsType(source, R.id.hou_text, "field 'hou_text'", TextView.class);
    target.min_text = Utils.findRequiredViewAsType(source, R.id.min_text, "field 'min_text'", TextView.class);
    target.text1 = Utils.findRequiredViewAsType(source, R.id.text_1, "field 'text1'", TextView.class);
    target.text2 = Utils.findRequiredViewAsType(source, R.id.text_2, "field 'text2'", TextView.class);
    target.text3 = Utils.findRequiredViewAsType(source, R.id.text_3, "field 'text3'", TextView.class);
    target.text4 = Utils.findRequiredViewAsType(source, R.id.text_4, "field 'text4'", TextView.class);
    target.text5 = Utils.findRequiredViewAsType(source, R.id.text_5, "field 'text5'", TextView.class);
    target.text6 = Utils.findRequiredViewAsType(source, R.id.text_6, "field 'text6'", TextView.class);
    target.mtext2 = Utils.findRequiredViewAsType(source, R.id.mtext2, "field 'mtext2'", TextView.class);
    target.mtext1 = Utils.findRequiredViewAsType(source, R.id.mtext1, "field 'mtext1'", TextView.class);
    // The only RelativeLayout in this binding; changing its layout type requires changing this
    // class argument to match.
    target.showEnergyRedCoin = Utils.findRequiredViewAsType(source, R.id.showEnergyRedCoin, "field 'showEnergyRedCoin'", RelativeLayout.class);
    target.study_plan_box = Utils.findRequiredViewAsType(source, R.id.study_plan_box, "field 'study_plan_box'", LinearLayout.class);
    target.study_plan_title = Utils.findRequiredViewAsType(source, R.id.study_plan_title, "field 'study_plan_title'", TextView.class);
    // From here on, the four views are looked up only to attach click handlers: the fragment has
    // no field for them, which is why the description names just the method and no castView step
    // follows.
    view = Utils.findRequiredView(source, R.id.lin_myfans, "method 'gotomyFansActivity'");
    linMyfansView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotomyFansActivity();
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_myfollow, "method 'gotoMyFollowActivity'");
    linMyfollowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoMyFollowActivity();
      }
    });
    // Same pattern as above; a missing ll_history id throws here, and lin_mydownlod is then never
    // bound.
    view = Utils.findRequiredView(source, R.id.ll_history, "method 'goHitoryActivity'");
    ll_historyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goHitoryActivity();
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_mydownlod, "method 'gotomydownlod'");
    linMydownlodView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotomydownlod();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UserFragment target = this.target;
    // A second call finds target already null and throws, so callers must call unbind exactly once
    // per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field nulling so that this binding no longer refers to the fragment even
    // while the rest of unbind runs.
    this.target = null;

    // Every fragment field assigned in the constructor is nulled here, including the display-only
    // ones; a field added to the constructor needs a matching line in this list.
    target.userheand = null;
    target.tv_usernickname = null;
    target.tv_userrank = null;
    target.img_usersex = null;
    target.txtFansNum = null;
    target.txtFollowNum = null;
    target.linUserinfo = null;
    target.llVipCenter = null;
    target.llCollection = null;
    target.txtGotoEnergy = null;
    target.llJoinDonation = null;
    target.linPurchasedbook = null;
    target.linMyintegral = null;
    target.linMycoupon = null;
    target.linStyleseting = null;
    target.linHelpcenter = null;
    target.linSeting = null;
    target.tv_vipname = null;
    target.tv_hour = null;
    target.tv_min = null;
    target.image_yigolieb = null;
    target.image_jifen = null;
    target.image_yhq = null;
    target.image_gxhf = null;
    target.image_helpcenter = null;
    target.image_seting = null;
    target.study_plan = null;
    target.image_titleback = null;
    target.tv_shard_size = null;
    target.back_view = null;
    target.view_lin = null;
    target.ll_my_data = null;
    target.view_lins = null;
    target.friend_join = null;
    target.text_mydata_title = null;
    target.tv_mydata_time = null;
    target.tv_readbookl_time = null;
    target.tv_readbook_text = null;
    target.hou_text = null;
    target.min_text = null;
    target.text1 = null;
    target.text2 = null;
    target.text3 = null;
    target.text4 = null;
    target.text5 = null;
    target.text6 = null;
    target.mtext2 = null;
    target.mtext1 = null;
    target.showEnergyRedCoin = null;
    target.study_plan_box = null;
    target.study_plan_title = null;

    // Each listener is removed before its View field is cleared; the field holds the only
    // reference this binding keeps, so reversing the two lines would throw a NullPointerException.
    linUserinfoView.setOnClickListener(null);
    linUserinfoView = null;
    llVipCenterView.setOnClickListener(null);
    llVipCenterView = null;
    llCollectionView.setOnClickListener(null);
    llCollectionView = null;
    txtGotoEnergyView.setOnClickListener(null);
    txtGotoEnergyView = null;
    linPurchasedbookView.setOnClickListener(null);
    linPurchasedbookView = null;
    linMyintegralView.setOnClickListener(null);
    linMyintegralView = null;
    linMycouponView.setOnClickListener(null);
    linMycouponView = null;
    linStyleselingView.setOnClickListener(null);
    linStyleselingView = null;
    linHelpcenterView.setOnClickListener(null);
    linHelpcenterView = null;
    linSetingView.setOnClickListener(null);
    linSetingView = null;
    study_planView.setOnClickListener(null);
    study_planView = null;
    ll_my_dataView.setOnClickListener(null);
    ll_my_dataView = null;
    friend_joinView.setOnClickListener(null);
    friend_joinView = null;
    // These four views have no fragment field, so clearing the listener through this binding's own
    // field is the only cleanup they get.
    linMyfansView.setOnClickListener(null);
    linMyfansView = null;
    linMyfollowView.setOnClickListener(null);
    linMyfollowView = null;
    ll_historyView.setOnClickListener(null);
    ll_historyView = null;
    // The last clickable view bound in the constructor is released here, which leaves every View
    // field of this binding null.
    linMydownlodView.setOnClickListener(null);
    linMydownlodView = null;
  }
}
