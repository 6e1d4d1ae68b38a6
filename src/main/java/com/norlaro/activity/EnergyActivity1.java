/*
 * Shows the user's remaining energy and gifted-book count, lights one grid cell for each book the
 * remaining energy could pay for, and lets the user spend energy to gift a book. initData starts
 * two independent requests. The mine-info request feeds showData, which fills the counters and
 * rebuilds showList for the three-column grid. The image-list request may replace the header
 * image. A submit click sends the gift request and, on success, repeats the mine-info request so
 * the counters and grid refresh. setType recolours the screen per style, restoring colours it
 * captured from the layout on its first call, and it and initData both need the ButterKnife
 * binding from onCreate to have run first.
 */
package com.norlaro.activity;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.norlaro.R;
import com.norlaro.adpater.EnergyAdapter;
import com.norlaro.base.BaseActivity;
import com.norlaro.bean.HomeBannerBean;
import com.norlaro.bean.MinfoBean;
import com.norlaro.bean.RequestBean;
import com.norlaro.bean.StatusCode;
import com.norlaro.bean.TextConfigBean;
import com.norlaro.http.HttpUtil;
import com.norlaro.http.ProgressSubscriber;
import com.norlaro.http.RxHelper;
import com.norlaro.interfice.UpdateFlage;
import com.norlaro.rxjava.ApiUtils;
import com.norlaro.until.GlideUntils;
import com.google.gson.JsonObject;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

//赠送图书
public class EnergyActivity1 extends BaseActivity {


    /**
     * Latest mine-info payload; null until the first successful getData reply and replaced by each
     * later one before showData reads it.
     */
    private MinfoBean mineInfoBean;

    @BindView(R.id.mimage_back)
    ImageView mimage_back;
    @BindView(R.id.img_energy_logo)
    ImageView imgEnergyLogo;
    @BindView(R.id.txt_my_energy)
    TextView txtMyEnergy;
    @BindView(R.id.rl_top_msg)
    RelativeLayout rlTopMsg;
    @BindView(R.id.list_grid)
    RecyclerView listGrid;
    @BindView(R.id.txt_submit)
    TextView txtSubmit;
    @BindView(R.id.txt_my_donation_num)
    TextView txtMyDonationNum;
    @BindView(R.id.lin_tope_back)
    LinearLayout lin_tope_back;
    @BindView(R.id.image_back)
    ImageView image_back;
    @BindView(R.id.ll_root_view)
    View ll_root_view;
    @BindView(R.id.tv_titlename)
    TextView tv_titlename;
    @BindView(R.id.img_return_back)
    ImageView image_return_back;

    @BindView(R.id.tv_one)
    TextView tv_one;
    @BindView(R.id.tv_two)
    TextView tv_two;
    @BindView(R.id.re_book)
    RelativeLayout re_book;

    private UpdateFlage.Type type;
    /**
     * Text colours and submit background as inflated from the layout, captured once by setType so
     * any later style switch can restore them after STYLE_BALK has overwritten them.
     */
    private ColorStateList defaultOneColors;
    private ColorStateList defaultTwoColors;
    private ColorStateList defaultEnergyColors;
    private ColorStateList defaultDonationColors;
    private Drawable defaultSubmitBackground;
    /**
     * One flag per grid cell, 12 after each showData run; true marks a cell lit. The list is final
     * and refilled in place, so the instance handed to EnergyAdapter on first creation is the same
     * object later refills change.
     */
    private final List<Boolean> showList = new ArrayList<Boolean>();
    private GridView gridView;
    EnergyAdapter energyAdapter;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_energy1);

    }


    @Override
    protected void initData() {
        super.initData();
        // The two requests are independent and may complete in either order, since each reply
        // touches only its own views.
        getData();
        re_book.bringToFront();//打到最前面
        getimagedata();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * The calls before the switch restore the light defaults, and each case then overrides only what
     * differs for its style. Only STYLE_BALK changes tv_one, tv_two, the energy texts and the
     * submit background.
     */
    @Override
    protected void setType(UpdateFlage.Type type) {
        super.setType(type);
        this.type = type;
        // The null check limits the capture to the first call, before any style has touched these
        // views; capturing on a later call could store the dark-style colours as the defaults.
        if (defaultOneColors == null) {
            defaultOneColors = tv_one.getTextColors();
            defaultTwoColors = tv_two.getTextColors();
            defaultEnergyColors = txtMyEnergy.getTextColors();
            defaultDonationColors = txtMyDonationNum.getTextColors();
            defaultSubmitBackground = txtSubmit.getBackground();
        }
        // Restoring first means a switch from STYLE_BALK to a light style leaves no dark text or
        // dark submit background behind, since the light cases never set those views.
        tv_one.setTextColor(defaultOneColors);
        tv_two.setTextColor(defaultTwoColors);
        txtMyEnergy.setTextColor(defaultEnergyColors);
        txtMyDonationNum.setTextColor(defaultDonationColors);
        txtSubmit.setBackground(defaultSubmitBackground);
        tv_titlename.setTextColor(getResources().getColor(R.color.witle));
        image_return_back.setImageResource(R.mipmap.forgetpassword_image_returnback);
        ll_root_view.setBackgroundColor(Color.parseColor("#FFFFFFFF"));
        rlTopMsg.setBackgroundResource(R.drawable.energy_top_white);
        switch (type) {
            case STYLE_DEFAULT:
                lin_tope_back.setBackgroundResource(R.mipmap.energy_top);
                image_back.setImageResource(R.mipmap.energy_back);
                // The submit text colour is not among the restored defaults, so each case sets it;
                // a case that skipped it would keep the previous style's colour.
                txtSubmit.setTextColor(Color.parseColor("#453F7E"));
                break;
            case STYLE_KING:
                lin_tope_back.setBackgroundResource(R.mipmap.image_myintergal_titleback2);
                image_back.setImageResource(R.mipmap.energy_back2);
                txtSubmit.setTextColor(Color.parseColor("#654A28"));
                break;
            case STYLE_BALK:
                lin_tope_back.setBackgroundResource(R.drawable.shape_title_back_f3_type_two);
                image_back.setImageResource(R.mipmap.energy_back3);
                tv_titlename.setTextColor(getResources().getColor(R.color.title_black));
                image_return_back.setImageResource(R.mipmap.black_finish_icon);
                ll_root_view.setBackgroundColor(Color.parseColor("#FF1B2433"));
                rlTopMsg.setBackgroundResource(R.drawable.energy_top_black);
                tv_one.setTextColor(Color.parseColor("#FFC1CDE5"));
                tv_two.setTextColor(Color.parseColor("#FFC1CDE5"));
                txtMyEnergy.setTextColor(Color.parseColor("#FFC1CDE5"));
                txtMyDonationNum.setTextColor(Color.parseColor("#FFC1CDE5"));
                txtSubmit.setBackgroundResource(R.drawable.energy_btn_4);
                txtSubmit.setTextColor(Color.parseColor("#FFE4ECFC"));
                break;
            case STYLE_POWDER:
                lin_tope_back.setBackgroundResource(R.drawable.shape_title_back_f4_type_two);
                image_back.setImageResource(R.mipmap.energy_back4);
                txtSubmit.setTextColor(Color.parseColor("#FF646F9E"));
                break;
            case STYLE_FIVE:
                lin_tope_back.setBackgroundResource(R.drawable.shape_title_back_f5_type_two);
                image_back.setImageResource(R.mipmap.energy_back5);
                txtSubmit.setTextColor(Color.parseColor("#FF6B6A60"));
                break;
        }
    }

    /**
     * Requests the user's info with an empty JSON body. A successful reply is stored in
     * mineInfoBean and rendered by showData, and a failure only shows its message as a toast.
     */
    private void getData() {
        JsonObject jsonObject = new JsonObject();
        RequestBean requsetBean = HttpUtil.getRequsetBean(mContext, jsonObject);
        Observable observable = ApiUtils.getApi().getMineInfo(requsetBean)
                .compose(RxHelper.getObservaleTransformer())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread());

        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<MinfoBean>(mContext) {
            @Override
            protected void _onNext(StatusCode<MinfoBean> statusCode) {
                // Stored before the call because showData reads the field rather than taking a
                // parameter.
                mineInfoBean = statusCode.getData();
                showData();

            }

            @Override
            protected void _onError(String msg) {
                ToastUtils.showShort(msg);
            }
        }, "", lifecycleSubject, false, true);

    }

    /**
     * Turns mineInfoBean into the two counters and the 12 grid flags. Example: energy 100 and used
     * energy 25 give 75 remaining, and a per-book cost of 20 gives 75 / 20.0 = 3.75, cast down to
     * 3. Cells 0 to 2 are lit and 3 to 11 stay dark.
     */
    private void showData() {
        txtMyDonationNum.setText(mineInfoBean.getPresentBookCount() + "");
        // intValue truncates each total before subtracting, and the result goes negative when used
        // energy exceeds the total, in which case no cell lights.
        int myenergy = mineInfoBean.getEnergy().intValue() - mineInfoBean.getUsedEnergy().intValue();
        txtMyEnergy.setText(myenergy + "");
        Log.e("energy1", "我还剩余的能量 " + myenergy);
        //这是赠送一本书需要的能量
        double usebooks = mineInfoBean.getPresentBookEnergy().intValue();
        Log.e("energy2", "每一份需要的能量 " + usebooks);
        // A cost of zero skips the division, leaving myenergy as the raw remaining energy, so any
        // remainder of 12 or more then lights every cell.
        if (usebooks != 0) {
            // Dividing by a double and casting back truncates toward zero, so a book only partly
            // covered does not light a cell.
            myenergy = (int) (myenergy / usebooks);
        }
        Log.e("energy3", "可以点亮多少份 " + myenergy);
        showList.clear();
        // The grid has 12 cells however many books are affordable; an affordable count above 12
        // simply lights them all.
        for (int i = 0; i < 12; i++) {
            if (i < myenergy) {
                showList.add(true);
            } else {
                showList.add(false);
            }
        }
        Log.e("energy4", " " + showList);
        // Created on the first reply only; later replies just notify the existing adapter after
        // showList has been refilled.
        if (energyAdapter == null) {
            energyAdapter = new EnergyAdapter(this, showList);
        } else {
            energyAdapter.notifyDataSetChanged();
        }
        // Layout manager and adapter are reassigned on every call; with 3 columns the 12 cells
        // form 4 rows.
        listGrid.setLayoutManager(new GridLayoutManager(this,3));
        listGrid.setAdapter(energyAdapter);

    }


    /**
     * 查询图片
     */
    private void getimagedata() {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("type", 3);
        RequestBean requsetBean = HttpUtil.getRequsetBean(mContext, jsonObject);
        Observable img = ApiUtils.getApi().getImageList(requsetBean)
                .compose(RxHelper.getObservaleTransformer())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {

                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread());

        HttpUtil.getInstance().toSubscribe(img, new ProgressSubscriber<List<HomeBannerBean>>(mContext) {
            @Override
            protected void _onNext(StatusCode<List<HomeBannerBean>> statusCode) {
                // Only the first entry is used, and only when the list is non-empty and its URL is
                // non-empty; otherwise mimage_back keeps its current image.
                if (statusCode.getData() != null && statusCode.getData().size() > 0 && !TextUtils.isEmpty(statusCode.getData().get(0).getImageUrl())) {
                    //获取成功后设置背景图片
                    GlideUntils.loadImage(mContext, statusCode.getData().get(0).getImageUrl(), mimage_back);
                }
            }

            // Failures are ignored, so the current image stays and no toast appears.
            @Override
            protected void _onError(String msg) {

            }
        }, "", lifecycleSubject, false, true);
    }


    /**
     * Launches the screen with no extras; everything it shows comes from its own requests.
     */
    public static void startactivity(Context content) {
        Intent intent = new Intent(content, EnergyActivity1.class);
        content.startActivity(intent);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds after super.onCreate. ButterKnife searches the window's decor view, so the layout
        // must already be set, and every annotated field stays null until this line runs.
        ButterKnife.bind(this);
    }


    /**
     * Both clicks arrive through the listeners EnergyActivity1_ViewBinding attaches, and the view
     * id picks the action.
     */
    @OnClick({R.id.txt_submit, R.id.img_return_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {


            case R.id.txt_submit://提交
                // The body is empty, so the gift request carries no client-side choice of book or
                // amount.
                JsonObject jsonObject = new JsonObject();
                RequestBean requsetBean = HttpUtil.getRequsetBean(mContext, jsonObject);
                Observable observable = ApiUtils.getApi().presentBook(requsetBean)
                        .compose(RxHelper.getObservaleTransformer())
                        .doOnSubscribe(new Consumer<Disposable>() {
                            @Override
                            public void accept(Disposable disposable) throws Exception {
                            }
                        })
                        .subscribeOn(AndroidSchedulers.mainThread());

                HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<Object>(mContext) {
                    @Override
                    protected void _onNext(StatusCode<Object> statusCode) {
                        // The toast shows the server reply's own message rather than a fixed
                        // string.
                        ToastUtils.showShort(statusCode.getMsg());
                        //当获取图书成功时 上述页面在获取一下数据
                        getData();
                    }

                    @Override
                    protected void _onError(String msg) {
                        ToastUtils.showShort(msg);
                    }
                }, "", lifecycleSubject, false, true);

                break;
            case R.id.img_return_back://返回
                finish();
                break;
        }
    }

    /**
     * Fetches the type 5 text config and opens ContentActivity titled with the energy-rules
     * heading when the returned content is non-empty; empty content does nothing beyond closing
     * the loading dialog.
     */
    private void gotocontentactivity() {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("type", 5);
        RequestBean requsetBean = HttpUtil.getRequsetBean(mContext, jsonObject);
        Observable observable1 = ApiUtils.getApi().getTextConfig(requsetBean)
                .compose(RxHelper.getObservaleTransformer())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread());

        HttpUtil.getInstance().toSubscribe(observable1, new ProgressSubscriber<TextConfigBean>(mContext) {
            @Override
            protected void _onNext(StatusCode<TextConfigBean> statusCode) {
                // The loading dialog is dismissed first on both success and error.
                dismissLoadingDialog();
                if (!TextUtils.isEmpty(statusCode.getData().getContent())) {
                    ContentActivity.startactivity(mContext, statusCode.getData().getContent(), "能量规则");
                }
            }

            @Override
            protected void _onError(String msg) {
                dismissLoadingDialog();
                ToastUtils.showShort(msg);
            }
        }, "", lifecycleSubject, false, true);

    }

}
