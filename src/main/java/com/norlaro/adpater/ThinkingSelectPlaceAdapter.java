/*
 * Shows a list of images with a check mark on the entries flagged in a parallel list, and reports
 * taps to an optional listener. The adapter keeps the caller's two list references rather than
 * copies. The caller can therefore change entries in those lists and then call a notify method to
 * refresh the rows.
 */
package com.norlaro.adpater;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.norlaro.R;
import com.norlaro.help.RecycleViewHolder;
import com.norlaro.interfice.ListOnClickLister;

import java.util.ArrayList;
import java.util.List;

/**
 * 蒙版显示
 */

public class ThinkingSelectPlaceAdapter extends RecyclerView.Adapter<RecycleViewHolder> {
    private Context mContext;
    private ListOnClickLister listOnClickLister;
    /**
     * Each entry must be an Integer drawable resource id, because onBindViewHolder casts it to
     * Integer before setting the image.
     */
    private List<Object> img_list = new ArrayList<>();
    /**
     * Indexed by the same position as img_list, so it needs at least as many entries as img_list.
     * An entry of 1 means checked.
     */
    private List<Integer> check_list = new ArrayList<>();

    public ThinkingSelectPlaceAdapter(Context mContext, List<Object> img_list, List<Integer> check_list) {
        this.mContext = mContext;
        this.img_list = img_list;
        this.check_list = check_list;
    }

    @NonNull
    @Override
    public RecycleViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new RecycleViewHolder(
                LayoutInflater.from(mContext).inflate(R.layout.item_thinking_select_place, parent, false)
        );
    }

    @Override
    public void onBindViewHolder(@NonNull RecycleViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        ImageView select_bg = holder.getView().findViewById(R.id.select_bg);
        select_bg.setImageResource((Integer) img_list.get(position));
        // The Integer is unboxed to compare with the int literal, so only the value 1 shows the
        // mark. Both branches set visibility because a recycled row may still carry the state of
        // its previous item.
        if (check_list.get(position) == 1) {
            holder.getView().findViewById(R.id.select_bg_check).setVisibility(View.VISIBLE);
        } else {
            holder.getView().findViewById(R.id.select_bg_check).setVisibility(View.GONE);
        }
        holder.getView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //监听
                if(listOnClickLister!=null){
                    // Passes the position captured when the row was bound. Without a listener set,
                    // taps do nothing.
                    listOnClickLister.ItemOnclick(v,position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // The row count comes from img_list alone.
        return img_list.size();
    }

    public void setListOnClickLister(ListOnClickLister listOnClickLister) {
        this.listOnClickLister = listOnClickLister;
    }
}
