/*
 * Binds a list of books into rows, each showing a cover, a name, a tag icon, a recommend-reason
 * line and a nested horizontal list of the book's tags. The theme set through setType picks the
 * text and divider colours and is also handed to each nested tag adapter. Changing the theme
 * rebinds every row. Tapping a row opens the book detail screen with the book's id and VIP flag.
 */
package com.norlaro.adpater;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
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
import com.norlaro.bean.ClassBookListItemBeanNew;
import com.norlaro.help.RecycleViewHolder;
import com.norlaro.interfice.UpdateFlage;
import com.norlaro.until.GlideUntils;

import java.util.ArrayList;
import java.util.List;

/**
 *分类页面书籍列表
 */
public class BookClassListAdapter extends RecyclerView.Adapter<RecycleViewHolder> {

    private UpdateFlage.Type type;
    private final Context mContext;
    private List<ClassBookListItemBeanNew> testdata = new ArrayList<>();
    /**
     * This field is replaced on every bind, so it only ever holds the tag adapter of the row bound
     * last.
     */
    private HomeBookListAdpater_fisrtpull_4_1 madapter1;

    public BookClassListAdapter(Context mContext, List<ClassBookListItemBeanNew> testdata) {
        this.mContext = mContext;
        this.testdata = testdata;
    }

    @NonNull
    @Override
    public RecycleViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_hombooklist_first_pull_4, parent, false);
        return new RecycleViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecycleViewHolder holder, int position) {
        ImageView mImage = (ImageView) holder.getItemView(R.id.image_bookimage);
        TextView tv_text = (TextView) holder.getItemView(R.id.tv_content);
        TextView tv_name = (TextView) holder.getItemView(R.id.tv_book_name);
        ImageView tag = (ImageView) holder.getItemView(R.id.iv_tag);
        RelativeLayout split = (RelativeLayout) holder.getItemView(R.id.split_line);
        RecyclerView contentClassifyName = (RecyclerView) holder.getItemView(R.id.content_classify_name);

        List<String> bookTagList = testdata.get(position).getBookTagList();

        // A fresh tag adapter and a fresh horizontal layout manager are made on each bind, so a
        // recycled row shows only the current book's tags.
        madapter1 = new HomeBookListAdpater_fisrtpull_4_1(contentClassifyName.getContext(), bookTagList);

        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        contentClassifyName.setLayoutManager(manager);
        contentClassifyName.setItemAnimator(new DefaultItemAnimator());
        contentClassifyName.setAdapter(madapter1);

        // The theme is passed on so the tag chips follow the same colours; it may still be null if
        // setType was never called.
        madapter1.setType( type );

        final ClassBookListItemBeanNew cblibn = testdata.get(position);
        // With a null theme the book name colour is never set here, so the name keeps whatever
        // colour its view already had.
        if (type != null) {
            switch (type) {
                // All four light themes share one name colour and one reason colour; the dark
                // theme gets its own pair.
                case STYLE_DEFAULT:
                case STYLE_KING:
                case STYLE_POWDER:
                case STYLE_FIVE:
                    //设置书名字体颜色
                    tv_name.setTextColor(Color.parseColor("#333333"));
                    //设置推荐理由/字体颜色
                    tv_text.setTextColor(Color.parseColor("#333333"));
                    break;
                case STYLE_BALK:
                    //设置书名字体颜色
                    tv_name.setTextColor(Color.parseColor("#A3B2C9"));
                    //设置推荐理由/字体颜色
                    tv_text.setTextColor(Color.parseColor("#a9b5c5"));
                    break;
                default:
                    break;
            }
        }
        // An empty picture URL or empty name skips the update, so the view keeps its previous
        // content.
        if(!TextUtils.isEmpty(cblibn.getBookPicture())){
            GlideUntils.loadImage(mContext,cblibn.getBookPicture(), mImage);
        }
        if(!TextUtils.isEmpty(cblibn.getBookName())){
            tv_name.setText(cblibn.getBookName());
        }
        // The tag is chosen in order of priority: VIP first, then a zero price, otherwise the tag
        // is hidden. For example, isVip 1 with price 0 shows the VIP icon, and isVip 0 with price
        // 0 shows the free icon.
        if(cblibn.getIsVip() == 1){//是否vip书籍标签
            tag.setVisibility(View.VISIBLE);
            tag.setImageResource(R.mipmap.limit_vip_class);
        }else if(cblibn.getBookPrice() == 0){
            tag.setVisibility(View.VISIBLE);
            tag.setImageResource(R.mipmap.limit_time_free_class);
        }else {
            tag.setVisibility(View.GONE);

        }
        // The fixed five-character label is put before the reason, and only that label is made
        // bold and recoloured. For example, a reason of "abc" gives eight characters of text with
        // the spans covering indexes 0 to 5.
        if(!TextUtils.isEmpty(cblibn.getRecommendReason())){
            tv_text.setText("推荐理由："+cblibn.getRecommendReason());
            SpannableStringBuilder style = new SpannableStringBuilder(tv_text.getText().toString());
            style.setSpan(new ForegroundColorSpan(Color.parseColor("#333333")),0,"推荐理由：".length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            style.setSpan(new StyleSpan(Typeface.BOLD),0,"推荐理由：".length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            tv_text.setText(style);
        }else {
            // The text is cleared so that a recycled row does not keep the previous book's reason.
            tv_text.setText("");
        }
        // This rebuilds the spans from the plain text, replacing those set above. The spans are
        // rebuilt only when a reason was set, and it decides the final colours for the divider and
        // the text in each theme.
        if (type == UpdateFlage.Type.STYLE_BALK){
            split.setBackgroundColor(Color.parseColor("#3c434e"));
            tv_text.setTextColor(Color.parseColor("#a9b5c5"));
            // In the dark theme the label uses the same colour as the body text. In the other
            // themes the label keeps a darker colour than the body set just above.
            if(!TextUtils.isEmpty(cblibn.getRecommendReason())){
                SpannableStringBuilder style = new SpannableStringBuilder(tv_text.getText().toString());
                style.setSpan(new ForegroundColorSpan(Color.parseColor("#a9b5c5")),0,"推荐理由：".length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                style.setSpan(new StyleSpan(Typeface.BOLD),0,"推荐理由：".length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                tv_text.setText(style);
            }
        }else {
            split.setBackgroundColor(Color.parseColor("#f4f4f5"));
            tv_text.setTextColor(Color.parseColor("#6d6d7a"));
            if(!TextUtils.isEmpty(cblibn.getRecommendReason())){
                SpannableStringBuilder style = new SpannableStringBuilder(tv_text.getText().toString());
                style.setSpan(new ForegroundColorSpan(Color.parseColor("#333333")),0,"推荐理由：".length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                style.setSpan(new StyleSpan(Typeface.BOLD),0,"推荐理由：".length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                tv_text.setText(style);
            }
        }
        // The lambda captures this row's bean, so the tap opens the book that was bound here.
        holder.getView().setOnClickListener(view -> {
            BookDetailActiviyNew.startactivity(mContext,cblibn.getBookId(),cblibn.getIsVip());
        });
    }


    @Override
    public int getItemCount() {
        // A null or empty list both give zero rows.
        return testdata != null && testdata.size() > 0 ? testdata.size() : 0;
    }

    public void setType(UpdateFlage.Type type) {
        this.type = type;
        // Every row is rebound so the new colours and tag theme show at once.
        notifyDataSetChanged();
    }
}
