/*
 * Exercises the search screen against the test server: the hot list, a text search that pages
 * through the pull-up refresh layout, the article tab, and the search history. History is kept in
 * shared preferences as a JSON object whose data array lists past terms, newest first. A book
 * opened from a list is checked through the intent the screen starts.
 */
package com.norlaro.activity;

import static com.norlaro.Screens.layout;
import static com.norlaro.Screens.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPStaticUtils;
import com.norlaro.AppRule;
import com.norlaro.R;
import com.norlaro.Screens;

import org.greenrobot.eventbus.EventBus;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Search: hot list, history tags, book and article results, loading more pages. */
@RunWith(RobolectricTestRunner.class)
public class FindTest {
    @Rule
    public AppRule app = new AppRule();

    /**
     * Clears the activities started while the screen was set up, so next() then returns only what
     * a tap starts.
     */
    private FindActivity open() {
        FindActivity find = Robolectric.buildActivity(FindActivity.class, new Intent(RuntimeEnvironment.getApplication(), FindActivity.class)).setup().get();
        Screens.clearStarted();
        return find;
    }

    /**
     * Forces a layout pass first, because a view holder exists only for a position that has been
     * laid out.
     */
    private static String title(RecyclerView list, int position) {
        layout(list);
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.tv_finddata_title)).getText().toString();
    }

    @Test
    public void searchShowsBooksAndArticlesAndLoadsMorePages() {
        FindActivity find = open();
        RecyclerView hot = find.findViewById(R.id.lin_hot_list);
        AppRule.await(() -> hot.getAdapter().getItemCount() == 10);
        layout(hot);
        assertEquals("习惯的力量", ((TextView) hot.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.book_name)).getText().toString());
        AppRule.click(hot.findViewHolderForAdapterPosition(0).itemView);
        // The top hot item opens the book page with that book's id, which is 6 in the seed data.
        assertEquals(6, next().getIntExtra("id", 0));

        ((EditText) find.findViewById(R.id.edi_findinput)).setText("的");
        AppRule.click(find.findViewById(R.id.home_lin_title_btn));
        RecyclerView results = find.findViewById(R.id.recyclerview_find);
        // Searching "的" matches five books by name, and the first page holds four of them.
        AppRule.await(() -> results.getAdapter().getItemCount() == 4);
        assertEquals("被讨厌的勇气", title(results, 0));

        // the second page adds the one book left, without repeating the first page
        Screens.pull(find.findViewById(R.id.refreshLayout), -2000);
        AppRule.await(() -> results.getAdapter().getItemCount() == 5);
        assertEquals("高效能人士的七个习惯", title(results, 4));
        // A third page has nothing left, so the screen shows a toast instead of adding rows.
        Screens.pull(find.findViewById(R.id.refreshLayout), -2000);
        Screens.awaitToast("无更多数据");

        // articles: books whose text (not name) holds the word, both pages
        AppRule.click(find.findViewById(R.id.book_article));
        // This is asserted without a wait, so the article rows are expected in the adapter as soon
        // as the tab is tapped.
        assertEquals(6, results.getAdapter().getItemCount());
        assertEquals("原则", title(results, 0));
        AppRule.click(results.findViewHolderForAdapterPosition(0).itemView);
        // The first article result opens book 1.
        assertEquals(1, next().getIntExtra("id", 0));
        // The search term was saved to history when the search ran.
        assertTrue(SPStaticUtils.getString("bookhistory").contains("的"));
    }

    @Test
    public void historyTagsFillTheBoxAndANameWithNoBooksShowsTheEmptyPage() {
        // Seeds two history terms, and the screen builds one tag for each term in the flow box.
        SPStaticUtils.put("bookhistory", "{\"data\":[\"原则\",\"没有这本书\"]}");
        FindActivity find = open();
        assertTrue(EventBus.getDefault().isRegistered(find));
        View tag = Screens.find(find.findViewById(R.id.xcflowlayout), "没有这本书");
        AppRule.click(tag);
        assertEquals("没有这本书", ((EditText) find.findViewById(R.id.edi_findinput)).getText().toString());
        AppRule.click(find.findViewById(R.id.home_lin_title_btn));
        // Searching a term moves it to the front of the history array, ahead of the older term.
        AppRule.await(() -> SPStaticUtils.getString("bookhistory").startsWith("{\"data\":[\"没有这本书\",\"原则\"]"));
        assertEquals(View.VISIBLE, find.findViewById(R.id.lin_nulldata).getVisibility());
        assertEquals(View.GONE, find.findViewById(R.id.recyclerview_find).getVisibility());

        // Clearing the history removes every tag and stores an empty string, not an empty array.
        AppRule.click(find.findViewById(R.id.click_delete_history));
        assertEquals(0, ((android.view.ViewGroup) find.findViewById(R.id.xcflowlayout)).getChildCount());
        assertEquals("", SPStaticUtils.getString("bookhistory"));
    }
}
