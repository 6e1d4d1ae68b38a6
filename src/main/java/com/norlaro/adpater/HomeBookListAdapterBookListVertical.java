/*
 * Binds a vertical list of book rows, each showing a cover, a name, a VIP or free badge, a
 * recommendation text and a horizontal strip of category tags. The theme in type is applied at the
 * end of each bind, so setType changes how every row is recoloured. Each bind builds a new tag
 * adapter for the row's nested RecyclerView and passes the same theme down to it. A row click logs
 * an event and, when the login check passes, opens the book detail screen with that row's bean.
 */
package com.norlaro.adpater;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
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
import com.norlaro.base.BaseActivity;
import com.norlaro.bean.ClassBookListBean;
import com.norlaro.help.RecycleViewHolder;
import com.norlaro.interfice.UpdateFlage;
import com.norlaro.rxjava.HttpApiHelp;
import com.norlaro.until.GlideUntils;

import java.util.ArrayList;
import java.util.List;

public class HomeBookListAdapterBookListVertical extends RecyclerView.Adapter<RecycleViewHolder> {
    /**
     * Points at the tag adapter of whichever row was bound last, because it is replaced on every
     * bind.
     */
    private HomeBookListAdpater_fisrtpull_4_1 madapter1;
    private List<ClassBookListBean> testdata = new ArrayList<>();
    private final Context mContext;
    /**
     * Theme chosen through setType; when it is null, the colour switch is skipped and rows get the
     * non-dark colours from the later block.
     */
    private UpdateFlage.Type type;

    public HomeBookListAdapterBookListVertical(Context mContext, List<ClassBookListBean> testdata) {
        this.mContext = mContext;
        this.testdata = testdata;
    }

    @Override
    @NonNull
    public RecycleViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_hombooklist_first_pull_4, parent, false);
        return new RecycleViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecycleViewHolder holder, int position) {
        ImageView bookImage = (ImageView) holder.getItemView(R.id.image_bookimage);
        TextView tvContent = (TextView) holder.getItemView(R.id.tv_content);
        TextView tvBookName = (TextView) holder.getItemView(R.id.tv_book_name);
        ImageView ivTag = (ImageView) holder.getItemView(R.id.iv_tag);
        RelativeLayout splitLine = (RelativeLayout) holder.getItemView(R.id.split_line);
        // Nested horizontal list that shows this book's category names.
        RecyclerView contentClassifyName = (RecyclerView)holder.getItemView(R.id.content_classify_name);
        /*  标签设置*/
        List<String> bookContentClassifyName = testdata.get(position).getBookContentClassifyName();

        /*   标签adapter*/
        madapter1 = new HomeBookListAdpater_fisrtpull_4_1(contentClassifyName.getContext(),
                bookContentClassifyName);
        // A new layout manager and adapter are attached on every bind, so a recycled row never
        // keeps the previous book's tags.
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        contentClassifyName.setLayoutManager(layoutManager);
        contentClassifyName.setItemAnimator(new DefaultItemAnimator());
        //设置Adapter
        contentClassifyName.setAdapter(madapter1);
        /*   颜色设置*/
        madapter1.setType(type);
        ClassBookListBean bean = testdata.get(position);

        if (type != null) {
            // Only these five themes are handled, and any other value leaves the colours as they
            // were. tvContent's colour set here is replaced again by the theme block below.
            switch (type) {
                case STYLE_FIVE:
                case STYLE_DEFAULT:
                case STYLE_KING:
                case STYLE_POWDER:
                    tvBookName.setTextColor(Color.parseColor("#333333"));
                    tvContent.setTextColor(Color.parseColor("#333333"));
                    break;
                case STYLE_BALK:
                    tvBookName.setTextColor(Color.parseColor("#a9b5c5"));
                    tvContent.setTextColor(Color.parseColor("#a9b5c5"));
                    break;
            }
        }

        if (!TextUtils.isEmpty(bean.getBookPicture())) {
            GlideUntils.loadImage(mContext, bean.getBookPicture(), bookImage);
        } else {
            // Clearing the drawable stops a recycled row from showing the previous book's cover.
            bookImage.setImageDrawable(null);
        }
        if (!TextUtils.isEmpty(bean.getBookName())) {
            tvBookName.setText(bean.getBookName());
        } else {
            tvBookName.setText("");
        }
        //  tag设置
        if (bean.getIsVip() == 1) {
            ivTag.setVisibility(View.VISIBLE);
            ivTag.setImageResource(R.mipmap.limit_vip_class);
        } else if (bean.getBookPrice() == 0) {
            ivTag.setVisibility(View.VISIBLE);
            ivTag.setImageResource(R.mipmap.limit_time_free_class);
        }else{
            ivTag.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(bean.getBookIntroduce())) {
            tvContent.setVisibility(View.VISIBLE);
            // The prefix "推荐理由：" is five characters, which is why every span below covers 0 to 5,
            // making only the label bold and coloured.
            tvContent.setText("推荐理由：" + bean.getBookIntroduce());
            SpannableStringBuilder styleSpanRecommend = new SpannableStringBuilder(tvContent.getText().toString());
            styleSpanRecommend.setSpan(new ForegroundColorSpan(Color.parseColor("#333333")),0,5,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            styleSpanRecommend.setSpan(new StyleSpan(Typeface.BOLD),0,5,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            tvContent.setText(styleSpanRecommend);

        } else {
            // The prefix is set even while the view is hidden, so the text is at least five
            // characters long and the setSpan(0,5) calls below stay in range on recycled rows.
            tvContent.setText("推荐理由：");
            tvContent.setVisibility(View.GONE);
        }

        // Runs after the switch, so this block decides the final colours. Dark theme: the label
        // and the body both use "#a9b5c5". Any other theme, null included: the body uses "#6d6d7a"
        // and the label "#333333".
        if (type == UpdateFlage.Type.STYLE_BALK) {
            splitLine.setBackgroundColor(Color.parseColor("#3c434e"));
            //设置黑暗模式下的字体颜色
            tvContent.setTextColor(Color.parseColor("#a9b5c5"));
            SpannableStringBuilder styleSpanRecommend = new SpannableStringBuilder(tvContent.getText().toString());
            styleSpanRecommend.setSpan(new ForegroundColorSpan(Color.parseColor("#a9b5c5")),0,5,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            styleSpanRecommend.setSpan(new StyleSpan(Typeface.BOLD),0,5,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            tvContent.setText(styleSpanRecommend);

        } else {
            splitLine.setBackgroundColor(Color.parseColor("#f4f4f5"));
            tvContent.setTextColor(Color.parseColor("#6d6d7a"));
            SpannableStringBuilder styleSpanRecommend = new SpannableStringBuilder(tvContent.getText().toString());
            styleSpanRecommend.setSpan(new ForegroundColorSpan(Color.parseColor("#333333")),0,5,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            styleSpanRecommend.setSpan(new StyleSpan(Typeface.BOLD),0,5,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            tvContent.setText(styleSpanRecommend);
        }


        // The click is always logged. The detail screen opens only when BaseActivity.islogo
        // returns true for this context and the code 324.
        holder.getView().setOnClickListener(v -> {
            HttpApiHelp.upload("首页","点击书籍卡片","文本");
            if (BaseActivity.islogo(mContext, 324)) {
                BookDetailActiviyNew.startactivity(mContext, bean);
            }

        });
    }

    @Override
    public int getItemCount() {
        // A null or empty list both give 0 rows.
        if (testdata != null && testdata.size() > 0) {
            return testdata.size();
        }
        return 0;
    }
    /**
     * notifyDataSetChanged rebinds every visible row, so both the row colours and the nested tag
     * adapters pick up the new theme.
     */
    public void setType(UpdateFlage.Type type){
        this.type=type;
        notifyDataSetChanged();
    }
}
