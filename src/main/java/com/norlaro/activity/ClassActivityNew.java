/*
 * Shows book classifications as swipeable tabs: a MagicIndicator tab strip bound to a ViewPager of
 * BookClassFragment pages. initData reads the classification id to preselect from the launching
 * intent, builds two placeholder pages titled from CHANNELS, then getbookclass fetches the real
 * list. On a non-empty reply it refills the same title and fragment lists the adapter holds, with
 * one page per classification, and jumps to the page whose id matches. setType restyles the title
 * bar, backgrounds and tab colors for the current theme and passes the theme to the adapter,
 * repainting tab views once initViewPager has created them.
 */
package com.norlaro.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.norlaro.R;
import com.norlaro.adpater.BookClassFragmentAdapter;
import com.norlaro.base.BaseActivity;
import com.norlaro.base.BaseFragment;
import com.norlaro.bean.BookClassBean;
import com.norlaro.bean.ClassBookListBean;
import com.norlaro.bean.RequestBean;
import com.norlaro.bean.StatusCode;
import com.norlaro.event.LoginEvent;
import com.norlaro.fragment.BookClassFragment;
import com.norlaro.http.HttpUtil;
import com.norlaro.http.ProgressSubscriber;
import com.norlaro.http.RxHelper;
import com.norlaro.interfice.UpdateFlage;
import com.norlaro.rxjava.ApiUtils;
import com.google.gson.JsonObject;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 分类的列表
 */
public class ClassActivityNew extends BaseActivity {
    /**
     * The views below are assigned by ClassActivityNew_ViewBinding, which looks each one up by
     * these ids and throws if one is missing.
     */
    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;
    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.vp_book_class)
    ViewPager mBookClassViewPager;
    @BindView(R.id.lin_title_back)
    View lin_title_back;
    @BindView(R.id.tv_titlename)
    TextView tv_titlename;
    @BindView(R.id.ll_root_view)
    View ll_root_view;
    @BindView(R.id.image_return_back)
    ImageView image_return_back;
    /**
     * Shared tab underline; it is created in initViewPager, returned by the navigator adapter and
     * recolored by setType.
     */
    LinePagerIndicator indicator;
    /**
     * Read only by UpdateFragemntIndex, which opens the detail screen just when this is non-null.
     */
    private ClassBookListBean choicedata=null;
    /**
     * The two title views are created once and handed out by the navigator adapter; setType
     * recolors them in place.
     */
    SimplePagerTitleView psychTitle;
    SimplePagerTitleView workTitle;
    /**
     * Classification id to preselect; it is -1 when the activity is started without the
     * "intent_data" extra.
     */
    private int choiceId;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_class_new);
    }

    @Override
    protected void initData() {
        super.initData();
        // With the default -1, the first tab stays selected unless a returned classification has
        // id -1.
        choiceId = getIntent().getIntExtra("intent_data", -1);
        // Load-more is switched off; the page list comes from a single request.
        refreshLayout.setEnableLoadMore(false);    //上拉加载
        // The pages must exist before the request so that getbookclass's callback finds a non-null
        // adapter to notify.
        initViewPager();
        getbookclass();
    }

    private void initViewPager() {
        psychTitle = new SimplePagerTitleView(getContext());
        // mTitlesList is filled from CHANNELS at construction, so indexes 0 and 1 exist here
        // before any server reply.
        psychTitle.setText(mTitlesList.get(0));
        // Reads the color fields as they are now; if setType ran earlier, they already hold the
        // theme colors.
        psychTitle.setNormalColor(tableNormalNormalColor);
        psychTitle.setSelectedColor(tableSelectedColor);
        psychTitle.setTextSize(18);
        psychTitle.setTypeface(Typeface.DEFAULT_BOLD);
        // Tapping a title smooth-scrolls the pager to that page.
        psychTitle.setOnClickListener(view -> mBookClassViewPager.setCurrentItem(0, true));

        workTitle = new SimplePagerTitleView(getContext());
        workTitle.setText(mTitlesList.get(1));
        workTitle.setNormalColor(tableNormalNormalColor);
        workTitle.setSelectedColor(tableSelectedColor);
        workTitle.setTextSize(18);
        workTitle.setTypeface(Typeface.DEFAULT_BOLD);
        workTitle.setOnClickListener(view -> mBookClassViewPager.setCurrentItem(1, true));
        indicator = new LinePagerIndicator(getContext());
        indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
        // Line height and corner radius are converted from dp; the Y offset below is passed as raw
        // pixels.
        indicator.setLineHeight(UIUtil.dip2px(getContext(), 4));
        indicator.setRoundRadius(UIUtil.dip2px(getContext(), 2));
        indicator.setStartInterpolator(new AccelerateInterpolator());
        indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
        indicator.setColors(indicatorColor);
        indicator.setYOffset(20);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);

        // Two placeholder pages, with intent_type 1 and 2, match the two default titles until the
        // request replaces them.
        BookClassFragment bookClassFragment = new BookClassFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("intent_type", 1);
        bookClassFragment.setArguments(bundle);
        classFragmentList.add(bookClassFragment);
        BookClassFragment bookClassFragment1 = new BookClassFragment();
        Bundle bundle1 = new Bundle();
        bundle1.putInt("intent_type", 2);
        bookClassFragment1.setArguments(bundle1);
        classFragmentList.add(bookClassFragment1);
        // The adapter keeps these same list instances, so clearing and refilling them in
        // getbookclass changes what it shows after notifyDataSetChanged.
        adapter = new BookClassFragmentAdapter(getSupportFragmentManager(),
                classFragmentList,mTitlesList);
        // type is still null here unless setType has already run; setType forwards later changes
        // itself.
        adapter.setType(type);
        // Keeps up to two pages on each side of the current one alive instead of destroying them
        // on swipe.
        mBookClassViewPager.setOffscreenPageLimit(2);
        mBookClassViewPager.setAdapter(adapter);
        CommonNavigator commonNavigator = new CommonNavigator(getContext());
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return mTitlesList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                return index == 0 ? psychTitle : workTitle;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                return indicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        // Forwards pager scrolls and page changes to the indicator so the underline follows
        // swipes.
        ViewPagerHelper.bind(magicIndicator, mBookClassViewPager);
    }

    /**
     * Default tab colors; setType overwrites them per theme, and initViewPager reads whatever they
     * hold at that time.
     */
    private int tableSelectedColor= Color.parseColor("#ffffff");
    private int tableNormalNormalColor= Color.parseColor("#9B9DB1");
    private int indicatorColor=Color.parseColor("#605999");
    private UpdateFlage.Type type;
    @Override
    protected void setType(UpdateFlage.Type type) {
        super.setType(type);
        this.type=type;
        if (adapter!=null){
            adapter.setType(type);
        }
        // Only STYLE_BALK changes the title text color and back icon, and only STYLE_DEFAULT sets
        // the pager background; the other cases leave those as they were.
        switch (type){
            case STYLE_DEFAULT:
                lin_title_back.setBackgroundResource(R.drawable.shape_title_back_f1);
                ll_root_view.setBackgroundColor(Color.parseColor("#FFFFFFFF"));
                tableSelectedColor = Color.parseColor("#333333");
                tableNormalNormalColor = Color.parseColor("#9B9DB1");
                mBookClassViewPager.setBackgroundColor(Color.parseColor("#FAFAF8"));
                indicatorColor=Color.parseColor("#605999");
                break;
            case STYLE_KING:
                lin_title_back.setBackgroundResource(R.drawable.shape_title_back_f2);
                ll_root_view.setBackgroundColor(Color.parseColor("#FFFFFFFF"));
                tableSelectedColor = Color.parseColor("#333333");
                tableNormalNormalColor = Color.parseColor("#9B9DB1");
                indicatorColor=Color.parseColor("#BF8C54");
                break;
            case STYLE_BALK:
                tv_titlename.setTextColor(getResources().getColor(R.color.title_black));
                image_return_back.setImageResource(R.mipmap.black_finish_icon);
                lin_title_back.setBackgroundResource(R.drawable.shape_title_back_f3);
                ll_root_view.setBackgroundColor(Color.parseColor("#192030"));
                tableSelectedColor = Color.parseColor("#A3B2C9");
                tableNormalNormalColor = Color.parseColor("#9B9DB1");
                indicatorColor=Color.parseColor("#809BD4");
                break;
            case STYLE_POWDER:
                lin_title_back.setBackgroundResource(R.drawable.shape_title_back_f4);
                ll_root_view.setBackgroundColor(Color.parseColor("#FFFFFFFF"));
                tableSelectedColor = Color.parseColor("#333333");
                tableNormalNormalColor = Color.parseColor("#9B9DB1");
                indicatorColor=Color.parseColor("#809BD4");
                break;
            case STYLE_FIVE:
                lin_title_back.setBackgroundResource(R.drawable.shape_title_back_f5);
                ll_root_view.setBackgroundColor(Color.parseColor("#FFFFFFFF"));
                tableSelectedColor = Color.parseColor("#333333");
                tableNormalNormalColor = Color.parseColor("#9B9DB1");
                indicatorColor=Color.parseColor("#809BD4");
                break;
            default:
                break;
        }
        // psychTitle, workTitle and indicator are created together in initViewPager, so checking
        // one is enough to repaint all three.
        if (psychTitle!=null){
            psychTitle.setSelectedColor(tableSelectedColor);
            workTitle.setSelectedColor(tableSelectedColor);
            psychTitle.setNormalColor(tableNormalNormalColor);
            workTitle.setNormalColor(tableNormalNormalColor);
            indicator.setColors(indicatorColor);
        }

    }

    /**
     * Shows the loading dialog, posts a classification request with "position" 2 built by
     * HttpUtil.getRequsetBean, and handles the reply through a ProgressSubscriber tied to
     * lifecycleSubject. Both callbacks end the refresh animation and dismiss the dialog.
     */
    private void getbookclass() {
        showLoadingDialog();
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("position", 2);
        RequestBean bean = HttpUtil.getRequsetBean(mContext, jsonObject);
        Observable<StatusCode<List<BookClassBean>>> observable = ApiUtils.getApi()
                .getBookClassify(bean)
                .compose(RxHelper.getObservaleTransformer())
                .doOnSubscribe(disposable -> {
                })
                .subscribeOn(AndroidSchedulers.mainThread());
        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<List<BookClassBean>>(mContext) {
            @Override
            protected void _onNext(StatusCode<List<BookClassBean>> bean) {
                refreshLayout.finishRefresh();
                dismissLoadingDialog();
                List<BookClassBean> data = bean.getData();
                int choicePosition = 0;
                // A null or empty list leaves the current pages and titles untouched.
                if (data != null && data.size() > 0) {
                    // The lists are cleared and refilled in place rather than replaced, because
                    // the adapter holds references to these instances.
                    listdata.clear();
                    classFragmentList.clear();
                    mTitlesList.clear();
                    for (int i = 0; i < data.size(); i++) {
                        BookClassFragment bookClassFragment = new BookClassFragment();
                        Bundle bundle = new Bundle();
                        // Each page's intent_type is the classification id, and its title is the
                        // classification name at the same index.
                        bundle.putInt("intent_type", data.get(i).getId());
                        bookClassFragment.setArguments(bundle);
                        classFragmentList.add(bookClassFragment);
                        mTitlesList.add(data.get(i).getClassifyName());
                        // Example: choiceId 7 with returned ids [3, 7, 9] gives choicePosition 1.
                        // With no match it stays 0, and if ids repeat, the last match wins.
                        if (choiceId == data.get(i).getId()) {
                            choicePosition = i;
                        }
                    }
                    // Must follow the list updates so the pager rebuilds its pages from the new
                    // contents.
                    adapter.notifyDataSetChanged();
                    mBookClassViewPager.setCurrentItem(choicePosition);
                }
            }

            @Override
            protected void _onError(String message) {
                refreshLayout.finishRefresh();
                // The subscriber's error text is shown as a short toast, and the existing pages
                // stay as they are.
                ToastUtils.showShort(message);
                dismissLoadingDialog();
            }
        }, "", lifecycleSubject, false, true);
    }

    @Override
    protected void initEvent() {
        super.initEvent();
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
            }

        });

    }

    /**
     * Bound to the back image's click by the view binding.
     */
    @OnClick(R.id.image_return_back)
    public void returnbackactivity() {
        finish();
    }

    /**
     * Default tab titles, shown before the classification request returns.
     */
    private static final String[] CHANNELS = new String[]{"心理", "职场"};
    /**
     * Copied into an ArrayList because the list from Arrays.asList has a fixed size, and clear()
     * in getbookclass would throw UnsupportedOperationException on it.
     */
    private final List<String> mTitlesList = new ArrayList<>(Arrays.asList(CHANNELS));
    private final List<BookClassBean> listdata = new ArrayList<>();
    private BookClassFragmentAdapter adapter;
    /**
     * The same instance is held by the adapter; getbookclass refills it in place.
     */
    private List<BaseFragment> classFragmentList = new ArrayList<>();

    /**
     * Both close paths here, the back image and the back key, go through finish, so both get the
     * bottom slide-out animation.
     */
    @Override
    public void finish() {
        super.finish();
        // Called right after super.finish() so it replaces the default exit transition.
        overridePendingTransition(R.anim.anim_bottom_in, R.anim.anim_bottom_out);//目标退出时的动画
    }

    @Override
    public void onResume() {
        super.onResume();
      }

    @Override
    public void onPause() {
        super.onPause();

    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Runs on the main thread for each LoginEvent; it opens the book detail only when the event
     * type is 292 and choicedata is set.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void UpdateFragemntIndex(LoginEvent event) {
        if (event.getType()==292&&choicedata!=null){
            BookDetailActiviyNew.startactivity(mContext,choicedata);
        }
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {

            // Back calls finish so the exit animation applies; the key then still goes on to the
            // superclass handler.
            case KeyEvent.KEYCODE_BACK:  //返回键关闭页面
                finish();
                break;
        }
        return super.onKeyDown(keyCode, event);
    }
    /**
     * 跳转到分类
     */

    public static void startactivity(Context context) {
        // No extra is put, so choiceId becomes -1 in initData.
        context.startActivity(new Intent(context, ClassActivityNew.class));
    }

    /**
     * typeid is the classification id whose tab is selected once the list arrives.
     */
    public static void startactivity(Context context, int typeid) {
        Intent mIntent = new Intent(context, ClassActivityNew.class);
        mIntent.putExtra("intent_data",typeid);
        context.startActivity(mIntent);
    }

}
