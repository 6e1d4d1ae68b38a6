/*
 * Tests three pages that show what they are given. The publisher page loads its info and a first
 * page of books, then more books on pull-up. MyWebView loads its URL extra. ContentActivity loads
 * a URL, an HTML string, or the server's text looked up by intent_code, and takes its title from
 * intent_type. Helpers build each screen from an explicit intent, so the tests control every
 * extra.
 */
package com.norlaro.activity;

import static com.norlaro.Screens.layout;
import static com.norlaro.Screens.next;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norlaro.AppRule;
import com.norlaro.R;
import com.norlaro.Screens;
import com.norlaro.bean.ClassBookListBean;
import com.norlaro.view.MyWebView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The publisher page, the web page and the text page (URL, HTML, or the server's text by code). */
@RunWith(RobolectricTestRunner.class)
public class PagesTest {
    /**
     * Serves the publisher, book and text lookups these pages request.
     */
    @Rule
    public AppRule app = new AppRule();

    /** As the publisher list row hands a publisher on: its id, name and head in a book row. */
    private static PublisherDetailActivity publisher(int id, String name) {
        // A ClassBookListBean carries the publisher, with its id and name in the book fields,
        // under intent_data.
        ClassBookListBean row = new ClassBookListBean();
        row.setId(id);
        row.setBookName(name);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PublisherDetailActivity.class).putExtra("intent_data", row);
        PublisherDetailActivity page = Robolectric.buildActivity(PublisherDetailActivity.class, intent).setup().get();
        // Started intents are cleared once setup is done, so next() in the test sees what a tap
        // starts.
        Screens.clearStarted();
        return page;
    }

    @Test
    public void publisherPageShowsItsInfoAndBooksPageByPage() {
        PublisherDetailActivity page = publisher(1, "知行出版");
        TextView recommend = page.findViewById(R.id.tv_jianjie);
        RecyclerView books = page.findViewById(R.id.recyclerview_booklist);
        // Waits for both the recommend text and the first four books, since they may arrive in
        // either order.
        AppRule.await(() -> "心理学好书的出品人".contentEquals(recommend.getText()) && books.getAdapter().getItemCount() == 4);
        assertEquals("专注心理与成长类图书。", ((TextView) page.findViewById(R.id.tv_content)).getText().toString());
        // Pulling up by 2000 loads the next page, bringing the book list from 4 to 6.
        Screens.pull(page.findViewById(R.id.refreshLayout), -2000);
        AppRule.await(() -> books.getAdapter().getItemCount() == 6);
        // Lays out the list so a view holder exists for position 5 before it is tapped.
        layout(books);
        AppRule.click(books.findViewHolderForAdapterPosition(5).itemView);
        // The sixth book, at position 5, carries id 9 in the intent it starts.
        assertEquals(9, next().getIntExtra("id", 0));
    }

    @Test
    public void anUnknownPublisherShowsTheServersMessage() {
        // Id 99 is unknown to the server: the server's message is shown as a toast, and the name
        // taken from the intent stays on screen.
        PublisherDetailActivity page = publisher(99, "无名");
        Screens.awaitToast("出品人不存在");
        assertEquals("无名", ((TextView) page.findViewById(R.id.tv_username)).getText().toString());
    }

    @Test
    public void webAndTextPagesShowWhatTheyAreGiven() {
        // An empty URL starts nothing, so next() returns null.
        MyWebView.go(RuntimeEnvironment.getApplication(), "");
        assertEquals(null, next());
        Intent go = new Intent(RuntimeEnvironment.getApplication(), MyWebView.class).putExtra("url", "https://www.example.com/welcome");
        MyWebView web = Robolectric.buildActivity(MyWebView.class, go).setup().get();
        // The WebView is two levels below the content frame, first child at each level.
        WebView agent = (WebView) ((android.view.ViewGroup) ((android.view.ViewGroup) web.findViewById(R.id.content)).getChildAt(0)).getChildAt(0);
        assertEquals("https://www.example.com/welcome", shadowOf(agent).getLastLoadedUrl());

        ContentActivity url = content(new Intent().putExtra("intent_data", "https://www.example.com/rules").putExtra("intent_type", "规则"));
        // A value that is a URL is loaded as a URL, and intent_type becomes the title.
        assertEquals("https://www.example.com/rules", shadowOf((WebView) url.findViewById(R.id.mwebview)).getLastLoadedUrl());
        assertEquals("规则", ((TextView) url.findViewById(R.id.tv_titlename)).getText().toString());

        ContentActivity html = content(new Intent().putExtra("intent_data", "<p>公告</p>").putExtra("intent_type", "系统公告"));
        // A value that is not a URL is loaded as HTML data.
        assertEquals(true, shadowOf((WebView) html.findViewById(R.id.mwebview)).getLastLoadDataWithBaseURL().data.contains("公告"));

        // the login screen's agreement link: title and code, the text comes from the server
        ContentActivity byCode = content(new Intent().putExtra("intent_type", "用户协议").putExtra("intent_code", 1));
        WebView text = byCode.findViewById(R.id.mwebview);
        // With no intent_data, the text arrives from the server after setup, so the test waits for
        // a load.
        AppRule.await(() -> shadowOf(text).getLastLoadDataWithBaseURL() != null);
        assertEquals(true, shadowOf(text).getLastLoadDataWithBaseURL().data.contains("用户协议与隐私政策"));
    }

    /**
     * Adds the given extras to an explicit ContentActivity intent and runs setup.
     */
    private static ContentActivity content(Intent extras) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ContentActivity.class).putExtras(extras);
        return Robolectric.buildActivity(ContentActivity.class, intent).setup().get();
    }
}
