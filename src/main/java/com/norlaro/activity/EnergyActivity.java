/*
 * Drives a screen that shows the user's remaining energy, donated and received book counts, a
 * 12-cell progress grid, a grid of books that can be given, and a rules page in a WebView.
 * getInitData fires four independent requests whose results can arrive in any order: profile info
 * feeds showData, the image list sets the header image, the book grid and giveId, and the text
 * config fills the WebView. The submit button sends giveId as the donation target and then reruns
 * all four requests. Shared state is giveId, showList, the lazily created energyAdapter, and type,
 * which setType stores and the rules loader reads.
 */
package com.norlaro.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.norlaro.R;
import com.norlaro.adpater.EnergyAdapter;
import com.norlaro.adpater.EnergyBookAdapter;
import com.norlaro.base.BaseActivity;
import com.norlaro.bean.HomeBannerBean;
import com.norlaro.bean.MinfoBean;
import com.norlaro.bean.RequestBean;
import com.norlaro.bean.StatusCode;
import com.norlaro.bean.TextConfigBean;
import com.norlaro.http.HttpUtil;
import com.norlaro.http.ProgressSubscriber;
import com.norlaro.http.RxHelper;
import com.norlaro.interfice.UpdateFlage;
import com.norlaro.rxjava.ApiUtils;
import com.norlaro.until.GlideUntils;
import com.google.gson.JsonObject;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;

public class EnergyActivity extends BaseActivity {

    @BindView(R.id.img_return_back)
    ImageView image_return_back;
    @BindView(R.id.mimage_back)
    ImageView mimage_back;
    @BindView(R.id.img_energy_logo)
    ImageView imgEnergyLogo;
    @BindView(R.id.txt_my_energy)
    TextView txtMyEnergy;
    @BindView(R.id.txt_my_energy_two)
    TextView txt_my_energy_two;
    @BindView(R.id.txt_my_energy_three)
    TextView txt_my_energy_three;
    @BindView(R.id.ll_root_view)
    View ll_root_view;
    @BindView(R.id.txt_submit)
    TextView txtSubmit;
    /**
     * Created on the first profile result in showData and reused afterwards, so later refreshes
     * only call notifyDataSetChanged.
     */
    EnergyAdapter energyAdapter;
    @BindView(R.id.list_grid)
    RecyclerView listGrid;
    @BindView(R.id.give_books_box)
    RecyclerView give_books_box;
    @BindView(R.id.re_book)
    RelativeLayout re_book;
    private MinfoBean mineInfoBean;
    /**
     * Always refilled to exactly 12 entries, one per grid cell; it is cleared and refilled in
     * place because this same instance was handed to EnergyAdapter.
     */
    private final List<Boolean> showList = new ArrayList<>();
    @BindView(R.id.tv_titlename)
    TextView tv_titlename;
    @BindView(R.id.lin_tope_back)
    LinearLayout lin_tope_back;
    @BindView(R.id.mwebview)
    WebView mWebView;
    @BindView(R.id.tv_one)
    TextView tv_one;
    @BindView(R.id.rl_top_msg)
    RelativeLayout rlTopMsg;
    private UpdateFlage.Type type;
    /**
     * Prepended to HTML rules text only when type is STYLE_BALK, setting 16px text with 20px line
     * height and white paragraphs; rules given as a URL never get it.
     */
    public static final String CSS_STYLE = "<style>* {" +
            "font-size:16px;line-height:20px;" +
            "}" +
            "p {" +
            "color:#ffffff;" +
            "}" +
            "</style>";
    /**
     * Sent as presentId on submit; stays 0 until getimagedata finds an eligible book, and is reset
     * to 0 after every submit response.
     */
    private int giveId = 0;


    @Override
    protected void initView() {
        setContentView(R.layout.activity_energy);
    }

    @Override
    protected void initData() {
        super.initData();
        getInitData();
    }
    /**
     * Also used as the refresh after a donation; none of the four calls waits for another.
     */
    private void getInitData(){
        getData();
        getimagedata();
        initWebView();
        getRulesContent();
    }
    /**
     * Several settings are set twice, and the later call is the one that holds: zoom support ends
     * false, cache mode ends LOAD_NO_CACHE, and wide viewport and overview mode stay true.
     */
    private void initWebView() {
        // Color 0 is fully transparent, so the layout background shows behind the rules page.
        mWebView.setBackgroundColor(0);
        WebSettings webSettings = mWebView.getSettings();
        webSettings.setLoadWithOverviewMode(true);// 缩放至屏幕的大小
        webSettings.setBuiltInZoomControls(true);//支持页面缩放
        webSettings.setJavaScriptEnabled(true);//支持页面JavaScript逻辑
        webSettings.setUseWideViewPort(true);//设置针对页面中viewport元素进行响应控制
        webSettings.setSupportZoom(true);//支持页面双击操作；
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        webSettings.setGeolocationEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setDatabaseEnabled(true);
        webSettings.setTextSize(WebSettings.TextSize.LARGEST);
        webSettings.setUseWideViewPort(true);
        webSettings.setAllowFileAccess(true);
        webSettings.setSupportZoom(false);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setPluginState(WebSettings.PluginState.ON);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
    }

    /**
     * Stores type for getRulesContent and applies the shared colors first; every listed case
     * applies the same resources, and a type outside the five cases gets only the settings above
     * the switch.
     */
    @Override
    protected void setType(UpdateFlage.Type type) {
        super.setType(type);
        this.type = type;
        tv_titlename.setTextColor(getResources().getColor(R.color.witle));
        image_return_back.setImageResource(R.mipmap.forgetpassword_image_returnback);
        ll_root_view.setBackgroundColor(Color.parseColor("#a4a3ff"));
        rlTopMsg.setBackgroundResource(R.drawable.energy_top_white);
        switch (type) {
            case STYLE_DEFAULT:
                lin_tope_back.setBackgroundResource(R.mipmap.energy_top);
                findViewById(R.id.book_c).setBackground(getDrawable(R.mipmap.energy_back));
                findViewById(R.id.ll_root_view).setBackgroundColor(Color.parseColor("#a4a3ff"));
                txtSubmit.setTextColor(Color.parseColor("#453F7E"));
                break;
            case STYLE_KING:
                lin_tope_back.setBackgroundResource(R.mipmap.energy_top);
                findViewById(R.id.book_c).setBackground(getDrawable(R.mipmap.energy_back));
                findViewById(R.id.ll_root_view).setBackgroundColor(Color.parseColor("#a4a3ff"));
                txtSubmit.setTextColor(Color.parseColor("#453F7E"));
                break;
            case STYLE_BALK:
                lin_tope_back.setBackgroundResource(R.mipmap.energy_top);
                findViewById(R.id.book_c).setBackground(getDrawable(R.mipmap.energy_back));
                findViewById(R.id.ll_root_view).setBackgroundColor(Color.parseColor("#a4a3ff"));
                txtSubmit.setTextColor(Color.parseColor("#453F7E"));
                break;
            case STYLE_POWDER:
                lin_tope_back.setBackgroundResource(R.mipmap.energy_top);
                findViewById(R.id.book_c).setBackground(getDrawable(R.mipmap.energy_back));
                findViewById(R.id.ll_root_view).setBackgroundColor(Color.parseColor("#a4a3ff"));
                txtSubmit.setTextColor(Color.parseColor("#453F7E"));
                break;
            case STYLE_FIVE:
                lin_tope_back.setBackgroundResource(R.mipmap.energy_top);
                findViewById(R.id.book_c).setBackground(getDrawable(R.mipmap.energy_back));
                findViewById(R.id.ll_root_view).setBackgroundColor(Color.parseColor("#a4a3ff"));
                txtSubmit.setTextColor(Color.parseColor("#453F7E"));
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

    @OnClick({R.id.img_return_back, R.id.txt_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_return_back:
                finish();
                break;
            case R.id.txt_submit:
                JsonObject jsonObject = new JsonObject();
                // If no eligible book was found, giveId is still 0 here and 0 is what gets sent.
                jsonObject.addProperty("presentId", giveId);
                RequestBean requsetBean = HttpUtil.getRequsetBean(mContext, jsonObject);
                Observable<StatusCode<Object>> observable = ApiUtils.getApi().presentBook(requsetBean).compose(RxHelper
                        .<StatusCode<Object>>getObservaleTransformer()).doOnSubscribe(disposable -> {

                }).subscribeOn(AndroidSchedulers.mainThread());
                HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<Object>(mContext) {


                    @Override
                    protected void _onNext(StatusCode<Object> data) {
                        // Reset before the status check, so a second tap before the image list
                        // reloads sends 0; the getInitData call below can set it again.
                        giveId = 0;
                        // Status 0 is treated as success; any other status shows the server's
                        // message instead.
                        if (data.getStatus() == 0){
                            ToastUtils.showShort("捐赠成功");
                        } else {
                            ToastUtils.showShort(data.getMsg());
                        }
                        // The screen refreshes whatever the status was; on the error path below it
                        // does not, and giveId keeps its value.
                        getInitData();

                    }

                    @Override
                    protected void _onError(String error) {
                        ToastUtils.showShort(error);
                    }
                }, "", lifecycleSubject, false, true);
                break;
        }
    }

    private void getData() {
        JsonObject jsonObject = new JsonObject();
        RequestBean requsetBean = HttpUtil.getRequsetBean(mContext, jsonObject);
        Observable<StatusCode<MinfoBean>> observable = ApiUtils.getApi().getMineInfo(requsetBean).compose(RxHelper
                .<StatusCode<MinfoBean>>getObservaleTransformer()).doOnSubscribe(disposable -> {

        }).subscribeOn(AndroidSchedulers.mainThread());
        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<MinfoBean>(mContext) {


            @Override
            protected void _onNext(StatusCode<MinfoBean> data) {
                // Kept in a field because showData reads every count from it.
                mineInfoBean = data.getData();
                showData();
            }

            @Override
            protected void _onError(String error) {
                ToastUtils.showShort(error);
            }
        }, "", lifecycleSubject, false, true);
    }

    private void showData() {

        // Remaining energy is total minus used and goes negative if used exceeds total; the
        // ternaries below return the same value either way.
        int Energy = mineInfoBean.getEnergy() - mineInfoBean.getUsedEnergy();
        txtMyEnergy.setText(String.valueOf(Energy==0?0:Energy));
        // Energy cost of one donated book, used as the size of one grid cell.
        double price= mineInfoBean.getPresentBookEnergy();
        int totalDonation=mineInfoBean.getPresentBookCount();
        txt_my_energy_two.setText(String.valueOf(totalDonation==0?0:totalDonation));
        int reallyReceive =mineInfoBean.getBookPresentInfoList().size();
        txt_my_energy_three.setText(String.valueOf(reallyReceive==0?0:reallyReceive));
        // number of the 12 grid cells to light up for the remaining energy
        int num = 0;
        // Lit cells come to ceil(Energy / price), capped at 12. With price 10 and Energy 35, the
        // loop stops at i = 4 since 40 >= 35; Energy 120 reaches i = 12; Energy 130 exceeds 120
        // and gives 12. With price 0, num is the raw energy, so the fill loop below caps it at 12,
        // and a negative value lights nothing.
        if (price == 0){
            num = Energy;
        }  else {
            if (Energy > price * 12){
                num = 12;
            } else {
                if (Energy > 0) {
                    for (int i = 1; i <= 12; i++) {
                        if (price * i >= Energy) {
                            num = i;
                            break;
                        }
                    }
                }
            }
        }
        // Logs total energy, per-book price and lit cell count under the showItemNum tag.
        Log.e("showItemNum", "zong:"+Energy + ": danci:" + price + " : geshu:" + num );
        showList.clear();
        // Cell i is lit when i < num, so the lit cells are always the first ones in grid order.
        for (int i = 0; i < 12; i++) {
            if (i < num) {
                showList.add(true);
            } else {
                showList.add(false);
            }
        }
        // A 3-column grid lays the 12 cells out as 4 rows of 3.
        if (energyAdapter==null){
            energyAdapter =new EnergyAdapter(this,showList);
            listGrid.setLayoutManager(new GridLayoutManager(this, 3));
            listGrid.setAdapter(energyAdapter);
        }else {
            energyAdapter.notifyDataSetChanged();
        }
    }
    /**
     * Index 0 of the image list is the header image, so only the items after it are shown as
     * books; an empty list leaves the grid untouched.
     */
    private void showGiveData (List<HomeBannerBean> data){
        if (data.size() == 0) {
            return;
        }
        // This removes from the response list itself, so the caller must read element 0 before
        // calling here, as getimagedata does; each call also installs a new adapter.
        data.remove(0);
        give_books_box.setLayoutManager(new GridLayoutManager(this, 3));
        give_books_box.setAdapter(new EnergyBookAdapter(this,data,new EnergyBookAdapter.OnItemClickListener() {
            @Override
            public void onClick(int position) {
            }
        }));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * Asks for text config type 5. Content starting with http is loaded as a URL; anything else is
     * loaded as HTML with a null base URL. Empty content leaves whatever the WebView already
     * shows.
     */
    private void getRulesContent() {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("type",5);
        RequestBean requsetBean = HttpUtil.getRequsetBean(mContext, jsonObject);
        Observable<StatusCode<TextConfigBean>> observable = ApiUtils.getApi().getTextConfig(requsetBean).compose(RxHelper
                .<StatusCode<TextConfigBean>>getObservaleTransformer()).doOnSubscribe(disposable -> {

        }).subscribeOn(AndroidSchedulers.mainThread());
        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<TextConfigBean>(mContext) {


            @Override
            protected void _onNext(StatusCode<TextConfigBean> data) {
                // The loading dialog is closed on both the success and the error path.
                dismissLoadingDialog();
                if (!TextUtils.isEmpty(data.getData().getContent())){
                    if (data.getData().getContent().startsWith("http")){
                        mWebView.loadUrl(data.getData().getContent());
                    }else{
                        mWebView.loadDataWithBaseURL(null,
                                (type == UpdateFlage.Type.STYLE_BALK ? CSS_STYLE : "") + getNewData(data.getData().getContent()),
                                "text/html", "UTF-8", null);
                    }
                }
                // Returning false keeps link taps inside this WebView; the client is set after the
                // load has started.
                mWebView.setWebViewClient(new WebViewClient() {
                    @Override
                    public boolean shouldOverrideUrlLoading(WebView view, String url) {
                        return false;
                    }
                });
                mWebView.getSettings().setJavaScriptEnabled(true);
            }

            @Override
            protected void _onError(String error) {
                dismissLoadingDialog();
                ToastUtils.showShort(error);
            }
        }, "", lifecycleSubject, false, true);
    }
    /**
     * Asks for image list type 3. Element 0 supplies the header image, and giveId becomes the id
     * of the first later item whose isPresent is 0. For example, with header, A with isPresent 1,
     * and B with isPresent 0 and id 7, giveId becomes 7. If no item matches, giveId keeps its
     * current value.
     */
    private void getimagedata() {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("type",3);
        RequestBean requsetBean = HttpUtil.getRequsetBean(mContext, jsonObject);
        Observable<StatusCode<List<HomeBannerBean>>> observable = ApiUtils.getApi().getImageList(requsetBean).compose(RxHelper
                .<StatusCode<List<HomeBannerBean>>>getObservaleTransformer()).doOnSubscribe(disposable -> {

        }).subscribeOn(AndroidSchedulers.mainThread());
        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<List<HomeBannerBean>>(mContext) {
            @Override
            protected void _onNext(StatusCode<List<HomeBannerBean>> data) {
                if (data.getData() != null&&data.getData().size()>0){
                    List<HomeBannerBean> imagelist=data.getData();
                    for (int i=0;i<imagelist.size();i++){
                        if (i>=1 && imagelist.get(i).getIsPresent()==0){
                            giveId= imagelist.get(i).getId();
                            break;
                        }
                    }
                    if (!TextUtils.isEmpty(data.getData().get(0).getImageUrl())){
                        GlideUntils.loadImage(mContext,data.getData().get(0).getImageUrl(),mimage_back);
                    }
                    showGiveData(data.getData());
                }
            }
            @Override
            protected void _onError(String error) {
                ToastUtils.showShort(error);
            }
        }, "", lifecycleSubject, false, true);
    }

    /**
     * Launches the screen from any Context with no extras, since everything it shows is fetched
     * from the server.
     */
    public static void startactivity(Context context) {
        Intent intent = new Intent(context, EnergyActivity.class);
        context.startActivity(intent);
    }
}
