/*
 * Drives the detail screen for one book's audio: a blurred cover backdrop, the cover image, the
 * title, a seek bar with elapsed and total time, play/pause, 15-second skips, a speed picker, a
 * sleep-timer picker and a history dialog. Playback state lives in the VideoControl singleton. It
 * holds the player (musicControl) and the bean of the book that is actually loaded, and this
 * fragment keeps comparing that bean's id with its own bean to decide what to draw. Once
 * updateprossbar runs for the loaded book it reposts itself through mHandler every 20 ms, so the
 * time text, seek bar and play icon keep following the player. EventBus is registered in initData
 * and unregistered in onDestroy; while registered it can swap in a new book, flip the play icon or
 * reset the timer icon. Every icon choice switches on the theme stored by setType, so setType must
 * run before any of those paths, because a switch on a null enum throws NullPointerException.
 */
package com.norlaro.fragment;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ImageUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.norlaro.R;
import com.norlaro.base.BaseFragment;
import com.norlaro.bean.BookDetailBean;
import com.norlaro.event.ColoseTimerEvent;
import com.norlaro.event.PayleEvent;
import com.norlaro.event.SetBookDetailDateEvent;
import com.norlaro.interfice.ListOnClickLister;
import com.norlaro.interfice.UpdateFlage;
import com.norlaro.service.VideoControl;
import com.norlaro.until.GlideUntils;
import com.norlaro.until.Utils;
import com.norlaro.view.ChoiceVideoParamsDialog;
import com.norlaro.view.MySeekBar;
import com.norlaro.view.PlayHistoryListDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.TimeZone;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BookdetailFragment_2 extends BaseFragment {

    @BindView(R.id.image_back)
    ImageView image_back;
    @BindView(R.id.tv_bookname)
    TextView tv_bookname;
    @BindView(R.id.img_bookimage)
    ImageView img_bookimage;
    @BindView(R.id.seekbar)
    MySeekBar seekbar;
    @BindView(R.id.tv_alltime)
    TextView tv_alltime;
    @BindView(R.id.tv_palytime)
    TextView tv_palytime;
    /**
     * Backing lists for the two lazily built picker dialogs; they are filled only in the branch
     * that creates each dialog.
     */
    List<String> choicedata = new ArrayList<>();
    List<String> chocietime = new ArrayList<>();
    @BindView(R.id.show_curr_play_box)
    LinearLayout show_curr_play_box;
    @BindView(R.id.curr_play_title)
    TextView curr_play_title;
    private ChoiceVideoParamsDialog mdialog;
    @BindView(R.id.image_chocietime)
    ImageView image_chocietime;
    private ChoiceVideoParamsDialog chocietimedialog;
    @BindView(R.id.tv_palye_size)
    TextView tv_palye_size;
    @BindView(R.id.lin_bottomback)
    LinearLayout lin_bottomback;
    @BindView(R.id.time_c)
    View timeC;
    @BindView(R.id.currentTime)
    TextView currentTime;
    @BindView(R.id.totalTime)
    TextView totalTime;

    @BindView(R.id.add_five)
    ImageView add_five;

    @BindView(R.id.return_minter)
    ImageView return_minter;



    @BindView(R.id.imagepaly)
    ImageView imagepaly;
    @BindView(R.id.history_img)
    ImageView history_img;


    /**
     * Last progress value the user dragged to, in the seek bar's units (player milliseconds);
     * actionMove reads it to label the drag bubble.
     */
    private int currentProgress;
    /**
     * Theme chosen by setType; every icon switch in this class reads it.
     */
    private UpdateFlage.Type type=null;
    /**
     * The no-argument Handler binds to the Looper of the thread that builds the fragment, so
     * updateprossbar runs on that thread each time STARTTHRED is delivered.
     */
    Handler mHandler=new Handler(){
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
             // Any other message code falls through and is ignored.
             switch (msg.what){
                 case STARTTHRED:
                        updateprossbar();
                     break;
                 case OVERTHRED:
                        // stop the progress refresh loop
                        removeMessages(STARTTHRED);
                     break;
             }

        }
    };
    @OnClick(R.id.tv_retur_5_minter)
    public void return_minter(){

         // Skips back 15000 ms and clamps at zero: at 40000 ms it seeks to 25000, and at 10000 ms
         // the difference is -5000, so it seeks to 0.
         VideoControl.getInstance().musicControl.seekTo(VideoControl.getInstance().musicControl.getCurrenPostion()-15*1000>0? VideoControl.getInstance().musicControl.getCurrenPostion()-15*1000:0);
    }


    @OnClick(R.id.tv_gofice_5_minter)
    public void gotofice(){
        // Skips forward 15000 ms and clamps at the duration: with a 100000 ms track at 90000 ms,
        // 105000 is not below 100000, so it seeks to 100000.
        VideoControl.getInstance().musicControl.seekTo(VideoControl.getInstance().musicControl.getCurrenPostion()+15*1000<VideoControl.getInstance().musicControl.getDuration()? VideoControl.getInstance().musicControl.getCurrenPostion()+15*1000:VideoControl.getInstance().musicControl.getDuration());
    }


    private String gettime(long time) {
        // Formats a millisecond count as a clock time in UTC. Hours are dropped,
        // so 3725000 ms (1 h 2 min 5 s) shows as "02:05".
        SimpleDateFormat sdf = new SimpleDateFormat("mm:ss");
        // Using UTC keeps the local zone offset out of the minutes field when the millisecond
        // count is read as a date.
        sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
        return sdf.format(time);

    }

    private long curr_time=0;
    /**
     * Id of the book whose progress updateprossbar last drew; paly compares it with bean to tell a
     * first press from a toggle. It starts at 0.
     */
    private Integer is_play_id=0;
    private int mposition=1;
    @OnClick(R.id.tv_choice_video_perm)
    public void choiceViewParames() {
        // The dialog is built once and then reused, so the speed list is filled only on the first
        // click.
        if (mdialog == null) {
            choicedata.clear();
            choicedata.add("0.5X");
            choicedata.add("1.0X");
            choicedata.add("1.25X");
            choicedata.add("1.5X");
            choicedata.add("2.0X");
            mdialog = new ChoiceVideoParamsDialog
                    .Builder(mContext)
                    .setChoicedata(choicedata).
                    setListOnclister(new ListOnClickLister() {
                        @Override
                        public void ItemOnclick( View view, int position) {
                            // Remembers the picked index. paly() turns it back into the
                            // listed speed; the default 1 gives 1.0X.
                            mposition=position;
                            switch (position){
                                case 0:
                                    // For positions 0 and 1 the speed is computed: 0.5 + 0 * 0.5 =
                                    // 0.5 and 0.5 + 1 * 0.5 = 1.0. The float-to-text concatenation
                                    // gives "0.5X" and "1.0X", which match the listed labels.
                                    tv_palye_size.setText((0.5F+position*0.5F)+"X");
                                    VideoControl.getInstance().musicControl.setPlaybackParams(0.5F+position*0.5F);
                                    break;

                                case 1:
                                    tv_palye_size.setText((0.5F+position*0.5F)+"X");
                                    VideoControl.getInstance().musicControl.setPlaybackParams(0.5F+position*0.5F);
                                    break;
                                case 2:
                                    tv_palye_size.setText("1.25X");
                                    VideoControl.getInstance().musicControl.setPlaybackParams(1.25F);
                                    break;
                                case 3:
                                    tv_palye_size.setText("1.5X");
                                    VideoControl.getInstance().musicControl.setPlaybackParams(1.5F);
                                    break;
                                case 4:
                                    tv_palye_size.setText("2.0X");
                                    VideoControl.getInstance().musicControl.setPlaybackParams(2F);
                                    break;

                            }

                            // The label and player speed are updated before the dialog closes.
                            mdialog.dismiss();

                        }
                    }).create();
        }
        mdialog.show();
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void colosetime(ColoseTimerEvent event) {
        // Runs on the main thread and puts back the plain timer icon, the same image the "off"
        // choice sets.
        image_chocietime.setImageResource(R.mipmap.image_palyvideo_time);
    }


    @OnClick(R.id.image_chocietime)
    public void choicetime() {
        Log.e("click","click");
        // Like the speed dialog, this one is built once. Filling the list only here keeps the six
        // entries from being added again on later clicks.
        if (chocietimedialog == null) {
            chocietime.add("10分钟");
            chocietime.add("20分钟");
            chocietime.add("30分钟");
            chocietime.add("60分钟");
            chocietime.add("90分钟");
            chocietime.add("不启用/关闭定时");
            chocietimedialog = new ChoiceVideoParamsDialog
                    .Builder(mContext)
                    .setChoicedata(chocietime).
                    setListOnclister(new ListOnClickLister() {
                        @Override
                        public void ItemOnclick(View view, int position) {
                            // The themed timer icon is set first for every choice; the last entry
                            // then overrides it with the plain icon.
                            chocietimedialog.dismiss();
                            switch (type){
                                case STYLE_DEFAULT:
                                    image_chocietime.setImageResource(R.mipmap.image_paly_time_1);
                                    break;
                                case STYLE_KING:
                                    image_chocietime.setImageResource(R.mipmap.image_paly_time_2);
                                    break;
                                case STYLE_BALK:
                                    image_chocietime.setImageResource(R.mipmap.image_paly_time_3);
                                    break;
                                case STYLE_POWDER:
                                    image_chocietime.setImageResource(R.mipmap.image_paly_time_4);
                                    break;
                                case STYLE_FIVE:
                                    image_chocietime.setImageResource(R.mipmap.image_paly_time_5);
                                    break;
                            }
                            // Each argument is the listed minutes times 60: 600 for the first
                            // entry and 5400 for 90. The last entry passes -1 instead.
                            switch (position){
                                case 0:
                                    VideoControl.getInstance().musicControl.starttimeer(60*10);
                                    break;

                                case 1:
                                    VideoControl.getInstance().musicControl.starttimeer(60*20);
                                    break;
                                case 2:
                                    VideoControl.getInstance().musicControl.starttimeer(60*30);
                                    break;
                                case 3:
                                    VideoControl.getInstance().musicControl.starttimeer(60*60);
                                    break;
                                case 4:
                                    VideoControl.getInstance().musicControl.starttimeer(60*90);
                                    break;
                                case 5:
                                    VideoControl.getInstance().musicControl.starttimeer(-1);
                                    image_chocietime.setImageResource(R.mipmap.image_palyvideo_time);
                                    break;

                            }
                        }
                    }).create();
        }
        chocietimedialog.show();
    }


    @OnClick(R.id.imagepaly)
    public void paly() {
        Log.e("check_play_time",""+System.currentTimeMillis());
        // Without a player nothing is recorded and no icon changes.
        if (VideoControl.getInstance().musicControl==null){
            return;
        }
        curr_time =System.currentTimeMillis();
        // The start stamp is passed in whole seconds (milliseconds / 1000).
        VideoControl.getInstance().musicControl.setStarttime2(System.currentTimeMillis()/1000);
        // When the loop has not yet drawn this book, the pause-style icon and the now-playing box
        // appear right away. Otherwise the icon is picked from isPlaying() as it stands before
        // play(bean) runs below.
        if (!is_play_id.equals(bean.getId())){
            imagepaly.setImageResource(R.mipmap.image_stopplyer_btn_f1);
            show_curr_play_box.setVisibility(View.VISIBLE);
            curr_play_title.setText(bean.getBookName());
            switch (type){
                case STYLE_DEFAULT:
                    imagepaly.setImageResource(R.mipmap.image_stopplyer_btn_f1);
                    break;
                case STYLE_KING:
                    imagepaly.setImageResource(R.mipmap.image_stopplyer_btn_f2);
                    break;
                case STYLE_BALK:
                    imagepaly.setImageResource(R.mipmap.image_stopplyer_btn_f3);
                    break;
                case STYLE_POWDER:
                    imagepaly.setImageResource(R.mipmap.image_stopplyer_btn_f4);
                    break;
                case STYLE_FIVE:
                    imagepaly.setImageResource(R.mipmap.image_stopplyer_btn_f5);
                    break;
            }
        }else {
            //si on est en train de lire la status de la musique
            if (VideoControl.getInstance().musicControl.isPlaying()){
                  // While playing, the press shows the play icon. While not playing, it shows the
                  // pause-style icon. This is the same mapping PayleEvent uses after the state
                  // changes.
                  switch (type){
                    case STYLE_DEFAULT:
                        imagepaly.setImageResource(R.mipmap.image_palyvideo_palybtn_f1);
                        break;
                    case STYLE_KING:
                        imagepaly.setImageResource(R.mipmap.image_palyvideo_palybtn_f2);
                        break;
                    case STYLE_BALK:
                        imagepaly.setImageResource(R.mipmap.image_palyvideo_palybtn_f3);
                        break;
                    case STYLE_POWDER:
                        imagepaly.setImageResource(R.mipmap.image_palyvideo_palybtn_f4);
                        break;
                    case STYLE_FIVE:
                        imagepaly.setImageResource(R.mipmap.image_palyvideo_palybtn_f5);
                        break;
                }
                }else {
                switch (type){
                    case STYLE_DEFAULT:
                        imagepaly.setImageResource(R.mipmap.image_stopplyer_btn_f1);
                        break;
                    case STYLE_KING:
                        imagepaly.setImageResource(R.mipmap.image_stopplyer_btn_f2);
                        break;
                    case STYLE_BALK:
                        imagepaly.setImageResource(R.mipmap.image_stopplyer_btn_f3);
                        break;
                    case STYLE_POWDER:
                        imagepaly.setImageResource(R.mipmap.image_stopplyer_btn_f4);
                        break;
                    case STYLE_FIVE:
                        imagepaly.setImageResource(R.mipmap.image_stopplyer_btn_f5);
                        break;
                }
            }

        }


        // play(bean) runs on every press. The steps after it run only when no shared bean is set
        // yet or a different book was loaded.
        VideoControl.getInstance().musicControl.play(bean);
        if (VideoControl.getInstance().getDetailBean() == null) {
            // Applies the speed picked earlier by index, for example mposition 3 gives 1.5F. The
            // shared bean is stored before updateprossbar, because updateprossbar dereferences it
            // and would reset to 00:00 if the ids differed.
            VideoControl.getInstance().musicControl.setPlaybackParams(new float[]{0.5F, 1.0F, 1.25F, 1.5F, 2F}[mposition]);
            VideoControl.getInstance().setDetailBean(bean);
            updateprossbar();
            show_curr_play_box.setVisibility(View.VISIBLE);
            curr_play_title.setText(VideoControl.getInstance().getDetailBean().getBookName());
        } else if (!VideoControl.getInstance().getDetailBean().getId().equals(bean.getId())){
              // Switching books stores this bean first, so the id check in updateprossbar passes
              // and the refresh loop starts for the new book.
              VideoControl.getInstance().setDetailBean(bean);
              VideoControl.getInstance().musicControl.play(bean);
            updateprossbar();
            }


    }





    @OnClick(R.id.history_pay)
    public void  historyList(){
        // A new history dialog is built on every click and is given the fragment's
        // lifecycleSubject.
        PlayHistoryListDialog playHistoryListDialog=new PlayHistoryListDialog
                .Builder(mContext,lifecycleSubject)
                .create();
        playHistoryListDialog.show();
    }


    private BookDetailBean bean;

    @Override
    public View initView(Context context) {
        // Inflated with no parent, so the layout's root is not attached here.
        return LayoutInflater.from(mContext).inflate(R.layout.fragment_bookdetail_2, null);
    }

    @Override
    protected void setType(UpdateFlage.Type type) {
        super.setType(type);
        // Kept before the switch because the play, timer and refresh paths all read it later.
        this.type=type;
        // STYLE_DEFAULT leaves the seek bar drawables from the layout. The other styles replace
        // the progress drawable and thumb, and STYLE_BALK also changes the bottom background and
        // text colors.
        switch (type){
            case STYLE_DEFAULT:
                return_minter.setImageResource(R.mipmap.image_palyvideo_retrunleft_f1);
                add_five.setImageResource(R.mipmap.image_palyvideo_kuaij_right_f1);
                imagepaly.setImageResource(R.mipmap.image_palyvideo_palybtn_f1);
                history_img.setImageResource(R.mipmap.history_img);
                break;
            case STYLE_KING:
                return_minter.setImageResource(R.mipmap.image_palyvideo_retrunleft_f2);
                add_five.setImageResource(R.mipmap.image_palyvideo_kuaij_right_f2);
                imagepaly.setImageResource(R.mipmap.image_palyvideo_palybtn_f2);
                history_img.setImageResource(R.mipmap.history_img_f2);
                seekbar.setProgressDrawable(mContext.getDrawable(R.drawable.seekbar_progress_deawble2));
                seekbar.setThumb(mContext.getDrawable(R.mipmap.image_palyeer_thumber_f2));
                break;
            case STYLE_BALK:
                return_minter.setImageResource(R.mipmap.image_palyvideo_retrunleft_f3);
                add_five.setImageResource(R.mipmap.image_palyvideo_kuaij_right_f3);
                imagepaly.setImageResource(R.mipmap.image_palyvideo_palybtn_f3);
                history_img.setImageResource(R.mipmap.history_img_f3);
                lin_bottomback.setBackgroundResource(R.mipmap.image_palyvideo_bottom_back3);
                tv_bookname.setTextColor(Color.parseColor("#FFA4B0C7"));
                seekbar.setProgressDrawable(mContext.getDrawable(R.drawable.seekbar_progress_deawble3));
                seekbar.setThumb(mContext.getDrawable(R.mipmap.image_palyeer_thumber_f3));
                tv_palye_size.setTextColor(Color.parseColor("#96969E"));
                tv_palytime.setTextColor(Color.parseColor("#FFA4B0C7"));
                tv_alltime.setTextColor(Color.parseColor("#FFA4B0C7"));

                break;
            case STYLE_POWDER:
                return_minter.setImageResource(R.mipmap.image_palyvideo_retrunleft_f4);
                add_five.setImageResource(R.mipmap.image_palyvideo_kuaij_right_f4);
                imagepaly.setImageResource(R.mipmap.image_palyvideo_palybtn_f4);
                history_img.setImageResource(R.mipmap.history_img_f4);
                seekbar.setProgressDrawable(mContext.getDrawable(R.drawable.seekbar_progress_deawble4));
                seekbar.setThumb(mContext.getDrawable(R.mipmap.image_palyeer_thumber_f4));
                break;
            case STYLE_FIVE:
                return_minter.setImageResource(R.mipmap.image_palyvideo_retrunleft_f5);
                add_five.setImageResource(R.mipmap.image_palyvideo_kuaij_right_f5);
                imagepaly.setImageResource(R.mipmap.image_palyvideo_palybtn_f5);
                history_img.setImageResource(R.mipmap.history_img_f5);
                seekbar.setProgressDrawable(mContext.getDrawable(R.drawable.seekbar_progress_deawble5));
                seekbar.setThumb(mContext.getDrawable(R.mipmap.image_palyeer_thumber_f5));
                break;
        }


    }

    @Override
    protected void initData() {
        super.initData();
        // Each registration must be paired with the unregister in onDestroy; EventBus rejects
        // registering the same subscriber twice.
        EventBus.getDefault().register(this);
       if (getArguments()!=null){
           // The book arrives as a Serializable under "intent_data". Without arguments bean stays
           // null and the screen is not filled.
           bean = (BookDetailBean) getArguments().getSerializable("intent_data");
           updateUi(bean);
       }
    }
    private void updateUi(BookDetailBean bean) {
        // Glide loads the cover twice: once as a Bitmap that is stack-blurred with radius 6 for
        // the backdrop, and once straight into the cover view.
        if (!TextUtils.isEmpty(bean.getBookPicture())) {
            Glide.with(mContext).asBitmap().load(bean.getBookPicture()).into(new SimpleTarget<Bitmap>() {
                @Override
                public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                    image_back.setImageBitmap(ImageUtils.stackBlur(resource, 6));
                }
            });
            GlideUntils.loadImage(mContext, bean.getBookPicture(), img_bookimage);
        }
        if (!TextUtils.isEmpty(bean.getBookName())) {
            tv_bookname.setText(bean.getBookName());
        }

        // The audio address goes to the player only when it is non-empty and a player exists.
        if (!TextUtils.isEmpty(bean.getBookAudio())){
            if (VideoControl.getInstance().musicControl!=null){
                VideoControl.getInstance().musicControl.setDataSource(bean.getBookAudio());
            }
        }
        // Duration and progress are shown only when this fragment's book is the one loaded in the
        // player; any other book shows a total of 00:00.
        if (VideoControl.getInstance().getDetailBean() != null && VideoControl.getInstance().getDetailBean().getId().equals(bean.getId())) {
        // The long duration is narrowed to int for the seek bar, so one seek-bar unit is one
        // millisecond.
        seekbar.setMax( new Long(VideoControl.getInstance().musicControl.getDuration()).intValue());
        tv_alltime.setText(gettime(VideoControl.getInstance().musicControl.getDuration()));
        updateprossbar();
        } else {
           tv_alltime.setText("00:00");
        }

         // The now-playing box shows the shared bean's title, which can be a different book from
         // this page, and only while the player is playing with data loaded.
         if (VideoControl.getInstance().musicControl!=null&&VideoControl.getInstance().musicControl.isPlaying()&&VideoControl.getInstance().musicControl.getMdata()!=null){
             show_curr_play_box.setVisibility(View.VISIBLE);
             curr_play_title.setText(VideoControl.getInstance().getDetailBean().getBookName());
         }else {
             // INVISIBLE rather than GONE keeps the box's space in the layout.
             show_curr_play_box.setVisibility(View.INVISIBLE);
         }

        seekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Only drags seek the player. The setProgress calls from updateprossbar arrive
                // with fromUser false, so the refresh loop never seeks back into the track.
                if (fromUser) {
                    currentProgress = progress;
                    currentTime.setText(Utils.getDescriptTime(progress));
                    VideoControl.getInstance().musicControl.seekTo(progress);
                }
            }

            public void onStartTrackingTouch(SeekBar seekBar) {
                seekBar.getProgress();
            }

            public void onStopTrackingTouch(SeekBar seekBar) {
            }

        });


        seekbar.setListener(new MySeekBar.SeekBarMoveListener() {
            public void actionUp(float x, int pro, int max) {
                // After the finger lifts, the time bubble stays for 2000 ms and is then hidden.
                timeC.postDelayed(()->timeC.setVisibility(View.INVISIBLE),2000);
            }

            public void actionDown(float x, int pro, int max) {

                timeC.setVisibility(View.VISIBLE);
                // The bubble follows the touch x through its left margin; the cast assumes its
                // parent uses MarginLayoutParams.
                ViewGroup.LayoutParams layoutParams = timeC.getLayoutParams();
                ((ViewGroup.MarginLayoutParams) layoutParams).leftMargin = (int) x;
                timeC.requestLayout();
            }

            public void actionMove(float x, int pro, int max) {
                timeC.setVisibility(View.VISIBLE);
                // The label uses currentProgress, the last value from onProgressChanged, not the
                // pro argument, with the seek bar max as the total.
                currentTime.setText(Utils.getDescriptTime(currentProgress));
                totalTime.setText("/" + Utils.getDescriptTime(max));
                ViewGroup.LayoutParams layoutParams = timeC.getLayoutParams();
                ((ViewGroup.MarginLayoutParams) layoutParams).leftMargin = (int) x;
                timeC.requestLayout();

            }

            // A cancelled touch hides the bubble at once, with no delay.
            public void actionCancel(float x, int pro, int max) {
                timeC.setVisibility(View.INVISIBLE);
            }
        });

    }

    private void updateprossbar() {
        // When the player holds another book, this page resets to the play icon, 00:00 and zero
        // progress, then returns without reposting, which ends the refresh loop for this page.
        if (!VideoControl.getInstance().getDetailBean().getId().equals(bean.getId())){
            {
                imagepaly.setImageResource(R.mipmap.image_palyvideo_palybtn_f1);
                switch (type){
                    case STYLE_DEFAULT:
                        imagepaly.setImageResource(R.mipmap.image_palyvideo_palybtn_f1);
                        break;
                    case STYLE_KING:
                        imagepaly.setImageResource(R.mipmap.image_palyvideo_palybtn_f2);
                        break;
                    case STYLE_BALK:
                        imagepaly.setImageResource(R.mipmap.image_palyvideo_palybtn_f3);
                        break;
                    case STYLE_POWDER:
                        imagepaly.setImageResource(R.mipmap.image_palyvideo_palybtn_f4);
                        break;
                    case STYLE_FIVE:
                        imagepaly.setImageResource(R.mipmap.image_palyvideo_palybtn_f5);
                        break;
                }
            }


            tv_palytime.setText("00:00");
            seekbar.setProgress(0);
            return;
        }
        // Position and duration are read from the player in milliseconds and formatted by gettime.
        long currenPostion = VideoControl.getInstance().musicControl.getCurrenPostion();
        tv_palytime.setText(gettime(currenPostion));
        // The max is reset only when the duration changes, for example from 0 before the track is
        // ready to 183000 after, and the total text is updated with it.
        if (seekbar.getMax() != new Long(VideoControl.getInstance().musicControl.getDuration()).intValue()) {
            seekbar.setMax( new Long(VideoControl.getInstance().musicControl.getDuration()).intValue());
            tv_alltime.setText(gettime(VideoControl.getInstance().musicControl.getDuration()));
        }
        // Recording the id here lets the next paly call treat a press as a toggle.
        is_play_id= bean.getId();
        // Set programmatically, so the listener sees fromUser false and does not seek.
        seekbar.setProgress(new Long(currenPostion).intValue());

        // Not playing shows the play icon. Playing shows the pause-style icon and the now-playing
        // box, matching the PayleEvent handler.
        if (VideoControl.getInstance().musicControl!=null&&!VideoControl.getInstance().musicControl.isPlaying()){
                imagepaly.setImageResource(R.mipmap.image_palyvideo_palybtn_f1);
                switch (type){
                    case STYLE_DEFAULT:
                        imagepaly.setImageResource(R.mipmap.image_palyvideo_palybtn_f1);
                        break;
                    case STYLE_KING:
                        imagepaly.setImageResource(R.mipmap.image_palyvideo_palybtn_f2);
                        break;
                    case STYLE_BALK:
                        imagepaly.setImageResource(R.mipmap.image_palyvideo_palybtn_f3);
                        break;
                    case STYLE_POWDER:
                        imagepaly.setImageResource(R.mipmap.image_palyvideo_palybtn_f4);
                        break;
                    case STYLE_FIVE:
                        imagepaly.setImageResource(R.mipmap.image_palyvideo_palybtn_f5);
                        break;
                }
        }else {

            imagepaly.setImageResource(R.mipmap.image_stopplyer_btn_f1);
            show_curr_play_box.setVisibility(View.VISIBLE);
            curr_play_title.setText(VideoControl.getInstance().getDetailBean().getBookName());

             switch (type){
                  case STYLE_DEFAULT:
                      imagepaly.setImageResource(R.mipmap.image_stopplyer_btn_f1);
                      break;
                  case STYLE_KING:
                      imagepaly.setImageResource(R.mipmap.image_stopplyer_btn_f2);
                      break;
                  case STYLE_BALK:
                      imagepaly.setImageResource(R.mipmap.image_stopplyer_btn_f3);
                      break;
                  case STYLE_POWDER:
                      imagepaly.setImageResource(R.mipmap.image_stopplyer_btn_f4);
                      break;
                  case STYLE_FIVE:
                      imagepaly.setImageResource(R.mipmap.image_stopplyer_btn_f5);
                      break;
              }

        }
        // Reposting after 20 ms makes the handler call this method again, about 50 refreshes a
        // second, until the id check above fails or OVERTHRED removes the pending message.
        mHandler.sendEmptyMessageDelayed(STARTTHRED,20L);
    }


    /**
     * Message codes for mHandler; they only need to differ so handleMessage can tell a refresh
     * from a stop.
     */
    private static final int STARTTHRED=0x112;
    private static final int OVERTHRED=0x113;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void UpdateFragemntIndex(SetBookDetailDateEvent event) {
        // Replaces the book and redraws the whole page. A null event is ignored.
        if (event != null) {
              bean = event.getData();
              updateUi(bean);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void UpdateFragemntIndex(PayleEvent event) {
        if (event != null) {
           // false means playback stopped, so the play icon is shown; true shows the pause-style
           // icon.
           if (!event.isIspalyer()){
               //si on est en train de lire la status de la musique
                   switch (type){
                       case STYLE_DEFAULT:
                           imagepaly.setImageResource(R.mipmap.image_palyvideo_palybtn_f1);
                           break;
                       case STYLE_KING:
                           imagepaly.setImageResource(R.mipmap.image_palyvideo_palybtn_f2);
                           break;
                       case STYLE_BALK:
                           imagepaly.setImageResource(R.mipmap.image_palyvideo_palybtn_f3);
                           break;
                       case STYLE_POWDER:
                           imagepaly.setImageResource(R.mipmap.image_palyvideo_palybtn_f4);
                           break;
                       case STYLE_FIVE:
                           imagepaly.setImageResource(R.mipmap.image_palyvideo_palybtn_f5);
                           break;
                   }
            }else {
               switch (type){
                   case STYLE_DEFAULT:
                       imagepaly.setImageResource(R.mipmap.image_stopplyer_btn_f1);
                       break;
                   case STYLE_KING:
                       imagepaly.setImageResource(R.mipmap.image_stopplyer_btn_f2);
                       break;
                   case STYLE_BALK:
                       imagepaly.setImageResource(R.mipmap.image_stopplyer_btn_f3);
                       break;
                   case STYLE_POWDER:
                       imagepaly.setImageResource(R.mipmap.image_stopplyer_btn_f4);
                       break;
                   case STYLE_FIVE:
                       imagepaly.setImageResource(R.mipmap.image_stopplyer_btn_f5);
                       break;
               }
           }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The stop goes through the handler queue: 1 ms later OVERTHRED removes any pending
        // STARTTHRED, ending the loop.
        mHandler.sendEmptyMessageDelayed(OVERTHRED,1L);
        // Pairs with the registration in initData, so events stop reaching the destroyed fragment.
        EventBus.getDefault().unregister(this);
    }
}
