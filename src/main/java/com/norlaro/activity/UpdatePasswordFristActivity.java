/*
 * Runs the first step of changing a password or the account's phone or email: it reads the flow
 * type from the launch intent, requests a verification code for the signed-in account, and checks
 * the code the user types before opening the next screen. initData fills the titles and the masked
 * account, then getcode sends the request. A successful reply stores the returned CodeBean and
 * calls starttimer, whose background thread posts one message per second to mHandler. The shared
 * startthread flag gates resending: it is cleared when the countdown starts and set again by the
 * handler on the last tick, while onDestroy stops the thread and drops queued ticks.
 */
package com.norlaro.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.norlaro.R;
import com.norlaro.base.BaseActivity;
import com.norlaro.bean.CodeBean;
import com.norlaro.bean.RequestBean;
import com.norlaro.bean.StatusCode;
import com.norlaro.http.HttpUtil;
import com.norlaro.http.ProgressSubscriber;
import com.norlaro.http.RxHelper;
import com.norlaro.interfice.UpdateFlage;
import com.norlaro.rxjava.ApiUtils;
import com.norlaro.view.PhoneCode;
import com.google.gson.JsonObject;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public class UpdatePasswordFristActivity extends BaseActivity {

    /**
     * Custom code-entry view; gotoUpdatePsswordTow validates its getPhoneCode text, and setType
     * recolours it per theme.
     */
    @BindView(R.id.phonecode_input)
    PhoneCode mphonecode;
    @BindView(R.id.tv_titlename)
    TextView tv_titlename;
    @BindView(R.id.tv_user_phone)
    TextView tv_user_phone;
    /**
     * Shows the resend countdown and calls getcode() when tapped; mHandler rewrites its text on
     * every tick.
     */
    @BindView(R.id.tv_returncode)
    TextView tv_returncode;
    @BindView(R.id.lin_back)
    LinearLayout lin_back;
    @BindView(R.id.lin_view)
    LinearLayout lin_view;
    @BindView(R.id.btn_gotonext)
    Button btn_submitdata;
    @BindView(R.id.tv_seting)
    TextView tv_seting;

    /**
     * Values passed as the "intent_type" extra by startactivity; they select the title text, the
     * request's type field and the screen opened after verification.
     */
    public static final int UpdatePassword = 0x111;
    public static final int UpdatePhone = 0x222;
    /**
     * Stays -1 when the extra is missing. Then neither title branch runs, the code request sends
     * type 4 and the next button opens nothing.
     */
    private int type = -1;
    /**
     * Countdown length in seconds; the thread counts from this value down to 1.
     */
    private static final int TIME_MAX = 60;
    /**
     * True when tapping tv_returncode may request a new code. starttimer clears it and the handler
     * sets it back on the final tick.
     */
    private boolean startthread = true;
    private UpdateFlage.Type mtype;
    /**
     * Reply of the last successful code request. It is null until one succeeds, and while null the
     * typed code is not compared.
     */
    private CodeBean beandata;
    private final boolean keepthred = true;
    /**
     * Kept so onDestroy can interrupt a countdown that is still sleeping.
     */
    private Thread timerThread;
    @Override
    protected void initView() {
        setContentView(R.layout.activity_updatepassword);
    }

    @Override
    protected void setType(UpdateFlage.Type type) {
        super.setType(type);
        mtype = type;
        switch (type) {
            case STYLE_KING:
                lin_back.setBackgroundResource(R.drawable.shape_title_back_f2);
                btn_submitdata.setBackgroundResource(R.drawable.shape_seting_but_f2);
                tv_returncode.setTextColor(Color.parseColor("#FF654A28"));
                mphonecode.setColor(Color.parseColor("#030303"),Color.parseColor("#FF654A28"));
                break;
            case STYLE_BALK:
                lin_back.setBackgroundResource(R.drawable.shape_title_back_f3);
                btn_submitdata.setBackgroundResource(R.drawable.shape_seting_but_f3);
                lin_view.setBackgroundColor(Color.parseColor("#FF17212E"));
                tv_seting.setTextColor(Color.parseColor("#FFA4B0C7"));
                tv_returncode.setTextColor(Color.parseColor("#FF6D7584"));
                mphonecode.setColor(Color.parseColor("#FFA4B0C7"),Color.parseColor("#FF828C9F"));
                break;
            case STYLE_POWDER:
                lin_back.setBackgroundResource(R.drawable.shape_title_back_f4);
                btn_submitdata.setBackgroundResource(R.drawable.shape_seting_but_f4);
                mphonecode.setColor(Color.parseColor("#030303"),Color.parseColor("#FF646F9E"));
                break;
            case STYLE_FIVE:
                lin_back.setBackgroundResource(R.drawable.shape_title_back_f5);
                btn_submitdata.setBackgroundResource(R.drawable.shape_seting_but_f5);
                tv_returncode.setTextColor(Color.parseColor("#FF6B6A60"));
                mphonecode.setColor(Color.parseColor("#FF6B6A60"),Color.parseColor("#FF6B6A60"));
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Interrupting makes the sleeping thread throw InterruptedException, which the loop
        // catches and breaks on, so no further ticks are posted.
        if (timerThread != null) {
            timerThread.interrupt();
        }
        // Clears ticks already queued so handleMessage does not touch views of a destroyed
        // activity.
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    protected void initData() {
        super.initData();
        type = getIntent().getIntExtra("intent_type", -1);
        // For UpdatePhone the title and heading get one text, replaced by another when the account
        // passes the email test; UpdatePassword sets only the title.
        if (type == UpdatePhone) {
            tv_titlename.setText("更换手机号");
            tv_seting.setText("更换手机号");
            if (getUserinfo() != null && !TextUtils.isEmpty(getUserinfo().getAccount())) {
                if(RegexUtils.isEmail(getUserinfo().getAccount())){
                    tv_titlename.setText("更换邮箱");
                    tv_seting.setText("更换邮箱");
                }
            }
        } else if (type == UpdatePassword) {
            tv_titlename.setText("修改密码");
        }
        if (getUserinfo() != null && !TextUtils.isEmpty(getUserinfo().getAccount())) {
            if(RegexUtils.isEmail(getUserinfo().getAccount())){
                tv_user_phone.setText("已发送至邮箱" + getUserinfo().getAccount().substring(0, 3) + "******" +
                        getUserinfo().getAccount().substring(getUserinfo().getAccount().indexOf("@")));
            }
            if(RegexUtils.isMobileExact(getUserinfo().getAccount())){
                tv_user_phone.setText("已发送至手机" + getUserinfo().getAccount().substring(0, 2) + "******" +
                        getUserinfo().getAccount().substring(getUserinfo().getAccount().length() - 4));
            }
            // The first code is requested automatically on opening, which also starts the first
            // countdown.
            getcode(getUserinfo().getAccount());

        }
    }

    /**
     * Builds the JSON body and wraps it with HttpUtil.getRequsetBean. It then picks the email or
     * phone code endpoint by the same email test used to choose the body key.
     */
    private void getcode(String account) {
        showLoadingDialog();
        JsonObject jsonObject = new JsonObject();
        // UpdatePhone sends type 5; UpdatePassword and a missing type both send 4.
        jsonObject.addProperty("type", type == UpdatePhone ? 5 : 4);
        if(RegexUtils.isEmail(account)){
            jsonObject.addProperty("email", account);
        }else{
            jsonObject.addProperty("phone", account);
        }
        RequestBean requsetBean = HttpUtil.getRequsetBean(mContext, jsonObject);
        Observable observable = RegexUtils.isEmail(account)?ApiUtils.getApi().getemailcode1(requsetBean).compose(RxHelper.getObservaleTransformer())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {

                    }
                }).subscribeOn(AndroidSchedulers.mainThread()): ApiUtils.getApi().getcode1(requsetBean).compose(RxHelper.getObservaleTransformer())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {

                    }
                }).subscribeOn(AndroidSchedulers.mainThread());
        // On success it stores the reply, hides the loading dialog and starts the countdown. On
        // failure it shows the message and hides the dialog without starting a countdown, so
        // startthread keeps its value and a tap can retry.
        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<CodeBean>(mContext) {
            @Override
            protected void _onNext(StatusCode<CodeBean> entity) {
                beandata = entity.getData();
                dismissLoadingDialog();
                starttimer();
            }

            @Override
            protected void _onError(String message) {
                ToastUtils.showShort(message);
                dismissLoadingDialog();
            }

        }, "", lifecycleSubject, false, true);
    }


    // Counts down once per second; the handler re-enables resending when it reaches the end
    private void starttimer() {
        // Blocks getcode() taps until the handler receives the last tick.
        startthread = false;
        timerThread = new Thread() {
            @Override
            public void run() {
                super.run();
                // With TIME_MAX 60 it posts arg1 values 60, 59, …, 1 and sleeps a second after
                // each, so the final tick arrives about 59 seconds after the first. Each tick is a
                // new Message, so the label updates run on the handler's thread rather than this
                // background thread.
                for (int i = TIME_MAX; i > 0; i--) {
                    try {
                        Message message = new Message();
                        message.arg1 = i;
                        mHandler.sendMessage(message);
                        Thread.sleep(1000);
                    } catch (Exception ex) {
                        break;
                    }
                }
            }
        };
        timerThread.start();
    }

    /**
     * Created with the no-argument constructor, so it delivers to the looper of the thread that
     * built the activity.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Values 60 down to 2 show the remaining seconds. arg1 1, the last tick, resets the
            // label and allows a new request.
            if (msg != null && msg.arg1 > 1) {
                tv_returncode.setText(msg.arg1 + "S 后重新发送");
            } else {
                tv_returncode.setText("获取验证码");
                startthread = true;
            }
        }
    };


    @OnClick(R.id.tv_returncode)
    public void getcode() {
        // Resends only when no countdown is running and an account is known.
        if (startthread && getUserinfo() != null && !TextUtils.isEmpty(getUserinfo().getAccount())) {
            getcode(getUserinfo().getAccount());
        }
    }

    @OnClick(R.id.img_return_back)
    public void returnbackactivity() {
        finish();
    }

    @OnClick(R.id.btn_gotonext)
    public void gotoUpdatePsswordTow() {
        String code = mphonecode.getPhoneCode();
        // An empty entry or one shorter than four characters is rejected before any comparison.
        if (TextUtils.isEmpty(code) || code.length() < 4) {
            ToastUtils.showShort("请输入4位数验证码");
            return;
        } else if (beandata != null && !beandata.getCode().equals(code)) {
            ToastUtils.showShort("验证码错误");
            return;
        }
        // Passes the typed code to the next screen chosen by type; with type -1 nothing opens.
        if (type == UpdatePassword) {
            UpdatePasswordTowActivity.startactivity(mContext, code);
        } else if (type == UpdatePhone) {
            UpdateUserPhoneActivity.startactivity(mContext, code);
        }
    }

    /**
     * Entry point for callers; type should be UpdatePassword or UpdatePhone.
     */
    public static void startactivity(Context mcontext, int type) {
        Intent intent = new Intent(mcontext, UpdatePasswordFristActivity.class);
        intent.putExtra("intent_type", type);
        mcontext.startActivity(intent);
    }
}
