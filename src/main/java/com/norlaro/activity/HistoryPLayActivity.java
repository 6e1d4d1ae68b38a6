/*
 * Shows the user's play history as a paged list with pull-to-refresh and load-more, and lets the
 * user open a book, clear all history or go on to browse. listdata is the single list the adapter
 * reads, and each response mutates it in place before notifyDataSetChanged. page and pagesize
 * together decide whether load-more sends a request or stops locally. initData registers for
 * EventBus and loads the first page, and every onResume triggers another refresh. A LoginOutEvent
 * clears stored credentials and user state and then opens the login screen.
 */
package com.norlaro.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.util.Log;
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

import com.bigkoo.alertview.AlertView;
import com.bigkoo.alertview.OnItemClickListener;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.SPStaticUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.norlaro.R;
import com.norlaro.adpater.HistoryPlayAdpater;
import com.norlaro.base.BaseActivity;
import com.norlaro.bean.BookDetailBean;
import com.norlaro.bean.BookPlayHistoryBean;
import com.norlaro.bean.ListDataBean;
import com.norlaro.bean.RequestBean;
import com.norlaro.bean.StatusCode;
import com.norlaro.event.LoginOutEvent;
import com.norlaro.event.UpdateUserEvent;
import com.norlaro.http.HttpUtil;
import com.norlaro.http.ProgressSubscriber;
import com.norlaro.http.RxHelper;
import com.norlaro.interfice.ListOnClickLister;
import com.norlaro.interfice.UpdateFlage;
import com.norlaro.location.AbsSuperApplication;
import com.norlaro.rxjava.ApiUtils;
import com.norlaro.service.VideoControl;
import com.google.gson.JsonObject;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HistoryPLayActivity extends BaseActivity {
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;
    @BindView(R.id.lin_nulldatta)
    LinearLayout lin_nulldatta;
    @BindView(R.id.image_nulldata)
    ImageView image_nulldata;
    @BindView(R.id.lin_title_back)
    LinearLayout lin_title_back;
    @BindView(R.id.tv_right)
    TextView tv_right;
    @BindView(R.id.btn_gotoredbook)
    Button btnGotonext;
    @BindView(R.id.ll_root_view)
    View ll_root_view;
    @BindView(R.id.img_return_back)
    ImageView image_return_back;
    @BindView(R.id.tv_titlename)
    TextView tv_titlename;
    @BindView(R.id.tv_one)
    TextView tv_one;

    /**
     * Current page, counted from 1; refresh resets it to 1, load-more advances it, and it is
     * rolled back when load-more is refused or fails.
     */
    private int page = 1;
    /**
     * Total pages from the last successful response; it starts at 1, so load-more is refused until
     * the server reports more pages.
     */
    private int pagesize = 1;
    /**
     * The same instance is handed to the adapter, so it is only cleared and refilled, never
     * replaced.
     */
    private final List<BookPlayHistoryBean> listdata = new ArrayList<>();
    private HistoryPlayAdpater madpater;
    /**
     * Theme saved by setType; the adapter receives whatever value this holds when initData runs.
     */
    private UpdateFlage.Type type;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_history_play);
    }

    /**
     * The title color, back icon and root background are reset to the light values before the
     * switch, so each theme only overrides what differs. Only STYLE_BALK changes text colors and
     * the root background.
     */
    @Override
    protected void setType(UpdateFlage.Type type) {
        super.setType(type);
        this.type = type;
        tv_titlename.setTextColor(getResources().getColor(R.color.witle));
        image_return_back.setImageResource(R.mipmap.forgetpassword_image_returnback);
        ll_root_view.setBackgroundColor(Color.parseColor("#FFFFFFFF"));
        // There is no default branch, so any other type keeps only the reset values set above.
        switch (type){
            case STYLE_DEFAULT:
                lin_title_back.setBackgroundResource(R.drawable.shape_title_back_f1);
                btnGotonext.setBackgroundResource(R.drawable.shape_seting_but_f1);
                image_nulldata.setImageResource(R.mipmap.image_history_nulldata_f1);
                break;
            case STYLE_KING:
                lin_title_back.setBackgroundResource(R.drawable.shape_title_back_f2);
                btnGotonext.setBackgroundResource(R.drawable.shape_seting_but_f2);
                image_nulldata.setImageResource(R.mipmap.image_history_nulldata_f2);
                break;
            case STYLE_BALK:
                tv_titlename.setTextColor(getResources().getColor(R.color.title_black));
                image_return_back.setImageResource(R.mipmap.black_finish_icon);
                lin_title_back.setBackgroundResource(R.drawable.shape_title_back_f3);
                ll_root_view.setBackgroundColor(Color.parseColor("#FF1B2433"));
                tv_right.setTextColor(getResources().getColor(R.color.title_black));
                tv_one.setTextColor(mContext.getResources().getColor(R.color.text_color_black));
                btnGotonext.setBackgroundResource(R.drawable.shape_seting_but_f3);
                image_nulldata.setImageResource(R.mipmap.image_history_nulldata_f3);
                break;
            case STYLE_POWDER:
                btnGotonext.setBackgroundResource(R.drawable.shape_seting_but_f4);
                lin_title_back.setBackgroundResource(R.drawable.shape_title_back_f4);
                image_nulldata.setImageResource(R.mipmap.image_history_nulldata_f4);
                break;
            case STYLE_FIVE:
                btnGotonext.setBackgroundResource(R.drawable.shape_seting_but_f5);
                lin_title_back.setBackgroundResource(R.drawable.shape_title_back_f5);
                image_nulldata.setImageResource(R.mipmap.image_history_nulldata_f5);
                break;
        }
    }

    @Override
    protected void initData() {
        super.initData();
        // Registered so Loginout receives LoginOutEvent; onDestroy unregisters to balance this.
        EventBus.getDefault().register(HistoryPLayActivity.this);
        tv_right.setVisibility(View.VISIBLE);
        recyclerview.setLayoutManager(new LinearLayoutManager(mContext));
        //添加动画
        recyclerview.setItemAnimator(new DefaultItemAnimator());
        madpater = new HistoryPlayAdpater(mContext, listdata);
        recyclerview.setAdapter(madpater);
        madpater.setType(type);
        // The position indexes listdata directly, which holds because the adapter was built on
        // this same list.
        madpater.setListOnClickLister(new ListOnClickLister() {
            @Override
            public void ItemOnclick(View view, int position) {
                getBookdetail(listdata.get(position).getId());
            }
        });
        // Loads page 1 immediately; onResume's autoRefresh also reaches getdata(false) through the
        // refresh listener.
        getdata(false);
    }

    /**
     * 获取书籍详情(获取书籍信息)
     *
     * @param bookid 书籍id
     */
    private void getBookdetail(Integer bookid) {
        // The request body carries only the book id; HttpUtil.getRequsetBean wraps it into the
        // request sent to getBookDetail.
        JsonObject object = new JsonObject();
        object.addProperty("id", bookid);
        RequestBean requsetBean = HttpUtil.getRequsetBean(mContext, object);
        final Observable<StatusCode<BookDetailBean>> observable = ApiUtils.getApi()
                .getBookDetail(requsetBean)
                .compose(RxHelper.<BookDetailBean>getObservaleTransformer())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread());
        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<BookDetailBean>(mContext) {
                    @Override
                    protected void _onNext(StatusCode<BookDetailBean> bookdetaillbean) {
                        // The detail screen opens only when MainActivity.islogo(mContext, 310)
                        // returns true; 310 is also the value Loginout passes to the login screen.
                        if (MainActivity.islogo(mContext, 310)) {
                            //关闭activity
                            ActivityUtils.finishActivity(BookDetailActiviyNew.class);
                            BookDetailActiviy.startactivity(mContext, bookid, 0);
                        }
                    }

                    @Override
                    protected void _onError(String s) {
                        ToastUtils.showShort(s);
                    }
                }, "", lifecycleSubject,
                false, true);
    }

    /**
     * Runs on the main thread. It empties the token and user info in preferences and in the
     * application, removes the user, tells other screens through UpdateUserEvent and then opens
     * the login screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Loginout(LoginOutEvent event) {
        SPStaticUtils.put("token", "");
        SPStaticUtils.put("userInfo", "");
        AbsSuperApplication.setToken("");
        removemuser();
        EventBus.getDefault().post(new UpdateUserEvent());
        // musicControl can be unset, so the logout notice to playback is skipped in that case.
        if (VideoControl.getInstance().musicControl != null) {
            VideoControl.getInstance().musicControl.setloginout();
        }
        LoginAcivity.startactivity(mContext, 310);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(HistoryPLayActivity.this);
    }

    @Override
    protected void initEvent() {
        super.initEvent();
        // Load-more asks for the next page and keeps the loaded items; refresh asks for page 1 and
        // replaces them.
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

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshes on every return to this screen, such as coming back from a book detail or from
        // login, so the list reflects the latest history.
        refreshLayout.autoRefresh();
    }

    /**
     * 播放历史列表
     */
    private void getdata(boolean type) {
        // Example: page 2 with pagesize 2 makes page 3, which exceeds 2, so page returns to 2, a
        // no-more-data toast shows and the footer closes with no request sent. With pagesize 3 the
        // request for page 3 goes out.
        if (type) {
            page++;
            if (page > pagesize) {
                page--;
                ToastUtils.showShort("无更多数据");
                refreshLayout.finishLoadMore();
                return;
            }
        } else {
            // The page is reset before the request, so it stays 1 even if the refresh then fails.
            page = 1;
        }
        JsonObject object = new JsonObject();
        object.addProperty("page", page);
        RequestBean requsetBean = HttpUtil.getRequsetBean(mContext, object);
        final Observable<StatusCode<ListDataBean<BookPlayHistoryBean>>> observable =
                ApiUtils.getApi().getUserHistoryBookList(requsetBean)
                        .compose(RxHelper.<ListDataBean<BookPlayHistoryBean>>getObservaleTransformer())
                        .doOnSubscribe(new Consumer<Disposable>() {
                            @Override
                            public void accept(Disposable disposable) throws Exception {

                            }
                        }).subscribeOn(AndroidSchedulers.mainThread());
        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<ListDataBean<BookPlayHistoryBean>>(mContext) {
            @Override
            protected void _onNext(StatusCode<ListDataBean<BookPlayHistoryBean>> boollistlbean) {
                Log.e("记录成功", String.valueOf(boollistlbean.getData() != null ? boollistlbean.getData().getList() : null));
                // On load-more only the footer is closed and new rows are appended; on refresh
                // listdata is cleared first, so page 1 replaces the whole list.
                if (type) {
                    refreshLayout.finishLoadMore(true);
                } else {
                    refreshLayout.finishRefresh();
                    listdata.clear();
                    // The placeholder shows and the clear button hides only for a non-null, empty
                    // list; null data or a null list takes the else branch and leaves the clear
                    // button visible.
                    if (boollistlbean.getData() != null && boollistlbean.getData().getList() != null && boollistlbean.getData().getList().size() == 0) {
                        lin_nulldatta.setVisibility(View.VISIBLE);
                        tv_right.setVisibility(View.GONE);
                    } else {
                        lin_nulldatta.setVisibility(View.GONE);
                        tv_right.setVisibility(View.VISIBLE);
                    }
                }
                // pagesize follows totalPages on every successful response, which moves the
                // load-more limit used above.
                if (boollistlbean.getData() != null) {
                    pagesize = boollistlbean.getData().getTotalPages();
                    if (boollistlbean.getData().getList() != null && boollistlbean.getData().getList().size() > 0) {
                        listdata.addAll(boollistlbean.getData().getList());
                    }
                }
                // The final placeholder state comes from the merged list and overrides the earlier
                // choice; for example, a refresh that returns null data still ends with the
                // placeholder shown.
                if (listdata.size() == 0) {
                    lin_nulldatta.setVisibility(View.VISIBLE);
                } else {
                    lin_nulldatta.setVisibility(View.GONE);
                }
                // A full refresh of the adapter is used because the list may have been cleared as
                // well as appended.
                madpater.notifyDataSetChanged();
            }

            @Override
            protected void _onError(String s) {
                ToastUtils.showShort(s);
                if (type) {
                    page--;
                    refreshLayout.finishLoadMore(false);
                } else {
                    refreshLayout.finishRefresh();
                }
            }
        }, "", lifecycleSubject,
                false, true);
    }

    /**
     * Sends an empty request body; on success the local list is emptied and the placeholder shown
     * without fetching again.
     */
    private void clearBookHistory() {
        JsonObject object = new JsonObject();
        RequestBean requsetBean = HttpUtil.getRequsetBean(mContext, object);
        final Observable<StatusCode<Object>> observable =
                ApiUtils.getApi().clearBookHistory(requsetBean)
                        .compose(RxHelper.<Object>getObservaleTransformer())
                        .doOnSubscribe(new Consumer<Disposable>() {
                            @Override
                            public void accept(Disposable disposable) throws Exception {

                            }
                        }).subscribeOn(AndroidSchedulers.mainThread());
        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<Object>(mContext) {
            @Override
            protected void _onNext(StatusCode<Object> boollistlbean) {
                ToastUtils.showShort("清除成功");
                listdata.clear();
                lin_nulldatta.setVisibility(View.VISIBLE);
                madpater.notifyDataSetChanged();
            }

            @Override
            protected void _onError(String s) {
                ToastUtils.showShort(s);
            }
        }, "", lifecycleSubject,
                false, true);
    }

    /**
     * Bound to the back image; it closes this screen.
     */
    @OnClick(R.id.img_return_back)
    public void returnbackactivity() {
        finish();
    }

    /**
     * Starts the screen with a plain intent and no extras.
     */
    public static void startactivity(Context context) {
        Intent intent = new Intent(context, HistoryPLayActivity.class);
        context.startActivity(intent);
    }

    /**
     * Shows a confirm dialog whose buttons are cancel at index 0 and confirm at index 1; only
     * index 1 triggers the server-side clear.
     */
    @OnClick(R.id.tv_right)
    public void clearHistory() {
        new AlertView("提示", "确定清空历史消息吗？", null,
                null, new String[]{"取消", "确定"},
                HistoryPLayActivity.this, AlertView.Style.Alert, new OnItemClickListener() {
            @Override
            public void onItemClick(Object o, int position) {
                if (position == 1) {
                    clearBookHistory();
                }
            }
        }).show();
    }

    /**
     * Opens the category screen and closes this one, so going back does not return to the empty
     * history.
     */
    @OnClick(R.id.btn_gotoredbook)
    public void gotoreadbook() {
        ClassActivityNew.startactivity(mContext);
        finish();
    }
}
