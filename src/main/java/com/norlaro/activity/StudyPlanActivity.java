/*
 * Shows the study plans of one day, picked on a calendar, as a half-hour grid and as a banner. The
 * selected date lives in year, month and day. Each calendar selection and every onResume call
 * getPlanData, which posts that date to the server. On success it refills plans, rebuilds the grid
 * through StudyAdapter.setPlans and gives the banner a copy. Taps on grid rows lead to AddStudy
 * with the date, the row's time and the plan's fields, and hourMin parses plan times for both the
 * grid and the banner.
 */
package com.norlaro.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarView;
import com.norlaro.R;
import com.norlaro.base.BaseActivity2;
import com.norlaro.bean.AddStudyPostBean;
import com.norlaro.bean.RequestBean;
import com.norlaro.bean.StatusCode;
import com.norlaro.help.RecycleViewHolder;
import com.norlaro.http.HttpUtil;
import com.norlaro.http.ProgressSubscriber;
import com.norlaro.http.RxHelper;
import com.norlaro.rxjava.ApiUtils;
import com.norlaro.view.MyMonthView;
import com.google.gson.JsonObject;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerAdapter;
import com.youth.banner.indicator.RectangleIndicator;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * Study plans of the day chosen on the calendar, in half-hour rows. A plan row opens it in
 * AddStudy; an empty row shows a hint on the first tap and opens a new plan on the second.
 */
public class StudyPlanActivity extends BaseActivity2 {

    /**
     * Text of the hint row; onBindClick also compares a row's shown text with it to tell a second
     * tap on an empty row from a first one.
     */
    private static final String HINT = "再次点击新建计划";

    @BindView(R.id.calendarView)
    CalendarView calendarView;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.indicator)
    RectangleIndicator indicator;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.study_plan)
    RecyclerView studyPlan;
    @BindView(R.id.show_month)
    TextView show_month;
    @BindView(R.id.banner_img)
    ImageView banner_img;

    /**
     * The selected date, first taken from the calendar's current day and replaced on each
     * selection; getPlanData and AddStudy both read it.
     */
    private int year;
    private int month;
    private int day;
    private StudyAdapter adapter;
    private PlanBannerAdapter bannerAdapter;
    /**
     * Plans of the selected day from the last successful response; each response clears and
     * refills it, so it never mixes two days.
     */
    private final List<AddStudyPostBean> plans = new ArrayList<>();

    public static void go(Context context) {
        Intent intent = new Intent(context, StudyPlanActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void initView() {
        setContentView(R.layout.activity_study_plan);
    }

    @Override
    protected void initData() {
        super.initData();
        year = calendarView.getCurYear();
        month = calendarView.getCurMonth();
        day = calendarView.getCurDay();
        calendarView.setMonthView(MyMonthView.class);
        show_month.setText(year + "年" + month + "月");
        if (getUserinfo() != null && !TextUtils.isEmpty(getUserinfo().getNickName())) {
            name.setText(getUserinfo().getNickName());
        }
        // The grid has 48 empty rows before any data arrives, because the adapter's constructor
        // fills it from an empty list.
        adapter = new StudyAdapter();
        studyPlan.setLayoutManager(new LinearLayoutManager(mContext));
        studyPlan.setAdapter(adapter);
        bannerAdapter = new PlanBannerAdapter(new ArrayList<>());
        banner.setAdapter(bannerAdapter);
        banner.setIndicator(indicator, false);
    }

    @Override
    protected void initEvent() {
        super.initEvent();
        calendarView.setOnCalendarSelectListener(new CalendarView.OnCalendarSelectListener() {
            @Override
            public void onCalendarOutOfRange(Calendar calendar) {
            }

            @SuppressLint("SetTextI18n")
            @Override
            public void onCalendarSelect(Calendar calendar, boolean isClick) {
                year = calendar.getYear();
                month = calendar.getMonth();
                day = calendar.getDay();
                show_month.setText(year + "年" + month + "月");
                getPlanData();
            }
        });
    }

    /**
     * Reloads on every return, so a plan saved in AddStudy shows up at once.
     */
    @Override
    protected void onResume() {
        super.onResume();
        getPlanData();
    }

    @OnClick(R.id.back)
    void backPgae() {
        finish();
    }

    private void getPlanData() {
        JsonObject object = new JsonObject();
        // The date fields are not zero-padded and the time part is fixed, so month 3 and day 7
        // give a value ending in -3-7 8:0:00.
        object.addProperty("nowDate", String.format("%d-%d-%d %d:%d:00", year, month, day, 8, 0));
        RequestBean requsetBean = HttpUtil.getRequsetBean(mContext, object);
        Observable observable = ApiUtils.getApi().getStudyPlan(requsetBean)
                .compose(RxHelper.getObservaleTransformer())
                .doOnSubscribe(disposable -> {
                }).subscribeOn(AndroidSchedulers.mainThread());
        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<List<AddStudyPostBean>>(mContext) {
            @Override
            protected void _onNext(StatusCode<List<AddStudyPostBean>> t) {
                plans.clear();
                // A null data field is treated as a day without plans.
                if (t.getData() != null) {
                    plans.addAll(t.getData());
                }
                adapter.setPlans(plans);
                // The banner gets its own copy, so the next response's plans.clear() does not
                // empty the list it holds.
                banner.setDatas(new ArrayList<>(plans));
                // With no plans, the banner and its indicator are hidden and banner_img shows in
                // their place.
                banner.setVisibility(plans.isEmpty() ? View.GONE : View.VISIBLE);
                indicator.setVisibility(plans.isEmpty() ? View.GONE : View.VISIBLE);
                banner_img.setVisibility(plans.isEmpty() ? View.VISIBLE : View.GONE);
            }

            @Override
            protected void _onError(String message) {
                ToastUtils.showShort(message);
            }
        }, "", lifecycleSubject, false, true);
    }

    /**
     * Hour and minute of a "y-m-d H:m:ss" time, or null when it does not have that shape.
     */
    private static int[] hourMin(String time) {
        // Needs a space between the date and time parts. Only the second space-separated part is
        // read, as hour:minute, and anything after the minutes is ignored.
        if (TextUtils.isEmpty(time) || time.split(" ").length < 2) {
            return null;
        }
        String[] split = time.split(" ")[1].split(":");
        // A time without a colon fails on split[1] and a non-numeric field fails parseInt; the
        // catch turns both into null. A second part of 9:45:00 gives {9, 45}.
        try {
            return new int[]{Integer.parseInt(split[0]), Integer.parseInt(split[1])};
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Colour of the level stripe for levels 1 to 3; any other level, including the 0 passed for
     * empty rows, draws no stripe.
     */
    private static int levelColor(int level) {
        switch (level) {
            case 1:
                return Color.parseColor("#90d4ff");
            case 2:
                return Color.parseColor("#5fdbb8");
            case 3:
                return Color.parseColor("#f66e68");
            default:
                return Color.TRANSPARENT;
        }
    }

    /**
     * One row per half hour of the day; a half hour holding plans gets one row per plan.
     */
    class StudyAdapter extends RecyclerView.Adapter<RecycleViewHolder> {

        /**
         * slots and rowPlans are parallel lists indexed by adapter position: the row's hour and
         * minute, and its plan or null for an empty row.
         */
        private final List<int[]> slots = new ArrayList<>();
        private final List<AddStudyPostBean> rowPlans = new ArrayList<>();
        /**
         * Position of the empty row now showing the hint, or -1 for none; it is reset whenever the
         * rows are rebuilt, because positions shift.
         */
        private int hintPosition = -1;

        StudyAdapter() {
            setPlans(new ArrayList<>());
        }

        void setPlans(List<AddStudyPostBean> list) {
            slots.clear();
            rowPlans.clear();
            hintPosition = -1;
            // Slot s stands for hour s / 2 at minute 0 or 30, so slot 19 is 9:30.
            for (int slot = 0; slot < 48; slot++) {
                int hour = slot / 2;
                int min = (slot % 2) * 30;
                boolean found = false;
                for (AddStudyPostBean bean : list) {
                    int[] start = hourMin(bean.getStartTime());
                    // A plan falls into the half hour its start minute rounds down to, so 9:45 (45
                    // / 30 = 1) lands in slot 19. Each matching plan adds its own row in list
                    // order, so a half hour with two plans gets two rows. Plans whose start time
                    // does not parse get no row.
                    if (start != null && start[0] == hour && start[1] / 30 == slot % 2) {
                        slots.add(new int[]{hour, min});
                        rowPlans.add(bean);
                        found = true;
                    }
                }
                // A half hour without plans still gets one empty row, so the grid always has at
                // least 48 rows.
                if (!found) {
                    slots.add(new int[]{hour, min});
                    rowPlans.add(null);
                }
            }
            notifyDataSetChanged();
        }

        @NonNull
        @Override
        public RecycleViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_study_plan, parent, false);
            return new RecycleViewHolder(view);
        }

        @SuppressLint("DefaultLocale")
        @Override
        public void onBindViewHolder(@NonNull RecycleViewHolder holder, int position) {
            TextView title = holder.getItemView(R.id.plan_time);
            TextView content = holder.getItemView(R.id.plan_content);
            View level = holder.getItemView(R.id.plan_level);
            int[] slot = slots.get(position);
            AddStudyPostBean bean = rowPlans.get(position);
            // Zero-padded time of the row, such as {9, 30} giving 09:30.
            title.setText(String.format("%02d:%02d", slot[0], slot[1]));
            // Text, stripe colour and click listener are set in both branches, because holders are
            // recycled and would otherwise keep an earlier row's plan.
            if (bean != null) {
                content.setText(bean.getPlanContent());
                level.setBackgroundColor(levelColor(bean.getLevel()));
                holder.itemView.setOnClickListener(new StudyAdapterClickListener(this, position, holder, title, content,
                        bean.getId(), bean.getLevel(), bean.getRemind(), bean.getStartTime(), bean.getEndTime()));
            } else {
                content.setText(position == hintPosition ? HINT : "");
                level.setBackgroundColor(Color.TRANSPARENT);
                // An empty row passes plan id 0 and empty times; onBindClick opens AddStudy for an
                // id only when it is above 0.
                holder.itemView.setOnClickListener(new StudyAdapterClickListener(this, position, holder, title, content,
                        0, 0, 0, "", ""));
            }
        }

        void onBindClick(int position, RecyclerView.ViewHolder holder, TextView titleView, TextView contentView, int planId, int level, int remind, String startTime, String endTime, View view) {
            int[] slot = slots.get(position);
            // A saved plan, or an empty row already showing the hint, opens AddStudy with the
            // row's position, the selected date, the slot's hour and minute, the shown text and
            // the plan's fields.
            if (planId > 0 || TextUtils.equals(contentView.getText(), HINT)) {
                AddStudy.go(mContext, position, year, month, day, slot[0], slot[1], contentView.getText().toString(), planId, level, remind, startTime, endTime);
                return;
            }
            // First tap on an empty row: the hint moves here, the former hint row is rebound so it
            // shows empty text again, and this row's text is set directly. hintPosition keeps the
            // hint shown if this row is rebound later.
            int last = hintPosition;
            hintPosition = position;
            if (last >= 0) {
                notifyItemChanged(last);
            }
            contentView.setText(HINT);
        }

        @Override
        public int getItemCount() {
            return slots.size();
        }
    }

    /**
     * Banner page per plan of the day: its time span and content.
     */
    class PlanBannerAdapter extends BannerAdapter<AddStudyPostBean, RecyclerView.ViewHolder> {

        PlanBannerAdapter(List<AddStudyPostBean> datas) {
            super(datas);
        }

        @Override
        public RecyclerView.ViewHolder onCreateHolder(ViewGroup parent, int viewType) {
            // Each page is a full-size, centred, white TextView built in code rather than from a
            // layout.
            TextView textView = new TextView(parent.getContext());
            textView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            textView.setGravity(Gravity.CENTER);
            textView.setTextColor(Color.WHITE);
            textView.setTextSize(16);
            return new RecycleViewHolder(textView);
        }

        @SuppressLint("DefaultLocale")
        @Override
        public void onBindView(RecyclerView.ViewHolder holder, AddStudyPostBean data, int position, int size) {
            // The time span is prefixed only when both times parse; 9:00 to 10:30 gives
            // 09:00-10:30 followed by two spaces and the content.
            int[] start = hourMin(data.getStartTime());
            int[] end = hourMin(data.getEndTime());
            String span = (start == null || end == null) ? "" : String.format("%02d:%02d-%02d:%02d  ", start[0], start[1], end[0], end[1]);
            ((TextView) holder.itemView).setText(span + data.getPlanContent());
        }
    }
}
