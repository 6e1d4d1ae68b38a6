/*
 * Implements the sign-in screen. A user signs in with a mobile number or email plus either a
 * password or a verification code requested for that account, or through a third-party platform
 * authorized by the share SDK. Click handlers bound by ButterKnife validate the input and call
 * login, getcode or loginQQ. Each of these builds a JSON body, wraps it with HttpUtil and
 * subscribes through HttpUtil with a ProgressSubscriber. A successful login stores the user JSON
 * and token in shared preferences, then gotoActivity routes on the intent_type extra and finishes.
 * The field logintype is shared by the mode toggle and the request body, and startthread and
 * keepthred coordinate a background countdown that mHandler draws on the main thread.
 */
package com.norlaro.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.SPStaticUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.norlaro.R;
import com.norlaro.base.BaseActivity2;
import com.norlaro.bean.BindSuccess;
import com.norlaro.bean.BindUuserPhoneBean;
import com.norlaro.bean.LoginBean;
import com.norlaro.bean.LoginUserBean;
import com.norlaro.bean.RequestBean;
import com.norlaro.bean.StatusCode;
import com.norlaro.event.LoginEvent;
import com.norlaro.event.SetLoginEvent;
import com.norlaro.event.UpdateMainFragmentCurrentItem;
import com.norlaro.event.UpdateUserEvent;
import com.norlaro.http.HttpUtil;
import com.norlaro.http.ProgressSubscriber;
import com.norlaro.http.RxHelper;
import com.norlaro.interfice.UpdateFlage;
import com.norlaro.location.BaseApplication;
import com.norlaro.rxjava.ApiUtils;
import com.norlaro.rxjava.HttpApiHelp;
import com.norlaro.until.LogUntil;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.lijiankun24.shadowlayout.ShadowLayout;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LoginAcivity extends BaseActivity2 {
    @BindView(R.id.image_back)
    ImageView image_back;
    @BindView(R.id.image_text)
    ImageView image_text;
    @BindView(R.id.edi_text_pass)
    EditText edi_text_pass;
    @BindView(R.id.edi_text_phone)
    EditText edi_text_phone;
    /**
     * Despite its name, this TextView is the get-code button in code mode, and its text shows the
     * resend countdown.
     */
    @BindView(R.id.image_login_lookpass)
    TextView mimage_login_lookpass;
    @BindView(R.id.tv_updatelogintype)
    TextView mtv_updatelogintype;
    @BindView(R.id.tv_loooktext)
    TextView tv_loooktext;
    /**
     * Eye icon that toggles password masking; it is visible only in password mode.
     */
    @BindView(R.id.img_lookpass)
    ImageView img_lookpass;
    @BindView(R.id.img_login_passinput)
    ImageView mimg_login_passinput;
    @BindView(R.id.tv_button_login)
    TextView tv_button_login;
    @BindView(R.id.tv_forgetpassword)
    TextView tv_forgetpassword;
    /**
     * Every login path, including the third-party buttons, returns with a toast while this box is
     * unchecked; getcode_And_lookpass does not check it.
     */
    @BindView(R.id.agree_license)
    CheckBox agree_license;
    @BindView(R.id.view)
    View view;
    @BindView(R.id.shadowlayout1)
    ShadowLayout shadowlayout1;
    @BindView(R.id.shadowlayout2)
    ShadowLayout shadowlayout2;
    @BindView(R.id.lin_inputpass)
    LinearLayout lin_inputpass;
    @BindView(R.id.input_phone)
    LinearLayout input_phone;
    @BindView(R.id.image_phone)
    ImageView image_phone;
    @BindView(R.id.login_back)
    RelativeLayout login_back;
    @BindView(R.id.tv_register_text1)
    TextView tv_register_text1;
    @BindView(R.id.tv_register_text2)
    TextView tv_register_text2;
    /**
     * false is verification-code login, the mode the screen starts in; true is password login.
     * login() turns it into type 1 for true and 2 for false.
     */
    private boolean logintype = false;//登陆方式
    private boolean lookpass = false;//是否看密码
    /**
     * Length of the resend countdown in seconds; the worker thread posts one tick per second
     * starting from this value.
     */
    private static final int TIME_MAX = 60;
    /**
     * True while a new code may be requested. starttimer clears it, and mHandler sets it again
     * once a tick of 1 or the final 0 arrives.
     */
    private boolean startthread = true;
    /**
     * Profile taken from the third-party authorization in authListener, kept so loginQQ's error
     * path can hand it to BindPhoneActivity.
     */
    private LoginBean loginuser;
    /**
     * Loop condition of the countdown thread. Clearing it in update_login_Type or onDestroy ends
     * the loop at its next check, at most about one second later, after which the thread still
     * posts the reset message.
     */
    private boolean keepthred = true;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_login);
    }


    @Override
    protected void setType(UpdateFlage.Type type) {
        // The base class applies its part of the theme first; each case then recolors this
        // screen's own views.
        super.setType(type);
        switch (type) {
            case STYLE_DEFAULT:

                // STYLE_DEFAULT puts the background image on login_back and leaves `view`
                // untouched, while every other case puts an image on `view` and a solid color on
                // login_back.
                login_back.setBackgroundResource(R.mipmap.login_back_f1);
                image_text.setImageResource(R.mipmap.image_login_text_f1);
                mimage_login_lookpass.setTextColor(Color.parseColor("#453F7E"));
                input_phone.setBackgroundResource(R.drawable.shape_login_editext_f1);
                image_phone.setImageResource(R.mipmap.login_image_phone);
                mimg_login_passinput.setImageResource(R.mipmap.login_image_pass);
                lin_inputpass.setBackgroundResource(R.drawable.shape_login_editext_f1);

                tv_register_text1.setTextColor(Color.parseColor("#6D6D7A"));
                tv_register_text2.setTextColor(Color.parseColor("#453F7E"));

                mtv_updatelogintype.setTextColor(Color.parseColor("#BDBDC3"));
                edi_text_phone.setHintTextColor(Color.parseColor("#BDBDC3"));
                edi_text_phone.setTextColor(Color.parseColor("#333333"));
                edi_text_pass.setHintTextColor(Color.parseColor("#BDBDC3"));
                edi_text_pass.setTextColor(Color.parseColor("#333333"));
                tv_loooktext.setTextColor(Color.parseColor("#453F7E"));


                tv_button_login.setTextColor(Color.parseColor("#ffffff"));
                tv_button_login.setBackgroundResource(R.drawable.shape_seting_but_f1);


                break;
            case STYLE_KING:

                view.setBackgroundResource(R.mipmap.login_back_f2);
                login_back.setBackgroundColor(Color.parseColor("#ffffff"));
                image_text.setImageResource(R.mipmap.image_login_text_f1);
                mimage_login_lookpass.setTextColor(Color.parseColor("#654A28"));
                input_phone.setBackgroundResource(R.drawable.shape_login_editext_f1);
                image_phone.setImageResource(R.mipmap.login_image_phone);
                mimg_login_passinput.setImageResource(R.mipmap.login_image_pass);
                lin_inputpass.setBackgroundResource(R.drawable.shape_login_editext_f1);
                tv_register_text1.setTextColor(Color.parseColor("#6D6D7A"));
                tv_register_text2.setTextColor(Color.parseColor("#ffffff"));

                mtv_updatelogintype.setTextColor(Color.parseColor("#BDBDC3"));
                edi_text_phone.setHintTextColor(Color.parseColor("#BDBDC3"));
                edi_text_phone.setTextColor(Color.parseColor("#333333"));
                edi_text_pass.setHintTextColor(Color.parseColor("#BDBDC3"));
                edi_text_pass.setTextColor(Color.parseColor("#333333"));
                tv_loooktext.setTextColor(Color.parseColor("#654A28"));


                tv_button_login.setTextColor(Color.parseColor("#ffffff"));
                tv_button_login.setBackgroundResource(R.drawable.shape_seting_but_f2);


                break;
            // The dark theme uses light text in the inputs and is the only case that recolors
            // tv_forgetpassword, so other cases leave that link with whatever color it already
            // has.
            case STYLE_BALK:
                view.setBackgroundResource(R.mipmap.login_back_f3);
                login_back.setBackgroundColor(Color.parseColor("#FF17212E"));
                image_text.setImageResource(R.mipmap.image_login_text_f3);
                mimage_login_lookpass.setTextColor(Color.parseColor("#A4B0C7"));
                input_phone.setBackgroundResource(R.drawable.shape_login_editext_f3);
                image_phone.setImageResource(R.mipmap.login_image_phone);
                mimg_login_passinput.setImageResource(R.mipmap.login_image_pass);
                lin_inputpass.setBackgroundResource(R.drawable.shape_login_editext_f3);
                tv_register_text1.setTextColor(Color.parseColor("#A4B0C7"));
                tv_register_text2.setTextColor(Color.parseColor("#ffffff"));

                mtv_updatelogintype.setTextColor(Color.parseColor("#A4B0C7"));
                edi_text_phone.setHintTextColor(Color.parseColor("#A4B0C7"));
                edi_text_phone.setTextColor(Color.parseColor("#ffffff"));
                edi_text_pass.setHintTextColor(Color.parseColor("#A4B0C7"));
                edi_text_pass.setTextColor(Color.parseColor("#ffffff"));
                tv_loooktext.setTextColor(Color.parseColor("#A4B0C7"));
                tv_forgetpassword.setTextColor(Color.parseColor("#A4B0C7"));


                tv_button_login.setTextColor(Color.parseColor("#A4B0C7"));
                tv_button_login.setBackgroundResource(R.drawable.shape_seting_but_f3);


                break;
            case STYLE_POWDER:
                view.setBackgroundResource(R.mipmap.login_back_f4);
                login_back.setBackgroundColor(Color.parseColor("#ffffff"));
                image_text.setImageResource(R.mipmap.image_login_text_f1);
                mimage_login_lookpass.setTextColor(Color.parseColor("#646F9E"));
                input_phone.setBackgroundResource(R.drawable.shape_login_editext_f1);
                image_phone.setImageResource(R.mipmap.login_image_phone);
                mimg_login_passinput.setImageResource(R.mipmap.login_image_pass);
                lin_inputpass.setBackgroundResource(R.drawable.shape_login_editext_f1);

                tv_register_text1.setTextColor(Color.parseColor("#6D6D7A"));
                tv_register_text2.setTextColor(Color.parseColor("#646F9E"));

                mtv_updatelogintype.setTextColor(Color.parseColor("#BDBDC3"));
                edi_text_phone.setHintTextColor(Color.parseColor("#BDBDC3"));
                edi_text_phone.setTextColor(Color.parseColor("#333333"));
                edi_text_pass.setHintTextColor(Color.parseColor("#BDBDC3"));
                edi_text_pass.setTextColor(Color.parseColor("#333333"));
                tv_loooktext.setTextColor(Color.parseColor("#646F9E"));


                tv_button_login.setTextColor(Color.parseColor("#ffffff"));
                tv_button_login.setBackgroundResource(R.drawable.shape_seting_but_f4);

                break;
            case STYLE_FIVE:
                view.setBackgroundResource(R.mipmap.login_back_f5);
                login_back.setBackgroundColor(Color.parseColor("#ffffff"));
                image_text.setImageResource(R.mipmap.image_login_text_f1);
                mimage_login_lookpass.setTextColor(Color.parseColor("#6B6A60"));
                input_phone.setBackgroundResource(R.drawable.shape_login_editext_f1);
                image_phone.setImageResource(R.mipmap.login_image_phone);
                mimg_login_passinput.setImageResource(R.mipmap.login_image_pass);
                lin_inputpass.setBackgroundResource(R.drawable.shape_login_editext_f1);

                tv_register_text1.setTextColor(Color.parseColor("#6D6D7A"));
                tv_register_text2.setTextColor(Color.parseColor("#646F9E"));

                mtv_updatelogintype.setTextColor(Color.parseColor("#BDBDC3"));
                edi_text_phone.setHintTextColor(Color.parseColor("#BDBDC3"));
                edi_text_phone.setTextColor(Color.parseColor("#333333"));
                edi_text_pass.setHintTextColor(Color.parseColor("#BDBDC3"));
                edi_text_pass.setTextColor(Color.parseColor("#333333"));
                tv_loooktext.setTextColor(Color.parseColor("#6B6A60"));


                tv_button_login.setTextColor(Color.parseColor("#ffffff"));
                tv_button_login.setBackgroundResource(R.drawable.shape_seting_but_f5);

                break;
        }
    }

    /**
     * Codes that callers pass as the intent_type extra through startactivity; gotoActivity matches
     * them after a successful login to pick the next screen. All 24 values are distinct, so no two
     * case labels can collide.
     */
    public static final int RETURN_USERINFO = 293;// 个人信息
    public static final int RETURN_MESSAGEACTIVITY = 291;// 消息
    public static final int RETURN_BOOKDETAil = 292;// 书籍详情
    public static final int RETURN_CONLLECTIONACTIVITY = 297;// 我的收藏
    public static final int RETURN_MyFollowActivity = 294; //  我的关注
    public static final int RETURN_MYFANSACTIVITY = 295; //  我的粉丝
    public static final int RETURN_VIPCENTER = 296;// vip中心
    public static final int RETURN_MyIntegralActivity = 308;// 我的积分
    public static final int RETURN_MYDATA = 309;// 我的资料
    public static final int RETURN_HISTORY = 310;// 历史播放
    public static final int RETURN_MYDOWBLOD = 311;// 我的下载
    public static final int RETURN_NOTE = 312;// 我的笔记
    public static final int RETURN_USERSETING = 313;// 个人设置
    public static final int RETURN_COUPON = 304;// 我的优惠券
    /**
     * No case in gotoActivity matches this code, so a login with it opens no screen but still
     * posts UpdateUserEvent and finishes.
     */
    public static final int RETURN_PurchasedBookActivity = 306;// 我的订阅
    public static final int RETURN_STYLEACTIVETY = 307;// 我的主题
    public static final int RETURN_FEEDBACK = 320;// 反馈建议
    public static final int RETURN_SHARED = 321;// 邀请好友
    public static final int RETURN_LOOKBOOK = 322;// 顾客留存
    public static final int RETURN_CLOCKIN = 323;// 打卡
    public static final int RETURN_MAIN = 324;// 返回主页面
    public static final int RETURN_STARTTHINKING = 325;// 启动头脑风暴页面
    public static final int RETURN_STUDYPLAN = 327;// 学习计划
    public static final int RETURN_EnergyActivity = 305;// 能量详情


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Posts this activity instance itself on the default EventBus, where subscribers that take
        // a LoginAcivity receive it; this class registers its own subscribers separately in
        // initData.
        EventBus.getDefault().post(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void bindata(BindSuccess bindSuccess) {//绑定手机号成功
        gotoActivity(bindSuccess.getLoginuserbean());

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setlogin(SetLoginEvent setLoginEvent) {
        Log.e("shiudaoevent", String.valueOf(setLoginEvent.getUsername()));
        logintype = true;
        login(setLoginEvent.getUsername(), setLoginEvent.getPassword());

    }


    @SuppressWarnings("unused")
    @OnClick(R.id.tv_updatelogintype)
    public void update_login_Type() {


        logintype = !logintype;
        if (logintype) {
            mimg_login_passinput.setImageResource(R.mipmap.login_image_inputpass);
            mimage_login_lookpass.setVisibility(View.GONE);
            img_lookpass.setVisibility(View.VISIBLE);
            // Stops any running countdown; the thread then posts 0, which restores the get-code
            // label and sets startthread again.
            keepthred = false;
            edi_text_pass.setText("");
            mimage_login_lookpass.setBackgroundResource(R.mipmap.login_image_lookpass);
            edi_text_pass.setHint("请输入密码");
            mtv_updatelogintype.setText("验证码登录");
            edi_text_pass.setTransformationMethod(PasswordTransformationMethod.getInstance());
            tv_forgetpassword.setVisibility(View.VISIBLE);

        } else {
            mimg_login_passinput.setImageResource(R.mipmap.login_image_pass);

            mimage_login_lookpass.setBackgroundResource(R.color.colorPrimary);
            img_lookpass.setVisibility(View.GONE);
            mimage_login_lookpass.setVisibility(View.VISIBLE);
            edi_text_pass.setText("");
            edi_text_pass.setHint("请输入验证码");
            mtv_updatelogintype.setText("密码登录");
            tv_forgetpassword.setVisibility(View.GONE);
            // Lets the next countdown loop run; a thread that already exited is not restarted
            // here, only by a later successful getcode.
            keepthred = true;
            edi_text_pass.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        }

    }

    @SuppressWarnings("unused")
    @OnClick(R.id.image_login_lookpass)
    public void getcode_And_lookpass() {
        String phone = edi_text_phone.getText().toString().trim();
        if (!RegexUtils.isMobileExact(phone) && !RegexUtils.isEmail(phone)) {
            ToastUtils.showShort("请输入正确的邮箱或者手机号");
            return;
        }
        if (startthread)
            getcode(phone);


    }

    @SuppressWarnings("unused")
    @OnClick(R.id.img_lookpass)
    public void loopass() {
        lookpass = !lookpass;
        if (lookpass) {
            edi_text_pass.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        } else {
            edi_text_pass.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
    }

    @SuppressWarnings("unused")
    @OnClick(R.id.tv_forgetpassword)
    public void gotofindPassword() {
        // Acts only in password mode; in code mode update_login_Type also hides this link.
        if (logintype)
            FindPassWordActivity.startactivity(mContext);
    }

    @SuppressWarnings("unused")
    @OnClick({R.id.tv_register_text1, R.id.tv_register_text2})
    public void gotoRegister() {
        RegisterActivity.startactivity(mContext);
    }


    //开始倒数
    private void starttimer() {
        // Cleared before the thread starts so a second tap cannot send another code request during
        // the countdown.
        startthread = false;
        new Thread() {
            @Override
            public void run() {
                super.run();
                int time;
                try {
                    // Example: with TIME_MAX at 60 the loop posts 60, 59 and so on down to 1, one
                    // per second, for about 60 seconds, unless keepthred turns false first.
                    time = TIME_MAX;
                    while (time > 0 && keepthred) {
                        Message message = new Message();
                        message.arg1 = time;
                        mHandler.sendMessage(message);
                        Thread.sleep(1000);
                        time--;
                    }
                    // An empty message has arg1 0, which mHandler treats as the end of the
                    // countdown.
                    mHandler.sendEmptyMessage(0);

                } catch (Exception e) {
                }
            }
        }.start();
    }

    /**
     * Created while the activity is constructed, so it is bound to the main thread's looper and
     * may touch views even though ticks come from the worker thread.
     */
    Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // A tick above 1 shows the remaining seconds, e.g. arg1 45 shows "45S 后获取". A tick of
            // 1, or the closing 0, shows the plain label and allows a new request.
            if (msg != null && msg.arg1 > 1) {
                mimage_login_lookpass.setText(msg.arg1 + "S 后获取");
            } else {
                mimage_login_lookpass.setText("获取");
                startthread = true;
            }

        }
    };

    @SuppressWarnings("unused")
    @OnClick(R.id.tv_button_login)
    public void Login() {
        String phone = edi_text_phone.getText().toString().trim();
        String pass = edi_text_pass.getText().toString().trim();
        if (logintype) {
            if (!RegexUtils.isMobileExact(phone) && !RegexUtils.isEmail(phone)) {
                ToastUtils.showShort("请输入正确的邮箱或者手机号");
                return;
            }
            if (!agree_license.isChecked()) {
                ToastUtils.showShort("请同意从融服务协议");
                return;
            }
            // Password mode needs 6 to 18 characters after trimming: "abc12" with 5 characters is
            // rejected, "abc123" passes, and 19 characters are rejected.
            if (StringUtils.isEmpty(pass) || pass.length() < 6 || pass.length() > 18) {
                ToastUtils.showShort("请输入正确的密码");
                return;
            }

            login(phone, pass);
        } else {
            if (!RegexUtils.isMobileExact(phone) && !RegexUtils.isEmail(phone)) {
                ToastUtils.showShort("请输入正确的邮箱或者手机号");
                return;
            }
            if (!agree_license.isChecked()) {
                ToastUtils.showShort("请同意从融服务协议");
                return;
            }
            // Code mode only requires a non-empty value; the length and content of the code are
            // left to the server.
            if (StringUtils.isEmpty(pass)) {
                ToastUtils.showShort("请输入验证码");
                return;
            }

            login(phone, pass);
        }
    }

    /**
     * Sends the trimmed account and secret. The JSON field name comes from logintype at call time:
     * "password" in password mode, "code" in code mode, so setlogin must set the flag before
     * calling.
     */
    private void login(final String phone, final String pass) {
        // Reports the click through HttpApiHelp.upload before the request is built.
        HttpApiHelp.upload("登录注册页", "点击登录", "密码/验证码", lifecycleSubject);
        // The loading dialog opened here is closed in both _onNext and _onError.
        showLoadingDialog();
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("type", logintype ? 1 : 2);//  1密码，2验证码
        if (logintype) {
            jsonObject.addProperty("password", pass);
        } else {
            jsonObject.addProperty("code", pass);
        }
        jsonObject.addProperty("account", phone);

        // HttpUtil.getRequsetBean wraps the JSON into the RequestBean that the API methods take.
        RequestBean requestBean = HttpUtil.getRequsetBean(mContext, jsonObject);

        // RxHelper's transformer is applied to the API observable, which HttpUtil then subscribes
        // with lifecycleSubject passed along.
        Observable observable = ApiUtils.getApi().login(requestBean).compose(RxHelper.getObservaleTransformer()).doOnSubscribe(new Consumer<Disposable>() {
            @Override
            public void accept(Disposable disposable) throws Exception {

            }
        }).subscribeOn(AndroidSchedulers.mainThread());
        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<LoginUserBean>(mContext) {
            @Override
            protected void _onNext(StatusCode<LoginUserBean> bean) {
                // On success the dialog and soft keyboard are hidden before routing.
                dismissLoadingDialog();
                hideInput();
                // The user JSON and token are stored under "userInfo" and "token" only when data
                // is present. gotoActivity ignores null data, so a reply without data closes the
                // dialog but keeps the screen.
                if (bean.getData() != null) {
                    SPStaticUtils.put("userInfo", new Gson().toJson(bean.getData()));
                    SPStaticUtils.put("token", bean.getData().getToken());
                }
                gotoActivity(bean.getData());


            }

            @Override
            protected void _onError(String message) {
                // Shows the message from the subscriber and closes the dialog; the inputs keep
                // their text so the user can retry.
                ToastUtils.showShort(message);
                dismissLoadingDialog();
            }
        }, "", lifecycleSubject, false, true);
    }

    /**
     * Requests a verification code with type 1. If the input matches the email pattern, the
     * account goes under "email" to getemailcode; otherwise it goes under "phone" to getcode.
     */
    private void getcode(String phon) {
        showLoadingDialog();
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("type", 1);
        jsonObject.addProperty(RegexUtils.isEmail(phon) ? "email" : "phone", phon);//  邮箱或手机号
        RequestBean requestBean = HttpUtil.getRequsetBean(mContext, jsonObject);

        // The same isEmail test that picked the JSON key picks the endpoint here, so key and
        // endpoint always agree.
        Observable observable = (RegexUtils.isEmail(phon) ? ApiUtils.getApi().getemailcode(requestBean).compose(RxHelper.getObservaleTransformer()).doOnSubscribe(new Consumer<Disposable>() {
            @Override
            public void accept(Disposable disposable) throws Exception {

            }
        }).subscribeOn(AndroidSchedulers.mainThread()) : ApiUtils.getApi().getcode(requestBean).compose(RxHelper.getObservaleTransformer()).doOnSubscribe(new Consumer<Disposable>() {
            @Override
            public void accept(Disposable disposable) throws Exception {

            }
        }).subscribeOn(AndroidSchedulers.mainThread()));
        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<Object>(mContext) {
            @Override
            protected void _onNext(StatusCode<Object> bean) {
                dismissLoadingDialog();
                // The countdown starts only after a successful reply. A failed request leaves
                // startthread true, so the user can tap again at once.
                starttimer();

            }

            @Override
            protected void _onError(String message) {
                ToastUtils.showShort(message);
                dismissLoadingDialog();
            }
        }, "", lifecycleSubject, false, true);
    }

    /**
     * Return target read from the intent_type extra; -1 means none, and gotoActivity then opens
     * MainActivity.
     */
    public int type = -1;

    @Override
    protected void initData() {
        super.initData();
        // Registered here and unregistered in onDestroy, so SetLoginEvent and BindSuccess reach
        // the screen only between these calls.
        EventBus.getDefault().register(this);
        type = getIntent().getIntExtra("intent_type", -1);

    }

    @SuppressWarnings("unused")
    @OnClick(R.id.image_login_qq)
    public void logininQQ() {//qq登陆
        if (!agree_license.isChecked()) {
            ToastUtils.showShort("请同意从融服务协议");
            return;
        }
        HttpApiHelp.upload("登录注册页", "点击其它登录方式", "QQ", lifecycleSubject);
        showLoadingDialog();
        // getPlatformInfo hands its result to authListener; onActivityResult below forwards
        // results to UMShareAPI for this flow.
        UMShareAPI.get(this).getPlatformInfo(this, SHARE_MEDIA.QQ, authListener);//qq登录
    }

    @SuppressWarnings("unused")
    @OnClick(R.id.img_login_wx)
    public void loginwechart() {//微信登陆
        if (!agree_license.isChecked()) {
            ToastUtils.showShort("请同意从融服务协议");
            return;
        }
        HttpApiHelp.upload("登录注册页", "点击登录", "微信登录", lifecycleSubject);
        showLoadingDialog();
        UMShareAPI.get(this).getPlatformInfo(this, SHARE_MEDIA.WEIXIN, authListener);//微信登录
    }


    @SuppressWarnings("unused")
    @OnClick(R.id.image_login_sian)
    public void loginWB() {//微博登陆
        if (!agree_license.isChecked()) {
            ToastUtils.showShort("请同意从融服务协议");
            return;
        }
        HttpApiHelp.upload("登录注册页", "点击其它登录方式", "微博", lifecycleSubject);
        showLoadingDialog();
        UMShareAPI.get(this).getPlatformInfo(this, SHARE_MEDIA.SINA, authListener);//微博登录
    }


    /**
     * Turns the platform's authorization result into a server login. On success the profile is
     * kept in loginuser and loginQQ is called with the platform's type code.
     */
    UMAuthListener authListener = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {
        }

        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {//授权成功
            dismissLoadingDialog();
            // The platform's "uid" entry is sent as thirdId; nickname and avatar URL are kept only
            // for the binding fallback.
            String openid = data.get("uid"); //没有获取用户unionid
            String name = data.get("name");
            String mGender = data.get("gender"); // 男 或 女
            String iconurl = data.get("iconurl");
            loginuser = new LoginBean();
            loginuser.nickName = name;
            loginuser.headBigImage = iconurl;
            loginuser.headSmallImage = iconurl;
            // Maps gender text to a code: "男" gives "1", any other non-empty text gives "2", and a
            // null or empty value gives "0". loginQQ's error path later parses this with
            // Integer.valueOf.
            loginuser.sex = !TextUtils.isEmpty(mGender) ? (mGender.equals("男") ? "1" : "2") : "0";// 0空，1 男，2 女
            // Type codes sent to thirdLogin: SINA is 1, QQ is 2 and WEIXIN is 3. The same number
            // goes into BindUuserPhoneBean on failure.
            if (platform == SHARE_MEDIA.QQ) {
                loginQQ(2, openid);//QQ登录
            }
            if (platform == SHARE_MEDIA.WEIXIN) {
                loginQQ(3, openid);//微信登录
            }
            if (platform == SHARE_MEDIA.SINA) {
                loginQQ(1, openid);//微博登录
            }


        }

        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable t) {//授权失败
            // Authorization failed, so no server call is made; the dialog is closed and a toast is
            // shown.
            dismissLoadingDialog();
            ToastUtils.showShort("授权失败");
        }

        @Override
        public void onCancel(SHARE_MEDIA platform, int action) {//授权取消
            // A cancelled authorization also makes no server call and only closes the dialog.
            ToastUtils.showShort("已取消绑定");
            dismissLoadingDialog();
        }
    };


    @SuppressWarnings("unused")
    @OnClick({R.id.tv_agreement, R.id.tv_privacy_policy})
    public void showAgreement(View view) {
        // Both links share this handler; the clicked view's id picks the title passed to
        // ContentActivity.
        String title = view.getId() == R.id.tv_agreement ? "服务协议" : "隐私政策";
        ContentActivity.startactivity(mContext, title, 1);
    }


    /**
     * Exchanges a platform uid for an app session. On success it stores the same "userInfo" and
     * "token" entries as login and routes through gotoActivity.
     */
    private void loginQQ(int type, String openId) {//第三方登录
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("type", type);
        jsonObject.addProperty("thirdId", openId);
        RequestBean requestBean = HttpUtil.getRequsetBean(mContext, jsonObject);
        Observable observable = ApiUtils.getApi().thirdLogin(requestBean).compose(RxHelper.getObservaleTransformer()).doOnSubscribe(new Consumer<Disposable>() {
            @Override
            public void accept(Disposable disposable) throws Exception {

            }
        }).subscribeOn(AndroidSchedulers.mainThread());
        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<LoginUserBean>(mContext) {
            @Override
            protected void _onNext(StatusCode<LoginUserBean> bean) {
                dismissLoadingDialog();
                // Writes the whole response as JSON through LogUntil under TAG.
                new LogUntil(mContext, TAG, new Gson().toJson(bean));
                if (bean.getData() != null) {
                    SPStaticUtils.put("userInfo", new Gson().toJson(bean.getData()));
                    SPStaticUtils.put("token", bean.getData().getToken());
                }
                dismissLoadingDialog();
                gotoActivity(bean.getData());

            }

            @Override
            protected void _onError(String message) {
                // Any error from thirdLogin opens BindPhoneActivity instead of showing a toast.
                // The type, the uid and the profile kept in loginuser are passed so the account
                // can be bound to a phone.
                BindUuserPhoneBean bindUuserPhoneBean = new BindUuserPhoneBean(type, openId, loginuser.nickName, loginuser.headBigImage, Integer.valueOf(loginuser.sex));
                BindPhoneActivity.startactivity(mContext, bindUuserPhoneBean);
                dismissLoadingDialog();
            }
        }, "", lifecycleSubject, false, true);
    }

    /**
     * Does nothing for a null bean, so failed or empty logins keep this screen open. Otherwise it
     * opens the screen that matches type, or MainActivity when type is -1.
     */
    private void gotoActivity(LoginUserBean loginUserBean) {
        if (loginUserBean != null) {
            if (type != -1) {//从登录页面进入页面
                switch (type) {
                    case RETURN_MESSAGEACTIVITY:
                        MessageActivity.startactivity(mContext);
                        break;
                    // RETURN_BOOKDETAil, RETURN_SHARED and RETURN_LOOKBOOK start no activity here;
                    // they post a LoginEvent carrying the code, and subscribers of that event do
                    // the follow-up.
                    case RETURN_BOOKDETAil:
                        EventBus.getDefault().post(new LoginEvent(RETURN_BOOKDETAil));
                        break;
                    case RETURN_MyFollowActivity:
                        MyFollowActivity.startactivity(mContext);
                        break;
                    case RETURN_MYFANSACTIVITY:
                        MyFansActivity.startactivity(mContext);
                        break;
                    case RETURN_VIPCENTER:
                        startActivity(new Intent(mContext, VIPCenterActivity.class));
                        break;
                    case RETURN_CONLLECTIONACTIVITY:
                        startActivity(new Intent(mContext, CollectionActivity.class));
                        break;
                    case RETURN_USERINFO:
                        // Posts a request to show the first page of the main screen's pager
                        // instead of starting an activity.
                        EventBus.getDefault().post(new UpdateMainFragmentCurrentItem(0));
                        break;
                    case RETURN_COUPON:
                        MyCouponActivity.startactivity(mContext);
                        break;
                    case RETURN_EnergyActivity:
                        startActivity(new Intent(mContext, EnergyActivity.class));
                        break;
                    case RETURN_MyIntegralActivity:
                        MyIntegralActivity.startactivity(mContext);
                        break;
                    case RETURN_MYDATA:
                        MyDataActivity.startactivity(mContext);
                        break;
                    case RETURN_HISTORY:
                        HistoryPLayActivity.startactivity(mContext);
                        break;
                    case RETURN_MYDOWBLOD:
                        MydownloadActivity.startactivity(mContext);
                        break;
                    case RETURN_NOTE:
                        MyNoteActivity.startactivity(mContext);
                        break;
                    case RETURN_USERSETING:
                        BandingMesageActivity.startaactivity(mContext);
                        break;
                    case RETURN_STYLEACTIVETY:
                        StyleSetingActivity.startactivity(mContext);
                        break;
                    case RETURN_FEEDBACK:
                        FeedbackActivity.startactivity(mContext);
                        break;
                    case RETURN_SHARED:
                        EventBus.getDefault().post(new LoginEvent(RETURN_SHARED));
                        break;
                    case RETURN_LOOKBOOK:
                        EventBus.getDefault().post(new LoginEvent(RETURN_LOOKBOOK));
                        break;
                    case RETURN_CLOCKIN:
                        ClockInActivity.startactivity(mContext);
                        break;
                    case RETURN_MAIN:
                        MainActivity.startactivity(mContext);
                        break;
                    case RETURN_STARTTHINKING:
                        ThinkingValuesActivity.startactivity(mContext);
                        break;
                    case RETURN_STUDYPLAN:
                        StudyPlanActivity.go(mContext);
                        break;
                }
            } else {//默认返回 首页
                MainActivity.startactivity(mContext);
            }
            // Posted after the routing and before finish for every non-null bean, so listeners get
            // the new user whatever branch ran.
            EventBus.getDefault().post(new UpdateUserEvent(loginUserBean));
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Ends the countdown loop so the worker thread stops within about a second.
        keepthred = false;
        EventBus.getDefault().unregister(this);
    }

    /**
     * Starts the screen with a RETURN_ code stored as intent_type; initData reads it back into
     * type.
     */
    public static void startactivity(Context context, int logintype) {
        Intent intent = new Intent(context, LoginAcivity.class);
        intent.putExtra("intent_type", logintype);
        context.startActivity(intent);
    }

    /**
     * Stores the same intent_type extra as the two-argument overload.
     */
    public static void startactivity(Context context, int logintype, boolean ispushargument) {
        Intent intent = new Intent(context, LoginAcivity.class);
        intent.putExtra("intent_type", logintype);
        context.startActivity(intent);
    }


    @SuppressWarnings("unused")
    @OnClick(R.id.tv_loooktext)
    public void lookdata() {
        HttpApiHelp.upload("注册登录页", "点击随便看看", "", lifecycleSubject);
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        // If BaseApplication tracks no MainActivity, one is started before this screen closes, so
        // backing out of login still leaves the main screen open.
        if (BaseApplication.findActivity(MainActivity.class) == null) {
            MainActivity.startactivity(this);
        }
        super.onBackPressed();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards the result to UMShareAPI so the share SDK can complete the authorization
        // started by getPlatformInfo and call authListener.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }
}
