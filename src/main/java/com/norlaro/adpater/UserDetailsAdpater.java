/*
 * Lists note entries, showing an optional title line from the sentiment text and a body from the
 * note content. The note content is first parsed as JSON into BookContentBean. If that parsing
 * throws, the raw note text is shown instead. setType switches rows to a dark look and redraws
 * them, and taps are reported by position to an optional listener.
 */
package com.norlaro.adpater;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.norlaro.R;
import com.norlaro.bean.BookContentBean;
import com.norlaro.bean.UserDetailsBean;
import com.norlaro.help.RecycleViewHolder;
import com.norlaro.interfice.ListOnClickLister;
import com.norlaro.interfice.UpdateFlage;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class UserDetailsAdpater extends RecyclerView.Adapter<RecycleViewHolder> {

    private final Context mContext;
    private List<UserDetailsBean.PageInfoDTOBean.ListBean> testdata = new ArrayList<>();
    /**
     * Stays null until setType is called. In this adapter only STYLE_BALK changes the look, and
     * any other value keeps the layout defaults.
     */
    private UpdateFlage.Type type;
    private ListOnClickLister mlister;

    public UserDetailsAdpater(Context mContext, List<UserDetailsBean.PageInfoDTOBean.ListBean> testdata) {
        this.mContext = mContext;
        this.testdata = testdata;
    }

    @NonNull
    @Override
    public RecycleViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View inflate = LayoutInflater.from(mContext).inflate(R.layout.item_details_list, parent, false);
        return new RecycleViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(@NonNull RecycleViewHolder holder, @SuppressLint("RecyclerView") final int position) {

        UserDetailsBean.PageInfoDTOBean.ListBean bean = testdata.get(position);
        TextView txt_title = holder.getItemView(R.id.txt_title);
        TextView txt_content = holder.getItemView(R.id.txt_content);
        LinearLayout lin_bottom = holder.getItemView(R.id.lin_bottom);

        // A null or empty sentiment text hides the title line. Both branches set visibility
        // because a recycled row may still show the previous item's title.
        if (bean.getSentimentContent()!=null&&!bean.getSentimentContent().equals("")) {
            txt_title.setVisibility(View.VISIBLE);
            txt_title.setText(bean.getSentimentContent());
        } else {
            txt_title.setVisibility(View.GONE);
        }

        try {
            // Appending "" turns the note content into a non-null string before parsing. Content
            // that Gson cannot map to BookContentBean throws, and the catch below shows the raw
            // note text.
            BookContentBean bookContentBean = new Gson().fromJson(bean.getNoteContent() + "", BookContentBean.class);
            if (type == UpdateFlage.Type.STYLE_BALK) {
                txt_content.setTextColor(Color.parseColor("#FFA4B0C7"));
            }
            // A non-empty parsed content replaces the text, and an empty one clears it. Only a
            // non-empty one caps the body at five lines.
            if (!TextUtils.isEmpty(bookContentBean.getContent())) {
                txt_content.setText(bookContentBean.getContent());
                txt_content.setMaxLines(5);
            } else {
                txt_content.setText("");
            }
        } catch (Exception e) {
            // The fallback path sets neither a line limit nor any other styling.
            txt_content.setText(bean.getNoteContent());
        }

        // The dark look replaces the backgrounds and both text colours, including the body colour
        // set inside the try block above.
        if(type!=null) {
            if (type == UpdateFlage.Type.STYLE_BALK) {
                holder.getView().setBackgroundResource(R.drawable.corner_white_3);
                lin_bottom.setBackgroundResource(R.drawable.corner_gray_3);
                txt_title.setTextColor(Color.parseColor("#FFA4B0C7"));
                txt_content.setTextColor(Color.parseColor("#FF828C9F"));
            }
        }
        holder.getView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //监听
                if(mlister!=null){
                    // Reports the position captured at bind time, and does nothing if no listener
                    // is set.
                    mlister.ItemOnclick(v,position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return testdata.size();
    }

    public void setListerOnclickLister(ListOnClickLister mlister) {
        this.mlister = mlister;
    }

    /**
     * notifyDataSetChanged rebinds every row, so the new look applies at once to the rows already
     * on screen.
     */
    public void setType(UpdateFlage.Type type) {
        this.type = type;
        notifyDataSetChanged();
    }
}
