/*
 * Builds the home page's first block as a single outer item that hosts several nested shelves,
 * each fed from a map of book lists keyed by category id. Each bind reads the lists for the four
 * ids and wires up a featured new-book card, two horizontal star-card rows, a one-row new-book
 * list, a banner of up to three free-read books, a three-column "listened before" grid that hides
 * when empty, and a vertical hot list. The style type is shared state: it is read during bind, and
 * setType stores it, asks for a rebind, then pushes it into the child adapters made by the last
 * bind. Child adapters exist only after the first bind, so earlier setType or setListenerCallBack
 * calls only store their value.
 */
package com.norlaro.adpater;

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
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norlaro.R;
import com.norlaro.activity.BookDetailActiviy;
import com.norlaro.activity.BookDetailActiviyNew;
import com.norlaro.activity.ClassActivityNew;
import com.norlaro.activity.HistoryPLayActivity;
import com.norlaro.base.BaseActivity;
import com.norlaro.bean.CardContentBean;
import com.norlaro.bean.ClassBookListBean;
import com.norlaro.help.RecycleViewHolder;
import com.norlaro.interfice.ListOnClickLister;
import com.norlaro.interfice.ListenerCallBack;
import com.norlaro.interfice.UpdateFlage;
import com.norlaro.manager.Align;
import com.norlaro.manager.BookListLayoutManager;
import com.norlaro.manager.Config;
import com.norlaro.manager.LeftGap;
import com.norlaro.until.GlideUntils;
import com.norlaro.until.ScreenUtils;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerAdapter;
import com.youth.banner.indicator.RectangleIndicator;
import com.youth.banner.util.BannerUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HomeBookListAdpater_fisrtpull extends RecyclerView.Adapter<RecycleViewHolder> {

    /**banner**/
    private ImageAdapter banneradapter;
    /**
     * Both star-card adapters are rebuilt each bind over the same list and kept so a later
     * setListenerCallBack can reach them.
     */
    private HomeBookListAdapterStarCard mAdapterCard;
    private HomeBookListAdapterStarCard mAdapterCard2;
    private final Context mContext;
    /**
     * These child adapters are null until the first bind; setType checks for null before touching
     * them.
     */
    private HomeBookListAdpater_fisrtpull_1 madapter1;
    /**
     * Overwritten by every banner page bind, so it only holds the tag adapter of the page bound
     * last.
     */
    private HomeBookListAdpater_fisrtpull_4_1 madapter_2_1;
    private HomeBookListAdpater_fisrtpull_3 madapter3;
    private HomeBookListAdapterBookListVertical madapter4;
    private ListOnClickLister mlister;
    /**
     * The constructor replaces this empty map with the caller's own map object, so later changes
     * the caller makes to that map are seen on the next bind.
     */
    private Map<Integer, List<ClassBookListBean>> testdata = new HashMap<Integer, List<ClassBookListBean>>();
    /**
     * Null until setType is called; bind treats null as a light style, and setNewBookData skips
     * its style switch entirely.
     */
    private UpdateFlage.Type type;
    private ListenerCallBack listenerCallBack;
    /**
     * These are keys into testdata, read by index. Index 0 feeds the new-book card and list, 1 the
     * "listened before" grid, 2 the free-read banner, and 3 the vertical hot list.
     * Reordering the adds changes which shelf gets which list.
     */
    private List<Integer>  class_id_arr=new ArrayList<Integer>();
    /**
     * Stores the callback for adapters built by future binds and forwards it to adapters that
     * already exist, so it may be called before or after the first bind.
     */
    public void setListenerCallBack(ListenerCallBack listenerCallBack) {
        this.listenerCallBack = listenerCallBack;
        if(mAdapterCard!=null){
            mAdapterCard.setListenerCallBack(listenerCallBack);
        }
        if(mAdapterCard2!=null){
            mAdapterCard2.setListenerCallBack(listenerCallBack);
        }
    }

    /**
     * The order of the four adds fixes which category id each shelf reads.
     */
    public HomeBookListAdpater_fisrtpull(Context mContext, Map<Integer, List<ClassBookListBean>> testdata) {
        class_id_arr.add(24);
        class_id_arr.add(3);
        class_id_arr.add(21);
        class_id_arr.add(16);
        this.mContext = mContext;
        this.testdata = testdata;
    }

    @NonNull
    @Override
    public RecycleViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // One layout holds every shelf; since getItemCount returns 1, this runs once for the page
        // item.
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.item_hombooklist_first_pull, parent, false);
        return new RecycleViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull RecycleViewHolder holder, final int position) {
        // All nested views come from the one holder, so a rebind of a reused holder sets new
        // adapters on the same views.
        RecyclerView recyclerView = (RecyclerView) holder.getItemView(R.id.recycler_view);
        RecyclerView emotion_ctrl_box = (RecyclerView) holder.getItemView(R.id.emotion_ctrl_box);
        RecyclerView new_book_box = (RecyclerView) holder.getItemView(R.id.new_book_box);
        Banner free_read_box = (Banner) holder.getItemView(R.id.free_read_box);
        RectangleIndicator indicator =  (RectangleIndicator)holder.getItemView(R.id.indicator);
        RecyclerView before_listen_box = (RecyclerView)holder.getItemView(R.id.before_listen_box);
        RecyclerView hot_listen_box = (RecyclerView) holder.getItemView(R.id.hot_listen_box);
        TextView new_book_box_title = (TextView) holder.getItemView(R.id.new_book_box_title);
        TextView free_read_box_title = (TextView) holder.getItemView(R.id.free_read_box_title);
        TextView before_listen_box_title=(TextView)holder.getItemView(R.id.before_listen_box_title);
        TextView hot_listen_box_title= (TextView)holder.getItemView(R.id.hot_listen_box_title);
        TextView before_listen_box_title_more = (TextView) holder.getItemView(R.id.before_listen_box_title_more);
        TextView free_read_box_title_more = (TextView) holder.getItemView(R.id.free_read_box_title_more);
        /***
         * 新书上架（只读取一条）
         *
         */
        setNewBookData(holder);
        before_listen_box_title_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the history screen only when BaseActivity.islogo returns true for this
                // context; otherwise the tap does nothing here.
                if(BaseActivity.islogo(mContext,310)){
                    HistoryPLayActivity.startactivity(mContext);
                }
            }
        });

        free_read_box_title_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //查看全部分类
                ClassActivityNew.startactivity(mContext);
            }
        });
        // Starts empty and is shared by both star-card adapters built below.
        List<CardContentBean> m=new ArrayList<CardContentBean>();
        Config config = new Config();
        config.secondaryScale = 1f;
        config.scaleRatio = 0.4f;
        config.maxStackCount = 1;
        config.initialStackCount = 0;
        config.space = ScreenUtils.dpToPxInt(mContext, 10);
        config.align = Align.LEFT;
        final BookListLayoutManager manager = new BookListLayoutManager(mContext);
        // Rebinding reuses the same RecyclerView, so without this guard each bind would add one
        // more LeftGap and the gaps would stack.
        if (recyclerView.getItemDecorationCount() == 0) {
            recyclerView.addItemDecoration(new LeftGap(10));
        }
        manager.setOrientation(RecyclerView.HORIZONTAL);
        recyclerView.setLayoutManager(manager);
        // A fresh adapter replaces the previous one on each bind, so the field always refers to
        // the adapter on screen.
        mAdapterCard=new HomeBookListAdapterStarCard(mContext,m);
        mAdapterCard.setListenerCallBack(listenerCallBack);
        recyclerView.setAdapter(mAdapterCard);

        mAdapterCard2=new HomeBookListAdapterStarCard(mContext,m);
        mAdapterCard2.setListenerCallBack(listenerCallBack);
        emotion_ctrl_box.setAdapter(mAdapterCard2);

        final BookListLayoutManager manager2 = new BookListLayoutManager(mContext);
        manager2.setOrientation(RecyclerView.HORIZONTAL);
        if (emotion_ctrl_box.getItemDecorationCount() == 0) {
            emotion_ctrl_box.addItemDecoration(new LeftGap(10));
        }
        emotion_ctrl_box.setLayoutManager(manager2);
        /***
         * 新书上架
         */
        madapter1 = new HomeBookListAdpater_fisrtpull_1(new_book_box.getContext(), testdata.get(class_id_arr.get(0)));
        // Scrolling is turned off so vertical drags move the outer page, not this list, which
        // shows at most one row.
        new_book_box.setLayoutManager(new LinearLayoutManager(mContext,LinearLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                //禁止滚动
                return false;
            }
        });
        new_book_box.setItemAnimator(new DefaultItemAnimator());
        new_book_box.setAdapter(madapter1);
        // Passing the type makes the child adapter rebind its row with the current style.
        madapter1.setType(type);
        madapter1.setListonclickLister(new ListOnClickLister() {
            @Override
            public void ItemOnclick(View v, int position) {
                // The list is looked up again at click time, so the position indexes whatever list
                // the map holds for that id at that moment.
                if (testdata.get(class_id_arr.get(0)) != null) {
                    BookDetailActiviy.startactivity(mContext, testdata.get(class_id_arr.get(0)).get(position));
                }
            }
        });
        /***
         * 免费阅读
         */
        free_read_box.isAutoLoop(false);
        List<ClassBookListBean> mdaba =new ArrayList<ClassBookListBean>();
        // Caps the banner at three pages: a null entry becomes an empty list, and a list of 5
        // books becomes subList(0, 3), a view that stays backed by the map's list.
        mdaba = testdata.get(class_id_arr.get(2));
        if (mdaba != null) {
            if(mdaba.size()>0) {
                if(mdaba.size()>3){
                    mdaba =mdaba.subList(0,3);
                }
            }
        } else {
            mdaba = new ArrayList<>();
        }
        banneradapter = new ImageAdapter(mdaba);
        free_read_box.setBannerGalleryEffect(10, 10, 1f);
        free_read_box.setIndicator(indicator, false);
        free_read_box.setAdapter(banneradapter);
        free_read_box.setIndicatorNormalColor(Color.parseColor("#e5e5e5"));
        free_read_box.setIndicatorSelectedColor(Color.parseColor("#999999"));
        // Normal indicator dots are 10dp wide and the selected one is 20dp; the next two calls set
        // those same widths again one at a time.
        free_read_box.setIndicatorWidth((int) BannerUtils.dp2px(10), (int) BannerUtils.dp2px(20));
        free_read_box.setIndicatorSelectedWidth((int) BannerUtils.dp2px(20));
        free_read_box.setIndicatorNormalWidth((int) BannerUtils.dp2px(10));
        /***
         * 之前听过
         */

        if(testdata.get(class_id_arr.get(1))!=null&&testdata.get(class_id_arr.get(1)).size()>0){
            //显示title box
            holder.getItemView(R.id.before_listen_box_title_box).setVisibility(View.VISIBLE);
            //显示data box
            holder.getItemView(R.id.before_listen_box).setVisibility(View.VISIBLE);
            madapter3 = new HomeBookListAdpater_fisrtpull_3(new_book_box.getContext(), testdata.get(class_id_arr.get(1)));
            // Three columns, so 7 books are laid out in rows of 3, 3 and 1.
            before_listen_box.setLayoutManager(new GridLayoutManager(mContext,3));
            before_listen_box.setItemAnimator(new DefaultItemAnimator());
            before_listen_box.setAdapter(madapter3);
            madapter3.setType(type);
            madapter3.setListonclickLister(new ListOnClickLister() {
                @Override
                public void ItemOnclick(View v, int position) {
                    // As with the new-book list, the list is read again at click time rather than
                    // captured at bind.
                    if (testdata.get(class_id_arr.get(1)) != null) {
                        BookDetailActiviy.startactivity(mContext, testdata.get(class_id_arr.get(1)).get(position));
                    }
                }
            });

        }else{
            //隐藏
            holder.getItemView(R.id.before_listen_box_title_box).setVisibility(View.GONE);
            // Hiding both the title box and the grid on a null or empty list removes the whole
            // section, header included.
            holder.getItemView(R.id.before_listen_box).setVisibility(View.GONE);
        }


        // Filled from the key at index 3; setType later only updates it when that key has books.
        madapter4 = new HomeBookListAdapterBookListVertical(new_book_box.getContext(),testdata.get(class_id_arr.get(3)));
        // A plain vertical LinearLayoutManager, so the hot list stacks one book per row.
        hot_listen_box.setLayoutManager(new LinearLayoutManager(mContext));
        hot_listen_box.setItemAnimator(new DefaultItemAnimator());
        hot_listen_box.setAdapter(madapter4);
        // The hot list is built even when its key maps to null; only setType checks for books
        // first.
        madapter4.setType(type);

     // Only STYLE_BALK gets the light grey-blue titles; every other style, and a null type, gets
     // dark titles with grey "more" links.
     if (type == UpdateFlage.Type.STYLE_BALK) {
             //标题颜色
             new_book_box_title.setTextColor(Color.parseColor("#ffa9b5c5"));
             free_read_box_title.setTextColor(Color.parseColor("#ffa9b5c5"));
             before_listen_box_title.setTextColor(Color.parseColor("#ffa9b5c5"));
             hot_listen_box_title.setTextColor(Color.parseColor("#ffa9b5c5"));
             //查看全部颜色
             before_listen_box_title_more.setTextColor(Color.parseColor("#ffa9b5c5"));
             free_read_box_title_more.setTextColor(Color.parseColor("#ffa9b5c5"));
     } else {
             //标题颜色
             new_book_box_title.setTextColor(Color.parseColor("#333333"));
             free_read_box_title.setTextColor(Color.parseColor("#333333"));
             before_listen_box_title.setTextColor(Color.parseColor("#333333"));
             hot_listen_box_title.setTextColor(Color.parseColor("#333333"));
             //查看全部颜色
             before_listen_box_title_more.setTextColor(Color.parseColor("#999999"));
             free_read_box_title_more.setTextColor(Color.parseColor("#999999"));
    }


    }

    public void setListonclickLister(ListOnClickLister mlister) {
        this.mlister = mlister;
    }

    @Override
    public int getItemCount() {
        // For any map size n this is n - (n - 1) = 1, for example 4 - 3 = 1 and 0 - (-1) = 1, so
        // the page always has one item.
        return testdata.size() - (testdata.size() -1);
    }

    /**
     * Stores the type and requests a rebind, then styles the existing children right away; the
     * banner is only notified because ImageAdapter reads the outer type field itself.
     */
    public void setType(UpdateFlage.Type type) {
        this.type = type;
        notifyDataSetChanged();
        // When a key has no books its child is left alone; the rebind asked for above builds new
        // children that read the stored type.
        if (testdata.get(class_id_arr.get(0))!= null && testdata.get(class_id_arr.get(0)).size() > 0) {
            if (madapter1 != null) {
                madapter1.setType(type);
            }
        }
        if (testdata.get(class_id_arr.get(2))!= null && testdata.get(class_id_arr.get(2)).size() > 0) {
            if (banneradapter != null) {
                banneradapter.notifyDataSetChanged();
            }

        }
        if (testdata.get(class_id_arr.get(1))!= null && testdata.get(class_id_arr.get(1)).size() > 0) {
            if (madapter3 != null) {
                madapter3.setType(type);
            }
        }
        if (testdata.get(class_id_arr.get(3))!= null && testdata.get(class_id_arr.get(3)).size() > 0) {
            if (madapter4 != null) {
                madapter4.setType(type);
            }
        }
    }

    /**
     * Fills the featured new-book card from the first book under the key at index 0. With no data
     * it clears the category row, the cover, the text and the card click, then returns.
     */
    private void setNewBookData(final RecycleViewHolder holder) {
        // Returns without touching any view when there is no map.
        if(testdata ==null||class_id_arr.get(0) ==null){
            return;
        }
        final List<ClassBookListBean> m=testdata.get(class_id_arr.get(0));
        if(m==null||m.isEmpty()){
            ((RecyclerView)holder.getItemView(R.id.content_classify_name)).setAdapter(null);
            ((ImageView)holder.getItemView(R.id.image_bookimage)).setImageDrawable(null);
            ((TextView)holder.getItemView(R.id.tv_bookname)).setText("");
            // Clearing the listener stops a reused card from opening a book from an earlier bind.
            holder.getItemView(R.id.container_box).setOnClickListener(null);
            return;
        }
        ImageView image_bookimage=(ImageView)holder.getItemView(R.id.image_bookimage);
        TextView tv_bookname=(TextView)holder.getItemView(R.id.tv_bookname);
        RecyclerView content_classify_name=(RecyclerView)holder.getItemView(R.id.content_classify_name);
        RelativeLayout container_box=(RelativeLayout)holder.getItemView(R.id.container_box);
        // The tag row shows the category names of the first book only.
        List<String> bd=m.get(0).getBookContentClassifyName();
        HomeBookListAdpater_fisrtpull_1_1 madapter1_1=new HomeBookListAdpater_fisrtpull_1_1(content_classify_name.getContext(),bd);
        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(mContext);
        mLinearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        content_classify_name.setLayoutManager(mLinearLayoutManager);
        content_classify_name.setItemAnimator(new DefaultItemAnimator());
        content_classify_name.setAdapter(madapter1_1);
        madapter1_1.setType(type);
        ClassBookListBean mdata=m.get(0);
        // With a null type the card keeps whatever background and text color it already has; only
        // STYLE_BALK uses the dark background and light text.
        if(type!=null){
            switch (type){
                case STYLE_DEFAULT:
                    container_box.setBackgroundResource(R.drawable.home_pull_corner_white_10);
                    tv_bookname.setTextColor(Color.parseColor("#333333"));
                    break;
                case STYLE_KING:
                    container_box.setBackgroundResource(R.drawable.home_pull_corner_white_10);
                    tv_bookname.setTextColor(Color.parseColor("#333333"));
                    break;
                case STYLE_BALK:
                    tv_bookname.setTextColor(Color.parseColor("#a9b5c5"));
                    container_box.setBackgroundResource(R.drawable.home_pull_corner_white_10_black);
                    break;
                case STYLE_POWDER:
                    container_box.setBackgroundResource(R.drawable.home_pull_corner_white_10);
                    tv_bookname.setTextColor(Color.parseColor("#333333"));
                    break;
                case STYLE_FIVE:
                    container_box.setBackgroundResource(R.drawable.home_pull_corner_white_10);
                    tv_bookname.setTextColor(Color.parseColor("#333333"));
                    break;
            }
        }

        // An empty picture URL or introduction leaves the current image or text in place.
        if(!TextUtils.isEmpty(mdata.getBookPicture())){
            GlideUntils.loadImage(mContext,mdata.getBookPicture(),
                    image_bookimage);
        }
        if(!TextUtils.isEmpty(mdata.getBookIntroduce())){
            tv_bookname.setText(mdata.getBookIntroduce());
        }
        // The featured card opens BookDetailActiviyNew with the first book, while the list and
        // grid rows open BookDetailActiviy.
        holder.getItemView(R.id.container_box).setOnClickListener(v -> {
            //详情
            BookDetailActiviyNew.startactivity(mContext,m.get(0));
        });

    }


    /**
     * An inner class, so each page reads the outer context and current style type; there is one
     * page per book in the capped list.
     */
    public class ImageAdapter extends BannerAdapter<ClassBookListBean, ImageHolder> {

        public ImageAdapter(List<ClassBookListBean> mdata) {
            super(mdata);
        }

        @Override
        public ImageHolder onCreateHolder(ViewGroup parent, int viewType) {
            return new ImageHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_hombooklist_first_pull_2, parent,false));
        }

        @Override
        public void onBindView(ImageHolder holder, final ClassBookListBean data, int position, int size) {
            List<String> bd=data.getBookContentClassifyName();
            // Every page bind builds a new tag adapter for that book's category names.
            madapter_2_1=new HomeBookListAdpater_fisrtpull_4_1(holder.content_classify_name.getContext(),bd);
            LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(holder.content_classify_name.getContext());
            mLinearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            holder.content_classify_name.setLayoutManager(mLinearLayoutManager);
            holder.content_classify_name.setItemAnimator(new DefaultItemAnimator());
            holder.content_classify_name.setAdapter(madapter_2_1);
            madapter_2_1.setType(type);
            // Each field is cleared when its value is empty, so a recycled page never shows the
            // last book's cover, title or text.
            if(!TextUtils.isEmpty(data.getBookPicture())){
                GlideUntils.loadImage(mContext,data.getBookPicture(),holder.img_bookimage);
            }else{
                holder.img_bookimage.setImageDrawable(null);
            }
            if(!TextUtils.isEmpty(data.getBookName())){
                holder.tv_title.setText(data.getBookName());
            }else{
                holder.tv_title.setText("");
            }
            if(!TextUtils.isEmpty(data.getBookIntroduce())){
                holder.tv_bookname.setText(data.getBookIntroduce());
            }else{
                holder.tv_bookname.setText("");
            }
            // Same rule as the titles: only STYLE_BALK gets the dark card, and any other type,
            // null included, gets the light card.
            if (type == UpdateFlage.Type.STYLE_BALK) {
                holder.banner_box.setBackgroundResource(R.drawable.home_pull_corner_white_10_black);
                holder.tv_title.setTextColor(Color.parseColor("#a9b5c5"));
                holder.tv_bookname.setTextColor(Color.parseColor("#a9b5c5"));
            } else {
                holder.banner_box.setBackgroundResource(R.drawable.home_pull_corner_white_10);
                holder.tv_title.setTextColor(Color.parseColor("#333333"));
                holder.tv_bookname.setTextColor(Color.parseColor("#6d6d7a"));
            }

            holder.banner_box.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The book is captured at bind time, so a tap opens the book this page showed.
                    if(data !=null){
                        BookDetailActiviy.startactivity(mContext,data);
                    }
                }
            });

        }
    }

    //自定义的ViewHolder，持有每个Item的的所有界面元素
    public class ImageHolder extends RecyclerView.ViewHolder {
        /**
         * Views are looked up once when the holder is made and reused on every page bind.
         */
        public ImageView img_bookimage;
        public TextView tv_title;
        public TextView tv_bookname;
        public RecyclerView content_classify_name;
        public RelativeLayout banner_box;

        public ImageHolder(@NonNull View view) {
            super(view);
            img_bookimage = (ImageView) view.findViewById(R.id.image_bookimage);
            tv_title =(TextView) view.findViewById(R.id.tv_title);
            tv_bookname = (TextView) view.findViewById(R.id.tv_bookname);
            content_classify_name=(RecyclerView)view.findViewById(R.id.content_classify_name);
            banner_box=(RelativeLayout)view.findViewById(R.id.banner_box);


        }
    }




}
