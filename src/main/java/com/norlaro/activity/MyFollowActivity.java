/*
 * Shows the accounts the user follows as a paged list from the getFriendList API (requested with
 * type 1) in a RecyclerView under a pull-to-refresh layout. initView sets the layout; initData
 * installs the refresh and load-more handlers, which only change pageNum before calling getData,
 * and then loads page 1. getData captures the page it requested, so its callback either rebuilds
 * the adapter for page 1 or appends rows, and on failure undoes a load-more's page step. A row
 * action in the adapter goes through getFollowUser, which reloads from page 1 on success. setType
 * applies a colour theme to the title bar, the empty-state image and, for the dark style, the list
 * background.
 */
package com.norlaro.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norlaro.R;
import com.norlaro.adpater.MyFollowAdpater;
import com.norlaro.base.BaseActivity;
import com.norlaro.bean.FansAndFollowBean;
import com.norlaro.bean.RequestBean;
import com.norlaro.bean.StatusCode;
import com.norlaro.http.HttpUtil;
import com.norlaro.http.ProgressSubscriber;
import com.norlaro.http.RxHelper;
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

public class MyFollowActivity extends BaseActivity {

    @BindView(R.id.recyclerview__myfollow)
    RecyclerView recyclerview__myfollow;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * Page index sent to the server, starting at 1. Load-more raises it before the request, and a
     * failed load-more lowers it again.
     */
    int pageNum = 1;
    /**
     * Number of rows asked for per page.
     */
    int pageSize = 10;
    @BindView(R.id.tv_titlename)
    TextView tv_titlename;
    @BindView(R.id.lin_title_back)
    LinearLayout lin_title_back;
    @BindView(R.id.lin_view)
    LinearLayout lin_view;

    @BindView(R.id.img_return_back)
    ImageView img_return_back;
    @BindView(R.id.tv_nulldata)
    TextView tv_nulldata;
    @BindView(R.id.lin_nulldatta)
    LinearLayout lin_nulldatta;
    @BindView(R.id.image_nulldata)
    ImageView image_nulldata;

    /**
     * Shared with the adapter. A page-1 response replaces this reference, and later pages add to
     * it.
     */
    private List<FansAndFollowBean.ListBean> listBeans=new ArrayList<>();

    private MyFollowAdpater adapter;
    /**
     * Theme kept so that an adapter built later in getData is given the same style.
     */
    private UpdateFlage.Type type;


    @Override
    protected void initView() {

        setContentView(R.layout.activity_myfollow);
    }

    @Override
    protected void setType(UpdateFlage.Type type) {
        super.setType(type);
        this.type = type;
        // The adapter exists only once the first page has arrived. Before that, only the field is
        // set, and getData applies it when it creates the adapter.
        if (adapter!=null){
            adapter.setType(type);
        }
        // Where a case sets image_nulldata twice, the later call wins: STYLE_BALK ends on the f3
        // image, STYLE_POWDER on f4 and STYLE_FIVE on f5. Only STYLE_BALK also changes the text
        // colours, the back icon and the backgrounds.
        switch (type) {
            case STYLE_DEFAULT:
                lin_title_back.setBackgroundResource(R.drawable.shape_title_back_f1);
                image_nulldata.setImageResource(R.mipmap.image_donthavenotes_f1);
                break;
            case STYLE_KING:
                lin_title_back.setBackgroundResource(R.drawable.shape_title_back_f2);
                image_nulldata.setImageResource(R.mipmap.image_donthavenotes_f2);
                break;
            case STYLE_BALK:
                lin_title_back.setBackgroundResource(R.drawable.shape_title_back_f3);
                image_nulldata.setImageResource(R.mipmap.image_donthavenotes_f1);
                tv_nulldata.setTextColor(Color.parseColor("#FFA4B0C7"));
                tv_titlename.setTextColor(getResources().getColor(R.color.title_black));
                img_return_back.setImageResource(R.mipmap.black_finish_icon);
                recyclerview__myfollow.setBackgroundColor(Color.parseColor("#FF17212E"));
                lin_view.setBackgroundColor(Color.parseColor("#FF17212E"));
                image_nulldata.setImageResource(R.mipmap.image_donthavenotes_f3);
                break;
            case STYLE_POWDER:
                lin_title_back.setBackgroundResource(R.drawable.shape_title_back_f4);
                image_nulldata.setImageResource(R.mipmap.image_donthavenotes_f1);
                image_nulldata.setImageResource(R.mipmap.image_donthavenotes_f4);
                break;
            case STYLE_FIVE:
                lin_title_back.setBackgroundResource(R.drawable.shape_title_back_f5);
                image_nulldata.setImageResource(R.mipmap.image_donthavenotes_f1);
                image_nulldata.setImageResource(R.mipmap.image_donthavenotes_f5);
                break;
        }

    }

    @Override
    protected void initData() {
        super.initData();

        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Raised before the request because getData reads pageNum once; for example, going
                // from 2 to 3 requests page 3.
                pageNum=pageNum+1;
                getData();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Page 1 makes the response replace the list instead of appending to it.
                pageNum=1;
                getData();
            }
        });

        // First load of page 1, made after the listeners are set.
        getData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    private void getData() {

        JsonObject body = new JsonObject();
        // Type 1 is the only difference from MyFansActivity's request, which sends 2 to the same
        // endpoint.
        body.addProperty("type",1);
        // Captured so the callbacks know which page this response is for, even if pageNum has
        // moved on while the request was pending.
        final int page = pageNum;
        body.addProperty("page",page);
        body.addProperty("size",pageSize);
        RequestBean bean = HttpUtil.getRequsetBean(mContext, body);
        Observable observable = ApiUtils.getApi().getFriendList(bean)
                .compose(RxHelper.getObservaleTransformer())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {

                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread());
        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<FansAndFollowBean>(mContext) {
            @Override
            protected void _onNext(StatusCode<FansAndFollowBean> fansAndFollowBeanStatusCode) {
                // Both finish calls run on every response, so whichever indicator is showing
                // stops.
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();

                // The first page replaces the data and creates a new adapter; other pages append
                // to the current list.
                if (page==1){

                    listBeans = fansAndFollowBeanStatusCode.getData().getList();
                    // An empty first page reveals the empty-state panel, and a non-empty one hides
                    // it.
                    if (listBeans.size()>0){
                        lin_nulldatta.setVisibility(View.GONE);
                    }else {
                        lin_nulldatta.setVisibility(View.VISIBLE);
                    }
                    recyclerview__myfollow.setLayoutManager(new LinearLayoutManager(mContext));
                    recyclerview__myfollow.setItemAnimator(new DefaultItemAnimator());

                    adapter = new MyFollowAdpater(mContext,listBeans, new MyFollowAdpater.OnClick() {
                        @Override
                        public void OnClick(int type, int target_uid, int id) {
                            getFollowUser(type,target_uid,id);
                        }
                    });
                    // Applies the stored theme, since setType may have run while no adapter
                    // existed.
                    adapter.setType(type);
                    recyclerview__myfollow.setAdapter(adapter);
                }else {

                    // Adds to the same list the adapter was built with, so notifyDataSetChanged
                    // displays the appended rows.
                    for (FansAndFollowBean.ListBean listBean:fansAndFollowBeanStatusCode.getData().getList()){
                        listBeans.add(listBean);
                    }
                    adapter.notifyDataSetChanged();
                }

            }

            @Override
            protected void _onError(String message) {
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
                // Undoes the load-more step only if pageNum still matches this request. For
                // example, a failed page 4 with pageNum 4 sets it to 3, so the next load-more asks
                // for page 4 again, while a refresh that has meanwhile reset pageNum to 1 is left
                // alone.
                if (page>1 && pageNum==page){
                    pageNum=page-1;
                }
            }

        }, "", lifecycleSubject, false, true);
    }

    /**
     * Sends only the row's id to followUser. On success, the list is reloaded from page 1.
     */
    private void getFollowUser(int type, int target_uid, int id) {

        JsonObject body = new JsonObject();
        body.addProperty("id",id);
        RequestBean bean = HttpUtil.getRequsetBean(mContext, body);
        Observable observable = ApiUtils.getApi().followUser(bean)
                .compose(RxHelper.getObservaleTransformer())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {

                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread());
        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<FansAndFollowBean>(mContext) {
            @Override
            protected void _onNext(StatusCode<FansAndFollowBean> fansAndFollowBeanStatusCode) {
                // Setting pageNum to 1 sends the reload down getData's page-1 path, which replaces
                // listBeans and builds a fresh adapter.
                pageNum=1;
                getData();
            }

            @Override
            protected void _onError(String message) {

            }

        }, "", lifecycleSubject, false, true);
    }

    @OnClick(R.id.img_return_back)
    public void  returnbackactivity(){
        finish();
    }


    /**
     * Starts the screen with no extras, so the list always begins at page 1.
     */
    public static void startactivity(Context context){
        context.startActivity(new Intent(context,MyFollowActivity.class));
    }



}
