/*
 * Builds the energy donation screen. It shows the user's remaining energy and donation counts, and
 * lights up to twelve grid cells for how many books that energy covers. It also lists donatable
 * books under a header image and shows a rules text in a WebView. getInitData starts the user info
 * request, the image list request, the WebView setup and the rules request; each callback fills
 * its own views when its response arrives. The image list also picks giveId, the book the submit
 * button donates; any reply to a donation resets giveId and runs getInitData again so every part
 * reloads.
 */
package com.norlaro.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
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
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.norlaro.R;
import com.norlaro.activity.SetingActivity;
import com.norlaro.adpater.EnergyAdapter;
import com.norlaro.adpater.EnergyBookAdapter;
import com.norlaro.base.BaseFragment;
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
import com.norlaro.until.Utils;
import com.google.gson.JsonObject;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

@SuppressLint("ValidFragment")
public class PublicWelfareFragment extends BaseFragment {

    @BindView(R.id.img_energy_logo)
    ImageView imgEnergyLogo;
    @BindView(R.id.txt_my_energy)
    TextView txtMyEnergy;
    @BindView(R.id.txt_my_energy_two)
    TextView txt_my_energy_two;
    @BindView(R.id.txt_my_energy_three)
    TextView txt_my_energy_three;
    @BindView(R.id.rl_top_msg)
    RelativeLayout rlTopMsg;
    @BindView(R.id.list_grid)
    RecyclerView listGrid;

    @BindView(R.id.txt_submit)
    TextView txtSubmit;
    @BindView(R.id.ll_root_view)
    View ll_root_view;

    @BindView(R.id.tv_one)
    TextView tv_one;

    private UpdateFlage.Type type;

    EnergyAdapter energyAdapter;

    @BindView(R.id.give_books_box)
    RecyclerView give_books_box;

    @BindView(R.id.mwebview)
    WebView mWebView;

    @BindView(R.id.mimage_back)
    ImageView mimage_back;

    @BindView(R.id.book_c)
    LinearLayout book_c;

    /**
     * Latest user info from getMineInfo. showData reads it, so it must be set before showData
     * runs.
     */
    private MinfoBean mineInfoBean;

    /**
     * Twelve flags, one per grid cell, handed to EnergyAdapter. showData clears and refills this
     * same list so the adapter built over it can simply be notified.
     */
    private final List<Boolean> showList = new ArrayList<>();

    /**
     * Id sent as presentId on submit. It is set from the image list and reset to 0 after any reply
     * to a donation.
     */
    private int giveId=0;

    /**
     * Prepended to inline HTML rules only in the dark style: 16px text, 20px line height and white
     * paragraphs.
     */
    public static final String CSS_STYLE = "<style>* {font-size:16px;line-height:20px;}p {color:#ffffff;}</style>";


    @Override
    public View initView(Context context) {
        return LayoutInflater.from(mContext).inflate(R.layout.fragment_public_welfare, null);
    }


    @Override
    protected void initData() {
        super.initData();
        getInitData();


    }

    /**
     * Called once at start and again after each donation reply. Each call sends all three requests
     * anew and reapplies the WebView settings.
     */
    private void getInitData() {
        getData();
        getimagedata();
        initWebView();
        getRulesContent();
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void initWebView() {
        // Colour 0 is fully transparent, so the fragment background shows through the page.
        mWebView.setBackgroundColor(0);
        // Several settings below are applied twice, and the later call wins. Zoom support ends up
        // off and the cache mode ends as LOAD_NO_CACHE, while wide viewport and overview mode stay
        // on.
        WebSettings s = mWebView.getSettings();
        s.setLoadWithOverviewMode(true);
        s.setBuiltInZoomControls(true);
        s.setJavaScriptEnabled(true);
        s.setUseWideViewPort(true);
        s.setSupportZoom(true);
        s.setJavaScriptCanOpenWindowsAutomatically(true);
        s.setCacheMode(WebSettings.LOAD_DEFAULT);
        s.setGeolocationEnabled(true);
        s.setDomStorageEnabled(true);
        s.setDatabaseEnabled(true);
        s.setTextSize(WebSettings.TextSize.LARGEST);

        // 其他细节操作
        s.setUseWideViewPort(true); //关键点
        s.setAllowFileAccess(true); // 允许访问文件
        s.setSupportZoom(false); // 不支持缩放
        s.setLoadWithOverviewMode(true);
        s.setPluginState(WebSettings.PluginState.ON);
        s.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        s.setCacheMode(WebSettings.LOAD_NO_CACHE); // 不加载缓存内容
    }


    @Override
    protected void setType(UpdateFlage.Type type) {
        super.setType(type);
        this.type=type;
        // The root and header backgrounds are set before the switch, so a type without a case
        // still gets them. Each of the five listed cases applies the same drawable and colours.
        ll_root_view.setBackgroundColor(Color.parseColor("#a4a3ff"));
        rlTopMsg.setBackgroundResource(R.drawable.energy_top_white);
        switch (type) {
            case STYLE_BALK:
                book_c.setBackground(mContext.getDrawable(R.mipmap.energy_back));
                ll_root_view.setBackgroundColor(Color.parseColor("#a4a3ff"));
                txtSubmit.setTextColor(Color.parseColor("#453F7E"));
                break;
            case STYLE_DEFAULT:
                book_c.setBackground(mContext.getDrawable(R.mipmap.energy_back));
                ll_root_view.setBackgroundColor(Color.parseColor("#a4a3ff"));
                txtSubmit.setTextColor(Color.parseColor("#453F7E"));
                break;
            case STYLE_KING:
                book_c.setBackground(mContext.getDrawable(R.mipmap.energy_back));
                ll_root_view.setBackgroundColor(Color.parseColor("#a4a3ff"));
                txtSubmit.setTextColor(Color.parseColor("#453F7E"));
                break;
            case STYLE_POWDER:
                book_c.setBackground(mContext.getDrawable(R.mipmap.energy_back));
                ll_root_view.setBackgroundColor(Color.parseColor("#a4a3ff"));
                txtSubmit.setTextColor(Color.parseColor("#453F7E"));
                break;
            case STYLE_FIVE:
                book_c.setBackground(mContext.getDrawable(R.mipmap.energy_back));
                ll_root_view.setBackgroundColor(Color.parseColor("#a4a3ff"));
                txtSubmit.setTextColor(Color.parseColor("#453F7E"));
                break;
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    /**
     * Static helper that opens the settings screen from any given context; it touches no state of
     * this fragment.
     */
    public static void startactivity(Context context) {
        context.startActivity(new Intent(context, SetingActivity.class));
    }

    @OnClick(R.id.txt_submit)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.txt_submit:

                JsonObject map = new JsonObject();
                // giveId stays 0 until the image list has supplied an available book.
                map.addProperty("presentId", giveId);
                RequestBean requestBean= HttpUtil.getRequsetBean(mContext,map);
                Observable observable = ApiUtils.getApi().presentBook(requestBean)
                        .compose(RxHelper.getObservaleTransformer())
                        .doOnSubscribe(new Consumer<Disposable>() {
                            @Override
                            public void accept(Disposable disposable) throws Exception {

                            }
                        })
                        .subscribeOn(AndroidSchedulers.mainThread());

                HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<Object>(mContext) {
                    @Override
                    protected void _onNext(StatusCode<Object> data) {
                        // Reset before the reload so the next id can come only from the fresh
                        // image list. Status 0 shows the success toast; any other status shows the
                        // server's message.
                        giveId=0;
                        if(data.getStatus()==0){
                            ToastUtils.showShort("捐赠成功");
                        }else{
                            ToastUtils.showShort(data.getMsg());
                        }
                        getInitData();
                    }

                    @Override
                    protected void _onError(String message) {
                        ToastUtils.showShort(message);
                    }
                }, "", lifecycleSubject, false, true);
                break;
        }
    }



    private void getData() {
        JsonObject map = new JsonObject();
        RequestBean requestBean= HttpUtil.getRequsetBean(mContext,map);
        Observable observable = ApiUtils.getApi().getMineInfo(requestBean)
                .compose(RxHelper.getObservaleTransformer())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {

                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread());

        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<MinfoBean>(mContext) {
            @Override
            protected void _onNext(StatusCode<MinfoBean> data) {
                mineInfoBean = data.getData();
                showData();


            }

            @Override
            protected void _onError(String message) {
                ToastUtils.showShort(message);
            }
        }, "", lifecycleSubject, false, true);
    }

    private void showData() {
        // Remaining energy is total energy minus used energy; it can be negative, and then no
        // cells light up.
        int myEnergy = mineInfoBean.getEnergy() - mineInfoBean.getUsedEnergy();
        txtMyEnergy.setText(String.valueOf(myEnergy == 0 ? 0 : myEnergy));
        //每本耗能
        double bookEnergy = mineInfoBean.getPresentBookEnergy();
        int bookTotal = mineInfoBean.getPresentBookCount();
        txt_my_energy_two.setText(String.valueOf(bookTotal == 0 ? 0 : bookTotal));
        int bookNum = mineInfoBean.getBookPresentInfoList().size();
        txt_my_energy_three.setText(String.valueOf(bookNum == 0 ? 0 : bookNum));

        //多少本
        int showItemNum;
        // showItemNum is the number of lit cells. With a per-book cost of 0 it is the raw energy,
        // and above twelve books' worth it caps at 12. Otherwise it is the smallest i from 1 to 12
        // with i * bookEnergy at least the energy, which is the energy divided by the cost,
        // rounded up. Example: energy 25 with cost 10 fails 25 > 120, then tries i = 1 (10) and 2
        // (20), and stops at 3 (30 ≥ 25), giving 3 cells.
        if (bookEnergy == 0) {
            showItemNum = myEnergy;
        } else {
            double zongEnergy = (double) myEnergy;
            if (zongEnergy > 12 * bookEnergy) {
                showItemNum = 12;
            } else if (myEnergy > 0) {
                //不大于12
                showItemNum = 0;
                for (int i = 1; i <= 12; i++) {
                    if (i *bookEnergy >= zongEnergy) {
                        showItemNum = i;
                        break;
                    }
                }
            } else {
                // Zero or negative energy with a positive cost lights nothing.
                showItemNum = 0;
            }
        }

        Log.e("showItemNum", "zong:" + myEnergy + ": danci:" + bookEnergy + " : geshu:" + showItemNum);


        showList.clear();
        // Always builds exactly twelve entries. A showItemNum of 15 (possible when the cost is 0)
        // sets all twelve true, and a negative value leaves all twelve false.
        for (int i = 0; i < 12; i++) {
            if (i < showItemNum) {
                showList.add(true);
            } else {
                showList.add(false);
            }
        }
        // The grid, three columns wide, and its adapter are created on the first call only; later
        // calls just notify that adapter.
        if (energyAdapter == null) {
            energyAdapter = new EnergyAdapter(mContext, showList);

            listGrid.setLayoutManager(new GridLayoutManager(mContext, 3));
            listGrid.setAdapter(energyAdapter);
        } else {
            energyAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Entry 0 is the header image already shown in mimage_back, so it is removed and the rest fill
     * a three-column grid. remove(0) shortens the caller's list itself. An empty list leaves the
     * grid untouched, and item clicks do nothing.
     */
    private void showGiveData(List<HomeBannerBean> list) {
        if(list.size()==0){
            return;
        }
        list.remove(0);
        give_books_box.setLayoutManager(new GridLayoutManager(mContext, 3));
        give_books_box.setAdapter(new EnergyBookAdapter(mContext, list, new EnergyBookAdapter.OnItemClickListener() {
            @Override
            public void onClick(int position) {
            }
        }));
    }

    private void getRulesContent(){
        JsonObject map = new JsonObject();
        map.addProperty("type", 5);
        RequestBean requsetBean = HttpUtil.getRequsetBean(mContext,map);
        Observable observable = ApiUtils.getApi().getTextConfig(requsetBean)
                .compose(RxHelper.getObservaleTransformer())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {

                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread());
        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<TextConfigBean>(mContext) {
            @Override
            protected void _onNext(StatusCode<TextConfigBean> data) {
                dismissLoadingDialog();
                // Content starting with http is loaded as a page. Other non-empty content is
                // treated as HTML, rewritten by getNewData and, in the dark style, prefixed with
                // CSS_STYLE. Empty content loads nothing.
                if(!TextUtils.isEmpty(data.getData().getContent())){
                    if (data.getData().getContent().startsWith("http")){
                        mWebView.loadUrl(data.getData().getContent());
                    }else {
                        mWebView.loadDataWithBaseURL(null, (type == UpdateFlage.Type.STYLE_BALK?CSS_STYLE:"")+getNewData(data.getData().getContent()), "text/html", "UTF-8", null);
                    }
                }
                // Returning false lets this WebView load every clicked link itself instead of
                // handing it to another app.
                mWebView.setWebViewClient(new WebViewClient() {
                    @Override
                    public boolean shouldOverrideUrlLoading(WebView view, String url) {
                        return false;
                    }
                });
                mWebView.getSettings().setJavaScriptEnabled(true);
            }

            @Override
            protected void _onError(String message) {
                dismissLoadingDialog();
                ToastUtils.showShort(message);
            }
        }, "", lifecycleSubject, false, true);
    }



    /**
     * 将html中p和img的width和height重置，使图片适应屏幕宽度
     *
     * @param data html内容
     */
    public String getNewData(String data) {

        Document htmlData = Jsoup.parse(data); // 将html转成document对象

        int width = Utils.getScreenWidth(mContext); // 获取当前设备屏幕的宽度

        Elements pElements = htmlData.select("p:has(img)"); // 获取所有包含<img>的<p>标签

        for (Element ele : pElements) {

            // Setting style replaces any inline style the paragraph already had rather than
            // merging with it.
            ele.attr("style", "text-align:center"); // 重置p的属性

            // width is the screen width from Utils, written as a pixel value such as 1080px.
            ele.attr("max-width", width + "px").attr("height", "auto");
            ele.attr("width","100%");
        }

        Elements imageElements = htmlData.select("img"); // 获取所有<img>标签

        for (Element ele : imageElements) {

            ele.attr("max-width", "100%").attr("height", "auto");
            // The inline style caps each image at its container's width and keeps the aspect ratio
            // through height:auto, replacing any previous inline style.
            ele.attr("style", "max-width:100%;height:auto");
            ele.attr("width","100%");

        }

        Log.i("newData:", htmlData.toString());
        // Returns the whole parsed document, so the html, head and body wrappers Jsoup adds are
        // part of the result.
        return htmlData.toString();
    }

    private void getimagedata() {
        JsonObject map = new JsonObject();
        map.addProperty("type", 3);
        RequestBean requsetBean = HttpUtil.getRequsetBean(mContext,map);
        Observable observable = ApiUtils.getApi().getImageList(requsetBean)
                .compose(RxHelper.getObservaleTransformer())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {

                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread());
        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<List<HomeBannerBean>>(mContext) {
            @Override
            protected void _onNext(StatusCode<List<HomeBannerBean>> data) {
                // The search starts at index 1 and keeps the id of the first book whose isPresent
                // is 0. If none matches, giveId keeps its current value.
                if(data.getData()!=null&&data.getData().size()>0){
                    List<HomeBannerBean> datalist=data.getData();
                    for(int i=0;i<datalist.size();i++){
                        if(i>=1){
                            if(datalist.get(i).getIsPresent()==0){
                                giveId=datalist.get(i).getId();
                                break;
                            }
                        }
                    }

                    // Index 0 supplies the header image, which is loaded only when its URL is
                    // non-empty.
                    if(!TextUtils.isEmpty(data.getData().get(0).getImageUrl())) {
                        GlideUntils.loadImage(mContext, data.getData().get(0).getImageUrl(), mimage_back);
                    }
                    // Must come last: showGiveData removes index 0 from this same list, which the
                    // lines above still read.
                    showGiveData(data.getData());
                }
            }

            @Override
            protected void _onError(String message) {
                ToastUtils.showShort(message);
            }
        }, "", lifecycleSubject, false, true);
    }

}
