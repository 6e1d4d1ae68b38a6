/*
 * Shows banner entries in a RecyclerView, one row per HomeBannerBean. Each row's image is loaded
 * from the bean's URL, and a tap on it reports the row position to the listener.
 * onCreateViewHolder picks a layout by view type, and onBindViewHolder fills whichever holder
 * class it receives.
 */
package com.norlaro.adpater.activity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.norlaro.R;
import com.norlaro.adpater.activity.holder.ClockInViewHolder;
import com.norlaro.adpater.activity.holder.LinearViewHolder;
import com.norlaro.bean.HomeBannerBean;
import com.norlaro.until.GlideUntils;

import java.util.ArrayList;
import java.util.List;

/**
 * 打卡活动列表
 */

public class ClockNowActivityListAdpater extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private boolean isRequested = false;
    /**
     * Starts as an empty list so getItemCount and binding still work when the constructor receives
     * null. A non-null list is kept by reference, so the caller's later edits show here once the
     * adapter is notified.
     */
    private List<HomeBannerBean> banner_list = new ArrayList<>();
    private OnItemClickListener mListener;
    private Context mContext;
    private Button sing_click_btn;
    private boolean isClockIn = false; //打卡状态



    /**
     * Callback that receives the adapter position of the tapped image.
     */
    public interface OnItemClickListener {
        void onClick(int position);
    }

    public ClockNowActivityListAdpater(Context mContext, List<HomeBannerBean> banner_list, OnItemClickListener listener) {
        this.mContext = mContext;
        if (banner_list != null) {
            this.banner_list = banner_list;
        }
        this.mListener = listener;
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        RecyclerView.ViewHolder holder = null;

        // Type 1 inflates the clock-in layout, type 2 the invitation layout, and any other value
        // the activity list layout. Every branch wraps the view in a LinearViewHolder, so binding
        // takes the image branch below.
        switch (viewType) {

            case ActivityViewType.VIEW_TYPE_CLOCK_IN : //打卡
                holder = new LinearViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_clock_in, parent, false));
                break;
            case ActivityViewType.VIEW_TYPE_INVITATION : //邀请有礼
                holder = new LinearViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_invitation, parent, false));
                break;
            default:
                holder = new LinearViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_colck_now_activity_list, parent, false));
                break;

        }

        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        if (holder instanceof LinearViewHolder) {
            LinearViewHolder mholder = (LinearViewHolder) holder;
            GlideUntils.loadImage(mContext, banner_list.get(position).getImageUrl(), mholder.work_img);
            // The listener is replaced on every bind. A recycled view therefore reports the
            // position it is bound to now, not one from an earlier row.
            mholder.work_img.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mListener.onClick(position);
                }
            });
        }else if (holder instanceof ClockInViewHolder){

            ClockInViewHolder mholder = (ClockInViewHolder)holder;

            sing_click_btn = mholder.sing_click_btn;

            mholder.sing_click_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                }
            });
        }


    }

    @Override
    public int getItemCount() {
        return banner_list.size();
    }


    public interface ActivityViewType {

        int VIEW_TYPE_CLOCK_IN = 1;

        int VIEW_TYPE_INVITATION = 2;

    }

}
