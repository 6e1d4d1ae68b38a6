/*
 * Lets the user set a new password once an earlier step has produced a verification code.
 * startactivity puts that code into the launching intent, and initData copies it into the code
 * field. submitdata checks both password inputs, then updatepassword sends the account, the code
 * and the new password to the editPassword endpoint. A successful reply closes this screen and
 * opens UpdatePasswordSecessActivity; a failure only hides the loading dialog. Each eye icon flips
 * its own boolean and switches its field between masked and visible text.
 */
package com.norlaro.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.norlaro.R;
import com.norlaro.base.BaseActivity;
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

public class UpdatePasswordTowActivity extends BaseActivity {
    @BindView(R.id.edi_password)
    EditText password;
    @BindView(R.id.edi_passwordtow)
    EditText passwordtow;
    @BindView(R.id.image_seeepass_1)
    ImageView image_seeepass_1;
    @BindView(R.id.image_seeepass2)
    ImageView image_seeepass2;
    /**
     * Visibility flags for the first and second password fields. Both start false, which matches
     * the masked fields, and each tap on the matching eye icon flips one of them.
     */
    private boolean settpass1 = false;
    private boolean seepass2 = false;
    /**
     * Verification code read from the "intent_data" extra and sent unchanged as the "code"
     * property of the change request; it is null if the extra was absent.
     */
    private String code;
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
        setContentView(R.layout.activity_uodatepasswordtow);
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
                password.setHintTextColor(Color.parseColor("#FF6D7584"));
                passwordtow.setHintTextColor(Color.parseColor("#FF6D7584"));
                password.setTextColor(Color.parseColor("#FFA4B0C7"));
                passwordtow.setTextColor(Color.parseColor("#FFA4B0C7"));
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
    }
    @Override
    protected void initData() {
        super.initData();
        code = getIntent().getStringExtra("intent_data");
    }

    @OnClick(R.id.btn_submitdata)
    public void submitdata() {
        // Both inputs are trimmed, so leading or trailing spaces never count toward the length
        // check or the match check.
        String pass = password.getText().toString().trim();
        String passtow = passwordtow.getText().toString().trim();
        // Checks run in order and stop with a toast at the first failure: empty first field, then
        // the first field's length outside 6 to 18 or RegexUtils.isZh matching it, then empty
        // second field, then a mismatch. For example, "abc12" (5 characters) stops at the length
        // check. "abc123" confirmed as "abc124" passes the earlier checks and is rejected by the
        // equality check.
        if (TextUtils.isEmpty(pass)) {
            ToastUtils.showShort("请设置新的密码");
            return;
        }
        if (pass.length() < 6 || pass.length() > 18 || RegexUtils.isZh(pass)) {
            ToastUtils.showShort("密码必须为6-18的字母和数字组合");
            return;
        }
        if (TextUtils.isEmpty(passtow)) {
            ToastUtils.showShort("请再次输入新的密码");
            return;
        }
        if (pass.length() < 6 || pass.length() > 18) {
            ToastUtils.showShort("密码必须为6-18的字母和数字组合");
            return;
        }
        if (!pass.equals(passtow)) {
            ToastUtils.showShort("两次输入密码不一致");
            return;
        }
        updatepassword(pass);
    }

    /**
     * The loading dialog is shown before the request, and both _onNext and _onError dismiss it, so
     * every completed request closes it.
     */
    private void updatepassword(String pass) {
        showLoadingDialog();
        JsonObject object=new JsonObject();
        // The request body holds the logged-in account from getUserinfo, the code from the intent
        // and the new password. HttpUtil.getRequsetBean wraps this object, together with the
        // context, into the RequestBean that the API call takes.
        object.addProperty("account",getUserinfo().getAccount());
        object.addProperty("code",code);
        object.addProperty("password",pass);
        RequestBean requsetBean = HttpUtil.getRequsetBean(mContext, object);
        Observable observable = ApiUtils.getApi().editPassword(requsetBean)
                .compose(RxHelper.getObservaleTransformer())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                    }
                }).subscribeOn(AndroidSchedulers.mainThread());
        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<Object>(mContext) {
            @Override
            protected void _onNext(StatusCode<Object> code) {
                UpdatePasswordTowActivity.this.dismissLoadingDialog();
                ToastUtils.showShort("修改成功");
                // finish runs before the success screen starts, so this screen is no longer on the
                // back stack when that screen appears.
                finish();
                UpdatePasswordSecessActivity.startactivity(UpdatePasswordTowActivity.this.mContext);
            }

            @Override
            protected void _onError(String message) {
                UpdatePasswordTowActivity.this.dismissLoadingDialog();
            }
        }, "", lifecycleSubject, false, true);
    }

    @OnClick(R.id.img_return_back)
    public void returnbackactivity() {
        finish();
    }

    @OnClick({R.id.image_seeepass_1, R.id.image_seeepass2})
    public void seepassword(View view) {
        switch (view.getId()) {
            case R.id.image_seeepass_1:
                settpass1 = !settpass1;
                updateseepasswordtype(settpass1, password, image_seeepass_1);
                break;
            case R.id.image_seeepass2:
                seepass2 = !seepass2;
                updateseepasswordtype(seepass2, passwordtow, image_seeepass2);
                break;
        }
    }


    /**
     * When show is true, the field gets the visible-password input type and the
     * login_image_lookpass icon; when false, it gets masked password input and the
     * image_login_seepass icon. Each call replaces the whole input type, class flag included.
     */
    private void updateseepasswordtype(boolean show, EditText editText, ImageView imageView) {
        if (show) {
            editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
            imageView.setImageResource(R.mipmap.login_image_lookpass);
        } else {
            editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            imageView.setImageResource(R.mipmap.image_login_seepass);
        }
    }
    /**
     * Entry point for this screen. The code passed in becomes the "intent_data" extra that
     * initData reads.
     */
    public static void startactivity(Context context,String code){
        Intent intent=new Intent(context,UpdatePasswordTowActivity.class);
        intent.putExtra("intent_data",code);
        context.startActivity(intent);
    }
}
