/*
 * Shows a fixed list of two rows whose contents are built in the constructor from three parallel
 * lists: an icon resource id, a title and a subtitle. Binding fills the three views from the same
 * position and connects the row's button to the listener, which receives that position.
 */
package com.norlaro.adpater;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.norlaro.R;

import java.util.ArrayList;
import java.util.List;

public class ClockNewWorkListAdpater extends RecyclerView.Adapter<ClockNewWorkListAdpater.LinearViewHolder> {
    private Context mContext;
    private List<Object> info_list=new ArrayList<>();
    private List<String> info_list1=new ArrayList<>();
    private List<String> info_list2=new ArrayList<>();
    private OnItemClickListener mListener;

    /**
     * The entries are added in pairs in a fixed order, so position 0 is always the first icon and
     * texts and position 1 is the second; the listener's position refers to this order.
     */
    public ClockNewWorkListAdpater(Context mContext, OnItemClickListener listener) {
        this.mContext = mContext;
        this.mListener = listener;
        this.info_list.add(R.mipmap.clock_new_people_dirction);
        this.info_list1.add("新人指引");
        this.info_list2.add("30天会员卡");
        this.info_list.add(R.mipmap.clock_notice_search);
        this.info_list1.add("调研问卷");
        this.info_list2.add("免费领纸质书");
    }


    @NonNull
    @Override
    public LinearViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new LinearViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_colck_new_work_list, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull LinearViewHolder holder, final int position) {
        // The guard uses the icon list because getItemCount uses it too, and all three lists are
        // always kept the same length.
        if(position >= info_list.size()) return;
        // If the inflated layout is missing any of the three views, the row is left unbound and
        // its button gets no click listener.
        if(holder.work_img == null || holder.notice_1 == null || holder.notice_2 == null ){
            return;
        }
        holder.work_img.setImageResource((int) info_list.get(position));
        holder.notice_1.setText(info_list1.get(position));
        holder.notice_2.setText(info_list2.get(position));


        //添加监听事件
        holder.check_finish_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the position captured at bind time.
                mListener.onClick(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return info_list.size();
    }

    class LinearViewHolder extends RecyclerView.ViewHolder {

        private ImageView work_img;
        private TextView notice_1;
        private TextView notice_2;
        private Button check_finish_btn;


        public LinearViewHolder(@NonNull View itemView) {
            super(itemView);
            work_img=(ImageView) itemView.findViewById(R.id.work_img);
            notice_1=(TextView) itemView.findViewById(R.id.notice_1);
            notice_2=(TextView) itemView.findViewById(R.id.notice_2);
            check_finish_btn=(Button) itemView.findViewById(R.id.check_finish_btn);


        }


    }

    //定义一个抽象接口
    public interface OnItemClickListener {
        void onClick(int position);
    }
}
