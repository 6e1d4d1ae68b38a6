/*
 * Lets the logged-in user move the account to a new phone number or email address. The code extra
 * from the launching intent stands for the earlier verification. getcode requests a fresh code for
 * the new address, and on success starttimer runs a background thread that posts one message per
 * second to mHandler. mHandler updates the label and allows new requests once the countdown ends.
 * submitdata sends the old account, the old code, the new address and the new code to
 * changAccount. On success it closes MainActivity and this screen and opens the login screen, and
 * onDestroy stops the thread and drops queued messages.
 */
package com.norlaro.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.RegexUtils;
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
import com.google.gson.JsonObject;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public class UpdateUserPhoneActivity extends BaseActivity {
    /**
     * Countdown length, in seconds, between verification code requests.
     */
    private static final int TIME_MAX = 60;
    @BindView(R.id.edi_user_phone)
    EditText inputphone;
    @BindView(R.id.edi_code)
    EditText edi_code;
    @BindView(R.id.tv_gtecode)
    TextView tv_getcode;
    @BindView(R.id.tv_titlename)
    TextView tv_titlename;
    /**
     * Gate for code requests: true when idle, set false by starttimer, and set true again by
     * mHandler on the countdown's last tick.
     */
    private boolean startthread = true;
    private final boolean keepthred = true;
    private Thread timerThread;
    /**
     * Verification code sent as the "code" property of the change request. It starts empty, but
     * initData replaces it with the intent extra, which is null if the extra is missing.
     */
    private String code = "";
    @BindView(R.id.lin_back)
    LinearLayout lin_back;
    @BindView(R.id.btn_submitdata)
    Button btn_submitdata;
    @BindView(R.id.lin_view)
    LinearLayout lin_view;
    @BindView(R.id.tv_seting)
    TextView tv_seting;
    private UpdateFlage.Type type;


    @Override
    protected void initView() {
        setContentView(R.layout.activity_updateuserphone);
    }

    @Override
    protected void initData() {
        super.initData();
        code = getIntent().getStringExtra("intent_data");
        LoginUserBean userinfo = getUserinfo();
        // The title follows the current account's format. An email account relabels both the title
        // and tv_seting, a mobile number changes only the title, and any other value keeps the
        // layout text.
        if (!TextUtils.isEmpty(userinfo.getAccount())) {
            if (RegexUtils.isEmail(userinfo.getAccount())) {
                tv_titlename.setText("更换邮箱");
                tv_seting.setText("更换邮箱");
            }
            if (RegexUtils.isMobileExact(userinfo.getAccount())) {
                tv_titlename.setText("更换手机号");
            }
        }
    }

    @Override
    protected void setType(UpdateFlage.Type type) {
        super.setType(type);
        this.type = type;
        switch (type) {
            case STYLE_KING:
                lin_back.setBackgroundResource(R.drawable.shape_title_back_f2);
                btn_submitdata.setBackgroundResource(R.drawable.shape_seting_but_f2);
                break;
            case STYLE_BALK:
                lin_back.setBackgroundResource(R.drawable.shape_title_back_f3);
                btn_submitdata.setBackgroundResource(R.drawable.shape_seting_but_f3);
                lin_view.setBackgroundColor(Color.parseColor("#FF17212E"));
                tv_seting.setTextColor(Color.parseColor("#FFA4B0C7"));
                edi_code.setHintTextColor(Color.parseColor("#FF6D7584"));
                inputphone.setHintTextColor(Color.parseColor("#FF6D7584"));
                edi_code.setTextColor(Color.parseColor("#ffffff"));
                inputphone.setTextColor(Color.parseColor("#ffffff"));
                tv_getcode.setTextColor(Color.parseColor("#FF6D7584"));
                break;
            case STYLE_POWDER:
                lin_back.setBackgroundResource(R.drawable.shape_title_back_f4);
                btn_submitdata.setBackgroundResource(R.drawable.shape_seting_but_f4);
                break;
            case STYLE_FIVE:
                lin_back.setBackgroundResource(R.drawable.shape_title_back_f5);
                btn_submitdata.setBackgroundResource(R.drawable.shape_seting_but_f5);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (timerThread != null) {
            timerThread.interrupt();
        }
        mHandler.removeCallbacksAndMessages(null);
    }

    @OnClick(R.id.tv_gtecode)
    public void getcode() {
        String phone = inputphone.getText().toString().trim();
        // The input must be an exact mobile number or an email, or a toast stops the request. A
        // request is sent only while startthread is true, so taps during a countdown do nothing.
        if (!RegexUtils.isMobileExact(phone) && !RegexUtils.isEmail(phone)) {
            ToastUtils.showShort("请输入正确的邮箱或者手机号");
            return;
        }
        if (startthread) {
            getcodedata(phone);
        }
    }

    @OnClick(R.id.btn_submitdata)
    public void submitdata() {
        String phone = inputphone.getText().toString().trim();
        // This local code holds the newly typed verification code and shadows the field. The
        // request sends this.code, the intent code, under "code" and this local value under
        // "newCode".
        String code = edi_code.getText().toString().trim();
        if (!RegexUtils.isMobileExact(phone) && !RegexUtils.isEmail(phone)) {
            ToastUtils.showShort("请输入正确的邮箱或者手机号");
            return;
        }
        if (TextUtils.isEmpty(code)) {
            ToastUtils.showShort("请输入验证码");
            return;
        }
        showLoadingDialog();
        JsonObject object = new JsonObject();
        object.addProperty("account", getUserinfo().getAccount());
        object.addProperty("code", this.code);
        object.addProperty("newAccount", phone);
        object.addProperty("newCode", code);
        RequestBean requsetBean = HttpUtil.getRequsetBean(mContext, object);
        Observable observable = ApiUtils.getApi().changAccount(requsetBean)
                .compose(RxHelper.getObservaleTransformer())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                    }
                }).subscribeOn(AndroidSchedulers.mainThread());
        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<Object>(mContext) {
            @Override
            protected void _onNext(StatusCode<Object> code) {
                UpdateUserPhoneActivity.this.dismissLoadingDialog();
                ToastUtils.showShort("修改成功");
                // On success the main screen is closed and the login screen opened with -1, and
                // then this screen finishes.
                ActivityUtils.finishActivity(MainActivity.class);
                LoginAcivity.startactivity(UpdateUserPhoneActivity.this.mContext, -1);
                finish();
            }

            @Override
            protected void _onError(String message) {
                // Unlike the error path in getcodedata, this one shows the server's error message
                // in a toast.
                ToastUtils.showShort(message);
                UpdateUserPhoneActivity.this.dismissLoadingDialog();
            }
        }, "", lifecycleSubject, false, true);
    }

    private void getcodedata(String phone) {
        showLoadingDialog();
        JsonObject object = new JsonObject();
        object.addProperty("type", 6);
        object.addProperty(RegexUtils.isEmail(phone)?"email":"phone", phone);
        RequestBean requsetBean = HttpUtil.getRequsetBean(mContext, object);
        Observable observable = RegexUtils.isEmail(phone) ? ApiUtils.getApi().getemailcode(requsetBean).compose(RxHelper.getObservaleTransformer())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                    }
                }).subscribeOn(AndroidSchedulers.mainThread()) : ApiUtils.getApi().getcode(requsetBean).compose(RxHelper.getObservaleTransformer())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                    }
                }).subscribeOn(AndroidSchedulers.mainThread());
        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<Object>(mContext) {
            @Override
            protected void _onNext(StatusCode<Object> code) {
                UpdateUserPhoneActivity.this.dismissLoadingDialog();
                // The countdown starts only after the server confirms the request. On error,
                // startthread stays true, so the user can retry at once.
                starttimer();
            }

            @Override
            protected void _onError(String message) {
                UpdateUserPhoneActivity.this.dismissLoadingDialog();
            }
        }, "", lifecycleSubject, false, true);
    }

    /**
     * startthread is cleared before the thread starts. Each pass posts the seconds left and then
     * sleeps one second, so arg1 runs 60, 59, … 1 over about 60 seconds. Any exception,
     * interruption included, ends the loop without a final message. Each call creates a new thread
     * and replaces timerThread.
     */
    private void starttimer() {
        startthread = false;
        timerThread = new Thread() {
            @Override
            public void run() {
                super.run();
                int timecount = TIME_MAX;
                while (timecount > 0) {
                    try {
                        Message message = new Message();
                        message.arg1 = timecount;
                        mHandler.sendMessage(message);
                        sleep(1000);
                        timecount = timecount - 1;
                    } catch (Exception e) {
                        break;
                    }
                }
            }
        };
        timerThread.start();
    }

    /**
     * Created with the no-argument constructor while the activity is being built, so it uses that
     * thread's looper. For an activity that is the main thread, so handleMessage may update views.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // An arg1 above 1 shows the seconds left, so 60 shows "60S" before the retry text. The
            // last tick, with arg1 of 1, restores the original label and sets startthread so a new
            // code can be requested.
            if ((msg != null) && (msg.arg1 > 1)) {
                tv_getcode.setText(msg.arg1 + "S 重新获取");
            } else {
                tv_getcode.setText("获取验证码");
                startthread = true;
            }

        }
    };

    @OnClick(R.id.img_return_back)
    public void returnbackactivity() {
        finish();
    }

    /**
     * Entry point for this screen. The code passed in becomes the "intent_data" extra that
     * initData reads.
     */
    public static void startactivity(Context context, String code) {
        Intent intent = new Intent(context, UpdateUserPhoneActivity.class);
        intent.putExtra("intent_data", code);
        context.startActivity(intent);
    }
}
