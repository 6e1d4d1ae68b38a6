/*
 * Lets a user who arrived with a third-party profile bind a phone number or email, plus a
 * password, to it. startactivity passes that profile as the "config" extra; initData shows its
 * avatar, and login sends it with the entered account, code and password. On success login stores
 * the returned user and token and announces BindSuccess on EventBus. A successful getcode starts a
 * 60-second worker thread that posts each remaining second to mHandler, and startthread blocks new
 * code requests until the handler sees the count reach 1.
 */
package com.norlaro.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.InputType;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.SPStaticUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.norlaro.R;
import com.norlaro.base.BaseActivity2;
import com.norlaro.bean.BindSuccess;
import com.norlaro.bean.BindUuserPhoneBean;
import com.norlaro.bean.LoginUserBean;
import com.norlaro.bean.RequestBean;
import com.norlaro.bean.StatusCode;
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

public class BindPhoneActivity extends BaseActivity2 {

  /**
   * Countdown length in seconds; starttimer posts one message per second from this value down to
   * 1.
   */
  private static final int TIME_MAX = 60;
  @BindView(R.id.edt_phone)
  EditText edtPhone;
  @BindView(R.id.edt_code)
  EditText edtCode;
  @BindView(R.id.get_code)
  TextView getCode;
  @BindView(R.id.edt_pass)
  EditText edtPass;
  @BindView(R.id.bt_bind)
  Button btBind;
  @BindView(R.id.lin_title_back)
  LinearLayout lin_title_back;
  @BindView(R.id.head)
  ImageView head;
  @BindView(R.id.tv_title_text)
  TextView tv_title_text;
  @BindView(R.id.lin_back)
  LinearLayout lin_back;
  @BindView(R.id.tv_titlename)
  TextView tv_titlename;
  @BindView(R.id.image_return_back)
  ImageView image_return_back;
  @BindView(R.id.image_seeepass)
  ImageView image_seeepass;
  @BindView(R.id.input_phone)
  LinearLayout input_phone;
  @BindView(R.id.lin_inputpass)
  LinearLayout lin_inputpass;

  // Updates the countdown text on the code button; re-enables it when the countdown ends
  Handler mHandler = new Handler() {
    @Override
    public void handleMessage(android.os.Message message) {
      super.handleMessage(message);
      // arg1 is the seconds left: 60 down to 2 show the countdown label. The last message (arg1 =
      // 1) restores the plain label and sets startthread so a new code can be requested.
      if (message != null && message.arg1 > 1) {
        getCode.setText(message.arg1 + "S 后获取");
      } else {
        getCode.setText("获取");
        startthread = true;
      }
    }
  };
  /**
   * Whether the password is shown in plain text; it starts hidden and settpassword toggles it.
   */
  private boolean seepassword = false;
  private UpdateFlage.Type type;

  /**
   * The config extra is read back with getSerializableExtra in initData and login, so every caller
   * must supply it.
   */
  public static void startactivity(Context context, BindUuserPhoneBean config) {
    context.startActivity(new Intent(context, BindPhoneActivity.class).putExtra("config", config));
  }

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Binding looks up every required view, so the activity_bindphone layout must already be set
    // here or it throws.
    ButterKnife.bind(this);
  }

  @Override protected void initView() {
    setContentView(R.layout.activity_bindphone);
  }

  @Override protected void setType(UpdateFlage.Type type) {
    // Title colour, return icon and background are reset to the light defaults before the theme is
    // applied. Only STYLE_BALK needs to override them; the other cases change just the title bar,
    // the button and the code label colour.
    tv_titlename.setTextColor(getResources().getColor(R.color.witle));
    image_return_back.setImageResource(R.mipmap.forgetpassword_image_returnback);
    lin_back.setBackgroundColor(Color.parseColor("#ffffff"));
    super.setType(type);
    switch (type) {
      case STYLE_DEFAULT:
        lin_title_back.setBackgroundResource(R.drawable.shape_title_back_f1);
        btBind.setBackgroundResource(R.drawable.shape_seting_but_f1);
        getCode.setTextColor(Color.parseColor("#453F7E"));
        break;
      case STYLE_KING:
        lin_title_back.setBackgroundResource(R.drawable.shape_title_back_f2);
        btBind.setBackgroundResource(R.drawable.shape_seting_but_f2);
        getCode.setTextColor(Color.parseColor("#FF654A28"));
        break;

      // The dark theme also recolours the input boxes, the text and hints of all three fields and
      // the title, and swaps in a dark return icon.
      case STYLE_BALK:
        lin_title_back.setBackgroundResource(R.mipmap.shape_title_back_f3);
        btBind.setBackgroundResource(R.drawable.shape_seting_but_f3);
        getCode.setTextColor(Color.parseColor("#FFA4B0C7"));
        lin_back.setBackgroundColor(Color.parseColor("#FF17212E"));
        input_phone.setBackgroundResource(R.drawable.shape_login_editext_f3);
        lin_inputpass.setBackgroundResource(R.drawable.shape_login_editext_f3);
        edtPhone.setTextColor(getResources().getColor(R.color.text_color_black));
        edtPhone.setHintTextColor(getResources().getColor(R.color.text_color_black));
        edtCode.setTextColor(getResources().getColor(R.color.text_color_black));
        edtCode.setHintTextColor(getResources().getColor(R.color.text_color_black));
        edtPass.setTextColor(getResources().getColor(R.color.text_color_black));
        edtPass.setHintTextColor(getResources().getColor(R.color.text_color_black));
        tv_titlename.setTextColor(getResources().getColor(R.color.title_black));
        image_return_back.setImageResource(R.mipmap.black_finish_icon);
        tv_title_text.setTextColor(getResources().getColor(R.color.title_black));
        break;
      case STYLE_POWDER:
        lin_title_back.setBackgroundResource(R.mipmap.shape_title_back_f4);
        btBind.setBackgroundResource(R.drawable.shape_seting_but_f4);
        getCode.setTextColor(Color.parseColor("#FF646F9E"));
        break;
      case STYLE_FIVE:
        lin_title_back.setBackgroundResource(R.mipmap.shape_title_back_f5);
        btBind.setBackgroundResource(R.drawable.shape_seting_but_f5);
        getCode.setTextColor(Color.parseColor("#FF707070"));
        break;

    }
  }

  @Override protected void initData() {
    super.initData();
    // Expects the config extra set by startactivity; the profile's head value is loaded into the
    // avatar view.
    BindUuserPhoneBean parcelableExtra = (BindUuserPhoneBean) getIntent().getSerializableExtra("config");
    Glide.with(mContext).load(parcelableExtra.getHead()).into(head);
  }

  @OnClick({ R.id.bt_bind, R.id.get_code })
  public void onViewClicked(View view) {
    // All three fields are read before the switch, though the code branch uses only the account.
    String txtpass = edtPass.getText().toString();
    String txtphoone = edtPhone.getText().toString();
    String txtcode = edtCode.getText().toString();
    switch (view.getId()) {
      case R.id.get_code:// 获取验证码
        // Accepts either an exact mobile number or an email. While the countdown runs, startthread
        // is false and the tap is ignored without a message.
        if (!RegexUtils.isMobileExact(txtphoone) && !RegexUtils.isEmail(txtphoone)) {
          ToastUtils.showShort("请输入正确的邮箱或者手机号");
        } else if (startthread) {
          getcode(txtphoone);
        }

        break;
      case R.id.bt_bind:
        // Checks run in order and stop at the first failure; for example, a valid number with an
        // empty code shows only the code prompt.
        if (!RegexUtils.isMobileExact(txtphoone) && !RegexUtils.isEmail(txtphoone)) {
          ToastUtils.showShort("请输入正确的邮箱或者手机号");
        } else if (StringUtils.isEmpty(txtcode)) {
          ToastUtils.showShort("请输入验证码");
        } else if (StringUtils.isEmpty(txtpass)) {
          ToastUtils.showShort("请输入密码");
        } else {
          login(txtphoone, txtcode);
        }
        break;

    }
  }

  private void login(String phone, String code) {
    showLoadingDialog();
    JsonObject params = new JsonObject();
    // The request merges the third-party profile fields (type, thirdId, nickName, head, gender)
    // from the config extra with the entered account, code and password.
    BindUuserPhoneBean parcelableExtra = (BindUuserPhoneBean) getIntent().getSerializableExtra("config");
    params.addProperty("type", parcelableExtra.getType());
    params.addProperty("thirdId", parcelableExtra.getThirdId());
    params.addProperty("nickName", parcelableExtra.getNickName());
    params.addProperty("head", parcelableExtra.getHead());
    params.addProperty("gender", parcelableExtra.getGender());
    params.addProperty("account", phone);
    params.addProperty("code", code);
    params.addProperty("password", edtPass.getText().toString());
    RequestBean requsetBean = HttpUtil.getRequsetBean(mContext, params);
    Observable observable = ApiUtils.getApi().bandPhone(requsetBean).compose(RxHelper.getObservaleTransformer())
      .doOnSubscribe(new Consumer<Disposable>() {
        @Override public void accept(Disposable disposable) throws Exception {
        }
      })
      .subscribeOn(AndroidSchedulers.mainThread());
    HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<LoginUserBean>(mContext) {
      // The dialog is dismissed and the toast shown even when data is null. Only with data does it
      // save userInfo as JSON and the token, post BindSuccess and close this screen.
      @Override protected void _onNext(StatusCode<LoginUserBean> stringStatusCode) {
        dismissLoadingDialog();
        ToastUtils.showShort("绑定成功");
        if (stringStatusCode.getData() != null) {
          if (stringStatusCode.getData() != null) {
            SPStaticUtils.put("userInfo", new Gson().toJson(stringStatusCode.getData()));
            SPStaticUtils.put("token", stringStatusCode.getData().getToken());
          }
          EventBus.getDefault().post(new BindSuccess(stringStatusCode.getData()));
          finish();
        }
      }

      // On failure the screen stays open with the server's message so the user can retry.
      @Override protected void _onError(String errorMsg) {
        ToastUtils.showShort(errorMsg);
        dismissLoadingDialog();
      }
    }, "", lifecycleSubject, false, true);
  }

  /**
   * True when a code may be requested; starttimer clears it and mHandler sets it again at the end
   * of the countdown.
   */
  private boolean startthread = true;

  private void getcode(String phone) {
    showLoadingDialog();
    JsonObject params = new JsonObject();
    params.addProperty("type", 6);
    params.addProperty(RegexUtils.isEmail(phone) ? "email" : "phone", phone);
    RequestBean requsetBean = HttpUtil.getRequsetBean(mContext, params);
    Observable observable = RegexUtils.isEmail(phone) ? ApiUtils.getApi().getemailcode(requsetBean).compose(RxHelper.getObservaleTransformer())
      .doOnSubscribe(new Consumer<Disposable>() {
        @Override public void accept(Disposable disposable) throws Exception {
        }
      })
      .subscribeOn(AndroidSchedulers.mainThread()) : ApiUtils.getApi().getcode(requsetBean).compose(RxHelper.getObservaleTransformer())
      .doOnSubscribe(new Consumer<Disposable>() {
        @Override public void accept(Disposable disposable) throws Exception {
        }
      })
      .subscribeOn(AndroidSchedulers.mainThread());
    HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<Object>(mContext) {
      @Override protected void _onNext(StatusCode<Object> stringStatusCode) {
        dismissLoadingDialog();
        // The countdown starts only after the server accepts the request; on error startthread
        // stays true, so the user can tap again at once.
        starttimer();
      }

      @Override protected void _onError(String errorMsg) {
        dismissLoadingDialog();
      }
    }, "", lifecycleSubject, false, true);
  }

  private boolean lookpass = false;

  /**
   * Polled by the countdown thread; onDestroy clears it so the loop stops at its next check and
   * stops posting to mHandler.
   */
  private boolean keepthred = true;

  @Override protected void onDestroy() {
    super.onDestroy();
    keepthred = false;
  }

  private void starttimer() {
    // Cleared before the thread starts, so taps on the code label are ignored for the whole
    // countdown.
    startthread = false;
    new Thread() {
      @Override public void run() {
        super.run();
        int max = TIME_MAX;
        try {
          // Without interruption this sends 60 messages, arg1 = 60, 59, … 1, one second apart,
          // then the thread ends; mHandler handles each one.
          while (max > 0 && keepthred) {
            Message message = new Message();
            message.arg1 = max;
            mHandler.sendMessage(message);
            Thread.sleep(1000);
            max--;
          }
        } catch (Exception e) {
        }
      }
    }.start();
  }

  private void updateseepasswordtype(boolean see, EditText editText, ImageView imageView) {
    // see = true selects the visible-password input type and its icon; false restores masked
    // input.
    if (see) {
      editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
      imageView.setImageResource(R.mipmap.login_image_lookpass);
    } else {
      editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
      imageView.setImageResource(R.mipmap.image_login_seepass);
    }
  }

  @OnClick(R.id.image_seeepass) public void settpassword() {
    // The first tap reveals the password, because seepassword starts false.
    seepassword = !seepassword;
    updateseepasswordtype(seepassword, edtPass, image_seeepass);
  }

  /**
   * No-argument overload bound to the return icon; it closes the screen without sending anything.
   */
  @OnClick(R.id.image_return_back) public void onViewClicked() {
    finish();
  }

  @OnClick({ R.id.tv_agreement, R.id.tv_agreement2 }) public void showAgreement(View view) {
    // Defaults to the service-agreement title, and tv_agreement2 switches to the privacy-policy
    // title. Both open ContentActivity with the same last argument.
    String title = "服务协议";
    switch (view.getId()) {
      case R.id.tv_agreement:
        title = "服务协议";
        break;
      case R.id.tv_agreement2:
        title = "隐私政策";
        break;
    }
    ContentActivity.startactivity(mContext, title, 1);
  }
}
