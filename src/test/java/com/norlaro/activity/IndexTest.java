package com.norlaro.activity;

import static com.norlaro.Screens.layout;
import static com.norlaro.Screens.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.blankj.utilcode.util.SPStaticUtils;
import com.blankj.utilcode.util.SPUtils;
import com.king.view.arcseekbar.ArcSeekBar;
import com.norlaro.AppRule;
import com.norlaro.R;
import com.norlaro.Screens;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;

/** The intro pages: the first-run pager with its open button and links, then the one image with its countdown. */
@RunWith(RobolectricTestRunner.class)
public class IndexTest {
    @Rule
    public AppRule app = new AppRule();

    private IndexActivity open() {
        IndexActivity index = Robolectric.buildActivity(IndexActivity.class, new Intent(RuntimeEnvironment.getApplication(), IndexActivity.class)).setup().get();
        Screens.clearStarted();
        return index;
    }

    private static int arc(View bar, String field) {
        return ReflectionHelpers.<Integer>getField(bar, field);
    }

    @Test
    public void firstRunPagesOpenTheirLinksAndTheLastOneOpensTheApp() {
        IndexActivity index = open();
        ViewPager pager = index.findViewById(R.id.viewpager_index);
        AppRule.await(() -> pager.getAdapter() != null && pager.getAdapter().getCount() == 3);
        assertEquals("data", SPStaticUtils.getString("fristadd"));
        layout(pager);

        AppRule.click(pager.getChildAt(0));
        Intent web = next();
        assertEquals("com.norlaro.view.MyWebView", web.getComponent().getClassName());
        assertEquals("https://www.example.com/welcome", web.getStringExtra("url"));

        // an activity by id: its text opens in the text page
        AppRule.click(pager.getChildAt(1));
        Intent[] text = new Intent[1];
        AppRule.await(() -> (text[0] = next()) != null);
        assertEquals("com.norlaro.activity.ContentActivity", text[0].getComponent().getClassName());
        assertEquals("21天阅读打卡", text[0].getStringExtra("intent_type"));
        assertEquals("<p>连续打卡21天，赢取会员月卡。</p>", text[0].getStringExtra("intent_data"));

        // a book id: the server says it is not disabled, so its detail opens
        AppRule.click(pager.getChildAt(2));
        Intent[] book = new Intent[1];
        AppRule.await(() -> (book[0] = next()) != null);
        assertEquals(1, book[0].getIntExtra("id", 0));

        View open = index.findViewById(R.id.open_btn);
        assertEquals(View.GONE, open.getVisibility());
        pager.setCurrentItem(2);
        assertEquals(View.VISIBLE, open.getVisibility());
        AppRule.click(open);
        assertEquals(MainActivity.class.getName(), next().getComponent().getClassName());
        assertTrue(index.isFinishing());
    }

    @Test
    public void laterRunsCountDownToTheAppOrFollowTheImagesBook() {
        SPStaticUtils.put("fristadd", "data");
        IndexActivity index = open();
        ArcSeekBar countdown = index.findViewById(R.id.progressbar_id);
        AppRule.await(() -> arc(countdown, "max") == 3000);
        assertEquals(View.VISIBLE, index.findViewById(R.id.image_gg).getVisibility());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        assertEquals(1500, arc(countdown, "progress"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1600));
        assertEquals(MainActivity.class.getName(), next().getComponent().getClassName());
        assertTrue(index.isFinishing());

        // a tap on the image hands its book to the main screen, which opens it
        IndexActivity tapped = open();
        AppRule.await(() -> arc(tapped.findViewById(R.id.progressbar_id), "max") == 3000);
        AppRule.click(tapped.findViewById(R.id.image_gg));
        Intent main = next();
        assertEquals("2", main.getStringExtra("intent_data"));
        SPUtils.getInstance().put("login_frist", "yes");
        Robolectric.buildActivity(MainActivity.class, main).setup();
        Intent book = next();
        assertEquals("com.norlaro.activity.BookDetailActiviyNew", book.getComponent().getClassName());
        assertEquals(2, book.getIntExtra("id", 0));
    }
}
