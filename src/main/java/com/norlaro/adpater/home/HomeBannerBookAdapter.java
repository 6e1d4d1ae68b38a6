/*
 * Binds book entries to the pages of a banner carousel built on BannerAdapter. Each bind fills the
 * cover, title and introduction, gives the page its own horizontal list of the book's
 * content-classification names, and switches background and text colours by the display type.
 * Tapping a page records a click event, then opens the book detail screen only when the login
 * check passes. The type must be set before pages are bound, because setType only stores it and
 * triggers no rebind.
 */
package com.norlaro.adpater.home;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norlaro.R;
import com.norlaro.activity.BookDetailActiviyNew;
import com.norlaro.adpater.HomeBookListAdpater_fisrtpull_4_1;
import com.norlaro.base.BaseActivity;
import com.norlaro.bean.ClassBookListBean;
import com.norlaro.interfice.ListenerCallBack;
import com.norlaro.interfice.UpdateFlage;
import com.norlaro.rxjava.HttpApiHelp;
import com.norlaro.until.GlideUntils;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

/**
 * 首页Banner 数据
 */

public class HomeBannerBookAdapter extends BannerAdapter<ClassBookListBean, HomeBannerBookAdapter.BannerBookHolder> {

    private Context mContext;
    /**
     * Overwritten on every bind, so it refers only to the nested adapter of the page bound most
     * recently.
     */
    private HomeBookListAdpater_fisrtpull_4_1 madapter_2_1;
    ListenerCallBack callBack;
    public void setCallBack(ListenerCallBack callBack) {
        this.callBack = callBack;
    }

    /**
     * Read during binding for both the page colours and the nested list's style. STYLE_BALK
     * selects the dark variant; every other value, null included, selects the light one.
     */
    UpdateFlage.Type type;

    public void setType(UpdateFlage.Type type) {
        this.type = type;
    }

    public HomeBannerBookAdapter(List<ClassBookListBean> list, Context context) {
        super(list);
        this.mContext = context;
    }

    @Override
    public BannerBookHolder onCreateHolder(ViewGroup parent, int viewType) {
        BannerBookHolder bannerBookHolder = new BannerBookHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_hombooklist_first_pull_2, parent, false));
        return bannerBookHolder;
    }

    @Override
    public void onBindView(BannerBookHolder holder, final ClassBookListBean data, final int position, int size) {
        List<String> contetClassify = data.getBookContentClassifyName();
        // A new nested adapter and layout manager are created on every bind, replacing whatever
        // the recycled holder's list showed before.
        madapter_2_1 = new HomeBookListAdpater_fisrtpull_4_1(holder.content_classify_name.getContext(), contetClassify);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(holder.content_classify_name.getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        holder.content_classify_name.setLayoutManager(linearLayoutManager);
        holder.content_classify_name.setItemAnimator(new DefaultItemAnimator());
        holder.content_classify_name.setAdapter(madapter_2_1);
        madapter_2_1.setType(type);
        // An empty picture, name or introduction clears that view, so a recycled holder does not
        // show the previous page's value.
        if (!TextUtils.isEmpty(data.getBookPicture())) {
            GlideUntils.loadImage(mContext, data.getBookPicture(), holder.img_bookimage);
        } else {
            holder.img_bookimage.setImageDrawable(null);
        }
        if (!TextUtils.isEmpty(data.getBookName())) {
            holder.tv_title.setText(data.getBookName());
        } else {
            holder.tv_title.setText("");
        }
        if (!TextUtils.isEmpty(data.getBookIntroduce())) {
            holder.tv_bookname.setText(data.getBookIntroduce());
        } else {
            holder.tv_bookname.setText("");
        }


        // Colours are set on both branches so a recycled page never keeps the other style's
        // colours.
        if (type == UpdateFlage.Type.STYLE_BALK) {
            holder.banner_box.setBackgroundResource(R.drawable.home_pull_corner_white_10_black);
            holder.tv_title.setTextColor(Color.parseColor("#a9b5c5"));
            holder.tv_bookname.setTextColor(Color.parseColor("#a9b5c5"));
        } else {
            holder.banner_box.setBackgroundResource(R.drawable.home_pull_corner_white_10);
            holder.tv_title.setTextColor(Color.parseColor("#333333"));
            holder.tv_bookname.setTextColor(Color.parseColor("#6d6d7a"));
        }

        // The listener captures this bind's data, so a recycled page opens the book it currently
        // shows.
        holder.banner_box.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //跳转书详情
                //点击埋点
                if (data != null) {
                    // The usage event is uploaded before the login check, so it is recorded even
                    // when the detail screen does not open.
                    HttpApiHelp.upload("首页","点击书籍卡片","文本");
                    // The detail screen opens only when BaseActivity.islogo(mContext, 324) returns
                    // true.
                    if (BaseActivity.islogo(mContext, 324)) {
                        BookDetailActiviyNew.startactivity(mContext, data);
                    }
                }

            }
        });
    }

    /**
     * Non-static inner class, so each holder keeps a reference to its adapter instance.
     */
    public class BannerBookHolder extends RecyclerView.ViewHolder {
        public ImageView img_bookimage;

        public TextView tv_title, tv_bookname;

        public RecyclerView content_classify_name;
        public RelativeLayout banner_box;


        public BannerBookHolder(@NonNull View itemView) {
            super(itemView);
            img_bookimage = itemView.findViewById(R.id.image_bookimage);
            tv_title = itemView.findViewById(R.id.tv_title);
            tv_bookname = itemView.findViewById(R.id.tv_bookname);
            content_classify_name = itemView.findViewById(R.id.content_classify_name);
            banner_box = (RelativeLayout) itemView.findViewById(R.id.banner_box);
        }
    }
}
