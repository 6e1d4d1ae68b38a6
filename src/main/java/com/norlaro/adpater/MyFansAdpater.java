/*
 * Binds a list of fan records into RecyclerView rows. Each row shows a nickname, profile text, an
 * avatar, a follow-state button and a VIP frame. The caller owns the list and the click callback:
 * the adapter reads the list by position and passes state-button taps to the callback, while a tap
 * elsewhere on the row opens UserDetailsActivity. A theme set through setType picks the button
 * backgrounds and placeholder avatars, and for STYLE_BALK also darker text and divider colors.
 * Setting the theme redraws every row.
 */
package com.norlaro.adpater;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.norlaro.R;
import com.norlaro.activity.UserDetailsActivity;
import com.norlaro.bean.FansAndFollowBean;
import com.norlaro.help.RecycleViewHolder;
import com.norlaro.interfice.UpdateFlage;

import java.util.ArrayList;
import java.util.List;

public class MyFansAdpater extends RecyclerView.Adapter<RecycleViewHolder> {
    /**
     * Receives state-button taps; the adapter never changes the relation itself, so a row changes
     * only after the caller edits the list and notifies.
     */
    private final OnClick onClick;
    /**
     * The constructor replaces this with the caller's list and keeps it by reference, so edits the
     * caller makes show after a notify call.
     */
    private List<FansAndFollowBean.ListBean> testdata = new ArrayList<>();
    private final Context mContext;
    /**
     * Null until setType is called; while null, only the default background for each relation is
     * used and no placeholder avatar is set.
     */
    private UpdateFlage.Type type;

    public MyFansAdpater(Context mContext, List<FansAndFollowBean.ListBean> s, OnClick onClick) {
        this.mContext = mContext;
        this.testdata = s;
        this.onClick = onClick;
    }

    @NonNull
    @Override
    public RecycleViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.item_myfans, parent, false);
        return new RecycleViewHolder(inflate);
    }


    @Override
    public void onBindViewHolder(@NonNull RecycleViewHolder holder, int position) {
        // Text, button text color and VIP visibility are set on every bind because holders are
        // reused for other rows.
        FansAndFollowBean.ListBean listBean = testdata.get(position);

        LinearLayout ll_root_view = (LinearLayout) holder.getItemView(R.id.ll_root_view);
        TextView txt_name = (TextView) holder.getItemView(R.id.txt_name);
        TextView txt_content = (TextView) holder.getItemView(R.id.txt_content);
        ImageView img_head = (ImageView) holder.getItemView(R.id.img_head);
        TextView txt_state = (TextView) holder.getItemView(R.id.txt_state);
        View view1 = holder.getItemView(R.id.view1);

        ll_root_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The details screen receives the user's id under the extra key "id".
                mContext.startActivity(new Intent(mContext, UserDetailsActivity.class).putExtra("id", listBean.getId()));
            }
        });

        txt_name.setText(listBean.getNickName());
        txt_content.setText(listBean.getProfile());
        // Reset here so the STYLE_BALK grey set for a relation 2 or 3 row does not carry over to a
        // relation-1 row that reuses the holder.
        txt_state.setTextColor(Color.parseColor("#030303"));
        // A relation value outside 1 to 3 matches no case, so the button text and background are
        // not touched.
        switch (listBean.getRelation()) {//关注状态 1未关注 2已关注3互相关注
            case 1:
                txt_state.setText("关注");
                txt_state.setBackgroundResource(R.drawable.shape_fans_jiagz_f1);
                // The background set just above covers a null type; this switch swaps in the
                // themed button and also sets a placeholder avatar, which the later theme switch
                // sets again after clearing Glide.
                if (type != null) {
                    switch (type) {
                        case STYLE_DEFAULT:
                            txt_state.setBackgroundResource(R.drawable.shape_fans_jiagz_f1);
                            img_head.setImageResource(R.mipmap.image_user_heand_buffer_f1);
                            break;
                        case STYLE_KING:
                            txt_state.setBackgroundResource(R.drawable.shape_fans_jiagz_f2);
                            img_head.setImageResource(R.mipmap.image_user_heand_buffer_f2);
                            break;
                        case STYLE_BALK:
                            txt_state.setBackgroundResource(R.drawable.shape_seting_but_f3);
                            img_head.setImageResource(R.mipmap.image_user_heand_buffer_f3);
                            break;
                        case STYLE_POWDER:
                            txt_state.setBackgroundResource(R.drawable.shape_fans_jiagz_f4);
                            img_head.setImageResource(R.mipmap.image_user_heand_buffer_f4);
                            break;
                        case STYLE_FIVE:
                            txt_state.setBackgroundResource(R.drawable.shape_fans_jiagz_f5);
                            img_head.setImageResource(R.mipmap.image_user_heand_buffer_f5);
                            break;
                    }
                }
                break;
            case 2:
                txt_state.setText("已关注");
                txt_state.setBackgroundResource(R.drawable.fans_style);
                // Relations 2 and 3 share one look: fans_style by default, or fans_style3 with
                // grey text for STYLE_BALK only.
                if (type == UpdateFlage.Type.STYLE_BALK) {
                    txt_state.setBackgroundResource(R.drawable.fans_style3);
                    txt_state.setTextColor(Color.parseColor("#FF656E7D"));
                }
                break;
            case 3:
                txt_state.setText("互相关注");
                txt_state.setBackgroundResource(R.drawable.fans_style);
                if (type == UpdateFlage.Type.STYLE_BALK) {
                    txt_state.setBackgroundResource(R.drawable.fans_style3);
                    txt_state.setTextColor(Color.parseColor("#FF656E7D"));
                }
                break;
        }

        // Cancels any avatar load still pending from this view's previous row, so a late image
        // cannot land on this user. The placeholder is set after this call because clearing resets
        // the view's image.
        Glide.with(mContext).clear(img_head);
        if (type != null) {
            switch (type) {//头像初始化
                case STYLE_DEFAULT:
                    img_head.setImageResource(R.mipmap.image_user_heand_buffer_f1);
                    break;
                case STYLE_KING:
                    img_head.setImageResource(R.mipmap.image_user_heand_buffer_f2);
                    break;
                case STYLE_BALK:
                    img_head.setImageResource(R.mipmap.image_user_heand_buffer_f3);
                    txt_name.setTextColor(Color.parseColor("#FFA4B0C7"));
                    txt_content.setTextColor(Color.parseColor("#FF828C9F"));
                    view1.setBackgroundColor(Color.parseColor("#FF4A505D"));
                    break;
                case STYLE_POWDER:
                    img_head.setImageResource(R.mipmap.image_user_heand_buffer_f4);
                    break;
                case STYLE_FIVE:
                    img_head.setImageResource(R.mipmap.image_user_heand_buffer_f5);
                    break;
            }
        }
        // An empty or null head URL leaves the themed placeholder in place; otherwise Glide
        // replaces it once the image loads.
        if (!TextUtils.isEmpty(listBean.getHead())) {
            Glide.with(mContext).load(listBean.getHead()).into(img_head);
        }

        txt_state.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends the position captured at bind time, the current relation value and the
                // user id, leaving the caller to decide what the tap does.
                onClick.OnClick(position, listBean.getRelation(), listBean.getId());
            }
        });
        // Both branches set visibility so that a holder reused from a VIP row does not keep the
        // frame.
        if (listBean.getIsVip() == 1) {//是vip显示装饰框
            holder.itemView.findViewById(R.id.vip_bg).setVisibility(View.VISIBLE);
        } else {
            holder.itemView.findViewById(R.id.vip_bg).setVisibility(View.GONE);
        }
    }

    public interface OnClick {
        void OnClick(int pos, int flag, int userId);//参数分别代表位置,关注状态,用户唯一标识
    }

    @Override
    public int getItemCount() {
        return testdata.size();
    }


    /**
     * Stores the theme and calls notifyDataSetChanged, so every row is rebound with the new colors
     * and placeholders.
     */
    public void setType(UpdateFlage.Type type) {
        this.type = type;
        notifyDataSetChanged();
    }
}
