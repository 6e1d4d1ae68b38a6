/*
 * Shows a form for a delivery recipient's name, mobile number and address, checks the input and
 * sends it as an edit-user-info request. On success it writes the new values into the stored user
 * record, saves that record as JSON under "userInfo", posts an EdiUserEvent and closes. setType
 * colours every view for the chosen theme, and initData fills the form from the stored user when
 * the screen is opened with a positive "intent_type". The binding class fills the view fields and
 * routes clicks on the save and back buttons to SavePath and returnbackactivity.
 */
package com.norlaro.activity;

import android.content.Context;
import android.content.Intent;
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
import com.blankj.utilcode.util.SPStaticUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.norlaro.R;
import com.norlaro.base.BaseActivity;
import com.norlaro.bean.LoginUserBean;
import com.norlaro.bean.RequestBean;
import com.norlaro.bean.StatusCode;
import com.norlaro.event.EdiUserEvent;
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
 * @function 添加收货信息
 */
public class AddpathActivity extends BaseActivity {
    /**
     * Bound views are package-visible rather than private because AddpathActivity_ViewBinding
     * assigns them directly from the same package.
     */
    @BindView(R.id.edi_username)
    EditText edi_username;
    @BindView(R.id.edi_userphone)
    EditText edi_userphone;
    @BindView(R.id.edi_path)
    EditText edi_path;
    @BindView(R.id.lin_title_back)
    LinearLayout lin_title_back;     //标题栏背景
    @BindView(R.id.btn_save)
    Button btn_save;
    @BindView(R.id.tv_titlename)
    TextView tv_titlename;
    @BindView(R.id.image_return_back)
    ImageView image_return_back;
    @BindView(R.id.ll_root_view)
    View ll_root_view;
    @BindView(R.id.tv_one)
    TextView tv_one;
    @BindView(R.id.tv_two)
    TextView tv_two;
    @BindView(R.id.tv_three)
    TextView tv_three;

    /**
     * Keeps the style last passed to setType.
     */
    private UpdateFlage.Type mtype;
    /**
     * Kept as fields instead of locals because the success callback in SavePath reads them after
     * the request returns; they hold the trimmed input of the latest save attempt.
     */
    String name;
    String phone;
    String oath;

    /**
     * Launch mode read from the "intent_type" extra. The default -1 and zero both leave an empty
     * form; only a value above zero turns on edit mode, e.g. startactivity(ctx, 1) prefills the
     * fields and startactivity(ctx) does not.
     */
    private int type =-1;

    @Override
    protected void initView() {
        // The layout must contain every id the binding class looks up, because its required-view
        // lookups throw when an id is missing.
        setContentView(R.layout.activity_addpath);
    }

    @Override
    protected void setType(UpdateFlage.Type type) {
        super.setType(type);
        this.mtype = type;

        // Light colours are applied before the switch so every style keeps a white background and
        // black text unless its case overrides them, which only STYLE_BALK does.
        tv_titlename.setTextColor(getResources().getColor(R.color.witle));
        image_return_back.setImageResource(R.mipmap.forgetpassword_image_returnback);
        ll_root_view.setBackgroundColor(getResources().getColor(R.color.witle));
        tv_one.setTextColor(getResources().getColor(R.color.black));
        tv_two.setTextColor(getResources().getColor(R.color.black));
        tv_three.setTextColor(getResources().getColor(R.color.black));
        edi_username.setTextColor(getResources().getColor(R.color.black));
        edi_username.setHintTextColor(getResources().getColor(R.color.text_hint_normal));
        edi_userphone.setTextColor(getResources().getColor(R.color.black));
        edi_userphone.setHintTextColor(getResources().getColor(R.color.text_hint_normal));
        edi_path.setTextColor(getResources().getColor(R.color.black));
        edi_path.setHintTextColor(getResources().getColor(R.color.text_hint_normal));
        // Here type is the UpdateFlage.Type parameter, which hides the int field of the same name;
        // a style with no case leaves the title bar and button with their layout backgrounds.
        switch (type) {
            case STYLE_DEFAULT:
                lin_title_back.setBackgroundResource(R.drawable.shape_title_back_f1);
                btn_save.setBackgroundResource(R.drawable.shape_seting_but_f1);
                break;
            case STYLE_KING:
                lin_title_back.setBackgroundResource(R.drawable.shape_title_back_f2);
                btn_save.setBackgroundResource(R.drawable.shape_seting_but_f2);
                break;
            case STYLE_BALK:
                //黑色风格
                lin_title_back.setBackgroundResource(R.drawable.shape_title_back_f3);
                btn_save.setBackgroundResource(R.drawable.shape_seting_but_f3);
                tv_titlename.setTextColor(getResources().getColor(R.color.title_black));
                image_return_back.setImageResource(R.mipmap.black_finish_icon);
                ll_root_view.setBackgroundColor(getResources().getColor(R.color.black_background));
                tv_one.setTextColor(getResources().getColor(R.color.text_color_black));
                tv_two.setTextColor(getResources().getColor(R.color.text_color_black));
                tv_three.setTextColor(getResources().getColor(R.color.text_color_black));
                edi_username.setTextColor(getResources().getColor(R.color.text_color_black));
                edi_username.setHintTextColor(getResources().getColor(R.color.text_hint_black));
                edi_userphone.setTextColor(getResources().getColor(R.color.text_color_black));
                edi_userphone.setHintTextColor(getResources().getColor(R.color.text_hint_black));
                edi_path.setTextColor(getResources().getColor(R.color.text_color_black));
                edi_path.setHintTextColor(getResources().getColor(R.color.text_hint_black));
                break;
            case STYLE_POWDER:
                //粉色风格
                lin_title_back.setBackgroundResource(R.drawable.shape_title_back_f4);
                btn_save.setBackgroundResource(R.drawable.shape_seting_but_f4);
                break;
            case STYLE_FIVE:
                lin_title_back.setBackgroundResource(R.drawable.shape_title_back_f5);
                btn_save.setBackgroundResource(R.drawable.shape_seting_but_f5);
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

        type = getIntent().getIntExtra("intent_type",-1);
        // Edit mode changes the title and copies the saved contact details into the fields; empty
        // values are skipped so those fields keep showing their hints.
        if(type>0){
            tv_titlename.setText("修改收货地址");
            LoginUserBean userinfo = getUserinfo();
            if(!TextUtils.isEmpty(userinfo.getContacts()))
                edi_username.setText(userinfo.getContacts());
            if(!TextUtils.isEmpty(userinfo.getContactsPhone()))
                edi_userphone.setText(userinfo.getContactsPhone());
            if(!TextUtils.isEmpty(userinfo.getContactsAddress()))
                edi_path.setText(userinfo.getContactsAddress());
        }
    }

    /**
     * @function 点击保存收货信息
     */
    @OnClick(R.id.btn_save)
    public void SavePath() {
        // Trimming makes input that is only spaces count as empty in the checks below.
        name = edi_username.getText().toString().trim();
        phone = edi_userphone.getText().toString().trim();
        oath = edi_path.getText().toString().trim();

        // Checks run in a fixed order: name, phone present, phone format, then address. The first
        // failure shows a toast and returns, so no request is sent.
        if (TextUtils.isEmpty(name)) {
            ToastUtils.showShort("请输入收货人");
            return;
        }

        if (TextUtils.isEmpty(phone)) {
            ToastUtils.showShort("请输入收货人联系电话");
            return;
        }
        // A phone that is present but does not exactly match the library's mobile-number pattern
        // is rejected here.
        if (!RegexUtils.isMobileExact(phone)) {
            ToastUtils.showShort("请输入正确的电话");
            return;
        }

        if (TextUtils.isEmpty(oath)) {
            ToastUtils.showShort("请输入收货人联系地址");
            return;
        }

        // The keys match the properties read back in initData through getContacts,
        // getContactsPhone and getContactsAddress.
        JsonObject data = new JsonObject();
        data.addProperty("contacts",name);
        data.addProperty("contactsPhone",phone);
        data.addProperty("contactsAddress",oath);

        // The JSON payload is wrapped in the RequestBean expected by the API together with the
        // context; the Observable below runs only when toSubscribe subscribes to it.
        RequestBean requestBean = HttpUtil.getRequsetBean(mContext, data);
        Observable observable = ApiUtils.getApi()
                .editUserInfo(requestBean)
                .compose(RxHelper.getObservaleTransformer())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread());

        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<Object>(mContext) {
            @Override
            protected void _onNext(StatusCode<Object> logininfoBeanStatusCode) {

                // The stored user object is updated from the name, phone and oath fields, which
                // still hold the values that were sent.
                LoginUserBean userinfo = UserInfoActivity.getUserinfo();

                userinfo.setContacts(name);
                userinfo.setContactsPhone(phone);
                userinfo.setContactsAddress(oath);

                //清除缓存的用户信息并保存
                mUser = null;
                // The record is changed before it is serialized, so the saved JSON already holds
                // the new contact fields.
                SPStaticUtils.put("userInfo", new Gson().toJson(userinfo));

                //通知用户信息已修改
                EventBus.getDefault().post(new EdiUserEvent(userinfo));

                // The screen closes only after the record is saved and the event posted, so
                // anything that reacts to the event sees the new data.
                AddpathActivity.this.finish();
            }

            @Override
            protected void _onError(String message) {
                // On failure the activity stays open with the input kept, so the user can correct
                // it and save again.
                ToastUtils.showShort(message);
                AddpathActivity.this.dismissLoadingDialog();
            }
        }, "", lifecycleSubject, false, true);
    }

    @OnClick(R.id.image_return_back)
    public void returnbackactivity() {
        finish();
    }

    /**
     * Opens the screen without the extra, so type stays -1 and the form starts empty.
     */
    public static void startactivity(Context mContext) {
        mContext.startActivity(new Intent(mContext, AddpathActivity.class));
    }

    /**
     * Passes the mode as "intent_type"; only a value above zero opens the form in edit mode.
     */
    public static void startactivity(Context mContext,int type) {
        Intent intent = new Intent(mContext, AddpathActivity.class);
        intent.putExtra("intent_type",type);
        mContext.startActivity(intent);
    }
}
