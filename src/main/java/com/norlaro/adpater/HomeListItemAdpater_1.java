/*
 * Binds book entries into item_homeitem rows and marks one row, the current choice, by swapping
 * which of two image views is visible. The chosen index starts at 1 and is changed through
 * setnowchoicepositon, which rebinds every row so the previous choice reverts. Both image views
 * get the same picture, so switching visibility needs no reload.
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
import com.norlaro.bean.ClassBookListBean;
import com.norlaro.help.RecycleViewHolder;
import com.norlaro.interfice.ListOnClickLister;
import com.norlaro.until.GlideUntils;

import java.util.ArrayList;
import java.util.List;

public class HomeListItemAdpater_1 extends RecyclerView.Adapter<RecycleViewHolder> {
    private final Context mContext;
    private ListOnClickLister mlister;

    public HomeListItemAdpater_1(Context mContext, List<ClassBookListBean> testdata) {
        this.mContext = mContext;
        this.testdata = testdata;
    }

    private List<ClassBookListBean> testdata = new ArrayList<>();

    @NonNull
    @Override
    public RecycleViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_homeitem, parent, false);
        return new RecycleViewHolder(view);
    }

    /**
     * Starts at 1, so the second row is marked as chosen before any call to setnowchoicepositon.
     * An index outside the list marks no row.
     */
    private int mposition = 1;

    @Override
    public void onBindViewHolder(@NonNull RecycleViewHolder holder, int position) {
        ImageView img_bookimage = (ImageView) holder.getItemView(R.id.img_bookimage);
        ImageView img_bookimage1 = (ImageView) holder.getItemView(R.id.img_bookimage1);
        View view = holder.getItemView(R.id.view);
        ClassBookListBean item = testdata.get(position);
        // Example: with mposition 2, row 2 shows img_bookimage1 and hides img_bookimage and view.
        // Rows 0, 1 and 3 do the opposite.
        if (mposition == position) {
            img_bookimage1.setVisibility(View.VISIBLE);
            img_bookimage.setVisibility(View.GONE);
            view.setVisibility(View.GONE);
        } else {
            img_bookimage1.setVisibility(View.GONE);
            img_bookimage.setVisibility(View.VISIBLE);
            view.setVisibility(View.VISIBLE);
        }

        // A null item, an empty picture or the literal "notimage" skips loading and hides
        // img_bookimage. On the chosen row that view is already hidden, so only unchosen rows
        // change here.
        if (item != null && (!TextUtils.isEmpty(item.getBookPicture()) && !item.getBookPicture().equals("notimage"))) {
            GlideUntils.loadImage(mContext, item.getBookPicture(), img_bookimage);
            GlideUntils.loadImage(mContext, item.getBookPicture(), img_bookimage1);
        } else {
            img_bookimage.setVisibility(View.GONE);
        }
    }

    /**
     * Rebinds all rows, so both the old and the new chosen row update.
     */
    public void setnowchoicepositon(int positon) {
        mposition = positon;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return testdata.size();
    }
}
