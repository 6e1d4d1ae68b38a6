/*
 * Drives the book detail screen's listening flow under Robolectric against AppRule's server.
 * playBook1 logs in as user 1, binds the player through BookSteps, opens book 1's detail screen
 * and starts playback once the audio is loaded. The first test checks the playing notification,
 * the control bar, the player page's seek, speed and sleep-timer controls, and that a pause
 * removes the notification and makes the server gain playTimes and histories rows. The second
 * opens MainActivity while book 1 plays and uses its mini player to pause and to reopen the detail
 * screen. closeAll after each test destroys the opened activities and stops the player.
 */
package com.norlaro.book;

import static com.norlaro.book.BookSteps.await;
import static com.norlaro.book.BookSteps.click;
import static com.norlaro.book.BookSteps.text;
import static com.norlaro.book.BookSteps.tick;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.norlaro.AppRule;
import com.norlaro.R;
import com.norlaro.activity.BookDetailActiviyNew;
import com.norlaro.activity.MainActivity;
import com.norlaro.server.Db;
import com.norlaro.service.VideoControl;
import com.norlaro.service.VideoService;

import java.util.List;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Listening from the book detail screen: play, the player page (seek, speed, sleep timer), pause, what is recorded, the mini players. */
@RunWith(RobolectricTestRunner.class)
public class ListeningTest {
    @Rule
    public AppRule app = new AppRule();

    @After
    public void close() {
        BookSteps.closeAll();
    }

    private BookDetailActiviyNew playBook1() {
        app.loginAs(1);
        BookSteps.bindPlayer(app.server.db);
        BookDetailActiviyNew detail = BookSteps.open(host -> BookDetailActiviyNew.startactivity(host, 1, 0));
        VideoService.MyBinder player = VideoControl.getInstance().musicControl;
        // bindPlayer serves every audio file as 60 seconds of 8000 Hz mu-law, so a loaded book
        // reports 60000 ms; waiting for that value makes the play click act on a prepared source.
        await(() -> player.getDuration() == 60000);
        click(detail.findViewById(R.id.iv_play_top));
        assertTrue(player.isPlaying());
        return detail;
    }

    @Test
    public void playerPageSeeksChangesSpeedAndPauseRecordsTheListening() throws Exception {
        BookDetailActiviyNew detail = playBook1();
        VideoService.MyBinder player = VideoControl.getInstance().musicControl;
        NotificationManager notices = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        // The player's notification is read under id 2000; its title must name the book, and its
        // tap must open MainActivity.
        Notification playing = shadowOf(notices).getNotification(2000);
        assertEquals("书苑:原则", shadowOf(playing).getContentTitle().toString());
        assertEquals(MainActivity.class.getName(), shadowOf(playing.contentIntent).getSavedIntent().getComponent().getClassName());

        // The clock must run before the control bar shows; clicking the bar opens the player page,
        // and its controls are then looked up from the root view that holds the play button.
        tick(600);
        View bar = detail.findViewById(R.id.layout_play_ctrl);
        assertEquals(View.VISIBLE, bar.getVisibility());
        assertEquals("原则", text(detail.findViewById(R.id.tv_current_play_name)));
        click(bar);
        tick(500);
        View page = detail.findViewById(R.id.imagepaly).getRootView();

        long at = player.getCurrenPostion();
        click(page.findViewById(R.id.add_five));
        // The forward button must move playback at least 15000 ms past the position read just
        // before the click.
        assertTrue(player.getCurrenPostion() >= at + 15000);

        click(page.findViewById(R.id.layout_play_fast));
        RecyclerView speeds = ShadowDialog.getLatestDialog().findViewById(R.id.recyclerview_choice_params);
        // Measuring and laying out the dialog's list at 1000x1000 creates its rows, so
        // getChildAt(3), the fourth speed choice, exists to be clicked.
        speeds.measure(0, 0);
        speeds.layout(0, 0, 1000, 1000);
        click(speeds.getChildAt(3));
        assertEquals("1.5X", text(page.findViewById(R.id.tv_palye_size)));
        at = player.getCurrenPostion();
        tick(2000);
        // At 1.5X, 2000 ms of clock should give 3000 ms of playback; the check asks for 2900 to
        // leave slack.
        assertTrue(player.getCurrenPostion() - at >= 2900);

        click(page.findViewById(R.id.layout_timer));
        Dialog timers = ShadowDialog.getLatestDialog();
        RecyclerView choices = timers.findViewById(R.id.recyclerview_choice_params);
        choices.measure(0, 0);
        choices.layout(0, 0, 1000, 1000);
        click(choices.getChildAt(0));
        assertFalse(timers.isShowing());
        // timeer is private to VideoService, so it is read by reflection through this$0, the
        // binder's reference to its enclosing service; the first choice sets it to 600 and the
        // sixth sets it to -1.
        java.lang.reflect.Field service = VideoService.MyBinder.class.getDeclaredField("this$0");
        service.setAccessible(true);
        java.lang.reflect.Field timer = VideoService.class.getDeclaredField("timeer");
        timer.setAccessible(true);
        assertEquals(600L, timer.get(service.get(player)));
        click(page.findViewById(R.id.layout_timer));
        click(choices.getChildAt(5));
        assertEquals(-1L, timer.get(service.get(player)));

        BookSteps.sleep(1100);
        List<JsonObject> times = app.server.db.table("playTimes");
        // seeded is the playTimes row count before the pause, so the await only passes once the
        // pause adds a new row and a history row.
        int seeded = times.size();
        long position = player.getCurrenPostion();
        click(page.findViewById(R.id.imagepaly));
        assertFalse(player.isPlaying());
        assertNull(shadowOf(notices).getNotification(2000));
        await(() -> times.size() > seeded && !app.server.db.table("histories").isEmpty());
        JsonObject time = times.get(times.size() - 1);
        assertEquals(1, Db.intOf(time, "bookId"));
        assertTrue(Db.intOf(time, "seconds") >= 1);
        JsonObject history = app.server.db.table("histories").get(0);
        // playMinute is the position at pause in whole minutes, e.g. 25000 ms gives 25000 / 1000 /
        // 60 = 0; totalTime is 60 for the 60-second audio.
        assertEquals(position / 1000 / 60, Db.intOf(history, "playMinute"));
        assertEquals(60, Db.intOf(history, "totalTime"));
    }

    @Test
    public void mainMiniPlayerPausesAndReopensThePlayingBook() {
        playBook1();
        MainActivity main = BookSteps.build(MainActivity.class, null);
        tick(100);
        assertEquals(View.VISIBLE, main.findViewById(R.id.layout_play_ctrl).getVisibility());
        assertEquals("原则", text(main.findViewById(R.id.tv_current_play_name)));
        // performClick is called without ticking, so the pause must take effect at once.
        main.findViewById(R.id.iv_play).performClick();
        assertFalse(VideoControl.getInstance().musicControl.isPlaying());

        click(main.findViewById(R.id.layout_play_ctrl));
        // Clicking the mini player must start the detail screen for book 1 with intent_type 1,
        // though playBook1 opened it with 0.
        BookDetailActiviyNew again = (BookDetailActiviyNew) BookSteps.started(main);
        assertEquals(1, again.getIntent().getIntExtra("id", 0));
        assertEquals(1, again.getIntent().getIntExtra("intent_type", 0));
    }
}
