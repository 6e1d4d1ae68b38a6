/*
 * Shows the user's collected books as a paged, pull-to-refresh list and lets the user delete
 * several of them at once. initData wires refresh and load-more to getData, which posts the page
 * and size and then either rebuilds the list and adapter (page 1) or appends to listBeans (later
 * pages). listBeans is shared with CollectionAdapter, and the isManager flag decides whether
 * tapping a row opens the book or toggles its selection. Manage mode shows the bottom bar with
 * select-all and delete; a confirmed delete sends the selected ids, reloads from page 1 and leaves
 * manage mode. setType restyles every themed view for the chosen UpdateFlage.Type.
 */
package com.norlaro.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.alertview.AlertView;
import com.bigkoo.alertview.OnItemClickListener;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.norlaro.R;
import com.norlaro.adpater.CollectionAdapter;
import com.norlaro.base.BaseActivity;
import com.norlaro.bean.CollectionBean;
import com.norlaro.bean.RequestBean;
import com.norlaro.bean.StatusCode;
import com.norlaro.http.HttpUtil;
import com.norlaro.http.ProgressSubscriber;
import com.norlaro.http.RxHelper;
import com.norlaro.interfice.ListOnClickLister;
import com.norlaro.interfice.UpdateFlage;
import com.norlaro.rxjava.ApiUtils;
import com.google.gson.JsonArray;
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

/**
 * Screen for the collected-books list; its view fields are filled by ButterKnife.bind in onCreate
 * and must not be touched before that.
 */
public class CollectionActivity extends BaseActivity {

    /**
     * pageNum is 1-based and is sent as "page"; pageSize is sent as "size" on every list request.
     */
    int pageNum = 1, pageSize = 10;
    @BindView(R.id.tv_manage)
    TextView tvManage;
    @BindView(R.id.btn_gotonext)
    Button btnGotonext;
    @BindView(R.id.ll_search_nothing)
    View llSearchNothing;
    @BindView(R.id.check_all)
    CheckBox checkAll;
    @BindView(R.id.rl_submit)
    TextView rlSubmit;
    @BindView(R.id.rl_bottom)
    View rlBottom;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.image_nulldata)
    ImageView image_nulldata;
    @BindView(R.id.lin_title_back)
    LinearLayout lin_title_back;
    @BindView(R.id.list_collection)
    RecyclerView listCollection;
    /**
     * Holds the rows the adapter displays; on page 1 it is replaced by the server's list, and on
     * later pages it is appended to in place so the same adapter sees the new rows.
     */
    List<CollectionBean.ListBean> listBeans = new ArrayList<>();
    @BindView(R.id.ll_root_view)
    View ll_root_view;
    @BindView(R.id.tv_titlename)
    TextView tv_titlename;
    @BindView(R.id.image_return_back)
    ImageView image_return_back;
    private CollectionAdapter collectionAdapter;
    /**
     * Kept so that each new adapter built on a page-1 load gets the same style through setTagType.
     */
    private UpdateFlage.Type type;
    @BindView(R.id.tv_one)
    TextView tv_one;
    @BindView(R.id.tv_two)
    TextView tv_two;
    /**
     * Manage mode flag read by both adapter callbacks; it is only set to true while the
     * empty-state view is hidden.
     */
    private boolean isManager = false;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_collection);
    }

    @Override
    protected void setType(UpdateFlage.Type type) {
        super.setType(type);
        this.type = type;
        tv_titlename.setTextColor(getResources().getColor(R.color.witle));
        image_return_back.setImageResource(R.mipmap.forgetpassword_image_returnback);
        ll_root_view.setBackgroundColor(Color.parseColor("#FFFFFFFF"));
        tvManage.setTextColor(mContext.getResources().getColor(R.color.witle));
        tv_one.setTextColor(mContext.getResources().getColor(R.color.black));
        tv_two.setTextColor(mContext.getResources().getColor(R.color.witle));
        rlSubmit.setTextColor(mContext.getResources().getColor(R.color.witle));
        switch (type) {
            case STYLE_DEFAULT:
                lin_title_back.setBackgroundResource(R.drawable.shape_title_back_f1);
                image_nulldata.setImageResource(R.mipmap.nothing);
                btnGotonext.setBackgroundResource(R.drawable.shape_seting_but_f1);
                rlBottom.setBackgroundResource(R.drawable.gradient_bottom);
                checkAll.setBackgroundResource(R.drawable.checkbox_selector);
                break;
            case STYLE_KING:
                lin_title_back.setBackgroundResource(R.drawable.shape_title_back_f2);
                image_nulldata.setImageResource(R.mipmap.nothing2);
                btnGotonext.setBackgroundResource(R.drawable.shape_seting_but_f2);
                rlSubmit.setTextColor(mContext.getResources().getColor(R.color.witle));
                rlBottom.setBackgroundResource(R.drawable.gradient_bottom2);
                checkAll.setBackgroundResource(R.drawable.checkbox_selector2);
                break;
            case STYLE_BALK:
                // STYLE_BALK is the only branch with a dark root background, so it also swaps the
                // title, back icon and text colours to its own set.
                ll_root_view.setBackgroundColor(Color.parseColor("#FF1B2433"));
                lin_title_back.setBackgroundResource(R.drawable.shape_title_back_f3);
                image_nulldata.setImageResource(R.mipmap.nothing3);
                tv_titlename.setTextColor(getResources().getColor(R.color.title_black));
                image_return_back.setImageResource(R.mipmap.black_finish_icon);
                checkAll.setBackgroundResource(R.drawable.checkbox_selector3);
                tvManage.setTextColor(mContext.getResources().getColor(R.color.title_black));
                tv_one.setTextColor(mContext.getResources().getColor(R.color.text_color_black));
                tv_two.setTextColor(mContext.getResources().getColor(R.color.title_black));
                rlSubmit.setTextColor(mContext.getResources().getColor(R.color.title_black));
                btnGotonext.setBackgroundResource(R.drawable.shape_seting_but_f3);
                rlBottom.setBackgroundResource(R.drawable.gradient_bottom3);
                break;
            case STYLE_POWDER:
                lin_title_back.setBackgroundResource(R.drawable.shape_title_back_f4);
                image_nulldata.setImageResource(R.mipmap.nothing4);
                btnGotonext.setBackgroundResource(R.drawable.shape_seting_but_f4);
                rlBottom.setBackgroundResource(R.drawable.gradient_bottom4);
                checkAll.setBackgroundResource(R.drawable.checkbox_selector4);
                break;
            case STYLE_FIVE:
                lin_title_back.setBackgroundResource(R.drawable.shape_title_back_f5);
                image_nulldata.setImageResource(R.mipmap.nothing5);
                btnGotonext.setBackgroundResource(R.drawable.shape_seting_but_f5);
                rlBottom.setBackgroundResource(R.drawable.gradient_bottom5);
                checkAll.setBackgroundResource(R.drawable.checkbox_selector5);
                break;
        }
    }

    @Override
    protected void initData() {
        // Load-more advances the page and refresh resets it to 1; getData decides from pageNum
        // whether to append or rebuild.
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                pageNum++;
                getData();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                pageNum = 1;
                getData();
            }
        });
        // First load, with pageNum still at 1.
        getData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Builds the request from the current pageNum and pageSize and subscribes to the collection
     * list call; results are handled in _onNext and failures in _onError.
     */
    private void getData() {
        JsonObject object = new JsonObject();
        object.addProperty("page", pageNum);
        object.addProperty("size", pageSize);
        RequestBean requsetBean = HttpUtil.getRequsetBean(mContext, object);
        Observable observable = ApiUtils.getApi().getUserCollectBookList(requsetBean)
                .compose(RxHelper.getObservaleTransformer())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread());
        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<CollectionBean>(mContext) {
            @Override
            protected void _onNext(StatusCode<CollectionBean> t) {
                // Both loaders are finished on every response, whichever gesture started it.
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
                // Page 1 covers the first load, a pull-to-refresh and the reload after a delete,
                // so the list, empty state and adapter are all rebuilt from scratch here.
                if (pageNum == 1) {
                    listBeans = t.getData().getList();
                    // An empty first page shows the empty-state view and hides the manage button,
                    // which also keeps onViewClicked() from entering manage mode.
                    if (listBeans.size() == 0) {
                        llSearchNothing.setVisibility(View.VISIBLE);
                        tvManage.setVisibility(View.GONE);
                    } else {
                        llSearchNothing.setVisibility(View.GONE);
                        tvManage.setVisibility(View.VISIBLE);
                    }
                    collectionAdapter = new CollectionAdapter(listBeans, mContext, new CollectionAdapter.OnClickChex() {
                        @Override
                        public void onClick(int position) {
                            // Checkbox taps only change selection in manage mode; outside it they
                            // are ignored.
                            if (isManager) {
                                listBeans.get(position).setSelect(!listBeans.get(position).isSelect());
                                collectionAdapter.notifyDataSetChanged();
                            }
                        }
                    });
                    collectionAdapter.SetListOnclicklister(new ListOnClickLister() {
                        @Override
                        public void ItemOnclick(View view, int position) {
                            // Outside manage mode a row tap closes any open BookDetailActiviyNew
                            // and opens BookDetailActiviy for that row's id; in manage mode it
                            // syncs the select-all box with the adapter's getalldataChoice result.
                            if (!isManager) {
                                ActivityUtils.finishActivity(BookDetailActiviyNew.class);
                                BookDetailActiviy.startactivity(mContext, listBeans.get(position).getId(), 0);
                            } else {
                                Log.e("触发", "" + collectionAdapter.getalldataChoice());
                                checkAll.setChecked(collectionAdapter.getalldataChoice());
                            }
                        }
                    });
                    listCollection.setLayoutManager(new LinearLayoutManager(mContext));
                    listCollection.setItemAnimator(new DefaultItemAnimator());
                    listCollection.setAdapter(collectionAdapter);
                    // Applies the style stored by setType to the newly created adapter.
                    collectionAdapter.setTagType(type);
                } else {
                    // Later pages are appended to the existing list object the adapter already
                    // holds, so only a refresh notification is needed.
                    for (CollectionBean.ListBean bean : t.getData().getList()) {
                        listBeans.add(bean);
                    }
                    collectionAdapter.notifyDataSetChanged();
                }
            }

            @Override
            protected void _onError(String message) {
                refreshLayout.finishLoadMore();
                refreshLayout.finishRefresh();
                // Rolls back a failed load-more so the next one asks for the same page again, e.g.
                // pageNum 3 fails, goes back to 2, and the next load-more requests 3 again; page 1
                // is never lowered.
                if (pageNum > 1) {
                    pageNum--;
                }
            }
        }, "", lifecycleSubject, false, true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding looks up views in the window, so the layout must already be set when this runs.
        ButterKnife.bind(this);
    }

    @OnClick(R.id.tv_manage)
    public void onViewClicked() {
        if (isManager) {//isManager==true表示已进入管理状态
            isManager = false;
            rlBottom.setVisibility(View.GONE);
            for (CollectionBean.ListBean bean : listBeans) {
                bean.setShowCheck(false);
            }
            collectionAdapter.notifyDataSetChanged();
        } else {
            // Manage mode can only be entered when the list is not empty.
            if (llSearchNothing.getVisibility() == View.GONE) {
                isManager = true;
                rlBottom.setVisibility(View.VISIBLE);
                for (CollectionBean.ListBean bean : listBeans) {
                    bean.setShowCheck(true);
                }
                collectionAdapter.notifyDataSetChanged();
            }
        }

    }

    @OnClick({R.id.btn_gotonext, R.id.check_all, R.id.rl_submit, R.id.image_return_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_gotonext:
                // From the empty-state button this opens ClassActivityNew and closes this screen.
                ClassActivityNew.startactivity(mContext);
                finish();
                break;
            case R.id.image_return_back:
                finish();
                break;
            case R.id.check_all:
                // Copies the select-all box's new state to every loaded row, including rows from
                // pages appended later.
                for (CollectionBean.ListBean bean : listBeans) {
                    bean.setSelect(checkAll.isChecked());
                }
                collectionAdapter.notifyDataSetChanged();
                break;
            case R.id.rl_submit:
                //添加确定和取消弹窗
                new AlertView("提示", "确定删除？", null, null, new String[]{"取消", "确定"}, CollectionActivity.this, AlertView.Style.Alert, new OnItemClickListener() {
                    @Override
                    public void onItemClick(Object o, int position) {
                        if (position == 1) {
                            JsonObject object = new JsonObject();
                            JsonArray array = new JsonArray();
                            // Sends the ids of every selected row as bookIdList; if none are
                            // selected, an empty array is still sent.
                            for (CollectionBean.ListBean bean : listBeans) {
                                if (bean.isSelect()) {
                                    array.add(bean.getId());
                                }
                            }
                            object.add("bookIdList", array);
                            RequestBean requsetBean = HttpUtil.getRequsetBean(mContext, object);
                            Observable observable = ApiUtils.getApi().deleteCollectBook(requsetBean)
                                    .compose(RxHelper.getObservaleTransformer())
                                    .doOnSubscribe(new Consumer<Disposable>() {
                                        @Override
                                        public void accept(Disposable disposable) throws Exception {
                                        }
                                    })
                                    .subscribeOn(AndroidSchedulers.mainThread());
                            HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<Object>(mContext) {
                                @Override
                                protected void _onNext(StatusCode<Object> t) {
                                    ToastUtils.showShort(t.getMsg());
                                    // reload from the first page so the list is rebuilt, not appended
                                    pageNum = 1;
                                    // The adapter and empty state are rebuilt when this page-1
                                    // response arrives, not straight away.
                                    getData();
                                    // Leaves manage mode right away, without waiting for the
                                    // reload to finish.
                                    isManager = false;
                                    rlBottom.setVisibility(View.GONE);
                                }

                                @Override
                                protected void _onError(String message) {
                                }
                            }, "", lifecycleSubject, false, true);
                        }
                    }
                }).show();
                break;
        }
    }
}
