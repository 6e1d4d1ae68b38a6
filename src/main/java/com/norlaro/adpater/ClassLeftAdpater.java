/*
 * Shows the category column, with one row drawn as selected: a different background, the indicator
 * view visible and bold text, while the other rows use the unselected background, a hidden
 * indicator and normal text. Selection lives in a position-to-Boolean map that binding fills on
 * first sight of each row, with row 0 starting selected. A click or setChoiceData clears the map,
 * marks one position, redraws every row with notifyDataSetChanged and reports the position to the
 * listener. setFlageType picks the indicator colour and, for STYLE_BALK, a second set of row
 * colours.
 */
package com.norlaro.adpater;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.norlaro.R;
import com.norlaro.bean.BookClassBean;
import com.norlaro.help.RecycleViewHolder;
import com.norlaro.interfice.ListOnClickLister;
import com.norlaro.interfice.UpdateFlage;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 书类列表左边分类adpater
 */
public class ClassLeftAdpater extends RecyclerView.Adapter<RecycleViewHolder> {
    /**
     * The constructor swaps in the caller's list reference, so later edits to that list appear
     * here after a notify call.
     */
    private List<BookClassBean> testdata = new ArrayList<>();
    /**
     * Keyed by adapter position, true meaning selected; a missing key means the row has not been
     * bound since the last reset.
     */
    private final HashMap<Integer,Boolean> clickdata = new HashMap<>();
    private final Context mContext;
    private ListOnClickLister mlister;
    private UpdateFlage.Type type;
    public ClassLeftAdpater(Context context, List<BookClassBean> datas) {
        mContext = context;
        testdata = datas;
    }

    @NonNull
    @Override
    public RecycleViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_classleft, parent,false);
        RecycleViewHolder holder = new RecycleViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecycleViewHolder holder, final int position) {
        View vview = holder.getItemView(R.id.view);
        TextView tvcontent = (TextView) holder.getItemView(R.id.tv_content);
        BookClassBean data = testdata.get(position);
        if (!TextUtils.isEmpty(data.getClassifyName())){
            tvcontent.setText(data.getClassifyName());
        }
        // get returns null for rows not yet recorded, so null is tested before unboxing the
        // Boolean.
        if (clickdata.get(position) != null){
            if (clickdata.get(position)){
                holder.getView().setBackgroundColor(Color.parseColor("#FFFFFF"));
                vview.setVisibility(View.VISIBLE);
                tvcontent.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            }else {
                holder.getView().setBackgroundColor(Color.parseColor("#FAFAF8"));
                tvcontent.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                vview.setVisibility(View.INVISIBLE);
            }
        }else {
            //默认都是false
            clickdata.put(position,false);
            // Row 0 becomes selected only when it has no entry yet, so once another row is chosen
            // the reset leaves row 0 false and this branch no longer runs for it.
            if (position == 0){
                //默认第一个是选中的
                clickdata.put(position,true);
                holder.getView().setBackgroundColor(Color.parseColor("#FFFFFF"));
                vview.setVisibility(View.VISIBLE);
                tvcontent.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            }else {
                holder.getView().setBackgroundColor(Color.parseColor("#FAFAF8"));
                tvcontent.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                vview.setVisibility(View.INVISIBLE);
            }
        }
        // Reset on every bind because STYLE_BALK changes the text colour and holders are reused
        // between rows.
        tvcontent.setTextColor(mContext.getResources().getColor(R.color.black));
        // With no type set, the indicator keeps the colour from the layout.
        if (type != null){
            switch (type){
                case STYLE_DEFAULT:
                    vview.setBackgroundColor(Color.parseColor("#6F64D2"));
                    break;
                case STYLE_KING:
                    vview.setBackgroundColor(Color.parseColor("#FF654A28"));
                    break;
                case STYLE_BALK:
                    tvcontent.setTextColor(mContext.getResources().getColor(R.color.text_color_black));
                    vview.setBackgroundColor(Color.parseColor("#FFA4B0C7"));
                    // Redraws the selected and unselected states with STYLE_BALK's row colours,
                    // overwriting the backgrounds set earlier in this bind.
                    if (clickdata.get(position) != null){
                        if (clickdata.get(position)){
                            holder.getView().setBackgroundColor(Color.parseColor("#FF17212E"));
                            vview.setVisibility(View.VISIBLE);
                            tvcontent.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                        }else {
                            holder.getView().setBackgroundColor(Color.parseColor("#FF273341"));
                            tvcontent.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                            vview.setVisibility(View.INVISIBLE);
                        }
                    }else {
                        clickdata.put(position,false);
                    }
                    break;
                case STYLE_POWDER:
                    vview.setBackgroundColor(Color.parseColor("#FFC699DB"));
                    break;
                case STYLE_FIVE:
                    vview.setBackgroundColor(Color.parseColor("#FF5C5C46"));
                    break;
            }
        }
        // The listener holds the position of this bind, and every selection change rebinds all
        // rows, so listeners are replaced with current positions.
        holder.getView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clearing first leaves exactly one true entry among the current positions once
                // the clicked row is marked.
                setadlldatetype();
                clickdata.put(position,true);
                notifyDataSetChanged();
                if (mlister != null){
                    mlister.ItemOnclick(view,position);
                }
            }
        });
    }

    /**
     * 设置主题颜色
     * @param flageType
     */
    public void setFlageType(UpdateFlage.Type flageType){
        this.type = flageType;
        notifyDataSetChanged();
    }

    /**
     * 设置全部都是false
     */
    private void setadlldatetype(){
        // Covers positions 0 to size-1 of the current list.
        for (int i = 0; i < testdata.size(); i++) {
            clickdata.put(i,false);
        }
    }

    /**
     * 按id设置选中项
     * @param id
     */
    public void setChoiceData(int id){
        // Linear scan by id; each match clears the map, marks that row and calls the listener with
        // a null view. With duplicate ids the last match stays selected and the listener fires
        // once per match; with no match the selection is unchanged but rows are still redrawn.
        for (int i = 0; i < testdata.size(); i++) {
            int itemId = testdata.get(i).getId();
            if (itemId == id){
                setadlldatetype();
                clickdata.put(i,true);
                if (mlister != null){
                    mlister.ItemOnclick(null,i);
                }
            }
        }
        notifyDataSetChanged();
    }

    public void setListOnclick(ListOnClickLister lister){
        mlister = lister;
    }

    @Override
    public int getItemCount() {
        // Size of the shared list, so the list must not shrink below a position the map or a
        // listener still uses.
        return testdata.size();
    }

}
