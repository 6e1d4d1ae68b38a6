/*
 * Shows one home-screen category of books. It picks one of several RecyclerView layouts from the
 * category passed in the fragment arguments, then fills it from paged network requests. initData
 * reads the category, builds the matching adapter around shared list fields, and wires the click
 * and scroll listeners. The list requests then clear or extend those same lists in place and
 * notify the adapters, so the adapters keep working on the instances created at field
 * initialisation. Tapping a book first asks the server whether it is disabled before opening its
 * detail screen. In the two-column layout, the left list and the right timeline stay in step
 * through moveToPosition, and the timeline holds an extra placeholder at each end.
 */
package com.norlaro.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.alertview.AlertView;
import com.bigkoo.alertview.OnItemClickListener;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.norlaro.R;
import com.norlaro.activity.BookDetailActiviy;
import com.norlaro.activity.BookDetailActiviyNew;
import com.norlaro.activity.PublisherDetailActivity;
import com.norlaro.adpater.HomeBookListAdpater_fisrtpull;
import com.norlaro.adpater.HomeBookListAdpater_s1;
import com.norlaro.adpater.HomeListBookAdpater_1;
import com.norlaro.adpater.HomeListBookAdpater_2;
import com.norlaro.adpater.HomeListItemAdpater_1;
import com.norlaro.base.BaseFragment;
import com.norlaro.bean.ClassBookListBean;
import com.norlaro.bean.HomeClassifyBean;
import com.norlaro.bean.ListDataBean;
import com.norlaro.bean.PublisherBean;
import com.norlaro.bean.RequestBean;
import com.norlaro.bean.StatusCode;
import com.norlaro.event.LoginEvent;
import com.norlaro.http.HttpUtil;
import com.norlaro.http.ProgressSubscriber;
import com.norlaro.http.RxHelper;
import com.norlaro.interfice.ListOnClickLister;
import com.norlaro.interfice.UpdateFlage;
import com.norlaro.rxjava.ApiUtils;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@SuppressLint("ValidFragment")
public class FragmentHomeBookList extends BaseFragment {


    /**
     * Shared by the layout for category id 3 and by typography styles 1 and 2; each of these gives
     * it its own layout manager.
     */
    @BindView(R.id.recyclerview__homebook)
    RecyclerView recyclerView;

    /**
     * Left-hand column, made visible only by typography style 3; when its scrolling settles, the
     * right-hand timeline follows it.
     */
    @BindView(R.id.recyclerview__homelist)
    RecyclerView recyclerview__homelist;

    @BindView(R.id.recyclerview_item)
    RecyclerView recyclerview_item;//右侧带时间轴

    @BindView(R.id.lin_right)
    LinearLayout lin_right;//右边整体

    /**
     * image_1 and image_2 jump to the start and the end of the two-column view through gotofrist;
     * in the dark style setType gives both the same dot image.
     */
    @BindView(R.id.image_1)
    ImageView image_1;
    @BindView(R.id.image_2)
    ImageView image_2;

    @BindView(R.id.recyclerview_first_pull)
    RecyclerView recyclerview_first_pull;//首页下拉

    /**
     * setType removes this background for the dark style and sets a light solid colour for any
     * other style.
     */
    @BindView(R.id.swiper_container)
    LinearLayout swiper_container;

    /**
     * Three-column grid adapter, created only for typography style 1; it is null in every other
     * layout, hence the null checks wherever it is used.
     */
    private HomeBookListAdpater_s1 madapter;
    private HomeClassifyBean mData;

    /**
     * Left-column adapter, created only for typography style 3.
     */
    private HomeListBookAdpater_1 madpater1;

    /**
     * Staggered two-column adapter, used both for category id 3 and for typography style 2.
     */
    private HomeListBookAdpater_2 madpater2;
    private HomeListItemAdpater_1 madpateritem1;//右侧时间轴
    /**
     * Adapter for the grouped layout; it holds first_pull_listdata by reference, so that map is
     * cleared and refilled rather than replaced.
     */
    private HomeBookListAdpater_fisrtpull fisrtpull_madapter;



    /**
     * Layout manager of the left column, assigned only in the style-3 branch, the branch that
     * makes that column visible; the scroll listener reads it to find the first visible row.
     */
    private LinearLayoutManager LinearLayoutManager;


    /**
     * Page currently requested, counting from 1; every refresh resets it to 1 and a load-more
     * raises it by one.
     */
    private int mcontentpager = 1;
    /**
     * Total page count from the last book or publisher response; it starts at 1, so a load-more
     * before any response is refused.
     */
    private int pagesize = 1;
    /**
     * Category id, sent as the request id by the one-argument list request.
     */
    private Integer id;
    private String mTitle;
    /**
     * One list instance handed to every flat list adapter, so responses must clear and add in
     * place rather than assign a new list.
     */
    private final List<ClassBookListBean> mlistdata = new ArrayList<>();
    /**
     * Books of the grouped layout, keyed by the four values in class_id_arr; a response with a
     * data block writes all four keys, empty lists included.
     */
    private Map<Integer,List<ClassBookListBean>> first_pull_listdata = new HashMap<>();

    /**
     * Same books as mlistdata plus one placeholder at index 0 and one at the end, so book i of the
     * left column is row i + 1 here.
     */
    private final List<ClassBookListBean> mlistdata2 = new ArrayList<>();//右侧时间轴数据
    /**
     * Group keys in a fixed order; the grouped response is bucketed by comparing each book's item
     * value against these four entries.
     */
    private List<Integer> class_id_arr = new ArrayList<>();//精彩推荐分组的item编号

    /**
     * Display style last received through setType; it is handed to each adapter once that adapter
     * exists.
     */
    private UpdateFlage.Type type;
    /**
     * Book whose detail was last requested by a tap, kept so that a later login event can reopen
     * it.
     */
    private ClassBookListBean chicedata = null;//选中的书籍


    /**
     * Inflates with a null parent, so the root layout parameters written in the XML are not
     * applied to the returned view.
     */
    @Override
    public View initView(Context mcontext) {
        View mview = LayoutInflater.from(mcontext).inflate(R.layout.fragment_homebooklist, null);
        return mview;
    }

    /**
     * Applies the style to the container and to whichever adapters already exist; adapters built
     * later get it at the end of initData.
     */
    @Override
    protected void setType(UpdateFlage.Type type) {
        super.setType(type);
        this.type = type;
        if (type == UpdateFlage.Type.STYLE_BALK) {
            image_2.setImageResource(R.mipmap.image_dian_f3);
            image_1.setImageResource(R.mipmap.image_dian_f3);
            swiper_container.setBackground(null);
        } else {
            swiper_container.setBackgroundColor(Color.parseColor("#fafaf8"));
        }
        if (madapter != null) {
            madapter.setType(type);
        }
        if (madpater1 != null) {
            madpater1.setType(type);
        }
        if (madpater2 != null) {
            madpater2.setType(type);
        }
    }

    /**
     * Picks the layout through checks in a fixed order: category id 3 first, then the grouped
     * classify name, then typography style 1, 2 or 3. A style outside 1 to 3 creates no adapter
     * and leaves the visibility the layout file sets. The arguments must hold a HomeClassifyBean
     * under "intent_data", because its id and name are read straight away.
     */
    @Override
    protected void initData() {
        super.initData();
        // Paired with the unregister in onDestroy; it lets gotoBookdetail receive login events.
        EventBus.getDefault().register(this);
        mData = (HomeClassifyBean) getArguments().getSerializable("intent_data");
        id = mData.getId();
        mTitle = mData.getClassifyName();
        class_id_arr.add(24);
        class_id_arr.add(3);
        class_id_arr.add(21);
        class_id_arr.add(16);
        // Category id 3 takes precedence over both its name and its style, and it always uses the
        // staggered two-column grid.
        if(mData.getId() == 3 ){
            recyclerview__homelist.setVisibility(View.GONE);
            recyclerview_item.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
            madpater2 = new HomeListBookAdpater_2(mContext, mlistdata);
            StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
            recyclerView.setLayoutManager(staggeredGridLayoutManager);
            recyclerView.setItemAnimator(new DefaultItemAnimator());
            recyclerView.setAdapter(madpater2);
        }else {
            // The grouped layout shows only recyclerview_first_pull, filled from
            // first_pull_listdata.
            if(mData.getClassifyName().equals("精彩推荐")){
                recyclerview__homelist.setVisibility(View.GONE);
                lin_right.setVisibility(View.GONE);
                recyclerView.setVisibility(View.GONE);
                recyclerview_first_pull.setVisibility(View.VISIBLE);
                fisrtpull_madapter = new HomeBookListAdpater_fisrtpull(mContext, first_pull_listdata);
                recyclerview_first_pull.setLayoutManager(new LinearLayoutManager(mContext));
                recyclerview_first_pull.setItemAnimator(new DefaultItemAnimator());
                recyclerview_first_pull.setAdapter(fisrtpull_madapter);
            } else{
                switch (mData.getTypographyStyles()){
                    case 1:
                        recyclerview__homelist.setVisibility(View.GONE);
                        lin_right.setVisibility(View.GONE);
                        recyclerView.setVisibility(View.VISIBLE);
                        recyclerview_first_pull.setVisibility(View.GONE);
                        madapter = new HomeBookListAdpater_s1(mContext, mlistdata);
                        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));
                        recyclerView.setItemAnimator(new DefaultItemAnimator());
                        recyclerView.setAdapter(madapter);
                        break;
                    case 2:
                        recyclerview__homelist.setVisibility(View.GONE);
                        lin_right.setVisibility(View.GONE);
                        recyclerView.setVisibility(View.VISIBLE);
                        recyclerview_first_pull.setVisibility(View.GONE);
                        madpater2 = new HomeListBookAdpater_2(mContext, mlistdata);
                        // Both branches pass false, so style 2 hides the text whatever the
                        // classify name is.
                        if(mData.getClassifyName().equals("免费体验")){
                            madpater2.setTextVisble(false);
                        }else {
                            madpater2.setTextVisble(false);
                        }
                        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
                        recyclerView.setLayoutManager(staggeredGridLayoutManager);
                        recyclerView.setItemAnimator(new DefaultItemAnimator());
                        recyclerView.setAdapter(madpater2);
                        break;
                    case 3://左右
                        // Two-column view: the left list uses mlistdata and the right timeline
                        // uses mlistdata2, and nested scrolling is disabled on the timeline.
                        recyclerview__homelist.setVisibility(View.VISIBLE);
                        lin_right.setVisibility(View.VISIBLE);
                        recyclerView.setVisibility(View.GONE);
                        recyclerview_first_pull.setVisibility(View.GONE);
                        madpater1 = new HomeListBookAdpater_1(mContext, mlistdata);
                        LinearLayoutManager = new LinearLayoutManager(mContext);
                        recyclerview__homelist.setLayoutManager(LinearLayoutManager);
                        recyclerview__homelist.setItemAnimator(new DefaultItemAnimator());
                        recyclerview__homelist.setAdapter(madpater1);
                        madpateritem1 = new HomeListItemAdpater_1(mContext, mlistdata2);
                        recyclerview_item.setLayoutManager(new LinearLayoutManager(mContext));
                        recyclerview_item.setItemAnimator(new DefaultItemAnimator());
                        recyclerview_item.setNestedScrollingEnabled(false);
                        recyclerview_item.setAdapter(madpateritem1);
                        break;
                }
            }
        }
        // Listeners are attached after the adapters exist, because intevent reaches only the
        // non-null ones.
        intevent();
        // Sends the stored style again, since setType reaches only the adapters that existed when
        // it ran.
        if (madapter != null) {
            madapter.setType(type);
        }
        if (madpater1 != null) {
            madpater1.setType(type);
        }
        if (madpater2 != null) {
            madpater2.setType(type);
        }
    }

    /**
     * Reloads page 1 each time the fragment becomes visible; the grouped category sends request id
     * 3 instead of its own id. mData is null until initData has run, so an earlier call sends
     * nothing.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            if (mData != null) {
                if(mData.getClassifyName().equals("精彩推荐")){
                    getBooklistdata(false,3);
                }else {
                    getBooklistdata(false);
                }
            }

        }
    }

    /**
     * Also reloads page 1 on every resume, so becoming visible and resuming can each send a
     * request; unlike setUserVisibleHint, it reads mData without a null check.
     */
    @Override
    public void onResume() {
        super.onResume();
        if(mData.getClassifyName().equals("精彩推荐")){
            getBooklistdata(false,3);
        }else {
            getBooklistdata(false);
        }
    }


    /**
     * Asks the server about the tapped book by its id before opening it. Only a false result opens
     * BookDetailActiviy with the whole bean; true or a missing result falls through to the
     * disabled-book dialog. A failed request only shows a toast.
     */
    private void havebook(final ClassBookListBean mdata) {
        JsonObject mjsonobjcet = new JsonObject();
        mjsonobjcet.addProperty("id", mdata.getId());
        RequestBean mrequest = HttpUtil.getRequsetBean(mContext, mjsonobjcet);

        Observable observable = ApiUtils.getApi()
                .getBookHaveDetail(mrequest)
                .compose(RxHelper.getObservaleTransformer())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(@NonNull Disposable disposable) throws Exception {
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread());

        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<Boolean>(mContext) {
            @Override
            protected void _onNext(StatusCode<Boolean> t) {
                Log.e("newmessage", new Gson().toJson(t));
                if (t.getData() != null) {
                    if (t.getData() != true) {
                        BookDetailActiviy.startactivity(mContext, mdata);
                        return;
                    }
                }
                //书籍已被禁用
                showdialog();
            }

            @Override
            protected void _onError(String message) {
                ToastUtils.showShort(message);
            }
        }, "", lifecycleSubject, false, true);
    }

    /**
     * Created on first use and reused for every later disabled book.
     */
    AlertView alertView = null;

    /**
     * Each call also reloads page 1 of the current category before showing the dialog; the
     * dialog's item click handler does nothing.
     */
    private void showdialog() {
        if (alertView == null) {
            alertView = new AlertView("提示", "该书籍已被禁用", null, null, new String[]{"取消", "确定"}, getActivity(), AlertView.Style.Alert, new OnItemClickListener() {
                @Override
                public void onItemClick(Object o, int position) {
                }
            });
        }
        if(mData.getClassifyName().equals("精彩推荐")){
            getBooklistdata(false,3);
        }else {
            getBooklistdata(false);
        }
        alertView.show();
    }

    /**
     * Builds one click listener shared by the flat list adapters, plus the link from the left
     * column's scrolling to the timeline.
     */
    private void intevent() {
        //recyclerview布局列表分类点击回调
        ListOnClickLister mlinonclicklister = new ListOnClickLister() {
            @Override
            public void ItemOnclick(View view, int potioin) {
                // In the publisher category, each row is a publisher converted into a
                // ClassBookListBean by the list request, so it opens the publisher screen directly
                // with no disabled check. Any other category stores the tapped book and checks it
                // through havebook.
                if (!mData.getClassifyName().equals("出品人推荐")) {
                    chicedata = mlistdata.get(potioin);
                    havebook(chicedata);
                } else {
                    PublisherDetailActivity.startactivity(mContext, mlistdata.get(potioin));
                }

            }
        };

        if (madapter != null) {
            madapter.setListonclickLister(mlinonclicklister);
        }
        if (madpater1 != null) {
            madpater1.setListonclickLister(mlinonclicklister);
        }
        if (madpater2 != null) {
            madpater2.setListonclickLister(mlinonclicklister);
        }

        recyclerview__homelist.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Only a settled position is synced. The added 1 skips the timeline's leading
                // placeholder: if the left column stops with book 4 first, the timeline moves to
                // row 5.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    //当停止滑动时候
                    int firstVisiblePosition = LinearLayoutManager.findFirstVisibleItemPosition();
                    moveToPosition(firstVisiblePosition + 1);

                }
            }
        });
    }

    //右侧时间轴及两栏切换时联动
    public void moveToPosition(int n) {
        // Scrolls the timeline so that row n comes to the top, then hands n + 1 to its adapter as
        // the chosen position. When no row is laid out yet, it returns before updating the
        // adapter.
        if (recyclerview_item.getChildCount() == 0) {
            return;
        }
        // Adapter positions of the first and last attached children bound the rows whose offsets
        // can be read directly.
        int firstItemPosition = recyclerview_item.getChildLayoutPosition(recyclerview_item.getChildAt(0));
        int lastItemPosition = recyclerview_item.getChildLayoutPosition(recyclerview_item.getChildAt(recyclerview_item.getChildCount() - 1));
        // For an off-screen target, RecyclerView scrolls it into view, which does not necessarily
        // put it at the top.
        if (n < firstItemPosition || n > lastItemPosition) {
            recyclerview_item.smoothScrollToPosition(n);
        } else {
            // For an on-screen target, scrolling by the child's top puts it at the top. Example:
            // with rows 2 to 7 attached and n = 5, child index 3 is used, and a top of 240 pixels
            // scrolls the list up by 240.
            int top = recyclerview_item.getChildAt(n - firstItemPosition).getTop();
            recyclerview_item.smoothScrollBy(0, top);
        }
        if (madpateritem1 != null) {
            madpateritem1.setnowchoicepositon(n + 1);
        }
    }

    /**
     * Runs on the main thread for each LoginEvent, and acts only on type 292. It closes
     * BookDetailActiviyNew and, if a book was tapped earlier in this fragment, opens
     * BookDetailActiviy for that book's id with 0 as the last argument.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void gotoBookdetail(LoginEvent mevent) {
        if (mevent.getType() == 292) {
            ActivityUtils.finishActivity(BookDetailActiviyNew.class);
            if (chicedata != null) {
                BookDetailActiviy.startactivity(mContext, chicedata.getId(), 0);
            }
        }
    }


    //请求书籍列表数据
    private void getBooklistdata(final boolean type, final int curr_id) {
        // 更新分页信息
        if (type == true) {
            // A load-more advances the page and rolls back once it passes pagesize. Example: with
            // pagesize 1, the page goes to 2, returns to 1, the toast is shown and no request is
            // sent.
            mcontentpager++;
            if (mcontentpager > pagesize) {
                mcontentpager--;
                com.blankj.utilcode.util.ToastUtils.showShort("无更多数据");
                return;
            }
        } else {
            // A refresh always restarts at page 1, whatever was loaded before.
            mcontentpager = 1;
        }
        // The grouped request sends curr_id rather than the category id, and this overload never
        // updates pagesize.
        if (mData == null) {
            return;
        }
        JsonObject mjsonobjcet = new JsonObject();
        mjsonobjcet.addProperty("id", curr_id);
        mjsonobjcet.addProperty("page", mcontentpager);
        RequestBean mrequest = HttpUtil.getRequsetBean(mContext, mjsonobjcet);

        Observable observable = ApiUtils.getApi()
                .gethmeClassifyBookList(mrequest)
                .compose(RxHelper.getObservaleTransformer())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(@NonNull Disposable disposable) throws Exception {
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread());

        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<ListDataBean<ClassBookListBean>>(mContext) {
            @Override
            protected void _onNext(StatusCode<ListDataBean<ClassBookListBean>> t) {
                    Log.e( mData.getClassifyName()+"first===" + curr_id+"::", new Gson().toJson(t));
                // A refresh also empties the shared flat lists, which no adapter of the grouped
                // layout shows.
                if (type != true) {
                    mlistdata.clear();
                    mlistdata2.clear();
                }
                // A null data block leaves the earlier groups untouched; otherwise the map is
                // cleared and all four keys are written again.
                if( t.getData() != null){
                    first_pull_listdata.clear();
                    if(t.getData().getList() != null){
                        List<ClassBookListBean> classBookListBeans = new ArrayList<>();
                        List<ClassBookListBean> classBookListBeans1 = new ArrayList<>();
                        List<ClassBookListBean> classBookListBeans2 = new ArrayList<>();
                        List<ClassBookListBean> classBookListBeans3 = new ArrayList<>();
                        // Each book is compared with all four keys, and a book whose item matches
                        // none of them is dropped. Example: items 3, 16 and 7 fill the lists for
                        // keys 3 and 16, and the book with 7 is discarded.
                        for(ClassBookListBean list: t.getData().getList()){
                            if(list.getItem() ==16){
                                Log.e("huoquInfo", list.getItem()+"");
                            }
                            if(list.getItem().equals(class_id_arr.get(0))){
                               classBookListBeans.add(list);
                            }
                            if(list.getItem().equals(class_id_arr.get(1))){
                                classBookListBeans1.add(list);
                            }
                            if(list.getItem().equals(class_id_arr.get(2))){
                                classBookListBeans2.add(list);
                            }
                            if(list.getItem().equals(class_id_arr.get(3))){
                                classBookListBeans3.add(list);
                            }
                        }
                        first_pull_listdata.put(class_id_arr.get(0),classBookListBeans);
                        first_pull_listdata.put(class_id_arr.get(1),classBookListBeans1);
                        first_pull_listdata.put(class_id_arr.get(2),classBookListBeans2);
                        first_pull_listdata.put(class_id_arr.get(3),classBookListBeans3);
                        Log.e("huoquInfo", classBookListBeans3.size()+"");
                    }else{
                        first_pull_listdata.put(class_id_arr.get(0),new ArrayList<>());
                        first_pull_listdata.put(class_id_arr.get(1),new ArrayList<>());
                        first_pull_listdata.put(class_id_arr.get(2),new ArrayList<>());
                        first_pull_listdata.put(class_id_arr.get(3),new ArrayList<>());
                    }
                }
                // The map was refilled in place; this handler only passes the current style to the
                // grouped adapter.
                if(fisrtpull_madapter != null){
                    fisrtpull_madapter.setType(FragmentHomeBookList.this.type);
                }
            }

            @Override
            protected void _onError(String message) {
                ToastUtils.showShort(message);
            }
        }, "", lifecycleSubject, false, true);

    }

    //请求书籍列表数据
    private void getBooklistdata(final boolean type) {
        // 更新分页信息
        if (type == true) {
            // Same paging rule as the grouped overload; here pagesize is refreshed from each
            // successful response.
            mcontentpager++;
            if (mcontentpager > pagesize) {
                mcontentpager--;
                com.blankj.utilcode.util.ToastUtils.showShort("无更多数据");
                return;
            }
        } else {
            mcontentpager = 1;
        }
        if (mData == null) {
            return;
        }
        JsonObject mjsonobjcet = new JsonObject();
        // Sends the category's own id, unlike the grouped overload.
        mjsonobjcet.addProperty("id", id);
        mjsonobjcet.addProperty("page", mcontentpager);
        Observable observable;
        // The publisher category uses its own endpoint and converts each publisher into the book
        // bean held by the shared list.
        if (mData.getClassifyName().equals("出品人推荐")) {
            RequestBean mrequest = HttpUtil.getRequsetBean(mContext, mjsonobjcet);
            observable = ApiUtils.getApi()
                    .getHomeClassifyPublisherList(mrequest)
                    .compose(RxHelper.getObservaleTransformer())
                    .doOnSubscribe(new Consumer<Disposable>() {
                        @Override
                        public void accept(@NonNull Disposable disposable) throws Exception {
                        }
                    })
                    .subscribeOn(AndroidSchedulers.mainThread());

            HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<ListDataBean<PublisherBean>>(mContext) {
                @Override
                protected void _onNext(StatusCode<ListDataBean<PublisherBean>> t) {
                    Log.e(mData.getClassifyName() + "shuju===", new Gson().toJson(t));
                    // This branch clears only mlistdata on refresh; mlistdata2 keeps its previous
                    // contents.
                    if (type != true) {
                        mlistdata.clear();
                    }
                    if( t.getData() != null){
                        // Total pages are stored even when the list is empty, which then adds
                        // nothing.
                        pagesize = t.getData().getTotalPages();//总页数；
                        if(t.getData().getList() != null&& t.getData().getList().size()>0){
                            // This local mData shadows the category field inside the loop.
                            ClassBookListBean mData;
                            for(PublisherBean list: t.getData().getList()){
                                // The publisher's name becomes the book name, its head image the
                                // picture, and its introduction and total play count fill the
                                // matching fields. The id stays the publisher id, which the click
                                // handler passes on to PublisherDetailActivity.
                                mData = new ClassBookListBean();
                                mData.setId(list.getId());
                                mData.setBookName(list.getPublisherName());
                                mData.setBookPicture(list.getHead());
                                mData.setBookIntroduce(list.getPublisherIntroduce());
                                mData.setTotalPlayCount(list.getTotalPlay());
                                mlistdata.add(mData);
                            }
                        }
                    }

                    // Notifies whichever of the three flat list adapters exist.
                    if (madapter != null) {
                        madapter.notifyDataSetChanged();
                    }
                    if (madpater1 != null) {
                        madpater1.notifyDataSetChanged();
                    }
                    if (madpater2 != null) {
                        madpater2.notifyDataSetChanged();
                    }
                }

                @Override
                protected void _onError(String message) {
                    ToastUtils.showShort(message);
                }
            }, "", lifecycleSubject, false, true);
        } else {
            RequestBean mrequest = HttpUtil.getRequsetBean(mContext, mjsonobjcet);
            observable = ApiUtils.getApi()
                    .gethmeClassifyBookList(mrequest)
                    .compose(RxHelper.getObservaleTransformer())
                    .doOnSubscribe(new Consumer<Disposable>() {
                        @Override
                        public void accept(@NonNull Disposable disposable) throws Exception {
                        }
                    })
                    .subscribeOn(AndroidSchedulers.mainThread());

            HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<ListDataBean<ClassBookListBean>>(mContext) {
                @Override
                protected void _onNext(StatusCode<ListDataBean<ClassBookListBean>> t) {
                    Log.e(mData.getClassifyName() + "shuju===" + String.valueOf(id)+"===", new Gson().toJson(t));

                    // A refresh clears both lists before any add, so that the offset of one
                    // between them holds.
                    if (type != true) {
                        mlistdata.clear();
                        mlistdata2.clear();
                    }
                    if( t.getData() != null){
                        pagesize = t.getData().getTotalPages();//总页数；
                        if(t.getData().getList() != null&& t.getData().getList().size()>0){
                            // The same books go into both lists, in the same order.
                            mlistdata.addAll(t.getData().getList());
                            mlistdata2.addAll(t.getData().getList());
                            // One placeholder bean, marked by the picture value "notimage", is
                            // added at both ends of mlistdata2; it is the same instance twice.
                            // Example: 3 books give mlistdata size 3 and mlistdata2 size 5, with
                            // rows 0 and 4 as placeholders.
                            ClassBookListBean mData = new ClassBookListBean();;
                            mData.setBookPicture("notimage");
                            mlistdata2.add(0,mData);
                            mlistdata2.add(mData);

                        }
                    }
                    if (madapter != null) {
                        madapter.notifyDataSetChanged();
                    }
                    if (madpater1 != null) {
                        madpater1.notifyDataSetChanged();
                    }
                    if (madpater2 != null) {
                        madpater2.notifyDataSetChanged();
                    }

                }

                @Override
                protected void _onError(String message) {
                    ToastUtils.showShort(message);
                }
            }, "", lifecycleSubject, false, true);
        }


    }

    /**
     * Jump buttons of the two-column view; each one moves the left column and the timeline
     * together.
     */
    @OnClick({R.id.image_1,R.id.image_2})
    public void gotofrist(View mview) {
        switch (mview.getId()){
            case R.id.image_1:
                // Left row 0 pairs with timeline row 1, just past the leading placeholder.
                recyclerview__homelist.smoothScrollToPosition(0);
                moveToPosition(1);
                break;
            case R.id.image_2:
                // Passes the list size to the left column and size + 1 to the timeline, which is
                // the trailing placeholder's row. Example: with 3 books, the left column scrolls
                // toward position 3 and the timeline to row 4.
                recyclerview__homelist.smoothScrollToPosition(mlistdata.size());
                moveToPosition(mlistdata.size()+1);
                break;
        }
    }

    /**
     * Unregisters the subscriber registered in initData, so login events stop reaching this
     * fragment once it is destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
