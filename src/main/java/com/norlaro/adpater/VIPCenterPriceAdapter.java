/*
 * Shows membership price options, one row per VIPPriceListBean. Each row's background image and
 * text colours come from two things: whether the bean is selected and the current style type. The
 * price text is chosen from the bean's discount, original and first-time prices. Taps go to the
 * required OnClick callback with the row position. The adapter never changes the selection itself,
 * so the caller must update the beans' selection and refresh the list.
 */
package com.norlaro.adpater;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.norlaro.R;
import com.norlaro.bean.VIPPriceListBean;
import com.norlaro.help.RecycleViewHolder;
import com.norlaro.interfice.UpdateFlage;

import java.util.ArrayList;
import java.util.List;

public class VIPCenterPriceAdapter extends RecyclerView.Adapter<RecycleViewHolder> {

    private final Context mContext;
    /**
     * Called on every tap without a null check, so the constructor must receive a non-null
     * callback.
     */
    private final OnClick onClick;
    private List<VIPPriceListBean> testdata = new ArrayList<>();
    /**
     * Null until setType is called. A null value, or any type not listed in the ternaries below,
     * selects the unnumbered vip_select and vip_nomal images.
     */
    private UpdateFlage.Type type;

    public void setType(UpdateFlage.Type type) {
        this.type = type;
        notifyDataSetChanged();
    }

    public VIPCenterPriceAdapter(Context mContext, List<VIPPriceListBean> testdata, OnClick onClick) {
        this.mContext = mContext;
        this.testdata = testdata;
        this.onClick = onClick;
    }

    public interface OnClick {
        void onClick(int position);
    }

    @NonNull
    @Override
    public RecycleViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View inflate = LayoutInflater.from(mContext).inflate(R.layout.item_vip_price, parent, false);
        return new RecycleViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(@NonNull RecycleViewHolder holder, int position) {

        VIPPriceListBean bean = testdata.get(position);

        TextView txt_time = holder.getItemView(R.id.txt_time);
        TextView txt_price = holder.getItemView(R.id.txt_price);
        TextView tv_yuanjia = holder.getItemView(R.id.tv_yuanjia);
        RelativeLayout rl_select = holder.getItemView(R.id.rl_select);
        ImageView img_back = holder.getItemView(R.id.img_back);
        ImageView image_newuser = holder.getItemView(R.id.image_newuser);
        RelativeLayout rl_root = holder.getItemView(R.id.rl_root);

        if (bean.isSelect()) {

            // Picks the selected background by type: POWDER gives vip_select4, BALK gives
            // vip_select3, KING gives vip_select2 and FIVE gives vip_select5. Any other type gives
            // vip_select. All three texts turn white on it.
            img_back.setImageResource(type==UpdateFlage.Type.STYLE_POWDER?R.mipmap.vip_select4:(type==UpdateFlage.Type.STYLE_BALK? R.mipmap.vip_select3:(type==UpdateFlage.Type.STYLE_KING?R.mipmap.vip_select2:(type==UpdateFlage.Type.STYLE_FIVE?R.mipmap.vip_select5:R.mipmap.vip_select))));
            rl_select.setVisibility(View.VISIBLE);
            txt_price.setTextColor(Color.parseColor("#ffffff"));
            txt_time.setTextColor(Color.parseColor("#ffffff"));
            tv_yuanjia.setTextColor(Color.parseColor("#ffffff"));

        } else {

            // Uses the same type-to-suffix mapping for the unselected background, for example
            // BALK→vip_nomal3. Only the order in which the types are tested differs.
            img_back.setImageResource(type==UpdateFlage.Type.STYLE_BALK?R.mipmap.vip_nomal3:(type==UpdateFlage.Type.STYLE_POWDER? R.mipmap.vip_nomal4:(type==UpdateFlage.Type.STYLE_KING?R.mipmap.vip_nomal2:(type==UpdateFlage.Type.STYLE_FIVE?R.mipmap.vip_nomal5:R.mipmap.vip_nomal))));
            rl_select.setVisibility(View.GONE);
            // Only BALK uses the light grey text. Every other type uses dark text for the name and
            // price and a mid grey for the original price.
            txt_price.setTextColor(type==UpdateFlage.Type.STYLE_BALK? Color.parseColor("#FFA4B0C7"):Color.parseColor("#333333"));
            txt_time.setTextColor(type==UpdateFlage.Type.STYLE_BALK?Color.parseColor("#FFA4B0C7"):Color.parseColor("#333333"));
            tv_yuanjia.setTextColor(type==UpdateFlage.Type.STYLE_BALK?Color.parseColor("#FFA4B0C7"):Color.parseColor("#96969E"));
        }
        // A discount of -1 means there is no discount, so the original price is shown alone.
        // INVISIBLE keeps the struck-through label's space so the rows stay aligned. For example,
        // a discount of 30 and an original of 50 show "30元" with "50元" struck through.
        if (bean.getDiscountPrice() == -1) {
            txt_price.setText(bean.getOriginalPrice() + "元");
            tv_yuanjia.setVisibility(View.INVISIBLE);
        } else {
            txt_price.setText(bean.getDiscountPrice() + "元");
            tv_yuanjia.setVisibility(View.VISIBLE);
            tv_yuanjia.setText(bean.getOriginalPrice() + "元");
            // The strike flag is only added and never cleared. A recycled row therefore keeps it,
            // but the label is visible only when this branch runs.
            tv_yuanjia.setPaintFlags(tv_yuanjia.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        }

        // A first-time price replaces the price text set above in either case and leaves the
        // original-price label as it was. For example, with a discount of -1 and a first price of
        // 9, the row shows "9元" and the original-price label stays invisible.
        if (bean.getEnableFirstPrice() == 1) {
            image_newuser.setVisibility(View.VISIBLE);

            if (bean.getDiscountPrice() == -1) {
                txt_price.setText(bean.getFirstPrice() + "元");
            } else {
                txt_price.setText(bean.getFirstPrice() + "元");
            }
        } else {
            image_newuser.setVisibility(View.GONE);
        }


        txt_time.setText(bean.getName());
        rl_root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reports the position captured at bind time. The tap target is rl_root, not the
                // whole item view.
                onClick.onClick(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return testdata.size();
    }
}
