/*
 * Shows a screen with two click targets. One opens ThinkingValuesActivity when BaseActivity2
 * reports a user and otherwise shows a login prompt; the other always opens
 * BrainTrainNoUpActivity. The click methods are wired through @OnClick, so they are only called
 * once the fragment's views have been bound.
 */
package com.norlaro.fragment;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.OnClick;

import com.bigkoo.alertview.AlertView;
import com.bigkoo.alertview.OnItemClickListener;
import com.norlaro.R;
import com.norlaro.activity.BrainTrainNoUpActivity;
import com.norlaro.activity.LoginAcivity;
import com.norlaro.activity.ThinkingValuesActivity;
import com.norlaro.base.BaseActivity2;
import com.norlaro.base.BaseFragment;
import com.norlaro.interfice.UpdateFlage;

/**
 * 脑科学训练
 */
public class BrainScienceFragment extends BaseFragment {
    private UpdateFlage.Type type;

    @Override
    public View initView(Context context) {
        // Inflating with a null root means the layout root's own layout_ attributes are not
        // resolved against any parent.
        View view = LayoutInflater.from(context).inflate(R.layout.fragment_brain_science,null);
        return view;
    }

    @Override
    protected void setType(UpdateFlage.Type type) {
        super.setType(type);
        this.type = type;
        switch (type){
            default:
                break;
        }
    }
    /**
     * Created on the first click made while logged out and reused afterwards, so the same button
     * handler serves every later prompt.
     */
    AlertView alertView = null;
    @OnClick(R.id.thinking_box)
    public void thinkingPage(){
        if(BaseActivity2.getUserinfo() == null){
            if(null == alertView){
                // Button positions follow the array order. Position 1, the second button, opens
                // the login screen with 325; any other position calls onResume on this fragment
                // directly.
                alertView = new AlertView("提示", "您未登录，请先登录",
                        null, null, new String[]{"取消", "确定"},
                        this.getActivity(), AlertView.Style.Alert, new OnItemClickListener() {
                    @Override
                    public void onItemClick(Object o, int position) {
                        if (position == 1) {
                            LoginAcivity.startactivity(mContext,325);
                        }else {
                            BrainScienceFragment.this.onResume();
                        }
                    }
                });
            }
            // A click while the prompt is already showing dismisses it instead of showing it
            // again.
            if (!alertView.isShowing()) {
                alertView.show();
            }else{
                alertView.dismiss();
            }
        }else{
            ThinkingValuesActivity.startactivity(mContext);
        }
    }
    @OnClick(R.id.brain_train)
    public void brainTrainPage(){
        // Opens directly, with no login check.
        BrainTrainNoUpActivity.startactivity(mContext);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
