/*
 * Screen for signed-in users with a back button and a thinking box that leads to
 * ThinkingValuesActivity. Sign-in is judged by whether the string stored under "userInfo" is
 * empty. Both the static launcher and the thinking box check it, and they send signed-out users
 * toward LoginAcivity.
 */
package com.norlaro.activity;

import android.content.Context;
import android.content.Intent;

import butterknife.OnClick;

import com.bigkoo.alertview.AlertView;
import com.bigkoo.alertview.OnItemClickListener;
import com.blankj.utilcode.util.SPStaticUtils;
import com.blankj.utilcode.util.StringUtils;
import com.norlaro.R;
import com.norlaro.base.BaseActivity;
import com.norlaro.interfice.UpdateFlage;

public class BrainTrainNoUpActivity extends BaseActivity{

    /**
     * Copy of the type passed to setType, kept after the base class has handled it.
     */
    private UpdateFlage.Type type;

    /**
     * Created on the first signed-out tap and reused after that.
     */
    AlertView alertView = null;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_braintrainnooup);
    }


    @Override
    protected void setType(UpdateFlage.Type type) {
        super.setType(type);
        this.type=type;
    }

    @OnClick(R.id.image_return_back)
    public void returnbackactivity() {
        finish();
    }

    /**
     * A signed-out tap toggles one shared dialog. Tapping while it shows dismisses it instead of
     * opening a second one.
     */
    @OnClick(R.id.thinking_box)
    public void thinkingPage() {
        if (StringUtils.isEmpty(SPStaticUtils.getString("userInfo"))) {

            if (alertView == null) {
                alertView = new AlertView("提示", "您未登录，请先登录", null, null,
                        new String[]{"取消","确定"}, mContext, AlertView.Style.Alert,
                        new OnItemClickListener() {
                            @Override
                            public void onItemClick(Object obj, int position) {
                                // Position 1 is the second button, 确定, which opens login with 325.
                                // The other button calls onResume.
                                if (position == 1) {
                                    LoginAcivity.startactivity(mContext, 325);
                                } else {
                                    onResume();
                                }
                            }
                        });
            }


            if (alertView.isShowing()){
                alertView.dismiss();
            }else {
                alertView.show();
            }
        } else {
          ThinkingValuesActivity.startactivity(mContext);
        }
    }




    /**
     * Signed-out callers go straight to login and never see this screen.
     */
    public static void startactivity(Context context){

        if (StringUtils.isEmpty(SPStaticUtils.getString("userInfo"))) {
            LoginAcivity.startactivity(context, 325);
        } else {
            Intent intent=new Intent(context, BrainTrainNoUpActivity.class);
            context.startActivity(intent);
        }

    }

}
