/*
 * Shows a bar chart of time totals per date for one item, picked by the "id" and "name" extras
 * that startactivity puts in the intent, with week, month and year tabs. initData reads the
 * extras, selects the week tab (type 1), sets up the chart once and sends the first request. Each
 * tab click goes through chooseTime, which stores the new type, restyles the tabs and sends the
 * request again. A non-empty response is kept in myWeekBookDataBeanList and drawn by showBarChart,
 * which builds the x labels and the queried range from each item's date string. setType applies
 * the theme and picks chartcolor, which the next draw uses.
 */
package com.norlaro.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norlaro.R;
import com.norlaro.base.BaseActivity;
import com.norlaro.bean.MyBookDataBean;
import com.norlaro.bean.RequestBean;
import com.norlaro.bean.StatusCode;
import com.norlaro.http.HttpUtil;
import com.norlaro.http.ProgressSubscriber;
import com.norlaro.http.RxHelper;
import com.norlaro.interfice.UpdateFlage;
import com.norlaro.rxjava.ApiUtils;
import com.norlaro.view.XFormattedValue;
import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter;
import com.google.gson.JsonObject;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * 分类数据
 */
public class MyClassifyDataActivity extends BaseActivity {


    @BindView(R.id.tv_titlename)
    TextView tv_titlename;
    @BindView(R.id.tv_week)
    TextView tv_week;
    @BindView(R.id.tv_month)
    TextView tv_month;
    @BindView(R.id.tv_year)
    TextView tv_year;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.mBarChart)
    BarChart mBarChart;

    @BindView(R.id.lin_title_back)
    LinearLayout lin_title_back;
    @BindView(R.id.ll_root_view)
    View ll_root_view;
    @BindView(R.id.img_return_back)
    ImageView image_return_back;

    /**
     * Item id sent with every request; it stays 0 when the intent has no "id" extra, because
     * initData passes the field itself as the default.
     */
    private int id;
    private String name;
    private int type;// 1 周  2月  3 年
    /**
     * Last non-empty list returned by the server; an empty or null response does not replace it.
     */
    private List<MyBookDataBean> myWeekBookDataBeanList = new ArrayList<>();
    /**
     * Shared x axis; showBarChart sets its range and labels on every draw, so it must be assigned
     * before the first response arrives.
     */
    private XAxis xAxis;

    /**
     * Theme kept so chooseTime and showBarChart can choose colours after setType has run.
     */
    private UpdateFlage.Type ttype;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_my_classify_data);
    }

    @Override
    protected void setType(UpdateFlage.Type ttype) {
        // Every bound view is used below, so this only works once the views are bound and
        // non-null.
        super.setType(ttype);
        this.ttype = ttype;

        tv_titlename.setTextColor(getResources().getColor(R.color.witle));
        image_return_back.setImageResource(R.mipmap.forgetpassword_image_returnback);
        ll_root_view.setBackgroundColor(Color.parseColor("#FFFFFFFF"));

        // Each branch picks the tab drawables and colour state lists for one theme and sets
        // chartcolor, which only affects bars drawn after this call.
        switch (ttype) {
            case STYLE_DEFAULT:
                lin_title_back.setBackgroundResource(R.drawable.shape_title_back_f1);
                tv_week.setBackgroundResource(R.drawable.shape_classify_data_f1);
                tv_week.setTextColor(getResources().getColorStateList(R.drawable.text_color_classify_data_f1));
                tv_month.setBackgroundResource(R.drawable.shape_classify_data_f1);
                tv_month.setTextColor(getResources().getColorStateList(R.drawable.text_color_classify_data_f1));
                tv_year.setBackgroundResource(R.drawable.shape_classify_data_f1);
                tv_year.setTextColor(getResources().getColorStateList(R.drawable.text_color_classify_data_f1));
                chartcolor = "#4D4786";
                break;
            case STYLE_KING:
                lin_title_back.setBackgroundResource(R.drawable.shape_title_back_f2);
                tv_week.setBackgroundResource(R.drawable.shape_classify_data_f2);
                tv_week.setTextColor(getResources().getColorStateList(R.drawable.text_color_classify_data_f2));
                tv_month.setBackgroundResource(R.drawable.shape_classify_data_f2);
                tv_month.setTextColor(getResources().getColorStateList(R.drawable.text_color_classify_data_f2));
                tv_year.setBackgroundResource(R.drawable.shape_classify_data_f2);
                tv_year.setTextColor(getResources().getColorStateList(R.drawable.text_color_classify_data_f2));
                chartcolor = "#FFD6A8";
                break;
            case STYLE_BALK:
                lin_title_back.setBackgroundResource(R.drawable.shape_title_back_f3);
                tv_week.setBackgroundResource(R.drawable.shape_classify_data_f3);
                tv_week.setTextColor(getResources().getColorStateList(R.drawable.text_color_classify_data_f3));
                tv_month.setBackgroundResource(R.drawable.shape_classify_data_f3);
                tv_month.setTextColor(getResources().getColorStateList(R.drawable.text_color_classify_data_f3));
                tv_year.setBackgroundResource(R.drawable.shape_classify_data_f3);
                tv_year.setTextColor(getResources().getColorStateList(R.drawable.text_color_classify_data_f3));
                // For this dark theme the white defaults set above are overridden by dark values,
                // and the state lists on month and year are replaced by one fixed grey.
                tv_time.setTextColor(Color.parseColor("#828C9F"));
                chartcolor = "#78819F";

                tv_titlename.setTextColor(getResources().getColor(R.color.title_black));
                image_return_back.setImageResource(R.mipmap.black_finish_icon);
                ll_root_view.setBackgroundColor(Color.parseColor("#FF17212E"));

                tv_month.setTextColor(Color.parseColor("#FFA4B0C7"));
                tv_year.setTextColor(Color.parseColor("#FFA4B0C7"));
                break;
            case STYLE_POWDER:
                lin_title_back.setBackgroundResource(R.drawable.shape_title_back_f4);
                tv_week.setBackgroundResource(R.drawable.shape_classify_data_f4);
                tv_week.setTextColor(getResources().getColorStateList(R.drawable.text_color_classify_data_f1));
                tv_month.setBackgroundResource(R.drawable.shape_classify_data_f4);
                tv_month.setTextColor(getResources().getColorStateList(R.drawable.text_color_classify_data_f1));
                tv_year.setBackgroundResource(R.drawable.shape_classify_data_f4);
                tv_year.setTextColor(getResources().getColorStateList(R.drawable.text_color_classify_data_f1));
                chartcolor = "#C699DB";
                break;
            case STYLE_FIVE:
                lin_title_back.setBackgroundResource(R.drawable.shape_title_back_f5);
                tv_week.setBackgroundResource(R.drawable.shape_classify_data_f5);
                tv_week.setTextColor(getResources().getColorStateList(R.drawable.text_color_classify_data_f1));
                tv_month.setBackgroundResource(R.drawable.shape_classify_data_f5);
                tv_month.setTextColor(getResources().getColorStateList(R.drawable.text_color_classify_data_f1));
                tv_year.setBackgroundResource(R.drawable.shape_classify_data_f5);
                tv_year.setTextColor(getResources().getColorStateList(R.drawable.text_color_classify_data_f1));
                chartcolor = "#686666";
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void initData() {
        super.initData();
        // Default for a missing "id" extra is the current field value.
        id = getIntent().getIntExtra("id", id);
        name = getIntent().getStringExtra("name");
        tv_titlename.setText(name);

        // Starts on the week view; type has to be set before getDateBookPlayTime, because the
        // request body reads it.
        type = 1;
        tv_week.setSelected(true);
        // initBarChart assigns xAxis again from the same chart, so both assignments point at the
        // same axis.
        xAxis = mBarChart.getXAxis();
        initBarChart(mBarChart);

        getDateBookPlayTime();

        // Safe to run after the request starts, because the response is handled asynchronously and
        // does not touch the tab colours.
        tv_week.setTextColor(Color.parseColor("#ffffff"));

    }

    /**
     * 周 月 年
     *
     * @param view
     */
    @OnClick({R.id.img_return_back, R.id.tv_month, R.id.tv_week, R.id.tv_year})
    public void onClick(View view) {
        // Maps each tab to the type codes 1, 2 and 3 listed on the type field; the back image
        // closes the screen.
        switch (view.getId()) {
            case R.id.img_return_back:
                finish();
                break;
            case R.id.tv_week:
                chooseTime(1);
                break;
            case R.id.tv_month:
                chooseTime(2);
                break;
            case R.id.tv_year:
                chooseTime(3);
                break;
        }
    }

    /**
     * Clears all three tabs first, so exactly one tab is selected for types 1 to 3 and none for
     * any other value.
     */
    private void chooseTime(int type) {
        this.type = type;
        tv_week.setSelected(false);
        tv_month.setSelected(false);
        tv_year.setSelected(false);

        // Unselected tab colour for each theme; this replaces the colour state lists that setType
        // put on the tabs with fixed colours.
        switch (ttype) {
            case STYLE_DEFAULT:
                tv_week.setTextColor(getResources().getColor(R.color.login_color_register_text_color1));
                tv_month.setTextColor(getResources().getColor(R.color.login_color_register_text_color1));
                tv_year.setTextColor(getResources().getColor(R.color.login_color_register_text_color1));
                break;
            case STYLE_KING:
                tv_week.setTextColor(getResources().getColor(R.color.login_color_register_text_color1));
                tv_month.setTextColor(getResources().getColor(R.color.login_color_register_text_color1));
                tv_year.setTextColor(getResources().getColor(R.color.login_color_register_text_color1));
                break;
            case STYLE_BALK:
                tv_week.setTextColor(Color.parseColor("#FFA4B0C7"));
                tv_month.setTextColor(Color.parseColor("#FFA4B0C7"));
                tv_year.setTextColor(Color.parseColor("#FFA4B0C7"));
                break;
            case STYLE_POWDER:
                tv_week.setTextColor(getResources().getColor(R.color.login_color_register_text_color1));
                tv_month.setTextColor(getResources().getColor(R.color.login_color_register_text_color1));
                tv_year.setTextColor(getResources().getColor(R.color.login_color_register_text_color1));
                break;
            case STYLE_FIVE:
                tv_week.setTextColor(getResources().getColor(R.color.login_color_register_text_color1));
                tv_month.setTextColor(getResources().getColor(R.color.login_color_register_text_color1));
                tv_year.setTextColor(getResources().getColor(R.color.login_color_register_text_color1));
                break;
        }

        // The chosen tab gets the selected state and white text.
        switch (type) {
            case 1:
                tv_week.setSelected(true);
                tv_week.setTextColor(Color.parseColor("#ffffff"));
                break;
            case 2:
                tv_month.setSelected(true);
                tv_month.setTextColor(Color.parseColor("#ffffff"));
                break;
            case 3:
                tv_year.setSelected(true);
                tv_year.setTextColor(Color.parseColor("#ffffff"));
                break;
        }

        // Fetches the new period; the chart keeps showing the old period until a non-empty
        // response replaces it.
        getDateBookPlayTime();
    }

    /**
     * 获取日期分类的阅读时长
     */
    private void getDateBookPlayTime() {
        // Request body is {"type": type, "id": id}, so the period and item are read from the
        // fields when the call is made, not when it was scheduled.
        JsonObject object = new JsonObject();
        object.addProperty("type", type);
        object.addProperty("id", id);
        RequestBean requsetBean = HttpUtil.getRequsetBean(mContext, object);

        Observable observable = ApiUtils.getApi().getDateBookPlayTime(requsetBean)
                .compose(RxHelper.getObservaleTransformer())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread());

        // Response handling runs through ProgressSubscriber tied to lifecycleSubject, and its
        // callbacks touch views directly.
        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<List<MyBookDataBean>>(mContext) {

            @Override
            protected void _onNext(StatusCode<List<MyBookDataBean>> result) {
                // An empty or null list leaves the stored data and the drawn chart as they were.
                if (result.getData() != null && result.getData().size() > 0) {
                    myWeekBookDataBeanList = result.getData();
                    setData();
                }
            }

            @Override
            protected void _onError(String message) {

            }
        }, "", lifecycleSubject, false, true);
    }

    /**
     * 有数据
     */
    private void setData() {
        // chartcolor is parsed at draw time, so a theme set before the response arrives is used
        // for the bars.
        showBarChart(myWeekBookDataBeanList, "", Color.parseColor(chartcolor));

    }

    /**
     * Hex colour string parsed by Color.parseColor in setData; setType overwrites it for each
     * theme.
     */
    String chartcolor = "#4D4786";

    /**
     * Label list that the IndexAxisValueFormatter reads by bar index; it is reused across draws,
     * so it is cleared first.
     */
    private final List<String> xAxisValue = new ArrayList<>();

    /**
     * 设置样式
     *
     * @param dataList
     * @param name
     * @param color
     */
    public void showBarChart(List<MyBookDataBean> dataList, String name, int color) {
        // Without this clear, labels from the previous period would stay in front of the new ones
        // and shift every index.
        xAxisValue.clear();
        ArrayList<BarEntry> entries = new ArrayList<>();
        //设置数据
        String start = "";
        String end = "";
        for (int i = 0; i < dataList.size(); i++) {
            // Bar i gets the value getTotalTime divided by 60, wrapped in BigDecimal, rounded up
            // to two decimals and turned back into a float; the x position is simply the list
            // index.
            entries.add(new BarEntry(i, new BigDecimal(dataList.get(i).getTotalTime() / 60L).setScale(2, BigDecimal.ROUND_UP).floatValue()));

            String str = dataList.get(i).getDate();
            // Week: the part before the first " - " is dropped. The range text turns the remaining
            // " - " into 月 and adds 日, and the axis label keeps the last five characters, so the
            // string must have at least five characters or substring throws.
            if (type == 1) {
                // If " - " is absent, the whole string is kept.
                str = str.contains(" - ") ? str.substring(str.indexOf(" - ") + 3) : str;
                if (i == 0) {
                    start = str.replace(" - ", "月") + "日";

                }
                if (i == dataList.size() - 1) {

                    end = str.replace(" - ", "月") + "日";
                }

                str = str.substring(str.length() - 5);

                xAxisValue.add(str);
            } else if (type == 2) {
                // Month: same trimming and range text as for the week; the axis label is the last
                // two characters followed by 日.
                str = str.contains(" - ") ? str.substring(str.indexOf(" - ") + 3) : str;
                if (i == 0) {
                    start = str.replace(" - ", "月") + "日";
                }
                if (i == dataList.size() - 1) {
                    end = str.replace(" - ", "月") + "日";
                }
                str = str.substring(str.length() - 2);

                xAxisValue.add(str + "日");
            } else if (type == 3) {
                // Year: the whole string is used. " - " becomes 年 and 月 is added for the range,
                // and the label is the last two characters followed by 月.
                if (i == 0)
                    start = str.replace(" - ", "年") + "月";

                if (i == dataList.size() - 1) {
                    end = str.replace(" - ", "年") + "月";
                }
                str = str.substring(str.length() - 2);

                xAxisValue.add(str + "月");
            }
        }
        // start comes from the first item and end from the last; for a type outside 1 to 3 both
        // stay empty.
        tv_time.setText("当前查询：" + start + "-" + end);

        // The axis runs from 0 to the bar count. With granularity 2 the labels fall on every
        // second index; for 7 bars that gives labels at 0, 2, 4 and 6, each read from xAxisValue
        // at that index.
        xAxis.setAxisMinimum(0f);
        xAxis.setGranularity(2f);//标签间隔
        xAxis.setAxisMaximum((float) xAxisValue.size());//设置刻度
        // The dark theme uses a light grey label colour; all other themes use near-black.
        xAxis.setTextColor(ttype == UpdateFlage.Type.STYLE_BALK ? Color.parseColor("#FF96969E") : Color.parseColor("#030303"));
        xAxis.setValueFormatter(new IndexAxisValueFormatter(xAxisValue));
//设置数据
        BarDataSet barDataSet = new BarDataSet(entries, "");

        initBarDataSet(barDataSet, color);

        BarData data = new BarData(barDataSet);
        // Bars are 0.55 of the one-unit spacing between indexes, which leaves a gap of 0.45
        // between neighbours.
        data.setBarWidth(0.55f);
        mBarChart.setData(data);
        //刷新
        mBarChart.notifyDataSetChanged();

        // Dark-theme styling is applied again on each draw, because initBarChart only set a white
        // background.
        if (ttype == UpdateFlage.Type.STYLE_BALK) {
            data.setValueTextColor(Color.parseColor("#FF96969E"));
            mBarChart.setBackgroundColor(Color.parseColor("#FF17212E"));
            mBarChart.getAxisLeft().setTextColor(Color.parseColor("#FF96969E"));
        }
        // The left axis labels are formatted by XFormattedValue on every draw; invalidate then
        // redraws with all the settings above.
        mBarChart.getAxisLeft().setValueFormatter(new XFormattedValue());
        mBarChart.invalidate();
    }

    /**
     * 初始化MPAndroidCharts
     */
    private void initBarChart(BarChart mBarChart) {
        //背景颜色
        mBarChart.setBackgroundColor(Color.WHITE);
        //网格
        mBarChart.setDrawGridBackground(false);
        //背景阴影
        mBarChart.setDrawBarShadow(false);
        // Tapping a bar highlights only that entry and not a full stacked bar.
        mBarChart.setHighlightFullBarEnabled(false);
        //显示边框
        mBarChart.setDrawBorders(false);
        //设置动画效果
        mBarChart.animateY(1000, Easing.Linear);
        // Both animations run for 1000 ms with linear easing, so bars grow along both axes when
        // first drawn.
        mBarChart.animateX(1000, Easing.Linear);

        // The chart description label is turned off so no text is drawn in the corner.
        Description description = new Description();
        description.setEnabled(false);
        mBarChart.setDescription(description);

        //X轴设置显示位置在底部
        xAxis = mBarChart.getXAxis();
        // Labels sit under the bars, with no grid lines or axis line.
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        xAxis.setDrawAxisLine(false);
        //保证Y轴从0开始，不然会上移一点
        YAxis axisLeft = mBarChart.getAxisLeft();
        // Fixes the left axis at 0 so bars start at the baseline instead of floating above it.
        axisLeft.setAxisMinimum(0f);
        axisLeft.setDrawAxisLine(false);
        // Only the left axis and the bars are shown; the right axis and the legend are hidden.
        mBarChart.getAxisRight().setEnabled(false);

        mBarChart.getLegend().setEnabled(false);
    }

    /**
     * 设置显示的样式
     *
     * @param barDataSet
     * @param color      设置柱形图颜色
     */
    private void initBarDataSet(BarDataSet barDataSet, int color) {
        barDataSet.setColor(color);
        // Value labels are not drawn on the bars, so the value text colour set for the dark theme
        // does not appear on screen.
        barDataSet.setDrawValues(false);
    }


    /**
     * Builds the intent with the "id" and "name" extras that initData reads back.
     */
    public static void startactivity(Context context, int id, String name) {
        Intent intent = new Intent(context, MyClassifyDataActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("name", name);
        context.startActivity(intent);
    }

}
