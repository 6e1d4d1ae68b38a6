/*
 * Shows a paged list of messages, lets the user delete a message, mark all messages as read, and
 * open one message's content. Each reload and page change goes through getData, which sends the
 * shared pageNum and pageSize and fills listBeans. The adapter draws that same list, so every
 * change is followed by notifyDataSetChanged. onResume, pull-to-refresh, and the mark-all-read
 * result all reset to page 1, while load-more advances the page. Delete and item-click callbacks
 * come from the adapter by position and index into listBeans. setType applies a colour style and
 * stores it for the adapter.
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
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.norlaro.R;
import com.norlaro.adpater.MessageAdpater;
import com.norlaro.base.BaseActivity;
import com.norlaro.bean.MyMessageBean;
import com.norlaro.bean.RequestBean;
import com.norlaro.bean.StatusCode;
import com.norlaro.http.HttpUtil;
import com.norlaro.http.ProgressSubscriber;
import com.norlaro.http.RxHelper;
import com.norlaro.interfice.ListOnClickLister;
import com.norlaro.interfice.UpdateFlage;
import com.norlaro.rxjava.ApiUtils;
import com.norlaro.view.SlideRecyclerView;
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

public class MessageActivity extends BaseActivity {

    @BindView(R.id.recyclerview_message)
    RecyclerView recyclerview_message;
    private  MessageAdpater mMessageApater;
    @BindView(R.id.tv_setmessagereading)
    TextView tvSetmessagereading;
    /**
     * pageNum is the 1-based page the next getData call asks for; pageSize is sent as "size" with
     * every list request.
     */
    int pageNum=1;
    int pageSize=10;
    /**
     * Backing list handed to the adapter in initData and changed in place, so the adapter only
     * shows changes after notifyDataSetChanged.
     */
    private final List<MyMessageBean.ListBean> listBeans=new ArrayList<>();
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @Override
    protected void initView() {

        setContentView(R.layout.activity_message);

    }
    @BindView(R.id.lin_title_back)
    LinearLayout lin_title_back;
    @BindView(R.id.ll_root_view)
    View ll_root_view;
    @BindView(R.id.tv_titlename)
    TextView tv_titlename;
    @BindView(R.id.img_retrunback)
    ImageView image_return_back;
    /**
     * Kept so initData can pass the style to the adapter; setType itself never updates the
     * adapter.
     */
    private UpdateFlage.Type type;
    @Override
    protected void setType(UpdateFlage.Type type){
        super.setType(type);
        this.type=type;
        // Defaults are written before the switch, so calling setType again with another style
        // drops any dark colours left by STYLE_BALK.
        tv_titlename.setTextColor(getResources().getColor(R.color.witle));
        image_return_back.setImageResource(R.mipmap.forgetpassword_image_returnback);
        ll_root_view.setBackgroundColor(Color.parseColor("#FFFFFFFF"));
        switch (type){
            case STYLE_DEFAULT:
                lin_title_back.setBackgroundResource(R.drawable.shape_title_back_f1);

                break;
            case STYLE_KING:
                lin_title_back.setBackgroundResource(R.drawable.shape_title_back_f2);

                break;
            // The only style that also changes the title text colour, the back icon, the root
            // background and the mark-all-read text colour.
            case STYLE_BALK:
                lin_title_back.setBackgroundResource(R.drawable.shape_title_back_f3);
                tv_titlename.setTextColor(getResources().getColor(R.color.title_black));
                image_return_back.setImageResource(R.mipmap.black_finish_icon);
                ll_root_view.setBackgroundColor(Color.parseColor("#FF1B2433"));
                tvSetmessagereading.setTextColor(getResources().getColor(R.color.title_black));

                break;
            case STYLE_POWDER:
                lin_title_back.setBackgroundResource(R.drawable.shape_title_back_f4);

                break;
            case STYLE_FIVE:
                lin_title_back.setBackgroundResource(R.drawable.shape_title_back_f5);

                break;
        }
    }
    @Override
    protected void initData() {
        super.initData();
        mMessageApater = new MessageAdpater(mContext,listBeans);
        recyclerview_message.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerview_message.setItemAnimator(new DefaultItemAnimator());
        recyclerview_message.setAdapter(mMessageApater);
        // The adapter gets whatever type was stored when initData runs; a later setType call does
        // not reach it.
        mMessageApater.setType(type);
        // The adapter reports a row position, which doDelete resolves against listBeans.
        mMessageApater.setOnDelete(i -> {

            doDelete(i);
        });
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // The page is advanced before the request; getData's error path moves it back if
                // this page fails.
                pageNum++;

                getData();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // Going back to page 1 makes the response replace the list instead of appending to
                // it.
                pageNum=1;

                getData();
            }
        });
    }

    /**
     * The row at the position is captured when the request is sent and that same row is removed
     * on success, even if the list was reordered or reloaded meanwhile.
     */
    private void doDelete(final int position) {
        JsonObject param = new JsonObject();
        // position must be a valid index into listBeans, or get throws IndexOutOfBoundsException
        // before any request is sent.
        final MyMessageBean.ListBean item = listBeans.get(position);
        param.addProperty("id",item.getId());
        RequestBean requsetBean = HttpUtil.getRequsetBean(mContext, param);
       Observable observable = ApiUtils.getApi()
                .deleteComment(requsetBean)
                .compose(RxHelper.getObservaleTransformer())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread());
        HttpUtil.getInstance().toSubscribe(
                observable,
                new ProgressSubscriber<Object>(mContext) {
                    @Override
                    protected void _onNext(StatusCode<Object> orderStatusCode) {
                        dismissLoadingDialog();
                        // remove(Object) drops the first element equal to item; if a reload
                        // already replaced it, the list is left unchanged.
                        listBeans.remove(item);
                        mMessageApater.notifyDataSetChanged();
                        ((SlideRecyclerView)recyclerview_message).closeMenu();
                        ToastUtils.showShort("删除成功");
                    }

                    @Override
                    protected void _onError(String message) {
                        dismissLoadingDialog();
                        ToastUtils.showShort(message);
                    }
                }, "", lifecycleSubject, false, true);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }



    /**
     * The same view is bound to SetMessageReading, so one click runs this method and then that
     * one.
     */
    @OnClick(R.id.tv_setmessagereading)
    public void setmessagetype(){
                setallmessageyidu();
    }
    @OnClick(R.id.img_retrunback)
    public void returnBack(){
        finish();
    }

    @OnClick(R.id.tv_setmessagereading)
    public void SetMessageReading(){
        // This runs right after setmessagetype has only started its request, so it does not wait
        // for the server's reply.
        mMessageApater.setAllmessageType(false);
    }

    /**
     * Opens the screen without extras; the list loads in onResume.
     */
    public static void startactivity(Context context){

        Intent intent  = new Intent(context,MessageActivity.class);
        context.startActivity(intent);
    }
    private  void getData(){
        JsonObject param = new JsonObject();
        param.addProperty("page",pageNum);
        // Captured because pageNum can change before the reply arrives, and the callbacks must act
        // on the page this request asked for.
        final int requestPage=pageNum;
        param.addProperty("size",pageSize);
        RequestBean requsetBean = HttpUtil.getRequsetBean(mContext, param);
        Observable observable = ApiUtils.getApi()
                .getNoticeList(requsetBean)
                .compose(RxHelper.getObservaleTransformer())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread());
        HttpUtil.getInstance().toSubscribe(
                observable,
                new ProgressSubscriber<MyMessageBean>(mContext) {
                    @Override
                    protected void _onNext(StatusCode<MyMessageBean> orderStatusCode) {
                        // Both finish calls are made on every outcome, so whichever indicator
                        // started the request stops.
                        refreshLayout.finishLoadMore();
                        refreshLayout.finishRefresh();
                        // Page 1 replaces the list and later pages append. For example, a refresh
                        // clears 30 loaded rows and leaves the 10 just returned.
                        if(requestPage==1){
                            listBeans.clear();
                        }
                        listBeans.addAll(orderStatusCode.getData().getList());
                        mMessageApater.notifyDataSetChanged();
                    }

                    @Override
                    protected void _onError(String message) {
                        refreshLayout.finishLoadMore();
                        refreshLayout.finishRefresh();
                        // This rolls back only a failed later page that is still current. For
                        // example, load-more moves pageNum from 2 to 3; if page 3 fails, pageNum
                        // returns to 2 so the next load-more asks for 3 again. If a refresh
                        // already set pageNum to 1, it is left alone.
                        if(requestPage>1&&pageNum==requestPage){
                            pageNum--;
                        }
                        ToastUtils.showShort(message);
                    }
                }, "", lifecycleSubject, false, true);
    }
    private  void setallmessageyidu(){
        boolean  isHaveNoRead = false;
        for (MyMessageBean.ListBean data: listBeans){
             // An isRead value of 0 marks a message as unread; one such row is enough to send the
             // request.
             if(data.getIsRead()==0){
                 isHaveNoRead =true;
             }
        }
        // With no unread rows, or an empty list, no request is sent and no loading dialog is
        // shown.
        if(!isHaveNoRead){
            return;
        }
        showLoadingDialog();
        JsonObject param = new JsonObject();
        // The request body is empty; the server call is not limited to the loaded rows.
        RequestBean requsetBean = HttpUtil.getRequsetBean(mContext, param);

        Observable observable = ApiUtils.getApi()
                .setAllRead(requsetBean)
                .compose(RxHelper.getObservaleTransformer())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread());
        HttpUtil.getInstance().toSubscribe(
                observable,
                new ProgressSubscriber<Object>(mContext) {
                    @Override
                    protected void _onNext(StatusCode<Object> orderStatusCode) {
                        dismissLoadingDialog();
                        // Success and failure both reload from page 1, so the list reflects the
                        // server's read state either way.
                        pageNum=1;
                        getData();

                    }

                    @Override
                    protected void _onError(String message) {
                        dismissLoadingDialog();
                        ToastUtils.showShort(message);
                        pageNum=1;
                        getData();
                    }
                }, "", lifecycleSubject, false, true);

    }
    @Override
    protected void initEvent() {
        super.initEvent();
        // Uses mMessageApater, so this must run after initData has created it.
        mMessageApater.setListOnclick(new ListOnClickLister() {
            @Override
            public void ItemOnclick(View view, int position) {
                // The position is an index into listBeans, which the adapter also draws.
                MyMessageBean.ListBean data =listBeans.get(position);
                getmeessagedetail(data);
            }
        });
    }

    /**
     * Reloads from page 1 each time the screen returns to the foreground.
     */
    @Override
    protected void onResume() {
        super.onResume();
        pageNum=1;
        getData();
    }

    private  void getmeessagedetail(MyMessageBean.ListBean data){
        showLoadingDialog();
        JsonObject param = new JsonObject();
        // Only the message id is sent. The response body is not read, and the call serves only as
        // a gate before navigation.
        param.addProperty("id",data.getId());

        RequestBean requsetBean = HttpUtil.getRequsetBean(mContext, param);
        Observable observable = ApiUtils.getApi()
                .getNoticeDetail(requsetBean)
                .compose(RxHelper.getObservaleTransformer())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread());
        HttpUtil.getInstance().toSubscribe(
                observable,
                new ProgressSubscriber<Object>(mContext) {
                    @Override
                    protected void _onNext(StatusCode<Object> orderStatusCode) {
                        dismissLoadingDialog();
                        // Content and title come from the list row, not from the detail response;
                        // if either is empty nothing opens.
                        if(!TextUtils.isEmpty(data.getContent())&&!TextUtils.isEmpty(data.getTitle())){
                            ContentActivity.startactivity(mContext,data.getContent(),data.getTitle());
                        }


                    }

                    @Override
                    protected void _onError(String message) {
                        // A failed detail request only closes the dialog, with no message and no
                        // navigation.
                        dismissLoadingDialog();


                    }
                }, "", lifecycleSubject, false, true);


    }


}
