/*
 * Binds book entries to rows with a cover, title, introduction and price label, and restyles each
 * row for the style chosen through setFlageType. Every bind first writes the white background and
 * default colors, then overrides them for STYLE_BALK, so a recycled row does not keep a previous
 * style. Row taps are forwarded with the row index to the listener set by setListOnclick.
 */
package com.norlaro.adpater;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.norlaro.R;
import com.norlaro.bean.ClassBookListBean;
import com.norlaro.help.RecycleViewHolder;
import com.norlaro.interfice.ListOnClickLister;
import com.norlaro.interfice.UpdateFlage;
import com.norlaro.until.GlideUntils;

import java.util.ArrayList;
import java.util.List;

public class PublisherDetailAdpater extends RecyclerView.Adapter<RecycleViewHolder> {
    private final Context mContext;
    private List<ClassBookListBean> testdata =new ArrayList<>();
    private ListOnClickLister mlister;
    private UpdateFlage.Type type;

    public PublisherDetailAdpater(Context mContext, List<ClassBookListBean> testdata) {
        this.mContext = mContext;
        this.testdata = testdata;
    }

    @NonNull
    @Override
    public RecycleViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view =LayoutInflater.from(mContext).inflate(R.layout.item_publisher, parent , false);
        return new RecycleViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecycleViewHolder holder, int position) {
        ImageView bookimage=holder.getItemView(R.id.image_book);
        ImageView image_title=holder.getItemView(R.id.image_title);
        TextView tv_title=holder.getItemView(R.id.tv_title);
        TextView tv_content=holder.getItemView(R.id.tv_content);
        TextView tv_price=holder.getItemView(R.id.tv_price);
        ClassBookListBean mdata = testdata.get(position);
        // The cover load is started only when a picture path is present; with an empty path no
        // load is requested for this row.
        if(!TextUtils.isEmpty(mdata.getBookPicture())){
            GlideUntils.loadImage(mContext,mdata.getBookPicture(),bookimage);
        }
        // The title image is hidden on every row.
        image_title.setVisibility(View.GONE);
        if(!TextUtils.isEmpty(mdata.getBookName())){
            tv_title.setText(mdata.getBookName());
        }
        if(!TextUtils.isEmpty(mdata.getBookIntroduce())){
            tv_content.setText(mdata.getBookIntroduce());
        }
        if (mdata.getBookPrice()!=null){
            double price=mdata.getBookPrice();
        }
        // Cleared first so a recycled row that showed the label loses it unless the check below
        // writes it again.
        tv_price.setText("");
        // The label is written only when getIsVip() is 1; other rows show no label.
        if(mdata.getIsVip()==1){
            tv_price.setText("会员专享");
        }

        holder.getView().setBackgroundColor(Color.WHITE);
        tv_title.setTextColor(mContext.getResources().getColor(R.color.black));
        tv_content.setTextColor(mContext.getResources().getColor(R.color.login_color_register_text_color1));
        tv_price.setTextColor(mContext.getResources().getColor(R.color.login_color_register_text2_color1));

        // A null type leaves the default colors written above in place.
        if (type != null){
            switch (type){
                case STYLE_BALK:
                    holder.getView().setBackgroundColor(mContext.getResources().getColor(R.color.black_background));
                    tv_title.setTextColor(mContext.getResources().getColor(R.color.text_color_black));
                    tv_content.setTextColor(mContext.getResources().getColor(R.color.text_hint_black));
                    tv_price.setTextColor(mContext.getResources().getColor(R.color.text_color_black));
                    break;
            }
        }


        holder.getView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mlister != null){
                    mlister.ItemOnclick(v,position);
                }
            }
        });
    }

    /**
     * Stores the style and rebinds all rows so the new colors apply at once.
     */
    public void setFlageType(UpdateFlage.Type type){
        this.type = type;
        notifyDataSetChanged();
    }
    /**
     * The click handler reads this field when a row is tapped, so setting it after rows are bound
     * still takes effect.
     */
    public void setListOnclick(ListOnClickLister mlister){

        this.mlister = mlister;

    }

    @Override
    public int getItemCount() {
        return testdata.size();
    }
}
