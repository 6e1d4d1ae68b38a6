/*
 * Shows twelve fixed meditation images, each with a title, and reports taps by position to an
 * optional listener. The images and titles are two parallel lists. The no-list constructor fills
 * both: images from resource ids and titles from MeditationActivity.meditationList. The
 * constructor that takes a history list leaves both lists empty, so that adapter shows no rows.
 */
package com.norlaro.adpater;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.norlaro.R;
import com.norlaro.activity.MeditationActivity;
import com.norlaro.bean.BookPlayHistoryBean;
import com.norlaro.help.RecycleViewHolder;
import com.norlaro.interfice.ListOnClickLister;

import java.util.ArrayList;
import java.util.List;

public class ThinkingValueListAdpater extends RecyclerView.Adapter<RecycleViewHolder> {
    private final Context mContext;
    private List<BookPlayHistoryBean> mDatas = new ArrayList<>();
    private List<Object> img_datas = new ArrayList<>();
    private List<String> img_titles = new ArrayList<>();
    private ListOnClickLister listOnClickLister;

    public ThinkingValueListAdpater(Context mContext, List<BookPlayHistoryBean> mDatas) {
        this.mContext = mContext;
        this.mDatas = mDatas;
    }

    /**
     * Fills the twelve image ids in display order and copies the titles once. Later changes to
     * meditationList are not shown until a new adapter is built.
     */
    public ThinkingValueListAdpater(Context mContext) {
        this.mContext = mContext;
        img_datas.add(R.mipmap.thinking_values_1);
        img_datas.add(R.mipmap.thinking_values_2);
        img_datas.add(R.mipmap.thinking_values_3);
        img_datas.add(R.mipmap.thinking_values_4);
        img_datas.add(R.mipmap.thinking_values_5);
        img_datas.add(R.mipmap.thinking_values_6);
        img_datas.add(R.mipmap.thinking_values_7);
        img_datas.add(R.mipmap.thinking_values_8);
        img_datas.add(R.mipmap.thinking_values_9);
        img_datas.add(R.mipmap.thinking_values_10);
        img_datas.add(R.mipmap.thinking_values_11);
        img_datas.add(R.mipmap.thinking_values_12);
        // Copies titles in list order, so title i belongs to image i. meditationList must hold at
        // least twelve entries, or binding a row past its end throws.
        for(int i = 0 ;i<MeditationActivity.meditationList.size();i++){
            img_titles.add(MeditationActivity.meditationList.get(i).getTitle());
        }
    }

    @NonNull
    @Override
    public RecycleViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View inflate = LayoutInflater.from(mContext).inflate(R.layout.item_thinking_value_list, parent, false);
        return new RecycleViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(@NonNull RecycleViewHolder holder, @SuppressLint("RecyclerView") final int position) {

        ImageView img = holder.getView().findViewById(R.id.img_box);
        // The entries are Integer resource ids, so the cast and setImageResource take them
        // directly.
        img.setImageResource((Integer) img_datas.get(position));

        TextView tv = holder.getView().findViewById(R.id.img_title);
        // Reads the title at the same position as the image, which relies on the two lists being
        // aligned.
        tv.setText(img_titles.get(position));

        holder.getView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //监听
                if(listOnClickLister!=null){
                    // Reports the position captured at bind time, and does nothing if no listener
                    // is set.
                    listOnClickLister.ItemOnclick(v,position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // The count follows the image list: 12 with the no-list constructor and 0 with the other.
        return img_datas.size();
    }

    public void setListOnClickLister(ListOnClickLister listOnClickLister) {
        this.listOnClickLister = listOnClickLister;
    }
}
