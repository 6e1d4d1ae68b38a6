/*
 * Renders a list of books in which each row shows the book picture, a bold prefix followed by the
 * book's introduction, and a horizontal nested list of the book's classification names. A theme
 * value set through setType decides the divider and text colors. Setting it rebinds every row and
 * is also handed to each row's nested adapter. Row taps go, with the row position, to the listener
 * set with setListonclickLister if one is set.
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
import com.norlaro.bean.ClassBookListBean;
import com.norlaro.help.RecycleViewHolder;
import com.norlaro.interfice.ListOnClickLister;
import com.norlaro.interfice.UpdateFlage;
import com.norlaro.until.GlideUntils;

import java.util.ArrayList;
import java.util.List;

public class HomeBookListAdpater_fisrtpull_4 extends RecyclerView.Adapter<RecycleViewHolder> {
    /**
     * The list given to the constructor replaces this initial list, so it can become null;
     * getItemCount treats null as empty.
     */
    private  List<ClassBookListBean> testdata=new ArrayList<>();
    private final Context mContext;
    private HomeBookListAdpater_fisrtpull_4_1 madapter1;
    private ListOnClickLister mlister;
    /**
     * Null until setType is called; a null type takes the non-dark branch when colors are applied.
     */
    private UpdateFlage.Type type;

    public HomeBookListAdpater_fisrtpull_4(Context context, List<ClassBookListBean> list) {
      mContext=context;
        testdata = list;
    }

    @NonNull
    @Override
    public RecycleViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_hombooklist_first_pull_4, parent, false);
        RecycleViewHolder holder = new RecycleViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecycleViewHolder holder, final int position) {
            ImageView bookimage = (ImageView) holder.getItemView(R.id.image_bookimage);
            TextView bookname = (TextView) holder.getItemView(R.id.tv_bookname);
            RelativeLayout splitLine = (RelativeLayout) holder.getItemView(R.id.split_line);
            RecyclerView classify_name = (RecyclerView) holder.getItemView(R.id.content_classify_name);
            List<String> Classlist = testdata.get(position).getBookContentClassifyName();
            // A new nested adapter and horizontal layout manager are built on every bind, so the
            // nested list always matches the row's current bean; the field keeps only the adapter
            // of the most recently bound row.
            madapter1 = new HomeBookListAdpater_fisrtpull_4_1(classify_name.getContext(), Classlist);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
            linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            classify_name.setLayoutManager(linearLayoutManager);
            classify_name.setItemAnimator(new DefaultItemAnimator());
            classify_name.setAdapter(madapter1);
            madapter1.setType(type);
        ClassBookListBean bean = testdata.get(position);

        if (type != null) {
            switch (type) {
                case STYLE_DEFAULT:
                    bookname.setTextColor(Color.parseColor("#333333"));
                    break;
                case STYLE_BALK:
                    bookname.setTextColor(Color.parseColor("#a9b5c5"));
                    break;
                case STYLE_KING:
                    bookname.setTextColor(Color.parseColor("#333333"));
                    break;
                case STYLE_POWDER:
                    bookname.setTextColor(Color.parseColor("#333333"));
                    break;
                case STYLE_FIVE:
                    bookname.setTextColor(Color.parseColor("#333333"));
                    break;

            }

        }
        // The picture is loaded only when its URL is non-empty; otherwise the image view is left
        // unchanged.
        if (!TextUtils.isEmpty(bean.getBookPicture())) {
            GlideUntils.loadImage(mContext,bean.getBookPicture(),bookimage);
        }
        // With an empty introduction, only the prefix is set here, so the spans below always
        // have the prefix to apply to.
        if (!TextUtils.isEmpty(bean.getBookIntroduce())) {
            bookname.setText("推荐理由："+bean.getBookIntroduce());
             SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(bookname.getText().toString());
            // The span range 0 to 5 covers exactly the five characters of the prefix, so only the
            // prefix is colored and bolded.
            spannableStringBuilder.setSpan(new ForegroundColorSpan(Color.parseColor("#333333")), 0, 5, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableStringBuilder.setSpan(new StyleSpan(Typeface.BOLD), 0, 5, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            bookname.setText(spannableStringBuilder);
        } else {
            bookname.setText("推荐理由：");
        }
        // The final colors come from this branch: STYLE_BALK gives a dark divider with light text
        // and a light prefix, while any other type, null included, gives a light divider, gray
        // text and a dark prefix.
        if(type == UpdateFlage.Type.STYLE_BALK){
            splitLine.setBackgroundColor(Color.parseColor("#3c434e"));
            bookname.setTextColor(Color.parseColor("#a9b5c5"));
            // Built from the plain string, so the spans set above are discarded and the prefix is
            // restyled for the chosen theme.
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(bookname.getText().toString());
            spannableStringBuilder.setSpan(new ForegroundColorSpan(Color.parseColor("#a9b5c5")), 0, 5, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableStringBuilder.setSpan(new StyleSpan(Typeface.BOLD), 0, 5, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            bookname.setText(spannableStringBuilder);
        }else{
            splitLine.setBackgroundColor(Color.parseColor("#f4f4f5"));
            bookname.setTextColor(Color.parseColor("#6d6d7a"));
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(bookname.getText().toString());
            spannableStringBuilder.setSpan(new ForegroundColorSpan(Color.parseColor("#333333")), 0, 5, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableStringBuilder.setSpan(new StyleSpan(Typeface.BOLD), 0, 5, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            bookname.setText(spannableStringBuilder);
        }
        holder.getView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps are ignored until a listener is set; the position reported is the one
                // captured at bind time.
                if (mlister != null) {
                    mlister.ItemOnclick(v, position);
                }
            }
        });
    }
    public void setListonclickLister(ListOnClickLister lister){
        mlister=lister;
    }


    @Override
    public int getItemCount() {
        // Returns 0 for a null or empty list, so a null list from the constructor shows no rows.
        if (testdata==null||testdata.size()<=0)
            return 0;
        else
            return testdata.size();
    }

    public void setType(UpdateFlage.Type type) {
        this.type = type;
        // Rebinding every row reapplies the colors and passes the new type to the freshly built
        // nested adapters.
        notifyDataSetChanged();
    }
}
