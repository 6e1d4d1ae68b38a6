/*
 * Binds category entries into item_main_hometop rows, each with an icon and a caption, and passes
 * row clicks with their position to a listener. A style type set through setFlageType picks which
 * coloured icon variant is loaded or which bundled image is shown. For the dark style it also
 * switches the caption to a lighter colour. Several steps in onBindViewHolder can write the
 * caption and the icon, and they run in a fixed order, so later steps take precedence.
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

import com.norlaro.R;
import com.norlaro.bean.BookClassBean;
import com.norlaro.help.RecycleViewHolder;
import com.norlaro.interfice.ListOnClickLister;
import com.norlaro.interfice.UpdateFlage;
import com.norlaro.until.GlideUntils;

import java.util.ArrayList;
import java.util.List;

public class HomeTopAdpater extends RecyclerView.Adapter<RecycleViewHolder> {
    private final Context mContext;
    private ListOnClickLister mlister;

    /**
     * Rebinding on each change makes already visible rows switch icon and caption colour at once.
     */
    public void setFlageType(UpdateFlage.Type type) {
        this.type = type;
        notifyDataSetChanged();
    }

    private UpdateFlage.Type type;

    public void setListOnclick(ListOnClickLister mListOnClickLister) {
        this.mlister = mListOnClickLister;
    }

    private List<BookClassBean> testdata = new ArrayList<>();

    public HomeTopAdpater(Context mContext, List<BookClassBean> testdata) {
        this.mContext = mContext;
        this.testdata = testdata;
    }

    @NonNull
    @Override
    public RecycleViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_main_hometop, parent, false);
        return new RecycleViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecycleViewHolder holder, final int position) {
        ImageView img = (ImageView) holder.getItemView(R.id.image_view);
        TextView content = (TextView) holder.getItemView(R.id.tv_content);
        BookClassBean item = testdata.get(position);
        if (!TextUtils.isEmpty(item.getClassifyName())) {
            content.setText(item.getClassifyName());
        }
        // The remote icon is used only when the purple variant is present. With a null type the
        // purple variant is loaded; otherwise the current style's variant replaces it, e.g.
        // STYLE_POWDER loads the pink icon.
        if (!TextUtils.isEmpty(item.getColorPurpleIcon())) {
            String picture = item.getColorPurpleIcon();
            // Resets to the default caption colour before the switch, since a recycled row may
            // still carry the dark-style colour from an earlier bind.
            content.setTextColor(Color.parseColor("#FF333333"));
            if (type != null) {
                switch (type) {
                    case STYLE_DEFAULT:
                        picture = item.getColorPurpleIcon();
                        break;
                    case STYLE_KING:
                        picture = item.getColorYellowIcon();
                        break;
                    case STYLE_BALK:
                        picture = item.getColorBlackIcon();
                        content.setTextColor(Color.parseColor("#FFA4B0C7"));
                        break;
                    case STYLE_POWDER:
                        picture = item.getColorPinkIcon();
                        break;
                    case STYLE_FIVE:
                        picture = item.getColorGreenIcon();
                        break;
                }
            }
            GlideUntils.loadImage(mContext, picture, img);
        }
        // A positive imagepath marks an entry shown with a bundled image chosen by style; e.g.
        // STYLE_BALK sets image_alldata_f3 and the lighter caption colour. With a null type this
        // step sets no image.
        if (item.getImagepath() > 0) {
            content.setTextColor(Color.parseColor("#FF333333"));
            if (type != null) {
                switch (type) {
                    case STYLE_DEFAULT:
                        img.setImageResource(R.mipmap.image_alldata_f1);
                        break;
                    case STYLE_KING:
                        img.setImageResource(R.mipmap.image_alldata_f2);
                        break;
                    case STYLE_BALK:
                        img.setImageResource(R.mipmap.image_alldata_f3);
                        content.setTextColor(Color.parseColor("#FFA4B0C7"));
                        break;
                    case STYLE_POWDER:
                        img.setImageResource(R.mipmap.image_alldata_f4);
                        break;
                    case STYLE_FIVE:
                        img.setImageResource(R.mipmap.image_alldata_f5);
                        break;
                }
            }
        }
        // Runs after the classify name is written, so a non-empty title takes the caption.
        if (!TextUtils.isEmpty(item.getTitle())) {
            content.setText(item.getTitle());
        }

        // Clicks report the position captured at bind time and are ignored while no listener is
        // set.
        holder.getView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mlister != null) {
                    mlister.ItemOnclick(v, position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return testdata.size();
    }
}
