/*
 * Builds a home category page from HomePagerAdpater's first item inside a bare FragmentActivity
 * and checks taps on its list. page gives the adapter one HomeClassifyBean with typography style
 * 1, commits the page at once and returns its recyclerview__homebook list. A book row's tap must
 * start a screen for book 5; a publisher row's tap must carry a ClassBookListBean under
 * intent_data.
 */
package com.norlaro.fragment;

import static com.norlaro.Screens.layout;
import static com.norlaro.Screens.next;
import static org.junit.Assert.assertEquals;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.norlaro.AppRule;
import com.norlaro.R;
import com.norlaro.Screens;
import com.norlaro.adpater.HomePagerAdpater;
import com.norlaro.bean.ClassBookListBean;
import com.norlaro.bean.HomeClassifyBean;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

/** A home category page (nothing in the app hosts HomePagerAdpater now): its books or its publishers. */
@RunWith(RobolectricTestRunner.class)
public class HomeBookListTest {
    @Rule
    public AppRule app = new AppRule();

    private static RecyclerView page(int id, String name) {
        HomeClassifyBean classify = new HomeClassifyBean();
        classify.setId(id);
        classify.setClassifyName(name);
        classify.setTypographyStyles(1);
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Fragment page = new HomePagerAdpater(host.getSupportFragmentManager(), Arrays.asList(classify)).getItem(0);
        // commitNow runs the transaction before returning, so page.getView() below has a view;
        // started activities are cleared after the add.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        Screens.clearStarted();
        return page.getView().findViewById(R.id.recyclerview__homebook);
    }

    @Test
    public void aSectionsBooksOpenAfterTheDisabledCheckAndPublishersOpenTheirPage() {
        RecyclerView books = page(2, "心理成长");
        // Category 2 lists three books; await polls until the start for book 5 shows up, since the
        // third row's tap doesn't start it at once.
        AppRule.await(() -> books.getAdapter().getItemCount() == 3);
        layout(books);
        AppRule.click(books.findViewHolderForAdapterPosition(2).itemView);
        AppRule.await(() -> {
            android.content.Intent detail = next();
            return detail != null && detail.getIntExtra("id", 0) == 5;
        });

        RecyclerView publishers = page(9, "出品人推荐");
        AppRule.await(() -> publishers.getAdapter().getItemCount() == 2);
        layout(publishers);
        // Category 9 lists two publishers; the second row's extra must be the bean with id 2 named
        // 晨读书局.
        AppRule.click(publishers.findViewHolderForAdapterPosition(1).itemView);
        ClassBookListBean publisher = (ClassBookListBean) next().getSerializableExtra("intent_data");
        assertEquals(2, publisher.getId());
        assertEquals("晨读书局", publisher.getBookName());
    }
}
