/*
 * Shows sign-in day cells from two parallel lists: icon resource ids and day labels. The icon list
 * sets the item count, and each label is read at the same position. A theme set through setType
 * decides the colours of the container, label and box; the dark style has its own colours and the
 * other four styles share one light set. A tap on a cell's box sends its position to the listener.
 */
package com.norlaro.adpater;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.norlaro.R;
import com.norlaro.interfice.UpdateFlage;

import java.util.ArrayList;
import java.util.List;

public class ClockSignNumAdpater extends RecyclerView.Adapter<ClockSignNumAdpater.LinearViewHolder> {
    private Context mContext;
    /**
     * Resource ids stored as Object and cast to int when bound; info_list1 must have at least as
     * many entries as this list.
     */
    private List<Object> info_list=new ArrayList<>();
    private List<String> info_list1=new ArrayList<>();

    private OnItemClickListener mListener;
    private UpdateFlage.Type type;

    public ClockSignNumAdpater(Context mContext, List<Object> info_list,List<String> info_list1, OnItemClickListener listener) {
        this.mContext = mContext;
        this.mListener = listener;
        this.info_list=info_list;
        this.info_list1=info_list1;
    }


    @NonNull
    @Override
    public LinearViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new LinearViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_colck_sign_num, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull LinearViewHolder holder, final int position) {
        // If any of the four views cannot be found, the whole bind is skipped, including the click
        // listener.
        if(holder.sign_day_num_container == null || holder.sign_day_num == null || holder.sign_day_img == null || holder.sign_day_num_box == null){
            return;
        }
        // With no type set, the colours from the layout or from an earlier bind are kept.
        if (type != null) {
            switch (type) {
                case STYLE_BALK:
                    holder.sign_day_num_container.setBackgroundColor(Color.parseColor("#3B414D"));
                    holder.sign_day_num.setTextColor(Color.parseColor("#999999"));
                    holder.sign_day_num_box.setBackgroundColor(Color.parseColor("#3B414D"));
                    break;
                // These four styles use the same light background for the container and the box.
                case STYLE_DEFAULT:
                case STYLE_POWDER:
                case STYLE_KING:
                case STYLE_FIVE:
                    holder.sign_day_num_container.setBackgroundColor(Color.parseColor("#FFFFFF"));
                    holder.sign_day_num.setTextColor(Color.parseColor("#999999"));
                    holder.sign_day_num_box.setBackgroundColor(Color.parseColor("#FFFFFF"));
                    break;
            }
        }
        // Content is centred on every bind, so it does not depend on the layout's gravity.
        holder.sign_day_num_container.setGravity(Gravity.CENTER);
        // Unboxes the stored Integer to a drawable id.
        holder.sign_day_img.setImageResource((int) info_list.get(position));
        holder.sign_day_num.setText(info_list1.get(position));
        //添加监听事件
        holder.sign_day_num_box.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reports the position captured when the cell was bound.
                mListener.onClick(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return info_list.size();
    }

    class LinearViewHolder extends RecyclerView.ViewHolder {

        public LinearLayout sign_day_num_container;
        public LinearLayout sign_day_num_box;
        public TextView sign_day_num;
        public ImageView sign_day_img;
        public LinearViewHolder(@NonNull View itemView) {
            super(itemView);
            sign_day_num_container = (LinearLayout) itemView.findViewById(R.id.sign_day_num_container);
            sign_day_num_box = (LinearLayout) itemView.findViewById(R.id.sign_day_num_box);
            sign_day_num = (TextView) itemView.findViewById(R.id.sign_day_num);
            sign_day_img = (ImageView) itemView.findViewById(R.id.sign_day_img);
        }
    }

    //定义一个抽象接口
    public interface OnItemClickListener {
        void onClick(int position);
    }

    /**
     * Only stores the style; rows pick it up when they are next bound, since the adapter is not
     * notified here.
     */
    public void setType(UpdateFlage.Type type) {
        this.type = type;
    }

}
