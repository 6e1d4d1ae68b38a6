/*
 * Drives IndexActivity under Robolectric against the test server set up by AppRule, checking where
 * each intro page and the ad image lead. open() builds the screen and then calls
 * Screens.clearStarted(), so the next() checks that follow are meant to see what a click starts
 * rather than anything setup launched. The first test goes through the three-page first-run pager.
 * The second test stores the first-run flag beforehand to reach the ad image. It then feeds the
 * resulting intent into MainActivity to see it forwarded to the book detail.
 */
package com.norlaro.activity;

import static com.norlaro.Screens.layout;
import static com.norlaro.Screens.next;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.blankj.utilcode.util.SPStaticUtils;
import com.blankj.utilcode.util.SPUtils;
import com.norlaro.AppRule;
import com.norlaro.R;
import com.norlaro.Screens;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The intro pages: the first-run pager's links, and a tap on the ad image (the start's test covers the rest). */
@RunWith(RobolectricTestRunner.class)
public class IndexTest {
    @Rule
    public AppRule app = new AppRule();

    private IndexActivity open() {
        // An explicit intent is passed, and setup() runs the activity through create, start and
        // resume before get() hands it back.
        IndexActivity index = Robolectric.buildActivity(IndexActivity.class, new Intent(RuntimeEnvironment.getApplication(), IndexActivity.class)).setup().get();
        Screens.clearStarted();
        return index;
    }

    @Test
    public void firstRunPagesOpenTheirLinks() {
        IndexActivity index = open();
        ViewPager pager = index.findViewById(R.id.viewpager_index);
        // The pager's adapter is filled after setup returns, so the test polls until it exists and
        // holds exactly three pages before touching any child.
        AppRule.await(() -> pager.getAdapter() != null && pager.getAdapter().getCount() == 3);
        // Once the pager has loaded, the first-run flag reads "data"; the second test stores this
        // same value up front.
        assertEquals("data", SPStaticUtils.getString("fristadd"));
        // The pager's children have to be laid out before the clicks on getChildAt(0), (1) and (2)
        // can reach a page.
        layout(pager);

        // The first page is a plain web link, so its intent is already there and next() needs no
        // waiting.
        AppRule.click(pager.getChildAt(0));
        Intent web = next();
        assertEquals("com.norlaro.view.MyWebView", web.getComponent().getClassName());
        assertEquals("https://www.example.com/welcome", web.getStringExtra("url"));

        // an activity by id: its text opens in the text page
        AppRule.click(pager.getChildAt(1));
        // A one-element array lets the lambda keep the intent it got; await repeats the call until
        // next() returns non-null, because this page's intent appears only after a delay.
        Intent[] text = new Intent[1];
        AppRule.await(() -> (text[0] = next()) != null);
        assertEquals("com.norlaro.activity.ContentActivity", text[0].getComponent().getClassName());
        assertEquals("21天阅读打卡", text[0].getStringExtra("intent_type"));
        assertEquals("<p>连续打卡21天，赢取会员月卡。</p>", text[0].getStringExtra("intent_data"));

        // a book id: the server says it is not disabled, so its detail opens
        AppRule.click(pager.getChildAt(2));
        Intent[] book = new Intent[1];
        AppRule.await(() -> (book[0] = next()) != null);
        // The book page opens its detail with an int "id" extra; 0 is only the default if the
        // extra is missing.
        assertEquals(1, book[0].getIntExtra("id", 0));
    }

    @Test
    public void aTapOnTheAdHandsItsBookToTheApp() {
        // With the flag already stored, the test waits for re_layout to turn GONE before it taps
        // image_gg.
        SPStaticUtils.put("fristadd", "data");
        IndexActivity tapped = open();
        AppRule.await(() -> tapped.findViewById(R.id.re_layout).getVisibility() == View.GONE);
        AppRule.click(tapped.findViewById(R.id.image_gg));
        Intent main = next();
        // The ad hands the book id to MainActivity as the string "2" in intent_data, not as an
        // int.
        assertEquals("2", main.getStringExtra("intent_data"));
        // login_frist is set before MainActivity is built, as LogoutTest does in its @Before named
        // agreementAccepted.
        SPUtils.getInstance().put("login_frist", "yes");
        Robolectric.buildActivity(MainActivity.class, main).setup();
        // MainActivity turns the string "2" into the int extra id 2 on BookDetailActiviyNew.
        Intent book = next();
        assertEquals("com.norlaro.activity.BookDetailActiviyNew", book.getComponent().getClassName());
        assertEquals(2, book.getIntExtra("id", 0));
    }
}
