/*
 * Shows a list of Boolean flags as plain cells, where each cell's background is one fixed colour
 * for true and another for false.
 */
package com.norlaro.adpater;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.norlaro.R;
import com.norlaro.help.RecycleViewHolder;
import com.norlaro.interfice.ListOnClickLister;

import java.util.ArrayList;
import java.util.List;

public class EnergyAdapter extends RecyclerView.Adapter<RecycleViewHolder> {
    private List<Boolean> testdata = new ArrayList<>();
    private ListOnClickLister mlister;
    private final Context mContext;

    public EnergyAdapter(Context mContext, List<Boolean> data) {
        this.mContext = mContext;
        // Keeps the caller's list itself, so later changes to it show after a notify call.
        this.testdata = data;
    }

    @Override
    @NonNull
    public RecycleViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_energy, parent, false);
        return new RecycleViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecycleViewHolder holder, int position) {
        RelativeLayout ll_root_view = (RelativeLayout) holder.getItemView(R.id.ll_root_view);
        // Both branches set the background, so a recycled cell never keeps its previous colour.
        if (testdata.get(position)) {
            ll_root_view.setBackgroundColor(Color.parseColor("#00ffffff"));
        } else {
            ll_root_view.setBackgroundColor(Color.parseColor("#99ffffff"));
        }
    }

    public void setListonclickLister(ListOnClickLister l) {
        this.mlister = l;
    }

    @Override
    public int getItemCount() {
        return testdata.size();
    }

}
