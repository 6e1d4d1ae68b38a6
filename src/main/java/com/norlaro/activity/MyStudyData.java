/*
 * Shows a user's study statistics screen. On start it creates an empty label list and requests the
 * data from the server. When a non-null result arrives, setData fills three sections: a
 * reading-time share view, a collection share progress bar and a note-count bar chart. A section
 * with nothing to draw reveals its no-data placeholder instead. The static category maps supply
 * colors and icons both to those sections and to the detail screens opened by the click handlers.
 * The studyData list is shared between setData, which rebuilds it, and the chart's x-axis
 * formatter, which reads it to label bars, so the two must stay index-aligned.
 */
package com.norlaro.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.norlaro.R;
import com.norlaro.base.BaseActivity2;
import com.norlaro.bean.MyBookDataBean;
import com.norlaro.bean.MyBookDataBean2;
import com.norlaro.bean.RequestBean;
import com.norlaro.bean.StatusCode;
import com.norlaro.http.HttpUtil;
import com.norlaro.http.ProgressSubscriber;
import com.norlaro.http.RxHelper;
import com.norlaro.interfice.UpdateFlage;
import com.norlaro.rxjava.ApiUtils;
import com.norlaro.until.Utils;
import com.norlaro.view.MyReadStaticsView;
import com.norlaro.view.StudyDataProgressBar;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.google.gson.JsonObject;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyStudyData extends BaseActivity2 {

    @BindView(R.id.chart1)
    BarChart chart;
    @BindView(R.id.progress_bar)
    StudyDataProgressBar progressBar;
    @BindView(R.id.my_read_statics)
    MyReadStaticsView myReadStaticsView;
    /**
     * Bar entries for the note chart, cleared and refilled by setData so that each entry's x
     * equals the note item's list position, which the x-axis formatter uses as an index into
     * studyData.
     */
    private List<BarEntry> barEntries = new ArrayList<>();
    /**
     * Per-category collection shares handed to progressBar; replaced with a new list each time
     * setData finds collection data with a non-zero total.
     */
    private ArrayList<StudyDataProgressBar.Data> data;
    /**
     * Category name to color for the reading-time view and the read detail screen; public and
     * static, so every instance and any other class see the same map, filled once by the static
     * block below.
     */
    public static Map<String,Integer> readTimeColor = new HashMap<>();
    /**
     * Category name to color for the collection progress bar and the book detail screen.
     */
    public static Map<String,Integer> collectColor = new HashMap<>();
    /**
     * Category name to icon resource id for the read detail screen.
     */
    public static Map<String,Integer> drawable = new HashMap<>();
    /**
     * Category name to icon resource id for the book detail screen.
     */
    public static Map<String,Integer> drawableCollect = new HashMap<>();
    /**
     * One entry per category whose position matches a bar's x value; created empty by getData and
     * rebuilt by setData.
     */
    private List<StudyData> studyData;
    static {
        // Several categories appear under two keys sharing the same value, so either name
        // resolves; any name not listed yields null from get.
        collectColor.put("管理学", Color.parseColor("#b3bfcd"));
        collectColor.put("管理", Color.parseColor("#b3bfcd"));
        collectColor.put("创业", Color.parseColor("#798ab8"));
        collectColor.put("互联网", Color.parseColor("#68697e"));
        collectColor.put("心理学", Color.parseColor("#999eb4"));
        collectColor.put("心理", Color.parseColor("#999eb4"));
        collectColor.put("金融学", Color.parseColor("#c0bdc8"));
        collectColor.put("金融", Color.parseColor("#c0bdc8"));
        collectColor.put("自我提升", Color.parseColor("#c9cedd"));
        collectColor.put("家庭", Color.parseColor("#8aa4c9"));
        collectColor.put("职场", Color.parseColor("#94a0c6"));

        readTimeColor.put("管理学", Color.parseColor("#dd5b71"));
        readTimeColor.put("管理", Color.parseColor("#dd5b71"));
        readTimeColor.put("创业", Color.parseColor("#e87561"));
        readTimeColor.put("互联网", Color.parseColor("#f3a496"));
        readTimeColor.put("心理学", Color.parseColor("#ecd4a3"));
        readTimeColor.put("心理", Color.parseColor("#ecd4a3"));
        readTimeColor.put("金融学", Color.parseColor("#d5e6ef"));
        readTimeColor.put("金融", Color.parseColor("#d5e6ef"));
        readTimeColor.put("自我提升", Color.parseColor("#add1dc"));
        readTimeColor.put("家庭", Color.parseColor("#7196a8"));
        readTimeColor.put("职场", Color.parseColor("#4b8aa0"));


        drawableCollect.put("管理学", R.mipmap.management_1);
        drawableCollect.put("管理", R.mipmap.management_1);
        drawableCollect.put("创业", R.mipmap.start_business_1);
        drawableCollect.put("互联网", R.mipmap.internet_1);
        drawableCollect.put("心理学", R.mipmap.psychology_1);
        drawableCollect.put("心理", R.mipmap.psychology_1);
        drawableCollect.put("金融学", R.mipmap.finacial_1);
        drawableCollect.put("金融", R.mipmap.finacial_1);
        drawableCollect.put("自我提升", R.mipmap.improvement_1);
        drawableCollect.put("家庭", R.mipmap.home_1);
        drawableCollect.put("职场", R.mipmap.work_1);

        drawable.put("管理学", R.mipmap.management);
        drawable.put("管理", R.mipmap.management);
        drawable.put("创业", R.mipmap.start_business);
        drawable.put("互联网", R.mipmap.internet);
        drawable.put("心理学", R.mipmap.psychology);
        drawable.put("心理", R.mipmap.psychology);
        drawable.put("金融学", R.mipmap.finacial);
        drawable.put("金融", R.mipmap.finacial);
        drawable.put("自我提升", R.mipmap.improvement);
        drawable.put("家庭", R.mipmap.home);
        drawable.put("职场", R.mipmap.work);
    }
    /**
     * Last server result; null until a response with data arrives, and readDetail and bookDetail
     * return early while it is null.
     */
    private MyBookDataBean2 myBookDataBean2;

    /**
     * Starts this screen without extras; everything shown is fetched after the activity starts.
     */
    public static void go(Context context) {
        Intent intent = new Intent(context, MyStudyData.class);
        context.startActivity(intent);
    }

    @BindView(R.id.my_study_container)
    ConstraintLayout my_study_container;
    @BindView(R.id.book_no_data)
    View book_no_data;

    @BindView(R.id.book_no_data_content)
    View book_no_data_content;

    @BindView(R.id.read_no_data)
    View read_no_data;

    @BindView(R.id.note_no_data)
    View note_no_data;
    @BindView(R.id.note_no_data_content)
    View note_no_data_content;
    @BindView(R.id.read_no_data_content)
    View read_no_data_content;

    @BindView(R.id.time)
    TextView time;
    /**
     * Reading-time shares passed to myReadStaticsView; only categories above 1% are added.
     */
    private ArrayList<MyReadStaticsView.ReadTimeBean> readTimeBeans;

    @Override
    protected void initData() {
        super.initData();
        // Order matters: getData must create studyData before getReadTime's response reaches
        // setData, which adds to that list.
        getData();
        getReadTime();
    }

    /**
     * 初始化学习数据列表
     */
    private void getData() {
        studyData = new ArrayList<>();
    }

    /**
     * Style last applied by setType.
     */
    private UpdateFlage.Type type;

    @Override
    protected void setType(UpdateFlage.Type type) {
        super.setType(type);
        this.type = type;
        switch (type) {
            case STYLE_DEFAULT:
                findViewById(R.id.head_c).setBackgroundColor(Color.parseColor("#453F7E"));
                break;
            case STYLE_KING:
                findViewById(R.id.head_c).setBackgroundColor(Color.parseColor("#654A28"));
                break;
            case STYLE_BALK:
                findViewById(R.id.head_c).setBackgroundColor(Color.parseColor("#FFE4ECFC"));
                break;
            case STYLE_POWDER:
                findViewById(R.id.head_c).setBackgroundColor(Color.parseColor("#FF646F9E"));
                break;
            case STYLE_FIVE:
                findViewById(R.id.head_c).setBackgroundColor(Color.parseColor("#FF6B6A60"));
                break;
            default:
                break;
        }
    }

    /**
     * Fills the three sections from myBookDataBean2. The reading and collection sections hide
     * their view only when the total is zero, and show just the placeholders on a null or empty
     * list. The note section hides the chart in both cases.
     */
    private void setData() {
        if (myBookDataBean2==null){
            return;
        }
        if (myBookDataBean2.getBookStatistics() != null && myBookDataBean2.getBookStatistics().size() > 0) {
            readTimeBeans = new ArrayList<>();
            long readTimeAll = 0;
            for (MyBookDataBean bookDataBean : myBookDataBean2.getBookStatistics()) {
                if (bookDataBean.getUserTime() == 0) {
                    continue;
                }
                readTimeAll += bookDataBean.getUserTime();
            }
            // Shares are whole percents by integer division of each category's time by the total.
            // Times 15, 85 and 900 (total 1000) give 1, 8 and 90, and the first is dropped by the
            // check below, so the shown shares need not sum to 100.
            if (readTimeAll != 0) {
                for (MyBookDataBean bookDataBean : myBookDataBean2.getBookStatistics()) {
                    int result = (int) (bookDataBean.getUserTime() * 100 / readTimeAll);
                    // 占比不超过 1% 的分类不显示
                    if (result <= 1) {
                        continue;
                    }
                    String name = bookDataBean.getBookClassifyName();
                    // Categories without a color entry get color value 0, which as an Android
                    // color int is fully transparent.
                    Integer integer = readTimeColor.get(bookDataBean.getBookClassifyName());
                    readTimeBeans.add(new MyReadStaticsView.ReadTimeBean(name, result, integer == null ? 0 : integer));
                }
                myReadStaticsView.setList(readTimeBeans);
                myReadStaticsView.invalidate();
            } else {
                read_no_data.setVisibility(View.VISIBLE);
                read_no_data_content.setVisibility(View.VISIBLE);
                myReadStaticsView.setVisibility(View.GONE);
            }
        } else {
            read_no_data.setVisibility(View.VISIBLE);
            read_no_data_content.setVisibility(View.VISIBLE);
        }
        if (myBookDataBean2.getUserCollectData() != null && myBookDataBean2.getUserCollectData().size() > 0) {
            data = new ArrayList<>();
            int all = 0;
            for (MyBookDataBean2.CollectData collectData : myBookDataBean2.getUserCollectData()) {
                all += collectData.getUserCollect();
            }
            // Collection shares use the same integer-percent rule without a minimum, so a category
            // holding 1 of 3 books gets 33.
            if (all != 0) {
                for (MyBookDataBean2.CollectData collectData : myBookDataBean2.getUserCollectData()) {
                    // These entries survive only if no note data follows, since the note section
                    // clears studyData before refilling it.
                    studyData.add(new StudyData(collectData.getBookClassifyName(), collectData.getUserCollect()));
                    if (all == 0) {
                        data.add(new StudyDataProgressBar.Data(collectData.getBookClassifyName(), collectColor.get(collectData.getBookClassifyName()), 0));
                    } else {
                        data.add(new StudyDataProgressBar.Data(collectData.getBookClassifyName(), collectColor.get(collectData.getBookClassifyName()), collectData.getUserCollect() * 100 / all));
                    }
                }
                progressBar.setList(data);
                progressBar.invalidate();
            } else {
                book_no_data_content.setVisibility(View.VISIBLE);
                book_no_data.setVisibility(View.VISIBLE);
                progressBar.setVisibility(View.GONE);
            }
        } else {
            book_no_data_content.setVisibility(View.VISIBLE);
            book_no_data.setVisibility(View.VISIBLE);
        }
        if (myBookDataBean2.getUserNoteData() != null && myBookDataBean2.getUserNoteData().size() > 0) {
            // Both lists are cleared together and refilled in the same loop, so bar i and label i
            // describe the same category.
            barEntries.clear();
            studyData.clear();
            int all = 0;
            for (MyBookDataBean2.NoteData collectData : myBookDataBean2.getUserNoteData()) {
                studyData.add(new StudyData(collectData.getBookClassifyName(), collectData.getUserNote()));
                // The x value is the item's position in the note list, turning list order into bar
                // positions 0, 1, 2 and so on.
                barEntries.add(new BarEntry(myBookDataBean2.getUserNoteData().indexOf(collectData), collectData.getUserNote()));
                all += collectData.getUserNote();
            }
            // A chart is drawn only if the note counts sum to something other than zero; an
            // all-zero list is treated like no data.
            if (all != 0) {
                initChart();
            } else {
                note_no_data_content.setVisibility(View.VISIBLE);
                note_no_data.setVisibility(View.VISIBLE);
                chart.setVisibility(View.GONE);
            }
        } else {
            note_no_data_content.setVisibility(View.VISIBLE);
            note_no_data.setVisibility(View.VISIBLE);
            chart.setVisibility(View.GONE);
        }
        // Appending an empty string turns the day count into text; if getUserDay returns an int,
        // passing it directly would pick the setText overload that takes a resource id.
        time.setText(myBookDataBean2.getUserDay() + "");
    }

    /**
     * Builds the single-dataset bar chart from barEntries. It must run after setData has filled
     * barEntries and studyData, because the formatter reads studyData whenever labels are drawn.
     */
    private void initChart() {
        BarDataSet set1 = new BarDataSet(barEntries, "");
        set1.setValueTextColor(Color.parseColor("#333333"));
        set1.setColor(Color.parseColor("#8aa4c9"));
        ArrayList<IBarDataSet> dataSets = new ArrayList<>();
        dataSets.add(set1);
        BarData data = new BarData(dataSets);
        data.setValueTextSize(10f);
        data.setBarWidth(0.1f);
        data.setValueTextColor(Color.WHITE);
        // This width of 0.3 and the text size of 11 below replace the 0.1 and 10 set just above.
        data.setBarWidth(0.3f);
        data.setValueTextSize(11f);
        chart.getXAxis().setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                // Returns an empty label for x values past the last category. With three
                // categories, value 3 gives 2 < 3 and an empty string, while value 2 maps to index
                // 2.
                if (studyData.size() - 1 < value) {
                    return "";
                }
                return studyData.get((int) value).getName();
            }
        });
        chart.getXAxis().setPosition(XAxis.XAxisPosition.BOTTOM);
        chart.getAxisRight().setEnabled(false);
        chart.getAxisLeft().setDrawGridLines(false);
        chart.getDescription().setText("");
        chart.getXAxis().setDrawGridLines(false);
        chart.getAxisLeft().setDrawGridLines(false);
        chart.getAxisRight().setDrawGridLines(false);
        // Minimum 0 here and granularity 1 below keep the left axis in whole numbers from zero,
        // matching integer note counts.
        chart.getAxisLeft().setAxisMinimum(0f);
        chart.setData(data);
        chart.getLegend().setEnabled(false);
        chart.getAxisLeft().setGranularity(1f);
        chart.getAxisLeft().setGranularityEnabled(true);
        chart.invalidate();
    }

    @Override
    protected void initView() {
        setContentView(R.layout.activity_my_study_data);
    }

    @OnClick(R.id.back)
    void back() {
        finish();
    }

    @OnClick(R.id.read_detail)
    void readDetail() {
        ArrayList<ReadActivity.MyData> datas = new ArrayList<>();
        if (myBookDataBean2 == null) {
            return;
        }
        // One entry per reading-time category, with the raw time formatted by
        // Utils.getDescriptTime2 and color and icon looked up by category name; unlike setData,
        // categories under 1% are included.
        for (MyBookDataBean collectData : myBookDataBean2.getBookStatistics()) {
            datas.add(new ReadActivity.MyData(collectData.getBookClassifyName(), Utils.getDescriptTime2(collectData.getUserTime()), readTimeColor.get(collectData.getBookClassifyName()), drawable.get(collectData.getBookClassifyName())));
        }
        ReadActivity.go(mContext, datas, "阅读时长");
    }

    @OnClick(R.id.book_detail)
    void bookDetail() {
        ArrayList<ReadActivity.MyData> datas = new ArrayList<>();
        if (myBookDataBean2 == null || myBookDataBean2.getUserCollectData() == null) {
            return;
        }
        for (MyBookDataBean2.CollectData collectData : myBookDataBean2.getUserCollectData()) {
            Integer integer = collectColor.get(collectData.getBookClassifyName());
            Integer drawId = drawableCollect.get(collectData.getBookClassifyName());
            // Missing color or icon ids become 0, and the count is shown with a unit character
            // appended.
            datas.add(new ReadActivity.MyData(collectData.getBookClassifyName(), collectData.getUserCollect() + "本", integer == null ? 0 : integer, drawId==null?0:drawId));
        }
        ReadActivity.go(mContext, datas, "书籍收藏");
    }

    @OnClick(R.id.note_detail)
    void noteDetail() {
        MyNoteActivity.startactivity(mContext);
    }

    /**
     * Each of the three no-data placeholders opens ClassActivityNew.
     */
    @OnClick({R.id.note_no_data, R.id.book_no_data, R.id.read_no_data})
    void goToStudy() {
        ClassActivityNew.startactivity(mContext);
    }

    private void getReadTime() {
        // The request body is an empty JSON object, which HttpUtil.getRequsetBean wraps together
        // with the context.
        JsonObject map = new JsonObject();
        RequestBean requsetBean = HttpUtil.getRequsetBean(MyStudyData.this.mContext, map);
        Observable<StatusCode<MyBookDataBean2>> observable = ApiUtils.getApi()
                .getMyBookData(requsetBean)
                .compose(RxHelper.<MyBookDataBean2>getObservaleTransformer())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {

                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread());
        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<MyBookDataBean2>(mContext) {
            @Override
            protected void _onNext(StatusCode<MyBookDataBean2> o) {
                if (o.getData() != null) {
                    myBookDataBean2 = o.getData();
                    setData();
                }
            }

            @Override
            protected void _onError(String message) {
                ToastUtils.showShort(message);
            }
        }, "", lifecycleSubject, false, true);
    }

    /**
     * Name and count pair whose names label the chart's x axis. The percent field holds whatever
     * number is passed, and setData passes raw collection or note counts.
     */
    public static class StudyData {
        private String name;
        private int percent;


        public StudyData(String name, int percent) {
            this.name = name;
            this.percent = percent;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getPercent() {
            return percent;
        }

        public void setPercent(int percent) {
            this.percent = percent;
        }
    }

}
