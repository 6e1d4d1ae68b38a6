/*
 * Renders catalog entries in a BaseQuickAdapter list: each row shows the catalog text after a "· "
 * prefix, a left marker visible only when the entry is checked, and a text color chosen by the
 * style.
 */
package com.norlaro.adpater;

import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.norlaro.R;
import com.norlaro.bean.CatalogBean;
import com.norlaro.interfice.UpdateFlage;

import org.jetbrains.annotations.NotNull;

public class StarSpotMenuAdapter extends BaseQuickAdapter<CatalogBean, BaseViewHolder> {

    UpdateFlage.Type type;

    public StarSpotMenuAdapter() {
        super(R.layout.layout_item_srat_spot_menu);
    }

    /**
     * Stores the style without refreshing, so it applies only to rows converted after this call.
     */
    public void setType(UpdateFlage.Type mtype) {
        this.type = mtype;
    }

    @Override
    protected void convert(@NotNull BaseViewHolder holder, CatalogBean item) {

        holder.setTextColor(R.id.tv_menu, Color.parseColor(type==UpdateFlage.Type.STYLE_BALK?"#A3B2C9" : "#666666"));
        holder.setText(R.id.tv_menu,"· "+item.getCatalog());
        holder.setVisible(R.id.iv_left,item.isChecked());
    }
}
