/*
 * Shows note entries with their time, quoted content, written thought and a choose icon, and
 * supports a multi-select mode. clickmap holds a selected flag per row index. A long press clears
 * all flags and marks the pressed row, and row taps toggle a flag while ChoiceType is on.
 * DeleteChoiceData, getChoicedata, setAllChoiceType and ischoiceall read or rewrite the same map.
 * Selection highlights are drawn only while ChoiceType is true, so turning the mode off hides them
 * without clearing the flags.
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
import com.norlaro.bean.BookContentBean;
import com.norlaro.bean.NotesBean;
import com.norlaro.help.RecycleViewHolder;
import com.norlaro.interfice.ListOnClickLister;
import com.norlaro.interfice.ListOnLongClick;
import com.norlaro.interfice.UpdateFlage;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SelectendNoteAdpater extends RecyclerView.Adapter<RecycleViewHolder> {
    private final Context mContext;
    private List<NotesBean> testdata =new ArrayList<>();
    private ListOnClickLister mlister;
    private UpdateFlage.Type type;
    private ListOnLongClick mloinglister;
    /**
     * Multi-select mode flag; it changes only through SetChoiceType.
     */
    private boolean ChoiceType =false;
    /**
     * Maps a row index to its selected flag; keys are positions, not notes, so removing notes
     * requires resetting the flags as DeleteChoiceData does.
     */
    private final HashMap<Integer,Boolean> clickmap =new HashMap<>();

    public SelectendNoteAdpater(Context mContext, List<NotesBean> testdata) {
        this.mContext = mContext;
        this.testdata = testdata;
    }

    @NonNull
    @Override
    public RecycleViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view =LayoutInflater.from(mContext).inflate(R.layout.item_selected, parent , false);
        return new RecycleViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecycleViewHolder holder, int position) {
        TextView tv_content_name=holder.getItemView(R.id.tv_content_name);
        TextView tv_conent=holder.getItemView(R.id.tv_content);
        LinearLayout lin_back=holder.getItemView(R.id.lin_back);
        ImageView image_choice=holder.getItemView(R.id.image_choice);
        TextView tv_ponent2=holder.getItemView(R.id.tv_conent2);
        TextView tv_addtime=holder.getItemView(R.id.tv_addtime);
        ImageView image_jinxuan=holder.getItemView(R.id.image_jinxuan);
        LinearLayout ll_jinxuan=holder.getItemView(R.id.ll_jinxuan);
        LinearLayout lin_content=holder.getItemView(R.id.lin_content);
        TextView title=holder.getItemView(R.id.title);
        ImageView image_siw=holder.getItemView(R.id.image_siw);
        LinearLayout lin_next=holder.getItemView(R.id.lin_next);
        NotesBean mdata = testdata.get(position);
        if (!TextUtils.isEmpty(mdata.getCreateTime())){
            tv_addtime.setText(mdata.getCreateTime());
        }else {
            tv_addtime.setText("");
        }

        if (mdata.getNoteContent() != null){

            Object jsondata =mdata.getNoteContent();
                try {
                    tv_conent.setVisibility(View.GONE);
                    lin_content.setVisibility(View.VISIBLE);
                    // The content is turned into a string and parsed as a BookContentBean; an
                    // empty string makes Gson return null, the getContent() call below then
                    // throws, and the catch shows the raw text instead.
                    BookContentBean bookContentBean = new Gson().fromJson(jsondata + "", BookContentBean.class);

                    if (type==UpdateFlage.Type.STYLE_BALK){
                        title.setTextColor(Color.parseColor("#FFA4B0C7"));
                    }
                    if (!TextUtils.isEmpty(bookContentBean.getContent())){
                        title.setText(bookContentBean.getContent());
                        // The three-line cap is applied only when the parsed content is non-empty.
                        title.setMaxLines(3);
                    }else {
                        title.setText("");
                    }
                    image_siw.setVisibility(View.GONE);
                }catch ( Exception e){

                    // Any failure while parsing or reading the content falls back to the plain
                    // text view, showing the raw content together with the book name.
                    lin_content.setVisibility(View.GONE);
                    tv_conent.setVisibility(View.VISIBLE);
                    tv_conent.setText(mdata.getNoteContent()+"");
                    tv_content_name.setText(mdata.getBookName()+"");
                }

        }


        if (!TextUtils.isEmpty(mdata.getSentimentContent())){
            tv_ponent2.setText(mdata.getSentimentContent());
        }else {
            tv_ponent2.setText("");
        }

        if (type==UpdateFlage.Type.STYLE_BALK){
            tv_ponent2.setTextColor(Color.parseColor("#FF828C9F"));
            tv_addtime.setTextColor(Color.parseColor("#FF17212E"));
        }

        // type must be non-null here, since a switch on a null enum throws NullPointerException;
        // each of the five styles has its own selected icon.
        if (mdata.getIsChoose() == 1) {
            switch (type) {
                case STYLE_DEFAULT:
                    image_jinxuan.setImageResource(R.mipmap.image_selected_xin_d_f1);break;
                case STYLE_KING:
                    image_jinxuan.setImageResource(R.mipmap.image_selected_xin_d_f2);break;
                case STYLE_BALK:
                    image_jinxuan.setImageResource(R.mipmap.image_selected_xin_d_f3);break;
                case STYLE_POWDER:
                    image_jinxuan.setImageResource(R.mipmap.image_selected_xin_d_f4);break;
                case STYLE_FIVE:
                    image_jinxuan.setImageResource(R.mipmap.image_selected_xin_d_f5);break;
            }
        }else {
            // For the unselected icon only STYLE_BALK has its own image; the other four styles
            // share the f1 image.
            switch (type) {
                case STYLE_DEFAULT:
                    image_jinxuan.setImageResource(R.mipmap.image_selectednote_xin_n_f1);break;
                case STYLE_KING:
                    image_jinxuan.setImageResource(R.mipmap.image_selectednote_xin_n_f1);break;
                case STYLE_BALK:
                    image_jinxuan.setImageResource(R.mipmap.image_selectednote_xin_n_f3);break;
                case STYLE_POWDER:
                    image_jinxuan.setImageResource(R.mipmap.image_selectednote_xin_n_f1);break;
                case STYLE_FIVE:
                    image_jinxuan.setImageResource(R.mipmap.image_selectednote_xin_n_f1);break;
            }
        }

        if (type != null && type==UpdateFlage.Type.STYLE_BALK){
            // A row is highlighted only when its flag is true and multi-select mode is on; a
            // missing flag counts as unselected.
            if (clickmap.get(position) != null && clickmap.get(position) && ChoiceType){
                lin_back.setBackgroundResource(R.drawable.shape_selectednote_itemback_c_f3);
                image_choice.setVisibility(View.VISIBLE);
            }else {
                lin_back.setBackgroundResource(R.drawable.shape_selectednote_itemback_f3);
                image_choice.setVisibility(View.GONE);
            }
            lin_content.setBackgroundResource(R.drawable.shape_selectednote_itemback2_f3);
            tv_conent.setBackgroundResource(R.drawable.shape_selectednote_itemback2_f3);
            tv_addtime.setTextColor(Color.parseColor("#FFA4B0C7"));
            tv_conent.setTextColor(Color.parseColor("#FFA4B0C7"));
            tv_conent.setTextColor(Color.parseColor("#FF828C9F"));
            tv_content_name.setTextColor(Color.parseColor("#FF828C9F"));
        }else {
            if (clickmap.get(position) != null && clickmap.get(position)&& ChoiceType){
                lin_back.setBackgroundResource(R.drawable.shape_selectednote_itemback_c_f1);
                image_choice.setVisibility(View.VISIBLE);
            }else {
                lin_back.setBackgroundResource(R.drawable.shape_selectednote_itemback_f1);
                image_choice.setVisibility(View.GONE);
            }

        }

        ll_jinxuan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mlister != null){
                    mlister.ItemOnclick(v,position);
                }
            }
        });

        holder.getView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ChoiceType){
                    // The toggle unboxes the stored flag, so an entry for this position must
                    // already exist; long press, setAllChoiceType, getChoicedata and
                    // DeleteChoiceData create entries. Every row is then rebound to redraw the
                    // highlight, and the tap is still forwarded.
                    clickmap.put(position,!clickmap.get(position));
                    notifyDataSetChanged();
                    if (mlister!=null){
                        mlister.ItemOnclick(v,position);
                    }
                }else {
                    if (mlister != null){
                        mlister.ItemOnclick(v,position);
                    }
                }
            }
        });

        holder.getView().setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (mloinglister != null){

                    // Clears every flag so that only the long-pressed row starts out selected.
                    for (int i =0;i<testdata.size();i++){
                        clickmap.put(i,false);
                    }
                    clickmap.put(position,true);
                    mloinglister.Onclick(v,position);
                }
                // The long press is consumed when a long-click listener handled it, so releasing
                // the touch does not also fire the row's click listener.
                return mloinglister != null;
            }
        });
    }

    public void SetLongListClickLister(ListOnLongClick mloinglister){

        this.mloinglister = mloinglister;
    }
    public void SetListOnclickLister(ListOnClickLister mlister){

        this.mlister = mlister;
    }

    /**
     * Rebinds all rows so the highlights appear or disappear with the mode.
     */
    public void SetChoiceType(boolean type){

        this.ChoiceType =type;
        notifyDataSetChanged();
    }

    /**
     * Removes every selected note and resets the flag at each old index to false, so no flag
     * points at a shifted note. Example: three notes with rows 0 and 2 selected; i=2 removes the
     * third, i=1 keeps the second, i=0 removes the first, leaving one note at index 0 and every
     * flag false.
     */
    public void DeleteChoiceData(){

        // walk backwards so removals don't shift the indices still to be checked
        for(int i=testdata.size()-1;i>=0;i--){
            if (clickmap != null && clickmap.get(i) != null && clickmap.get(i)) {
                testdata.remove(i);
            }
            clickmap.put(i,false);
        }
        notifyDataSetChanged();
    }

    /**
     * Returns the selected notes in list order; as a side effect it writes false for every
     * unselected index, which also creates the entries that row taps need.
     */
    public List<NotesBean> getChoicedata(){
        List<NotesBean> mlist =new ArrayList<>();
        for(int i=0;i<testdata.size();i++){
            if (clickmap != null && clickmap.get(i) != null && clickmap.get(i)){
                mlist.add(testdata.get(i));
            }else {
                clickmap.put(i,false);
            }
        }
        return mlist;
    }

    /**
     * Writes the same flag for every current index and rebinds all rows.
     */
    public void setAllChoiceType(boolean ischooceall) {
        for (int i=0;i<testdata.size();i++){
            clickmap.put(i,ischooceall);
        }
        notifyDataSetChanged();
    }

    /**
     * Returns false at the first missing or false flag; for an empty list the loop never runs and
     * the result is true.
     */
    public boolean ischoiceall() {
        for (int i=0;i<testdata.size();i++){
            if (clickmap.get(i) == null){
                return false;
            }
            if (!clickmap.get(i)){
                return false;
            }
        }
        return true;
    }

    /**
     * Rebinds all rows so the icons, backgrounds and colors switch to the new style.
     */
    public void setstyletype(UpdateFlage.Type type) {
        this.type =type;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return testdata.size();
    }
}
