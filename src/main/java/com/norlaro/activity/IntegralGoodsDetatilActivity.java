/*
 * Shows one points-priced goods item, lets the user pick a spec and a quantity, and starts an
 * order for it. initData reads a GoodsBean from the launching intent and requests the full detail
 * from the server. setdata then fills the banner, the text fields, the HTML description and the
 * spec chips, and it preselects the first spec. The screen switches between a detail view and a
 * spec-choice view through choice_type and updateui, and both the return button and the back key
 * close the choice view before they finish the activity. The selected spec, its stock and the
 * quantity live in fields shared by the click handlers. submitorderdata reads those fields,
 * creates the order and hands the result to SubmitOrderActivity.
 */
package com.norlaro.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;
import com.blankj.utilcode.util.ToastUtils;
import com.norlaro.R;
import com.norlaro.adpater.GoodsSpeclAdpater;
import com.norlaro.adpater.IntegralGoodDetailuserAdpater;
import com.norlaro.base.BaseActivity;
import com.norlaro.bean.GoodsBean;
import com.norlaro.bean.GoodsDetailBean;
import com.norlaro.bean.GoodsSpecBean;
import com.norlaro.bean.OrderListBean;
import com.norlaro.bean.RequestBean;
import com.norlaro.bean.StatusCode;
import com.norlaro.event.EdiUserEvent;
import com.norlaro.http.HttpUtil;
import com.norlaro.http.ProgressSubscriber;
import com.norlaro.http.RxHelper;
import com.norlaro.interfice.UpdateFlage;
import com.norlaro.rxjava.ApiUtils;
import com.norlaro.until.GlideUntils;
import com.norlaro.view.XCFlowLayout;
import com.google.gson.JsonObject;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class IntegralGoodsDetatilActivity extends BaseActivity {

    @BindView(R.id.id_cb)
    ConvenientBanner mConvenientBanner;
    @BindView(R.id.image_goods)
    ImageView image_goods;
    @BindView(R.id.image_bookname)
    TextView image_bookname;
    @BindView(R.id.mwebview)
    WebView mWebView;
    @BindView(R.id.tv_style)
    TextView tv_style;
    @BindView(R.id.tv_type)
    TextView tv_type;
    @BindView(R.id.tv_price1)
    TextView tv_price1;
    @BindView(R.id.lin_goods_user)
    LinearLayout lin_goods_user;
    @BindView(R.id.tv_price2)
    TextView tv_price2;
    @BindView(R.id.lin_goods_data_choice)
    LinearLayout lin_goods_data_choice;
    @BindView(R.id.lin_goods_data_choicetype)
    LinearLayout lin_goods_data_choicetype;
    @BindView(R.id.lin_goods_data_title)
    LinearLayout lin_goods_data_title;
    @BindView(R.id.xcflowlayout)
    XCFlowLayout xcflowlayout;
    @BindView(R.id.recyclerview__goodsdetail)
    RecyclerView recyclerview__goodsdetail;
    @BindView(R.id.tv_stock)
    TextView tv_stock;
    @BindView(R.id.tv_jifen)
    TextView tv_jifen;
    @BindView(R.id.btn_submitdata)
    Button btn_submitdata;
    @BindView(R.id.tv_size)
    TextView tvsize;
    @BindView(R.id.lin_adddata)
    LinearLayout lin_adddata;
    @BindView(R.id.tv_bookcontent)
    TextView tv_bookcontent;
    @BindView(R.id.lin_title)
    View lin_title;
    @BindView(R.id.tv_one)
    TextView tv_one;
    @BindView(R.id.tv_two)
    TextView tv_two;
    @BindView(R.id.tv_three)
    TextView tv_three;
    @BindView(R.id.tv_four)
    TextView tv_four;
    @BindView(R.id.tv_jia)
    TextView tv_jia;
    @BindView(R.id.tv_jian)
    TextView tv_jian;
    /**
     * Theme stored by setType. setdata reads it to decide on the CSS prefix, and seeclistview
     * reads it to colour the chips, so it must be set before detail data arrives.
     */
    private UpdateFlage.Type type;
    private GoodsBean mdatas;
    /**
     * True while the spec-choice panel is shown. The return button and the back key read it to
     * decide whether to close the panel or finish the activity.
     */
    private boolean choice_type = false;
    private GoodsSpeclAdpater choicespecladpater;
    /**
     * Final list shared with madpateruser. setdata clears and refills it in place so the adapter
     * sees the new contents, and the chip click handler indexes into it by chip position.
     */
    private final List<GoodsSpecBean> speclistda = new ArrayList<>();
    private IntegralGoodDetailuserAdpater madpateruser;
    /**
     * Quantity to order. It starts at 1, setGoodSize keeps it between 1 and stock, a chip click
     * resets it to 1, and it is sent as "count".
     */
    private int goodssize = 1;
    /**
     * Upper bound for goodssize. It stays 0 until a spec is selected, so pressing plus before that
     * goes from 1 to 2, fails 2 > 0, rolls back to 1 and shows the toast. A spec stock of -1 is
     * stored as 999.
     */
    private long stock = 0;
    /**
     * Currently selected spec. It stays null until the detail arrives with a non-empty spec list,
     * and submitorderdata does nothing while it is null.
     */
    private GoodsSpecBean choicesprc = null;
    /**
     * Last loaded detail. submitorderdata copies its profile onto the order.
     */
    private GoodsDetailBean bean;

    /**
     * Prepended to the HTML description only under STYLE_BALK.
     */
    public static final String CSS_STYLE = "<style>* {font-size:16px;line-height:20px;}p {color:#F0F0F0;}</style>";

    /**
     * The flag goes under "intent_type" and the goods under "intent_data". initData reads only
     * "intent_data", through getSerializableExtra.
     */
    public static void startactivity(Context ctx, GoodsBean data, boolean flage) {
        Intent intent = new Intent(ctx, IntegralGoodsDetatilActivity.class);
        intent.putExtra("intent_type", flage);
        intent.putExtra("intent_data", data);
        ctx.startActivity(intent);
    }

    @Override
    protected void initView() {
        setContentView(R.layout.activity_integralgoodsdetail);
    }

    @Override
    protected void setType(UpdateFlage.Type t) {
        super.setType(t);
        type = t;
        switch (t) {
            case STYLE_DEFAULT:
                tv_type.setTextColor(Color.parseColor("#453F7E"));
                tv_price1.setTextColor(Color.parseColor("#453F7E"));
                btn_submitdata.setBackgroundResource(R.drawable.shape_seting_but_f1);
                tv_jia.setBackgroundResource(R.mipmap.image_goodsdetail_addbtn_f1);
                break;
            case STYLE_KING:
                tv_type.setTextColor(Color.parseColor("#654A28"));
                tv_price1.setTextColor(Color.parseColor("#654A28"));
                btn_submitdata.setBackgroundResource(R.drawable.shape_seting_but_f2);
                tv_jia.setBackgroundColor(Color.parseColor("#1a654A28"));
                tv_jian.setBackgroundColor(Color.parseColor("#1a654A28"));
                break;
            case STYLE_BALK:
                lin_title.setBackgroundResource(R.drawable.shape_intergralgooddetail_databack_f3);
                image_bookname.setTextColor(Color.parseColor("#A4B0C7"));
                tv_price1.setTextColor(Color.parseColor("#A4B0C7"));
                tv_type.setTextColor(Color.parseColor("#A4B0C7"));
                tv_bookcontent.setTextColor(Color.parseColor("#6D7584"));
                lin_goods_user.setBackgroundColor(Color.parseColor("#2D3139"));
                tv_one.setTextColor(Color.parseColor("#6D7584"));
                tv_two.setTextColor(Color.parseColor("#A4B0C7"));
                tv_three.setTextColor(Color.parseColor("#A4B0C7"));
                tv_four.setTextColor(Color.parseColor("#A4B0C7"));
                btn_submitdata.setBackgroundResource(R.drawable.shape_seting_but_f3);
                tv_jia.setBackgroundColor(Color.parseColor("#A4B0C7"));
                tv_jian.setTextColor(Color.parseColor("#A4B0C7"));
                tvsize.setTextColor(Color.parseColor("#A4B0C7"));
                tv_jian.setBackgroundColor(Color.parseColor("#4A505D"));
                tv_jia.setBackgroundColor(Color.parseColor("#4A505D"));
                findViewById(R.id.ll_bottom).setBackgroundColor(Color.parseColor("#1B2433"));
                findViewById(R.id.ll_view).setBackgroundColor(Color.parseColor("#2D3139"));
                tv_price2.setTextColor(Color.parseColor("#FFA4B0C7"));
                tv_jifen.setTextColor(Color.parseColor("#FFA4B0C7"));
                break;
            case STYLE_POWDER:
                tv_type.setTextColor(Color.parseColor("#453F7E"));
                tv_price1.setTextColor(Color.parseColor("#453F7E"));
                btn_submitdata.setBackgroundResource(R.drawable.shape_seting_but_f4);
                tv_jia.setBackgroundColor(Color.parseColor("#E1DFF4"));
                tv_jian.setBackgroundColor(Color.parseColor("#E1DFF4"));
                break;
            case STYLE_FIVE:
                tv_type.setTextColor(Color.parseColor("#453F7E"));
                tv_price1.setTextColor(Color.parseColor("#453F7E"));
                btn_submitdata.setBackgroundResource(R.drawable.shape_seting_but_f5);
                tv_jia.setBackgroundColor(Color.parseColor("#FFFBE6CF"));
                tv_jian.setBackgroundColor(Color.parseColor("#FFFBE6CF"));
                tv_jia.setTextColor(Color.parseColor("#333333"));
                tv_jian.setTextColor(Color.parseColor("#333333"));
                break;
        }
    }

    @Override
    protected void initData() {
        super.initData();
        // Registers so that update() receives EdiUserEvent. onDestroy unregisters it.
        EventBus.getDefault().register(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(RecyclerView.HORIZONTAL);
        // This is null if the extra is missing, and in that case no detail request is made.
        mdatas = (GoodsBean) getIntent().getSerializableExtra("intent_data");
        recyclerview__goodsdetail.setLayoutManager(layoutManager);
        // The adapter is bound to the still-empty spec list. setdata refills the list and calls
        // notifyDataSetChanged.
        madpateruser = new IntegralGoodDetailuserAdpater(mContext, speclistda);
        recyclerview__goodsdetail.setAdapter(madpateruser);
        initWebView();
        // choice_type is false here, so the screen opens in detail mode.
        updateui(choice_type);
        if (mdatas != null) {
            // The numeric id is turned into a string by concatenation before it is sent.
            getGoodsDetail(mdatas.getId() + "");
        }
    }

    @Override
    protected void initEvent() {
    }

    @OnClick({R.id.tv_jia, R.id.tv_jian})
    public void setGoodSize(View v) {
        switch (v.getId()) {
            case R.id.tv_jia:
                goodssize++;
                if (goodssize > stock) {
                    goodssize--;
                    ToastUtils.showShort("库存不足");
                    return;
                }
                break;
            case R.id.tv_jian:
                goodssize--;
                if (goodssize <= 0) {
                    goodssize++;
                    return;
                }
                break;
        }
        tvsize.setText(goodssize + "");
    }

    @OnClick(R.id.tv_type)
    public void choice_type() {
        // Switches to the spec-choice panel.
        choice_type = true;
        updateui(choice_type);
    }

    @OnClick(R.id.img_return)
    public void returnbackactivity() {
        // In choice mode this returns to the detail view, otherwise it closes the activity, the
        // same as the back key.
        if (choice_type) {
            choice_type = false;
            updateui(choice_type);
        } else {
            finish();
        }
    }

    /**
     * Shows exactly one of two groups. true shows the spec-choice panels, and false shows the
     * title, the user spec list and the WebView.
     */
    private void updateui(boolean flage) {
        if (flage) {
            lin_goods_data_title.setVisibility(View.GONE);
            lin_goods_user.setVisibility(View.GONE);
            mWebView.setVisibility(View.GONE);
            lin_goods_data_choice.setVisibility(View.VISIBLE);
            lin_goods_data_choicetype.setVisibility(View.VISIBLE);
        } else {
            lin_goods_data_choice.setVisibility(View.GONE);
            lin_goods_data_choicetype.setVisibility(View.GONE);
            lin_goods_data_title.setVisibility(View.VISIBLE);
            lin_goods_user.setVisibility(View.VISIBLE);
            mWebView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * push一个下单操作
     **/
    @OnClick(R.id.btn_submitdata)
    public void submitorder() {
        // The order is placed at once when the user has a contact address, or when the goods type
        // is 1 whatever the address. Otherwise the address screen opens, and a later EdiUserEvent
        // triggers the order through update(). mdatas must be non-null in that branch.
        if (!TextUtils.isEmpty(getUserinfo().getContactsAddress())) {
            submitorderdata();
        } else {
            if (mdatas.getGoodsType() == 1) {
                submitorderdata();
            } else {
                AddpathActivity.startactivity(mContext);
            }
        }
    }

    /**
     * @title
     * @des 获取物品详情
     */
    private void getGoodsDetail(String goodsId) {
        // The dialog is closed by setdata on a successful response with data, by _onNext when the
        // response has no data, or by _onError.
        showLoadingDialog();
        // The request body is just {"id": goodsId}, wrapped by HttpUtil.getRequsetBean.
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("id", goodsId);
        RequestBean requsetBean = HttpUtil.getRequsetBean(mContext, jsonObject);
        // The RxHelper transformer is applied, the doOnSubscribe hook is empty, and subscription
        // runs on the Android main thread.
        Observable ob = ApiUtils.getApi().getGoodsDetail(requsetBean)
                .compose(RxHelper.getObservaleTransformer())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                    }
                }).subscribeOn(AndroidSchedulers.mainThread());
        HttpUtil.getInstance().toSubscribe(ob, new ProgressSubscriber<GoodsDetailBean>(mContext) {
            @Override
            protected void _onNext(StatusCode<GoodsDetailBean> t) {
                // With data, setdata fills the screen and closes the dialog itself. Without data,
                // the dialog must be closed here.
                if (t.getData() != null) {
                    setdata(t.getData());
                } else {
                    dismissLoadingDialog();
                }
            }

            @Override
            protected void _onError(String message) {
                dismissLoadingDialog();
            }
        }, "", lifecycleSubject, false, true);
    }

    private void setdata(GoodsDetailBean data) {
        // A null detail skips every update, but the dialog is still dismissed at the end.
        if (data != null) {
            bean = data;
            if (!TextUtils.isEmpty(data.getGoodsImage())) {
                List<String> images = new ArrayList<>();
                // A comma after the first character means several URLs. For example, "a.jpg,b.jpg"
                // gives two banner pages and puts a.jpg in image_goods. A string starting with a
                // comma falls to the else branch and is used as one URL.
                if (data.getGoodsImage().indexOf(",") > 0) {
                    String[] srr = data.getGoodsImage().split(",");
                    for (int i = 0; i < srr.length; i++) {
                        images.add(srr[i]);
                    }
                    GlideUntils.loadImage(mContext, srr[0], image_goods);
                } else {
                    GlideUntils.loadImage(mContext, data.getGoodsImage(), image_goods);
                    images.add(data.getGoodsImage());
                }
                setBanners(images);
            }
            if (!TextUtils.isEmpty(data.getGoodsName())) {
                image_bookname.setText(data.getGoodsName());
            }
            if (!TextUtils.isEmpty(data.getGoodsScore() + "")) {
                // The goods score fills both price labels. tv_price2 is overwritten below with the
                // first spec's score when specs exist.
                tv_price1.setText(data.getGoodsScore() + "");
                tv_price2.setText(data.getGoodsScore() + "");
            }
            if (!TextUtils.isEmpty(data.getGoodsProfile())) {
                tv_bookcontent.setText(data.getGoodsProfile());
            }
            if (!TextUtils.isEmpty(data.getGoodsDescribe())) {
                // The description is loaded as inline HTML with a null base URL, after the
                // optional style prefix and getNewData.
                String content = (type == UpdateFlage.Type.STYLE_BALK ? CSS_STYLE : "") + getNewData(data.getGoodsDescribe());
                mWebView.loadDataWithBaseURL(null, content, "text/html", "UTF-8", null);
            }
            // The first spec is preselected. Its chip is highlighted, its stock labels the screen
            // and bounds the quantity, its score replaces tv_price2, and it becomes choicesprc.
            // For example, a stock of 5 shows 5 and sets stock to 5, while -1 shows and uses 999.
            if (data.getGoodsSpecList() != null && !data.getGoodsSpecList().isEmpty()) {
                speclistda.clear();
                speclistda.addAll(data.getGoodsSpecList());
                madpateruser.notifyDataSetChanged();
                seeclistview(speclistda, 0);
                tv_stock.setText("库存 " + (speclistda.get(0).getStock() == -1 ? "999" : speclistda.get(0).getStock() + ""));
                tv_style.setText("已选 " + speclistda.get(0).getSpecName());
                stock = speclistda.get(0).getStock() == -1 ? 999 : speclistda.get(0).getStock();
                tv_price2.setText(speclistda.get(0).getScore() + "");
                choicesprc = speclistda.get(0);
            }
        }
        // Closes the dialog opened by getGoodsDetail on both the null and non-null path.
        dismissLoadingDialog();
    }

    /**
     * @title
     * @des 规格可选列表
     */
    private void seeclistview(final List<GoodsSpecBean> list, int datas) {
        xcflowlayout.removeAllViews();
        ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(
                ViewGroup.MarginLayoutParams.WRAP_CONTENT, ViewGroup.MarginLayoutParams.WRAP_CONTENT);
        params.leftMargin = 10;
        params.rightMargin = 10;
        params.topMargin = 5;
        params.bottomMargin = 5;
        for (int i = 0; i < list.size(); i++) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_choicespecl, null);
            TextView tc_content = (TextView) view.findViewById(R.id.tc_content);
            if (datas == i) {
                // The default highlight is applied before the switch, so a theme with no case
                // still shows a highlighted chip.
                tc_content.setTextColor(Color.parseColor("#453F7E"));
                tc_content.setBackgroundResource(R.drawable.shape_choicespecl_f1);
                switch (type) {
                    case STYLE_DEFAULT:
                        tc_content.setTextColor(Color.parseColor("#453F7E"));
                        tc_content.setBackgroundResource(R.drawable.shape_choicespecl_f1);
                        break;
                    case STYLE_KING:
                        tc_content.setTextColor(Color.parseColor("#8B5100"));
                        tc_content.setBackgroundResource(R.drawable.shape_choicespecl_f2);
                        break;
                    case STYLE_BALK:
                        tc_content.setTextColor(Color.parseColor("#FF4A505D"));
                        tc_content.setBackgroundResource(R.drawable.shape_choicespecl_f3);
                        break;
                    case STYLE_POWDER:
                        tc_content.setTextColor(Color.parseColor("#FF646F9E"));
                        tc_content.setBackgroundResource(R.drawable.shape_choicespecl_f4);
                        break;
                    case STYLE_FIVE:
                        tc_content.setTextColor(Color.parseColor("#FF6B6A60"));
                        tc_content.setBackgroundResource(R.drawable.shape_choicespecl_f5);
                        break;
                }
            } else {
                if (type == UpdateFlage.Type.STYLE_BALK) {
                    tc_content.setTextColor(Color.parseColor("#FFA4B0C7"));
                    tc_content.setBackgroundResource(R.drawable.shape_uchoicespecl_f3);
                }
            }
            // Copied into a final local so the click listener captures this chip's index.
            final int num = i;
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Redraws the chips with this one selected. A stock of -1 or less is shown and
                    // used as 999, the spec image replaces the main image when present, and the
                    // spec becomes choicesprc. The quantity is reset to 1 so it cannot exceed the
                    // new stock. For example, quantity 4 followed by a click on a spec with stock
                    // 2 gives quantity 1.
                    seeclistview(list, num);
                    tv_stock.setText("库存 " + (speclistda.get(num).getStock() <= -1 ? "999" : speclistda.get(num).getStock() + ""));
                    tv_style.setText("已选 " + list.get(num).getSpecName());
                    if (!TextUtils.isEmpty(speclistda.get(num).getSpecImage())) {
                        GlideUntils.loadImage(mContext, speclistda.get(num).getSpecImage(), image_goods);
                    }
                    stock = speclistda.get(num).getStock() <= -1 ? 999 : speclistda.get(num).getStock();
                    choicesprc = list.get(num);
                    tv_price2.setText(speclistda.get(num).getScore() + "");
                    goodssize = 1;
                    tvsize.setText(goodssize + "");
                }
            });
            tc_content.setText(list.get(i).getSpecName());
            // The same params object is shared by every chip.
            xcflowlayout.addView(view, params);
        }
    }

    /***
     * @des 设置轮播图
     */
    private void setBanners(List<String> images) {
        // Each banner page is built by MImageViewHolder, and the indicator is centred
        // horizontally.
        mConvenientBanner.setPages(new CBViewHolderCreator<MImageViewHolder>() {
            @Override
            public MImageViewHolder createHolder() {
                return new MImageViewHolder();
            }
        }, images).setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL);
    }

    @Override
    public void onResume() {
        super.onResume();
        //开始滚动
        mConvenientBanner.startTurning(3000);
    }

    @Override
    public void onPause() {
        super.onPause();
        //停止滚动
        mConvenientBanner.stopTurning();
    }

    /**
     * createView inflates the page layout and keeps it in mhandeview, and UpdateUI looks up the
     * image inside that view. An empty URL leaves the image untouched. Loading uses the activity's
     * mContext, not the context passed in.
     */
    public class MImageViewHolder implements Holder<String> {
        private View mhandeview;
        private ImageView imageView;

        @Override
        public View createView(Context context) {
            mhandeview = LayoutInflater.from(context).inflate(R.layout.item_goodsdetailbanner, null); //创建一个视图对象
            return mhandeview;
        }

        @Override
        public void UpdateUI(Context context, int position, String data) {
            imageView = (ImageView) mhandeview.findViewById(R.id.image);
            if (!TextUtils.isEmpty(data)) {
                GlideUntils.loadImage(mContext, data, imageView);
            }
        }
    }

    /**
     * Several settings are set twice, and the later call wins. Zoom ends up disabled, the cache
     * mode ends as LOAD_NO_CACHE, and the text size is LARGEST.
     */
    private void initWebView() {
        WebSettings webSettings = mWebView.getSettings();
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setBuiltInZoomControls(true);
        //如果访问的页面中有Javascript，则WebView必须设置支持Javascript
        webSettings.setJavaScriptEnabled(true);
        //设置自适应屏幕，两者合用
        webSettings.setUseWideViewPort(true); //将图片调整到适合WebView的大小
        webSettings.setSupportZoom(true);       // 支持缩放
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true); //支持通过JS打开新窗口
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);//设置缓存
        webSettings.setGeolocationEnabled(true);//启用地理定位
        webSettings.setDomStorageEnabled(true);//开启DOM storage API 功能
        webSettings.setDatabaseEnabled(true);//开启database storage API功能

        webSettings.setTextSize(WebSettings.TextSize.LARGEST);//WebSettings.TextSize.LARGEST:最大,WebSettings.TextSize.NORMAL：正常。

        webSettings.setUseWideViewPort(true);

        webSettings.setAllowFileAccess(true);
        webSettings.setSupportZoom(false);//关闭缩放
        //页面自适应手机屏幕
        webSettings.setLoadWithOverviewMode(true);

        webSettings.setPluginState(WebSettings.PluginState.ON);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        //不使用缓存
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
    }

    /***
     * 刷新用户信息，请求确定订单
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void update(EdiUserEvent updateflage) {
        // Called on the main thread after the user info is edited. It does not inspect the event,
        // and submitorderdata returns early when no spec is selected.
        submitorderdata();
    }

    /**
     * 积分下单和插入订单
     */
    private void submitorderdata() {
        // Without a selected spec nothing is sent and no dialog is shown.
        if (choicesprc == null) {
            return;
        }
        showLoadingDialog();
        JsonObject jsonObject = new JsonObject();
        // The order is keyed by the spec id, not the goods id, with the current quantity as count.
        jsonObject.addProperty("id", choicesprc.getId());
        jsonObject.addProperty("count", goodssize);
        RequestBean requsetBean = HttpUtil.getRequsetBean(mContext, jsonObject);
        Observable ob = ApiUtils.getApi().createOrder1(requsetBean)
                .compose(RxHelper.getObservaleTransformer())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                    }
                }).subscribeOn(AndroidSchedulers.mainThread());
        HttpUtil.getInstance().toSubscribe(ob, new ProgressSubscriber<OrderListBean>(mContext) {
            @Override
            protected void _onNext(StatusCode<OrderListBean> t) {
                // The dialog is closed first. If the response has no data, the screen stays open
                // with no message.
                dismissLoadingDialog();
                if (t.getData() != null) {
                    OrderListBean bean = t.getData();
                    // The outer class name is needed because the local variable bean shadows the
                    // field. The profile is empty when no detail was loaded.
                    bean.setGoodsconetntdata(IntegralGoodsDetatilActivity.this.bean != null ? IntegralGoodsDetatilActivity.this.bean.getGoodsProfile() : "");
                    bean.setGoodsize(goodssize);
                    // Reads the goods type from the intent data, so mdatas must be non-null here.
                    bean.setGoodsType(mdatas.getGoodsType());
                    SubmitOrderActivity.startactivity(mContext, bean, SubmitOrderActivity.GOODS_SHIWU);
                    // Finishes after launching SubmitOrderActivity, so returning does not show
                    // this screen again.
                    finish();
                }
            }

            @Override
            protected void _onError(String message) {
                dismissLoadingDialog();
                // The server or transport message is shown as a toast.
                ToastUtils.showShort(message);
            }
        }, "", lifecycleSubject, false, true);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the registration in initData.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back in choice mode returns to the detail view, otherwise back finishes the activity.
        // Both paths return false, and other keys go to the superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK && choice_type) {
            choice_type = false;
            updateui(choice_type);
        } else if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
        } else {
            return super.onKeyDown(keyCode, event);
        }
        return false;
    }
}
