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

import butterknife.BindView;
import butterknife.OnClick;

import byc.imagewatcher.ImageWatcher;
import byc.imagewatcher.ImageWatcherHelper;

import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.norlaro.R;
import com.norlaro.adpater.Dialog_choiceNoteClassAdpater;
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
import com.norlaro.service.VideoControl;
import com.norlaro.until.CustomLoadingUIProvider;
import com.norlaro.until.GlideUntils;
import com.norlaro.until.Utils;
import com.norlaro.view.AddNoteClassDialog;
import com.norlaro.view.AddNoteDialog;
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

public class BookdetailFragment_3 extends BaseFragment {

    /**
     * Current theme, stored by setType and read when building rows, choosing star icons, tinting
     * the class chooser and colouring the playback highlight; it is null until setType runs.
     */
    UpdateFlage.Type type = null;
    @BindView(R.id.lin_mulu)
    LinearLayout mlin;
    @BindView(R.id.scollview)
    MyScrollView scollview;
    @BindView(R.id.lin_mulu2)
    LinearLayout mlin1;
    @BindView(R.id.mwebview)
    TextView mWebView;
    /**
     * Holds mlin1, the starred-passage rows; updateview makes exactly one of this and scollview
     * visible, and isClickView uses that visibility to decide which list to hit-test.
     */
    @BindView(R.id.scollview2)
    MyScrollView scollview2;//心点
    /**
     * Drop target for dragged rows: mhander reads its window position on every drag message, and
     * its background reflects both the theme and the current save mode toggled by shoucangdata.
     */
    @BindView(R.id.re_layoue)
    RelativeLayout re_layoue;
    @BindView(R.id.tv_text1)
    TextView tv_text1;//文本
    @BindView(R.id.tv_text3)
    TextView tv_text3;//文本
    @BindView(R.id.image_siw)
    ImageView image_siw;//图片
    @BindView(R.id.tv_text2)
    TextView tv_text2;//书摘
    @BindView(R.id.lin_btnxd)
    LinearLayout lin_btnxd;//底部
    @BindView(R.id.bt_choice)
    ImageView bt_choice;//分享
    @BindView(R.id.home_view)
    RelativeLayout home_view;

    /**
     * Inline style block for HTML text: 16px font size, 20px line height and a light paragraph
     * colour.
     */
    public static final String CSS_STYLE = "<style>* {font-size:16px;line-height:20px;}p {color:#F0F0F0;}</style>";
    /**
     * The what value of the message showTextview posts to mHandler every 20 ms.
     */
    private static final int STARTTHRED = 278;
    /**
     * One MoveViewBean per content-list entry, index i matching bean.getContentList() index i,
     * holding the inflated title row and its child rows; the views are created once and reused, so
     * later content must keep the same count, order and child counts.
     */
    private List<MoveViewBean> moveViewBeanList = new ArrayList<>();
    /**
     * Same pairing for the star list, where each MoveViewBean also carries the row's
     * share-selection flag (isIschoice) read by doShare and the selection handlers.
     */
    private List<MoveViewBean> moveViewBeanList2 = new ArrayList<>();
    /**
     * Rows hit by the last ACTION_DOWN; a non-empty list marks a drag candidate for the move
     * handling, and it is cleared when the gesture ends.
     */
    private List<View> Choiceview = null;

    @BindView(R.id.tv_texttype)
    TextView tv_texttype;
    @BindView(R.id.tv_btn1)
    TextView tv_btn1;
    @BindView(R.id.tv_btn2)
    TextView tv_btn2;


    //分享字段
    private boolean ischoice = false;

    /**
     * Down time and latest move time of the current gesture, compared by isLongPressed against
     * LONG_PRESS_TIME_THRESHOLD.
     */
    private long lastDownTime;
    private long eventTime;
    private float lastMoveY;

    /**
     * Backing list of the class chooser adapter; after a successful non-empty load its last entry
     * is the add-class item, which setdata recognises purely by position.
     */
    final List<NoteClassifcationBean> dialog = new ArrayList<>();
    /**
     * Window position of re_layoue, refreshed on each drag message for the drop-zone test.
     */
    int[] endoc = new int[2];


    @Override
    public View initView(Context context) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.fragment_bookdetail_3, null);
        return view;
    }


    private BookDetailBean bean;
    /**
     * When true, the drag handler measures movement from firstLoc, the row's touch-down position,
     * instead of from the last handled point; every ACTION_MOVE resets it to false.
     */
    boolean isReduction;
    /**
     * Lets the summary text be set once, on the first updatedata call that sees a non-empty
     * summary; later beans do not replace it.
     */
    private boolean addweb = true;
    /**
     * Set to true after a note is saved successfully in addnote.
     */
    private boolean is_soucang_option = false;
    /**
     * Static, so shared by every instance: true saves dropped text straight into the chosen class,
     * false first opens AddNoteDialog for a sentiment text; shoucangdata flips it.
     */
    public static boolean shoucang = true;//收藏
    private ImageWatcherHelper iwHelper;

    @Override
    protected void initData() {
        // EventBus registration comes first so SetBookDetailDateEvent and EventBookShowXIndEvent
        // can be delivered; onDestroy undoes it. The touch listeners can be attached before any
        // row exists because isClickView reads the row lists only at touch time.
        super.initData();
        EventBus.getDefault().register(this);
        intevent();
        if (getArguments() != null) {
            bean = (BookDetailBean) getArguments().getSerializable("intent_data");
        }
        // updateRunning keeps a single polling chain. The first updateUi call returns early
        // because updatedata below has not built any rows yet, but it has already scheduled the
        // next tick one second later, by which time the rows exist.
        if (bean != null && !updateRunning) {
            updateRunning = true;
            updateUi(bean);
        }
        updatedata();
        // Moves the bottom bar to the end of its parent's drawing order so it is drawn over its
        // siblings.
        lin_btnxd.bringToFront();
        // Image viewer helper whose loader fetches each URI through Glide and hands the loaded
        // drawable to the viewer's callback; an error image and a custom loading indicator are
        // configured, and both state listeners are left empty.
        iwHelper = ImageWatcherHelper.with(getActivity(), (context, uri, callback) -> {
            Glide.with(context).load(uri).into(new SimpleTarget<Drawable>() {
                @Override
                public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                    callback.onResourceReady(resource);
                }
            });
        }).setTranslucentStatus(0)
                .setErrorImageRes(R.mipmap.error_picture) // 配置error图标
                .setOnStateChangedListener(new ImageWatcher.OnStateChangedListener() {
                    @Override
                    public void onStateChangeUpdate(ImageWatcher imageWatcher, ImageView clicked, int position, Uri uri, float animatedValue, int actionTpye) {
                    }

                    @Override
                    public void onStateChanged(ImageWatcher imageWatcher, int position, Uri uri, int state) {
                    }
                })
                .setLoadingUIProvider(new CustomLoadingUIProvider());
    }


     /**
     * 设置样式
      */
    @Override
    public void setType(UpdateFlage.Type _type) {
        // Forwards the theme to the base class, stores it for later row builds and switches the
        // drop-area background; STYLE_BALK is the one case that also sets the page background and
        // the text colours.
        super.setType(_type);
        this.type = _type;
        switch (_type) {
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
                mWebView.setTextColor(Color.parseColor("#FFA4B0C7"));
                tv_text1.setTextColor(Color.parseColor("#FFA4B0C7"));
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
     * Id of the current book, sent as bookId by addnote; refreshed by updatedata and by
     * SetBookDetailDateEvent.
     */
    private int book_id = 0;
    /**
     * Builds or refreshes every row from bean. It is called on start, on new book data, at the end
     * of each drag, after a note is saved and when share mode changes, so it must be repeatable:
     * the first call inflates views and stores them in the two MoveViewBean lists, and later calls
     * detach and re-add those same views, reset drag overlays and reapply underlines for collected
     * text. With a null bean it does nothing.
     */
    private void updatedata() {
        if(bean!=null){
            book_id=bean.getId();

            // The mind-map image and its caption appear only when the bean has a mind-map URL;
            // tapping the image opens the full-screen viewer through showImage.
            if (!TextUtils.isEmpty(bean.getMindMapping())) {//思维导图
                image_siw.setVisibility(View.VISIBLE);
                tv_text3.setVisibility(View.VISIBLE);
                GlideUntils.loadImage(mContext, bean.getMindMapping(), image_siw);
                List<String> images = new ArrayList<>();
                images.add(bean.getMindMapping());
                image_siw.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showImage(bean.getMindMapping(),(ImageView) v);
                    }
                });
            } else {
                image_siw.setVisibility(View.GONE);
                tv_text3.setVisibility(View.GONE);
            }

            // The summary goes in once; addweb then blocks later updates even if the bean changes.
            if (!TextUtils.isEmpty(bean.getBookSummary()) && addweb) {//设置书摘
                mWebView.setText(bean.getBookSummary());
                addweb = false;
            }

            // Everything below, the star rows included, runs only when the content list is
            // non-empty.
            if (bean.getContentList() != null && bean.getContentList().size() > 0) {
                // Detaching first matters: isClickView calls bringToFront on touched rows, which
                // moves them to the end of the LinearLayout, and re-adding in index order restores
                // the outline order of title, children, next title.
                for (MoveViewBean moveViewBean : moveViewBeanList) {//移除子节点
                    mlin.removeView(moveViewBean.getView());

                    for (int i = 0; i < moveViewBean.getChildViewList().size(); i++) {
                        mlin.removeView(moveViewBean.getChildViewList().get(i));
                    }
                }

                // Rows already exist, so they are reused, assuming the content list still has the
                // same length and child counts as when they were built.
                if (moveViewBeanList.size() > 0) {

                    for (int i = 0; i < bean.getContentList().size(); i++) {
                        JustifyTextView tv_title = moveViewBeanList.get(i).getView().findViewById(R.id.title);//设置主节点
                        TextView tv_title2 = moveViewBeanList.get(i).getView().findViewById(R.id.tv_title2);
                        // Shows the real title and hides tv_title2, the grey copy that the drag
                        // handler makes visible and moves.
                        tv_title.setVisibility(View.VISIBLE);
                        tv_title2.setVisibility(View.GONE);
                        // Underlines the title when its exact string is in the collected list;
                        // List.contains compares by equality, not by substring.
                        if (bean.getCollectContent() != null) {
                            if (bean.getCollectContent().contains(bean.getContentList().get(i).getContent())
                                    && tv_title != null) {
                                tv_title.setShowUnderline(true);
                            }
                        }
                        mlin.addView(moveViewBeanList.get(i).getView());

                        if (bean.getContentList().get(i).getChildCountList() != null
                                && bean.getContentList().get(i).getChildCountList().size() > 0) {//子节点
                            for (int j = 0; j < bean.getContentList().get(i).getChildCountList().size(); j++) {
                                TextView tv_content1 = moveViewBeanList.get(i).getChildViewList().get(j).findViewById(R.id.tv_content1);
                                JustifyTextView tv_content=moveViewBeanList.get(i).getChildViewList().get(j).findViewById(R.id.tv_content);

                                if (bean.getCollectContent() != null) {
                                    if (bean.getCollectContent().contains(bean.getContentList().get(i).getChildCountList().get(j))
                                            && tv_content != null) {
                                        tv_content.setShowUnderline(true);
                                    }
                                }

                                // Undoes the drag state: the grey overlay tv_content1 is hidden
                                // and the real text shown again.
                                if (tv_content1.getVisibility() == View.VISIBLE) {
                                    tv_content1.setVisibility(View.GONE);
                                    tv_content.setVisibility(View.VISIBLE);
                                }
                                mlin.addView(moveViewBeanList.get(i).getChildViewList().get(j));

                                // For collected child lines the underline is set again, the
                                // STYLE_BALK colour is re-applied and the text is rewritten from
                                // the bean; any exception is printed, and the row stays added
                                // since it was added above.
                                if(bean.getCollectContent()!=null){
                                    if(bean.getCollectContent().contains(bean.getContentList().get(i).getChildCountList().get(j))){
                                        //修改某一项数据
                                        try {
                                            JustifyTextView tv_content_item=moveViewBeanList.get(i)
                                                    .getChildViewList().get(j).findViewById(R.id.tv_content);
                                            if(tv_content_item!=null){
                                                tv_content_item.setShowUnderline(true);
                                                if(type == UpdateFlage.Type.STYLE_BALK){
                                                    tv_content_item.setTextColor(Color.parseColor("#FFA4B0C7"));
                                                }
                                                tv_content_item.setText(bean.getContentList().get(i).getChildCountList().get(j));//此处移动设置子节点的值
                                            }
                                        }catch (Exception e){
                                            e.printStackTrace();
                                        }
                                    }
                                }
                            }
                        }
                    }
                } else {//没有数据(首次启动)
                    // First build: each outline entry becomes an item_bookclassshuji row, followed
                    // in mlin by its child rows.
                    for (int i = 0; i < bean.getContentList().size(); i++) {
                        View view = LayoutInflater.from(mContext).inflate(R.layout.item_bookclassshuji, null);
                        // title and tv_title2 receive the same text below, so the grey overlay
                        // shown during a drag reads like the row itself.
                        JustifyTextView tv_title = view.findViewById(R.id.title);
                        TextView tv_title2 = view.findViewById(R.id.tv_title2);
                        if (bean.getCollectContent() != null) {
                            if (bean.getCollectContent().contains(bean.getContentList().get(i).getContent())
                                    && tv_title != null) {
                                tv_title.setShowUnderline(true);
                            }
                        }
                        if(type==UpdateFlage.Type.STYLE_BALK){
                            tv_title.setTextColor(Color.parseColor("#FFA4B0C7"));
                            tv_title2.setTextColor(Color.parseColor("#FFA4B0C7"));
                        }
                        ImageView image_siw = view.findViewById(R.id.image_siw);//图片
                        if (!TextUtils.isEmpty(bean.getContentList().get(i).getContent())) {
                            tv_title.setText(bean.getContentList().get(i).getContent());
                            tv_title2.setText(bean.getContentList().get(i).getContent());

                        }
                        // Only entries with an image show one; j is an effectively final copy of i
                        // for the click listener.
                        if (!TextUtils.isEmpty(bean.getContentList().get(i).getImage())) {//设置图片
                            image_siw.setVisibility(View.VISIBLE);
                            GlideUntils.loadImage(mContext, bean.getContentList().get(i).getImage(), image_siw);
                            int j=i;
                            image_siw.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    showImage(bean.getContentList().get(j).getImage(),(ImageView) v);
                                }
                            });
                        } else {
                            image_siw.setVisibility(View.GONE);
                        }

                        MoveViewBean moveViewBean = new MoveViewBean();
                        moveViewBean.setView(view);
                        moveViewBean.setBendata(bean.getContentList().get(i));
                        // add(i, …) appends here because the list starts empty and grows by one
                        // entry per pass, keeping index i aligned with the content list.
                        moveViewBeanList.add(i, moveViewBean);
                        mlin.addView(moveViewBeanList.get(i).getView());


                        if (bean.getContentList().get(i).getChildCountList() != null
                                && bean.getContentList().get(i).getChildCountList().size() > 0) {//子节点
                            moveViewBean.getChildViewList().clear();
                            for (int j = 0; j < bean.getContentList().get(i).getChildCountList().size(); j++) {
                                // Each child line is an item_bookztm1 row with tv_content for
                                // display and tv_content1 as its drag overlay, both holding the
                                // same text, added right after its title.
                                View view2 = LayoutInflater.from(mContext).inflate(R.layout.item_bookztm1, null);
                                JustifyTextView tv_content = view2.findViewById(R.id.tv_content);
                                TextView tv_content1 = view2.findViewById(R.id.tv_content1);
                                if (bean.getCollectContent() != null) {
                                    if (bean.getCollectContent().contains(bean.getContentList().get(i).getChildCountList().get(j))
                                            && tv_content != null) {
                                        tv_content.setShowUnderline(true);
                                    }
                                }
                                if(type==UpdateFlage.Type.STYLE_BALK){
                                    tv_content.setTextColor(Color.parseColor("#FFA4B0C7"));
                                    tv_content1.setTextColor(Color.parseColor("#FFA4B0C7"));
                                }

                                tv_content.setText(bean.getContentList().get(i).getChildCountList().get(j));//此处移动设置子节点的值
                                tv_content1.setText(bean.getContentList().get(i).getChildCountList().get(j));//此处移动设置子节点的值
                                moveViewBean.getChildViewList().add(j, view2);
                                mlin.addView(moveViewBean.getChildViewList().get(j));

                            }
                        }

                    }
                }

                //重点词汇
                if (bean.getStarContentList() != null
                        && bean.getStarContentList().size() > 0) {
                    // Star rows are detached from mlin1 before re-adding, for the same ordering
                    // reason as the outline rows; this happens only when the bean has star
                    // content.
                    for (MoveViewBean moveViewBean : moveViewBeanList2) {//移除子节点
                        mlin1.removeView(moveViewBean.getView());
                        for (int k = 0; k < moveViewBean.getChildViewList().size(); k++) {
                            mlin1.removeView(moveViewBean.getChildViewList().get(k));
                        }
                    }
                }

                Log.e("star_length",""+moveViewBeanList2.size());
                // Reuse path: the loop stops at the shorter of the star list and the existing
                // rows, so extra entries get no row and extra rows are not re-added.
                if (moveViewBeanList2.size() > 0) {//心点文本
                    for (int i = 0; i < bean.getStarContentList().size()&&i<moveViewBeanList2.size(); i++) {//心点
                       JustifyTextView tv_content= moveViewBeanList2.get(i).getView().findViewById(R.id.tv_content);
                        TextView tv_content1= moveViewBeanList2.get(i).getView().findViewById(R.id.tv_content1);
                        // Underlines the row when any collected string equals this star entry's
                        // content.
                        if(bean.getCollectContent()!=null&&tv_content!=null){
                            for(String c : bean.getCollectContent()){
                                if(c.equals(bean.getStarContentList().get(i).getContent())){
                                    tv_content.setShowUnderline(true);
                                }
                            }
                        }
                        tv_content1.setVisibility(View.GONE);
                        tv_content.setVisibility(View.VISIBLE);
                        mlin1.addView(moveViewBeanList2.get(i).getView());

                        // choice_image and mask_content are tagged with the row index, which the
                        // click handlers read back, and both are visible only in share mode.
                        ImageView choice_image = moveViewBeanList2.get(i).getView().findViewById(R.id.choice_image);
                        choice_image.setTag(i);
                        choice_image.setVisibility(ischoice ? View.VISIBLE : View.GONE);


                        // Unselected rows get the empty mark; selected rows keep the checked image
                        // set by the click handler.
                        if (!moveViewBeanList2.get(i).isIschoice()) {
                            choice_image.setImageResource(R.drawable.shape_choice_downloadsecess_f1);
                        }

                        TextView mask_content = moveViewBeanList2.get(i).getView().findViewById(R.id.mask_content);
                        mask_content.setVisibility(ischoice ? View.VISIBLE : View.GONE);
                        mask_content.setTag(i);
                        // The mask height is the text view's current height minus 50 px.
                        mask_content.setHeight(tv_content.getHeight() - 50);

                        // In share mode, tapping either the mask or the mark runs the same select
                        // or deselect rule; outside share mode no listeners are attached here.
                        if (ischoice) {
                            mask_content.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    Log.e("chooice_index", "" + view.getTag());
                                    List<String> ids = new ArrayList<>();
                                    boolean ischoice = false;
                                    // The local ischoice shadows the field and means the tapped
                                    // row was already selected. The loop deselects the tapped row
                                    // if it was selected and collects the contents of the other
                                    // selected rows. Example: with rows 0, 2 and 5 selected,
                                    // tapping row 7 finds three others and shows the limit toast;
                                    // tapping row 2 just clears row 2.
                                    for (int i = 0; i < moveViewBeanList2.size(); i++) {
                                        if (moveViewBeanList2.get(i).isIschoice()) {
                                            if (i == (int) view.getTag()) {
                                                ischoice = true;
                                                moveViewBeanList2.get((int) view.getTag()).setIschoice(!moveViewBeanList2.get((int) view.getTag()).isIschoice());
                                                choice_image.setImageResource(R.drawable.shape_choice_downloadsecess_f1);
                                            } else {
                                                ids.add(bean.getStarContentList().get(i).getContent());
                                            }
                                        }
                                    }
                                    // The tapped row was not selected: it is selected unless three
                                    // others already are, so at most three rows are ever selected
                                    // through this path.
                                    if (!ischoice) {
                                        if (ids.size() >= 3) {
                                            ToastUtils.showShort("最多只能选择三个");
                                        } else {
                                            moveViewBeanList2.get((int) view.getTag()).setIschoice(!moveViewBeanList2.get((int) view.getTag()).isIschoice());
                                            if (moveViewBeanList2.get((int) view.getTag()).isIschoice()) {
                                                choice_image.setImageResource(R.mipmap.share_star_on_check);
                                            } else {
                                                choice_image.setImageResource(R.drawable.shape_choice_downloadsecess_f1);

                                            }
                                        }

                                    }
                                }
                            });
                            // Same rule as the mask listener, except the image updated is the
                            // tapped view itself.
                            choice_image.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    Log.e("chooice_index", "1212:" + view.getTag());
                                    List<String> ids = new ArrayList<>();
                                    boolean ischoice = false;

                                    for (int i = 0; i < moveViewBeanList2.size(); i++) {
                                        if (moveViewBeanList2.get(i).isIschoice()) {
                                            if (i == (int) view.getTag()) {
                                                ischoice = true;
                                                moveViewBeanList2.get((int) view.getTag()).setIschoice(!moveViewBeanList2.get((int) view.getTag()).isIschoice());
                                                ((ImageView) view).setImageResource(R.drawable.shape_choice_downloadsecess_f1);
                                            } else {
                                                ids.add(bean.getStarContentList().get(i).getContent());
                                            }
                                        }
                                    }
                                    if (!ischoice) {
                                        if (ids.size() >= 3) {
                                            ToastUtils.showShort("最多只能选择三个");
                                        } else {
                                            moveViewBeanList2.get((int) view.getTag()).setIschoice(!moveViewBeanList2.get((int) view.getTag()).isIschoice());
                                            if (moveViewBeanList2.get((int) view.getTag()).isIschoice()) {
                                                ((ImageView) (view)).setImageResource(R.mipmap.share_star_on_check);
                                            } else {
                                                ((ImageView) view).setImageResource(R.drawable.shape_choice_downloadsecess_f1);
                                            }
                                        }
                                    }
                                }
                            });
                        }
                    }
                } else {
                    // First build of the star list: each entry becomes a layout_xindian row with a
                    // themed star icon, text, optional image and optional divider.
                    for (int i = 0; i < bean.getStarContentList().size() && i < bean.getStarContentList().size(); i++) {
                        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_xindian, null);
                        ImageView image_line = view.findViewById(R.id.image_line);
                        image_line.setVisibility(View.GONE);
                        // The divider shows after every fifth row: (i + 1) % 5 == 0 holds for i =
                        // 4, 9, 14 and so on, and i >= 4 is then always true.
                        if (i >= 4) {//折线
                            if ((i + 1) % 5 == 0) {
                                image_line.setVisibility(View.VISIBLE);

                            }
                        }

                        ImageView image_xin = view.findViewById(R.id.image_xin);//星点
                        // The star icon follows the theme; a switch on a null enum throws, so
                        // setType must have run before the first build.
                        switch (type) {
                            case STYLE_DEFAULT:
                                image_xin.setImageResource(R.mipmap.image_star_f1);
                                break;
                            case STYLE_KING:
                                image_xin.setImageResource(R.mipmap.image_star_f2);
                                break;
                            case STYLE_BALK:
                                image_xin.setImageResource(R.mipmap.image_star_f3);
                                break;
                            case STYLE_POWDER:
                                image_xin.setImageResource(R.mipmap.image_star_f4);
                                break;
                            case STYLE_FIVE:
                                image_xin.setImageResource(R.mipmap.image_star_f5);
                                break;
                        }

                        JustifyTextView tv_content = view.findViewById(R.id.tv_content);//文本
                        TextView tv_content1 = view.findViewById(R.id.tv_content1);
                        if (bean.getCollectContent() != null && tv_content != null)
                            for (String c : bean.getCollectContent()) {
                                if (c.equals(bean.getStarContentList().get(i).getContent())) {
                                    tv_content.setShowUnderline(true);
                                }
                            }
                        if(type==UpdateFlage.Type.STYLE_BALK){
                            tv_content.setTextColor(Color.parseColor("#FFA4B0C7"));
                            tv_content1.setTextColor(Color.parseColor("#FFA4B0C7"));
                        }

                        ImageView image_view = view.findViewById(R.id.image_view);//图片
                        if (!TextUtils.isEmpty(bean.getStarContentList().get(i).getContent())) {
                            tv_content.setText(bean.getStarContentList().get(i).getContent());
                            tv_content1.setText(bean.getStarContentList().get(i).getContent());
                        }
                        if (!TextUtils.isEmpty(bean.getStarContentList().get(i).getImage())) {//设置图片
                            image_view.setVisibility(View.VISIBLE);
                            GlideUntils.loadImage(mContext, bean.getStarContentList().get(i).getImage(), image_view);

                            int j=i;
                            image_view.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    showImage(bean.getStarContentList().get(j).getImage(),(ImageView) v);
                                }
                            });
                        } else {
                            image_view.setVisibility(View.GONE);
                        }
                        // The MoveViewBean keeps the view and its bean so isClickView, the
                        // selection handlers and doShare can map a row back to its entry by index.
                        MoveViewBean moveViewBean = new MoveViewBean();
                        moveViewBean.setView(view);
                        moveViewBean.setBendata(bean.getStarContentList().get(i));
                        moveViewBeanList2.add(i, moveViewBean);
                        mlin1.addView(moveViewBeanList2.get(i).getView());
                    }


                }


            }

        }
    }


    /**
     * 图片查看
     */
    private void showImage(String image,ImageView imageView){
        // Anything not starting with http (so http and https URLs both pass) is treated as a
        // relative path and prefixed with the fixed media host.
        if(!image.startsWith("http")){
            image="http://media.example:8087/"+image;
        }

        // The viewer gets a one-image list opened at index 0, with a number indicator, a download
        // button saving under pictureviewer and a placeholder image.
        List<String> images = new ArrayList<>();
        images.add(image);
        PictureConfig mPictureConfig = new PictureConfig.Builder()
                .setListData((ArrayList) images)//图片集合
                .setPosition(0)//图片下标（即要查看第几张图片）
                .setDownloadPath("pictureviewer")//图片下载地址
                .setIsShowNumber(true)//是否显示数字下标

                .needDownload(true)//是否显示下载按钮
                .setPlacrHolder(R.mipmap.buffer)//占位图片
                .build();
        ImagePagerActivity.startActivity(mContext, mPictureConfig);
    }

    private CustomDialog shareStarDialog;
    /**
     * Replaces the bean when new book details are published, rebuilds the rows and starts the
     * playback poll if updateRunning is false.
     */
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


    /**
     * Set in onDestroy; updateUi checks it before rescheduling, which ends the one-second chain.
     */
    private boolean needBreak;

    /**
     * Unregistering here pairs with the registration in initData, so no events reach the destroyed
     * fragment.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        needBreak = true;
        EventBus.getDefault().unregister(this);
    }

    /**
     * Rewrites HTML so images fit the screen width: paragraphs holding an img are centred and
     * given width attributes, and each img gets max-width 100% with auto height. attr replaces any
     * inline style already present. doc.toString() returns a full html, head and body document, as
     * Jsoup.parse wraps even a fragment.
     */
    public String getNewData(String content) {
        Document doc = Jsoup.parse(content);
        //获取屏幕宽度
        int width = Utils.getScreenWidth(mContext);
        Elements element1 = doc.select("p:has(img)");
        for (Element element : element1) {
            element.attr("style", "text-align:center");
            element.attr("max-width", width + "px").attr("height", "auto");
            element.attr("width", "100%");
        }
        Elements element2 = doc.select("img");
        for (Element element : element2) {
            element.attr("max-width", "100%").attr("height", "auto");
            element.attr("style", "max-width:100%;height:auto");
            element.attr("width", "100%");
        }
        String newContent = doc.toString();
        Log.i("newData:", newContent);
        return newContent;
    }


    /**
     * Built once on first use; its callback reads parent id and name from the dialog when it
     * fires, so the setParentId and setParentName calls before each show decide where the new
     * class goes.
     */
    private AddNoteClassDialog adddialog;

    /**
     * Attaches identical drag gestures to both scroll views. ACTION_DOWN hit-tests rows and
     * records the start point; ACTION_MOVE latches a long press and, while a row is held, forwards
     * raw positions to mhander and consumes the event; ACTION_UP or ACTION_CANCEL rebuilds the
     * rows and clears the gesture state. Outside a drag the listener returns false so the scroll
     * view keeps scrolling normally.
     */
    @SuppressLint("ClickableViewAccessibility")
    private void intevent() {
        scollview.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                switch (motionEvent.getAction()) {
                    case MotionEvent.ACTION_DOWN:

                        Log.e("MotionEvent_type", "MotionEvent.ACTION_DOWN");
                        // One hit-test per gesture; startLoc and firstLoc are refreshed only when
                        // a row is hit, otherwise they keep the values of an earlier gesture.
                        Choiceview = isClickView(motionEvent);
                        if (Choiceview != null&&Choiceview.size()>0) {
                            startLoc[0] = (int) motionEvent.getRawX();
                            startLoc[1] = (int) motionEvent.getRawY();
                            Choiceview.get(0).getLocationInWindow(firstLoc);
                            // rawy is the vertical distance between the finger and the hit row's
                            // top edge in the window.
                            rawy = Math.abs(firstLoc[1] - startLoc[1]);
                        }
                        lastDownTime = System.currentTimeMillis();
                        // Re-arms the drop zone so each new gesture can trigger a save again.
                        dropFired = false;
                        lastMoveY = motionEvent.getY();

                        break;
                    case MotionEvent.ACTION_MOVE:

                        eventTime = System.currentTimeMillis();
                        isReduction = false;

                        // Latched: once a long press is detected it stays true until ACTION_UP or
                        // ACTION_CANCEL, so later moves beyond 10 px keep dragging.
                        if (!mIsLongPressed) {
                            mIsLongPressed = isLongPressed(motionEvent.getRawX(), motionEvent.getRawY(), startLoc[0], startLoc[1], lastDownTime, eventTime, LONG_PRESS_TIME_THRESHOLD);
                        }

                        // Returning true keeps the scroll view from scrolling while a row is
                        // dragged; returning false hands the move to the scroll view.
                        if (Choiceview != null && Choiceview.size() > 0&&mIsLongPressed) {

                            // Drag positions travel to mhander as LocationBean raw coordinates;
                            // sendMessage queues them on the main looper, so each is handled after
                            // the current touch callback returns.
                            Message message = new Message();
                            message.obj = new LocationBean(motionEvent.getRawX(), motionEvent.getRawY());
                            mhander.sendMessage(message);

                            return true;
                        } else {
                            return false;
                        }
                    case MotionEvent.ACTION_CANCEL:
                    case MotionEvent.ACTION_UP:
                        // On release or cancel the rows are rebuilt, which restores their order
                        // and hides the grey overlay, then the hit list is emptied and the
                        // long-press latch reset.
                        if (Choiceview != null&&Choiceview.size()>0) {
                            updatedata();
                            Choiceview.clear();
                        }
                        mIsLongPressed = false;
                        Log.e("MotionEvent_type", "MotionEvent.ACTION_UP");
                        break;
                }

                return false;
            }
        });

        // Same gesture handling for the star list; it differs only in extra logging and in not
        // recording lastMoveY.
        scollview2.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                switch (motionEvent.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        Log.e("MotionEvent_type", "MotionEvent.ACTION_DOWN");
                        Choiceview = isClickView(motionEvent);
                        if (Choiceview != null&&Choiceview.size()>0) {
                            startLoc[0] = (int) motionEvent.getRawX();
                            startLoc[1] = (int) motionEvent.getRawY();
                            Choiceview.get(0).getLocationInWindow(firstLoc);
                            rawy = Math.abs(firstLoc[1] - startLoc[1]);
                        }
                        lastDownTime = System.currentTimeMillis();
                        dropFired = false;
                        break;
                    case MotionEvent.ACTION_MOVE:
                        eventTime = System.currentTimeMillis();
                        isReduction = false;

                        if (!mIsLongPressed) {
                            mIsLongPressed = isLongPressed(motionEvent.getRawX(), motionEvent.getRawY(), startLoc[0], startLoc[1], lastDownTime, eventTime, LONG_PRESS_TIME_THRESHOLD);
                        }

                        Log.e("MotionEvent_type", "MotionEvent.ACTION_MOVE");
                        if (Choiceview != null && Choiceview.size() > 0&&mIsLongPressed) {

                            Message message = new Message();
                            message.obj = new LocationBean(motionEvent.getRawX(), motionEvent.getRawY());
                            mhander.sendMessage(message);
                            return true;
                        } else {
                            return false;
                        }

                    case MotionEvent.ACTION_CANCEL:
                    case MotionEvent.ACTION_UP:
                        if (Choiceview != null&&Choiceview.size()>0) {
                            updatedata();
                            Choiceview.clear();
                        }

                        mIsLongPressed = false;
                        Log.e("MotionEvent_type", "MotionEvent.ACTION_UP");
                        break;
                }
                return false;
            }
        });
    }


    /**
     * Milliseconds the finger must stay within 10 px of the down point before a move counts as a
     * long press.
     */
    private static final int LONG_PRESS_TIME_THRESHOLD = 200;//判断长按的时间


    /**
     * Returns true when both axis offsets are at most 10 px and at least longPressTime ms have
     * passed; the order of the two points does not matter because only absolute offsets are
     * compared. Example: down at (300, 800), move at (305, 806) after 250 ms gives offsets 5 and 6
     * with 250 >= 200, so true; the same point after 150 ms gives false.
     */
    static boolean isLongPressed(
            float lastX, float lastY,
            float thisX, float thisY,
            long lastDownTime, long thisEventTime,
            long longPressTime) {

        float offsetX = Math.abs(thisX - lastX);
        float offsetY = Math.abs(thisY - lastY);
        long intervalTime = thisEventTime - lastDownTime;
        if (offsetX <= 10 && offsetY <= 10 && intervalTime >= longPressTime) {
            return true;
        }
        return false;
    }

    /**
     * Applies each drag message on the main thread: for every held row it computes the finger's
     * movement, shows that row's grey overlay and shifts it by the movement, remembers the new
     * point, and checks whether the finger has entered the drop square around re_layoue.
     */
    Handler mhander = new Handler() {
        @SuppressLint("HandlerLeak")
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            if (Choiceview != null&&msg.obj!=null&&Choiceview.size()>0) {
                for (View view : Choiceview) {
                   int  motionX=0;
                    int  motionY=0;
                    LocationBean bean=(LocationBean) msg.obj;
                    if (isReduction) {
                        // The isReduction path measures from the row's position at touch-down; the
                        // normal path measures from the last handled point, giving a per-message
                        // delta. Example: startLoc (300, 800) and a message at (320, 790) move the
                        // overlay 20 px right and 10 px up.
                        motionX = (int) (bean.getX() - firstLoc[0]);
                        motionY = (int) (bean.getY() - firstLoc[1]);
                        Log.e("yid======", "xxxxxxx");
                    } else {
                        motionX = (int) (bean.getX() - startLoc[0]);
                        motionY = (int) (bean.getY() - startLoc[1]);
                        Log.e("yid======", "yyyyyyy");
                        Log.e("yid======", rawy + "");

                    }

                    //移动点击的View
                    TextView tv_content2 =null;
                    // Child and star rows use tv_content1 as overlay and title rows use tv_title2;
                    // a missing id yields null and the resulting exception is caught, so
                    // tv_content2 ends up as whichever overlay exists, the title overlay when both
                    // do.
                    try {
                        TextView tv_content1 = view.findViewById(R.id.tv_content1);
                        TextView tv_content = view.findViewById(R.id.tv_content);
                        tv_content1.setBackgroundResource(R.drawable.gray_shape);
                        if (tv_content1.getVisibility() == View.GONE) {
                            tv_content1.setVisibility(View.VISIBLE);
                            tv_content1.setBackgroundResource(R.drawable.gray_shape);
                        }
                      tv_content2=tv_content1;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    try {
                        TextView tv_title = view.findViewById(R.id.title);
                        TextView tv_title2 = view.findViewById(R.id.tv_title2);
                        tv_title2.setBackgroundResource(R.drawable.gray_shape);
                        if (tv_title2.getVisibility() == View.GONE) {
                            tv_title2.setVisibility(View.VISIBLE);
                            tv_title2.setBackgroundResource(R.drawable.gray_shape);
                        }
                        tv_content2=tv_title2;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // offsetLeftAndRight and offsetTopAndBottom shift the overlay without touching
                    // layout params, so the next layout pass, such as the one updatedata causes,
                    // puts it back.
                    if(tv_content2!=null) {
                        tv_content2.offsetLeftAndRight(motionX);
                        tv_content2.offsetTopAndBottom(motionY);
                    }
                    // Saving the current point makes the next message's delta incremental rather
                    // than cumulative.
                    startLoc[0]=(int)bean.getX();
                    startLoc[1]=(int)bean.getY();

                    // Read on every message rather than cached, for the drop-zone test below.
                    re_layoue.getLocationInWindow(endoc);
                    Log.e("message_event",new Gson().toJson(endoc));
                    Log.e("message_event",new Gson().toJson(bean));
                    // Drop zone is a 200×200 px square centred on re_layoue's window position. For
                    // example, with endoc (40,1600), x from -60 to 140 and y from 1500 to 1700
                    // start the collect flow. It fires once per gesture, on the first move message
                    // inside the square.
                    if(!dropFired&&bean.getX()<=endoc[0]+100
                            &&bean.getX()>=endoc[0]-100
                            &&bean.getY()<=endoc[1]+100
                            &&bean.getY()>=endoc[1]-100){
                        dropFired = true;
                        shoucang();
                    }
                }
            }
            // Keeps the bottom bar drawn above the dragged overlays after each step.
            lin_btnxd.bringToFront();
        }
    };
    /**
     * True from the first qualifying move until ACTION_UP or ACTION_CANCEL.
     */
    boolean mIsLongPressed;
    /**
     * True once the current gesture has reached the drop square.
     */
    private boolean dropFired;
    /**
     * Finger-to-row vertical distance recorded at touch-down.
     */
    private int rawy = -1;
    /**
     * Text of the row hit by the last isClickView call; addnote sends it as noteContent, and every
     * hit-test resets it to empty first.
     */
    String f_id = "";
    /**
     * Hit-tests the touch against the rows of whichever lists are visible, comparing the event's
     * raw coordinates with each row's window position, strictly inside its width and height. For
     * each entry the title row is tested before its child rows. A hit row is brought to front,
     * added to the result and its text stored in f_id. The result is empty when nothing is hit.
     */
    private List<View> isClickView(MotionEvent motionEvent) {
        f_id = "";
        List<View> views = new ArrayList<>();
        if (scollview.getVisibility() == View.VISIBLE) {
            for (int i = 0; i < moveViewBeanList.size(); i++) {
                MoveViewBean moveViewBean = moveViewBeanList.get(i);
                View rl_content = moveViewBean.getView();
                int[] tvLocation = new int[2];
                rl_content.getLocationInWindow(tvLocation);
                int width = rl_content.getWidth();
                int height = rl_content.getHeight();
                float x = rl_content.getX();
                float y = rl_content.getY();
                int left = rl_content.getLeft();
                int top = rl_content.getTop();
                float translationX = rl_content.getTranslationX();
                float translationY = rl_content.getTranslationY();
                if (motionEvent.getRawX() > tvLocation[0] && motionEvent.getRawX() < (tvLocation[0] + width)
                        && motionEvent.getRawY() > tvLocation[1] && motionEvent.getRawY() < (tvLocation[1] + height)) {
                    Log.e("view_is_null", rl_content.findViewById(R.id.tv_title) == null ?
                            "null" : rl_content.findViewById(R.id.tv_title).toString());
                    Log.e("view_is_null", rl_content.findViewById(R.id.tv_title2)==null?"null":
                            rl_content.findViewById(R.id.tv_title2).toString());
                    // bringToFront reorders the LinearLayout's children, which is why updatedata
                    // detaches and re-adds every row after the gesture.
                    rl_content.bringToFront();
                    views.add(rl_content);
                    // A Gson round-trip makes a separate copy of the entry with its child list
                    // emptied; only its content string is used, as f_id.
                    BookContentBean contentBean = new Gson().fromJson(new Gson().toJson(bean.getContentList().get(i)), BookContentBean.class);
                    contentBean.setChildCountList(new ArrayList<>());
                    f_id = contentBean.getContent();
                    // Breaks the outer loop, so a title hit ends the search.
                    break;
                }


                for (int j = 0; j < moveViewBean.getChildViewList().size(); j++) {
                    int[] ztLocation = new int[2];
                    View view = moveViewBean.getChildViewList().get(j);
                    view.getLocationInWindow(ztLocation);
                    int width2 = view.getWidth();
                    int height2 = view.getHeight();
                    float x2 = view.getX();
                    float y2 = view.getY();
                    if (motionEvent.getRawX() > ztLocation[0] && motionEvent.getRawX() < (ztLocation[0] + width2)
                            && motionEvent.getRawY() > ztLocation[1] && motionEvent.getRawY() < (ztLocation[1] + height2)) {

                        view.bringToFront();
                        view.setX(x2);
                        view.setY(y2);
                        views.add(view);
                        f_id =bean.getContentList().get(i).getChildCountList().get(j);
                        // Leaves only the child loop, so scanning continues with the later
                        // entries.
                        break;
                    }
                }
            }
        }

        if (scollview2.getVisibility() == View.VISIBLE) {
            for (int i = 0; i < moveViewBeanList2.size(); i++) {
                MoveViewBean moveViewBean = moveViewBeanList2.get(i);
                View rl_content = moveViewBean.getView();
                int[] tvLocation = new int[2];
                rl_content.getLocationInWindow(tvLocation);
                int width = rl_content.getWidth();
                int height = rl_content.getHeight();
                float x = rl_content.getX();
                float y = rl_content.getY();
                int left = rl_content.getLeft();
                int top = rl_content.getTop();
                float translationX = rl_content.getTranslationX();
                float translationY = rl_content.getTranslationY();
                if (motionEvent.getRawX() > tvLocation[0] && motionEvent.getRawX() < (tvLocation[0] + width)
                        && motionEvent.getRawY() > tvLocation[1] && motionEvent.getRawY() < (tvLocation[1] + height)) {
                    rl_content.bringToFront();
                    views.add(rl_content);

                    // If i equals the star list size the last star entry's content is taken;
                    // otherwise entry i's content.
                    if (i == bean.getStarContentList().size() && i > 0) {
                        f_id =  bean.getStarContentList().get(bean.getStarContentList().size() - 1).getContent();
                    }else{
                        f_id = bean.getStarContentList().get(i).getContent();
                    }
                    break;
                }

                for (int j = 0; j < moveViewBean.getChildViewList().size(); j++) {
                    int[] ztLocation = new int[2];
                    View view = moveViewBean.getChildViewList().get(j);
                    view.getLocationInWindow(ztLocation);
                    int width2 = view.getWidth();
                    int height2 = view.getHeight();
                    float x2 = view.getX();
                    float y2 = view.getY();
                    if (motionEvent.getRawX() > ztLocation[0] && motionEvent.getRawX() < (ztLocation[0] + width2)
                            && motionEvent.getRawY() > ztLocation[1] && motionEvent.getRawY() < (ztLocation[1] + height2)) {

                        view.bringToFront();
                        view.setX(x2);
                        view.setY(y2);
                        views.add(view);
                        f_id = bean.getStarContentList().get(i).getChildCountList().get(j);
                        break;
                    }
                }


            }


        }

        Log.e("book_id","id="+book_id);
        return views;
    }



    /**
     * Runs when a drag reaches the drop square: clears zhudata so the root level (parentId 0)
     * shows no header class, then loads the root classes, which opens the chooser.
     */
    private void shoucang() {
        zhudata=null;
        getNoteClasslist(0,"");
    }

    @OnClick(R.id.tv_btn2)
    public void shoucangdata() {
        // Flips the static save mode; the label and the drop-area background change with it, and
        // STYLE_BALK also sets the label colour.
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

    /**
     * Both are created on the first successful class load and reused afterwards, so setdata
     * attaches its item listener once.
     */
    Dialog_choiceNoteClassAdpater dialogadpater = null;
    NoteClassDialog choiceClassDialog = null;

    /**
     * Attaches the chooser's item listener, which picks one of three outcomes by position and
     * class: add a class, open a sub-level, or save the note.
     */
    final void setdata() {
        if (dialogadpater != null) {
            dialogadpater.SetListOnclicLister(new ListOnClickLister() {
                @Override
                public void ItemOnclick(View v, int position) {
                    Log.e("click_view_info", "位置：" + position);
                    NoteClassifcationBean choicedata = dialog.get(position);
                    // The last entry is the add-class item built in getNoteClasslist; its bean
                    // carries the parent id and name of the level being shown.
                    if (position == dialog.size() - 1) {
                        int parentId = choicedata.getClassBean().getParentId();
                        String parentName = choicedata.getClassBean().getParentName();
                        parintid = -1;
                        if (BookdetailFragment_3.shoucang) {
                            parintid = 0;
                        }
                        if (adddialog == null) {
                            adddialog = new AddNoteClassDialog.Builder(mContext).setStyle(type).setReturnDataLister(new NoteAddClassLister() {
                                @Override
                                public void returndata(int type, String title, String message) {
                                    // The icon string is noteClass, then type + 1, an underscore
                                    // and the message. Example: type 2 and message red give
                                    // noteClass3_red, which getNoteClasslist parses back to index
                                    // 2 with suffix red.
                                    addfenlei(adddialog.getParentId(), "noteClass" + (type + 1) + "_" + message, title, adddialog.getParentName());
                                }
                            }).create();
                        }
                        adddialog.setParentId(parentId);
                        adddialog.setParentName(parentName);
                        if (!adddialog.isShowing()) {
                            adddialog.show();
                        }
                    } else {

                        // A class with children (hasChild 1) is kept as zhudata with hasChild set
                        // to 2, its children are requested and this dialog is closed;
                        // getNoteClasslist puts zhudata at the front and uses it as the new
                        // header.
                        if (choicedata.getClassBean().getHasChild() == 1) {
                            zhudata=choicedata.getClassBean();
                            zhudata.setHasChild(2);
                            getNoteClasslist(choicedata.getClassBean().getId(), choicedata.getClassBean().getNoteClassifyName());
                            choiceClassDialog.dismiss();
                        } else {

                            if (choicedata.getClassBean() != null) {

                                // Sentiment mode opens AddNoteDialog preset to f_id and saves with
                                // the entered text and display level; otherwise f_id is saved at
                                // once with no text and isChoose 0.
                                if (!BookdetailFragment_3.shoucang && !tv_texttype.getText().equals("收藏")) {
                                    AddNoteDialog addNoteDialog = new AddNoteDialog.Builder(mContext).setContent(f_id)
                                            .setStyle(type).note(new AddNoteLister() {
                                                @Override
                                                public void onclickdata(int displayLevel, String message) {
                                                    addnote(f_id, message, true,choicedata.getClassBean().getId(),displayLevel);
                                                }
                                            }).create();
                                    addNoteDialog.show();
                                    choiceClassDialog.dismiss();
                                } else {//直接添加到收藏
                                    addnote(f_id, "", false, choicedata.getClassBean().getId(),-1);
                                    choiceClassDialog.dismiss();
                                }
                            }
                        }
                    }
                }
            });
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }


    private int parintid = -1;
    /**
     * Creates a class under parentId with the given icon string and name; on success the same
     * level is reloaded with PTitle as its title so the new class shows up. Errors only show a
     * toast.
     */
    private void addfenlei(int parentId, String icon, String title, String PTitle) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("parentId", parentId);
        jsonObject.addProperty("noteClassifyIcon", icon);
        jsonObject.addProperty("noteClassifyName", title);
        RequestBean requestBean = HttpUtil.getRequsetBean(mContext, jsonObject);
        Observable observable = ApiUtils.getApi()
                .addNoteClassify(requestBean)
                .compose(RxHelper.getObservaleTransformer())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread());

        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<Object>(mContext) {

            @Override
            protected void _onNext(StatusCode<Object> Data) {
                getNoteClasslist(parentId, PTitle);
            }

            @Override
            protected void _onError(String message) {
                ToastUtils.showShort(message);
            }
        }, "", lifecycleSubject, false, true);


    }

    /**
     * Parent class chosen in the chooser, put at the front of the next level's list; null at the
     * root.
     */
    private NoteClassBean zhudata=null;
    /**
     * Header class of the level being shown, taken off the front of the list; tapping the
     * chooser's title row saves into it.
     */
    NoteClassifcationBean mainBean;
    /**
     * Loads the classes under parentId and shows them in the chooser. A non-empty response
     * rebuilds dialog: zhudata is put first when set, below the root the first entry is taken off
     * as the header mainBean and its icon resolved, and the add-class item is appended last. The
     * adapter and chooser are created on first use and reused, and the chooser is retitled and
     * shown on every success.
     */
    private void getNoteClasslist(int parentId, String Title) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("parentId", parentId);
        RequestBean requestBean = HttpUtil.getRequsetBean(mContext, jsonObject);
        Observable observable = ApiUtils.getApi()
                .getNoteClassifyList(requestBean)
                .compose(RxHelper.getObservaleTransformer())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread());

        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<List<NoteClassBean>>(mContext) {

            @Override
            protected void _onNext(StatusCode<List<NoteClassBean>> Data) {
                Log.e("parent_class_id", "" + parentId);
                int icon = 0;
                mainBean = null;
                // An empty or null response leaves dialog and the adapter as they were, though the
                // chooser still opens below.
                if (Data.getData() != null && Data.getData().size() > 0) {
                    dialog.clear();
                    List<NoteClassBean> e = Data.getData();
                    // e is the response list itself, so zhudata is inserted into the server's
                    // data.
                    if(zhudata!=null){
                        e.add(0,zhudata);
                    }

                    for (int i = 0; i < e.size(); i++) {
                        NoteClassifcationBean noteClassifcationBean = new NoteClassifcationBean();
                        noteClassifcationBean.setClassBean(e.get(i));
                        dialog.add(noteClassifcationBean);
                    }
                    // Below the root the first entry becomes the header: zhudata when set,
                    // otherwise the server's first class.
                    if (parentId != 0) {

                        mainBean = dialog.remove(0);

                        String _type=mainBean.getClassBean().getNoteClassifyIcon();
                        int type = 0;
                        String ntype = "";
                        // Icon strings noteClassN or noteClassN_suffix give index N − 1, and
                        // def_icon gives index 1. Example: noteClass3_blu gives index 2 with
                        // suffix blu, so style_image_diff[52]; noteClass3 gives index 2 in the
                        // current theme's style_image array.
                        _type = _type.replace("noteClass", "").trim();
                        if (!_type.equals("def_icon") && _type.contains("_")) {
                            type = Integer.parseInt(_type.split("_")[0]) - 1;
                            if (_type.split("_").length > 1) {
                                ntype = _type.split("_")[1];
                            }
                        } else {
                            if (!_type.equals("def_icon")) {
                                type = Integer.parseInt(_type) - 1;
                            } else {
                                type = 1;
                            }
                        }

                        if (TextUtils.isEmpty(ntype)) {
                            switch (BookdetailFragment_3.this.type) {
                                case STYLE_DEFAULT:
                                    icon = Contans.style_image_1[type];
                                    break;
                                case STYLE_KING:
                                    icon = Contans.style_image_2[type];
                                    break;
                                case STYLE_BALK:
                                    icon = Contans.style_image_3[type];
                                    break;
                                case STYLE_POWDER:
                                    icon = Contans.style_image_4[type];
                                    break;
                                case STYLE_FIVE:
                                    icon = Contans.style_image_5[type];
                                    break;
                            }
                        } else if (TextUtils.equals(ntype, "red")) {
                            icon = Contans.style_image_diff[type];
                        } else if (TextUtils.equals(ntype, "blu")) {
                            icon = Contans.style_image_diff[type + 50];
                        } else if (TextUtils.equals(ntype, "yel")) {
                            icon = Contans.style_image_diff[type + 25];
                        }
                    }

                    // The int type above is scoped to the if-block, so type here is the theme
                    // field again; the add item gets the dark plus icon under STYLE_BALK.
                    NoteClassifcationBean noteClassifcationBean = new NoteClassifcationBean(
                            type == UpdateFlage.Type.STYLE_BALK ? R.mipmap.image_jia_f3 : R.mipmap.image_note_addclassification,//图片
                            "添加");
                    NoteClassBean bean = new NoteClassBean();
                    bean.setParentId(parentId);
                    bean.setParentName(Title);
                    noteClassifcationBean.setClassBean(bean);
                    dialog.add(noteClassifcationBean);


                    // The adapter wraps dialog itself, so clearing and refilling that list plus
                    // notifyDataSetChanged below updates what is shown.
                    if (dialogadpater == null) {
                        dialogadpater = new Dialog_choiceNoteClassAdpater(mContext, dialog);
                        dialogadpater.settype(type);
                        dialogadpater.setParentId(parentId);
                    } else {
                        dialogadpater.setParentId(parentId);
                    }

                }

                // The chooser is created once, with the first level's parentId and title; later
                // levels change only its title, icon and header action through setTitleText.
                if (choiceClassDialog == null) {

                    choiceClassDialog = new NoteClassDialog.Builder(mContext)
                            .Addnote(2).setType(type)
                            .setParentId(parentId)
                            .setTitle(Title)
                            .setAdpater(dialogadpater).create();
                    setdata();
                }
                if (choiceClassDialog != null) {


                    // icon stays 0 at the root, where there is no header class.
                    final int finalIcon = icon;
                    choiceClassDialog.setTitleText(Title, finalIcon, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Header tap: does nothing at the root; otherwise saves f_id into
                            // mainBean's class, directly or via AddNoteDialog depending on the
                            // static mode flag.
                            if (mainBean == null) {
                                return;
                            }

                            if (mainBean.getClassBean() != null) {

                                if (BookdetailFragment_3.shoucang) {//直接添加到收藏
                                    addnote(f_id, "", false, mainBean.getClassBean().getId(),-1);
                                    choiceClassDialog.dismiss();
                                } else {
                                    AddNoteDialog addNoteDialog = new AddNoteDialog.Builder(mContext).setContent(f_id)
                                            .setStyle(type).note(new AddNoteLister() {
                                                @Override
                                                public void onclickdata(int displayLevel, String message) {
                                                    addnote(f_id, message, true, mainBean.getClassBean().getId(),displayLevel);
                                                }
                                            }).create();
                                    addNoteDialog.show();
                                    choiceClassDialog.dismiss();
                                }
                            }

                        }
                    });
                    choiceClassDialog.show();
                }
                if(dialogadpater!=null){
                    dialogadpater.notifyDataSetChanged();
                }
            }

            @Override
            protected void _onError(String message) {
                ToastUtils.showShort(message);

            }
        }, "", lifecycleSubject, false, true);


    }


    /**
     * 添加收藏
     */
    final void addnote(String datastr, String message, boolean boolflage, Integer noteClassifyId,int isChoose) {

            // Saves datastr as a note in the given class unless it is already in the collected
            // list (exact match), in which case only a toast shows. sentimentContent is sent only
            // when boolflage is true and message is non-empty; isChoose carries the display level,
            // or 0 when it is negative.
            if (bean.getCollectContent()!=null&&bean.getCollectContent().contains(datastr)) {
                Toast.makeText(mContext,"请勿重复收藏",Toast.LENGTH_SHORT).show();
                return;
            }
            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty("noteContent", datastr);
            Log.e("book_id_up","id:"+book_id);
            jsonObject.addProperty("bookId", book_id);
            if (boolflage) {
                if(!TextUtils.isEmpty(message)){
                    jsonObject.addProperty("sentimentContent", message);
                }
            }
            jsonObject.addProperty("noteClassifyId", noteClassifyId);
            if(isChoose>=0){
                jsonObject.addProperty("isChoose",isChoose);
            }else{
                jsonObject.addProperty("isChoose",0);
            }
            RequestBean requestBean = HttpUtil.getRequsetBean(mContext, jsonObject);
            Observable observable = ApiUtils.getApi()
                    .addNote(requestBean)
                    .compose(RxHelper.getObservaleTransformer())
                    .doOnSubscribe(new Consumer<Disposable>() {
                        @Override
                        public void accept(Disposable disposable) throws Exception {
                        }
                    })
                    .subscribeOn(AndroidSchedulers.mainThread());
            HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<Object>(mContext) {

                @Override
                protected void _onNext(StatusCode<Object> Data) {
                    // On success the text joins the collected list so updatedata underlines it;
                    // the list is created when the bean had none.
                    List<String> coold=bean.getCollectContent();
                    if (coold == null) {
                        coold = new ArrayList<>();
                    }
                    coold.add( datastr);
                    bean.setCollectContent(coold);
                    is_soucang_option=true;
                    updatedata();
                    ToastUtils.showShort("添加成功");
                }

                @Override
                protected void _onError(String message) {
                    ToastUtils.showShort(message);
                }
            }, "", lifecycleSubject, false, true);
        }


    /**
     * Switches between the outline list and the star list; the share button is shown only with the
     * star list.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateview(EventBookShowXIndEvent event) {
        if (event.isType()) {
            scollview.setVisibility(View.GONE);
            scollview2.setVisibility(View.VISIBLE);
            bt_choice.setVisibility(View.VISIBLE);
        } else {
            scollview2.setVisibility(View.GONE);
            bt_choice.setVisibility(View.GONE);
            scollview.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Builds the top-positioned, full-width, 180 dp high dialog on first use and returns its view;
     * mContext must be an Activity for the cast.
     */
    private View sharestarDialog() {
        if (shareStarDialog == null) {
            shareStarDialog = new CustomDialog.Builder((Activity) mContext)
                    .view(R.layout.share_star_dialog)
                    .setWidthPX(Utils.getScreenWidth(mContext))
                    .setHeightDP(180)
                    .setDialogPosition(Gravity.TOP).build();
        }
        return shareStarDialog.getDialogView();
    }


    /**
     * Toggles share mode, slides the share panel in or out, and rebuilds the rows so the selection
     * marks and masks appear or disappear.
     */
    @OnClick(R.id.bt_choice)
    public void choicebtn() {
        ischoice = !ischoice;
        if (ischoice) {
            showShareView();
        } else {
            hideShareView();
        }
        updatedata();
    }

    //分享心点
    @OnClick(R.id.tv_confirmshare)
    void doShare() {
        // Collects the contents of the selected star rows, in list order.
        List<String> ids = new ArrayList<>();
        for (int i = 0; i < moveViewBeanList2.size(); i++) {
            if (moveViewBeanList2.get(i).isIschoice()) {
                ids.add(bean.getStarContentList().get(i).getContent());
            }
        }

        // Shares only with one to three selections: the selection is cleared, a BookeShareEvent
        // with the contents is posted, and share mode is turned off.
        if (ids.size() > 0) {
            if (ids.size() <= 3) {
                for (int i = 0; i < moveViewBeanList2.size(); i++) {
                    moveViewBeanList2.get(i).setIschoice(false);
                }
                EventBus.getDefault().post(new BookeShareEvent(ids));
                ischoice = !ischoice;
                hideShareView();
                updatedata();
            } else {
                ToastUtils.showShort("最多选择3条分享段落");
            }
        } else {
            ToastUtils.showShort("请选择分享段落");
        }
    }

    /**
     * Leaves share mode without posting anything: clears every selection, hides the panel and
     * rebuilds the rows.
     */
    @OnClick(R.id.tv_cancelshare)
    void cancelShare() {
        Log.e("chooice_index", "111111");
        for (int i = 0; i < moveViewBeanList2.size(); i++) {
            moveViewBeanList2.get(i).setIschoice(false);
        }
        hideShareView();
        ischoice = false;
        updatedata();
    }

    /**
     * Animates share_c's translationY from its current value to +60 dp over 300 ms; hideShareView
     * targets −60 dp, so both set absolute positions rather than shifting relative to the current
     * one.
     */
    private void showShareView() {
        ObjectAnimator animator = ObjectAnimator.ofFloat(getView().findViewById(R.id.share_c), "translationY", ScreenUtils.dip2px(mContext, 60));
        animator.setDuration(300);
        animator.start();
    }

    private void hideShareView() {
        ObjectAnimator animator = ObjectAnimator.ofFloat(getView().findViewById(R.id.share_c), "translationY", -ScreenUtils.dip2px(mContext, 60));
        animator.setDuration(300);
        animator.start();
    }


    /**
     * Calls showTextview for every message it receives, including the 20 ms STARTTHRED repeats;
     * updateUi also posts its one-second runnables to this handler.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            showTextview();
        }
    };

    /**
     * startLoc is the finger position at touch-down, then the latest drag point as mhander updates
     * it; firstLoc is the hit row's window position at touch-down.
     */
    int[] startLoc = new int[2];
    int[] firstLoc = new int[2];

    /**
     * Reads the player position and reposts itself after 20 ms, so once called it keeps repeating.
     */
    private void showTextview() {
        VideoControl.getInstance().musicControl.getCurrenPostion();
        if (scollview2.getVisibility() == View.VISIBLE) {
            for (MoveViewBean viewBean : moveViewBeanList2) {
                TextView tv_content1 = viewBean.getView().findViewById(R.id.tv_content1);

            }
        } else {
            for (MoveViewBean viewBean : moveViewBeanList) {
            }
        }
        mHandler.sendEmptyMessageDelayed(STARTTHRED, 20);
    }

    /**
     * Outline entry and child line highlighted last, −1 when none; they let updateUi skip a tick
     * whose match has not changed.
     */
    private int index = -1;
    private int childIndex = -1;
    private Runnable backTopRunnable;

    /**
     * Set by initData when it starts the poll.
     */
    private boolean updateRunning;

    /**
     * Polls the player once a second and highlights the outline row whose time range contains the
     * current position. It stops only when data is null or needBreak is set; otherwise it skips
     * work while the player holds a different book or no rows exist. Title entries are checked
     * before their child lines, and the first match wins.
     */
    private void updateUi(BookDetailBean data) {
        if (data == null) return;
        if (needBreak) return;
        // Rescheduling comes before the checks so the chain survives while the player is on
        // another book; it passes the field bean, so a bean swapped in by SetBookDetailDateEvent
        // is used from the next tick.
        mHandler.postDelayed(() -> updateUi(bean), 1000);

        if (VideoControl.getInstance() == null
                || VideoControl.getInstance().getDetailBean() == null
                || !VideoControl.getInstance().getDetailBean().getId().equals(data.getId())) {
            return;
        }
        if (moveViewBeanList == null || moveViewBeanList.size() == 0) {
            return;
        }
        // The player position in milliseconds, truncated to whole seconds.
        long pos = VideoControl.getInstance().musicControl.getCurrenPostion() / 1000;
        for (int i = 0; i < data.getContentList().size(); i++) {
            BookContentBean mainContent = data.getContentList().get(i);
            // Times are half-open intervals in seconds. Example: start 1:30 and end 2:00 give 90
            // and 120; pos 100 matches, while pos 120 falls to the next entry.
            int startContentMainTime = mainContent.getStartMin() * 60 + mainContent.getStartSecond();//开始时间
            int endContentMainTime = mainContent.getEndMin() * 60 + mainContent.getEndSecond();//结束时间

            if (pos >= startContentMainTime && pos < endContentMainTime) {
                // The same row as last tick: nothing to do, which avoids repeated scrolling.
                if (index == i) {
                    return;
                }
                index = i;
                childIndex = -1;

                // book_c is the highlight target inside the row; the previous target loses its
                // elevation and background first.
                View view = moveViewBeanList.get(index).getView().findViewById(R.id.book_c);
                float viewY = moveViewBeanList.get(index).getView().getY();
                if (lastTextView != null) {
                    lastTextView.setElevation(0);
                    lastTextView.setBackgroundColor(Color.TRANSPARENT);
                }
                lastTextView = view;
                lastTextView.setElevation(8);
                setThemeColorBg(view);
                // Scrolls so the row sits half a screen height below the top. For example, a row at
                // y=1800 on a 1920-high screen scrolls to 840.
                scollview.smoothScrollTo(0
                        , (int) viewY - com.blankj.utilcode.util.ScreenUtils.getScreenHeight() / 2);
                return;
            }

            // Child lines are bounded by getChildCountList's size but timed from
            // getChildNameCountList, so the two lists must line up by index.
            for (int j = 0; mainContent.getChildCountList() != null && j < mainContent.getChildCountList().size(); j++) {
                BookContentBean.ChildContentItem childContent = mainContent.getChildNameCountList().get(j);
                int startSmallTime = childContent.getStartMin();
                int endSmallTime = childContent.getEndMin();
                int startTime = childContent.getStartSecond() + startSmallTime * 60;
                int endTime = childContent.getEndSecond() + endSmallTime * 60;
                if (pos >= startTime && pos < endTime) {
                    if (index == i && childIndex == j) {
                        return;
                    }
                    index = i;
                    childIndex = j;
                    View view = moveViewBeanList.get(index).getChildViewList().get(childIndex).findViewById(R.id.book_c);

                    float viewY = moveViewBeanList.get(index).getChildViewList().get(childIndex).getY();
                    if (lastTextView != null) {
                        lastTextView.setElevation(0);
                        lastTextView.setBackgroundColor(Color.TRANSPARENT);
                    }
                    lastTextView = view;
                    lastTextView.setElevation(8);
                    setThemeColorBg(view);
                    scollview.smoothScrollTo(0
                            , (int) viewY - com.blankj.utilcode.util.ScreenUtils.getScreenHeight() / 2);
                    return;
                }
            }
        }
    }

    private View lastTextView;

    /**
     * Colours the highlighted row's rounded background through its RoundViewDelegate: dark under
     * STYLE_BALK, white otherwise. Views that are neither RoundRelativeLayout nor
     * RoundLinearLayout are left unchanged.
     */
    private void setThemeColorBg(View view) {
        super.setType(type);
        RoundViewDelegate delegate = null;
        if (view instanceof RoundRelativeLayout) {
            delegate = ((RoundRelativeLayout) view).getDelegate();
        } else if (view instanceof RoundLinearLayout) {
            delegate = ((RoundLinearLayout) view).getDelegate();
        }
        if (delegate == null) {
            return;
        }
        switch (type) {
            case STYLE_BALK:
                delegate.setBackgroundColor(Color.parseColor("#22283d"));
                break;
            default:
                delegate.setBackgroundColor(Color.WHITE);
                break;
        }
    }


    /**
     * Scrolls both lists back to the top, whichever one is visible.
     */
    @OnClick(R.id.btn_top)
    void backTop(){
        scollview.smoothScrollTo(0, 0);
        scollview2.smoothScrollTo(0, 0);
    }



    /**
     * Stores the runnable in backTopRunnable.
     */
    public void setBackTopRunnable(Runnable backTopRunnable) {
        this.backTopRunnable = backTopRunnable;
    }

}
