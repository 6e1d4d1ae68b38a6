/*
 * Shows the help center screen with four tappable rows: feedback, common questions, novice guide
 * and contact customer service. setType recolors the title bar, the root background and the row
 * icons to match the chosen style, and for STYLE_BALK only it also recolors the row texts and
 * dividers. Row taps go through onClick. The feedback row opens FeedbackActivity when
 * islogo(mContext, 320) is true, and the common questions row opens HelpCenterDetailActivity. The
 * guide row fetches text from the server and opens it in ContentActivity, while the service row
 * fetches a phone number and dials it. Dialing needs CALL_PHONE, so when that permission is
 * missing the request goes through PermissionActivity first and onActivityResult picks the lookup
 * back up.
 */
package com.norlaro.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.PhoneUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.norlaro.R;
import com.norlaro.base.BaseActivity;
import com.norlaro.bean.RequestBean;
import com.norlaro.bean.StatusCode;
import com.norlaro.bean.TextConfigBean;
import com.norlaro.contans.Contans;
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

/**
 * 帮 助 中 心--
 */
public class HelpCenterActivity extends BaseActivity {
    @BindView(R.id.lin_title_back)
    LinearLayout lin_title_back;
    @BindView(R.id.image1)
    ImageView image1;
    @BindView(R.id.image2)
    ImageView image2;
    @BindView(R.id.image3)
    ImageView image3;
    @BindView(R.id.image4)
    ImageView image4;
    @BindView(R.id.tv_one)
    TextView tv_one;
    @BindView(R.id.tv_two)
    TextView tv_two;
    @BindView(R.id.tv_three)
    TextView tv_three;
    @BindView(R.id.tv_fore)
    TextView tv_fore;
    @BindView(R.id.ll_root_view)
    View ll_root_view;//视图
    @BindView(R.id.tv_titlename)
    TextView tv_titlename;//标题名称
    @BindView(R.id.img_return_back)
    ImageView image_return_back;//返回
    @BindView(R.id.view1)
    View view1;
    @BindView(R.id.view2)
    View view2;
    @BindView(R.id.view3)
    View view3;
    /**
     * Holds the style last passed to setType.
     */
    private UpdateFlage.Type type;
    /**
     * One-entry permission list shared by the isGranted check and the PermissionActivity request,
     * so both ask about the same permission.
     */
    static final String[] PERMISSION = new String[]{//权限参数
            Manifest.permission.CALL_PHONE,
    };

    @Override
    protected void initView() {
        setContentView(R.layout.activity_helpcenter);
    }

    @Override
    protected void setType(UpdateFlage.Type styletype) {
        super.setType(styletype);
        type = styletype;
        // Title color, back icon and root background are first set to their light values. Only
        // STYLE_BALK overrides them below, so the other four styles all share these.
        tv_titlename.setTextColor(getResources().getColor(R.color.witle));
        image_return_back.setImageResource(R.mipmap.forgetpassword_image_returnback);
        ll_root_view.setBackgroundColor(Color.parseColor("#FFFFFFFF"));
        // Each style picks its own title bar drawable and row icons by the suffix f1 to f5 (call
        // icons 1 to 5). A style not listed here falls to default and keeps the icons already in
        // the layout.
        switch (styletype) {
            case STYLE_DEFAULT://默认风格
                lin_title_back.setBackgroundResource(R.drawable.shape_title_back_f1);
                image1.setImageResource(R.mipmap.image_helpcenter_feedback_f1);
                image2.setImageResource(R.mipmap.image_helpcenter_cjwt_f1);
                image3.setImageResource(R.mipmap.image_helpenter_xszn_f1);
                image4.setImageResource(R.mipmap.image_callme_1);
                break;
            case STYLE_KING://王者风格
                lin_title_back.setBackgroundResource(R.drawable.shape_title_back_f2);
                image1.setImageResource(R.mipmap.image_helpcenter_feedback_f2);
                image2.setImageResource(R.mipmap.image_helpcenter_cjwt_f2);
                image3.setImageResource(R.mipmap.image_helpenter_xszn_f2);
                image4.setImageResource(R.mipmap.image_callme_2);
                break;
            // The dark style also recolors the four row labels and the three dividers. No other
            // case touches them, so in those styles they keep the layout's colors.
            case STYLE_BALK://黑色风格
                tv_titlename.setTextColor(getResources().getColor(R.color.title_black));
                image_return_back.setImageResource(R.mipmap.black_finish_icon);
                ll_root_view.setBackgroundColor(Color.parseColor("#FF1B2433"));
                tv_one.setTextColor(Color.parseColor("#FFA4B0C7"));
                tv_two.setTextColor(Color.parseColor("#FFA4B0C7"));
                tv_three.setTextColor(Color.parseColor("#FFA4B0C7"));
                tv_fore.setTextColor(Color.parseColor("#FFA4B0C7"));
                lin_title_back.setBackgroundResource(R.drawable.shape_title_back_f3);
                image1.setImageResource(R.mipmap.image_helpcenter_feedback_f3);
                image2.setImageResource(R.mipmap.image_helpcenter_cjwt_f3);
                image3.setImageResource(R.mipmap.image_helpenter_xszn_f3);
                image4.setImageResource(R.mipmap.image_callme_3);
                view1.setBackgroundColor(Color.parseColor("#FFA4B0C7"));
                view2.setBackgroundColor(Color.parseColor("#FFA4B0C7"));
                view3.setBackgroundColor(Color.parseColor("#FFA4B0C7"));
                break;
            case STYLE_POWDER://粉色风格
                lin_title_back.setBackgroundResource(R.drawable.shape_title_back_f4);
                image1.setImageResource(R.mipmap.image_helpcenter_feedback_f4);
                image2.setImageResource(R.mipmap.image_helpcenter_cjwt_f4);
                image3.setImageResource(R.mipmap.image_helpenter_xszn_f4);
                image4.setImageResource(R.mipmap.image_callme_4);
                break;
            case STYLE_FIVE://第五种风格
                lin_title_back.setBackgroundResource(R.drawable.shape_title_back_f5);
                image1.setImageResource(R.mipmap.image_helpcenter_feedback_f5);
                image2.setImageResource(R.mipmap.image_helpcenter_cjwt_f5);
                image3.setImageResource(R.mipmap.image_helpenter_xszn_f5);
                image4.setImageResource(R.mipmap.image_callme_5);
                break;
            default:
                break;
        }
    }

    @Override
    protected void initData() {
        super.initData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @OnClick(R.id.img_return_back)
    public void returnbackactivity() {
        finish();
    }

    /**
     * One handler serves all four rows and picks the action by the clicked view's id.
     */
    @OnClick({R.id.ll_one, R.id.ll_two, R.id.ll_three, R.id.ll_fore})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_one://意见反馈
                // The feedback screen opens only when islogo(mContext, 320) returns true;
                // otherwise this branch starts nothing.
                if (islogo(mContext, 320)) {
                    FeedbackActivity.startactivity(mContext);
                }
                break;
            case R.id.ll_two://常见问题
                HelpCenterDetailActivity.startactivity(mContext);
                break;
            case R.id.ll_three://新手指南
                goNoviceGuide();
                break;
            case R.id.ll_fore://联系客服

                // Without CALL_PHONE the number is not fetched yet. PermissionActivity is started
                // with request code Contans.PERMISSION_REQUST_COND, and onActivityResult resumes the
                // lookup from its result.
                if (!PermissionUtils.isGranted(PERMISSION)) {
                    PermissionActivity.startActivityForResult(this, Contans.PERMISSION_REQUST_COND, PERMISSION);
                } else {
                    getPhone();
                }
                break;
        }
    }

    /**
     * 新手指南
     */
    private void goNoviceGuide() {
        // The request body carries only the property type set to 6, which HttpUtil.getRequsetBean
        // wraps with mContext into the RequestBean sent to getTextConfig.
        JsonObject object = new JsonObject();
        object.addProperty("type", 6);
        RequestBean requsetBean = HttpUtil.getRequsetBean(mContext, object);
        // subscribeOn(AndroidSchedulers.mainThread()) makes the subscription itself happen on the
        // main thread. The doOnSubscribe consumer does nothing.
        Observable observaleTransformer = ApiUtils.getApi().getTextConfig(requsetBean).compose(RxHelper.getObservaleTransformer()).doOnSubscribe(new Consumer<Disposable>() {
            @Override
            public void accept(Disposable disposable) throws Exception {

            }
        }).subscribeOn(AndroidSchedulers.mainThread());
        HttpUtil.getInstance().toSubscribe(observaleTransformer, new ProgressSubscriber<TextConfigBean>(mContext) {
            @Override
            protected void _onNext(StatusCode<TextConfigBean> stringStatusCode) {
                // The loading dialog is dismissed first on both success and error. A blank content
                // string opens nothing; otherwise ContentActivity shows the content under the
                // title 新手指南.
                dismissLoadingDialog();
                if (!TextUtils.isEmpty(stringStatusCode.getData().getContent())) {
                    ContentActivity.startactivity(mContext, stringStatusCode.getData().getContent(),"新手指南");
                }
            }

            @Override
            protected void _onError(String message) {
                dismissLoadingDialog();
            }
        }, "", lifecycleSubject, false, true);
    }

    /**
     * 客服
     */
    private void getPhone() {
        // The phone lookup sends an empty JSON object as its body.
        JsonObject object = new JsonObject();
        RequestBean requsetBean = HttpUtil.getRequsetBean(mContext, object);
        Observable observaleTransformer = ApiUtils.getApi().getPhone(requsetBean).compose(RxHelper.getObservaleTransformer()).doOnSubscribe(new Consumer<Disposable>() {
            @Override
            public void accept(Disposable disposable) throws Exception {
            }
        }).subscribeOn(AndroidSchedulers.mainThread());
        HttpUtil.getInstance().toSubscribe(observaleTransformer, new ProgressSubscriber<String>(mContext) {
            @Override
            protected void _onNext(StatusCode<String> stringStatusCode) {
                // A non-empty string from the server is passed to PhoneUtils.call, which places
                // the call directly and so needs the CALL_PHONE permission checked in onClick. An
                // empty string, or a failure (whose handler is empty), leaves the screen as it is.
                if (!TextUtils.isEmpty(stringStatusCode.getData())) {
                    PhoneUtils.call(stringStatusCode.getData());
                }
            }

            @Override
            protected void _onError(String message) {

            }
        }, "", lifecycleSubject, false, true);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results for request PERMISSION_REQUST_COND are handled. 2005 shows a
        // missing-permission toast, 2003 runs the phone lookup again, and any other result code is
        // ignored.
        if (requestCode == Contans.PERMISSION_REQUST_COND) {
            if (resultCode == 2005) {
                ToastUtils.showShort("缺少必要权限");
            } else if (resultCode == 2003) {
                getPhone();
            }
        }
    }

    /**
     * Starts the screen with an explicit intent that carries no extras, so the caller passes
     * nothing but a Context.
     */
    public static void startactivity(Context context) {
        Intent intent = new Intent(context, HelpCenterActivity.class);
        context.startActivity(intent);
    }
}
