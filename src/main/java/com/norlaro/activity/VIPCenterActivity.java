/*
 * Shows a membership purchase screen. The header shows the stored user's avatar, name and
 * membership state, a horizontal list shows price tiers fetched from the server, and a WebView
 * shows a rich-text notice. Tapping submit opens a bottom payment dialog. Its price comes from the
 * selected tier and, once a coupon arrives through EventBus, from the coupon's amount or rate.
 * Confirming creates an order with the tier id, the optional coupon id and the chosen channel,
 * then passes the reply to the Alipay SDK on a worker thread or to the WeChat pay builder. Both
 * channels report back on the main thread, and success reloads the tier list and user profile. The
 * fields choicedata, mCoupon, isZhifuBao and the dialog's cached views carry state between these
 * steps.
 */
package com.norlaro.activity;

import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.blankj.utilcode.util.SPStaticUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.norlaro.R;
import com.norlaro.adpater.VIPCenterPriceAdapter;
import com.norlaro.base.BaseActivity;
import com.norlaro.bean.LoginUserBean;
import com.norlaro.bean.MyCouponBean;
import com.norlaro.bean.PayBean;
import com.norlaro.bean.RequestBean;
import com.norlaro.bean.StatusCode;
import com.norlaro.bean.TextConfigBean;
import com.norlaro.bean.VIPPriceListBean;
import com.norlaro.bean.WXPayBean;
import com.norlaro.event.ChoiceCouPonEvent;
import com.norlaro.event.WeChartPayEvent;
import com.norlaro.http.HttpUtil;
import com.norlaro.http.ProgressSubscriber;
import com.norlaro.http.RxHelper;
import com.norlaro.interfice.UpdateFlage;
import com.norlaro.rxjava.ApiUtils;
import com.norlaro.until.GlideUntils;
import com.norlaro.until.WXPayUtils;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.raphets.roundimageview.RoundImageView;

/**
 * Screen for buying a membership tier. The look depends on the style passed to setType, and
 * payment results come back through mHandler or EventBus.
 */
public class VIPCenterActivity extends BaseActivity {
    @BindView(R.id.webView)
    WebView mWebView;
    @BindView(R.id.list_vip_price)
    RecyclerView listVipPrice;
    @BindView(R.id.tv_titlename)
    TextView tvTitlename;
    @BindView(R.id.tv_seting1)
    TextView tv_seting1;
    @BindView(R.id.tv_seting2)
    TextView tv_seting2;
    @BindView(R.id.img_return_back)
    ImageView imgReturnBack;
    @BindView(R.id.tv_submit)
    Button tvSubmit;
    @BindView(R.id.rl_back)
    LinearLayout rlBack;
    @BindView(R.id.image_topback)
    ImageView image_topback;
    @BindView(R.id.txt_name)
    TextView txtName;
    @BindView(R.id.image_heand)
    RoundImageView imageHeand;
    @BindView(R.id.txt_state)
    TextView txtState;
    @BindView(R.id.txt_vip_num)
    TextView txtVipNum;
    @BindView(R.id.view_root)
    RelativeLayout view_root;




    /**
     * Created only when the tier list comes back non-empty, so it stays null while the list is
     * empty.
     */
    private VIPCenterPriceAdapter vipCenterPriceAdapter;
    /**
     * Built lazily on the first submit tap and reused afterwards, so the views cached from it stay
     * valid for the activity's life.
     */
    private Dialog dialog;
    /**
     * Chooses the payment channel when confirming: true sends an Alipay order (payType 1), false a
     * WeChat order (payType 2). Starts on Alipay to match the first checkbox being pre-checked.
     */
    private boolean isZhifuBao = true;
    private CheckBox oneImageView, twoImageView;
    /**
     * Holds the tiers from the server. The isSelect flag on each item is what alipay and weixin
     * read to pick the order id.
     */
    private List<VIPPriceListBean> vipPriceListBeans=new ArrayList<>();
    /**
     * The tier whose price the dialog shows and that coupon maths uses. It stays null until a
     * non-empty tier list arrives.
     */
    private VIPPriceListBean choicedata = null;
    /**
     * Views inside the payment dialog. They stay null until showPaydialog first runs, which is why
     * the tier click and the dialog reset check tv_coupon and tv_zkou for null.
     */
    private TextView tv_price,tv_coupon,tv_payprice,tv_zkou;


    /**
     * Style chosen for this screen. getData, showPaydialog, setdata and the notice loader switch
     * on it to pick matching drawables and colours.
     */
    private UpdateFlage.Type type;

    /**
     * Only sets the layout. The views are bound later by ButterKnife in onCreate.
     */
    @Override
    protected void initView() {
        setContentView(R.layout.activity_vipcenter);

    }



    /**
     * Applies the chosen style to the header, submit button, top image and default avatar, and
     * keeps the style for later styling. Only STYLE_BALK also changes the root background and the
     * text colours, to suit a dark theme. Other values leave the layout's defaults in place.
     */
    @Override
    protected void setType(UpdateFlage.Type type) {
        super.setType(type);
        this.type = type;
        switch (type) {
            case STYLE_KING:
                rlBack.setBackgroundResource(R.mipmap.image_myintergal_titleback2);
                tvSubmit.setBackgroundResource(R.drawable.shape_seting_but_f2);
                image_topback.setImageResource(R.mipmap.image_vip_topback_f2);
                imageHeand.setImageResource(R.mipmap.image_user_heand_buffer_f2);

                break;
            case STYLE_BALK://黑色
                rlBack.setBackgroundResource(R.mipmap.image_myintergal_titleback3);
                tvSubmit.setBackgroundResource(R.drawable.shape_seting_but_f3);
                view_root.setBackgroundColor(Color.parseColor("#FF17212E"));
                tvTitlename.setTextColor(getResources().getColor(R.color.title_black));
                imgReturnBack.setImageResource(R.mipmap.black_finish_icon);
                tv_seting1.setTextColor(Color.parseColor("#FFA4B0C7"));
                tv_seting2.setTextColor(Color.parseColor("#FFA4B0C7"));
                image_topback.setImageResource(R.mipmap.image_vip_topback_f3);
                imageHeand.setImageResource(R.mipmap.image_user_heand_buffer_f3);
                break;
            case STYLE_POWDER:
                rlBack.setBackgroundResource(R.mipmap.image_myintergal_titleback4);
                tvSubmit.setBackgroundResource(R.drawable.shape_seting_but_f4);
                image_topback.setImageResource(R.mipmap.image_vip_topback_f4);
                imageHeand.setImageResource(R.mipmap.image_user_heand_buffer_f4);
                break;
            case STYLE_FIVE:
                rlBack.setBackgroundResource(R.mipmap.image_myintergal_titleback5);
                tvSubmit.setBackgroundResource(R.drawable.shape_seting_but_f5);
                image_topback.setImageResource(R.mipmap.image_vip_topback_f5);
                imageHeand.setImageResource(R.mipmap.image_user_heand_buffer_f5);
                break;
        }
    }

    /**
     * Registers for EventBus, which onDestroy undoes. It prepares the WebView, requests the tier
     * list, fills the header from the cached user, then fetches the notice text.
     */
    @Override
    protected void initData() {
        super.initData();
        EventBus.getDefault().register(this);
        initWebView();
        getData();
        setdata();
        // Asks the text-config endpoint for entry type 2. The reply's content becomes the HTML
        // shown in the WebView.
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("type",2);
        RequestBean requestBean = HttpUtil.getRequsetBean(mContext, jsonObject);
        Observable observable = ApiUtils
                .getApi()
                .getTextConfig(requestBean)
                .compose(RxHelper.getObservaleTransformer())
                .doOnSubscribe(disposable -> {

                })
                .subscribeOn(AndroidSchedulers.mainThread());
        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<TextConfigBean>(mContext) {
            @Override
            protected void _onNext(StatusCode<TextConfigBean> s) {
                dismissLoadingDialog();
                // With no base URL the HTML is loaded as a plain string. The dark-style CSS is put
                // in front only for STYLE_BALK, so on other styles the page keeps its own colours.
                mWebView.loadDataWithBaseURL(null,(type==UpdateFlage.Type.STYLE_BALK? CSS_STYLE: "")+getNewData(s.getData().getContent()), "text/html", "UTF-8",null);

            }

            @Override
            protected void _onError(String message) {
                ToastUtils.showShort(message);
                dismissLoadingDialog();
            }
        }, "", lifecycleSubject, false,true);


    }
    /**
     * Light 16px paragraph text with 20px line height, prepended to the notice HTML so it stays
     * readable on the dark background.
     */
    public static final String CSS_STYLE="<style>* {font-size:16px;line-height:20px;}p {color:#F0F0F0;}</style>";

    /**
     * Sets up the notice WebView. Some settings are applied twice with different values, and for
     * each one the later call is the one that takes effect.
     */
    private void initWebView(){
        // Colour 0 is fully transparent, so the page shows the activity background behind it,
        // including the dark one set for STYLE_BALK.
        mWebView.setBackgroundColor(0); // 设置背景色
        WebSettings webSetting = mWebView.getSettings();
        webSetting.setLoadWithOverviewMode(true);
        webSetting.setBuiltInZoomControls(true);//显示放大缩小
        webSetting.setJavaScriptEnabled(true);
        webSetting.setUseWideViewPort(true);

        webSetting.setSupportZoom(true);
        webSetting.setJavaScriptCanOpenWindowsAutomatically(true);
        //设置缓存
        webSetting.setCacheMode(WebSettings.LOAD_DEFAULT);

        webSetting.setGeolocationEnabled(true);
        webSetting.setDomStorageEnabled(true);
        webSetting.setDatabaseEnabled(true);

        // 文字大小设置
        webSetting.setTextSize(WebSettings.TextSize.LARGEST);
        //页面自适应
        webSetting.setUseWideViewPort(true);
        webSetting.setAllowFileAccess(true);
        // Overrides the earlier setSupportZoom(true), so zoom stays off despite the built-in zoom
        // controls being enabled.
        webSetting.setSupportZoom(false);
        webSetting.setLoadWithOverviewMode(true);
        webSetting.setPluginState(WebSettings.PluginState.ON);
        //自适应屏幕
        webSetting.setLayoutAlgorithm( WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        // Replaces the earlier LOAD_DEFAULT, so each load skips the cache.
        webSetting.setCacheMode(WebSettings.LOAD_NO_CACHE);
    }

    /**
     * Fetches the price tiers with an empty request body. It is called again by getuserdata after
     * a payment, which rebuilds the adapter and resets the selection to the first tier.
     */
    private void getData() {
        JsonObject jsonObject = new JsonObject();
        RequestBean requestBean = HttpUtil.getRequsetBean(mContext, jsonObject);
        Observable observable = ApiUtils
                .getApi()
                .getMemberPriceList(requestBean)
                .compose(RxHelper.getObservaleTransformer())
                .doOnSubscribe(disposable -> {

                })
                .subscribeOn(AndroidSchedulers.mainThread());
        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<List<VIPPriceListBean>>(mContext) {
            @Override
            protected void _onNext(StatusCode<List<VIPPriceListBean>> s) {
                dismissLoadingDialog();
                // Replaces the whole list. The click callback below reads the field rather than a
                // captured copy, so it always works on the latest list.
                vipPriceListBeans = s.getData();

                // On an empty list nothing is selected, no adapter is set, and choicedata keeps
                // its previous value.
                if (vipPriceListBeans.size() > 0) {
                    // The first tier starts selected. For example, a three-item list leaves item 0
                    // selected and choicedata pointing at it, so submit has a price to show right
                    // away.
                    vipPriceListBeans.get(0).setSelect(true);
                    choicedata = vipPriceListBeans.get(0);
                    vipCenterPriceAdapter = new VIPCenterPriceAdapter(mContext, vipPriceListBeans, new VIPCenterPriceAdapter.OnClick() {
                        @Override
                        public void onClick(int index) {
                            // Keeps exactly one tier selected: every flag is cleared before the
                            // tapped index is set.
                            for (VIPPriceListBean s : vipPriceListBeans) {
                                s.setSelect(false);
                            }
                            vipPriceListBeans.get(index).setSelect(true);
                            choicedata = vipPriceListBeans.get(index);
                            // These views exist only after the dialog was first opened, so the
                            // check avoids touching them before that.
                            if (tv_coupon != null&&tv_zkou!=null) {
                                tv_coupon.setVisibility(View.GONE);
                                tv_zkou.setVisibility(View.GONE);
                            }
                            // A coupon's maths depended on the old tier's price, so switching tier
                            // drops it and the user must pick one again.
                            mCoupon = null;
                            vipCenterPriceAdapter.notifyDataSetChanged();
                        }
                    });
                    Log.e("a", " aaa" + vipPriceListBeans.size());
                    LinearLayoutManager linea = new LinearLayoutManager(mContext);
                    linea.setOrientation(LinearLayoutManager.HORIZONTAL);
                    listVipPrice.setLayoutManager(linea);
                    // The style is passed on before the adapter is attached, so the first bind
                    // already uses the themed look.
                    vipCenterPriceAdapter.setType(type);
                    listVipPrice.setAdapter(vipCenterPriceAdapter);
                }

            }

            @Override
            protected void _onError(String message) {
                ToastUtils.showShort(message);
                dismissLoadingDialog();
            }
        }, "", lifecycleSubject, false,true);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and @OnClick handlers to this activity's views.
        ButterKnife.bind(this);
    }

    /**
     * Back arrow closes the screen. Submit opens the payment dialog, which recomputes its prices
     * each time.
     */
    @OnClick({R.id.img_return_back, R.id.tv_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_return_back:
                finish();
                break;
            case R.id.tv_submit:
                showPaydialog();

                break;
        }
    }

    /**
     * Shows the bottom payment sheet. The first call inflates and styles it, caches its views in
     * fields and wires every clickable row to dialoglister. Each call after that only refreshes
     * the price text from choicedata and clears any coupon. If no tier has loaded yet, the price
     * text keeps whatever it held before.
     */
    private void showPaydialog() {
        if (dialog == null) {
            dialog = new Dialog(mContext,R.style.Theme_Light_NoTitle_Dialog);
            Window window = dialog.getWindow();
            // Full width, content height and bottom gravity make the dialog slide up as a sheet
            // along the screen's bottom edge.
            window.setWindowAnimations(R.style.Animation_Bottom_Rising);
            window.getDecorView().setPadding(0, 0, 0, 0);
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(lp);
            window.setGravity(Gravity.BOTTOM);
            View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_payfordialog, null);
            oneImageView = view.findViewById(R.id.iv_one);
            twoImageView = view.findViewById(R.id.iv_two);
            tv_price=view.findViewById(R.id.tv_price);
            tv_coupon=view.findViewById(R.id.tv_coupon);
            tv_payprice=view.findViewById(R.id.tv_payprice);
            tv_zkou=view.findViewById(R.id.tv_zkou);
            // Alipay is checked to match isZhifuBao's starting value of true. The WeChat box is
            // left unchecked.
            oneImageView.setChecked(true);
            TextView textView=view.findViewById(R.id.tv_ojbkbtn);
            View view2 = view.findViewById(R.id.view2);
            View view1 = view.findViewById(R.id.view1);
            View view3 = view.findViewById(R.id.view3);
            TextView tv_text1=  view.findViewById(R.id.tv_text1 );
            TextView tv_text2=view.findViewById(R.id.tv_text2);
            TextView tv_text3=view.findViewById(R.id.tv_text3);
            TextView tv_text4=view.findViewById(R.id.tv_text4);
            TextView tv_text5=view.findViewById(R.id.tv_text5);
            TextView tv_pay_type=view.findViewById(R.id.tv_pay_type);
            switch (type) {
                case STYLE_KING:
                    oneImageView.setBackgroundResource(R.drawable.checkbox_selector2);
                    twoImageView.setBackgroundResource(R.drawable.checkbox_selector2);
                    textView.setBackgroundResource(R.drawable.gradient_bottom2);
                    break;
                case STYLE_BALK:
                    oneImageView.setBackgroundResource(R.drawable.checkbox_selector3);
                    twoImageView.setBackgroundResource(R.drawable.checkbox_selector3);
                    textView.setBackgroundResource(R.drawable.gradient_bottom3);
                    view.setBackgroundResource(R.drawable.dialog_choicegoodsdetail3);
                    tv_text1.setTextColor(Color.parseColor("#FFA4B0C7"));
                    tv_text2.setTextColor(Color.parseColor("#FFA4B0C7"));
                    tv_text3.setTextColor(Color.parseColor("#FFA4B0C7"));
                    tv_text4.setTextColor(Color.parseColor("#FFA4B0C7"));
                    tv_text5.setTextColor(Color.parseColor("#FFA4B0C7"));
                    tv_price.setTextColor(Color.parseColor("#FFA4B0C7"));
                    tv_coupon.setTextColor(Color.parseColor("#FFA4B0C7"));
                    tv_payprice.setTextColor(Color.parseColor("#FFA4B0C7"));
                    tv_zkou.setTextColor(Color.parseColor("#FFA4B0C7"));
                    tv_pay_type.setTextColor(Color.parseColor("#FFA4B0C7"));
                    view1.setBackgroundColor(Color.parseColor("#FF4A505D"));
                    view2.setBackgroundColor(Color.parseColor("#FF4A505D"));
                    view3.setBackgroundColor(Color.parseColor("#FF4A505D"));
                    break;
                case STYLE_POWDER:
                    oneImageView.setBackgroundResource(R.drawable.checkbox_selector4);
                    twoImageView.setBackgroundResource(R.drawable.checkbox_selector4);
                    textView.setBackgroundResource(R.drawable.gradient_bottom4);
                    break;
                case STYLE_FIVE:
                    oneImageView.setBackgroundResource(R.drawable.checkbox_selector5);
                    twoImageView.setBackgroundResource(R.drawable.checkbox_selector5);
                    textView.setBackgroundResource(R.drawable.gradient_bottom5);
                    break;
            }
            oneImageView.setOnClickListener(dialoglister);
            twoImageView.setOnClickListener(dialoglister);
            view.findViewById(R.id.layout_ali).setOnClickListener(dialoglister);
            view.findViewById(R.id.layout_wechart).setOnClickListener(dialoglister);
            view.findViewById(R.id.tv_ojbkbtn).setOnClickListener(dialoglister);
            view.findViewById(R.id.lin_choice_yhq).setOnClickListener(dialoglister);
            // The close button only hides the dialog, so the cached views and the selected channel
            // stay as they are for the next open.
            view.findViewById(R.id.colose).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            dialog.setContentView(view);
            dialog.setCanceledOnTouchOutside(true);
            dialog.setCancelable(true);
        }
        if (choicedata != null) {
            // Base price rule. An enabled first price (flag 1) wins. Otherwise a discount price of
            // -1 means none, so the original price is used. For example, first price off, discount
            // -1 and original 30 shows "¥30" in both fields, while discount 25 shows "¥25".
            if(choicedata.getEnableFirstPrice()==1){
                tv_payprice.setText("¥"+(choicedata.getFirstPrice()));
                tv_price.setText("¥"+(choicedata.getFirstPrice()));
            }else{
                if (choicedata.getDiscountPrice() == -1) {
                    tv_payprice.setText("¥"+(choicedata.getOriginalPrice()));

                    tv_price.setText("¥"+(choicedata.getOriginalPrice()));
                } else {
                    tv_payprice.setText("¥"+(choicedata.getDiscountPrice()));
                    tv_price.setText("¥"+(choicedata.getDiscountPrice()));
                }
            }


        }

        // Every opening starts with no coupon shown or applied, even if one had been picked while
        // the dialog was last open.
        if (tv_coupon != null&&tv_zkou!=null) {
            tv_coupon.setVisibility(View.GONE);
            tv_zkou.setVisibility(View.GONE);
            }
            mCoupon=null;
        dialog.show();
    }

    /**
     * @des OnclickListener
     **/
    View.OnClickListener dialoglister = new View.OnClickListener() {
        // Handles taps inside the payment dialog. The channel rows and their checkboxes set
        // isZhifuBao and keep the two boxes mutually exclusive. The confirm button places the
        // order on the chosen channel. The coupon row opens the coupon picker, whose choice comes
        // back as a ChoiceCouPonEvent to getCoupon.
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                // 支付宝
                case R.id.iv_one:
                case R.id.layout_ali:
                    isZhifuBao = true;
                    if(oneImageView!=null&&twoImageView!=null){
                    oneImageView.setChecked(true);
                    twoImageView.setChecked(false);}
                    break;
                // 微信
                case R.id.iv_two:
                case R.id.layout_wechart:
                    isZhifuBao = false;
                    if(oneImageView!=null&&twoImageView!=null){
                    oneImageView.setChecked(false);
                    twoImageView.setChecked(true);}
                    break;
                // Both branches of the price check lead to the same channel call. Alipay or WeChat
                // is picked only by isZhifuBao, and a "0" price goes through the same order path,
                // where the server's zeroPay flag handles it.
                case R.id.tv_ojbkbtn:
                    //确定支付
                    if(tv_payprice.getText().toString().trim().equals("0")){
                        if (isZhifuBao) {
                            alipay();
                        } else {
                            weixin();
                        }
                    }else{
                        if (isZhifuBao) {
                            alipay();
                        } else {
                            weixin();
                        }
                    }


                    break;
                case R.id.lin_choice_yhq:
                    // Opens the coupon list with mode 1. The chosen coupon comes back as an
                    // EventBus event, not as an activity result.
                    MyCouponActivity.startactivity(mContext, 1);
                    break;

            }
        }
    };
    /**
     * Receives the Alipay result map that payForAli posts from its worker thread. It runs on the
     * main thread because the Handler binds to the looper of the thread that creates the activity.
     * It ignores msg.what and assumes obj is the map from payV2.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            @SuppressWarnings("unchecked")
            Map<String, String> map = (Map<String, String>) msg.obj;
            // resultStatus is kept as a string in the map, so it is parsed before the switch. A
            // missing or empty value skips the switch entirely.
            String resultStatus = map.get("resultStatus");
            Log.e("测试支付宝回调", resultStatus);
            if (!TextUtils.isEmpty(resultStatus)) {

                try {
                    int status = Integer.parseInt(resultStatus);
                    // 6001 shows a cancel toast. 9000 refreshes the tier list and profile through
                    // getuserdata. Any other number shows a failure toast.
                    switch (status) {
                        case 6001:
                            ToastUtils.showLong("取消支付");
                            break;
                        case 9000:
                            getuserdata();
                            // Success and failure both clear the flag, and cancel leaves it as it
                            // was. The WeChat handler follows the same rule.
                            isCanclePay = false;
                            Thread th = new Thread() {// 子线程
                                @Override
                                public void run() {
                                    super.run();
                                    try {
                                        sleep(200);
                                    } catch (InterruptedException e) {
                                        e.printStackTrace();
                                    }
                                }
                            };
                            th.start();
                            break;
                        default:
                            isCanclePay = false;
                            ToastUtils.showLong("支付宝支付失败");
                            break;
                    }
                } catch (Exception e) {
                }
            }
            // The dialog is closed whatever the outcome, including an unparseable or empty status.
            dialog.dismiss();

        }
    };
    /**
     * Starts true and is cleared once a payment ends in success or failure, but not on a user
     * cancel.
     */
    private boolean isCanclePay = true;

    /**
     * Creates a WeChat order (payType 2). The id is taken from the selected tier; if several were
     * flagged the last one wins, and if none is flagged id stays 0. The couponId is added only
     * when a coupon is held. If the server marks the order as zero-pay, it finishes at once
     * without opening WeChat.
     */
    private void weixin() {
        JsonObject jsonObject = new JsonObject();
        int id=0;
        for(VIPPriceListBean s:vipPriceListBeans){
            if(s.isSelect()){
                id=s.getId();
            }
        }
        jsonObject.addProperty("id", id);
        if(mCoupon!=null){
            jsonObject.addProperty("couponId", mCoupon.getId());
        }
        jsonObject.addProperty("payType", 2);
        jsonObject.addProperty("type", 1);
        jsonObject.addProperty("payDevice", 1);
        RequestBean requestBean = HttpUtil.getRequsetBean(mContext, jsonObject);
        Observable observable = ApiUtils
                .getApi()
                .createOrder(requestBean)
                .compose(RxHelper.getObservaleTransformer())
                .doOnSubscribe(disposable -> {
                    // The loading dialog appears when the request is subscribed and is dismissed
                    // in both _onNext and _onError.
                    showLoadingDialog();
                })
                .subscribeOn(AndroidSchedulers.mainThread());
        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<PayBean>(mContext) {
            @Override
            protected void _onNext(StatusCode<PayBean> s) {
                dismissLoadingDialog();
                if (s != null) {
                    PayBean bean = s.getData();
                    // A zero-pay order needs no payment app: it toasts success, refreshes the user
                    // and closes the dialog.
                    if(bean.isZeroPay()){
                        ToastUtils.showShort("支付成功");
                        getuserdata();
                        dialog.dismiss();
                    }else {
                        // The order's result string is JSON holding WeChat's prepay fields.
                        // "Sign=WXPay" is the fixed package value WeChat's app-pay API expects.
                        // The outcome comes back later as a WeChartPayEvent.
                        WXPayBean wxPayBean = new Gson().fromJson(bean.getResult(), WXPayBean.class);
                        new WXPayUtils.WXPayBuilder()
                                .setAppId(wxPayBean.getAppid())
                                .setPartnerId(wxPayBean.getPartnerid())
                                .setPrepayId(wxPayBean.getPrepayid())
                                .setPackageValue("Sign=WXPay")
                                .setNonceStr(wxPayBean.getNoncestr())
                                .setTimeStamp(wxPayBean.getTimestamp())
                                .setSign(wxPayBean.getSign())
                                .build().toWXPayNotSign(VIPCenterActivity.this);
                    }
                }
            }

            @Override
            protected void _onError(String message) {
                ToastUtils.showLong(message);
                dismissLoadingDialog();

            }
        }, "", lifecycleSubject, false,true);
    }

    /**
     * Creates an Alipay order (payType 1) with the same tier and coupon rules as weixin. A
     * non-empty result string is the signed order info handed to the Alipay SDK.
     */
    private void alipay() {
        JsonObject jsonObject = new JsonObject();
        int id=0;
        for(VIPPriceListBean s:vipPriceListBeans){
            if(s.isSelect()){
                id=s.getId();
            }
        }
        jsonObject.addProperty("id", id);
        if(mCoupon!=null){
         jsonObject.addProperty("couponId", mCoupon.getId());
        }
        jsonObject.addProperty("payType", 1);
        jsonObject.addProperty("type", 1);
        jsonObject.addProperty("payDevice", 1);
        RequestBean requestBean = HttpUtil.getRequsetBean(mContext, jsonObject);
        Observable observable = ApiUtils
                .getApi()
                .createOrder(requestBean)
                .compose(RxHelper.getObservaleTransformer())
                .doOnSubscribe(disposable -> {
                    showLoadingDialog();
                })
                .subscribeOn(AndroidSchedulers.mainThread());
        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<PayBean>(mContext) {
            @Override
            protected void _onNext(StatusCode<PayBean> s) {
                dismissLoadingDialog();
                if (s != null) {
                    PayBean bean = s.getData();
                    String payinfo = bean.getResult();
                    // A non-empty result starts Alipay. An empty result counts as done only when
                    // zeroPay is set; otherwise nothing happens and the dialog stays open.
                    if(!TextUtils.isEmpty(payinfo)){
                        payForAli(payinfo);
                    }else {
                        if(bean.isZeroPay()){
                            ToastUtils.showShort("支付成功");
                            getuserdata();
                            dialog.dismiss();
                        }
                    }

                }
            }

            @Override
            protected void _onError(String message) {
                ToastUtils.showLong(message);
                dismissLoadingDialog();

            }
        }, "", lifecycleSubject, false,true);
    }

    /**
     * PayTask.payV2 blocks until the Alipay flow returns, so it runs on a new thread. Passing true
     * lets the SDK show its loading UI. The result map is sent to mHandler, which handles it on
     * the main thread.
     */
    private void payForAli(final String orderinfo) {
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                PayTask alipay = new PayTask(VIPCenterActivity.this);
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
     * @des 监听微信Eventbus
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void weixinPayResult(WeChartPayEvent event) {

        // WeChat error codes as handled here: 0 refreshes the user, -1 toasts a failure, -2 toasts
        // a cancel. Other codes only close the dialog.
        int code = event.getErrCode();
        switch (code) {
            case 0:
                getuserdata();
                isCanclePay = false;
                break;
            case -1:
                ToastUtils.showLong("支付失败");
                isCanclePay = false;
                break;
            case -2:
                ToastUtils.showLong("取消支付");
                break;
        }
        // The event could arrive before the dialog was ever built, so the dismiss is guarded.
        if (dialog != null) {
            dialog.dismiss();
        }
    }
    /**
     * Coupon currently applied to the order, sent as couponId. It is cleared when the tier changes
     * or the dialog is reopened, so an order never carries a coupon priced against another tier.
     */
    private MyCouponBean.ListBean mCoupon;
    /**
     * Applies a picked coupon to the dialog. It expects the dialog views and choicedata to exist,
     * since the picker is opened from the dialog. Type 1 subtracts a fixed amount and type 2
     * multiplies by denomination/10. Results are rounded half-up to two places, and a result of
     * zero or less is shown as the plain text "0".
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getCoupon(ChoiceCouPonEvent choiceCouPonEvent) {
        mCoupon=choiceCouPonEvent.getData();
        tv_coupon.setVisibility(View.VISIBLE);
        switch (mCoupon.getType()){
            case 1:
                tv_coupon.setText( "- ¥" +mCoupon.getDenomination());
                tv_zkou.setVisibility(View.VISIBLE);
                // With a first price enabled, both inner branches subtract from the first price,
                // so the discount price has no effect here.
                if(choicedata.getEnableFirstPrice()==1){
                    if(choicedata.getDiscountPrice()==-1){
                        // Fixed-amount example: first price 30 minus denomination 5 gives a
                        // BigDecimal of 25, rounded to 25.00, so "¥25.0" is shown. A denomination
                        // of 40 gives -10, so "0" is shown instead.
                        if((new BigDecimal(choicedata.getFirstPrice()-mCoupon.getDenomination()).setScale(2,BigDecimal.ROUND_HALF_UP).doubleValue())>0.00){
                            tv_payprice.setText("¥"+( new BigDecimal(choicedata.getFirstPrice()-mCoupon.getDenomination()).setScale(2,BigDecimal.ROUND_HALF_UP).doubleValue()));
                        }else{
                            tv_payprice.setText("0");
                        }
                    }else{
                        if((new BigDecimal(choicedata.getFirstPrice()-mCoupon.getDenomination()).setScale(2,BigDecimal.ROUND_HALF_UP).doubleValue())>0.00){
                            tv_payprice.setText("¥"+( new BigDecimal(choicedata.getFirstPrice()-mCoupon.getDenomination()).setScale(2,BigDecimal.ROUND_HALF_UP).doubleValue()));
                        }else{
                            tv_payprice.setText("0");
                        }
                    }
                }else{
                    // Without a first price, the coupon is taken off the discount price, or off
                    // the original price when the discount is -1. This matches the base price that
                    // showPaydialog displayed.
                    if(choicedata.getDiscountPrice()==-1){
                        if((new BigDecimal(choicedata.getOriginalPrice()-mCoupon.getDenomination()).setScale(2,BigDecimal.ROUND_HALF_UP).doubleValue())>0.00){
                            tv_payprice.setText("¥"+( new BigDecimal(choicedata.getOriginalPrice()-mCoupon.getDenomination()).setScale(2,BigDecimal.ROUND_HALF_UP).doubleValue()));
                        }else{
                            tv_payprice.setText("0");
                        }
                    }else{
                        if((new BigDecimal(choicedata.getDiscountPrice()-mCoupon.getDenomination()).setScale(2,BigDecimal.ROUND_HALF_UP).doubleValue())>0.00){
                            tv_payprice.setText("¥"+( new BigDecimal(choicedata.getDiscountPrice()-mCoupon.getDenomination()).setScale(2,BigDecimal.ROUND_HALF_UP).doubleValue()));
                        }else{
                            tv_payprice.setText("0");
                        }
                    }
                }
                // The deduction label shows the coupon's face value even when it exceeds the
                // price. For example, price 3 with a coupon of 5 shows "0" to pay and 5.0
                // deducted.
                tv_zkou.setText("已抵扣 ¥ " +mCoupon.getDenomination());
                break;
            case 2:
                // A rate coupon's denomination is in tenths of the price, so a value of 8 is shown
                // as 8折 and charges 80%.
                tv_coupon.setText(mCoupon.getDenomination() +"折");
                tv_zkou.setVisibility(View.VISIBLE);
                // With a first price enabled, both inner branches apply the rate to the first
                // price, so the outcome is the same whichever branch runs.
                if(choicedata.getEnableFirstPrice()==1){
                    if(choicedata.getFirstPrice()==-1){
                        // Rate example: first price 30 and denomination 8 give 30*8/10 = 24,
                        // rounded to 24.0, so "¥24.0" is shown.
                        double a=new BigDecimal(choicedata.getFirstPrice() * mCoupon.getDenomination() / 10).setScale(2,BigDecimal.ROUND_HALF_UP).doubleValue();
                        if(a>0.00){
                            tv_payprice.setText("¥"+ a);
                        }else{
                            tv_payprice.setText("0");
                        }
                        // The deduction is the base price minus the rounded discounted price, so
                        // 30 - 24.0 is shown as 6.0.
                        tv_zkou.setText("已抵扣 ¥ " +new BigDecimal(choicedata.getFirstPrice() -a).setScale(2,BigDecimal.ROUND_HALF_UP).doubleValue());
                        }else{
                        double a= new BigDecimal(choicedata.getFirstPrice() * mCoupon.getDenomination() / 10).setScale(2,BigDecimal.ROUND_HALF_UP).doubleValue();
                        if(a>0.00){
                            tv_payprice.setText("¥"+ a);
                        }else{
                            tv_payprice.setText("0");
                        }
                        tv_zkou.setText("已抵扣 ¥ " +new BigDecimal(choicedata.getFirstPrice() - a).setScale(2,BigDecimal.ROUND_HALF_UP).doubleValue());
                    }
                }else{
                    // Without a first price, the rate is applied to the discount price, or to the
                    // original price when the discount is -1.
                    if(choicedata.getDiscountPrice()==-1){
                        // For example, original 50 with denomination 9 gives 45.0 to pay and a 5.0
                        // deduction.
                        double a= new BigDecimal(choicedata.getOriginalPrice() * mCoupon.getDenomination() / 10).setScale(2,BigDecimal.ROUND_HALF_UP).doubleValue();
                        if(a>0.00){
                            tv_payprice.setText("¥"+ a);
                        }else{
                            tv_payprice.setText("0");
                        }
                        tv_zkou.setText("已抵扣 ¥ " +new BigDecimal(choicedata.getOriginalPrice()-a).setScale(2,BigDecimal.ROUND_HALF_UP).doubleValue());
                        }else{
                        double a= new BigDecimal(choicedata.getDiscountPrice() * mCoupon.getDenomination() / 10).setScale(2,BigDecimal.ROUND_HALF_UP).doubleValue();

                        if(a>0.00){
                            tv_payprice.setText("¥"+ a);
                        }else{
                            tv_payprice.setText("0");
                        }
                        tv_zkou.setText("已抵扣 ¥ " +new BigDecimal(choicedata.getDiscountPrice()-a).setScale(2,BigDecimal.ROUND_HALF_UP).doubleValue());
                    }
                }
                break;
        }
    }
    /**
     * Fills the header from the cached user and does nothing when there is none. An empty avatar
     * URL falls back to the style's default drawable. An empty nickname or member number leaves
     * the current text alone.
     */
    private void setdata() {
        if (getUserinfo() != null) {
            if (!TextUtils.isEmpty(getUserinfo().getHead())) {
                GlideUntils.loadImage(mContext, getUserinfo().getHead(), imageHeand);
            } else {
                switch (type) {

                    case STYLE_KING:
                        imageHeand.setImageResource(R.mipmap.image_user_heand_buffer_f2);
                        break;
                    case STYLE_BALK://黑色
                        imageHeand.setImageResource(R.mipmap.image_user_heand_buffer_f3);
                        break;
                    case STYLE_POWDER:
                        imageHeand.setImageResource(R.mipmap.image_user_heand_buffer_f4);
                        break;
                    case STYLE_FIVE:
                        imageHeand.setImageResource(R.mipmap.image_user_heand_buffer_f5);
                        break;
                }
            }
            if (!TextUtils.isEmpty(getUserinfo().getNickName())) {
                txtName.setText(getUserinfo().getNickName());
            }
            // Three states. A non-empty end time with isVip above 0 shows the end date. A
            // non-empty end time with isVip 0 or less shows an expired message. No end time shows
            // a never-joined message.
            if (getUserinfo().getMemberEndTime() != null&&!getUserinfo().getMemberEndTime().equals("")) {
                if (getUserinfo().getIsVip()>0) {
                    txtState.setText(getUserinfo().getMemberEndTime() + "到期");
                }else{
                    txtState.setText( "会员已过期，请重新开通会员");
                }
            }else{
                txtState.setText( "您还未开通会员");
            }
            if (!TextUtils.isEmpty(getUserinfo().getMemberNo())) {
                txtVipNum.setText(getUserinfo().getMemberNo());
            }
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initData, so this activity stops receiving pay and
        // coupon events once it is destroyed.
        EventBus.getDefault().unregister(this);
    }

    @OnClick(R.id.rl_back)
    public void onViewClicked() {
        finish();
    }
    /**
     * Runs after a successful or zero-pay payment. It reloads the tiers, which resets the
     * selection to the first one, and fetches the fresh user profile to redraw the header with the
     * new membership state.
     */
    private void getuserdata() {
        getData();
        RequestBean requestBean = HttpUtil.getRequsetBean(mContext, new JsonObject());
        Observable observable = ApiUtils
                .getApi()
                .getUserInfo(requestBean)
                .compose(RxHelper.getObservaleTransformer())
                .doOnSubscribe(disposable -> {
                })
                .subscribeOn(AndroidSchedulers.mainThread());
        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<LoginUserBean>(mContext) {
            @Override
            protected void _onNext(StatusCode<LoginUserBean> s) {
                if (s != null && s.getData() != null) {
                    LoginUserBean bean = s.getData();
                    // The locally held jpush flag is copied onto the fresh bean before it is
                    // saved, so the value kept on this device stays the same.
                    bean.setJpush(BaseActivity.getUserinfo().isJpush());
                    // The refreshed user is stored as JSON under "userInfo". removemuser runs
                    // next, before setdata reads getUserinfo again to fill the header.
                    SPStaticUtils.put("userInfo", new Gson().toJson(bean));
                    BaseActivity.removemuser();
                    setdata();
                }
            }

            @Override
            protected void _onError(String message) {
                ToastUtils.showLong(message);
            }
        }, "", lifecycleSubject, false,true);
    }
    /**
     * Every exit through finish, including both back controls, uses the silent-enter and fade-out
     * animation pair.
     */
    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.anim_silent, R.anim.fade_out);
    }
}
