/*
 * Shows a list of points records, one row each with a display name, a signed amount and the
 * creation time. Rows are recolored for the STYLE_BALK theme. The caller supplies the list.
 * setType only stores the theme, and rows use it when they are next bound.
 */
package com.norlaro.adpater;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.norlaro.R;
import com.norlaro.bean.IntegralBean;
import com.norlaro.help.RecycleViewHolder;
import com.norlaro.interfice.UpdateFlage;

import java.util.ArrayList;
import java.util.List;

//我的积分列表
public class MyIntegralAdpater extends RecyclerView.Adapter<RecycleViewHolder> {
    /**
     * The constructor replaces this with the caller's list, which is read by position.
     */
    private List<IntegralBean> testdata = new ArrayList<>();
    private final Context mContext;
    private UpdateFlage.Type type;

    public MyIntegralAdpater(Context mContext, List<IntegralBean> s) {
        this.mContext = mContext;
        this.testdata = s;
    }

    @NonNull
    @Override
    public RecycleViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.item_myintegral, parent, false);
        return new RecycleViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(@NonNull RecycleViewHolder holder, int position) {
        TextView tv_name = (TextView)holder.getItemView(R.id.tv_name);
        TextView tv_siez = (TextView)holder.getItemView(R.id.tv_siez);
        TextView tv_time = (TextView)holder.getItemView(R.id.tv_time);
        View view1 = holder.getItemView(R.id.view1);
        IntegralBean integralBean = testdata.get(position);
        // Three record names are swapped for display wording; for example, 每日登录 becomes 每日签到. The
        // bean itself is changed, so the list keeps the new name and later binds no longer match.
        if (!TextUtils.isEmpty(integralBean.getName())) {
            if (integralBean.getName().equals("每日登录")){
                integralBean.setName("每日签到");
            }
            if (integralBean.getName().equals("播放音频")){
                integralBean.setName("每日听书");
            }
            if (integralBean.getName().equals("连续7天登陆")){
                integralBean.setName("连续签到7天");
            }
            tv_name.setText(integralBean.getName());
        }
        // mathType 1 adds a + prefix and 2 adds a - prefix; any other value shows the bare number.
        // For example, mathType 2 with number 15 gives "-15".
        int mathType = integralBean.getMathType();
        String symbol="";
        switch (mathType){
            case 1:
                symbol = "+";
                break;
            case 2:
                symbol = "-";
                break;
        }
        tv_siez.setText(symbol+integralBean.getNumber());

        // An empty or null time leaves the text as it was.
        if (!TextUtils.isEmpty(integralBean.getCreateTime()))
        tv_time.setText(integralBean.getCreateTime());

        // Only STYLE_BALK sets colors here; other values set none.
        if (type==UpdateFlage.Type.STYLE_BALK){
            tv_name.setTextColor(Color.parseColor("#FFA4B0C7"));
            tv_siez.setTextColor(Color.parseColor("#FFA4B0C7"));
            tv_time.setTextColor(Color.parseColor("#FF6D7584"));
            view1.setBackgroundColor(Color.parseColor("#FF4A505D"));
        }
    }


    @Override
    public int getItemCount() {
        return testdata.size();
    }



    /**
     * Stores the theme without notifying the adapter, so rows already shown keep their colors
     * until they are rebound.
     */
    public void setType(UpdateFlage.Type type) {
        this.type = type;
    }
}
