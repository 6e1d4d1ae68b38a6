/*
 * Shows MyMessageBean.ListBean entries in item_message rows with title, content, creation time and
 * an unread marker, and uses a darker color set under STYLE_BALK. A tap on a row goes to the
 * ListOnClickLister, and a tap on the row's delete view goes to the OnDelete callback, each with
 * the bound position. The callbacks and the theme are set through setters and read at bind or
 * click time.
 */
package com.norlaro.adpater;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.norlaro.R;
import com.norlaro.bean.MyMessageBean;
import com.norlaro.help.RecycleViewHolder;
import com.norlaro.interfice.ListOnClickLister;
import com.norlaro.interfice.UpdateFlage;

import java.util.ArrayList;
import java.util.List;

public class MessageAdpater extends RecyclerView.Adapter<RecycleViewHolder> {

    private final Context mContext;
    private List<MyMessageBean.ListBean> testmessage = new ArrayList<>();
    private ListOnClickLister mlister;
    private OnDelete onDelete;
    private boolean hasnessage =true;
    private UpdateFlage.Type type;




    public MessageAdpater(Context mContext, List<MyMessageBean.ListBean> testmessage) {
        this.mContext = mContext;
        this.testmessage=testmessage;
    }

    @NonNull
    @Override
    public RecycleViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.item_message,parent,false);
        return new RecycleViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull RecycleViewHolder holder, final int position) {
        MyMessageBean.ListBean message =testmessage.get(position);

        ImageView img_newmessage = holder.getItemView(R.id.img_newmessage);
        TextView txt_title= holder.getItemView(R.id.txt_title);
        TextView txt_content= holder.getItemView(R.id.txt_content);
        TextView txt_time= holder.getItemView(R.id.txt_time);
        View view1 = holder.getItemView(R.id.view1);


        txt_title.setText(message.getTitle());
        txt_content.setText(message.getContent());
        txt_time.setText(message.getCreateTime());
        // An isRead of 0 shows the new-message marker and any other value hides it, so each bind
        // sets the marker either way.
        if(message.getIsRead()==0){
            img_newmessage.setVisibility(View.VISIBLE);
        }else
            img_newmessage.setVisibility(View.GONE);

        // Only STYLE_BALK changes colors here. Other themes set none in this method.
        if (type == UpdateFlage.Type.STYLE_BALK) {
            holder.getView().setBackgroundColor(Color.parseColor("#17212E"));
            txt_title.setTextColor(Color.parseColor("#A4B0C7"));
            txt_content.setTextColor(Color.parseColor("#828C9F"));
            txt_time.setTextColor(Color.parseColor("#828C9F"));
            view1.setBackgroundColor(Color.parseColor("#FF4A505D"));
        }

        holder.getView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mlister!=null){
                    mlister.ItemOnclick(v,position);
                }
            }
        });
        // The delete view is found on the row itself and reports the same bound position. Removing
        // the item is left to the callback.
        holder.getView().findViewById(R.id.txt_delete).setOnClickListener(v -> {
            if(onDelete!=null)
                onDelete.delete(position);
        });
    }

    @Override
    public int getItemCount() {
        return testmessage.size();
    }

    /**
     * Stores the flag and rebinds all rows.
     */
    public void setAllmessageType(boolean isall) {
        this.hasnessage=isall;
        notifyDataSetChanged();
    }

    public void setListOnclick(ListOnClickLister mlister){
        this.mlister=mlister;
    }

    /**
     * Unlike setAllmessageType, this does not notify the adapter, so rows already on screen take
     * the new theme only when the caller refreshes them.
     */
    public void setType(UpdateFlage.Type type) {
        this.type = type;
    }

    public void setOnDelete(OnDelete onDelete) {
        this.onDelete = onDelete;
    }

    /**
     * Callback for the delete view. It receives the position captured when the row was bound.
     */
    public interface OnDelete {
        void delete(int position);
    }
}
