/*
 * A focusable, full-width dropdown that lists catalog entries in a vertical RecyclerView. The
 * constructor fills the adapter. A tap passes the row position to the callback and then closes the
 * popup. setType restyles the rows through the adapter, and also the panel background.
 */
package com.norlaro.popup;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norlaro.R;
import com.norlaro.adpater.StarSpotMenuAdapter;
import com.norlaro.bean.CatalogBean;
import com.norlaro.interfice.UpdateFlage;

import java.util.List;

/**
 * Chapter menu under the anchor; a tap reports the chapter's index and closes the menu.
 */
public class StarSpotMenuPopup extends PopupWindow {

    public interface Callback {
        void checked(int index);
    }

    private final View contentView;
    private final StarSpotMenuAdapter adapter = new StarSpotMenuAdapter();

    public StarSpotMenuPopup(Context context, List<CatalogBean> list, Callback callback) {
        super(View.inflate(context, R.layout.popup_star_spot_menu, null), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        contentView = getContentView();
        RecyclerView recyclerView = contentView.findViewById(R.id.recyclerview_menu);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(adapter);
        // Rows follow the list's order, so the index sent back indexes this same list.
        adapter.setList(list);
        adapter.setOnItemClickListener((a, view, position) -> {
            // The callback runs first, then the menu closes.
            callback.checked(position);
            dismiss();
        });
        // Transparent, so only the content view's colour set by setType shows.
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setOutsideTouchable(true);
    }

    public void setType(UpdateFlage.Type type) {
        adapter.setType(type);
        contentView.setBackgroundColor(Color.parseColor(type == UpdateFlage.Type.STYLE_BALK ? "#FF1B2433" : "#ffffff"));
    }

    public void show(View anchor) {
        // Opens below the anchor, aligned to its left edge.
        showAsDropDown(anchor);
    }
}
