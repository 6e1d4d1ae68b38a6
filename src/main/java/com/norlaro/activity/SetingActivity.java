/*
 * Settings screen that themes its views from the style given to setType, shows the cache size and
 * a logout button that depends on login state, and sends row clicks to other screens, a version
 * check, cache clearing or logout. Views and click handlers are wired through the @BindView and
 * @OnClick members by SetingActivity_ViewBinding. initData must run before a click on the update
 * row, because it creates the download helper. Cache clearing and logout both wait for the second
 * button of a two-button AlertView before acting.
 */
package com.norlaro.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.alertview.AlertView;
import com.bigkoo.alertview.OnItemClickListener;
import com.norlaro.ApkDownloadHelp;
import com.norlaro.R;
import com.norlaro.base.BaseActivity;
import com.norlaro.event.LoginOutEvent;
import com.norlaro.interfice.UpdateFlage;
import com.norlaro.location.AbsSuperApplication;
import com.norlaro.service.VideoControl;
import com.norlaro.until.DataCleanManager;

import org.greenrobot.eventbus.EventBus;

public class SetingActivity extends BaseActivity {
    public static final int INSTALL_PERMISS_CODE = 12345;

    @BindView(R.id.tv_cathsize)
    TextView tv_cathsize;
    @BindView(R.id.lin_title_back)
    LinearLayout lin_title_back;

    @BindView(R.id.image1)
    ImageView image1;
    @BindView(R.id.image2)
    ImageView image2;
    @BindView(R.id.image3)
    ImageView image3;
    @BindView(R.id.image4)
    ImageView image4;
    @BindView(R.id.tv_loginout)
    Button tv_loginout;
    @BindView(R.id.tv_titlename)
    TextView tv_titlename;
    @BindView(R.id.img_return_back)
    ImageView img_return_back;
    @BindView(R.id.lin_view)
    LinearLayout lin_view;
    @BindView(R.id.tv_text1)
    TextView tv_text1;
    @BindView(R.id.tv_text2)
    TextView tv_text2;
    @BindView(R.id.tv_text3)
    TextView tv_text3;
    @BindView(R.id.tv_text4)
    TextView tv_text4;
    @BindView(R.id.view1)
    View view1;
    @BindView(R.id.view2)
    View view2;
    @BindView(R.id.view3)
    View view3;
    @BindView(R.id.image5)
    ImageView image5;
    @BindView(R.id.tv_text5)
    TextView tv_text5;
    @BindView(R.id.view5)
    View view5;
    /**
     * Created in initData; updateNEw calls it without a null check, so initData has to have run
     * before the update row can be tapped.
     */
    private ApkDownloadHelp help;

    /**
     * Opens this screen with an explicit intent that carries no extras, so the screen reads
     * nothing from its launching intent.
     */
    public static void startactivity(Context context) {
        Intent intent = new Intent(context, SetingActivity.class);
        context.startActivity(intent);
    }


    @Override
    protected void initView() {
        setContentView(R.layout.activity_seting);
    }

    /**
     * Holds the style most recently passed to setType.
     */
    private UpdateFlage.Type type;

    /**
     * Each of the five cases swaps the title background, the five row icons and the logout button
     * background to its own _f1 to _f5 resource. Only STYLE_BALK also recolors the title text, the
     * back arrow, the page background, the row labels, the cache-size text and the dividers. The
     * other cases leave those views with whatever colors they already have. A type that matches no
     * case changes no view, though it is still stored and passed to super.
     */
    @Override
    protected void setType(UpdateFlage.Type type) {
        // The base class gets the style first; the field is stored and the views are themed after
        // that.
        super.setType(type);
        this.type = type;
        switch (type) {
            case STYLE_DEFAULT:
                lin_title_back.setBackgroundResource(R.drawable.shape_title_back_f1);
                image1.setImageResource(R.mipmap.image_seting_zhbdi_f1);
                image2.setImageResource(R.mipmap.image_seting_message_f1);
                image3.setImageResource(R.mipmap.image_seting_adoutus_f1);
                image4.setImageResource(R.mipmap.image_seting_clecardata_f1);
                image5.setImageResource(R.mipmap.image_update_f1);

                tv_loginout.setBackgroundResource(R.drawable.shape_seting_but_f1);

                break;
            case STYLE_KING:

                lin_title_back.setBackgroundResource(R.drawable.shape_title_back_f2);
                image1.setImageResource(R.mipmap.image_seting_zhbdi_f2);
                image2.setImageResource(R.mipmap.image_seting_message_f2);
                image3.setImageResource(R.mipmap.image_seting_adoutus_f2);
                image4.setImageResource(R.mipmap.image_seting_clecardata_f2);
                image5.setImageResource(R.mipmap.image_update_f2);

                tv_loginout.setBackgroundResource(R.drawable.shape_seting_but_f2);

                break;
            case STYLE_BALK:
                lin_title_back.setBackgroundResource(R.drawable.shape_title_back_f3);
                image1.setImageResource(R.mipmap.image_seting_zhbdi_f3);
                image2.setImageResource(R.mipmap.image_seting_message_f3);
                image3.setImageResource(R.mipmap.image_seting_adoutus_f3);
                image4.setImageResource(R.mipmap.image_seting_clecardata_f3);
                tv_loginout.setBackgroundResource(R.drawable.shape_seting_but_f3);
                image5.setImageResource(R.mipmap.image_update_f3);
                tv_titlename.setTextColor(getResources().getColor(R.color.title_black));
                img_return_back.setImageResource(R.mipmap.black_finish_icon);

                lin_view.setBackgroundColor(Color.parseColor("#FF17212E"));

                tv_text1.setTextColor(Color.parseColor("#FFA4B0C7"));
                tv_text2.setTextColor(Color.parseColor("#FFA4B0C7"));
                tv_text3.setTextColor(Color.parseColor("#FFA4B0C7"));
                tv_text4.setTextColor(Color.parseColor("#FFA4B0C7"));
                tv_text5.setTextColor(Color.parseColor("#FFA4B0C7"));
                tv_cathsize.setTextColor(Color.parseColor("#FFA4B0C7"));

                // There is no view4 field, so these four are the only dividers recolored.
                view1.setBackgroundColor(Color.parseColor("#FF4A505D"));
                view2.setBackgroundColor(Color.parseColor("#FF4A505D"));
                view3.setBackgroundColor(Color.parseColor("#FF4A505D"));
                view5.setBackgroundColor(Color.parseColor("#FF4A505D"));

                break;
            case STYLE_POWDER:
                lin_title_back.setBackgroundResource(R.drawable.shape_title_back_f4);
                image1.setImageResource(R.mipmap.image_seting_zhbdi_f4);
                image2.setImageResource(R.mipmap.image_seting_message_f4);
                image3.setImageResource(R.mipmap.image_seting_adoutus_f4);
                image4.setImageResource(R.mipmap.image_seting_clecardata_f4);
                image5.setImageResource(R.mipmap.image_update_f4);

                tv_loginout.setBackgroundResource(R.drawable.shape_seting_but_f4);
                break;

            case STYLE_FIVE:
                lin_title_back.setBackgroundResource(R.drawable.shape_title_back_f5);
                image1.setImageResource(R.mipmap.image_seting_zhbdi_f5);
                image2.setImageResource(R.mipmap.image_seting_message_f5);
                image3.setImageResource(R.mipmap.image_seting_adoutus_f5);
                image4.setImageResource(R.mipmap.image_seting_clecardata_f5);
                image5.setImageResource(R.mipmap.image_update_f5);

                tv_loginout.setBackgroundResource(R.drawable.shape_seting_but_f5);
                break;
        }
    }

    /**
     * Sets up the download helper, then fills the cache-size label and the logout button from the
     * current state.
     */
    @Override
    protected void initData() {
        super.initData();
        help = new ApkDownloadHelp(this);

        try {
            // Any exception while measuring the cache, not just a missing directory, leaves the
            // label at the fixed "0k" text instead of crashing the screen.
            tv_cathsize.setText(DataCleanManager.getTotalCacheSize(SetingActivity.this));
        } catch (Exception e) {
            tv_cathsize.setText("0k");
        }
        // The button shows only when user info is present and the token is non-empty.
        // TextUtils.isEmpty treats both null and "" as empty, so either one hides it.
        if (getUserinfo() == null || TextUtils.isEmpty(AbsSuperApplication.getToken())) {
            tv_loginout.setVisibility(View.GONE);
        } else {
            tv_loginout.setVisibility(View.VISIBLE);
        }

    }

    @OnClick(R.id.img_return_back)
    public void returnbackactivity() {
        finish();
    }

    @OnClick(R.id.lin_aboutus)
    public void gotoaboutus() {
        AboutUsActivity.startactivity(mContext);
    }

    @OnClick(R.id.lin_bangdingmessage)
    public void gotobangdingmessage() {
        // The binding screen opens only when islogo returns true for this context and the value
        // 313; otherwise this method does nothing further.
        if (islogo(mContext, 313)) {
            BandingMesageActivity.startaactivity(mContext);
        }
    }

    @OnClick(R.id.lin_pushseting)
    public void gotoPushSetingActivity() {
        PushSetingActivity.startactivity(mContext);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


    @OnClick(R.id.lin_updatenew)
    public void updateNEw() {
        // Delegates the version check entirely to the helper built in initData.
        help.getNewVerion(true);
    }


    @OnClick(R.id.lin_clearcache)
    public void clearcache() {
        clearcachedialig();
    }

    @OnClick(R.id.tv_loginout)
    public void loginout() {
        delatenoteclassdilaog();
    }

    /**
     * Asks for confirmation before logging out. In the two-button array, index 1 is the second
     * label, the only choice that acts; index 0 or any other position just closes the dialog.
     */
    private void delatenoteclassdilaog() {
        AlertView mAlertViewExt = new AlertView("提示", "确认退出登录？", null, null, new String[]{"取消", "确定"}, this, AlertView.Style.Alert, new OnItemClickListener() {
            @Override
            public void onItemClick(Object o, int position) {
                if (position == 1) {
                    // musicControl may be absent, so setloginout is called only when
                    // VideoControl's singleton holds one.
                    if (VideoControl.getInstance().musicControl != null) {
                        VideoControl.getInstance().musicControl.setloginout();
                    }
                    // The logout event goes on the default EventBus before finish, so subscribers
                    // receive it while this screen is being closed.
                    EventBus.getDefault().post(new LoginOutEvent(2));
                    finish();

                }
            }
        });
        mAlertViewExt.show();
    }


    /**
     * Same confirmation pattern as the logout dialog: only position 1 clears the cache.
     */
    private void clearcachedialig() {
        AlertView mAlertViewExt = new AlertView("提示", "确认清除缓存？", null, null, new String[]{"取消", "确定"}, this, AlertView.Style.Alert, new OnItemClickListener() {
            @Override
            public void onItemClick(Object o, int position) {
                if (position == 1) {
                    // The cache is cleared first and then measured again, so the label shows what
                    // is left afterwards. A failure while measuring falls back to "0k", as in
                    // initData.
                    DataCleanManager.clearAllCache(SetingActivity.this);
                    try {
                        tv_cathsize.setText(DataCleanManager.getTotalCacheSize(SetingActivity.this));
                    } catch (Exception e) {
                        tv_cathsize.setText("0k");
                    }
                }
            }
        });
        mAlertViewExt.show();
    }


    private int recordClickCount;

    /**
     * SetingActivity_ViewBinding binds this to the record view and passes in the view that was
     * clicked.
     */
    @OnClick(R.id.record)
    void clickCount(View v) {
    }

}
