package com.norlaro.fragment;

import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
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
import com.norlaro.bean.CatalogBean;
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
import com.norlaro.popup.StarSpotMenuPopup;
import com.norlaro.rxjava.ApiUtils;
import com.norlaro.rxjava.HttpApiHelp;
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

public class BookDetailSpotFragment extends BaseFragment {
    /**
     * Current book, read from the "intent_data" argument in initData and replaced by each
     * SetBookDetailDateEvent; updatedata checks it for null, while clickMore, isClickView, addnote
     * and doShare read it directly and expect it to be set.
     */
    private BookDetailBean bean;
    /**
     * Scroll view holding the rows; its touch listener drives the drag and its scroll listener
     * keeps the current chapter's checked flag in step with scrollY.
     */
    @BindView(R.id.scollview2)
    MyScrollView scollview2;
    /**
     * Collect target; its window position defines the drop square in mhander, and its background
     * image shows both the theme style and the current save mode.
     */
    @BindView(R.id.re_layoue)
    RelativeLayout re_layoue;
    /**
     * Button that toggles share selection mode; EventBookShowXIndEvent shows or hides it.
     */
    @BindView(R.id.bt_choice)
    ImageView bt_choice;
    /**
     * Column the row views are added to; updatedata empties and refills it from moveViewBeanList2
     * when the star list is non-empty.
     */
    @BindView(R.id.lin_mulu2)
    LinearLayout mlin1;
    @BindView(R.id.tv_recommend_title)
    TextView tv_recommend_title;
    /**
     * Horizontal list of recommended books, given a fresh adapter on every updatedata run with a
     * book present.
     */
    @BindView(R.id.rcv_recommend)
    RecyclerView rcvRecommend;
    @BindView(R.id.tv_more)
    TextView tvMore;
    /**
     * Chapter menu button, hidden when a non-VIP user views a VIP book.
     */
    @BindView(R.id.tv_menu)
    TextView tvMenu;
    /**
     * Label naming the current save mode; shoucangdata rewrites it on each toggle and setdata
     * reads its text.
     */
    @BindView(R.id.tv_texttype)
    TextView tv_texttype;
    /**
     * Page root whose background setType clears and, for the dark style, fills.
     */
    @BindView(R.id.home_view)
    RelativeLayout home_view;

    /**
     * Picks the origin mhander measures the move delta from: firstLoc when true, startLoc when
     * false. Each ACTION_MOVE sets it false before posting, so during a drag the startLoc branch
     * runs.
     */
    boolean isReduction;
    private BookRecommendAdapter recommendAdapter;
    /**
     * what value for mHandler's delayed messages; mHandler's handleMessage does not look at what
     * and calls showTextview for any message.
     */
    private static final int STARTTHRED = 278;
    /**
     * Theme style stored by setType. Several switch statements here switch on it, and a switch on
     * a null enum throws NullPointerException, so setType must have run before rows are built or
     * dialogs are styled.
     */
    UpdateFlage.Type type = null;
    /**
     * Set during ACTION_MOVE once isLongPressed passes and cleared on ACTION_UP and ACTION_CANCEL;
     * moves are forwarded to mhander while it is true.
     */
    boolean mIsLongPressed;
    /**
     * True once the current gesture has reached the drop square.
     */
    private boolean dropFired;
    //长按的可移动的view
    private final List<MoveViewBean> moveViewBeanList2 = new ArrayList<>();
    //存储长按的可以移动的view
    private List<View> mChoiceView = null;
    //添加笔记分类的对话框
    private AddNoteClassDialog adddialog;
    //笔记分类列表数据
    final List<NoteClassifcationBean> dialog = new ArrayList<>();
    //收藏区域在窗口中的坐标
    int[] endoc = new int[2];
    /**
     * Top-anchored dialog built on first use by sharestarDialog and reused afterwards.
     */
    private CustomDialog shareStarDialog;
    /**
     * 是否处于星点选择状态
     */
    private boolean ischoice = false;
    /**
     * Chapters of the current book; each chapter's firstBean is set to its first built row, which
     * the scroll listener and the chapter menu use to find where the chapter starts.
     */
    private List<CatalogBean> catalogBookContentDTOS = new ArrayList<>();
    private boolean addweb = true;
    /**
     * Set to true after a note is saved successfully.
     */
    private boolean is_soucang_option = false;

    /**
     * Inflates the page layout with no parent view and first logs a page-entry event through
     * HttpApiHelp.upload.
     */
    @Override
    public View initView(Context context) {
        HttpApiHelp.upload("星点页", "进入页面", "", lifecycleSubject);
        return LayoutInflater.from(mContext).inflate(R.layout.fragment_book_detail_spot, null);
    }

    @Override
    protected void initData() {
        super.initData();
        // Registered here and unregistered in onDestroy; both @Subscribe methods receive their
        // events on the main thread.
        EventBus.getDefault().register(this);
        intevent();
        // The book must be read from the arguments before updatedata, which does nothing while
        // bean is null.
        Bundle bundle = getArguments();
        if (bundle != null) {
            bean = (BookDetailBean) bundle.getSerializable("intent_data");
        }
        updatedata();
        // Builds the image watcher helper: each image is loaded by Glide and the resulting
        // Drawable handed to the watcher's callback, with a custom loading indicator and an error
        // image; the state listener callbacks have empty bodies.
        iwHelper = ImageWatcherHelper.with(getActivity(), (context, uri, callback) -> {
            Glide.with(context)
                    .load(uri)
                    .into(new SimpleTarget<Drawable>() {
                        @Override
                        public void onResourceReady(@NonNull Drawable drawable, @Nullable Transition<? super Drawable> transition) {
                            callback.onResourceReady(drawable);
                        }
                    });
        })
                .setTranslucentStatus(0)
                .setErrorImageRes(R.mipmap.error_picture)
                .setOnStateChangedListener(new ImageWatcher.OnStateChangedListener() {
                    @Override
                    public void onStateChangeUpdate(ImageWatcher imageWatcher, ImageView imageView, int i, Uri uri, float v, int i1) {

                    }

                    @Override
                    public void onStateChanged(ImageWatcher imageWatcher, int i, Uri uri, int i1) {

                    }
                })
                .setLoadingUIProvider(new CustomLoadingUIProvider());
    }

    /**
     * Applies a theme style: recommendation text colours (dark pair for the dark style, grey pair
     * for all others), the collect area image per style, and the page background. The stored type
     * is what row building, the dialogs and the recommendation adapter read later.
     */
    @Override
    public void setType(UpdateFlage.Type type) {
        super.setType(type);
        this.type = type;
        switch (type) {
            case STYLE_BALK:
                tv_recommend_title.setTextColor(Color.parseColor("#A3B2C9"));
                tvMore.setTextColor(Color.parseColor("#9B9DB1"));
                break;
            default:
                tv_recommend_title.setTextColor(Color.parseColor("#333333"));
                tvMore.setTextColor(Color.parseColor("#999999"));
                break;
        }
        home_view.setBackground(null);
        // Each listed style picks its own collect area image; a value not listed here keeps
        // whatever image re_layoue already had.
        switch (type) {
            case STYLE_BALK:
                re_layoue.setBackgroundResource(R.mipmap.image_shoucang_f3);
                // Only the dark style changes the page background. The other styles put back the
                // layout's, which sets none.
                home_view.setBackgroundColor(Color.parseColor("#17212E"));
                break;
            case STYLE_DEFAULT:
                re_layoue.setBackgroundResource(R.mipmap.image_shoucang_f1);
                break;

            case STYLE_KING:
                re_layoue.setBackgroundResource(R.mipmap.image_shoucang_f2);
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
     * Text of the row or child hit by the last isClickView, reset to empty on every call; this is
     * the content addnote saves, the duplicate check compares, and AddNoteDialog shows.
     */
    String f_id = "";

    /**
     * 更新界面
     */
    private void updatedata() {
        // Two paths. When rows already exist in moveViewBeanList2, the first branch reattaches
        // them in order and refreshes underline, check image and mask; otherwise the else branch
        // builds one row for each content item of each chapter. On both paths the recommendation
        // adapter is rebuilt from the bean.
        if (bean != null) {
            this.book_id = bean.getId();
            if (!TextUtils.isEmpty(bean.getMindMapping())) {
                List<String> mindurl = new ArrayList<>();
                mindurl.add(bean.getMindMapping());
            }

            //判断当前状态
            if (!TextUtils.isEmpty(bean.getBookSummary())) {
                if (addweb) {
                    addweb = false;
                }
            }
            // The column is emptied only when there are star items to put back, so an empty star
            // list leaves the current children where they are.
            if (bean.getStarContentList().size() > 0) {
                mlin1.removeAllViews();
            }

            Log.e("star_length", "" + moveViewBeanList2.size());
            if (moveViewBeanList2.size() > 0) {
                // Row i is paired with star item i; the loop stops at the shorter of the two
                // lists, so rows beyond the star list are not reattached.
                for (int i = 0; i < bean.getStarContentList().size(); i++) {

                    if (i >= moveViewBeanList2.size()) {
                        break;
                    }

                    JustifyTextView tv_content = moveViewBeanList2.get(i).getView().findViewById(R.id.tv_content);
                    TextView tv_content2 = moveViewBeanList2.get(i).getView().findViewById(R.id.tv_content1);
                    // A row is underlined when its star content equals any collected string
                    // exactly; this only turns the underline on, never off.
                    if (bean.getCollectContent() != null) {
                        if (tv_content != null) {
                            for (String content : bean.getCollectContent()) {
                                if (content.equals(bean.getStarContentList().get(i).getContent())) {
                                    tv_content.setShowUnderline(true);
                                }
                            }
                        }
                    }
                    // Puts back the justified text view and hides the plain copy that mhander
                    // makes visible with a gray background during a drag.
                    tv_content2.setVisibility(View.GONE);
                    tv_content.setVisibility(View.VISIBLE);
                    mlin1.addView(moveViewBeanList2.get(i).getView());
                    ImageView choiceimage = moveViewBeanList2.get(i).getView().findViewById(R.id.choice_image);
                    // The row index is kept in the tag so the click listeners can read back which
                    // row was tapped.
                    choiceimage.setTag(i);
                    choiceimage.setVisibility(ischoice ? View.VISIBLE : View.GONE);
                    // Only unchecked rows get their image reset here; a chosen row keeps the
                    // checked image it was given on tap.
                    if (!moveViewBeanList2.get(i).isIschoice()) {
                        choiceimage.setImageResource(R.drawable.shape_choice_downloadsecess_f1);
                    }
                    TextView mask = moveViewBeanList2.get(i).getView().findViewById(R.id.mask_content);
                    mask.setVisibility(ischoice ? View.VISIBLE : View.GONE);
                    mask.setTag(i);
                    // Mask height follows the justified text's current height less 50 px.
                    mask.setHeight(tv_content.getHeight() - 50);
                    // Click listeners are attached only in selection mode; outside it the mask and
                    // check image are hidden just above.
                    if (ischoice) {
                        // Toggle rule traced: the loop collects the content of every other chosen
                        // row and, if this row is already chosen, unchecks it. Otherwise the row
                        // is checked only while fewer than three others are chosen, so with rows
                        // 0, 2 and 5 chosen a tap on row 7 shows the limit toast and changes
                        // nothing.
                        mask.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Log.e("chooice_index", "" + v.getTag());
                                List<String> choices = new ArrayList<>();
                                boolean clear = false;
                                for (int a = 0; a < moveViewBeanList2.size(); a++) {
                                    if (moveViewBeanList2.get(a).isIschoice()) {
                                        if (a == (int) v.getTag()) {
                                            clear = true;
                                            moveViewBeanList2.get((int) v.getTag()).setIschoice(!moveViewBeanList2.get((int) v.getTag()).isIschoice());
                                            // choiceimage is the check image of this loop
                                            // iteration's row, captured by the listener, so the
                                            // mask updates its own row's image.
                                            choiceimage.setImageResource(R.drawable.shape_choice_downloadsecess_f1);
                                        } else {
                                            choices.add(bean.getStarContentList().get(a).getContent());
                                        }

                                    }
                                }

                                if (!clear) {
                                    if (choices.size() >= 3) {
                                        ToastUtils.showShort("最多只能选择三个");
                                    } else {
                                        moveViewBeanList2.get((int) v.getTag()).setIschoice(!moveViewBeanList2.get((int) v.getTag()).isIschoice());
                                        if (moveViewBeanList2.get((int) v.getTag()).isIschoice()) {
                                            choiceimage.setImageResource(R.mipmap.share_star_on_check);
                                        } else {
                                            choiceimage.setImageResource(R.drawable.shape_choice_downloadsecess_f1);
                                        }
                                    }
                                }
                            }
                        });
                        // Same toggle and three-row limit as the mask listener, but it updates the
                        // tapped image view itself.
                        choiceimage.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Log.e("chooice_index", "1212:" + v.getTag());
                                List<String> choices = new ArrayList<>();
                                boolean clear = false;
                                for (int a = 0; a < moveViewBeanList2.size(); a++) {
                                    if (moveViewBeanList2.get(a).isIschoice()) {
                                        if (a == (int) v.getTag()) {
                                            clear = true;
                                            moveViewBeanList2.get((int) v.getTag()).setIschoice(!moveViewBeanList2.get((int) v.getTag()).isIschoice());
                                            ((ImageView) v).setImageResource(R.drawable.shape_choice_downloadsecess_f1);
                                        } else {
                                            choices.add(bean.getStarContentList().get(a).getContent());
                                        }
                                    }
                                }

                                if (!clear) {

                                    if (choices.size() >= 3) {
                                        ToastUtils.showShort("最多只能选择三个");
                                    } else {
                                        moveViewBeanList2.get((int) v.getTag()).setIschoice(!moveViewBeanList2.get((int) v.getTag()).isIschoice());
                                        if (moveViewBeanList2.get((int) v.getTag()).isIschoice()) {
                                            ((ImageView) v).setImageResource(R.mipmap.share_star_on_check);
                                        } else {
                                            ((ImageView) v).setImageResource(R.drawable.shape_choice_downloadsecess_f1);
                                        }
                                    }
                                }
                            }
                        });
                    }

                }

            } else {
                // A VIP book (getIsVip() == 1) viewed by a user whose own flag is not 1 hides the
                // chapter menu and caps the rows built below.
                boolean isShowHint = bean.getIsVip() == 1 && BaseActivity.getUserinfo().getIsVip() != 1;
                tvMenu.setVisibility(isShowHint ? View.GONE : View.VISIBLE);

                catalogBookContentDTOS = bean.getCatalogBookContentDTOS();
                if (catalogBookContentDTOS != null && catalogBookContentDTOS.size() > 0) {
                    // The first chapter starts checked; the scroll listener and the menu move the
                    // flag afterwards.
                    catalogBookContentDTOS.get(0).setChecked(true);

                    // Labelled so the hint branch can leave both the chapter loop and the item
                    // loop at once.
                    ONE:
                    for (CatalogBean catalogBean : catalogBookContentDTOS) {
                        List<BookContentBean> contentDTOS = catalogBean.getContentDTOS();
                        if (contentDTOS != null && contentDTOS.size() != 0) {
                            int size = contentDTOS.size();
                            for (int j = 0; j < size; j++) {
                                // The cap is tested before each item is built: with the hint
                                // active, once five rows exist the sixth item instead fades the
                                // last row added, hides its divider, appends the hint layout to it
                                // and stops building.
                                BookContentBean bookContentBean = contentDTOS.get(j);


                                //非VIP只显示前5条内容
                                //非VIP 加显示文案
                                if (isShowHint && moveViewBeanList2.size() >= 5) {
                                    //拿到最下面一个 其分割线不显示 背景文字显示出来 同时显示下面登入用户 文案
                                    LinearLayout childAt = (LinearLayout) mlin1.getChildAt(mlin1.getChildCount() - 1);
                                    TextView tv_not_vip_bg_gradient = childAt.findViewById(R.id.tv_not_vip_bg_gradient);
                                    tv_not_vip_bg_gradient.setBackgroundResource(
                                            this.type == UpdateFlage.Type.STYLE_BALK ? R.drawable.gradient_not_vip_text_black : R.drawable.gradient_not_vip_text_white);
                                    childAt.findViewById(R.id.image_line).setVisibility(View.GONE);
                                    tv_not_vip_bg_gradient.setVisibility(View.VISIBLE);

                                    // The hint view goes inside the last row's own layout, not
                                    // into mlin1, so it stays attached to that row.
                                    View showHint = LayoutInflater.from(mContext).inflate(R.layout.layout_not_vip_show_hint, null);
                                    TextView tv_vip_see_all = showHint.findViewById(R.id.tv_vip_see_all);
                                    tv_vip_see_all.setTextColor(Color.parseColor(this.type == UpdateFlage.Type.STYLE_BALK ? "#A3B2C9" : "#333333"));
                                    childAt.addView(showHint);
                                    break ONE;
                                }


                                // Each content item gets a new row view; the same view object is
                                // reused later by the reattach path.
                                View view = LayoutInflater.from(mContext).inflate(R.layout.layout_xindian, null);
                                ImageView image_line = view.findViewById(R.id.image_line);
                                TextView tv_catalog = view.findViewById(R.id.tv_catalog);
                                image_line.setVisibility(View.GONE);
                                // A divider shows after every fifth item within a chapter: for j =
                                // 4, 9, 14 the value (j + 1) % 5 is 0.
                                if ((j >= 4) && ((j + 1) % 5) == 0) {
                                    image_line.setVisibility(View.VISIBLE);
                                }
                                ImageView imageView = view.findViewById(R.id.image_xin);
                                // The star icon follows the style; a style with no case keeps the
                                // layout's default icon.
                                switch (type) {
                                    case STYLE_BALK:
                                        imageView.setImageResource(R.mipmap.image_star_f3);
                                        break;
                                    case STYLE_DEFAULT:
                                        imageView.setImageResource(R.mipmap.image_star_f1);
                                        break;
                                    case STYLE_KING:
                                        imageView.setImageResource(R.mipmap.image_star_f2);
                                        break;
                                    case STYLE_POWDER:
                                        imageView.setImageResource(R.mipmap.image_star_f4);
                                        break;
                                    case STYLE_FIVE:
                                        imageView.setImageResource(R.mipmap.image_star_f5);
                                        break;
                                }

                                JustifyTextView tv_content = view.findViewById(R.id.tv_content);
                                TextView tv_content2 = view.findViewById(R.id.tv_content1);
                                if (bean.getCollectContent() != null) {
                                    if (tv_content != null) {
                                        for (String content : bean.getCollectContent()) {
                                            if (content.equals(bookContentBean.getContent())) {
                                                tv_content.setShowUnderline(true);
                                            }
                                        }
                                    }
                                }
                                // The dark style needs lighter heading and body text; other styles
                                // keep the layout's colours.
                                if (this.type == UpdateFlage.Type.STYLE_BALK) {
                                    tv_catalog.setTextColor(Color.parseColor("#A3B2C9"));
                                    tv_content.setTextColor(Color.parseColor("#FFA4B0C7"));
                                    tv_content2.setTextColor(Color.parseColor("#FFA4B0C7"));
                                }
                                ImageView image_view = view.findViewById(R.id.image_view);
                                // Both the justified and the plain text views get the same text,
                                // so either one can be shown.
                                if (!TextUtils.isEmpty(bookContentBean.getContent())) {
                                    tv_content.setText(bookContentBean.getContent());
                                    tv_content2.setText(bookContentBean.getContent());
                                }
                                // Image items show a thumbnail loaded by GlideUntils and open the
                                // full-screen pager on tap; items without an image hide the view.
                                if (!TextUtils.isEmpty(bookContentBean.getImage())) {
                                    image_view.setVisibility(View.VISIBLE);
                                    GlideUntils.loadImage(mContext, bookContentBean.getImage(), image_view);
                                    image_view.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            showImage(bookContentBean.getImage(), (ImageView) v);
                                        }
                                    });
                                } else {
                                    image_view.setVisibility(View.GONE);
                                }
                                // Rows are stored in build order, the order isClickView, the
                                // reattach path and doShare use when they index the star list by
                                // row position.
                                MoveViewBean moveviewBean = new MoveViewBean();
                                moveviewBean.setView(view);
                                moveviewBean.setBendata(bookContentBean);
                                moveViewBeanList2.add(moveviewBean);
                                mlin1.addView(moveviewBean.getView());

                                // The first item of each chapter shows the chapter heading and
                                // becomes the chapter's firstBean, the anchor for scroll tracking
                                // and the menu.
                                if (j == 0) {
                                    catalogBean.setFirstBean(moveviewBean);
                                    tv_catalog.setVisibility(View.VISIBLE);
                                    tv_catalog.setText(catalogBean.getCatalog());
                                } else {
                                    tv_catalog.setVisibility(View.GONE);
                                }
                            }
                        } else {
                            // A chapter with no content is skipped and the next chapter is built.
                            continue;
                        }
                    }
                }
            }

            // A new adapter is made on every call and replaces the previous one.
            recommendAdapter = new BookRecommendAdapter();
            recommendAdapter.setType(type);
            recommendAdapter.setNewInstance(bean.getRecommendBookList());
            rcvRecommend.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
            rcvRecommend.setAdapter(recommendAdapter);
        }

    }

    /**
     * Logs the click, opens ClassActivityNew for this book's id and plays the bottom-in
     * transition; bean must be set.
     */
    @OnClick(R.id.tv_more)
    public void clickMore() {
        HttpApiHelp.upload("书籍页", "点击推荐书籍", "更多", lifecycleSubject);
        ClassActivityNew.startactivity(mContext, bean.getId());
        getActivity().overridePendingTransition(R.anim.anim_bottom_in, 0);
    }

    private ImageWatcherHelper iwHelper;

    /**
     * A path that does not start with "http" (which also lets "https" through) is joined to the
     * fixed media host. The single URL opens in ImagePagerActivity at position 0 with page numbers
     * and downloading enabled.
     */
    private void showImage(String imgurl, ImageView v) {
        if (!imgurl.startsWith("http")) {
            imgurl = "http://media.example:8087/" + imgurl;
        }
        List<String> imgurls = new ArrayList<>();
        imgurls.add(imgurl);
        PictureConfig config = new PictureConfig.Builder()
                .setListData((ArrayList<String>) imgurls)
                .setPosition(0)
                .setDownloadPath("pictureviewer")
                .setIsShowNumber(true)
                .needDownload(true)
                .setPlacrHolder(R.mipmap.buffer)
                .build();
        ImagePagerActivity.startActivity(mContext, config);
    }

    /**
     * 更新书籍数据
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void UpdateFragemntIndex(SetBookDetailDateEvent event) {
        // Replaces the book and its id, then refreshes; when rows already exist, updatedata pairs
        // those rows with the new bean's star list instead of building new ones.
        if (event != null) {
            bean = event.getData();
            book_id = bean.getId();
            updatedata();
        }
    }

    @Override
    public void onDestroy() {
        // needBreak is set to true and the EventBus registration from initData is removed.
        super.onDestroy();
        needBreak = true;
        EventBus.getDefault().unregister(this);
    }

    /**
     * Keeps the callback in backTopRunnable.
     */
    public void setBackTopRunnable(Runnable backTopRunnable) {
        this.backTopRunnable = backTopRunnable;
    }

    /**
     * Inline style block giving 16px text, 20px line height and a light paragraph colour.
     */
    public static final String CSS_STYLE = "<style>* {font-size:16px;line-height:20px;}p {color:#F0F0F0;}</style>";

    /**
     * Rewrites HTML so images fit the screen: each paragraph containing an img is centred and
     * given the screen width as max-width, and each img gets 100% width, auto height and a
     * max-width style. Setting the style attribute replaces any style the element already had.
     */
    public String getNewData(String data) {
        Document doc = Jsoup.parse(data);
        Elements elements = doc.select("p:has(img)");
        int screenWidth = Utils.getScreenWidth(mContext);
        for (Element element : elements) {
            element.attr("style", "text-align:center");
            element.attr("max-width", screenWidth + "px").attr("height", "auto");
            //重设width
            element.attr("width", "100%");
        }
        Elements imgs = doc.select("img");
        for (Element element : imgs) {
            element.attr("max-width", "100%").attr("height", "auto");
            element.attr("style", "max-width:100%;height:auto");
            //重设width
            element.attr("width", "100%");
        }
        // Jsoup serialises the whole document, so a fragment passed in comes back wrapped in html,
        // head and body elements.
        String newData = doc.toString();
        Log.i("newData:", newData);
        return newData;
    }

    private float lastMoveY;
    /**
     * Time of the last ACTION_DOWN, the start of the long-press interval.
     */
    private long lastDownTime;
    /**
     * Time of the latest ACTION_MOVE, the end of the long-press interval.
     */
    private long eventTime;
    /**
     * Book id sent with each note; taken from bean in updatedata and in UpdateFragemntIndex.
     */
    private int book_id = 0;

    @SuppressLint("ClickableViewAccessibility")
    private void intevent() {
        // The touch listener is the drag pipeline: DOWN picks rows and records the start point,
        // MOVE decides the long press and posts positions, UP and CANCEL redraw. Returning true
        // for a move during a drag consumes it, which keeps the scroll view from scrolling under
        // the dragged row; all other events return false and scroll normally.
        scollview2.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        Log.e("MotionEvent_type", "MotionEvent.ACTION_DOWN");

                        // Reassigned on every DOWN; a touch outside all rows gives an empty list,
                        // so later moves in that gesture post nothing.
                        mChoiceView = isClickView(event);
                        if (mChoiceView.size() > 0) {
                            startLoc[0] = (int) event.getRawX();
                            startLoc[1] = (int) event.getRawY();
                            mChoiceView.get(0).getLocationInWindow(firstLoc);
                            // firstLoc holds the hit view's window position and rawy the vertical
                            // distance between the touch and that view's top edge.
                            rawy = Math.abs(firstLoc[1] - startLoc[1]);
                        }
                        // The timestamp and the drop flag are reset for every gesture, whether or
                        // not a row was hit.
                        lastDownTime = System.currentTimeMillis();
                        dropFired = false;
                        break;

                    case MotionEvent.ACTION_CANCEL:
                    case MotionEvent.ACTION_UP:

                        // Only a gesture that began on a row reruns updatedata and clears the
                        // picked views.
                        if (mChoiceView != null && mChoiceView.size() > 0) {

                            updatedata();
                            mChoiceView.clear();
                        }
                        mIsLongPressed = false;
                        Log.e("MotionEvent_type", "MotionEvent.ACTION_UP");
                        break;

                    case MotionEvent.ACTION_MOVE:
                        // Read on every move, so the long-press interval is measured up to the
                        // newest move event.
                        eventTime = System.currentTimeMillis();

                        isReduction = false;
                        // Once a long press is detected it stays true until ACTION_UP or
                        // ACTION_CANCEL. Later movement beyond 10 px does not cancel the drag.
                        if (!mIsLongPressed) {
                            // 200 ms is the hold time and 10 px the allowed drift, measured from
                            // the raw DOWN position in startLoc.
                            mIsLongPressed = isLongPressed(event.getRawX(), event.getRawY(),
                                    startLoc[0], startLoc[1], lastDownTime, eventTime, 200);
                        }
                        Log.e("MotionEvent_type", "MotionEvent.ACTION_MOVE");
                        //根据长按事件 来给控件设置移动信息
                        if (mChoiceView != null && mChoiceView.size() > 0 && mIsLongPressed) {
                            // The raw touch position travels in Message.obj as a LocationBean and
                            // is handled by mhander after this listener returns.
                            Message message = new Message();
                            message.obj = new LocationBean(event.getRawX(), event.getRawY());
                            mhander.sendMessage(message);
                            return true;
                        }
                        break;
                }
                return false;
            }
        });
        // Marks the chapter whose range holds scrollY as checked. Chapter i runs from its first
        // row's top to the next chapter's first row top; the last chapter covers everything from
        // its top down. Example: tops 0, 800 and 2000 with scrollY 900 check only the second
        // chapter.
        scollview2.setOnScrollChangeListener((View.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
            Log.d(TAG, " ywt scrollY = " + scrollY);
            if (catalogBookContentDTOS == null) return;

            for (int i = 0; i < catalogBookContentDTOS.size(); i++) {
                int j = i + 1;
                if (j < catalogBookContentDTOS.size()) {
                    CatalogBean catalogBean = catalogBookContentDTOS.get(i);
                    CatalogBean catalogBean2 = catalogBookContentDTOS.get(j);

                    // Chapters with no built rows (empty, or cut by the non-VIP cap) have no
                    // firstBean, and their flags are left as they are.
                    if (catalogBean.getFirstBean() == null || catalogBean2.getFirstBean() == null) continue;

                    int top = catalogBean.getFirstBean().getView().getTop();
                    int top2 = catalogBean2.getFirstBean().getView().getTop();

                    if (scrollY >= top && scrollY < top2) {
                        catalogBookContentDTOS.get(i).setChecked(true);
                    } else {
                        catalogBookContentDTOS.get(i).setChecked(false);
                    }
                } else {
                    //最后一个
                    CatalogBean catalogBean = catalogBookContentDTOS.get(i);
                    if (catalogBean.getFirstBean() == null) continue;

                    int top = catalogBean.getFirstBean().getView().getTop();
                    if (scrollY >= top) {
                        catalogBookContentDTOS.get(i).setChecked(true);
                    } else {
                        catalogBookContentDTOS.get(i).setChecked(false);
                    }
                }
            }


        });
    }

    /**
     * True when the finger stayed within 10 px of the down point on both axes and at least
     * longPressTime ms have passed. Example: down at (100,500) at 0 ms and a move to (106,503) at
     * 250 ms with 200 gives true; a move to (115,503) gives false.
     */
    static boolean isLongPressed(float x, float y,
                                 float lastX, float lastY,
                                 long lastDownTime, long eventTime, long longPressTime) {
        float offsetX = Math.abs(lastX - x);
        float offsetY = Math.abs(lastY - y);
        long intervalTime = eventTime - lastDownTime;
        if (offsetX <= 10 && offsetY <= 10 && intervalTime >= longPressTime) {
            return true;
        }
        return false;
    }


    private int index = -1;
    private int childIndex = -1;

    /**
     * 获取点击的view
     *
     * @param event
     * @return
     */
    private List<View> isClickView(MotionEvent event) {
        // Tests each row's on-screen rectangle against the raw touch point with strict bounds, so
        // a point on an edge misses. The first row hit is moved to the front, added and its star
        // content stored in f_id, and the search stops; for a row that misses, its child views are
        // tried next.
        f_id = "";
        List<View> mChoiceView = new ArrayList<>();
        for (int i = 0; i < moveViewBeanList2.size(); i++) {
            MoveViewBean moveViewBean = moveViewBeanList2.get(i);
            View views = moveViewBean.getView();
            int[] location = new int[2];
            views.getLocationOnScreen(location);
            int x1 = views.getWidth();
            int y1 = views.getHeight();
            if (event.getRawX() > location[0]
                    && event.getRawX() < location[0] + x1
                    && event.getRawY() > location[1]
                    && event.getRawY() < location[1] + y1) {
                // bringToFront moves the row to the end of its parent's child order.
                views.bringToFront();
                mChoiceView.add(views);
                //点击的是整个item布局
                if (i == bean.getStarContentList().size() && i > 0) {
                    // Index i one past the end of the star list falls back to the last star item;
                    // smaller indexes use item i itself.
                    f_id = bean.getStarContentList().get(bean.getStarContentList().size() - 1).getContent();
                } else if (bean.getStarContentList().size() != 0) {
                    f_id = bean.getStarContentList().get(i).getContent();
                }

                break;
            } else {
                //点击的是item布局中子布局
                for (int k = 0; k < moveViewBean.getChildViewList().size(); k++) {

                    int[] location1 = new int[2];
                    View ViewChild = moveViewBean.getChildViewList().get(k);
                    ViewChild.getLocationInWindow(location1);
                    int x = ViewChild.getWidth();
                    int y = ViewChild.getHeight();
                    float childX = ViewChild.getX();
                    float childY = ViewChild.getY();
                    // Child views are compared with raw touch coordinates. A hit records
                    // that child's text from getChildCountList at the same index.
                    if (event.getRawX() > location1[0]
                            && event.getRawX() < location1[0] + x
                            && event.getRawY() > location1[1]
                            && event.getRawY() < location1[1] + y) {
                        ViewChild.bringToFront();
                        // The x and y read before bringToFront are set again right after it.
                        ViewChild.setX(childX);
                        ViewChild.setY(childY);
                        mChoiceView.add(ViewChild);
                        f_id = bean.getStarContentList().get(i).getChildCountList().get(k);
                        break;
                    }
                }
            }
        }
        Log.e("book_id", "id=" + book_id);
        return mChoiceView;
    }

    /**
     * Set to true in onDestroy.
     */
    private boolean needBreak;

    private long currentTime;
    private boolean updateRunning;
    private Runnable backTopRunnable;
    private View lastTextView;


    /**
     * Handles drag moves. For each picked view it takes the delta from startLoc to the new point,
     * shows the gray copy and shifts the moved view by that delta, so successive messages add up
     * to the finger's path. Example: startLoc (300,900) and a message at (310,880) shift it by
     * +10, -20, and startLoc becomes (310,880).
     */
    Handler mhander = new Handler() {
        @SuppressLint("HandlerLeak")
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            // A message that arrives before any DOWN has set mChoiceView is ignored.
            if (mChoiceView == null) {
                return;

            }
            if (msg.obj != null) {
                if (mChoiceView.size() > 0) {
                    for (View view : mChoiceView) {
                        // 获取触摸事件坐标
                        LocationBean messageEvent = (LocationBean) msg.obj;
                        int xDzoom, yDzoom;
                        if (isReduction) {
                            xDzoom = (int) (messageEvent.getX() - firstLoc[0]);
                            yDzoom = (int) (messageEvent.getY() - firstLoc[1]);
                            Log.e("yid======", "xxxxxxx");
                        } else {
                            xDzoom = (int) (messageEvent.getX() - startLoc[0]);
                            yDzoom = (int) (messageEvent.getY() - startLoc[1]);

                            Log.e("yid======", "yyyyyyy");
                            Log.e("yid======", "" + rawy);
                        }
                        TextView face1 = null;
                        TextView face2;
                        // findViewById returns null for a view without tv_content1, and the
                        // exception from setting its background is caught here so the title step
                        // still runs.
                        try {
                            face1 = view.findViewById(R.id.tv_content1);
                            TextView facebook = view.findViewById(R.id.tv_content);
                            face1.setBackgroundResource(R.drawable.gray_shape);
                            if (face1.getVisibility() == View.GONE) {
                                face1.setVisibility(View.VISIBLE);
                                face1.setBackgroundResource(R.drawable.gray_shape);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // Views that have tv_title2 move that view; when it is missing the catch
                        // falls back to face1, so a star row moves its tv_content1 copy.
                        try {
                            TextView title = view.findViewById(R.id.title);
                            face2 = view.findViewById(R.id.tv_title2);
                            face2.setBackgroundResource(R.drawable.gray_shape);
                            if (face2.getVisibility() == View.GONE) {
                                face2.setVisibility(View.VISIBLE);
                                face2.setBackgroundResource(R.drawable.gray_shape);
                            }
                        } catch (Exception e) {

                            face2 = face1;
                            e.printStackTrace();
                        }


                        // offsetLeftAndRight and offsetTopAndBottom shift the view's drawn
                        // position without changing its layout parameters.
                        if (face2 != null) {
                            face2.offsetLeftAndRight(xDzoom);
                            face2.offsetTopAndBottom(yDzoom);
                        }
                        // Stored after the move so the next message measures its delta from this
                        // point.
                        startLoc[0] = (int) messageEvent.getX();
                        startLoc[1] = (int) messageEvent.getY();
                        // The collect area's position is read on every message, so the drop square
                        // follows scrolling and layout changes.
                        re_layoue.getLocationInWindow(endoc);
                        Log.e("message_event", new Gson().toJson(endoc));
                        Log.e("message_event", new Gson().toJson(messageEvent));
                        // The drop zone is a 200 px square centred on re_layoue's top-left corner
                        // in window coordinates. With the corner at (900,1600), x must fall in
                        // 800..1000 and y in 1500..1700. Only the first move message inside the
                        // square in a gesture calls shoucang().
                        if (!dropFired && messageEvent.getX() <= endoc[0] + 100) {
                            if (messageEvent.getX() >= endoc[0] - 100) {
                                if (messageEvent.getY() <= endoc[1] + 100) {
                                    if (messageEvent.getY() >= endoc[1] - 100) {
                                        dropFired = true;
                                        shoucang();
                                    }
                                }
                            }
                        }

                    }

                }
            }
        }
    };

    /**
     * Every message calls showTextview, which posts another STARTTHRED message 20 ms later, so
     * once one message arrives the handler keeps running every 20 ms.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            showTextview();
        }
    };

    /**
     * 弹出选择
     */
    private void shoucang() {
        // Clears the remembered parent category and header category, then loads the top-level list
        // (parent 0, empty title), whose response opens the category dialog.
        zhudata = null;
        mainBean = null;
        getNoteClasslist(0, "");

    }

    /**
     * true:书摘 false:感悟
     */
    public static boolean shoucang = true;


    //收藏按钮点击事件
    @OnClick(R.id.btn_shoucang)
    public void shoucangdata() {
        // Flips the save mode and repaints the collect area with the matching image: the _b_ set
        // for the remark mode. The flag is static, so the mode is shared by every instance of this
        // fragment and read by setdata and the header icon tap.
        shoucang = !shoucang;
        if (shoucang) {
            tv_texttype.setText("书摘");

            switch (type) {
                case STYLE_BALK:
                    re_layoue.setBackgroundResource(R.mipmap.image_shoucang_f3);
                    // Only the dark style sets a label colour; other styles keep the current one.
                    tv_texttype.setTextColor(Color.parseColor("#FFC8CFDB"));
                    break;
                case STYLE_DEFAULT:
                    re_layoue.setBackgroundResource(R.mipmap.image_shoucang_f1);
                    break;

                case STYLE_KING:
                    re_layoue.setBackgroundResource(R.mipmap.image_shoucang_f2);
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
                case STYLE_BALK:
                    re_layoue.setBackgroundResource(R.mipmap.image_shoucang_b_f3);
                    tv_texttype.setTextColor(Color.parseColor("#FFC8CFDB"));
                    break;
                case STYLE_DEFAULT:
                    re_layoue.setBackgroundResource(R.mipmap.image_shoucang_b_f1);
                    break;

                case STYLE_KING:
                    re_layoue.setBackgroundResource(R.mipmap.image_shoucang_b_f2);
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
     * 控件点击时在窗口的坐标（左上角坐标）
     */
    int[] firstLoc = new int[2];
    /**
     * Distance between the touch and the hit view's top edge at DOWN, written on each hit and
     * printed to the log by mhander.
     */
    private int rawy = -1;
    /**
     * 触摸点的坐标
     */
    int[] startLoc = new int[2];

    /**
     * Set in the add branch of setdata to 0 in excerpt mode and -1 otherwise; addfenlei gets its
     * parent id from the add dialog.
     */
    private int parintid = -1;
    /**
     * Header category of a sub-list, taken from the list in getNoteClasslist; its icon tap saves
     * into it. shoucang clears it before the top-level list loads.
     */
    NoteClassifcationBean mainBean;
    /**
     * Created on the first non-empty category response around the shared dialog list, then reused
     * with only its parent id updated.
     */
    Dialog_choiceNoteClassAdpater dialogadpater = null;
    /**
     * Created once, after the adapter exists, and reused for every later list; setTitleText
     * updates its header.
     */
    NoteClassDialog choiceClassDialog = null;

    /**
     * 设置点击监听
     */
    final void setdata() {
        // Wires category taps. The last item is the add entry appended by getNoteClasslist and
        // opens AddNoteClassDialog for that list's parent; a category with hasChild == 1 loads its
        // children; any other category saves f_id into it, directly in excerpt mode or after
        // AddNoteDialog collects a remark.
        if (dialogadpater != null) {
            dialogadpater.SetListOnclicLister(new ListOnClickLister() {
                @Override
                public void ItemOnclick(View view, int postion) {
                    Log.e("click_view_info", "位置：" + postion);
                    NoteClassifcationBean NoteClassifcationBean = dialog.get(postion);

                    if (postion == dialog.size() - 1) {
                        //添加
                        int id = NoteClassifcationBean.getClassBean().getParentId();

                        String titles = NoteClassifcationBean.getClassBean().getParentName();
                        parintid = -1;
                        if (shoucang) {
                            parintid = 0;
                        }
                        if (adddialog == null) {
                            // Built once; the callback reads parent id and name from the dialog
                            // when it returns, so later setParentId calls take effect. The icon
                            // string joins pos + 1 and titles, so pos 2 with "red" gives
                            // "noteClass3_red".
                            adddialog = new AddNoteClassDialog.Builder(mContext).setStyle(type).setReturnDataLister(new NoteAddClassLister() {
                                @Override
                                public void returndata(int pos, String data, String titles) {
                                    addfenlei(adddialog.getParentId(), "noteClass" + (pos + 1) + "_" + titles, data, adddialog.getParentName());
                                }
                            }).create();
                        }
                        adddialog.setParentId(id);
                        adddialog.setParentName(titles);
                        if (!adddialog.isShowing()) {
                            adddialog.show();
                        }
                    } else {
                        if (NoteClassifcationBean.getClassBean().getHasChild() == 1) {
                            // This category is prepended to its children's response and taken out
                            // again as mainBean, the header of the next list.
                            zhudata = NoteClassifcationBean.getClassBean();
                            zhudata.setHasChild(2);
                            //显示二级目录
                            getNoteClasslist(NoteClassifcationBean.getClassBean().getId(), NoteClassifcationBean.getClassBean().getNoteClassifyName());
                            // Dismissed here; the response for the children shows the same dialog
                            // again with the new title.
                            choiceClassDialog.dismiss();
                        } else {
                            if (null != NoteClassifcationBean.getClassBean()) {
                                // Saves straight away when the static mode is excerpt or the label
                                // holds the checked text; otherwise a remark dialog comes first.
                                if (shoucang || tv_texttype.getText().equals("收藏")) {
                                    addnote(f_id, "", false, NoteClassifcationBean.getClassBean().getId(), -1);
                                    choiceClassDialog.dismiss();
                                } else {
                                    //记笔记
                                    new AddNoteDialog.Builder(mContext).setContent(f_id).setStyle(type).note(new AddNoteLister() {
                                        @Override
                                        public void onclickdata(int choiceText, String addData) {
                                            addnote(f_id, addData, true, NoteClassifcationBean.getClassBean().getId(), choiceText);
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
    }

    /**
     * 添加分类
     *
     * @param parintid
     * @param data2
     * @param data
     */
    private void addfenlei(final int parintid, String data2, String data, String title) {

        // Creates a category under parintid with the given icon string and name, then reloads that
        // parent's list so the new entry appears; a failure shows the server message as a toast.
        JsonObject jsondata = new JsonObject();
        jsondata.addProperty("parentId", parintid);
        jsondata.addProperty("noteClassifyIcon", data2);
        jsondata.addProperty("noteClassifyName", data);
        RequestBean mRequestBean = HttpUtil.getRequsetBean(mContext, jsondata);

        Observable observable = ApiUtils.getApi().addNoteClassify(mRequestBean).compose(RxHelper.getObservaleTransformer())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {

                    }

                }).subscribeOn(AndroidSchedulers.mainThread());
        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<Object>(mContext) {
            @Override
            protected void _onNext(StatusCode<Object> data) {
                // Reloads with the same parent and title the category was added under.
                getNoteClasslist(parintid, title);
            }

            @Override
            protected void _onError(String message) {
                ToastUtils.showShort(message);
            }
        }, "", lifecycleSubject, false, true);
    }

    NoteClassBean zhudata = null;

    /**
     * 显示自定义笔记分类
     */
    private void getNoteClasslist(final int parentId, final String title) {
        // Loads the categories under parentId and rebuilds the shared dialog list: zhudata first
        // when set, then the response, with the header removed into mainBean for a sub-list and an
        // add entry appended last. A null or empty response leaves the previous list and adapter
        // untouched but still shows an existing dialog.
        JsonObject jsondata = new JsonObject();
        jsondata.addProperty("parentId", parentId);
        RequestBean mRequestBean = HttpUtil.getRequsetBean(mContext, jsondata);

        Observable observable = ApiUtils.getApi().getNoteClassifyList(mRequestBean).compose(RxHelper.getObservaleTransformer())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {

                    }

                }).subscribeOn(AndroidSchedulers.mainThread());

        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<List<NoteClassBean>>(mContext) {

            @Override
            protected void _onNext(StatusCode<List<NoteClassBean>> data) {
                int position = 0;
                Log.e("parent_class_id", "" + parentId);
                if (null != data.getData()) {
                    if (data.getData() != null && data.getData().size() > 0) {
                        //笔记列表
                        dialog.clear();
                        //for循环添加展示数据
                        List<NoteClassBean> datatop = data.getData();
                        if (zhudata != null) {
                            // The clicked parent goes in front of its children so the next step
                            // can take it out as the header.
                            datatop.add(0, zhudata);
                        }


                        for (int i = 0; i < datatop.size(); i++) {


                            NoteClassifcationBean bean = new NoteClassifcationBean();
                            bean.setClassBean(datatop.get(i));
                            dialog.add(bean);
                        }

                        // For a sub-list the first entry (zhudata, or the first response item when
                        // zhudata is null) is removed as the header, and its icon string picks the
                        // header image.
                        if (parentId != 0) {
                            //获取移除本元素
                            mainBean = dialog.remove(0);
                            // Worked cases: "noteClass3_red" becomes "3_red", giving picIndex 2
                            // and itemPic "red"; "noteClass4" gives picIndex 3 with no itemPic, so
                            // the style table is used; "def_icon" gives picIndex 1.
                            String pics = mainBean.getClassBean().getNoteClassifyIcon().replace("noteClass", "").trim();
                            String itemPic = null;
                            int picIndex;

                            if (!pics.equals("def_icon") && pics.contains("_")) {
                                String[] split = pics.split("_");
                                picIndex = Integer.parseInt(split[0]) - 1;
                                if (split.length > 1) {
                                    itemPic = split[1];
                                }
                            } else {
                                if (!pics.equals("def_icon")) {
                                    picIndex = Integer.parseInt(pics) - 1;
                                } else {
                                    picIndex = 1;
                                }
                            }
                            if (TextUtils.isEmpty(itemPic)) {
                                switch (type) {
                                    case STYLE_BALK:
                                        position = Contans.style_image_3[picIndex];
                                        break;
                                    case STYLE_DEFAULT:
                                        position = Contans.style_image_1[picIndex];
                                        break;

                                    case STYLE_KING:
                                        position = Contans.style_image_2[picIndex];
                                        break;
                                    case STYLE_POWDER:
                                        position = Contans.style_image_4[picIndex];
                                        break;

                                    case STYLE_FIVE:
                                        position = Contans.style_image_5[picIndex];
                                        break;
                                }
                            } else {
                                //判断颜色
                                if (TextUtils.equals(itemPic, "red")) {
                                    // The three colour sets share one table: red reads from offset
                                    // 0, yel from 25 and blu from 50, so "3_blu" reads index 52.
                                    position = Contans.style_image_diff[picIndex];
                                } else if (TextUtils.equals(itemPic, "blu")) {
                                    position = Contans.style_image_diff[picIndex + 50];
                                } else if (TextUtils.equals(itemPic, "yel")) {
                                    position = Contans.style_image_diff[picIndex + 25];
                                }

                            }
                        }
                        // The add entry carries the list's parent id and title, which setdata
                        // passes to the add dialog.
                        NoteClassifcationBean addbean = new NoteClassifcationBean(type == UpdateFlage.Type.STYLE_BALK ? R.mipmap.image_jia_f3 : R.mipmap.image_note_addclassification, "添加");
                        NoteClassBean addClassBean = new NoteClassBean();
                        addClassBean.setParentId(parentId);
                        addClassBean.setParentName(title);
                        addbean.setClassBean(addClassBean);
                        dialog.add(addbean);
                        // The adapter holds the dialog list itself, so the later
                        // notifyDataSetChanged shows the rebuilt contents.
                        if (dialogadpater == null) {
                            dialogadpater = new Dialog_choiceNoteClassAdpater(mContext, dialog);
                            dialogadpater.settype(type);
                            dialogadpater.setParentId(parentId);
                        } else {
                            dialogadpater.setParentId(parentId);
                        }
                    }

                }

                // The dialog is created once, with the first call's parent id and title. Later
                // calls only change the title through setTitleText. setdata needs dialogadpater to
                // exist, so creation waits for a non-empty response.
                if (choiceClassDialog == null && dialogadpater != null) {
                    choiceClassDialog = new NoteClassDialog.Builder(mContext).Addnote(2).setType(type).setParentId(parentId).setTitle(title).setAdpater(dialogadpater).create();
                    setdata();
                }
                if (choiceClassDialog != null) {
                    // A tap on the header icon saves into mainBean; at top level mainBean is null
                    // and the tap does nothing.
                    choiceClassDialog.setTitleText(title, position, v -> {
                        //点击图标直接收藏

                        if (mainBean == null) {
                            return;
                        }

                        if (mainBean.getClassBean() != null) {
                            if (shoucang) {
                                addnote(f_id, "", false, mainBean.getClassBean().getId(), -1);
                                choiceClassDialog.dismiss();
                            } else {
                                new AddNoteDialog.Builder(mContext).setContent(f_id).setStyle(type).note(new AddNoteLister() {
                                    @Override
                                    public void onclickdata(int choiceText, String addData) {
                                        addnote(f_id, addData, true, mainBean.getClassBean().getId(), choiceText);
                                    }
                                }).create().show();
                                choiceClassDialog.dismiss();
                            }
                        }
                    });
                    choiceClassDialog.show();
                }
                if (dialogadpater != null) {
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
     * 添加笔记
     *
     * @param data
     * @param text
     */
    final void addnote(final String data, final String text, boolean isReading, Integer noteid, int noteType) {

        // Content already in the collected list is refused with a toast. Otherwise it posts
        // noteContent, bookId, noteClassifyId, isChoose (noteType, or 0 when negative) and, for a
        // remark, sentimentContent; on success the content joins the collected list and updatedata
        // underlines matching rows.
        if (bean.getCollectContent() != null) {
            if (bean.getCollectContent().contains(data)) {
                Toast.makeText(mContext, "请勿重复收藏", Toast.LENGTH_SHORT).show();
                return;
            }
        }
        JsonObject jsondata = new JsonObject();
        jsondata.addProperty("noteContent", data);
        Log.e("book_id_up", "id:" + book_id);
        jsondata.addProperty("bookId", book_id);
        if (isReading) {
            // sentimentContent is sent only for a remark with non-empty text.
            if (!TextUtils.isEmpty(text)) {
                jsondata.addProperty("sentimentContent", text);
            }
        }
        jsondata.addProperty("noteClassifyId", noteid);
        // The direct-save paths pass -1, which is sent as 0.
        if (noteType >= 0) {
            jsondata.addProperty("isChoose", noteType);
        } else {
            jsondata.addProperty("isChoose", 0);
        }


        RequestBean mRequestBean = HttpUtil.getRequsetBean(mContext, jsondata);

        Observable observable = ApiUtils.getApi().addNote(mRequestBean).compose(RxHelper.getObservaleTransformer())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {

                    }

                }).subscribeOn(AndroidSchedulers.mainThread());
        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<Object>(mContext) {
            @Override
            protected void _onNext(StatusCode<Object> code) {
                // A missing list is created and stored on the bean so later duplicate checks see
                // the new content.
                List<String> collectContent = bean.getCollectContent();
                if (collectContent == null) {
                    collectContent = new ArrayList<>();
                }
                collectContent.add(data);
                bean.setCollectContent(collectContent);
                is_soucang_option = true;
                updatedata();
                ToastUtils.showShort("添加成功");
            }

            @Override
            protected void _onError(String message) {
                ToastUtils.showShort(message);
            }
        }, "", lifecycleSubject, false, true);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateview(EventBookShowXIndEvent event) {
        // The event's flag shows or hides the selection button.
        if (event.isType()) {
            bt_choice.setVisibility(View.VISIBLE);
        } else {
            bt_choice.setVisibility(View.GONE);
        }

    }

    private View sharestarDialog() {
        // Built once at full screen width, 180 dp high and anchored to the top; mContext must be
        // an Activity for the cast. Returns the dialog's content view.
        if (shareStarDialog == null) {
            shareStarDialog = new CustomDialog.Builder((Activity) mContext)
                    .view(R.layout.share_star_dialog)
                    .setWidthPX(Utils.getScreenWidth(mContext))
                    .setHeightDP(180)
                    .setDialogPosition(Gravity.TOP)
                    .build();
        }
        return shareStarDialog.getDialogView();
    }

    @OnClick(R.id.bt_choice)
    public void choicebtn() {
        // Toggles selection mode, slides the share bar in or out and redraws so masks and check
        // images follow the mode.
        ischoice = !ischoice;
        if (ischoice) {
            showShareView();
        } else {
            hideShareView();
        }
        updatedata();
    }

    @OnClick(R.id.bt_share)
    void doShare() {
        // Collects the star content of every chosen row by row index. None shows a prompt; more
        // than three is refused.
        List<String> share = new ArrayList<>();
        for (int i = 0; i < moveViewBeanList2.size(); i++) {
            if (moveViewBeanList2.get(i).isIschoice()) {
                share.add(bean.getStarContentList().get(i).getContent());

            }

        }
        if (share.size() > 0) {
            // More than three can only happen if the tap limit was bypassed; the toast leaves the
            // selections as they are.
            if (share.size() > 3) {
                ToastUtils.showShort("最多选择3条分享段落");
                return;
            }

            for (int i = 0; i < moveViewBeanList2.size(); i++) {
                moveViewBeanList2.get(i).setIschoice(false);
            }

            EventBus.getDefault().post(new BookeShareEvent(share));
            // ischoice is true here, since rows can only be chosen in selection mode, so flipping
            // it ends the mode.
            ischoice = !ischoice;
            hideShareView();
            updatedata();
        } else {
            ToastUtils.showShort("请选择分享段落");
        }
    }

    @OnClick(R.id.bt_cancel)
    void cancelShare() {
        Log.e("chooice_index", "111111");
        // Clears every selection, hides the bar and leaves selection mode, then redraws.
        for (int i = 0; i < moveViewBeanList2.size(); i++) {
            moveViewBeanList2.get(i).setIschoice(false);
        }
        hideShareView();
        ischoice = false;
        updatedata();
    }

    private void showShareView() {
        // Animates share_c to translationY +60 dp; hideShareView animates to -60 dp. With a single
        // value ObjectAnimator starts from the view's current translation.
        ObjectAnimator translationY = ObjectAnimator.ofFloat(getView().findViewById(R.id.share_c), "translationY",
                new float[]{ScreenUtils.dip2px(mContext, (float) 60)});
        translationY.setDuration(300).start();
    }

    private void hideShareView() {
        ObjectAnimator translationY = ObjectAnimator.ofFloat(getView().findViewById(R.id.share_c), "translationY",
                new float[]{-ScreenUtils.dip2px(mContext, (float) 60)});
        translationY.setDuration(300).start();
    }

    @OnClick(R.id.tv_menu)
    public void showMenu() {
        HttpApiHelp.upload("星点页", "点击目录", "", lifecycleSubject);
        // The menu lists the chapters; a pick checks that chapter, unchecks the rest and scrolls
        // to its first row's top, posted so the scroll runs after the current frame. The picked
        // chapter needs a firstBean.
        StarSpotMenuPopup menu = new StarSpotMenuPopup(mContext, catalogBookContentDTOS, new StarSpotMenuPopup.Callback() {
            @Override
            public void checked(int id) {
                HttpApiHelp.upload("星点页", "点击目录文字", "", lifecycleSubject);
                for (int i = 0; i < catalogBookContentDTOS.size(); i++) {
                    if (id == i) {
                        catalogBookContentDTOS.get(i).setChecked(true);

                        int top = catalogBookContentDTOS.get(i).getFirstBean().getView().getTop();

                        Log.d(TAG, "ywt top : " + top);
                        scollview2.post(() -> scollview2.scrollTo(0, top));
                    } else {
                        catalogBookContentDTOS.get(i).setChecked(false);
                    }
                }
            }
        });
        menu.setType(type);
        menu.show(tvMenu);
    }

    private void showTextview() {
        // Reads the player's current position and walks the rows' tv_content1 views.
        VideoControl mVideoControl = VideoControl.getInstance();
        int postion = (int) mVideoControl.musicControl.getCurrenPostion();
        for (MoveViewBean view : moveViewBeanList2) {
            TextView tv_content1 = view.getView().findViewById(R.id.tv_content1);


        }
        // Schedules the next mHandler message 20 ms later, continuing the loop.
        mHandler.sendEmptyMessageDelayed(STARTTHRED, 20);
    }


    /**
     * 设置主题色背景
     *
     * @param view
     */
    private void setThemeColorBg(View view) {
        // Fills a rounded container: the dark style gets a dark colour and every other style
        // white.
        super.setType(type);

        RoundViewDelegate delegate = null;

        // Only RoundRelativeLayout and RoundLinearLayout expose a delegate; any other view returns
        // unchanged.
        if (view instanceof RoundRelativeLayout) {
            delegate = ((RoundRelativeLayout) view).getDelegate();
        } else if (view instanceof RoundLinearLayout) {
            delegate = ((RoundLinearLayout) view).getDelegate();
        }


        if (delegate == null) return;

        switch (type) {
            case STYLE_BALK:
                delegate.setBackgroundColor(Color.parseColor("#22283d"));
                break;
            default:
                delegate.setBackgroundColor(Color.parseColor("#ffffff"));
                break;
        }
    }


    @OnClick(R.id.btn_backtop)
    void backTop() {
        // Smooth-scrolls the column back to the top.
        scollview2.smoothScrollTo(0, 0);
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
