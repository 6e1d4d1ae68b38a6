/*
 * Shows one image per entry of an int array of drawable resource ids, each in an item_addnoteclass
 * row, so the item count is the array length. A tap is passed to the ListOnClickLister with the
 * adapter position. A long press is passed to the OnLongClick callback with both the resource id
 * and the position. Both callbacks are read from their fields when the gesture happens, so their
 * setters may be called before or after rows are bound.
 */
package com.norlaro.adpater;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.norlaro.R;
import com.norlaro.help.RecycleViewHolder;
import com.norlaro.interfice.ListOnClickLister;

/**
 * 添加笔记的分类
 */

public class AddNoteClassAdpater extends RecyclerView.Adapter<RecycleViewHolder> {

    private final Context mContext;
    private ListOnClickLister mlister;
    private View.OnLongClickListener longClickListener;
    /**
     * Each entry is a drawable resource id for setImageResource, indexed by adapter position.
     */
    private int[] testdata = null;

    public AddNoteClassAdpater(Context mContext, int[] data) {
        this.mContext = mContext;
        this.testdata = data;
    }

    @NonNull
    @Override
    public RecycleViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_addnoteclass, parent,false);
        return new RecycleViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecycleViewHolder holder,final int position) {
        ImageView mimage = (ImageView) holder.getItemView(R.id.image_image);
        mimage.setImageResource(testdata[position]);
        // The image view is tagged with the position and the row view with the resource id, so
        // either value can be read back from the matching view's tag.
        mimage.setTag(position);
        holder.getView().setTag(testdata[position]);
        // The listener captures the bind-time position, so it reports the index the row had when
        // it was last bound.
        holder.getView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mlister != null) {
                    mlister.ItemOnclick(view, position);
                }
            }
        });
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                // True is returned only when a callback exists, so the long press is consumed
                // then; with none set, false leaves the press to the view's default handling.
                if (click != null) {
                    click.longClick(view, testdata[position], position);
                    return true;
                }
                return false;
            }
        });
    }

    public void SetListOnclicklister(ListOnClickLister mlister) {
        this.mlister = mlister;
    }

    @Override
    public int getItemCount() {
        return testdata.length;
    }

    public void setLongClickListener(View.OnLongClickListener longClickListener) {
        this.longClickListener = longClickListener;
    }

    private OnLongClick click;

    public void setClick(OnLongClick click) {
        this.click = click;
    }

    /**
     * img is the resource id taken from the data array at that position.
     */
    public interface OnLongClick{
        void  longClick(View v, int img, int position);
    }


}
