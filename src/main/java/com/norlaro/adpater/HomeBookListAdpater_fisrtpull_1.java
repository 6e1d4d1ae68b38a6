/*
 * Shows only the first book of a list as one row with cover, introduction and a horizontal row of
 * category tags, styled by the current type. A tap on the row is passed to the registered listener
 * with its position. setType stores the style and forces a rebind, and that rebind hands the style
 * to a new tag adapter.
 */
package com.norlaro.adpater;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norlaro.R;
import com.norlaro.bean.ClassBookListBean;
import com.norlaro.help.RecycleViewHolder;
import com.norlaro.interfice.ListOnClickLister;
import com.norlaro.interfice.UpdateFlage;
import com.norlaro.until.GlideUntils;

import java.util.ArrayList;
import java.util.List;

public class HomeBookListAdpater_fisrtpull_1 extends RecyclerView.Adapter<RecycleViewHolder> {

    private final Context mContext;
    private ListOnClickLister mlister;
    /**
     * The constructor may replace this with null; getItemCount then returns 0, so no bind reads
     * it.
     */
    private List<ClassBookListBean> testdata = new ArrayList<>();
    /**
     * Replaced on every bind by a tag adapter for the book being shown.
     */
    private HomeBookListAdpater_fisrtpull_1_1 madapter1;
    private UpdateFlage.Type type;

    public HomeBookListAdpater_fisrtpull_1(Context mContext, List<ClassBookListBean> testdata) {
        this.mContext = mContext;
        this.testdata = testdata;
    }

    @NonNull
    @Override
    public RecycleViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.item_hombooklist_first_pull_1, parent, false);
        return new RecycleViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull RecycleViewHolder holder, final int position) {
        ImageView image_bookimage=(ImageView)holder.getItemView(R.id.image_bookimage);
        TextView tv_bookname=(TextView)holder.getItemView(R.id.tv_bookname);
        RecyclerView content_classify_name=(RecyclerView)holder.getItemView(R.id.content_classify_name);
        RelativeLayout container_box=(RelativeLayout)holder.getItemView(R.id.container_box);
        List<String> bd=testdata.get(position).getBookContentClassifyName();
        // A fresh tag adapter per bind, built from this book's category names, replaces the one
        // from any earlier bind.
        madapter1=new HomeBookListAdpater_fisrtpull_1_1(content_classify_name.getContext(),bd);
        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(mContext);
        mLinearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        content_classify_name.setLayoutManager(mLinearLayoutManager);
        content_classify_name.setItemAnimator(new DefaultItemAnimator());
        content_classify_name.setAdapter(madapter1);
        madapter1.setType(type);
        ClassBookListBean mdata=testdata.get(position);
        // A null type skips styling, so the row keeps the background and text color from its
        // layout or an earlier bind.
        if(type!=null){
            switch (type){
                case STYLE_DEFAULT:
                    container_box.setBackgroundResource(R.drawable.home_pull_corner_white_10);
                    tv_bookname.setTextColor(Color.parseColor("#333333"));
                    break;
                case STYLE_KING:
                    container_box.setBackgroundResource(R.drawable.home_pull_corner_white_10);
                    tv_bookname.setTextColor(Color.parseColor("#333333"));
                    break;
                case STYLE_BALK:
                    tv_bookname.setTextColor(Color.parseColor("#a9b5c5"));
                    container_box.setBackgroundResource(R.drawable.home_pull_corner_white_10_black);
                    break;
                case STYLE_POWDER:
                    container_box.setBackgroundResource(R.drawable.home_pull_corner_white_10);
                    tv_bookname.setTextColor(Color.parseColor("#333333"));
                    break;
                case STYLE_FIVE:
                    container_box.setBackgroundResource(R.drawable.home_pull_corner_white_10);
                    tv_bookname.setTextColor(Color.parseColor("#333333"));
                    break;
            }
        }

        // An empty picture URL or introduction leaves the view's current image or text unchanged.
        if(!TextUtils.isEmpty(mdata.getBookPicture())){
            GlideUntils.loadImage(mContext,mdata.getBookPicture(),
                    image_bookimage);
        }
        if(!TextUtils.isEmpty(mdata.getBookIntroduce())){
            tv_bookname.setText(mdata.getBookIntroduce());
        }

        // Since at most one row exists, the captured position is always 0.
        holder.getView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener registered the tap is ignored.
                if (mlister != null) {
                    mlister.ItemOnclick(v, position);
                }
            }
        });
    }

    public void setListonclickLister(ListOnClickLister mlister) {
        this.mlister = mlister;
    }

    @Override
    public int getItemCount() {
        // Returns 0 for a null or empty list and 1 otherwise, so a list of 5 books shows only its
        // first one.
        return testdata != null && testdata.size() >= 1 ? 1 : 0;
    }

    /**
     * The rebind from notifyDataSetChanged rebuilds the tag adapter and passes this type on to it.
     */
    public void setType(UpdateFlage.Type type) {
        this.type = type;
        notifyDataSetChanged();
    }

}
