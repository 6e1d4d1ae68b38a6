/*
 * Lists string options one per row, shows the row at the selected position in an accent colour and
 * the other rows in the default colour. A tap is only reported to the ListOnClickLister with its
 * position and does not change the highlight by itself. The caller must call setChoicePosition,
 * which redraws all rows.
 */
package com.norlaro.adpater;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.norlaro.R;
import com.norlaro.help.RecycleViewHolder;
import com.norlaro.interfice.ListOnClickLister;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择倍速的RECYClEVIEW
 */

public class ChoiceVideoparamesAdpater extends RecyclerView.Adapter<RecycleViewHolder> {

    private final Context mContext;
    private List<String> choicedata = new ArrayList<>();
    /**
     * -1 matches no position, since positions start at 0, so no row is highlighted until a choice
     * is set.
     */
    private int mposition =-1;
    private ListOnClickLister mlister;

    public ChoiceVideoparamesAdpater(Context mContext, List<String> data) {
        this.mContext = mContext;
        this.choicedata =data;
    }

    @NonNull
    @Override
    public RecycleViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_choicevideoparames, parent,false);
        return new RecycleViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecycleViewHolder holder,final int position) {
        TextView tv_text = (TextView) holder.getItemView(R.id.tv_text);
        tv_text.setText(choicedata.get(position));
        // Both branches set a colour, so a recycled row never keeps a highlight from another
        // position.
        if (mposition == position){
            tv_text.setTextColor(Color.parseColor("#7B68EE"));
        }else {
            tv_text.setTextColor(Color.parseColor("#333333"));
        }
        holder.getView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Without a listener the tap is ignored.
                if (mlister != null){
                    mlister.ItemOnclick(view,position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return choicedata.size();
    }

    /**
     * All rows are rebound so the row that was highlighted before goes back to the default colour.
     * Passing -1 clears the highlight.
     */
    public void setChoicePosition(int position){
        mposition=position;
        notifyDataSetChanged();
    }

    public void setListonClickLister(ListOnClickLister lister){
        this.mlister =lister;
    }
}
