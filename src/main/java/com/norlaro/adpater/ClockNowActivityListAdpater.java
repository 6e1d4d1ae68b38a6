/*
 * Shows a list of banner images, one per HomeBannerBean, loading each bean's image URL into the
 * row's image view and passing the tapped row's position to the listener given at construction.
 */
package com.norlaro.adpater;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.norlaro.R;
import com.norlaro.bean.HomeBannerBean;
import com.norlaro.until.GlideUntils;

import java.util.ArrayList;
import java.util.List;

public class ClockNowActivityListAdpater extends RecyclerView.Adapter<ClockNowActivityListAdpater.LinearViewHolder> {

    private Context mContext;
    /**
     * Starts as an empty list so that a null list passed to the constructor yields zero rows; a
     * non-null list is kept by reference, so the adapter reads the caller's list directly.
     */
    private List<HomeBannerBean> banner_list = new ArrayList<>();
    private ClockNowActivityListAdpater.OnItemClickListener mListener;

    public ClockNowActivityListAdpater(Context context, List<HomeBannerBean> lists,ClockNowActivityListAdpater.OnItemClickListener listener) {
        mContext = context;
        if(lists != null){
            banner_list = lists;
        }
        mListener = listener;
    }

    @NonNull
    @Override
    public ClockNowActivityListAdpater.LinearViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ClockNowActivityListAdpater.LinearViewHolder(
                LayoutInflater.from(mContext).inflate(R.layout.item_colck_now_activity_list, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ClockNowActivityListAdpater.LinearViewHolder holder, int position) {
        GlideUntils.loadImage(mContext, banner_list.get(position).getImageUrl(),holder.work_img);
        // A new click listener is set on each bind and replaces the one from the row's earlier
        // position, so a recycled view reports the position it was last bound to.
        holder.work_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mListener.onClick(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return banner_list.size();
    }

    /**
     * Looks up the row's views once, when the row is inflated, so each bind only reads these
     * fields.
     */
    class LinearViewHolder extends RecyclerView.ViewHolder {

        public LinearViewHolder(@NonNull View itemView) {
            super(itemView);
            now_activity_container = itemView.findViewById(R.id.now_activity_container);
            now_activity_box = itemView.findViewById(R.id.now_activity_box);
            work_img = itemView.findViewById(R.id.work_img);
        }

        private LinearLayout now_activity_container;
        private LinearLayout now_activity_box;
        private ImageView work_img;
    }

    /**
     * Receives the position of the tapped image within the list.
     */
    public interface OnItemClickListener{
        void onClick(int position);
    }
}
