/*
 * Drives a password-reset screen. The user gives an account (a mobile number or an email address),
 * a verification code and a new password. Requesting a code sends the account to an email or phone
 * endpoint. If that succeeds, a background thread counts down from sixty and posts each value to
 * mHandler, which updates the code link. The startthread flag blocks new requests until the count
 * ends. A valid submit posts account, code and password to the reset endpoint. On success it
 * broadcasts the new credentials with SetLoginEvent and closes. setType recolors the screen for
 * the selected style, and onDestroy stops the countdown.
 */
package com.norlaro.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.norlaro.R;
import com.norlaro.base.BaseActivity;
import com.norlaro.bean.RequestBean;
import com.norlaro.bean.StatusCode;
import com.norlaro.event.SetLoginEvent;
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

import org.greenrobot.eventbus.EventBus;

public class FindPassWordActivity extends BaseActivity {
    @BindView(R.id.edi_inputphone)
    EditText edi_inputphone;
    @BindView(R.id.edi_inputcode)
    EditText edi_inputcode;
    @BindView(R.id.text_getcode)
    TextView text_getcode;
    @BindView(R.id.input_password)
    EditText input_password;
    @BindView(R.id.lin_title_back)
    LinearLayout lin_title_back;
    @BindView(R.id.btn_submitdata)
    Button btn_submitdata;
    @BindView(R.id.back_view)
    LinearLayout back_view;
    @BindView(R.id.tv_foegetpassword)
    TextView tv_foegetpassword;
    @BindView(R.id.image_return_back)
    ImageView image_return_back;
    @BindView(R.id.tv_titlename)
    TextView tv_titlename;
    @BindView(R.id.view1)
    View view1;
    @BindView(R.id.view2)
    View view2;
    @BindView(R.id.view3)
    View view3;
    @BindView(R.id.view4)
    View view4;

    /**
     * Starting value of the code countdown, in seconds. The handler shows 60 through 2 and resets
     * when it receives 1.
     */
    private static final int TIME_MAX = 60;
    /**
     * True when a new code may be requested. starttimer() clears it, and the handler sets it again
     * when the countdown reaches 1.
     */
    private boolean startthread = true;
    private final boolean keepthred = true;
    /**
     * Kept so onDestroy can interrupt a running countdown.
     */
    private Thread timerThread;

    private UpdateFlage.Type type;

    @Override
    protected void initView() {
        this.setContentView(R.layout.activity_forgetpassword);
    }

    @Override
    protected void setType(UpdateFlage.Type style) {
        super.setType(style);
        type = style;
        switch (type) {
            case STYLE_DEFAULT:
                lin_title_back.setBackgroundResource(R.drawable.shape_title_back_f1);
                btn_submitdata.setBackgroundResource(R.drawable.shape_seting_but_f1);
                text_getcode.setTextColor(Color.parseColor("#453F7E"));
                break;
            case STYLE_KING:
                lin_title_back.setBackgroundResource(R.drawable.shape_title_back_f2);
                btn_submitdata.setBackgroundResource(R.drawable.shape_seting_but_f2);
                text_getcode.setTextColor(Color.parseColor("#FF654A28"));
                break;
            // Only this style also recolors the page background, the input texts, the title and
            // the four divider views. The other styles change just the title bar, the submit
            // button and the code link.
            case STYLE_BALK:
                lin_title_back.setBackgroundResource(R.mipmap.shape_title_back_f3);
                btn_submitdata.setBackgroundResource(R.drawable.shape_seting_but_f3);
                text_getcode.setTextColor(Color.parseColor("#FFA4B0C7"));

                back_view.setBackgroundColor(Color.parseColor("#FF17212E"));
                tv_foegetpassword.setTextColor(Color.parseColor("#FFA4B0C7"));
                input_password.setTextColor(Color.parseColor("#FFA4B0C7"));
                edi_inputphone.setTextColor(Color.parseColor("#FFA4B0C7"));
                edi_inputcode.setTextColor(Color.parseColor("#FFA4B0C7"));
                tv_titlename.setTextColor(this.getResources().getColor(R.color.title_black));
                image_return_back.setImageResource(R.mipmap.black_finish_icon);

                view1.setBackgroundColor(Color.parseColor("#FF4A505D"));
                view2.setBackgroundColor(Color.parseColor("#FF4A505D"));
                view3.setBackgroundColor(Color.parseColor("#FF4A505D"));
                view4.setBackgroundColor(Color.parseColor("#FF4A505D"));
                break;
            case STYLE_POWDER:
                lin_title_back.setBackgroundResource(R.mipmap.shape_title_back_f4);
                btn_submitdata.setBackgroundResource(R.drawable.shape_seting_but_f4);
                text_getcode.setTextColor(Color.parseColor("#FF646F9E"));
                break;
            case STYLE_FIVE:
                lin_title_back.setBackgroundResource(R.mipmap.shape_title_back_f5);
                btn_submitdata.setBackgroundResource(R.drawable.shape_seting_but_f5);
                text_getcode.setTextColor(Color.parseColor("#FF6B6A60"));
                break;
            default:
                break;
        }
    }

    @Override
    protected void initData() {
        super.initData();
    }

    @OnClick(R.id.btn_submitdata)
    public void submitdata() {
        final String phone = edi_inputphone.getText().toString();
        final String code = edi_inputcode.getText().toString();
        final String password = input_password.getText().toString();
        if (RegexUtils.isMobileExact(phone) || RegexUtils.isEmail(phone)) {
            if (!StringUtils.isEmpty(password)) {
                // Both bounds are inclusive: 6 and 18 characters pass, 5 or 19 do not.
                if (password.length() >= 6 && password.length() <= 18) {
                    if (!StringUtils.isEmpty(code)) {
                        submitedata(phone, code, password);
                    } else {
                        ToastUtils.showShort("请输入验证码");
                    }
                } else {
                    ToastUtils.showShort("请输入正确的密码");
                }
            } else {
                ToastUtils.showShort("请输入正确的密码");
            }
        } else {
            ToastUtils.showShort("请输入正确的邮箱或者手机号");
        }
    }

    @OnClick(R.id.text_getcode)
    public void getcode() {
        String phone = edi_inputphone.getText().toString();
        if (RegexUtils.isMobileExact(phone) || RegexUtils.isEmail(phone)) {
            if (startthread) {
                getcode(phone);
            }
        } else {
            ToastUtils.showShort("请输入正确的邮箱或者手机号");
        }
    }

    /**
     * Shows the loading dialog and sends account, code and password as one JSON object to
     * forgetPassword. The subscriber below dismisses the dialog on both success and error.
     */
    private void submitedata(final String phone, String code, final String password) {
        showLoadingDialog();
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("account", phone);
        jsonObject.addProperty("code", code);
        jsonObject.addProperty("password", password);
        RequestBean requestBean = HttpUtil.getRequsetBean(mContext, jsonObject);
        Observable observable = ApiUtils.getApi().forgetPassword(requestBean)
                .compose(RxHelper.<Object>getObservaleTransformer())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {

                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread());
        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<Object>(mContext) {
            @Override
            protected void _onNext(StatusCode<Object> dataStatusCode) {
                dismissLoadingDialog();
                // The phone and password the user typed are broadcast before finish(), so any
                // SetLoginEvent subscriber can receive the new credentials.
                EventBus.getDefault().post(new SetLoginEvent(phone, password));
                ToastUtils.showShort("重置密码成功");
                finish();
            }

            @Override
            protected void _onError(String message) {
                ToastUtils.showShort(message);
                dismissLoadingDialog();
            }
        }, "", lifecycleSubject, false, true);
    }

    /**
     * Sends the code request with a type value of 3. The account goes under the key "email" if it
     * passes the email check and "phone" otherwise, and the same choice picks between the
     * getemailcode and getcode endpoints.
     */
    private void getcode(String phone) {
        showLoadingDialog();
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("type", 3);
        boolean isemial = false;
        if (RegexUtils.isEmail(phone)) {
            jsonObject.addProperty("email", phone);
            isemial = true;
        } else {
            jsonObject.addProperty("phone", phone);
        }
        RequestBean requestBean = HttpUtil.getRequsetBean(mContext, jsonObject);
        Observable observable;
        if (isemial) {
            observable = ApiUtils.getApi().getemailcode(requestBean)
                    .compose(RxHelper.<Object>getObservaleTransformer())
                    .doOnSubscribe(new Consumer<Disposable>() {
                        @Override
                        public void accept(Disposable disposable) throws Exception {

                        }
                    })
                    .subscribeOn(AndroidSchedulers.mainThread());
        } else {
            observable = ApiUtils.getApi().getcode(requestBean)
                    .compose(RxHelper.<Object>getObservaleTransformer())
                    .doOnSubscribe(new Consumer<Disposable>() {
                        @Override
                        public void accept(Disposable disposable) throws Exception {

                        }
                    })
                    .subscribeOn(AndroidSchedulers.mainThread());
        }

        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<Object>(mContext) {
            @Override
            protected void _onNext(StatusCode<Object> dataStatusCode) {
                dismissLoadingDialog();
                // The countdown starts only after the request succeeds. A failed request leaves
                // startthread true, so the user can retry at once.
                starttimer();
            }

            @Override
            protected void _onError(String message) {
                ToastUtils.showShort(message);
                dismissLoadingDialog();
            }
        }, "", lifecycleSubject, false, true);
    }

    private void starttimer() {
        // Cleared on the calling thread before the new thread starts, so a second tap cannot pass
        // the check in getcode() while the timer is starting up.
        startthread = false;
        timerThread = new Thread() {
            @Override
            public void run() {
                super.run();
                // Sends arg1 values 60, 59, …, 1, one per second. The value 1 is sent after 59
                // sleeps, and that is the message that resets the link.
                for (int i = TIME_MAX; i > 0; i--) {
                    try {
                        Message count = new Message();
                        count.arg1 = i;
                        mHandler.sendMessage(count);
                        Thread.sleep(1000);
                    } catch (Exception c) {
                        break;
                    }
                }

            }
        };
        timerThread.start();
    }

    /**
     * Created with the no-argument constructor, so it runs on the Looper of the thread that
     * constructs the activity. All updates to text_getcode happen there, not on the timer thread.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Any value above 1 shows the remaining seconds. Value 1, or a null message, restores
            // the link text and allows a new request.
            if (msg != null && msg.arg1 > 1) {//如果是一的话就停止了
                text_getcode.setText((msg.arg1) + "S 后获取");
            } else {
                text_getcode.setText("获取");
                startthread = true;
            }
        }
    };
    @OnClick(R.id.image_return_back)
    public void returnbackactiviy(){
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the timer thread and drops any queued countdown messages, so the handler does not
        // touch the views after the activity is destroyed.
        startthread = false;
        if (timerThread != null) {
            timerThread.interrupt();
        }
        mHandler.removeCallbacksAndMessages(null);
    }
    /**
     * Starts this screen from any Context with no extras.
     */
    public static void startactivity(Context context){
        Intent intent = new Intent(context,FindPassWordActivity.class);
        context.startActivity(intent);
    }
}
