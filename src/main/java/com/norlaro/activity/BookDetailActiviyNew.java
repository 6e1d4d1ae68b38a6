/*
 * Shows one book's detail screen and lets the user control the app's shared audio player from it.
 * The book comes either from the "detatil" intent extra or, when that is missing, from
 * getBookDetail in onResume using the book's id. getBookDetail passes the result to the pager
 * adapter, to the VideoControl singleton and to an EventBus event, then calls getUserInfo, which
 * decides whether VIP gating applies. Two handlers each re-post themselves every 20 ms: mHandler
 * (through updateprossbar) refreshes the top seek bar and play icon for this book, and
 * updateUiHandler (through updatePlayUi) refreshes the bottom mini player. EventBus subscriptions,
 * registered in initData and removed in onDestroy, keep the play icons, the mini player and the
 * share card in step with the rest of the app.
 */
package com.norlaro.activity;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.FileProvider;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.SPStaticUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.norlaro.BookDownloadHelp;
import com.norlaro.R;
import com.norlaro.adpater.BookDetailPagerAdpaterNew;
import com.norlaro.base.BaseActivity;
import com.norlaro.bean.BookDetailBean;
import com.norlaro.bean.ClassBookListBean;
import com.norlaro.bean.LoginUserBean;
import com.norlaro.bean.RequestBean;
import com.norlaro.bean.StatusCode;
import com.norlaro.event.BookeShareEvent;
import com.norlaro.event.LoginEvent;
import com.norlaro.event.MiderPlayerTypeEvent;
import com.norlaro.event.PayleEvent;
import com.norlaro.event.SetBookDetailDateEvent;
import com.norlaro.event.StartPalyEvent;
import com.norlaro.fragment.BookDetailPlayerFragment;
import com.norlaro.fragment.BookDetailSpotFragment;
import com.norlaro.http.HttpUtil;
import com.norlaro.http.ProgressSubscriber;
import com.norlaro.http.RxHelper;
import com.norlaro.interfice.UpdateFlage;
import com.norlaro.rxjava.ApiUtils;
import com.norlaro.rxjava.HttpApiHelp;
import com.norlaro.service.VideoControl;
import com.norlaro.until.FileUtils;
import com.norlaro.until.GlideUntils;
import com.norlaro.until.Utils;
import com.norlaro.view.BDScrollLayout;
import com.norlaro.view.BDViewPager;
import com.norlaro.view.MySeekBar;
import com.github.mmin18.widget.RealtimeBlurView;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.umeng.socialize.UMShareAPI;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.io.File;
import java.io.FileOutputStream;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BookDetailActiviyNew extends BaseActivity implements ViewTreeObserver.OnGlobalLayoutListener {
    /**
     * Static, so every instance shares it; initData sets it back to true each time the screen
     * opens, and nothing in this class sets it to false.
     */
    public static boolean shoucang = true;
    @BindView(R.id.layout_title)
    RelativeLayout layoutTitle;
    @BindView(R.id.img_return_back)
    ImageView img_return_back;
    @BindView(R.id.img_bookimage)
    ImageView img_bookimage;
    @BindView(R.id.iv_vip_book)
    ImageView ivVipBook;
    @BindView(R.id.tv_book_name)
    TextView tv_book_name;
    @BindView(R.id.tv_comment_num)
    TextView tvCommentNum;
    @BindView(R.id.image_shared1)
    ImageView image_shared1;
    @BindView(R.id.image_shared2)
    ImageView image_shared2;
    @BindView(R.id.vp_detail)
    BDViewPager vpDetail;
    @BindView(R.id.layout_top)
    LinearLayout layoutTop;
    @BindView(R.id.iv_play_top)
    ImageView ivPlayTop;
    @BindView(R.id.rg_btns)
    RadioGroup rgBtns;
    @BindView(R.id.rb_desc)
    RadioButton rb_desc;
    @BindView(R.id.rb_player)
    RadioButton rb_player;
    @BindView(R.id.rb_spot)
    RadioButton rb_spot;
    @BindView(R.id.lin_back)
    LinearLayout lin_back;
    @BindView(R.id.layout_play_ctrl)
    LinearLayout layoutPlayCtrl;
    @BindView(R.id.tv_palytime)
    TextView tvPalyTime;
    @BindView(R.id.image_zan)
    ImageView image_zan;
    @BindView(R.id.layout_comment)
    LinearLayout layoutComment;
    @BindView(R.id.lin_mainview)
    RelativeLayout lin_mainview;
    @BindView(R.id.iv_book_bg)
    ImageView ivBookBg;
    @BindView(R.id.realtime_blur_view)
    RealtimeBlurView blurView;
    @BindView(R.id.iv_meditation)
    ImageView iv_meditation;
    @BindView(R.id.seekbar)
    MySeekBar seekBar;
    @BindView(R.id.iv_close)
    ImageView ivClosePlayCtrl;
    @BindView(R.id.tv_current_play_time)
    TextView tvCurrentPlayTime;
    @BindView(R.id.tv_current_play_total)
    TextView tvCurrentPlayTotal;
    @BindView(R.id.iv_current_play)
    ImageView ivCurrentPlay;
    @BindView(R.id.tv_current_play_name)
    TextView tvCurrentPlayName;
    @BindView(R.id.iv_play)
    ImageView ivPlay;
    @BindView(R.id.sl_book_detail)
    BDScrollLayout bdScrollLayout;
    @BindView(R.id.layout_tag)
    LinearLayout layoutTag;
    @BindView(R.id.iv_collection)
    ImageView ivCollection;
    @BindView(R.id.layout_container)
    FrameLayout layoutContainer;
    @BindView(R.id.tv_buy_vip)
    TextView tvBuyVip;//开通会员提示
    @BindView(R.id.iv_comment)
    ImageView iv_comment;
    @BindView(R.id.layout_book_detail_scroll)
    LinearLayout layout_book_detail_scroll;
    @BindView(R.id.tv_alltime)
    TextView tvAllTime;
    /**
     * The user returned by getUserInfo; it stays null until that request succeeds. The back-bar
     * rule, the VIP prompt and the pager adapter all read it, and the adapter gets each new value
     * through setUserInfo.
     */
    private LoginUserBean muserinfo;
    private ClassBookListBean mData = null;
    /**
     * Never changed in this class; playOrPause turns it into a playback speed of 0.5 * (1 + 1) =
     * 1.0.
     */
    private int mposition = 1;
    /**
     * The id of the book whose progress updateprossbar last drew. playOrPause compares it with
     * detailBean's id to choose the analytics label, so the first press on a book that has not
     * shown progress yet always counts as "播放".
     */
    private Integer is_play_id = 0;
    private BookDownloadHelp help;
    //刷新播放进度
    private static final int STARTTHRED = 274;
    private static final int OVERTHRED = 275;
    private long curr_time;
    /**
     * Read first from the "isVip" extra, then replaced by detailBean.getIsVip() whenever a detail
     * bean is present or fetched.
     */
    private int isVip;//是否是会员书籍  0：否  1：是
    int[] startLoc = new int[2];
    private BookDetailPlayerFragment playerFragment;
    private UpdateFlage.Type type;
    /**
     * Created on the main thread during construction, so its messages run there. STARTTHRED runs
     * updateprossbar, which posts STARTTHRED again after 20 ms. This forms a refresh loop that
     * stops only when updateprossbar returns early or onDestroy clears the queue.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case STARTTHRED:
                    updateprossbar();
                    break;
            }
        }
    };
    /**
     * The page requested through the "intent_type" extra (default 0). getUserInfo applies it once
     * more and then resets it to 0, so later user refreshes do not move the pager again.
     */
    private int position = 0;
    private BookDetailBean detailBean;
    private BookDetailPagerAdpaterNew mPagerAdpater;
    /**
     * The last page index reported by onPageSelected.
     */
    private int vpPosition;
    /**
     * Maps tab ids to pages 0, 1 and 2. Selecting a page fires onPageSelected, which checks the
     * same tab again; RadioGroup.check does nothing for an id that is already checked, so the two
     * listeners do not call each other in a loop. On pages 1 and 2 the back bar hides when a
     * loaded book is not VIP-only or a fetched user is VIP. Example: a VIP book (isVip 1) with a
     * non-VIP user keeps the bar visible, while a free book hides it. onPageSelected repeats this
     * rule, so any change must be made in both places.
     */
    private RadioGroup.OnCheckedChangeListener checkedChangeListener = (RadioGroup group, int checkedId) -> {//切换页签
        switch (checkedId) {
            case R.id.rb_desc:
                vpDetail.setCurrentItem(0);
                lin_back.setVisibility(View.VISIBLE);
                break;
            case R.id.rb_player:
                vpDetail.setCurrentItem(1);
                if ((detailBean != null && detailBean.getIsVip() != 1) || (muserinfo != null && muserinfo.getIsVip() != 0)) {
                    lin_back.setVisibility(View.GONE);
                } else {
                    lin_back.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.rb_spot:
                vpDetail.setCurrentItem(2);
                if ((detailBean != null && detailBean.getIsVip() != 1) || (muserinfo != null && muserinfo.getIsVip() != 0)) {
                    lin_back.setVisibility(View.GONE);
                } else {
                    lin_back.setVisibility(View.VISIBLE);
                }
                break;
            default:
                break;
        }
    };
    /**
     * The progress from the user's last drag; MySeekBar's move callback shows it while the thumb
     * is moving.
     */
    private int currentProgress;
    /**
     * Records whether the player was last seen playing. initPlayUi, showBottomPlayer and
     * setPlayingState each rewrite it, and it is set to false whenever musicControl is null.
     */
    private boolean updatePlayUi = false;
    /**
     * The most recent share-card bitmap built in showEvent; onActivityResult offers to save it
     * after the share chooser returns.
     */
    private Bitmap outBitmap;
    /**
     * Every message it receives calls updatePlayUi, which sends message 0 again after 20 ms. This
     * keeps the mini player's times refreshing until musicControl is null or onDestroy clears the
     * queue.
     */
    private Handler updateUiHandler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            updatePlayUi();
        }
    };
    /**
     * The book id from the "id" extra, or -1 when the extra is missing. onResume fetches by this
     * id only when it is greater than 0 and no ClassBookListBean was passed.
     */
    private int id;

    /**
     * Sets the layout; the BindView fields cannot be used until ButterKnife.bind in onCreate has
     * run against it.
     */
    @Override
    protected void initView() {
        setContentView(R.layout.activity_books_detail_new);
    }

    /**
     * Returns the VIP flag as last set by initData or by a completed getBookDetail call.
     */
    public int getIsVip() {
        return isVip;
    }

    /**
     * Reads the intent extras, builds the pager, and shows what is already known before any
     * network call. EventBus throws when the same subscriber registers twice, so this must run
     * only once per instance; onDestroy makes the matching unregister call.
     */
    @Override
    protected void initData() {
        super.initData();
        EventBus.getDefault().register(this);
        help = new BookDownloadHelp(this);
        // None of the startactivity helpers in this class put the "detatil" extra, so on those
        // paths detailBean stays null here and onResume fetches the book.
        mData = (ClassBookListBean) getIntent().getSerializableExtra("intent_data");
        position = getIntent().getIntExtra("intent_type", 0);
        shoucang = true;
        id = getIntent().getIntExtra("id", -1);
        isVip = getIntent().getIntExtra("isVip", 0);
        detailBean = (BookDetailBean) getIntent().getSerializableExtra("detatil");
        if (detailBean != null) {
            isVip = detailBean.getIsVip();
            // The adapter is built before any user fetch, so it gets the user value the field
            // holds now; getUserInfo later passes the fetched user through setUserInfo.
            mPagerAdpater = new BookDetailPagerAdpaterNew(getSupportFragmentManager(), detailBean, muserinfo);
        } else {
            mPagerAdpater = new BookDetailPagerAdpaterNew(getSupportFragmentManager(), muserinfo);
        }

        blurView.setBlurRadius(150f);
        if (vpDetail.getCurrentItem() == 1) {
            lin_back.setVisibility(View.VISIBLE);
        }
        // With three pages, a limit of 3 keeps every page alive while the user swipes between
        // them.
        vpDetail.setOffscreenPageLimit(3);
        vpDetail.setAdapter(mPagerAdpater);
        // Shows the page requested by "intent_type"; getUserInfo applies the same value again once
        // the user is known.
        vpDetail.setCurrentItem(position);

        // If the shared player is already playing a book, the mini player appears at once. A
        // missing musicControl throws inside the try and is only printed, so the screen still
        // opens.
        try {
            if (VideoControl.getInstance().musicControl.isPlaying() && VideoControl.getInstance().musicControl.getMdata() != null) {
                setdata(VideoControl.getInstance().musicControl.getMdata());
                if (vpDetail.getCurrentItem() == 1) {
                    lin_back.setVisibility(View.VISIBLE);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (detailBean != null) {
            // Picks the badge: the VIP icon when isVip is 1, otherwise the free icon when the
            // price is 0 (for example 0.00), otherwise no badge. getBookDetail applies the same
            // rule after a fetch.
            if (isVip == 1) {
                ivVipBook.setVisibility(View.VISIBLE);
                ivVipBook.setImageResource(R.mipmap.ic_bd_vip);
            } else {
                if (detailBean.getBookPrice().doubleValue() == 0) {
                    ivVipBook.setVisibility(View.VISIBLE);
                    ivVipBook.setImageResource(R.mipmap.limit_time_free_class);
                } else
                    ivVipBook.setVisibility(View.GONE);
            }
            // Gives the book to the singleton early, because updateprossbar and updateUi compare
            // the singleton's book id with this page's id.
            VideoControl.getInstance().setDetailBean(detailBean);
            if (!TextUtils.isEmpty(detailBean.getBookPicture())) {
                GlideUntils.loadImage(mContext, detailBean.getBookPicture(), img_bookimage);
                GlideUntils.loadImage(mContext, detailBean.getBookPicture(), ivBookBg);
            }
            if (!TextUtils.isEmpty(detailBean.getBookName())) {
                tv_book_name.setText(detailBean.getBookName());
            }
            if (detailBean.getIsCollect() == 0) {
                ivCollection.setImageResource(R.mipmap.icon_collection_2);
            } else {
                ivCollection.setImageResource(R.mipmap.icon_collection_3);
            }
        }

        rgBtns.setOnCheckedChangeListener(checkedChangeListener);

        // Whenever BDScrollLayout reports status 2, toggle(0) is called at once; onViewClicked
        // later reads getStatus() to decide where the share buttons send the click.
        bdScrollLayout.setOnScrollChangedListener(new BDScrollLayout.OnScrollChangedListener() {
            @Override
            public void onScrollProgress(int progress) {
            }

            @Override
            public void onScrollChange(int status) {
                if (status == 2) {
                    bdScrollLayout.toggle(0);
                }
            }
        });
    }

    /**
     * Applies the theme chosen by UpdateFlage.Type to the play button, backgrounds, tab icons and
     * text colours. STYLE_POWDER and STYLE_FIVE differ from STYLE_DEFAULT only in the play icon
     * and the colour of the current book name; STYLE_BALK alone uses the black variants. Lint
     * flags passing R.drawable ids to getColorStateList, which is why ResourceType is suppressed.
     * The closing setPlayingState call replaces the ivPlay image set in each case with the playing
     * or paused variant whenever musicControl exists. A type with no case leaves every view as it
     * was.
     */
    @SuppressLint("ResourceType")
    @Override
    protected void setType(UpdateFlage.Type type) {
        super.setType(type);
        this.type = type;
        switch (type) {
            case STYLE_DEFAULT:
                ivPlay.setImageResource(R.mipmap.main_image_paly_f1);
                layout_book_detail_scroll.setBackgroundResource(R.drawable.shape_book_detail_scroll_bg);
                layoutPlayCtrl.setBackgroundResource(R.drawable.play_ctrl_bg_default);
                iv_meditation.setImageResource(R.mipmap.ic_meditation);
                lin_back.setBackgroundColor(Color.parseColor("#FFFFFF"));
                rb_desc.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, R.drawable.selector_book_detail_tab_text_bottom);
                rb_player.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, R.drawable.selector_book_detail_tab_text_bottom);
                rb_spot.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, R.drawable.selector_book_detail_tab_text_bottom);

                rb_desc.setTextColor(getResources().getColorStateList(R.drawable.selector_book_detail_tab_text));
                rb_player.setTextColor(getResources().getColorStateList(R.drawable.selector_book_detail_tab_text));
                rb_spot.setTextColor(getResources().getColorStateList(R.drawable.selector_book_detail_tab_text));

                iv_comment.setImageResource(R.mipmap.ic_comment);
                layoutComment.setBackgroundResource(R.drawable.shape_book_detail_comment);
                tvCurrentPlayName.setTextColor(Color.parseColor("#333333"));
                break;
            case STYLE_KING:
                lin_back.setBackgroundColor(Color.parseColor("#FFFFFF"));
                ivPlay.setImageResource(R.mipmap.main_image_paly_f2);
                layout_book_detail_scroll.setBackgroundResource(R.drawable.shape_book_detail_scroll_bg);
                layoutPlayCtrl.setBackgroundResource(R.drawable.play_ctrl_bg_king);
                iv_meditation.setImageResource(R.mipmap.ic_meditation_king);
                rb_desc.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, R.drawable.selector_book_detail_tab_text_bottom_king);
                rb_player.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, R.drawable.selector_book_detail_tab_text_bottom_king);
                rb_spot.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, R.drawable.selector_book_detail_tab_text_bottom_king);
                rb_desc.setTextColor(getResources().getColorStateList(R.drawable.selector_book_detail_tab_text));
                rb_player.setTextColor(getResources().getColorStateList(R.drawable.selector_book_detail_tab_text));
                rb_spot.setTextColor(getResources().getColorStateList(R.drawable.selector_book_detail_tab_text));

                iv_comment.setImageResource(R.mipmap.ic_comment);
                layoutComment.setBackgroundResource(R.drawable.shape_book_detail_comment);
                tvCurrentPlayName.setTextColor(Color.parseColor("#333333"));
                break;
            case STYLE_BALK:
                ivPlay.setImageResource(R.mipmap.main_image_paly_f3);
                lin_back.setBackgroundColor(Color.parseColor("#1D2235"));
                layout_book_detail_scroll.setBackgroundResource(R.drawable.shape_book_detail_scroll_bg_black);
                layoutPlayCtrl.setBackgroundResource(R.drawable.play_ctrl_bg_black);
                iv_meditation.setImageResource(R.mipmap.ic_meditation_black);
                rb_desc.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, R.drawable.selector_book_detail_tab_text_bottom_black);
                rb_player.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, R.drawable.selector_book_detail_tab_text_bottom_black);
                rb_spot.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, R.drawable.selector_book_detail_tab_text_bottom_black);
                rb_desc.setTextColor(getResources().getColorStateList(R.drawable.selector_book_detail_tab_text_black));
                rb_player.setTextColor(getResources().getColorStateList(R.drawable.selector_book_detail_tab_text_black));
                rb_spot.setTextColor(getResources().getColorStateList(R.drawable.selector_book_detail_tab_text_black));

                iv_comment.setImageResource(R.mipmap.icon_message_black);
                layoutComment.setBackgroundResource(R.drawable.shape_book_detail_comment_blank);
                tvCurrentPlayName.setTextColor(Color.parseColor("#a3b2c9"));
                break;
            case STYLE_POWDER:
                ivPlay.setImageResource(R.mipmap.main_image_paly_f4);
                lin_back.setBackgroundColor(Color.parseColor("#FFFFFF"));
                layout_book_detail_scroll.setBackgroundResource(R.drawable.shape_book_detail_scroll_bg);
                layoutPlayCtrl.setBackgroundResource(R.drawable.play_ctrl_bg_default);
                iv_meditation.setImageResource(R.mipmap.ic_meditation);
                rb_desc.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, R.drawable.selector_book_detail_tab_text_bottom);
                rb_player.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, R.drawable.selector_book_detail_tab_text_bottom);
                rb_spot.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, R.drawable.selector_book_detail_tab_text_bottom);
                rb_desc.setTextColor(getResources().getColorStateList(R.drawable.selector_book_detail_tab_text));
                rb_player.setTextColor(getResources().getColorStateList(R.drawable.selector_book_detail_tab_text));
                rb_spot.setTextColor(getResources().getColorStateList(R.drawable.selector_book_detail_tab_text));

                layoutComment.setBackgroundResource(R.drawable.shape_book_detail_comment);
                iv_comment.setImageResource(R.mipmap.ic_comment);
                tvCurrentPlayName.setTextColor(Color.parseColor("#a3b2c9"));
                break;
            case STYLE_FIVE:
                ivPlay.setImageResource(R.mipmap.main_image_paly_f5);
                lin_back.setBackgroundColor(Color.parseColor("#FFFFFF"));
                layout_book_detail_scroll.setBackgroundResource(R.drawable.shape_book_detail_scroll_bg);
                layoutPlayCtrl.setBackgroundResource(R.drawable.play_ctrl_bg_default);
                iv_meditation.setImageResource(R.mipmap.ic_meditation);
                rb_desc.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, R.drawable.selector_book_detail_tab_text_bottom);
                rb_player.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, R.drawable.selector_book_detail_tab_text_bottom);
                rb_spot.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, R.drawable.selector_book_detail_tab_text_bottom);
                rb_desc.setTextColor(getResources().getColorStateList(R.drawable.selector_book_detail_tab_text));
                rb_player.setTextColor(getResources().getColorStateList(R.drawable.selector_book_detail_tab_text));
                rb_spot.setTextColor(getResources().getColorStateList(R.drawable.selector_book_detail_tab_text));

                layoutComment.setBackgroundResource(R.drawable.shape_book_detail_comment);
                iv_comment.setImageResource(R.mipmap.ic_comment);
                tvCurrentPlayName.setTextColor(Color.parseColor("#a3b2c9"));
                break;
        }
        setPlayingState(ivPlay, type);
    }

    /**
     * Keeps the tabs, the analytics and the back bar in step with the pager. onPageScrolled only
     * logs the offsets.
     */
    @Override
    protected void initEvent() {
        super.initEvent();
        vpDetail.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float offsetPixels, int positionOffsetPixels) {
                Log.e("position", position + "");
                Log.e("position_positionOffset", offsetPixels + "");
                Log.e("position_positionOffsetPixels", positionOffsetPixels + "");
            }

            @Override
            public void onPageSelected(int i) {
                // This runs for programmatic page changes as well, such as those in getUserInfo
                // and setCallback, so those also send the analytics events for pages 1 and 2. Page
                // 0 sends none.
                vpPosition = i;
                Log.e("viewpager_index===_", "==," + i);
                switch (i) {
                    case 0:
                        rgBtns.check(R.id.rb_desc);
                        lin_back.setVisibility(View.VISIBLE);
                        break;
                    case 1:
                        HttpApiHelp.upload("书籍页", "点击口播", "", lifecycleSubject);
                        rgBtns.check(R.id.rb_player);
                        if ((detailBean != null && detailBean.getIsVip() != 1) || (muserinfo != null && muserinfo.getIsVip() != 0)) {
                            lin_back.setVisibility(View.GONE);
                        } else {
                            lin_back.setVisibility(View.VISIBLE);
                        }
                        break;
                    case 2:
                        HttpApiHelp.upload("书籍页", "点击星点", "", lifecycleSubject);
                        rgBtns.check(R.id.rb_spot);
                        if ((detailBean != null && detailBean.getIsVip() != 1) || (muserinfo != null && muserinfo.getIsVip() != 0)) {
                            lin_back.setVisibility(View.GONE);
                        } else {
                            lin_back.setVisibility(View.VISIBLE);
                        }
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    //更新主界面的进度条
    private void updateprossbar() {
        // This method must only run when both detailBean and the singleton's book are non-null.
        // When the singleton holds a different book, it resets the top bar to 00:00 and returns
        // without posting again, so the 20 ms loop ends when the player switches to another book.
        // Otherwise it shows the position, updates the maximum and total only when the duration
        // changed, records is_play_id, sets the progress and icon, and posts STARTTHRED again.
        if (!VideoControl.getInstance().getDetailBean().getId().equals(detailBean.getId())) {
            tvPalyTime.setText("00:00");
            seekBar.setProgress(0);
            return;
        }
        long currenPostion = VideoControl.getInstance().musicControl.getCurrenPostion();
        tvPalyTime.setText(gettime(currenPostion));
        // The position and duration are in milliseconds, so the seek bar's range matches them.
        // Example: a duration of 185000 becomes max 185000, and the total shows "03:05".
        if (seekBar.getMax() != (new Long(VideoControl.getInstance().musicControl.getDuration())).intValue()) {
            seekBar.setMax(new Long(VideoControl.getInstance().musicControl.getDuration()).intValue());
            tvAllTime.setText(gettime(VideoControl.getInstance().musicControl.getDuration()));
        }
        is_play_id = detailBean.getId();
        seekBar.setProgress(new Long(currenPostion).intValue());
        if (VideoControl.getInstance().musicControl != null && !VideoControl.getInstance().musicControl.isPlaying()) {
            ivPlayTop.setImageResource(R.mipmap.ic_play);
        } else {
            ivPlayTop.setImageResource(R.mipmap.ic_pause);
        }
        mHandler.sendEmptyMessageDelayed(STARTTHRED, 20);
    }

    /**
     * Formats milliseconds as minutes and seconds in UTC, so the device time zone cannot shift the
     * result. Minutes wrap at 60: 3725000 ms (62 min 5 s) shows as "02:05".
     */
    private String gettime(long nowtime) {
        SimpleDateFormat format = new SimpleDateFormat("mm:ss");
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        String time = format.format(nowtime);
        return time;
    }

    /**
     * 根据ID获取书籍详情
     */
    private void getBookDetail(Integer id) {
        // The loading dialog is closed in both _onNext and _onError, so every finished request
        // removes it.
        showLoadingDialog();
        JsonObject object = new JsonObject();
        object.addProperty("id", id);
        RequestBean requsetBean = HttpUtil.getRequsetBean(mContext, object);
        Observable<StatusCode<BookDetailBean>> observable = ApiUtils.getApi().getBookDetail(requsetBean)
                .compose(RxHelper.getObservaleTransformer())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread());
        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<BookDetailBean>(mContext) {
            @Override
            protected void _onNext(StatusCode<BookDetailBean> code) {
                // When the response carries no data, nothing on the screen changes except that the
                // dialog closes.
                dismissLoadingDialog();
                if (code.getData() != null) {
                    // updateUi runs before the adapter and the singleton receive the new bean, so
                    // at that point it compares against the book the singleton held before this
                    // fetch.
                    detailBean = code.getData();
                    updateUi(detailBean);
                    if (mData != null) {
                        VideoControl.getInstance().setBean(mData);
                    }
                    mPagerAdpater.setBeandata(detailBean);
                    VideoControl.getInstance().setDetailBean(detailBean);
                    // Sends the fetched bean to any SetBookDetailDateEvent subscribers, such as
                    // the pager pages.
                    EventBus.getDefault().post(new SetBookDetailDateEvent(code.getData()));
                    if (code.getData().getIsPraise() == 0) {
                        image_zan.setImageResource(R.mipmap.image_palyevideo_zan);
                    } else {
                        image_zan.setImageResource(R.mipmap.image_yizan_f1);
                    }
                    if (detailBean.getIsCollect() == 0) {
                        ivCollection.setImageResource(R.mipmap.icon_collection_2);
                    } else {
                        ivCollection.setImageResource(R.mipmap.icon_collection_3);
                    }
                    // The count badge hides at 0. Example: 57 shows "57", 99 shows "99", and 100
                    // or more shows "99+" because the second setText replaces the first.
                    if (detailBean.getComments() > 0) {
                        tvCommentNum.setVisibility(View.VISIBLE);
                        tvCommentNum.setText(detailBean.getComments() + "");
                        if (detailBean.getComments() >= 100) {
                            tvCommentNum.setText("99+");
                        }
                    } else {
                        tvCommentNum.setVisibility(View.GONE);
                    }
                    isVip = detailBean.getIsVip();
                    if (isVip == 1) {
                        ivVipBook.setImageResource(R.mipmap.ic_bd_vip);
                        ivVipBook.setVisibility(View.VISIBLE);
                    } else {
                        if (detailBean.getBookPrice().doubleValue() == 0) {
                            ivVipBook.setVisibility(View.VISIBLE);
                            ivVipBook.setImageResource(R.mipmap.limit_time_free_class);
                        } else
                            ivVipBook.setVisibility(View.GONE);
                    }
                    try {
                        GlideUntils.loadImage(mContext , detailBean.getBookPicture(), img_bookimage);
                        GlideUntils.loadImage(mContext ,detailBean.getBookPicture(), ivBookBg);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    tv_book_name.setText(detailBean.getBookName());
                    // The tags are cleared before they are added again, so repeated fetches do not
                    // duplicate them.
                    layoutTag.removeAllViews();
                    if (detailBean.getClassifyNameList() != null && detailBean.getClassifyNameList().size() > 0) {
                        for (String name : detailBean.getClassifyNameList()) {
                            // Inflating with a null parent drops the layout params declared on the
                            // tag layout's root.
                            View view = LayoutInflater.from(mContext).inflate(R.layout.layout_book_detail_tag, null);
                            ((TextView) view.findViewById(R.id.tv_tag)).setText(name);
                            layoutTag.addView(view);
                        }
                    }
                    // The user is fetched only when a token is stored. Without one, muserinfo
                    // stays null, the VIP prompt keeps its default visibility and the requested
                    // page is not applied again.
                    if (!TextUtils.isEmpty(SPStaticUtils.getString("token", ""))) {
                        getUserInfo();
                    }
                }
            }

            @Override
            protected void _onError(String message) {
                dismissLoadingDialog();
                ToastUtils.showShort(message);
            }
        }, "", lifecycleSubject, false, true);
    }

    /**
     * Removes the global layout listener that onResume adds, so only one registration exists while
     * the screen is in the foreground.
     */
    @Override
    protected void onPause() {
        super.onPause();
        getWindow().getDecorView().getViewTreeObserver().removeOnGlobalLayoutListener(this);
    }

    /**
     * Clearing both handlers ends the two 20 ms refresh loops, so they stop touching this screen's
     * views after it is destroyed.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        mHandler.removeCallbacksAndMessages(null);
        updateUiHandler.removeCallbacksAndMessages(null);
    }

    /**
     * Types 1 and 2 never show the mini player: type 2 hides it and type 1 changes nothing. Every
     * other type shows it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateimagerou(MiderPlayerTypeEvent e) {
        if (e.getType() == 1 || e.getType() == 2) {
            if (e.getType() == 2) {
                layoutPlayCtrl.setVisibility(View.GONE);
            }
            return;
        } else {
            setdata(e.getBesndata());
        }
    }

    /**
     * Shows the bottom player using whatever book the shared player holds, not the bean passed in.
     */
    private void setdata(BookDetailBean bean) {
        showBottomPlayer();
    }

    /**
     * Makes the shared player play this page's book. When the singleton holds no book or one with
     * a different id, it first switches the singleton to detailBean. All three branches end in the
     * same play call.
     */
    public void bottompalyer() {
        if (detailBean == null) {
            return;
        }
        if (VideoControl.getInstance().getDetailBean() == null) {
            VideoControl.getInstance().setDetailBean(detailBean);
            VideoControl.getInstance().musicControl.play(detailBean);
        } else if (!VideoControl.getInstance().getDetailBean().getId().equals(detailBean.getId())) {
            VideoControl.getInstance().setDetailBean(detailBean);
            VideoControl.getInstance().musicControl.play(detailBean);
        } else {
            VideoControl.getInstance().musicControl.play(detailBean);
        }
    }

    /**
     * The analytics label depends on the page: page 2 counts as the spot page and every other page
     * as the book page.
     */
    @OnClick({R.id.iv_meditation})
    public void startThinking() {
        if (vpDetail.getCurrentItem() == 2) {
            HttpApiHelp.upload("星点页", "点击冥想按钮", "", lifecycleSubject);
        } else {
            HttpApiHelp.upload("书籍页", "点击冥想按钮", "", lifecycleSubject);
        }
        StartThinkingActivity.startactivity(this);
    }

    /**
     * Sends type 1 (the praise toggle) to collectOrPriseBook, only once a book is loaded.
     */
    @OnClick({R.id.lin_zan})
    public void zan() {
        HttpApiHelp.upload("书籍页", "点击收藏", "", lifecycleSubject);
        if (detailBean != null)
            collectOrPriseBook(1);
    }

    /**
     * Sends type 2 (the collect toggle); collectOrPriseBook itself returns when no book is loaded.
     */
    @OnClick({R.id.iv_collection})
    public void collecnt() {
        HttpApiHelp.upload("书籍页", "点击收藏", "", lifecycleSubject);
        collectOrPriseBook(2);
    }

    /**
     * playOrPause also calls this when a non-VIP user tries to play a VIP book.
     */
    @OnClick({R.id.tv_buy_vip})
    public void vipCenter() {
        if (vpDetail.getCurrentItem() == 2) {
            HttpApiHelp.upload("星点页", "点击开通会员", "", lifecycleSubject);
        } else {
            HttpApiHelp.upload("书籍页", "点击开通会员", "", lifecycleSubject);
        }
        startActivity(new Intent(this, VIPCenterActivity.class));
    }

    @OnClick({R.id.img_return_back})
    public void returnbackactivty() {
        finish();
    }

    /**
     * type=1 点赞
     * type=2 收藏
     */
    private void collectOrPriseBook(int type) {
        // Returns at once when no book is loaded, so no dialog or request is started.
        if (detailBean == null) {
            return;
        }
        showLoadingDialog();
        JsonObject object = new JsonObject();
        object.addProperty("id", detailBean.getId());
        object.addProperty("type", type);
        RequestBean requsetBean = HttpUtil.getRequsetBean(mContext, object);
        Observable<StatusCode<Object>> observable = ApiUtils.getApi().collectOrPriseBook(requsetBean)
                .compose(RxHelper.getObservaleTransformer())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread());
        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<Object>(mContext) {
            @Override
            protected void _onNext(StatusCode<Object> code) {
                dismissLoadingDialog();
                // On success the server's reply is ignored and the local flag is flipped: 0
                // becomes 1, and any other value becomes 0. The matching icon is then set, for
                // example isPraise 0 becomes 1 and shows image_yizan_f1.
                switch (type) {
                    case 1: //点赞
                        detailBean.setIsPraise(detailBean.getIsPraise() == 0 ? 1 : 0);
                        if (detailBean.getIsPraise() == 0) {
                            image_zan.setImageResource(R.mipmap.image_palyevideo_zan);
                        } else {
                            image_zan.setImageResource(R.mipmap.image_yizan_f1);
                        }
                        break;
                    case 2: //收藏
                        detailBean.setIsCollect(detailBean.getIsCollect() == 0 ? 1 : 0);
                        if (detailBean.getIsCollect() == 0) {
                            ivCollection.setImageResource(R.mipmap.icon_collection_2);
                        } else {
                            ivCollection.setImageResource(R.mipmap.icon_collection_3);
                        }
                        break;
                }
            }

            @Override
            protected void _onError(String message) {
                dismissLoadingDialog();
                ToastUtils.showShort(message);
            }
        }, "", lifecycleSubject, false, true);
    }

    /**
     * layoutContainer's tag is "player" only while showPlayPage's overlay is open (setCallback
     * clears it), so the tag tells which screen the comment click came from.
     */
    @OnClick({R.id.lin_comment, R.id.layout_comment})
    public void goToComment() {
        if (layoutContainer.getTag() == null) {
            HttpApiHelp.upload("书籍页", "点击查看评论", "", lifecycleSubject);
        } else {
            HttpApiHelp.upload("播放页", "点击查看评论", "", lifecycleSubject);
        }
        if (detailBean != null) {
            CommentActivityNew.startactivity(mContext, detailBean);
        }
    }

    /**
     * Puts the list bean, its id and its VIP flag but no "intent_type", so the screen opens on
     * page 0 and onResume fetches using the list bean's id.
     */
    public static void startactivity(Context context, ClassBookListBean data) {
        Intent intent = new Intent(context, BookDetailActiviyNew.class);
        intent.putExtra("intent_data", data);
        intent.putExtra("id", data.getId());
        intent.putExtra("isVip", data.getIsVip());
        context.startActivity(intent);
    }


    /**
     * Puts only the id and VIP flag; with no list bean, onResume fetches by this id when it is
     * greater than 0.
     */
    public static void startactivity(Context context, int id, int isvip) {
        Intent intent = new Intent(context, BookDetailActiviyNew.class);
        intent.putExtra("id", id);
        intent.putExtra("isVip", isvip);
        context.startActivity(intent);
    }

    /**
     * Same as the id-only helper, plus "intent_type" to choose the starting page.
     */
    public static void startactivity(Context context, int id, int type, int isvip) {
        Intent intent = new Intent(context, BookDetailActiviyNew.class);
        intent.putExtra("id", id);
        intent.putExtra("isVip", isvip);
        intent.putExtra("intent_type", type);
        context.startActivity(intent);
    }

    /**
     * Puts no "id" extra, so the fetch uses the list bean's id; the VIP flag comes from the bean
     * itself.
     */
    public static void startactivity(Context context, ClassBookListBean data, int type, int isvip) {
        Intent intent = new Intent(context, BookDetailActiviyNew.class);
        intent.putExtra("intent_data", data);
        intent.putExtra("intent_type", type);
        intent.putExtra("isVip", data.getIsVip());
        context.startActivity(intent);
    }

    /**
     * Unboxes the bean's id and passes it on to the id-based helper with a page and VIP flag.
     */
    public static void startactivity(Context context, BookDetailBean data, int type) {
        startactivity(context, data.getId().intValue(), type, data.getIsVip());
    }

    /**
     * The BindView fields become usable only after bind runs, which happens after super.onCreate
     * returns.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * When the scroll layout reports a status other than 0 and page 2 is shown, both share icons
     * go to the spot fragment's choicebtn instead. Otherwise icon 1 opens the more-menu popup and
     * icon 2 shares the loaded book, using an empty picture when the book has none.
     */
    @OnClick({R.id.image_shared1, R.id.image_shared2})
    public void onViewClicked(View view) {
        HttpApiHelp.upload("书籍页", "点击分享", "", lifecycleSubject);
        if (bdScrollLayout.getStatus() != 0 && vpDetail.getCurrentItem() == 2) {
            BookDetailSpotFragment spotFragment = (BookDetailSpotFragment) vpDetail.getAdapter().instantiateItem(vpDetail, 2);
            spotFragment.choicebtn();
            return;
        }
        switch (view.getId()) {
            case R.id.image_shared1:
                showPopVindow();
                break;
            case R.id.image_shared2:
                if (detailBean != null) {
                    share(1, detailBean.getId() + "", detailBean.getBookName(), detailBean.getBookName(), TextUtils.isEmpty(detailBean.getBookPicture()) ? ""
                            : detailBean.getBookPicture());
                }
                break;
        }
    }

    /**
     * 显示popVindow
     */
    private void showPopVindow() {
        // The popup's content is measured before it is shown so that its size can be used to place
        // it.
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_more, null);
        PopupWindow popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        //确定view的尺寸
        view.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        int width = view.getMeasuredWidth();
        int height = view.getMeasuredHeight();

        //确定Popupwindow相对于父视图的位置
        int[] location = new int[2];

        // Giving the popup a non-null background lets touches outside it close it on older Android
        // versions, together with setOutsideTouchable.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        //点击外部popueWindow消失
        popupWindow.setOutsideTouchable(true);
        //获取焦点
        popupWindow.setFocusable(true);
        image_shared1.getLocationOnScreen(location);
        view.findViewById(R.id.lin_down).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MydownloadActivity.startactivity(mContext);
                popupWindow.dismiss();
            }
        });
        view.findViewById(R.id.lin_shouc).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(mContext, CollectionActivity.class));
                popupWindow.dismiss();
            }
        });
        view.findViewById(R.id.lin_history).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HistoryPLayActivity.startactivity(mContext);
                popupWindow.dismiss();
            }
        });
        // The popup is centred on the icon, moved 15dp left, and placed its own height plus 100dp
        // above the icon's top. Example at density 3: with the icon at x 900 and width 60 and a
        // popup 300 wide, x = 900 + 30 - 150 - 45 = 735; with the icon top at 1800 and a popup 300
        // tall, y = 1800 - 300 - 300 = 1200.
        popupWindow.showAtLocation(image_shared1, Gravity.NO_GRAVITY, location[0] + image_shared1.getWidth() / 2 - width / 2 - ConvertUtils.dp2px(15),
                location[1] - height - ConvertUtils.dp2px(100));
    }

    /**
     * The downloaded file takes its name from the text after the last "/" in the audio URL; for
     * example, "audio/2/book.mp3" gives "book.mp3". A URL with no "/" gives lastIndexOf -1, so the
     * whole string is used.
     */
    @OnClick({R.id.lin_down})
    public void downloaddata() {
        if (detailBean == null || detailBean.getBookAudio() == null) {
            return;
        }
        String url = detailBean.getBookAudio();
        Log.e("对象名", url);
        String substring = url.substring(url.lastIndexOf("/") + 1);
        Log.e("对象名", substring);
        help.download(detailBean, substring);
    }

    /**
     * The checks run in order: no book returns, no user opens login with code 322 (which
     * loginrequst listens for), and a VIP book with a non-VIP user opens the VIP center. The
     * analytics label is chosen from the state before play is called. After play, a singleton with
     * no book gets speed 1.0 and this book, and a singleton holding another book is switched and
     * played again. Each branch then starts the progress loop. The mini player is shown 500 ms
     * later, so it reads the player's state after the play call rather than at once.
     */
    @OnClick({R.id.iv_play_top})
    public void playOrPause() {
        if (detailBean == null) {
            return;
        }
        LoginUserBean user = muserinfo == null ? mUser : muserinfo;
        if (user == null) {
            LoginAcivity.startactivity(mContext, 322);
            return;
        }
        if (isVip == 1 && user.getIsVip() != 1) {
            vipCenter();
            return;
        }
        Log.e("check_play_time", System.currentTimeMillis() + "");
        if (VideoControl.getInstance().musicControl == null) {
            return;
        }

        curr_time = System.currentTimeMillis();
        VideoControl.getInstance().musicControl.setStarttime2(System.currentTimeMillis() / 1000);
        if (!is_play_id.equals(detailBean.getId())) {
            HttpApiHelp.upload("书籍页", "点击播放按钮", "播放", lifecycleSubject);
            ivPlayTop.setImageResource(R.mipmap.ic_pause);
        } else {
            if (VideoControl.getInstance().musicControl.isPlaying()) {
                HttpApiHelp.upload("书籍页", "点击播放按钮", "暂停", lifecycleSubject);
                ivPlayTop.setImageResource(R.mipmap.ic_play);
            } else {
                HttpApiHelp.upload("书籍页", "点击播放按钮", "播放", lifecycleSubject);
                ivPlayTop.setImageResource(R.mipmap.ic_pause);
            }
        }
        VideoControl.getInstance().musicControl.play(detailBean);
        if (VideoControl.getInstance().getDetailBean() == null) {
            VideoControl.getInstance().musicControl.setPlaybackParams(0.5F * (mposition + 1));
            VideoControl.getInstance().setDetailBean(detailBean);
            updateprossbar();
        } else if (!VideoControl.getInstance().getDetailBean().getId().equals(detailBean.getId())) {
            VideoControl.getInstance().setDetailBean(detailBean);
            VideoControl.getInstance().musicControl.play(detailBean);
            updateprossbar();
        } else {
            updateprossbar();
        }
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                showBottomPlayer();
            }
        }, 500);
    }

    /**
     * Sets the top play icon from the event's playing flag; a null event changes nothing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void UpdateFragemntIndex(PayleEvent event) {
        if (event != null) {
            if (!event.isIspalyer())
                ivPlayTop.setImageResource(R.mipmap.ic_play);
            else
                ivPlayTop.setImageResource(R.mipmap.ic_pause);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void p0alyer(StartPalyEvent event) {
    }

    public void colosepalye() {
    }

    /**
     * The player fragment is built once and reused, so its arguments keep the detailBean from the
     * first call. Because the transaction is added to the back stack, Back removes the overlay.
     * executePendingTransactions applies it at once, and 400 ms later the container becomes white,
     * is tagged "player", hides the mini player and shows the back bar.
     */
    public void showPlayPage() {
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        if (null == playerFragment) {
            playerFragment = new BookDetailPlayerFragment();
            Bundle bundle = new Bundle();
            bundle.putSerializable("intent_data", detailBean);
            playerFragment.setArguments(bundle);
        }
        fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        fragmentTransaction.replace(R.id.layout_container, playerFragment, playerFragment.getClass().getSimpleName());
        fragmentTransaction.addToBackStack(null);
        fragmentTransaction.commit();
        getSupportFragmentManager().executePendingTransactions();
        layoutContainer.postDelayed(() -> {
            layoutContainer.setBackgroundResource(R.color.white);
            layoutContainer.setTag("player");
            layoutPlayCtrl.setVisibility(View.GONE);
            lin_back.setVisibility(View.VISIBLE);
        }, 400);
    }

    /**
     * Undoes showPlayPage. After 50 ms the tag is cleared, the container becomes transparent
     * again, and the mini player reappears only when the playback state is 3. The icon and the
     * mini player handlers are then refreshed. A page above 0 is restored 500 ms later, but the
     * back-bar check below reads the page that is showing now, before that switch happens.
     */
    public void setCallback(int currentItem) {
        layoutContainer.postDelayed(() -> {
            layoutContainer.setTag(null);
            layoutContainer.setBackgroundResource(R.color.color_transparent);
            if (VideoControl.getInstance().musicControl != null) {
                // 3：正在播放
                if (VideoControl.getInstance().musicControl.getPlaybackState() == 3) {
                    layoutPlayCtrl.setVisibility(View.VISIBLE);
                }
            }
        }, 50);
        setPlayingState(ivPlay, type);
        initPlayUi();
        if (currentItem > 0 && vpDetail != null) {
            vpDetail.postDelayed(() -> vpDetail.setCurrentItem(currentItem), 500);
        }
        if (vpDetail != null && vpDetail.getCurrentItem() != 0) {
            lin_back.setVisibility(View.GONE);
        }
    }


    /**
     * Results are passed to UMShareAPI for its share callbacks. Request 1001 is the chooser opened
     * by showEvent; whatever the result code, its return hides the share card and mask and then
     * offers to save the last card bitmap, named with the current milliseconds.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        if(requestCode == 1001){
            findViewById(R.id.share_book_c).setVisibility(View.GONE);
            findViewById(R.id.mask).setVisibility(View.GONE);
        }

        if(outBitmap == null)return;
        if (requestCode == 1001) {
            new AlertDialog.Builder(mContext)
                    .setTitle("分享成功")
                    .setMessage("是否保存图片到相册?")
                    .setPositiveButton("确认", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            FileUtils.saveBitmap(mContext , outBitmap ,  System.currentTimeMillis() + "_share_image");
                        }
                    })
                    .setNegativeButton("取消", null)
                    .create()
                    .show();
        }
    }

    /**
     * Sends an empty JSON body; the request helper adds whatever identifies the user.
     */
    private void getUserInfo() {
        RequestBean requsetBean = HttpUtil.getRequsetBean(mContext, new JsonObject());
        Observable<StatusCode<LoginUserBean>> observable = ApiUtils.getApi().getUserInfo(requsetBean)
                .compose(RxHelper.getObservaleTransformer())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread());

        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<LoginUserBean>(mContext) {
            @Override
            protected void _onNext(StatusCode<LoginUserBean> code) {
                // The fetched user is stored in muserinfo and saved as JSON under "userInfo", with
                // its jpush flag copied from getUserinfo() first. Example: a user with isVip 0 on
                // a book with isVip 1 shows the buy-VIP bar and hides the comment bar; any other
                // pair does the opposite.
                if (code != null&&code.getData() != null) {
                    muserinfo = code.getData();
                    LoginUserBean userinfo = code.getData();
                    userinfo.setJpush(getUserinfo().isJpush());
                    SPStaticUtils.put("userInfo", new Gson().toJson(userinfo));
                    removemuser();
                    if (muserinfo.getIsVip() == 0 && isVip == 1) {
                        tvBuyVip.setVisibility(View.VISIBLE);
                        layoutComment.setVisibility(View.GONE);
                    } else {
                        layoutComment.setVisibility(View.VISIBLE);
                        tvBuyVip.setVisibility(View.GONE);
                    }
                    mPagerAdpater.setUserInfo(muserinfo);
                    // The first page asked for (intent_type) exists only now that all three pages do.
                    if (position > 0) {
                        vpDetail.setCurrentItem(position);
                        position = 0;
                    }
                }
            }

            @Override
            protected void _onError(String message) {
                // Any error other than the server's empty-token message is shown as a long toast;
                // that message is hidden because guests are expected to hit it.
                if (!"token不能为空".equals(message)) {
                    ToastUtils.showLong(message);
                }
            }
        }, "", lifecycleSubject, false, true);
    }

    /**
     * The book is fetched only while detailBean is null, so a book that is already loaded is not
     * requested again on later resumes. The list bean's id is used first, then the id extra. The
     * play icon and the mini player are refreshed on every resume.
     */
    @Override
    protected void onResume() {
        super.onResume();
        getWindow().getDecorView().getViewTreeObserver().addOnGlobalLayoutListener(this);
        if (detailBean == null) {
            if (mData != null) {
                getBookDetail(mData.getId());
            } else if (id > 0) {
                getBookDetail(id);
            }
        }
        setPlayingState(ivPlay, type);
        initPlayUi();
    }

    /**
     * Code 322 matches the login request made in playOrPause, so only that login fetches the user
     * again. The keyboard is hidden after every login event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void loginrequst(LoginEvent event) {
        if (event.getType() == 322) {
            getUserInfo();
        }
        InputMethodManager imm = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (null != imm) {
            imm.hideSoftInputFromWindow(this.getWindow().getDecorView().getWindowToken(), 0);
        }
    }

    /**
     * Builds the quote share card, then shares a picture of it. The leading and trailing spaces in
     * content are the characters the opening and closing quote images replace.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showEvent(BookeShareEvent event) {
        View view = findViewById(R.id.booK_share_view);
        String content = " ";
        // Each entry is cut to 42 characters plus "...", so a 50-character entry becomes 45.
        // Entries are separated by four newlines.
        for (int i = 0; i < event.getBendata().size(); i++) {
            if (i != 0) {
                content += "\n\n\n\n";
            }
            String s = event.getBendata().get(i);
            if (s.length() > 42) {
                s = s.substring(0, 42) + "...";
            }
            content += s;
        }
        content += " ";
        // Example: the entries "ab" and "cd" give " ab\n\n\n\ncd ", which is 10 characters long,
        // so the opening image covers index 0 to 1 and the closing image covers 9 to 10. An empty
        // list gives two spaces with the two images next to each other.
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(content);
        Drawable drawable = this.getDrawable(R.mipmap.up_comma);
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        ImageSpan imageSpan = new ImageSpan(drawable, ImageSpan.ALIGN_BASELINE);
        spannableStringBuilder.setSpan(imageSpan, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        Drawable drawable1 = this.getDrawable(R.mipmap.down_comma);
        drawable1.setBounds(0, 0, drawable1.getIntrinsicWidth(), drawable1.getIntrinsicHeight());
        ImageSpan imageSpan1 = new ImageSpan(drawable1, ImageSpan.ALIGN_BASELINE);
        spannableStringBuilder.setSpan(imageSpan1, spannableStringBuilder.length() - 1, spannableStringBuilder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);


        TextView contentView = findViewById(R.id.content);
        contentView.setText(spannableStringBuilder);

        TextView bookName = findViewById(R.id.book_name);
        // Reads detailBean directly, so this card can only be built after the book has loaded.
        bookName.setText(detailBean.getBookName());

        LoginUserBean userinfo = getUserinfo();
        TextView userName = view.findViewById(R.id.user_name);
        userName.setText(userinfo.getNickName());

        // Counts whole days since registration using integer division; for example, 3.5 days shows
        // 3. A registration time that fails to parse leaves 0.
        long day = 0;
        DateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

        try {
            Date date = df.parse(userinfo.getRegisterTime());
            day = (new Date(System.currentTimeMillis()).getTime() - date.getTime()) / (1000 * 60 * 60 * 24);
        } catch (Exception e) {

        }

        TextView learnDays = view.findViewById(R.id.learn_days);
        learnDays.setText(String.valueOf(day));

        View shareView = findViewById(R.id.share_book_c);
        findViewById(R.id.mask).setVisibility(View.VISIBLE);
        shareView.setVisibility(View.VISIBLE);
        // The capture waits 100 ms so that the card, which has just become visible, has been laid
        // out before its drawing cache is read.
        shareView.postDelayed(() -> {
            view.setDrawingCacheEnabled(true);
            // The drawing cache is copied into a new bitmap, which is kept in outBitmap for the
            // save offer in onActivityResult.
            Bitmap bitmap = Bitmap.createBitmap(view.getDrawingCache());
            if(bitmap == null)return;
            outBitmap = bitmap;
            // A null file stops the share, so no chooser opens when saving fails.
            File file = saveBitmap(bitmap, "share_img.jpg");
            if(file == null)return;
            Intent share_intent = new Intent();
            share_intent.setAction(Intent.ACTION_SEND);
            // The authority must match the FileProvider declared in the app's manifest, or
            // getUriForFile throws.
            Uri uri = FileProvider.getUriForFile(mContext, "com.norlaro", file);

            share_intent.setType("image/jpeg");//此处可发送多种文件
            share_intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            share_intent.putExtra(Intent.EXTRA_STREAM, uri);
            // This second setType replaces "image/jpeg", so the chooser offers apps that accept
            // any image type.
            share_intent.setType("image/*");
            startActivityForResult(Intent.createChooser(share_intent, "share"), 1001);
        }, 100);
    }

    /**
     * Writes a JPEG at quality 90 to the external cache, deleting any older file with the same
     * name first. Any exception is printed and returns null, which showEvent treats as a reason to
     * stop.
     */
    private File saveBitmap(Bitmap bitmap, String imageName) {
        File file = new File(getExternalCacheDir() + "/" + imageName);
        try {
            if (file.exists()) {
                file.delete();
            }
            file.createNewFile();
            FileOutputStream out = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            out.close();
            return file;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Sets the mini player's click handlers again on each call, replacing earlier ones: close
     * stops the player, a tap on the bar opens the player page, and the play button toggles the
     * current book or opens the player page when there is none.
     */
    private void initPlayUi() {
        ivClosePlayCtrl.setOnClickListener(v -> {
            if (VideoControl.getInstance().musicControl != null) {
                VideoControl.getInstance().musicControl.stop();
            }
        });
        layoutPlayCtrl.setOnClickListener(v -> showPlayPage());
        ivPlay.setOnClickListener(v -> {
            if (VideoControl.getInstance().musicControl == null){
                updatePlayUi = false;
                return;
            }
            if (VideoControl.getInstance().musicControl.getMdata() != null) {
                if (VideoControl.getInstance().musicControl.isPlaying()) {
                    VideoControl.getInstance().musicControl.pause();
                } else {
                    VideoControl.getInstance().musicControl.play();
                }
                setPlayingState(ivPlay, type);
            } else {
                showPlayPage();
            }
        });
        // Without a player the bar is hidden and the refresh loop is not started.
        if (VideoControl.getInstance().musicControl == null) {
            layoutPlayCtrl.setVisibility(View.GONE);
            updatePlayUi = false;
            return;
        }
        // 3：正在播放
        boolean playing = VideoControl.getInstance().musicControl.getPlaybackState() == 3;
        BookDetailBean mdata = VideoControl.getInstance().musicControl.getMdata();
        // The bar is shown only when the playback state is 3 and a book is set. A paused book does
        // not hide a bar that is already visible.
        if (mdata != null && playing) {
            layoutPlayCtrl.setVisibility(View.VISIBLE);
            tvCurrentPlayName.setText(mdata.getBookName());
            GlideUntils.loadImage(mContext, mdata.getBookPicture(), ivCurrentPlay);
        }
        if (playing) {
            updatePlayUi = true;
        } else {
            updatePlayUi = false;
        }
        updatePlayUi();
    }

    /**
     * Unlike initPlayUi, this shows the bar whenever the player holds a book, even when paused,
     * and reads isPlaying rather than the playback state. It then starts the refresh loop and
     * updates the play icon.
     */
    private void showBottomPlayer() {
        if (VideoControl.getInstance().musicControl == null) {
            updatePlayUi = false;
            return;
        }
        boolean playing = VideoControl.getInstance().musicControl.isPlaying();
        BookDetailBean mdata = VideoControl.getInstance().musicControl.getMdata();
        if (mdata != null) {
            layoutPlayCtrl.setVisibility(View.VISIBLE);
            tvCurrentPlayName.setText(mdata.getBookName());
            GlideUntils.loadImage(mContext, mdata.getBookPicture(), ivCurrentPlay);
        }
        if (playing) {
            updatePlayUi = true;
        } else {
            updatePlayUi = false;
        }
        updatePlayUi();
        setPlayingState(ivPlay, type);
    }

    /**
     * The mini player's times are updated on every call. The main seek bar is updated only when
     * the player's book id equals this page's book id, so another book's progress never appears on
     * this page. Returning when musicControl is null is the only way this loop stops by itself.
     */
    private void updatePlayUi() {
        if (VideoControl.getInstance().musicControl == null) {
            updatePlayUi = false;
            return;
        }
        tvCurrentPlayTotal.setText(getTime(VideoControl.getInstance().musicControl.getDuration()));
        tvCurrentPlayTime.setText(getTime(VideoControl.getInstance().musicControl.getCurrenPostion()));
        if (VideoControl.getInstance().musicControl.getMdata() != null
                && detailBean != null
                && detailBean.getId().equals(VideoControl.getInstance().musicControl.getMdata().getId())) {
            seekBar.setMax(Long.valueOf(VideoControl.getInstance().musicControl.getDuration()).intValue());
            seekBar.setProgress(Long.valueOf(VideoControl.getInstance().musicControl.getCurrenPostion()).intValue());
            tvAllTime.setText(getTime(VideoControl.getInstance().musicControl.getDuration()));
            tvPalyTime.setText(getTime(VideoControl.getInstance().musicControl.getCurrenPostion()));
        }
        updateUiHandler.sendEmptyMessageDelayed(0, 20);
    }

    /**
     * Same mm:ss formatting as gettime, plus the unknown-duration case. Example: 65000 gives
     * "01:05".
     */
    private String getTime(long postion) {
        // 未知时长按 0 处理
        if (postion == -9223372036854775807L)
            postion = 0;
        SimpleDateFormat format = new SimpleDateFormat("mm:ss");
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        String time = format.format(postion);
        return time;
    }

    /**
     * Sets the player's data source only when the book has audio and a player exists. When the
     * singleton holds this same book, it shows the duration and starts updateprossbar; otherwise
     * the total shows 00:00. It then attaches the seek listeners again for this book.
     */
    private void updateUi(BookDetailBean data) {
        if (!TextUtils.isEmpty(data.getBookAudio())) {
            if(VideoControl.getInstance().musicControl!=null){
                VideoControl.getInstance().musicControl.setDataSource(data.getBookAudio());
            }
        }
        if (VideoControl.getInstance().musicControl == null
                || VideoControl.getInstance().getDetailBean() == null
                || !VideoControl.getInstance().getDetailBean().getId().equals(data.getId())) {
            tvAllTime.setText("00:00");
        } else {
            seekBar.setMax(Long.valueOf(VideoControl.getInstance().musicControl.getDuration()).intValue());
            tvAllTime.setText(gettime(VideoControl.getInstance().musicControl.getDuration()));
            //显示当前播放时间
            updateprossbar();
        }
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (fromUser) {
                    // Only drags by the user seek the player, so progress set by the refresh loops
                    // never causes a seek. Progress is in milliseconds, matching the maximum set
                    // from getDuration.
                    currentProgress = progress;
                    tvPalyTime.setText(Utils.getDescriptTime(progress));
                    VideoControl.getInstance().musicControl.seekTo(progress);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                seekBar.getProgress();
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        seekBar.setListener(new MySeekBar.SeekBarMoveListener() {
            @Override
            public void actionMove(float f, int current, int total) {
                // While the thumb moves, the labels show the last dragged progress and the total
                // passed in by MySeekBar.
                tvPalyTime.setText(Utils.getDescriptTime(currentProgress));
                tvAllTime.setText(Utils.getDescriptTime(total));
            }

            @Override
            public void actionDown(float f, int current, int total) {

            }

            @Override
            public void actionUp(float f, int current, int total) {

            }

            @Override
            public void actionCancel(float f, int current, int total) {

            }
        });
    }

    /**
     * Chooses the playing or paused icon for the given style and image view. It also sets the
     * shared flag and starts the updatePlayUi loop. Without a player, it hides the mini player and
     * returns before touching the icon.
     */
    public void setPlayingState(ImageView iv_play, UpdateFlage.Type type) {
        if (VideoControl.getInstance().musicControl == null) {
            layoutPlayCtrl.setVisibility(View.GONE);
            updatePlayUi = false;
            return;
        }
        boolean playing = VideoControl.getInstance().musicControl.isPlaying();
        switch (type) {
            case STYLE_DEFAULT:
                iv_play.setImageResource(playing ? R.mipmap.image_stopplyer_btn_f1 : R.mipmap.main_image_paly_f1);
                break;
            case STYLE_KING:
                iv_play.setImageResource(playing ? R.mipmap.image_stopplyer_btn_f2 : R.mipmap.main_image_paly_f2);
                break;
            case STYLE_BALK:
                iv_play.setImageResource(playing ? R.mipmap.image_stopplyer_btn_f3 : R.mipmap.main_image_paly_f3);
                break;
            case STYLE_POWDER:
                iv_play.setImageResource(playing ? R.mipmap.image_stopplyer_btn_f4 : R.mipmap.main_image_paly_f4);
                break;
            case STYLE_FIVE:
                iv_play.setImageResource(playing ? R.mipmap.image_stopplyer_btn_f5 : R.mipmap.main_image_paly_f5);
                break;
        }
        if (playing) {
            updatePlayUi = true;
        } else {
            updatePlayUi = false;
        }
        updatePlayUi();
    }

    /**
     * Runs on every layout pass while registered and posts the work so that it runs after the pass
     * ends. The scroll layout's default child height is the main view's height minus the top area,
     * the title and 25dp. Example at density 3: 2000 - 400 - 150 - 75 = 1375.
     */
    @Override
    public void onGlobalLayout() {
        if (bdScrollLayout != null)
            bdScrollLayout.post(() -> bdScrollLayout.setChildDefaultHeight(lin_mainview.getHeight() -
                    layoutTop.getHeight() -
                    layoutTitle.getHeight() -
                    SizeUtils.dp2px(25)));

    }
}
