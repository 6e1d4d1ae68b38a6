/*
 * Shows a list of GoodsBean items in item_integralmall rows, with each item's name, first image
 * and required score, and styles each row by the UpdateFlage.Type theme. onCreateViewHolder reads
 * the layout's default colors and backgrounds once. onBindViewHolder puts those defaults back on
 * every bind before it applies the theme, so a recycled row does not keep the look of an earlier
 * theme or item. If the user info from BaseActivity has a lower score than an item needs, a second
 * set of button styles goes on top of the theme. Clicks on the button or the row go to the
 * registered ListOnClickLister with the bound position.
 */
package com.norlaro.adpater;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.norlaro.R;
import com.norlaro.base.BaseActivity;
import com.norlaro.bean.GoodsBean;
import com.norlaro.help.RecycleViewHolder;
import com.norlaro.interfice.ListOnClickLister;
import com.norlaro.interfice.UpdateFlage;
import com.norlaro.until.GlideUntils;

import java.util.ArrayList;
import java.util.List;

public class IntegralMallAdpater extends RecyclerView.Adapter<RecycleViewHolder>{
    private final Context mContext;
    /**
     * The constructor replaces this with the caller's list, and every bind reads from it by
     * position, so changes the caller makes to that list show once the adapter is notified.
     */
    private List<GoodsBean> testdata = new ArrayList<>();
    private ListOnClickLister mlister;
    /**
     * Stays null until setType is called. While it is null no theme branch runs, and rows keep the
     * captured defaults, apart from the black button text when the score is too low.
     */
    private UpdateFlage.Type type;
    /**
     * These defaults come from the first inflated row and are put back on each bind.
     */
    private ColorStateList defNameColor, defPriceColor, defBtnColor;
    /**
     * Backgrounds are kept as ConstantState so each bind can build its own Drawable with
     * newDrawable, rather than share one Drawable instance between rows.
     */
    private Drawable.ConstantState defItemBack, defBtnBack;



    public IntegralMallAdpater(Context mContext, List<GoodsBean> testdata) {
        this.mContext = mContext;
        this.testdata = testdata;
    }

    @NonNull
    @Override//创建实例
    public RecycleViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.item_integralmall,parent,false);
        // The null check on defNameColor makes this capture run only once per adapter, on the
        // first inflated row, before any bind has changed its colors.
        if(defNameColor==null){
            defNameColor=((TextView)itemView.findViewById(R.id.tv_bookname)).getTextColors();
            defPriceColor=((TextView)itemView.findViewById(R.id.tv_price)).getTextColors();
            Button btn=itemView.findViewById(R.id.btn_gotogoods);
            defBtnColor=btn.getTextColors();
            // A missing background is stored as null and is later put back as no background.
            defBtnBack=btn.getBackground()==null?null:btn.getBackground().getConstantState();
            Drawable itemBack=itemView.findViewById(R.id.ll_item).getBackground();
            defItemBack=itemBack==null?null:itemBack.getConstantState();
        }

        return new RecycleViewHolder(itemView);
    }

    @Override//操作子项数据
    public void onBindViewHolder(@NonNull RecycleViewHolder holder, final int position) {
        ImageView image_bookimage=holder.getItemView(R.id.image_bookimage);
        TextView tv_bookname = holder.getItemView(R.id.tv_bookname);
        TextView tv_price=holder.getItemView(R.id.tv_price);
        Button btn_gotogoods= holder.getItemView(R.id.btn_gotogoods);


        // An empty name clears the text, so the view does not keep what it held before.
        if(!TextUtils.isEmpty(testdata.get(position).getGoodsName())){
            tv_bookname.setText(testdata.get(position).getGoodsName());
        }else{
            tv_bookname.setText("");
        }
        if(!TextUtils.isEmpty(testdata.get(position).getGoodsImage())){
            // The value is split only when a comma appears after the first character. For
            // "a.jpg,b.jpg" only "a.jpg" is loaded. A value that starts with a comma is passed to
            // the loader whole.
            if(testdata.get(position).getGoodsImage().indexOf(",")>0){
                String [] images= testdata.get(position).getGoodsImage().split(",");
                if(!TextUtils.isEmpty(images[0]))
                    GlideUntils.loadImage(mContext, images[0],image_bookimage);
            }else
                GlideUntils.loadImage(mContext, testdata.get(position).getGoodsImage(),image_bookimage);
        }else{
            // Clearing the drawable keeps a recycled row from showing the previous item's image.
            image_bookimage.setImageDrawable(null);
        }
        // The tested string is built by concatenating the numeric score, so it is never empty and
        // the price text is set on every bind.
        if(!TextUtils.isEmpty(""+testdata.get(position).getGoodsScore())){
            tv_price.setText("所需积分："+testdata.get(position).getGoodsScore());
        }

        // The captured defaults go back on first, so a row recycled from a themed or low-score
        // item starts from the layout's own look before this bind's rules apply.
        tv_bookname.setTextColor(defNameColor);
        tv_price.setTextColor(defPriceColor);
        btn_gotogoods.setTextColor(defBtnColor);
        btn_gotogoods.setBackground(defBtnBack==null?null:defBtnBack.newDrawable(mContext.getResources()));
        holder.getItemView(R.id.ll_item).setBackground(defItemBack==null?null:defItemBack.newDrawable(mContext.getResources()));

        // Every theme swaps the button background. Only STYLE_BALK also recolors the texts and the
        // item background.
        if(type!=null){
            switch (type){
                case STYLE_DEFAULT:
                    btn_gotogoods.setBackgroundResource(R.drawable.shape_seting_but_f1);
                    break;
                case STYLE_KING://皇权
                    btn_gotogoods.setBackgroundResource(R.drawable.shape_seting_but_f2);

                    break;
                case STYLE_BALK://阴森白骨
                    btn_gotogoods.setBackgroundResource(R.drawable.shape_seting_but_f3);
                    tv_bookname.setTextColor(Color.parseColor("#A4B0C7"));
                    tv_bookname.setTextColor(Color.parseColor("#828C9F"));
                    btn_gotogoods.setTextColor(Color.parseColor("#A4B0C7"));
                    tv_price.setTextColor(Color.parseColor("#FFA4B0C7"));
                    holder.getItemView(R.id.ll_item).setBackgroundResource(R.drawable.shape_integralmall_itemback_f3);

                    break;

                case STYLE_POWDER:
                    btn_gotogoods.setBackgroundResource(R.drawable.shape_seting_but_f4);

                    break;
                case STYLE_FIVE:
                    btn_gotogoods.setBackgroundResource(R.drawable.shape_seting_but_f5);
                    break;
            }
        }

        // This runs after the theme switch so that its styles override it, and it is skipped when
        // no user info is held. Example: a user score of 50 against a goods score of 100 gives
        // black button text and the shape_integremall_btn background, or shape_integremall_btn3
        // under STYLE_BALK.
        if(BaseActivity.getUserinfo()!=null&&BaseActivity.getUserinfo().getScore()<testdata.get(position).getGoodsScore()){
            btn_gotogoods.setTextColor(mContext.getResources().getColor(R.color.black));
            if(type!=null){
                switch (type){
                    case STYLE_DEFAULT:
                        btn_gotogoods.setBackgroundResource(R.drawable.shape_integremall_btn);

                        break;
                    case STYLE_KING:
                        btn_gotogoods.setBackgroundResource(R.drawable.shape_integremall_btn);

                        break;
                    case STYLE_BALK:
                        btn_gotogoods.setBackgroundResource(R.drawable.shape_integremall_btn3);
                        tv_bookname.setTextColor(Color.parseColor("#A4B0C7"));
                        tv_bookname.setTextColor(Color.parseColor("#828C9F"));
                        btn_gotogoods.setTextColor(Color.parseColor("#A4B0C7"));
                        holder.getItemView(R.id.ll_item).setBackgroundResource(R.drawable.shape_integralmall_itemback_f3);
                        break;

                    case STYLE_POWDER:
                        btn_gotogoods.setBackgroundResource(R.drawable.shape_integremall_btn);

                        break;
                    case STYLE_FIVE:
                        btn_gotogoods.setBackgroundResource(R.drawable.shape_integremall_btn);

                        break;
                }
            }
        }


        //设置监听
        holder.getItemView(R.id.btn_gotogoods).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mlister!=null){
                    mlister.ItemOnclick(v,position);
                }
            }
        });

        holder.getView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mlister!=null){
                    mlister.ItemOnclick(v,position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return testdata.size();
    }

    public void SetListOnclickLister(ListOnClickLister mlister){
        this.mlister=mlister;
    }


    /**
     * Setting a theme rebinds all rows so the new styles apply at once.
     */
    public void setType(UpdateFlage.Type type) {
        this.type = type;
        notifyDataSetChanged();
    }
}
