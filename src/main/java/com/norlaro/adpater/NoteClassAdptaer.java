/*
 * Binds a list of note categories into rows, taking each row's icon from a category icon key, the
 * bean's own drawable or a remote image, and its label from the category name or the bean's own
 * text. setChoiceShow switches on a choice mode that shows a check mark on each row and keeps a
 * per-position selection map; taps toggle it and getChoicedata reads it back. The theme stored by
 * settype picks which bundled icon array and text color are used. Each setter that changes display
 * state calls notifyDataSetChanged so every visible row is rebound.
 */
package com.norlaro.adpater;

import android.content.Context;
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
import com.norlaro.bean.NoteClassifcationBean;
import com.norlaro.contans.Contans;
import com.norlaro.help.RecycleViewHolder;
import com.norlaro.interfice.ListOnClickLister;
import com.norlaro.interfice.ListOnLongClick;
import com.norlaro.interfice.UpdateFlage;
import com.norlaro.until.GlideUntils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 记事分类
 */
public class NoteClassAdptaer extends RecyclerView.Adapter<RecycleViewHolder> {
    /**
     * Receives taps and long presses; it is called without a null check, so it must be set before
     * any row can be tapped.
     */
    private ListOnClickLister mlister;
    private final Context mContext;
    private List<NoteClassifcationBean> choicedata = new ArrayList<>();
    private String mChoiceText = "";
    private UpdateFlage.Type type;
    /**
     * Selection state keyed by adapter position: setChoiceShow writes false for every position,
     * taps in choice mode flip one entry, and a long press sets its own entry to true.
     */
    private final HashMap<Integer, Boolean> click = new HashMap<>();
    /**
     * True while rows show check marks and taps flip selection.
     */
    private boolean showclick = false;
    /**
     * Optional long-press listener, checked for null before use.
     */
    private ListOnLongClick mloinglister;

    /**
     * The list is kept by reference, so changes the caller makes to it show after the next notify
     * call.
     */
    public NoteClassAdptaer(Context context, List<NoteClassifcationBean> infos) {
        this.mContext = context;
        this.choicedata = infos;
    }

    @NonNull
    @Override
    public RecycleViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.item_notecalssitem, parent, false);
        return new RecycleViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull RecycleViewHolder holder, int position) {
        ImageView iamge_class = (ImageView) holder.getItemView(R.id.tv_image);
        TextView tv_name = (TextView) holder.getItemView(R.id.tv_name);
        ImageView iamge_choicl = (ImageView) holder.getItemView(R.id.image_choice);
        NoteClassifcationBean bean = choicedata.get(position);
        // Rows are recycled, so visibility is restored first; otherwise a view hidden for the "添加"
        // row would stay hidden when reused for another category.
        holder.getView().setVisibility(View.VISIBLE);
        if (bean != null) {
            if (showclick) {
                iamge_choicl.setVisibility(View.VISIBLE);
                // In choice mode the row whose data equals the literal "添加" is hidden, while its
                // position still counts in getItemCount.
                if (!TextUtils.isEmpty(bean.getData()) && bean.getData().equals("添加")) {
                    holder.getView().setVisibility(View.GONE);
                }

            } else {
                iamge_choicl.setVisibility(View.GONE);
            }
            if (type == UpdateFlage.Type.STYLE_BALK) {
                tv_name.setTextColor(Color.parseColor("#FFA4B0C7"));
            }
            if (showclick) {
                // Reads the map filled by setChoiceShow: the filled check icon marks a selected
                // row and the other icon an unselected one.
                if (click.get(position)) {
                    iamge_choicl.setImageResource(R.mipmap.image_selectednote_choice_f1);
                } else {
                    iamge_choicl.setImageResource(R.mipmap.image_choice_notes_new);
                }
            }
            if (bean.getClassBean() != null) {
                if (!TextUtils.isEmpty(bean.getClassBean().getNoteClassifyIcon())) {
                    // Keys containing "noteClass" name a bundled icon by a 1-based number with an
                    // optional theme suffix. For example, "noteClass3_yel" is stripped to "3_yel",
                    // which gives pos 2 and theme "yel".
                    if (bean.getClassBean().getNoteClassifyIcon().indexOf("noteClass") >= 0) {
                        String s = bean.getClassBean().getNoteClassifyIcon().replace("noteClass", "").trim();
                        int pos = 0;
                        String appTheme = null;
                        if (s.contains("_")) {
                            String[] split = s.split("_");
                            pos = Integer.parseInt(split[0]) - 1;
                            if (split.length > 1) {
                                appTheme = split[1];
                            }
                        } else {
                            pos = Integer.parseInt(s) - 1;
                        }

                        // A theme suffix offsets the index into style_image_diff: "yel" adds 25,
                        // "blu" adds 50 and any other suffix adds 0, so "noteClass3_yel" resolves
                        // to index 27.
                        if (!TextUtils.isEmpty(appTheme)) {
                            int index = 0;
                            if (appTheme.equals("yel")) {
                                index = 25;
                            } else if (appTheme.equals("blu")) {
                                index = 50;
                            }
                            iamge_class.setImageResource(Contans.style_image_diff[pos + index]);
                        } else {
                            // Without a suffix, style_image_1 is set first and kept when type is
                            // null; otherwise it is replaced by the current theme's array, so
                            // "noteClass7" uses index 6 of that array.
                            iamge_class.setImageResource(Contans.style_image_1[pos]);
                            if (type != null) {
                                switch (type) {
                                    case STYLE_DEFAULT:
                                        iamge_class.setImageResource(Contans.style_image_1[pos]);
                                        break;
                                    case STYLE_KING:
                                        iamge_class.setImageResource(Contans.style_image_2[pos]);
                                        break;
                                    case STYLE_BALK:
                                        iamge_class.setImageResource(Contans.style_image_3[pos]);
                                        tv_name.setTextColor(Color.parseColor("#FFA4B0C7"));
                                        break;
                                    case STYLE_POWDER:
                                        iamge_class.setImageResource(Contans.style_image_4[pos]);
                                        break;
                                    case STYLE_FIVE:
                                        iamge_class.setImageResource(Contans.style_image_5[pos]);
                                        break;
                                }
                            }
                        }
                    } else if (bean.getClassBean().getNoteClassifyIcon().equals("def_icon")) {
                        if (type != null) {
                            switch (type) {
                                case STYLE_DEFAULT:
                                    iamge_class.setImageResource(Contans.style_image_1[1]);
                                    break;
                                case STYLE_KING:
                                    iamge_class.setImageResource(Contans.style_image_2[1]);
                                    break;
                                case STYLE_BALK:
                                    iamge_class.setImageResource(Contans.style_image_3[1]);
                                    tv_name.setTextColor(Color.parseColor("#FFA4B0C7"));
                                    break;
                                case STYLE_POWDER:
                                    iamge_class.setImageResource(Contans.style_image_4[1]);
                                    break;
                                case STYLE_FIVE:
                                    iamge_class.setImageResource(Contans.style_image_5[1]);
                                    break;
                            }
                        }
                    } else {
                        // Any other non-empty key is handed to GlideUntils as an image source to
                        // load into the icon view.
                        GlideUntils.loadImage(mContext, bean.getClassBean().getNoteClassifyIcon(), iamge_class);
                    }
                }
                if (!TextUtils.isEmpty(bean.getClassBean().getNoteClassifyName())) {
                    tv_name.setText(bean.getClassBean().getNoteClassifyName());
                }
            } else {
                // Beans without a category bean use their own drawable id and text instead; an id
                // of 0 or less sets no image.
                if (bean.getImage() > 0) {
                    iamge_class.setImageResource(bean.getImage());
                }
                if (!TextUtils.isEmpty(bean.getData())) {
                    tv_name.setText(bean.getData());
                }
            }
        }

        holder.getView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // In choice mode a tap flips this row's selection and rebinds all rows so the
                // check marks update; the click listener is told in both modes.
                if (showclick) {
                    click.put(position, !click.get(position));
                    notifyDataSetChanged();
                }
                mlister.ItemOnclick(v, position);
            }
        });
        holder.getView().setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (mloinglister != null) {
                    mloinglister.Onclick(v, position);
                }
                // After the optional long-press listener, the row is marked selected without a
                // rebind and the press is also reported through the ordinary click listener.
                click.put(position, true);
                Log.e("longclick", "debug 1");
                mlister.ItemOnclick(v, position);

                // Returning true consumes the long press, so no ordinary click follows on release.
                return true;
            }
        });
        // The sub_class_image marker appears only on the first row and only when the list holds at
        // least two entries; every other bind hides it so recycled views do not keep it.
        if (position == 0 && choicedata.size() > 1) {
            holder.itemView.findViewById(R.id.sub_class_image).setVisibility(View.VISIBLE);
        } else {
            holder.itemView.findViewById(R.id.sub_class_image).setVisibility(View.GONE);
        }
    }

    /**
     * A new theme rebinds every row so icons and text colors follow it.
     */
    public void settype(UpdateFlage.Type type) {
        this.type = type;
        notifyDataSetChanged();
    }

    public void SetListOnclicLister(ListOnClickLister para) {
        this.mlister = para;
    }


    @Override
    public int getItemCount() {
        return choicedata.size();
    }

    public void SetChoiceText(String choiceText) {
        this.mChoiceText = choiceText;
    }

    public boolean getshowclick() {
        return showclick;
    }

    /**
     * Switching the mode either way clears the selection by writing false for each current
     * position, then rebinds.
     */
    public void setChoiceShow(boolean showcick) {
        this.showclick = showcick;
        for (int i = 0; i < choicedata.size(); i++) {
            click.put(i, false);
        }
        notifyDataSetChanged();
    }

    /**
     * Returns a new list of the selected beans in adapter order, which is empty when nothing is
     * selected.
     */
    public List<NoteClassifcationBean> getChoicedata() {
        List<NoteClassifcationBean> data = new ArrayList<>();
        for (int i = 0; i < choicedata.size(); i++) {
            if (click.get(i)) {
                data.add(choicedata.get(i));
            }
        }
        return data;
    }

    /**
     * Sets the selection for every position except the last, for example positions 0 to 3 of a
     * five-entry list, then rebinds.
     */
    public void setAllDataType(boolean type) {
        for (int i = 0; i < choicedata.size() - 1; i++) {
            click.put(i, type);
        }
        notifyDataSetChanged();
    }

    public void SetLongListClickLister(ListOnLongClick clickLister) {
        this.mloinglister = clickLister;
    }

}
