package com.norlaro.activity;

import static com.norlaro.Screens.row;
import static com.norlaro.Screens.find;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.Gson;
import com.norlaro.AppRule;
import com.norlaro.R;
import com.norlaro.adpater.DownloadPagerAdpater;
import com.norlaro.bean.BookDetailBean;
import com.norlaro.bean.DownLoadbean;
import com.norlaro.service.DownLoadService;
import com.norlaro.service.DownloadControl;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.function.BooleanSupplier;

/** Book audio downloads from the storage server (the served OBS SDK), the downloads screen, the parallel limit, a failed one tried again. */
@RunWith(RobolectricTestRunner.class)
public class DownloadTest {
    @Rule
    public AppRule app = new AppRule();
    private DownLoadService.MyBinderd downloads;

    @Before
    public void storageAndUser() throws Exception {
        app.loginAs(141);
        Robolectric.buildActivity(MainActivity.class).setup().get();
        downloads = DownloadControl.getInstance().musicControl;
    }

    /** What a book screen's download button hands the service (BookDownloadHelp): the book and its audio's name. */
    private void download(int bookId) {
        downloads.addDownloaddata(new Gson().fromJson(app.server.db.byId("books", bookId), BookDetailBean.class), bookId + ".wav");
    }

    /** The book's entry; the service takes it out and puts it back when a download finishes, so wait for it. */
    private DownLoadbean item(int bookId) {
        DownLoadbean[] found = new DownLoadbean[1];
        AppRule.await(() -> (found[0] = new java.util.ArrayList<>(downloads.getDownloadlist()).stream()
                .filter(b -> b.getId() == bookId).findFirst().orElse(null)) != null);
        return found[0];
    }

    /** Lets the service's 200 ms check run until the condition holds. */
    private static void pollUntil(BooleanSupplier condition) {
        AppRule.await(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            return condition.getAsBoolean();
        });
    }

    /** The saved audio, once the SDK has moved it in place (it reports 100% just before). */
    private byte[] saved(int bookId) throws Exception {
        File file = new File(item(bookId).getDownloadpath());
        AppRule.await(file::isFile);
        return Files.readAllBytes(file.toPath());
    }

    private static RecyclerView page(MydownloadActivity screen, Class<? extends Fragment> type) {
        return (RecyclerView) screen.getSupportFragmentManager().getFragments().stream()
                .filter(type::isInstance).findFirst().get().getView();
    }

    @Test
    public void booksDownloadAndADoneOneIsDeleted() throws Exception {
        // three at once: each finishing one updates the shared list while the others run
        for (int id : new int[]{1, 2, 3}) {
            download(id);
        }
        pollUntil(() -> item(1).isDownloadSecess() && item(2).isDownloadSecess() && item(3).isDownloadSecess());
        for (int id : new int[]{1, 2, 3}) {
            assertArrayEquals(app.server.db.files.get("files/audio/" + id + ".wav"), saved(id));
        }
        String file = item(3).getDownloadpath();

        MydownloadActivity screen = Robolectric.buildActivity(MydownloadActivity.class).setup().get();
        RecyclerView done = page(screen, DownloadPagerAdpater.DoneFragment.class);
        assertEquals(3, done.getAdapter().getItemCount());
        AppRule.click(screen.findViewById(R.id.choice_type));
        AppRule.click(row(done, 0).findViewById(R.id.choice_image));
        AppRule.click(screen.findViewById(R.id.tv_delete_btn));
        AppRule.click(find(screen.findViewById(android.R.id.content), "确定"));
        assertEquals(2, done.getAdapter().getItemCount());
        assertEquals(2, downloads.getHistoryDownLoadList().size());
        assertFalse(new File(file).exists());
    }

    @Test
    public void atMostThreeAtOnceAndAFailedOneWaitsForTheUser() throws Exception {
        byte[] audio6 = app.server.db.files.remove("files/audio/6.wav");
        for (int id : new int[]{3, 4, 5, 6}) {
            download(id);
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertFalse(item(3).isDownload());
        assertTrue(item(4).isDownload() && item(5).isDownload() && item(6).isDownload());
        // book 6 is not on the storage server: it fails, stops taking a place, and the fourth one starts
        pollUntil(() -> item(3).isDownloadSecess() && item(4).isDownloadSecess() && item(5).isDownloadSecess());
        assertFalse(item(6).isDownloadSecess());
        pollUntil(() -> !item(6).isDownload());

        MydownloadActivity screen = Robolectric.buildActivity(MydownloadActivity.class).setup().get();
        screen.<ViewPager>findViewById(R.id.mviewpager).setCurrentItem(1);
        RecyclerView loading = page(screen, DownloadPagerAdpater.LoadingFragment.class);
        assertEquals(1, loading.getAdapter().getItemCount());
        // a tap tries it again; failing again, it waits for the user
        AppRule.click(row(loading, 0));
        pollUntil(() -> !item(6).isDownload());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertFalse("a failed download waits for the user", item(6).isDownload());

        app.server.db.files.put("files/audio/6.wav", audio6);
        AppRule.click(row(loading, 0));
        pollUntil(() -> item(6).isDownloadSecess());
        assertArrayEquals(audio6, saved(6));
    }
}
