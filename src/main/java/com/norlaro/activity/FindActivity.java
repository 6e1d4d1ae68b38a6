/*
 * Runs the search screen: a keyword box, a row of past keywords kept as Gson JSON under the
 * "bookhistory" preference, a two-column grid of recommended books, and a paged result list split
 * into book and article tabs. initData loads the history, builds both adapters and requests the
 * recommendations. initEvent then attaches the text watcher, item clicks, refresh and load-more,
 * and tab switches to those adapters, so it needs them to exist already. The search button, the
 * keyboard GO action and pull-to-refresh all call getBooklist. It fills the book and article lists
 * and copies the active tab's part into the list the adapter shows. Each successful response also
 * adds its keyword to the history and saves it.
 */
package com.norlaro.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.SPStaticUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.norlaro.R;
import com.norlaro.adpater.FindDataAdpater;
import com.norlaro.adpater.FindHotDataAdpater;
import com.norlaro.base.BaseActivity;
import com.norlaro.bean.ClassBookListBean;
import com.norlaro.bean.FindNoteHistoryBean;
import com.norlaro.bean.ListDataBean;
import com.norlaro.bean.RequestBean;
import com.norlaro.bean.StatusCode;
import com.norlaro.event.LoginEvent;
import com.norlaro.http.HttpUtil;
import com.norlaro.http.ProgressSubscriber;
import com.norlaro.http.RxHelper;
import com.norlaro.interfice.ListOnClickLister;
import com.norlaro.interfice.UpdateFlage;
import com.norlaro.rxjava.ApiUtils;
import com.norlaro.rxjava.HttpApiHelp;
import com.norlaro.view.XCFlowLayout;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.luck.picture.lib.tools.ScreenUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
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

//搜索页
public class FindActivity extends BaseActivity {
    @BindView(R.id.tv_renturn_back)
    TextView tv_renturn_back;
    @BindView(R.id.edi_findinput)
    EditText mEdi_findinput;
    @BindView(R.id.listen_book)
    TextView listen_book;
    @BindView(R.id.book_article)
    TextView book_article;
    @BindView(R.id.recyclerview_find)
    RecyclerView recyclerview_find;
    @BindView(R.id.lin_nulldata)
    LinearLayout lin_nulldata;
    @BindView(R.id.lin_history)
    LinearLayout lin_history;
    /**
     * Search history, loaded from the "bookhistory" preference in initData. The text watcher, the
     * search paths and the delete button all read it, so it must be set before any of them run.
     */
    private FindNoteHistoryBean bean;
    @BindView(R.id.ll_root_view)
    View ll_root_view;
    @BindView(R.id.lin_main_title)
    LinearLayout lin_title_back;

    @BindView(R.id.image_nulldata)
    ImageView image_nulldata;
    @BindView(R.id.tv_nulldata)
    TextView tv_nulldata;
    @BindView(R.id.home_lin_title_btn)
    Button home_lin_title_btn;
    @BindView(R.id.tab_select_bg)
    RelativeLayout tab_select_bg;
    @BindView(R.id.listen_title)
    TextView listen_title;
    @BindView(R.id.tv_one)
    TextView tv_one;
    @BindView(R.id.home_lin_title)
    View home_lin_title;

    /**
     * Theme stored by setType. It is read later to style history chips and to pick the highlight
     * drawable of the selected tab, and initData passes it to both adapters.
     */
    private UpdateFlage.Type type;

    @BindView(R.id.xcflowlayout)
    XCFlowLayout xcflowlayout;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Page of the current search, counting from 1. A new search resets it to 1, load more raises
     * it, and it is stepped back when a load-more is refused or fails.
     */
    private int page = 1;      //翻页
    /**
     * Total pages the server reported for the search, or -1 while unknown. At -1, load more has no
     * upper bound.
     */
    private int pagesie = -1;

    @BindView(R.id.lin_hot_list)
    RecyclerView lin_hot_list;
    @BindView(R.id.lin_hot_list_box)
    LinearLayout lin_hot_list_box;

    private FindDataAdpater mFindDataAdpater;
    /**
     * The result adapter is bound to this list. It holds a copy of whichever of the two lists
     * below belongs to the selected tab, so it is refilled whenever the tab or the results change.
     */
    private final List<ClassBookListBean> rightlistdata = new ArrayList<>();         //右侧数据

    private final List<ClassBookListBean> rightlistdata1 = new ArrayList<>();         //右侧数据  书籍

    private final List<ClassBookListBean> rightlistdata2 = new ArrayList<>();         //右侧数据 文章

    /**
     * Decides which part of each response is appended to rightlistdata. Only the two tab click
     * handlers change it.
     */
    private boolean articleTab = false;                                               //当前是否为文章页

    private FindHotDataAdpater mFindHotDataAdpater;
    /**
     * Recommended books shown in the grid. Each getHotBookList response replaces the whole list.
     */
    private final List<ClassBookListBean> hotDataList = new ArrayList<>();         //推荐搜索数据

    /**
     * Trimmed text of the input box, refreshed on each edit and each submit. Pull-to-refresh
     * searches with this value.
     */
    private String choicedata = "";                                                 //选中的搜索关键词
    /**
     * Keyword of the last submitted search. Load more pages through this value rather than
     * choicedata, so edits that are not submitted do not change which results are paged.
     */
    private String searchtext;
    private ClassBookListBean       mchoicedata          = null;                    //点击的小说详情

    @OnClick(R.id.lin_main_back)
    public void finishactivity() {
        finish();
    }

    @Override
    protected void initView() {
        setContentView(R.layout.activity_findactivity);
    }

    /**
     * Stores the theme and restyles the fixed views. The root is painted white first, and only
     * STYLE_BALK repaints it dark. STYLE_BALK is also the only case that restyles the tabs, the
     * input text and the title. The other named styles change only the title bar, the empty-state
     * image and text, and the search button. Any other value keeps the white root and the layout
     * defaults.
     */
    @Override
    protected void setType(UpdateFlage.Type type) {
        super.setType(type);
        this.type= type;
        ll_root_view.setBackgroundColor(Color.parseColor("#FFFFFFFF"));
        switch (type) {
            case STYLE_DEFAULT:
                lin_title_back.setBackgroundResource(R.drawable.shape_title_back_f1);
                image_nulldata.setImageResource(R.mipmap.image_updatepassword_secess_f1);
                tv_nulldata.setTextColor(Color.parseColor("#999999"));
                home_lin_title_btn.setBackgroundResource(R.drawable.shape_menu_search_btn);
                home_lin_title_btn.setTextColor(Color.parseColor("#333333"));

                break;
            case STYLE_KING:
                lin_title_back.setBackgroundResource(R.drawable.shape_title_back_f2);
                image_nulldata.setImageResource(R.mipmap.image_updatepassword_secess_f2);
                tv_nulldata.setTextColor(Color.parseColor("#999999"));
                home_lin_title_btn.setBackgroundResource(R.drawable.shape_menu_search_btn);
                home_lin_title_btn.setTextColor(Color.parseColor("#333333"));

                break;
            case STYLE_BALK:
                tv_renturn_back.setTextColor(Color.parseColor("#FFA4B0C7"));
                lin_title_back.setBackgroundResource(R.drawable.shape_title_back_f3);
                ll_root_view.setBackgroundColor(Color.parseColor("#FF1B2433"));
                tv_one.setTextColor(Color.parseColor("#FFA4B0C7"));

                image_nulldata.setImageResource(R.mipmap.image_updatepassword_secess_f3);
                tv_nulldata.setTextColor(Color.parseColor("#FFA4B0C7"));
                home_lin_title_btn.setBackgroundResource(R.drawable.shape_menu_search_btn_black);
                home_lin_title_btn.setTextColor(Color.parseColor("#a9b5c5"));

                listen_title.setTextColor(Color.parseColor("#FFA4B0C7"));
                mEdi_findinput.setTextColor(Color.parseColor("#FFA4B0C7"));
                tab_select_bg.setBackgroundResource(R.drawable.shape_search_check_bg_black);
                listen_book.setBackgroundResource(R.drawable.shape_search_check_btn_black);
                listen_book.setTextColor(Color.parseColor("#a9b5c5"));
                book_article.setTextColor(Color.parseColor("#a9b5c5"));
                break;
            case STYLE_POWDER:
                lin_title_back.setBackgroundResource(R.drawable.shape_title_back_f4);
                image_nulldata.setImageResource(R.mipmap.image_updatepassword_secess_f1);
                tv_nulldata.setTextColor(Color.parseColor("#999999"));
                home_lin_title_btn.setBackgroundResource(R.drawable.shape_menu_search_btn);
                home_lin_title_btn.setTextColor(Color.parseColor("#333333"));
                break;
            case STYLE_FIVE:
                lin_title_back.setBackgroundResource(R.drawable.shape_title_back_f5);
                image_nulldata.setImageResource(R.mipmap.image_updatepassword_secess_f1);
                tv_nulldata.setTextColor(Color.parseColor("#999999"));
                home_lin_title_btn.setBackgroundResource(R.drawable.shape_menu_search_btn);
                home_lin_title_btn.setTextColor(Color.parseColor("#333333"));

                break;
            default:
                break;
        }
    }


    /**
     * Calls methods on mFindDataAdpater and mFindHotDataAdpater, so initData must have created
     * both adapters before this runs.
     */
    @Override
    protected void initEvent() {
        super.initEvent();

        mEdi_findinput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // When the box becomes empty, the screen goes back to the history and
                // recommendation view and drops all results; this reads bean, which initData sets.
                // Non-empty text only shows the search button and never starts a search.
                choicedata = mEdi_findinput.getText().toString().trim();
                if (TextUtils.isEmpty(choicedata)) {
                    refreshLayout.setVisibility(View.GONE);
                    lin_history.setVisibility(View.VISIBLE);
                    lin_hot_list_box.setVisibility(View.VISIBLE);
                    home_lin_title_btn.setVisibility(View.GONE);
                    initChildViews(bean.getData());
                    rightlistdata.clear();
                    rightlistdata1.clear();
                    rightlistdata2.clear();
                    mFindDataAdpater.notifyDataSetChanged();
                }else {
                    home_lin_title_btn.setVisibility(View.VISIBLE);
                }
            }
        });

        mFindDataAdpater.setListOnclicjLister(new ListOnClickLister() {
            @Override
            public void ItemOnclick(View view, int position) {
                HttpApiHelp.upload("搜索页", "点击搜索结果", "", lifecycleSubject);
                // The position indexes rightlistdata, so the opened book belongs to the tab that
                // is currently shown.
                BookDetailActiviy.startactivity(mContext, rightlistdata.get(position));
            }
        });

        mFindHotDataAdpater.setListOnclicjLister(new ListOnClickLister() {
            @Override
            public void ItemOnclick(View view, int position) {
                HttpApiHelp.upload("搜索页", "点击推荐", "", lifecycleSubject);
                if (hotDataList.get(position) != null) {
                    BookDetailActiviy.startactivity(mContext, hotDataList.get(position));
                }
            }
        });

        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Load more pages through the last submitted keyword. If nothing has been
                // submitted yet, the load-more animation ends as failed.
                if (!TextUtils.isEmpty(searchtext)) {
                    getBooklist(true, searchtext);
                } else {
                    refreshLayout.finishLoadMore(false);
                }
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {

                // Refresh restarts from page 1 with the box's current text, which may differ from
                // searchtext.
                if (!TextUtils.isEmpty(choicedata)) {
                    getBooklist(false, choicedata);
                } else {
                    refreshlayout.finishRefresh();
                }
            }
        });

        listen_book.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Shows the book tab by copying the stored book results into the displayed list,
                // with no new request. Later pages append books because articleTab is now false.
                rightlistdata.clear();
                rightlistdata.addAll(rightlistdata1);
                articleTab = false;
                if (type == UpdateFlage.Type.STYLE_BALK) {
                    listen_book.setBackgroundResource(R.drawable.shape_search_check_btn_black);
                }else {
                    listen_book.setBackgroundResource(R.drawable.shape_search_check_btn);
                }
                // Clears the article tab's highlight so only one tab looks selected.
                book_article.setBackground(null);
                mFindDataAdpater.notifyDataSetChanged();
            }
        });
        book_article.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Shows the article tab from the stored article results, with no new request.
                // Later pages append articles because articleTab is now true.
                rightlistdata.clear();
                rightlistdata.addAll(rightlistdata2);
                articleTab = true;

                if (type == UpdateFlage.Type.STYLE_BALK) {
                    book_article.setBackgroundResource(R.drawable.shape_search_check_btn_black);
                }else {
                    book_article.setBackgroundResource(R.drawable.shape_search_check_btn);
                }
                // Clears the book tab's highlight so only one tab looks selected.
                listen_book.setBackground(null);
                mFindDataAdpater.notifyDataSetChanged();
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        // A missing or empty stored value, such as the one deleteHistory writes, leads to a fresh
        // empty history.
        if (!TextUtils.isEmpty(SPStaticUtils.getString("bookhistory"))) {
            bean = new Gson().fromJson(SPStaticUtils.getString("bookhistory"), FindNoteHistoryBean.class);
        } else {
            bean = new FindNoteHistoryBean();
        }
        // Draws the chips before the adapters exist. initChildViews uses only the flow layout and
        // the history box, so this order works.
        initChildViews(bean.getData());

        mFindDataAdpater = new FindDataAdpater(mContext, rightlistdata);
        recyclerview_find.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerview_find.setItemAnimator(new DefaultItemAnimator());
        recyclerview_find.setAdapter(mFindDataAdpater);
        // setType does not update the adapters, so each adapter keeps the theme stored when this
        // line runs.
        mFindDataAdpater.setType(type);

        mFindHotDataAdpater = new FindHotDataAdpater(mContext, hotDataList);
        lin_hot_list.setLayoutManager(new GridLayoutManager(mContext, 2));
        lin_hot_list.setItemAnimator(new DefaultItemAnimator());
        lin_hot_list.setAdapter(mFindHotDataAdpater);
        mFindHotDataAdpater.setType(type);

        // mlister acts only on the GO action set here.
        mEdi_findinput.setInputType(InputType.TYPE_CLASS_TEXT);
        mEdi_findinput.setImeOptions(EditorInfo.IME_ACTION_GO);
        mEdi_findinput.setOnEditorActionListener(mlister);

        getHotBookList();
        show();
        // Paired with the unregister call in onDestroy.
        EventBus.getDefault().register(this);

    }

    @OnClick(R.id.home_lin_title_btn)
    void searchInfo() {
        choicedata = mEdi_findinput.getText().toString().trim();
        if (!TextUtils.isEmpty(choicedata)) {
            HttpApiHelp.upload("搜索页", "发送搜索请求", "", lifecycleSubject);
            getBooklist(false, choicedata);
            lin_history.setVisibility(View.GONE);
            refreshLayout.setVisibility(View.VISIBLE);
            mEdi_findinput.setSelection(choicedata.length());
        }else {
            refreshLayout.setVisibility(View.GONE);
            lin_history.setVisibility(View.VISIBLE);
            initChildViews(bean.getData());
            rightlistdata.clear();
            rightlistdata1.clear();
            rightlistdata2.clear();
            mFindDataAdpater.notifyDataSetChanged();

        }
    }

    //获取热推书籍
    private void getHotBookList() {
        // The recommendation request adds no fields of its own; HttpUtil.getRequsetBean builds the
        // request from this empty object.
        JsonObject object = new JsonObject();
        RequestBean requsetBean = HttpUtil.getRequsetBean(mContext, object);
        Observable observable = ApiUtils.getApi().getPopBook(requsetBean)
                .compose(RxHelper.getObservaleTransformer())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {

                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread());
        ProgressSubscriber subscriber = new ProgressSubscriber<List<ClassBookListBean>>(mContext) {
            @Override
            protected void _onNext(StatusCode<List<ClassBookListBean>> t) {
                // Clears the list first, so each response replaces the recommendations instead of
                // adding to them.
                hotDataList.clear();
                hotDataList.addAll(t.getData());
                mFindHotDataAdpater.notifyDataSetChanged();
            }

            @Override
            protected void _onError(String message) {
                // A failed request is logged under "hot_info" and shown as a toast; the current
                // grid stays as it is.
                Log.e("hot_info", message);
                ToastUtils.showShort(message);
            }
        };
        HttpUtil.getInstance().toSubscribe(observable, subscriber, "", lifecycleSubject, false, true);
    }

    /**
     * Runs a result request. When gettype is true it loads the next page of the keyword passed in,
     * which callers take from searchtext. When false it starts a new search from page 1. The
     * recommendation box is hidden in both cases. Example: with pagesie 3 and page 3, load more
     * raises page to 4, sees 4 > 3, sets it back to 3, shows a toast and ends the load-more
     * without sending a request.
     */
    private void getBooklist(boolean gettype, String choicedata) {

        lin_hot_list_box.setVisibility(View.GONE);
        if (gettype) {
            page++;
            if (pagesie != -1 && page > pagesie) {
                page--;
                ToastUtils.showShort("无更多数据");
                refreshLayout.finishLoadMore(true);
                return;
            }
        } else {
            page = 1;
            // Saved here so that later load-more calls page through this keyword.
            searchtext = choicedata;
        }

        JsonObject object = new JsonObject();
        object.addProperty("name", choicedata);
        // The request sends the keyword together with the page number, so paging always happens on
        // the server side.
        object.addProperty("page", page);
        RequestBean requsetBean = HttpUtil.getRequsetBean(mContext, object);
        Observable observable = ApiUtils.getApi().getBookListByBookName(requsetBean)
                .compose(RxHelper.getObservaleTransformer())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {

                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread());
        ProgressSubscriber subscriber = new ProgressSubscriber<ListDataBean<ClassBookListBean>>(mContext) {
            @Override
            protected void _onNext(StatusCode<ListDataBean<ClassBookListBean>> t) {
                // Stops whichever animation, load-more or refresh, this call started.
                if (gettype) {
                    refreshLayout.finishLoadMore(true);
                } else {
                    refreshLayout.finishRefresh();
                }

                // A new search discards old results and records the page count. A load-more keeps
                // the old results and appends to them.
                if (!gettype) {
                    rightlistdata.clear();
                    rightlistdata1.clear();
                    rightlistdata2.clear();
                    if (t.getData() != null) {
                        pagesie = t.getData().getTotalPages();
                    }
                }

                //增加历史数据
                bean.AddHistory(choicedata);
                // Every successful response, each load-more page included, passes its keyword to
                // AddHistory and rewrites the whole history as JSON.
                SPStaticUtils.put("bookhistory", new Gson().toJson(bean));
                // The emptiness check looks at both the books in getList() and the articles in
                // getList_c().
                if (t.getData() != null && (t.getData().getList().size() > 0
                        || (t.getData().getList_c() != null && t.getData().getList_c().size() > 0))) {
                    // Both stored lists grow on every page, whichever tab is selected, so
                    // switching tabs later shows all pages loaded so far.
                    rightlistdata1.addAll(t.getData().getList());
                    rightlistdata2.addAll(t.getData().getList_c());
                    // Appends the page of the highlighted tab to the displayed list.
                    rightlistdata.addAll(articleTab ? t.getData().getList_c() : t.getData().getList());
                    lin_nulldata.setVisibility(View.GONE);
                    recyclerview_find.setVisibility(View.VISIBLE);
                } else {
                    // With no books and no articles in the response, the result list is swapped
                    // for the empty-state view.
                    recyclerview_find.setVisibility(View.GONE);
                    lin_nulldata.setVisibility(View.VISIBLE);
                }
                // Gives the adapter the keyword this response was requested with.
                mFindDataAdpater.SetChoiceText(choicedata);
                mFindDataAdpater.notifyDataSetChanged();
            }

            @Override
            protected void _onError(String message) {
                // A failed load-more steps its page back, so the next attempt asks for the same
                // page again. A failed refresh keeps page at 1.
                if (gettype) {
                    page--;
                    refreshLayout.finishLoadMore(false);
                } else {
                    refreshLayout.finishRefresh();
                }
                ToastUtils.showShort(message);
            }
        };
        HttpUtil.getInstance().toSubscribe(observable, subscriber, "", lifecycleSubject, false, true);
    }


    /**
     * Tapping the input makes it focusable and focused, with the cursor at the start.
     */
    private void show() {
        mEdi_findinput.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mEdi_findinput.setVisibility(View.VISIBLE);
                mEdi_findinput.setFocusable(true);
                mEdi_findinput.setFocusableInTouchMode(true);
                mEdi_findinput.requestFocus();
                mEdi_findinput.setSelection(0);
            }
        });
    }
    /**
     * Keyboard action handler that matches searchInfo for the GO action, without the analytics
     * upload. It returns true for every action, so the input consumes all of them.
     */
    TextView.OnEditorActionListener mlister = new TextView.OnEditorActionListener() {
        @Override
        public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {

            if (i == EditorInfo.IME_ACTION_GO) {
                choicedata = mEdi_findinput.getText().toString().trim();
                if (!TextUtils.isEmpty(choicedata)) {
                    getBooklist(false, choicedata);
                    lin_history.setVisibility(View.GONE);
                    refreshLayout.setVisibility(View.VISIBLE);
                    mEdi_findinput.setSelection(choicedata.length());
                }else {
                    refreshLayout.setVisibility(View.GONE);
                    lin_history.setVisibility(View.VISIBLE);
                    initChildViews(bean.getData());
                    rightlistdata.clear();
                    rightlistdata1.clear();
                    rightlistdata2.clear();
                    mFindDataAdpater.notifyDataSetChanged();

                }
            }

            return true;
        }
    };


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // The back key closes the screen here, and the event is still passed on to the base
        // handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * EventBus delivers this on the main thread while the screen is registered, between initData
     * and onDestroy. It opens the detail screen only when the event type is 292 and mchoicedata is
     * set.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void UpdateFragemntIndex(LoginEvent loginEvent) {
        if (loginEvent.getType() == 292 && mchoicedata != null) {
            BookDetailActiviy.startactivity(mContext, mchoicedata);
        }
    }

    /**
     * Rebuilds the history chips from datalist. The history box is shown only when the list has
     * entries. Then the flow layout is cleared and one chip is inflated per keyword. Tapping a
     * chip only copies its text into the input and moves the cursor to the end. Through the text
     * watcher this shows the search button but does not search.
     */
    private void initChildViews(List<String> datalist) {
        Log.e("message", new Gson().toJson(datalist));
        if (datalist.size() > 0) {
            lin_history.setVisibility(View.VISIBLE);
        } else {
            lin_history.setVisibility(View.GONE);
        }
        xcflowlayout.removeAllViews();
        // One params object is shared by every chip, so all chips get the same 11 dp right and
        // bottom spacing.
        ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.rightMargin = ScreenUtils.dip2px(getContext(), 11);
        params.bottomMargin = ScreenUtils.dip2px(getContext(), 11);
        for (int x = 0; x < datalist.size(); x++) {

            View view = LayoutInflater.from(mContext).inflate(R.layout.item_notexcflowlayut, null);
            TextView tv_data = view.findViewById(R.id.tv_data);

            // Only STYLE_BALK restyles chips; a null type or any other style keeps the layout's
            // default look.
            if (type != null) {
                switch (type) {
                    case STYLE_BALK:
                        view.setBackgroundResource(R.drawable.shape_findnote_bqback_f3);
                        tv_data.setTextColor(Color.parseColor("#FFA4B0C7"));
                        break;
                    default:
                       break;
                }
            }
            tv_data.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    String str=((TextView)view).getText().toString();
                    mEdi_findinput.setText(str);
                    mEdi_findinput.setSelection(str.length());
                }
            });
            tv_data.setText(datalist.get(x));
            xcflowlayout.addView(view, params);
            lin_history.requestLayout();
        }
    }

    @OnClick(R.id.lin_deletedlist)
    void deleteHistory() {
        bean.deleteAll();
        SPStaticUtils.put("bookhistory", "");
        xcflowlayout.removeAllViews();
        initChildViews(bean.getData());
    }

    /**
     * Starts this screen from any context, passing no extras.
     */
    public static void startactivity(Context mcontext) {
        Intent mintent = new Intent(mcontext, FindActivity.class);
        mcontext.startActivity(mintent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        mchoicedata = null;
    }
}
