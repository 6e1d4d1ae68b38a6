/*
 * Runs a timed meditation screen: the user picks a scene and a posture, opens a dial of minute
 * options, and after a three-second countdown an audio track plays while a timer runs for the
 * chosen minutes. getRequestData fills the image lists, builds the place list and the dial, and
 * fetches the audio URL that preparePlayer later loads. startThinking starts two Handler loops:
 * runnable drives the countdown digits and runnable2 drives the arc progress. When the countdown
 * ends, setThinkingTimeOut posts runnable1 on handler1 to fire after the chosen duration. Pausing
 * or finishing goes through stopThinkingOp, which shows a dialog whose buttons, handled by
 * ClickViewBtn, resume, reset through returnThinkingInitStatus, or leave for MeditationActivity;
 * whether handler and handler1 are null marks a running countdown and a running timer.
 */
package com.norlaro.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.SPStaticUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.norlaro.R;
import com.norlaro.adpater.ThinkingSelectPlaceAdapter;
import com.norlaro.base.BaseActivity2;
import com.norlaro.bean.MeditationBean;
import com.norlaro.bean.RequestBean;
import com.norlaro.bean.StatusCode;
import com.norlaro.http.HttpUtil;
import com.norlaro.http.ProgressSubscriber;
import com.norlaro.http.RxHelper;
import com.norlaro.interfice.ListOnClickLister;
import com.norlaro.rxjava.ApiUtils;
import com.norlaro.service.VideoControl;
import com.norlaro.view.CircleMenuLayout;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.gson.JsonObject;
import com.king.view.arcseekbar.ArcSeekBar;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class StartThinkingActivity extends BaseActivity2 {

    @BindView(R.id.start_container)
    View start_container;
    @BindView(R.id.progressbar_id)
    ArcSeekBar progressbar_id;

    @BindView(R.id.circle)
    CircleMenuLayout circleView;
    @BindView(R.id.start_btn)
    Button start_btn;
    @BindView(R.id.select_place_box)
    RecyclerView select_place_box;
    @BindView(R.id.timer_reset_num)
    TextView timer_reset_num;
    @BindView(R.id.progressbar_box)
    RelativeLayout progressbar_box;
    @BindView(R.id.right_select_box)
    RelativeLayout right_select_box;
    @BindView(R.id.left_icon)
    RelativeLayout left_icon;
    @BindView(R.id.content_mask)
    RelativeLayout content_mask;

    @BindView(R.id.start_btn_play)
    ImageView start_btn_play;
    @BindView(R.id.return_back_last_page)
    ImageView return_back_last_page;

    /**
     * Decides what the start button does: false means the next press only reveals the time dial,
     * true means the next press starts a session.
     */
    private Boolean is_show_time_btn = false;
    /**
     * Index into time_arr of the chosen dial entry; -1 means no duration has been picked yet,
     * which startThinking rejects.
     */
    private int select_time_type = -1;
    /**
     * Set by runnable1 when the full duration elapses; stopThinkingOp and ClickViewBtn use it to
     * choose between the finished dialog and the paused dialog.
     */
    private boolean has_complete_thinking = false;
    private Boolean is_first_set_banner = true;//第一次渲染banner
    /**
     * In milliseconds, filled in by setThinkingTimeOut, for example "7" minutes gives 7 * 60 *
     * 1000 = 420000.
     */
    long set_time = 0;//设置的时间
    private int select_place_type = 0;//选择的地点索引
    /**
     * 1 selects the sitting images (listdata and listdata4); 2 selects the lying images (listdata2
     * and listdata5).
     */
    private int select_sit_type = 1;//选择的坐/卧

    /**
     * Stops the countdown from starting the timer a second time; ClickViewBtn resets it to false
     * so the next session can start the timer again.
     */
    private boolean is_stop = false;
    private long start_time = 0;//开始默想的时间
    /**
     * Milliseconds still left when the session was paused; used as the delay when the timer is
     * posted again on resume.
     */
    private long stop_diff_time = 0;//默想停止的时间差值

    private ThinkingSelectPlaceAdapter mdapter;

    /**
     * Scene backgrounds for sitting, indexed by select_place_type; listdata2 holds the same three
     * images for lying, so only the figure image differs between postures.
     */
    private List<Object> listdata = new ArrayList<>();
    /**
     * One flag per place, 1 for the selected place and 0 for the others; the adapter reads it to
     * draw the check mark.
     */
    private List<Integer> check_list = new ArrayList<>();

    private List<Object> listdata2 = new ArrayList<>();
    private List<Object> listdata3 = new ArrayList<>();

    private List<Object> listdata4 = new ArrayList<>();//坐姿
    private List<Object> listdata5 = new ArrayList<>();//坐姿 人的默想场景图

    private List<String> time_arr = new ArrayList<>();

    /**
     * Countdown length in seconds before the timer starts; the arc bar maximum is this value times
     * 1000 milliseconds.
     */
    private int progress_all_time = 3;//开始默想时，默认3秒后才开始进度条
    private SimpleExoPlayer player = null;

    /**
     * Dial item that is currently highlighted, so that its highlight can be removed when another
     * item is picked.
     */
    private View lastItemClickView;

    //显示操作弹窗
    private boolean show_masking = false;

    private AlertDialog dialog;


    @BindView(R.id.people_status)
    ImageView people_status;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_startthinking);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Window flags are set before the superclass creation runs; keeping the screen on stops
        // the device from sleeping during a long session.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        hideStatusAndMenuUI();
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initData() {
        // Pauses any music already playing through VideoControl, so it does not mix with the
        // meditation audio.
        super.initData();
        getRequestData();
        //切换界面 停止 音乐
        if (VideoControl.getInstance().musicControl != null && VideoControl.getInstance().musicControl.isPlaying()) {
            VideoControl.getInstance().musicControl.pause();
        }

    }

    /**
     * 隐藏虚拟按键
     */
    public void hideStatusAndMenuUI() {
        // Makes the window full screen and then hides the navigation bar in immersive sticky mode,
        // so a swipe shows the bars only for a moment.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        View decorView = getWindow().getDecorView();
        decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_FULLSCREEN);
        decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
    }

    /**
     * Audio source for preparePlayer; it stays null until the request below returns, and a fixed
     * fallback address is used if the request fails.
     */
    private String url;

    /**
     * The three image lists share one index, the place index, so each must hold the same number of
     * entries in matching order.
     */
    private void getRequestData() {
        //用于 场景的背景图片
        listdata.add(R.mipmap.thinking_start_bg_2_1);
        listdata.add(R.mipmap.thinking_start_bg_2_2);
        listdata.add(R.mipmap.thinking_start_bg_2_3);

        //坐姿 默认背景图
        listdata4.add(R.mipmap.thinking_start_sit_1);
        listdata4.add(R.mipmap.thinking_start_sit_2);
        listdata4.add(R.mipmap.thinking_start_sit_3);

        listdata2.add(R.mipmap.thinking_start_bg_2_1);
        listdata2.add(R.mipmap.thinking_start_bg_2_2);
        listdata2.add(R.mipmap.thinking_start_bg_2_3);

        //卧姿 默认背景图
        listdata5.add(R.mipmap.thinking_start_seat_people_bg_1);
        listdata5.add(R.mipmap.thinking_start_seat_people_bg_2);
        listdata5.add(R.mipmap.thinking_start_seat_people_bg_3);

        check_list.add(1);//默认第一个
        check_list.add(0);
        check_list.add(0);

        listdata3.add(R.mipmap.thining_star_bg_coin_1);
        listdata3.add(R.mipmap.thining_star_bg_coin_2);
        listdata3.add(R.mipmap.thining_star_bg_coin_3);

        // The place list and the dial are built before the network call, so they work while the
        // audio URL is still loading.
        setInitViewInfo();

        initBitView();

        //音频请求
        showLoadingDialog();
        JsonObject object = new JsonObject();
        RequestBean requestBean = HttpUtil.getRequsetBean(mContext, object);
        Observable observable = ApiUtils.getApi().getMeditation(requestBean)
                .compose(RxHelper.getObservaleTransformer())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread());
        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<List<MeditationBean>>(mContext) {
            @Override
            protected void _onNext(StatusCode<List<MeditationBean>> obj) {
                dismissLoadingDialog();
                // Only the first returned item is used; an empty data list would make get(0) throw
                // here.
                url = obj.getData().get(0).getViodeUrl();
                Log.e("ada", obj.getData().get(0).getViodeUrl());
            }

            @Override
            protected void _onError(String message) {
                dismissLoadingDialog();
                url = "http://media.example/meditation.mp3";
            }
        }, "", lifecycleSubject, false, true);
    }

    /**
     * The dial is filled from the largest value to the smallest, and the click position pos
     * indexes time_arr directly.
     */
    private void initBitView() {
        time_arr.add("15");
        time_arr.add("10");
        time_arr.add("7");
        time_arr.add("5");
        time_arr.add("3");

        List<View> views = new ArrayList<>();
        for (String s : time_arr) {
            View view1 = LayoutInflater.from(this).inflate(R.layout.item_thingking, circleView, false);
            ((TextView) view1.findViewById(R.id.time)).setText(s);
            ((TextView) view1.findViewById(R.id.time_big)).setText(s);
            views.add(view1);
        }
        // Pads the dial with hidden items so it has 8 slots; with 5 times, 8 - 5 = 3 blank views
        // are added, and their positions run past the end of time_arr.
        if (time_arr.size() < 6) {
            int w = 8 - time_arr.size();
            for (int i = 0; i < w; i++) {
                View view1 = LayoutInflater.from(this).inflate(R.layout.item_thingking, circleView, false);
                view1.findViewById(R.id.item_c).setVisibility(View.GONE);
                views.add(view1);
            }
        }

        circleView.setViews(views);
        circleView.setOnMenuItemClickListener(new CircleMenuLayout.OnMenuItemClickListener() {
            @Override
            public void itemClick(View view, int pos) {

                // Tapping the item that is already selected changes nothing, which keeps its
                // highlight from being reset.
                if (select_time_type == pos) {
                    return;
                }
                select_time_type = pos;
                // The button may still show a label such as "7min" from an earlier session, so it
                // is set back to the start label when a new time is picked.
                start_btn.setText("开始");

                if (lastItemClickView != null) {
                    lastItemClickView.findViewById(R.id.item_c).setVisibility(View.VISIBLE);
                    lastItemClickView.findViewById(R.id.select_bg).setVisibility(View.GONE);
                    lastItemClickView.findViewById(R.id.item_big_c).setVisibility(View.GONE);
                }

                lastItemClickView = view;

                view.findViewById(R.id.item_c).setVisibility(View.GONE);
                view.findViewById(R.id.select_bg).setVisibility(View.VISIBLE);
                view.findViewById(R.id.item_big_c).setVisibility(View.VISIBLE);
            }

            @Override
            public void itemCenterClick(View view) {
            }
        });
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // All three handlers are cleared so no delayed runnable touches views or the player after
        // the activity is gone.
        if (handler != null) {
            handler.removeCallbacks(runnable);
            handler = null;
        }
        if (handler2 != null) {
            handler2.removeCallbacks(runnable2);
            handler2 = null;
        }
        if (handler1 != null) {
            handler1.removeCallbacks(runnable1);
            handler1 = null;
        }
        stopPlayer();
    }

    /**
     * 底部地点 展示列表
     */
    private void setInitViewInfo() {

        select_place_box.setLayoutManager(new LinearLayoutManager(this));
        mdapter = new ThinkingSelectPlaceAdapter(this, listdata3, check_list);
        select_place_box.setAdapter(mdapter);

        mdapter.setListOnClickLister(new ListOnClickLister() {

            @Override
            public void ItemOnclick(View view, int position) {

                //改变背景图片
                View img_view = view.findViewById(R.id.select_bg_check);
                img_view.setVisibility(View.VISIBLE);

                //改变选中背景图标
                select_place_type = position;
                // Rewrites every flag so exactly one place is marked, for example position 2 gives
                // [0, 0, 1].
                for (int i = 0; i < check_list.size(); i++) {
                    if (i == position) {
                        check_list.set(position, 1);
                    } else {
                        check_list.set(i, 0);
                    }
                }

                //改变背景图
                if (select_sit_type == 1) {
                    start_container.setBackgroundResource((Integer) listdata.get(select_place_type));


                    //改变坐(卧)人的默想状态背景图
                    people_status.setImageResource((Integer) listdata4.get(select_place_type));
                } else {
                    start_container.setBackgroundResource((Integer) listdata2.get(select_place_type));

                    //改变坐(卧)人的默想状态背景图
                    people_status.setImageResource((Integer) listdata5.get(select_place_type));
                }
                // Redraws every row because the previously checked row must also lose its mark.
                mdapter.notifyItemRangeChanged(0, check_list.size());

            }
        });

    }

    Handler handler = null;
    /**
     * Countdown tick, once per second: with progress_all_time 3 it shows 2, then 1, then at 0 it
     * hides the overlay and starts the timer, three seconds after the start press.
     */
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            flag_num--;
            if (flag_num > 0) {
                timer_reset_num.setText(String.valueOf(flag_num));
                handler.postDelayed(this, 1000);
            } else {
                timer_reset_num.setText(String.valueOf(0));
                //倒计时结束
                progressbar_box.setVisibility(View.GONE);
                content_mask.setVisibility(View.GONE);

                if (!is_stop) {
                    // handler1 is created here rather than in setThinkingTimeOut, which posts on
                    // it and needs it to be non-null.
                    handler1 = new Handler();
                    setThinkingTimeOut();
                }
                is_stop = true;

                if (handler != null) {//清除倒数定时器
                    handler.removeCallbacks(runnable);
                    // Setting handler to null is what stopOrContinue checks to allow pausing once
                    // the countdown is over.
                    handler = null;
                }

            }
        }
    };

    //默想时间 停止handler
    Handler handler1 = null;
    /**
     * Fires when the full duration has passed: marks the session complete, releases the player and
     * opens the finished dialog.
     */
    Runnable runnable1 = new Runnable() {
        @Override
        public void run() {
            //倒计时结束

            //默想完成 可相应提示 或处理
            has_complete_thinking = true;

            //停止音频播放
            stopPlayer();
            stopThinkingOp();

        }
    };


    //倒数结束后开始统计默想时间
    private void setThinkingTimeOut() {
        // If no dial item is chosen, set_time keeps its previous value, which starts at 0.
        showLoadingDialog();
        has_complete_thinking = false;
        //默想时间 处理
        if (select_time_type > -1) {
            try {
                set_time = Integer.parseInt(time_arr.get(select_time_type)) * 60 *
                        1000;
            } catch (NumberFormatException e1) {
                set_time = 0;
                e1.printStackTrace();
            }
        }
        // start_time is read by stopThinkingOp to work out how much time is left.
        start_time = new Date(System.currentTimeMillis()).getTime();
        Log.e("set_time", String.valueOf(set_time));

        handler1.postDelayed(runnable1, set_time);
        dismissLoadingDialog();

        //开始播放音频
        try {
            // Playback begins only if startThinking already built the player through
            // preparePlayer.
            startPlayer();

        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    //停止 或继续 默想状态操作
    public void stopThinkingOp() {

        // Called both from the pause button and from runnable1 when the time runs out.
        if (show_masking) {//正在显示弹窗时
            //避免重复点击
            return;
        }
        show_masking = true;


        // After completion there is no remaining time to save, so this block only runs when the
        // user pauses early.
        if (!has_complete_thinking) {//未完成默想，则停止 统计默想时间的定时器
            if (handler1 != null) {
                handler1.removeCallbacks(runnable1);
                handler1 = null;
            }

            long now_date = new Date(System.currentTimeMillis()).getTime();
            long temp_diff = now_date - start_time;

            // Remaining time, for example a 5 minute session paused after 2 minutes gives 300000 -
            // 120000 = 180000 ms.
            stop_diff_time = set_time - temp_diff;

            if (stop_diff_time <= 0) {
                // If the timer was already due, 100 ms is kept so that resuming finishes almost at
                // once instead of posting a zero or negative delay.
                stop_diff_time = 100;
            }

        }


        //停止播放音频
        if (player != null) {
            // Paused rather than released, so that continuing resumes the same track position;
            // only completion or reset releases it.
            player.pause();
        }

        start_btn_play.setVisibility(View.VISIBLE);
        start_btn_play.setImageResource(R.mipmap.thining_start_stop_btn);


        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.TransparentDialog);
        View dialog_view = LayoutInflater.from(this).inflate(R.layout.dialog_thinking_result, null, false);
        // Not cancelable, so the dialog can only close through one of its buttons, each of which
        // clears show_masking.
        builder.setView(dialog_view).setCancelable(false);
        dialog = builder.show();

        TextView left_btn = dialog_view.findViewById(R.id.left_btn);
        TextView right_btn = dialog_view.findViewById(R.id.right_btn);

        LinearLayout stop_content = dialog_view.findViewById(R.id.stop_content);
        LinearLayout finish_content = dialog_view.findViewById(R.id.finish_content);

        ImageView title_img = dialog_view.findViewById(R.id.title_img);
        TextView complete_title_alert = dialog_view.findViewById(R.id.complete_title_alert);

        TextView show_result = dialog_view.findViewById(R.id.show_result);
        RelativeLayout click_show_result = dialog_view.findViewById(R.id.click_show_result);


        if (has_complete_thinking) {//默想完成，显示恭喜完成默想

            finish_content.setVisibility(View.VISIBLE);
            stop_content.setVisibility(View.GONE);
            title_img.setImageResource(R.mipmap.thinking_finish_time);

            // runnable1 has already run by now, and nulling handler1 lets onBackPressed leave the
            // screen again.
            if (handler1 != null) {
                handler1.removeCallbacks(runnable1);
                handler1 = null;
            }
            // Uses select_time_type as an index, so this text relies on a dial item having been
            // chosen, which startThinking requires.
            complete_title_alert.setText("恭喜你完成" + time_arr.get(select_time_type) + "min冥想！");
            left_btn.setText("完成");
            right_btn.setText("再来一次");

            click_show_result.setVisibility(View.GONE);

        } else {//默想未完成，显示结束默想

            finish_content.setVisibility(View.GONE);
            stop_content.setVisibility(View.VISIBLE);
            title_img.setImageResource(R.mipmap.thinking_stop_time);
            left_btn.setText("查看结果");
            show_result.setText("结束");
            right_btn.setText("继续冥想");

        }

        left_btn.setOnClickListener(new ClickViewBtn());
        right_btn.setOnClickListener(new ClickViewBtn());
        // click_show_result is only visible in the paused dialog, so its button ends a session
        // that did not finish.
        click_show_result.setOnClickListener(new ClickViewBtn());

    }

    /**
     * One listener shared by the three dialog buttons; it tells them apart by view id.
     */
    private class ClickViewBtn implements View.OnClickListener {


        @Override
        public void onClick(View view) {

            int use_time = 0;
            if (select_time_type > -1) {
                // The minutes on the dial are what get stored and uploaded, not the time that
                // actually elapsed.
                use_time = Integer.parseInt(time_arr.get(select_time_type));
            }


            switch (view.getId()) {
                case R.id.left_btn://左边操作
                    // In the paused case the left button leaves without saving or uploading
                    // anything.
                    if (has_complete_thinking) {//如果是默想完成，保存数据，退出默想界面 在查看结果

                        //实际使用默想时间存入本地，并上报服务器
                        SPStaticUtils.put("meditationTime", use_time);

                        uploadThinkingTime(use_time);
                    }

                    stopPlayer();
                    // The player is released before leaving, so the audio and its notification
                    // stop with this screen.
                    MeditationActivity.start((Activity) mContext);

                    start_btn_play.setVisibility(View.GONE);
                    start_btn_play.setImageResource(R.mipmap.thinking_start_play_btn);
                    finish();

                    break;
                case R.id.right_btn://继续冥想
                    //关闭弹窗
                    show_masking = false;
                    dialog.dismiss();
                    //完成时 右侧是 再来一次
                    if (has_complete_thinking) {//默想完成 再来一次 默想完成前都按结束还原默想状态
                        // is_stop is reset so the countdown of the next session starts the timer
                        // again.
                        is_stop = false;

                        //结束实际最终一次默想计时 返回默想状态
                        returnThinkingInitStatus();
                        //上传用户默想时间
                        uploadThinkingTime(use_time);

                    } else {//继续冥想

                        // Resumes the paused player and schedules completion after only the
                        // remaining time computed when the session was paused. The start moves
                        // by the pause, so a later pause measures only the time meditated.
                        startPlayer();
                        // For example set_time 300000 and stop_diff_time 180000 put start_time
                        // 120000 ms in the past.
                        start_time = System.currentTimeMillis() - (set_time - stop_diff_time);
                        handler1 = new Handler();
                        handler1.postDelayed(runnable1, stop_diff_time);
                        start_btn_play.setImageResource(R.mipmap.thinking_start_play_btn);
                    }

                    break;
                case R.id.click_show_result://结束
                    //关闭弹窗
                    show_masking = false;
                    dialog.dismiss();
                    //显示结束也需要还原操作
                    is_stop = false;
                    //结束实际最终一次默想计时 返回默想状态
                    returnThinkingInitStatus();
                    break;

            }


        }
    }

    /**
     * Sends the minutes as meditationMin and shows the server message, or the error text, as a
     * toast.
     */
    private void uploadThinkingTime(int use_time) {
        JsonObject object = new JsonObject();
        object.addProperty("meditationMin", use_time);
        RequestBean requestBean = HttpUtil.getRequsetBean(mContext, object);
        Observable observable = ApiUtils.getApi().recordMeditation(requestBean)
                .compose(RxHelper.getObservaleTransformer())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread());
        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<Object>(mContext) {
            @Override
            protected void _onNext(StatusCode<Object> obj) {

                ToastUtils.showShort(obj.getMsg());
            }

            @Override
            protected void _onError(String message) {
                ToastUtils.showShort(message);
            }
        }, "", lifecycleSubject, false, true);
    }

    //================ 音频播放相关操作 ===========================================

    private void preparePlayer() {
        // A player is built only when none exists; stopPlayer nulls it, so each new session after
        // a reset gets a fresh instance.
        if (player == null) {
            player = new SimpleExoPlayer.Builder(this).build();
        }
        // Set the media item to be played.
        try {
            MediaItem mediaItem = MediaItem.fromUri(url);
            player.setMediaItem(mediaItem);
            // Prepare the player.
            player.prepare();

        } catch (Exception e) {
            // If the URL cannot be loaded, the player remains without media and play() produces no
            // sound.
            e.printStackTrace();
        }


    }

    //开始和继续 操作
    private void startPlayer() {
        // The notification is posted only when a player exists, so it always refers to real
        // playback.
        if (player != null) {
            player.play();

            //通知中心添加播放相关
            if (VideoControl.getInstance().musicControl != null) {

                VideoControl.getInstance().musicControl.setBackPlayNotify("静元:冥想", "正在播放");

            }
        }

    }

    //暂停和停止 播放操作
    private void stopPlayer() {
        // Release is followed by null so that later calls to startPlayer do nothing until
        // preparePlayer runs again.
        if (player != null) {
            player.stop();
            player.release();
            player = null;
        }

        //通知中心
        if (VideoControl.getInstance().musicControl != null) {
            VideoControl.getInstance().musicControl.stopBackPlayNotify();
        }

    }

    /**
     * Countdown state shared with runnable and runnable2; startThinking resets all three before
     * each session.
     */
    int flag_num = progress_all_time;
    private int temp_max_progress_num = 0;
    int press_num = 0;

    //点击开始默想
    @OnClick({R.id.start_btn})
    public void startThinking() {

        // The first press only reveals the dial; a second press with a chosen time starts the
        // session.
        if (is_show_time_btn) {//已选择默想时间时进行默想操作
            if (select_time_type == -1) {
                ToastUtils.showShort("请选择冥想时间");
                return;
            }
            //加载准备显示界面
            showLoadingDialog();

            //准备播放音频
            preparePlayer();
            start_btn_play.setVisibility(View.VISIBLE);
            start_btn.setVisibility(View.GONE);
            content_mask.setVisibility(View.VISIBLE);
            progressbar_box.setVisibility(View.VISIBLE);
            right_select_box.setVisibility(View.GONE);
            left_icon.setVisibility(View.GONE);
            return_back_last_page.setVisibility(View.GONE);
            circleView.setVisibility(View.GONE);

            dismissLoadingDialog();

            flag_num = progress_all_time;
            // Progress runs in milliseconds, so 3 seconds gives a maximum of 3000, reached after
            // 30 steps of 100.
            temp_max_progress_num = flag_num * 1000;
            progressbar_id.setMax(temp_max_progress_num);

            press_num = 0;
            progressbar_id.setProgress(press_num);
            timer_reset_num.setText(String.valueOf(flag_num));

            // Both loops start together; runnable ends the countdown and runnable2 fills the arc
            // over the same three seconds.
            handler = new Handler();
            handler.postDelayed(runnable, 1000);
            handler2 = new Handler();
            handler2.postDelayed(runnable2, 100);//为了灵敏，100ms更新一次

        } else {

            is_show_time_btn = true;
            // Slides the dial up from one of its own heights below into place over 500 ms.
            TranslateAnimation mShowAction = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f,
                    Animation.RELATIVE_TO_SELF, 0.0f,
                    Animation.RELATIVE_TO_SELF, 1.0f,
                    Animation.RELATIVE_TO_SELF, 0.0f);

            mShowAction.setDuration(500);
            circleView.startAnimation(mShowAction);

            circleView.setVisibility(View.VISIBLE);

            start_btn.setText("开始");
        }
    }


    @OnClick({R.id.return_back_last_page})
    public void returnBackLastPage() {

        finish();
    }

    Handler handler2 = null;
    Runnable runnable2 = new Runnable() {
        @Override
        public void run() {

            // Each tick adds 100, matching the 100 ms delay, and is clamped at the maximum so the
            // bar never overshoots.
            press_num+=100;
            Log.e("set_num", String.valueOf(press_num));

            if(press_num>=temp_max_progress_num){
                press_num=temp_max_progress_num;
            }
            progressbar_id.setProgress(press_num);
            // The next tick is posted first and cancelled just below once the maximum is reached,
            // so the loop stops at 3000.
            handler2.postDelayed(this, 100);//为了灵敏，100ms更新一次
            if (press_num>=temp_max_progress_num) {//到达最大时
                if (handler2 != null) {//清除进度定时器
                    handler2.removeCallbacks(runnable2);
                    handler2 = null;
                }

            }
        }
    };
    //停止操作
    @OnClick({R.id.start_btn_play})
    public void stopOrContinue() {// 停止按钮 点击
        // handler stays non-null until the countdown reaches zero, so taps during the countdown
        // are ignored.
        if (handler != null) {//倒数期间点击不处理
            return;
        }

        start_btn_play.setImageResource(R.mipmap.thinking_start_play_btn);
        //结束显示弹窗
        stopThinkingOp();


    }


    /**
     * 停止默想 - 正常完成或者用户点击停止默想时，还原默想初始状态
     */
    private void returnThinkingInitStatus() {
        start_container.setVisibility(View.VISIBLE);
        start_btn.setVisibility(View.VISIBLE);
        start_btn_play.setVisibility(View.GONE);
        start_btn_play.setImageResource(R.mipmap.thinking_start_play_btn);
        right_select_box.setVisibility(View.VISIBLE);
        left_icon.setVisibility(View.VISIBLE);
        return_back_last_page.setVisibility(View.VISIBLE);
        circleView.setVisibility(View.GONE);

        //停止播放，释放播放器
        stopPlayer();

        if (select_time_type > -1) {
            // The start button then shows the last chosen duration, for example "7min".
            start_btn.setText(time_arr.get(select_time_type) + "min");
        }
        is_show_time_btn = false;


    }

    /**
     * Launches this screen from another activity with no extras.
     */
    public static void startactivity(Activity activity) {
        Intent intent = new Intent(activity, StartThinkingActivity.class);
        activity.startActivity(intent);
    }


    //选择坐姿相关
    @OnClick({R.id.sitting_position, R.id.start_relax})
    public void selectSitStatus(View v) {

        switch (v.getId()) {
            case R.id.sitting_position:

                select_sit_type = 1;
                //改变背景
                if (listdata.size() >= select_place_type + 1 && select_place_type >= 0) {
                    start_container.setBackgroundResource((Integer) listdata.get(select_place_type));
                    people_status.setImageResource((Integer) listdata4.get(select_place_type));
                }
                break;
            case R.id.start_relax:

                select_sit_type = 2;
                //改变背景
                if (listdata.size() >= select_place_type + 1 && select_place_type >= 0) {
                    start_container.setBackgroundResource((Integer) listdata2.get(select_place_type));
                    people_status.setImageResource((Integer) listdata5.get(select_place_type));
                }
                break;
        }


    }

    @Override
    public void onBackPressed() {

        // handler1 is non-null only while the timer is counting, so back is blocked during a
        // session and allowed after a pause or completion.
        if(handler1!=null){
            ToastUtils.showShort("正在冥想过程中，请先结束冥想再退出哦");
        }else{
            super.onBackPressed();
        }

    }
}
