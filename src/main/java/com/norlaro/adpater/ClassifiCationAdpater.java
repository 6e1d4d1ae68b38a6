/*
 * Shows a list of notes whose content is parsed as JSON into BookContentBean: a successful parse
 * shows the text block with an optional image, and a failure shows the raw content with the book
 * name and cover. A position-to-Boolean map holds which notes are chosen, and the overlay and
 * check icon appear only while ChoiceType is on. A click toggles one entry and a long press
 * selects only its row; getchoicebean, setAllChoiceType and ischoiceall read or write the map over
 * current positions. The theme type picks the left icon, backgrounds, colours and the chosen-state
 * icon.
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
import android.widget.RelativeLayout;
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
import com.norlaro.until.GlideUntils;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 笔记列表adpater
 */
public class ClassifiCationAdpater extends RecyclerView.Adapter<RecycleViewHolder> {
    private final Context mContext;
    private List<NotesBean> testdata = new ArrayList<>();
    private ListOnClickLister mlister;
    private ListOnLongClick mloinglister;
    private UpdateFlage.Type type;

    /**
     * When false, clicks still toggle entries in the map but no overlay is drawn for them.
     */
    private boolean ChoiceType = false;
    /**
     * Keyed by adapter position; a missing key counts as not chosen in every reader below.
     */
    private final HashMap<Integer,Boolean> clickmap = new HashMap<>();

    public ClassifiCationAdpater(Context context, List<NotesBean> datas) {
        mContext = context;
        testdata = datas;
    }

    @NonNull
    @Override
    public RecycleViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_classification, parent,false);
        RecycleViewHolder holder = new RecycleViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecycleViewHolder holder, final int position) {
        LinearLayout linearLayout = (LinearLayout) holder.getItemView(R.id.lin_back);
        RelativeLayout rlayout = (RelativeLayout) holder.getItemView(R.id.rl_item);
        ImageView choiceicon = (ImageView) holder.getItemView(R.id.image_choice);
        ImageView ivicon = (ImageView) holder.getItemView(R.id.iv_icon);
        ImageView civimage = (ImageView) holder.getItemView(R.id.content_title_img);
        View mview = holder.getItemView(R.id.mview);
        TextView tvtext1 = (TextView) holder.getItemView(R.id.tv_title);
        TextView tvtext = (TextView) holder.getItemView(R.id.tv_content);
        TextView tvbookname = (TextView) holder.getItemView(R.id.content_bookname);
        ImageView citmimage = (ImageView) holder.getItemView(R.id.image_type);
        LinearLayout linearLayout2 = (LinearLayout) holder.getItemView(R.id.lin_content);
        TextView tvbutton = (TextView) holder.getItemView(R.id.title);
        ImageView civicon = (ImageView) holder.getItemView(R.id.image_siw);
        LinearLayout alinearLayout = (LinearLayout) holder.getItemView(R.id.lin_next);
        TextView viewsplit = (TextView) holder.getItemView(R.id.content_split);
        RelativeLayout bkgroundcontain = (RelativeLayout) holder.getItemView(R.id.content_box_container);
        NotesBean notesBean = testdata.get(position);
        // A null content skips both blocks, so their visibility stays as the reused holder left
        // it.
        if (notesBean.getNoteContent() != null){
            Object content = notesBean.getNoteContent();

            try {
                String ncont;
                // The parsed layout is shown before parsing so that the catch block can switch
                // back to the plain text layout on any failure.
                tvtext.setVisibility(View.GONE);
                linearLayout2.setVisibility(View.VISIBLE);
                Gson gson = new Gson();
                // Any object is turned into its string form; text that is not a JSON object makes
                // fromJson throw, which sends the row to the catch block.
                ncont = ""+content;
                BookContentBean oobj=gson.fromJson(ncont, BookContentBean.class);
                if (type == UpdateFlage.Type.STYLE_BALK){
                    tvbutton.setTextColor(Color.parseColor("#FFA4B0C7"));
                }
                if (!TextUtils.isEmpty(oobj.getContent())){
                    tvbutton.setText(oobj.getContent());
                }
                // Caps the parsed note text at five lines whatever its length.
                tvbutton.setMaxLines(5);
                if (!TextUtils.isEmpty(oobj.getImage())) {
                    civicon.setVisibility(View.VISIBLE);
                    GlideUntils.loadImage(mContext,oobj.getImage(),civicon);
                }else {
                    civicon.setVisibility(View.GONE);
                }
            }catch (Exception e){
                linearLayout2.setVisibility(View.GONE);
                tvtext.setVisibility(View.VISIBLE);
                tvtext.setText(""+notesBean.getNoteContent());
                tvbookname.setText(""+notesBean.getBookName());
                GlideUntils.loadImage(mContext,notesBean.getBookPicture(),civimage);
            }
        }
        // Cleared and hidden when empty so a reused holder does not show the previous note's
        // comment.
        if (!TextUtils.isEmpty(notesBean.getSentimentContent())){
            tvtext1.setText(notesBean.getSentimentContent());
            tvtext1.setVisibility(View.VISIBLE);
        }else {
            tvtext1.setText("");
            tvtext1.setVisibility(View.GONE);
        }
        // The overlay needs both a true entry and choice mode; otherwise a missing entry is filled
        // with false and the overlay is hidden.
        if ((clickmap.get(position) != null && clickmap.get(position)) && ChoiceType){
            mview.setVisibility(View.VISIBLE);
            choiceicon.setVisibility(View.VISIBLE);
        }else {
            if (clickmap.get(position) == null){
                clickmap.put(position,false);
            }
            mview.setVisibility(View.GONE);
            choiceicon.setVisibility(View.GONE);
        }
        // isChoose 0 gives the unchosen icon and any other non-null value the chosen one; null
        // leaves the current image. When a type is set, the switch below replaces the chosen icon
        // with select_is_good.
        if (notesBean.getIsChoose() != null){
            if (notesBean.getIsChoose() == 0){
                citmimage.setImageResource(R.mipmap.image_selectednote_xin_n_f1);
            }else {
                citmimage.setImageResource(R.mipmap.image_selected_xin_d_f1);
            }
        }
        // Default backgrounds and colours are set on every bind before STYLE_BALK overrides them.
        linearLayout.setBackgroundResource(R.drawable.shape_selectednote_itemback_f1);
        mview.setBackgroundResource(R.drawable.shape_selectednote_itemback_c_f1);
        tvtext1.setTextColor(Color.parseColor("#FFA4B0C7"));
        tvtext.setTextColor(Color.parseColor("#FF828C9F"));
        tvtext.setBackgroundResource(R.drawable.shape_selectednote_itemback2_f1);
        linearLayout2.setBackgroundResource(R.drawable.shape_selectednote_itemback2_f1);
        if (type != null){
            switch (type){
                case STYLE_DEFAULT:
                    ivicon.setImageResource(R.mipmap.image_findnote_itemimage_left_f1);
                    if (notesBean.getIsChoose() != null){
                        if (notesBean.getIsChoose() == 0){
                            citmimage.setImageResource(R.mipmap.image_selectednote_xin_n_f1);
                        }else {
                            citmimage.setImageResource(R.mipmap.select_is_good);
                        }
                    }
                    break;
                case STYLE_KING:
                    ivicon.setImageResource(R.mipmap.image_findnote_itemimage_left_f2);
                    if (notesBean.getIsChoose() != null){
                        if (notesBean.getIsChoose() == 0){
                            citmimage.setImageResource(R.mipmap.image_selectednote_xin_n_f1);
                        }else {
                            citmimage.setImageResource(R.mipmap.select_is_good);
                        }
                    }
                    break;
                case STYLE_BALK:
                    mview.setBackgroundResource(R.drawable.shape_selectednote_itemback_c_f3);
                    linearLayout.setBackgroundResource(R.drawable.shape_selectednote_itemback_f3);
                    tvtext.setBackgroundResource(R.drawable.shape_selectednote_itemback2_f3);
                    bkgroundcontain.setBackgroundResource(R.drawable.shape_selectednote_itemback2_f3);
                    linearLayout2.setBackgroundResource(R.drawable.shape_selectednote_itemback2_f3);
                    tvtext1.setTextColor(Color.parseColor("#FFA4B0C7"));
                    tvtext.setTextColor(Color.parseColor("#FF828C9F"));
                    tvbookname.setTextColor(Color.parseColor("#FF828C9F"));
                    viewsplit.setTextColor(Color.parseColor("#3c434e"));
                    ivicon.setImageResource(R.mipmap.image_findnote_itemimage_left_f3);
                    if (notesBean.getIsChoose() != null){
                        if (notesBean.getIsChoose() == 0){
                            citmimage.setImageResource(R.mipmap.image_selectednote_xin_n_f1);
                        }else {
                            citmimage.setImageResource(R.mipmap.select_is_good);
                        }
                    }
                    break;
                case STYLE_POWDER:
                    ivicon.setImageResource(R.mipmap.image_findnote_itemimage_left_f4);
                    if (notesBean.getIsChoose() != null){
                        if (notesBean.getIsChoose() == 0){
                            citmimage.setImageResource(R.mipmap.image_selectednote_xin_n_f1);
                        }else {
                            citmimage.setImageResource(R.mipmap.select_is_good);
                        }
                    }
                    break;
                case STYLE_FIVE:
                    ivicon.setImageResource(R.mipmap.image_findnote_itemimage_left_f5);
                    if (notesBean.getIsChoose() != null){
                        if (notesBean.getIsChoose() == 0){
                            citmimage.setImageResource(R.mipmap.image_selectednote_xin_n_f1);
                        }else {
                            citmimage.setImageResource(R.mipmap.select_is_good);
                        }
                    }
                    break;
            }
        }
        // Toggles the entry whether or not choice mode is on, and calls the listener after the map
        // changes but before the redraw, so getchoicebean inside the listener already sees the
        // toggle.
        holder.getView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (clickmap.get(position) == null){
                    clickmap.put(position,false);
                }
                boolean choice = clickmap.get(position);
                clickmap.put(position,!choice);
                if (mlister != null){
                    mlister.ItemOnclick(view,position);
                }
                notifyDataSetChanged();
            }
        });
        // Only when a long-press listener is set does it clear every entry, mark this row, call
        // the listener and redraw; without one, nothing changes.
        holder.getView().setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                if (mloinglister != null){
                    for (int i = 0; i < testdata.size(); i++) {
                        clickmap.put(i,false);
                    }
                    clickmap.put(position,true);
                    mloinglister.Onclick(view,position);
                    notifyDataSetChanged();
                }
                // Returning true consumes the long press, so no click follows and the selection
                // made here is kept.
                return true;
            }
        });
        // The icon has its own click handler, so tapping it reports the position without toggling
        // the row's entry.
        citmimage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mlister != null){
                    mlister.ItemOnclick(view,position);
                }
            }
        });

    }

    public void SetLongListClickLister(ListOnLongClick lister){
        mloinglister = lister;
    }

    public void SetListOnclickLister(ListOnClickLister lister){
        mlister = lister;
    }

    /**
     * Redraws to show or hide the overlays; the stored entries are kept, so earlier toggles
     * reappear when choice mode is turned on.
     */
    public void SetChoiceType(boolean ct){
        ChoiceType = ct;
        notifyDataSetChanged();
    }

    public boolean GetChoiceType(){
        return ChoiceType;
    }

    /**
     * Returns the notes with a true entry, in list order, whether or not choice mode is on; with
     * none chosen the list is empty.
     */
    public List<NotesBean> getchoicebean(){
      List<NotesBean> cbean = new ArrayList<>();
        for (int i = 0; i < testdata.size(); i++) {
            if (clickmap.get(i) != null && clickmap.get(i)){
                cbean.add(testdata.get(i));
            }
        }
        return cbean;
    }

    /**
     * Writes the flag for every current position; an empty list writes nothing and only redraws.
     */
    public void setAllChoiceType(boolean is){
        for (int i = 0; i < testdata.size(); i++) {
            clickmap.put(i,is);
        }
        notifyDataSetChanged();
    }

    /**
     * Returns false at the first missing or false entry; for example with three notes and entries
     * {0: true, 1: true}, position 2 is missing and the result is false. An empty list returns
     * true.
     */
    public boolean ischoiceall(){
        for (int i = 0; i < testdata.size(); i++) {
            if (clickmap.get(i) == null){
                return false;
            }else {
                if (!clickmap.get(i)){
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Redraws all rows so the new theme applies at once.
     */
    public void setFlageType(UpdateFlage.Type flageType){
        this.type = flageType;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return testdata.size();
    }

}
