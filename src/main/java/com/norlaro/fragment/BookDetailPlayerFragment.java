/*
 * Plays and controls audio for one book inside a bottom-sheet style screen. The book arrives as a
 * serialized BookDetailBean in the arguments or in a later SetBookDetailDateEvent, and updateUi
 * draws the cover, title and recommendation row from it. Playback itself lives in the shared
 * VideoControl singleton. Play, seek, skip, speed and sleep-timer taps are forwarded to its
 * musicControl, while a 20 ms Handler loop in updateprossbar copies position, duration and play
 * state back into the views. A history playlist is fetched on every resume to drive previous and
 * next, and closing tells the host BookDetailActiviyNew through setCallback before the fragment
 * removes itself.
 */
package com.norlaro.fragment;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.norlaro.BookDownloadHelp;
import com.norlaro.R;
import com.norlaro.activity.BookDetailActiviyNew;
import com.norlaro.activity.ClassActivityNew;
import com.norlaro.adpater.BookRecommendAdapter;
import com.norlaro.base.BaseFragment;
import com.norlaro.bean.BookDetailBean;
import com.norlaro.bean.BookPlayHistoryBean;
import com.norlaro.bean.ListDataBean;
import com.norlaro.bean.RequestBean;
import com.norlaro.bean.StatusCode;
import com.norlaro.event.ColoseTimerEvent;
import com.norlaro.event.PayleEvent;
import com.norlaro.event.SetBookDetailDateEvent;
import com.norlaro.http.HttpUtil;
import com.norlaro.http.ProgressSubscriber;
import com.norlaro.http.RxHelper;
import com.norlaro.interfice.ListOnClickLister;
import com.norlaro.interfice.UpdateFlage;
import com.norlaro.rxjava.ApiUtils;
import com.norlaro.rxjava.HttpApiHelp;
import com.norlaro.service.VideoControl;
import com.norlaro.until.GlideUntils;
import com.norlaro.until.Utils;
import com.norlaro.view.ChoiceVideoParamsDialog;
import com.norlaro.view.MySeekBar;
import com.norlaro.view.PlayHistoryListDialog;
import com.github.mmin18.widget.RealtimeBlurView;
import com.google.gson.JsonObject;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.zsml.dialoglibrary.widget.CustomDialog;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.TimeZone;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/*
* 播放音频的布局
* */
public class BookDetailPlayerFragment extends BaseFragment {
    /**
     * Message code that makes mHandler run updateprossbar. updateprossbar reposts it after 20 ms,
     * so the refresh loop keeps going until that method returns early or onDestroy removes pending
     * messages.
     */
    private static final int STARTTHRED = 274;
    private static final int OVERTHRED = 275;
    @BindView(R.id.return_minter)
    ImageView return_minter;
    @BindView(R.id.realtime_blur_view)
    RealtimeBlurView blurView;

    @BindView((R.id.iv_book_bg))
    ImageView ivBookBg;
    @BindView((R.id.tv_bookname))
    TextView tv_bookname;
    @BindView((R.id.imagepaly))
    ImageView imagepaly;

    @BindView((R.id.img_bookimage))
    ImageView img_bookimage;
    @BindView((R.id.tv_palye_size))
    TextView tv_palye_size;
    @BindView((R.id.tv_palytime))
    TextView tv_palytime;
    @BindView((R.id.tv_download))
    TextView tv_download;
    /**
     * Max and progress use the same units as musicControl's getDuration and getCurrenPostion,
     * which gettime formats as milliseconds.
     */
    @BindView((R.id.seekbar))
    MySeekBar seekbar;
    @BindView((R.id.tv_alltime))
    TextView tv_alltime;

    @BindView((R.id.tv_share))
    TextView tv_share;


    @BindView((R.id.tv_clock))
    TextView tv_clock;

    @BindView(R.id.tv_more)
    TextView tvMore;
    @BindView(R.id.tv_recommend_title)
    TextView tv_recommend_title;
    @BindView((R.id.history_img))
    ImageView history_img;
    @BindView(R.id.layout_recommend)
    LinearLayout layout_recommend;
    @BindView(R.id.rcv_recommend)
    RecyclerView rcvRecommend;
    @BindView(R.id.layout_action)
    LinearLayout layout_action;

    @BindView((R.id.curr_play_title))
    TextView curr_play_title;
    @BindView(R.id.show_curr_play_box)
    LinearLayout show_curr_play_box;

    @BindView(value = R.id.add_five)
    ImageView add_five;

    /**
     * currentTime, the timeC container and totalTime form a floating label that follows the finger
     * while the seek bar is dragged.
     */
    @BindView(R.id.currentTime)
    TextView currentTime;
    @BindView(R.id.time_c)
    View timeC;
    @BindView(R.id.totalTime)
    TextView totalTime;



    @BindView(R.id.layout_timer)
    LinearLayout  image_chocietime;

    public  static  String  invitateCode = "";


    private BookDownloadHelp help;
    private ChoiceVideoParamsDialog mdialog;
    private ChoiceVideoParamsDialog chocietimedialog;
    /**
     * Menu labels for the speed and timer dialogs. Each list is filled only inside the null check
     * that builds its dialog, so the entries are added once per fragment.
     */
    List<String> choicedata = new ArrayList<>();
    List<String> chocietime = new ArrayList<>();
    /**
     * Stays null until setType runs. updateUi passes it to the adapter it creates, so a later
     * setType recolors the views below but not an adapter that already exists.
     */
    private UpdateFlage.Type type = null;
    /**
     * The book this screen shows. It is replaced whole by SetBookDetailDateEvent. Click handlers
     * read it without a null check, so they assume initData or an event has set it.
     */
    private   BookDetailBean  bean;

    private BookRecommendAdapter recommendAdapter;



    @Override
    public View initView(Context context) {
        // Inflated with no parent, so the root's layout params come from the XML alone and not
        // from a container.
        return     LayoutInflater.from(mContext).inflate(R.layout.fragment_book_detail_player, null);
    }
    /**
     * Index of the shown book in mPlaylist. It is -1 until playLast or playNext first finds it,
     * and it stays -1 if the book is not in the list.
     */
    private int mCurrentPos = -1;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created in onCreate so it exists before any click. downloaddata hands it the bean and a
        // file name.
        help = new BookDownloadHelp(this);
    }

    @Override
    protected void initData() {
        super.initData();
        // Paired with the unregister in onDestroyView, so event handlers run only while the view
        // exists.
        EventBus.getDefault().register(this);
        if (getArguments() != null) {
            // Without arguments, updateUi is skipped and bean stays null until a
            // SetBookDetailDateEvent arrives.
            bean = (BookDetailBean) getArguments().getSerializable("intent_data");
            updateUi(bean);
        }

        // Tied to the view lifecycle owner, so the callback goes away with the view. A back press
        // takes the same path as the close button, reporting -1 to the host.
        requireActivity().getOnBackPressedDispatcher().addCallback(getViewLifecycleOwner(), new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                popBack();
            }
        });
      blurView.setBlurRadius(150f);

    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void colosetime(ColoseTimerEvent event) {

    }
    /**
     * STYLE_BALK applies the dark palette and every other value applies the light one. The same
     * views are recolored in both branches, so switching back and forth fully restores either
     * look.
     */
    @Override
    protected void setType(UpdateFlage.Type type) {
        super.setType(type);
        this.type = type;
        switch (type) {
            case STYLE_BALK:
                tv_recommend_title.setTextColor(Color.parseColor("#A3B2C9"));
                tvMore.setTextColor(Color.parseColor("#9B9DB1"));
                layout_action.setBackgroundResource(R.drawable.shape_top_radius_5_black);
                layout_recommend.setBackgroundColor(Color.parseColor("#18202D"));
                tv_palye_size.setTextColor(Color.parseColor("#A3B2C9"));
                tv_download.setTextColor(Color.parseColor("#A3B2C9"));
                tv_share.setTextColor(Color.parseColor("#A3B2C9"));
                tv_clock.setTextColor(Color.parseColor("#A3B2C9"));

                break;
            default:
                tv_recommend_title.setTextColor(Color.parseColor("#333333"));
                tvMore.setTextColor(Color.parseColor("#999999"));
                layout_action.setBackgroundResource(R.drawable.shape_top_radius_5_white);
                layout_recommend.setBackgroundColor(Color.parseColor("#FFFFFF"));
                tv_palye_size.setTextColor(Color.parseColor("#666666"));
                tv_download.setTextColor(Color.parseColor("#666666"));
                tv_clock.setTextColor(Color.parseColor("#666666"));
                tv_share.setTextColor(Color.parseColor("#666666"));
                break;
        }
    }

    private int currentProgress;


    private List<BookPlayHistoryBean> mPlaylist;
    /**
     * Safe to call more than once, because each call resets the listeners and builds a fresh
     * recommendation adapter. When the player already holds a book with the same id, the bar takes
     * its max and total time from the player and starts the refresh loop. Otherwise the total
     * shows 00:00 and the bar is left as it was.
     */
    private void updateUi(BookDetailBean bean) {

        if (bean == null) return;

        if (!TextUtils.isEmpty(bean.getBookPicture())) {
            GlideUntils.loadImage(mContext, bean.getBookPicture(), img_bookimage);
            GlideUntils.loadImage(mContext, bean.getBookPicture(), ivBookBg);

        }
        if (!TextUtils.isEmpty(bean.getBookName())) {
            tv_bookname.setText(bean.getBookName());

        }

        // Ids are compared with equals, so books match by value rather than by object identity.
        if (VideoControl.getInstance().getDetailBean() != null && VideoControl.getInstance().getDetailBean().getId().equals(bean.getId())) {
            // The long duration is narrowed to int. This is exact up to Integer.MAX_VALUE, which
            // is about 24.8 days in milliseconds.
            seekbar.setMax(new Long(VideoControl.getInstance().musicControl.getDuration()).intValue());
            tv_alltime.setText(gettime(VideoControl.getInstance().musicControl.getDuration()));
            updateprossbar();
        } else {
            tv_alltime.setText("00:00");
        }


        // The box shows whenever the player is playing anything, even another book. Its title
        // therefore comes from VideoControl's bean, not this screen's bean.
        if (VideoControl.getInstance().musicControl != null && VideoControl.getInstance().musicControl.isPlaying() && VideoControl.getInstance().musicControl.getMdata() != null) {
            show_curr_play_box.setVisibility(View.VISIBLE);
            curr_play_title.setText(VideoControl.getInstance().getDetailBean().getBookName());

        } else {
            show_curr_play_box.setVisibility(View.INVISIBLE);
        }

        // Only user drags seek the player. The refresh loop's setProgress calls arrive with
        // fromUser false, so they do not feed back into seekTo. Every drag step seeks immediately
        // and stores the value in currentProgress for the floating label.
        seekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (fromUser) {
                    currentProgress = progress;
                    currentTime.setText(Utils.getDescriptTime(progress));
                    VideoControl.getInstance().musicControl.seekTo(progress);
                }

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                int max = seekBar.getProgress();
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        // Moves the floating label to the touch x by setting its left margin and requesting
        // layout. actionMove shows the fragment's currentProgress field, which onProgressChanged
        // sets, rather than its own parameter.
        seekbar.setListener(new MySeekBar.SeekBarMoveListener() {
            @Override
            public void actionMove(float x, int currentProgress, int max) {
                timeC.setVisibility(View.VISIBLE);
                currentTime.setText(Utils.getDescriptTime(BookDetailPlayerFragment.this.currentProgress));

                totalTime.setText("/"+Utils.getDescriptTime(max));
                ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) timeC.getLayoutParams();
                lp.leftMargin = (int) x;
                timeC.requestLayout();
            }

            @Override
            public void actionUp(float x, int currentProgress, int max) {
                // The label stays visible for 2000 ms after release. Cancel hides it at once.
                timeC.postDelayed(()->{
                    timeC.setVisibility(View.INVISIBLE);
                },2000);
            }

            @Override
            public void actionDown(float x, int currentProgress, int max) {
                timeC.setVisibility(View.VISIBLE);
                ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) timeC.getLayoutParams();
                lp.leftMargin = (int) x;
                timeC.requestLayout();
            }

            @Override
            public void actionCancel(float x, int currentProgress, int max) {
                timeC.setVisibility(View.INVISIBLE);
            }

        });
        recommendAdapter = new BookRecommendAdapter();
        recommendAdapter.setType(type);
        recommendAdapter.setNewInstance(bean.getRecommendBookList());
        rcvRecommend.setLayoutManager(new LinearLayoutManager(mContext,LinearLayoutManager.HORIZONTAL,false));
        rcvRecommend.setAdapter(recommendAdapter);
    }

    @OnClick({R.id.tv_more})
    public void gotoMore() {
        ClassActivityNew.startactivity(getContext());
    }


    /**
     * Index of the chosen speed, starting at 1. paly turns it into 0.5f * (mposition + 1), so the
     * default gives 1.0f on the first play.
     */
    private int mposition = 1;
    /**
     * Built with the no-argument constructor, so it binds to the Looper of the thread that
     * constructs the fragment. Only STARTTHRED triggers work here.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            if (msg.what == STARTTHRED) {
                updateprossbar();

            }
        }
    };

    /**
     * If the player holds another book, this resets the time and bar to zero and returns without
     * reposting, which ends the loop. Otherwise it writes the position and refreshes max and total
     * only when the duration has changed, for example from 0 once the audio has loaded. It then
     * sets the icon and schedules the next run. It expects VideoControl to hold a detail bean. Its
     * callers reach it only after checking or setting one.
     */
    private void updateprossbar() {
        if(!VideoControl.getInstance().getDetailBean().getId().equals(bean.getId())){
                tv_palytime.setText("00:00");
                seekbar.setProgress(0);
                return;
        }
        long currenPostion = VideoControl.getInstance().musicControl.getCurrenPostion();
        tv_palytime.setText(gettime(currenPostion));
        if( seekbar.getMax()!=  new Long(VideoControl.getInstance().musicControl.getDuration()).intValue()){
            seekbar.setMax(new Long(VideoControl.getInstance().musicControl.getDuration()).intValue());
            tv_alltime.setText(gettime(VideoControl.getInstance().musicControl.getDuration()));
        }
        // Marks this book as the one the player holds. paly uses this to tell a first tap from a
        // pause or resume toggle.
        is_play_id = bean.getId();
        seekbar.setProgress(new Long(currenPostion).intValue());
        if (VideoControl.getInstance().musicControl != null && ! VideoControl.getInstance().musicControl.isPlaying()) {
            imagepaly.setImageResource(R.mipmap.ic_play);
        } else {


            imagepaly.setImageResource(R.mipmap.ic_pause);
            show_curr_play_box.setVisibility(View.VISIBLE);
            curr_play_title.setText(VideoControl.getInstance().getDetailBean().getBookName());

        }
        // A 20 ms delay gives about 50 refreshes a second while this book is current.
        mHandler.sendEmptyMessageDelayed(STARTTHRED, 20);
    }


    @OnClick(R.id.tv_download)
    public void downloaddata() {
        // Analytics event made of a page label, an action label and an optional value. The same
        // call shape is used by the other click handlers.
        HttpApiHelp.upload("播放页", "点击下载", "", lifecycleSubject);
       String  bookAudio = bean.getBookAudio();
        Log.e("对象名", bookAudio);
       // Keeps the text after the last slash, so "x/y/z.mp3" gives "z.mp3". With no slash,
       // lastIndexOf returns -1 and the +1 makes the whole string the name.
       String fileName =  bookAudio.substring(bookAudio.lastIndexOf("/") + 1);
        Log.e("对象名",  fileName);
        help.download(bean,fileName);
    }

    private long curr_time = 0;
    /**
     * Starts at 0, so the first tap on a book whose id is not 0 takes the new-book branch in paly.
     */
    private Integer is_play_id = 0;

    /**
     * The icon is chosen before play(bean) runs. For a book that is not yet current it shows
     * pause. For the current book it flips according to isPlaying as read before the call. After
     * play(bean), the speed and VideoControl's bean are set on the first play ever. When a
     * different book was loaded, the bean is swapped, play is called again and the refresh loop
     * restarts.
     */
    @OnClick(R.id.imagepaly)
    public void paly() {
        Log.e("check_play_time", System.currentTimeMillis() + "");
        if(VideoControl.getInstance ().musicControl == null) return;

        curr_time = System.currentTimeMillis();
        // Start time in whole seconds since the epoch.
        VideoControl.getInstance().musicControl. setStarttime2(System.currentTimeMillis ()/1000);
        if (! is_play_id.equals(bean.getId())) {
            HttpApiHelp.upload("播放页", "点击播放按钮", "播放", lifecycleSubject);
            imagepaly.setImageResource(R.mipmap.ic_pause);
            show_curr_play_box.setVisibility(View.VISIBLE);
            curr_play_title.setText(bean.getBookName());
        } else {
            if (VideoControl.getInstance().musicControl.isPlaying()) {
                HttpApiHelp.upload("播放页", "点击播放按钮", "暂停", lifecycleSubject);
                imagepaly.setImageResource(R.mipmap.ic_play);

            }
            else
                {
                HttpApiHelp.upload("播放页", "点击播放按钮", "播放", lifecycleSubject);
                imagepaly.setImageResource(R.mipmap.ic_pause);
            }

        }

        VideoControl.getInstance().musicControl.play(bean);
        if (VideoControl.getInstance().getDetailBean() == null) {
            // Applies the speed chosen before anything played. With the default mposition of 1
            // this is 0.5f * 2 = 1.0f.
            VideoControl.getInstance().musicControl.setPlaybackParams(0.5f * (mposition + 1));
            VideoControl.getInstance().setDetailBean(bean);
            updateprossbar();
            show_curr_play_box.setVisibility(View.VISIBLE);
            curr_play_title.setText(VideoControl.getInstance().getDetailBean().getBookName());
        } else {
             if(!VideoControl.getInstance().getDetailBean().getId().equals(bean.getId())){
                 VideoControl.getInstance().setDetailBean(bean);
                 VideoControl.getInstance().musicControl.play(bean);
                 updateprossbar();
                 }

        }


    }


    @OnClick(R.id.history_img)
    public  void historyList(){
        HttpApiHelp.upload("播放页", "点击已听", "", lifecycleSubject);

       PlayHistoryListDialog playHistoryListDialog = new PlayHistoryListDialog.Builder(mContext,lifecycleSubject).create();
       playHistoryListDialog.show();
    }

    /**
     * Replaces the book and redraws, which also re-checks whether the player holds it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void UpdateFragemntIndex(SetBookDetailDateEvent event) {
        if(event!=null){
            bean = event.getData();
            updateUi(bean);
        }

    }
    /**
     * Keeps the play and pause icon in step with playback changes made elsewhere.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void UpdateFragemntIndex(PayleEvent event) {
        if(event!=null){
            if(!event.isIspalyer()){
                imagepaly.setImageResource(R.mipmap.ic_play);
            }
            else
            {
                imagepaly.setImageResource(R.mipmap.ic_pause);
            }

        }
    }


    /**
     * Jumps back 15000 units, clamped at 0. From 40000 it seeks to 25000. From 9000 the difference
     * is negative, so it seeks to 0.
     */
    @OnClick(R.id.return_minter)
    public void return_minter() {
        VideoControl.getInstance().musicControl.seekTo( VideoControl.getInstance().musicControl.getCurrenPostion()  -15000 >0?VideoControl.getInstance().musicControl.getCurrenPostion()  -15000 :0) ;


    }

    /**
     * Jumps ahead 15000 units, clamped to the duration. With a duration of 100000 and a position
     * of 90000, 105000 is not below the duration, so it seeks to 100000.
     */
    @OnClick(R.id.add_five)
    public void gotofice() {
        VideoControl.getInstance().musicControl .seekTo   (
                VideoControl.getInstance().musicControl.getCurrenPostion()+15000<  VideoControl.getInstance().musicControl.getDuration () ?
                        VideoControl.getInstance().musicControl.getCurrenPostion()  + 15000 : VideoControl.getInstance().musicControl.getDuration ()
                );
    }





    /**
     * Treats the value as milliseconds and formats it in UTC, so the device time zone adds no
     * offset. Minutes wrap at 60: 3725000 ms (62 min 5 s) shows as "02:05". A new formatter is
     * built on every call.
     */
    private String gettime(long time) {
        SimpleDateFormat format = new SimpleDateFormat("mm:ss");
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format.format(time);
    }

    /**
     * The dialog is built once and reused. Positions 0 and 1 compute 0.5f * (position + 1), giving
     * 0.5f and 1.0f, and the later positions use fixed rates. The label is float text plus "X", so
     * 2f shows as "2.0X".
     */
    @OnClick(R.id.image_choice_param)
    public void choiceViewParames() {
        HttpApiHelp.upload("播放页", "点击下载", "", lifecycleSubject);
        if (mdialog == null) {

            choicedata.clear();
            choicedata.add("0.5X");
            choicedata.add("1.0X");
            choicedata.add("1.25X");
            choicedata.add("1.5X");
            choicedata.add("2.0X");
            mdialog = new ChoiceVideoParamsDialog.Builder(mContext).setChoicedata(choicedata).setListOnclister(new ListOnClickLister() {
                @Override
                public void ItemOnclick(View view, int position) {
                    // Saved even while a book is playing, so paly can apply it on the first play.
                    mposition = position;
                    switch (position) {
                        case 0:
                            tv_palye_size.setText(0.5f * (position + 1) + "X");
                            VideoControl.getInstance().musicControl.setPlaybackParams(0.5f * (position + 1));
                            break;
                        case 1:
                            tv_palye_size.setText(0.5f * (position + 1) + "X");
                            VideoControl.getInstance().musicControl.setPlaybackParams(0.5f * (position + 1));
                            break;
                        case 2:
                            tv_palye_size.setText(1.25f + "X");
                            VideoControl.getInstance().musicControl.setPlaybackParams(1.25f);
                            break;
                        case 3:
                            tv_palye_size.setText(1.5f + "X");
                            VideoControl.getInstance().musicControl.setPlaybackParams(1.5f);
                            break;
                        case 4:
                            tv_palye_size.setText(2f + "X");
                            VideoControl.getInstance().musicControl.setPlaybackParams(2f);
                            break;

                    }
                    mdialog.dismiss();
                }
            }).create();


        }
        mdialog.show();
    }

    /**
     * Timer dialog, also built once. Values are passed as minutes times 60, so 10 minutes becomes
     * 600. The last entry passes -1.
     */
    @OnClick((R.id.image_chocietime))
    public void choicetime() {
        HttpApiHelp.upload("播放页", "点击定时", "", lifecycleSubject);
        Log.e("click","click");
        if (chocietimedialog == null) {
            chocietime.add("10分钟");
            chocietime.add("20分钟");
            chocietime.add("30分钟");
            chocietime.add("60分钟");
            chocietime.add("90分钟");
            chocietime.add("不启用/关闭定时");
            chocietimedialog = new ChoiceVideoParamsDialog.Builder(mContext).setChoicedata(chocietime).setListOnclister(new ListOnClickLister() {
                @Override
                public void ItemOnclick(View view, int position) {
                    chocietimedialog.dismiss();
                    switch (position) {
                        case 0:
                            VideoControl.getInstance().musicControl.starttimeer(10 * 60);
                            break;
                        case 1:
                            VideoControl.getInstance().musicControl.starttimeer(20 * 60);
                            break;
                        case 2:
                            VideoControl.getInstance().musicControl.starttimeer(30 * 60);
                            break;
                        case 3:
                            VideoControl.getInstance().musicControl.starttimeer(60 * 60);
                            break;
                        case 4:
                            VideoControl.getInstance().musicControl.starttimeer(90 * 60);
                            break;
                        case 5:
                            VideoControl.getInstance().musicControl.starttimeer(-1);
                            break;

                    }



                }
            }).create();


        }
        chocietimedialog.show();

    }



    /**
     * Reports -1 to the host before removing itself with the slide animations.
     * commitAllowingStateLoss lets the removal go through even after state has been saved. The
     * cast requires the host to be BookDetailActiviyNew.
     */
    @OnClick(R.id.img_close)
    public void popBack() {
        ((BookDetailActiviyNew) getActivity()).setCallback(-1);
        FragmentManager fm = getFragmentManager();
        if (fm == null) {
            Log.e("", "FragmentManager is null.");
            return;
        }
        fm.beginTransaction()
                .setCustomAnimations(R.anim.slide_in_bottom,R.anim.slide_out_bottom)
                .remove(this).commitAllowingStateLoss();
        fm.popBackStack();
    }

    /**
     * Closes the same way as popBack, but reports 1 to the host and does so after the transaction
     * and popBackStack rather than before.
     */
    @OnClick(R.id.show_curr_play_box)
    public void goReader() {
        HttpApiHelp.upload("播放页", "点击文稿", "", lifecycleSubject);
        FragmentManager fm = getFragmentManager();
        if (fm == null) {
            Log.e("", "FragmentManager is null.");
            return;
        }
        fm.beginTransaction()
                .setCustomAnimations(R.anim.slide_in_bottom,R.anim.slide_out_bottom)
                .remove(this).commitAllowingStateLoss();
        fm.popBackStack();
        ((BookDetailActiviyNew) getActivity()).setCallback(1);
    }

    /**
     * Base addresses for share links. shareTwo appends the book id for type 1 and the id for type
     * 2.
     */
    private  final  String  url  =  "https://www.reader-app.example/register/book.html?bookId=";
    private  final  String  url2 = "https://www.reader-app.example/register/register.html?id=";
    /**
     * Fixed share description. shareTwo reads this field through this.desc, so the desc argument
     * it receives does not reach the shared page.
     */
    private  final  String  desc=  "为了解决用户随时随地读书学习的问题，提升用户的学习效率，节约用户的学习时间成本，区别于市面上其他的读书听书APP，让用户方便快捷的做好读书笔记，便于用户整理和记忆自己的学习知识。";
    private final  String title ="悦读";

    private CustomDialog shareDialog;

    /**
     * Shares as type 1, passing the book name, the id as text and the cover or an empty string.
     * Nothing happens without a bean.
     */
    @OnClick(R.id.tv_share)
    public void share() {
        HttpApiHelp.upload("播放页", "点击分享", "", lifecycleSubject);
        if(bean!=null )
        share(1,bean.getBookName(),String.valueOf(bean.getId()), !TextUtils.isEmpty(bean.getBookPicture())?bean.getBookPicture(): "");

    }

    /**
     * The first tap with no playlist only starts the fetch, so the next tap navigates. On first
     * use the current book's index is looked up. If it is not found, mCurrentPos stays -1 and the
     * tap does nothing. At index 0 a toast appears. Otherwise the host activity finishes and a
     * detail activity opens for the previous entry with the arguments 1 and 0.
     */
    @OnClick(R.id.playLastStory)
    public void playLast() {
        if(mPlaylist == null){
            getPlaylist();
        }else {
            if (mCurrentPos < 0) {
                for (int i = 0; i < mPlaylist.size(); i++) {
                    if (mPlaylist.get(i).getId().equals(bean.getId())) {
                        mCurrentPos = i;
                        break;
                    }
                }
                if (mCurrentPos == 0) {
                    ToastUtils.showShort("这是第一条");
                    return;
                }
                if (mCurrentPos > 0 && mCurrentPos < mPlaylist.size()) {
                    mCurrentPos--;
                    BookPlayHistoryBean bean = mPlaylist.get(mCurrentPos);
                    getActivity().finish();
                    BookDetailActiviyNew.startactivity(getActivity(), bean.getId(), 1, 0);
                }
            } else {
                if (mCurrentPos == 0) {
                    ToastUtils.showShort("这是第一条");
                } else if (mCurrentPos < mPlaylist.size()) {
                    mCurrentPos--;
                    BookPlayHistoryBean bean = mPlaylist.get(mCurrentPos);
                    getActivity().finish();
                    BookDetailActiviyNew.startactivity(getActivity(), bean.getId(), 1, 0);
                }
            }
        }
    }

    /**
     * Mirrors playLast going forward. With an empty list, mCurrentPos stays -1, which equals size
     * - 1 = -1, so the end-of-list toast shows. At the last index the toast shows, and anywhere
     * earlier the next entry opens.
     */
    @OnClick(R.id.playNextStory)
    public void playNext() {
        if(mPlaylist == null){
            getPlaylist();
        }else {
            if (mCurrentPos < 0) {
                for (int i = 0; i < mPlaylist.size(); i++) {
                    if (mPlaylist.get(i).getId().equals(bean.getId())) {
                        mCurrentPos = i;
                        break;
                    }
                }
                if (mCurrentPos == mPlaylist.size() - 1) {
                    ToastUtils.showShort("这是最后一条");
                    return;
                }
                if (mCurrentPos >= 0 && mCurrentPos < mPlaylist.size() - 1) {
                    mCurrentPos++;
                    BookPlayHistoryBean bean = mPlaylist.get(mCurrentPos);
                    getActivity().finish();
                    BookDetailActiviyNew.startactivity(getActivity(), bean.getId(), 1, 0);
                }
            } else {
                if (mCurrentPos == mPlaylist.size() - 1) {
                    ToastUtils.showShort("这是最后一条");
                } else if (mCurrentPos < mPlaylist.size() - 1) {
                    mCurrentPos++;
                    BookPlayHistoryBean bean = mPlaylist.get(mCurrentPos);
                    getActivity().finish();
                    BookDetailActiviyNew.startactivity(getActivity(), bean.getId(), 1, 0);

                }
            }
        }
    }

    /**
     * Refreshes the playlist on every resume. The new list replaces the old one, but mCurrentPos
     * keeps its earlier index.
     */
    @Override
    public void onResume() {
        super.onResume();
        getPlaylist();
    }

    /**
     * Removing pending STARTTHRED messages stops the refresh loop, so it does not touch views
     * after the fragment is destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        mHandler.removeMessages(STARTTHRED);
        mHandler.sendEmptyMessageDelayed(OVERTHRED, 1);
        EventBus.getDefault().unregister(this);
    }

    /**
     * Returns the same bottom slide animations for open and close transits. Other transits get
     * null, which leaves the default behaviour.
     */
    @Override
    public Animation onCreateAnimation(int transit, boolean enter, int nextAnim) {
        if (transit == FragmentTransaction.TRANSIT_FRAGMENT_OPEN) {
            if (enter) {
                return AnimationUtils.loadAnimation(getContext(), R.anim.slide_in_bottom);
            } else {
                return AnimationUtils.loadAnimation(getContext(), R.anim.slide_out_bottom);
            }
        } else if (transit == FragmentTransaction.TRANSIT_FRAGMENT_CLOSE) {
            if (enter) {
                return AnimationUtils.loadAnimation(getContext(), R.anim.slide_in_bottom);
            } else {
                return AnimationUtils.loadAnimation(getContext(), R.anim.slide_out_bottom);
            }
        }
        return null;
    }






    /**
     * The dialog is built once, but the row listeners are reinstalled on every call so they
     * capture the latest arguments. Rows for share platforms not installed on the device are
     * hidden through the inherited mShareAPI. Nothing here sets them back to visible.
     */
    public void share(int type,String desc,String id,String shareImage) {
        if(shareDialog ==null){
         shareDialog = new CustomDialog.Builder(getActivity())
                .view(R.layout.share_dialog_two)
                .setWidthPX(Utils.getScreenWidth(mContext))
                .setHeightDP(180)
                .setDialogPosition(Gravity.BOTTOM)
                .build();
        }
            View dialogView = shareDialog.getDialogView();

            if (!mShareAPI.isInstall(getActivity(), SHARE_MEDIA.WEIXIN)) {
                dialogView.findViewById(R.id.ll_share_one).setVisibility(View.GONE);
                dialogView.findViewById(R.id.ll_share_two).setVisibility(View.GONE);
            }
            if (!mShareAPI.isInstall(getActivity(), SHARE_MEDIA.SINA)) {
                dialogView.findViewById(R.id.ll_share_three).setVisibility(View.GONE);
            }
            if (!mShareAPI.isInstall(getActivity(), SHARE_MEDIA.QQ)) {
                dialogView.findViewById(R.id.ll_share_four).setVisibility(View.GONE);
                dialogView.findViewById(R.id.ll_share_five).setVisibility(View.GONE);
            }

            dialogView.findViewById(R.id.ll_share_one).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    shareTwo(type,desc,id,shareImage,SHARE_MEDIA.WEIXIN);
                    shareDialog.dismiss();
                }
            });
            dialogView.findViewById(R.id.ll_share_two).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    shareTwo(type,desc,id,shareImage,SHARE_MEDIA.WEIXIN_CIRCLE);
                    shareDialog.dismiss();
                }
            });
            dialogView.findViewById(R.id.ll_share_three).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    shareTwo(type,desc,id,shareImage,SHARE_MEDIA.SINA);
                    shareDialog.dismiss();
                }
            });
            dialogView.findViewById(R.id.ll_share_four).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    shareTwo(type,desc,id,shareImage,SHARE_MEDIA.QQ);
                    shareDialog.dismiss();
                }
            });
            dialogView.findViewById(R.id.ll_share_five).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    shareTwo(type, desc, id, shareImage, SHARE_MEDIA.QZONE);
                    shareDialog.dismiss();
                }
            });
            dialogView.findViewById(R.id.tv_cancle).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    shareDialog.dismiss();
                }
            });
        shareDialog.show();
    }
    /**
     * 分享到指定平台
     * type = 1 是分享书籍
     * type = 2 是推荐 app
     */

    public void  shareTwo( int type,String desc,String id,String shareImage,SHARE_MEDIA plarform) {
        if (type == 1) {
            UMImage thumb = new UMImage(mContext, R.mipmap.image_share_logo);
            UMWeb web = new UMWeb(url + id);
            web.setTitle(title);
            web.setThumb(thumb);
            web.setDescription(this.desc);
            new ShareAction(getActivity()).withMedia(web).setCallback(shareListener)
                    .setPlatform(plarform)
                    .share();

        }
        if (type == 2) {
            UMImage thumb = new UMImage(mContext, R.mipmap.image_share_logo);
            UMWeb web = new UMWeb(url2 + id);
            web.setTitle(title);
            web.setThumb(thumb);
            web.setDescription(this.desc);
            new ShareAction(getActivity()).withMedia(web).setCallback(shareListener)
                    .setPlatform(plarform)
                    .share();
        }
    }

    /**
     * Only errors and cancels give feedback, each through a long toast.
     */
    private final UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {

        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            //分享结果的回调
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            ToastUtils.showLong("分享失败");
            //分享结果的回调
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            ToastUtils.showLong("分享取消");
            //分享结果的回调
        }

    };

    /**
     * Requests page 1 of the user's history with type 1 and stores the list for playLast and
     * playNext. It does not reset mCurrentPos.
     */
    private void getPlaylist() {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("page", 1);
        jsonObject.addProperty("type", 1);
        RequestBean requsetBean = HttpUtil.getRequsetBean(mContext, jsonObject);
        Observable observable = ApiUtils.getApi().getUserHistoryBookList(requsetBean)
                .compose(RxHelper.getObservaleTransformer())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {

                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread());
        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<ListDataBean<BookPlayHistoryBean>>(mContext) {
            @Override
            protected void _onNext(StatusCode<ListDataBean<BookPlayHistoryBean>> mdata) {
                // A response without data leaves mPlaylist null, so the next previous or next tap
                // fetches again instead of navigating.
                mPlaylist = mdata.getData() == null ? null : mdata.getData().getList();
                Log.e("ywt", "getUserHistoryBookList success");
            }
            @Override
            protected void _onError(String message) {
                ToastUtils.showShort(message);
            }
        }, "", lifecycleSubject, false,true);
    }


}
