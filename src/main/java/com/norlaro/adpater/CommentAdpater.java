/*
 * Shows comments. Each row's views are looked up by id through RecycleViewHolder on every bind and
 * then filled from the comment bean at that position. The avatar comes from the head URL or, if
 * that is empty, from a placeholder for the current theme. Nickname, content, time and like count
 * get blank or zero fallbacks, and the like icon is chosen by the bean's type and the theme. Taps
 * on the row, the like icon and the avatar go to one listener, taps on the content and the click
 * box go to a second listener, and setType rebinds the rows in the new theme.
 */
package com.norlaro.adpater;

import android.annotation.SuppressLint;
import android.content.Context;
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

import com.norlaro.R;
import com.norlaro.bean.CommentBean;
import com.norlaro.help.RecycleViewHolder;
import com.norlaro.interfice.ListOnClickLister;
import com.norlaro.interfice.UpdateFlage;
import com.norlaro.until.GlideUntils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

public class CommentAdpater extends RecyclerView.Adapter<RecycleViewHolder> {
    /**
     * The caller's list, read by position in every bind; getItemCount uses its size.
     */
    private List<CommentBean> choicedata = new ArrayList<>();
    /**
     * Receives taps on the whole row, the like icon and the avatar; while it is null those taps
     * are ignored.
     */
    private ListOnClickLister mlister = null;
    /**
     * Despite its name, this listener is called for plain taps on the content text and the click
     * box, not long presses.
     */
    private ListOnClickLister mlonglister = null;
    private final Context mContext;
    private UpdateFlage.Type type;

    public CommentAdpater(Context mContext, List<CommentBean> choicedata) {
        this.mContext = mContext;
        this.choicedata = choicedata;
    }

    @Override
    public @NonNull
    RecycleViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_comment, parent, false);

        return new RecycleViewHolder(view);
    }

    @SuppressLint("SimpleDateFormat")
    @Override
    public void onBindViewHolder(@NonNull RecycleViewHolder holder, final int position) {
        // The views are fetched through the holder on each bind rather than stored as fields.
        ImageView imageView = (ImageView) holder.getItemView(R.id.image_heand);
        TextView tv_nickname = (TextView) holder.getItemView(R.id.tv_nickname);
        TextView tv_creattime = (TextView) holder.getItemView(R.id.tv_creattime);
        TextView tv_comment_size = (TextView) holder.getItemView(R.id.tv_comment_size);
        ImageView image_zantype = (ImageView) holder.getItemView(R.id.image_zantype);
        TextView tv_content = (TextView) holder.getItemView(R.id.tv_content);
        LinearLayout ll_item = (LinearLayout) holder.getItemView(R.id.ll_item);
        LinearLayout click_box = (LinearLayout) holder.getItemView(R.id.click_box);


        final CommentBean commentBean = choicedata.get(position);

        //头像
        if(!TextUtils.isEmpty(commentBean.getHead())){
            GlideUntils.loadImage(mContext, commentBean.getHead(), imageView);
        }else{
            switch (type) {
                case STYLE_DEFAULT:
                    imageView.setImageResource(R.mipmap.image_user_heand_buffer_f1);
                    break;
                case STYLE_KING:
                    imageView.setImageResource(R.mipmap.image_user_heand_buffer_f2);
                    break;
                case STYLE_BALK:
                    imageView.setImageResource(R.mipmap.image_user_heand_buffer_f3);
                    break;
                case STYLE_POWDER:
                    imageView.setImageResource(R.mipmap.image_user_heand_buffer_f4);
                    break;
                case STYLE_FIVE:
                    imageView.setImageResource(R.mipmap.image_user_heand_buffer_f5);
                    break;
            }
        }
        //昵称
        if(!TextUtils.isEmpty(commentBean.getNickName())){
            tv_nickname.setText(commentBean.getNickName());
        }else{
            tv_nickname.setText("");
        }
        //评论内容
        if(!TextUtils.isEmpty(commentBean.getCommentContent())){
            tv_content.setText(commentBean.getCommentContent());
        }else{
            tv_content.setText("");
        }
        //创建时间
        if (commentBean.getCreateTime() > 0){
            SimpleDateFormat sdf = new SimpleDateFormat("MM-dd HH:mm:ss");
            tv_creattime.setText(sdf.format(commentBean.getCreateTime()));
        }else{
            tv_creattime.setText("");
        }
        //点赞数量

        if(commentBean.getPraiseCount() > 0){
            tv_comment_size.setText(commentBean.getPraiseCount() + "");
        }else{
            tv_comment_size.setText("0");
        }
        //点赞状态
        if (commentBean.getType() == 0) {
            image_zantype.setImageResource(R.mipmap.image_zancomment_image1);
        } else {
            image_zantype.setImageResource(R.mipmap.image_zancomment_yizan_f1);
        }
        // The dark style also changes the row background and the text colours of the nickname,
        // time, count and content.
        switch (type) {
            case STYLE_DEFAULT:
                if (commentBean.getType() == 0) {
                    image_zantype.setImageResource(R.mipmap.image_zancomment_image1);
                } else {
                    image_zantype.setImageResource(R.mipmap.image_zancomment_yizan_f1);
                }
                break;
            case STYLE_KING:
                if (commentBean.getType() == 0) {
                    image_zantype.setImageResource(R.mipmap.image_zancomment_image2);
                } else {
                    image_zantype.setImageResource(R.mipmap.image_zancomment_yizan_f2);
                }
                break;
            case STYLE_BALK:
                if (commentBean.getType() == 0) {
                    image_zantype.setImageResource(R.mipmap.image_zancomment_image3);
                } else {
                    image_zantype.setImageResource(R.mipmap.image_zancomment_yizan_f3);
                }
                ll_item.setBackgroundColor(Color.parseColor("#FF17212E"));
                tv_nickname.setTextColor(mContext.getResources().getColor(R.color.text_color_black));
                tv_creattime.setTextColor(mContext.getResources().getColor(R.color.text_hint_black));
                tv_comment_size.setTextColor(mContext.getResources().getColor(R.color.text_hint_black));
                tv_content.setTextColor(mContext.getResources().getColor(R.color.text_color_black));
                break;
            case STYLE_POWDER:
                if (commentBean.getType() == 0) {
                    image_zantype.setImageResource(R.mipmap.image_zancomment_image4);
                } else {
                    image_zantype.setImageResource(R.mipmap.image_zancomment_yizan_f4);
                }
                break;
            case STYLE_FIVE:
                if (commentBean.getType() == 0) {
                    image_zantype.setImageResource(R.mipmap.image_zancomment_image5);
                } else {
                    image_zantype.setImageResource(R.mipmap.image_zancomment_yizan_f5);
                }
                break;
        }
        //点赞事件注册
        holder.getView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mlister != null)
                    mlister.ItemOnclick(v, position);
            }
        });
        image_zantype.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mlister != null)
                    mlister.ItemOnclick(v, position);
            }
        });
        //个人信息点击
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mlister != null)
                    mlister.ItemOnclick(v, position);
            }
        });

        //评论内容点击
        tv_content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mlonglister != null)
                    mlonglister.ItemOnclick(v, position);
            }
        });

        click_box.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mlonglister != null)
                    mlonglister.ItemOnclick(v, position);
            }
        });

        // A VIP flag of 1 shows the badge and any other value hides it, so a recycled row does not
        // keep another comment's badge.
        if(commentBean.getIsVip() == 1){
            holder.itemView.findViewById(R.id.vip_bg).setVisibility(View.VISIBLE);
        }else{
            holder.itemView.findViewById(R.id.vip_bg).setVisibility(View.GONE);
        }

    }

    @Override
    public int getItemCount() {
        return choicedata.size();
    }


    public void setListOnclickLister(ListOnClickLister listener) {
        mlister = listener;
    }

    public void setListOnContentclickLister(ListOnClickLister listener) {
        mlonglister = listener;
    }


    /**
     * Stores the style and rebinds every row, because the placeholder avatar, the like icon and
     * the colours all depend on it.
     */
    public void setType(UpdateFlage.Type type) {
        this.type = type;
        notifyDataSetChanged();
    }
}
