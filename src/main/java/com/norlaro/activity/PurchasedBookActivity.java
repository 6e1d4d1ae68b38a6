/*
 * Shows the user's purchased books as a paged list loaded from the server, with pull-to-refresh,
 * load-more and a themed empty-state panel. initData builds the adapter over listdata and loads
 * page 1. A refresh reloads from page 1 and a load-more asks for the next page; both go through
 * getdata, which tracks the current page and the total page count the server reports in pagesize.
 * Tapping a row opens the detail screen for the book at that position in listdata. setType
 * restyles the views for the theme and passes it on to the adapter once the adapter exists.
 */
package com.norlaro.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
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
import com.norlaro.adpater.PurchasedBookAdpater;
import com.norlaro.base.BaseActivity;
import com.norlaro.bean.BookDetailBean;
import com.norlaro.bean.ListDataBean;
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

//已购图书
public class PurchasedBookActivity extends BaseActivity {
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    /**
     * Created in initData over listdata; every change to listdata is followed by
     * notifyDataSetChanged on this adapter.
     */
    private PurchasedBookAdpater madpater;
    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;
    /**
     * Kept because setType may run before initData creates the adapter; initData then hands this
     * stored value to it.
     */
    private UpdateFlage.Type type;
    @BindView(R.id.ll_search_nothing)
    LinearLayout ll_search_nothing;
    @BindView(R.id.image_nulldata)
    ImageView image_nulldata;
    @BindView(R.id.lin_title_back)
    LinearLayout lin_title_back;
    @BindView(R.id.btn_gotonext)
    Button btn_gotonext;
    @BindView(R.id.tv_titlename)
    TextView tv_titlename;
    @BindView(R.id.img_return_back)
    ImageView img_return_back;
    @BindView(R.id.tv_nulldata)
    TextView tv_nulldata;
    @BindView(R.id.lin_view)
    LinearLayout lin_view;
    /**
     * page is the 1-based page last requested. pagesize is the total page count from the last
     * successful response; it starts at 1, so a load-more before any reply stops at page 1.
     */
    private int page=1;
    private int pagesize=1;
    /**
     * Backs the list: cleared on a successful refresh, appended on a successful load-more, and
     * indexed by adapter position in the row click handler.
     */
    private List<BookDetailBean> listdata=new ArrayList<>();
    @Override
    protected void initView() {
        setContentView(R.layout.activity_purchasedbook);
    }

    /**
     * When this runs before initData the adapter is still null, so only the field is set.
     * STYLE_BALK is the only case that also recolours the title, back icon, empty-state text and
     * backgrounds; the other cases swap just the title background, empty-state image and button
     * background.
     */
    @Override
    public void setType(UpdateFlage.Type type) {
        super.setType(type);
        this.type=type;
        if (madpater!=null){
            madpater.setType(type);
        }
        switch (type) {
            case STYLE_DEFAULT:
                lin_title_back.setBackgroundResource(R.drawable.shape_title_back_f1);
                image_nulldata.setImageResource(R.mipmap.image_donthavenotes_f1);
                btn_gotonext.setBackgroundResource(R.drawable.shape_seting_but_f1);
                break;
            case STYLE_KING:
                lin_title_back.setBackgroundResource(R.drawable.shape_title_back_f2);
                image_nulldata.setImageResource(R.mipmap.image_donthavenotes_f2);
                btn_gotonext.setBackgroundResource(R.drawable.shape_seting_but_f2);
                break;
            case STYLE_BALK:
                lin_title_back.setBackgroundResource(R.drawable.shape_title_back_f3);
                image_nulldata.setImageResource(R.mipmap.image_donthavenotes_f3);
                btn_gotonext.setBackgroundResource(R.drawable.shape_seting_but_f3);
                tv_titlename.setTextColor(getResources().getColor(R.color.title_black));
                img_return_back.setImageResource(R.mipmap.black_finish_icon);
                tv_nulldata.setTextColor(Color.parseColor( "#FFA4B0C7"));
                lin_view.setBackgroundColor(Color.parseColor( "#FF17212E"));
                recyclerview.setBackgroundColor(Color.parseColor( "#FF17212E"));
                break;
            case STYLE_POWDER:
                lin_title_back.setBackgroundResource(R.drawable.shape_title_back_f4);
                image_nulldata.setImageResource(R.mipmap.image_donthavenotes_f4);
                btn_gotonext.setBackgroundResource(R.drawable.shape_seting_but_f4);
                break;
            case STYLE_FIVE:
                lin_title_back.setBackgroundResource(R.drawable.shape_title_back_f5);
                image_nulldata.setImageResource(R.mipmap.image_donthavenotes_f5);
                btn_gotonext.setBackgroundResource(R.drawable.shape_seting_but_f5);
                break;
        }
    }

    @Override
    protected void initData() {
        super.initData();
        recyclerview.setLayoutManager(new LinearLayoutManager(mContext));
        // android 自带增加减少的动画
        recyclerview.setItemAnimator(new DefaultItemAnimator());
        // Adapter and listdata are tied together here; later code mutates listdata and only
        // notifies the adapter.
        madpater=new PurchasedBookAdpater(mContext,listdata);
        recyclerview.setAdapter(madpater);
        // Applies any theme stored by an earlier setType call.
        madpater.setType(type);
        madpater.setListOnClickLister(new ListOnClickLister() {
            @Override
            public void ItemOnclick(View view, int position) {
               // Position indexes listdata directly, so it must match the adapter's item order;
               // the book id is read from that entry.
               BookDetailActiviy.startactivity(mContext,listdata.get(position).getId(),0);
            }
        });
        // First load is treated as a refresh, so page is reset to 1.
        getdata(false);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

    @Override
    protected void initEvent() {
        super.initEvent();
        // Refresh replaces the list from page 1; load-more appends the next page.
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
     * On load-more, page is advanced first and rolled back if it passes pagesize. Example: page 2,
     * pagesize 2 → page becomes 3, 3 > 2, so it returns to 2, a short toast reports no more data,
     * the load-more spinner stops, and no request is sent.
     */
    private void getdata(boolean loadmore){
        if (loadmore){
            page++;
            if (page> pagesize){
                page--;
                ToastUtils.showShort("无更多数据");
                refreshLayout.finishLoadMore();
                return;
            }
        }else {
            page=1;
        }
        // Only the page number is sent; HttpUtil wraps it into the request bean with the context.
        JsonObject object=new JsonObject();
        object.addProperty("page",page);
        RequestBean requsetBean = HttpUtil.getRequsetBean(mContext, object);
        Observable observable = ApiUtils.getApi().getBuyBookList(requsetBean)
                .compose(RxHelper.getObservaleTransformer())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {

                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread());
        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<ListDataBean<BookDetailBean>>(mContext) {
            @Override
            protected void _onNext(StatusCode<ListDataBean<BookDetailBean>> code) {
                // On refresh the old rows are cleared only here, on success, so a failed refresh
                // keeps the list already shown.
                if (loadmore){
                    refreshLayout.finishLoadMore(true);
                }else {
                    refreshLayout.finishRefresh();
                    listdata.clear();
                }
                if (code.getData()!=null) {
                    // Updates the bound that the next load-more checks against.
                    pagesize=code.getData().getTotalPages();
                    if (code.getData().getList()!=null&&code.getData().getList().size()>0){
                        listdata.addAll(code.getData().getList());
                        ll_search_nothing.setVisibility(View.GONE);
                    }else {
                        // An empty page during load-more leaves the current rows and empty panel
                        // as they are; only an empty first page shows the panel.
                        if (!loadmore){
                            ll_search_nothing.setVisibility(View.VISIBLE);
                        }
                    }
                }
                // Runs after every successful reply, including the empty and null-data cases.
                madpater.notifyDataSetChanged();
            }
            @Override
            protected void _onError(String message) {
                // Undoes the page++ from getdata so the next load-more asks for the same page
                // again; the list is left unchanged.
                if (loadmore){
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
     * Opens ClassActivityNew and closes this screen, so going back does not return here.
     */
    @OnClick(R.id.btn_gotonext)
    public void gotoreadbook(){
        ClassActivityNew.startactivity(mContext);
        finish();
    }
    /**
     * Bound to the back icon; only closes the screen.
     */
    @OnClick(R.id.img_return_back)
    public void returnbackactivity(){
        finish();
    }
    public static void startactivity(Context mcontext) {
        Intent intent = new Intent(mcontext, PurchasedBookActivity.class);
        mcontext.startActivity(intent);
    }
}
