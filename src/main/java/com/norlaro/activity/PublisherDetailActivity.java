/*
 * Shows one publisher and a two-column grid of its books, loaded page by page from the server. The
 * ClassBookListBean passed in the intent supplies a provisional image and name, plus the id sent
 * with every request. getdata builds a page request, and its response handler refreshes the header
 * from the returned publisher info and fills listdata, which backs the adapter. Pull-to-refresh
 * restarts at page 1 and replaces the list, while load-more asks for the next page and appends it.
 * initData must run before initEvent, because the listeners set there use the adapter created in
 * initData.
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

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.norlaro.R;
import com.norlaro.adpater.PublisherDetailAdpater;
import com.norlaro.base.BaseActivity;
import com.norlaro.bean.ClassBookListBean;
import com.norlaro.bean.PublisherDetailBean;
import com.norlaro.bean.RequestBean;
import com.norlaro.bean.StatusCode;
import com.norlaro.http.HttpUtil;
import com.norlaro.http.ProgressSubscriber;
import com.norlaro.http.RxHelper;
import com.norlaro.interfice.ListOnClickLister;
import com.norlaro.interfice.UpdateFlage;
import com.norlaro.rxjava.ApiUtils;
import com.norlaro.until.GlideUntils;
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

public class PublisherDetailActivity extends BaseActivity {
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recyclerview_booklist)
    RecyclerView recyclerview_booklist;
    @BindView(R.id.image_heand)
    ImageView image_heand;
    @BindView(R.id.tv_username)
    TextView tv_username;
    @BindView(R.id.image_back)
    ImageView image_back;
    @BindView(R.id.tv_jianjie)
    TextView tv_jianjie;
    @BindView(R.id.tv_content)
    TextView tv_content;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.lin_content)
    LinearLayout lin_content;
    private PublisherDetailAdpater madpater;
    /**
     * Page last requested; starts at 1 and is moved by getdata before each request is built.
     */
    private int page=1;
    /**
     * Null when the intent carries no extra; then no request is ever made, and refresh and
     * load-more do nothing.
     */
    private ClassBookListBean mdata;//传递过来的参数
    private final List<ClassBookListBean> listdata=new ArrayList<>();
    /**
     * Style reported through setType; it is null until that runs, and initData hands whatever it
     * holds to the adapter.
     */
    private UpdateFlage.Type type;
    @Override
    protected void setType(UpdateFlage.Type type) {
        super.setType(type);
        this.type=type;
        // Only the dark style changes anything here; any other style keeps the layout's own title
        // colour and background.
        if(type== UpdateFlage.Type.STYLE_BALK){
            tv_title.setTextColor(Color.parseColor("#FFA4B0C7"));
            lin_content.setBackgroundResource(R.drawable.shape_publisher_booksback_hei);
        }
    }

    @Override
    protected void initView() {
       setContentView(R.layout.activity_publisherdetail);
    }

    @Override
    protected void initData() {
        super.initData();
        // Read with the same key that startactivity writes.
        mdata = (ClassBookListBean) getIntent().getSerializableExtra("intent_data");
        madpater=new PublisherDetailAdpater(mContext,listdata);
        madpater.setFlageType(type);
        // Two books per row.
        recyclerview_booklist.setLayoutManager(new GridLayoutManager(mContext,2));
        recyclerview_booklist.setItemAnimator(new DefaultItemAnimator());
        recyclerview_booklist.setAdapter(madpater);
        if(mdata!=null){
            // The book's picture and name fill the header until publisher info from a response
            // replaces them.
            if(!TextUtils.isEmpty(mdata.getBookPicture())){
                GlideUntils.loadImage(mContext,mdata.getBookPicture(),image_back);
                GlideUntils.loadImage(mContext,mdata.getBookPicture(),image_heand);
            }
            if(!TextUtils.isEmpty(mdata.getBookName())){
                tv_username.setText(mdata.getBookName());
            }
            // The first load counts as a refresh, so page is reset to 1.
            getdata(""+mdata.getId(),false);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void initEvent() {
        super.initEvent();
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                if(mdata!=null){
                    getdata(""+mdata.getId(),true);
                }
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                if(mdata!=null){
                    getdata(""+mdata.getId(),false);
                }
            }
        });
        madpater.setListOnclick(new ListOnClickLister() {
            @Override
            public void ItemOnclick(View v, int index) {
                // index is looked up in listdata, the list given to the adapter in initData.
                BookDetailActiviy.startactivity(mContext,listdata.get(index));
            }
        });
    }
    @OnClick({R.id.image_return_back})
    public void returnbackactivity(){
        finish();
    }
    /**
     * The boolean type parameter hides the style field of the same name; true means load-more and
     * false means refresh. Example: after a refresh and two load-mores, page is 3. A further
     * refresh sets it back to 1, and the list is cleared only when that response arrives, so the
     * old rows stay visible during the request.
     */
    private void getdata(String id,boolean type) {
        if(type){
            page++;
        }else {
            page=1;
        }
        // The request body carries the page number and the publisher id as a string.
        JsonObject json=new JsonObject();
        json.addProperty("page",page);
        json.addProperty("id",id);
        RequestBean bean= HttpUtil.getRequsetBean(mContext,json);
        Observable observable=ApiUtils.getApi().getPublisherDetail(bean).compose(RxHelper.getObservaleTransformer())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                    }
                }).subscribeOn(AndroidSchedulers.mainThread());
        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<PublisherDetailBean>(mContext) {
            @Override
            protected void _onNext(StatusCode<PublisherDetailBean> t) {
               // Stops the indicator that matches the kind of request before the data is handled.
               if(type){
                   refreshLayout.finishLoadMore(true);
               }else {
                   refreshLayout.finishRefresh();
                   // Clearing on a refresh result and then adding the new page makes refresh
                   // replace the list, while load-more appends to it.
                   listdata.clear();
               }
               if(t.getData()!=null){
                   PublisherDetailBean bean=t.getData();
                   // Each header field is replaced only when the response has a non-empty value,
                   // so missing fields keep what was shown before.
                   if(bean.getPublisherInfo()!=null){
                       if(!TextUtils.isEmpty(bean.getPublisherInfo().getHead())){
                           GlideUntils.loadImage(mContext,bean.getPublisherInfo().getHead(),image_back);
                           GlideUntils.loadImage(mContext,bean.getPublisherInfo().getHead(),image_heand);
                       }
                       if(!TextUtils.isEmpty(bean.getPublisherInfo().getPublisherName())){
                           tv_username.setText(bean.getPublisherInfo().getPublisherName());
                       }
                       if(!TextUtils.isEmpty(bean.getPublisherInfo().getRecommendContent())){
                           tv_jianjie.setText(bean.getPublisherInfo().getRecommendContent());
                       }
                       if(!TextUtils.isEmpty(bean.getPublisherInfo().getPublisherIntroduce())){
                           tv_content.setText(bean.getPublisherInfo().getPublisherIntroduce());
                       }
                   }
                   if(bean.getPageInfoDTO()!=null){
                       // An empty page adds nothing, but notifyDataSetChanged still runs below,
                       // which also redraws a list just cleared by a refresh.
                       if(bean.getPageInfoDTO().getList().size()>0){
                           listdata.addAll(bean.getPageInfoDTO().getList());
                       }
                   }
               }
               madpater.notifyDataSetChanged();
            }

            @Override
            protected void _onError(String message) {
               // On failure the list is left as it was, a failed load-more gives its page back so
               // a retry asks for it again, and the refresh or load-more indicator is stopped.
               if(type){
                   page--;
                   refreshLayout.finishLoadMore(false);
               }else {
                   refreshLayout.finishRefresh();
               }
                ToastUtils.showShort(message);
            }
        }, "", lifecycleSubject, false, true);
    }
    /**
     * Puts the bean under the key that initData reads; the bean travels in the intent as a
     * Serializable extra.
     */
    public static void startactivity(Context act, ClassBookListBean bean){
        Intent mintent=new Intent(act,PublisherDetailActivity.class);
        mintent.putExtra("intent_data",bean);
        act.startActivity(mintent);
    }
}
