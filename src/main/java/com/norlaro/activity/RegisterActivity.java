/*
 * Runs the sign-up screen: it validates an account (mobile number or email), password and
 * verification code, and sends them to the register API. On success it logs in with the same
 * credentials, stores the returned user and token, and opens the tag chooser. Sending a code
 * starts a 60-second background countdown that posts ticks to a main-thread Handler. The Handler
 * clears the startthread flag so the code button works again, and onDestroy clears keepthred so
 * the counting thread exits. setType stores the theme that choicrimage later uses to pick the
 * checkbox icon.
 */
package com.norlaro.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.text.InputType;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.SPStaticUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.norlaro.R;
import com.norlaro.base.BaseActivity;
import com.norlaro.bean.BindSuccess;
import com.norlaro.bean.LoginUserBean;
import com.norlaro.bean.RequestBean;
import com.norlaro.bean.StatusCode;
import com.norlaro.bean.TextConfigBean;
import com.norlaro.http.HttpUtil;
import com.norlaro.http.ProgressSubscriber;
import com.norlaro.http.RxHelper;
import com.norlaro.interfice.UpdateFlage;
import com.norlaro.rxjava.ApiUtils;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import org.greenrobot.eventbus.EventBus;

/**
 * 注册页面
 */
public class RegisterActivity extends BaseActivity {

    /**
     * Views are looked up by id through ButterKnife's BindView annotations, and the OnClick
     * methods below are bound to view ids the same way.
     */
    @BindView(R.id.image_back)
    ImageView image_back;
    @BindView(R.id.image_seeepass)
    ImageView image_seeepass;
    @BindView(R.id.edi_text_password)
    EditText edi_text_password;
    @BindView(R.id.edi_text_code)
    EditText edi_text_code;
    @BindView(R.id.edi_text_phone)
    EditText edi_text_phone;
    @BindView(R.id.choice_image)
    ImageView choice_image;
    @BindView(R.id.image_login_lookpass)
    TextView image_login_lookpass;
    @BindView(R.id.btn_register)
    Button btn_register;
    @BindView(R.id.tv_useragreement)
    TextView tv_useragreement;
    @BindView(R.id.lin_back_bottom)
    LinearLayout lin_back_bottom;
    @BindView(R.id.view_backview)
    RelativeLayout view_backview;
    @BindView(R.id.lin_register_phone)
    LinearLayout lin_register_phone;
    @BindView(R.id.lin_register_code)
    LinearLayout lin_register_code;
    @BindView(R.id.lin_register_password)
    LinearLayout lin_register_password;
    @BindView(R.id.tv_logo)
    TextView tv_logo;
    /**
     * Length of the code-resend countdown, in seconds; each loop pass in starttimer sleeps 1000
     * ms.
     */
    private static final int TIME_MAX = 60;
    /**
     * Whether the user-agreement box is ticked; choicrimage toggles it and registerdata reads it
     * before calling register.
     */
    private boolean choice_Typ = false;
    /**
     * True while a code may be requested; starttimer sets it false, and the Handler sets it true
     * again when the countdown ends.
     */
    private boolean startthread = true;
    /**
     * Keeps the countdown thread looping; onDestroy sets it false so the thread stops within about
     * one second.
     */
    private boolean keepthred = true;
    /**
     * Theme passed to setType, kept so choicrimage can choose the matching checkbox image.
     */
    private UpdateFlage.Type type;

    /**
     * Created on the main thread, so this Handler runs on the main looper, and ticks sent from the
     * countdown thread may touch views safely. With TIME_MAX 60 the ticks carry 60, 59 … 2, which
     * show a countdown, then 1, which restores the plain label and re-enables the code button
     * about 59 seconds after starting.
     */
    Handler mHandler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);
            // A null message or an arg1 of 1 or less both count as the end of the countdown.
            if (msg != null && msg.arg1 > 1) {
                image_login_lookpass.setText(msg.arg1 + "S 后获取");
            } else {
                image_login_lookpass.setText("获取");
                startthread = true;
            }
        }
    };
    private boolean seepassword = false;

    /**
     * Sets the layout; the view fields are only usable after it is inflated.
     */
    @Override
    protected void initView() {
        setContentView(R.layout.activity_register);
    }

    /**
     * Asks for the soft keyboard on the phone field, then hides it through the decor view's window
     * token when the decor view already exists.
     */
    @Override
    protected void initData() {
        super.initData();
        KeyboardUtils.showSoftInput(edi_text_phone);
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        View view = getWindow().peekDecorView();
        if (view != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * Applies one of five colour themes to the background, input boxes, button and text. The theme
     * is saved in the type field first so later clicks can reuse it. STYLE_DEFAULT sets the
     * background on view_backview; the other styles set it on image_back and give view_backview a
     * solid colour.
     */
    @Override
    protected void setType(UpdateFlage.Type type) {
        super.setType(type);
        this.type = type;
        switch (type) {
            case STYLE_DEFAULT:
                view_backview.setBackgroundResource(R.mipmap.login_back_f1);
                lin_register_phone.setBackgroundResource(R.drawable.shape_login_editext_f1);
                lin_register_code.setBackgroundResource(R.drawable.shape_login_editext_f1);
                lin_register_password.setBackgroundResource(R.drawable.shape_login_editext_f1);
                image_login_lookpass.setTextColor(Color.parseColor("#453F7E"));
                btn_register.setBackgroundResource(R.drawable.shape_seting_but_f1);
                tv_useragreement.setTextColor(Color.parseColor("#453F7E"));
                tv_logo.setTextColor(Color.parseColor("#453F7E"));
                lin_back_bottom.setBackgroundColor(Color.parseColor("#ffffff"));
                break;
            case STYLE_KING:
                image_back.setBackgroundResource(R.mipmap.login_back_f2);
                lin_register_phone.setBackgroundResource(R.drawable.shape_login_editext_f1);
                lin_register_code.setBackgroundResource(R.drawable.shape_login_editext_f1);
                lin_register_password.setBackgroundResource(R.drawable.shape_login_editext_f1);
                image_login_lookpass.setTextColor(Color.parseColor("#654A28"));
                btn_register.setBackgroundResource(R.drawable.shape_seting_but_f2);
                tv_logo.setTextColor(Color.parseColor("#FF654A28"));
                tv_useragreement.setTextColor(Color.parseColor("#FF654A28"));
                lin_back_bottom.setBackgroundColor(Color.parseColor("#ffffff"));
                view_backview.setBackgroundColor(Color.parseColor("#ffffff"));
                break;
            // The dark theme also recolours the input text and hints, and sets the unticked
            // checkbox image used only by this theme.
            case STYLE_BALK:
                image_back.setBackgroundResource(R.mipmap.login_back_f3);
                lin_register_phone.setBackgroundResource(R.drawable.shape_login_editext_f3);
                lin_register_code.setBackgroundResource(R.drawable.shape_login_editext_f3);
                lin_register_password.setBackgroundResource(R.drawable.shape_login_editext_f3);
                image_login_lookpass.setTextColor(Color.parseColor("#A4B0C7"));
                btn_register.setBackgroundResource(R.drawable.shape_seting_but_f3);
                tv_useragreement.setTextColor(Color.parseColor("#A4B0C7"));
                tv_logo.setTextColor(Color.parseColor("#A4B0C7"));
                lin_back_bottom.setBackgroundColor(Color.parseColor("#FF17212E"));
                view_backview.setBackgroundColor(Color.parseColor("#FF17212E"));
                choice_image.setImageResource(R.mipmap.image_choice_uregister_f3);
                edi_text_phone.setHintTextColor(Color.parseColor("#FFA4B0C7"));
                edi_text_code.setHintTextColor(Color.parseColor("#FFA4B0C7"));
                edi_text_password.setHintTextColor(Color.parseColor("#FFA4B0C7"));
                edi_text_phone.setTextColor(Color.parseColor("#FFA4B0C7"));
                edi_text_code.setTextColor(Color.parseColor("#FFA4B0C7"));
                edi_text_password.setTextColor(Color.parseColor("#FFA4B0C7"));
                break;

            case STYLE_POWDER:
                image_back.setBackgroundResource(R.mipmap.login_back_f4);
                lin_register_phone.setBackgroundResource(R.drawable.shape_login_editext_f1);
                lin_register_code.setBackgroundResource(R.drawable.shape_login_editext_f1);
                lin_register_password.setBackgroundResource(R.drawable.shape_login_editext_f1);
                image_login_lookpass.setTextColor(Color.parseColor("#646F9E"));
                btn_register.setBackgroundResource(R.drawable.shape_seting_but_f4);
                tv_useragreement.setTextColor(Color.parseColor("#646F9E"));
                tv_logo.setTextColor(Color.parseColor("#646F9E"));
                lin_back_bottom.setBackgroundColor(Color.parseColor("#ffffff"));
                view_backview.setBackgroundColor(Color.parseColor("#ffffff"));
                break;

            case STYLE_FIVE:
                image_back.setBackgroundResource(R.mipmap.login_back_f5);
                lin_register_phone.setBackgroundResource(R.drawable.shape_login_editext_f1);
                lin_register_code.setBackgroundResource(R.drawable.shape_login_editext_f1);
                lin_register_password.setBackgroundResource(R.drawable.shape_login_editext_f1);
                image_login_lookpass.setTextColor(Color.parseColor("#6B6A60"));
                btn_register.setBackgroundResource(R.drawable.shape_seting_but_f5);
                tv_useragreement.setTextColor(Color.parseColor("#646F9E"));
                tv_logo.setTextColor(Color.parseColor("#646F9E"));
                lin_back_bottom.setBackgroundColor(Color.parseColor("#ffffff"));
                view_backview.setBackgroundColor(Color.parseColor("#ffffff"));
                break;
        }
    }

    /**
     * Validates the input in order: the account must be an exact mobile number or an email, then
     * the password, then a non-empty code. The first failing check shows a toast and stops.
     * register is called only when the agreement box is ticked.
     */
    @OnClick(R.id.btn_register)
    public void registerdata() {
        if (!choice_Typ) ToastUtils.showShort("请勾选用户注册协议");
        String phone = edi_text_phone.getText().toString();
        String code = edi_text_code.getText().toString();
        String password = edi_text_password.getText().toString();
        // The account is rejected only if it is neither form, so either an email or a mobile
        // number passes.
        if (!RegexUtils.isMobileExact(phone) && !RegexUtils.isEmail(phone)) {
            ToastUtils.showShort("请输入正确的邮箱或者手机号");
            return;
        }

        // The password must be 6 to 18 characters inclusive; for example "abc12" (5) fails,
        // "abc123" (6) passes, and a 19-character one fails.
        if (StringUtils.isEmpty(password) || password.length()<6|| password.length()>18) {
            ToastUtils.showShort("请输入正确的密码");
            return;
        }
        if (StringUtils.isEmpty(code)) {
            ToastUtils.showShort("请输入验证码");
            return;
        }
        if (choice_Typ) {
            register(phone, code, password);
        } else {
            ToastUtils.showShort("请勾选同意服务协议");
        }
    }

    private void gotoChooseTagsPage() {
        ChooseTagsActivity.startactivity(mContext);
    }

    /**
     * The back key closes the screen and consumes the event; other keys go to the default
     * handling.
     */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @OnClick(R.id.image_back)
    public void returnbackactivity() {
        finish();
    }

    @OnClick(R.id.tv_useragreement)
    public void gotoUserAgreement() {
        getcomment();
    }

    /**
     * Ignored while a countdown is running (startthread false). Otherwise it checks the account
     * format with the same rule as registration before requesting a code.
     */
    @OnClick(R.id.image_login_lookpass)
    public void getcode() {
        if (!startthread) return;
        String phone = edi_text_phone.getText().toString();
        if (!RegexUtils.isMobileExact(phone) && !RegexUtils.isEmail(phone)) {
            ToastUtils.showShort("请输入正确的邮箱或者手机号");
            return;
        }
        getcode(phone);
    }

    /**
     * Sends account, code and password. On success it hides the keyboard, logs in and closes the
     * page. On error it shows the server message and stays.
     */
    private void register(String phone, String code, String password) {
        showLoadingDialog();
        // The request body carries code, password and account. HttpUtil.getRequsetBean wraps it,
        // together with the context, into the RequestBean the API takes.
        JsonObject jsob = new JsonObject();
        jsob.addProperty("code", code);
        jsob.addProperty("password", password);
        jsob.addProperty("account", phone);
        RequestBean requsetBean = HttpUtil.getRequsetBean(mContext, jsob);
        Observable observable = ApiUtils.getApi()
                .register(requsetBean)
                .compose(RxHelper.getObservaleTransformer())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread());
        // lifecycleSubject ties the subscription to this activity's lifecycle. The error callback
        // keeps the form filled in so the user can retry.
        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<Object>(mContext) {
            @Override
            protected void _onNext(StatusCode<Object> objectStatusCode) {
                dismissLoadingDialog();
                hideInput();
                ToastUtils.showShort("注册成功");
                // login starts its own request before finish closes this screen; its success
                // handler then opens the tag chooser.
                login(phone, password);
                finish();
            }

            @Override
            protected void _onError(String message) {
                dismissLoadingDialog();
                ToastUtils.showShort(message);
            }
        }, "", lifecycleSubject, false, true);
    }


    /**
     * Logs in with the just-registered credentials using password login (type 1). On success it
     * saves the user data and token, then opens the tag chooser.
     */
    private void login(String phone, String password) {
        showLoadingDialog();
        JsonObject jsob = new JsonObject();
        jsob.addProperty("type", 1); // 1：密码登录
        jsob.addProperty("password", password);
        jsob.addProperty("account", phone);
        RequestBean requsetBean = HttpUtil.getRequsetBean(mContext, jsob);
        Observable observable = ApiUtils.getApi()
                .login(requsetBean)
                .compose(RxHelper.getObservaleTransformer())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread());
        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<LoginUserBean>(mContext) {
            @Override
            protected void _onNext(StatusCode<LoginUserBean> objectStatusCode) {
                dismissLoadingDialog();
                hideInput();
                // With data present, the whole LoginUserBean is saved as JSON under "userInfo" and
                // its token under "token" through SPStaticUtils. With null data nothing is stored
                // or posted.
                if (null != objectStatusCode.getData()) {
                    Gson gson = new Gson();
                    String json = gson.toJson(objectStatusCode.getData());
                    SPStaticUtils.put("userInfo", json);
                    SPStaticUtils.put("token", objectStatusCode.getData().getToken());
                    // The login screen goes on to the screen that asked for it, under the tag page.
                    EventBus.getDefault().post(new BindSuccess(objectStatusCode.getData()));
                }
                // Runs whether or not data came back, so the tag chooser opens on every successful
                // response.
                ChooseTagsActivity.startactivity(mContext);
            }

            @Override
            protected void _onError(String message) {
                ToastUtils.showShort(message);
                dismissLoadingDialog();
            }
        }, "", lifecycleSubject, false, true);
    }

    /**
     * Opens this screen from any context with a plain explicit Intent and no extras.
     */
    public static void startactivity(Context context) {
        Intent intent = new Intent(context, RegisterActivity.class);
        context.startActivity(intent);
    }

    /**
     * Requests a verification code. The account form picks both the JSON key and the endpoint: an
     * email goes to getemailcode under "email", and anything else goes to getcode under "phone".
     */
    private void getcode(String phone) {
        showLoadingDialog();
        JsonObject jsob = new JsonObject();
        // Sends type 2 with every code request; login uses type 1 in its own body.
        jsob.addProperty("type", 2);
        jsob.addProperty(RegexUtils.isEmail(phone) ? "email" : "phone", phone);
        RequestBean requsetBean = HttpUtil.getRequsetBean(mContext, jsob);
        Observable observable = RegexUtils.isEmail(phone) ? ApiUtils.getApi()
                .getemailcode(requsetBean)
                .compose(RxHelper.getObservaleTransformer())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread()) :
                ApiUtils.getApi()
                        .getcode(requsetBean)
                        .compose(RxHelper.getObservaleTransformer())
                        .doOnSubscribe(new Consumer<Disposable>() {
                            @Override
                            public void accept(Disposable disposable) throws Exception {
                            }
                        })
                        .subscribeOn(AndroidSchedulers.mainThread());
        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<Object>(mContext) {
            @Override
            protected void _onNext(StatusCode<Object> objectStatusCode) {
                dismissLoadingDialog();
                // The countdown starts only after the server accepts the request, so a failed
                // request leaves the button usable at once.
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
     * Disables the code button, then counts down on a new thread. Each second it sends the
     * remaining time (60 down to 1) to mHandler, which updates the label.
     */
    private void starttimer() {
        startthread = false;
        new Thread() {
            public void run() {
                super.run();
                int time = TIME_MAX;
                try {
                    // The loop ends when time reaches 0 or keepthred is cleared; an interrupted
                    // sleep ends it quietly through the catch.
                    while (time > 0 && keepthred) {
                        Message message = new Message();
                        message.arg1 = time;
                        // A fresh Message is sent each tick, and only arg1 is used.
                        mHandler.sendMessage(message);
                        Thread.sleep(1000);
                        time--;
                    }
                } catch (Exception e) {
                }
            }
        }.start();
    }

    /**
     * Toggles between showing and masking the password by swapping the input type, and swaps the
     * eye icon to match.
     */
    @OnClick(R.id.image_seeepass)
    public void seepassword() {
        seepassword = !seepassword;
        if (seepassword) {
            edi_text_password.setInputType(InputType.TYPE_CLASS_TEXT
                    | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
            image_seeepass.setImageResource(R.mipmap.login_image_lookpass);
        } else {
            edi_text_password.setInputType(InputType.TYPE_CLASS_TEXT
                    | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            image_seeepass.setImageResource(R.mipmap.image_login_seepass);
        }
    }

    /**
     * Fetches the registration agreement text (type 1) and opens it in ContentActivity. The screen
     * opens only if the content is non-empty.
     */
    private void getcomment() {
        JsonObject jsob = new JsonObject();
        jsob.addProperty("type", 1);
        RequestBean requsetBean = HttpUtil.getRequsetBean(mContext, jsob);
        Observable observable = ApiUtils.getApi()
                .getTextConfig(requsetBean)
                .compose(RxHelper.getObservaleTransformer())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread());
        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<TextConfigBean>(mContext) {
            @Override
            protected void _onNext(StatusCode<TextConfigBean> objectStatusCode) {
                dismissLoadingDialog();
                if (!TextUtils.isEmpty(objectStatusCode.getData().getContent()))
                    ContentActivity.startactivity(mContext, objectStatusCode.getData().getContent(), "注册协议");
            }

            @Override
            protected void _onError(String message) {
                dismissLoadingDialog();
                ToastUtils.showShort(message);
            }
        }, "", lifecycleSubject, false, true);
    }

    /**
     * Toggles agreement acceptance. A ticked box gets the checked icon for the stored theme. An
     * unticked one gets the dark theme's image for STYLE_BALK, or the shared light image for the
     * others.
     */
    @OnClick(R.id.choice_image)
    public void choicrimage() {
        choice_Typ = !choice_Typ;
        if (choice_Typ) {
            choice_image.setImageResource(R.mipmap.image_choice_register_f1);
            // Overrides the default checked image set just above with the theme's own image.
            switch (type) {
                case STYLE_DEFAULT:
                    choice_image.setImageResource(R.mipmap.image_choice_register_f1);
                    break;
                case STYLE_KING:
                    choice_image.setImageResource(R.mipmap.image_choice_register_f2);
                    break;
                case STYLE_BALK:
                    choice_image.setImageResource(R.mipmap.image_choice_register_f3);
                    break;
                case STYLE_POWDER:
                    choice_image.setImageResource(R.mipmap.image_choice_register_f4);
                    break;
                case STYLE_FIVE:
                    choice_image.setImageResource(R.mipmap.image_choice_register_f5);
                    break;
            }
        } else {
            if (type == UpdateFlage.Type.STYLE_BALK) {
                choice_image.setImageResource(R.mipmap.image_choice_uregister_f3);
            } else {
                choice_image.setImageResource(R.mipmap.image_choice_uregister_f1);
            }
        }
    }


    /**
     * Clears keepthred after the base teardown so a running countdown thread stops at its next
     * loop check.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        keepthred = false;
    }
}
