/*
 * Shows MyCouponBean.ListBean coupons in item_mycoupon rows. The coupon's state decides whether
 * the usable section or the overlay image shows. A theme pass then runs on top and can replace
 * lin_back or hide view_shiy again. The name, expiry text and denomination are filled last, and a
 * tap on a row goes to the ListOnClickLister with the bound position. An mtype of -1, given
 * through the constructor, hides txt_user whatever the state is.
 */
package com.norlaro.adpater;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.norlaro.R;
import com.norlaro.bean.MyCouponBean;
import com.norlaro.help.RecycleViewHolder;
import com.norlaro.interfice.ListOnClickLister;
import com.norlaro.interfice.UpdateFlage;

import java.util.ArrayList;
import java.util.List;

public class MyCouponAdpater extends RecyclerView.Adapter<RecycleViewHolder> {

    private final Context mContext;
    private List<MyCouponBean.ListBean> testdata = new ArrayList<>();
    private ListOnClickLister mLister;
    private UpdateFlage.Type type;
    /**
     * Defaults to 0. Only the value -1 has an effect in onBindViewHolder.
     */
    private int mtype=0;



    public MyCouponAdpater(Context mContext, List<MyCouponBean.ListBean> testdata) {
        this.mContext = mContext;
        this.testdata = testdata;
    }

    /**
     * The int given here goes to mtype, not to the theme field type.
     */
    public MyCouponAdpater(Context mContext, List<MyCouponBean.ListBean> testdata,int type) {
        this.mContext = mContext;
        this.testdata = testdata;
        this.mtype=type;
    }
    @NonNull
    @Override
    public RecycleViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.item_mycoupon,parent,false);
        return new RecycleViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull RecycleViewHolder holder, final int position) {
        MyCouponBean.ListBean bookbean =testdata.get(position);
        TextView txt_size=holder.getItemView(R.id.txt_size);
        TextView txt_name=holder.getItemView(R.id.txt_name);
        TextView txt_time=holder.getItemView(R.id.txt_time);
        TextView txt_user=holder.getItemView(R.id.txt_user);
        ImageView img_backgraund=holder.getItemView(R.id.img_backgraund);//失效以后的图片
        LinearLayout view_shiy=holder.getItemView(R.id.view_shiy);//可使用
        LinearLayout lin_back=holder.getItemView(R.id.lin_back);





        // A null state skips this block, so visibility and images stay as the view already held
        // them.
        if(bookbean.getState()!=null){
            switch (bookbean.getState()){//1可用优惠券 2已使用 3已过期
                // For a usable coupon the overlay is hidden and the usable parts are shown.
                // STYLE_BALK gets its own lin_back image, and every other theme, including none,
                // gets the _f5 image.
                case 1:
                    img_backgraund.setVisibility(View.GONE);
                    view_shiy.setVisibility(View.VISIBLE);
                    txt_user.setVisibility(View.VISIBLE);
                    if(type==UpdateFlage.Type.STYLE_BALK){
                        lin_back.setBackgroundResource(R.mipmap.shape_mycoupon_item_back_f3);
                    }else
                        lin_back.setBackgroundResource(R.mipmap.image_mycoupon_yhqtype1_f5);

                    break;
                // Used (2) and expired (3) coupons both hide the usable parts and show the
                // overlay. They differ only in which image fills it.
                case 2:
                    img_backgraund.setVisibility(View.VISIBLE);
                    view_shiy.setVisibility(View.GONE);
                    txt_user.setVisibility(View.GONE);
                    if(type==UpdateFlage.Type.STYLE_BALK){
                        img_backgraund.setImageResource(R.mipmap.coupon_cant_user3);
                    }else
                        img_backgraund.setImageResource(R.mipmap.coupon_cant_user);
                    break;
                case 3:
                    img_backgraund.setVisibility(View.VISIBLE);
                    view_shiy.setVisibility(View.GONE);
                    txt_user.setVisibility(View.GONE);
                    // Expired coupons have a separate overlay for STYLE_POWDER, while STYLE_BALK
                    // uses the same overlay as used coupons.
                    if(type==UpdateFlage.Type.STYLE_BALK)
                        img_backgraund.setImageResource(R.mipmap.coupon_cant_user3);
                    else if(type==UpdateFlage.Type.STYLE_POWDER){
                        img_backgraund.setImageResource(R.mipmap.image_coupon_backover4);
                    }else
                        img_backgraund.setImageResource(R.mipmap.image_coupon_backover);
                    break;
            }
        }
        // This runs after the state switch, so STYLE_POWDER and STYLE_FIVE replace the lin_back
        // image set for usable coupons and hide view_shiy whatever the state is.
        if(type!=null){
            switch (type){
                case STYLE_DEFAULT:
                    view_shiy.setBackgroundResource(R.mipmap.image_mycoupon_yhqtype1_f1);
                    txt_user.setTextColor(Color.parseColor("#453F7E"));
                    break;
                case STYLE_KING://皇权

                    view_shiy.setBackgroundResource(R.mipmap.image_mycoupon_yhqtype1_f2);
                    txt_user.setTextColor(Color.parseColor("#654A28"));
                    break;
                case STYLE_BALK://阴森白骨
                    view_shiy.setBackgroundResource(R.mipmap.image_mycoupon_yhqtype1_f3);
                    txt_user.setTextColor(Color.parseColor("#FF70799A"));
                    txt_name.setTextColor(Color.parseColor("#FF70799A"));
                    txt_name.setTextColor(Color.parseColor("#FF70799A"));

                    break;
                case STYLE_POWDER://少女粉
                    lin_back.setBackgroundResource(R.mipmap.image_mycoupon_yhqtype1_f4);
                    view_shiy.setVisibility(View.GONE);
                    txt_user.setTextColor(Color.parseColor("#FF646F9E"));
                    break;
                case STYLE_FIVE://唯我独尊
                    lin_back.setBackgroundResource(R.mipmap.image_mycoupon_yhqtype1_f5);
                    view_shiy.setBackgroundColor(Color.parseColor("#00ffffff"));
                    view_shiy.setVisibility(View.GONE);
                    txt_user.setTextColor(Color.parseColor("#654A28"));
                    break;
            }
        }

        // Checked after both switches so that it overrides any visibility they set for txt_user.
        if(mtype==-1){
            txt_user.setVisibility(View.GONE);
        }

        txt_name.setText(bookbean.getCouponName());
        // A null or empty expiry shows a fixed no-expiry label. Otherwise the date is added after
        // a prefix.
        if(bookbean.getExpireTime()==null||bookbean.getExpireTime().equals("")){
            txt_time.setText("长期有效");
        }else
            txt_time.setText("有效期至："+bookbean.getExpireTime());

        // Type 1 adds 元 after the denomination and any other type adds 折, so a denomination of 5
        // shows as "5元" or "5折".
        if (bookbean.getType()==1)
           txt_size.setText(bookbean.getDenomination()+"元");
        else
            txt_size.setText(bookbean.getDenomination()+"折");

        //设置监听
        holder.getView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mLister!=null){
                    mLister.ItemOnclick(v,position);
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        return testdata.size();
    }

    public void setListOnclicLister(ListOnClickLister mLister){
        this.mLister=mLister;
    }


    /**
     * Rebinds all rows so the theme applies at once.
     */
    public void setType(UpdateFlage.Type type) {
        this.type = type;
        notifyDataSetChanged();
    }
}
