/*
 * Runs a home screen made of a looping stack of knowledge cards with a page indicator, a vertical
 * list of book sections, and a sliding panel whose blur and tint follow its drag progress.
 * initData first restores the last home payload from SharedPreferences and wires both adapters and
 * the stack layout manager, then calls requestData. getHomeList later clears and refills the same
 * two list objects the adapters hold, caches the new JSON and notifies the adapters. The theme
 * given to setType is kept in a field and reused by the scroll, resume and visibility callbacks to
 * choose a white or black tint. Card and book taps lead to login checks, a collect-toggle request,
 * a VIP prompt or one of two share dialogs that render views into bitmaps.
 */
package com.norlaro.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TabHost;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.alertview.AlertView;
import com.bigkoo.alertview.OnItemClickListener;
import com.blankj.utilcode.util.SPStaticUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.norlaro.R;
import com.norlaro.activity.ActivityAndClockActivity;
import com.norlaro.activity.ClassActivityNew;
import com.norlaro.activity.FindActivity;
import com.norlaro.activity.KnowledgeActivity;
import com.norlaro.activity.LoginAcivity;
import com.norlaro.activity.MessageActivity;
import com.norlaro.activity.VIPCenterActivity;
import com.norlaro.adpater.home.CardStackAdapter;
import com.norlaro.adpater.home.HomePageBookListAdapter;
import com.norlaro.base.BaseActivity;
import com.norlaro.base.BaseFragment;
import com.norlaro.bean.BookClassBean;
import com.norlaro.bean.CardContentBean;
import com.norlaro.bean.ClassBookListBean;
import com.norlaro.bean.HomeClassifyBean;
import com.norlaro.bean.HomePageBookListBean;
import com.norlaro.bean.HomePageListBean;
import com.norlaro.bean.ListDataBean;
import com.norlaro.bean.RequestBean;
import com.norlaro.bean.StatusCode;
import com.norlaro.event.NavigationBarChangeEvent;
import com.norlaro.event.UpdateUserEvent;
import com.norlaro.http.HttpUtil;
import com.norlaro.http.ProgressSubscriber;
import com.norlaro.http.RxHelper;
import com.norlaro.interfice.UpdateFlage;
import com.norlaro.manager.Align;
import com.norlaro.manager.Config;
import com.norlaro.manager.LooperStackLayoutManager;
import com.norlaro.rxjava.ApiUtils;
import com.norlaro.rxjava.HttpApiHelp;
import com.norlaro.until.GlideUntils;
import com.norlaro.until.ImageUtils;
import com.norlaro.until.LogUtils;
import com.norlaro.until.ScreenUtils;
import com.norlaro.until.Utils;
import com.norlaro.view.ScrollLayout;
import com.github.mmin18.widget.RealtimeBlurView;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.makeramen.roundedimageview.RoundedImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.zsml.dialoglibrary.widget.CustomDialog;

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

public class HomeFragment extends BaseFragment implements TabHost.OnTabChangeListener {

    @BindView(R.id.scroll_layout)
    ScrollLayout scrollLayout;

    @BindView(R.id.cardLayout)
    LinearLayout cardLayout;

    @BindView(R.id.card_view)
    RecyclerView cardStackView;

    @BindView(R.id.indicator)
    LinearLayout indicator;

    @BindView(R.id.realtime_blur_view)
    RealtimeBlurView realtimeBlurView;

    @BindView(R.id.lin_main_title)
    LinearLayout lin_main_title;

    @BindView(R.id.re_back)
    RelativeLayout re_back;

    @BindView(R.id.home_lin_title)
    LinearLayout home_lin_title;

    @BindView(R.id.img_newmessage)
    ImageView img_newmessage;

    @BindView(R.id.layout_gift)
    RelativeLayout layoutGift;
    /**
     * Overlay that is visible while BaseActivity.getUserinfo() is null. initData and
     * updateUserdata switch it, and tapping it only runs the login check.
     */
    @BindView(R.id.can_touch)
    View can_touch;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    private AlertDialog dialog;

    @Override
    public View initView(Context context) {
        return LayoutInflater.from(context).inflate(R.layout.fragment_home_new, null);
    }

    /**
     * Current theme, which stays null until setType runs. onScrollProgress, setUserVisibleHint and
     * onResume test it for null before choosing a tint, and it is also forwarded to the book
     * adapter.
     */
    private UpdateFlage.Type type;

    /**
     * Stores the theme, then restyles the title bar, search box and root background for each of
     * the five styles. The blur and translucent tint are only reapplied when
     * scrollLayout.getStatus() is non-zero; with status 0 they keep whatever onScrollProgress last
     * set. The adapter check is there because this can run before initData creates the adapter.
     */
    @Override
    protected void setType(UpdateFlage.Type type) {
        super.setType(type);
        this.type = type;
        if (this.mBookListAdapter != null) {
            this.mBookListAdapter.setType(type);
        }
        // STYLE_BALK is the only style with a dark back colour and a black tint. POWDER and FIVE
        // use blur 155 where the others use 100.
        switch (type) {
            case STYLE_DEFAULT:
                lin_main_title.setBackgroundResource(R.drawable.shape_title_back_f1);
                re_back.setBackgroundColor(Color.parseColor("#ffffff"));
                home_lin_title.setBackgroundResource(R.drawable.shape_home_title_inputback);
                if (scrollLayout.getStatus() != 0) {
                    realtimeBlurView.setBlurRadius(100);
                    scrollLayout.setBackgroundColor(Color.argb(160, 255, 255, 255));
                }
                break;
            case STYLE_KING:
                lin_main_title.setBackgroundResource(R.drawable.shape_title_back_f2);
                home_lin_title.setBackgroundResource(R.drawable.shape_home_title_inputback);
                re_back.setBackgroundColor(Color.parseColor("#ffffff"));
                if (scrollLayout.getStatus() != 0) {
                    realtimeBlurView.setBlurRadius(100);
                    scrollLayout.setBackgroundColor(Color.argb(160, 255, 255, 255));
                }
                break;
            case STYLE_BALK:
                lin_main_title.setBackgroundResource(R.drawable.shape_title_back_f3);
                home_lin_title.setBackgroundResource(R.drawable.shape_home_title_inputback_blank);
                re_back.setBackgroundColor(Color.parseColor("#FF17212E"));
                if (scrollLayout.getStatus() != 0) {
                    realtimeBlurView.setBlurRadius(100);
                    scrollLayout.setBackgroundColor(Color.argb(160, 0, 0, 0));
                }
                break;
            case STYLE_POWDER:
                lin_main_title.setBackgroundResource(R.drawable.shape_title_back_f4);
                home_lin_title.setBackgroundResource(R.drawable.shape_home_title_inputback);
                re_back.setBackgroundColor(Color.parseColor("#ffffff"));
                if (scrollLayout.getStatus() != 0) {
                    realtimeBlurView.setBlurRadius(155);
                    scrollLayout.setBackgroundColor(Color.argb(160, 255, 255, 255));
                }
                break;
            case STYLE_FIVE:
                lin_main_title.setBackgroundResource(R.drawable.shape_title_back_f5);
                home_lin_title.setBackgroundResource(R.drawable.shape_home_title_inputback);
                re_back.setBackgroundColor(Color.parseColor("#ffffff"));
                if (scrollLayout.getStatus() != 0) {
                    realtimeBlurView.setBlurRadius(155);
                    scrollLayout.setBackgroundColor(Color.argb(160, 255, 255, 255));
                }
                break;

        }

    }

    /**
     * Returns early while the views are not bound. Otherwise, after 200 ms it sets the panel's
     * default child height to re_back's height minus cardLayout's bottom minus 80 dp. Example: a
     * 2000 px root, a card bottom at 900 px and 80 dp = 240 px at density 3 give 860 px.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNavigationBarChanged(NavigationBarChangeEvent event) {
        if (cardLayout == null) {
            return;
        }
        cardLayout.postDelayed(() -> {
            Rect rect = new Rect();
            cardLayout.getGlobalVisibleRect(rect);
            int bottom = cardLayout.getBottom();
            scrollLayout.setChildDefaultHeight(re_back.getHeight() - bottom - ScreenUtils.dpToPxInt(getContext(), 80));
        }, 200);
    }


    /**
     * Large starting position handed to the looping stack. initData and getHomeList round it down
     * to a multiple of the card count, so that currentPosition % size starts at 0, the first card.
     */
    private static final int INIT_STACK_COUNT = 500000;
    /**
     * Backing list of CardStackAdapter. It is cleared and refilled in place, never reassigned, so
     * the adapter keeps seeing the current cards.
     */
    private List<CardContentBean> mKnowledgeCardList = new ArrayList<>();
    /**
     * Backing list of HomePageBookListAdapter, which is refilled in place like the card list.
     */
    private List<HomePageBookListBean> mBookList = new ArrayList<>();
    private LooperStackLayoutManager stackLayoutManager;
    /**
     * Set after the first successful getHomeList, so the panel's default height is measured only
     * once and later refreshes leave it alone.
     */
    private boolean initStackView = false;

    @BindView(R.id.recyclerview_main)
    RecyclerView mRecyclerViewNew;
    private final List<BookClassBean> mybokkclasslist = new ArrayList<>();

    /**
     * Books from getBooklistdata, keyed by each of the four category ids read from class_id_arr.
     */
    private Map<Integer, List<ClassBookListBean>> first_pull_listdata = new HashMap<>();
    /**
     * Page requested by getBooklistdata. pagesize is the highest page allowed, and since it is 1
     * every load-more request is rolled back to page 1.
     */
    private int mcontentpager = 1;
    private int pagesize = 1;

    /**
     * Category ids filled by getBooklistdata in the order 24, 3, 21, 16; only indexes 0 to 3 are
     * read.
     */
    private List<Integer> class_id_arr = new ArrayList<>();

    /**
     * Uses the bound views to set up pull-to-refresh with load-more off, the stack config, the
     * cached content and both adapters, then starts the requests. stackLayoutManager and the two
     * lists must exist before initialize attaches them to the RecyclerViews.
     */
    @Override
    protected void initData() {
        super.initData();
        EventBus.getDefault().register(this);
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadMore(false);
        ClassicsHeader classicsHeader = new ClassicsHeader(getContext()).setSpinnerStyle(SpinnerStyle.FixedBehind);
        classicsHeader.setPrimaryColorId(R.color.colorPrimary);
        classicsHeader.setAccentColorId(android.R.color.white);
        refreshLayout.setRefreshHeader(classicsHeader);

        // This is the JSON that getHomeList writes after each successful fetch. An empty value
        // skips the restore, so the screen waits for the network.
        String data = SPStaticUtils.getString("homeDataCache");
        mKnowledgeCardList.clear();
        mBookList.clear();

        // Stack settings for LooperStackLayoutManager. initialStackCount starts at
        // INIT_STACK_COUNT and is adjusted below once the cached card count is known.
        Config config = new Config();
        config.secondaryScale = 1f;
        config.scaleRatio = 0.4f;
        config.maxStackCount = 3;
        config.initialStackCount = INIT_STACK_COUNT;
        config.space = ScreenUtils.dpToPxInt(getContext(), 12);
        config.align = Align.RIGHT;
        stackLayoutManager = new LooperStackLayoutManager(config);
        // The login overlay is shown only when no user info is stored.
        if(BaseActivity.getUserinfo()==null){
            can_touch.setVisibility(View.VISIBLE);
        }else{
            can_touch.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(data)) {
            // getHomeList caches toJson(data) even when data is null, which stores the JSON
            // literal null. fromJson then returns null, hence the null checks before copying each
            // list.
            HomePageListBean listBean = new Gson().fromJson(data, HomePageListBean.class);
            int cardCount = 0;
            if (listBean != null && listBean.getCardList() != null && listBean.getCardList().size() > 0) {
                mKnowledgeCardList.addAll(listBean.getCardList());
                cardCount = listBean.getCardList().size();
            }
            if (listBean != null && listBean.getBookList() != null) {
                mBookList.addAll(listBean.getBookList());
            }
            if (cardCount != 0) {
                // keep the starting position a multiple of the card count
                if (cardCount != 0 && INIT_STACK_COUNT % cardCount != 0) {
                    stackLayoutManager.setInitialStackCount(INIT_STACK_COUNT - INIT_STACK_COUNT % cardCount);
                } else {
                    stackLayoutManager.setInitialStackCount(INIT_STACK_COUNT);
                }
            }
        }
        mRecyclerViewNew.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerViewNew.setItemAnimator(new DefaultItemAnimator());
        mBookListAdapter = new HomePageBookListAdapter(mBookList);
        // Receives the tapped view and an argument array from HomePageBookListAdapter: t[0] is the
        // item, and for the share button t[1] is a Bitmap. Each branch uploads its analytics event
        // before any login check, so the event is sent even when the action is then blocked.
        mBookListAdapter.setListenerCallBack((v, t) -> {
            if (v.getId() == R.id.iv_share) {
                HttpApiHelp.upload("首页", "点击星点卡片", "分享", lifecycleSubject);
                // On share, t[0] is cast to CardContentBean, so the adapter must pass a card bean
                // in that slot.
                if(BaseActivity.islogo(getContext(), 324))shareBookList((CardContentBean) t[0], (Bitmap) t[1]);
            } else if (v.getId() == R.id.tv_more) {
                HttpApiHelp.upload("首页", "点击书籍卡片", "更多", lifecycleSubject);
                HomePageBookListBean bean = (HomePageBookListBean) t[0];
                if(BaseActivity.islogo(getContext(), 324)){
                    ClassActivityNew.startactivity(mContext, bean.getId());
                    // Slides the class screen in from the bottom. It has to follow the start call
                    // to affect that transition.
                    getActivity().overridePendingTransition(R.anim.anim_bottom_in, 0);
                }

            } else if (v.getId() == R.id.iv_collection) {
                HttpApiHelp.upload("首页", "点击星点卡片", "收藏", lifecycleSubject);
                // The loading dialog is shown here and again inside collectCardOrBook; its
                // callbacks dismiss it once.
                showLoadingDialog();
                collectCardOrBook(t[0], (ImageView) v);
            }
        });

        mRecyclerViewNew.setAdapter(mBookListAdapter);
        // type may still be null at this point if setType has not run yet.
        mBookListAdapter.setType(type);
        // A pull-to-refresh reloads only the home list, not the message badge.
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            getHomeList();
        });
        // initialize must run before requestData, so the card adapter and the position listener
        // exist when the first response arrives.
        initialize();
        requestData();
    }

    private void requestData() {
        getNewMessage();
        getHomeList();
    }

    @OnClick(R.id.can_touch)
    public void can_touch(){
       // Tapping the overlay only runs BaseActivity.islogo with code 324, the same code used by
       // most guarded actions here.
       BaseActivity.islogo(mContext, 324);
    }

    /**
     * Indicator index that is currently highlighted. The stack listener in initialize sets it, and
     * initIndicator reads it when it rebuilds the dots.
     */
    private int lastPosition = 0;

    private void initialize() {
        // Listener on the stack position. It ignores empty card lists and non-zero offsets, so the
        // indicator changes only when a whole position is reported.
        stackLayoutManager.setListener((fakePosition, currentPosition, offset) -> {
            LogUtils.d("dx:" + fakePosition + ",currentPos:" + currentPosition + ",offset:" + offset);
            if (mKnowledgeCardList.size() == 0) {
                return;
            }

            if (offset != 0) {
                return;
            }

            // The index is size - position, or 0 for position 0. With 4 cards stored as [A,D,C,B]
            // by getHomeList, position 1 (D) gives 3 and position 3 (B) gives 1, which are those
            // cards' indexes in the server's order.
            int position = currentPosition % mKnowledgeCardList.size();
            LogUtils.d("position:" + position + ",lastPosition:" + lastPosition);
            if (((position != 0) ? mKnowledgeCardList.size() - position : position) == lastPosition) {
                return;
            }

            lastPosition = (position != 0) ? mKnowledgeCardList.size() - position : position;

            // setEnabled drives the state of the selector drawable set in initIndicator.
            // requestLayout and invalidate then redraw each dot.
            for (int i = 0; i < indicatorImages.size(); i++) {
                indicatorImages.get(i).setEnabled(lastPosition == i);
                indicatorImages.get(i).requestLayout();
                indicatorImages.get(i).invalidate();
            }
        });
        cardStackView.setLayoutManager(stackLayoutManager);
        // Keeps up to 500 off-screen card views bound, instead of rebinding them on each swipe
        // through the loop.
        cardStackView.setItemViewCacheSize(500);

        mKnowledgeCardStackAdapter = new CardStackAdapter(mKnowledgeCardList);
        // Objejts[0] is the tapped card bean; for the share button Objejts[1] is its Bitmap.
        mKnowledgeCardStackAdapter.setCallBack((v, Objejts) -> {
            if (v.getId() == R.id.iv_share) {
                if(BaseActivity.islogo(mContext,324)){//判断是否登录
                    CardContentBean cardContentBean = (CardContentBean) Objejts[0];
                    // The share card is inflated off-screen and sized to the display: full width,
                    // with the height capped at the screen height.
                    DisplayMetrics dm = new DisplayMetrics();
                    getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
                    int s_width = dm.widthPixels;
                    int s_height = dm.heightPixels;
                    View view_card = View.inflate(getContext(), R.layout.share_card_book, null);
                    ImageView cardImage = view_card.findViewById(R.id.iv_image);
                    TextView cardTitle = view_card.findViewById(R.id.tv_title);
                    TextView cardContent = view_card.findViewById(R.id.tv_content);
                    TextView cardWriter = view_card.findViewById(R.id.tv_source);
                    cardImage.setImageBitmap((Bitmap) Objejts[1]);
                    cardTitle.setText(cardContentBean.getTitle());
                    cardContent.setText(cardContentBean.getContent());
                    cardWriter.setText(cardContentBean.getKnowledgeResource());

                    // layoutView must run first, because loadBitmapFromView reads the laid-out
                    // width and height.
                    layoutView(view_card, s_width, s_height);
                    share(loadBitmapFromView(view_card));
                }

            } else if (R.id.iv_collection == v.getId()) {
                showLoadingDialog();
                collectCardOrBook(Objejts[0], (ImageView) v);
            } else {
                // No prompt is needed only when a logged-in user opens a card that is not VIP-only
                // (getIsVip() != 1), or when the user's own getIsVip() is 1. Every other case,
                // including a null or non-card argument, asks for the prompt.
                boolean isSeakdialog = true;
                if (Objejts == null || !(Objejts[0] instanceof CardContentBean)) {
                    isSeakdialog = true;
                } else {
                    CardContentBean cardContentBean = (CardContentBean) Objejts[0];
                    if (BaseActivity.getUserinfo() == null) {
                        isSeakdialog = true;
                    } else {
                        if (cardContentBean.getIsVip() == 1 && BaseActivity.getUserinfo().getIsVip() != 1) {
                            isSeakdialog = true;
                        } else {
                            isSeakdialog = false;
                        }
                    }
                }
                // A logged-out user is sent to login with code 324. A logged-in user gets either
                // the VIP prompt or the card detail screen.
                if (BaseActivity.getUserinfo() == null) {
                    LoginAcivity.startactivity(mContext, 324);
                } else {
                    if (isSeakdialog) {
                        HttpApiHelp.upload("点击知识卡片", "解锁", "", lifecycleSubject);
                        showdialog("提示", "开通会员，解锁更多知识卡片", 1);
                    } else {
                        if (Objejts[0] instanceof CardContentBean)
                            KnowledgeActivity.startactivity(v, (CardContentBean) Objejts[0]);
                    }
                }
            }

        });
        cardStackView.setAdapter(mKnowledgeCardStackAdapter);


        scrollLayout.setCanSlideOutBottom(false);


        // Listener for the panel's state and drag progress. The progress value is used directly as
        // an alpha, so it is read as 0 to 255.
        scrollLayout.setOnScrollChangedListener(new ScrollLayout.OnScrollChangedListener() {
            @Override
            public void onScrollChange(int w) {
                // When the panel reports state 2, toggle(0) is called on it right away.
                if (w == 2) {
                    scrollLayout.toggle(0);
                }
            }

            @Override
            public void onScrollProgress(int h) {
                Log.e("Test", "process:" + h);
                // Above 160 the blur radius is h - 100, written as 155 - (255 - h). For example,
                // 200 gives 100 and 255 gives 155, the highest value setType uses.
                if (h > 160) {
                    realtimeBlurView.setBlurRadius(155 - (255 - h));
                }

                // Below 160 the panel is tinted with alpha h, black for STYLE_BALK and white
                // otherwise; for example, h = 80 gives white at about 31% opacity. At exactly 160
                // neither branch runs, so the last blur and tint stay.
                if (h < 160) {
                    int color_id;
                    if (type != null) {
                        switch (type) {
                            case STYLE_BALK:
                                color_id = 0;
                                break;
                            default:
                                color_id = 255;
                                break;

                        }
                    } else {
                        color_id = 255;
                    }
                    int blue = color_id, green = color_id;
                    scrollLayout.setBackgroundColor(Color.argb(h, color_id, green, blue));
                }

                // At zero or below, the blur is cleared.
                if (h <= 0) {
                    realtimeBlurView.setBlurRadius(0);
                }
            }

        });
    }

    /**
     * A user change reloads the badge and the home list. The overlay is shown when the event
     * carries no user.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateUserdata(UpdateUserEvent event){
        requestData();
        if (event == null || event.getMuser() == null) {
            can_touch.setVisibility(View.VISIBLE);
        } else {
            can_touch.setVisibility(View.GONE);
        }
    }

    /**
     * Sends a toggle request for a card (classifyType 2) or a book (classifyType 3). For any other
     * object type, no cardId is added.
     */
    private void collectCardOrBook(Object o, ImageView v) {
        showLoadingDialog();
        JsonObject jsonObject = new JsonObject();
        // userId is included only when a user is logged in.
        if (BaseActivity.getUserinfo() != null) {
            jsonObject.addProperty("userId", BaseActivity.getUserinfo().getId());
        }
        if (o instanceof CardContentBean) {
            CardContentBean bean = (CardContentBean) o;
            jsonObject.addProperty("cardId", bean.getId());
            jsonObject.addProperty("classifyType", 2);
            // operation is 1 when the bean is not yet collected (collect == 0) and 0 otherwise, so
            // the request asks for the opposite of the current state.
            jsonObject.addProperty("operation", bean.getCollect() == 0 ? 1 : 0);
        } else if (o instanceof HomePageBookListBean) {
            HomePageBookListBean bean = (HomePageBookListBean) o;
            jsonObject.addProperty("cardId", bean.getId());
            jsonObject.addProperty("classifyType", 3);
            jsonObject.addProperty("operation", bean.getCollect() == 0 ? 1 : 0);
        }
        RequestBean requestBean = HttpUtil.getRequsetBean(mContext, jsonObject);
        Observable<StatusCode<Object>> observable = ApiUtils.getApi().collectCardEncrypt(requestBean)
                .compose(RxHelper.getObservaleTransformer())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread());
        // On a response, the bean's collect flag and the tapped icon are flipped to match the
        // operation that was sent.
        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<Object>(mContext) {
            @Override
            protected void _onNext(StatusCode<Object> collectCardStatusCode) {
                dismissLoadingDialog();

                if (o instanceof CardContentBean) {
                    if (((CardContentBean) o).getCollect() == 0) {
                        ((CardContentBean) o).setCollect(1);
                        v.setImageResource(R.mipmap.icon_collection_3);
                    } else {
                        ((CardContentBean) o).setCollect(0);
                        // An uncollected card shows icon_collection_2, while an uncollected book
                        // shows icon_add_collection (below).
                        v.setImageResource(R.mipmap.icon_collection_2);
                    }
                } else if (o instanceof HomePageBookListBean) {
                    if (((HomePageBookListBean) o).getCollect() == 0) {
                        ((HomePageBookListBean) o).setCollect(1);
                        v.setImageResource(R.mipmap.icon_collection_3);
                    } else {
                        ((HomePageBookListBean) o).setCollect(0);
                        v.setImageResource(R.mipmap.icon_add_collection);
                    }

                }
            }

            @Override
            protected void _onError(String message) {
                // On failure only the dialog is closed and the message shown; the bean and the
                // icon keep their state.
                dismissLoadingDialog();
                ToastUtils.showShort(message);
            }
        }, "", lifecycleSubject, false, true);
    }

    /**
     * Uses an exact width and a height of at most the given value. A first layout call, then
     * measure, then a second layout with the measured size leave the view with real dimensions for
     * drawing off-screen.
     */
    private void layoutView(View v, int width, int height) {
        int exactlyWidth = View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY);
        int exactlyHeight = View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.AT_MOST);
        v.layout(0, 0, width, height);
        v.measure(exactlyWidth, exactlyHeight);
        v.layout(0, 0, v.getMeasuredWidth(), v.getMeasuredHeight());
    }

    /**
     * Precondition: v has already been laid out. With a width or height of 0, Bitmap.createBitmap
     * throws an IllegalArgumentException.
     */
    private Bitmap loadBitmapFromView(View v) {
        int w = v.getWidth();
        int h = v.getHeight();
        Bitmap bmp = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(bmp);
        c.drawColor(Color.WHITE);
        /** 如果不设置canvas画布为白色，则生成透明 */

        v.layout(0, 0, w, h);
        v.draw(c);
        return bmp;
    }

    private CustomDialog shareDialog;

    /**
     * Crops 5 px off the bottom of the bitmap, so the input must be taller than 5 px. The dialog
     * is built on the first call and reused, and every click listener is rebound on each call so
     * it captures this call's cropped bitmap.
     */
    public void share(Bitmap bitmap) {
        Bitmap bitmap1 = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight() - 5);
        if (shareDialog == null) {
            shareDialog = new CustomDialog.Builder(getActivity()).view(R.layout.share_dialog_two)
                    .setWidthPX(Utils.getScreenWidth(mContext))
                    .setHeightDP(180).setDialogPosition(Gravity.BOTTOM)
                    .build();
        }
        View view = shareDialog.getDialogView();
        // Rows for platforms whose app is not installed are hidden. WeChat covers two rows (WEIXIN
        // and WEIXIN_CIRCLE), and QQ covers QQ and QZONE.
        if (!mShareAPI.isInstall(getActivity(), SHARE_MEDIA.WEIXIN)) {
            view.findViewById(R.id.ll_share_one).setVisibility(View.GONE);
            view.findViewById(R.id.ll_share_two).setVisibility(View.GONE);
        }
        if (!mShareAPI.isInstall(getActivity(), SHARE_MEDIA.SINA)) {
            view.findViewById(R.id.ll_share_three).setVisibility(View.GONE);
        }
        if (!mShareAPI.isInstall(getActivity(), SHARE_MEDIA.QQ)) {
            view.findViewById(R.id.ll_share_four).setVisibility(View.GONE);
            view.findViewById(R.id.ll_share_five).setVisibility(View.GONE);
        }

        // Each platform row shares the cropped bitmap through BaseActivity.shareImage, then closes
        // the dialog.
        view.findViewById(R.id.ll_share_one).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                ((BaseActivity) getActivity()).shareImage(bitmap1, SHARE_MEDIA.WEIXIN);
                shareDialog.dismiss();
            }
        });
        view.findViewById(R.id.ll_share_two).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((BaseActivity) getActivity()).shareImage(bitmap1, SHARE_MEDIA.WEIXIN_CIRCLE);
                shareDialog.dismiss();
            }
        });

        view.findViewById(R.id.ll_share_three).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((BaseActivity) getActivity()).shareImage(bitmap1, SHARE_MEDIA.SINA);
                shareDialog.dismiss();
            }
        });
        view.findViewById(R.id.ll_share_four).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((BaseActivity) getActivity()).shareImage(bitmap1, SHARE_MEDIA.QQ);
                shareDialog.dismiss();
            }
        });
        view.findViewById(R.id.ll_share_five).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((BaseActivity) getActivity()).shareImage(bitmap1, SHARE_MEDIA.QZONE);
                shareDialog.dismiss();
            }
        });
        // Cancel only closes the dialog; nothing is shared.
        view.findViewById(R.id.tv_cancle).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareDialog.dismiss();
            }
        });
        shareDialog.show();
    }


    /**
     * Book-list share dialog, built on the first shareBookList call and reused afterwards.
     */
    CustomDialog shareDialog2;

    /**
     * Fills the reused dialog with the card's image, text and source. It then captures
     * layout_share_content as the image to share, so what is shared is the dialog's preview rather
     * than the bitmap argument.
     */
    public void shareBookList(CardContentBean bean, Bitmap bitmap) {
        if (shareDialog2 == null) {
            shareDialog2 = new CustomDialog.Builder(getActivity()).view(R.layout.share_book_list_dialog)
                    .setWidthPX(Utils.getScreenWidth(mContext))
                    .setHeightDP(540).setDialogPosition(Gravity.BOTTOM)
                    .build();
        }
        View view = shareDialog2.getDialogView();
        RoundedImageView roundedImageView = view.findViewById(R.id.roundedImage);
        GlideUntils.loadImage(roundedImageView.getContext(), bean.getImageUrl(), roundedImageView);

        TextView tv_content = view.findViewById(R.id.tv_content);
        tv_content.setText(bean.getContent());

        TextView tv_auth = view.findViewById(R.id.tv_auth);
        tv_auth.setText(bean.getKnowledgeResource());
        LinearLayout layout_share_content = view.findViewById(R.id.layout_share_content);
        // Deferred with post, so the capture and the listener wiring run after show below, not
        // while the content view is still detached.
        layout_share_content.post(() -> {
            Bitmap bitmap1 = ImageUtils.conventView2Bitmap(layout_share_content);
            // If the view cannot be converted, a toast is shown and the dialog stays open with the
            // share rows left unwired by this call.
            if (bitmap1 == null) {
                ToastUtils.showShort("分享失败");
                return;
            }
            if (!mShareAPI.isInstall(getActivity(), SHARE_MEDIA.WEIXIN)) {
                view.findViewById(R.id.ll_share_one).setVisibility(View.GONE);
                view.findViewById(R.id.ll_share_two).setVisibility(View.GONE);
            }
            if (!mShareAPI.isInstall(getActivity(), SHARE_MEDIA.SINA)) {
                view.findViewById(R.id.ll_share_three).setVisibility(View.GONE);
            }
            if (!mShareAPI.isInstall(getActivity(), SHARE_MEDIA.QQ)) {
                view.findViewById(R.id.ll_share_four).setVisibility(View.GONE);
                view.findViewById(R.id.ll_share_five).setVisibility(View.GONE);
            }

            view.findViewById(R.id.ll_share_one).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ((BaseActivity) getActivity()).shareImage(bitmap1, null, SHARE_MEDIA.WEIXIN);
                    shareDialog2.dismiss();
                }
            });
            view.findViewById(R.id.ll_share_two).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ((BaseActivity) getActivity()).shareImage(bitmap1, null, SHARE_MEDIA.WEIXIN_CIRCLE);
                    shareDialog2.dismiss();
                }
            });

            view.findViewById(R.id.ll_share_three).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ((BaseActivity) getActivity()).shareImage(bitmap1, null, SHARE_MEDIA.SINA);
                    shareDialog2.dismiss();
                }
            });
            view.findViewById(R.id.ll_share_four).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ((BaseActivity) getActivity()).shareImage(bitmap1, null, SHARE_MEDIA.QQ);
                    shareDialog2.dismiss();
                }
            });
            view.findViewById(R.id.ll_share_five).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ((BaseActivity) getActivity()).shareImage(bitmap1, null, SHARE_MEDIA.QZONE);
                    shareDialog2.dismiss();
                }
            });
            view.findViewById(R.id.tv_cancle).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    shareDialog2.dismiss();
                }
            });
        });

        shareDialog2.show();
    }


    /**
     * Both adapters are created in initData. setType checks mBookListAdapter for null because the
     * theme can arrive earlier.
     */
    private HomePageBookListAdapter mBookListAdapter;
    private CardStackAdapter mKnowledgeCardStackAdapter;


    /**
     * Requests one page of books for the category curr_id and groups the result by the four ids in
     * class_id_arr. bokkinfo is used only for the null check and the log tag.
     */
    private void getBooklistdata(HomeClassifyBean bokkinfo, boolean loadmorr, int curr_id) {

        // These four ids are appended on every call, so the list grows, but the grouping below
        // reads only indexes 0 to 3.
        class_id_arr.add(24);
        class_id_arr.add(3);
        class_id_arr.add(21);
        class_id_arr.add(16);
        // With pagesize 1, a load-more moves mcontentpager from 1 to 2, which exceeds pagesize. It
        // is then put back to 1 and a toast is shown without any request. A normal call resets to
        // page 1.
        if (loadmorr) {
            this.mcontentpager++;
            if (mcontentpager > pagesize) {
                this.mcontentpager--;
                ToastUtils.showShort("无更多数据");
                return;
            }
        } else {
            this.mcontentpager = 1;
        }

        // A null bokkinfo returns here, after the page counter has already been updated.
        if (bokkinfo == null)
            return;
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("id", curr_id);
        jsonObject.addProperty("page", mcontentpager);
        RequestBean requestBean = HttpUtil.getRequsetBean(mContext, jsonObject);
        Observable<StatusCode<ListDataBean<ClassBookListBean>>> observable =
                ApiUtils.getApi().gethmeClassifyBookList(requestBean)
                        .compose(RxHelper.getObservaleTransformer())
                        .doOnSubscribe(new Consumer<Disposable>() {
                            @Override
                            public void accept(Disposable disposable) throws Exception {
                            }
                        })
                        .subscribeOn(AndroidSchedulers.mainThread());
        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<ListDataBean<ClassBookListBean>>(mContext) {
            @Override
            protected void _onNext(StatusCode<ListDataBean<ClassBookListBean>> result) {
                Log.e(bokkinfo.getClassifyName() + "first===" + curr_id + "::", new Gson().toJson(result));

                if (result.getData() != null) {

                    // The old groups are cleared only when data is present. A response with null
                    // data keeps the previous groups.
                    first_pull_listdata.clear();
                    if (result.getData().getList() != null) {
                        List<ClassBookListBean> first = new ArrayList<>();
                        List<ClassBookListBean> secod = new ArrayList<>();
                        List<ClassBookListBean> third = new ArrayList<>();
                        List<ClassBookListBean> fourth = new ArrayList<>();

                        // group the books by their category id
                        for (ClassBookListBean e : result.getData().getList()) {
                            if (e.getItem() == 16) {
                                Log.e("huoquInfo", e.getItem() + "");
                            }
                            // A book goes into every bucket whose id equals getItem(). equals
                            // compares Integer values, and books with any other id are not kept.
                            if (e.getItem().equals(class_id_arr.get(0))) {
                                first.add(e);
                            }
                            if (e.getItem().equals(class_id_arr.get(1))) {
                                secod.add(e);
                            }
                            if (e.getItem().equals(class_id_arr.get(2))) {
                                third.add(e);
                            }
                            if (e.getItem().equals(class_id_arr.get(3))) {
                                fourth.add(e);
                            }
                        }

                        first_pull_listdata.put(class_id_arr.get(0), first);
                        first_pull_listdata.put(class_id_arr.get(1), secod);
                        first_pull_listdata.put(class_id_arr.get(2), third);
                        first_pull_listdata.put(class_id_arr.get(3), fourth);
                        Log.e("huoquInfo", fourth.size() + "");


                    } else {
                        // With no list in the response, each of the four ids still maps to an
                        // empty list, so lookups by id find a list.
                        first_pull_listdata.put(class_id_arr.get(0), new ArrayList<ClassBookListBean>());
                        first_pull_listdata.put(class_id_arr.get(1), new ArrayList<ClassBookListBean>());
                        first_pull_listdata.put(class_id_arr.get(2), new ArrayList<ClassBookListBean>());
                        first_pull_listdata.put(class_id_arr.get(3), new ArrayList<ClassBookListBean>());

                    }
                }

                // Reapplies the current theme to the book adapter after each response.
                if (mBookListAdapter != null) {
                    mBookListAdapter.setType(type);
                }
            }

            @Override
            protected void _onError(String message) {
                ToastUtils.showShort(message);
            }
        }, "", lifecycleSubject, false, true);
    }

    /**
     * One dot per card, in order. initIndicator rebuilds the list and the stack listener changes
     * the dots' enabled state.
     */
    private final List<ImageView> indicatorImages = new ArrayList<>();

    /**
     * Removes the old dots and adds count new ones with 5 dp side margins. A count of 0 leaves the
     * indicator empty.
     */
    private void initIndicator(int count) {
        indicatorImages.clear();

        indicator.removeAllViews();
        for (int i = 0; i < count; i++) {
            ImageView imageView = new ImageView(mContext);

            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            FrameLayout.LayoutParams params =
                    new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
            params.leftMargin = ScreenUtils.dpToPxInt(getContext(), 5);
            params.rightMargin = ScreenUtils.dpToPxInt(getContext(), 5);
            imageView.setImageResource(R.drawable.card_indicator_selector);
            // Keeps the highlight on lastPosition across refreshes. If lastPosition is no longer
            // below count, no dot is highlighted until the stack moves.
            if (i == lastPosition) {
                imageView.setEnabled(true);
            } else {
                imageView.setEnabled(false);
            }

            indicatorImages.add(imageView);
            indicator.addView(imageView, params);
        }
    }

    /**
     * VIP prompt created on the first showdialog call and reused afterwards.
     */
    AlertView alertView=null;
    /**
     * Fetches the home payload, sending the user id only when logged in. On status 0 it caches the
     * JSON, refills both lists, resets the stack start, rebuilds the indicator and notifies both
     * adapters.
     */
    private void getHomeList() {
        JsonObject jsonObject = new JsonObject();
        if (BaseActivity.getUserinfo() != null) {
            jsonObject.addProperty("id", BaseActivity.getUserinfo().getId());
        }
        RequestBean requestBean = HttpUtil.getRequsetBean(mContext, jsonObject);
        Observable<StatusCode<HomePageListBean>> observable = ApiUtils.getApi().getHomeList(requestBean)
                .compose(RxHelper.getObservaleTransformer())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread());
        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<HomePageListBean>(mContext) {
            @Override
            protected void _onNext(StatusCode<HomePageListBean> status) {
                // The refresh spinner is stopped on every response and on every error.
                refreshLayout.finishRefresh();
                if (status.getStatus() == 0) {
                    HomePageListBean data = status.getData();
                    mKnowledgeCardList.clear();
                    mBookList.clear();
                    // The raw server order is cached here, before the cards are reordered below.
                    SPStaticUtils.put("homeDataCache", new Gson().toJson(data));
                    int cardCount = 0;
                    if (data != null && data.getCardList() != null && data.getCardList().size() > 0) {
                        cardCount = data.getCardList().size();
                        // The first card stays at index 0 and each later card is inserted at index
                        // 1. For server order [A,B,C,D] this gives [A], [A,B], [A,C,B], and
                        // finally [A,D,C,B], which the stack listener maps back to indicator
                        // indexes.
                        for (int i = 0; i < cardCount; i++) {
                            if (i == 0) {
                                mKnowledgeCardList.add(data.getCardList().get(i));
                            } else {
                                mKnowledgeCardList.add(1, data.getCardList().get(i));
                            }
                        }
                    }

                    if (data != null && data.getBookList() != null) {
                        mBookList.addAll(data.getBookList());
                    }
                    // With 7 cards, 500000 % 7 = 4, so the stack starts at 499996, and 499996 % 7
                    // = 0.
                    if (cardCount != 0) {
                        if (INIT_STACK_COUNT % cardCount != 0) {
                            stackLayoutManager.setInitialStackCount(INIT_STACK_COUNT - INIT_STACK_COUNT % cardCount);
                        } else {
                            stackLayoutManager.setInitialStackCount(INIT_STACK_COUNT);
                        }
                    }
                    LogUtils.d("fakePosition:setInitialStackCount:" + (cardCount != 0 ? INIT_STACK_COUNT - INIT_STACK_COUNT % cardCount : INIT_STACK_COUNT));
                    // Notifies the card adapter before the indicator is rebuilt for the new count,
                    // then refreshes the book list.
                    mKnowledgeCardStackAdapter.notifyDataSetChanged();
                    initIndicator(cardCount);
                    mBookListAdapter.notifyDataSetChanged();
                    // Runs only once, after the first successful load: 200 ms later it sets the
                    // panel height to the screen height minus the card strip's global bottom plus
                    // the status bar height. For example, 2000 - 1000 + 75 = 1075 px.
                    if (!initStackView) {
                        initStackView = true;
                        cardLayout.postDelayed(() -> {
                            Rect rect = new Rect();
                            cardLayout.getGlobalVisibleRect(rect);
                            int screenHeight = ScreenUtils.getScreenHeight(getContext());
                            int bottom = rect.bottom;
                            scrollLayout.setChildDefaultHeight(screenHeight - bottom + ScreenUtils.getStatusBarHeight(getContext()));

                        }, 200);
                    }
                } else {
                    // A non-zero status leaves the lists, the cache and the adapters as they were
                    // and only shows the server message.
                    ToastUtils.showShort(status.getMessage());
                }
            }

            @Override
            protected void _onError(String message) {
                refreshLayout.finishRefresh();
                ToastUtils.showShort(message);
            }
        }, "", lifecycleSubject, false, true);
    }

    @OnClick(R.id.home_lin_title)
    public void gotoFindActivity() {

        // The analytics event is uploaded before opening search, which needs no login.
        HttpApiHelp.upload("搜索页", "点击搜索栏", "", lifecycleSubject);

        FindActivity.startactivity(mContext);


    }

    @OnClick(R.id.img_newmessage)
    public void gotoMessageActivity() {
        // This login check passes code 291, where the other guarded actions pass 324.
        if (BaseActivity.islogo(mContext, 291)) {
            MessageActivity.startactivity(mContext);
        }
    }

    @OnClick(R.id.layout_gift)
    public void gotoActivity() {
        if (BaseActivity.islogo(mContext, 324)) {
            ActivityAndClockActivity.startactivity(getContext());
        }
    }

    @Override
    public void onTabChanged(String s) {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initData.
        EventBus.getDefault().unregister(this);
    }

    /**
     * This can be called before the views are bound, hence the null check. When the fragment
     * becomes visible with a non-zero panel status, it reapplies blur 100 and a black tint for
     * STYLE_BALK or a white tint otherwise.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (scrollLayout == null)
            return;
        if (isVisibleToUser) {
            if (type != null && type == UpdateFlage.Type.STYLE_BALK) {
                if (scrollLayout.getStatus() != 0) {
                    realtimeBlurView.setBlurRadius(100);
                    scrollLayout.setBackgroundColor(Color.argb(160, 0, 0, 0));
                }
            } else {
                if (scrollLayout.getStatus() != 0) {
                    realtimeBlurView.setBlurRadius(100);
                    scrollLayout.setBackgroundColor(Color.argb(160, 255, 255, 255));
                }
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Applies the same tint rule as setUserVisibleHint, then refreshes the message badge.
        if (type != null && type == UpdateFlage.Type.STYLE_BALK) {
            if (scrollLayout.getStatus() != 0) {
                realtimeBlurView.setBlurRadius(100);
                scrollLayout.setBackgroundColor(Color.argb(160, 0, 0, 0));
            }
        } else {
            if (scrollLayout.getStatus() != 0) {
                realtimeBlurView.setBlurRadius(100);
                scrollLayout.setBackgroundColor(Color.argb(160, 255, 255, 255));
            }
        }
        getNewMessage();

        // Calls onHiddenChanged(false) directly, so whatever that hook does also runs on each
        // resume.
        onHiddenChanged(false);
    }

    /**
     * Sends an empty request body and shows the new-message dot when the returned count is above
     * 0. A null or zero count hides the dot, and errors leave it unchanged.
     */
    private void getNewMessage() {
        JsonObject jsonObject = new JsonObject();
        RequestBean requestBean = HttpUtil.getRequsetBean(mContext, jsonObject);
        Observable<StatusCode<Integer>> observable = ApiUtils.getApi().gtenewMessage(requestBean)
                .compose(RxHelper.getObservaleTransformer())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread());
        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<Integer>(mContext) {
            @Override
            protected void _onNext(StatusCode<Integer> status) {
                Log.e("newmessage", new Gson().toJson(status));

                if (status.getData() != null && status.getData() > 0) {
                    img_newmessage.setVisibility(View.VISIBLE);
                } else
                    img_newmessage.setVisibility(View.GONE);
            }

            @Override
            protected void _onError(String message) {
            }
        }, "", lifecycleSubject, false, true);
    }

    /**
     * The dialog is built only on the first call, so the title, texts and what from that call stay
     * for all later calls. what == 1 changes the confirm label and routes that button to
     * VIPCenterActivity.
     */
    private void showdialog(String message, String message2, final int what) {

        if (alertView == null) {
            String ok_text = "确定";
            if (what == 1) {
                ok_text = "立即开通";
            }
            alertView = new AlertView(message, message2, null, null, new String[]{"取消", ok_text}, getActivity(), AlertView.Style.Alert, new OnItemClickListener() {
                @Override
                public void onItemClick(Object o, int position) {
                    Log.d(TAG, "position:" + position);
                    // Position 1 is the second button, the confirm label. Position 0 (cancel) only
                    // closes the prompt.
                    if (position == 1 && what == 1) {
                        startActivity(new Intent(getActivity(), VIPCenterActivity.class));
                    }
                }
            });
        }
        alertView.show();
    }
}
