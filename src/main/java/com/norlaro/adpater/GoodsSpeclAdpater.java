/*
 * Shows a list of GoodsSpecBean names as selectable chips where only one can be selected at a
 * time. Selection is kept in a map from position to boolean. The constructor preselects position
 * 0, and binding records any position it has not seen yet as unselected. A click first notifies
 * the listener, then clears every entry, marks the clicked position, and redraws all rows. The
 * colour of a chip comes from its selection state and the current Type style, and setType triggers
 * a full redraw.
 */
package com.norlaro.adpater;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.norlaro.R;
import com.norlaro.bean.GoodsSpecBean;
import com.norlaro.help.RecycleViewHolder;
import com.norlaro.interfice.ListOnClickLister;
import com.norlaro.interfice.UpdateFlage.Type;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class GoodsSpeclAdpater extends RecyclerView.Adapter<RecycleViewHolder>  {
    private final Context mContext;
    private List<GoodsSpecBean> choicedata=new ArrayList<>();
    private Type type;
    /**
     * Selection flags by adapter position. They are keyed by index, not by item, so they do not
     * follow items if the list is reordered or shrinks.
     */
    private final HashMap<Integer,Boolean> click=new HashMap<>();
    private  ListOnClickLister mlister=null;
    public GoodsSpeclAdpater(Context context, List<GoodsSpecBean> list){
        this.mContext=context;
        this.choicedata=list;
        // The first spec starts selected. For a list of three, the map begins as {0:true}, and
        // positions 1 and 2 are added as false when they are first bound.
        click.put(0,true);
    }

    @NonNull
    @Override
    public RecycleViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from( mContext ).inflate( R.layout.item_choicespecl,parent,false );
        return new RecycleViewHolder( itemView );
    }
    @Override
    public void onBindViewHolder(@NonNull RecycleViewHolder holder, int position) {
        TextView TVcatagory=(TextView) holder.getItemView(R.id.tc_content);
        if(!TextUtils.isEmpty(choicedata.get(position).getSpecName())){
            // The name is padded with three spaces on each side. An empty name leaves the
            // TextView's earlier text in place.
            TVcatagory.setText("   "+choicedata.get(position).getSpecName()+"   ");
        }
        // A position missing from the map is stored as false here. Because of that, the
        // click.get(position) unboxing in the style switch below never meets a null.
        if(click.get(position)!=null){
            if(click.get(position)){
                TVcatagory.setTextColor(Color.parseColor("#453F7E"));
                TVcatagory.setBackgroundResource(R.drawable.shape_choicespecl_f1);
            }else{
                TVcatagory.setTextColor(Color.parseColor("#96969E"));
                TVcatagory.setBackgroundResource(R.drawable.shape_specl_back);
            }
        }else{
            click.put(position,false);
            TVcatagory.setTextColor(Color.parseColor("#96969E"));
            TVcatagory.setBackgroundResource(R.drawable.shape_specl_back);
        }
        // When a style is set, it replaces the default colours chosen above. Selected chips get a
        // style-specific text colour and drawable. Unselected chips share the grey back drawable,
        // with lighter text only in STYLE_BALK.
        if(type!=null){
            switch (type){
                case STYLE_DEFAULT:
                    if( click.get(position)){
                        TVcatagory.setTextColor(Color.parseColor("#453F7E"));
                        TVcatagory.setBackgroundResource(R.drawable.shape_choicespecl_f1);
                    }else{
                        TVcatagory.setTextColor(Color.parseColor("#96969E"));
                        TVcatagory.setBackgroundResource(R.drawable.shape_specl_back);
                    }
                    break;
                case STYLE_KING:
                    if( click.get(position)){
                        TVcatagory.setTextColor(Color.parseColor("#8B5100"));
                        TVcatagory.setBackgroundResource(R.drawable.shape_choicespecl_f2);
                    }else{
                        TVcatagory.setTextColor(Color.parseColor("#96969E"));
                        TVcatagory.setBackgroundResource(R.drawable.shape_specl_back);
                    }
                    break;
                case STYLE_BALK:
                    if( click.get(position)){
                        TVcatagory.setTextColor(Color.parseColor("#4A505D"));
                        TVcatagory.setBackgroundResource(R.drawable.shape_choicespecl_f3);
                    }else{
                        TVcatagory.setTextColor(Color.parseColor("#A4B0C7"));
                        TVcatagory.setBackgroundResource(R.drawable.shape_specl_back);
                    }
                    break;
                case STYLE_POWDER:
                    if( click.get(position)){
                        TVcatagory.setTextColor(Color.parseColor("#646F9E"));
                        TVcatagory.setBackgroundResource(R.drawable.shape_choicespecl_f4);
                    }else{
                        TVcatagory.setTextColor(Color.parseColor("#96969E"));
                        TVcatagory.setBackgroundResource(R.drawable.shape_specl_back);
                    }
                    break;
                case STYLE_FIVE:
                    if( click.get(position)){
                        TVcatagory.setTextColor(Color.parseColor("#6B6A60"));
                        TVcatagory.setBackgroundResource(R.drawable.shape_choicespecl_f5);
                    }else{
                        TVcatagory.setTextColor(Color.parseColor("#96969E"));
                        TVcatagory.setBackgroundResource(R.drawable.shape_specl_back);
                    }
                    break;

            }
        }
        // The listener is called before the selection changes, so reading the map inside the
        // callback still shows the old selection. After the click, for example on position 2 of
        // three, the map becomes {0:false,1:false,2:true} and notifyDataSetChanged rebinds every
        // row.
        holder.getView().setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mlister!=null){
                    mlister.ItemOnclick(v,position);
                }
                setAllClickType(false);
                //赋值
                click.put(position,true);
                notifyDataSetChanged();
            }
        } );
    }
    @Override
    public int getItemCount() {
        return choicedata.size();
    }

    public void setListOnClick(ListOnClickLister listOnClick){
        this.mlister=listOnClick;
    }

    //将所有规格设为未选中
    private void setAllClickType(boolean type){
        // Every index from 0 to size-1 is set to false, whatever argument is passed.
        for(int i=0;i<choicedata.size();i++){
            click.put(i,false);
        }
    }

    /**
     * Stores the style and redraws all rows so the new colours apply at once.
     */
    public void setType(Type type) {
        this.type = type;
        notifyDataSetChanged();
    }
}
