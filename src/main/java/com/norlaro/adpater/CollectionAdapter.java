/*
 * Lists collected books from a list of beans. Each row shows a cover loaded with Glide, the book
 * name and the introduction, plus a checkbox that is visible and checked according to the bean.
 * setTagType sets the theme and rebinds every row so the right checkbox drawable, and for the dark
 * style the text and background colours, are applied. A checkbox tap reports the position to the
 * OnClickChex callback and then to the optional ListOnClickLister; a tap on the row goes only to
 * the latter. getalldataChoice tells the caller whether every bean is selected.
 */
package com.norlaro.adpater;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.norlaro.R;
import com.norlaro.bean.CollectionBean;
import com.norlaro.interfice.ListOnClickLister;
import com.norlaro.interfice.UpdateFlage;

import java.util.List;

public class CollectionAdapter extends RecyclerView.Adapter<CollectionAdapter.ViewHolder> {
    /**
     * The caller's list. The adapter only reads each bean's select and show-check flags and never
     * changes them; the callbacks' owner does that.
     */
    private final List<CollectionBean.ListBean> mDataList;
    private final Context context;
    private ListOnClickLister mlister;

    private UpdateFlage.Type type;

    /**
     * notifyDataSetChanged rebinds every visible row, so the new style's drawables and colours are
     * applied at once.
     */
    public void setTagType(UpdateFlage.Type type){
        this.type = type;
        notifyDataSetChanged();
    }

    private final OnClickChex onClickChex;


    public CollectionAdapter(List<CollectionBean.ListBean> mDataList, Context context, OnClickChex onClickChex) {
        this.mDataList = mDataList;
        this.context = context;
        this.onClickChex = onClickChex;

    }

    @Override
    public CollectionAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_shopping_cart, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(CollectionAdapter.ViewHolder holder, final int i) {
        final CollectionBean.ListBean shopppingCatInfo = mDataList.get(i);
        // The checked state is set from the bean on every bind so a recycled row does not keep
        // another book's tick.
        holder.checkbox.setChecked(shopppingCatInfo.isSelect());
        if (shopppingCatInfo.isShowCheck()) {
            holder.checkbox.setVisibility(View.VISIBLE);
        } else {
            holder.checkbox.setVisibility(View.GONE);
        }

        Glide.with(context).
                load(shopppingCatInfo.getBookPicture()).into(holder.imgTitle);
        holder.txtTitle.setText(shopppingCatInfo.getBookName());
      holder.txtPecifications.setText(shopppingCatInfo.getBookIntroduce());


        // The dark style also recolours the title, introduction, row background and divider; the
        // other styles only swap the checkbox drawable.
        switch (type){
            case STYLE_DEFAULT:
                holder.checkbox.setBackgroundResource(R.drawable.checkbox_selector);
                break;
            case STYLE_KING:
                holder.checkbox.setBackgroundResource(R.drawable.checkbox_selector2);
                break;
            case STYLE_BALK:
                holder.txtTitle.setTextColor(context.getResources().getColor(R.color.title_black));
                holder.txtPecifications.setTextColor(context.getResources().getColor(R.color.list_item_black));
                holder.ll_item.setBackgroundColor(Color.parseColor("#ff1B2433"));
                holder.checkbox.setBackgroundResource(R.drawable.checkbox_selector3);
                holder.view1.setBackgroundColor(Color.parseColor("#FF4A505D"));


                break;
            case STYLE_POWDER:
                holder.checkbox.setBackgroundResource(R.drawable.checkbox_selector4);
                break;
            case STYLE_FIVE:
                holder.checkbox.setBackgroundResource(R.drawable.checkbox_selector5);
                break;

            default:
                break;
        }


        // 设置点击事件
        holder.checkbox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The CheckBox toggles its own checked view state, but the bean is left unchanged
                // here, so OnClickChex is where the selection must be updated for it to last
                // through rebinding.
                onClickChex.onClick(i);
                if (mlister != null)
                    mlister.ItemOnclick(v, i);
            }
        });
        // Row taps go only to the optional lister, which can tell them apart from checkbox taps by
        // the view it is given.
        holder.getView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mlister != null)
                    mlister.ItemOnclick(v, i);
            }
        });
    }
    /**
     * 判断全选
     */
    public boolean getalldataChoice() {
        // Returns false at the first bean that is not selected. For example, with selections
        // [true, false, true] it stops at index 1; an empty list never enters the loop and gives
        // true.
        for (int i = 0; i < mDataList.size(); i++) {
            if (mDataList.get(i).isSelect()) continue;
            else return false;
        }
        return true;
    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }

    /**
     * RecycleView的点击事件
     * @param mlister
     */
    public void SetListOnclicklister(ListOnClickLister mlister) {
        this.mlister = mlister;
    }

    public interface OnClickChex {
        void onClick(int position);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        /**
         * Keeps the inflated row so that getView can return it for the row click listener.
         */
        private final View itemView;

        CheckBox checkbox;
        ImageView imgTitle;
        TextView txtTitle;
        TextView txtPecifications;

        LinearLayout ll_item;
        View view1;

        public ViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            checkbox = (CheckBox) itemView.findViewById(R.id.checkbox);
            imgTitle = (ImageView) itemView.findViewById(R.id.img_title);
            txtTitle = (TextView) itemView.findViewById(R.id.txt_title);
            txtPecifications = (TextView) itemView.findViewById(R.id.txt_pecifications);

            ll_item = (LinearLayout) itemView.findViewById(R.id.ll_item);
            view1 = itemView.findViewById(R.id.view1);
        }

        public View getView() {
            return itemView;
        }
    }
}
