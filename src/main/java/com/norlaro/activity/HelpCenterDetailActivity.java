/*
 * Shows the common questions list as a paged RecyclerView with pull-to-refresh and load-more,
 * styled to match the chosen UpdateFlage.Type. getdata is the only loader: refresh and the first
 * load ask for page 1 and replace the list, while load-more asks for the next page and appends.
 * The fields page and pagesize carry the paging position between calls. listdata is the same list
 * object the adapter draws, so it is changed in place and followed by notifyDataSetChanged. Item
 * clicks get a listener that does nothing.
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
import com.norlaro.adpater.HelpCenterAdpater;
import com.norlaro.base.BaseActivity;
import com.norlaro.bean.BookPlayHistoryBean;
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

/**
 * 常见问题
 */

public class HelpCenterDetailActivity extends BaseActivity {
    @BindView(R.id.ll_root_view)
    View ll_root_view;//视图
    @BindView(R.id.img_return_back)
    ImageView image_return_back;//返回
    @BindView(R.id.tv_titlename)
    TextView tv_titlename;
    @BindView(R.id.lin_title_back)
    LinearLayout lin_title_back;
    @BindView(R.id.tv_one)
    TextView tv_one;
    @BindView(R.id.btn_gotoredbook)
    Button btnGotonext;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;
    private HelpCenterAdpater madpater;
    /**
     * Current 1-based page. It is moved forward before a load-more request and rolled back when
     * that request cannot run or fails.
     */
    private int page = 1;
    /**
     * Total page count from the last successful response. Its start value of 1 means load-more
     * stops at page 1 until a response arrives.
     */
    private int pagesize = 1;
    /**
     * Final and handed to the adapter in initData, so it must only be cleared and filled, never
     * replaced.
     */
    private final List<BookPlayHistoryBean> listdata = new ArrayList<>();
    private UpdateFlage.Type type;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_history_play);
    }

    @Override
    protected void setType(UpdateFlage.Type styletype) {
        super.setType(styletype);
      type = styletype;
        // Light title color, back icon and root background are set first. Only STYLE_BALK replaces
        // them, together with tv_one's color.
        tv_titlename.setTextColor(getResources().getColor(R.color.witle));
        image_return_back.setImageResource(R.mipmap.forgetpassword_image_returnback);
        ll_root_view.setBackgroundColor(Color.parseColor("#FFFFFFFF"));
        switch (styletype) {
            case STYLE_DEFAULT://默认风格
                lin_title_back.setBackgroundResource(R.drawable.shape_title_back_f1);
                btnGotonext.setBackgroundResource(R.drawable.shape_seting_but_f1);
                break;
            case STYLE_KING://王者风格
                lin_title_back.setBackgroundResource(R.drawable.shape_title_back_f2);
                btnGotonext.setBackgroundResource(R.drawable.shape_seting_but_f2);
                break;
            case STYLE_BALK://黑色风格
                tv_titlename.setTextColor(getResources().getColor(R.color.title_black));
                image_return_back.setImageResource(R.mipmap.black_finish_icon);
                lin_title_back.setBackgroundResource(R.drawable.shape_title_back_f3);
                ll_root_view.setBackgroundColor(Color.parseColor("#FF1B2433"));
                tv_one.setTextColor(mContext.getResources().getColor(R.color.text_color_black));
                btnGotonext.setBackgroundResource(R.drawable.shape_seting_but_f3);
                break;
            case STYLE_POWDER://粉色风格
                btnGotonext.setBackgroundResource(R.drawable.shape_seting_but_f4);
                lin_title_back.setBackgroundResource(R.drawable.shape_title_back_f4);
                break;
            case STYLE_FIVE://第五种风格
                btnGotonext.setBackgroundResource(R.drawable.shape_seting_but_f5);
                lin_title_back.setBackgroundResource(R.drawable.shape_title_back_f5);
                break;
            default:
                break;
        }
    }

    @Override
    protected void initData() {
        super.initData();
        tv_titlename.setText("常见问题");
        recyclerview.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerview.setItemAnimator(new DefaultItemAnimator());
        madpater = new HelpCenterAdpater(mContext, listdata);
        recyclerview.setAdapter(madpater);
        // Passes the style stored by setType, so the rows match the screen only if setType has
        // already run.
        madpater.setType(type);
        madpater.setListOnClickLister(new ListOnClickLister() {
            @Override
            public void ItemOnclick(View view, int position) {
            }
        });
        // The first load is a refresh and requests page 1.
        getdata(false);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void initEvent() {
        super.initEvent();
        // Pull-down refresh and pull-up load both go through getdata; only the flag differs.
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                getdata(true);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                getdata(false);
            }
        });
    }

    /**
     * The parameter type (which hides the style field of the same name) is true for load-more and
     * false for refresh. Example: with pagesize 3 and page 3, load-more makes page 4, sees that 4
     * > 3, restores page 3, shows 无更多数据 and ends the load-more spinner without sending a request.
     */
    private void getdata(final boolean type) {
        if (type) {
            page++;
            if (page > pagesize) {
                page--;
                ToastUtils.showShort("无更多数据");
                refreshLayout.finishLoadMore();
                return;
            }
        } else {
            // Refresh always restarts from page 1, whatever was loaded before.
            this.page = 1;
        }
        JsonObject object = new JsonObject();
        // Only the page number goes into the request body.
        object.addProperty("page", page);
        RequestBean requsetBean = HttpUtil.getRequsetBean(mContext, object);
        Observable observaleTransformer = ApiUtils.getApi().getQuestionList(requsetBean).compose(RxHelper.getObservaleTransformer()).doOnSubscribe(new Consumer<Disposable>() {
            @Override
            public void accept(Disposable disposable) throws Exception {

            }
        }).subscribeOn(AndroidSchedulers.mainThread());
        HttpUtil.getInstance().toSubscribe(observaleTransformer, new ProgressSubscriber<ListDataBean<BookPlayHistoryBean>>(mContext) {
            @Override
            protected void _onNext(StatusCode<ListDataBean<BookPlayHistoryBean>> booklist) {
                // Refresh clears listdata only after a response arrives, so the old rows stay
                // visible while the request runs.
                if (type) {
                    refreshLayout.finishLoadMore(true);
                } else {
                    refreshLayout.finishRefresh();
                    listdata.clear();
                }
                if (booklist.getData() != null) {
                    // When data is present, pagesize takes its getTotalPages value. A null or
                    // empty list adds no rows, yet notifyDataSetChanged still runs, so a refresh
                    // with no items shows an empty list.
                    pagesize = booklist.getData().getTotalPages();
                    if (booklist.getData().getList() != null && booklist.getData().getList().size() > 0) {
                        listdata.addAll(booklist.getData().getList());
                    }
                }
                madpater.notifyDataSetChanged();
            }

            @Override
            protected void _onError(String message) {
                // On a failed load-more the page is rolled back, so the next pull asks for the
                // same page again. A failed refresh keeps the current rows and only ends the
                // spinner.
                if (type) {
                    page--;
                    refreshLayout.finishLoadMore(false);
                } else {
                    refreshLayout.finishRefresh();
                }
            }
        }, "", lifecycleSubject, false, true);
    }

    @OnClick(R.id.img_return_back)
    public void returnbackactivity() {
        finish();
    }

    /**
     * Opens the screen with an explicit intent and no extras.
     */
    public static void startactivity(Context context) {
        Intent intent = new Intent(context, HelpCenterDetailActivity.class);
        context.startActivity(intent);
    }
}
