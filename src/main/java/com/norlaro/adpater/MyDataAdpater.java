/*
 * Shows MyBookDataBean entries in item_my_data rows, with a category name and a time in seconds
 * split into whole hours and minutes. STYLE_BALK text colors are used when that theme is set. A
 * tap on a row goes to the ListOnClickLister with the bound position.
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
import com.norlaro.bean.MyBookDataBean;
import com.norlaro.help.RecycleViewHolder;
import com.norlaro.interfice.ListOnClickLister;
import com.norlaro.interfice.UpdateFlage;

import java.util.ArrayList;
import java.util.List;

public class MyDataAdpater extends RecyclerView.Adapter<RecycleViewHolder> {

    private final Context mContext;
    private UpdateFlage.Type type;
    /**
     * The constructor replaces this with the caller's list, and binds read from it by position.
     */
    private List<MyBookDataBean> mDatas=new ArrayList<>();
    private ListOnClickLister listOnClickLister;//监听点击事件的接口

    public MyDataAdpater(Context mContext, List<MyBookDataBean> mDatas) {
        this.mContext = mContext;
        this.mDatas=mDatas;
    }

    public void setListOnClickLister(ListOnClickLister listOnClickLister){
        this.listOnClickLister=listOnClickLister;
    }
    @NonNull
    @Override
    public RecycleViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.item_my_data,parent,false);

        return new RecycleViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull RecycleViewHolder holder, final int position) {

        MyBookDataBean myDataBean=mDatas.get(position);
        TextView tvTypeName=holder.getItemView(R.id.tv_type_name);
        TextView tvHour=holder.getItemView(R.id.tv_hour);
        TextView tvMin=holder.getItemView(R.id.tv_min);
        TextView tvText2=holder.getItemView(R.id.tv_text2);
        TextView tvText1=holder.getItemView(R.id.tv_text1);

        // A null entry leaves the texts as the view held them, but the click listener below is
        // still set.
        if(myDataBean!=null){
            if(!TextUtils.isEmpty(myDataBean.getBookClassifyName()))
                tvTypeName.setText(myDataBean.getBookClassifyName());
            else
                tvTypeName.setText("");
            // Whole hours are taken first, then the remainder becomes whole minutes and any
            // leftover seconds are dropped. For example, 7384 seconds gives 2 hours, leaves 184
            // seconds, and shows 3 minutes.
            long time=myDataBean.getUserTime();//秒
            long hour=time/3600;
            time=time-(hour*3600);//秒
            long min=time/60;
            tvHour.setText(""+hour);
            tvMin.setText(""+min);
        }




        holder.getView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listOnClickLister != null)
                    listOnClickLister.ItemOnclick(v, position);
            }
          });

        // Only STYLE_BALK changes text colors. Other themes set none in this method.
        if (type == UpdateFlage.Type.STYLE_BALK) {
            tvTypeName.setTextColor(Color.parseColor("#FFA4B0C7"));
            tvHour.setTextColor(Color.parseColor("#FFA4B0C7"));
            tvMin.setTextColor(Color.parseColor("#FFA4B0C7"));
            tvText1.setTextColor(Color.parseColor("#FF6D7584"));
            tvText2.setTextColor(Color.parseColor("#FF6D7584"));
        }

    }


    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    /**
     * Does not notify the adapter, so rows already on screen keep their colors until the caller
     * refreshes them.
     */
    public void setType(UpdateFlage.Type type) {
        this.type = type;
    }
}
