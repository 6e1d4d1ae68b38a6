/*
 * Renders a book's section text, an optional mind-map image, section images, star excerpts and
 * recommended books inside a scroll view, and ties that display to audio playback, note saving and
 * excerpt sharing. updatedata inflates one row per section and per child line on its first run and
 * caches them in moveViewBeanList and moveViewBeanList2; later runs reattach the cached rows and
 * refresh their underlines and drag copies. updateUi reschedules itself every second and, while
 * the playing track belongs to this book, highlights and centres the row whose time range holds
 * the playback position. A long press on a row drags a copy of its text; reaching the collect area
 * loads note classes from the server into a dialog, and picking a class saves the text through
 * addnote. initData must run first, since it registers with EventBus, installs the touch listener
 * and starts the playback loop, which onDestroy ends through needBreak.
 */
package com.norlaro.fragment;

import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import byc.imagewatcher.ImageWatcher;
import byc.imagewatcher.ImageWatcherHelper;

import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.norlaro.R;
import com.norlaro.activity.ClassActivityNew;
import com.norlaro.adpater.BookRecommendAdapter;
import com.norlaro.adpater.Dialog_choiceNoteClassAdpater;
import com.norlaro.base.BaseActivity;
import com.norlaro.base.BaseFragment;
import com.norlaro.bean.BookContentBean;
import com.norlaro.bean.BookDetailBean;
import com.norlaro.bean.LocationBean;
import com.norlaro.bean.MoveViewBean;
import com.norlaro.bean.NoteClassBean;
import com.norlaro.bean.NoteClassifcationBean;
import com.norlaro.bean.RequestBean;
import com.norlaro.bean.StatusCode;
import com.norlaro.contans.Contans;
import com.norlaro.event.BookeShareEvent;
import com.norlaro.event.EventBookShowXIndEvent;
import com.norlaro.event.SetBookDetailDateEvent;
import com.norlaro.http.HttpUtil;
import com.norlaro.http.ProgressSubscriber;
import com.norlaro.http.RxHelper;
import com.norlaro.imagewatch.ImagePagerActivity;
import com.norlaro.imagewatch.PictureConfig;
import com.norlaro.interfice.AddNoteLister;
import com.norlaro.interfice.ListOnClickLister;
import com.norlaro.interfice.NoteAddClassLister;
import com.norlaro.interfice.UpdateFlage;
import com.norlaro.rxjava.ApiUtils;
import com.norlaro.rxjava.HttpApiHelp;
import com.norlaro.service.VideoControl;
import com.norlaro.until.CustomLoadingUIProvider;
import com.norlaro.until.GlideUntils;
import com.norlaro.until.LogUtils;
import com.norlaro.until.Utils;
import com.norlaro.view.AddNoteClassDialog;
import com.norlaro.view.AddNoteDialog;
import com.norlaro.view.FadingRoundLinearLayout;
import com.norlaro.view.JustifyTextView;
import com.norlaro.view.MyScrollView;
import com.norlaro.view.NoteClassDialog;
import com.flyco.roundview.RoundLinearLayout;
import com.flyco.roundview.RoundRelativeLayout;
import com.flyco.roundview.RoundViewDelegate;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.luck.picture.lib.tools.ScreenUtils;
import com.zsml.dialoglibrary.widget.CustomDialog;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class BookDetailReaderFragment extends BaseFragment {

    /**
     * Current theme style, written by setType. Every switch statement in this class reads it, and
     * a switch on a null enum throws NullPointerException, so setType must have run before
     * updatedata builds star rows, before a highlight is drawn and before the note class list is
     * loaded.
     */
    UpdateFlage.Type type=null;
    @BindView(R.id.rcv_recommend)
    RecyclerView rcvRecommend;
    private BookRecommendAdapter recommendAdapter;
    /**
     * One entry per top-level content section, in the same order as bean.getContentList(), holding
     * the section view and its child line views. Once filled, updatedata reattaches these cached
     * views instead of inflating new ones, so list index i must keep matching section i of the
     * current bean.
     */
    private final List<MoveViewBean> moveViewBeanList=new ArrayList<>();
    @BindView(R.id.re_layoue)
    RelativeLayout re_layoue;//收藏的背景
    /**
     * One entry per star content item, holding its inflated view and the selection flag that share
     * mode toggles and doShare reads back.
     */
    private final List<MoveViewBean> moveViewBeanList2=new ArrayList<>();
    /**
     * Rows found under the finger by isClickView on ACTION_DOWN. Every drag message moves the text
     * copies of these views, and ACTION_UP or ACTION_CANCEL clears the list after rebuilding the
     * rows.
     */
    private List<View> Choiceview=null;
    @BindView(R.id.lin_mulu)
    LinearLayout mlin;
    @BindView(R.id.scollview)
    MyScrollView scollview;//屏幕那个长按事件对象
    /**
     * Items shown by the note class dialog adapter. The adapter is built on this same list object,
     * so clearing and refilling it in getNoteClasslist changes what the adapter shows. setdata
     * treats the last position as the add-class entry, which getNoteClasslist always appends last.
     */
    final List<NoteClassifcationBean> dialog=new ArrayList<>();
    /**
     * Window position of re_layoue, refreshed by mhander on every drag message and used as the
     * centre of the drop zone.
     */
    int [] endoc =new int[2];

    @BindView(R.id.image_siw)
    ImageView image_siw;
    @BindView(R.id.tv_text3)
    TextView tv_text3;
    @BindView(R.id.tv_more)
    TextView tvMore;
    @BindView(R.id.tv_text2)
    TextView tv_text2;
    @BindView(R.id.tv_recommend_title)
    TextView tv_recommend_title;
    /**
     * Share selection mode flag. updatedata reads it to show or hide the choice icon and mask on
     * each star row, and to decide whether their click listeners are installed.
     */
    private boolean ischoice=false;

    @BindView(R.id.home_view)
    RelativeLayout home_view;

    private ImageWatcherHelper iwHelper;
    private boolean addweb=true;
    @BindView(R.id.tv_texttype)
    TextView tv_texttype;
    @BindView(R.id.bt_choice)
    ImageView bt_choice;
    private boolean is_soucang_option=false;
    public static final String CSS_STYLE = "<style>* {font-size:16px;line-height:20px;}p {color:#F0F0F0;}</style>";
    /**
     * The message code that showTextview sends to mHandler every time it reschedules itself.
     */
    private static final int STARTTHRED = 278;
    /**
     * Static, so one value is shared by all instances of this fragment and survives them. True
     * means a dropped text is saved as a plain excerpt; false means an AddNoteDialog first asks
     * for a reflection text. shoucangdata flips it.
     */
    public static boolean shoucang = true;
    private long currentTime;

    @Override
    public View initView(Context context) {
        HttpApiHelp.upload("口播页","进入页面","",lifecycleSubject);
        // Inflating with a null parent means the layout's root layout_* attributes are not applied
        // from a container here.
        return LayoutInflater.from(mContext).inflate(R.layout.fragment_book_detail_reader, null);
    }

    private BookDetailBean bean;

    @Override
    protected void initData() {
        super.initData();
        // Registration happens before the bean is read so a SetBookDetailDateEvent posted later
        // reaches UpdateFragemntIndex. onDestroy unregisters, and the two calls must stay paired.
        EventBus.getDefault().register(this);
        intevent();
        if (getArguments() != null) {
            bean = (BookDetailBean) getArguments().getSerializable("intent_data");
        }

        // updateRunning makes sure initData starts the self-rescheduling updateUi loop only once.
        // The recommend list is bound only when the arguments carried a bean.
        if (bean != null && !updateRunning) {
            updateRunning = true;
            updateUi(bean);
            recommendAdapter = new BookRecommendAdapter();
            recommendAdapter.setType(type);
            recommendAdapter.setNewInstance(bean.getRecommendBookList());
            rcvRecommend.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
            rcvRecommend.setAdapter(recommendAdapter);
        }
        // Runs whether or not a bean arrived; with a null bean, updatedata does nothing.
        updatedata();

        // Glide loads each image the watcher asks for and hands the drawable straight to the
        // watcher's callback. Both state-change callbacks are left empty.
        iwHelper = ImageWatcherHelper.with(getActivity(), (context, url, c) -> {

                Glide.with(context)
                        .load(url).into(new SimpleTarget<Drawable>() {
                    @Override
                    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                        c.onResourceReady(resource);
                    }
                });

        })
                .setTranslucentStatus(0)
                .setErrorImageRes(R.mipmap.error_picture)
                .setOnStateChangedListener(new ImageWatcher.OnStateChangedListener() {
                    @Override
                    public void onStateChangeUpdate(ImageWatcher imageWatcher, ImageView clicked, int position, Uri uri, float animatedValue, int state) {
                    }

                    @Override
                    public void onStateChanged(ImageWatcher imageWatcher, int position, Uri uri, int state) {
                    }
                })
                .setLoadingUIProvider(new CustomLoadingUIProvider());
    }

    @Override
    public void setType(UpdateFlage.Type type) {
        super.setType(type);
        this.type=type;
        switch (type) {
            case STYLE_DEFAULT:
                tv_recommend_title.setTextColor(Color.parseColor("#333333"));
                tvMore.setTextColor(Color.parseColor("#999999"));
                break;
            case STYLE_KING:
                tv_recommend_title.setTextColor(Color.parseColor("#333333"));
                tvMore.setTextColor(Color.parseColor("#999999"));
                break;
            case STYLE_BALK:
                tv_recommend_title.setTextColor(Color.parseColor("#A3B2C9"));
                tvMore.setTextColor(Color.parseColor("#9B9DB1"));
                break;
            case STYLE_POWDER:
                tv_recommend_title.setTextColor(Color.parseColor("#333333"));
                tvMore.setTextColor(Color.parseColor("#999999"));
                break;
            case STYLE_FIVE:
            default:
                tv_recommend_title.setTextColor(Color.parseColor("#333333"));
                tvMore.setTextColor(Color.parseColor("#999999"));
                break;
        }

        // The dark style recolours these below; every other style puts back the layout's look.
        home_view.setBackground(null);
        tv_text3.setTextColor(Color.parseColor("#333333"));
        tv_text2.setTextColor(Color.parseColor("#333333"));
        // Each style has its own collect area background. The dark style also gets the page
        // background and the two top texts recoloured.
        switch (type) {
            case STYLE_DEFAULT:
                re_layoue.setBackgroundResource(R.mipmap.image_shoucang_f1);
                break;
            case STYLE_KING:
                re_layoue.setBackgroundResource(R.mipmap.image_shoucang_f2);
                break;
            case STYLE_BALK:
                re_layoue.setBackgroundResource(R.mipmap.image_shoucang_f3);
                home_view.setBackgroundColor(Color.parseColor("#17212E"));
                tv_text3.setTextColor(Color.parseColor("#FFA4B0C7"));
                tv_text2.setTextColor(Color.parseColor("#FFA4B0C7"));
                break;
            case STYLE_POWDER:
                re_layoue.setBackgroundResource(R.mipmap.image_shoucang_f4);
                break;
            case STYLE_FIVE:
                re_layoue.setBackgroundResource(R.mipmap.image_shoucang_f5);
                break;
        }
    }

    /**
     * Two phases share this method. On the first call with sections, every section row and child
     * line is inflated, cached and added to mlin. Later calls detach and re-add the cached rows,
     * put the original text back in place of any drag copy and underline texts found in
     * bean.getCollectContent(). It runs after a drag ends, after a note is saved, when share mode
     * changes and when a new bean arrives.
     */
    private void updatedata() {
        if (bean != null) {

            // addnote sends book_id as the note's book, so it is refreshed whenever the bean
            // changes.
            book_id=bean.getId();
            // The mind-map image and its label appear only when the mind-map URL is non-empty; a
            // click opens the full-screen viewer through showImage.
            if (!TextUtils.isEmpty(bean.getMindMapping())){
                image_siw.setVisibility(View.VISIBLE);
                tv_text3.setVisibility(View.VISIBLE);
                GlideUntils.loadImage(mContext, bean.getMindMapping(), image_siw);
                final List<String> imgs = new ArrayList<>();
                imgs.add(bean.getMindMapping());
                image_siw.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        showImage(bean.getMindMapping(),(ImageView) v);

                    }
                });
            }else {
                image_siw.setVisibility(View.GONE);
                tv_text3.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(bean.getBookSummary())) {
                if (addweb){
                      addweb=false;
                }

            }
            // The star row block further down is nested inside this check, so star rows are built
            // or refreshed only when the bean has at least one content section.
            if (bean.getContentList()!=null&&bean.getContentList().size()>0) {
                // addView throws IllegalStateException for a view that still has a parent, so
                // every cached section and child view is detached before the reuse loop adds it
                // back. Removing a view that is not a child of mlin does nothing.
                for (MoveViewBean bendata : moveViewBeanList){
                    mlin.removeView(bendata.getView());
                    for (int i=0;i<bendata.getChildViewList().size();i++){
                        mlin.removeView(bendata.getChildViewList().get(i));
                    }
                }
                // The reuse branch reads bean.getContentList().get(i) and its child lists for each
                // cached row. It therefore relies on the current bean having at least as many
                // sections, with the same child counts, as the bean the rows were inflated from.
                if (moveViewBeanList.size() > 0) { //判断本地内存是否有历史的数据
                     for (int i=0;i<moveViewBeanList.size();i++){
                         JustifyTextView tv_content = moveViewBeanList.get(i).getView().findViewById(R.id.title);
                         TextView tv_content2 = moveViewBeanList.get(i).getView().findViewById(R.id.tv_title2);
                         // title holds the section text and tv_title2 is the copy that mhander
                         // shows and moves during a drag. Hiding the copy and showing the original
                         // ends any drag look left on the row.
                         tv_content.setVisibility(View.VISIBLE);
                         tv_content2.setVisibility(View.GONE);
                         // A text counts as collected when bean.getCollectContent() contains an
                         // equal string. This code only ever sets underlines to true, so an
                         // underline stays once shown.
                         if (bean.getCollectContent()!=null&&bean.getCollectContent().contains(bean.getContentList().get(i).getContent())){
                             if (tv_content !=null) {
                                 tv_content.setShowUnderline(true);
                             }
                         }
                         mlin.addView(moveViewBeanList.get(i).getView());
                         if (bean.getContentList().get(i).getChildCountList() != null && bean.getContentList().get(i).getChildCountList().size() > 0) {
                             for (int j = 0; j < bean.getContentList().get(i).getChildCountList().size(); j++) {
                                 TextView tv_content1 = moveViewBeanList.get(i).getChildViewList().get(j).findViewById(R.id.tv_content1);
                                 JustifyTextView tv_content22 = moveViewBeanList.get(i).getChildViewList().get(j).findViewById(R.id.tv_content);
                                 if (bean.getCollectContent()!=null&&bean.getCollectContent().contains(bean.getContentList().get(i).getChildCountList().get(j))){
                                     if (tv_content22 !=null) {
                                         tv_content22.setShowUnderline(true);
                                     }
                                 }
                                 // For child lines, tv_content1 is the drag copy and tv_content
                                 // the original. The copy is hidden only if a drag made it
                                 // visible.
                                 if (tv_content1.getVisibility() == View.VISIBLE) {
                                     tv_content1.setVisibility(View.GONE);
                                     tv_content22.setVisibility(View.VISIBLE);
                                 }
                                 mlin.addView(moveViewBeanList.get(i).getChildViewList().get(j));
                                 // Collected child lines are underlined again here, get the dark
                                 // text colour under STYLE_BALK and have their text set back from
                                 // the bean.
                                 if (bean.getCollectContent()!=null&&bean.getCollectContent().contains(bean.getContentList().get(i).getChildCountList().get(j))) {
                                     try {
                                         JustifyTextView tv_content2l = moveViewBeanList.get(i).getChildViewList().get(j).findViewById(R.id.tv_content);
                                         if (tv_content2l !=null) {
                                             tv_content2l.setShowUnderline(true);
                                             if (type== UpdateFlage.Type.STYLE_BALK){
                                                 tv_content2l.setTextColor(Color.parseColor("#FFA4B0C7"));
                                             }
                                             tv_content2l.setText(bean.getContentList().get(i).getChildCountList().get(j));
                                         }
                                     } catch (Exception e) {
                                         e.printStackTrace();
                                     }
                                 }
                             }

                         }

                     }
                } else { //初始化整个View
                    // Content is cut short when the book is flagged VIP (getIsVip() == 1) and the
                    // logged-in user is not. BaseActivity.getUserinfo() must return a user here.
                    boolean notShowWholeVideo = bean.getIsVip() == 1 && BaseActivity.getUserinfo().getIsVip() != 1;

                    for (int i = 0; i < bean.getContentList().size(); i++) {

                        if (notShowWholeVideo) {//当前用户无权限看全部内容
                            String content = bean.getContentList().get(i).getContent();
                            LogUtils.d("content:" + content);

                            // When content is cut short, the loop stops at the section whose text
                            // equals this fixed title, before that section is inflated. The view
                            // that ends up last in mlin must be a FadingRoundLinearLayout, since
                            // it gets the fading gradient and the hint. For sections [A, B, title,
                            // C], only A, B and their children are built and cached, so later
                            // reuse passes show only those. If no section carries this title,
                            // every section is shown.
                            if ("第一部分".equals(content)) {//只看第一部分
                                FadingRoundLinearLayout fadingRoundLinearLayout = (FadingRoundLinearLayout) mlin.getChildAt(mlin.getChildCount() - 1);
                                TextView tvNotVipBgGradient = fadingRoundLinearLayout.findViewById(R.id.tv_not_vip_bg_gradient);
                                tvNotVipBgGradient.setBackgroundResource(type == UpdateFlage.Type.STYLE_BALK ? R.drawable.gradient_not_vip_text_black : R.drawable.gradient_not_vip_text_white);
                                tvNotVipBgGradient.setVisibility(View.VISIBLE);
                                View bottomRightHintView = LayoutInflater.from(mContext).inflate(R.layout.layout_not_vip_show_hint, null);
                                TextView tvVipSeeAll = bottomRightHintView.findViewById(R.id.tv_vip_see_all);
                                tvVipSeeAll.setTextColor(Color.parseColor(type==UpdateFlage.Type.STYLE_BALK?"#A3B2C9":"#333333"));
                                fadingRoundLinearLayout.addView(bottomRightHintView);
                                break;
                            }
                        }
                        // Section rows come from item_bookclassshuji (title, tv_title2, image_siw,
                        // book_c). isClickView, mhander and updateUi rely on these ids to tell
                        // section rows from child rows.
                        View view = LayoutInflater.from(mContext).inflate(R.layout.item_bookclassshuji, null);
                        JustifyTextView tv_content = view.findViewById(R.id.title);
                        TextView tv_content2 = view.findViewById(R.id.tv_title2);
                        if (bean.getCollectContent()!=null&&bean.getCollectContent().contains(bean.getContentList().get(i).getContent())){
                            if (tv_content !=null) {
                                tv_content.setShowUnderline(true);
                            }
                        }
                        if (type== UpdateFlage.Type.STYLE_BALK){
                            tv_content.setTextColor(Color.parseColor("#FFA4B0C7"));
                            tv_content2.setTextColor(Color.parseColor("#FFA4B0C7"));
                        }
                        ImageView imageView = view.findViewById(R.id.image_siw);
                        if (!TextUtils.isEmpty(bean.getContentList().get(i).getContent())) {
                            tv_content.setText(bean.getContentList().get(i).getContent());
                            tv_content2.setText(bean.getContentList().get(i).getContent());
                        }
                        if (!TextUtils.isEmpty(bean.getContentList().get(i).getImage())) {
                            imageView.setVisibility(View.VISIBLE);
                            GlideUntils.loadImage(mContext, bean.getContentList().get(i).getImage(), imageView);
                            // The index is copied into a final local so each listener opens the
                            // image of its own section, not of whatever i holds when the click
                            // happens.
                            final int position = i;

                            imageView.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {

                                    showImage(bean.getContentList().get(position).getImage(),(ImageView) v);

                                }
                            });
                        } else {
                            imageView.setVisibility(View.GONE);
                        }
                        MoveViewBean childviewbean = new MoveViewBean();
                        childviewbean.setView(view);
                        childviewbean.setBendata(bean.getContentList().get(i));
                        // In this branch the list starts empty and gains exactly one entry per
                        // pass, so add(i, ...) always appends. That keeps list index and section
                        // index equal, as updateUi and isClickView expect.
                        moveViewBeanList.add(i, childviewbean);
                        mlin.addView(moveViewBeanList.get(i).getView());
                        if (bean.getContentList().get(i).getChildCountList() != null && bean.getContentList().get(i).getChildCountList().size() > 0) {
                            childviewbean.getChildViewList().clear();
                            for (int j = 0; j < bean.getContentList().get(i).getChildCountList().size(); j++) {
                                // Child lines come from item_bookztm1, whose tv_content is the
                                // original text and tv_content1 the drag copy. Both get the same
                                // text so a drag shows an identical copy.
                                View view1 = LayoutInflater.from(mContext).inflate(R.layout.item_bookztm1, null);
                                JustifyTextView tv_content4 = view1.findViewById(R.id.tv_content);
                                TextView tv_content3 = view1.findViewById(R.id.tv_content1);
                                if (bean.getCollectContent()!=null&&bean.getCollectContent().contains(bean.getContentList().get(i).getChildCountList().get(j))){
                                    if (tv_content4 !=null) {
                                        tv_content4.setShowUnderline(true);
                                    }
                                }
                                if (type== UpdateFlage.Type.STYLE_BALK){
                                    tv_content4.setTextColor(Color.parseColor("#FFA4B0C7"));
                                    tv_content3.setTextColor(Color.parseColor("#FFA4B0C7"));
                                }

                                tv_content4.setText(bean.getContentList().get(i).getChildCountList().get(j));
                                tv_content3.setText(bean.getContentList().get(i).getChildCountList().get(j));
                                childviewbean.getChildViewList().add(j, view1);
                                mlin.addView(childviewbean.getChildViewList().get(j));
                            }
                        }
                    }

                }
                Log.e("star_length",""+moveViewBeanList2.size());
                // Reuse branch for star rows. Indices past the cached count are skipped, so star
                // items added to a new bean get no row until the cache is empty.
                if (moveViewBeanList2.size() > 0) { //判断本地内存是否有历史的数据
                    for (int i = 0; i < bean.getStarContentList().size(); i++) {
                        if (i >= moveViewBeanList2.size())
                            continue;
                        JustifyTextView tv_content2 = moveViewBeanList2.get(i).getView().findViewById(R.id.tv_content);
                        TextView tv_content23 = moveViewBeanList2.get(i).getView().findViewById(R.id.tv_content1);
                        if (bean.getCollectContent() != null && tv_content2 != null) {
                            for (String str : bean.getCollectContent()) {
                                if (str.equals(bean.getStarContentList().get(i).getContent())) {
                                    if (tv_content2 != null) {
                                        tv_content2.setShowUnderline(true);
                                    }
                                }
                            }
                        }
                        tv_content23.setVisibility(View.GONE);
                        tv_content2.setVisibility(View.VISIBLE);

                        // The index is stored as the tag of the choice icon and the mask; the
                        // click listeners read it back to find their entry in moveViewBeanList2.
                        // Both are visible only in share mode.
                        ImageView choice_v = moveViewBeanList2.get(i).getView().findViewById(R.id.choice_image);
                        choice_v.setTag(i);
                        choice_v.setVisibility(ischoice?View.VISIBLE:View.GONE);
                        if (!moveViewBeanList2.get(i).isIschoice()){
                            choice_v.setImageResource(R.drawable.shape_choice_downloadsecess_f1);
                        }
                        TextView content= moveViewBeanList2.get(i).getView().findViewById(R.id.mask_content);
                        content.setVisibility(ischoice?View.VISIBLE:View.GONE);
                        content.setTag(i);
                        // The mask's height follows the text view's current height minus 50 px, so
                        // it covers most of the text.
                        content.setHeight(tv_content2.getHeight()-50);
                        // Selection rule for both listeners: a selected row can always be
                        // deselected, and a new row can be selected only while fewer than three
                        // others are selected. With rows 0, 2 and 5 selected, tapping row 3
                        // collects three texts, shows the limit toast and changes nothing. Tapping
                        // row 2 collects row 0, then finds row 2 selected, clears it and stops.
                        if (ischoice){
                            content.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    Log.e("chooice_index",""+v.getTag());
                                    boolean falge= false;
                                    final List<String> choicecount= new ArrayList<>();
                                    for (int j=0;j<moveViewBeanList2.size();j++){
                                        if (moveViewBeanList2.get(j).isIschoice()){
                                            if (j==((Integer)v.getTag()).intValue()){
                                                moveViewBeanList2.get((Integer) v.getTag()).setIschoice(!moveViewBeanList2.get((Integer) v.getTag()).isIschoice());
                                                choice_v.setImageResource(R.drawable.shape_choice_downloadsecess_f1);
                                                falge= true;
                                                break;
                                            }else {
                                                choicecount.add(bean.getStarContentList().get(j).getContent());
                                            }

                                        }
                                    }
                                    if (!falge) {
                                        if (choicecount.size()>=3){
                                            ToastUtils.showShort("最多只能选择三个");
                                        }else {
                                            moveViewBeanList2.get((Integer) v.getTag()).setIschoice(!moveViewBeanList2.get((Integer) v.getTag()).isIschoice());
                                            if (moveViewBeanList2.get((Integer) v.getTag()).isIschoice()) {
                                                choice_v.setImageResource(R.mipmap.share_star_on_check);
                                            } else {
                                                choice_v.setImageResource(R.drawable.shape_choice_downloadsecess_f1);
                                            }
                                        }

                                    }
                                }
                            });
                            // Same rule as the mask listener above, but the icon updated is the
                            // tapped view itself instead of the captured choice_v.
                            choice_v.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    Log.e("chooice_index","1212:"+ v.getTag());
                                    boolean falge= false;
                                    final List<String> choicecount= new ArrayList<>();
                                    for (int j=0;j<moveViewBeanList2.size();j++){
                                        if (moveViewBeanList2.get(j).isIschoice()){
                                            if (j==((Integer)v.getTag()).intValue()){
                                                moveViewBeanList2.get((Integer) v.getTag()).setIschoice(!moveViewBeanList2.get((Integer) v.getTag()).isIschoice());
                                                ((ImageView)v).setImageResource(R.drawable.shape_choice_downloadsecess_f1);
                                                falge= true;
                                                break;
                                            }else {
                                                choicecount.add(bean.getStarContentList().get(j).getContent());
                                            }

                                        }
                                    }
                                    if (!falge) {
                                        if (choicecount.size()>=3){
                                            ToastUtils.showShort("最多只能选择三个");
                                        }else {
                                            moveViewBeanList2.get((Integer) v.getTag()).setIschoice(!moveViewBeanList2.get((Integer) v.getTag()).isIschoice());
                                            if (moveViewBeanList2.get((Integer) v.getTag()).isIschoice()) {
                                                ((ImageView)v).setImageResource(R.mipmap.share_star_on_check);
                                            } else {
                                                ((ImageView)v).setImageResource(R.drawable.shape_choice_downloadsecess_f1);
                                            }
                                        }

                                    }
                                }
                            });
                        }
                    }
                } else { //初始化整个View
                    // Initial build of star rows: one layout_xindian view per star item, with the
                    // star icon of the current style. The divider image_line is shown when (i + 1)
                    // % 5 == 0, which gives indices 4, 9, 14 and so on, a line after every fifth
                    // row. The i < 4 branch leaves it hidden, which those indices would get
                    // anyway.
                    for (int i = 0; i < bean.getStarContentList().size(); i++) {
                        if (i >= bean.getStarContentList().size())
                            continue;
                        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_xindian, null);
                        ImageView image_line = view.findViewById(R.id.image_line);
                        image_line.setVisibility(View.GONE);
                        if (i<4){

                        }else {
                            if ((i+1)%5==0){
                                image_line.setVisibility(View.VISIBLE);
                            }
                        }
                        ImageView xind=view.findViewById(R.id.image_xin);
                        switch (type){
                            case STYLE_DEFAULT:
                                xind.setImageResource(R.mipmap.image_star_f1);
                                break;
                            case STYLE_KING:
                                xind.setImageResource(R.mipmap.image_star_f2);
                                break;
                            case STYLE_BALK:
                                xind.setImageResource(R.mipmap.image_star_f3);
                                break;
                            case STYLE_POWDER:
                                xind.setImageResource(R.mipmap.image_star_f4);
                                break;
                            case STYLE_FIVE:
                                xind.setImageResource(R.mipmap.image_star_f5);
                                break;
                        }
                        JustifyTextView tv_content = view.findViewById(R.id.tv_content);
                        TextView tv_content2 = view.findViewById(R.id.tv_content1);
                        // Underlined when any collected string equals this star item's text;
                        // checking more entries never removes an underline.
                        if (bean.getCollectContent()!=null&&tv_content !=null){
                            for (String str:bean.getCollectContent()){
                                if (str.equals(bean.getStarContentList().get(i).getContent())) {
                                    if (tv_content !=null) {
                                        tv_content.setShowUnderline(true);
                                    }
                                }
                            }
                        }
                        if (type== UpdateFlage.Type.STYLE_BALK){
                            tv_content.setTextColor(Color.parseColor("#FFA4B0C7"));
                            tv_content2.setTextColor(Color.parseColor("#FFA4B0C7"));
                        }
                        ImageView imageView = view.findViewById(R.id.image_view);
                        if (!TextUtils.isEmpty(bean.getStarContentList().get(i).getContent())) {
                            tv_content.setText(bean.getStarContentList().get(i).getContent());
                            tv_content2.setText(bean.getStarContentList().get(i).getContent());
                        }
                        if (!TextUtils.isEmpty(bean.getStarContentList().get(i).getImage())) {
                            imageView.setVisibility(View.VISIBLE);
                            GlideUntils.loadImage(mContext, bean.getStarContentList().get(i).getImage(), imageView);
                            final int position = i;
                            imageView.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    showImage(bean.getStarContentList().get(position).getImage(),(ImageView) v);
                                }
                            });
                        } else {
                            imageView.setVisibility(View.GONE);
                        }
                        // Each star row is stored with its star item so later passes can update
                        // its underline, choice icon and mask in place.
                        MoveViewBean childviewbean = new MoveViewBean();
                        childviewbean.setView(view);
                        childviewbean.setBendata(bean.getStarContentList().get(i));
                        moveViewBeanList2.add(i, childviewbean);
                    }
                }
            }
        }

    }

    /**
     * Paths that do not start with http get a fixed server base put in front. The viewer opens
     * with a one-image list at position 0, with download and the position counter on. url must not
     * be null.
     */
    private void showImage(String url,ImageView imageView) {
        if (!url.startsWith("http")){
            url="http://app.example:8087/"+url;
        }
        List<String> bendata= new ArrayList<>();
        bendata.add(url);
        PictureConfig config = new PictureConfig.Builder()
                .setListData((ArrayList<String>) bendata)
                .setPosition(0)
                .setDownloadPath("pictureviewer")
                .setIsShowNumber(true)
                .needDownload(true)
                .setPlacrHolder(R.mipmap.buffer)
                .build();
        ImagePagerActivity.startActivity(mContext, config);

    }

    //共享一个事件
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void UpdateFragemntIndex(SetBookDetailDateEvent event) {
        if (event != null) {
            bean = event.getData();
            book_id=bean.getId();
            updatedata();
            if (bean != null && !updateRunning) {
                updateUi(bean);
            }
        }
    }

    @OnClick(R.id.tv_more)
    public void clickMore() {
        HttpApiHelp.upload("书籍页","点击推荐书籍","更多",lifecycleSubject);
        // bean must be set before this click, since its id is passed on. The new screen slides in
        // from the bottom and the current one has no exit animation.
        ClassActivityNew.startactivity(mContext,bean.getId());
        getActivity().overridePendingTransition(R.anim.anim_bottom_in, 0);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // updateUi checks needBreak before it reposts itself, so the one-second loop ends on its
        // next tick after this.
        needBreak = true;
        EventBus.getDefault().unregister(this);
    }

    /**
     * Parses the HTML with Jsoup, which wraps a fragment in a full html, head and body document.
     * Every paragraph that holds an image is centred and given full width, and every img gets an
     * inline max-width of 100% with auto height so pictures fit the screen width. The returned
     * string is the whole serialised document.
     */
    public String getNewData(String data) {
        Document doc = Jsoup.parse(data);
        Elements elements = doc.select("p:has(img)");
        int screenWidth = Utils.getScreenWidth(mContext);

        for (Element e : elements) {
            e.attr("style", "text-align:center");
            e.attr("max-width", screenWidth + "px").attr("height", "auto");
            e.attr("width", "100%");

        }
        Elements images = doc.select("img");
        for (Element e : images) {
            e.attr("max-width", "100%").attr("height", "auto");
            e.attr("style", "max-width:100%;height:auto");
            e.attr("width", "100%");

        }
        Log.i("newData:", doc.toString());
        return doc.toString();
    }

    /**
     * Polling highlight. The next call is posted one second ahead before any playback check, so
     * the loop keeps running while another book plays or playback is paused; only a null bean or
     * needBreak stops it. A row is highlighted only when VideoControl's detail bean and the
     * playing data both carry this book's id and the player is playing.
     */
    private void updateUi(BookDetailBean bean) {
        if (bean == null)
            return;
        if (needBreak) {
            return;
        }
        mHandler.postDelayed(() -> {
            updateUi(bean);
        }, 1000);
        if (VideoControl.getInstance() == null || VideoControl.getInstance().getDetailBean() == null || !VideoControl.getInstance().getDetailBean().getId().equals(bean.getId()))
            return;
        if (VideoControl.getInstance()!=null){ //这里确保前台播放的是该书籍才进来做高亮
            if (!VideoControl.getInstance().musicControl.isPlaying()){
                return;
            }
            if (!VideoControl.getInstance().musicControl.getMdata().getId().equals(bean.getId())){
                return;
            }
        }if (moveViewBeanList != null && moveViewBeanList.size() != 0) {
            // Positions are compared in whole seconds. Each range is [start, end) with start =
            // minutes * 60 + seconds. For a section from 1:30 to 2:05 the range is 90 to 125; a
            // position of 100000 ms gives 100, inside it, while at 125 the section no longer
            // matches.
            long currentSecond = (VideoControl.getInstance().musicControl.getCurrenPostion() / 1000);
            for (int i = 0; i < bean.getContentList().size(); i++) {
                BookContentBean contentItem = bean.getContentList().get(i);
                int contentStartSecond = contentItem.getStartMin() * 60 + contentItem.getStartSecond();
                int contentEndSecond = contentItem.getEndMin() * 60 + contentItem.getEndSecond();
                if (currentSecond >= contentStartSecond && currentSecond < contentEndSecond) {
                    // index and childIndex remember the row already highlighted. Returning here
                    // keeps the view from being re-styled and scrolled again on every tick while
                    // playback stays in the same section.
                    if (index == i){
                        return;
                    }
                    index = i;
                    childIndex = -1;
                    // The book_c view inside the row carries the highlight. It gets elevation 8
                    // and the style's highlight background, and the previous highlight in
                    // lastTextView goes back to elevation 0 with a transparent background.
                    View view = moveViewBeanList.get(index).getView().findViewById(R.id.book_c);
                    float y = moveViewBeanList.get(index).getView().getY();
                    if (lastTextView != null) {
                        lastTextView.setElevation(0);
                        setThemeColorBg(lastTextView,true);
                    }
                    lastTextView = view;
                    view.setElevation(8);
                    setThemeColorBg(view, false);
                    // Scrolls so the row's top sits near the middle of the screen. A row at y =
                    // 2400 on a 2000 px tall screen scrolls to 1400. getY is relative to the row's
                    // parent, mlin.
                    scollview.smoothScrollTo(0, (int) y - com.blankj.utilcode.util.ScreenUtils.getScreenHeight() / 2);
                    return;
                } else {
                    // Child ranges are checked only when the section's own range misses, so a time
                    // inside both belongs to the section. Timings come from getChildNameCountList
                    // while the loop bound comes from getChildCountList, so both lists must have
                    // the same length.
                    for (int j = 0; contentItem.getChildCountList() != null && j < contentItem.getChildCountList().size(); j++) {
                        BookContentBean.ChildContentItem childContentItem = contentItem.getChildNameCountList().get(j);
                        int startMinute = childContentItem.getStartMin();
                        int endMinute = childContentItem.getEndMin();
                        int startSecond = childContentItem.getStartSecond();
                        int endSecond = childContentItem.getEndSecond();
                        int childStartSecond = startMinute * 60 + startSecond;
                        int childEndSecond = endMinute * 60 + endSecond;
                        if (currentSecond >= childStartSecond && currentSecond < childEndSecond) {
                            if (index == i && childIndex == j) {
                                return;
                            }
                            index = i;
                            childIndex = j;
                            View childView = moveViewBeanList.get(index).getChildViewList().get(childIndex).findViewById(R.id.book_c);
                            float y = moveViewBeanList.get(index).getChildViewList().get(j).getY();
                            if (lastTextView != null) {
                                lastTextView.setElevation(0);
                                setThemeColorBg(lastTextView,true);
                            }
                            lastTextView = childView;
                            childView.setElevation(8);
                            setThemeColorBg(childView, false);
                            scollview.smoothScrollTo(0, (int) y - com.blankj.utilcode.util.ScreenUtils.getScreenHeight() / 2);
                            return;
                        }
                    }

                }
            }
        }

    }


    /**
     * Only RoundRelativeLayout and RoundLinearLayout views can be restyled, through their
     * RoundViewDelegate; any other view returns unchanged. The highlight is white in every style
     * except STYLE_BALK, which uses a dark blue, and a reset sets it transparent.
     */
    private void setThemeColorBg(View view, boolean isReset) {
        super.setType(type);
        RoundViewDelegate delegate = null;
        if (view instanceof RoundRelativeLayout)
            delegate = ((RoundRelativeLayout) view).getDelegate();
        else if (view instanceof RoundLinearLayout) {
            delegate = ((RoundLinearLayout) view).getDelegate();
        }
        if (delegate == null)
            return;
        if (!isReset) {
            switch (type){
                case STYLE_DEFAULT:
                    delegate.setBackgroundColor(Color.WHITE);
                    break;
                 case STYLE_KING:
                    delegate.setBackgroundColor(Color.WHITE);
                     break;
                case STYLE_BALK:
                     delegate.setBackgroundColor(Color.parseColor("#22283d"));
                     break;
                 case STYLE_POWDER:
                     delegate.setBackgroundColor(Color.WHITE);
                     break;
                case STYLE_FIVE:
                default:
                    delegate.setBackgroundColor(Color.WHITE);
            }
        } else {

            delegate.setBackgroundColor(Color.TRANSPARENT);
        }
    }

    @OnClick(R.id.back_top)
    void backTop() {
        // Scrolls to the top with animation; any running highlight loop may scroll again on its
        // next match.
        scollview.smoothScrollTo(0, 0);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    public void setBackTopRunnable(Runnable backTopRunnable) {
        this.backTopRunnable = backTopRunnable;
    }

    private int index = -1;
    private int childIndex = -1;
    private View lastTextView;
    private Runnable backTopRunnable;
    /**
     * Every message reaching handleMessage calls showTextview, which sends another STARTTHRED
     * message 20 ms later, so once started this runs every 20 ms. Runnables posted by updateUi
     * through postDelayed run their own callback and do not reach handleMessage.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            showTextview();
        }
    };
    private boolean needBreak;
    private void showTextview() {
        long currentTime;
        currentTime = VideoControl.getInstance().musicControl.getCurrenPostion();
        mHandler.sendEmptyMessageDelayed(STARTTHRED, 20);
    }


    /**
     * 查找触摸点所在的正文视图
     */
    private List<View> isClickView(MotionEvent event) {
        f_id="";
        List<View> result = new ArrayList<>();
        for (int i = 0; i < moveViewBeanList.size(); i++) {
            MoveViewBean bendata = moveViewBeanList.get(i);
            View view = bendata.getView();
            int[] location = new int[2];
            view.getLocationInWindow(location);
            int width = view.getWidth();
            int height = view.getHeight();
            float moveX = view.getX();//获取移动距离
            float moveY = view.getY();
            int left = view.getLeft();
            int top = view.getTop();
            float lx = view.getTranslationX();//获取移动距离
            float ly = view.getTranslationY();
            if (event.getRawX() > location[0] && event.getRawX() < location[0] + width
                    && event.getRawY() > location[1] && event.getRawY() < location[1] + height) {

                Log.e("view_is_null", view.findViewById(R.id.tv_title) == null ? "null" : view.findViewById(R.id.tv_title).toString());
                Log.e("view_is_null", view.findViewById(R.id.tv_title2) == null ? "null" : view.findViewById(R.id.tv_title2).toString());
                view.bringToFront();
                result.add(view);
                BookContentBean  data= new Gson().fromJson(new Gson().toJson(bean.getContentList().get(i)),BookContentBean.class);
                data.setChildCountList(new ArrayList<String>());
                f_id= bean.getContentList().get(i).getContent();
                break;
            }
            for (int j = 0; j < bendata.getChildViewList().size(); j++) {

                int linShi_location[] = new int[2];
                View linshi_view = bendata.getChildViewList().get(j);
                linshi_view.getLocationInWindow(linShi_location);
                int linshi_width = linshi_view.getWidth();
                int linshi_height = linshi_view.getHeight();
                float linshi_moveX = linshi_view.getX();//获取移动距离
                float linshi_moveY = linshi_view.getY();
                if (event.getRawX() > linShi_location[0] && event.getRawX() < linShi_location[0] + linshi_width
                        && event.getRawY() > linShi_location[1] && event.getRawY() < linShi_location[1] + linshi_height) {

                    linshi_view.bringToFront();
                    linshi_view.setX(linshi_moveX);
                    linshi_view.setY(linshi_moveY);
                    result.add(linshi_view);
                    // Child rows exist only for sections whose child list was non-empty when
                    // inflated, so this reads the child text at the same index j.
                    if (bean.getContentList().size()>0&&bean.getContentList().get(i).getChildCountList().size()>0){
                        f_id= bean.getContentList().get(i).getChildCountList().get(j);
                    }
                    break;
                }
            }
        }
        Log.e("book_id", "id=" + book_id);
        return result;
    }


    /**
     * Long-press state of the current gesture; ACTION_UP and ACTION_CANCEL set it back to false.
     */
    boolean mIsLongPressed;
    /**
     * True once the current gesture has reached the drop zone.
     */
    private boolean dropFired;
    /**
     * lastDownTime is the time of ACTION_DOWN and eventTime the time of the latest move;
     * isLongPressed uses their difference.
     */
    private float lastMoveY;
    private long lastDownTime;
    private long eventTime;
    @SuppressLint("ClickableViewAccessibility")
    private void intevent() {
        scollview.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        Log.e("MotionEvent_type", "MotionEvent.ACTION_DOWN");
                        Choiceview= isClickView(event);
                        if (Choiceview!=null&&Choiceview.size()>0) {
                            // startLoc starts as the touch point and is later overwritten by
                            // mhander after each move, so each drag message moves the copy only by
                            // the distance since the previous message. rawy, the distance from the
                            // finger to the row's top, is only logged.
                            startLoc[0] = (int) event.getRawX();
                            startLoc[1] = (int) event.getRawY();
                            Choiceview.get(0).getLocationInWindow(firstLoc);
                            rawy = Math.abs(firstLoc[1] - startLoc[1]);
                        }
                        lastDownTime = System.currentTimeMillis();
                        // dropFired is reset on every new touch so each gesture can open the class
                        // dialog once.
                        dropFired = false;
                        lastMoveY = event.getY();
                        break;
                    case MotionEvent.ACTION_CANCEL:
                    case MotionEvent.ACTION_UP:
                        if (Choiceview!=null&&Choiceview.size()>0) {
                            updatedata();
                            Choiceview.clear();
                        }
                        mIsLongPressed = false;
                        Log.e("MotionEvent_type", "MotionEvent.ACTION_UP");
                        break;
                    case MotionEvent.ACTION_MOVE:
                        eventTime = System.currentTimeMillis();
                        // mhander measures offsets from startLoc whenever isReduction is false,
                        // which this sets on every move.
                        isReduction=false;
                        if (!mIsLongPressed) {
                            // The long press is decided once per gesture. After it is true it
                            // stays true until ACTION_UP or ACTION_CANCEL, even if the finger
                            // moves far away.
                            mIsLongPressed = isLongPressed(event.getRawX(), event.getRawY(), startLoc[0], startLoc[1], lastDownTime, eventTime, 200);
                        }

                        if (Choiceview!=null&&Choiceview.size()>0) {
                            // The long press is decided only on ACTION_MOVE. A touch down at (300,
                            // 800) followed by a move at (305, 806) 250 ms later counts, since
                            // both offsets are at most 10 px and 250 >= 200.
                            if (mIsLongPressed) {
                                Message message = new Message();
                                message.obj = new LocationBean(event.getRawX(), event.getRawY());
                                mhander.sendMessage(message);
                                return true;
                            }

                        }
                        break;
                }
                return false;
            }
        });

    }

    boolean isReduction;
    int [] startLoc =new int[2];
    int [] firstLoc =new int[2];
    private int rawy=-1;
    String f_id="";

    /**
     * Moves the drag copy of each row under the finger by the finger's travel since the previous
     * message, then stores the new finger position in startLoc. With startLoc at (300, 800) and a
     * message at (320, 790), the copy moves 20 px right and 10 px up. offsetLeftAndRight and
     * offsetTopAndBottom shift the view's layout bounds directly.
     */
    Handler mhander=new Handler(){

        @Override
        @SuppressLint("HandlerLeak")
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            if (Choiceview == null || msg.obj==null)
                return;
            if (Choiceview.size() > 0) {
                for (View view : Choiceview) {
                    LocationBean data=(LocationBean)msg.obj;
                    int m_x=0;
                    int m_y=0;
                    if (isReduction){
                        m_x = (int)(data.getX()  -firstLoc[0]);
                        m_y = (int)(data.getY()- firstLoc[1] );
                        Log.e("yid======", "xxxxxxx");
                    }else {
                        m_x = (int)(data.getX()  -startLoc[0]);
                        m_y = (int)(data.getY()- startLoc[1] );
                        Log.e("yid======", "yyyyyyy");
                        Log.e("yid======", ""+rawy);

                    }
                    // findViewById returns null for an id missing from the row's layout. On a
                    // section row, the first block fails on tv_content1 and its exception is
                    // caught. On a child row, the second block fails on tv_title2. Either way
                    // textView ends up as the drag copy of that row type.
                    TextView textView = null;
                    try {
                        TextView view1 = view.findViewById(R.id.tv_content1);
                        TextView view12 = view.findViewById(R.id.tv_content);
                        view1.setBackgroundResource(R.drawable.gray_shape);
                        if (view1.getVisibility()==View.GONE) {
                            view1.setVisibility(View.VISIBLE);
                            view1.setBackgroundResource(R.drawable.gray_shape);
                        }
                        textView=view1;
                    } catch (Exception e) {

                        e.printStackTrace();
                    }
                    try {
                        TextView view2 = view.findViewById(R.id.title);
                        TextView view22 = view.findViewById(R.id.tv_title2);
                        if (view22.getVisibility()==View.GONE) {
                            view22.setVisibility(View.VISIBLE);
                            view22.setBackgroundResource(R.drawable.gray_shape);
                        }
                        textView=view22;
                    } catch (Exception e) {

                        e.printStackTrace();
                    }

                    if (textView!=null) {

                        textView.offsetLeftAndRight(m_x);
                        textView.offsetTopAndBottom(m_y);
                    }
                    startLoc[0] = (int) data.getX();
                    startLoc[1] = (int) data.getY();
                    re_layoue.getLocationInWindow(endoc);
                    Log.e("message_event",new Gson().toJson(endoc));
                    Log.e("message_event",new Gson().toJson(data));
                    // Drop zone: within 100 px of re_layoue's top-left corner on both axes. This
                    // check fires once per gesture, on the first move message inside the zone,
                    // which reloads the class dialog.
                    if (!dropFired&&data.getX()<=endoc[0]+100&&data.getX()>=endoc[0]-100&&data.getY()<=endoc[1]+100&&data.getY()>=endoc[1]-100) {
                        // With re_layoue at (900, 1700), the zone spans x 800 to 1000 and y 1600
                        // to 1800. A message at (950, 1750) opens the dialog. Because dropFired is
                        // now set, later messages and other dragged views in the same gesture do
                        // not open it again.
                        dropFired = true;
                        shoucang();
                    }
                }
            }

        }
    };



    /**
     * Adapter and dialog are each created once, on the first non-empty class list, and reused for
     * every later list and drop.
     */
    Dialog_choiceNoteClassAdpater dialogadpater =null;
    NoteClassDialog choiceClassDialog =null;

    private int parintid=-1;
    /**
     * The class currently opened for drill-down. getNoteClasslist puts it at the head of the child
     * list and then removes it again as mainBean.
     */
    NoteClassBean zhudata=null;
    /**
     * Installs the item click handler on the class dialog adapter. getNoteClasslist calls it once,
     * when the dialog is created.
     */
    final void setdata(){
        if (dialogadpater!=null)
            dialogadpater.SetListOnclicLister(new ListOnClickLister() {
                @Override
                public void ItemOnclick(View v, int position) {
                    Log.e("click_view_info","位置："+position);
                    NoteClassifcationBean choicedata=dialog.get(position);
                    // The last item is the add-class entry. Its class bean carries the parent id
                    // and name of the list being shown. The add dialog is built once and reused;
                    // only its parent id and name change. It returns an icon index and colour
                    // path, sent as "noteClass" + (id + 1) + "_" + path, so id 2 with path red
                    // gives noteClass3_red.
                    if (position==dialog.size()-1){

                        int parentid=choicedata.getClassBean().getParentId();
                        String parentname=choicedata.getClassBean().getParentName();
                        parintid=-1;
                        if (shoucang){
                            parintid=0;
                        }
                        if (parentid==0) {
                            if (adddialog==null)
                                          adddialog = new AddNoteClassDialog.Builder(mContext).setStyle(type).setReturnDataLister(new NoteAddClassLister() {
                                        @Override
                                        public void returndata(int id, String name, String path) {
                                            addfenlei(adddialog.getParentId(),"noteClass"+(id+1)+"_"+path,name,adddialog.getParentName());
                                        }
                                    }).create();

                        } else {
                            if (adddialog==null)
                            adddialog = new AddNoteClassDialog.Builder(mContext).setStyle(type).setReturnDataLister(new NoteAddClassLister() {
                                @Override
                                public void returndata(int id, String name, String path) {
                                    addfenlei(adddialog.getParentId(),"noteClass"+(id+1)+"_"+path,name,adddialog.getParentName());
                                }
                            }).create();

                        }
                        adddialog.setParentId(parentid);
                        adddialog.setParentName(parentname);
                        if (!adddialog.isShowing())
                        adddialog.show();
                    } else {

                        // A class with children (hasChild == 1) opens its child list. It is stored
                        // as zhudata, marked 2 and the dialog is dismissed, since the response to
                        // getNoteClasslist shows the dialog again with the children. A class
                        // without children receives the note.
                        if (choicedata.getClassBean().getHasChild() == 1) {
                            zhudata=choicedata.getClassBean();
                            zhudata.setHasChild(2);
                            getNoteClasslist(choicedata.getClassBean().getId(),choicedata.getClassBean().getNoteClassifyName());
                            choiceClassDialog.dismiss();
                        } else {
                            if (choicedata.getClassBean() != null) {

                                // In excerpt mode the dragged text in f_id is saved straight away
                                // with no reflection. Otherwise AddNoteDialog collects the
                                // reflection text and a choice value first, and addnote runs from
                                // its callback.
                                if (     shoucang  ||tv_texttype.getText().equals("收藏")) {
                                    addnote(f_id, "", false, choicedata.getClassBean().getId(),-1);
                                    choiceClassDialog.dismiss();
                                }else {
                                    new AddNoteDialog.Builder(mContext).setContent(f_id).setStyle(type).note(new AddNoteLister() {
                                        @Override
                                        public void onclickdata(int choice, String content) {
                                            addnote(f_id, content, true, choicedata.getClassBean().getId(),choice);
                                        }
                                    }).create().show();
                                    choiceClassDialog.dismiss();
                                }
                            }
                        }

                    }
                }
            });
    }

    /**
     * Creates a note class under parentId. On success the list for the same parent is fetched
     * again so the new class shows in the dialog; failures are shown as a toast.
     */
    private void addfenlei(int parentId,String noteClassifyIcon,String noteClassifyName,String parentTitleName) {
        JsonObject data= new JsonObject();
        data.addProperty("parentId",parentId);
        data.addProperty("noteClassifyIcon",noteClassifyIcon);//"noteClass2_red"
        data.addProperty("noteClassifyName",noteClassifyName);
        RequestBean requsetBean = HttpUtil.getRequsetBean(mContext, data);
        Observable observable = ApiUtils.getApi().addNoteClassify(requsetBean)
                .compose(RxHelper.getObservaleTransformer())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {

                    }
                }).subscribeOn(AndroidSchedulers.mainThread());
        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<Object>(mContext) {
            @Override
            protected void _onNext(StatusCode<Object> o) {
                getNoteClasslist(parentId,parentTitleName);
            }

            @Override
            protected void _onError(String e) {
                ToastUtils.showShort(e);
            }
        }, "", lifecycleSubject, false, true);
    }

    

    /**
     * Fetches the classes under parentId (0 is the top level) and refreshes the dialog. The item
     * list is rebuilt only when the response holds at least one class; an empty response keeps the
     * previous items.
     */
    private void getNoteClasslist(int parentId,String parentTitleName) {
        JsonObject data = new JsonObject();
        data.addProperty("parentId",parentId);
        RequestBean requsetBean = HttpUtil.getRequsetBean(mContext, data);
        Observable observable = ApiUtils.getApi().getNoteClassifyList(requsetBean)
                .compose(RxHelper.getObservaleTransformer())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {

                    }
                }).subscribeOn(AndroidSchedulers.mainThread());
        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<List<NoteClassBean>>(mContext) {
            @Override
            protected void _onNext(StatusCode<List<NoteClassBean>> o) {
                int noteClassIcon=0;
                Log.e("parent_class_id",""+parentId);
                if (o.getData() != null && o.getData().size() > 0) {
                    dialog.clear();
                    List<NoteClassBean> data = o.getData();
                    if (zhudata!=null) {
                        data.add(0, zhudata);
                    }
                    for (int i = 0; i < data.size(); i++) {
                        NoteClassifcationBean data_save = new NoteClassifcationBean();
                        data_save.setClassBean(data.get(i));
                        dialog.add(data_save);
                    }

                    // Below the top level, the first item is taken off and kept as mainBean, the
                    // parent whose title row can receive the note. This relies on zhudata having
                    // been put at index 0, as setdata does before drilling down.
                    if (parentId!=0){

                        mainBean=dialog.remove(0);
                        // The icon string, with "noteClass" removed, gives a 0-based index and an
                        // optional colour suffix. "4" gives index 3, "3_blu" gives index 2 with
                        // suffix blu, and def_icon gives index 1. The part before the underscore
                        // must be numeric, or parseInt throws NumberFormatException.
                        String icon =mainBean.getClassBean().getNoteClassifyIcon().replace("noteClass","").trim();
                        String suffix = null;
                        int iconRedId = 0;
                        if (!icon.equals("def_icon")&&icon.contains("_")){
                            String[] splits = icon.split("_");
                            iconRedId=Integer.parseInt(splits[0])-1;
                            if (splits.length>1)suffix=splits[1];
                        }else if (!icon.equals("def_icon")){
                            iconRedId=Integer.parseInt(icon)-1;
                        }else{
                            iconRedId=1;
                        }

                        // Without a suffix the index selects from the current style's icon table.
                        // With one, style_image_diff is used with an offset of 0 for red, 25 for
                        // yel and 50 for blu, so "3_blu" reads entry 52. Any other suffix leaves
                        // noteClassIcon at 0.
                        if (TextUtils.isEmpty(suffix)){
                            switch (type){
                                case STYLE_BALK:
                                    noteClassIcon=Contans.style_image_3[iconRedId];
                                    break;
                                case STYLE_DEFAULT:
                                    noteClassIcon=Contans.style_image_1[iconRedId];
                                    break;
                                case STYLE_KING:
                                    noteClassIcon=Contans.style_image_2[iconRedId];
                                    break;
                                case STYLE_POWDER:
                                    noteClassIcon=Contans.style_image_4[iconRedId];
                                    break;
                                case STYLE_FIVE:
                                    noteClassIcon=Contans.style_image_5[iconRedId];
                                    break;
                            }
                        }else {
                            if (TextUtils.equals(suffix,"red")){
                                noteClassIcon=Contans.style_image_diff[iconRedId];
                            }else if (TextUtils.equals(suffix,"blu")){
                                noteClassIcon=Contans.style_image_diff[iconRedId+50];
                            }else if (TextUtils.equals(suffix,"yel")){
                                noteClassIcon=Contans.style_image_diff[iconRedId+25];
                            }
                        }

                    }

                    // The add entry is appended last on every rebuild, which is how setdata
                    // recognises it. Its class bean carries only the parent id and name.
                    NoteClassifcationBean adddata =new NoteClassifcationBean(type== UpdateFlage.Type.STYLE_BALK?R.mipmap.image_jia_f3:R.mipmap.image_note_addclassification,"添加");
                    NoteClassBean adddata1= new NoteClassBean();
                    adddata1.setParentId(parentId);
                    adddata1.setParentName(parentTitleName);
                    adddata.setClassBean(adddata1);
                    dialog.add(adddata);

                    if (dialogadpater==null) {
                        dialogadpater= new Dialog_choiceNoteClassAdpater(mContext,dialog);
                        dialogadpater.settype(type);
                        dialogadpater.setParentId(parentId);
                    }else {
                        dialogadpater.setParentId(parentId);
                    }

                }
                // The dialog is created only once an adapter exists. If the first response is
                // empty, no dialog appears until a later non-empty list.
                if (choiceClassDialog==null && dialogadpater!=null) {
                    choiceClassDialog= new NoteClassDialog.Builder(mContext).Addnote(2).setType(type).setParentId(parentId)
                            .setTitle(parentTitleName)
                            .setAdpater(dialogadpater).create();
                    setdata();
                }

                if (choiceClassDialog != null) {
                    // Clicking the title saves the note into mainBean's class, the parent being
                    // shown, following the same excerpt or reflection choice as leaf items. At the
                    // top level mainBean is null, so the click does nothing.
                    choiceClassDialog.setTitleText(parentTitleName, noteClassIcon, view -> {
                        if (mainBean==null){
                             return;
                        }
                        if (mainBean.getClassBean() != null) {
                            if (shoucang) {
                                addnote(f_id, "", false, mainBean.getClassBean().getId(), -1);
                                choiceClassDialog.dismiss();
                            } else {
                                new AddNoteDialog.Builder(mContext).setContent(f_id).setStyle(type).note(new AddNoteLister() {
                                    @Override
                                    public void onclickdata(int choice, String content) {
                                        addnote(f_id, content, true, mainBean.getClassBean().getId(), choice);
                                    }
                                }).create().show();
                                choiceClassDialog.dismiss();
                            }
                        }
                    });
                    choiceClassDialog.show();
                }


                if (dialogadpater!=null)
                dialogadpater.notifyDataSetChanged();

            }

            @Override
            protected void _onError(String e) {
                ToastUtils.showShort(e);
            }
        }, "", lifecycleSubject, false, true);
    }


    /**
     * Called when a drag reaches the collect area. It clears the drill-down state so the list
     * starts at the top level with an empty title.
     */
    private void shoucang() {
        zhudata=null;
        mainBean=null;
        getNoteClasslist(0,"");
        return;

    }

    @OnClick(R.id.re_layoue)
    public void shoucangdata() {
        shoucang = !shoucang;
        if (shoucang) {
            tv_texttype.setText("书摘");
            switch (type) {
                case STYLE_DEFAULT:
                    re_layoue.setBackgroundResource(R.mipmap.image_shoucang_f1);
                    break;
                case STYLE_KING:
                    re_layoue.setBackgroundResource(R.mipmap.image_shoucang_f2);
                    break;
                case STYLE_BALK:
                    re_layoue.setBackgroundResource(R.mipmap.image_shoucang_f3);
                    tv_texttype.setTextColor(Color.parseColor("#FFC8CFDB"));
                    break;
                case STYLE_POWDER:
                    re_layoue.setBackgroundResource(R.mipmap.image_shoucang_f4);
                    break;
                case STYLE_FIVE:
                    re_layoue.setBackgroundResource(R.mipmap.image_shoucang_f5);
                    break;
            }
        } else {
            tv_texttype.setText("感悟");
            switch (type) {
                case STYLE_DEFAULT:
                    re_layoue.setBackgroundResource(R.mipmap.image_shoucang_b_f1);
                    break;
                case STYLE_KING:
                    re_layoue.setBackgroundResource(R.mipmap.image_shoucang_b_f2);
                    break;
                case STYLE_BALK:
                    re_layoue.setBackgroundResource(R.mipmap.image_shoucang_b_f3);
                    tv_texttype.setTextColor(Color.parseColor("#FFC8CFDB"));
                    break;
                case STYLE_POWDER:
                    re_layoue.setBackgroundResource(R.mipmap.image_shoucang_b_f4);
                    break;
                case STYLE_FIVE:
                    re_layoue.setBackgroundResource(R.mipmap.image_shoucang_b_f5);
                    break;
            }
        }
    }

    NoteClassifcationBean mainBean;
    private int book_id=0;
    /**
     * data is the dragged text and becomes the note content, content is the reflection, and the
     * boolean type says whether to send it. Inside this method that boolean hides the style field
     * of the same name. A text already in the collected list is refused with a toast and no
     * request. A negative isChoose is sent as 0.
     */
    final void addnote(String data,String content,boolean type,Integer typeindex,int isChoose) {

        if (bean.getCollectContent()!=null&&bean.getCollectContent().contains(data)){
            Toast.makeText(mContext, "请勿重复收藏", Toast.LENGTH_SHORT).show();
            return;
        }
        JsonObject objdata = new JsonObject();
        objdata.addProperty("noteContent", data);
        Log.e("book_id_up","id:"+book_id);
        objdata.addProperty("bookId", book_id);
        if (type&&!TextUtils.isEmpty(content))
        objdata.addProperty("sentimentContent", content);
        objdata.addProperty("noteClassifyId", typeindex);
        if (isChoose>=0) {
            objdata.addProperty("isChoose", isChoose);
        }else {
            objdata.addProperty("isChoose", 0);
        }
        RequestBean requsetBean = HttpUtil.getRequsetBean(mContext, objdata);
        Observable observable = ApiUtils.getApi().addNote(requsetBean)
                .compose(RxHelper.getObservaleTransformer())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {

                    }
                }).subscribeOn(AndroidSchedulers.mainThread());
        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<Object>(mContext) {
            @Override
            protected void _onNext(StatusCode<Object> o) {
                // After a successful save the text is added to the local collected list and the
                // rows are rebuilt, so its underline appears without fetching the book again. bean
                // must still be set when the response arrives.
                List<String> collectContent= bean.getCollectContent();
                if (collectContent==null){
                    collectContent=  new ArrayList<>();
                }
                collectContent.add(data);
                bean.setCollectContent(collectContent);
                is_soucang_option=true;
                updatedata();
                ToastUtils.showShort("添加成功");
            }

            @Override
            protected void _onError(String e) {
                ToastUtils.showShort(e);
            }
        }, "", lifecycleSubject, false, true);
    }


    private AddNoteClassDialog adddialog;
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateview(EventBookShowXIndEvent event) {
        if (event.isType()) {//有星斑
            bt_choice.setVisibility(View.VISIBLE);
        } else {

            bt_choice.setVisibility(View.GONE);
        }
    }
    /**
     * Both offsets must be at most 10 px and at least longPressTime ms must have passed since
     * ACTION_DOWN. Both bounds are inclusive, so exactly 10 px and exactly 200 ms still count.
     */
    static boolean isLongPressed(float nowX, float nowY, float lastX, float lastY, long lastDownTime, long eventTime, long longPressTime) {
        float offsetX = Math.abs(lastX - nowX);//移动的X轴的位移
        float offsetY = Math.abs(lastY - nowY);//移动的Y轴的位移
        long intervalTime = eventTime - lastDownTime;//ACTION_DOWN事件的时间回调的差值
        return offsetX <= 10 && offsetY <= 10 && intervalTime >= longPressTime;
    }
    private CustomDialog shareStarDialog;
    /**
     * Builds the top-anchored, full-width dialog 180 dp tall once and returns its root view on
     * every call. mContext must be an Activity, or the cast throws.
     */
    private View sharestarDialog(){
        if (shareStarDialog == null) {
            shareStarDialog = new CustomDialog.Builder((Activity) mContext)
                    .view(R.layout.share_star_dialog)
                    .setWidthPX(Utils.getScreenWidth(mContext))
                    .setHeightDP(180)
                    .setDialogPosition(Gravity.TOP)
                    .build();
        }
        View view = shareStarDialog.getDialogView();
        return view;
    }

    private boolean updateRunning;

    @OnClick(R.id.bt_choice)
    public void choicebtn(){
        ischoice=  !ischoice;
        if (ischoice) {
            showShareView();
        } else {
            hideShareView();
        }
        updatedata();
    }
    @OnClick(R.id.lin_sure)
    void doShare() {
        final List<String> choicecount= new ArrayList<>();
        for (int j=0;j<moveViewBeanList2.size();j++){
            if (moveViewBeanList2.get(j).isIschoice()){
                choicecount.add(bean.getStarContentList().get(j).getContent());
            }
        }
        if (choicecount.size()>0) {
            if (choicecount.size()<=3){
                for (int j=0;j<moveViewBeanList2.size();j++){
                    moveViewBeanList2.get(j).setIschoice(false);
                }
                EventBus.getDefault().post(new BookeShareEvent(choicecount));
                ischoice=  !ischoice;
                hideShareView();
                updatedata();

            }else {
                ToastUtils.showShort("最多选择3条分享段落");
            }
        }else {
            ToastUtils.showShort("请选择分享段落");
        }
    }
    @OnClick(R.id.lin_cancel)
    void cancelShare() {
        Log.e("chooice_index","111111");
        for (int j=0;j<moveViewBeanList2.size();j++){
                    moveViewBeanList2.get(j).setIschoice(false);
                }
         hideShareView();
        ischoice= false;
        updatedata();
    }

    private void showShareView () {
        // ObjectAnimator with one value animates translationY from its current value to that value
        // over 300 ms; +60 dp here shows the panel and -60 dp in hideShareView hides it. getView()
        // must be non-null, so this only works while the fragment's view exists.
        View view = getView().findViewById(R.id.share_c);
        ObjectAnimator animator2 = ObjectAnimator.ofFloat(view, "translationY",new  float[]{ScreenUtils.dip2px(mContext,60)});
        animator2.setDuration(300);
        animator2.start();
    }

    private void hideShareView () {
        View view = getView().findViewById(R.id.share_c);
        ObjectAnimator animator2 = ObjectAnimator.ofFloat(view, "translationY",new  float[]{-ScreenUtils.dip2px(mContext,60)});
        animator2.setDuration(300);
        animator2.start();
    }

}
