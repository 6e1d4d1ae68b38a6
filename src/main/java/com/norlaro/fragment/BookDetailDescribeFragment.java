/*
 * Shows a book's introduction, summary and a horizontal row of recommended books, recolours itself
 * by theme, and decides whether playback may start or must be blocked by a login or VIP prompt.
 * Book data arrives either from the "intent_data" argument in initData or later through
 * SetBookDetailDateEvent; both go through updatedata and leave the bean field that playback,
 * payment and the "more" link read. A bottom payment sheet lets the user pick Alipay or WeChat and
 * a coupon, then creates an order for the chosen channel. Alipay results return through a worker
 * thread and mHandler, while WeChat results arrive as WeChartPayEvent. EventBus handlers only fire
 * between registration in initData and unregistration in onDestroy.
 */
package com.norlaro.fragment;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.bigkoo.alertview.AlertView;
import com.bigkoo.alertview.OnItemClickListener;
import com.blankj.utilcode.util.SPStaticUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.request.RequestOptions;
import com.norlaro.R;
import com.norlaro.activity.BookDetailActiviyNew;
import com.norlaro.activity.ClassActivityNew;
import com.norlaro.activity.LoginAcivity;
import com.norlaro.activity.MyCouponActivity;
import com.norlaro.activity.VIPCenterActivity;
import com.norlaro.adpater.BookRecommendAdapter;
import com.norlaro.base.BaseActivity;
import com.norlaro.base.BaseFragment;
import com.norlaro.bean.BookDetailBean;
import com.norlaro.bean.LoginUserBean;
import com.norlaro.bean.MyCouponBean;
import com.norlaro.bean.PayBean;
import com.norlaro.bean.RequestBean;
import com.norlaro.bean.StatusCode;
import com.norlaro.bean.WXPayBean;
import com.norlaro.event.ChoiceCouPonEvent;
import com.norlaro.event.MiderPlayerTypeEvent;
import com.norlaro.event.SetBookDetailDateEvent;
import com.norlaro.event.StartPalyEvent;
import com.norlaro.event.WeChartPayEvent;
import com.norlaro.http.HttpUtil;
import com.norlaro.http.ProgressSubscriber;
import com.norlaro.http.RxHelper;
import com.norlaro.interfice.UpdateFlage;
import com.norlaro.rxjava.ApiUtils;
import com.norlaro.rxjava.HttpApiHelp;
import com.norlaro.service.VideoControl;
import com.norlaro.until.WXPayUtils;
import com.norlaro.view.MyScrollView;
import com.norlaro.view.RoundedCornersTransform;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BookDetailDescribeFragment extends BaseFragment {

    @BindView(R.id.tv_textvontent)
    TextView tv_textvontent;
    @BindView(R.id.scrollView)
    MyScrollView scrollView;

    @BindView(R.id.tv_unfold)
    TextView tvUnfold;


    private BookRecommendAdapter recommendAdapter;
    @BindView(R.id.v_player_space)
    View v_player_space;
    @BindView(R.id.rcv_recommend)
    RecyclerView rcvRecommend;
    @BindView(R.id.tv_recommend_title)
    TextView tv_recommend_title;
    AlertView alertView;
    @BindView(R.id.tv_more)
    TextView tvMore;
    /**
     * Captured once when the fragment object is built, so it does not follow later logins;
     * palyervideo reads the current user itself at call time.
     */
    LoginUserBean user = BaseActivity.getUserinfo();
    @BindView(R.id.tv_text2)
    TextView tv_text2;
    @BindView(R.id.lin_bacl)
    LinearLayout lin_bacl;
    @BindView(R.id.tv_textvontent1)
    TextView tv_textvontent1;
    /**
     * Set only by setType. updatedata passes it to the adapter, and showPaydialog switches on it,
     * which throws NullPointerException if setType was never called.
     */
    private UpdateFlage.Type type;
    private int isVip;
    int[] startLoc = new int[2];

    @Override
    public View initView(Context context) {
        // Sends a page-entry tracking event tied to lifecycleSubject before the layout is
        // inflated.
        HttpApiHelp.upload("书籍简介页", "进入页面", "", lifecycleSubject);


        // Inflated with no parent, so the root's layout_* attributes are not applied here; the
        // base class attaches the returned view.
        return LayoutInflater.from(mContext).inflate(R.layout.fragment_book_detail_describe, null);
    }

    public void setIsVip(int isVip) {
        this.isVip = isVip;
    }

    @Override
    protected void initData() {
        super.initData();
        // Paired with unregister in onDestroy; greenrobot EventBus throws if the same subscriber
        // is registered twice, so initData must run only once per instance.
        EventBus.getDefault().register(this);
        int appScreenWidth = ScreenUtils.getAppScreenWidth();
        // divide with a RoundingMode keeps the dividend's scale, which is 0 for an int, so a
        // 1080-pixel width gives 1080/520 = 2.077, rounded HALF_DOWN to 2.
        double value = new BigDecimal(appScreenWidth).divide(new BigDecimal(520), RoundingMode.HALF_DOWN).doubleValue();
        // Continuing the example, 2 × 700 = 1400, and ROUND_UP to scale 0 leaves 1400.
        int decimal = new BigDecimal(value).multiply(new BigDecimal(700)).setScale(0, BigDecimal.ROUND_UP).intValue();
        int screenWidth = ScreenUtils.getScreenWidth();
        // Height keeps a 375:505 ratio to screen width, e.g. 1080 × 505 / 375 = 1454.4, which the
        // int cast truncates to 1454.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(screenWidth, (int) (screenWidth * 505 *1.0 / 375));

        // Without the "intent_data" argument nothing is shown until a SetBookDetailDateEvent
        // arrives, and bean stays null until then.
        if (getArguments() != null) {
            if (getArguments().containsKey("intent_data")) {
                bean = (BookDetailBean) getArguments().getSerializable("intent_data");

                updatedata(bean);
            }
        }

    }

    @Override
    protected void setType(UpdateFlage.Type type) {
        super.setType(type);
        this.type = type;

        switch (type) {
            case STYLE_BALK:
                tv_recommend_title.setTextColor(Color.parseColor("#A3B2C9"));
                tvMore.setTextColor(Color.parseColor("#9B9DB1"));
                break;
            case STYLE_KING:
            case STYLE_POWDER:
            case STYLE_FIVE:
            default:
                tv_recommend_title.setTextColor(Color.parseColor("#333333"));
                tvMore.setTextColor(Color.parseColor("#999999"));
                break;
        }
        //设置样式
        switch (type) {
            case STYLE_BALK:
                lin_bacl.setBackgroundColor(Color.parseColor("#FF17212E"));
                tv_textvontent.setTextColor(Color.parseColor("#FF6D7584"));
                tv_textvontent1.setTextColor(Color.parseColor("#FF6D7584"));
                tv_text2.setTextColor(Color.parseColor("#FF6D7584"));
                break;
            case STYLE_KING:
                break;
            case STYLE_POWDER:
                break;
            case STYLE_FIVE:
                break;
        }

    }

    /**
     * Text views are written only for non-empty fields, so a null or empty introduction or summary
     * leaves whatever text was there before.
     */
    private void updatedata(BookDetailBean bean) {
        if (!TextUtils.isEmpty(bean.getBookPicture())) {
            RoundedCornersTransform transform = new RoundedCornersTransform(mContext, SizeUtils.dp2px(80));
            transform.setNeedCorner(false, false, false, true);
            RequestOptions requestOptions = new RequestOptions()
                    .placeholder(R.color.colorPrimaryDark)
                    .transform(transform);

        }
        if (!TextUtils.isEmpty(bean.getBookIntroduce())) {
            tv_textvontent.setText(bean.getBookIntroduce());
        }
        if (!TextUtils.isEmpty(bean.getBookSummary())) {
            tv_textvontent1.setText(bean.getBookSummary());
        }
        // A new adapter is built on every call, so a later SetBookDetailDateEvent replaces the
        // whole recommend list. The theme passed in is whatever setType last stored.
        recommendAdapter = new BookRecommendAdapter();
        recommendAdapter.setType(type);
        recommendAdapter.setNewInstance(bean.getRecommendBookList());
        rcvRecommend.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        rcvRecommend.setAdapter(recommendAdapter);


    }

    /**
     * Event type 2 hides the player spacer, and every other type shows it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateimagerou(MiderPlayerTypeEvent event) {
        if (event.getType() == 2) {
            v_player_space.setVisibility(View.GONE);
        } else {
            v_player_space.setVisibility(View.VISIBLE);

        }


    }

    /**
     * Shared by playback, payment, coupon pricing and clickMore. It is null until arguments or an
     * event supply it; only palyervideo checks for null.
     */
    private BookDetailBean bean;

    /**
     * A null event is ignored. The event's data must not be null, because updatedata reads its
     * fields immediately.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void UpdateFragemntIndex(SetBookDetailDateEvent event) {
        if (event != null) {
            bean = event.getData();
            updatedata(bean);
        }


    }

    /**
     * Checks run in order. A logged-in user (non-empty token) whose host activity reports isVip 0
     * gets no dialog at all. An alert that is already showing is not stacked. Otherwise an empty
     * token leads to a login prompt, and a present token leads to a VIP prompt.
     */
    private void showdialog() {

        try {
            // The cast requires the host to be BookDetailActiviyNew; any other host throws
            // ClassCastException, which the catch below swallows, so nothing is shown.
            if (!TextUtils.isEmpty(SPStaticUtils.getString("token", "")) &&
                    ((BookDetailActiviyNew) getContext()).getIsVip() == 0) {
                return;
            }
            if (alertView != null && alertView.isShowing()) {

                return;
            }

            if (TextUtils.isEmpty(SPStaticUtils.getString("token", ""))) {
                // Button index 1 is the login action. It dismisses the alert, tells the music
                // control (if the service has one) to log out, and starts login with request code
                // 322. Any other index just dismisses.
                alertView = new AlertView("提示", "查看完整书籍请先登录", null, null, new String[]{"取消", "立即登录"}, mContext, AlertView.Style.Alert, new OnItemClickListener() {
                    @Override
                    public void onItemClick(Object o, int position) {
                        if (position == 1) {
                            alertView.dismiss();
                            if (VideoControl.getInstance().musicControl != null) {
                                VideoControl.getInstance().musicControl.setloginout();
                            }
                            LoginAcivity.startactivity(mContext, 322);
                        } else {
                            alertView.dismiss();
                        }
                    }
                });
                alertView.setCancelable(true);
            } else {
                // Only button index 1 acts here, opening VIPCenterActivity.
                alertView = new AlertView("提示", "VIP专享，开通会员免费听", null, null, new String[]{"取消", "开通会员"}, mContext, AlertView.Style.Alert, new OnItemClickListener() {
                    @Override
                    public void onItemClick(Object o, int position) {

                        if (position == 1) {

                            startActivity(new Intent(getActivity(), VIPCenterActivity.class));
                        }
                    }
                });
                alertView.setCancelable(true);


            }
            alertView.show();
        } catch (Exception e) {
            // Any failure while building or showing the alert is printed and dropped, so the user
            // sees no dialog.
            e.printStackTrace();
        }


    }

    /**
     * Examples: with no user or no bean, the prompt is shown. With user isVip 0 and book isVip 1,
     * the prompt is shown. With user isVip 0 and book isVip 0, or user isVip 1,
     * StartPalyEvent(true) is posted for whoever starts playback.
     */
    public void palyervideo() {
        LoginUserBean loginUserBean =BaseActivity.getUserinfo();


        if (loginUserBean == null || bean == null) {
            showdialog();
        } else if (loginUserBean.getIsVip() == 0 && bean.getIsVip() == 1) {
            showdialog();

        } else {
            EventBus.getDefault().post(new StartPalyEvent(true));
        }

    }

    /**
     * One-way: the expand button is hidden and the introduction's line limit is lifted, and
     * nothing here restores either.
     */
    @OnClick(R.id.tv_unfold)
    public void unfold() {
        tvUnfold.setVisibility(View.GONE);
        tv_textvontent.setMaxLines(Integer.MAX_VALUE);

    }

    /**
     * Built lazily on the first showPaydialog and reused afterwards. The checkbox and text fields
     * below belong to it and stay null until then.
     */
    private Dialog dialog;
    private CheckBox oneImageView;
    private CheckBox twoImageView;
    private TextView tv_price, tv_coupon, tv_payprice, tv_zkou;
    /**
     * Set by getCoupon from ChoiceCouPonEvent, cleared each time the sheet opens, and sent as
     * couponId by alipay and weixin.
     */
    private MyCouponBean.ListBean mCoupon;

    /**
     * The first call builds a full-width sheet pinned to the bottom with a rising animation. Later
     * calls skip construction and only reset price text, coupon lines and mCoupon before showing.
     */
    private void showPaydialog() {
        if (dialog == null) {
            dialog = new Dialog(mContext, R.style.Theme_Light_NoTitle_Dialog);
            Window bottomDialogWindow = dialog.getWindow();
            bottomDialogWindow.setWindowAnimations(R.style.Animation_Bottom_Rising);
            bottomDialogWindow.getDecorView().setPadding(0, 0, 0, 0);
            WindowManager.LayoutParams layoutParams = bottomDialogWindow.getAttributes();
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
            bottomDialogWindow.setAttributes(layoutParams);
            bottomDialogWindow.setGravity(Gravity.BOTTOM);
            View bottomDialogView = LayoutInflater.from(mContext).inflate(R.layout.dialog_payfordialog, null);
            //上色
            oneImageView = (CheckBox) bottomDialogView.findViewById(R.id.iv_one);
            twoImageView = (CheckBox) bottomDialogView.findViewById(R.id.iv_two);
            tv_price = (TextView) bottomDialogView.findViewById(R.id.tv_price);
            tv_coupon = (TextView) bottomDialogView.findViewById(R.id.tv_coupon);
            tv_payprice = (TextView) bottomDialogView.findViewById(R.id.tv_payprice);
            tv_zkou = (TextView) bottomDialogView.findViewById(R.id.tv_zkou);
            // Alipay starts checked to match isZhifuBao's initial true. Later openings keep
            // whichever channel was last picked, because neither the check state nor isZhifuBao is
            // reset.
            oneImageView.setChecked(true);
            View view2 = bottomDialogView.findViewById(R.id.view2);
            View view1 = bottomDialogView.findViewById(R.id.view1);
            View view3 = bottomDialogView.findViewById(R.id.view3);
            TextView tv_ojbkbtn = (TextView) bottomDialogView.findViewById(R.id.tv_ojbkbtn);
            TextView tv_text2 = (TextView) bottomDialogView.findViewById(R.id.tv_text2);
            TextView tv_pay_type = (TextView) bottomDialogView.findViewById(R.id.tv_pay_type);

            // No default branch, so a theme not listed keeps the drawables and colours from the
            // layout.
            switch (type) {
                case STYLE_BALK:
                    oneImageView.setBackgroundResource(R.drawable.checkbox_selector3);
                    twoImageView.setBackgroundResource(R.drawable.checkbox_selector3);
                    tv_ojbkbtn.setBackgroundResource(R.drawable.gradient_bottom3);
                    bottomDialogView.setBackgroundResource(R.drawable.dialog_choicegoodsdetail3);
                    tv_text2.setTextColor(Color.parseColor("#FFA4B0C7"));
                    tv_price.setTextColor(Color.parseColor("#FFA4B0C7"));
                    tv_coupon.setTextColor(Color.parseColor("#FFA4B0C7"));
                    tv_payprice.setTextColor(Color.parseColor("#FFA4B0C7"));
                    tv_zkou.setTextColor(Color.parseColor("#FFA4B0C7"));
                    tv_pay_type.setTextColor(Color.parseColor("#FFA4B0C7"));

                    view2.setBackgroundColor(Color.parseColor("#FF4A505D"));
                    view1.setBackgroundColor(Color.parseColor("#FF4A505D"));
                    view3.setBackgroundColor(Color.parseColor("#FF4A505D"));
                    break;
                case STYLE_KING:
                    oneImageView.setBackgroundResource(R.drawable.checkbox_selector2);
                    twoImageView.setBackgroundResource(R.drawable.checkbox_selector2);
                    tv_ojbkbtn.setBackgroundResource(R.drawable.gradient_bottom2);

                    break;
                case STYLE_POWDER:
                    oneImageView.setBackgroundResource(R.drawable.checkbox_selector4);
                    twoImageView.setBackgroundResource(R.drawable.checkbox_selector4);
                    tv_ojbkbtn.setBackgroundResource(R.drawable.gradient_bottom4);
                    break;
                case STYLE_FIVE:
                    oneImageView.setBackgroundResource(R.drawable.checkbox_selector5);
                    twoImageView.setBackgroundResource(R.drawable.checkbox_selector5);
                    tv_ojbkbtn.setBackgroundResource(R.drawable.gradient_bottom5);
                    break;
            }

            // Both the payment rows and their checkboxes share dialoglister, which dispatches on
            // the clicked view's id.
            bottomDialogView.findViewById(R.id.layout_ali).setOnClickListener(dialoglister);
            bottomDialogView.findViewById(R.id.layout_wechart).setOnClickListener(dialoglister);
            bottomDialogView.findViewById(R.id.tv_ojbkbtn).setOnClickListener(dialoglister);
            bottomDialogView.findViewById(R.id.lin_choice_yhq).setOnClickListener(dialoglister);
            bottomDialogView.findViewById(R.id.iv_one).setOnClickListener(dialoglister);
            bottomDialogView.findViewById(R.id.iv_two).setOnClickListener(dialoglister);
            bottomDialogView.findViewById(R.id.colose).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();

                }
            });
            dialog.setContentView(bottomDialogView);
            dialog.setCanceledOnTouchOutside(true);
            dialog.setCancelable(true);
        }


        // VIP-only books show member-only text in both price fields; for other books these views
        // keep their previous text.
        if (bean.getIsVip() == 1) {
            tv_price.setText("会员专享");
            tv_payprice.setText("会员专享");
        }
        // Coupon and deduction lines are hidden and mCoupon cleared on every opening, so a coupon
        // picked in an earlier session is not carried into the next order.
        if (tv_coupon != null && tv_zkou != null) {
            tv_coupon.setVisibility(View.GONE);
            tv_zkou.setVisibility(View.GONE);
        }

        mCoupon = null;
        dialog.show();

    }


    /**
     * Row or checkbox clicks flip isZhifuBao and keep the two checkboxes mutually exclusive. The
     * confirm button pays through the selected channel. The coupon row opens MyCouponActivity in
     * mode 2, and the choice comes back as ChoiceCouPonEvent into getCoupon.
     */
    View.OnClickListener dialoglister = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {

                case R.id.layout_ali:
                case R.id.iv_one:
                    isZhifuBao = true;
                    if (oneImageView != null && twoImageView != null) {
                        oneImageView.setChecked(true);
                        twoImageView.setChecked(false);
                    }
                    break;
                case R.id.layout_wechart:
                case R.id.iv_two:
                    isZhifuBao = false;
                    if (oneImageView != null && twoImageView != null) {
                        twoImageView.setChecked(true);
                        oneImageView.setChecked(false);
                    }
                    break;
                case R.id.tv_ojbkbtn:
                    if (isZhifuBao) {
                        alipay();

                    } else {
                        weixin();
                    }
                    break;
                case R.id.lin_choice_yhq:
                    MyCouponActivity.startactivity(mContext, 2);
                    break;
            }
        }
    };
    /**
     * True selects Alipay and false selects WeChat; read only when the confirm button is pressed.
     */
    private boolean isZhifuBao = true;

    /**
     * The request body carries the book id, an optional couponId, payType 1, type 2 and payDevice
     * 1; weixin differs only in payType.
     */
    private void alipay() {

        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("id", bean.getId());
        if (mCoupon != null) {
            jsonObject.addProperty("couponId", mCoupon.getId());

        }
        jsonObject.addProperty("payType", 1);
        jsonObject.addProperty("type", 2);
        jsonObject.addProperty("payDevice", 1);

        RequestBean requsetBean = HttpUtil.getRequsetBean(mContext, jsonObject);

        Observable subscribOb = ApiUtils.getApi()
                .createOrder(requsetBean)
                .compose(RxHelper.getObservaleTransformer())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread());
        // The progress subscriber is bound to lifecycleSubject, and server errors arrive as a
        // message shown in a long toast.
        HttpUtil.getInstance().toSubscribe(subscribOb, new ProgressSubscriber<PayBean>(mContext) {
            @Override
            protected void _onNext(StatusCode<PayBean> payBeanStatusCode) {
                // A non-empty result string starts the Alipay SDK. A zero-pay order counts as paid
                // at once: playback is started and the sheet closed. If both are set, both paths
                // run.
                if (payBeanStatusCode != null) {
                    PayBean payBean = payBeanStatusCode.getData();
                    String result = payBean.getResult();
                    if (!TextUtils.isEmpty(result)) {
                        payForAli(result);
                    }
                    if (payBean.isZeroPay()) {
                        ToastUtils.showShort("支付成功");
                        EventBus.getDefault().post(new StartPalyEvent(true));
                        dialog.dismiss();

                    }
                }


            }

            @Override
            protected void _onError(String message) {
                ToastUtils.showLong(message);
            }
        }, "", lifecycleSubject, false, true);
    }

    /**
     * The order result is a JSON string parsed into WXPayBean, whose fields feed the WeChat pay
     * request. The outcome arrives later in weixinPayResult, so the sheet stays open here.
     */
    private void weixin()
    {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("id", bean.getId());
        if (mCoupon != null) {
            jsonObject.addProperty("couponId", mCoupon.getId());

        }
        jsonObject.addProperty("payType", 2);
        jsonObject.addProperty("type", 2);
        jsonObject.addProperty("payDevice", 1);
        RequestBean requsetBean = HttpUtil.getRequsetBean(mContext, jsonObject);

        Observable subscribOb = ApiUtils.getApi()
                .createOrder(requsetBean)
                .compose(RxHelper.getObservaleTransformer())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread());
        HttpUtil.getInstance().toSubscribe(subscribOb, new ProgressSubscriber<PayBean>(mContext) {
            @Override
            protected void _onNext(StatusCode<PayBean> payBeanStatusCode) {
                if (payBeanStatusCode != null) {
                    PayBean payBean = payBeanStatusCode.getData();
                    String result1 = payBean.getResult();
                    WXPayBean wxPayBean = new Gson().fromJson(result1, WXPayBean.class);
                    Log.e("微信", " " + wxPayBean.toString());
                    WXPayUtils.WXPayBuilder builder = new WXPayUtils.WXPayBuilder();
                    builder.setAppId(wxPayBean.getAppid())
                            .setPartnerId(wxPayBean.getPartnerid())
                            .setPrepayId(wxPayBean.getPrepayid())
                            .setPackageValue("Sign=WXPay")
                            .setNonceStr(wxPayBean.getNoncestr())
                            .setTimeStamp(wxPayBean.getTimestamp())
                            .setSign(wxPayBean.getSign())
                            .build().toWXPayNotSign(mContext);
                }


            }

            @Override
            protected void _onError(String message) {
                ToastUtils.showLong(message);
            }
        }, "", lifecycleSubject, false, true);
    }

    /**
     * Sends a tracking event, then opens ClassActivityNew for the current book id with a slide-up
     * entry and no exit animation; bean must already be set.
     */
    @OnClick(R.id.tv_more)
    public void clickMore() {

        HttpApiHelp.upload("书籍页", "点击推荐书籍", "更多", lifecycleSubject);
        ClassActivityNew.startactivity(mContext, bean.getId());
        getActivity().overridePendingTransition(R.anim.anim_bottom_in, 0);


    }

    /**
     * The payment sheet must have been built, since tv_coupon is dereferenced directly. Type 1 is
     * a fixed amount off and type 2 a discount in tenths; other types only reveal tv_coupon with
     * its old text.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getCoupon(ChoiceCouPonEvent event) {
        mCoupon = event.getData();
        tv_coupon.setVisibility(View.VISIBLE);
        switch (mCoupon.getType()) {
            case 1:
                tv_coupon.setText("- ¥" + mCoupon.getDenomination());
                tv_zkou.setVisibility(View.VISIBLE);
                // Example for type 1: a price of 30 with denomination 5 gives 25.0. Denomination
                // 40 gives -10, so the pay price shows ¥ 0, while the deduction line still shows
                // the full 40.
                if (new BigDecimal(bean.getBookPrice() - mCoupon.getDenomination()).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue() > 0) {
                    tv_payprice.setText("¥" + new BigDecimal(bean.getBookPrice() - mCoupon.getDenomination()).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue());
                    tv_zkou.setText("已抵扣 ¥ " + mCoupon.getDenomination());

                } else {
                    tv_payprice.setText("¥ 0");
                    tv_zkou.setText("已抵扣 ¥ " + mCoupon.getDenomination());


                }
                break;
            case 2:
                tv_coupon.setText(mCoupon.getDenomination() + "折");
                tv_zkou.setVisibility(View.VISIBLE);

                // Example for type 2: denomination 8 gives 0.80. A price of 30 then pays 24.0, and
                // the deduction line shows 30 - 24.0 = 6.0.
                BigDecimal bigDecimal1 = new BigDecimal(mCoupon.getDenomination() / 10.0).setScale(2, BigDecimal.ROUND_HALF_UP);

                BigDecimal bigDecimal = new BigDecimal(bean.getBookPrice() * bigDecimal1.doubleValue());
                double newprice = bigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                if (newprice > 0) {
                    tv_payprice.setText("¥" + new BigDecimal(bean.getBookPrice() * bigDecimal1.doubleValue()).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue());
                    // The deduction is the original price minus the already-rounded discounted
                    // price, rounded again HALF_UP to two places, so both lines agree to the cent.
                    BigDecimal chazhi = new BigDecimal(bean.getBookPrice() - new BigDecimal(bean.getBookPrice() * bigDecimal1.doubleValue()).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue());
                    tv_zkou.setText("已抵扣 ¥ " + chazhi.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue());

                } else {
                    tv_payprice.setText("¥ 0");
                    BigDecimal chazhi = new BigDecimal(bean.getBookPrice() - new BigDecimal(bean.getBookPrice() * bigDecimal1.doubleValue()).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue());
                    tv_zkou.setText("已抵扣 ¥ " + chazhi.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue());
                }
                break;
        }
    }

    private void payForAli(String orderinfo) {
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                PayTask alipay = new PayTask(getActivity());
                // payV2 blocks until the user finishes in the Alipay UI, and true asks the SDK to
                // show its loading indicator. The result map goes to mHandler with what 101.
                Map<String, String> result = alipay.payV2(orderinfo, true);
                Message msg = new Message();
                msg.what = 101;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };
        // 必须异步调用
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * A Handler built with no Looper argument binds to the thread that constructs the fragment,
     * which lets handleMessage dismiss the dialog and show toasts. It ignores msg.what.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            String resultStatus = (String) ((Map) msg.obj).get("resultStatus");
            Log.e("测试支付宝回调", resultStatus);
            // 判断resultStatus 为9000则代表支付成功
            if (!TextUtils.isEmpty(resultStatus)) {
                try {
                    // Status 6001 shows a cancel toast and any other non-9000 code shows a failure
                    // toast. A non-numeric or empty status shows nothing, yet the sheet is still
                    // dismissed.
                    int code = Integer.parseInt(resultStatus);
                    if (code == 9000) {
                        EventBus.getDefault().post(new StartPalyEvent(true));
                    } else if (code == 6001) {
                        ToastUtils.showLong("取消支付");

                    } else {
                        ToastUtils.showLong("支付宝支付失败");
                    }

                } catch (Exception e) {
                }
            }
            dialog.dismiss();

        }
    };

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void weixinPayResult(WeChartPayEvent result) {
        int errCode = result.getErrCode();
        if (errCode == 0)
        {
            EventBus.getDefault().post(new StartPalyEvent(true));
        }
        else if(errCode==-2){
            ToastUtils.showLong("取消支付");
        }
        else if(errCode==-1){
            ToastUtils.showLong("支付失败");

        }
        if (dialog != null) {
            dialog.dismiss();
        }


    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initData, so no EventBus handler in this class fires
        // after destruction.
        EventBus.getDefault().unregister(this);

    }

}
