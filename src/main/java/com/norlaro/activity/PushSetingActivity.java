/*
 * Lets the user turn push notifications on or off and stores the choice inside the saved user
 * info. initData copies the stored isJpush flag into both a SwitchView and a CheckBox. setType
 * restyles the screen for the theme; only in STYLE_BALK is the CheckBox shown and the switch
 * hidden. Each control's listener writes the new flag into the "userInfo" preference as JSON,
 * calls removemuser, posts an UpdateJPushEvent with the new state, and then sets the switch to
 * match.
 */
package com.norlaro.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import ch.ielse.view.SwitchView;

import com.blankj.utilcode.util.SPStaticUtils;
import com.norlaro.R;
import com.norlaro.base.BaseActivity;
import com.norlaro.bean.LoginUserBean;
import com.norlaro.event.UpdateJPushEvent;
import com.norlaro.interfice.UpdateFlage;
import com.google.gson.Gson;

import org.greenrobot.eventbus.EventBus;

public class PushSetingActivity extends BaseActivity {
    @BindView(R.id.switvhview)
    SwitchView switvhview;
    @BindView(R.id.lin_view)
    LinearLayout lin_view;
    @BindView(R.id.lin_back)
    LinearLayout lin_back;
    @BindView(R.id.tv_seting)
    TextView tv_seting;
    @BindView(R.id.tv_titlename)
    TextView tv_titlename;
    @BindView(R.id.img_return_back)
    ImageView img_return_back;
    @BindView(R.id.check_box)
    CheckBox check_box;
    /**
     * Stored but not read again in this class; the theme is applied directly in setType.
     */
    private UpdateFlage.Type type;
    @Override
    protected void initView() {
        setContentView(R.layout.activity_setingpush);
    }

    @Override
    protected void initData() {
        super.initData();
        // With no saved user info, neither control is set and both keep their layout defaults.
        if (getUserinfo()!=null){
            // Both controls are set so that whichever one the current theme shows reflects the
            // stored flag.
            if (getUserinfo().isJpush()){
                switvhview.setOpened(true);
                check_box.setChecked(true);
            }else {
                switvhview.setOpened(false);
                check_box.setChecked(false);
            }
        }
    }

    @Override
    protected void setType(UpdateFlage.Type type) {
        super.setType(type);
        this.type=type;
        // STYLE_DEFAULT leaves the layout's own styling as it is.
        switch (type) {
            case STYLE_DEFAULT:
                break;
            case STYLE_KING:
                lin_back.setBackgroundResource(R.drawable.shape_title_back_f2);
                lin_view.setBackgroundColor(Color.parseColor( "#FFFFFFFF"));
                // The switch takes four colours; the first two match each other in every themed
                // case.
                switvhview.setColor(Color.parseColor("#FFC29058"),
                        Color.parseColor("#FFC29058"),
                        Color.parseColor( "#ffffff"),
                        Color.parseColor( "#f0f0f0"));
                break;
            case STYLE_BALK:
                lin_back.setBackgroundResource(R.drawable.shape_title_back_f3);
                lin_view.setBackgroundColor(Color.parseColor( "#FF17212E"));
                tv_seting.setTextColor(Color.parseColor( "#FFA4B0C7"));
                switvhview.setColor(Color.parseColor("#FFA4B0C7"),
                        Color.parseColor("#FFA4B0C7"),
                        Color.parseColor( "#FF1B2433"),
                        Color.parseColor( "#FF1B2433"));
                tv_titlename.setTextColor(getResources().getColor(R.color.title_black));
                img_return_back.setImageResource(R.mipmap.black_finish_icon);
                // The only theme that swaps controls: the CheckBox becomes visible and the
                // SwitchView is hidden.
                check_box.setVisibility(View.VISIBLE);
                switvhview.setVisibility(View.GONE);
                break;
            case STYLE_POWDER:
                lin_back.setBackgroundResource(R.drawable.shape_title_back_f4);
                lin_view.setBackgroundColor(Color.parseColor( "#FFFFFFFF"));
                switvhview.setColor(Color.parseColor("#FFE4CAD9"),
                        Color.parseColor("#FFE4CAD9"),
                        Color.parseColor( "#ffffff"),
                        Color.parseColor( "#f0f0f0"));
                break;
            case STYLE_FIVE:
                lin_back.setBackgroundResource(R.drawable.shape_title_back_f5);
                lin_view.setBackgroundColor(Color.parseColor( "#FFFFFFFF"));
                switvhview.setColor(Color.parseColor("#FF5C5C46"),
                        Color.parseColor("#FF5C5C46"),
                        Color.parseColor( "#ffffff"),
                        Color.parseColor( "#f0f0f0"));
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

    @Override
    protected void initEvent() {
        super.initEvent();
        // getUserinfo is called again for the object that gets modified. The steps run in order:
        // set the flag, save the whole bean as Gson JSON under "userInfo", call removemuser, then
        // post the event. Subscribers to the event therefore run after the save.
        switvhview.setOnStateChangedListener(new SwitchView.OnStateChangedListener() {
            @Override
            public void toggleToOn(SwitchView view) {
                if (getUserinfo()!=null){
                    LoginUserBean loginUserBean=getUserinfo();
                    loginUserBean.setJpush(true);
                    SPStaticUtils.put("userInfo", new Gson().toJson(loginUserBean));
                    removemuser();
                    EventBus.getDefault().post(new UpdateJPushEvent(true));
                }
                // Set even when no user info exists and nothing was saved.
                switvhview.setOpened(true);
            }
            @Override
            public void toggleToOff(SwitchView view) {
                if (getUserinfo()!=null){
                    LoginUserBean loginUserBean=getUserinfo();
                    loginUserBean.setJpush(false);
                    SPStaticUtils.put("userInfo", new Gson().toJson(loginUserBean));
                    removemuser();
                    EventBus.getDefault().post(new UpdateJPushEvent(false));
                }
                switvhview.setOpened(false);
            }
        });
        // Mirrors the switch listener. It reads check_box.isChecked() instead of the callback's b,
        // which holds the same value, and it also sets the hidden switch so both controls stay in
        // step.
        check_box.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (check_box.isChecked()){
                    if (getUserinfo()!=null){
                        LoginUserBean loginUserBean=getUserinfo();
                        loginUserBean.setJpush(true);
                        SPStaticUtils.put("userInfo", new Gson().toJson(loginUserBean));
                        removemuser();
                        EventBus.getDefault().post(new UpdateJPushEvent(true));
                    }
                    switvhview.setOpened(true);
                }else {
                    if (getUserinfo()!=null){
                        LoginUserBean loginUserBean=getUserinfo();
                        loginUserBean.setJpush(false);
                        SPStaticUtils.put("userInfo", new Gson().toJson(loginUserBean));
                        removemuser();
                        EventBus.getDefault().post(new UpdateJPushEvent(false));
                    }
                    switvhview.setOpened(false);
                }
            }
        });
    }
    /**
     * Bound to the back icon; only closes the screen.
     */
    @OnClick(R.id.img_return_back)
    public void returnbackactivity(){
        finish();
    }
    public static void startactivity(Context mcontext) {
        Intent intent = new Intent(mcontext, PushSetingActivity.class);
        mcontext.startActivity(intent);
    }
}
