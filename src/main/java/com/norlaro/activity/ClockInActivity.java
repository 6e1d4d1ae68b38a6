/*
 * Shows a daily sign-in screen with a seven-day streak strip, a task list, the user's score, a
 * banner list of activities and a switch for sign-in notifications. initData fills a fixed
 * three-row task list and starts the banner and notification requests. onResume fetches the
 * streak, score and task progress through getClockNumber, which rebuilds the day strip and task
 * rows and then calls checkIsSign. The sign button posts a sign request, switches itself to its
 * signed look and calls getClockNumber again. The adapters are handed the activity's own lists, so
 * every refresh refills those lists in place and then calls notifyDataSetChanged instead of making
 * new lists.
 */
package com.norlaro.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.alertview.AlertView;
import com.bigkoo.alertview.OnItemClickListener;
import com.blankj.utilcode.util.SPStaticUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.norlaro.R;
import com.norlaro.adpater.ClockDayWorkListAdpater;
import com.norlaro.adpater.ClockSignNumAdpater;
import com.norlaro.adpater.activity.ClockNowActivityListAdpater;
import com.norlaro.base.BaseActivity;
import com.norlaro.bean.HomeBannerBean;
import com.norlaro.bean.LoginUserBean;
import com.norlaro.bean.MessageBean;
import com.norlaro.bean.OrderNumberBean;
import com.norlaro.bean.RequestBean;
import com.norlaro.bean.StatusCode;
import com.norlaro.http.HttpUtil;
import com.norlaro.http.ProgressSubscriber;
import com.norlaro.http.RxHelper;
import com.norlaro.interfice.UpdateFlage;
import com.norlaro.rxjava.ApiUtils;
import com.norlaro.until.LogUtils;
import com.norlaro.view.MyWebView;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

/**
 * 每日签到页面
 */

public class ClockInActivity extends BaseActivity {

    /**
     * Bound by ButterKnife.bind in onCreate; a click finishes the activity, and setType gives it a
     * background colour or drawable for the current theme.
     */
    @BindView(R.id.image_back)
    TextView image_back;

    @BindView(R.id.lin_tope_back)
    LinearLayout lin_tope_back;

    @BindView(R.id.sing_click_btn)
    Button sing_click_btn;   //签到按钮

    @BindView(R.id.tv_titlename)
    TextView tv_titlename;  //标题

    @BindView(R.id.clock_sign_introduce)
    TextView clock_sign_introduce;  //签到介绍

    @BindView(R.id.sign_day_number_show)
    RecyclerView sign_day_number_show;  //签到天数情况  recyclerView

    /**
     * Created on the first getClockNumber response and reused after that, so it stays null until
     * then; setType checks for that before passing on the theme.
     */
    private ClockSignNumAdpater sign_day_adapter;

    @BindView(R.id.now_time_activity_list)
    RecyclerView now_time_activity_list;  //当前活动 recyclerView

    /**
     * Created on the first banner response over banner_list and only notified on later responses.
     */
    private ClockNowActivityListAdpater now_adapter;

    @BindView(R.id.btn_integraalmall)
    Button btn_integraalmall;   //积分商城

    /**
     * Guard read by upClockIn: once true, a tap on the sign button sends no request. Only
     * checkIsSign and a successful sign set it, and nothing in this class sets it back to false.
     */
    private boolean is_clock_on = false;  //今天是否签到

    /**
     * Streak length from the server; the first clock_num of the seven day cells get the lit icon.
     */
    private int clock_num = 0;   //签到天数

    @BindView(R.id.clock_day_number)
    TextView clock_day_number;  //签到天数

    @BindView(R.id.my_score_number)
    TextView my_score_number;  //当前积分

    /**
     * Icon resource ids for the seven day cells, kept index for index with info_list1 and read by
     * sign_day_adapter.
     */
    private List<Object> info_list = new ArrayList<>();

    /**
     * Day labels for the seven cells, always "1" to "7" in order.
     */
    private List<String> info_list1 = new ArrayList<>();

    /**
     * Theme from the last setType call; while null, lit day cells use the default icon.
     */
    private UpdateFlage.Type type;

    /**
     * Set once today is signed; decides which toast the streak task row shows.
     */
    private boolean is_login;  //今日是否已签到

    /**
     * Owned by the activity and handed to now_adapter, so it is cleared and refilled rather than
     * replaced.
     */
    private List<HomeBannerBean> banner_list = new ArrayList<>();  //banner  数据

    @BindView(R.id.tv_task)
    TextView tv_task;

    @BindView(R.id.tv_clock_in_hint)
    TextView tv_clock_in_hint;

    @BindView(R.id.tv_my_score)
    TextView tv_my_score;

    @BindView(R.id.tv_score_unit)
    TextView tv_score_unit;

    @BindView(R.id.tv_already_sign)
    TextView tv_already_sign;

    @BindView(R.id.tv_day)
    TextView tv_day;

    @BindView(R.id.rl_top_msg)
    RelativeLayout rl_top_msg;

    @BindView(R.id.day_work_box)
    RelativeLayout day_work_box;

    @BindView(R.id.day_work_list)
    RecyclerView day_work_list;

    /**
     * Full task list as five parallel lists: icon ids, titles, point labels, progress text and
     * done flags (0 or 1). Index i of each list describes row i; index 0 is listening, 1 is notes
     * and 2 is the seven-day streak, and getClockNumber writes to those indexes by position.
     */
    private List<Object> info_list31 = new ArrayList<>();

    private List<String> info_list32 = new ArrayList<>();

    private List<String> info_list33 = new ArrayList<>();

    private List<String> info_list34 = new ArrayList<>();  //0/7形式

    private List<Integer> info_list35 = new ArrayList<>();  //任务状态

    /**
     * Rows actually given to daywork_adapter: either the first six rows of the full lists or all
     * of them, depending on the expand state.
     */
    private List<Object> info_list31_1 = new ArrayList<>();

    private List<String> info_list32_1 = new ArrayList<>();

    private List<String> info_list33_1 = new ArrayList<>();

    private List<String> info_list34_1 = new ArrayList<>();  //0/7形式

    private List<Integer> info_list35_1 = new ArrayList<>();  //任务状态

    /**
     * Its change listener is attached only after the server value has been applied, so the initial
     * setChecked does not send a setSignNotify request.
     */
    @BindView(R.id.switch_sign)
    Switch mSignSwitch;   //签到通知开关

    /**
     * Created on the first getClockNumber response together with its click handler for the task
     * rows.
     */
    private ClockDayWorkListAdpater daywork_adapter;

    /**
     * Expand control, visible only while the list is collapsed and holds more than six tasks.
     */
    @BindView(R.id.down_show_info)
    LinearLayout down_show_info;

    /**
     * Collapse control, made visible only by downSelect.
     */
    @BindView(R.id.up_show_info)
    LinearLayout up_show_info;

    @Override
    protected void initView() {
        // The views bound by ButterKnife.bind in onCreate come from this layout, so it has to be
        // set before that bind.
        setContentView(R.layout.activity_clockin);
    }

    @Override
    protected void initData() {
        super.initData();
        // Each task adds one entry to each of the five lists in the same order, keeping the lists
        // aligned. The point labels, progress text and status given to rows 0 to 2 here are
        // overwritten with server values in getClockNumber.
        info_list31.add(R.mipmap.clcok_everyday_listen);
        info_list32.add("每日听书");
        info_list33.add("+5");
        info_list34.add("");
        info_list35.add(0);

        info_list31.add(R.mipmap.clock_day_learn);
        info_list32.add("记笔记");
        info_list33.add("+10");
        info_list34.add("");
        info_list35.add(0);

        info_list31.add(R.mipmap.clock_7_days);
        info_list32.add("连续签到7天");
        info_list33.add("+9");
        info_list34.add("0/7");
        info_list35.add(0);

        // With the three rows added above the size is 3, so the else branch runs: every row is
        // shown and both the expand and collapse controls are hidden. The first branch would show
        // only six rows and offer the expand control.
        if (info_list31.size() > 6) {
            info_list31_1.addAll(info_list31.subList(0, 6));
            info_list32_1.addAll(info_list32.subList(0, 6));
            info_list33_1.addAll(info_list33.subList(0, 6));
            info_list34_1.addAll(info_list34.subList(0, 6));
            info_list35_1.addAll(info_list35.subList(0, 6));
            down_show_info.setVisibility(View.VISIBLE);
            up_show_info.setVisibility(View.GONE);
        } else {
            info_list31_1.addAll(info_list31);
            info_list32_1.addAll(info_list32);
            info_list33_1.addAll(info_list33);
            info_list34_1.addAll(info_list34);
            info_list35_1.addAll(info_list35);
            down_show_info.setVisibility(View.GONE);
            up_show_info.setVisibility(View.GONE);
        }
        // These two requests start once per initData; the streak and score load in onResume
        // instead, so they are fetched again each time the screen comes back.
        getActivityList();  //获取当前主页显示
        querySignNotify();  //是否通知
    }

    @Override
    protected void setType(UpdateFlage.Type type) {
        // The chosen theme is kept in the field so that getClockNumber can pick day icons for it
        // and new adapters can be given it.
        super.setType(type);
        this.type = type;

        // One title-bar drawable per theme; a theme outside these five cases leaves the background
        // unchanged.
        switch (type) {
            case STYLE_DEFAULT:
                lin_tope_back.setBackgroundResource(R.drawable.shape_title_back_f1);
                break;
            case STYLE_KING:
                lin_tope_back.setBackgroundResource(R.drawable.shape_title_back_f2);
                break;
            case STYLE_BALK:
                lin_tope_back.setBackgroundResource(R.drawable.shape_title_back_f3);
                break;
            case STYLE_POWDER:
                lin_tope_back.setBackgroundResource(R.drawable.shape_title_back_f4);
                break;
            case STYLE_FIVE:
                lin_tope_back.setBackgroundResource(R.drawable.shape_title_back_f5);
                break;
        }

//        签到天数
//        任务    任务状态
//        当前积分
//        签到状态
//        签到日历
//        签到过程背景

        switch (type) {
            // Each case sets text colours and panel backgrounds for one theme, but not every case
            // touches every view: STYLE_POWDER and STYLE_FIVE leave rl_top_msg as it was, and only
            // STYLE_BALK sets the title colour, so after a theme change those views keep whatever
            // an earlier call gave them.
            case STYLE_DEFAULT:
                tv_task.setTextColor(Color.parseColor("#333333"));
                clock_day_number.setTextColor(Color.parseColor("#333333"));
                tv_my_score.setTextColor(Color.parseColor("#333333"));
                tv_score_unit.setTextColor(Color.parseColor("#333333"));
                my_score_number.setTextColor(Color.parseColor("#453F7E"));
                tv_already_sign.setTextColor(Color.parseColor("#96969E"));
                tv_day.setTextColor(Color.parseColor("#333333"));
                image_back.setBackgroundColor(Color.parseColor("#F1F1F1"));
                rl_top_msg.setBackgroundResource(R.drawable.corner_white_10);
                day_work_box.setBackgroundResource(R.drawable.corner_white_10);
                tv_clock_in_hint.setTextColor(Color.parseColor("#6D6D7A"));
                btn_integraalmall.setBackgroundResource(R.drawable.shape_user_jzbutton_f1);
                break;
            case STYLE_KING:
                tv_task.setTextColor(Color.parseColor("#333333"));
                my_score_number.setTextColor(Color.parseColor("#453F7E"));
                tv_score_unit.setTextColor(Color.parseColor("#333333"));
                tv_clock_in_hint.setTextColor(Color.parseColor("#6D6D7A"));
                tv_already_sign.setTextColor(Color.parseColor("#333333"));
                tv_day.setTextColor(Color.parseColor("#333333"));
                clock_day_number.setTextColor(Color.parseColor("#333333"));
                rl_top_msg.setBackgroundResource(R.drawable.corner_white_10);
                day_work_box.setBackgroundResource(R.drawable.corner_white_10);
                image_back.setBackgroundColor(Color.parseColor("#F1F1F1"));
                btn_integraalmall.setBackgroundResource(R.drawable.shape_user_jzbutton_f2);
                tv_my_score.setTextColor(Color.parseColor("#333333"));
                break;
            case STYLE_BALK:
                tv_task.setTextColor(Color.parseColor("#ADB6C5"));
                tv_clock_in_hint.setTextColor(Color.parseColor("#ADB6C5"));
                tv_titlename.setTextColor(getResources().getColor(R.color.title_black));
                my_score_number.setTextColor(Color.parseColor("#ADB6C5"));
                tv_score_unit.setTextColor(Color.parseColor("#ADB6C5"));
                clock_day_number.setTextColor(Color.parseColor("#ADB6C5"));
                tv_already_sign.setTextColor(Color.parseColor("#ADB6C5"));
                tv_day.setTextColor(Color.parseColor("#ADB6C5"));
                rl_top_msg.setBackgroundResource(R.drawable.corner_black_10);
                day_work_box.setBackgroundResource(R.drawable.corner_black_10);
                image_back.setBackgroundResource(R.drawable.shape_title_back_f3);
                tv_my_score.setTextColor(Color.parseColor("#ADB6C5"));
                btn_integraalmall.setBackgroundResource(R.drawable.shape_seting_but_f3);
                break;
            case STYLE_POWDER:
                tv_task.setTextColor(Color.parseColor("#333333"));
                tv_my_score.setTextColor(Color.parseColor("#333333"));
                tv_clock_in_hint.setTextColor(Color.parseColor("#6D6D7A"));
                image_back.setBackgroundColor(Color.parseColor("#F1F1F1"));
                tv_already_sign.setTextColor(Color.parseColor("#333333"));
                my_score_number.setTextColor(Color.parseColor("#453F7E"));
                tv_day.setTextColor(Color.parseColor("#333333"));
                tv_score_unit.setTextColor(Color.parseColor("#333333"));
                clock_day_number.setTextColor(Color.parseColor("#333333"));
                btn_integraalmall.setBackgroundResource(R.drawable.shape_seting_but_f4);
                day_work_box.setBackgroundResource(R.drawable.corner_white_10);
                break;
            case STYLE_FIVE:
                tv_task.setTextColor(Color.parseColor("#333333"));
                my_score_number.setTextColor(Color.parseColor("#453F7E"));
                image_back.setBackgroundColor(Color.parseColor("#F1F1F1"));
                clock_day_number.setTextColor(Color.parseColor("#333333"));
                tv_my_score.setTextColor(Color.parseColor("#ADB6C5"));
                tv_score_unit.setTextColor(Color.parseColor("#333333"));
                tv_day.setTextColor(Color.parseColor("#333333"));
                tv_already_sign.setTextColor(Color.parseColor("#333333"));
                tv_clock_in_hint.setTextColor(Color.parseColor("#6D6D7A"));
                day_work_box.setBackgroundResource(R.drawable.corner_white_10);
                btn_integraalmall.setBackgroundResource(R.drawable.shape_seting_but_f5);
                break;
        }

        // The adapters exist only after their first response; the lit day icons already chosen in
        // info_list are not rebuilt here and change only on the next getClockNumber response.
        if (sign_day_adapter != null) {
            sign_day_adapter.setType(type);
        }
        if (daywork_adapter != null) {
            daywork_adapter.setType(type);
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetching here rather than in initData makes the streak, score and task rows reload every
        // time the activity resumes.
        getClockNumber();
    }

    @OnClick(R.id.down_show_info)
    void downSelect() {
        // The displayed lists are cleared and refilled in place because daywork_adapter holds
        // these same list objects; assigning new lists would leave the adapter showing the old
        // rows.
        info_list31_1.clear();
        info_list32_1.clear();
        info_list33_1.clear();
        info_list34_1.clear();
        info_list35_1.clear();

        info_list31_1.addAll(info_list31);
        info_list32_1.addAll(info_list32);
        info_list33_1.addAll(info_list33);
        info_list34_1.addAll(info_list34);
        info_list35_1.addAll(info_list35);
        // After expanding, only the collapse control is offered.
        daywork_adapter.notifyDataSetChanged();
        down_show_info.setVisibility(View.GONE);
        up_show_info.setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.up_show_info)
    void upSelect() {
        info_list31_1.clear();
        info_list32_1.clear();
        info_list33_1.clear();
        info_list34_1.clear();
        info_list35_1.clear();

        info_list31_1.addAll(info_list31.subList(0, 6));
        info_list32_1.addAll(info_list32.subList(0, 6));
        info_list33_1.addAll(info_list33.subList(0, 6));
        info_list34_1.addAll(info_list34.subList(0, 6));
        info_list35_1.addAll(info_list35.subList(0, 6));
        daywork_adapter.notifyDataSetChanged();
        down_show_info.setVisibility(View.VISIBLE);
        up_show_info.setVisibility(View.GONE);
    }

    /**
     * 获取是否连续登陆
     */
    private void getClockNumber() {
        // The request body carries only type 1; HttpUtil.getRequsetBean builds the request object
        // sent to getOrderNum from it.
        JsonObject jsontype = new JsonObject();
        jsontype.addProperty("type", 1);

        RequestBean requsetBean = HttpUtil.getRequsetBean(mContext, jsontype);

        Observable observable = ApiUtils.getApi()
                .getOrderNum(requsetBean)
                .compose(RxHelper.getObservaleTransformer())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread());

        // The response carries the streak, score and per-task counts and points; everything below
        // runs on each successful reply.
        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<OrderNumberBean>(mContext) {
            @Override
            protected void _onNext(StatusCode<OrderNumberBean> code) {

                // The streak count is stored first because the day-cell loop reads clock_num.
                clock_num = code.getData().getLoginCount();  //签到天数
                clock_day_number.setText(clock_num + "");
                my_score_number.setText(code.getData().getScore() + "");

                // Cleared in place since sign_day_adapter, once created, reads these same lists.
                info_list.clear();
                info_list1.clear();

                // Always builds exactly seven cells. For example, clock_num 3 lights days 1 to 3
                // and leaves days 4 to 7 off; a count of 7 or more lights all seven, and 0 lights
                // none. Labels are "1" to "7" whatever the count.
                for (int i = 0; i < 7; i++) {
                    if (i < clock_num) {
                        // STYLE_BALK uses the black lit icon; any other theme, or no theme yet,
                        // uses the default lit icon.
                        if (type != null) {
                            switch (type) {
                                case STYLE_BALK:
                                    info_list.add(R.mipmap.clock_in_black);
                                    break;
                                default:
                                    info_list.add(R.mipmap.clock_on_light);
                                    break;
                            }
                        } else {
                            info_list.add(R.mipmap.clock_on_light);
                        }


                        info_list1.add((i + 1) + "");
                    } else {
                        info_list.add(R.mipmap.clock_off_light);
                        info_list1.add((i + 1) + "");
                    }
                }

                // The first reply creates a seven-column grid; later replies only notify, because
                // the lists were refilled above.
                if (sign_day_adapter == null) {
                    sign_day_number_show.setLayoutManager(new GridLayoutManager(ClockInActivity.this, 7));
                    sign_day_adapter = new ClockSignNumAdpater(ClockInActivity.this, info_list, info_list1, new ClockSignNumAdpater.OnItemClickListener() {
                        @Override
                        public void onClick(int position) {
                        }
                    });
                    sign_day_adapter.setType(type);
                    sign_day_number_show.setAdapter(sign_day_adapter);
                } else {
                    sign_day_adapter.notifyDataSetChanged();
                }
                // Only when a stored "userInfo" string exists does the screen show the bonus text,
                // ask whether today is signed and colour the score; without it the bonus text is
                // hidden.
                if (!StringUtils.isEmpty(SPStaticUtils.getString("userInfo"))) {
                    LoginUserBean loginUserBean = getUserinfo();

                    int loginScore;
                    // getLoginScore can be null, and null counts as 0 points both here and in the
                    // streak task row.
                    if (code.getData().getLoginScore() != null) {
                        loginScore = code.getData().getLoginScore();
                    } else {
                        loginScore = 0;
                    }

                    // For example, a loginScore of 20 gives "连续签到7天后额外可得20分", and the span below
                    // colours "20".
                    clock_sign_introduce.setText("连续签到7天后额外可得" + loginScore + "分");

                    //有数据则判断是否已签到
                    checkIsSign(loginUserBean);


                    my_score_number.setText(code.getData().getScore() + "");//我的积分

                    // Grey is applied to the whole text first; the span then recolours only the
                    // score.
                    clock_sign_introduce.setTextColor(Color.parseColor("#96969e"));
                    // In STYLE_BALK the bonus text stays entirely grey.
                    if (type != UpdateFlage.Type.STYLE_BALK) {
                        SpannableStringBuilder builder = new SpannableStringBuilder(clock_sign_introduce.getText().toString());

                        // ForegroundColorSpan 为文字前景色，BackgroundColorSpan为文字背景色
                        ForegroundColorSpan redSpan = new ForegroundColorSpan(Color.parseColor("#453f7e"));

                        // The score starts at index 11, right after the eleven characters of
                        // "连续签到7天后额外可得", and the span ends where the score's digits end, so
                        // exactly the number turns purple, whatever its length. Changing the prefix
                        // text moves these indexes.
                        builder.setSpan(redSpan, 11, 11 + String.valueOf(loginScore).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        clock_sign_introduce.setText(builder);
                    }
                } else {

                    clock_sign_introduce.setVisibility(View.GONE);
                }

                // Task rows are updated by position. The notes row (1) and listening row (0) are
                // marked done once their count is at least 1. Their point labels become "+"
                // followed by the server's score.
                info_list35.set(1, code.getData().getNoteCount() >= 1 ? 1 : 0);
                info_list33.set(1, "+" + code.getData().getNoteScore());

                info_list33.set(0, "+" + code.getData().getVoiceScore());
                info_list35.set(0, code.getData().getVoiceCount() >= 1 ? 1 : 0);

                // The streak row shows "count/7" and is done only when the count is exactly 7: a
                // count of 4 gives "4/7" and 0, 7 gives "7/7" and 1, and 8 gives "8/7" and 0.
                info_list34.set(2, code.getData().getLoginCount() + "/7");
                info_list33.set(2, "+" + (code.getData().getLoginScore() != null ? code.getData().getLoginScore() : 0));
                info_list35.set(2, code.getData().getLoginCount() == 7 ? 1 : 0);

                // Only the point, progress and status copies are refreshed; the icon and title
                // copies keep what initData put in them.
                info_list33_1.clear();
                info_list34_1.clear();
                info_list35_1.clear();

                info_list33_1.addAll(info_list33);
                info_list34_1.addAll(info_list34);
                info_list35_1.addAll(info_list35);

                // The task adapter is created once, with the current theme and a click handler
                // that looks rows up by position.
                if (daywork_adapter == null) {
                    day_work_list.setLayoutManager(new LinearLayoutManager(ClockInActivity.this));
                    daywork_adapter = new ClockDayWorkListAdpater(ClockInActivity.this, info_list31_1, info_list32_1, info_list33_1, info_list34_1, info_list35_1, new ClockDayWorkListAdpater.OnItemClickListener() {
                        @Override
                        public void onClick(int position) {
                            // Rows 0 and 1 both open ClassActivityNew; row 2 only shows a toast;
                            // any other position does nothing.
                            switch (position) {
                                case 0:
                                case 1:
                                    ClassActivityNew.startactivity(mContext);
                                    break;
                                case 2:
                                    // is_login is read at click time, so the toast follows the
                                    // latest checkIsSign or sign result.
                                    if (is_login) {
                                        ToastUtils.showShort("你已完成当日签到任务");
                                    } else {
                                        ToastUtils.showShort("点击立即签到完成该任务");
                                    }
                                    break;
                            }
                        }
                    });
                    daywork_adapter.setType(type);
                    day_work_list.setAdapter(daywork_adapter);
                } else {
                    daywork_adapter.notifyDataSetChanged();
                }

            }

            @Override
            protected void _onError(String message) {
                // A failed reply only shows the message; the day strip, score and task rows keep
                // their previous content.
                ToastUtils.showShort(message);
            }

        }, "", lifecycleSubject, false, true);
    }

    /**
     * 获取活动列表
     */
    private void getActivityList() {
        // The request asks for the banners of position 4 and passes the list to GetBanner.
        JsonObject jsonobj = new JsonObject();
        jsonobj.addProperty("position", 4);

        RequestBean requsetBean = HttpUtil.getRequsetBean(mContext, jsonobj);

        Observable observable = ApiUtils.getApi()
                .GetBanner(requsetBean)
                .compose(RxHelper.getObservaleTransformer())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {

                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread());

        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<List<HomeBannerBean>>(mContext) {
            @Override
            protected void _onNext(StatusCode<List<HomeBannerBean>> code) {
                // Refilled in place: the adapter keeps this list, and the click handler reads it.
                banner_list.clear();
                // A reply with null data leaves the list empty, so the adapter shows no rows.
                if (code.getData() != null) {
                    banner_list.addAll(code.getData());
                }
                // Created once; later replies only notify, since banner_list was refilled above.
                if (now_adapter == null) {
                    now_time_activity_list.setLayoutManager(new LinearLayoutManager(ClockInActivity.this));
                    now_adapter = new ClockNowActivityListAdpater(ClockInActivity.this, banner_list, new ClockNowActivityListAdpater.OnItemClickListener() {
                        @Override
                        public void onClick(int position) {
                            // Any exception thrown inside this handler is printed and sends the
                            // user to MainActivity instead.
                            try {
                                HomeBannerBean bean = banner_list.get(position);
                                //2.跳转网页 3.订阅号内容 其他.跳转原生
                                if (bean.getType() == 3) {
                                    //订阅号
                                    if (TextUtils.isEmpty(bean.getLinkContent())) {
                                        return;
                                    }

                                    JsonObject jsontype = new JsonObject();
                                    jsontype.addProperty("id", bean.getLinkContent());

                                    RequestBean requsetBean = HttpUtil.getRequsetBean(mContext, jsontype);

                                    Observable observable = ApiUtils.getApi()
                                            .getNoteMessageBean(requsetBean)
                                            .compose(RxHelper.getObservaleTransformer())
                                            .doOnSubscribe(new Consumer<Disposable>() {
                                                @Override
                                                public void accept(Disposable disposable) throws Exception {

                                                }
                                            })
                                            .subscribeOn(AndroidSchedulers.mainThread());

                                    HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<MessageBean>(mContext) {
                                        @Override
                                        protected void _onNext(StatusCode<MessageBean> code) {
                                            // The content screen opens only when the reply has
                                            // data, using its content and title.
                                            if (code.getData() != null) {
                                                ContentActivity.startactivity(mContext, code.getData().getContent(), code.getData().getTitle());
                                            }
                                        }

                                        @Override
                                        protected void _onError(String message) {
                                            ToastUtils.showShort(message);
                                        }
                                    }, "", lifecycleSubject, false, true);
                                } else {
                                    // For every type other than 3, an empty link does nothing.
                                    if (StringUtils.isEmpty(bean.getLinkContent())) {
                                        return;
                                    }
                                    //否则就跳转链接
                                    if (bean.getType() == 2) {
                                        //网页
                                        MyWebView.go(mContext, bean.getLinkContent());
                                    } else {
                                        //原生
                                        if (!TextUtils.isEmpty(bean.getLinkContent())) {
                                            // A link containing "http" anywhere opens in the web
                                            // view. Anything else is parsed as a book id: "12"
                                            // calls havebook(12), while a non-numeric value throws
                                            // NumberFormatException, which the inner catch
                                            // swallows, so the tap does nothing.
                                            if (bean.getLinkContent().indexOf("http") >= 0) {
                                                MyWebView.go(mContext, bean.getLinkContent());
                                            } else {
                                                try {
                                                    if (TextUtils.isEmpty(bean.getLinkContent())) {
                                                        return;
                                                    }
                                                    havebook(Integer.parseInt(bean.getLinkContent()));
                                                } catch (Exception e) {

                                                }
                                            }
                                        }
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                MainActivity.startactivity(mContext);
                            }
                        }
                    });
                    now_time_activity_list.setAdapter(now_adapter);
                } else {
                    now_adapter.notifyDataSetChanged();
                }

            }

            @Override
            protected void _onError(String message) {
                ToastUtils.showShort(message);
            }

        }, "", lifecycleSubject, false, true);
    }

    /**
     * 查询是否接受通知
     */
    private void querySignNotify() {
        // The user id is added only when islogo(getContext(), 323) returns true; otherwise the
        // request goes out with an empty object.
        JsonObject jsonobj = new JsonObject();
        if (islogo(getContext(), 323)) {
            LoginUserBean loginUserBean = getUserinfo();
            jsonobj.addProperty("id", loginUserBean.getId());//用户id
        }
        RequestBean requsetBean = HttpUtil.getRequsetBean(mContext, jsonobj);

        Observable observable = ApiUtils.getApi()
                .querySignNotify(requsetBean)
                .compose(RxHelper.getObservaleTransformer())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {

                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread());

        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<Integer>(mContext) {
            @Override
            protected void _onNext(StatusCode<Integer> code) {
                Integer data = code.getData();
                LogUtils.d(data.toString());

                // Only a value of 1 turns the switch on; any other integer leaves it off.
                mSignSwitch.setChecked(data == 1);
                // The listener is set after setChecked so the server's value does not trigger a
                // write back; from then on each toggle sends 1 for on and 0 for off.
                mSignSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> setSignNotify(isChecked ? 1 : 0));
            }

            @Override
            protected void _onError(String message) {
                ToastUtils.showShort(message);
            }

        }, "", lifecycleSubject, false, true);
    }

    /**
     * 设置是否接受通知
     */
    private void setSignNotify(int i) {
        // The id is added under the same islogo check as querySignNotify, here as "userId",
        // together with the 1 or 0 from the switch.
        JsonObject jsonobj = new JsonObject();
        if (islogo(getContext(), 323)) {
            jsonobj.addProperty("userId", getUserinfo().getId());//用户id
        }
        jsonobj.addProperty("notify", i);
        RequestBean requsetBean = HttpUtil.getRequsetBean(mContext, jsonobj);

        Observable observable = ApiUtils.getApi()
                .signNotify(requsetBean)
                .compose(RxHelper.getObservaleTransformer())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {

                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread());

        // Success does nothing further; a failure only shows the message, and the switch stays at
        // the position the user left it in.
        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<Object>(mContext) {
            @Override
            protected void _onNext(StatusCode<Object> code) {

            }

            @Override
            protected void _onError(String message) {
                ToastUtils.showShort(message);
            }

        }, "", lifecycleSubject, false, true);
    }

    /**
     * 查询是否被禁用
     */
    private void havebook(int bookid) {
        // The book id comes from a banner's link content; getBookHaveDetail is asked about that
        // id.
        JsonObject jsonobj = new JsonObject();
        jsonobj.addProperty("id", bookid);
        RequestBean requsetBean = HttpUtil.getRequsetBean(mContext, jsonobj);
        Observable observable = ApiUtils.getApi()
                .getBookHaveDetail(requsetBean)
                .compose(RxHelper.getObservaleTransformer())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread());

        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<Boolean>(mContext) {
            @Override
            protected void _onNext(StatusCode<Boolean> code) {
                // The whole reply is logged as JSON under the tag "newmessage".
                Log.e("newmessage", new Gson().toJson(code));
                // Only an explicit false opens the book detail, with the id and 0; true or null
                // data shows the disabled-book dialog.
                if (code.getData() != null && !code.getData()) {
                    BookDetailActiviy.startactivity(mContext, bookid, 0);
                } else {
                    showdialog();
                }
            }

            @Override
            protected void _onError(String message) {
                ToastUtils.showShort(message);
            }

        }, "", lifecycleSubject, false, true);
    }

    /**
     * Created on first use in showdialog and reused, so repeated taps on a disabled book show the
     * same dialog.
     */
    AlertView alertView = null;

    private void showdialog() {
        // Both buttons share an item listener that does nothing, so neither button starts any
        // action from this code.
        if (alertView == null) {
            alertView = new AlertView("提示", "该书籍已被禁用", null, null,
                    new String[]{"取消", "确定"},
                    mContext,
                    AlertView.Style.Alert, new OnItemClickListener() {
                @Override
                public void onItemClick(Object o, int position) {
                }

            });
        }
        alertView.show();
    }

    /**
     * 查询今日是否签到
     */
    private void checkIsSign(LoginUserBean loginUserBean) {
        // Called from the getClockNumber reply with the stored user; the user's id is the only
        // field sent.
        JsonObject jsontype = new JsonObject();
        jsontype.addProperty("userId", loginUserBean.getId());
        RequestBean requsetBean = HttpUtil.getRequsetBean(mContext, jsontype);

        Observable observable = ApiUtils.getApi()
                .checkClockIn(requsetBean)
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

                // The data is typed as Object, and Gson reads a JSON number into it as a Double, so
                // only a numeric 1 marks today as signed. Any other value, null included, leaves
                // the button in its unsigned look, since nothing here resets it.
                if (Double.valueOf(1d).equals(code.getData())) {
                    // Both flags are set so that later taps on the sign button send nothing and
                    // the streak task row reports the task as done.
                    is_login = true;
                    sing_click_btn.setBackgroundResource(R.drawable.clockin_sign_up_btn_yes);
                    sing_click_btn.setText("已签到");
                    sing_click_btn.setTextColor(Color.parseColor("#96969e"));
                    is_clock_on = true;
                }

            }

            @Override
            protected void _onError(String message) {
                ToastUtils.showShort(message);
            }

        }, "", lifecycleSubject, false, true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding happens after super.onCreate, and every @BindView field stays null until this
        // call.
        ButterKnife.bind(this);
    }

    @Override
    protected void initEvent() {
        super.initEvent();
    }

    /**
     * 返回上个页面
     */
    @OnClick(R.id.image_back)
    public void returnbackactivity() {
        // finish is overridden below, so this exit also plays the bottom slide animation.
        finish();
    }

    /**
     * 积分商场
     */
    @OnClick(R.id.btn_integraalmall)
    public void IntegraalMall() {
        // Opens the points mall; this screen stays in the back stack.
        IntegralMallActivity.startactivity(this);
    }

    /**
     * 返回键监听
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // On the back key the overridden finish runs, so leaving by back also uses the bottom
        // slide animation; the event is still passed to super afterwards.
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                finish();
                break;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 显示rule
     */
    @OnClick(R.id.tv_task)
    void showRules() {
        // The dialog is not cancelable, so neither the back key nor a tap outside closes it; the
        // close image below is the only way out in this code.
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.TransparentDialog);
        View dialog_view = LayoutInflater.from(this).inflate(R.layout.dialog_clock_in_rules, null, false);
        builder.setView(dialog_view)
                .setCancelable(false);
        AlertDialog dialog = builder.show();

        ImageView close_btn = dialog_view.findViewById(R.id.close_clock_in_btn);
        close_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    /**
     * 签到
     */
    @OnClick(R.id.sing_click_btn)
    void upClockIn() {
        // Once today is known to be signed, a tap returns at once without a request.
        if (is_clock_on) {
            return;
        }
        // The sign request sends an empty JSON object through getRequsetBean.
        JsonObject jsontype = new JsonObject();

        RequestBean requsetBean = HttpUtil.getRequsetBean(mContext, jsontype);

        Observable observable = ApiUtils.getApi()
                .firstSign(requsetBean)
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
                // On success both flags are set, the button takes its signed look, and
                // getClockNumber runs again so the streak, score and task rows show the new
                // counts.
                ToastUtils.showShort("签到成功");
                is_clock_on = true;
                is_login = true;
                sing_click_btn.setBackgroundResource(R.drawable.clockin_sign_up_btn_yes);
                sing_click_btn.setText("已签到");
                sing_click_btn.setTextColor(Color.parseColor("#96969e"));
                getClockNumber();
            }

            @Override
            protected void _onError(String message) {
                // On failure the flags and button stay as they were, so the user can tap again.
                ToastUtils.showShort(message);
            }

        }, "", lifecycleSubject, false, true);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void finish() {
        super.finish();
        // Called after super.finish, so every way out of this activity, including the back key and
        // the back button, uses the bottom slide animations.
        overridePendingTransition(R.anim.anim_bottom_in, R.anim.anim_bottom_out);
    }

    public static void startactivity(Context Mcontext) {
        // No extras are passed; everything the screen shows is requested after it opens.
        Intent intent = new Intent(Mcontext, ClockInActivity.class);
        Mcontext.startActivity(intent);
    }
}
