/*
 * Binds note categories into the same item layout as NoteClassAdptaer. Each row's icon comes from
 * the bean's drawable id, a numbered icon key resolved against the theme arrays, or an image
 * loaded through GlideUntils, and its label from the bean text or the category name. setShowchoice
 * turns on a check-mark mode backed by a position-to-selection map; taps toggle it,
 * setAllChoiceType fills it and getChoicedata collects from it. settype records the theme that
 * picks icon arrays and colors, and each state setter rebinds all rows through
 * notifyDataSetChanged.
 */
package com.norlaro.adpater;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.StringUtils;
import com.norlaro.R;
import com.norlaro.bean.NoteClassifcationBean;
import com.norlaro.contans.Contans;
import com.norlaro.help.RecycleViewHolder;
import com.norlaro.interfice.ListOnClickLister;
import com.norlaro.interfice.UpdateFlage;
import com.norlaro.until.GlideUntils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class NoteClassifationAdpater extends RecyclerView.Adapter<RecycleViewHolder> {
    private ListOnClickLister mlister;
    private final Context mContext;
    private List<NoteClassifcationBean> testdata = new ArrayList<>();
    private UpdateFlage.Type type;
    /**
     * While true, rows show a check mark and taps flip selection.
     */
    private boolean showchoice = false;
    /**
     * Receives long presses; when unset, long presses are still consumed but reported nowhere.
     */
    private ListOnClickLister longmlister;
    /**
     * Per-position selection, filled for every position by setShowchoice and setAllChoiceType and
     * flipped per row by taps in choice mode.
     */
    private final HashMap<Integer, Boolean> click = new HashMap<>();

    public NoteClassifationAdpater(Context context, List<NoteClassifcationBean> alldata) {
        this.mContext = context;
        this.testdata = alldata;
    }

    @NonNull
    @Override
    public RecycleViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_notecalssitem, parent, false);
        return new RecycleViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecycleViewHolder holder, int position) {
        ImageView iamge_class = (ImageView) holder.getItemView(R.id.tv_image);
        TextView tv_name = (TextView) holder.getItemView(R.id.tv_name);
        ImageView image_choice = (ImageView) holder.getItemView(R.id.image_choice);
        NoteClassifcationBean bean = testdata.get(position);
        // A nonzero drawable id is shown first, and under STYLE_BALK it is swapped for
        // image_jia_f3. A category icon key further down may replace either.
        if (bean.getImage() != 0) {
            iamge_class.setImageResource(bean.getImage());
            if (type == UpdateFlage.Type.STYLE_BALK) {
                iamge_class.setImageResource(R.mipmap.image_jia_f3);
            }
        }
        // The bean text becomes the label unless a non-empty category name further down replaces
        // it.
        if (!StringUtils.isEmpty(bean.getData())) {
            tv_name.setText(bean.getData());
        }
        if (type == UpdateFlage.Type.STYLE_BALK) {
            tv_name.setTextColor(Color.parseColor("#FFA4B0C7"));
        }
        // Visibility is reset on each bind because recycled views may have been hidden for the
        // "添加" row.
        holder.getView().setVisibility(View.VISIBLE);
        if (showchoice) {
            image_choice.setVisibility(View.VISIBLE);
            // In choice mode the row whose text equals "添加" is hidden, though its position still
            // counts.
            if (!TextUtils.isEmpty(bean.getData()) && bean.getData().equals("添加")) {
                holder.getView().setVisibility(View.GONE);
            }
        } else {
            image_choice.setVisibility(View.GONE);
        }

        if (bean.getClassBean() != null) {
            // Check marks are drawn only for rows that carry a category bean; other rows show the
            // choice view in choice mode, but its drawable is not updated here.
            if (showchoice) {
                if (click.get(position)) {
                    image_choice.setImageResource(R.mipmap.image_selectednote_choice_f1);
                } else {
                    image_choice.setImageResource(R.mipmap.image_choice_notes_new);
                }
            }

            if (!TextUtils.isEmpty(bean.getClassBean().getNoteClassifyIcon())) {
                // Uses the same key format as NoteClassAdptaer. "noteClass12_blu" gives pos 11
                // and, with the offset of 50, index 61 of style_image_diff, while "noteClass12"
                // gives index 11 of the theme array.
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

                    if (!TextUtils.isEmpty(appTheme)) {
                        int index = 0;
                        if (appTheme.equals("yel")) {
                            index = 25;
                        } else if (appTheme.equals("blu")) {
                            index = 50;
                        }
                        iamge_class.setImageResource(Contans.style_image_diff[pos + index]);
                    } else {
                        // With no suffix and a null type no icon is set from the key, so the view
                        // keeps whatever drawable it already had.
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
                    GlideUntils.loadImage(mContext, bean.getClassBean().getNoteClassifyIcon(), iamge_class);
                }
            }
            if (!TextUtils.isEmpty(bean.getClassBean().getNoteClassifyName())) {
                tv_name.setText(bean.getClassBean().getNoteClassifyName());
            }
        }

        holder.getView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap in choice mode flips this row's selection and rebinds every row; the click
                // listener is then called in both modes.
                if (showchoice) {
                    click.put(position, !click.get(position));
                    notifyDataSetChanged();
                }
                mlister.ItemOnclick(v, position);
            }
        });
        holder.getView().setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (longmlister != null) {
                    longmlister.ItemOnclick(v, position);
                }
                // The long press is consumed whether or not a listener is set.
                return true;
            }
        });
    }

    public void settype(UpdateFlage.Type type) {
        this.type = type;
        notifyDataSetChanged();
    }

    public void SetListonclickLister(ListOnClickLister clicklister) {
        this.mlister = clicklister;
    }

    public void SetLongListonclickLister(ListOnClickLister longlister) {
        this.longmlister = longlister;
    }

    @Override
    public int getItemCount() {
        return testdata.size();
    }

    /**
     * Clears every selection before switching mode, so entering or leaving choice mode starts with
     * nothing selected; with an empty list the map is left untouched.
     */
    public void setShowchoice(boolean showchoice) {
        if (testdata.size() > 0) {
            for (int i = 0; i < testdata.size(); i++) {
                click.put(i, false);
            }
        }

        this.showchoice = showchoice;
        notifyDataSetChanged();
    }

    public boolean getShowchoice() {
        return showchoice;
    }

    /**
     * Collects the selected beans in adapter order into a new list.
     */
    public List<NoteClassifcationBean> getChoicedata() {
        List<NoteClassifcationBean> data = new ArrayList<>();
        for (int i = 0; i < testdata.size(); i++) {
            if (click.get(i)) {
                data.add(testdata.get(i));
            }
        }
        return data;
    }

    /**
     * Covers every position including the last, unlike setAllDataType in NoteClassAdptaer.
     */
    public void setAllChoiceType(boolean type) {
        for (int i = 0; i < testdata.size(); i++) {
            click.put(i, type);
        }
        notifyDataSetChanged();
    }
}
