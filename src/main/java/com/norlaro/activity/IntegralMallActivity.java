/*
 * Shows a paged, pull-to-refresh list of goods plus the user's current score, themed by the style
 * passed to setType. initData builds the adapter over the shared listdata list and loads page 1.
 * initEvent wires item taps to the goods detail screen and refresh/load-more gestures to getdata,
 * which tracks page and pagesize and changes listdata in place before notifying the adapter. The
 * score is first shown from cached user info and then refreshed from the server on every resume.
 */
package com.norlaro.activity;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.norlaro.R;
import com.norlaro.adpater.IntegralMallAdpater;
import com.norlaro.base.BaseActivity;
import com.norlaro.bean.GoodsBean;
import com.norlaro.bean.ListDataBean;
import com.norlaro.bean.LoginUserBean;
import com.norlaro.bean.RequestBean;
import com.norlaro.bean.StatusCode;
import com.norlaro.http.HttpUtil;
import com.norlaro.http.ProgressSubscriber;
import com.norlaro.http.RxHelper;
import com.norlaro.interfice.ListOnClickLister;
import com.norlaro.interfice.UpdateFlage;
import com.norlaro.location.AbsSuperApplication;
import com.norlaro.rxjava.ApiUtils;
import com.google.gson.JsonObject;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

/**
 * 积分商城
 */

public class IntegralMallActivity extends BaseActivity {
    /**
     * Current page, counted from 1. It is rolled back when a load-more is refused or fails, so the
     * next attempt asks for the same page again.
     */
    private int page=1;
    /**
     * Total pages from the last successful response. Starting at 1 means load-more is refused
     * until a response reports more pages. With pagesize 1, a load-more bumps page to 2, finds 2 >
     * 1, restores page to 1 and shows the toast.
     */
    private int pagesize=1;
    private IntegralMallAdpater madpater;
    /**
     * Final and handed to the adapter by reference, so getdata changes it with clear/addAll and
     * then calls notifyDataSetChanged instead of replacing it.
     */
    private final List<GoodsBean> listdata=new ArrayList<>();
    @Override
    protected void initView() {
        setContentView(R.layout.activity_integral_mall);
    }
    @BindView(R.id.tv_titlename)
    TextView tv_titlename;

    @BindView(R.id.tv_text1)
    TextView tv_text1;

    @BindView(R.id.tv_score)
    TextView tv_score;

    @BindView(R.id.ll_root_view)
    View ll_root_view;

    @BindView(R.id.recyclerview__integralmall)
    RecyclerView recyclerview__integralmall;
    @BindView(R.id.img_return_back)
    ImageView image_return_back;

    @BindView(R.id.btn_myorder)
    Button btn_myorder;

    @BindView(R.id.lin_title_back)
    LinearLayout lin_title_back;

    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;

    /**
     * Last theme given to setType. It is kept so initData can apply it to the adapter if setType
     * ran before the adapter existed.
     */
    private UpdateFlage.Type type;
    /**
     * Holds the colours tv_text1 and tv_score had in the layout. They are captured on the first
     * setType call, before any style changes them, so switching away from STYLE_BALK restores
     * them.
     */
    private ColorStateList defaultText1Color;
    private ColorStateList defaultScoreColor;
    @Override
    protected void setType(UpdateFlage.Type ntype) {
        super.setType(ntype);
        type=ntype;
        // The title colour, label colours, back icon and root background are reset first, so only
        // STYLE_BALK overrides them.
        if(defaultText1Color==null){
            defaultText1Color=tv_text1.getTextColors();
            defaultScoreColor=tv_score.getTextColors();
        }
        tv_text1.setTextColor(defaultText1Color);
        tv_score.setTextColor(defaultScoreColor);
        tv_titlename.setTextColor(getResources().getColor(R.color.witle));
        image_return_back.setImageResource(R.mipmap.forgetpassword_image_returnback);
        ll_root_view.setBackgroundColor(Color.parseColor("#FFFFFFFF"));

        // The adapter is created in initData, so it may still be null here. In that case initData
        // applies the stored type once the adapter exists.
        if(madpater!=null){
            madpater.setType(type);
        }
        // Each listed style picks its own title bar and order button background. An unlisted value
        // keeps whatever backgrounds were set before.
        switch (type) {
            case STYLE_DEFAULT:
                lin_title_back.setBackgroundResource(R.drawable.shape_title_back_f1);
                btn_myorder.setBackgroundResource(R.drawable.shape_seting_but_f1);
                break;
            case STYLE_KING:
                lin_title_back.setBackgroundResource(R.drawable.shape_title_back_f2);
                btn_myorder.setBackgroundResource(R.drawable.shape_seting_but_f2);
                break;
            case STYLE_BALK:
                lin_title_back.setBackgroundResource(R.drawable.shape_title_back_f3);
                btn_myorder.setBackgroundResource(R.drawable.shape_seting_but_f3);
                tv_titlename.setTextColor(getResources().getColor(R.color.title_black));
                image_return_back.setImageResource(R.mipmap.black_finish_icon);
                ll_root_view.setBackgroundColor(Color.parseColor("#FF1B2433"));
                tv_text1.setTextColor(Color.parseColor("#FFA4B0C7"));
                tv_score.setTextColor(Color.parseColor("#FFA4B0C7"));
                break;
            case STYLE_POWDER:
                lin_title_back.setBackgroundResource(R.drawable.shape_title_back_f4);
                btn_myorder.setBackgroundResource(R.drawable.shape_seting_but_f4);
                break;
            case STYLE_FIVE:
                lin_title_back.setBackgroundResource(R.drawable.shape_title_back_f5);
                btn_myorder.setBackgroundResource(R.drawable.shape_seting_but_f5);
                break;
            default:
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
        // listdata is shared with the adapter, so the list stays empty until the first getdata
        // response fills it.
        recyclerview__integralmall.setLayoutManager(new LinearLayoutManager(mContext));
        madpater = new IntegralMallAdpater(mContext,listdata);
        recyclerview__integralmall.setItemAnimator(new DefaultItemAnimator());
        recyclerview__integralmall.setAdapter(madpater);
        madpater.setType(type);
        // Shows the cached score right away. getuserinfo, run from onResume, replaces it with the
        // server value when a token exists.
        if(BaseActivity.getUserinfo()!=null){
            tv_score.setText(BaseActivity.getUserinfo().getScore()+"");
        }
        // false means a full reload from page 1, not a load-more.
        getdata(false);
    }

    @Override
    protected void onResume() {
        super.onResume();
        getuserinfo();
    }

    private void getuserinfo() {
        // Without a token no request is sent, and the score keeps whatever is already shown.
        if(TextUtils.isEmpty(AbsSuperApplication.getToken())){
            return;
        }
        JsonObject jsonObject = new JsonObject();
        RequestBean requsetBean = HttpUtil.getRequsetBean(mContext, jsonObject);
        Observable<StatusCode<LoginUserBean>> observable = ApiUtils
                .getApi()
                .getUserInfo(requsetBean)
                .compose(RxHelper.<StatusCode<LoginUserBean>>getObservaleTransformer())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {

                    }
                })

                .subscribeOn(AndroidSchedulers.mainThread());
        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<LoginUserBean>(mContext) {
            @Override
            protected void _onNext(StatusCode<LoginUserBean> loginUserBeanStatusCode) {
                // A null response or null data leaves the displayed score unchanged.
                if(loginUserBeanStatusCode==null){
                    return;
                }
                if(loginUserBeanStatusCode.getData()==null){
                    return;
                }
                tv_score.setText(loginUserBeanStatusCode.getData().getScore()+"");
            }

            @Override
            protected void _onError(String message) {
                if("token不能为空".equals(message)){
                }
            }
        }, "", lifecycleSubject,false, true);
    }

    @Override
    protected void initEvent() {
        super.initEvent();

        // madpater is created in initData, so this relies on initData having run before initEvent.
        madpater.SetListOnclickLister(new ListOnClickLister() {
            @Override
            public void ItemOnclick(View from, int position) {
                // The detail screen gets the tapped item from listdata. true is passed only when
                // the tap came from btn_gotogoods, and false for any other view in the row.
                switch (from.getId()){
                    case R.id.btn_gotogoods:
                        IntegralGoodsDetatilActivity.startactivity(mContext,listdata.get(position),true);
                        break;
                    default:
                        IntegralGoodsDetatilActivity.startactivity(mContext,listdata.get(position),false);
                        break;
                }
            }
        });

        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshable) {
                getdata(true);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshable) {
                getdata(false);
            }
        });
    }
    /**
     * The boolean parameter type shadows the theme field of the same name: true asks for the next
     * page, false reloads from page 1. Example with pagesize 3: load-mores from page 1 go to 2,
     * then 3. The next one makes page 4, which exceeds 3, so page returns to 3 and no request is
     * sent.
     */
    private void getdata(boolean type){
        if(type){
            page++;
            if(page>pagesize){
                page--;
                ToastUtils.showShort("无更多数据");
                refreshLayout.finishLoadMore();
                return;
            }
        }else{
            page=1;
        }
        JsonObject jsonObject = new JsonObject();
        // Only the page number is sent. The totalPages value in the reply becomes pagesize.
        jsonObject.addProperty("page",page);

        RequestBean requsetBean = HttpUtil.getRequsetBean(mContext, jsonObject);
        Observable<StatusCode<ListDataBean<GoodsBean>>> observable = ApiUtils
                .getApi()
                .getGoodsList(requsetBean)
                .compose(RxHelper.<StatusCode<ListDataBean<GoodsBean>>>getObservaleTransformer())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {

                    }
                })

                .subscribeOn(AndroidSchedulers.mainThread());
        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<ListDataBean<GoodsBean>>(mContext) {
            @Override
            protected void _onNext(StatusCode<ListDataBean<GoodsBean>> listDataBeanStatusCode) {
                // listdata is cleared only on a successful refresh, so a failed refresh keeps the
                // old items on screen. On load-more the new page is appended instead.
                if(type){
                    refreshLayout.finishLoadMore(true);

                }else{
                    refreshLayout.finishRefresh();
                    listdata.clear();
                }
                // If data is null, pagesize keeps its old value. An empty or null list adds
                // nothing, but the adapter is still notified, which redraws an emptied list after
                // a refresh.
                if(listDataBeanStatusCode.getData()!=null){
                    pagesize=listDataBeanStatusCode.getData().getTotalPages();
                    if(listDataBeanStatusCode.getData().getList()!=null){
                        if(listDataBeanStatusCode.getData().getList().size()>0){
                            listdata.addAll(listDataBeanStatusCode.getData().getList());
                        }
                    }
                }
                madpater.notifyDataSetChanged();
            }

            @Override
            protected void _onError(String error) {
                // Undoes the page++ from getdata, so a later load-more retries the page that
                // failed. A failed refresh has nothing to undo, since page is already 1.
                if(type){
                    page--;
                    refreshLayout.finishLoadMore(false);
                }else{
                    refreshLayout.finishRefresh();
                }
            }
        }, "", lifecycleSubject, false,true);
    }
    @OnClick(R.id.btn_myorder)
    public void gotoOrderActivity(){
        OrderActivity.startactivity(mContext);
    }

    @OnClick(R.id.img_return_back)
    public void returnbackactivity(){
        finish();
    }

    /**
     * Starts the screen with no extras; everything it shows is fetched after it opens.
     */
    public static void startactivity(Context mContext) {
        Intent intent = new Intent(mContext, IntegralMallActivity.class);
        mContext.startActivity(intent);
    }
}
