/*
 * Lists download entries as rows showing a name, a size line, a progress bar, a state icon and an
 * optional selection mark. Entries whose id matches an entry in DownloadControl's download list
 * that reports isDownloadSecess() are dropped, both in the constructor and in dataChange.
 * Selection lives in clickdata, keyed by adapter position. Row clicks toggle it, binding seeds
 * missing keys with false, and setchoicedata, getchoicedata and isChoiceall set or read it. The
 * theme type picks the progress drawables, colours and selection icons, and setType and
 * setchoiceType redraw every row.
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
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.norlaro.R;
import com.norlaro.bean.DownLoadbean;
import com.norlaro.help.RecycleViewHolder;
import com.norlaro.interfice.ListOnClickLister;
import com.norlaro.interfice.UpdateFlage;
import com.norlaro.service.DownloadControl;
import com.google.gson.Gson;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class DownloadAdpater extends RecyclerView.Adapter<RecycleViewHolder> {
    /**
     * The rows in display order; after construction it is the same list object the caller passed
     * in, so removals here also change the caller's list.
     */
    private List<DownLoadbean> choicedata = new ArrayList<>();
    private ListOnClickLister mlister;
    /**
     * When true each row shows its selection mark; when false the mark is hidden.
     */
    private boolean choicetype = false;
    /**
     * Selection flags by adapter position, not by entry, so they stay tied to a slot when rows are
     * removed or reordered; dataChange clears them for that reason.
     */
    private final HashMap<Integer, Boolean> clickdata = new HashMap<>();
    private UpdateFlage.Type type;
    private final Context mContext;
    /**
     * Text colours the name view has straight from the layout, read in onCreateViewHolder so
     * binding can restore them on recycled rows.
     */
    private ColorStateList defaultNameColors;

    /**
     * Filters the given list in place against the download controller's list, then keeps that same
     * list as the row data.
     */
    public DownloadAdpater(Context mContext, List<DownLoadbean> data) {
        this.mContext = mContext;
        List<DownLoadbean> downloadlist = DownloadControl.getInstance().musicControl.getDownloadlist();
        for (int i = 0; i < data.size(); i++) {
            for (int j = 0; j < downloadlist.size(); j++) {
                if (data.get(i).getId().equals(downloadlist.get(j).getId())) {
                    if (downloadlist.get(j).isDownloadSecess()) {
                        // Stepping i back after the removal makes the loop re-check index i, which
                        // now holds the next entry. For example, with [A,B,C] and B matched, B is
                        // removed and the loop goes on with C at index 1. The break stops
                        // comparing an entry that has already been removed.
                        data.remove(i);
                        i--;
                        break;
                    }
                }
            }
        }
        choicedata = data;
    }


    @Override
    @NonNull
    public RecycleViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_download, parent, false);
        // Read from a freshly inflated view, before any theme colour has been applied to it.
        defaultNameColors = ((TextView) view.findViewById(R.id.tv_bookname)).getTextColors();
        return new RecycleViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecycleViewHolder holder, int position) {
        TextView tv_bookname = (TextView) holder.getItemView(R.id.tv_bookname);
        TextView tv_booksize = (TextView) holder.getItemView(R.id.tv_booksize);
        SeekBar seekbar = (SeekBar) holder.getItemView(R.id.seekbar);
        ImageView image_paly = (ImageView) holder.getItemView(R.id.image_paly);
        ImageView choice_image = (ImageView) holder.getItemView(R.id.choice_image);
        DownLoadbean downLoadbean = choicedata.get(position);
        // Every visibility is set in both branches because holders are recycled and would
        // otherwise keep the previous row's state.
        if (choicetype) {
            choice_image.setVisibility(View.VISIBLE);
        } else {
            choice_image.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(downLoadbean.getBookname())) {
            tv_bookname.setText(downLoadbean.getBookname());
        } else {
            tv_bookname.setText("");
        }
        if (downLoadbean.isDownload()) {
            seekbar.setVisibility(View.VISIBLE);
        } else {
            seekbar.setVisibility(View.GONE);
        }
        String size = "";
        // Builds the size text in megabytes, with downloaded bytes in front when known. For
        // 5242880 total bytes and 1572864 downloaded, the text is "1.50M/5.00M".
        if (downLoadbean.getFilesize() != null) {
            // The pattern "#.00" drops a leading zero, so 0.5 MB shows as ".50M".
            DecimalFormat df = new DecimalFormat("#.00");
            double ss = downLoadbean.getFilesize() / (1024.00 * 1024.00);
            String filesize = df.format(ss);
            size = filesize + "M";
        }
        if (downLoadbean.getDownloadsize() != null) {
            long size1 = downLoadbean.getDownloadsize();
            // Downloaded sizes above 1 MiB use M and those above 1 KiB use k; at 1024 bytes or
            // less no downloaded part is added. For 2048 downloaded the text becomes
            // "2.00k/5.00M", and if the total is null it is "2.00k/".
            if (size1 > 1024 * 1024) {
                DecimalFormat df = new DecimalFormat("#.00");
                double ss = size1 / (1024.00 * 1024.00);
                String downloadsize = df.format(ss);
                size = downloadsize + "M/" + size;
            } else if (size1 > 1024) {
                DecimalFormat df = new DecimalFormat("#.00");
                double ss = size1 / (1024.00);
                String downloadsize = df.format(ss);
                size = downloadsize + "k/" + size;
            }
        }
        tv_booksize.setText(size);
        // Zero or negative percentages are shown as 0.
        if (downLoadbean.getTransferPercentage() > 0) {
            seekbar.setProgress(downLoadbean.getTransferPercentage());
        } else {
            seekbar.setProgress(0);
        }
        if (downLoadbean.isDownload()) {
            image_paly.setImageResource(R.mipmap.image_download_xiaz);
        } else {
            image_paly.setImageResource(R.mipmap.image_download_zant);
        }
        // The listener receives the position captured when the row was bound.
        holder.getView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mlister != null) {
                    mlister.ItemOnclick(v, position);
                }
                //多个点击代码
                if (clickdata.get(position) != null) {
                    clickdata.put(position, !clickdata.get(position));
                } else {
                    clickdata.put(position, true);
                }
                // A full redraw refreshes the selection icon, which is chosen in onBindViewHolder.
                notifyDataSetChanged();
            }
        });
        // Restores the layout's name colour first, because only STYLE_BALK overrides it and a
        // recycled row may still carry that override.
        tv_bookname.setTextColor(defaultNameColors);
        // With no type set, the progress drawable and size colour stay as they were inflated or
        // last bound.
        if (type != null) {
            switch (type) {
                case STYLE_DEFAULT:
                    seekbar.setProgressDrawable(mContext.getDrawable(R.drawable.seekbar_progress_deawble));
                    tv_booksize.setTextColor(Color.parseColor("#030303"));
                    break;
                case STYLE_KING:
                    seekbar.setProgressDrawable(mContext.getDrawable(R.drawable.seekbar_progress_deawble2));
                    tv_booksize.setTextColor(Color.parseColor("#030303"));
                    break;
                case STYLE_BALK:
                    seekbar.setProgressDrawable(mContext.getDrawable(R.drawable.seekbar_progress_deawble3));
                    tv_bookname.setTextColor(Color.parseColor("#FFA4B0C7"));
                    tv_booksize.setTextColor(Color.parseColor("#FFA4B0C7"));
                    break;
                case STYLE_POWDER:
                    seekbar.setProgressDrawable(mContext.getDrawable(R.drawable.seekbar_progress_deawble4));
                    tv_booksize.setTextColor(Color.parseColor("#030303"));
                    break;
                case STYLE_FIVE:
                    seekbar.setProgressDrawable(mContext.getDrawable(R.drawable.seekbar_progress_deawble5));
                    tv_booksize.setTextColor(Color.parseColor("#030303"));
                    break;
            }
        }
        //点击框数据
        if (type != null) {
            // Picks the selection icon from the flag for this position. Seeding a missing key with
            // false is what lets isChoiceall see this row as unselected.
            switch (type) {
                case STYLE_DEFAULT:
                    if (clickdata.get(position) != null) {
                        if (clickdata.get(position)) {
                            choice_image.setImageResource(R.mipmap.image_choice_register_f1);
                        } else {
                            choice_image.setImageResource(R.mipmap.image_choice_uregister_f1);
                        }
                    } else {
                        clickdata.put(position, false);
                        choice_image.setImageResource(R.mipmap.image_choice_uregister_f1);
                    }
                    break;
                case STYLE_KING:
                    if (clickdata.get(position) != null) {
                        if (clickdata.get(position)) {
                            choice_image.setImageResource(R.mipmap.image_choice_register_f2);
                        } else {
                            choice_image.setImageResource(R.mipmap.image_choice_uregister_f1);
                        }
                    } else {
                        clickdata.put(position, false);
                        choice_image.setImageResource(R.mipmap.image_choice_uregister_f1);
                    }
                    break;
                case STYLE_BALK:
                    if (clickdata.get(position) != null) {
                        if (clickdata.get(position)) {
                            choice_image.setImageResource(R.mipmap.image_choice_register_f3);
                        } else {
                            choice_image.setImageResource(R.mipmap.image_choice_uregister_f3);
                        }
                    } else {
                        clickdata.put(position, false);
                        choice_image.setImageResource(R.mipmap.image_choice_uregister_f3);
                    }
                    // These colours replace the ones set in the first switch, so STYLE_BALK ends
                    // with this size colour.
                    tv_bookname.setTextColor(Color.parseColor("#FFA4B0C7"));
                    tv_booksize.setTextColor(Color.parseColor("#FF828C9F"));
                    break;
                case STYLE_POWDER:
                    if (clickdata.get(position) != null) {
                        if (clickdata.get(position)) {
                            choice_image.setImageResource(R.mipmap.image_choice_register_f4);
                        } else {
                            choice_image.setImageResource(R.mipmap.image_choice_uregister_f1);
                        }
                    } else {
                        clickdata.put(position, false);
                        choice_image.setImageResource(R.mipmap.image_choice_uregister_f1);
                    }
                    break;
                case STYLE_FIVE:
                    if (clickdata.get(position) != null) {
                        if (clickdata.get(position)) {
                            choice_image.setImageResource(R.mipmap.image_choice_register_f5);
                        } else {
                            choice_image.setImageResource(R.mipmap.image_choice_uregister_f1);
                        }
                    } else {
                        clickdata.put(position, false);
                        choice_image.setImageResource(R.mipmap.image_choice_uregister_f1);
                    }
                    break;
            }
        }

    }

    /**
     * Clears all selections, removes entries that share a download path, drops entries matched as
     * in the constructor, then redraws.
     */
    public void dataChange() {
        if (clickdata != null) {
            clickdata.clear();
        }
        if (choicedata == null) {
            return;
        }
        //创建需要去重的map集合
        Map map = new LinkedHashMap();
//去重并把非重复数据封装到map中
        for (DownLoadbean user : choicedata) {
            map.put(user.getDownloadpath(), user);
        }

        // Cleared and refilled in place, so the caller's list object is updated as well.
        choicedata.clear();
        //把list集合清空然后在把不同数据添加到list中
        choicedata.addAll(map.values());
        List<DownLoadbean> downloadlist = DownloadControl.getInstance().musicControl.getDownloadlist();
        // Same filter as the constructor; see the index step-back note there.
        for (int i = 0; i < choicedata.size(); i++) {
            for (int j = 0; j < downloadlist.size(); j++) {
                if (choicedata.get(i).getId().equals(downloadlist.get(j).getId())) {
                    if (downloadlist.get(j).isDownloadSecess()) {
                        choicedata.remove(i);
                        i--;
                        break;
                    }
                }
            }
        }
        notifyDataSetChanged();
    }

    public void SetListOnclickLister(ListOnClickLister lister) {
        mlister = lister;
    }

    @Override
    public int getItemCount() {
        return choicedata.size();
    }

    /**
     * Redraws at once so every visible row picks up the new drawables and colours.
     */
    public void setType(UpdateFlage.Type type) {
        this.type = type;
        notifyDataSetChanged();
    }

    /**
     * Calls no notify method, so the view only updates on a later notify call.
     */
    public void clearAll() {
        choicedata.clear();
    }

    public void setchoiceType() {
        // Toggles whether selection marks are shown and redraws every row.
        choicetype = !choicetype;
        notifyDataSetChanged();
    }

    /**
     * Sets the flag without redrawing, so visible rows change only on their next bind.
     */
    public void setChoicetype(boolean type) {
        choicetype = type;
    }

    /**
     * Selects or clears every position from 0 to size-1, then redraws.
     */
    public void setchoicedata(boolean d) {
        //全选控制
        for (int i = 0; i < choicedata.size(); i++) {
            clickdata.put(i, d);
        }
        notifyDataSetChanged();
    }

    /**
     * Logs the flags as JSON with Gson, then reports whether no current position is explicitly
     * false.
     */
    public boolean isChoiceall() {
        String message = new Gson().toJson(clickdata);
        Log.e("选择message", message);
        // Positions with no flag count as selected, so an empty list, or rows never bound under a
        // type, give true.
        for (int i = 0; i < choicedata.size(); i++) {
            if (clickdata.get(i) != null) {
                if (!clickdata.get(i)) {
                    return false;
                }
            }
        }
        return true;
    }


    /**
     * Returns the entries whose flag is true, in display order, as a new list.
     */
    public List<DownLoadbean> getchoicedata() {
        List<DownLoadbean> list = new ArrayList<>();
        for (int i = 0; i < choicedata.size(); i++) {
            if (clickdata.get(i) != null) {
                if (clickdata.get(i)) {
                    list.add(choicedata.get(i));
                }
            }
        }
        return list;
    }

}
