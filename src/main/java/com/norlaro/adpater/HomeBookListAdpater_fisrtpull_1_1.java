/*
 * Adapts a list of category name strings into a RecyclerView, showing at most the first four as
 * labels inflated from one item layout. The constructor trims the list once. onBindViewHolder
 * writes each name and picks a background drawable and text colour from the current type. setType
 * swaps that type and rebinds every row.
 */
package com.norlaro.adpater;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.norlaro.R;
import com.norlaro.help.RecycleViewHolder;
import com.norlaro.interfice.ListOnClickLister;
import com.norlaro.interfice.UpdateFlage;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页分类列表适配器
 */
public class HomeBookListAdpater_fisrtpull_1_1 extends RecyclerView.Adapter<RecycleViewHolder> {

    private List<String> testdata = new ArrayList<>();

    private final Context mContext;

    private UpdateFlage.Type type;

    private ListOnClickLister mlister;

    /**
     * classList must not be null, because its size is read directly. Six names keep indices 0 to 3
     * through a subList view backed by the caller's list, while four or fewer are used as given.
     */
    public HomeBookListAdpater_fisrtpull_1_1(Context context, List<String> classList) {
        this.mContext = context;
        if (classList.size() > 4) {
            testdata = classList.subList(0, 4);
        } else {
            testdata = classList;
        }
    }

    @NonNull
    @Override
    public RecycleViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.item_hombooklist_first_pull_1_classfy_name, parent, false);
        RecycleViewHolder holder = new RecycleViewHolder(inflate);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecycleViewHolder holder, int position) {
        TextView tvClassifyName = (TextView) holder.getItemView(R.id.classfy_name);

        String classifyName = testdata.get(position);

        // A null or empty name skips setText, so the label keeps whatever text it already holds.
        if (!TextUtils.isEmpty(classifyName)) {
            tvClassifyName.setText(classifyName);
        }

        // A null type, as before any setType call, takes the else branch, so every type other than
        // STYLE_BALK gets the first drawable and colour.
        if (type == UpdateFlage.Type.STYLE_BALK) {
            tvClassifyName.setBackgroundResource(R.drawable.shape_home_first_page_classfy_name_2);
            tvClassifyName.setTextColor(Color.parseColor("#a9b5c5"));
        } else {
            tvClassifyName.setBackgroundResource(R.drawable.shape_home_first_page_classfy_name_1);
            tvClassifyName.setTextColor(Color.parseColor("#96969e"));
        }
    }


    public void setListonclickLister(ListOnClickLister lister) {
        mlister = lister;
    }

    @Override
    public int getItemCount() {
        return testdata.size();
    }

    /**
     * Storing the type alone would not repaint rows already on screen, so notifyDataSetChanged
     * makes every visible row bind again with the new styling.
     */
    public void setType(UpdateFlage.Type type) {
        this.type = type;
        notifyDataSetChanged();
    }

}
