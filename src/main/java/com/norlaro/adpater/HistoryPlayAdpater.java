/*
 * Shows a play history list in item_history_play rows, each with a cover, a book name, the total
 * length and the current play position. The play position is built from separate minute and second
 * fields: the seconds are folded into minutes, then the result is shown as HH:MM:SS when it
 * reaches an hour, or MM:SS otherwise. The total length is given in seconds and is split into
 * hours, minutes and seconds, with the hour part left out when it is zero. setType chooses the
 * colours for the dark style and redraws, and clicks report the bound position.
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
import com.norlaro.bean.BookPlayHistoryBean;
import com.norlaro.help.RecycleViewHolder;
import com.norlaro.interfice.ListOnClickLister;
import com.norlaro.interfice.UpdateFlage.Type;
import com.norlaro.until.GlideUntils;

import java.util.ArrayList;
import java.util.List;

/**
 *  历史播放列表
 */
public class HistoryPlayAdpater extends RecyclerView.Adapter<RecycleViewHolder> {
    private List<BookPlayHistoryBean> mDatas =new ArrayList<>();
    private final Context mContext;
    private Type type;
    private ListOnClickLister listOnClickLister;
    public HistoryPlayAdpater(Context context , List<BookPlayHistoryBean> datas){
        this.mContext=context;
        this.mDatas=datas;
    }
    @NonNull
    @Override
    public RecycleViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.item_history_play, parent,false);
        return new RecycleViewHolder(itemView);
    }
    @Override
    public void onBindViewHolder(@NonNull RecycleViewHolder holder, int position) {
        ImageView iv_book =(ImageView) holder.getItemView(R.id.iv_book);
        TextView tv_book_name=(TextView) holder.getItemView(R.id.tv_book_name);
        TextView tv_book_time=(TextView) holder.getItemView(R.id.tv_book_time);
        TextView tv_play_time=(TextView) holder.getItemView(R.id.tv_play_time);
        BookPlayHistoryBean bean=mDatas.get(position);
        // With no picture URL the drawable is cleared, so a recycled row does not show the cover
        // of a different book.
        if(!TextUtils.isEmpty(bean.getBookPicture())){
            //设置封面
            GlideUntils.loadImage(mContext,bean.getBookPicture(), iv_book);
        }else{
            iv_book.setImageDrawable(null);
        }
        if(!TextUtils.isEmpty(bean.getBookName())){
            tv_book_name.setText(bean.getBookName());
        }else{
            tv_book_name.setText("");
        }
        long minute=bean.getPlayMinute();
        long se=bean.getPlaySecond();
        // Extra seconds become minutes. For example, minute 75 and second 130 give munMinute 2,
        // minute 77 and se 10.
        if(se>=60){
            long munMinute=se/60;
            minute=minute+munMinute;
            se=se-munMinute*60;
        }
        // Continuing the example: hour = 77/60 = 1 and forCount = 77%60 = 17. Each part is padded
        // to two digits, which shows "01:17:10".
        long hour=minute/60;
        if(hour>0){
            //播放第几分钟
            long forCount=minute%60;
            //时长
            String openTx="";
            if(hour>9){
                openTx=hour+":";
            }else{
                openTx="0"+hour+":";
            }
            if(forCount>9){
                openTx=openTx+forCount+":";
            }else{
                openTx=openTx+"0"+forCount+":";
            }
            if(se>9){
                openTx=openTx+se;
            }else{
                openTx=openTx+"0"+se;
            }
            tv_play_time.setText(openTx);
        }else{
            // Under an hour, minutes and seconds are padded to two digits. For example, minute 5
            // and second 7 show "05:07".
            String playTime=minute+":";
            if(minute>9){
                playTime=minute+":";
            }else{
                playTime="0"+minute+":";
            }
            if(se>9){
                playTime=playTime+se;
            }else{
                playTime=playTime+"0"+se;
            }
            tv_play_time.setText(playTime);
        }

        long totaltime = bean.getTotalTime();
         // 总小时：秒 / 3600
        long tohours = totaltime / 3600;
        //  重新赋值：秒 % 3600
        totaltime = totaltime - tohours * 3600;
        // 总分钟 秒 / 60
        long fenzhong = totaltime / 60;
        //  重新赋值：秒 % 60
        totaltime = totaltime - fenzhong * 60;
        // 总秒： 秒 % 60
        String openTime="";
        // The hour part appears only when it is non-zero. For example, 3725 seconds gives 1 hour,
        // 2 minutes and 5 seconds, shown as "01:02:05", while 59 seconds shows "00:59".
        if(tohours>0){
            if(tohours>9){
                openTime=tohours+":";
            }else{
                openTime="0"+tohours+":";
            }
        }
        // Minutes and seconds are always present, and a zero value is written as "00".
        if(fenzhong>0){
            if(fenzhong>9){
                openTime=openTime+fenzhong+":";
            }else{
                openTime=openTime+"0"+fenzhong+":";
            }
        }else{
            openTime=openTime+"00"+":";
        }
        if(totaltime>0){
            if(totaltime>9){
                openTime=openTime+totaltime;
            }else{
                openTime=openTime+"0"+totaltime;
            }
        }else{
            openTime=openTime+"00";
        }
        tv_book_time.setText(openTime);
        // Only STYLE_BALK changes anything: a dark background and one text colour for all three
        // labels. The other styles keep the layout's colours.
        if(type!=null){
            switch (type){
                case STYLE_DEFAULT:
                    break;
                case STYLE_KING:
                    break;
                case STYLE_BALK:
                    holder.getView().setBackgroundColor(Color.parseColor("#FF17212E"));
                    int color=Color.parseColor("#A4B0C7");
                    tv_book_name.setTextColor(color);
                    tv_book_time.setTextColor(color);
                    tv_play_time.setTextColor(color);
                    break;
                case STYLE_POWDER:
                    break;
                case STYLE_FIVE:
                    break;
            }
        }
        // The position captured at bind time is the one reported to the listener.
        holder.getView().setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listOnClickLister != null) {
                    listOnClickLister.ItemOnclick(v, position);
                }
            }
        });
    }
    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    public void setListOnClickLister(ListOnClickLister listOnClickLister){
        this.listOnClickLister=listOnClickLister;
    }

    /**
     * Stores the style and redraws all rows so the colours update at once.
     */
    public void setType(Type type) {
        this.type = type;
        notifyDataSetChanged();
    }
}
