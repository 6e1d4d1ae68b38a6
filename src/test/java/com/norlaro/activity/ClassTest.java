/*
 * Tests ClassActivityNew, which shows one BookClassFragment per category tab in a ViewPager. open
 * builds the screen from an intent that carries the category id under intent_data only when id is
 * positive. It then drops the activities started during setup, so later next() calls see only what
 * the test itself starts. page finds a tab's fragment by its intent_type argument rather than by
 * fragment order. Tests cover opening at the caller's tab, opening a book from its list, a banner
 * that leads to a disabled book, a banner that opens a book, and a banner request that fails.
 */
package com.norlaro.activity;

import static com.norlaro.Screens.layout;
import static com.norlaro.Screens.next;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.norlaro.AppRule;
import com.norlaro.R;
import com.norlaro.Screens;
import com.norlaro.fragment.BookClassFragment;
import com.norlaro.server.ReplacementServer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Categories: the tab of the category id the caller gives, each category's banner and book list. */
@RunWith(RobolectricTestRunner.class)
public class ClassTest {
    @Rule
    public AppRule app = new AppRule();

    private ClassActivityNew open(int id) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ClassActivityNew.class);
        if (id > 0) {
            intent.putExtra("intent_data", id);
        }
        ClassActivityNew screen = Robolectric.buildActivity(ClassActivityNew.class, intent).setup().get();
        // Without this, an intent started during setup would be returned by the first next() and
        // break the assertions on clicks.
        Screens.clearStarted();
        return screen;
    }

    /** The page of the category that the fragment at this tab shows. */
    private static View page(ClassActivityNew screen, int tab) {
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            // Arguments count tabs from 1 while the pager counts from 0, so tab 1 matches
            // intent_type 2; a missing page fails the test.
            if (f instanceof BookClassFragment && f.getArguments().getInt("intent_type") == tab + 1) {
                return f.getView();
            }
        }
        throw new AssertionError("no page " + tab);
    }

    @Test
    public void theCallersCategoryOpensWithItsBannerAndBooks() {
        ClassActivityNew screen = open(2);
        ViewPager pager = screen.findViewById(R.id.vp_book_class);
        // Category id 2 selects pager page 1, the same page page() finds for tab 1.
        AppRule.await(() -> pager.getCurrentItem() == 1);
        RecyclerView work = page(screen, 1).findViewById(R.id.recyclerview__classright);
        RecyclerView psychology = page(screen, 0).findViewById(R.id.recyclerview__classright);
        // Both pages load their lists, not only the current one: 5 books in the work page and 6 in
        // the psychology page.
        AppRule.await(() -> work.getAdapter().getItemCount() == 5 && psychology.getAdapter().getItemCount() == 6);
        // Laying the list out at 1080 by 20000 binds every row, so
        // findViewHolderForAdapterPosition(1) is not null.
        layout(work);
        assertEquals("深度工作", ((TextView) work.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_book_name)).getText().toString());
        AppRule.click(work.findViewHolderForAdapterPosition(1).itemView);
        Intent detail = next();
        assertEquals("com.norlaro.activity.BookDetailActiviyNew", detail.getComponent().getClassName());
        // Row 1 is book 3, passed to the detail screen under the id extra.
        assertEquals(3, detail.getIntExtra("id", 0));

        // the work banner links to a disabled book: the server says so and the page tells the user
        View banner = page(screen, 1).findViewById(R.id.rl_cb);
        assertEquals(View.VISIBLE, banner.getVisibility());
        // The banner's ViewPager is the first child of the id_cb container; the work page has a
        // single slide.
        ViewPager slides = (ViewPager) ((ViewGroup) page(screen, 1).findViewById(R.id.id_cb)).getChildAt(0);
        assertEquals(1, slides.getAdapter().getCount());
        layout(slides);
        AppRule.click(slides.getChildAt(0).findViewById(R.id.image));
        // The message is found anywhere in the window, a dialog included, and no screen is
        // started.
        AppRule.await(() -> Screens.shows(screen, "该书籍已被禁用"));
        assertEquals(null, next());
    }

    @Test
    public void aFailedBannerStillListsTheBooksAndABookWithoutIntroductionShowsNone() {
        // Every banner request fails with code 1, yet the book list must still load.
        app.server.route("app/home/getBanner", c -> {
            throw new ReplacementServer.Fail(1, "网络错误");
        });
        // Blanks book 3's introduction, so row 1 must show empty content text.
        app.server.db.byId("books", 3).addProperty("bookIntroduce", "");
        ClassActivityNew screen = open(2);
        RecyclerView work = page(screen, 1).findViewById(R.id.recyclerview__classright);
        AppRule.await(() -> work.getAdapter().getItemCount() == 5);
        layout(work);
        assertEquals(View.GONE, page(screen, 1).findViewById(R.id.rl_cb).getVisibility());
        assertEquals("", ((TextView) work.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_content)).getText().toString());
    }

    @Test
    public void withoutAnIdThePsychologyTabOpensAndItsBannerOpensABook() {
        // Id 0 adds no extra, so the screen opens on tab 0.
        ClassActivityNew screen = open(0);
        ViewPager slides = (ViewPager) ((ViewGroup) page(screen, 0).findViewById(R.id.id_cb)).getChildAt(0);
        AppRule.await(() -> slides.getAdapter() != null && slides.getAdapter().getCount() == 2);
        assertEquals(0, ((ViewPager) screen.findViewById(R.id.vp_book_class)).getCurrentItem());
        layout(slides);
        AppRule.click(slides.getChildAt(0).findViewById(R.id.image));
        // Each poll consumes one started intent and keeps polling until one carries id 2.
        AppRule.await(() -> {
            Intent detail = next();
            return detail != null && detail.getIntExtra("id", 0) == 2;
        });
    }
}
