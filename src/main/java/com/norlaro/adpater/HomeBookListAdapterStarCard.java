/*
 * Shows at most five cards in a RecyclerView, each with an image, a content line and a title line,
 * in white or black text as the card's data asks. Card clicks and share clicks both go to one
 * optional ListenerCallBack. The callback can tell them apart by the clicked view and by the array
 * it receives: share sends the card and a bitmap of its image, a card click sends only the card.
 */
package com.norlaro.adpater;

import android.content.Context;
import android.graphics.Bitmap;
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
import com.norlaro.bean.CardContentBean;
import com.norlaro.help.RecycleViewHolder;
import com.norlaro.interfice.ListenerCallBack;
import com.norlaro.interfice.UpdateFlage;
import com.norlaro.rxjava.HttpApiHelp;
import com.norlaro.until.GlideUntils;
import com.norlaro.until.ImageUtils;

import java.util.ArrayList;
import java.util.List;

public class HomeBookListAdapterStarCard extends RecyclerView.Adapter<RecycleViewHolder> {
    private List<CardContentBean> testdata = new ArrayList<>();
    /**
     * May stay null. Clicks then do nothing beyond logging.
     */
    private ListenerCallBack listenerCallBack;
    private UpdateFlage.Type type;

    public void setListenerCallBack(ListenerCallBack listenerCallBack) {
        this.listenerCallBack = listenerCallBack;
    }

    private final Context mContext;

    public HomeBookListAdapterStarCard(Context mContext, List<CardContentBean> testdata) {
        this.mContext = mContext;
        this.testdata = testdata;
    }

    @Override
    @NonNull
    public RecycleViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_hombooklist_first_pull_card, parent, false);
        return new RecycleViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecycleViewHolder holder, int position) {
        CardContentBean beanData = testdata.get(position);
        TextView tv_content = (TextView) holder.getItemView(R.id.tv_content);
        TextView tv_auth = (TextView) holder.getItemView(R.id.tv_auth);
        ImageView iv_share = (ImageView) holder.getItemView(R.id.iv_share);
        ImageView roundedImage = (ImageView) holder.getItemView(R.id.roundedImage);
        // Only the exact string "white" selects white text. Any other value, null included, gives
        // black, and equals on the literal avoids a null check.
        if ("white".equals(beanData.getTextColor())) {
            tv_content.setTextColor(Color.WHITE);
            tv_auth.setTextColor(Color.WHITE);
        } else {
            tv_content.setTextColor(Color.BLACK);
            tv_auth.setTextColor(Color.BLACK);
        }
        GlideUntils.loadImage(mContext, beanData.getImageUrl(), roundedImage);

        // When content or title is empty, the view is cleared.
        if (!TextUtils.isEmpty(beanData.getContent())) {
            tv_content.setText(beanData.getContent());
        } else {
            tv_content.setText("");
        }
        if (!TextUtils.isEmpty(beanData.getTitle())) {
            tv_auth.setText(beanData.getTitle());
        } else {
            tv_auth.setText("");
        }

        // position is captured when the row is bound and read from the list at click time. The
        // card's image view is turned into a bitmap at that moment, so what is shared is what is
        // currently shown.
        iv_share.setOnClickListener(v -> {
            if (listenerCallBack != null) {
                Bitmap bitMap = ImageUtils.conventView2Bitmap(roundedImage);
                // Array order is card then bitmap, and the receiver has to read it in that order.
                listenerCallBack.onClicked(v, new Object[]{testdata.get(position), bitMap});
            }

        });
        holder.itemView.setOnClickListener(view -> {
            // Logged before the null check, so clicks are recorded even when no callback is set.
            HttpApiHelp.upload("首页","点击星点卡片","文本");
            if (null != listenerCallBack) {
                listenerCallBack.onClicked(view, new Object[]{beanData});
            }
        });
    }

    @Override
    public int getItemCount() {
        if (testdata != null) {
            // Caps the list at five rows. For example, eight cards give five rows and three cards
            // give three.
            return Math.min(testdata.size(), 5);
        }
        return 0;
    }
    /**
     * Stores the theme and rebinds all visible cards.
     */
    public void setType(UpdateFlage.Type type){
        this.type=type;
        notifyDataSetChanged();
    }
}
