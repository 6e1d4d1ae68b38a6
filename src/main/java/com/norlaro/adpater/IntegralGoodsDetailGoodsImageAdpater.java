/*
 * Supplies one item_goodsdetail_images row for each string in the list it receives. Rows are
 * inflated against their parent without being attached to it. onBindViewHolder writes nothing into
 * them, so each row shows the layout as inflated.
 */
package com.norlaro.adpater;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.norlaro.R;
import com.norlaro.help.RecycleViewHolder;

import java.util.ArrayList;
import java.util.List;

public class IntegralGoodsDetailGoodsImageAdpater extends RecyclerView.Adapter<RecycleViewHolder> {
    /**
     * The constructor replaces this with its list argument, and only that list's size is used, as
     * the row count.
     */
    private List<String> testdata = new ArrayList<>();
    private final Context mContext;

    public IntegralGoodsDetailGoodsImageAdpater(Context mContext, List<String> testdata) {
        this.mContext = mContext;
        this.testdata = testdata;
    }

    @NonNull
    @Override
    public RecycleViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_goodsdetail_images, parent, false);
        return new RecycleViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecycleViewHolder holder, int position) {
    }

    @Override
    public int getItemCount() {
        return testdata.size();
    }
}
