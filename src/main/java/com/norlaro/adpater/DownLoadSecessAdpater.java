/*
 * Shows DownLoadbean items in a RecyclerView with a cover image, a name, a formatted file size and
 * an optional multi-select mode. The clickdata map, keyed by adapter position, holds selection:
 * the choice icon toggles one entry, setchoicedata sets all entries, getchoicedata and isChoiceall
 * read them, and dataChange clears them. choicetype controls whether the choice icon is visible,
 * and setType picks the themed checkbox images and colours. Because keys are positions, the map
 * must be cleared through dataChange when the list changes, or selections stay on the old indices.
 */
package com.norlaro.adpater;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.norlaro.R;
import com.norlaro.bean.DownLoadbean;
import com.norlaro.help.RecycleViewHolder;
import com.norlaro.interfice.ListOnClickLister;
import com.norlaro.interfice.UpdateFlage;
import com.norlaro.until.GlideUntils;
import com.google.gson.Gson;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DownLoadSecessAdpater extends RecyclerView.Adapter<RecycleViewHolder> {

    private final Context mContext;
    private List<DownLoadbean> choicedata = new ArrayList<>();
    private ListOnClickLister mlister;
    private boolean choicetype = false;
    private final HashMap<Integer,Boolean> clickdata = new HashMap<>();// selection state by position
    private UpdateFlage.Type type;
    /**
     * These are taken from a freshly inflated row, so binding can undo theme colours when a
     * recycled row is drawn under another theme.
     */
    private ColorStateList defaultNameColors, defaultSizeColors;

    public DownLoadSecessAdpater(Context context, List<DownLoadbean> data) {
        this.mContext = context;
        this.choicedata = data;
    }

    @NonNull
    @Override
    public RecycleViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_downloadsecess,parent,false);
        // Each new holder overwrites these, which is harmless because every holder inflates the
        // same layout with the same default colours.
        defaultNameColors = ((TextView) view.findViewById(R.id.tv_bookname)).getTextColors();
        defaultSizeColors = ((TextView) view.findViewById(R.id.tv_booksize)).getTextColors();
        return new RecycleViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecycleViewHolder holder, final int position) {
        ImageView temporaryNoteImage = (ImageView) holder.getItemView(R.id.image_bookimage);
        TextView temporaryNoteName = (TextView) holder.getItemView(R.id.tv_bookname);
        TextView temporaryNoteUpDate = (TextView) holder.getItemView(R.id.tv_booksize);
        ImageView choiceImage = (ImageView) holder.getItemView(R.id.choice_image);
        View view1 = holder.getItemView(R.id.view1);
        // The icon is hidden outside selection mode, but its click listener and image are still
        // set below.
        if(choicetype){
            choiceImage.setVisibility(View.VISIBLE);
        }else {
            choiceImage.setVisibility(View.GONE);
        }
        DownLoadbean bean = choicedata.get(position);
        if (!TextUtils.isEmpty(bean.getBookimage())) {
            GlideUntils.loadImage(mContext, bean.getBookimage(), temporaryNoteImage);
        } else {
            temporaryNoteImage.setImageDrawable(null);
        }
        if (!TextUtils.isEmpty(bean.getBookname())) {
            temporaryNoteName.setText(bean.getBookname());
        } else {
            temporaryNoteName.setText("");
        }
        if (!TextUtils.isEmpty("" + bean.getFilesize())) {
            // Sizes over 1048576 bytes are shown in M, others in k, with the "#.00" pattern:
            // 3145728 gives "3.00M", 1536 gives "1.50k", and 512 gives ".50k" because the pattern
            // has no required leading digit.
            if(bean.getFilesize() > 1048576){
                temporaryNoteUpDate.setText(new DecimalFormat("#.00").format((double)bean.getFilesize()/(1024*1024)) + "M");
            }else {
                temporaryNoteUpDate.setText(new DecimalFormat("#.00").format((double)bean.getFilesize()/1024) + "k");
            }
        }

        holder.getView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mlister!=null){
                    mlister.ItemOnclick(v,position);
                }
            }
        });


        choiceImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An unset position counts as false, so the first tap selects it. The rebind then
                // redraws the checkbox image, and the listener receives the choice icon view as v,
                // which lets the caller tell it apart from a row click.
                if(clickdata.get(position)==null){
                    clickdata.put(position,false);
                }
                clickdata.put(position,!clickdata.get(position));
                notifyDataSetChanged();
                if(mlister!=null){
                    mlister.ItemOnclick(v,position);
                }
            }
        });

        // Colours and the divider background are reset before the theme switch so a row recycled
        // from the dark theme loses those colours under another theme.
        temporaryNoteName.setTextColor(defaultNameColors);
        temporaryNoteUpDate.setTextColor(defaultSizeColors);
        view1.setBackground(null);
        // With a null type, no checkbox image is set and clickdata is not filled for this
        // position.
        if(type!=null){
            switch (type){
                case STYLE_KING:
                    // A missing entry is drawn as unselected and recorded as false, so every
                    // position bound under a theme gets an entry in the map.
                    if(clickdata.get(position) != null){
                        if(clickdata.get(position)){
                            choiceImage.setImageResource(R.mipmap.image_choice_register_f2);
                        }else {
                            choiceImage.setImageResource(R.mipmap.image_choice_uregister_f1);
                        }
                    }else {
                        choiceImage.setImageResource(R.mipmap.image_choice_uregister_f1);
                        clickdata.put(position,false);
                    }
                    break;
                case STYLE_BALK:
                    if(clickdata.get(position) != null){
                        if(clickdata.get(position)){
                            choiceImage.setImageResource(R.mipmap.image_choice_register_f3);
                        }else {
                            choiceImage.setImageResource(R.mipmap.image_choice_uregister_f3);
                        }
                    }else {
                        choiceImage.setImageResource(R.mipmap.image_choice_uregister_f3);
                        clickdata.put(position,false);
                    }
                    temporaryNoteName.setTextColor(Color.parseColor("#FFA4B0C7"));
                    temporaryNoteUpDate.setTextColor(Color.parseColor("#FF828C9F"));
                    view1.setBackgroundColor(Color.parseColor("#FF4A505D"));
                    break;
                case STYLE_POWDER:
                    if(clickdata.get(position) != null){
                        if(clickdata.get(position)){
                            choiceImage.setImageResource(R.mipmap.image_choice_register_f4);
                        }else {
                            choiceImage.setImageResource(R.mipmap.image_choice_uregister_f1);
                        }
                    }else {
                        choiceImage.setImageResource(R.mipmap.image_choice_uregister_f1);
                        clickdata.put(position,false);
                    }
                    break;
                case STYLE_FIVE:
                    if(clickdata.get(position) != null){
                        if(clickdata.get(position)){
                            choiceImage.setImageResource(R.mipmap.image_choice_register_f5);
                        }else {
                            choiceImage.setImageResource(R.mipmap.image_choice_uregister_f1);
                        }
                    }else {
                        choiceImage.setImageResource(R.mipmap.image_choice_uregister_f1);
                        clickdata.put(position,false);
                    }
                    break;
                case STYLE_DEFAULT:
                    if(clickdata.get(position) != null){
                        if(clickdata.get(position)){
                            choiceImage.setImageResource(R.mipmap.image_choice_register_f1);
                        }else {
                            choiceImage.setImageResource(R.mipmap.image_choice_uregister_f1);
                        }
                    }else {
                        choiceImage.setImageResource(R.mipmap.image_choice_uregister_f1);
                        clickdata.put(position,false);
                    }
                    break;
            }
        }
    }

    public void SetListOnclickLister(ListOnClickLister lister){
        this.mlister = lister;
    }

    @Override
    public int getItemCount() {
        return choicedata.size();
    }

    /**
     * Flips selection mode and rebinds so the choice icons appear or disappear at once;
     * setChoicetype sets the flag without rebinding.
     */
    public void setchoiceType() {
        choicetype = !choicetype;
        notifyDataSetChanged();
    }

    public void setChoicetype(boolean choice) {
        this.choicetype = choice;
    }

    /**
     * Writes the same value for every index from 0 to size-1, which selects or clears all rows in
     * one call.
     */
    public void setchoicedata(boolean b) {
        for(int i=0;i<choicedata.size();i++) {
            clickdata.put(i,b);
        }
        notifyDataSetChanged();
    }

    /**
     * Logs the map as JSON, then returns false only if some index holds an explicit false; indices
     * with no entry do not count against it, and an empty list returns true.
     */
    public boolean isChoiceall() {
        Log.e("\u9009\u62e9message",new Gson().toJson(clickdata));
      for(int i=0;i<choicedata.size();i++){
          if(clickdata.get(i)!=null){
              if(!clickdata.get(i)){
                  return false;
              }
          }
      }
      return true;
    }

    /**
     * The result keeps list order and contains only positions whose entry is true.
     */
    public List<DownLoadbean> getchoicedata(){
        List<DownLoadbean> data = new ArrayList<>();
        for(int i=0;i<choicedata.size();i++){
            if(clickdata.get(i)!=null){
                if(clickdata.get(i)){
                    data.add(choicedata.get(i));
                }
            }
        }
       return data;
    }

    /**
     * After clearing, the next themed bind records false again for each position it draws.
     */
    public void dataChange() {
        if(clickdata!=null) {
            clickdata.clear();
        }
        notifyDataSetChanged();
    }

    /**
     * A full rebind applies the new checkbox images and colours to every visible row.
     */
    public void setType(UpdateFlage.Type type) {
        this.type = type;
        notifyDataSetChanged();
    }
}
