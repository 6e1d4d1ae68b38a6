/*
 * Renders the home page as a list of mixed sections, choosing each row's holder from the item's
 * typography style. getItemViewType maps styles 1 to 4 onto the four view types, and
 * onCreateViewHolder inflates the matching layout. onBindViewHolder then hands each holder the
 * shared callback, the display type and its data item through the common HomeListRecycleViewHolder
 * methods.
 */
package com.norlaro.adpater.home;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.norlaro.R;
import com.norlaro.adpater.home.holder.BannerBookHolder;
import com.norlaro.adpater.home.holder.HomeListRecycleViewHolder;
import com.norlaro.adpater.home.holder.ListBookHolder;
import com.norlaro.adpater.home.holder.OneBookHolder;
import com.norlaro.adpater.home.holder.StarCardHolder;
import com.norlaro.bean.HomePageBookListBean;
import com.norlaro.interfice.ListenerCallBack;
import com.norlaro.interfice.UpdateFlage;

import java.util.List;

public class HomePageBookListAdapter extends RecyclerView.Adapter<HomeListRecycleViewHolder> {

    List<HomePageBookListBean> mData;

    UpdateFlage.Type type;

    ListenerCallBack callBack;


    public HomePageBookListAdapter(List<HomePageBookListBean> mData) {
        this.mData = mData;
    }

    @NonNull
    @Override
    public HomeListRecycleViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        switch (viewType) {
            case HomePageViewType.VIEW_TYPE_START_CARD: //星空卡
                StarCardHolder scHolder = new StarCardHolder(inflater.inflate(R.layout.item_book_star_card, parent, false));
                return scHolder;
            case HomePageViewType.VIEW_TYPE_ONE_BOOK: //单本书籍
                OneBookHolder oneHolder = new OneBookHolder(inflater.inflate(R.layout.item_book_one_book, parent, false));
                return oneHolder;
            case HomePageViewType.VIEW_TYPE_BANNER: //书籍banner轮播
                BannerBookHolder banHolder = new BannerBookHolder(inflater.inflate(R.layout.item_book_banner, parent, false));
                return banHolder;
            case HomePageViewType.VIEW_TYPE_LIST_BOOK://分类书籍
                ListBookHolder listHolder = new ListBookHolder(inflater.inflate(R.layout.item_book_list, parent, false));
                return listHolder;

            default:
                // Unknown styles map to view type 0 and land here: an empty plain View whose
                // setters do nothing, so such an entry occupies a position but displays nothing.
                return new HomeListRecycleViewHolder(new View(parent.getContext())) {
                    @Override
                    public void setData(Object data) {

                    }

                    @Override
                    public void setCallBack(ListenerCallBack callBack) {

                    }

                    @Override
                    public void setType(UpdateFlage.Type type) {

                    }
                };

        }
    }

    @Override
    public void onBindViewHolder(@NonNull HomeListRecycleViewHolder holder, int position) {
        // Callback and type are handed over on every bind, before the data, so a recycled holder
        // picks up the current values rather than those from its previous row.
        holder.setCallBack(callBack);
        holder.setType(type);
        holder.setData(mData.get(position));
    }

    public void setType(UpdateFlage.Type type) {
        this.type = type;
        // Rebinds all rows so every visible holder receives the new type through onBindViewHolder.
        notifyDataSetChanged();
    }

    public void setListenerCallBack(ListenerCallBack callBack) {
        // Triggers no rebind, so only rows bound after this call receive the new callback.
        this.callBack = callBack;
    }

    @Override
    public int getItemViewType(int position) {
        // Styles 1 to 4 become the view types with the same numbers. Any other value, for example
        // 0 or 5, returns 0 and gets the empty placeholder holder.
        int pageStyle = mData.get(position).getTypographyStyles();
        switch (pageStyle) {
            case 1:
                return HomePageViewType.VIEW_TYPE_START_CARD;
            case 2:
                return HomePageViewType.VIEW_TYPE_ONE_BOOK;
            case 3:
                return HomePageViewType.VIEW_TYPE_BANNER;
            case 4:
                return HomePageViewType.VIEW_TYPE_LIST_BOOK;
            default:
                return 0;
        }
    }

    @Override
    public int getItemCount() {
        // A null list reports no rows, so getItemViewType and onBindViewHolder are never called
        // with a position into it.
        return mData == null ? 0 : mData.size();
    }


    public interface HomePageViewType {

        int VIEW_TYPE_START_CARD = 1;
        int VIEW_TYPE_ONE_BOOK = 2;
        int VIEW_TYPE_BANNER = 3;
        int VIEW_TYPE_LIST_BOOK = 4;

    }

}
