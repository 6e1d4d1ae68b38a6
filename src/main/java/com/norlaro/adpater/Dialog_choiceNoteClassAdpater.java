/*
 * Binds a list of NoteClassifcationBean rows into a RecyclerView, where each row shows an icon and
 * a name for choosing a note class. onBindViewHolder takes the icon from one of three sources. It
 * uses a built-in resource table in Contans, picked by an index parsed from the icon key and by
 * the current UpdateFlage.Type theme, or a fixed entry for "def_icon", or otherwise loads the key
 * through GlideUntils. settype stores the theme and rebinds all rows, and setParentId chooses
 * which class id gets a bold name on later binds. Row clicks go to the ListOnClickLister with the
 * bound position.
 */
package com.norlaro.adpater;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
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
import com.norlaro.bean.NoteClassifcationBean;
import com.norlaro.contans.Contans;
import com.norlaro.help.RecycleViewHolder;
import com.norlaro.interfice.ListOnClickLister;
import com.norlaro.interfice.UpdateFlage;
import com.norlaro.until.GlideUntils;

import java.util.ArrayList;
import java.util.List;

public class Dialog_choiceNoteClassAdpater extends RecyclerView.Adapter<RecycleViewHolder>{

    /**
     * The constructor stores the caller's list itself, so getItemCount and binding read whatever
     * that list holds at the time of each notify.
     */
    private List<NoteClassifcationBean> choicedata = new ArrayList<>();
    private final Context mContext;
    private ListOnClickLister mlister;
    /**
     * When this is null, no theme switch runs: numbered icons keep style_image_1 and "def_icon"
     * rows get no image set.
     */
    private UpdateFlage.Type type;
    private String mChoiceText = "";
    /**
     * The default of 0 means no row is bolded by id, because the check in onBindViewHolder needs a
     * value above 0.
     */
    private Integer parentId = 0;

    public Dialog_choiceNoteClassAdpater(Context context, List<NoteClassifcationBean> data) {
        this.mContext = context;
        this.choicedata = data;
    }

    @NonNull
    @Override
    public RecycleViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_dialogchoicenoteclass,parent,false);
        return new RecycleViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecycleViewHolder holder, final int position) {
        ImageView image = (ImageView) holder.getItemView(R.id.tv_image);
        TextView name = (TextView) holder.getItemView(R.id.tv_name);
        ImageView zhufenl = (ImageView) holder.getItemView(R.id.image_zhufenl);
        // A null entry skips all binding and only receives the click listener.
        NoteClassifcationBean bean = choicedata.get(position);
        if (bean!=null){
            // Rows with a class bean show the class; a row without one, such as a trailing "添加"
            // entry, takes the else branch below.
            if (bean.getClassBean() != null) {
                zhufenl.setVisibility(View.GONE);
                // The typeface is set both ways because holders are recycled; a row that was bold
                // for a parent class must be reset to normal.
                if (bean.getClassBean().getHasChild() == 2) {
                    name.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                }
                else {
                    name.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                }
                if (!TextUtils.isEmpty(bean.getClassBean().getNoteClassifyIcon())) {
                    // A key containing "noteClass" indexes the built-in tables, "def_icon" uses
                    // index 1 of the theme's table, and any other non-empty key is handed to Glide
                    // as an image source.
                    if (bean.getClassBean().getNoteClassifyIcon().indexOf("noteClass") >= 0) {
                        // icon key looks like "noteClass<index>[_<color>]"
                        String pos = bean.getClassBean().getNoteClassifyIcon().replace("noteClass", "").trim();
                        String style = null;
                        int postype = 0;
                        if (pos.contains("_")) {
                            String str[] = pos.split("_");
                            // Numbers in the key are 1-based: "noteClass3_yel" gives pos "3_yel",
                            // postype 2 and style "yel"; a non-numeric index part throws
                            // NumberFormatException.
                            postype = Integer.parseInt(str[0]) - 1;
                            if (str.length > 1) {
                                style = str[1];
                            }
                        }
                        else {
                            postype = Integer.parseInt(pos) - 1;
                        }
                        // A colour suffix switches to style_image_diff, with "yel" adding 25 and
                        // "blu" adding 50: "noteClass3_yel" reads index 27, "noteClass3_blu" index
                        // 52, and any other suffix stays at 2. In this branch the theme only
                        // changes the text colour.
                        if (!TextUtils.isEmpty(style)) {
                            if (style.equals("yel")) {
                                postype = postype + 25;
                            }
                            else if (style.equals("blu")) {
                                postype = postype + 50;
                            }
                            image.setImageResource(Contans.style_image_diff[postype]);
                            if (type != null) {
                                switch (type) {
                                    case STYLE_BALK:
                                        name.setTextColor(Color.parseColor("#FFA4B0C7"));
                                        break;
                                }
                            }
                        }
                        else {
                            // The default table is set first so that a null type, or a type not
                            // listed in the switch, still shows an icon.
                            image.setImageResource(Contans.style_image_1[postype]);
                            if (type != null) {
                                switch (type) {
                                    case STYLE_KING:
                                        image.setImageResource(Contans.style_image_2[postype]);
                                        break;
                                    case STYLE_BALK:
                                        image.setImageResource(Contans.style_image_3[postype]);
                                        name.setTextColor(Color.parseColor("#FFA4B0C7"));
                                        break;
                                    case STYLE_POWDER:
                                        image.setImageResource(Contans.style_image_4[postype]);
                                        break;
                                    case STYLE_DEFAULT:
                                        image.setImageResource(Contans.style_image_1[postype]);
                                        break;
                                    case STYLE_FIVE:
                                        image.setImageResource(Contans.style_image_5[postype]);
                                        break;
                                }
                            }
                        }

                    }
                    else if (bean.getClassBean().getNoteClassifyIcon().equals("def_icon")) {
                        // Theme tables are all read at index 1 here; when type is null the image
                        // view is left untouched.
                        if (type != null) {
                            switch (type) {
                                case STYLE_KING:
                                    image.setImageResource(Contans.style_image_2[1]);
                                    break;
                                case STYLE_BALK:
                                    image.setImageResource(Contans.style_image_3[1]);
                                    name.setTextColor(Color.parseColor("#FFA4B0C7"));
                                    break;
                                case STYLE_POWDER:
                                    image.setImageResource(Contans.style_image_4[1]);
                                    break;
                                case STYLE_DEFAULT:
                                    image.setImageResource(Contans.style_image_1[1]);
                                    break;
                                case STYLE_FIVE:
                                    image.setImageResource(Contans.style_image_5[1]);
                                    break;
                            }
                        }

                    }
                    else {
                        GlideUntils.loadImage(mContext, bean.getClassBean().getNoteClassifyIcon(), image);
                    }
                }
                else {
                    // Clearing the drawable stops a recycled holder from showing the previous
                    // row's icon.
                    image.setImageDrawable(null);
                }
                if (!TextUtils.isEmpty(bean.getClassBean().getNoteClassifyName())) {
                    name.setText("" + bean.getClassBean().getNoteClassifyName());
                    // This runs after the hasChild typeface, so a matching parent id makes the
                    // name bold even when getHasChild is not 2.
                    if (parentId > 0) {
                        if (bean.getClassBean().getId() == parentId) {
                            Log.e("parent_class_id", "pos:" + parentId);
                            name.setTypeface(Typeface.DEFAULT_BOLD);
                        }
                    }
                }

            }
            else {
                // getImage() is used as a drawable resource id; 0 or below leaves the image as it
                // was.
                if (bean.getImage() > 0) {
                    image.setImageResource(bean.getImage());
                }
                if (!TextUtils.isEmpty(bean.getData())) {
                    name.setText(bean.getData());
                }
            }
        }


        // position is captured at bind time, so the listener reports the index this row had when
        // it was last bound.
        holder.getView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mlister!=null){
                    mlister.ItemOnclick(v,position);
                }
            }
        });
    }

    /**
     * A full rebind is needed because icon tables and text colours of every visible row depend on
     * the theme.
     */
    public void settype(UpdateFlage.Type type) {
        this.type = type;
        notifyDataSetChanged();
    }

    /**
     * No rebind happens here, so the bold marking only appears on the next bind, for example after
     * settype or a notify from the caller.
     */
    public void setParentId(Integer id) {
        parentId = id;
    }

    public void SetListOnclicLister(ListOnClickLister lister){
        this.mlister = lister;
    }

    @Override
    public int getItemCount() {
        return choicedata.size();
    }

    public void SetChoiceText(String text) {
        mChoiceText = text;
    }
}
