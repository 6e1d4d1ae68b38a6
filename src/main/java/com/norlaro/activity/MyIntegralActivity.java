/*
 * Shows the signed-in user's point balance and a pull-to-refresh, paged list of point records. The
 * list styling follows the theme style passed to setType. initData sets up the list and loads page
 * 1; after that, the refresh layout's pull-down and pull-up call getdata, which tracks the page
 * against the server's total page count. Each response replaces or extends one shared list, and
 * the adapter is then notified. The title bar offers a back button, a link to the points mall and
 * a rules button; the rules button fetches text config type 4 and opens it in ContentActivity.
 * Each onResume re-requests user info so the balance shown stays current.
 */
package com.norlaro.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.norlaro.R;
import com.norlaro.adpater.MyIntegralAdpater;
import com.norlaro.base.BaseActivity;
import com.norlaro.bean.IntegralBean;
import com.norlaro.bean.ListDataBean;
import com.norlaro.bean.LoginUserBean;
import com.norlaro.bean.RequestBean;
import com.norlaro.bean.StatusCode;
import com.norlaro.bean.TextConfigBean;
import com.norlaro.http.HttpUtil;
import com.norlaro.http.ProgressSubscriber;
import com.norlaro.http.RxHelper;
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

public class MyIntegralActivity extends BaseActivity{

    @BindView(R.id.recyclerview__myintegral)
    RecyclerView recyclerview__myintegral;
    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;
    private MyIntegralAdpater madpater;
    /**
     * page is the 1-based page last asked for; pagesize is the total page count from the latest
     * response and stays 1 until a response sets it. Load-more is refused once page would pass
     * pagesize.
     */
    private int page=1,pagesize=1;
    /**
     * The same list object is cleared and appended in place, never replaced, and the adapter is
     * notified after each change.
     */
    private final List<IntegralBean>listdata=new ArrayList<>();
    @BindView(R.id.re_layout_title)
    RelativeLayout re_layout_title;

    @BindView(R.id.re_back)
    View re_back;
    @BindView(R.id.btn_integraalmall)
    Button btn_integraalmall;
    @BindView(R.id.image_type)
    ImageView image_type;
    @BindView(R.id.tv_jifensize)
    TextView tv_jifensize;
    @BindView(R.id.tv_text1)
    TextView tv_text1;
    @BindView(R.id.tv_text2)
    TextView tv_text2;
    @BindView(R.id.bottom_lin)
    LinearLayout bottom_lin;
    @BindView(R.id.tv_titlename)
    TextView tv_titlename;
    @BindView(R.id.img_return_back)
    ImageView img_return_back;
    @BindView(R.id.tv_rightbtn)
    TextView tv_rightbtn;
    @BindView(R.id.relayout_mydata)
    RelativeLayout relayout_mydata;
    /**
     * Stores the style last given to setType so that initData can hand it to the adapter; it is
     * null if setType has not run by then.
     */
    private UpdateFlage.Type type;
    @Override
    protected void initView() {
        setContentView(R.layout.activity_myintegral);
    }

    @Override
    protected void setType(UpdateFlage.Type type) {
        super.setType(type);
        this.type=type;
        // Most styles swap only the title, back and mall-button backgrounds. STYLE_BALK also
        // recolours the texts and the bottom list area, swaps the back icon and hides image_type.
        // A style not listed here leaves the layout's own look.
        switch (type){
            case STYLE_DEFAULT:
                re_layout_title.setBackgroundResource(R.mipmap.image_myintergal_titleback);
                re_back.setBackgroundResource(R.mipmap.image_myintegral_back_f1);
                btn_integraalmall.setBackgroundResource(R.drawable.shape_seting_but_f1);
                break;
            case STYLE_KING:
                re_layout_title.setBackgroundResource(R.mipmap.image_myintergal_titleback2);
                re_back.setBackgroundResource(R.mipmap.image_myintegral_back_f2);
                btn_integraalmall.setBackgroundResource(R.drawable.shape_seting_but_f2);
                break;
            case STYLE_BALK:
                re_layout_title.setBackgroundResource(R.mipmap.image_myintergal_titleback3);
                re_back.setBackgroundColor(Color.parseColor("#FF1B2433"));
                btn_integraalmall.setBackgroundResource(R.drawable.shape_seting_but_f3);
                relayout_mydata.setBackgroundResource(R.mipmap.image_myintegral_titledata_left_f3);
                image_type.setVisibility(View.GONE);

                tv_text1.setTextColor(Color.parseColor("#FFC1CDE5"));
                tv_jifensize.setTextColor(Color.parseColor("#FFC1CDE5"));
                tv_text2.setTextColor(Color.parseColor("#FFC1CDE5"));
                bottom_lin.setBackgroundResource(R.drawable.shape_myintegral_listback_f3);
                tv_titlename.setTextColor(getResources().getColor(R.color.title_black));
                img_return_back.setImageResource(R.mipmap.black_finish_icon);
                tv_rightbtn.setTextColor(getResources().getColor(R.color.title_black));
                break;
            case STYLE_POWDER:
                re_layout_title.setBackgroundResource(R.mipmap.image_myintergal_titleback4);
                re_back.setBackgroundResource(R.mipmap.image_myintegral_back_f4);
                btn_integraalmall.setBackgroundResource(R.drawable.shape_seting_but_f4);
                break;
            case STYLE_FIVE:
                re_layout_title.setBackgroundResource(R.mipmap.image_myintergal_titleback5);
                re_back.setBackgroundResource(R.mipmap.image_myintegral_back_f5);
                btn_integraalmall.setBackgroundResource(R.drawable.shape_seting_but_f5);
                break;
        }
    }
    @Override
    protected void initData() {
        super.initData();
        // The adapter gets the stored style before it is attached, so its rows match the theme
        // chosen in setType.
        recyclerview__myintegral.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerview__myintegral.setItemAnimator(new DefaultItemAnimator());
        madpater=new MyIntegralAdpater(mContext,listdata);
        madpater.setType(type);
        recyclerview__myintegral.setAdapter(madpater);
        getdata(false);
        // Shows the cached user's score at once; onResume's getuserinfo replaces it with a fresh
        // value when the token is present.
        if(getUserinfo()!=null){
            tv_jifensize.setText(""+getUserinfo().getScore());
        }
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
    @Override
    protected void initEvent() {
        super.initEvent();
        // Pull-down restarts from page 1; pull-up asks for the next page.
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
     * type true means load-more, false means refresh. Example: page 2 and pagesize 3 send a
     * request for page 3. With page 3 and pagesize 3, page becomes 4, which is over 3, so it is
     * set back to 3. The footer is then closed as successful and a short toast is shown, and no
     * request is sent.
     */
    private void getdata(boolean type){
        if(type){
            page=page+1;
            if(page>pagesize){
                page=page-1;
                refreshLayout.finishLoadMore(true);
                ToastUtils.showShort("无更多数据");
                return;
            }
        }else{
            // The list is not cleared here, only when a refresh response arrives, so the old rows
            // stay on screen if the refresh fails.
            page=1;
        }
        JsonObject object=new JsonObject();
        // The only request parameter is the page number; HttpUtil.getRequsetBean wraps it into the
        // request body.
        object.addProperty("page", page);
        RequestBean requsetBean = HttpUtil.getRequsetBean(mContext, object);
        // The doOnSubscribe consumer is empty, so subscribing has no side effect beyond the
        // request itself.
        Observable observable = ApiUtils.getApi().getScoreRecordList(requsetBean).compose(RxHelper.getObservaleTransformer()).doOnSubscribe(new Consumer<Disposable>() {
            @Override
            public void accept(Disposable disposable) throws Exception {

            }
        }).subscribeOn(AndroidSchedulers.mainThread());
        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<ListDataBean<IntegralBean>>(mContext) {
            @Override
            protected void _onNext(StatusCode<ListDataBean<IntegralBean>> o) {
                // A refresh clears the list before appending, so its results replace the rows; a
                // load-more appends after the existing rows.
                if(type){
                    refreshLayout.finishLoadMore(true);
                }else{
                    refreshLayout.finishRefresh();
                    listdata.clear();
                }
                // pagesize is reset from every response that carries data, so the load-more limit
                // follows the server's latest count. A response with null data leaves pagesize
                // unchanged and adds no rows; on refresh, the list has still been cleared.
                if(o.getData()!=null){
                    pagesize=o.getData().getTotalPages();
                    if(o.getData().getList()!=null&&o.getData().getList().size()>0){
                        listdata.addAll(o.getData().getList());
                    }
                }
                // Notifies even when nothing was added, so a refresh that returns no rows still
                // redraws the list as empty.
                madpater.notifyDataSetChanged();
            }
            @Override
            protected void _onError(String message) {
                // A failed load-more undoes the earlier page increment, so the next pull-up asks
                // for the same page again. finishLoadMore(false) marks the footer as failed. A
                // failed refresh keeps page at 1 and keeps the old rows.
                if(type){
                    page=page-1;
                    refreshLayout.finishLoadMore(false);
                }else{
                    refreshLayout.finishRefresh();
                }
            }
        }, "", lifecycleSubject, false, true);
    }
    @OnClick(R.id.img_return_back)
    public void returnbackactivity(){
        finish();
    }
    @OnClick(R.id.btn_integraalmall)
    public void gotoIntegralMallActivity(){
        IntegralMallActivity.startactivity(mContext);
    }
    @OnClick(R.id.tv_rightbtn)
    public void jifen(){
        getjifenxiz();
    }
    /**
     * The loading dialog is shown before the request and dismissed in both the success and the
     * error callback. The rules screen opens only when the returned content is non-empty;
     * otherwise the tap just closes the dialog.
     */
    private void getjifenxiz(){
        showLoadingDialog();
        JsonObject object = new JsonObject();
        object.addProperty("type", 4);
        RequestBean requsetBean = HttpUtil.getRequsetBean(mContext, object);
        Observable observable = ApiUtils.getApi().getTextConfig(requsetBean).compose(RxHelper.getObservaleTransformer()).doOnSubscribe(new Consumer<Disposable>() {
            @Override
            public void accept(Disposable disposable) throws Exception {
            }
        }).subscribeOn(AndroidSchedulers.mainThread());
        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<TextConfigBean>(mContext) {
            @Override
            protected void _onNext(StatusCode<TextConfigBean> o) {
                dismissLoadingDialog();
                if(!TextUtils.isEmpty(o.getData().getContent())){
                    ContentActivity.startactivity(mContext,o.getData().getContent(),"积分规则");
                }
            }
            @Override
            protected void _onError(String message) {
                dismissLoadingDialog();
            }
        }, "", lifecycleSubject, false, true);
    }
    /**
     * Starts the activity with a plain intent and no extras, since everything shown here is
     * fetched from the server or the cached user.
     */
    public static void startactivity(Context context){
        context.startActivity(new Intent(context,MyIntegralActivity.class));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, not just the first one, so the score is refreshed after returning
        // from any other screen.
        getuserinfo();
    }


    /**
     * 获取用户信息
     */
    private void getuserinfo(){
        // Without a token no request is made, and the score keeps whatever initData or an earlier
        // response set.
        if(TextUtils.isEmpty(AbsSuperApplication.getToken())) { return;}
        JsonObject object = new JsonObject();
        RequestBean requsetBean = HttpUtil.getRequsetBean(mContext, object);
        Observable observable = ApiUtils.getApi().getUserInfo(requsetBean).compose(RxHelper.getObservaleTransformer()).doOnSubscribe(new Consumer<Disposable>() {
            @Override
            public void accept(Disposable disposable) throws Exception {
            }
        }).subscribeOn(AndroidSchedulers.mainThread());
        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<LoginUserBean>(mContext) {
            @Override
            protected void _onNext(StatusCode<LoginUserBean> o) {
                // The score text changes only when both the response and its data are present.
                if(o!=null){
                    if(o.getData()!=null){
                        tv_jifensize.setText(o.getData().getScore()+"");
                    }
                }
            }
            @Override
            protected void _onError(String message) {
                // An error leaves the displayed score as it was, whatever the message is.
                if("token不能为空".equals(message)){
                }else{
                }
            }
        }, "", lifecycleSubject, false, true);
    }
}
