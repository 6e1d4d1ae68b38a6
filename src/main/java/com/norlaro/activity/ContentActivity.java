/*
 * Shows a titled page of web content, themed by style type. The page body comes either from a
 * string in the launching intent or from server text looked up by a numeric code. setType, an
 * override of BaseActivity's hook, colors the title bar and content area and records the style.
 * initData then configures the WebView, sets the title from the intent and picks the content
 * source. Both sources end in setWebContent, which renders either a URL or an HTML fragment, and
 * the two startactivity overloads build the extras initData reads.
 */
package com.norlaro.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.norlaro.R;
import com.norlaro.base.BaseActivity;
import com.norlaro.bean.RequestBean;
import com.norlaro.bean.StatusCode;
import com.norlaro.bean.TextConfigBean;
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

public class ContentActivity extends BaseActivity {

    @BindView(R.id.mwebview)
    WebView mWebView;
    @BindView(R.id.img_return_back)
    ImageView image_return_back;
    @BindView(R.id.tv_titlename)
    TextView tv_titlename;
    @BindView(R.id.lin_title_back)
    LinearLayout lin_title_back;//标题背景色
    @BindView(R.id.ll_root_view)
    LinearLayout ll_root_view;//内容区域背景色

    /**
     * Read by setWebContent to decide whether to prepend CSS_STYLE; while null, no extra CSS is
     * added.
     */
    private UpdateFlage.Type type;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_content);
    }

    /**
     * Prepended only for STYLE_BALK: 16px text, 20px line height and near-white paragraphs,
     * readable on that style's dark content background.
     */
    public static final String CSS_STYLE = "<style>* {font-size:16px;line-height:20px;}p {color:#F0F0F0;}</style>";


    @Override
    protected void setType(UpdateFlage.Type type) {
        super.setType(type);
        this.type = type;
        // White title text and the default back icon are set first, so every case starts from them
        // and only STYLE_BALK needs to override them.
        tv_titlename.setTextColor(getResources().getColor(R.color.witle));
        image_return_back.setImageResource(R.mipmap.forgetpassword_image_returnback);
        // A value matching no case leaves both backgrounds untouched.
        switch (type) {
            case STYLE_DEFAULT:
                lin_title_back.setBackgroundResource(R.drawable.shape_title_back_f1);
                ll_root_view.setBackgroundColor(Color.parseColor("#FFFFFFFF"));
                break;
            case STYLE_KING:
                lin_title_back.setBackgroundResource(R.drawable.shape_title_back_f2);
                ll_root_view.setBackgroundColor(Color.parseColor("#FFFFFFFF"));
                break;
            case STYLE_BALK:
                tv_titlename.setTextColor(getResources().getColor(R.color.title_black));
                image_return_back.setImageResource(R.mipmap.black_finish_icon);
                lin_title_back.setBackgroundResource(R.drawable.shape_title_back_f3);
                ll_root_view.setBackgroundColor(Color.parseColor("#FF1B2433"));
                break;
            case STYLE_POWDER:
                lin_title_back.setBackgroundResource(R.drawable.shape_title_back_f4);
                ll_root_view.setBackgroundColor(Color.parseColor("#FFFFFFFF"));
                break;
            case STYLE_FIVE:
                lin_title_back.setBackgroundResource(R.drawable.shape_title_back_f5);
                ll_root_view.setBackgroundColor(Color.parseColor("#FFFFFFFF"));
                break;
        }


    }

    @Override
    protected void initData() {
        super.initData();
        initWebView();
        // An empty or absent title extra keeps the layout's own title text.
        String type = getIntent().getStringExtra("intent_type");
        if (!TextUtils.isEmpty(type)) {
            tv_titlename.setText(type);
        }
        String data = getIntent().getStringExtra("intent_data");
        // Inline data wins; only when it is empty or absent is the page fetched by code, with 0
        // used when no code extra was set.
        if (!TextUtils.isEmpty(data)) {
            setWebContent(data);
        } else {
            getWebContentByHttp(getIntent().getIntExtra("intent_code", 0));
        }
        // Returning false lets the WebView load followed links itself instead of handing them to
        // another app.
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return false;
            }
        });
        mWebView.getSettings().setJavaScriptEnabled(true);//是否允许执行js，默认为false。设置true时，会提醒可能造成XSS漏洞
    }

    private void initWebView() {
        // Zero is fully transparent, so ll_root_view's themed background shows behind the page.
        mWebView.setBackgroundColor(0); // 设置背景色
        WebSettings mWebSettings = mWebView.getSettings();
        //自适应屏幕
        mWebSettings.setLoadWithOverviewMode(true);
        mWebSettings.setBuiltInZoomControls(true);
        mWebSettings.setJavaScriptEnabled(true);
        mWebSettings.setUseWideViewPort(true);
        mWebSettings.setSupportZoom(true);
        mWebSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        mWebSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        mWebSettings.setGeolocationEnabled(true);
        mWebSettings.setDomStorageEnabled(true);
        mWebSettings.setDatabaseEnabled(true);
        mWebSettings.setTextSize(WebSettings.TextSize.LARGEST);
        mWebSettings.setUseWideViewPort(true);
        mWebSettings.setAllowFileAccess(true);
        mWebSettings.setSupportZoom(false);
        mWebSettings.setLoadWithOverviewMode(true);
        mWebSettings.setPluginState(WebSettings.PluginState.ON);
        mWebSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        mWebSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
    }

    private void setWebContent(String data) {
        if (data.startsWith("http")) {
            mWebView.loadUrl(data);
        } else {
            String css = "";
            if (type == UpdateFlage.Type.STYLE_BALK) {
                css = CSS_STYLE;
            }
            mWebView.loadDataWithBaseURL(null, css + getNewData(data), "text/html", "UTF-8", null);
        }
    }

    private void getWebContentByHttp(int code) {
        // The request carries the code as its type, so code 3 gives {"type":3}, which HttpUtil
        // wraps into a RequestBean.
        JsonObject obj = new JsonObject();
        obj.addProperty("type", code);
        RequestBean bean = HttpUtil.getRequsetBean(mContext, obj);
        Observable observable = ApiUtils.getApi().getTextConfig(bean).
                compose(RxHelper.getObservaleTransformer())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread());
        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<TextConfigBean>(mContext) {
            @Override
            protected void _onNext(StatusCode<TextConfigBean> respone) {
                ContentActivity.this.dismissLoadingDialog();
                if (!TextUtils.isEmpty(respone.getData().getContent())) {
                    setWebContent(respone.getData().getContent());
                }
            }

            @Override
            protected void _onError(String message) {
                ContentActivity.this.dismissLoadingDialog();
                // The error message is shown as a short toast and no content is loaded.
                ToastUtils.showShort(message);
            }
        }, "", lifecycleSubject, false, true);

    }

    /**
     * Passes content directly; a null or empty data string falls back to a fetch with code 0,
     * since no code extra is set.
     */
    public static void startactivity(Context context, String data, String type) {
        Intent intent = new Intent(context, ContentActivity.class);
        intent.putExtra("intent_data", data);
        intent.putExtra("intent_type", type);
        context.startActivity(intent);
    }

    /**
     * Passes only a code, so initData fetches the content; the title comes before the code here
     * but after the data in the other overload.
     */
    public static void startactivity(Context context, String type, int code) {
        Intent intent = new Intent(context, ContentActivity.class);
        intent.putExtra("intent_type", type);
        intent.putExtra("intent_code", code);
        context.startActivity(intent);
    }

    @OnClick(R.id.img_return_back)
    public void returnbackactivity() {
        finish();
    }
}
