/*
 * Shows the account security screen, with entries to change the password and the phone or email,
 * and three buttons that bind or unbind a Sina Weibo, QQ or WeChat login. initData takes the user
 * from getUserinfo(). updata then labels each button as bound or unbound from that user's
 * third-party ids, styled for the theme that setType stored. Tapping an unbound button asks
 * UMShareAPI for that platform's profile, and authListener hands the returned uid to
 * bindThirdAccount. Tapping a bound button asks for confirmation and sends an empty id instead.
 * After a successful bind or unbind, getuserinfodata reloads the user, saves it and runs updata
 * again.
 */
package com.norlaro.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.alertview.AlertView;
import com.bigkoo.alertview.OnItemClickListener;
import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.SPStaticUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.norlaro.R;
import com.norlaro.base.BaseActivity;
import com.norlaro.bean.LoginUserBean;
import com.norlaro.bean.RequestBean;
import com.norlaro.bean.StatusCode;
import com.norlaro.http.HttpUtil;
import com.norlaro.http.ProgressSubscriber;
import com.norlaro.http.RxHelper;
import com.norlaro.interfice.UpdateFlage;
import com.norlaro.rxjava.ApiUtils;
import com.norlaro.until.LogUntil;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.Map;

/**
 * Holds the theme type and the current user as state shared by the click handlers, the
 * authorization callback and the two network calls. A successful user reload ends in updata, so
 * the buttons follow the reloaded ids.
 */
public class BandingMesageActivity extends BaseActivity {


    /**
     * These views are injected so setType can restyle the title bar, root, row texts, arrows,
     * spacer and dividers for each theme. The three platform buttons are injected further down,
     * next to the user field.
     */
    @BindView(R.id.lin_title_back)
    View lin_title_back;
    @BindView(R.id.tv_titlename)
    TextView tv_titlename;
    @BindView(R.id.image_return_back)
    ImageView image_return_back;
    @BindView(R.id.ll_root_view)
    View ll_root_view;
    @BindView(R.id.tv_one)
    TextView tv_one;
    @BindView(R.id.tv_three)
    TextView tv_three;
    @BindView(R.id.tv_four)
    TextView tv_four;
    @BindView(R.id.tv_five)
    TextView tv_five;
    @BindView(R.id.view_space)
    View view_space;
    @BindView(R.id.iv_arrow_two)
    ImageView iv_arrow_two;
    @BindView(R.id.iv_arrow_one)
    ImageView iv_arrow_one;
    @BindView(R.id.tv_updatephone)
    TextView tv_updatephone;
    @BindView(R.id.view1)
    View view1;
    @BindView(R.id.view2)
    View view2;
    @BindView(R.id.view3)
    View view3;
    @BindView(R.id.view4)
    View view4;
    /**
     * Theme chosen by setType. updata reads it to pick button drawables, and while it is null
     * updata leaves the three buttons as the layout drew them.
     */
    private UpdateFlage.Type type;

    @Override
    protected void initView() {
        // Only inflates the layout. setType and updata both write to the ButterKnife fields, so
        // binding has to be done before either of them runs.
        setContentView(R.layout.activity_bandingmessage);
    }

    @Override
    protected void setType(UpdateFlage.Type type) {
        super.setType(type);
        // The type is kept after the base call so that updata can choose the matching button
        // drawables whenever it runs.
        this.type = type;
        // Every themed view is first reset to its light default, so each case only overrides what
        // differs. For STYLE_DEFAULT, STYLE_KING, STYLE_POWDER and STYLE_FIVE that is just the
        // title background drawable and the root background.
        tv_titlename.setTextColor(getResources().getColor(R.color.witle));
        image_return_back.setImageResource(R.mipmap.forgetpassword_image_returnback);
        iv_arrow_one.setImageResource(R.mipmap.image_user_moretime_f1);
        iv_arrow_two.setImageResource(R.mipmap.image_user_moretime_f1);
        tv_one.setTextColor(getResources().getColor(R.color.black));
        tv_updatephone.setTextColor(getResources().getColor(R.color.black));
        tv_three.setTextColor(getResources().getColor(R.color.black));
        tv_four.setTextColor(getResources().getColor(R.color.black));
        tv_five.setTextColor(getResources().getColor(R.color.black));
        view_space.setBackgroundColor(Color.parseColor("#F9F9FA"));
        switch (type) {
            case STYLE_DEFAULT:
                lin_title_back.setBackgroundResource(R.drawable.shape_title_back_f1);
                ll_root_view.setBackgroundColor(Color.parseColor("#FFFFFFFF"));
                break;
            case STYLE_KING:
                lin_title_back.setBackgroundResource(R.drawable.shape_title_back_f2);
                ll_root_view.setBackgroundColor(Color.parseColor("#FFFFFFFF"));
                break;
            // The dark theme is the only case that changes the title text color, back icon,
            // arrows, row text colors, spacer and the four divider views. The reset above does not
            // touch view1 to view4, and neither do the other cases.
            case STYLE_BALK:
                tv_titlename.setTextColor(getResources().getColor(R.color.title_black));
                image_return_back.setImageResource(R.mipmap.black_finish_icon);
                lin_title_back.setBackgroundResource(R.drawable.shape_title_back_f3);
                ll_root_view.setBackgroundColor(Color.parseColor("#FF1B2433"));

                iv_arrow_one.setImageResource(R.mipmap.black_arrow_right);
                iv_arrow_two.setImageResource(R.mipmap.black_arrow_right);
                tv_one.setTextColor(getResources().getColor(R.color.text_color_black));
                tv_updatephone.setTextColor(getResources().getColor(R.color.text_color_black));
                tv_three.setTextColor(getResources().getColor(R.color.text_color_black));
                tv_four.setTextColor(getResources().getColor(R.color.text_color_black));
                tv_five.setTextColor(getResources().getColor(R.color.text_color_black));
                view_space.setBackgroundColor(Color.parseColor("#FF262B33"));
                view1.setBackgroundColor(Color.parseColor("#FF4A505D"));
                view2.setBackgroundColor(Color.parseColor("#FF4A505D"));
                view3.setBackgroundColor(Color.parseColor("#FF4A505D"));
                view4.setBackgroundColor(Color.parseColor("#FF4A505D"));
                break;
            case STYLE_POWDER:
                lin_title_back.setBackgroundResource(R.drawable.shape_title_back_f4);
                ll_root_view.setBackgroundColor(Color.parseColor("#FFFFFFFF"));
                break;
            case STYLE_FIVE:
                lin_title_back.setBackgroundResource(R.drawable.shape_title_back_f5);
                ll_root_view.setBackgroundColor(Color.parseColor("#FFFFFFFF"));
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void initData() {
        super.initData();
        // user must be loaded before updata, which reads it. The three click handlers also read
        // this field later to decide between binding and unbinding.
        user = getUserinfo();
        updata();
    }

    /**
     * Refreshes the labels from user. The change entry's text depends on the account format, and
     * each third-party button shows either the bound label in grey or the bind label on a theme
     * drawable. Nothing changes when user is null.
     */
    private void updata() {
        if (user != null) {
            // An account that is neither a valid email nor an exact mobile number keeps the
            // layout's text. The mobile check runs second, so its label would win if both checks
            // matched.
            if (!TextUtils.isEmpty(user.getAccount())) {
                if (RegexUtils.isEmail(user.getAccount())) {
                    tv_updatephone.setText("更换邮箱");
                }
                if (RegexUtils.isMobileExact(user.getAccount())) {
                    tv_updatephone.setText("更换手机");
                }
            }
            // Bound buttons get the same grey text and shape_third_band_f1 in every theme except
            // STYLE_BALK, which uses shape_third_band_f3. For example, STYLE_KING with an empty
            // weixinId and qqId 123 gives WeChat the bind label on shape_seting_but_f2 and QQ the
            // bound label on shape_third_band_f1.
            if (type != null) {
                switch (type) {
                    // STYLE_DEFAULT is the only theme whose unbound drawable is
                    // shape_third_un_band_f1 rather than one of the shape_seting_but drawables.
                    case STYLE_DEFAULT:
                        if (!TextUtils.isEmpty(user.getWeixinId())) {
                            btn_weixin.setText("已绑定");
                            btn_weixin.setTextColor(Color.parseColor("#96969E"));
                            btn_weixin.setBackground(mContext.getResources().getDrawable(R.drawable.shape_third_band_f1));
                        } else {
                            btn_weixin.setText("去绑定");
                            btn_weixin.setTextColor(Color.parseColor("#FFFFFF"));
                            btn_weixin.setBackground(mContext.getResources().getDrawable(R.drawable.shape_third_un_band_f1));
                        }
                        if (!TextUtils.isEmpty(user.getQqId())) {
                            btn_qq.setText("已绑定");
                            btn_qq.setTextColor(Color.parseColor("#96969E"));
                            btn_qq.setBackground(mContext.getResources().getDrawable(R.drawable.shape_third_band_f1));
                        } else {
                            btn_qq.setText("去绑定");
                            btn_qq.setTextColor(Color.parseColor("#FFFFFF"));
                            btn_qq.setBackground(mContext.getResources().getDrawable(R.drawable.shape_third_un_band_f1));
                        }
                        if (!TextUtils.isEmpty(user.getSianWeiboId())) {
                            btn_sina.setText("已绑定");
                            btn_sina.setTextColor(Color.parseColor("#96969E"));
                            btn_sina.setBackground(mContext.getResources().getDrawable(R.drawable.shape_third_band_f1));
                        } else {
                            btn_sina.setText("去绑定");
                            btn_sina.setTextColor(Color.parseColor("#FFFFFF"));
                            btn_sina.setBackground(mContext.getResources().getDrawable(R.drawable.shape_third_un_band_f1));
                        }
                        break;
                    case STYLE_KING:
                        if (!TextUtils.isEmpty(user.getWeixinId())) {
                            btn_weixin.setText("已绑定");
                            btn_weixin.setTextColor(Color.parseColor("#96969E"));
                            btn_weixin.setBackground(mContext.getResources().getDrawable(R.drawable.shape_third_band_f1));
                        } else {
                            btn_weixin.setText("去绑定");
                            btn_weixin.setTextColor(Color.parseColor("#FFFFFF"));
                            btn_weixin.setBackground(mContext.getResources().getDrawable(R.drawable.shape_seting_but_f2));
                        }
                        if (!TextUtils.isEmpty(user.getQqId())) {
                            btn_qq.setText("已绑定");
                            btn_qq.setTextColor(Color.parseColor("#96969E"));
                            btn_qq.setBackground(mContext.getResources().getDrawable(R.drawable.shape_third_band_f1));
                        } else {
                            btn_qq.setText("去绑定");
                            btn_qq.setTextColor(Color.parseColor("#FFFFFF"));
                            btn_qq.setBackground(mContext.getResources().getDrawable(R.drawable.shape_seting_but_f2));
                        }
                        if (!TextUtils.isEmpty(user.getSianWeiboId())) {
                            btn_sina.setText("已绑定");
                            btn_sina.setTextColor(Color.parseColor("#96969E"));
                            btn_sina.setBackground(mContext.getResources().getDrawable(R.drawable.shape_third_band_f1));
                        } else {
                            btn_sina.setText("去绑定");
                            btn_sina.setTextColor(Color.parseColor("#FFFFFF"));
                            btn_sina.setBackground(mContext.getResources().getDrawable(R.drawable.shape_seting_but_f2));
                        }
                        break;
                    case STYLE_BALK:
                        // In the dark theme, unbound buttons use their own text color instead of
                        // white, on the f3 drawables.
                        if (!TextUtils.isEmpty(user.getWeixinId())) {
                            btn_weixin.setText("已绑定");
                            btn_weixin.setTextColor(Color.parseColor("#96969E"));
                            btn_weixin.setBackground(mContext.getResources().getDrawable(R.drawable.shape_third_band_f3));
                        } else {
                            btn_weixin.setText("去绑定");
                            btn_weixin.setTextColor(Color.parseColor("#FFA4B0C7"));
                            btn_weixin.setBackground(mContext.getResources().getDrawable(R.drawable.shape_seting_but_f3));
                        }
                        if (!TextUtils.isEmpty(user.getQqId())) {
                            btn_qq.setText("已绑定");
                            btn_qq.setTextColor(Color.parseColor("#96969E"));
                            btn_qq.setBackground(mContext.getResources().getDrawable(R.drawable.shape_third_band_f3));
                        } else {
                            btn_qq.setText("去绑定");
                            btn_qq.setTextColor(Color.parseColor("#FFA4B0C7"));
                            btn_qq.setBackground(mContext.getResources().getDrawable(R.drawable.shape_seting_but_f3));
                        }
                        if (!TextUtils.isEmpty(user.getSianWeiboId())) {
                            btn_sina.setText("已绑定");
                            btn_sina.setTextColor(Color.parseColor("#96969E"));
                            btn_sina.setBackground(mContext.getResources().getDrawable(R.drawable.shape_third_band_f3));
                        } else {
                            btn_sina.setText("去绑定");
                            btn_sina.setTextColor(Color.parseColor("#FFA4B0C7"));
                            btn_sina.setBackground(mContext.getResources().getDrawable(R.drawable.shape_seting_but_f3));
                        }
                        break;
                    case STYLE_POWDER:
                        if (!TextUtils.isEmpty(user.getWeixinId())) {
                            btn_weixin.setText("已绑定");
                            btn_weixin.setTextColor(Color.parseColor("#96969E"));
                            btn_weixin.setBackground(mContext.getResources().getDrawable(R.drawable.shape_third_band_f1));
                        } else {
                            btn_weixin.setText("去绑定");
                            btn_weixin.setTextColor(Color.parseColor("#FFFFFF"));
                            btn_weixin.setBackground(mContext.getResources().getDrawable(R.drawable.shape_seting_but_f4));
                        }
                        if (!TextUtils.isEmpty(user.getQqId())) {
                            btn_qq.setText("已绑定");
                            btn_qq.setTextColor(Color.parseColor("#96969E"));
                            btn_qq.setBackground(mContext.getResources().getDrawable(R.drawable.shape_third_band_f1));
                        } else {
                            btn_qq.setText("去绑定");
                            btn_qq.setTextColor(Color.parseColor("#FFFFFF"));
                            btn_qq.setBackground(mContext.getResources().getDrawable(R.drawable.shape_seting_but_f4));
                        }
                        if (!TextUtils.isEmpty(user.getSianWeiboId())) {
                            btn_sina.setText("已绑定");
                            btn_sina.setTextColor(Color.parseColor("#96969E"));
                            btn_sina.setBackground(mContext.getResources().getDrawable(R.drawable.shape_third_band_f1));
                        } else {
                            btn_sina.setText("去绑定");
                            btn_sina.setTextColor(Color.parseColor("#FFFFFF"));
                            btn_sina.setBackground(mContext.getResources().getDrawable(R.drawable.shape_seting_but_f4));
                        }
                        break;

                    case STYLE_FIVE:
                        if (!TextUtils.isEmpty(user.getWeixinId())) {
                            btn_weixin.setText("已绑定");
                            btn_weixin.setTextColor(Color.parseColor("#96969E"));
                            btn_weixin.setBackground(mContext.getResources().getDrawable(R.drawable.shape_third_band_f1));
                        } else {
                            btn_weixin.setText("去绑定");
                            btn_weixin.setTextColor(Color.parseColor("#FFFFFF"));
                            btn_weixin.setBackground(mContext.getResources().getDrawable(R.drawable.shape_seting_but_f5));
                        }
                        if (!TextUtils.isEmpty(user.getQqId())) {
                            btn_qq.setText("已绑定");
                            btn_qq.setTextColor(Color.parseColor("#96969E"));
                            btn_qq.setBackground(mContext.getResources().getDrawable(R.drawable.shape_third_band_f1));
                        } else {
                            btn_qq.setText("去绑定");
                            btn_qq.setTextColor(Color.parseColor("#FFFFFF"));
                            btn_qq.setBackground(mContext.getResources().getDrawable(R.drawable.shape_seting_but_f5));
                        }
                        if (!TextUtils.isEmpty(user.getSianWeiboId())) {
                            btn_sina.setText("已绑定");
                            btn_sina.setTextColor(Color.parseColor("#96969E"));
                            btn_sina.setBackground(mContext.getResources().getDrawable(R.drawable.shape_third_band_f1));
                        } else {
                            btn_sina.setText("去绑定");
                            btn_sina.setTextColor(Color.parseColor("#FFFFFF"));
                            btn_sina.setBackground(mContext.getResources().getDrawable(R.drawable.shape_seting_but_f5));
                        }
                        break;
                }
            }
        }
    }


    /**
     * Each button both shows and drives the state of one platform. A non-empty id in user means a
     * tap unbinds, and an empty or null id means a tap starts authorization.
     */
    @BindView(R.id.btn_sina)
    Button btn_sina;
    @BindView(R.id.btn_qq)
    Button btn_qq;
    @BindView(R.id.btn_weixin)
    Button btn_weixin;
    /**
     * Current user. getuserinfodata replaces it after each successful bind or unbind, so the next
     * tap reads the new ids.
     */
    private LoginUserBean user;

    @OnClick(R.id.lin_updatepassword)
    public void gotoupdatepassword() {
        // UpdatePassword and UpdatePhone send the same activity into two different flows. This
        // entry uses UpdatePassword, and the phone or email change entry below uses UpdatePhone.
        UpdatePasswordFristActivity.startactivity(mContext, UpdatePasswordFristActivity.UpdatePassword);
    }


    @OnClick(R.id.lin_updateuserphone)
    public void gotoUpdateUserphone() {
        // Opens the same activity as the password entry, told apart only by the UpdatePhone code.
        UpdatePasswordFristActivity.startactivity(mContext, UpdatePasswordFristActivity.UpdatePhone);
    }

    /**
     * If a QQ id is present, a dialog asks for confirmation with Cancel at position 0 and Confirm
     * at position 1. Only Confirm sends code 0x02 with an empty id, which unbinds. Otherwise the
     * loading dialog is shown and the share SDK is asked for the QQ profile, with authListener
     * receiving the result.
     */
    @OnClick(R.id.btn_qq)
    public void logininQQ() {
        if (!TextUtils.isEmpty(user.getQqId())) {
            new AlertView("提示", "确定要解除绑定？", null, null, new String[]{"取消", "确定"}, this, AlertView.Style.Alert, new OnItemClickListener() {
                @Override
                public void onItemClick(Object o, int position) {
                    if (position == 1) {
                        showLoadingDialog();
                        // The loading dialog shown just before is dismissed by bindThirdAccount's
                        // success or error callback.
                        bindThirdAccount(0x02, "");
                    }

                }

            }).show();
            return;
        }
        showLoadingDialog();
        UMShareAPI.get(this).getPlatformInfo(this, SHARE_MEDIA.QQ, authListener);
    }

    /**
     * Same flow as QQ, but for WeChat with code 0x03. Here the SDK is reached through mContext
     * rather than this.
     */
    @OnClick(R.id.btn_weixin)
    public void loginwechart() {
        if (!TextUtils.isEmpty(user.getWeixinId())) {
            new AlertView("提示", "确定要解除绑定？", null, null, new String[]{"取消", "确定"}, this, AlertView.Style.Alert, new OnItemClickListener() {
                @Override
                public void onItemClick(Object o, int position) {
                    if (position == 1) {
                        showLoadingDialog();
                        bindThirdAccount(0x03, "");
                    }

                }

            }).show();
            return;
        }
        showLoadingDialog();
        UMShareAPI.get(mContext).getPlatformInfo(this, SHARE_MEDIA.WEIXIN, authListener);
    }

    /**
     * Same confirm-or-authorize flow as QQ, but for Sina Weibo with code 0x01.
     */
    @OnClick(R.id.btn_sina)
    public void loginWB() {
        if (!TextUtils.isEmpty(user.getSianWeiboId())) {
            new AlertView("提示", "确定要解除绑定？", null, null, new String[]{"取消", "确定"}, this, AlertView.Style.Alert, new OnItemClickListener() {
                @Override
                public void onItemClick(Object o, int position) {
                    if (position == 1) {
                        showLoadingDialog();
                        bindThirdAccount(0x01, "");
                    }
                }
            }).show();
            return;
        }
        showLoadingDialog();
        UMShareAPI.get(this).getPlatformInfo(this, SHARE_MEDIA.SINA, authListener);
    }

    /**
     * Single callback shared by the three authorization requests. The complete, error and cancel
     * paths each dismiss the loading dialog that the click handler showed.
     */
    UMAuthListener authListener = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }

        @Override
        public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
            Log.e("returnmesage", String.valueOf(share_media));
            // The dialog is dismissed before the bind request starts, not after it answers.
            dismissLoadingDialog();
            // uid is the value handed to bindThirdAccount. For example, a QQ result with uid abc
            // becomes bindThirdAccount(0x02, "abc").
            String uid = map.get("uid");
            String name = map.get("name");
            String gender = map.get("gender");//获取性别
            String iconurl = map.get("iconurl");//获取头像地址
            // share_media equals at most one of these constants, so at most one bind request is
            // sent. A platform other than QQ, WeChat or Sina sends none.
            if (share_media == SHARE_MEDIA.QQ) {
                bindThirdAccount(0x02, uid);
            }
            if (share_media == SHARE_MEDIA.WEIXIN) {
                bindThirdAccount(0x03, uid);
            }
            if (share_media == SHARE_MEDIA.SINA) {
                bindThirdAccount(0x01, uid);
            }
        }

        @Override
        public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
            // A failed or cancelled authorization sends no request, so the stored user and the
            // buttons stay as they were.
            ToastUtils.showShort("绑定失败");
            dismissLoadingDialog();

        }

        @Override
        public void onCancel(SHARE_MEDIA share_media, int i) {
            ToastUtils.showShort("已取消绑定");
            dismissLoadingDialog();
        }
    };


    // type: 1 Sina Weibo, 2 QQ, 3 WeChat; an empty thirdId unbinds the account
    private void bindThirdAccount(int type, String thirdId) {
        // The request body is {type, thirdId}; unbinding WeChat, for example, sends type 3 with an
        // empty thirdId. HttpUtil.getRequsetBean wraps this object in the RequestBean that the API
        // takes.
        JsonObject object = new JsonObject();
        object.addProperty("type", type);
        object.addProperty("thirdId", thirdId);
        RequestBean requsetBean = HttpUtil.getRequsetBean(mContext, object);
        Observable observable = ApiUtils.getApi()
                .bindThirdAccount(requsetBean)
                .compose(RxHelper.getObservaleTransformer())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {

                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread());
        // The reply is logged but not put into user. Instead, getuserinfodata fetches the user
        // again, and that reply drives the refresh.
        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<LoginUserBean>(mContext) {
            @Override
            protected void _onNext(StatusCode<LoginUserBean> data) {
                dismissLoadingDialog();
                new LogUntil(mContext, TAG, new Gson().toJson(data));
                getuserinfodata();
            }

            @Override
            protected void _onError(String message) {
                // On failure the server message is shown as a toast and user is left unchanged, so
                // the buttons keep their previous state.
                ToastUtils.showLong(message);
                dismissLoadingDialog();
            }
        }, "", lifecycleSubject, false, true);

    }

    @OnClick(R.id.image_return_back)
    public void returnbackactivity() {
        // Closes the screen and returns to whichever screen started it.
        finish();
    }

    /**
     * Static launcher with no extras. The screen reads everything it needs from getUserinfo() in
     * initData.
     */
    public static void startaactivity(Context context) {
        context.startActivity(new Intent(context, BandingMesageActivity.class));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards the result so the share SDK receives the platform's authorization outcome and
        // can report it to authListener.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    private void getuserinfodata() {
        // Fetches the current user, with an empty JSON object as the request body.
        JsonObject object = new JsonObject();
        RequestBean requsetBean = HttpUtil.getRequsetBean(mContext, object);
        Observable observable = ApiUtils.getApi()
                .getUserInfo(requsetBean)
                .compose(RxHelper.getObservaleTransformer())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {

                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread());
        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<LoginUserBean>(mContext) {
            @Override
            protected void _onNext(StatusCode<LoginUserBean> data) {
                // A null response or null data is ignored, which leaves user and the saved copy as
                // they were.
                if (data != null && data.getData() != null) {
                    user = data.getData();
                    LoginUserBean muser = data.getData();
                    // The Jpush flag is copied from the user that getUserinfo() returns, so that
                    // value is kept instead of the server reply's. This happens before the new
                    // JSON is stored under userInfo.
                    muser.setJpush(getUserinfo().isJpush());
                    SPStaticUtils.put("userInfo", new Gson().toJson(muser));
                    removemuser();
                    // updata runs last, after user has been replaced, so the labels follow the
                    // fresh ids.
                    updata();
                }
            }

            @Override
            protected void _onError(String message) {
                // No dialog is dismissed here, because the bind success path already dismissed it
                // before calling this method.
                ToastUtils.showLong(message);

            }
        }, "", lifecycleSubject, false, true);
    }

}
