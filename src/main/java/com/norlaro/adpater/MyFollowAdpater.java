/*
 * Binds a list of followed-user records into RecyclerView rows with a nickname, profile text, an
 * avatar and a follow-state button. Data flows as in the fans list: the caller's list is read by
 * position, state-button taps go to the OnClick callback with position, relation and user id, and
 * a tap on the row opens UserDetailsActivity. A theme set through setType chooses button
 * backgrounds and placeholder avatars, and for STYLE_BALK also darker text and divider colors;
 * setting it redraws all rows. The not-followed label here has a leading plus, and no VIP frame is
 * handled.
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

public class MyFollowAdpater extends RecyclerView.Adapter<RecycleViewHolder> {
    /**
     * Gets state-button taps; the adapter changes no data itself, so a new relation shows only
     * after the caller updates the list and notifies.
     */
    private final OnClick onClick;
    /**
     * The constructor swaps this for the caller's list and keeps it by reference, so getItemCount
     * and binding follow the caller's edits.
     */
    private List<FansAndFollowBean.ListBean> testdata = new ArrayList<>();
    /**
     * Null until setType is called; while null, only the default backgrounds are used and no
     * placeholder avatar is set.
     */
    private UpdateFlage.Type type;
    private final Context mContext;

    public MyFollowAdpater(Context mContext, List<FansAndFollowBean.ListBean> s, OnClick onClick) {
        this.mContext = mContext;
        this.testdata = s;
        this.onClick = onClick;
    }

    @NonNull
    @Override
    public RecycleViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.item_myfollow, parent, false);
        return new RecycleViewHolder(inflate);
    }


    @Override
    public void onBindViewHolder(@NonNull RecycleViewHolder holder, int position) {
        FansAndFollowBean.ListBean listBean = testdata.get(position);
        // A null entry returns before any view is set, so the reused holder keeps its previous
        // content and listeners.
        if (listBean == null) return;

        TextView txt_name = (TextView) holder.getItemView(R.id.txt_name);
        TextView txt_content = (TextView) holder.getItemView(R.id.txt_content);
        ImageView img_head = (ImageView) holder.getItemView(R.id.img_head);
        TextView txt_state = (TextView) holder.getItemView(R.id.txt_state);
        View view1 = holder.getItemView(R.id.view1);

        LinearLayout ll_root_view = (LinearLayout) holder.getItemView(R.id.ll_root_view);

        ll_root_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The details screen gets the user id under the extra key "id".
                mContext.startActivity(new Intent(mContext, UserDetailsActivity.class).putExtra("id", listBean.getId()));
            }
        });
        txt_name.setText(listBean.getNickName());
        txt_content.setText(listBean.getProfile());
        // Reset on each bind so the STYLE_BALK grey from a relation 2 or 3 row does not stay on a
        // recycled relation-1 row.
        txt_state.setTextColor(Color.parseColor("#030303"));
        // Values other than 1 to 3 match no case, so the button text and background are left
        // unchanged.
        switch (listBean.getRelation()) {//关注状态 1未关注 2已关注3互相关注
            case 1:
                txt_state.setText("+关注");
                // This is the default for a null type; the inner switch overrides it per theme and
                // sets a placeholder avatar that the later theme switch sets again.
                txt_state.setBackgroundResource(R.drawable.shape_fans_jiagz_f1);
                if (type != null) {
                    switch (type) {//头像初始化
                        case STYLE_DEFAULT:
                            txt_state.setBackgroundResource(R.drawable.shape_fans_jiagz_f1);
                            img_head.setImageResource(R.mipmap.image_user_heand_buffer_f1);
                            break;
                        case STYLE_KING:
                            txt_state.setBackgroundResource(R.drawable.shape_fans_jiagz_f2);
                            img_head.setImageResource(R.mipmap.image_user_heand_buffer_f2);
                            break;
                        case STYLE_BALK:
                            // For STYLE_BALK this list uses shape_fans_jiagz_f3, while the fans
                            // list uses shape_seting_but_f3.
                            txt_state.setBackgroundResource(R.drawable.shape_fans_jiagz_f3);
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
                // Only STYLE_BALK swaps in fans_style3 with grey text; every other theme keeps
                // fans_style.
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

        // Cancels a pending avatar load from the row this holder showed before, so it cannot
        // overwrite this user's picture. The placeholder comes after this call because clearing
        // resets the image.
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
        // A null or empty head URL keeps the placeholder; otherwise Glide loads the image over it.
        if (!TextUtils.isEmpty(listBean.getHead())) {
            Glide.with(mContext).load(listBean.getHead()).into(img_head);
        }

        txt_state.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The row changes only if the caller updates this entry's relation and notifies
                // the adapter.
                onClick.OnClick(position, listBean.getRelation(), listBean.getId());
            }
        });
    }

    @Override
    public int getItemCount() {
        return testdata.size();
    }


    public interface OnClick {
        void OnClick(int pos, int flag, int userId);//参数分别代表位置,关注状态,用户唯一标识
    }

    /**
     * Keeps the theme and calls notifyDataSetChanged, so every visible row is rebound with it.
     */
    public void setType(UpdateFlage.Type type) {
        this.type = type;
        notifyDataSetChanged();
    }
}
