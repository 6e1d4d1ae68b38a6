/*
 * Shows a list of day tasks built from five parallel lists that are all read at the same position:
 * an icon resource id, a title, an optional miles text, an optional progress text and an optional
 * completion flag. The first list sets the item count, so the other lists must be at least as long
 * when they are read. Each bind first restores the button's default look, which the holder saved
 * when it was created, and then applies the completed style if the flag is 1. A button click sends
 * the bound position to the listener. setType changes the title colour only when rows are next
 * bound.
 */
package com.norlaro.adpater;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.StringUtils;
import com.norlaro.R;
import com.norlaro.interfice.UpdateFlage;

import java.util.ArrayList;
import java.util.List;

public class ClockDayWorkListAdpater extends RecyclerView.Adapter<ClockDayWorkListAdpater.LinearViewHolder> {
    private Context mContext;
    /**
     * Holds drawable resource ids stored as Object; each one is cast to int in onBindViewHolder,
     * so every element must be an Integer.
     */
    private List<Object> info_list = new ArrayList<>();
    private List<String> info_list1 = new ArrayList<>();
    private List<String> info_list2 = new ArrayList<>();
    private List<String> info_list3 = new ArrayList<>();
    /**
     * Completion flags. An empty list turns off the completed styling for every row; otherwise a
     * value of 1 at a position marks that row as done.
     */
    private List<Integer> info_list4 = new ArrayList<>();
    private OnItemClickListener mListener;
    /**
     * Stays null until setType is called, and while it is null the title colour is left as the
     * layout or the last bind set it.
     */
    private UpdateFlage.Type type;

    /**
     * Keeps the caller's list references rather than copies, so the caller's later edits show up
     * after the adapter is notified.
     */
    public ClockDayWorkListAdpater(Context mContext, List<Object> info_list, List<String> info_list1, List<String> info_list2, List<String> info_list3, List<Integer> info_list4, OnItemClickListener listener) {
        this.mContext = mContext;
        this.info_list = info_list;
        this.info_list1 = info_list1;
        this.info_list2 = info_list2;
        this.info_list3 = info_list3;
        this.info_list4 = info_list4;
        this.mListener = listener;
    }


    @NonNull
    @Override
    public LinearViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new LinearViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_colck_day_work_list, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull LinearViewHolder holder, final int position) {
        // Skips positions past the icon list, which is the same list that getItemCount counts.
        if (position >= info_list.size()) return;
        if (type != null) {
            switch (type) {
                case STYLE_BALK:
                    holder.notice_1.setTextColor(Color.parseColor("#ADB6C5"));
                    break;
                default:
                    holder.notice_1.setTextColor(Color.parseColor("#333333"));
                    break;
            }
        }
        // Unboxes the stored Integer to a resource id.
        holder.work_img.setImageResource((int) info_list.get(position));
        holder.notice_1.setText(info_list1.get(position));

        // A null or zero-length string hides the whole miles box instead of showing an empty
        // label.
        if (StringUtils.isEmpty(info_list2.get(position))) {
            holder.miles_box.setVisibility(View.GONE);
        } else {
            holder.miles_box.setVisibility(View.VISIBLE);
            holder.notice_2.setText(info_list2.get(position));
        }

        if (StringUtils.isEmpty(info_list3.get(position))) {
            holder.is_complete_box.setVisibility(View.GONE);
        } else {
            holder.is_complete_box.setVisibility(View.VISIBLE);
            holder.progress_value.setText(info_list3.get(position));
        }
        // Recycled holders may still carry the completed style from another row, so the saved
        // defaults are restored before the flag is checked.
        holder.check_finish_btn.setBackground(holder.defaultBtnBackground);
        holder.check_finish_btn.setTextColor(holder.defaultBtnTextColors);
        holder.check_finish_btn.setText(holder.defaultBtnText);
        // For example, with flags [0, 1], row 0 keeps its default button and row 1 gets the
        // completed background, a grey text colour and a fixed label.
        if (info_list4.size() > 0) {
            if (info_list4.get(position) == 1) {
                holder.check_finish_btn.setBackgroundResource(R.drawable.clock_in_btn_is_complete);
                holder.check_finish_btn.setTextColor(Color.parseColor("#96969e"));
                holder.check_finish_btn.setText("已完成");
            }
        }
        //添加监听事件
        holder.check_finish_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reports the position this row had when it was bound.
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
        private TextView progress_value;
        private Button check_finish_btn;
        private Drawable defaultBtnBackground;
        private ColorStateList defaultBtnTextColors;
        private CharSequence defaultBtnText;
        private LinearLayout is_complete_box;
        private LinearLayout miles_box;
        RelativeLayout layout_content;

        public LinearViewHolder(@NonNull View itemView) {
            super(itemView);
            layout_content = (RelativeLayout) itemView.findViewById(R.id.layout_content);
            work_img = (ImageView) itemView.findViewById(R.id.work_img);
            notice_1 = (TextView) itemView.findViewById(R.id.notice_1);
            notice_2 = (TextView) itemView.findViewById(R.id.notice_2);
            progress_value = (TextView) itemView.findViewById(R.id.progress_value);
            check_finish_btn = (Button) itemView.findViewById(R.id.check_finish_btn);
            // Saves the layout's own button background, colours and text before any bind changes
            // them, so that bind can reset to them.
            defaultBtnBackground = check_finish_btn.getBackground();
            defaultBtnTextColors = check_finish_btn.getTextColors();
            defaultBtnText = check_finish_btn.getText();
            is_complete_box = (LinearLayout) itemView.findViewById(R.id.is_complete_box);
            miles_box = (LinearLayout) itemView.findViewById(R.id.miles_box);

        }


    }

    //定义一个抽象接口
    public interface OnItemClickListener {
        void onClick(int position);
    }

    /**
     * Does not notify the adapter, so the new style shows only on rows bound after this call.
     */
    public void setType(UpdateFlage.Type type) {
        this.type = type;
    }
}
