/*
 * Shows the book rows of a category: cover, name, introduction, a price label with a badge, and a
 * publisher line, with a title image on the first two rows. onCreateViewHolder saves the layout's
 * default publisher colours, price text and badge as tags on those views. onBindViewHolder
 * restores these defaults before the per-book changes, so a reused holder does not keep the label
 * or badge of the previous book. STYLE_BALK switches the row to a dark colour set, and a click
 * passes the position to the listener.
 */
package com.norlaro.adpater;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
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

/**
 * 书类列表右边adpater
 */
public class ClassRightAdpater extends RecyclerView.Adapter<RecycleViewHolder> {
    private final Context mContext;
    private List<ClassBookListBean> testdata = new ArrayList<>();
    private ListOnClickLister mlister;
    private UpdateFlage.Type type;
    public ClassRightAdpater(Context context, List<ClassBookListBean> datas) {
        mContext = context;
        testdata = datas;
    }

    @NonNull
    @Override
    public RecycleViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_classright, parent,false);
        RecycleViewHolder holder = new RecycleViewHolder(view);
        // Each tag is keyed by the view's own id and saved once per holder, before any bind has
        // changed the view.
        TextView chup = (TextView) holder.getItemView(R.id.tv_chupingren);
        chup.setTag(R.id.tv_chupingren, chup.getTextColors());
        TextView price = (TextView) holder.getItemView(R.id.tv_price);
        price.setTag(R.id.tv_price, price.getText());
        ImageView badge = (ImageView) holder.getItemView(R.id.tv_price1);
        badge.setTag(R.id.tv_price1, badge.getDrawable());
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecycleViewHolder holder, final int position) {
        ImageView iview = (ImageView) holder.getItemView(R.id.image_book);
        ImageView ivtitle = (ImageView) holder.getItemView(R.id.image_title);
        TextView tvtext = (TextView) holder.getItemView(R.id.tv_title);
        TextView tvcontent = (TextView) holder.getItemView(R.id.tv_content);
        TextView tvprice = (TextView) holder.getItemView(R.id.tv_price);
        TextView tvchup = (TextView) holder.getItemView(R.id.tv_chupingren);
        ImageView tvprice1 = (ImageView) holder.getItemView(R.id.tv_price1);
        ClassBookListBean bean = testdata.get(position);
        // The cover loads only when the picture string is non-empty; name and introduction follow
        // the same rule below.
        if (!TextUtils.isEmpty(bean.getBookPicture())){
            GlideUntils.loadImage(mContext,bean.getBookPicture(),iview);
        }
        // Only positions 0 and 1 show the title image.
        if (position < 2){
            ivtitle.setVisibility(View.VISIBLE);
        }else {
            ivtitle.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(bean.getBookName())){
            tvtext.setText(bean.getBookName());
        }
        if (!TextUtils.isEmpty(bean.getBookIntroduce())){
            tvcontent.setText(bean.getBookIntroduce());
        }
        // Null is checked first because comparing the boxed price with 0 unboxes it. Only a zero
        // price changes the label and badge; other prices keep the layout's default label and badge.
        tvprice.setText((CharSequence) tvprice.getTag(R.id.tv_price));
        // The saved badge and text are put back first so that only the checks below decide what
        // differs from the layout.
        tvprice1.setImageDrawable((Drawable) tvprice1.getTag(R.id.tv_price1));
        if (bean.getBookPrice() != null){
            if (bean.getBookPrice() == 0){
                tvprice.setText("免费");
               tvprice1.setImageResource(R.mipmap.limit_time_free_class);
            }
        }
        // Checked after the price, so a member book wins: price 0 with isVip 1 ends with the
        // member label and member badge.
        if (bean.getIsVip() == 1){
            tvprice.setText("会员专享");
            tvprice1.setImageResource(R.mipmap.limit_vip_class);
        }
        // The publisher name gets a fixed prefix; an empty name leaves the text view as it is.
        if (!TextUtils.isEmpty(bean.getPublisherName())){
            tvchup.setText("出品人："+bean.getPublisherName());
        }
        // All colours are reset on each bind and then replaced only when the type is STYLE_BALK.
        holder.getView().setBackgroundColor(Color.WHITE);
        tvtext.setTextColor(mContext.getResources().getColor(R.color.black));
        tvcontent.setTextColor(mContext.getResources().getColor(R.color.login_color_register_text_color1));
        tvprice.setTextColor(mContext.getResources().getColor(R.color.login_color_register_text2_color1));
        // Restoring the saved ColorStateList keeps any state-based colours the layout defines,
        // which a single colour int would lose.
        tvchup.setTextColor((ColorStateList) tvchup.getTag(R.id.tv_chupingren));
        if (type != null){
            switch (type){
                // Only STYLE_BALK changes the look; any other type keeps the colours set above.
                case STYLE_BALK:
                    holder.getView().setBackgroundColor(mContext.getResources().getColor(R.color.black_background));
                    tvtext.setTextColor(mContext.getResources().getColor(R.color.text_color_black));
                    tvcontent.setTextColor(mContext.getResources().getColor(R.color.text_hint_black));
                    tvprice.setTextColor(mContext.getResources().getColor(R.color.text_color_black));
                    tvchup.setTextColor(mContext.getResources().getColor(R.color.text_color_black));
                    break;
            }
        }
        // Reports the position of this bind without changing any state in the adapter.
        holder.getView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mlister != null){
                    mlister.ItemOnclick(view,position);
                }
            }
        });
    }

    /**
     * Redraws all rows so the new colour set applies at once.
     */
    public void setFlageType(UpdateFlage.Type flageType){
        this.type = flageType;
        notifyDataSetChanged();
    }


    public void setListOnclick(ListOnClickLister lister){
        mlister = lister;
    }

    @Override
    public int getItemCount() {
        return testdata.size();
    }

}
