/*
 * Serves as the app's main screen: a two-page pager, a bottom tab bar, a mini player bar, a daily
 * clock-in prompt and a push alias tied to the signed-in user. initData registers for EventBus
 * events, starts and binds the playback and download services, follows any book or web link passed
 * in the intent, and shows the first-launch agreement dialog or else runs the update check.
 * onResume redraws the tab icons for the current page and theme, runs the frame-or-clock-in prompt
 * chain, and rebuilds the player bar. While audio plays, a Handler loop refreshes the bar's
 * elapsed and total times until the flag updatePlayUi is cleared. The fields isSetClockAlert and
 * isShowFrameAlert are shared by the onResume, tab-click and initData paths, so each prompt is
 * shown once per activity instance.
 */
package com.norlaro.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.bigkoo.alertview.AlertView;
import com.bigkoo.alertview.OnItemClickListener;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.SPStaticUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.norlaro.ApkDownloadHelp;
import com.norlaro.R;
import com.norlaro.adpater.MainPagerAdpater;
import com.norlaro.base.BaseActivity;
import com.norlaro.bean.BookDetailBean;
import com.norlaro.bean.BookPlayHistoryBean;
import com.norlaro.bean.ListDataBean;
import com.norlaro.bean.LoginUserBean;
import com.norlaro.bean.RequestBean;
import com.norlaro.bean.StatusCode;
import com.norlaro.bean.TextConfigBean;
import com.norlaro.event.LoginOutEvent;
import com.norlaro.event.MiderPlayerTypeEvent;
import com.norlaro.event.NavigationBarChangeEvent;
import com.norlaro.event.UpdateJPushEvent;
import com.norlaro.event.UpdateMainFragmentCurrentItem;
import com.norlaro.event.UpdateUserEvent;
import com.norlaro.http.HttpUtil;
import com.norlaro.http.ProgressSubscriber;
import com.norlaro.http.RxHelper;
import com.norlaro.interfice.ListOnClickLister;
import com.norlaro.interfice.UpdateFlage;
import com.norlaro.location.AbsSuperApplication;
import com.norlaro.rxjava.ApiUtils;
import com.norlaro.rxjava.HttpApiHelp;
import com.norlaro.service.DownLoadContronl;
import com.norlaro.service.DownLoadService;
import com.norlaro.service.DownloadControl;
import com.norlaro.service.DownloadService1;
import com.norlaro.service.VideoControl;
import com.norlaro.service.VideoService;
import com.norlaro.until.GlideUntils;
import com.norlaro.until.Utils;
import com.norlaro.view.AgreementDialog;
import com.norlaro.view.NoScrollViewPager;
import com.google.gson.JsonObject;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.text.SimpleDateFormat;
import java.util.Set;
import java.util.TimeZone;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 主页面
 */
public class MainActivity extends BaseActivity implements ViewTreeObserver.OnGlobalLayoutListener {

    /**
     * Views bound from activity_main by ButterKnife. These four pairs are the bottom tab icons and
     * labels, which setType recolours by theme and the tab handlers swap between selected and
     * unselected art.
     */
    @BindView(R.id.view_pager)
    NoScrollViewPager view_pager;//ViewPager
    @BindView(R.id.iv_home_bottom)
    ImageView iv_bottom;//底部tab选项背景图片
    @BindView(R.id.image_home_left)
    ImageView image_home_left;//首页图片
    @BindView(R.id.tv_home_left)
    TextView tv_home_left;//首页文字
    @BindView(R.id.iamge_note)
    ImageView iamge_note;//笔记图片
    @BindView(R.id.text_note)
    TextView text_note;//笔记文字
    @BindView(R.id.iamge_head)
    ImageView iamge_head;//科学家图片
    @BindView(R.id.text_head)
    TextView text_head;//科学家文字
    @BindView(R.id.iamge_people)
    ImageView iamge_people;//个人中心图片
    @BindView(R.id.text_people)
    TextView text_people;//个人中心文字
    /**
     * The clock-in prompt box and its two buttons. ClockInOption wires their listeners each time
     * it shows the box.
     */
    @BindView(R.id.close_clock_in_btn)
    RelativeLayout close_clock_in_btn;
    @BindView(R.id.goto_clock_in)
    RelativeLayout goto_clock_in;
    @BindView(R.id.show_clock_box)
    RelativeLayout show_clock_box;
    /**
     * The mini player bar. It shows the current book's cover and name, a play/pause button, a
     * close button, and elapsed and total times formatted by getTime.
     */
    @BindView(R.id.layout_play_ctrl)
    LinearLayout layoutPlayCtrl;
    @BindView(R.id.iv_current_play)
    ImageView ivCurrentPlay;
    @BindView(R.id.tv_current_play_name)
    TextView tvCurrentPlayName;
    @BindView(R.id.iv_play)
    ImageView ivPlay;
    @BindView(R.id.iv_close)
    ImageView ivClosePlayCtrl;
    @BindView(R.id.tv_current_play_time)
    TextView tvCurrentPlayTime;
    @BindView(R.id.tv_current_play_total)
    TextView tvCurrentPlayTotal;
    /**
     * Supplies the pager pages. Index 0 is the home page and 1 the personal centre, as used by the
     * tab handlers and by onResume.
     */
    private MainPagerAdpater mPageradpater;//适配器

    /**
     * Taken from the intent_data extra. With intent_type 1 it is parsed as a numeric book id; any
     * other type sends it to Utils.jumpWeb as is.
     */
    private String bokkdetailid = "";     //书籍的id
    /**
     * Kept as a field so the dialog's own listener can reach getdialog() and dismiss it when the
     * user accepts.
     */
    private AgreementDialog mdialog = null;
    private ApkDownloadHelp help;       //软件更新工具类
    /**
     * Gates the refresh loop. handleMessage calls updatePlayUi only while this is true, so setting
     * it to false ends the loop after at most one more pending tick.
     */
    private boolean updatePlayUi = false;//播放更新ui
    /**
     * 是否已经完成设置打卡弹窗提示
     */
    private boolean isSetClockAlert = false;
    /**
     * 是否已经完成显示成长框提示
     */
    private boolean isShowFrameAlert = false;
    /**
     * Created on the thread that builds the activity, so ticks run on the UI thread and may touch
     * views. Each tick re-enters updatePlayUi, which posts the next tick, giving a refresh about
     * every 20 ms.
     */
    private Handler updateUiHandler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            if (updatePlayUi) {
                updatePlayUi();
            }
        }
    };
    /**
     * The what value for alias requests. mHandler acts only on this value, both for the first
     * request and for the delayed retry.
     */
    private static final int MSG_SET_ALIAS = 1001;
    public static final int INSTALL_PERMISS_CODE =12345;

    /**
     * The current theme, stored by setType. Every icon switch in this class branches on it, so tab
     * icons match the theme chosen there.
     */
    UpdateFlage.Type type;

    /**
     * Only inflates the layout. Views, data and services are set up in initData.
     */
    @Override
    protected void initView() {
        setContentView(R.layout.activity_main);

    }

    /**
     * Restyles the tab bar, the player bar background and the name colour for the given theme,
     * then fixes the play button for the real playback state. The unselected home art (_t_) set
     * here matches the pager starting on page 0.
     */
    @Override
    protected void setType(UpdateFlage.Type type) {
        super.setType(type);
        this.type = type;
        switch (type) {//根据不同的风格设置tab选项卡相应选项文字与图片颜色
            case STYLE_DEFAULT:
                // This paused-state icon is only a default. setPlayingState at the end of the
                // method replaces it with the pause art when audio is playing.
                ivPlay.setImageResource(R.mipmap.main_image_paly_f1);
                iv_bottom.setImageResource(R.mipmap.image_home_bottom_bg);
                image_home_left.setImageResource(R.mipmap.main_image_home_t_f1);
                tv_home_left.setTextColor(Color.parseColor("#96969e"));
                iamge_note.setImageResource(R.mipmap.main_image_note_u_f1);
                text_note.setTextColor(Color.parseColor("#96969e"));
                iamge_people.setImageResource(R.mipmap.user_tabs_no_f1);
                text_people.setTextColor(Color.parseColor("#96969e"));
                iamge_head.setImageResource(R.mipmap.scientific_head_no_f1);
                text_head.setTextColor(Color.parseColor("#96969e"));

                layoutPlayCtrl.setBackgroundResource(R.drawable.play_ctrl_bg_default);
                tvCurrentPlayName.setTextColor(Color.parseColor("#333333"));

                break;
            case STYLE_KING:

                ivPlay.setImageResource(R.mipmap.main_image_paly_f2);

                iv_bottom.setImageResource(R.mipmap.image_home_bottom_bg);
                image_home_left.setImageResource(R.mipmap.main_image_home_t_f2);
                tv_home_left.setTextColor(Color.parseColor("#96969e"));
                text_note.setTextColor(Color.parseColor("#96969e"));
                iamge_note.setImageResource(R.mipmap.main_image_note_u_f2);
                iamge_head.setImageResource(R.mipmap.scientific_head_no_f2);
                text_head.setTextColor(Color.parseColor("#96969e"));
                iamge_people.setImageResource(R.mipmap.user_tabs_no_f2);
                text_people.setTextColor(Color.parseColor("#96969e"));

                layoutPlayCtrl.setBackgroundResource(R.drawable.play_ctrl_bg_king);
                tvCurrentPlayName.setTextColor(Color.parseColor("#333333"));
                break;
            case STYLE_BALK:

                ivPlay.setImageResource(R.mipmap.main_image_paly_f3);

                // The dark theme alone uses a black bottom background and lighter label and name
                // colours. The other four themes share the light background and differ only in
                // their art.
                iv_bottom.setImageResource(R.mipmap.image_home_bottom_bg_black);
                image_home_left.setImageResource(R.mipmap.main_image_home_t_f3);
                tv_home_left.setTextColor(Color.parseColor("#8B98BF"));
                text_note.setTextColor(Color.parseColor("#8B98BF"));
                iamge_note.setImageResource(R.mipmap.main_image_note_u_f3);
                iamge_head.setImageResource(R.mipmap.scientific_head_no_f3);
                text_head.setTextColor(Color.parseColor("#8B98BF"));
                iamge_people.setImageResource(R.mipmap.user_tabs_no_f3);
                text_people.setTextColor(Color.parseColor("#8B98BF"));

                layoutPlayCtrl.setBackgroundResource(R.drawable.play_ctrl_bg_black);
                tvCurrentPlayName.setTextColor(Color.parseColor("#A3B2C9"));
                break;
            case STYLE_POWDER:

                ivPlay.setImageResource(R.mipmap.main_image_paly_f4);

                iv_bottom.setImageResource(R.mipmap.image_home_bottom_bg);
                image_home_left.setImageResource(R.mipmap.main_image_home_t_f4);
                tv_home_left.setTextColor(Color.parseColor("#96969e"));
                text_note.setTextColor(Color.parseColor("#96969e"));
                iamge_note.setImageResource(R.mipmap.main_image_note_u_f4);
                iamge_head.setImageResource(R.mipmap.scientific_head_no_f4);
                text_head.setTextColor(Color.parseColor("#96969e"));
                iamge_people.setImageResource(R.mipmap.user_tabs_no_f4);
                text_people.setTextColor(Color.parseColor("#96969e"));

                layoutPlayCtrl.setBackgroundResource(R.drawable.play_ctrl_bg_default);
                tvCurrentPlayName.setTextColor(Color.parseColor("#333333"));
                break;
            case STYLE_FIVE:

                ivPlay.setImageResource(R.mipmap.main_image_paly_f5);

                iv_bottom.setImageResource(R.mipmap.image_home_bottom_bg);
                image_home_left.setImageResource(R.mipmap.main_image_home_t_f5);
                tv_home_left.setTextColor(Color.parseColor("#96969e"));
                text_note.setTextColor(Color.parseColor("#96969e"));
                iamge_note.setImageResource(R.mipmap.main_image_note_u_f5);
                iamge_head.setImageResource(R.mipmap.scientific_head_no_f5);
                text_head.setTextColor(Color.parseColor("#96969e"));
                iamge_people.setImageResource(R.mipmap.user_tabs_no_f5);
                text_people.setTextColor(Color.parseColor("#96969e"));

                layoutPlayCtrl.setBackgroundResource(R.drawable.play_ctrl_bg_default);
                tvCurrentPlayName.setTextColor(Color.parseColor("#333333"));
                break;
        }
        // Runs after the switch so that the play icon reflects the player rather than the theme
        // default.
        setPlayingState(ivPlay, type);
    }

    /**
     * Chooses between the pause art (audio playing) and the play art for the theme's variant. For
     * example, STYLE_KING with audio playing gives image_stopplyer_btn_f2. It only touches the
     * image; the bar's visibility is handled by initPlayUi.
     */
    public void setPlayingState(ImageView imageView, UpdateFlage.Type type) {
        // With no music control bound yet, the player bar is hidden and the refresh loop is
        // stopped, so later ticks do not query a missing player.
        if (VideoControl.getInstance().musicControl==null){
            layoutPlayCtrl.setVisibility(View.GONE);
            updatePlayUi = false;
            return;
        }
        // Asked once, so every theme branch below uses the same answer.
        boolean isPlaying = VideoControl.getInstance().musicControl.isPlaying();
        switch (type) {
            case STYLE_DEFAULT:
                imageView.setImageResource(isPlaying ? R.mipmap.image_stopplyer_btn_f1 : R.mipmap.main_image_paly_f1);
                break;
            case STYLE_KING:
                imageView.setImageResource(isPlaying ? R.mipmap.image_stopplyer_btn_f2 : R.mipmap.main_image_paly_f2);
                break;
            case STYLE_BALK:
                imageView.setImageResource(isPlaying ? R.mipmap.image_stopplyer_btn_f3 : R.mipmap.main_image_paly_f3);
                break;
            case STYLE_POWDER:
                imageView.setImageResource(isPlaying ? R.mipmap.image_stopplyer_btn_f4 : R.mipmap.main_image_paly_f4);
                break;
            case STYLE_FIVE:
                imageView.setImageResource(isPlaying ? R.mipmap.image_stopplyer_btn_f5 : R.mipmap.main_image_paly_f5);
                break;
        }
    }

    /**
     * Wires the player bar's buttons, then shows the bar only when the control has book data and
     * reports state 3. It seeds the refresh loop from that same state. onResume calls it every
     * time, so the listeners are set again on each resume.
     */
    private void initPlayUi() {
        //关闭图标的监听器
        ivClosePlayCtrl.setOnClickListener(v -> {
            if (VideoControl.getInstance().musicControl != null)
                VideoControl.getInstance().musicControl.stop();
        });
        //跳转到播放页面
        layoutPlayCtrl.setOnClickListener(v -> {
            gotopaly();
        });
        //播放图标监听器
        ivPlay.setOnClickListener(v -> {
            if (VideoControl.getInstance().musicControl==null){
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
                gotopaly();
            }
        });
        // The listeners above are kept even when the control is missing. Each one checks for null
        // itself, apart from the path through gotopaly.
        if (VideoControl.getInstance().musicControl==null){
            layoutPlayCtrl.setVisibility(View.GONE);
            updatePlayUi = false;
            return;
        }
        // State is compared with the number 3 only, so any other state, such as paused, hides the
        // bar at the next resume.
        boolean isPlayState = VideoControl.getInstance().musicControl.getPlaybackState() == 3;//3：正在播放
        BookDetailBean mdata = VideoControl.getInstance().musicControl.getMdata();
        // The bar needs both a loaded book, for its name and cover, and the playing state. If
        // either is missing, it stays hidden.
        if (mdata == null || !isPlayState) {
            layoutPlayCtrl.setVisibility(View.GONE);
        } else {
            layoutPlayCtrl.setVisibility(View.VISIBLE);
            tvCurrentPlayName.setText(mdata.getBookName());
            GlideUntils.loadImage(mContext, mdata.getBookPicture(), ivCurrentPlay);
        }
        // The loop runs only while playing. When it is not, updatePlayUi below still draws the
        // times once and leaves one tick that handleMessage then ignores.
        if (isPlayState)
            updatePlayUi = true;
        else
            updatePlayUi = false;
        // Draws the times at once instead of waiting for the first tick, and schedules that tick.
        updatePlayUi();
    }

    /**
     * Writes the total and current positions as mm:ss, then queues the next tick 20 ms later. With
     * a null control it clears the flag and returns before posting, which ends the loop.
     */
    private void updatePlayUi() {
        if (VideoControl.getInstance().musicControl==null){
            updatePlayUi = false;
            return;
        }
        tvCurrentPlayTotal.setText(getTime(VideoControl.getInstance().musicControl.getDuration()));
        tvCurrentPlayTime.setText(getTime(VideoControl.getInstance().musicControl.getCurrenPostion()));
        // Clearing any queued tick first keeps at most one pending message. Without it, repeated
        // calls from onResume and initPlayUi would start parallel loops.
        updateUiHandler.removeMessages(0);
        updateUiHandler.sendEmptyMessageDelayed(0, 20);
    }

    /**
     * Formats milliseconds as minutes and seconds. For example, 125000 ms gives 02:05. Hours are
     * not part of the pattern, so 3725000 ms (one hour, two minutes, five seconds) also gives
     * 02:05.
     */
    private String getTime(long duration) {
        SimpleDateFormat format = new SimpleDateFormat("mm:ss");
        // Using UTC keeps the device time zone offset out of a value that is a duration, not a
        // wall-clock instant.
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format.format(duration);
    }

    /**
     * Player-type events from elsewhere. Type 2 hides the bar; any other type only redraws the
     * play icon for the current theme.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateimagerou(MiderPlayerTypeEvent event) {
        if (event.getType() == 2) {
            layoutPlayCtrl.setVisibility(View.GONE);
        } else {
            setPlayingState(ivPlay, type);
        }
    }

    /**
     * Runs the startup sequence in this order: update helper, EventBus, pager, push alias,
     * services, intent link, then the agreement dialog or update check, the initial page and the
     * frame-or-clock-in prompt.
     */
    @Override
    protected void initData() {
        super.initData();
        //软件更新工具类初始化
        help = new ApkDownloadHelp(this);
        // Cleared at startup. showdialog sets it to true or false depending on the button the user
        // picks.
        finishtype = false;
        //事件监听
        EventBus.getDefault().register(this);
        //ViewPager适配器
        mPageradpater = new MainPagerAdpater(getSupportFragmentManager());
        // The pager starts on page 0. An index extra further down may move it.
        view_pager.setAdapter(mPageradpater);
        // Keeps one page on each side alive, so switching between the two pages does not recreate
        // their fragments.
        view_pager.setOffscreenPageLimit(1);
        view_pager.setCurrentItem(0);
        //初始化极光推送账号id
        if (getUserinfo() != null && getUserinfo().getId() != null) {
            // Binds push messages to the user id as a string, for example "42". This only runs
            // when a stored user with a non-null id exists.
            setAlias("" + getUserinfo().getId());
        }

        // Logged at the error level on every start so that it shows in filtered logcat output.
        Log.e("bookDetail", "here");
        //初始化各类服务
        startService();
        //获取传递过来的id
        bokkdetailid = getIntent().getStringExtra("intent_data");
        // Runs only when the intent carried a non-empty intent_data extra, as the two-argument and
        // three-argument startactivity overloads set it.
        if (!TextUtils.isEmpty(bokkdetailid)) {//如果id为非空
            try {
                Log.e("bookDetail", bokkdetailid);
                // This local shadows the theme field only inside this try block. The dialog below
                // is built outside the block, so it receives the theme field.
                int type = getIntent().getIntExtra("intent_type", 0);
                // Type 1 treats the data as a book id. A non-numeric value throws
                // NumberFormatException, which the catch below logs and nothing is opened.
                if (type == 1)
                    BookDetailActiviy.startactivity(mContext, Integer.parseInt(bokkdetailid), 0);  //使用id数据跳转书籍详情
                else
                    Utils.jumpWeb(this, bokkdetailid);
            } catch (Exception e) {
                // Any failure in the jump is logged and startup continues.
                e.printStackTrace();
            }
        }

        // An empty or absent login_frist preference marks a first launch. In that case the
        // agreement dialog is shown, and the update check waits until the user accepts.
        if (TextUtils.isEmpty(SPUtils.getInstance().getString("login_frist", ""))) {//如果是第一次登录，则弹出协议对话框
            // The listener gets a position code from the dialog. 1 is refuse, 2 is accept, and 3
            // and 4 open the service agreement or the privacy policy text.
            mdialog = new AgreementDialog(mContext, type,new ListOnClickLister() {
                @Override
                public void ItemOnclick(View adapter, int postion) {
                    switch (postion) {
                        case 1: //拒绝退出
                            // Refusing finishes the activity and then stops the process, so the
                            // app cannot be used without accepting.
                            finish();
                            System.exit(0);
                            break;
                        case 2://同意协议，不再弹出
                            mdialog.getdialog().dismiss();
                            // Any non-empty value counts as accepted, so the dialog is not shown
                            // on later launches. The update check is deferred until this point.
                            SPUtils.getInstance().put("login_frist", "dasd");
                            getNewVerion();//检查软件更新
                            break;
                        case 3:
                        case 4:
                            // Positions 3 and 4 send the same request, with type 1. Only the title
                            // passed to ContentActivity differs.
                            String title = "";
                            if (postion == 3) {
                                title = "服务协议";
                            } else {
                                title = "隐私政策";
                            }
                            JsonObject requstObject = new JsonObject();
                            requstObject.addProperty("type", 1);
                            RequestBean requsetBean = HttpUtil.getRequsetBean(mContext, requstObject);
                            final String finaltitle = title;
                            // Builds the request through the shared transformer; the empty
                            // doOnSubscribe adds no work. The subscription is made through
                            // HttpUtil below, with lifecycleSubject passed in.
                            Observable ob = ApiUtils.getApi().getTextConfig(requsetBean).compose(RxHelper.getObservaleTransformer()).doOnSubscribe(a -> {

                            })
                                    //在主线程开始一次原始Observable
                                    .subscribeOn(AndroidSchedulers.mainThread());
                            HttpUtil.getInstance().toSubscribe(ob, new ProgressSubscriber<TextConfigBean>(mContext) {

                                @Override
                                protected void _onNext(StatusCode<TextConfigBean> tStatusCode) {
                                    dismissLoadingDialog();
                                    // An empty content string opens nothing; the loading dialog is
                                    // still dismissed.
                                    if (!TextUtils.isEmpty(tStatusCode.getData().getContent()))
                                        ContentActivity.startactivity(mContext, tStatusCode.getData().getContent(), finaltitle);
                                }

                                @Override
                                protected void _onError(String message) {
                                    dismissLoadingDialog();
                                }
                            }, "", lifecycleSubject, false, true);
                            break;
                    }
                }
            });//初始化对话框
        } else {
            getNewVerion();//软件更新检查
        }
        // A non-zero index extra moves the pager. Zero, or a missing extra, keeps page 0.
        if (getIntent().getIntExtra("index", 0) != 0) {
            view_pager.setCurrentItem(getIntent().getIntExtra("index", 0));
        }

        // The prompt chain runs only when stored user info exists. A user without a frame goes
        // straight to the clock-in check. A user with a frame first sees the frame dialog once; on
        // the next pass, such as a later resume, the user gets the clock-in check instead.
        if (!StringUtils.isEmpty(SPStaticUtils.getString("userInfo"))) {
            LoginUserBean userBean = getUserinfo();
            // getUserinfo is assumed non-null here, because the userInfo preference string is
            // non-empty.
            if (userBean.getIsFrame() == 0) {
                //没成长框，就设置打卡
                if (!isSetClockAlert)
                    showClockInAlert(userBean.getId());
            } else {
                if (!isShowFrameAlert)
                    showFrameAlert();  //成长框没开启
                else if (!isSetClockAlert)
                    showClockInAlert(userBean.getId());
            }
        }
    }

    /**
     * Asks the server whether this user has clocked in today. The reply data arrives untyped, and
     * Gson turns a bare JSON number in an Object slot into a Double, which is why it is compared
     * with a Double 1; any other reply counts as not clocked in.
     */
    private void showClockInAlert(Integer userId) {
        JsonObject object = new JsonObject();
        object.addProperty("userId", userId);
        RequestBean bean = HttpUtil.getRequsetBean(mContext, object);
        Observable ob = ApiUtils.getApi().checkClockIn(bean).compose(RxHelper.getObservaleTransformer()).doOnSubscribe(a -> {

        })
                //在主线程开始一次原始Observable
                .subscribeOn(AndroidSchedulers.mainThread());
        HttpUtil.getInstance().toSubscribe(ob, new ProgressSubscriber<Object>(mContext) {

            @Override
            protected void _onNext(StatusCode<Object> tStatusCode) {
                // For example, data 1.0 gives flag 1 and no prompt. Null, 0.0 or an integer-typed
                // 1 all give 0.
                double flag = Double.valueOf(1d).equals(tStatusCode.getData()) ? 1 : 0;//1：当天已打卡，0：相反。
                ClockInOption(flag);
            }

            @Override
            protected void _onError(String message) {
                ToastUtils.showShort(message);
            }
        }, "", lifecycleSubject, false, true);
    }

    /**
     * Shows the clock-in box only when today has no clock-in and the pager is on page 0. The
     * listeners are attached each time the box is shown.
     */
    private void ClockInOption(double flag) {
        if (flag == 1) return;
        // The reply can arrive after the user has moved to another page. In that case the box
        // stays hidden, and the check runs again on the next home visit because isSetClockAlert is
        // still false.
        if (view_pager.getCurrentItem() != 0) return;
        show_clock_box.setVisibility(View.VISIBLE);
        // Closing sets isSetClockAlert, so later resumes and home taps do not query the server
        // again during this activity instance.
        close_clock_in_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isSetClockAlert = true;
                show_clock_box.setVisibility(View.GONE);
            }
        });
        goto_clock_in.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isSetClockAlert = true;
                // The flag is set before the login check. If islogo returns false, the box stays
                // visible but will not be requested again.
                if (!islogo(mContext, 324))
                    return;
                show_clock_box.setVisibility(View.GONE);
                ClockInActivity.startactivity(mContext);
                overridePendingTransition(R.anim.anim_bottom_in, 0);
            }
        });
    }

    /**
     * Shows a frame dialog that cannot be cancelled, so only its two buttons dismiss it. Each
     * button reports its choice through HttpApiHelp.upload before acting.
     */
    private void showFrameAlert() {
        // Set before the dialog is shown, so an onResume or a home tap while it is open does not
        // stack a second copy.
        isShowFrameAlert = true;
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this, R.style.TransparentDialog);
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_frame, null);
        // show() returns the live dialog, which the button listeners capture so they can dismiss
        // it.
        AlertDialog dialog = dialogBuilder.setView(view).setCancelable(false).show();
        ImageView joinBtn = view.findViewById(R.id.clock_in_btn);
        ImageView closeBtn = view.findViewById(R.id.close_clock_in_btn);
        joinBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HttpApiHelp.upload("注册登录页", "点击活动浮窗", "去听书", lifecycleSubject);
                dialog.dismiss();
                isShowFrameAlert = true;
                ClassActivityNew.startactivity(mContext);
            }
        });
        closeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HttpApiHelp.upload("注册登录页", "点击活动浮窗", "关闭", lifecycleSubject);
                dialog.dismiss();
                isShowFrameAlert = true;
                // Closing chains straight into the clock-in check. Joining opens the class list
                // instead and leaves the clock-in check for a later resume.
                if (!isSetClockAlert && BaseActivity.getUserinfo() != null)
                    showClockInAlert(BaseActivity.getUserinfo().getId());
            }
        });
    }

    /**
     * Starts each service so that it keeps running apart from this activity's binding, then binds
     * it through its control singleton if that control is not already bound.
     */
    private void startService() {
        // A finishing activity skips the whole step, so no service is started or bound during
        // teardown.
        if (this.isFinishing()) {
            return;
        }
        try {
            //音乐播放（声音轨迹）
            Intent service2 = new Intent(this, VideoService.class);
            // Each service sits in its own try block, so a failure starting or binding one does
            // not stop the others.
            startService(service2);
            if (VideoControl.getInstance().isHasBind()==false) {
                bindService(service2, VideoControl.getInstance(), Context.BIND_AUTO_CREATE);
            }
        } catch (Exception e) {

        }

        // The first of two download services, bound through DownloadControl.
        try {
            //下载服务0
            Intent service = new Intent(this, DownLoadService.class);
            startService(service);
            if (DownloadControl.getInstance().isHasBind()==false) {
                bindService(service, DownloadControl.getInstance(), Context.BIND_AUTO_CREATE);
            }
        } catch (Exception e) {

        }

        // The second download service, bound through DownLoadContronl, a separate singleton from
        // DownloadControl.
        try {
            //下载服务1
            Intent service1 = new Intent(this, DownloadService1.class);
            startService(service1);
            if (DownLoadContronl.getInstance().isHasBind()==false) {
                bindService(service1, DownLoadContronl.getInstance(), Context.BIND_AUTO_CREATE);
            }
        } catch (Exception e) {

        }
    }

    /**
     * Tab clicks. Home and personal centre switch pager pages. The notes and scientist tabs open
     * their own activities and leave the pager page unchanged; each tab also resets the icons to
     * show it as selected.
     */
    @OnClick({R.id.lin_head, R.id.lin_people, R.id.lin_note, R.id.lin_home})
    public void ChoiceFragment(View view) {
        switch (view.getId()) {
            case R.id.lin_home://首页
                view_pager.setCurrentItem(0);
                // The same prompt chain as in initData and onResume, rerun on every home tap until
                // both flags are set.
                if (!StringUtils.isEmpty(SPStaticUtils.getString("userInfo"))) {
                    LoginUserBean userBean = getUserinfo();
                    if (userBean.getIsFrame() == 0) {
                        //没成长框，就设置打卡
                        if (!isSetClockAlert)
                            showClockInAlert(userBean.getId());
                    } else {
                        if (!isShowFrameAlert)
                            showFrameAlert();  //成长框没开启
                        else if (!isSetClockAlert)
                            showClockInAlert(userBean.getId());
                    }
                }
                // Home selected. Only the home icon uses the _t_ art; the other three show their
                // unselected art.
                switch (type) {
                    case STYLE_DEFAULT:
                        image_home_left.setImageResource(R.mipmap.main_image_home_t_f1);
                        iamge_note.setImageResource(R.mipmap.main_image_note_u_f1);
                        iamge_head.setImageResource(R.mipmap.scientific_head_no_f1);
                        iamge_people.setImageResource(R.mipmap.user_tabs_no_f1);

                        break;
                    case STYLE_KING:
                        image_home_left.setImageResource(R.mipmap.main_image_home_t_f2);
                        iamge_note.setImageResource(R.mipmap.main_image_note_u_f2);
                        iamge_head.setImageResource(R.mipmap.scientific_head_no_f2);
                        iamge_people.setImageResource(R.mipmap.user_tabs_no_f2);

                        break;
                    case STYLE_BALK:
                        image_home_left.setImageResource(R.mipmap.main_image_home_t_f3);
                        iamge_note.setImageResource(R.mipmap.main_image_note_u_f3);
                        iamge_head.setImageResource(R.mipmap.scientific_head_no_f3);
                        iamge_people.setImageResource(R.mipmap.user_tabs_no_f3);

                        break;
                    case STYLE_POWDER:
                        image_home_left.setImageResource(R.mipmap.main_image_home_t_f4);
                        iamge_note.setImageResource(R.mipmap.main_image_note_u_f4);
                        iamge_head.setImageResource(R.mipmap.scientific_head_no_f4);
                        iamge_people.setImageResource(R.mipmap.user_tabs_no_f4);

                        break;
                    case STYLE_FIVE:
                        image_home_left.setImageResource(R.mipmap.main_image_home_t_f5);
                        iamge_note.setImageResource(R.mipmap.main_image_note_u_f5);
                        iamge_head.setImageResource(R.mipmap.scientific_head_no_f5);
                        iamge_people.setImageResource(R.mipmap.user_tabs_no_f5);

                        break;
                }
                break;
            case R.id.lin_note://笔记
                show_clock_box.setVisibility(View.GONE);
                // Without a login, the box is already hidden but the icons stay as they were and
                // the notes screen is not opened.
                if (!islogo(mContext, 312))
                    return;
                // The note icon is not changed in this branch. It keeps whatever art it had.
                switch (type) {
                    case STYLE_DEFAULT:
                        image_home_left.setImageResource(R.mipmap.main_image_home_u_f1);
                        iamge_head.setImageResource(R.mipmap.scientific_head_no_f1);
                        iamge_people.setImageResource(R.mipmap.user_tabs_no_f1);

                        break;
                    case STYLE_KING:
                        image_home_left.setImageResource(R.mipmap.main_image_home_u_f2);
                        iamge_head.setImageResource(R.mipmap.scientific_head_no_f2);
                        iamge_people.setImageResource(R.mipmap.user_tabs_no_f2);

                        break;
                    case STYLE_BALK:
                        image_home_left.setImageResource(R.mipmap.main_image_home_u_f3);
                        iamge_head.setImageResource(R.mipmap.scientific_head_no_f3);
                        iamge_people.setImageResource(R.mipmap.user_tabs_no_f3);

                        break;
                    case STYLE_POWDER:
                        image_home_left.setImageResource(R.mipmap.main_image_home_u_f4);
                        iamge_head.setImageResource(R.mipmap.scientific_head_no_f4);
                        iamge_people.setImageResource(R.mipmap.user_tabs_no_f4);

                        break;
                    case STYLE_FIVE:
                        image_home_left.setImageResource(R.mipmap.main_image_home_u_f5);
                        iamge_head.setImageResource(R.mipmap.scientific_head_no_f5);
                        iamge_people.setImageResource(R.mipmap.user_tabs_no_f5);

                        break;
                }
                // Opens a separate activity; the pager stays on its current page.
                MyNoteActivity.startactivity(mContext);
                break;
            // The scientist tab marks its own icon with the _yes_ art and opens its activity
            // without moving the pager.
            case R.id.lin_head://科学家
                show_clock_box.setVisibility(View.GONE);
                switch (type) {
                    case STYLE_DEFAULT:
                        image_home_left.setImageResource(R.mipmap.main_image_home_u_f1);
                        iamge_note.setImageResource(R.mipmap.main_image_note_u_f1);
                        iamge_head.setImageResource(R.mipmap.scientific_head_yes_f1);
                        iamge_people.setImageResource(R.mipmap.user_tabs_no_f1);

                        break;
                    case STYLE_KING:
                        image_home_left.setImageResource(R.mipmap.main_image_home_u_f2);
                        iamge_note.setImageResource(R.mipmap.main_image_note_u_f2);
                        iamge_head.setImageResource(R.mipmap.scientific_head_yes_f2);
                        iamge_people.setImageResource(R.mipmap.user_tabs_no_f2);

                        break;
                    case STYLE_BALK:
                        image_home_left.setImageResource(R.mipmap.main_image_home_u_f3);
                        iamge_note.setImageResource(R.mipmap.main_image_note_u_f3);
                        iamge_head.setImageResource(R.mipmap.scientific_head_yes_f3);
                        iamge_people.setImageResource(R.mipmap.user_tabs_no_f3);

                        break;
                    case STYLE_POWDER:
                        image_home_left.setImageResource(R.mipmap.main_image_home_u_f4);
                        iamge_note.setImageResource(R.mipmap.main_image_note_u_f4);
                        iamge_head.setImageResource(R.mipmap.scientific_head_yes_f4);
                        iamge_people.setImageResource(R.mipmap.user_tabs_no_f4);

                        break;
                    case STYLE_FIVE:
                        image_home_left.setImageResource(R.mipmap.main_image_home_u_f5);
                        iamge_note.setImageResource(R.mipmap.main_image_note_u_f5);
                        iamge_head.setImageResource(R.mipmap.scientific_head_yes_f5);
                        iamge_people.setImageResource(R.mipmap.user_tabs_no_f5);

                        break;
                }

                ThinkingValuesActivity.startactivity(mContext);
                break;
            case R.id.lin_people://个人中心
                show_clock_box.setVisibility(View.GONE);
                // Page 1 is the personal centre. The clock-in box is hidden first because it
                // belongs to the home page only.
                view_pager.setCurrentItem(1);
                switch (type) {
                    case STYLE_DEFAULT:
                        image_home_left.setImageResource(R.mipmap.main_image_home_u_f1);
                        iamge_note.setImageResource(R.mipmap.main_image_note_u_f1);
                        iamge_head.setImageResource(R.mipmap.scientific_head_no_f1);
                        iamge_people.setImageResource(R.mipmap.user_tabs_yes_f1);

                        break;
                    case STYLE_KING:
                        image_home_left.setImageResource(R.mipmap.main_image_home_u_f2);
                        iamge_note.setImageResource(R.mipmap.main_image_note_u_f2);
                        iamge_head.setImageResource(R.mipmap.scientific_head_no_f2);
                        iamge_people.setImageResource(R.mipmap.user_tabs_yes_f2);

                        break;
                    case STYLE_BALK:
                        image_home_left.setImageResource(R.mipmap.main_image_home_u_f3);
                        iamge_note.setImageResource(R.mipmap.main_image_note_u_f3);
                        iamge_head.setImageResource(R.mipmap.scientific_head_no_f3);
                        iamge_people.setImageResource(R.mipmap.user_tabs_yes_f3);

                        break;
                    case STYLE_POWDER:
                        image_home_left.setImageResource(R.mipmap.main_image_home_u_f4);
                        iamge_note.setImageResource(R.mipmap.main_image_note_u_f4);
                        iamge_head.setImageResource(R.mipmap.scientific_head_no_f4);
                        iamge_people.setImageResource(R.mipmap.user_tabs_yes_f4);

                        break;
                    case STYLE_FIVE:
                        image_home_left.setImageResource(R.mipmap.main_image_home_u_f5);
                        iamge_note.setImageResource(R.mipmap.main_image_note_u_f5);
                        iamge_head.setImageResource(R.mipmap.scientific_head_no_f5);
                        iamge_people.setImageResource(R.mipmap.user_tabs_yes_f5);

                        break;
                }
                break;
        }
    }

    /**
     * Lets other screens switch the pager page through EventBus. Null events and negative indexes
     * are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void UpdateFragemntIndex(UpdateMainFragmentCurrentItem index) {
        if (index != null && index.getmFragmentCurrentItem() >= 0)
            view_pager.setCurrentItem(index.getmFragmentCurrentItem());
    }


    /**
     * Opens the loaded book's detail with mode 1 and its VIP flag. With no loaded book, it opens
     * the latest history entry for a signed-in user, or the class list for a guest.
     */
    @OnClick(R.id.layout_play_ctrl)
    public void gotopaly() {
        show_clock_box.setVisibility(View.GONE);
        // This reads musicControl without a null check. initPlayUi's ivPlay listener checks for
        // null before reaching this method.
        if (VideoControl.getInstance().musicControl.getMdata() != null) {
            BookDetailActiviyNew.startactivity(mContext, VideoControl.getInstance().musicControl.getMdata().getId(), 1,VideoControl.getInstance().musicControl.getMdata().getIsVip()); //使用id跳转书籍详情
        } else {
            // A guest has no history to query, so the class list opens directly.
            if (getUserinfo() != null)
                getHistoryData();    //查询历史数据
            else
                ClassActivityNew.startactivity(mContext);
        }
    }

    /**
     * Fetches the first page of the user's play history and jumps based on whether it is empty.
     */
    private void getHistoryData() {
        JsonObject object = new JsonObject();
        object.addProperty("page", 1);
        RequestBean bean = HttpUtil.getRequsetBean(mContext, object);
        io.reactivex.Observable ob = ApiUtils.getApi().getUserHistoryBookList(bean).compose(RxHelper.getObservaleTransformer()).doOnSubscribe(a -> {

        })
                //在主线程开始一次原始Observable
                .subscribeOn(AndroidSchedulers.mainThread());
        HttpUtil.getInstance().toSubscribe(ob, new ProgressSubscriber<ListDataBean<BookPlayHistoryBean>>(mContext) {

            @Override
            protected void _onNext(StatusCode<ListDataBean<BookPlayHistoryBean>> status) {
                // An empty history list leads to the class list, and a non-empty one to the detail
                // of its first entry. Null data or a null list does nothing.
                if (status.getData() != null && status.getData().getList() != null && status.getData().getList().size() == 0) {
                    ClassActivityNew.startactivity(mContext);
                } else if (status.getData() != null && status.getData().getList() != null && status.getData().getList().size() > 0) {
                    // Opens the most recent entry. The list is taken in the server's order, and
                    // its first item is used.
                    BookDetailActiviy.startactivity(mContext, status.getData().getList().get(0).getId(), 1,0); //使用id跳转书籍详情
                }
            }

            @Override
            protected void _onError(String message) {
                // On a failed request the user sees the message and stays on this screen.
                ToastUtils.showShort(message);
            }
        }, "", lifecycleSubject, false, true);
    }

    /**
     * Stops posting navigation-bar change events while the activity is in the background.
     */
    @Override
    protected void onPause() {
        super.onPause();
        getWindow().getDecorView().getViewTreeObserver().removeOnGlobalLayoutListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Removing before adding keeps a single registration even when onResume is called
        // directly, as the back-key handler and showdialog do.
        getWindow().getDecorView().getViewTreeObserver().removeOnGlobalLayoutListener(this);
        getWindow().getDecorView().getViewTreeObserver().addOnGlobalLayoutListener(this);
        // Redraws the tab icons for the current page. The cases 0 and 1 match the tab handlers; in
        // case 0 the prompt chain also runs again.
        switch (view_pager.getCurrentItem()) {
            case 0://首页
                // Runs on every resume, so a prompt that was interrupted or not yet dismissed is
                // offered again until its flag is set.
                if (!StringUtils.isEmpty(SPStaticUtils.getString("userInfo"))) {
                    LoginUserBean userBean = getUserinfo();
                    if (userBean.getIsFrame() == 0) {
                        //没成长框，就设置打卡
                        if (!isSetClockAlert)
                            showClockInAlert(userBean.getId());
                    } else {
                        if (!isShowFrameAlert)
                            showFrameAlert();  //成长框没开启
                        else if (!isSetClockAlert)
                            showClockInAlert(userBean.getId());
                    }
                }
                switch (type) {
                    case STYLE_DEFAULT:
                        image_home_left.setImageResource(R.mipmap.main_image_home_t_f1);
                        iamge_note.setImageResource(R.mipmap.main_image_note_u_f1);
                        iamge_head.setImageResource(R.mipmap.scientific_head_no_f1);
                        iamge_people.setImageResource(R.mipmap.user_tabs_no_f1);

                        break;
                    case STYLE_KING:
                        image_home_left.setImageResource(R.mipmap.main_image_home_t_f2);
                        iamge_note.setImageResource(R.mipmap.main_image_note_u_f2);
                        iamge_head.setImageResource(R.mipmap.scientific_head_no_f2);
                        iamge_people.setImageResource(R.mipmap.user_tabs_no_f2);

                        break;
                    case STYLE_BALK:
                        image_home_left.setImageResource(R.mipmap.main_image_home_t_f3);
                        iamge_note.setImageResource(R.mipmap.main_image_note_u_f3);
                        iamge_head.setImageResource(R.mipmap.scientific_head_no_f3);
                        iamge_people.setImageResource(R.mipmap.user_tabs_no_f3);

                        break;
                    case STYLE_POWDER:
                        image_home_left.setImageResource(R.mipmap.main_image_home_t_f4);
                        iamge_note.setImageResource(R.mipmap.main_image_note_u_f4);
                        iamge_head.setImageResource(R.mipmap.scientific_head_no_f4);
                        iamge_people.setImageResource(R.mipmap.user_tabs_no_f4);

                        break;
                    case STYLE_FIVE:
                        image_home_left.setImageResource(R.mipmap.main_image_home_t_f5);
                        iamge_note.setImageResource(R.mipmap.main_image_note_u_f5);
                        iamge_head.setImageResource(R.mipmap.scientific_head_no_f5);
                        iamge_people.setImageResource(R.mipmap.user_tabs_no_f5);

                        break;
                }
                break;
            // The personal centre hides the clock-in box, so the box never shows outside the home
            // page.
            case 1://个人中心
                show_clock_box.setVisibility(View.GONE);
                switch (type) {
                    case STYLE_DEFAULT:
                        image_home_left.setImageResource(R.mipmap.main_image_home_u_f1);
                        iamge_note.setImageResource(R.mipmap.main_image_note_u_f1);
                        iamge_head.setImageResource(R.mipmap.scientific_head_no_f1);
                        iamge_people.setImageResource(R.mipmap.user_tabs_yes_f1);

                        break;
                    case STYLE_KING:
                        image_home_left.setImageResource(R.mipmap.main_image_home_u_f2);
                        iamge_note.setImageResource(R.mipmap.main_image_note_u_f2);
                        iamge_head.setImageResource(R.mipmap.scientific_head_no_f2);
                        iamge_people.setImageResource(R.mipmap.user_tabs_yes_f2);

                        break;
                    case STYLE_BALK:
                        image_home_left.setImageResource(R.mipmap.main_image_home_u_f3);
                        iamge_note.setImageResource(R.mipmap.main_image_note_u_f3);
                        iamge_head.setImageResource(R.mipmap.scientific_head_no_f3);
                        iamge_people.setImageResource(R.mipmap.user_tabs_yes_f3);

                        break;
                    case STYLE_POWDER:
                        image_home_left.setImageResource(R.mipmap.main_image_home_u_f4);
                        iamge_note.setImageResource(R.mipmap.main_image_note_u_f4);
                        iamge_head.setImageResource(R.mipmap.scientific_head_no_f4);
                        iamge_people.setImageResource(R.mipmap.user_tabs_yes_f4);

                        break;
                    case STYLE_FIVE:
                        image_home_left.setImageResource(R.mipmap.main_image_home_u_f5);
                        iamge_note.setImageResource(R.mipmap.main_image_note_u_f5);
                        iamge_head.setImageResource(R.mipmap.scientific_head_no_f5);
                        iamge_people.setImageResource(R.mipmap.user_tabs_yes_f5);

                        break;
                }
                break;
            // Shows the scientist art as selected when the pager reports index 2.
            case 2://科学家
                show_clock_box.setVisibility(View.GONE);
                switch (type) {
                    case STYLE_DEFAULT:
                        image_home_left.setImageResource(R.mipmap.main_image_home_u_f1);
                        iamge_note.setImageResource(R.mipmap.main_image_note_u_f1);
                        iamge_head.setImageResource(R.mipmap.scientific_head_yes_f1);
                        iamge_people.setImageResource(R.mipmap.user_tabs_no_f1);

                        break;
                    case STYLE_KING:
                        image_home_left.setImageResource(R.mipmap.main_image_home_u_f2);
                        iamge_note.setImageResource(R.mipmap.main_image_note_u_f2);
                        iamge_head.setImageResource(R.mipmap.scientific_head_yes_f2);
                        iamge_people.setImageResource(R.mipmap.user_tabs_no_f2);

                        break;
                    case STYLE_BALK:
                        image_home_left.setImageResource(R.mipmap.main_image_home_u_f3);
                        iamge_note.setImageResource(R.mipmap.main_image_note_u_f3);
                        iamge_head.setImageResource(R.mipmap.scientific_head_yes_f3);
                        iamge_people.setImageResource(R.mipmap.user_tabs_no_f3);

                        break;
                    case STYLE_POWDER:
                        image_home_left.setImageResource(R.mipmap.main_image_home_u_f4);
                        iamge_note.setImageResource(R.mipmap.main_image_note_u_f4);
                        iamge_head.setImageResource(R.mipmap.scientific_head_yes_f4);
                        iamge_people.setImageResource(R.mipmap.user_tabs_no_f4);

                        break;
                    case STYLE_FIVE:
                        image_home_left.setImageResource(R.mipmap.main_image_home_u_f5);
                        iamge_note.setImageResource(R.mipmap.main_image_note_u_f5);
                        iamge_head.setImageResource(R.mipmap.scientific_head_yes_f5);
                        iamge_people.setImageResource(R.mipmap.user_tabs_no_f5);

                        break;
                }
                break;
        }
        // Refreshes the play button first, then rebuilds the bar and restarts the refresh loop if
        // audio is playing.
        setPlayingState(ivPlay, type);
        initPlayUi();
        // A one-shot request from MeditationActivity. Index 0 or 1 is turned into a tap on the
        // matching tab, so the icons and prompts update too; any other value is only cleared.
        if (MeditationActivity.GO_PAGE != -1) {
            switch (MeditationActivity.GO_PAGE) {
                case 0:
                    findViewById(R.id.lin_home).performClick();
                    break;
                case 1:
                    findViewById(R.id.lin_people).performClick();
                    break;
            }
            // Reset after use, so later resumes do not repeat the jump.
            MeditationActivity.GO_PAGE = -1;
        }
    }

    /**
     * Stops events, ends the refresh loop and drops its queued ticks, so no callback runs on a
     * destroyed activity. Only the playback binding is released here.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Must mirror the register call in initData, or EventBus would keep delivering events to
        // this destroyed instance.
        EventBus.getDefault().unregister(this);
        updatePlayUi = false;
        updateUiHandler.removeCallbacksAndMessages(null);
        // Unbind can throw, for example when the connection is no longer registered with this
        // context, so errors are swallowed.
        if (VideoControl.getInstance().isHasBind()) {
            try {
                unbindService(VideoControl.getInstance());
            } catch (Exception e) {

            }
        }
    }

    /**
     * Turns push on or off. On, it sets the alias to the user id again through the handler; off,
     * it clears the alias with an empty string.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateJpushType(UpdateJPushEvent service) {
        if (service.isJpushtype()) {
            if (getUserinfo() != null && getUserinfo().getId() != null) {
                setAlias("" + getUserinfo().getId());
            }
        } else {
            // Called directly instead of through mHandler, so a 6002 result starts a retry with
            // the empty alias.
            JPushInterface.setAliasAndTags(getApplicationContext(), "", null, mAliasCallback);
        }
    }


    /**
     * Clears the stored token and user info, the application token and the base class's user,
     * removes the push alias, and then tells other screens to refresh.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Loginout(LoginOutEvent service) {
        // After this the userInfo preference is empty, so the prompt chains in onResume and on
        // home taps stop running.
        SPStaticUtils.put("token", "");
        SPStaticUtils.put("userInfo", "");
        AbsSuperApplication.setToken("");
        removemuser();
        JPushInterface.setAliasAndTags(getApplicationContext(), "", null, mAliasCallback);
        EventBus.getDefault().post(new UpdateUserEvent());

    }

    /**
     * Opens the main screen with no extras, so initData neither jumps nor changes the page.
     */
    public static void startactivity(Context context) {
        Intent intent = new Intent(context, MainActivity.class);
        context.startActivity(intent);
    }

    /**
     * With only intent_data set, intent_type defaults to 0, so the value goes to Utils.jumpWeb.
     */
    public static void startactivity(Context context, String id) {
        Intent intent = new Intent(context, MainActivity.class);
        intent.putExtra("intent_data", id);
        context.startActivity(intent);
    }

    /**
     * 数据跳转书籍详情化活动
     *
     * @param context
     * @param id
     * @param type
     */
    public static void startactivity(Context context, String id, int type) {
        // Passing type 1 makes initData parse id as a book id and open its detail.
        Intent intent = new Intent(context, MainActivity.class);
        Log.e("bookDetail1", id);
        intent.putExtra("intent_data", id);
        intent.putExtra("intent_type", type);
        context.startActivity(intent);
    }

    /**
     * Tells the user the account is signed in elsewhere. Both buttons run the same steps: clear
     * the session and alias, finish this screen, and open the login screen with -1.
     */
    private void delatenoteclassdilaog() {
        new AlertView("提示", "您的账号已在其他地方登录，是否从新登录？", null, null,
                new String[]{"取消", "确定"},
                this,
                AlertView.Style.Alert,
                new OnItemClickListener() {
                    @Override
                    public void onItemClick(Object o, int position) {
                        if (position == 1) {
                            SPStaticUtils.put("token", "");
                            SPStaticUtils.put("userInfo", "");
                            AbsSuperApplication.setToken("");
                            removemuser();
                            JPushInterface.setAliasAndTags(getApplicationContext(), "", null, mAliasCallback);
                            // Finishes every MainActivity instance tracked by ActivityUtils. The
                            // finish() call that follows also ends this instance directly.
                            ActivityUtils.finishActivity(MainActivity.class);
                            LoginAcivity.startactivity(mContext, -1);
                            finish();
                        } else {
                            SPStaticUtils.put("token", "");
                            SPStaticUtils.put("userInfo", "");
                            AbsSuperApplication.setToken("");
                            removemuser();
                            JPushInterface.setAliasAndTags(getApplicationContext(), "", null, mAliasCallback);
                            ActivityUtils.finishActivity(MainActivity.class);
                            LoginAcivity.startactivity(mContext, -1);
                            finish();

                        }


                    }
                }).show();
    }


    /**
     * 设置JPush别名
     *
     * @param name
     */
    private void setAlias(String name) {
        // Goes through mHandler, so the first request and the timeout retry share one path.
        mHandler.sendMessage(mHandler.obtainMessage(MSG_SET_ALIAS, name));
    }


    /**
     * Handles alias requests on the thread that created the activity. An unknown what value is
     * only logged.
     */
    private final Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MSG_SET_ALIAS:
                    Log.d(TAG, "Set alias in handler.");
                    // The message object carries the alias string, set by setAlias or by the retry
                    // in mAliasCallback.
                    JPushInterface.setAliasAndTags(getApplicationContext(), (String) msg.obj, null, mAliasCallback);
                    break;
                default:
                    Log.i(TAG, "Unhandled msg - " + msg.what);
            }
        }
    };

    /**
     * Logs the result of each alias call. A 6002 result schedules another attempt with the same
     * alias.
     */
    private final TagAliasCallback mAliasCallback = new TagAliasCallback() {
        @Override
        public void gotResult(int code, String alias, Set<String> tags) {
            String logs;
            switch (code) {
                case 0:
                    logs = "Set tag and alias success";
                    Log.i(TAG, logs);
                    break;
                case 6002:
                    logs = "Failed to set alias and tags due to timeout. Try again after 60s.";
                    Log.i(TAG, logs);
                    // Retries after 60,000 ms. Each further 6002 result schedules another retry,
                    // so retries go on as long as that code keeps coming back.
                    mHandler.sendMessageDelayed(mHandler.obtainMessage(MSG_SET_ALIAS, alias), 1000 * 60);
                    break;
                default:
                    logs = "Failed with errorCode = " + code;
                    Log.e(TAG, logs);
            }
        }
    };

    /**
     * Passes false to the update helper. Startup calls it only after the agreement has been
     * accepted, now or on an earlier launch.
     */
    private void getNewVerion() {
        help.getNewVerion(false);
    }

    /**
     * Ignores the argument and always passes false to the base class.
     */
    @Override
    protected void sethuadongType(boolean type) {
        super.sethuadongType(false);
    }

    /**
     * Called on every layout pass of the decor view while registered, from onResume to onPause.
     * Each pass posts a NavigationBarChangeEvent.
     */
    @Override
    public void onGlobalLayout() {
        EventBus.getDefault().post(new NavigationBarChangeEvent());
    }

    /**
     * Set by showdialog's buttons and cleared in initData.
     */
    private Boolean finishtype = false;
    /**
     * Counts back presses in the current exit attempt. returnBackTime holds the time of the first
     * press, and 0 means no attempt is in progress.
     */
    private int finshAppTime = 0;
    private long returnBackTime = 0;

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {

        // A tap (finger lift) after one back press cancels the pending exit. The next back press
        // then starts over with a toast instead of quitting.
        if (ev.getAction() == MotionEvent.ACTION_UP) {
            if (returnBackTime > 0 && finshAppTime == 1) {
                returnBackTime = 0;
                finshAppTime = 0;
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Asks for confirmation before quitting. The first back press shows a toast; a second press
     * with no tap in between stops audio and ends the process. The back key is consumed, because
     * the method returns false without calling super.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {

            // A pending first press exists. Any non-negative time since then counts as the second
            // press; there is no time window.
            if (returnBackTime != 0) {
                long time = System.currentTimeMillis() - returnBackTime;
                if (time >= 0) {
                    // For example, one press sets the count to 1 and a second press raises it to
                    // 2, which reaches the limit and exits.
                    finshAppTime++;
                    if (finshAppTime >= 2) {
                        if (VideoControl.getInstance().musicControl != null)
                            VideoControl.getInstance().musicControl.stop();
                        // Ends the process instead of finishing the activity, after stopping audio
                        // if a player is bound.
                        System.exit(0);
                    }

                } else {
                    // Only reached when the clock has gone back since the first press. That press
                    // is then treated as a new first press.
                    finshAppTime = 0;
                    finshAppTime++;
                    returnBackTime = System.currentTimeMillis();
                    onResume();
                    ToastUtils.showShort("再次点击退出程序哟～");
                }
            } else {
                // First press: start the attempt, record the time, refresh the screen through
                // onResume and ask for a second press.
                finshAppTime++;
                returnBackTime = System.currentTimeMillis();
                // Called directly to redraw the tabs and player bar and rerun the prompt chain.
                // The listener is removed before it is added, so it stays registered once.
                onResume();
                ToastUtils.showShort("再次点击退出程序哟～");
            }
            return false;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    /**
     * Built on first use in showdialog and reused afterwards.
     */
    AlertView alertView = null;

    /**
     * Toggles a quit-confirmation dialog. If it is showing it is dismissed, otherwise it is shown.
     */
    private void showdialog() {
        // Built only once, so its listener and texts stay the same for the life of the activity.
        if (alertView == null) {
            alertView = new AlertView("提示", "确定退出示例应用", null, null,
                    new String[]{"取消", "确定"},
                    this,
                    AlertView.Style.Alert,
                    new OnItemClickListener() {
                        @Override
                        public void onItemClick(Object o, int position) {
                            // Confirming stops the player and ends the process. Unlike onKeyDown,
                            // it does not check musicControl for null first.
                            if (position == 1) {
                                VideoControl.getInstance().musicControl.stop();
                                finishtype = true;
                                System.exit(0);
                            } else {
                                // Cancelling clears the flag and refreshes the screen through
                                // onResume.
                                finishtype = false;
                                onResume();
                            }
                        }
                    });
        }
        // A second call while the dialog is open closes it instead of opening a second copy.
        if (alertView.isShowing()) {
            alertView.dismiss();
        } else {
            alertView.show();
        }

    }


}
