/*
 * Renders the user's profile page and its menu of entry points, and repaints it for one of five
 * UpdateFlage.Type styles. setType colours every bound view for the chosen style and stores it in
 * type. setUserdata and loginout later read type to pick the avatar placeholder and gender icon
 * that match that style. On each onResume, getuserinfo either draws the logged-out state when no
 * token exists, or fetches the profile, saves it as JSON under "userInfo", posts an
 * UpdateUserEvent and renders it. Rendering a logged-in user calls getMineInfo, which fills in
 * listening time, fan and follow counts and the energy red dot. Most click handlers act only when
 * BaseActivity.islogo returns true.
 */
package com.norlaro.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.SPStaticUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.norlaro.R;
import com.norlaro.activity.ClockInActivity;
import com.norlaro.activity.CollectionActivity;
import com.norlaro.activity.EnergyActivity;
import com.norlaro.activity.HelpCenterActivity;
import com.norlaro.activity.HistoryPLayActivity;
import com.norlaro.activity.MainActivity;
import com.norlaro.activity.MyFansActivity;
import com.norlaro.activity.MyFollowActivity;
import com.norlaro.activity.MyIntegralActivity;
import com.norlaro.activity.MyStudyData;
import com.norlaro.activity.MydownloadActivity;
import com.norlaro.activity.PurchasedBookActivity;
import com.norlaro.activity.SetingActivity;
import com.norlaro.activity.StudyPlanActivity;
import com.norlaro.activity.StyleSetingActivity;
import com.norlaro.activity.UserInfoActivity;
import com.norlaro.activity.VIPCenterActivity;
import com.norlaro.base.BaseActivity;
import com.norlaro.base.BaseFragment;
import com.norlaro.bean.LoginUserBean;
import com.norlaro.bean.MinfoBean;
import com.norlaro.bean.RequestBean;
import com.norlaro.bean.StatusCode;
import com.norlaro.event.LoginEvent;
import com.norlaro.event.LoginOutEvent;
import com.norlaro.event.UpdateUserEvent;
import com.norlaro.http.HttpUtil;
import com.norlaro.http.ProgressSubscriber;
import com.norlaro.http.RxHelper;
import com.norlaro.interfice.UpdateFlage;
import com.norlaro.location.AbsSuperApplication;
import com.norlaro.rxjava.ApiUtils;
import com.norlaro.until.GlideUntils;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Relies on BaseFragment for mContext, lifecycleSubject and the setType and initData hooks it
 * overrides. The two share paths cast getActivity() to BaseActivity, so the host must be a
 * BaseActivity or they throw ClassCastException.
 */
public class UserFragment extends BaseFragment {


    @BindView(R.id.image_titleback)
    ImageView image_titleback;
    @BindView(R.id.image_usersex)
    ImageView img_usersex;
    @BindView(R.id.image_yigolieb)
    ImageView image_yigolieb;
    @BindView(R.id.image_jifen)
    ImageView image_jifen;
    @BindView(R.id.image_yhq)
    ImageView image_yhq;
    @BindView(R.id.image_gxhf)
    ImageView image_gxhf;
    @BindView(R.id.image_helpcenter)
    ImageView image_helpcenter;
    @BindView(R.id.image_seting)
    ImageView image_seting;
    @BindView(R.id.tv_usernickname)
    TextView tv_usernickname;
    @BindView(R.id.image_heand)
    ImageView userheand;
    @BindView(R.id.tv_userrank)
    TextView tv_userrank;
    @BindView(R.id.back_view)
    NestedScrollView back_view;
    @BindView(R.id.view_lin)
    LinearLayout view_lin;
    @BindView(R.id.text_mydata_title)
    TextView text_mydata_title;
    @BindView(R.id.tv_mydata_time)
    TextView tv_mydata_time;
    @BindView(R.id.tv_hour)
    TextView tv_hour;
    @BindView(R.id.tv_min)
    TextView tv_min;
    @BindView(R.id.tv_readbookl_time)
    TextView tv_readbookl_time;
    @BindView(R.id.tv_readbook_text)
    TextView tv_readbook_text;
    @BindView(R.id.hou_text)
    TextView hou_text;
    @BindView(R.id.min_text)
    TextView min_text;
    @BindView(R.id.text_1)
    TextView text1;
    @BindView(R.id.text_2)
    TextView text2;
    @BindView(R.id.text_3)
    TextView text3;
    @BindView(R.id.text_4)
    TextView text4;
    @BindView(R.id.text_5)
    TextView text5;
    @BindView(R.id.text_6)
    TextView text6;
    @BindView(R.id.ll_my_data)
    LinearLayout ll_my_data;
    @BindView(R.id.ll_join_donation)
    LinearLayout llJoinDonation;
    @BindView(R.id.view_lins)
    View view_lins;
    @BindView(R.id.friend_join)
    LinearLayout friend_join;
    @BindView(R.id.tv_shard_size)
    TextView tv_shard_size;
    @BindView(R.id.ll_vip_center)
    LinearLayout llVipCenter;
    @BindView(R.id.txt_fans_num)
    TextView txtFansNum;
    @BindView(R.id.txt_follow_num)
    TextView txtFollowNum;
    @BindView(R.id.mtext1)
    TextView mtext1;
    @BindView(R.id.mtext2)
    TextView mtext2;
    @BindView(R.id.txt_goto_energy)
    Button txtGotoEnergy;
    @BindView(R.id.study_plan)
    Button study_plan;
    @BindView(R.id.study_plan_title)
    TextView study_plan_title;
    @BindView(R.id.study_plan_box)
    LinearLayout study_plan_box;
    @BindView(R.id.showEnergyRedCoin)
    RelativeLayout showEnergyRedCoin;
    @BindView(R.id.tv_vipname)
    TextView tv_vipname;
    @BindView(R.id.lin_userinfo)
    LinearLayout linUserinfo;
    @BindView(R.id.lin_mycoupon)
    LinearLayout linMycoupon;
    @BindView(R.id.lin_purchasedbook)
    LinearLayout linPurchasedbook;
    @BindView(R.id.lin_myintegral)
    LinearLayout linMyintegral;
    @BindView(R.id.lin_styleseting)
    LinearLayout linStyleseting;
    @BindView(R.id.lin_helpcenter)
    LinearLayout linHelpcenter;
    @BindView(R.id.lin_seting)
    LinearLayout linSeting;
    @BindView(R.id.ll_collection)
    LinearLayout llCollection;
    /**
     * The style last passed to setType. The avatar and gender switches in setUserdata and loginout
     * read it, so setType must have run before either of them is reached.
     */
    private UpdateFlage.Type type;

    @Override
    public View initView(Context mContext) {
        // Inflated with a null parent, so the layout's root params are not resolved against a
        // container here. The new view is returned to the caller.
        return LayoutInflater.from(mContext).inflate(R.layout.fragment_user, null);
    }

    /**
     * 五中样式切换
     *
     * @param style
     */
    @Override
    protected void setType(UpdateFlage.Type style) {
        // The super call runs before any view here is touched, so base-class styling is applied
        // first and these settings override it.
        super.setType(style);

        // Saved before painting so that later content renders reuse the same style, even though
        // setType is not called again at that point.
        this.type = style;

        // The four counter labels are reset to white before the switch, and only STYLE_BALK
        // overrides them further down. If this reset moved after the switch, it would wipe that
        // override, and without it a switch away from STYLE_BALK would keep its counter colours.
        txtFansNum.setTextColor(Color.parseColor("#ffffff"));
        txtFollowNum.setTextColor(Color.parseColor("#ffffff"));
        mtext1.setTextColor(Color.parseColor("#ffffff"));
        mtext2.setTextColor(Color.parseColor("#ffffff"));

        // Every named case sets the same list of views, so switching style fully overwrites the
        // previous one. A view added to only some cases would keep the old style's look when
        // switching to a case that leaves it out.
        switch (style) {
            case STYLE_DEFAULT:
                image_titleback.setImageResource(R.mipmap.image_user_titleback_f1);
                tv_userrank.setBackgroundResource(R.drawable.shape_user_rank_f1);
                image_yigolieb.setImageResource(R.mipmap.image_user_ygwlb_f1);
                image_jifen.setImageResource(R.mipmap.image_user_wdjf_f1);
                image_yhq.setImageResource(R.mipmap.image_user_sign_f1);
                image_gxhf.setImageResource(R.mipmap.image_user_repalcestayl_f1);
                image_helpcenter.setImageResource(R.mipmap.image_user_help_f1);
                image_seting.setImageResource(R.mipmap.image_user_seting);
                txtGotoEnergy.setBackgroundResource(R.drawable.shape_user_jzbutton_f1);
                study_plan.setBackgroundResource(R.drawable.shape_user_jzbutton_f1);
                back_view.setBackgroundColor(Color.parseColor("#ffffff"));
                view_lin.setBackgroundResource(R.drawable.shape_user_memberdataback);
                ll_my_data.setBackgroundResource(R.drawable.shape_user_mydata_f1);
                llJoinDonation.setBackgroundResource(R.drawable.shape_user_mydata_f1);
                view_lins.setBackgroundColor(Color.parseColor("#f9f9fa"));
                friend_join.setBackgroundResource(R.mipmap.image_user_yqback_f1);
                tv_usernickname.setTextColor(Color.parseColor("#333333"));
                text_mydata_title.setTextColor(Color.parseColor("#333333"));
                tv_mydata_time.setTextColor(Color.parseColor("#333333"));
                tv_hour.setTextColor(Color.parseColor("#333333"));
                tv_min.setTextColor(Color.parseColor("#333333"));
                tv_readbookl_time.setTextColor(Color.parseColor("#333333"));
                tv_readbook_text.setTextColor(Color.parseColor("#333333"));
                hou_text.setTextColor(Color.parseColor("#333333"));
                min_text.setTextColor(Color.parseColor("#333333"));
                text1.setTextColor(Color.parseColor("#333333"));
                text2.setTextColor(Color.parseColor("#333333"));
                text3.setTextColor(Color.parseColor("#333333"));
                text4.setTextColor(Color.parseColor("#333333"));
                text5.setTextColor(Color.parseColor("#333333"));
                text6.setTextColor(Color.parseColor("#333333"));
                userheand.setImageResource(R.mipmap.image_user_heand_buffer_f1);
                llVipCenter.setBackgroundResource(R.mipmap.image_user_memberback_f1);
                study_plan_box.setBackgroundResource(R.drawable.shape_user_memberdataback);
                study_plan_title.setTextColor(Color.parseColor("#333333"));
                break;
            case STYLE_KING:
                image_titleback.setImageResource(R.mipmap.image_user_titleback_f2);
                tv_userrank.setBackgroundResource(R.drawable.shape_user_rank_f2);
                image_yigolieb.setImageResource(R.mipmap.image_user_ygwlb_f2);
                image_jifen.setImageResource(R.mipmap.image_user_wdjf_f2);
                image_yhq.setImageResource(R.mipmap.image_user_sign_f2);
                image_gxhf.setImageResource(R.mipmap.image_user_repalcestayl_f2);
                image_helpcenter.setImageResource(R.mipmap.image_user_help_f2);
                image_seting.setImageResource(R.mipmap.image_user_seting2);
                txtGotoEnergy.setBackgroundResource(R.drawable.shape_user_jzbutton_f2);
                study_plan.setBackgroundResource(R.drawable.shape_user_jzbutton_f2);
                back_view.setBackgroundColor(Color.parseColor("#ffffff"));
                view_lin.setBackgroundResource(R.drawable.shape_user_memberdataback);
                friend_join.setBackgroundResource(R.drawable.image_user_yqback_f2);
                ll_my_data.setBackgroundResource(R.drawable.shape_user_mydata_f1);
                llJoinDonation.setBackgroundResource(R.drawable.shape_user_mydata_f1);
                view_lins.setBackgroundColor(Color.parseColor("#f9f9fa"));
                tv_usernickname.setTextColor(Color.parseColor("#333333"));
                text_mydata_title.setTextColor(Color.parseColor("#333333"));
                tv_mydata_time.setTextColor(Color.parseColor("#333333"));
                tv_hour.setTextColor(Color.parseColor("#333333"));
                tv_min.setTextColor(Color.parseColor("#333333"));
                tv_readbookl_time.setTextColor(Color.parseColor("#333333"));
                tv_readbook_text.setTextColor(Color.parseColor("#333333"));
                hou_text.setTextColor(Color.parseColor("#333333"));
                min_text.setTextColor(Color.parseColor("#333333"));
                text1.setTextColor(Color.parseColor("#333333"));
                text2.setTextColor(Color.parseColor("#333333"));
                text3.setTextColor(Color.parseColor("#333333"));
                text4.setTextColor(Color.parseColor("#333333"));
                text5.setTextColor(Color.parseColor("#333333"));
                text6.setTextColor(Color.parseColor("#333333"));
                userheand.setImageResource(R.mipmap.image_user_heand_buffer_f2);
                llVipCenter.setBackgroundResource(R.mipmap.image_user_memberback_f2);
                study_plan_box.setBackgroundResource(R.drawable.shape_user_memberdataback);
                study_plan_title.setTextColor(Color.parseColor("#333333"));

                break;
            case STYLE_BALK:
                image_titleback.setImageResource(R.mipmap.image_user_titleback_f3);
                tv_userrank.setBackgroundResource(R.drawable.shape_user_rank_f3);
                image_yigolieb.setImageResource(R.mipmap.image_user_ygwlb_f3);
                image_jifen.setImageResource(R.mipmap.image_user_wdjf_f3);
                image_yhq.setImageResource(R.mipmap.image_user_sign_f3);
                image_gxhf.setImageResource(R.mipmap.image_user_repalcestayl_f3);
                image_helpcenter.setImageResource(R.mipmap.image_user_help_f3);
                image_seting.setImageResource(R.mipmap.image_user_seting3);
                txtGotoEnergy.setBackgroundResource(R.drawable.shape_seting_but_f3);
                study_plan.setBackgroundResource(R.drawable.shape_seting_but_f3);
                // STYLE_BALK is the only case with a back_view colour other than #ffffff, and the
                // only one using the ...3 member-data and my-data shapes and a separate colour for
                // study_plan_title.
                back_view.setBackgroundColor(Color.parseColor("#FF17212E"));
                view_lin.setBackgroundResource(R.drawable.shape_user_memberdataback3);
                ll_my_data.setBackgroundResource(R.drawable.shape_user_mydata_f3);
                llJoinDonation.setBackgroundResource(R.drawable.shape_user_mydata_f3);
                view_lins.setBackgroundColor(Color.parseColor("#FF262B33"));
                friend_join.setBackgroundResource(R.drawable.image_user_yqback_f3);
                tv_usernickname.setTextColor(Color.parseColor("#FFA4B0C7"));
                text_mydata_title.setTextColor(Color.parseColor("#FFA4B0C7"));
                tv_mydata_time.setTextColor(Color.parseColor("#FFA4B0C7"));
                tv_hour.setTextColor(Color.parseColor("#FFA4B0C7"));
                tv_min.setTextColor(Color.parseColor("#FFA4B0C7"));
                tv_readbookl_time.setTextColor(Color.parseColor("#FFA4B0C7"));
                tv_readbook_text.setTextColor(Color.parseColor("#FFA4B0C7"));
                hou_text.setTextColor(Color.parseColor("#FFA4B0C7"));
                min_text.setTextColor(Color.parseColor("#FFA4B0C7"));
                text1.setTextColor(Color.parseColor("#FFA4B0C7"));
                text2.setTextColor(Color.parseColor("#FFA4B0C7"));
                text3.setTextColor(Color.parseColor("#FFA4B0C7"));
                text4.setTextColor(Color.parseColor("#FFA4B0C7"));
                text5.setTextColor(Color.parseColor("#FFA4B0C7"));
                text6.setTextColor(Color.parseColor("#FFA4B0C7"));
                userheand.setImageResource(R.mipmap.image_user_heand_buffer_f3);
                // These four overrides depend on the white reset before the switch having already
                // run.
                txtFansNum.setTextColor(Color.parseColor("#FFA4B0C7"));
                txtFollowNum.setTextColor(Color.parseColor("#FFA4B0C7"));
                mtext1.setTextColor(Color.parseColor("#FFA4B0C7"));
                mtext2.setTextColor(Color.parseColor("#FFA4B0C7"));
                llVipCenter.setBackgroundResource(R.mipmap.image_user_memberback_f3);
                study_plan_box.setBackgroundResource(R.drawable.shape_user_memberdataback3);
                study_plan_title.setTextColor(Color.parseColor("#a9b5c5"));
                break;
            case STYLE_POWDER:
                image_titleback.setImageResource(R.mipmap.image_user_titleback_f4);
                tv_userrank.setBackgroundResource(R.drawable.shape_user_rank_f4);
                image_yigolieb.setImageResource(R.mipmap.image_user_ygwlb_f4);
                image_jifen.setImageResource(R.mipmap.image_user_wdjf_f4);
                image_yhq.setImageResource(R.mipmap.image_user_sign_f4);
                image_gxhf.setImageResource(R.mipmap.image_user_repalcestayl_f4);
                image_helpcenter.setImageResource(R.mipmap.image_user_help_f4);
                image_seting.setImageResource(R.mipmap.image_user_seting4);
                txtGotoEnergy.setBackgroundResource(R.drawable.shape_seting_but_f4);
                study_plan.setBackgroundResource(R.drawable.shape_seting_but_f4);
                back_view.setBackgroundColor(Color.parseColor("#ffffff"));
                view_lin.setBackgroundResource(R.drawable.shape_user_memberdataback);
                ll_my_data.setBackgroundResource(R.drawable.shape_user_mydata_f1);
                llJoinDonation.setBackgroundResource(R.drawable.shape_user_mydata_f1);
                view_lins.setBackgroundColor(Color.parseColor("#f9f9fa"));
                friend_join.setBackgroundResource(R.drawable.image_user_yqback_f4);
                tv_usernickname.setTextColor(Color.parseColor("#333333"));
                text_mydata_title.setTextColor(Color.parseColor("#333333"));
                tv_mydata_time.setTextColor(Color.parseColor("#333333"));
                tv_hour.setTextColor(Color.parseColor("#333333"));
                tv_min.setTextColor(Color.parseColor("#333333"));
                tv_readbookl_time.setTextColor(Color.parseColor("#333333"));
                tv_readbook_text.setTextColor(Color.parseColor("#333333"));
                hou_text.setTextColor(Color.parseColor("#333333"));
                min_text.setTextColor(Color.parseColor("#333333"));
                text1.setTextColor(Color.parseColor("#333333"));
                text2.setTextColor(Color.parseColor("#333333"));
                text3.setTextColor(Color.parseColor("#333333"));
                text4.setTextColor(Color.parseColor("#333333"));
                text5.setTextColor(Color.parseColor("#333333"));
                text6.setTextColor(Color.parseColor("#333333"));
                userheand.setImageResource(R.mipmap.image_user_heand_buffer_f4);
                llVipCenter.setBackgroundResource(R.mipmap.image_user_memberback_f4);
                study_plan_box.setBackgroundResource(R.drawable.shape_user_memberdataback);
                study_plan_title.setTextColor(Color.parseColor("#333333"));

                break;
            case STYLE_FIVE:
                image_titleback.setImageResource(R.mipmap.image_user_titleback_f5);
                tv_userrank.setBackgroundResource(R.drawable.shape_user_rank_f5);
                image_yigolieb.setImageResource(R.mipmap.image_user_ygwlb_f5);
                image_jifen.setImageResource(R.mipmap.image_user_wdjf_f5);
                image_yhq.setImageResource(R.mipmap.image_user_sign_f5);
                image_gxhf.setImageResource(R.mipmap.image_user_repalcestayl_f5);
                image_helpcenter.setImageResource(R.mipmap.image_user_help_f5);
                image_seting.setImageResource(R.mipmap.image_user_seting5);
                txtGotoEnergy.setBackgroundResource(R.drawable.shape_seting_but_f5);
                study_plan.setBackgroundResource(R.drawable.shape_seting_but_f5);
                back_view.setBackgroundColor(Color.parseColor("#ffffff"));
                view_lin.setBackgroundResource(R.drawable.shape_user_memberdataback);
                ll_my_data.setBackgroundResource(R.drawable.shape_user_mydata_f1);
                llJoinDonation.setBackgroundResource(R.drawable.shape_user_mydata_f1);
                view_lins.setBackgroundColor(Color.parseColor("#f9f9fa"));
                friend_join.setBackgroundResource(R.drawable.image_user_yqback_f5);
                tv_usernickname.setTextColor(Color.parseColor("#333333"));
                text_mydata_title.setTextColor(Color.parseColor("#333333"));
                tv_mydata_time.setTextColor(Color.parseColor("#333333"));
                tv_hour.setTextColor(Color.parseColor("#333333"));
                tv_min.setTextColor(Color.parseColor("#333333"));
                tv_readbookl_time.setTextColor(Color.parseColor("#333333"));
                tv_readbook_text.setTextColor(Color.parseColor("#333333"));
                hou_text.setTextColor(Color.parseColor("#333333"));
                min_text.setTextColor(Color.parseColor("#333333"));
                text1.setTextColor(Color.parseColor("#333333"));
                text2.setTextColor(Color.parseColor("#333333"));
                text3.setTextColor(Color.parseColor("#333333"));
                text4.setTextColor(Color.parseColor("#333333"));
                text5.setTextColor(Color.parseColor("#333333"));
                text6.setTextColor(Color.parseColor("#333333"));
                userheand.setImageResource(R.mipmap.image_user_heand_buffer_f5);
                llVipCenter.setBackgroundResource(R.mipmap.image_user_memberback_f5);
                study_plan_box.setBackgroundResource(R.drawable.shape_user_memberdataback);
                study_plan_title.setTextColor(Color.parseColor("#333333"));
                break;
            // Any other value leaves every view as the previous style painted it, while type still
            // takes the new value.
            default:
                break;
        }
    }


    @Override
    protected void initData() {
        super.initData();
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initData. Without it, the default EventBus would keep a
        // reference to this fragment after it is destroyed.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Draws either the logged-in or the logged-out profile header. muser may be null, and then the
     * cached BaseActivity.getUserinfo() is shown instead. The branch is chosen by that cached
     * value, not by muser: when the cache is null, even a non-null argument is ignored and the
     * logged-out defaults are drawn.
     */
    private void setUserdata(LoginUserBean muser) {

        if (BaseActivity.getUserinfo() != null) {

            if (muser == null) {
                muser = BaseActivity.getUserinfo();
            }


            // Made visible up front. The gender switch below hides it again only for gender 0. A
            // null gender, or any value other than 0, 1 or 2, leaves it visible with whatever icon
            // it last had.
            img_usersex.setVisibility(View.VISIBLE);
            //会员背景
            if (muser.getIsVip() == 1) {
                // getView() is null before the view is created and after it is destroyed, hence
                // the guard. vip_bg has no bound field and is looked up by id each time. Only
                // isVip == 1 shows it; every other value hides it.
                if (getView() != null) {
                    getView().findViewById(R.id.vip_bg).setVisibility(View.VISIBLE);
                }

            } else {
                if (getView() != null) {
                    getView().findViewById(R.id.vip_bg).setVisibility(View.GONE);
                }

            }


            // A non-empty head URL is loaded through GlideUntils. A null or empty one falls back
            // to the style placeholder chosen from type, the same drawable setType puts into
            // userheand.
            if (!StringUtils.isEmpty(muser.getHead())) {
                GlideUntils.loadImage(mContext, muser.getHead(), userheand);
            } else {
                switch (type) {
                    case STYLE_DEFAULT:
                        userheand.setImageResource(R.mipmap.image_user_heand_buffer_f1);
                        break;
                    case STYLE_KING:
                        userheand.setImageResource(R.mipmap.image_user_heand_buffer_f2);
                        break;
                    case STYLE_BALK:
                        userheand.setImageResource(R.mipmap.image_user_heand_buffer_f3);
                        break;
                    case STYLE_POWDER:
                        userheand.setImageResource(R.mipmap.image_user_heand_buffer_f4);
                        break;
                    case STYLE_FIVE:
                        userheand.setImageResource(R.mipmap.image_user_heand_buffer_f5);
                        break;
                    default:
                        break;
                }
            }
            if (!StringUtils.isEmpty(muser.getNickName())) {
                tv_usernickname.setText(muser.getNickName());
                // For example, a nickname "abc" yields "abc的会员卡". A null or empty nickname sets
                // only "会员卡" and leaves tv_usernickname with its previous text, such as "未登录" from
                // an earlier logged-out render.
                tv_vipname.setText(muser.getNickName() + "的会员卡");
            } else {
                tv_vipname.setText("会员卡");
            }
            // The badge is shown and filled only when a level string exists. When the level is
            // empty the badge is neither shown nor changed, so a badge hidden by an earlier
            // logged-out render stays hidden.
            if (!StringUtils.isEmpty(muser.getUserLevel())) {
                tv_userrank.setVisibility(View.VISIBLE);
                tv_userrank.setText(muser.getUserLevel());
            }


            // For the current style, gender 2 selects the image_userinfo_woman icon, 1 selects the
            // image_user_man icon, and 0 hides the icon. Each style case repeats this mapping with
            // its own drawables.
            if (muser.getGender() != null) {
                img_usersex.setVisibility(View.VISIBLE);
                switch (type) {
                    case STYLE_DEFAULT:

                        switch (muser.getGender()) {
                            case 2:
                                img_usersex.setImageResource(R.mipmap.image_userinfo_woman_f1);
                                break;

                            case 1:
                                img_usersex.setImageResource(R.mipmap.image_user_man_f1);

                                break;
                            case 0:
                                img_usersex.setVisibility(View.GONE);
                                break;

                            // Unhandled gender codes keep the icon that was last set and leave it
                            // visible.
                            default:
                                break;
                        }

                        break;
                    case STYLE_KING:
                        switch (muser.getGender()) {
                            case 2:
                                img_usersex.setImageResource(R.mipmap.image_userinfo_woman_f2);

                                break;

                            case 1:
                                img_usersex.setImageResource(R.mipmap.image_user_man_f2);

                                break;
                            case 0:
                                img_usersex.setVisibility(View.GONE);
                                break;

                            default:
                                break;
                        }
                        break;
                    case STYLE_BALK:
                        switch (muser.getGender()) {
                            case 2:
                                img_usersex.setImageResource(R.mipmap.image_userinfo_woman_f3);

                                break;

                            case 1:
                                img_usersex.setImageResource(R.mipmap.image_user_man_f3);

                                break;
                            case 0:
                                img_usersex.setVisibility(View.GONE);
                                break;

                            default:
                                break;
                        }

                        break;
                    case STYLE_POWDER:
                        switch (muser.getGender()) {
                            case 2:
                                img_usersex.setImageResource(R.mipmap.image_userinfo_woman_f4);

                                break;

                            case 1:
                                img_usersex.setImageResource(R.mipmap.image_user_man_f4);

                                break;
                            case 0:
                                img_usersex.setVisibility(View.GONE);
                                break;

                            default:
                                break;
                        }
                        break;
                    case STYLE_FIVE:
                        switch (muser.getGender()) {
                            case 2:
                                img_usersex.setImageResource(R.mipmap.image_userinfo_woman_f5);

                                break;

                            case 1:
                                img_usersex.setImageResource(R.mipmap.image_user_man_f5);

                                break;
                            case 0:
                                img_usersex.setVisibility(View.GONE);
                                break;

                            default:
                                break;
                        }
                        break;
                    default:
                        break;
                }


            }

            // The count is joined straight into the sentence, so an inviteCount of 3 shows
            // "已成功邀请3小伙伴".
            tv_shard_size.setText("已成功邀请" + muser.getInviteCount() + "小伙伴");


            // Only the logged-in branch asks the server for counts, listening time and the red
            // dot. The logged-out branch resets those values locally instead. Every logged-in
            // render, including repeated ones for the same user, issues a new request.
            getMineInfo();


        } else {
            // Logged-out path: the style placeholder avatar, zero counts and time, and "未登录" as
            // the name. The rank text is reset to "LV 0" but stays hidden, and the red dot, gender
            // icon and VIP background are hidden.
            switch (type) {
                case STYLE_DEFAULT:
                    userheand.setImageResource(R.mipmap.image_user_heand_buffer_f1);
                    break;
                case STYLE_KING:
                    userheand.setImageResource(R.mipmap.image_user_heand_buffer_f2);
                    break;
                case STYLE_BALK:
                    userheand.setImageResource(R.mipmap.image_user_heand_buffer_f3);
                    break;
                case STYLE_POWDER:
                    userheand.setImageResource(R.mipmap.image_user_heand_buffer_f4);
                    break;
                case STYLE_FIVE:
                    userheand.setImageResource(R.mipmap.image_user_heand_buffer_f5);
                    break;
                default:
                    break;
            }
            txtFansNum.setText("0");
            txtFollowNum.setText("0");
            tv_usernickname.setText("未登录");
            showEnergyRedCoin.setVisibility(View.GONE);
            img_usersex.setVisibility(View.GONE);
            tv_userrank.setVisibility(View.GONE);
            tv_vipname.setText("会员卡");
            tv_userrank.setText("LV 0");
            tv_hour.setText("0");
            tv_min.setText("0");
            getView().findViewById(R.id.vip_bg).setVisibility(View.GONE);
        }


    }


    /**
     * Runs on the main thread for every UpdateUserEvent, including the one getuserinfo posts
     * itself. If the event carries a null user, setUserdata falls back to the cached one.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateUserdata(UpdateUserEvent user) {
        setUserdata(user.getMuser());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void shareDialog(LoginEvent event) {
        // Only LoginEvent type 321 is handled. That is the same number onViewClicked passes to
        // BaseActivity.islogo, and the same share call follows as in that click handler.
        if (event.getType() == 321) {
            ((BaseActivity) getActivity()).share(2, "", "", "");
        }
    }

    @OnClick(R.id.ll_vip_center)
    public void gotoVIPCenter() {
        // The activity opens only when islogo returns true for this entry's number. The other
        // gated handlers follow the same pattern, each with its own number.
        if (BaseActivity.islogo(mContext, 296)) {
            startActivity(new Intent(getActivity(), VIPCenterActivity.class));
            // overridePendingTransition has to follow startActivity directly so that the
            // from_bottom_to_top and anim_silent pair applies to this launch.
            getActivity().overridePendingTransition(R.anim.from_bottom_to_top, R.anim.anim_silent);
        }

    }

    @OnClick(R.id.ll_collection)
    public void gotoCollection() {
        if (BaseActivity.islogo(mContext, 297)) {
            startActivity(new Intent(getActivity(), CollectionActivity.class));
        }
    }

    /**
     * 跳转至能量
     */
    @OnClick(R.id.txt_goto_energy)
    public void gotoTxtMyEnergy() {
        // The login check lives here, not in gotoMyEnergy, which opens EnergyActivity with no
        // check at all.
        if (BaseActivity.islogo(mContext, 305)) {
            gotoMyEnergy();
        }
    }

    /**
     * 获取下个人基本信息和能量信息
     */
    private void getMineInfo() {
        // The request carries an empty JSON object. HttpUtil.getRequsetBean builds the RequestBean
        // the API accepts from mContext and this object.
        JsonObject jsonObject = new JsonObject();

        RequestBean requestBean = HttpUtil.getRequsetBean(mContext, jsonObject);

        // The chain is raw-typed. The MinfoBean payload type is fixed only by the
        // ProgressSubscriber it is handed to below.
        Observable observable = ApiUtils.getApi().getMineInfo(requestBean)
                .compose(RxHelper.getObservaleTransformer())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {

                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread());
        // Results come back through _onNext and _onError. lifecycleSubject is passed to
        // toSubscribe together with the subscriber.
        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<MinfoBean>(mContext) {
            @Override
            protected void _onNext(StatusCode<MinfoBean> minfoBeanStatusCode) {
                // A response with null data changes nothing, so the previous counts, time and red
                // dot stay on screen.
                if (minfoBeanStatusCode.getData() != null) {
                    if (MainActivity.getUserinfo() != null) { // 判断是否显示小红点
                        // The red dot needs positive energy, a non-negative presentBookEnergy, and
                        // remaining energy (energy minus usedEnergy) of at least twelve times
                        // presentBookEnergy. For example, energy 100, used 40, present 5 gives 60
                        // >= 60, so it is shown; used 41 gives 59 < 60, so it is hidden. With
                        // present 0, any positive energy with remaining >= 0 shows it. When
                        // MainActivity.getUserinfo() is null, the dot is left as it was.
                        if (minfoBeanStatusCode.getData().getEnergy() > 0 &&
                                minfoBeanStatusCode.getData().getPresentBookEnergy() >= 0 &&
                                (minfoBeanStatusCode.getData().getEnergy() - minfoBeanStatusCode.getData().getUsedEnergy()) >= (minfoBeanStatusCode.getData().getPresentBookEnergy() * 12)) {
                            showEnergyRedCoin.setVisibility(View.VISIBLE);
                        } else {
                            showEnergyRedCoin.setVisibility(View.GONE);
                        }
                    }

                    // Zero or negative values show as "0" and positive ones as plain integers, so
                    // 2 hours and 5 minutes show as 2 and 5. The fan and follow counts below are
                    // clamped the same way.
                    if (minfoBeanStatusCode.getData().getPlayHour() > 0) {
                        tv_hour.setText(minfoBeanStatusCode.getData().getPlayHour() + "");
                    } else {
                        tv_hour.setText("0");
                    }

                    if (minfoBeanStatusCode.getData().getPlayMin() > 0) {
                        tv_min.setText(minfoBeanStatusCode.getData().getPlayMin() + "");
                    } else {
                        tv_min.setText("0");
                    }

                    if (minfoBeanStatusCode.getData().getFansCount() > 0) {
                        txtFansNum.setText(minfoBeanStatusCode.getData().getFansCount() + "");
                    } else {
                        txtFansNum.setText("0");
                    }

                    if (minfoBeanStatusCode.getData().getFollowCount() > 0) {
                        txtFollowNum.setText(minfoBeanStatusCode.getData().getFollowCount() + "");
                    } else {
                        txtFollowNum.setText("0");
                    }

                }

            }

            @Override
            protected void _onError(String message) {
                // Failures show the message as a short toast. The views keep whatever they last
                // showed.
                ToastUtils.showShort(message);
            }
        }, "", lifecycleSubject, false, true);
    }

    /**
     * 跳转至我的能量
     */
    public void gotoMyEnergy() {
        // Public and unchecked, so any caller needing a login check must make it first, as
        // gotoTxtMyEnergy does.
        startActivity(new Intent(getActivity(), EnergyActivity.class));
    }

    @OnClick(R.id.lin_seting)
    public void gotoSetingActivity() {
        // Settings, help centre, user info and style settings all open without an islogo check,
        // unlike most other entries on this page.
        SetingActivity.startactivity(mContext);
    }

    @OnClick(R.id.lin_helpcenter)
    public void gotoHelpCenter() {
        HelpCenterActivity.startactivity(mContext);
    }

    @OnClick(R.id.lin_userinfo)
    public void gotoUserInfo() {
        UserInfoActivity.startactivity(mContext);
    }

    /**
     * 粉丝
     */
    @OnClick(R.id.lin_myfans)
    public void gotomyFansActivity() {
        // Fans and follow open only after islogo passes, with 295 and 294 as their numbers.
        if (BaseActivity.islogo(mContext, 295)) {
            MyFansActivity.startactivity(mContext);
        }
    }

    /**
     * 关注
     */
    @OnClick(R.id.lin_myfollow)
    public void gotoMyFollowActivity() {
        if (BaseActivity.islogo(mContext, 294)) {
            MyFollowActivity.startactivity(mContext);
        }
    }

    //已购
    @OnClick(R.id.lin_purchasedbook)
    public void gotoPurcghasedBook() {
        if (BaseActivity.islogo(mContext, 306)) {
            PurchasedBookActivity.startactivity(mContext);
        }
    }

    @OnClick(R.id.lin_mycoupon)
    public void gotoMyCouponActivity() {
        if (BaseActivity.islogo(mContext, 304)) {
            // The lin_mycoupon row opens ClockInActivity once islogo passes with 304.
            ClockInActivity.startactivity(mContext);
        }

    }

    @OnClick(R.id.lin_styleseting)
    public void gotoStyleSetingActivity() {
        StyleSetingActivity.startactivity(mContext);
    }

    @OnClick(R.id.lin_myintegral)
    public void gotoMyintegralactivity() {
        if (BaseActivity.islogo(mContext, 308)) {
            MyIntegralActivity.startactivity(mContext);
        }

    }

    @OnClick(R.id.ll_my_data)
    public void goToMyDataActivity() {
        if (BaseActivity.islogo(mContext, 309)) {
            MyStudyData.go(mContext);
        }
    }

    /**
     * 我的历史记录
     */
    @OnClick(R.id.ll_history)
    public void goHitoryActivity() {
        if (BaseActivity.islogo(mContext, 310)) {
            HistoryPLayActivity.startactivity(mContext);
        }
    }

    /**
     * 我的下载
     */
    @OnClick(R.id.lin_mydownlod)
    public void gotomydownlod() {
        if (BaseActivity.islogo(mContext, 311)) {
            MydownloadActivity.startactivity(mContext);
        }

    }

    /**
     * 分享
     */
    @OnClick(R.id.friend_join)
    public void onViewClicked() {
        // Rather than opening an activity, this asks the host BaseActivity to share with mode 2
        // and three empty strings. The same call runs from shareDialog for LoginEvent type 321.
        if (BaseActivity.islogo(mContext, 321)) {
            ((BaseActivity) getActivity()).share(2, "", "", "");
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume. Each return to this page re-renders it, and when a token exists it
        // fetches a fresh profile.
        getuserinfo();
    }

    /**
     * 登录获取用户信息
     */

    private void getuserinfo() {
        // TextUtils.isEmpty is true for both null and "", so either one draws the logged-out state
        // without any request.
        if (TextUtils.isEmpty(AbsSuperApplication.getToken())) {
            setUserdata(null);
            return;
        }
        // Built the same way as the getMineInfo request: an empty JSON body wrapped by
        // HttpUtil.getRequsetBean.
        JsonObject jsonObject = new JsonObject();

        RequestBean requestBean = HttpUtil.getRequsetBean(mContext, jsonObject);

        Observable observable = ApiUtils.getApi().getUserInfo(requestBean)
                .compose(RxHelper.getObservaleTransformer())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {

                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread());
        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<LoginUserBean>(mContext) {
            @Override
            protected void _onNext(StatusCode<LoginUserBean> loginUserBeanStatusCode) {
                // A null response or null data is ignored, so the page stays as last rendered and
                // nothing is saved or posted.
                if (loginUserBeanStatusCode == null || loginUserBeanStatusCode.getData() == null) {
                    return;
                }
                LoginUserBean loginUserBean = loginUserBeanStatusCode.getData();

                // Copies the jpush flag from the locally held user onto the fetched bean before it
                // is saved, so the stored copy keeps the local value rather than the one in the
                // response.
                loginUserBean.setJpush(BaseActivity.getUserinfo().isJpush());

                // Saves the whole bean as JSON under the "userInfo" key through SPStaticUtils,
                // replacing any earlier copy.
                SPStaticUtils.put("userInfo", new Gson().toJson(loginUserBean));

                BaseActivity.removemuser();
                // Other subscribers receive the fetched user too. This fragment is registered for
                // UpdateUserEvent as well, so updateUserdata also passes the same data to
                // setUserdata, and each pass starts its own getMineInfo request.
                EventBus.getDefault().post(new UpdateUserEvent(loginUserBeanStatusCode.getData()));
                // This draws loginUserBean only if BaseActivity.getUserinfo() still returns
                // non-null after removemuser. Otherwise setUserdata takes its logged-out branch.
                setUserdata(loginUserBean);
            }

            @Override
            protected void _onError(String message) {
                // Whatever the message, the page is left as last rendered, and unlike getMineInfo
                // no toast is shown.
                if ("token不能为空".equals(message)) {

                }

            }
        }, "", lifecycleSubject, false, true);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void loginout(LoginOutEvent event) {
        // Only LoginOutEvent type 2 is handled; a null event or any other type does nothing. This
        // path hides the red dot and restores the style placeholder avatar. The name, counts and
        // badges are left for the next setUserdata call, such as the one getuserinfo makes on
        // resume.
        if (event != null && event.getType() == 2) {
            showEnergyRedCoin.setVisibility(View.GONE);
            switch (type) {
                case STYLE_DEFAULT:
                    userheand.setImageResource(R.mipmap.image_user_heand_buffer_f1);
                    break;
                case STYLE_KING:
                    userheand.setImageResource(R.mipmap.image_user_heand_buffer_f2);
                    break;
                case STYLE_BALK:
                    userheand.setImageResource(R.mipmap.image_user_heand_buffer_f3);
                    break;
                case STYLE_POWDER:
                    userheand.setImageResource(R.mipmap.image_user_heand_buffer_f4);
                    break;
                case STYLE_FIVE:
                    userheand.setImageResource(R.mipmap.image_user_heand_buffer_f5);
                    break;
                default:
                    break;
            }
        }
    }

    @OnClick(R.id.study_plan)
    void goToStudy() {
        // Package-private rather than public. ButterKnife still binds it, because @OnClick methods
        // only need to be non-private. It opens StudyPlanActivity after islogo passes with 327.
        if (BaseActivity.islogo(mContext, 327)) {
            StudyPlanActivity.go(mContext);
        }

    }
}
