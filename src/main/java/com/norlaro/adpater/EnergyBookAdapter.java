/*
 * Shows book images from HomeBannerBean entries, loading each through GlideUntils when it has a
 * URL. A gift marker is shown when getIsPresent() is non-zero. Each cell's content is aligned by
 * position modulo 3, and taps go to the listener given in the constructor.
 */
package com.norlaro.adpater;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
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

public class EnergyBookAdapter extends RecyclerView.Adapter<EnergyBookAdapter.LinearViewHolder> {

    private Context mContext;
    private List<HomeBannerBean> img_list = new ArrayList<>();
    private OnItemClickListener mListener;

    public interface OnItemClickListener {
        void onClick(int position);
    }

    public EnergyBookAdapter(Context mContext, List<HomeBannerBean> img_list, OnItemClickListener mListener) {
        this.mContext = mContext;
        this.img_list = img_list;
        this.mListener = mListener;
    }

    @NonNull
    @Override
    public LinearViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new LinearViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_energybook, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull LinearViewHolder holder, int position) {
        // Entries with an empty URL skip the load, so the view keeps whatever image it already
        // had.
        if (!TextUtils.isEmpty(img_list.get(position).getImageUrl())) {
            GlideUntils.loadImage(mContext, img_list.get(position).getImageUrl(), holder.give_book_img);
        }
        Log.e("list_info_img", img_list.get(position).toString());
        // The marker is only ever made visible here; it is never hidden.
        if (img_list.get(position).getIsPresent() != 0) {
            holder.has_give.setVisibility(View.VISIBLE);
        }
        // Gravity cycles left, centre, right. Position 4 gives 4 % 3 = 1, which is centre, and
        // position 5 gives 2, which is right.
        if (position % 3 == 0) {
            holder.single_energy_book_box.setGravity(Gravity.LEFT);
        } else if (position % 3 == 2) {
            holder.single_energy_book_box.setGravity(Gravity.RIGHT);
        } else {
            holder.single_energy_book_box.setGravity(Gravity.CENTER);
        }
        holder.single_energy_book_box.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends the position captured when this cell was bound.
                mListener.onClick(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return img_list.size();
    }

    /**
     * Looks up the three child views once per inflated cell, so binding does not search the layout
     * each time.
     */
    class LinearViewHolder extends RecyclerView.ViewHolder {

        private ImageView give_book_img;
        private LinearLayout single_energy_book_box;
        private LinearLayout has_give;

        public LinearViewHolder(@NonNull View itemView) {
            super(itemView);
            give_book_img = (ImageView) itemView.findViewById(R.id.give_book_img);
            single_energy_book_box = (LinearLayout) itemView.findViewById(R.id.single_energy_book_box);
            has_give = (LinearLayout) itemView.findViewById(R.id.has_give);
        }
    }
}
