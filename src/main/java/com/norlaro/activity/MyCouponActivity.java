/*
 * Lists the user's coupons in a pull-to-refresh RecyclerView, in one of two modes picked by the
 * "intent_type" extra. With no extra (type -1) it loads the full coupon list page by page: the
 * first page rebuilds the adapter, and each load-more appends to listBeans. With a type it loads
 * one list of usable coupons, and tapping a coupon posts a ChoiceCouPonEvent and closes the
 * screen. setType applies the theme colours and keeps the theme in mtype so every adapter built
 * later gets the same style. The rules button fetches a text config and opens it in
 * ContentActivity.
 */
package com.norlaro.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norlaro.R;
import com.norlaro.adpater.MyCouponAdpater;
import com.norlaro.base.BaseActivity;
import com.norlaro.bean.MyCouponBean;
import com.norlaro.bean.RequestBean;
import com.norlaro.bean.StatusCode;
import com.norlaro.bean.TextConfigBean;
import com.norlaro.event.ChoiceCouPonEvent;
import com.norlaro.http.HttpUtil;
import com.norlaro.http.ProgressSubscriber;
import com.norlaro.http.RxHelper;
import com.norlaro.interfice.ListOnClickLister;
import com.norlaro.interfice.UpdateFlage;
import com.norlaro.rxjava.ApiUtils;
import com.google.gson.JsonObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class MyCouponActivity extends BaseActivity {


    @BindView(R.id.recyclerview__mycoupon)
    RecyclerView recyclerview__mycoupon;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.lin_nulldatta)
    LinearLayout lin_nulldatta;
    @BindView(R.id.lin_title_back)
    LinearLayout lin_title_back;
    @BindView(R.id.image_nulldata)
    ImageView image_nulldata;
    @BindView(R.id.ll_root_view)
    View ll_root_view;
    @BindView(R.id.tv_titlename)
    TextView tv_titlename;
    @BindView(R.id.img_return_back)
    ImageView image_return_back;
    @BindView(R.id.tv_one)
    TextView tv_one;
    private MyCouponAdpater collectionAdapter;
    /**
     * One-based page index sent as "page". onRefresh resets it to 1, onLoadMore raises it, and a
     * failed paged load rolls it back.
     */
    int pageNum = 1;//当前的页数
    /**
     * Number of coupons requested per page, sent as "size" with every paged request.
     */
    int pageSize = 10;//每页显示的条数
    /**
     * Theme kept from setType so the adapters built later in the response handlers can be styled
     * the same way.
     */
    private UpdateFlage.Type mtype;
    /**
     * Mode switch: -1, the default when the extra is absent, means the full paged list; values of
     * 0 or more load the usable coupons for that type.
     */
    private int type = -1;
    /**
     * Rows for the adapter: a first page replaces this reference with the server's list, and later
     * pages are appended to it before the adapter is notified.
     */
    List<MyCouponBean.ListBean> listBeans = new ArrayList<>();
    @Override
    protected void initView() {
        this.setContentView(R.layout.activity_mycoupon);
    }

    @Override
    protected void setType(UpdateFlage.Type type) {
        super.setType(type);
        this.mtype = type;
        // The light-theme defaults are applied first on every call. Only the dark STYLE_BALK case
        // then has to override the title, back icon, root background and tv_one colours; the other
        // cases change just the title bar background and the empty-state image.
        tv_titlename.setTextColor(getResources().getColor(R.color.witle));
        image_return_back.setImageResource(R.mipmap.forgetpassword_image_returnback);
        ll_root_view.setBackgroundColor(Color.parseColor("#f0f0f0"));
        tv_one.setTextColor(mContext.getResources().getColor(R.color.black));
        // A theme value with no case here keeps the defaults above and leaves the title bar
        // background and empty image unchanged.
        switch (type) {
            case STYLE_DEFAULT:
                this.lin_title_back.setBackgroundResource(R.drawable.shape_title_back_f1);
                image_nulldata.setImageResource(R.mipmap.image_download_nulldata_f1);
                break;
            case STYLE_KING:
                this.lin_title_back.setBackgroundResource(R.drawable.shape_title_back_f2);
                image_nulldata.setImageResource(R.mipmap.image_download_nulldata_f2);
                break;
            case STYLE_BALK:
                this.ll_root_view.setBackgroundColor(Color.parseColor("#FF1B2433"));
                this.lin_title_back.setBackgroundResource(R.drawable.shape_title_back_f3);
                image_nulldata.setImageResource(R.mipmap.image_download_nulldata_f3);
                tv_titlename.setTextColor(getResources().getColor(R.color.title_black));
                image_return_back.setImageResource(R.mipmap.black_finish_icon);
                tv_one.setTextColor(mContext.getResources().getColor(R.color.text_color_black));
                break;
            case STYLE_POWDER:
                this.lin_title_back.setBackgroundResource(R.drawable.shape_title_back_f4);
                image_nulldata.setImageResource(R.mipmap.image_download_nulldata_f3);
                break;
            case STYLE_FIVE:
                this.lin_title_back.setBackgroundResource(R.drawable.shape_title_back_f5);
                image_nulldata.setImageResource(R.mipmap.image_download_nulldata_f3);
                break;
        }
    }

    @Override
    protected void initData() {
        super.initData();

        // The fallback is -1 when the extra is missing, which is what startactivity(Context)
        // produces.
        type = getIntent().getIntExtra("intent_type",-1);
        // The title and the loading below use different tests: the title changes for any value
        // other than -1, while the choice list loads only for values of 0 or more.
        if (type!=-1){
            tv_titlename.setText("可用优惠券");
        }
        // Both callbacks act only when type is -1. In choice mode they just stop the spinner, so
        // pageNum stays 1 and the choice list is never refetched or paged.
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull final RefreshLayout refreshLayout) {
                if (type==-1){
                    // Advances before the request so getData asks for the next page; _onError
                    // undoes this if the request fails.
                    pageNum++;
                    getData();
                }else {
                    refreshLayout.finishLoadMore();

                }

            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                if (type==-1){
                    // Resetting to 1 makes _onNext take the replace branch and rebuild the adapter
                    // instead of appending.
                    pageNum=1;
                    getData();
                }else {
                    refreshLayout.finishRefresh();
                }

            }
        });
        // Any negative type loads the paged list, but the refresh callbacks above treat only -1 as
        // paged.
        if (type<0){
            getData();
        }else {
            getchoicedata();
            refreshLayout.setEnableRefresh(true);//如果为true可下拉啊
            refreshLayout.setEnableAutoLoadMore(true);//是否启用自动加载更多
        }

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


    /**
     * Requests one page of the full coupon list using the current pageNum and pageSize. The
     * response handler reads pageNum again to decide whether to replace or extend the list.
     */
    private void getData() {
        JsonObject jsonObject = new JsonObject();
        // Example: after two load-mores pageNum is 3, so this asks for page 3 with size 10.
        jsonObject.addProperty("page",pageNum);
        jsonObject.addProperty("size",pageSize);
        RequestBean bean = HttpUtil.getRequsetBean(mContext, jsonObject);
        Observable<StatusCode<MyCouponBean>> observable = ApiUtils.getApi().getCouponList(bean).compose(RxHelper.<MyCouponBean>getObservaleTransformer()).doOnSubscribe(new Consumer<Disposable>() {

            public void accept(Disposable disposable) throws Exception {

            }
        }).subscribeOn(AndroidSchedulers.mainThread());
        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<MyCouponBean>(mContext) {
            @Override
            protected void _onNext(StatusCode<MyCouponBean> beanStatusCode) {
                // Both refresh states are finished whichever gesture started the request, so
                // neither the header nor the footer is left spinning.
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();

                // Page 1 replaces the data and sets up the layout manager, animator, adapter and
                // theme from scratch. Any later page is appended, and the existing adapter is
                // notified.
                if (pageNum == 1) {
                    listBeans = beanStatusCode.getData().getList();

                    // The empty-state view is decided only from the first page; an empty later
                    // page leaves it as it is.
                    if (listBeans.size()==0){
                        lin_nulldatta.setVisibility(View.VISIBLE);
                    }else {
                        lin_nulldatta.setVisibility(View.GONE);
                    }
                // The extra -1 argument is passed only in paged mode; the choice list uses the
                // two-argument constructor.
                collectionAdapter = new MyCouponAdpater(mContext, listBeans,-1);
                recyclerview__mycoupon.setLayoutManager(new LinearLayoutManager(mContext));
                recyclerview__mycoupon.setItemAnimator(new DefaultItemAnimator());
                recyclerview__mycoupon.setAdapter(collectionAdapter);
                collectionAdapter.setType(mtype);

                } else {

                    // Later pages go onto the end of listBeans in server order, with no check for
                    // coupons already present.
                    for (MyCouponBean.ListBean c : beanStatusCode.getData().getList()
                    ) {
                        listBeans.add(c);
                    }
                    // notifyDataSetChanged redraws the whole list rather than only the appended
                    // range.
                    collectionAdapter.notifyDataSetChanged();
                }
            }

            @Override
            protected void _onError(String message) {
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
                // Rolls back the increment from onLoadMore. Example: if page 3 fails, pageNum
                // returns to 2 and the next load-more retries page 3. Page 1 is never lowered.
                if (pageNum > 1) {
                    pageNum--;
                }
                // An empty error message produces no toast.
                if (!TextUtils.isEmpty(message)) {
                    Toast.makeText(mContext, message, Toast.LENGTH_SHORT).show();
                }
            }
        }, "", lifecycleSubject, false, true);

    }


    /**
     * Fetches the usable coupons for the current type as one unpaged list. pageNum is still 1 in
     * this mode, so every response takes the replace branch.
     */
    private void getchoicedata() {
        JsonObject jsonObject = new JsonObject();
        // The intent type is sent to the server unchanged.
        jsonObject.addProperty("type",type);
        RequestBean bean = HttpUtil.getRequsetBean(mContext, jsonObject);
        Observable<StatusCode<List<MyCouponBean.ListBean>>> observable = ApiUtils.getApi().getCanUseCoupon(bean).compose(RxHelper.<List<MyCouponBean.ListBean>>getObservaleTransformer()).doOnSubscribe(new Consumer<Disposable>() {

            public void accept(Disposable disposable) throws Exception {

            }
        }).subscribeOn(AndroidSchedulers.mainThread());
        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<List<MyCouponBean.ListBean>>(mContext) {
            @Override
            protected void _onNext(StatusCode<List<MyCouponBean.ListBean>> listStatusCode) {
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();

                if (pageNum == 1) {
                    // This response body is the list itself, not a wrapper read through getList as
                    // in getData.
                    listBeans = listStatusCode.getData();

                    if (listBeans.size()==0){
                        lin_nulldatta.setVisibility(View.VISIBLE);
                    }else {
                        lin_nulldatta.setVisibility(View.GONE);
                    }
                    collectionAdapter = new MyCouponAdpater(mContext, listBeans);
                    recyclerview__mycoupon.setLayoutManager(new LinearLayoutManager(mContext));
                    recyclerview__mycoupon.setItemAnimator(new DefaultItemAnimator());
                    recyclerview__mycoupon.setAdapter(collectionAdapter);
                    collectionAdapter.setType(mtype);
                    // Item clicks are wired only in choice mode; the paged-list adapter gets no
                    // listener.
                    collectionAdapter.setListOnclicLister(new ListOnClickLister() {
                        @Override
                        public void ItemOnclick(View view, int i) {
                            //发布一个事件
                            EventBus.getDefault().post(new ChoiceCouPonEvent(listBeans.get(i)));
                            // The screen closes right after posting, so the tapped coupon, looked
                            // up in listBeans at click time, reaches EventBus subscribers and the
                            // user returns to the previous screen.
                            finish();
                        }
                    });

                } else {

                    for (MyCouponBean.ListBean c : listStatusCode.getData()
                    ) {
                        listBeans.add(c);
                    }
                    collectionAdapter.notifyDataSetChanged();
                }
            }

            @Override
            protected void _onError(String message) {
            }
        }, "", lifecycleSubject, false, true);

    }

    @OnClick(R.id.img_return_back)
    public void returnbackactivity(){
        finish();
    }


    /**
     * Opens the screen in paged mode: no "intent_type" extra is added, so initData falls back to
     * -1.
     */
    public static void startactivity(Context mcontexr){
        Intent intent = new Intent(mcontexr,MyCouponActivity.class);
        mcontexr.startActivity(intent);
    }

    /**
     * Asks the text-config endpoint with type 3. ContentActivity opens, titled with the
     * coupon-rules heading, only when the returned content is not empty.
     */
    @OnClick(R.id.tv_right)
    public void gotoContentActivity() {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("type", 3);
        RequestBean bean = HttpUtil.getRequsetBean(mContext, jsonObject);
        Observable<StatusCode<TextConfigBean>> observable = ApiUtils.getApi().getTextConfig(bean).compose(RxHelper.<TextConfigBean>getObservaleTransformer()).doOnSubscribe(new Consumer<Disposable>() {

            public void accept(Disposable disposable) throws Exception {

            }
        }).subscribeOn(AndroidSchedulers.mainThread());
        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<TextConfigBean>(mContext) {

            @Override
            protected void _onNext(StatusCode<TextConfigBean> textConfigBeanStatusCode) {
                // The loading dialog is dismissed on both the success path and the error path.
                dismissLoadingDialog();
                if (!TextUtils.isEmpty(textConfigBeanStatusCode.getData().getContent())) {
                    ContentActivity.startactivity(MyCouponActivity.this.mContext, textConfigBeanStatusCode.getData().getContent(), "优惠券规则");
                }


            }

            @Override
            protected void _onError(String message) {
                dismissLoadingDialog();
            }
        }, "", lifecycleSubject, false, true);
    }

    /**
     * Opens the screen in choice mode. type must be 0 or more for the usable-coupon list to load,
     * while any value other than -1 changes the title.
     */
    public static void startactivity(Context mcontexr, int type){
        Intent intent = new Intent(mcontexr,MyCouponActivity.class);
        intent.putExtra("intent_type",type);
        mcontexr.startActivity(intent);
    }
}
