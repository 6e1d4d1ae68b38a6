/*
 * Shows a form for creating, editing or viewing one study plan on a single calendar day: a start
 * and end time, a note, a priority level from 0 to 3 and a reminder switch. The go method passes
 * the launch values as intent extras. initData turns them into the year, month, day, hour and
 * minute fields that every later check and request reads, and it starts loading that day's
 * existing plans into addStudyBeans. Pressing complete validates the form against the clock and,
 * for new plans, against how many plans share the same half hour. It then writes a local copy and
 * posts the plan, and a successful post schedules one or two alarms and closes the screen.
 */
package com.norlaro.activity;

import android.annotation.SuppressLint;
import android.app.AlarmManager;
import android.app.Dialog;
import android.app.PendingIntent;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.TimePicker;

import butterknife.BindView;
import butterknife.OnClick;

import ch.ielse.view.SwitchView;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.norlaro.R;
import com.norlaro.base.BaseActivity2;
import com.norlaro.bean.AddStudyPostBean;
import com.norlaro.bean.RequestBean;
import com.norlaro.bean.StatusCode;
import com.norlaro.http.HttpUtil;
import com.norlaro.http.ProgressSubscriber;
import com.norlaro.http.RxHelper;
import com.norlaro.interfice.UpdateFlage;
import com.norlaro.reciver.AlarmBroadcastReceiver;
import com.norlaro.rxjava.ApiUtils;
import com.norlaro.until.Utils;
import com.google.gson.JsonObject;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.io.Serializable;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * The date fields (year, month, day) are fixed at launch, and the pickers change only the hours
 * and minutes. An existing plan whose start has already passed opens read-only: its note is
 * disabled, the complete button is hidden and taps on the time and level fields are ignored.
 */
public class AddStudy extends BaseActivity2 {

    /**
     * Prefix of the SharedPreferences key used by saveToLocal, which appends the day as
     * "_<year>_<month>_<day>" with unpadded month and day, giving one stored list per day.
     */
    public static final String NOTE_LIST = "note_list";
    @BindView(R.id.note)
    EditText note;
    @BindView(R.id.startTime)
    TextView startTime;
    @BindView(R.id.endTime)
    TextView endTime;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.switchView)
    SwitchView switchView;
    @BindView(R.id.level_icon)
    ImageView levelIcon;
    @BindView(R.id.level_color)
    View levelColor;
    @BindView(R.id.level_text)
    TextView levelText;
    @BindView(R.id.complete)
    TextView complete;
    private int year;
    private int month;
    private int day;
    /**
     * Launch defaults only; initData always overwrites all four values, so the -1 end values never
     * reach a picker.
     */
    private int startHour = 0;
    private int startMin = 0;
    private int endHour = -1;
    private int endMin = -1;
    private Dialog bottomDialog;
    private View levelView;
    private String noteStr;
    private int position;
    private int planId;
    /**
     * Snapshot of "now" taken once in initData; curr_month is 1-based to match the parsed month.
     */
    private int curr_year;
    private int curr_month;
    private int curr_day;
    private int currentHour;
    private int currentMin;
    /**
     * Priority 0 to 3, where 0 means none; changeLevel and the level dialog both switch on this
     * value.
     */
    private int level;
    /**
     * A nonzero value means the plan was saved with its reminder on; it only sets the initial
     * switch state.
     */
    private int isSwitch;
    /**
     * When present, expected as "<date> <time>", with the date parts joined by '-' and the time
     * parts by ':'; initData splits it on those separators.
     */
    private String start_time = "";
    private String end_time = "";
    private List<AddStudyPostBean> addStudyBeans = new ArrayList<>();
    /**
     * Count of fetched plans starting in the same half hour as this one; complete resets it before
     * counting.
     */
    private int can_add_num = 0;
    private RadioButton radioButton0, radioButton1, radioButton2, radioButton3;
    private List<String> bannersContent;
    private UpdateFlage.Type type;
    /**
     * Start as "<year>年<month>月<day>日 HH:mm:00", kept for the 15-minute reminder check in the
     * switch listener; startTime() rebuilds it whenever the start hour or minute changes.
     */
    private String record_start_time = "";
    /**
     * @param context
     * @param position  日历的position
     * @param year
     * @param month
     * @param day
     * @param startHour
     * @param startMin
     * @param note      笔记
     */
    public static void go(Context context, int position, int year, int month, int day, int startHour, int startMin, String note, int planId,int level, int isSwitch, String start_time, String end_time) {
        // Every argument becomes an extra read back by name in initData, so the key strings here
        // and there must stay identical.
        Intent intent = new Intent(context, AddStudy.class);
        intent.putExtra("startHour", startHour);
        intent.putExtra("startMin", startMin);
        intent.putExtra("month", month);
        intent.putExtra("day", day);
        intent.putExtra("year", year);
        intent.putExtra("level", level);
        // A null note, an empty note and the calendar's "tap again to create a plan" placeholder
        // all become "", which initData treats as a new plan for the title.
        intent.putExtra("note", (TextUtils.isEmpty(note) || TextUtils.equals(note, "再次点击新建计划")) ? "" : note);
        intent.putExtra("position", position);
        intent.putExtra("planId", planId);
        intent.putExtra("isSwitch", isSwitch);
        // Empty strings make initData fall back to the separate year/month/day/hour/minute extras.
        intent.putExtra("start_time",(StringUtils.isEmpty(start_time)) ? "" : start_time);
        intent.putExtra("end_time",(StringUtils.isEmpty(end_time)) ? "" : end_time);
        context.startActivity(intent);
    }

    @Override
    protected void initView() {
        setContentView(R.layout.activity_add_study);
    }

    @SuppressLint({"SetTextI18n", "DefaultLocale"})
    @Override
    protected void initData() {
        super.initData();
        // Missing extras default to 0, so a bare launch gives midnight on year 0, month 0, day 0.
        startHour = getIntent().getIntExtra("startHour", 0);
        startMin = getIntent().getIntExtra("startMin", 0);
        month = getIntent().getIntExtra("month", 0);
        day = getIntent().getIntExtra("day", 0);
        year = getIntent().getIntExtra("year", 0);
        noteStr = getIntent().getStringExtra("note");
        position = getIntent().getIntExtra("position", 0);
        planId = getIntent().getIntExtra("planId", 0);
        level = getIntent().getIntExtra("level", 0);
        isSwitch = getIntent().getIntExtra("isSwitch", 0);
        start_time = getIntent().getStringExtra("start_time");
        end_time = getIntent().getStringExtra("end_time");
        Calendar ca = Calendar.getInstance();
        curr_year = ca.get(Calendar.YEAR);
        // Calendar.MONTH is zero-based, so 1 is added to compare against 1-based months in
        // checkCanChange.
        curr_month = ca.get(Calendar.MONTH) + 1;
        curr_day = ca.get(Calendar.DATE);
        currentHour = ca.get(Calendar.HOUR_OF_DAY);
        currentMin = ca.get(Calendar.MINUTE);
        // A full start string overrides the date and start time from the separate extras, e.g. a
        // time part "09:30" gives startHour 9 and startMin 30.
        if (!StringUtils.isEmpty(start_time)){
            String[] didiveTime = start_time.split(" ");
            String[] dateSplit = didiveTime[0].split("-");
            String[] timeSplit = didiveTime[1].split(":");
            year = Integer.parseInt(dateSplit[0]);
            month = Integer.parseInt(dateSplit[1]);
            day = Integer.parseInt(dateSplit[2]);
            startHour = Integer.parseInt(timeSplit[0]);
            startMin = Integer.parseInt(timeSplit[1]);
            // Hours and minutes are zero-padded here, while month and day stay unpadded; the parse
            // pattern in getStringToDate still accepts them.
            record_start_time = year+"年"+month+"月"+day+"日 "+ String.format("%02d",startHour) + ":" + String.format("%02d", startMin) + ":00";
            startTime.setText(start_time);
        } else {
            record_start_time = year+"年"+month+"月"+day+"日 "+ String.format("%02d",startHour) + ":" + String.format("%02d", startMin) + ":00";
            startTime.setText(month + "月" + day + "日 " + String.format("%02d", startHour) + ":" + String.format("%02d", startMin));
        }
        // Only the time after the space is read, so the end always shares the start's date.
        if (!StringUtils.isEmpty(end_time)){
            String endStr = end_time.split(" ")[1];
            String[] split = endStr.split(":");
            endHour = Integer.parseInt(split[0]);
            endMin = Integer.parseInt(split[1]);
            endTime.setText(end_time);
        } else {
            // Without an end time, the end equals the start, which passes complete's
            // end-before-start check until the user picks a later end.
            endHour = startHour;
            endMin = startMin;
            endTime.setText(month + "月" + day + "日 " + String.format("%02d", endHour) + ":" + String.format("%02d", endMin));
        }

        note.setText(noteStr);
        // A non-empty note means an existing plan, so the title becomes "Edit plan".
        if (!TextUtils.isEmpty(noteStr)) {
            ((TextView) findViewById(R.id.title)).setText("修改计划");
        }
        changeLevel(level);
        // Only saved plans (positive id) can become read-only; the switch shows the stored
        // reminder state in both branches.
        if (planId > 0){
            if (!checkCanChange()){
                note.setEnabled(false);
                complete.setVisibility(View.GONE);
                title.setText("查看计划");
                if (isSwitch != 0){
                    switchView.setOpened(true);
                } else {
                    switchView.setOpened(false);
                }
            } else {
                if (isSwitch != 0){
                    switchView.setOpened(true);
                } else {
                    switchView.setOpened(false);
                }
            }
        }
        // The request is asynchronous, so complete can run before addStudyBeans is filled, and the
        // half-hour count then sees an empty list.
        getPlanData();
        switchView.setOnStateChangedListener(new SwitchView.OnStateChangedListener() {
            @Override
            public void toggleToOn(SwitchView v) {
                Log.e("status_switch","on");
                if (planId > 0) {
                    if (!checkCanChange()){
                        v.setOpened(false);
                    } else {
                        // Both values are epoch seconds, so 900 is 15 minutes: a start at 10:20
                        // with the clock at 10:10 gives 600, and the switch is forced back off.
                        long time = getStringToDate(record_start_time,"yyyy年MM月dd日 HH:mm:ss") - System.currentTimeMillis()/1000;
                        if (time < 900){
                            ToastUtils.showShort("时间间隔不够15分钟，无法选择");
                            v.setOpened(false);
                        } else {
                            v.setOpened(true);
                        }
                    }
                } else {
                    long time = getStringToDate(record_start_time,"yyyy年MM月dd日 HH:mm:ss") - System.currentTimeMillis()/1000;
                    if (time < 900){
                        ToastUtils.showShort("时间间隔不够15分钟，无法选择");
                        v.setOpened(false);
                    } else {
                        v.setOpened(true);
                    }
                }
            }

            @Override
            public void toggleToOff(SwitchView v) {
                Log.e("status_switch","off");
                // If the start has already passed by the launch snapshot, the switch is pushed
                // back on, so a past plan's reminder cannot be turned off; otherwise the off state
                // is accepted.
                if (!checkCanChange()){
                    v.setOpened(true);
                } else{
                    v.setOpened(false);
                }
            }
        });

    }

    /**
     * 检查当前计划能否修改
     */
    private Boolean checkCanChange(){
        // Compares the plan's start against the "now" values captured once in initData. Those
        // values are not refreshed while the screen stays open.
        if (year != curr_year) {
            // Comparison proceeds field by field, and the first differing field decides, so a
            // later year wins regardless of month or day.
            return year > curr_year;
        }
        if (month != curr_month) {
            return month > curr_month;
        }
        if (day != curr_day) {
            return day > curr_day;
        }
        // On the same day the times are compared as minutes since midnight: a start of 9:30 (570)
        // against a snapshot of 9:45 (585) is false, and an equal minute still counts as
        // changeable.
        return startHour * 60 + startMin >= currentHour * 60 + currentMin;
    }
    private void getPlanData(){
        JsonObject object = new JsonObject();
        // The query always uses 8:00 on the plan's day with unpadded fields, e.g. month 3 and day
        // 5 give "<year>-3-5 8:0:00".
        object.addProperty("nowDate",String.format("%d-%d-%d %d:%d:00", year, month, day, 8, 0));
        RequestBean requsetBean = HttpUtil.getRequsetBean(mContext, object);
        Observable observable = ApiUtils.getApi().getStudyPlan(requsetBean)
                .compose(RxHelper.getObservaleTransformer())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                    }
                }).subscribeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<List<AddStudyPostBean>>(mContext) {
            @Override
            protected void _onNext(StatusCode<List<AddStudyPostBean>> t) {
                // An empty or missing result keeps the previous list, which starts empty.
                if (t.getData() == null || t.getData().size() == 0)
                    return;
                addStudyBeans = t.getData();
            }
            @Override
            protected void _onError(String message) {
                ToastUtils.showShort(message);
            }
        }, "", lifecycleSubject, false, true);
    }
    @SuppressLint("NonConstantResourceId")
    @OnClick(R.id.complete)
    void complete() {
        // Minutes since midnight, e.g. 10:15 gives 615; used only for the end-before-start check.
        int startTotal = startHour * 60 + startMin;
        int endTotal = endHour * 60 + endMin;
        // This check uses the snapshot from launch, while the check further down compares against
        // the live clock.
        if (!checkCanChange()){
            ToastUtils.showShort("开始时间错误，请重新选择");
            return;
        }
        if (TextUtils.isEmpty(startTime.getText().toString())) {
            ToastUtils.showShort("请选择开始时间");
            return;
        }
        if (TextUtils.isEmpty(endTime.getText().toString())) {
            ToastUtils.showShort("请选择结束时间");
            return;
        }
        if (TextUtils.isEmpty(note.getText().toString())) {
            ToastUtils.showShort("请输入笔记内容");
            return;
        }
        // An end equal to the start passes; only an end earlier than the start is rejected.
        if (endTotal < startTotal) {
            ToastUtils.showShort("结束时间不能大于开始时间，请重新选择");
            return;
        }
        // The difference is in seconds, so any start at or before the current second is refused,
        // even if the launch snapshot allowed it.
        if ((getStringToDate(String.format("%d年%d月%d日 %d:%d:00", year, month, day, startHour, startMin),"yyyy年MM月dd日 HH:mm:ss") - System.currentTimeMillis()/1000) <= 0){
            ToastUtils.showShort("开始时间不能小于当前时间");
            return;
        }
        // Only new plans are limited. Each fetched plan with the same start hour and the same half
        // of that hour (minutes 0–29 or 30–59) adds one to the count. For example, a new start at
        // 10:15 against existing starts at 10:05 and 10:20 counts 2 and is refused, while an
        // existing start at 10:40 would not count.
        if (planId == 0){
            can_add_num = 0;
            if (addStudyBeans.size() > 0){
                for (int i = 0; i < addStudyBeans.size(); i++){
                    String[] startSplit = addStudyBeans.get(i).getStartTime().split(" ");
                    if (startSplit.length > 0){
                        String[] splitTime = startSplit[1].split(":");
                        if (Integer.parseInt(splitTime[0]) == startHour){
                            if (Integer.parseInt(splitTime[1]) >= 0 && Integer.parseInt(splitTime[1]) < 30){
                                if (startMin >= 0 && startMin < 30){
                                    can_add_num++;
                                }
                            }
                            if (Integer.parseInt(splitTime[1]) >= 30 && Integer.parseInt(splitTime[1]) < 60){
                                if (startMin >= 30 && startMin < 60){
                                    can_add_num++;
                                }
                            }
                        }
                    }
                }
            }
            if (can_add_num >= 2){
                ToastUtils.showShort("当前时间已无法添加");
                return;
            }
        }
        // The local copy is written before the request, so it is stored even if the post later
        // fails.
        saveToLocal();
        postData();
    }

    @OnClick(R.id.cancel)
    void cancel() {
        finish();
    }

    @OnClick(R.id.startTime)
    void startTime() {
        // Read-only plans ignore the tap; otherwise the picker opens at the current start in
        // 24-hour mode.
        if (planId > 0 && !checkCanChange()){

        } else {
            new TimePickerDialog(this, new TimePickerDialog.OnTimeSetListener() {
                @SuppressLint("SetTextI18n")
                @Override
                public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                    startHour = hourOfDay;
                    startMin = minute;
                    // Keeps the reminder switch's 15-minute check in step with the newly picked
                    // start.
                    record_start_time = year+"年"+month+"月"+day+"日 "+ String.format("%02d",startHour) + ":" + String.format("%02d", startMin) + ":00";
                    startTime.setText(month + "月" + day + "日 " + String.format("%02d", startHour) + ":" + String.format("%02d", startMin));
                }
            }, startHour, startMin, true).show();
        }

    }

    @OnClick(R.id.endTime)
    void endTime() {
        // Same read-only rule as the start picker; the picker opens at the current end time.
        if (planId > 0 && !checkCanChange()){

        } else {
            new TimePickerDialog(this, new TimePickerDialog.OnTimeSetListener() {
                @SuppressLint({"SetTextI18n", "DefaultLocale"})
                @Override
                public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                    endHour = hourOfDay;
                    endMin = minute;
                    endTime.setText(month + "月" + day + "日 " + String.format("%02d", endHour) + ":" + String.format("%02d", endMin));
                }
            }, endHour, endMin, true).show();
        }

    }

    @Override
    protected void setType(UpdateFlage.Type type) {
        super.setType(type);
        // Stored for this screen; nothing here reads it afterwards.
        this.type = type;
    }

    /**
     * Parses with the default locale and time zone and returns epoch seconds. On a ParseException
     * it keeps the Date created just before, so the result is the current time and callers'
     * differences come out near zero.
     */
    public static long getStringToDate(String dateString, String pattern) {
        SimpleDateFormat sdf = new SimpleDateFormat(pattern);
        Date date = new Date();
        try {
            date = sdf.parse(dateString);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date.getTime()/1000;
    }

    /**
     * 发起一个闹钟 提醒
     *
     * @param triggerAtTime
     */
    private void initClock(long triggerAtTime, int id) {
        //获取AlarmManager对象
        AlarmManager mAlarmManager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
        // The note text is read at scheduling time and carried to the receiver as the "note"
        // extra.
        Intent intent = new Intent(AddStudy.this, AlarmBroadcastReceiver.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("note", note.getText().toString());
        // The PendingIntent is looked up by its request code id. FLAG_UPDATE_CURRENT means a
        // second alarm with the same id replaces the extras of the earlier one. RTC_WAKEUP treats
        // triggerAtTime as wall-clock milliseconds since the epoch.
        intent.setAction("Action.Alarm");
        //得到PendingIntent对象
        PendingIntent mPendingIntent = PendingIntent.getBroadcast(this, id,
                intent, PendingIntent.FLAG_UPDATE_CURRENT);
        //设置系统将唤醒设备以发送PendingIntent
        mAlarmManager.set(AlarmManager.RTC_WAKEUP, triggerAtTime, mPendingIntent);
    }


    @OnClick(R.id.level_click)
    void levelClick(){
        // Read-only plans ignore the tap.
        if (planId > 0 && !checkCanChange()){

        } else {
            // The dialog and its four radio buttons are built once and reused. Each button's tag
            // holds its level, 0 to 3, which the listener reads back.
            if (bottomDialog == null) {
                bottomDialog = new Dialog(this, R.style.BottomDialog);
                levelView = LayoutInflater.from(this).inflate(R.layout.dialog_level_dialog, null);
                bottomDialog.setContentView(levelView);
                ViewGroup.LayoutParams layoutParams = levelView.getLayoutParams();
                layoutParams.width = getResources().getDisplayMetrics().widthPixels;
                levelView.setLayoutParams(layoutParams);
                bottomDialog.getWindow().setGravity(Gravity.BOTTOM);
                bottomDialog.getWindow().setWindowAnimations(R.style.BottomDialogAnimation);
                radioButton0 = levelView.findViewById(R.id.level_0);
                radioButton1 = levelView.findViewById(R.id.level_1);
                radioButton2 = levelView.findViewById(R.id.level_2);
                radioButton3 = levelView.findViewById(R.id.level_3);
                radioButton0.setTag(0);
                radioButton1.setTag(1);
                radioButton2.setTag(2);
                radioButton3.setTag(3);
            }
            // Checks only the button for the current level before showing; any other value leaves
            // the buttons as they were.
            switch (level){
                case 0:
                    radioButton1.setChecked(false);
                    radioButton2.setChecked(false);
                    radioButton3.setChecked(false);
                    radioButton0.setChecked(true);
                    break;
                case 1:
                    radioButton1.setChecked(true);
                    radioButton2.setChecked(false);
                    radioButton3.setChecked(false);
                    radioButton0.setChecked(false);
                    break;
                case 2:
                    radioButton1.setChecked(false);
                    radioButton2.setChecked(true);
                    radioButton3.setChecked(false);
                    radioButton0.setChecked(false);
                    break;
                case 3:
                    radioButton1.setChecked(false);
                    radioButton2.setChecked(false);
                    radioButton3.setChecked(true);
                    radioButton0.setChecked(false);
                    break;
                default:
                    break;
            }
            changeLevel(level);
            bottomDialog.show();
            // Listeners are attached after the initial check state is set; the same listener
            // instance is reattached on every open.
            radioButton0.setOnCheckedChangeListener(listener);
            radioButton1.setOnCheckedChangeListener(listener);
            radioButton2.setOnCheckedChangeListener(listener);
            radioButton3.setOnCheckedChangeListener(listener);
            levelView.findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    bottomDialog.dismiss();
                }
            });
        }

    }

    /**
     * Unchecks are ignored so that the setChecked(false) calls below do not re-enter the selection
     * logic; only the newly checked button drives the change.
     */
    private CompoundButton.OnCheckedChangeListener listener = (buttonView, isChecked) -> {
        if (!isChecked)
            return;
        // The tag set in levelClick is an Integer, unboxed here into the level field that postData
        // sends.
        level = (int) buttonView.getTag();
        switch (level) {
            case 0:
                radioButton1.setChecked(false);
                radioButton2.setChecked(false);
                radioButton3.setChecked(false);
                radioButton0.setChecked(true);
                break;
            case 1:
                radioButton1.setChecked(true);
                radioButton2.setChecked(false);
                radioButton3.setChecked(false);
                radioButton0.setChecked(false);
                break;
            case 2:
                radioButton1.setChecked(false);
                radioButton2.setChecked(true);
                radioButton3.setChecked(false);
                radioButton0.setChecked(false);
                break;
            case 3:
                radioButton1.setChecked(false);
                radioButton2.setChecked(false);
                radioButton3.setChecked(true);
                radioButton0.setChecked(false);
                break;
        }
        // Picking a level closes the dialog at once and refreshes the level row on the form.
        bottomDialog.dismiss();
        changeLevel(level);
    };

    /**
     * Level 0 shows the icon and hides the color swatch; levels 1 to 3 show a swatch colored light
     * blue, green or red with the text low, medium or high. Any other value leaves the row
     * unchanged.
     */
    private void changeLevel(int level) {
        switch (level) {
            case 0:
                levelColor.setVisibility(View.GONE);
                levelIcon.setVisibility(View.VISIBLE);
                levelText.setText("无");
                break;
            case 1:
                levelColor.setVisibility(View.VISIBLE);
                levelIcon.setVisibility(View.GONE);
                levelColor.setBackgroundColor(Color.parseColor("#90d4ff"));
                levelText.setText("低");
                break;
            case 2:
                levelColor.setVisibility(View.VISIBLE);
                levelIcon.setVisibility(View.GONE);
                levelColor.setBackgroundColor(Color.parseColor("#5fdbb8"));
                levelText.setText("中");
                break;
            case 3:
                levelColor.setVisibility(View.VISIBLE);
                levelIcon.setVisibility(View.GONE);
                levelColor.setBackgroundColor(Color.parseColor("#f66e68"));
                levelText.setText("高");
                break;
        }
    }

    private void postData() {
        JsonObject object = new JsonObject();
        // The id is sent only when editing; a new plan's request has no id field.
        if (planId > 0){
            object.addProperty("id", planId);
        }
        object.addProperty("planContent", note.getText().toString());
        object.addProperty("level",level);
        // The reminder state is read from the switch at send time, not from the isSwitch extra.
        object.addProperty("remind",(switchView.isOpened())?1:0);
        // Fields are unpadded, e.g. 9:05 becomes "... 9:5:00", and the end uses the same date as
        // the start.
        object.addProperty("startTime",String.format("%d-%d-%d %d:%d:00", year, month, day, startHour, startMin));
        object.addProperty("endTime", String.format("%d-%d-%d %d:%d:00", year, month, day, endHour, endMin));
        RequestBean requsetBean = HttpUtil.getRequsetBean(mContext, object);
        Observable observable = ApiUtils.getApi().addStudyPlan(requsetBean)
                .compose(RxHelper.getObservaleTransformer())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                    }
                }).subscribeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<AddStudyPostBean>(mContext) {
            @Override
            protected void _onNext(StatusCode<AddStudyPostBean> t) {
                AddStudyPostBean data = t.getData();
                // A result of 0 from the date conversion is treated as failure: no alarm is set
                // and the screen stays open.
                long startTimestamp = Utils.dateToStamp(String.format("%d-%d-%d %d:%d", year, month, day, startHour, startMin));
                if (startTimestamp == 0){
                    ToastUtils.showShort("初始化时间失败");
                    return;
                }
                // The base alarm uses the plan id returned in the response as its request code, so
                // saving the same plan again replaces its alarm.
                initClock(startTimestamp,data.getId());
                if (switchView.isOpened()){//强提醒
                    // The early reminder fires 15 × 60 × 1000 = 900,000 before the start. Its
                    // request code is offset by 100000 so it does not replace the base alarm; for
                    // example, id 42 uses 100042.
                    initClock(startTimestamp - 15 * 60 * 1000,data.getId()+100000);
                }
                if (planId > 0){
                    ToastUtils.showShort("修改成功");
                } else {
                    ToastUtils.showShort("添加成功");
                }
                can_add_num = 0;
                // The screen closes only after a successful response; errors just show a toast and
                // keep the form open.
                finish();
            }
            @Override
            protected void _onError(String message) {
                ToastUtils.showShort(message);
            }
        }, "", lifecycleSubject, false, true);
    }

    /**
     * 存入本地
     */
    private void saveToLocal() {
        try {
            List<AddStudyBean> studyBeans = new ArrayList<>();
            // One JSON list per day, keyed by the unpadded date; the whole list is read, appended
            // to and written back.
            String string = SPUtils.getInstance().getString(NOTE_LIST + "_" + year + "_" + month + "_" + day);
            if (!TextUtils.isEmpty(string)) {
                studyBeans = JSON.parseArray(string, AddStudyBean.class);
            }
            AddStudyBean bean = new AddStudyBean();
            bean.setYear(year);
            bean.setMonth(month);
            bean.setDay(day);
            bean.setHours(startHour);
            bean.setMin(startMin);
            bean.setNote(note.getText().toString());
            bean.setPosition(position);

            // Entries are only appended, so editing a plan adds another entry instead of replacing
            // the old one.
            studyBeans.add(bean);
            SPUtils.getInstance().put(NOTE_LIST + "_" + year + "_" + month + "_" + day, JSON.toJSONString(studyBeans));
        } catch (Exception e) {
            // Any parse or storage error is printed and swallowed, so the post still runs
            // afterwards.
            e.printStackTrace();

        }
    }

    /**
     * 学习计划的实体类
     */
    public static class AddStudyBean implements Serializable {

        /**
         * Fastjson reads and writes these fields through the getters and setters below. hours and
         * min hold the start time, and position is the calendar position passed to go.
         */
        private int year;
        private int month;
        private int day;
        private int hours;
        private int min;
        private String note;
        private int position;

        public int getYear() {
            return year;
        }

        public void setYear(int year) {
            this.year = year;
        }

        public int getMonth() {
            return month;
        }

        public void setMonth(int month) {
            this.month = month;
        }

        public int getDay() {
            return day;
        }

        public void setDay(int day) {
            this.day = day;
        }

        public int getHours() {
            return hours;
        }

        public void setHours(int hours) {
            this.hours = hours;
        }

        public int getMin() {
            return min;
        }

        public void setMin(int min) {
            this.min = min;
        }

        public String getNote() {
            return note;
        }

        public void setNote(String note) {
            this.note = note;
        }

        public int getPosition() {
            return position;
        }

        public void setPosition(int position) {
            this.position = position;
        }
    }
}
