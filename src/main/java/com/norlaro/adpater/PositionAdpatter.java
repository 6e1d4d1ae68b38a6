/*
 * Draws one indicator per banner entry: the row at mposition gets the shape_position_2 background
 * and every other row gets shape_position_1. SetChoicePosition moves the highlight.
 */
package com.norlaro.adpater;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.norlaro.R;
import com.norlaro.bean.HomeBannerBean;
import com.norlaro.help.RecycleViewHolder;

import java.util.ArrayList;
import java.util.List;

public class PositionAdpatter extends RecyclerView.Adapter<RecycleViewHolder> {
    private final Context mContext;
    private List<HomeBannerBean> choicedata =new ArrayList<>();
    /**
     * Highlighted index; it starts at 0, so the first indicator is highlighted before any call to
     * SetChoicePosition.
     */
    private int mposition=0;

    public PositionAdpatter(Context mContext, List<HomeBannerBean> chocicedata) {
        this.mContext = mContext;
        this.choicedata = chocicedata;
    }

    @NonNull
    @Override
    public RecycleViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view =LayoutInflater.from(mContext).inflate(R.layout.item_position, parent , false);
        return new RecycleViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecycleViewHolder holder, int position) {
        View view = holder.getItemView(R.id.view);
        if (position==mposition){
            view.setBackgroundResource(R.drawable.shape_position_2);
        }else {
            view.setBackgroundResource(R.drawable.shape_position_1);
        }
    }

    @Override
    public int getItemCount() {
        return choicedata.size();
    }


    /**
     * Rebinds every row through notifyDataSetChanged so both the old and the new indicator redraw;
     * an index outside the list leaves no indicator highlighted.
     */
    public void SetChoicePosition(int position){
        this.mposition=position;
        notifyDataSetChanged();
    }
}
