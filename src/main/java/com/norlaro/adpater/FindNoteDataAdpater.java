/*
 * Shows a list of notes as rows of item_findnote and highlights a search string inside each note's
 * text. For each row, onBindViewHolder tries to read the note content as JSON into a
 * BookContentBean, which gives a text block plus an optional image. Any exception in that path,
 * including a failed parse, switches the row to a plain-text view instead. The search text from
 * SetChoiceText and the colour style from setType are shared by every row. Neither setter
 * refreshes the list, so the caller must notify the adapter after changing them. Row clicks are
 * passed to the registered ListOnClickLister with the bound position.
 */
package com.norlaro.adpater;

import android.content.Context;
import android.graphics.Color;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.StringUtils;
import com.norlaro.R;
import com.norlaro.bean.BookContentBean;
import com.norlaro.bean.NotesBean;
import com.norlaro.help.RecycleViewHolder;
import com.norlaro.interfice.ListOnClickLister;
import com.norlaro.interfice.UpdateFlage.Type;
import com.norlaro.until.GlideUntils;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class FindNoteDataAdpater extends RecyclerView.Adapter<RecycleViewHolder> {
    /**
     * Holds the list passed to the constructor, not a copy, so changes the caller makes to that
     * list appear after the next notify.
     */
    private List<NotesBean> choicedata = new ArrayList<>();
    private final Context mContext;
    private ListOnClickLister mlister;
    /**
     * The search string to highlight. An empty value turns highlighting off in both display paths.
     */
    private String mChoiceText= "";
    /**
     * A null type takes the non-dark path everywhere: blue highlight and no colour overrides.
     */
    private Type type;
    public FindNoteDataAdpater(Context context , List<NotesBean> data){
        this.mContext=context;
        this.choicedata=data;
    }
    @NonNull
    @Override
    public RecycleViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.item_findnote, parent,false);
        return new RecycleViewHolder(itemView);
    }
    @Override
    public void onBindViewHolder(@NonNull RecycleViewHolder holder, int position) {
        TextView title=(TextView) holder.getItemView(R.id.tv_title);
        TextView tv_content=(TextView) holder.getItemView(R.id.tv_content);
        LinearLayout lin_content=(LinearLayout) holder.getItemView(R.id.lin_content);
        TextView item_title=(TextView) holder.getItemView(R.id.title);
        ImageView imageView=(ImageView)holder.getItemView(R.id.image_siw);
        LinearLayout lin_next=(LinearLayout) holder.getItemView(R.id.lin_next);
        // Both text views are cleared first because recycled rows keep their old text. If the note
        // content is null, only this clearing happens and the two views keep whatever visibility
        // an earlier bind gave them.
        item_title.setText("");
        tv_content.setText("");
        NotesBean data=choicedata.get(position);
        if(data.getNoteContent()!=null){
            Object contentS=data.getNoteContent();
            try{
                // The JSON layout is made visible before parsing. If parsing throws, the catch
                // block hides it again and shows tv_content.
                tv_content.setVisibility(View.GONE);
                lin_content.setVisibility(View.VISIBLE);
                // Concatenating with "" turns the content object into its string form for Gson.
                // Text that is not a JSON object makes fromJson throw, which sends the row to the
                // catch block.
                BookContentBean bookContentBean=new Gson().fromJson(""+contentS,BookContentBean.class);
                if(type==Type.STYLE_BALK){
                    int color= Color.parseColor("#FFA4B0C7");
                    item_title.setTextColor(color);
                }
                // An empty content field leaves item_title blank but still lets the image logic
                // below run.
                if (!TextUtils.isEmpty(bookContentBean.getContent())){
                    String content=bookContentBean.getContent();
                    // Every occurrence of the search text is wrapped once in a font tag of the
                    // style's colour. For example, "a cat" with search "cat" becomes "a <font
                    // color=#fb3c56>cat</font>". The content itself is then read as HTML.
                    if(type==Type.STYLE_BALK){
                        if(!StringUtils.isEmpty(mChoiceText)) {
                            content= content.replace(mChoiceText, "<font color=#fb3c56>"+mChoiceText+"</font>");
                        }
                    }else{
                        if(!StringUtils.isEmpty(mChoiceText)) {
                            content= content.replace(mChoiceText, "<font color=#8EB5FF>"+mChoiceText+"</font>");
                        }
                    }
                    // The text is parsed as HTML, so tags already present in the note are rendered
                    // as well as the highlight tags. The display is cut to two lines.
                    item_title.setText(Html.fromHtml("<html>"+content+"</html>"));
                    item_title.setMaxLines(2);
                }
                // The image is hidden explicitly when there is no image URL, so a recycled row
                // does not keep showing a previous note's picture.
                if (!TextUtils.isEmpty(bookContentBean.getImage())){
                    imageView.setVisibility(View.VISIBLE);
                    GlideUntils.loadImage( mContext,bookContentBean.getImage(),imageView );
                }else{
                    imageView.setVisibility(View.GONE);
                }
            }catch (Exception e){
                //内容不是JSON时按纯文本显示
                lin_content.setVisibility(View.GONE);
                tv_content.setVisibility(View.VISIBLE);
                // Same highlighting as the JSON path, but applied to the whole raw content string.
                String noteContent=""+data.getNoteContent();
                if(type==Type.STYLE_BALK){
                    if(!StringUtils.isEmpty(mChoiceText)) {
                        noteContent=noteContent.replace(mChoiceText, "<font color=#fb3c56>"+mChoiceText+"</font>");
                    }
                }else{
                    if(!StringUtils.isEmpty(mChoiceText)) {
                        noteContent=noteContent.replace(mChoiceText, "<font color=#8EB5FF>"+mChoiceText+"</font>");
                    }
                }
                tv_content.setText(Html.fromHtml("<html>"+noteContent+"</html>"));
            }
        }
        // Cleared when empty so a recycled row does not keep the previous note's sentiment text.
        if(!TextUtils.isEmpty(data.getSentimentContent())){
            title.setText(data.getSentimentContent());
        }else{
            title.setText("");
        }
        // Dark-style colours are applied last, so they override the colour set earlier on
        // item_title. Other styles leave the colours from the layout or from an earlier bind.
        if(type==Type.STYLE_BALK){
            holder.getView().setBackgroundColor(Color.parseColor("#FF17212E"));
            int color=Color.parseColor("#FF828C9F");
            title.setTextColor(color);
            item_title.setTextColor(color);
            tv_content.setTextColor(color);
        }
        // The listener captures the position at bind time and reports that value when the row is
        // clicked.
        holder.getView().setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View v) {
              if(mlister!=null){
                  mlister.ItemOnclick(v,position);
              }
            }
        } );
    }

    public void SetListOncliclister(ListOnClickLister listOnClickLister){
         this.mlister=listOnClickLister;
    }

    @Override
    public int getItemCount() {
        return choicedata.size();
    }

    /**
     * Stores the text only; call notifyDataSetChanged afterwards to re-highlight the rows already
     * shown.
     */
    public void SetChoiceText(String text){
        this.mChoiceText=text;
    }

    /**
     * Stores the style only; rows already on screen keep their colours until they are bound again.
     */
    public void setType(Type type) {
        this.type = type;
    }
}
