/*
 * Shows the user's reading statistics per book category as a list and as a radar chart. setType
 * styles the title area for the theme and records it. initData then sets the radar colours for
 * that theme and calls getMyBookData, which sends an empty JSON object as its parameters. A
 * non-empty statistics list goes to setData, which builds the list adapter, makes each row open
 * MyClassifyDataActivity for its category, and feeds the radar two series plus category labels.
 */
package com.norlaro.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.norlaro.R;
import com.norlaro.adpater.MyDataAdpater;
import com.norlaro.base.BaseActivity;
import com.norlaro.bean.MyBookDataBean;
import com.norlaro.bean.MyBookDataBean2;
import com.norlaro.bean.RequestBean;
import com.norlaro.bean.StatusCode;
import com.norlaro.http.HttpUtil;
import com.norlaro.http.ProgressSubscriber;
import com.norlaro.http.RxHelper;
import com.norlaro.interfice.ListOnClickLister;
import com.norlaro.interfice.UpdateFlage;
import com.norlaro.rxjava.ApiUtils;
import com.norlaro.view.RadarData;
import com.norlaro.view.RadarView;
import com.google.gson.JsonObject;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/*

 * 我的数据

 */

public class MyDataActivity extends BaseActivity {


    @BindView(R.id.image_titkeback)
    RelativeLayout image_titkeback;
    @BindView(R.id.img_return_back)
    ImageView img_return_back;

    @BindView(R.id.recyclerview_my_data)
    RecyclerView mRecyclerView;

    @BindView(R.id.radarView)
    RadarView mRadarView;
    @BindView(R.id.re_layout_title)
    RelativeLayout re_layout_title;
    @BindView(R.id.nestenscrollview)
    NestedScrollView nestenscrollview;
    @BindView(R.id.tv_tex1)
    TextView tv_tex1;
    @BindView(R.id.tv_tex2)
    TextView tv_tex2;
    @BindView(R.id.tv_titlename)
    TextView tv_titlename;


    /**
     * Theme stored by setType. initData reads it later to choose the radar colours, and setData
     * passes it to the adapter.
     */
    private UpdateFlage.Type type;
    private MyDataAdpater madpater;
    private List<MyBookDataBean> myBookDataBeanList = new ArrayList<>();
    @Override
    protected void initView() {
        this.setContentView(R.layout.activity_my_data);
    }

    @Override
    protected void setType(UpdateFlage.Type type) {
        super.setType(type);
        this.type = type;
        // Only STYLE_BALK changes more than the title background image: it also darkens the title
        // bar and scroll area and recolours the title, the back icon and both text views.
        switch (type) {
            case STYLE_DEFAULT:

                image_titkeback.setBackgroundResource(R.mipmap.image_myintergal_titleback);

                break;

            case STYLE_KING:

               image_titkeback.setBackgroundResource(R.mipmap.image_myintergal_titleback2);

                break;

            case STYLE_BALK:

               image_titkeback.setBackgroundResource(R.mipmap.image_myintergal_titleback3);
                re_layout_title.setBackgroundColor(Color.parseColor("#FF1B2433"));
                tv_titlename.setTextColor(getResources().getColor(R.color.title_black));
                img_return_back.setImageResource(R.mipmap.black_finish_icon);
                nestenscrollview.setBackgroundResource(R.mipmap.shape_my_data_f3);
                tv_tex1.setTextColor(Color.parseColor("#FFA4B0C7"));
                tv_tex2.setTextColor(Color.parseColor("#FFA4B0C7"));
                break;
            case STYLE_POWDER:

                image_titkeback.setBackgroundResource(R.mipmap.image_myintergal_titleback4);

                break;

            case STYLE_FIVE:

                image_titkeback.setBackgroundResource(R.mipmap.image_myintergal_titleback5);

                break;




        }
    }


    @Override
    protected void initData() {
        super.initData();

        // Relies on setType having stored the theme first; if type is still null, the comparison
        // is false and the light colours apply.
        if (type== UpdateFlage.Type.STYLE_BALK){
            mRadarView.setLayer(1);//设置层数
            mRadarView.setWebMode(1);

            mRadarView.setVertexLineColor(Color.parseColor("#19212d"));
            mRadarView.setLayerLineColor(Color.parseColor("#19212d"));

            mRadarView.setVertexTextColor(Color.parseColor("#FFA4B0C7"));
            // dp2px converts 14 dp to pixels for the current screen density.
            mRadarView.setVertexTextSize(ConvertUtils.dp2px(14));
            mRadarView.setLayerColor(Arrays.asList(Color.parseColor("#19212d")));

        }else {

            mRadarView.setLayer(1);//设置层数
            mRadarView.setWebMode(1);

            mRadarView.setVertexLineColor(Color.parseColor("#B3D4FF"));
            mRadarView.setLayerLineColor(Color.parseColor("#B3D4FF"));

            mRadarView.setVertexTextColor(Color.parseColor("#3E0B80"));
            mRadarView.setVertexTextSize(ConvertUtils.dp2px(14));
            mRadarView.setLayerColor(Arrays.asList(Color.parseColor("#F9FBFF")));
        }
        getMyBookData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


    /**
     * Loads the statistics with an empty JSON object as the request parameters; any failure is
     * reported only as a toast.
     */
    private void getMyBookData() {

        JsonObject jsonObject = new JsonObject();

        RequestBean bean = HttpUtil.getRequsetBean(mContext, jsonObject);
        Observable<StatusCode<MyBookDataBean2>> observable = ApiUtils.getApi().getMyBookData(bean).compose(RxHelper.<MyBookDataBean2>getObservaleTransformer()).doOnSubscribe(new Consumer<Disposable>() {

            public void accept(Disposable disposable) throws Exception {

            }
        }).subscribeOn(AndroidSchedulers.mainThread());
        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<MyBookDataBean2>(mContext) {
            @Override
            protected void _onNext(StatusCode<MyBookDataBean2> Data) {
                // Each step of the chain is checked, so a missing data object, a null list or an
                // empty list is ignored rather than throwing. In those cases neither the list nor
                // the radar is filled.
                if (Data.getData()!=null&&Data.getData().getBookStatistics()!=null&&Data.getData().getBookStatistics().size()>0){
                    myBookDataBeanList = Data.getData().getBookStatistics();
                    setData();
                }

            }

            @Override
            protected void _onError(String message) {
                // Shows the server message as a short toast; the screen keeps whatever it was
                // already showing.
                ToastUtils.showShort(message);
            }
        }, "", lifecycleSubject, false, true);

    }

    /**
     * Fills both the row list and the radar from myBookDataBeanList. The guard repeats the
     * caller's check, so a call with a null or empty list does nothing.
     */
    private void setData() {

        if (myBookDataBeanList != null && myBookDataBeanList.size() > 0) {

            mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
            mRecyclerView.setItemAnimator(new DefaultItemAnimator());
            madpater = new MyDataAdpater(mContext, myBookDataBeanList);
            // The theme is set on the adapter before it is attached.
            madpater.setType(type);
            mRecyclerView.setAdapter(madpater);
            madpater.setListOnClickLister(new ListOnClickLister() {
                @Override
                public void ItemOnclick(View view, int i) {
                    // Row i is looked up in myBookDataBeanList at click time to get the category
                    // id and name passed on.
                    MyClassifyDataActivity.startactivity(MyDataActivity.this.mContext,myBookDataBeanList.get(i).getBookClassifyId(),myBookDataBeanList.get(i).getBookClassifyName());
                }
            });

            // For each category, mUserList takes getTotalTime and mPeopleList takes getUserTime,
            // both converted with Float.valueOf. mTestList holds the category names used as vertex
            // labels.
            List<Float> mUserList = new ArrayList<>();
            List<String> mTestList = new ArrayList<>();
            List<Float> mPeopleList = new ArrayList<>();
            // Walks the list from the end, so all three lists are in reverse server order but stay
            // aligned. For categories A, B, C the labels are C, B, A, and the i-th value of each
            // series belongs to the i-th label.
            for (int i=myBookDataBeanList.size()-1;i>=0;i--){
                mUserList.add(Float.valueOf(myBookDataBeanList.get(i).getTotalTime()));
                mPeopleList.add(Float.valueOf(myBookDataBeanList.get(i).getUserTime()));
                mTestList.add(myBookDataBeanList.get(i).getBookClassifyName());
            }

            mRadarView.setVertexText(mTestList);
            RadarData mRadarData = new RadarData(mUserList);
            mRadarData.setColor(Color.parseColor("#97A6FF"));
            mRadarData.setLineWidth(ConvertUtils.dp2px(2));
            RadarData mPeopleRadarData = new RadarData(mPeopleList);
            mPeopleRadarData.setColor(Color.parseColor("#DAC5F6"));
            mPeopleRadarData.setLineWidth(ConvertUtils.dp2px(2));
            // The getTotalTime series is added before the getUserTime series, each with its own
            // colour and a 2 dp line width.
            mRadarView.addData(mRadarData);
            mRadarView.addData(mPeopleRadarData);
        }

    }

    @OnClick(R.id.img_return_back)
    public void returnbackactivity() {
        finish();
    }

    /**
     * Opens the screen with no extras.
     */
    public static void startactivity(Context mcontext) {
        Intent intent = new Intent(mcontext, MyDataActivity.class);
        mcontext.startActivity(intent);
    }


}
