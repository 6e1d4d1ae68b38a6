/*
 * Searches notes by name on the server and shows the results in pages, with a tag cloud of past
 * queries shown while the search box is empty. A search starts from the IME Go key or the title
 * button. FindData then resets to page 1 and sends page and name. On success it replaces the list,
 * records the query in the FindNoteHistoryBean and saves that bean as JSON under "notehistory",
 * which initData reads back. Pull-to-refresh repeats the current input from page 1, and load-more
 * moves contentpage forward up to pagesize with the last page-1 query.
 */
package com.norlaro.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.SPStaticUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.norlaro.R;
import com.norlaro.adpater.FindNoteDataAdpater;
import com.norlaro.base.BaseActivity;
import com.norlaro.bean.FindNoteHistoryBean;
import com.norlaro.bean.ListDataBean;
import com.norlaro.bean.NotesBean;
import com.norlaro.bean.RequestBean;
import com.norlaro.bean.StatusCode;
import com.norlaro.http.HttpUtil;
import com.norlaro.http.ProgressSubscriber;
import com.norlaro.http.RxHelper;
import com.norlaro.interfice.ListOnClickLister;
import com.norlaro.interfice.UpdateFlage;
import com.norlaro.rxjava.ApiUtils;
import com.norlaro.view.XCFlowLayout;
import com.google.gson.Gson;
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

public class FIndForNoteActivity extends BaseActivity {

    @BindView(R.id.xcflowlayout)
    XCFlowLayout xcflowlayout;
    @BindView(R.id.recyclerview_findnote)
    RecyclerView recyclerview_findnote;
    private FindNoteDataAdpater mListadpater;
    @BindView(R.id.edi_findinput)
    EditText edi_findinput;
    @BindView(R.id.lin_history)
    LinearLayout lin_history;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.lin_main_title)
    LinearLayout lin_title_back;
    @BindView(R.id.ll_root_view)
    View ll_root_view;
    @BindView(R.id.tv_renturn_back)
    TextView tv_renturn_back;
    @BindView(R.id.tv_one)
    TextView tv_one;
    @BindView(R.id.home_lin_title_btn)
    Button home_lin_title_btn;
    /**
     * Theme last passed to setType, read by initData for the adapter and by initChildViews for tag
     * styling; it stays null until setType runs.
     */
    private UpdateFlage.Type type;
    /**
     * History loaded in initData; every successful response adds the query to it and rewrites the
     * stored JSON, so it must be set before any result arrives.
     */
    private FindNoteHistoryBean bean;
    /**
     * Page last requested, counted from 1; load-more increments it before sending, and FindData
     * rolls it back when it passes pagesize or the request fails.
     */
    private int contentpage =1;
    /**
     * Total pages from the last non-empty result. It starts at 1, so a load-more before any result
     * stops at once: contentpage 1 becomes 2, 2 > 1, and it is rolled back. An empty or null list
     * leaves the previous value in place.
     */
    private int pagesize =1;
    /**
     * Backing list handed to the adapter: page-1 responses clear it, load-more responses append to
     * it, and item clicks index into it, so it must stay in step with what the adapter shows.
     */
    private final List<NotesBean> choicedata = new ArrayList<>();
    @Override
    protected void initView() {
        setContentView(R.layout.activity_findnote);
    }
    @Override
    protected void setType(UpdateFlage.Type type) {
        super.setType(type);
        this.type = type;
        // Reset to white before the switch, so only STYLE_BALK ends with the dark root background.
        ll_root_view.setBackgroundColor(Color.parseColor("#FFFFFFFF"));
        switch (type){
            case STYLE_DEFAULT:
                lin_title_back.setBackgroundResource(R.drawable.shape_title_back_f1);
                home_lin_title_btn.setBackgroundResource(R.drawable.shape_menu_search_btn);
                home_lin_title_btn.setTextColor(Color.parseColor("#333333"));
                break;
            case STYLE_KING:
                lin_title_back.setBackgroundResource(R.drawable.shape_title_back_f2);
                home_lin_title_btn.setBackgroundResource(R.drawable.shape_menu_search_btn);
                home_lin_title_btn.setTextColor(Color.parseColor("#333333"));
                break;
            case STYLE_BALK:
                tv_renturn_back.setTextColor(Color.parseColor("#FFA4B0C7"));
                tv_one.setTextColor(Color.parseColor("#FFA4B0C7"));
                lin_title_back.setBackgroundResource(R.drawable.shape_title_back_f3);
                ll_root_view.setBackgroundColor(Color.parseColor("#FF1B2433"));
                home_lin_title_btn.setBackgroundResource(R.drawable.shape_menu_search_btn_black);
                home_lin_title_btn.setTextColor(Color.parseColor("#a9b5c5"));
                break;
            case STYLE_POWDER:
                lin_title_back.setBackgroundResource(R.drawable.shape_title_back_f4);
                home_lin_title_btn.setBackgroundResource(R.drawable.shape_menu_search_btn);
                home_lin_title_btn.setTextColor(Color.parseColor("#333333"));
                break;
            case STYLE_FIVE:
                lin_title_back.setBackgroundResource(R.drawable.shape_title_back_f5);
                home_lin_title_btn.setBackgroundResource(R.drawable.shape_menu_search_btn);
                home_lin_title_btn.setTextColor(Color.parseColor("#333333"));
                break;
        }
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void initData() {
        super.initData();
        // An absent or empty stored string gives a fresh bean; otherwise the saved history is
        // parsed back from JSON.
        if(!TextUtils.isEmpty(SPStaticUtils.getString("notehistory"))){
            bean = new Gson().fromJson(SPStaticUtils.getString("notehistory"), FindNoteHistoryBean.class);
        }else{
            bean = new FindNoteHistoryBean();
        }
        initChildViews(bean.getData());
        mListadpater = new FindNoteDataAdpater(mContext,choicedata);
        recyclerview_findnote.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerview_findnote.setItemAnimator(new DefaultItemAnimator());
        recyclerview_findnote.setAdapter(mListadpater);
        // Passes whatever theme is stored at this point, which may still be null.
        mListadpater.setType(type);

        edi_findinput.setInputType(InputType.TYPE_CLASS_TEXT);
        edi_findinput.setImeOptions(EditorInfo.IME_ACTION_GO);
        edi_findinput.setOnEditorActionListener(mlister);
    }

    /**
     * Searches only for the Go action with non-empty text, and returns true for every action, so
     * the editor treats all of them as handled.
     */
    TextView.OnEditorActionListener mlister =new TextView.OnEditorActionListener() {
        @Override
        public boolean onEditorAction(TextView textView, int actionid, KeyEvent keyEvent) {
            switch (actionid){
                case EditorInfo.IME_ACTION_GO:
                    // The raw text is used, so a query made only of spaces passes the empty check
                    // and is sent as is.
                    inputtext = edi_findinput.getText().toString();
                    if(!TextUtils.isEmpty(inputtext)){
                        FindData(inputtext,false);
                        lin_history.setVisibility(View.GONE);
                        refreshLayout.setVisibility(View.VISIBLE);
                    }
                    break;
            };
            return true;
        }
    };

    /**
     * Latest query text. Refresh reuses it, so it always starts over with whatever was last typed
     * or searched.
     */
    String inputtext;
    /**
     * Query of the last search that started at page 1. Load-more pages through it.
     */
    private String searchtext;
    @Override
    protected void initEvent() {
        super.initEvent();
        // TextWatcher calls these in the order before, on, after, so inputtext ends as the
        // untrimmed text set in afterTextChanged.
        edi_findinput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                inputtext = edi_findinput.getText().toString().trim();
                edi_findinput.setSelection(inputtext.length());
            }
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                inputtext = edi_findinput.getText().toString().trim();
                edi_findinput.setSelection(edi_findinput.getText().length());
            }
            @Override
            public void afterTextChanged(Editable editable) {
                inputtext = edi_findinput.getText().toString();
                // Only an empty box swaps back to history; any text, including a tapped tag,
                // leaves the visible panel unchanged.
                if(TextUtils.isEmpty(inputtext)){
                    refreshLayout.setVisibility(View.GONE);
                    lin_history.setVisibility(View.VISIBLE);
                    // Redraws the tags so queries saved since the last redraw appear.
                    initChildViews(bean.getData());
                }
            }
        });

        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Uses searchtext rather than the box, so typing without searching still pages
                // through the earlier query.
                FindData(searchtext,true);
            }
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Because FindData with false stores its query in searchtext, a refresh also
                // changes what later load-more pages ask for.
                FindData(inputtext,false);
            }
        });

        mListadpater.SetListOncliclister(new ListOnClickLister() {
            @Override
            public void ItemOnclick(View view, int position) {
                // position comes from the adapter over choicedata, so it indexes the same list the
                // user sees.
                NoteDetailActivity.startactivity(mContext,choicedata.get(position));
            }
        });

    }

    @OnClick(R.id.home_lin_title_btn)
    void clickSearchInfo(){
        // Same flow as the Go key, but with an empty box it shows a toast instead of searching.
        inputtext = edi_findinput.getText().toString();
        if(!TextUtils.isEmpty(inputtext)){
            FindData(inputtext,false);
            lin_history.setVisibility(View.GONE);
            refreshLayout.setVisibility(View.VISIBLE);
        }else{
            ToastUtils.showShort("请输入要查询的笔记");
        }
    }

    /**
     * gettype true means load-more: contentpage is advanced and checked against pagesize. For
     * example, with pagesize 3 and contentpage 3 it becomes 4, is rolled back to 3, and a toast
     * ends the load. false means a new search from page 1 that also stores data as searchtext.
     * Either way the request body is a JSON object with page and name, wrapped by
     * HttpUtil.getRequsetBean.
     */
    private void FindData(final String data, final boolean gettype) {
        if(gettype){
            contentpage++;
            if(contentpage>pagesize){
                contentpage--;
                ToastUtils.showShort("无更多数据");
                refreshLayout.finishLoadMore();
                return;
            }
        }else{
            contentpage =1;
            searchtext = data;
        }
        JsonObject object = new JsonObject();
        object.addProperty("page",contentpage);
        object.addProperty("name",data);
        RequestBean requsetBean = HttpUtil.getRequsetBean(mContext,object);
        Observable observable =
                ApiUtils.getApi().getNoteList(requsetBean)
                        .compose(RxHelper.getObservaleTransformer())
                        .doOnSubscribe(new Consumer<Disposable>() {
                            @Override
                            public void accept(Disposable disposable) throws Exception {
                            }
                        }).subscribeOn(AndroidSchedulers.mainThread());
        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<ListDataBean<NotesBean>>(mContext) {
            @Override
            protected void _onNext(StatusCode<ListDataBean<NotesBean>> listDataBeanStatusCode) {
                // On a page-1 search the old list is cleared only once a response arrives, so a
                // failed refresh keeps the previous results on screen.
                if(gettype){
                    refreshLayout.finishLoadMore(true);
                }else{
                    refreshLayout.finishRefresh();
                    choicedata.clear();
                }
                // Only a non-empty page changes the list contents and pagesize; an empty page 1
                // still clears the list above.
                if(listDataBeanStatusCode.getData() != null &&
                        listDataBeanStatusCode.getData().getList()!= null &&
                        listDataBeanStatusCode.getData().getList().size()>0){
                    choicedata.addAll(listDataBeanStatusCode.getData().getList());
                    pagesize = listDataBeanStatusCode.getData().getTotalPages();
                }
                mListadpater.notifyDataSetChanged();
                mListadpater.SetChoiceText(data);
                // Runs on every successful response, including load-more and empty results, so the
                // query is added and the stored history rewritten each time.
                bean.AddHistory(data);
                SPStaticUtils.put("notehistory",new Gson().toJson(bean));
            }
            @Override
            protected void _onError(String msg) {
                // A failed load-more undoes its page increment, so the next pull asks for the same
                // page again.
                if(gettype){
                    contentpage--;
                    refreshLayout.finishLoadMore(false);
                }else{
                    refreshLayout.finishRefresh();
                }
            }
        },"",lifecycleSubject,false,true);
    }

    /**
     * Builds one inflated tag view per history string, in list order, inside the flow layout.
     */
    private void initChildViews(List<String> data) {
        ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(
                ViewGroup.MarginLayoutParams.WRAP_CONTENT,
                ViewGroup.MarginLayoutParams.WRAP_CONTENT);
        // These margins are raw pixels, and the one params object is shared by every tag added
        // below.
        params.leftMargin = 10;
        params.rightMargin = 10;
        params.topMargin = 5;
        params.bottomMargin = 5;
        // rebuild the history tags from scratch
        xcflowlayout.removeAllViews();
        for (int i = 0; i < data.size(); i++) {
            // Inflated with a null parent, so the item root's own layout params are dropped and
            // params is applied on addView.
            View child = LayoutInflater.from(mContext).inflate(R.layout.item_notexcflowlayut, null);
            TextView datatext = child.findViewById(R.id.tv_data);
            // A null type or any theme other than STYLE_BALK keeps the item layout's own styling.
            if(type !=null){
                switch (type) {
                    case STYLE_BALK:
                        child.setBackgroundResource(R.drawable.shape_findnote_bqback_f3);
                        datatext.setTextColor(Color.parseColor("#FFA4B0C7"));
                        break;
                }
            }
            // Tapping a tag only fills the input; the TextWatcher sees non-empty text, so no
            // search starts and the history panel stays visible.
            datatext.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String data = ((TextView)v).getText().toString();
                    edi_findinput.setText(data);
                }
            });
            datatext.setText(data.get(i));
            xcflowlayout.addView(child, params);
        }
    }

    @OnClick(R.id.tv_renturn_back)
    public void returnbackactivity(){
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if(keyCode ==4){
            finish();
            return super.onKeyDown(keyCode, event);
        }else{
            return false;
        }
    }

    /**
     * No FLAG_ACTIVITY_NEW_TASK is added, so the Context passed in needs to be an Activity.
     */
    public static void startactivity(Context mContext) {
        Intent intent = new Intent(mContext,FIndForNoteActivity.class);
        mContext.startActivity(intent);
    }
}
