/*
 * Binds purchased orders into item_order rows, showing the goods image loaded through GlideUntils,
 * the name, a status label chosen from the numeric status, the specification, unit price, total
 * and item count. settype records a theme whose colors are applied after the data. STYLE_BALK
 * recolors most of the text and swaps the row background. A tap on a row is reported with its
 * position to the listener set through setListOnclickLister.
 */
package com.norlaro.adpater;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.norlaro.R;
import com.norlaro.bean.OrderListBean;
import com.norlaro.help.RecycleViewHolder;
import com.norlaro.interfice.ListOnClickLister;
import com.norlaro.interfice.UpdateFlage;
import com.norlaro.until.GlideUntils;

import java.util.ArrayList;
import java.util.List;

public class OrderListAdpater extends RecyclerView.Adapter<RecycleViewHolder> {
    private ListOnClickLister mlister;
    private final Context mContext;
    private List<OrderListBean> choicedata = new ArrayList<>();
    private UpdateFlage.Type type;

    /**
     * Keeps the caller's list by reference; getItemCount reads its size directly.
     */
    public OrderListAdpater(Context context, List<OrderListBean> infos) {
        this.mContext = context;
        this.choicedata = infos;
    }

    @NonNull
    @Override
    public RecycleViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_order, parent, false);
        return new RecycleViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecycleViewHolder holder, int position) {
        ImageView iamge_book = (ImageView) holder.getItemView(R.id.iamge_book);
        TextView tv_goodsname = (TextView) holder.getItemView(R.id.tv_goodsname);
        TextView tv_type = (TextView) holder.getItemView(R.id.tv_type);
        TextView tv_specl = (TextView) holder.getItemView(R.id.tv_specl);
        TextView tv_goodsize = (TextView) holder.getItemView(R.id.tv_goodsize);
        TextView tv_gooddata = (TextView) holder.getItemView(R.id.tv_gooddata);
        TextView tv_price = (TextView) holder.getItemView(R.id.tv_price);
        LinearLayout lin_itemback = (LinearLayout) holder.getItemView(R.id.lin_itemback);
        TextView tv_jifen = (TextView) holder.getItemView(R.id.tv_jifen);


        // An empty image source clears the drawable so a recycled row does not keep another
        // order's picture.
        if (!TextUtils.isEmpty(choicedata.get(position).getGoodsImage())) {
            GlideUntils.loadImage(mContext, choicedata.get(position).getGoodsImage(), iamge_book);
        } else {
            iamge_book.setImageDrawable(null);
        }

        if (!TextUtils.isEmpty(choicedata.get(position).getGoodsName())) {
            tv_goodsname.setText(choicedata.get(position).getGoodsName());
        } else {
            tv_goodsname.setText("");
        }
        // Statuses 2, 3 and 4 each map to a fixed label; any other value sets no text.
        switch (choicedata.get(position).getStatus()) {
            case 2:
                tv_type.setText("待发货");
                break;
            case 3:
                tv_type.setText("待收货");
                break;
            case 4:
                tv_type.setText("交易完成");
                break;
        }
        if (!TextUtils.isEmpty(choicedata.get(position).getGoodsSpecs())) {
            tv_specl.setText("规格：" + choicedata.get(position).getGoodsSpecs());
        } else {
            tv_specl.setText("");
        }
        // Unit price and total are shown as their plain string form, with no currency formatting.
        if (!TextUtils.isEmpty(choicedata.get(position).getGoodsPrice() + "")) {
            tv_goodsize.setText(choicedata.get(position).getGoodsPrice() + "");
        }
        if (!TextUtils.isEmpty(choicedata.get(position).getTotalPrice() + "")) {
            tv_price.setText(choicedata.get(position).getTotalPrice() + "");
        }
        // The null check comes first because appending null to a string yields "null", which would
        // pass the emptiness test; a count of 3 is shown as "共3件商品 合计：".
        if (choicedata.get(position).getGoodsCount() != null && !TextUtils.isEmpty(choicedata.get(position).getGoodsCount() + "")) {
            tv_gooddata.setText("共" + choicedata.get(position).getGoodsCount() + "件商品 合计：");
        }
        // The listener may be unset, and taps are then ignored.
        holder.getView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mlister != null) {
                    mlister.ItemOnclick(v, position);
                }
            }
        });

        // Theme colors are applied last; with a null type none are set, and only STYLE_BALK
        // changes views other than the status label.
        if (type != null) {
            switch (type) {
                case STYLE_DEFAULT:
                    tv_type.setTextColor(Color.parseColor("#453F7E"));
                    break;
                case STYLE_KING:
                    tv_type.setTextColor(Color.parseColor("#654A28"));
                    break;
                case STYLE_BALK:
                    tv_type.setTextColor(Color.parseColor("#FFA4B0C7"));
                    tv_goodsname.setTextColor(Color.parseColor("#FFA4B0C7"));
                    tv_gooddata.setTextColor(Color.parseColor("#FFA4B0C7"));
                    tv_price.setTextColor(Color.parseColor("#FFA4B0C7"));
                    tv_specl.setTextColor(Color.parseColor("#FFA4B0C7"));
                    lin_itemback.setBackgroundResource(R.drawable.shape_orderdata_back3);
                    tv_jifen.setTextColor(Color.parseColor("#FFA4B0C7"));
                    break;
                case STYLE_POWDER:
                    tv_type.setTextColor(Color.parseColor("#FF646F9E"));
                    break;
                case STYLE_FIVE:
                    tv_type.setTextColor(Color.parseColor("#FF6B6A60"));
                    break;
            }
        }

    }

    @Override
    public int getItemCount() {
        return choicedata.size();
    }

    public void setListOnclickLister(ListOnClickLister clickLister) {
        this.mlister = clickLister;
    }

    /**
     * Storing a new theme rebinds every row so its colors take effect at once.
     */
    public void Settype(UpdateFlage.Type type) {
        this.type = type;
        notifyDataSetChanged();
    }
}
