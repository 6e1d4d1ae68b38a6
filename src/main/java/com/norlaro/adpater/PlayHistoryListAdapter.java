/*
 * Binds a list of play-history entries to rows that show the book name and a delete icon. The
 * entry whose id matches the book passed in as play_mdata also gets a playing marker and a
 * highlighted title color. Row taps read the click-listener field at the moment they fire, so that
 * listener can be set at any time. The delete listener object, by contrast, is attached to each
 * icon when the row is bound.
 */
package com.norlaro.adpater;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.norlaro.R;
import com.norlaro.bean.BookDetailBean;
import com.norlaro.bean.BookPlayHistoryBean;
import com.norlaro.help.RecycleViewHolder;
import com.norlaro.interfice.ListOnClickLister;

import java.util.List;

public class PlayHistoryListAdapter extends RecyclerView.Adapter<RecycleViewHolder> {
    private final Context mContext;
    private List<BookPlayHistoryBean> listdata;
    /**
     * Book compared by id against each entry to pick the highlighted row; may be null, in which
     * case no row's marker visibility or title color is written.
     */
    private BookDetailBean play_mdata;
    private ListOnClickLister listOnClickLister;
    private View.OnClickListener onDeleteListener;

    public PlayHistoryListAdapter(Context context, List<BookPlayHistoryBean> data,BookDetailBean play_mdata) {
        this.mContext = context;
        this.listdata = data;
        this.play_mdata=play_mdata;
        // Calls size() on the list, so the list must be non-null when the adapter is constructed.
        Log.e("history_num", String.valueOf(listdata.size()));
    }


    @NonNull
    @Override
    public RecycleViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new RecycleViewHolder(LayoutInflater.from(mContext).inflate(R.layout.layout_play_history_list_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecycleViewHolder holder, int position) {
        BookPlayHistoryBean mdata = listdata.get(position);
        TextView tv_name=holder.getItemView(R.id.book_name);
        if (!TextUtils.isEmpty(mdata.getBookName())){
            tv_name.setText(mdata.getBookName());
        }else {
            tv_name.setText("");
        }

        if (play_mdata!=null){
            LinearLayout ll_play=holder.getItemView(R.id.curr_play_btn);
            ImageView image_playing=holder.getItemView(R.id.is_playing);
            // play_mdata.getId() is the receiver of equals, so it must be non-null whenever
            // play_mdata is set.
            if (play_mdata.getId().equals(mdata.getId())){
                ll_play.setVisibility(View.VISIBLE);
                image_playing.setVisibility(View.VISIBLE);
                tv_name.setTextColor(Color.parseColor("#899acb"));
            }else {
                tv_name.setTextColor(Color.parseColor("#333333"));
                ll_play.setVisibility(View.GONE);
                image_playing.setVisibility(View.GONE);
            }
        }

        // The position captured here is the index at bind time, and it is what the listener
        // receives.
        holder.getView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listOnClickLister != null) {
                    listOnClickLister.ItemOnclick(v, position);
                }
            }
        });

        ImageView image_det=holder.getView().findViewById(R.id.delete_book);
        // The row index is stored as the tag so the single shared delete listener can tell which
        // row was tapped by reading v.getTag().
        image_det.setTag(position);
        image_det.setOnClickListener(onDeleteListener);

    }

    @Override
    public int getItemCount() {
        return listdata.size();
    }

    public void setListOnClickLister(ListOnClickLister listOnClickLister) {
        this.listOnClickLister = listOnClickLister;
    }

    /**
     * Does not refresh the list, so icons on rows bound before this call keep the listener they
     * were given until they are bound again.
     */
    public  void setOnDeleteListener( View.OnClickListener on_delete_listener){
        this.onDeleteListener=on_delete_listener;
    }
}
