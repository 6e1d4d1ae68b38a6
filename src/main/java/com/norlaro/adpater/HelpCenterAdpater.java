/*
 * Binds question and answer text from BookPlayHistoryBean items into item_help_center rows. The
 * icon pair and, for the dark style, the text and background colours are chosen by the Type given
 * to setType. A row click reports its bound position to the registered listener.
 */
package com.norlaro.adpater;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.norlaro.R;
import com.norlaro.bean.BookPlayHistoryBean;
import com.norlaro.help.RecycleViewHolder;
import com.norlaro.interfice.ListOnClickLister;
import com.norlaro.interfice.UpdateFlage.Type;

import java.util.ArrayList;
import java.util.List;

/**
 *  帮助中心问答列表
 */
public class HelpCenterAdpater extends RecyclerView.Adapter<RecycleViewHolder> {
    /**
     * The caller's list, used as is. getItemCount and binding read it directly.
     */
    private List<BookPlayHistoryBean> mDatas =new ArrayList<>();
    private final Context mContext;
    private Type type;
    private ListOnClickLister listOnClickLister;
    public HelpCenterAdpater(Context context , List<BookPlayHistoryBean> datas){
        this.mContext=context;
        this.mDatas=datas;
    }
    @NonNull
    @Override
    public RecycleViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.item_help_center, parent,false);
        return new RecycleViewHolder(itemView);
    }
    @Override
    public void onBindViewHolder(@NonNull RecycleViewHolder holder, int position) {
        TextView tv_question=(TextView) holder.getItemView(R.id.tv_question);
        TextView tv_answer=(TextView) holder.getItemView(R.id.tv_answer);
        ImageView image_1=(ImageView) holder.getItemView(R.id.image_1);
        ImageView image_2=(ImageView) holder.getItemView(R.id.image_2);
        BookPlayHistoryBean bean=mDatas.get(position);
        // Question and answer are set on every bind, so recycled rows never keep stale text.
        tv_question.setText(bean.getQuestion());
        tv_answer.setText(bean.getAnswer());
        holder.getView().setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listOnClickLister != null) {
                    listOnClickLister.ItemOnclick(v, position);
                }
            }
        });
        // With a null type, the icons and colours from the layout stay as they are. Only
        // STYLE_BALK changes text colours and the row background. The other styles only swap the
        // icon pair.
        if(type!=null){
            switch (type){
                case STYLE_DEFAULT:
                    image_1.setImageResource(R.mipmap.question_icon);
                    image_2.setImageResource(R.mipmap.answer_icon);
                    break;
                case STYLE_KING:
                    image_1.setImageResource(R.mipmap.question_icon2);
                    image_2.setImageResource(R.mipmap.answer_icon2);
                    break;
                case STYLE_BALK:
                    image_1.setImageResource(R.mipmap.question_icon3);
                    image_2.setImageResource(R.mipmap.answer_icon3);
                    tv_question.setTextColor(Color.parseColor("#FFA4B0C7"));
                    tv_answer.setTextColor(Color.parseColor("#FF828C9F"));
                    holder.getView().setBackgroundColor(Color.parseColor("#FF17212E"));
                    break;
                case STYLE_POWDER:
                    image_1.setImageResource(R.mipmap.question_icon4);
                    image_2.setImageResource(R.mipmap.answer_icon4);
                    break;
                case STYLE_FIVE:
                    image_1.setImageResource(R.mipmap.question_icon5);
                    image_2.setImageResource(R.mipmap.answer_icon5);
                    break;
            }
        }
    }
    @Override
    public int getItemCount() {
        return mDatas.size();
    }
    public void setListOnClickLister(ListOnClickLister listOnClickLister){
        this.listOnClickLister=listOnClickLister;
    }

    /**
     * Stores the style and redraws all rows so the icons and colours update at once.
     */
    public void setType(Type type) {
        this.type = type;
        notifyDataSetChanged();
    }
}
