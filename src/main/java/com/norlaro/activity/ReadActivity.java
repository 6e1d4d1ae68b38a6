/*
 * Shows a titled, scrollable list of entries handed in by another screen, each row with a title, a
 * count text, a tinted background and an icon. The static go method packs the list and title into
 * an Intent, and initData reads them back under the same keys, sets the title and attaches a
 * RecyclerView adapter that reads the myDataList field on every call. setType recolors the header
 * for the chosen style, and MyData is the serializable row model carried through the Intent.
 */
package com.norlaro.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norlaro.R;
import com.norlaro.base.BaseActivity2;
import com.norlaro.help.RecycleViewHolder;
import com.norlaro.interfice.UpdateFlage;
import com.flyco.roundview.RoundFrameLayout;

import java.io.Serializable;
import java.util.ArrayList;

public class ReadActivity extends BaseActivity2 {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.read_container)
    ConstraintLayout read_container;

    private String titleStr;
    /**
     * Starts empty but is replaced in initData by the list from the Intent, and the adapter then
     * shows that replacement.
     */
    private ArrayList<MyData> myDataList = new ArrayList<>();
    private UpdateFlage.Type  type;

    /**
     * Both extras use the keys initData reads back; the list travels as a Serializable, which
     * works because ArrayList and MyData are both serializable.
     */
    public static void go(Context context,ArrayList<MyData> myDataList,String title){
        Intent intent=new Intent(context,ReadActivity.class);
        intent.putExtra("datas",myDataList);
        intent.putExtra("title",title);
        context.startActivity(intent);
    }

    @Override
    protected void initView() {
        setContentView(R.layout.activity_study_data);

    }


    @OnClick(R.id.back)
    void back(){
        finish();
    }

    @Override
    protected void setType(UpdateFlage.Type type) {
        super.setType(type);
        this.type=type;
        switch (type){
            case STYLE_DEFAULT:

                findViewById(R.id.head_c).setBackgroundColor(Color.parseColor("#453F7E"));

                break;

            case STYLE_KING:

                findViewById(R.id.head_c).setBackgroundColor(Color.parseColor("#654A28"));

                break;

            case STYLE_BALK:
                findViewById(R.id.head_c).setBackgroundColor(Color.parseColor("#FFE4ECFC"));

                break;

            case STYLE_POWDER:

                findViewById(R.id.head_c).setBackgroundColor(Color.parseColor("#FF646F9E"));

                break;

            case STYLE_FIVE:

                findViewById(R.id.head_c).setBackgroundColor(Color.parseColor("#FF6B6A60"));

                break;
        }
    }

    @Override
    protected void initData() {
        super.initData();

        titleStr=getIntent().getStringExtra("title");
        // Expects the datas extra put in by go, since the adapter reads this list's size and items
        // directly.
        myDataList= (ArrayList<MyData>) getIntent().getSerializableExtra("datas");

        title.setText(titleStr);


        initRecycler();
    }

    private void initRecycler() {
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(recycleViewHolderAdapter);
    }

    /**
     * Built with the activity but reads myDataList only when rows are laid out, so it sees the
     * list assigned in initData.
     */
    private RecyclerView.Adapter<RecycleViewHolder> recycleViewHolderAdapter=new RecyclerView.Adapter<RecycleViewHolder>() {
        @NonNull
        @Override
        public RecycleViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
           View view=LayoutInflater.from(mContext).inflate(R.layout.item_my_data_sub,parent,false);
           return new RecycleViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull RecycleViewHolder holder, int position) {
            ((TextView)holder.itemView.findViewById(R.id.title)).setText(myDataList.get(position).getTitle());
            ((TextView)holder.itemView.findViewById(R.id.time)).setText(myDataList.get(position).getCount());
            ((RoundFrameLayout)holder.itemView.findViewById(R.id.color_bg)).getDelegate().setBackgroundColor(myDataList.get(position).getColor());
            ((ImageView)holder.itemView.findViewById(R.id.img)).setImageResource(myDataList.get(position).getDrawable());

        }

        @Override
        public int getItemCount() {
            return myDataList.size();
        }
    };

    /**
     * Must stay Serializable because go sends the whole list as an Intent extra.
     */
    public static class MyData implements Serializable {
        private String title;
        private String count;
        private int  color;
        private int drawable;

        public MyData(String title, String count,int color,int drawable) {
            this.title = title;
            this.count = count;
            this.color = color;
            this.drawable=drawable;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getCount() {
            return count;
        }

        public void setCount(String count) {
            this.count = count;
        }

        public int getColor() {
            return color;
        }

        public void setColor(int color) {
            this.color = color;
        }

        public int getDrawable() {
            return drawable;
        }

        public void setDrawable(int drawable) {
            this.drawable = drawable;
        }
    }


}
