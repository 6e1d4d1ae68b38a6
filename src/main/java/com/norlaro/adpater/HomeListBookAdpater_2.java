/*
 * Binds a list of book entries into rows of the item_homebokklist_2 layout, loading each cover
 * through GlideUntils and filling in name, play count and introduction. Two adapter-wide settings
 * are kept in fields and applied to every row on its next bind: the style type and whether name
 * and introduction are shown. Their setters call notifyDataSetChanged, so all visible rows are
 * rebound at once. Row clicks are passed to a listener set through setListonclickLister, together
 * with the bound position.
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
import com.norlaro.bean.ClassBookListBean;
import com.norlaro.help.RecycleViewHolder;
import com.norlaro.interfice.ListOnClickLister;
import com.norlaro.interfice.UpdateFlage;
import com.norlaro.until.GlideUntils;

import java.util.ArrayList;
import java.util.List;

public class HomeListBookAdpater_2 extends RecyclerView.Adapter<RecycleViewHolder> {
    private final Context mContext;
    private ListOnClickLister mlister;

    /**
     * The listener may be set or replaced at any time. Clicks that happen before it is set are
     * ignored, because the click handler checks for null on each click.
     */
    public void setListonclickLister(ListOnClickLister mlister) {
        this.mlister = mlister;
    }

    /**
     * The constructor replaces this empty list with the caller's list object itself. Later changes
     * by the caller therefore appear here after a notify call, and getItemCount reads this list's
     * size.
     */
    private List<ClassBookListBean> testdata = new ArrayList<>();

    public HomeListBookAdpater_2(Context mContext, List<ClassBookListBean> testdata) {
        this.mContext = mContext;
        this.testdata = testdata;
    }

    @NonNull
    @Override
    public RecycleViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_homebokklist_2, parent, false);
        return new RecycleViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecycleViewHolder holder, final int position) {
        ImageView img_bookimage1 = (ImageView) holder.getItemView(R.id.img_bookimage1);
        ImageView img_bookimage2 = (ImageView) holder.getItemView(R.id.img_bookimage2);
        TextView tv_palysize = (TextView) holder.getItemView(R.id.tv_palysize);
        TextView tv_bookname = (TextView) holder.getItemView(R.id.tv_bookname);
        TextView tv_bookcontent = (TextView) holder.getItemView(R.id.tv_bookcontent);
        View view = holder.getItemView(R.id.view);

        // Name, introduction and cover are cleared when the value is empty, so a recycled row does
        // not keep the previous item's value.
        ClassBookListBean item = testdata.get(position);
        if (!TextUtils.isEmpty(item.getBookPicture())) {
            GlideUntils.loadImage(mContext, item.getBookPicture(), img_bookimage1);
        } else {
            img_bookimage1.setImageDrawable(null);
        }
        // Only the row at position 1 shows the extra view, and every other row hides it. Both
        // branches are needed so a recycled row does not keep the other state.
        if (position == 1) {
            view.setVisibility(View.VISIBLE);
        } else {
            view.setVisibility(View.GONE);
        }
        tv_bookname.setVisibility(textvisvble ? View.VISIBLE : View.GONE);
        tv_bookcontent.setVisibility(textvisvble ? View.VISIBLE : View.GONE);
        if (!TextUtils.isEmpty(item.getBookName())) {
            tv_bookname.setText(item.getBookName());
        } else {
            tv_bookname.setText("");
        }
        // A value joined to an empty string is never empty, so the play count text is set on every
        // bind.
        if (!TextUtils.isEmpty(item.getTotalPlayCount() + "")) {
            tv_palysize.setText(item.getTotalPlayCount() + "");
        }
        if (!TextUtils.isEmpty(item.getBookIntroduce())) {
            tv_bookcontent.setText(item.getBookIntroduce());
        } else {
            tv_bookcontent.setText("");
        }

        // The position is the one captured at bind time. Both setters below rebind all rows, which
        // refreshes the captured position.
        holder.getView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mlister != null) {
                    mlister.ItemOnclick(v, position);
                }
            }
        });
        // The name colour is chosen on each bind, so recycled rows follow the current style. A
        // null type gets the default colour.
        if (type != null && type == UpdateFlage.Type.STYLE_BALK) {
            tv_bookname.setTextColor(Color.parseColor("#FFA4B0C7"));
        } else {
            tv_bookname.setTextColor(Color.parseColor("#ff030303"));
        }
    }

    @Override
    public int getItemCount() {
        return testdata.size();
    }

    private UpdateFlage.Type type;

    public void setType(UpdateFlage.Type type) {
        this.type = type;
        notifyDataSetChanged();
    }

    /**
     * Defaults to true, so name and introduction stay visible until setTextVisble(false) is
     * called.
     */
    private boolean textvisvble = true;

    public void setTextVisble(boolean textvisvble2) {
        textvisvble = textvisvble2;
        notifyDataSetChanged();
    }
}
