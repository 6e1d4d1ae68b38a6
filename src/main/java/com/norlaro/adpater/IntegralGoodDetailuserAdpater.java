/*
 * Binds goods specification entries into item_goodsdetail_user rows, each showing only the spec's
 * image. The row count follows the list passed to the constructor. Each bind either loads the
 * image through GlideUntils or clears the view.
 */
package com.norlaro.adpater;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.norlaro.R;
import com.norlaro.bean.GoodsSpecBean;
import com.norlaro.help.RecycleViewHolder;
import com.norlaro.until.GlideUntils;

import java.util.ArrayList;
import java.util.List;

public class IntegralGoodDetailuserAdpater extends RecyclerView.Adapter<RecycleViewHolder> {
    /**
     * The constructor replaces this with the caller's own list object. Entries the caller adds
     * later therefore show up after a notify call.
     */
    private List<GoodsSpecBean> testdata = new ArrayList<>();

    public IntegralGoodDetailuserAdpater(Context mContext, List<GoodsSpecBean> testdata) {
        this.mContext = mContext;
        this.testdata = testdata;
    }

    /**
     * Assigned in the constructor even though it is declared below it. Declaration order does not
     * matter for a final field set there.
     */
    private final Context mContext;

    @NonNull
    @Override
    public RecycleViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_goodsdetail_user, parent, false);
        return new RecycleViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecycleViewHolder holder, int position) {
        ImageView img = (ImageView) holder.getItemView(R.id.image_tyoe);
        // With an empty spec image nothing is loaded, so the view is cleared of the previous row's
        // picture.
        if (!TextUtils.isEmpty(testdata.get(position).getSpecImage())) {
            GlideUntils.loadImage(mContext, testdata.get(position).getSpecImage(), img);
        } else {
            img.setImageDrawable(null);
        }
    }

    @Override
    public int getItemCount() {
        return testdata.size();
    }
}
