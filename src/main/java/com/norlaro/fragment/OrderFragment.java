/*
 * Shows a paged list of orders filtered by an order state passed in the fragment's arguments, with
 * pull-to-refresh and load-more. Both gestures go through getdata. It checks the page counter
 * against the page count the server last reported, posts the request, and then either replaces or
 * extends the shared listdata before the adapter redraws. Tapping a row opens the order detail
 * screen for that entry, and every resume reloads from page one.
 */
package com.norlaro.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.norlaro.R;
import com.norlaro.activity.OrderDetailActivity;
import com.norlaro.adpater.OrderListAdpater;
import com.norlaro.base.BaseFragment;
import com.norlaro.bean.ListDataBean;
import com.norlaro.bean.OrderListBean;
import com.norlaro.bean.RequestBean;
import com.norlaro.bean.StatusCode;
import com.norlaro.http.HttpUtil;
import com.norlaro.http.ProgressSubscriber;
import com.norlaro.http.RxHelper;
import com.norlaro.interfice.ListOnClickLister;
import com.norlaro.interfice.UpdateFlage;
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

@SuppressLint("ValidFragment")
public class OrderFragment extends BaseFragment {


    private OrderListAdpater madapter;
    /**
     * Page last requested. It is reset to 1 on every refresh and rises by one on each load-more.
     */
    private int page = 1;
    /**
     * Total pages as last reported by the server. Until the first response arrives it is 1, so
     * load-more cannot go past page 1.
     */
    private int pagesize = 1;
    /**
     * Order-state filter read from the arguments. It is sent to the server as mtype + 1, so the
     * default -1 goes out as 0.
     */
    private int mtype = -1;
    private UpdateFlage.Type type;
    @BindView(R.id.recyclerview_order)
    RecyclerView recyclerview_order;
    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;

    /**
     * Rows shown by the adapter. A refresh empties the list and a load-more appends to it, and
     * item clicks index into it by position.
     */
    private final List<OrderListBean> listdata = new ArrayList<>();


    @Override
    public View initView(Context context) {
        return LayoutInflater.from(mContext).inflate(R.layout.fragment_order, null);
    }


    @Override
    protected void setType(UpdateFlage.Type type) {
        super.setType(type);
        this.type=type;
        switch (type) {
            case STYLE_BALK:
                recyclerview_order.setBackgroundColor(Color.parseColor("#FF17212E"));
                break;
        }
    }

    @Override
    protected void initData() {
        super.initData();
        madapter=new OrderListAdpater(mContext,listdata);
        // getArguments() must already be set when this runs; a missing key falls back to -1.
        mtype= getArguments().getInt("intent_type",-1);
        recyclerview_order.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerview_order.setItemAnimator(new DefaultItemAnimator());
        recyclerview_order.setAdapter(madapter);
        // Hands over whatever setType stored; if setType has not run yet, this field is still
        // null.
        madapter.Settype(type);
        initevent();
    }

    private void initevent() {
        madapter.setListOnclickLister(new ListOnClickLister() {
            @Override
            public void ItemOnclick(View view, int position) {
                OrderDetailActivity.startactivity(mContext,listdata.get(position));
            }
        });

        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                getdata(true);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                getdata(false);
            }
        });

    }



    /**
     * The boolean shadows the type field: true asks for the next page, false reloads page 1.
     * Example with pagesize 3: at page 3 a load-more raises page to 4 and sees 4 > 3. It then
     * steps back to 3, shows a toast and stops the load indicator without sending a request.
     */
    private void getdata(boolean type) {
        if(type){
            page = page + 1;
            if(page>pagesize){
                page=page-1;
                ToastUtils.showShort("无更多数据");
                refreshLayout.finishLoadMore();
                return;
            }
        }else{
            page=1;
        }
        JsonObject map = new JsonObject();
        map.addProperty("orderState", mtype+1);
        map.addProperty("page", page);
        RequestBean  query = HttpUtil.getRequsetBean(mContext,map);
        Observable observable = ApiUtils.getApi().getOrderList(query)
                .compose(RxHelper.getObservaleTransformer())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {

                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread());

        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<ListDataBean<OrderListBean>>(mContext) {
            @Override
            protected void _onNext(StatusCode<ListDataBean<OrderListBean>> data) {
                // A refresh clears the rows only once a successful response has arrived, so the
                // old list stays visible while it loads.
                if(type){
                    refreshLayout.finishLoadMore(true);
                }else{
                    refreshLayout.finishRefresh();
                    listdata.clear();
                }
                if(data.getData()!=null){
                    // The page count is updated on every success, so the next load-more checks
                    // against the newest total. A null or empty list adds no rows, but the adapter
                    // is still redrawn.
                    pagesize=data.getData().getTotalPages();
                    if(data.getData().getList()!=null&&data.getData().getList().size()>0){
                        listdata.addAll(data.getData().getList());
                    }
                }
                madapter.notifyDataSetChanged();

            }

            @Override
            protected void _onError(String message) {
                // On error the list is left as it was; the refresh or load indicator is stopped,
                // and a failed load-more steps the page counter back.
                if(type){
                    page = page - 1;
                    refreshLayout.finishLoadMore(false);
                }else{
                    refreshLayout.finishRefresh();
                }
                ToastUtils.showShort(message);
            }
        }, "", lifecycleSubject, false, true);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads from page 1 every time the fragment returns to the foreground, which also
        // performs the first load.
        getdata(false);
    }
}
