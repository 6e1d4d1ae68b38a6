/*
 * Plays book audio in a bound Android service and hands out a Binder so clients can start, pause,
 * seek, change speed and run a sleep timer against one shared player. While audio plays, the
 * service stays in the foreground with a notification. A listener on the player tracks wall-clock
 * seconds between start and pause or stop. Each recordable session is saved to preferences and
 * sent to the server together with the current playback position. State such as the current book,
 * the current and pending audio paths and the timing marks lives in service fields, which the
 * binder methods and the listener both read and write.
 */
package com.norlaro.service;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Binder;
import android.os.Build;
import android.os.IBinder;
import android.text.TextUtils;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.blankj.utilcode.util.SPUtils;
import com.norlaro.MySimpleExoPlayer;
import com.norlaro.R;
import com.norlaro.activity.MainActivity;
import com.norlaro.base.ActivityLifeCycleEvent;
import com.norlaro.bean.BookDetailBean;
import com.norlaro.bean.RequestBean;
import com.norlaro.bean.StatusCode;
import com.norlaro.event.ColoseTimerEvent;
import com.norlaro.event.MiderPlayerTypeEvent;
import com.norlaro.event.PayleEvent;
import com.norlaro.http.HttpUtil;
import com.norlaro.http.ProgressSubscriber;
import com.norlaro.http.RxHelper;
import com.norlaro.rxjava.ApiUtils;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.gson.JsonObject;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.subjects.PublishSubject;

import org.greenrobot.eventbus.EventBus;

/**
 * The lifecycleSubject is handed to every network subscription made here, so those requests are
 * tied to this subject.
 */
public class VideoService extends Service {
    public final PublishSubject<ActivityLifeCycleEvent> lifecycleSubject = PublishSubject.create();

    /**
     * Inner binder that works directly on the service's player and fields, so every client bound
     * to the service controls the same playback.
     */
    public class MyBinder extends Binder {
        /**
         * Builds the playback notification and promotes the service to the foreground with
         * notification id 2000, so repeated calls replace one notification. On Android O and later
         * the channel must exist before the builder uses its id. FLAG_NO_CLEAR keeps the user from
         * swiping the notification away while audio plays.
         */
        @SuppressLint("WrongConstant")
        public void setBackPlayNotify(String title, String content) {

            Intent nfIntent = new Intent(getBaseContext(), MainActivity.class); //点击通知后所进入的页面
            PendingIntent pendingIntent = PendingIntent.getActivity(getBaseContext(), 0, nfIntent, 0);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                NotificationChannel mChannel = null;
                mChannel = new NotificationChannel("CHANNEL_ONE_ID", "CHANNEL_ONE_ID", NotificationManager.IMPORTANCE_HIGH);
                mChannel.enableVibration(false);
                mChannel.enableLights(false);
                mChannel.setLightColor(Color.RED);
                mChannel.setShowBadge(false);
                mChannel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
                NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
                notificationManager.createNotificationChannel(mChannel);

            }
            NotificationCompat.Builder notification = new NotificationCompat.Builder(getBaseContext(), "CHANNEL_ONE_ID");
            notification.setContentIntent(pendingIntent)
                    .setSmallIcon(R.mipmap.image_logo_plce)
                    .setContentTitle(title)
                    .setContentText(content)
                    .setWhen(System.currentTimeMillis());
            Notification notification2 = notification.build();
            notification2.flags |= Notification.FLAG_NO_CLEAR;
            VideoService.this.startForeground(2000, notification2);
        }

        /**
         * Builds the notification title from the current book, so mdata must be set before this is
         * called.
         */
        private void setBackPlayNotify() {
            setBackPlayNotify("书苑:" + mdata.getBookName(), "正在播放");
        }

        public void stopBackPlayNotify() {
            VideoService.this.stopForeground(true);
        }

        public boolean isPlaying() {
            if (player == null) {
                return false;
            }
            return player.isPlaying();
        }

        /**
         * Returns -1 when no player exists, so callers can tell that case apart from any state the
         * player reports.
         */
        public int getPlaybackState() {
            if (player == null) {
                return -1;
            }
            return player.getPlaybackState();
        }

        /**
         * With a null bean the player is stopped and nothing is posted. Otherwise the pending path
         * decides the branch. If nothing is pending, or the pending path equals the current one,
         * the call toggles between pause and play. A different pending path replaces the current
         * one and starts it from a fresh prepare. Both branches end by posting a PayleEvent with
         * the resulting playing flag and the duration.
         */
        public void play(final BookDetailBean bean) {
            mdata = bean;
            if (mdata == null) {
                player.stop();
                return;
            }
            Log.e("audiopath2",audiopath2);
            // Example: after setDataSource("a") and then setDataSource("b"), audiopath is "a" and
            // audiopath2 is "b", so this call switches to "b" and clears the pending slot.
            if (TextUtils.isEmpty(audiopath2) || audiopath.equals(audiopath2)) {
                if (player.isPlaying()) {
                    player.pause();
                    VideoService.this.stopForeground(true);
                } else {
                    // The first play records the bean's audio as the current path, so a later
                    // setDataSource call goes to the pending slot instead of preparing again.
                    if (TextUtils.isEmpty(audiopath)) {
                        audiopath = bean.getBookAudio();
                    }
                    player.play(bean.getBookAudio());
                    setBackPlayNotify();
                }
            } else {
                try {
                    if (player.isPlaying()) {
                        player.pause();
                    }
                    // The old media is fully stopped before the pending path is prepared, and the
                    // pending slot is cleared so the next call toggles instead of switching again.
                    player.stop(true);
                    audiopath = audiopath2;
                    Log.e("palyerpath",audiopath);
                    audiopath2 = "";
                    player.prepare(audiopath);
                    player.play();
                    setBackPlayNotify();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            Log.e("服务", "播放音乐");
            PayleEvent payleEvent = new PayleEvent();
            payleEvent.setIspalyer(isPlaying());
            payleEvent.setNowtime(getDuration());
            EventBus.getDefault().post(payleEvent);

        }

        public void play() {
            if (player != null && !player.isPlaying()) {
                player.play();
            }
        }

        public void pause() {
            if (player != null && player.isPlaying()) {
                player.pause();
            }
        }

        /**
         * Leaves the foreground state even when no player exists. With a player, it clears both
         * paths so the next setDataSource prepares immediately, then posts the resulting state.
         */
        public void stop() {
            VideoService.this.stopForeground(true);
            if (player == null) {
                return;
            }
            player.pause();
            player.stop(true);
            audiopath = "";
            audiopath2 = "";
            PayleEvent payleEvent = new PayleEvent();
            payleEvent.setIspalyer(isPlaying());
            payleEvent.setNowtime(getDuration());
            EventBus.getDefault().post(payleEvent);

        }

        public long getDuration() {
            return player.getDuration();
        }

        public long getCurrenPostion() {
            return player.getCurrentPosition();
        }

        public void seekTo(long seek) {
            player.seekTo(seek);
        }

        /**
         * Sets the speed to sp and keeps the pitch factor at 1. If playback was paused before the
         * change, it is paused again afterwards so a speed change never starts audio.
         */
        public void setPlaybackParams(Float sp) {
            try {
                boolean ispalayer = player.isPlaying();
                PlaybackParameters param = new PlaybackParameters(sp, 1f);
                player.setPlaybackParameters(param);
                if (!ispalayer) {
                    player.pause();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        /**
         * The first non-empty path while no current path is set becomes current and is prepared at
         * once. Any other path, including an empty one, is only stored as pending, to be picked up
         * by the next play(bean).
         */
        public void setDataSource(String path) {
            try {
                if (!TextUtils.isEmpty(path) && TextUtils.isEmpty(audiopath)) {
                    audiopath = path;
                    player.prepare(audiopath);
                } else {
                    audiopath2 = path;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        /**
         * Clears the book and both paths only when audio is actually playing at the time of the
         * call. A paused player keeps its state.
         */
        public void setloginout() {
            if (player != null && player.isPlaying()) {
                player.pause();
                player.stop(true);
                mdata = null;
                audiopath = "";
                audiopath2 = "";
            }

        }

        public BookDetailBean getMdata() {
            return mdata;
        }

        /**
         * Other code reads this value through getStarttime2, and the service's listener records
         * time only when it is above zero.
         */
        public long starttime2 = 0;

        public void setStarttime2(long time) {
            starttime2 = time;
        }

        public long getStarttime2() {
            return starttime2;
        }

        /**
         * Sets up a sleep timer of `timer` seconds and interrupts any running timer first. An
         * interrupted sleep throws, the exception is caught and that thread ends. Passing -1 only
         * cancels.
         */
        public void starttimeer(long timer) {
            try {
                VideoService.this.timeer = timer;

                if (mthread != null) {
                    mthread.interrupt();
                }
                mthread = null;
                if (timer == -1) {
                    return;
                }
                if (mthread == null) {
                    // The thread counts one-second sleeps. When the count reaches timeer - 1, it
                    // pauses the player and posts ColoseTimerEvent. Example: timer 60 pauses after
                    // 59 seconds and exits one tick later. If audio is not playing at that tick,
                    // the thread simply returns. A false threadstart stops the loop at its next
                    // check.
                    mthread = new Thread() {
                        @Override
                        public void run() {
                            super.run();
                            try {
                                long index = 0;
                                while (index < timeer) {
                                    if (!threadstart) {
                                        return;
                                    }
                                    Thread.sleep(1000);
                                    index++;
                                    if (index != timeer - 1) {
                                        continue;
                                    }
                                    if (!player.isPlaying()) {
                                        return;
                                    }
                                    player.pause();
                                    EventBus.getDefault().post(new ColoseTimerEvent());
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        }
                    };
                }
                mthread.start();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Each bind gets a new binder object, but all of them share this service's player and state.
     */
    @Override
    public IBinder onBind(Intent intent) {
        return new MyBinder();
    }


    private MySimpleExoPlayer player;

    @Override
    public void onCreate() {
        super.onCreate();
        // The listener below turns player state changes into events and timing marks. START stores
        // the session start, while PAUSE and STOP close the session and may record it.
        player = MySimpleExoPlayer.build(VideoService.this);
        player.SetPalyerTypeLister(new MySimpleExoPlayer.PalyerType() {
            @Override
            public void setType(int type) {
                switch (type) {
                    case MySimpleExoPlayer.PAUSER_TYPE:
                        endtime1 = System.currentTimeMillis() / 1000;
                        EventBus.getDefault().post(new MiderPlayerTypeEvent(mdata, type));
                        // Records only if a START came first, since jilutime itself returns unless
                        // hasStart is true. It also needs a book, a positive starttime2 on the
                        // binder and a positive elapsed time. Example: 125 elapsed seconds are
                        // sent as minute "2", second "5", totalTime "125".
                        if (mdata != null && VideoControl.getInstance().musicControl.getStarttime2() > 0 && starttime1 > 0 && endtime1 > 0 && (endtime1 - starttime1) > 0) {
                            jilutime(mdata.getId(), (endtime1 - starttime1) / 60 + "", (endtime1 - starttime1) % 60 + "",
                                    (endtime1 - starttime1) + "");
                        }
                        // A new session is marked from now and hasStart is cleared, so a second
                        // PAUSE with no START in between records nothing.
                        starttime1 = System.currentTimeMillis() / 1000;
                        hasStart = false;
                        break;
                    case MySimpleExoPlayer.STOP_TYPE:
                        endtime1 = System.currentTimeMillis() / 1000;
                        EventBus.getDefault().post(new MiderPlayerTypeEvent(mdata, type));
                        if (mdata != null && VideoControl.getInstance().musicControl.getStarttime2() > 0 && starttime1 > 0 && endtime1 > 0 && (endtime1 - starttime1) > 0) {
                            jilutime(mdata.getId(), (endtime1 - starttime1) / 60 + "", (endtime1 - starttime1) % 60 + "",
                                    (endtime1 - starttime1) + "");
                        }
                        starttime1 = System.currentTimeMillis() / 1000;
                        hasStart = false;
                        // Stopped audio no longer needs the foreground notification, so it is
                        // removed here.
                        VideoService.this.stopForeground(true);
                        break;
                    case MySimpleExoPlayer.START_TYPE:
                        EventBus.getDefault().post(new MiderPlayerTypeEvent(mdata, type));
                        // Saves the position and the wall-clock second at which this session
                        // began. endtime1 is cleared so the next PAUSE or STOP computes a fresh
                        // interval.
                        starttime = player.getCurrentPosition();
                        starttime1 = System.currentTimeMillis() / 1000;
                        endtime1 = 0;
                        hasStart = true;
                        break;
                }
            }
        });

    }

    /**
     * Sends the book id with a position split into minute and second plus a total to the history
     * endpoint. The result is only logged.
     */
    private void jiludata(int id, String minute, String second, String totalTime) {
        JsonObject jsonObject2 = new JsonObject();
        jsonObject2.addProperty("id", id);
        jsonObject2.addProperty("minute", minute);
        jsonObject2.addProperty("second", second);
        jsonObject2.addProperty("totalTime", totalTime);
        RequestBean requestBean2 = HttpUtil.getRequsetBean(VideoService.this, jsonObject2);
        Observable observable2 = ApiUtils.getApi().recordBookHistory(requestBean2)
                .compose(RxHelper.<StatusCode<Object>>getObservaleTransformer())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread());
        HttpUtil.getInstance().toSubscribe(observable2, new ProgressSubscriber<Object>(VideoService.this) {
            @Override
            protected void _onNext(StatusCode<Object> bean) {
                Log.e("记录成功", "id_:" + id+"   minute_:" + minute+"   second_:" + second+"   totalTime_:" + totalTime );
            }

            @Override
            protected void _onError(String message) {
                Log.e("记录成功", message);
            }
        }, "", lifecycleSubject, false, true);
    }

    /**
     * Saves each listening session and reports it to the server. It returns unless a START has
     * been seen since the last PAUSE or STOP.
     */
    private void jilutime(int id, String minute, String second, String totalTime) {
        if (!hasStart) {
            return;
        }
        final JsonObject jsonObject2 = new JsonObject();
        jsonObject2.addProperty("id", id);
        jsonObject2.addProperty("minute", minute);
        jsonObject2.addProperty("second", second);
        jsonObject2.addProperty("totalTime", totalTime);
        RequestBean requestBean2 = HttpUtil.getRequsetBean(VideoService.this, jsonObject2);
        String mValue = jsonObject2.toString();
        // Appends the request JSON to the "record_time" preference with a leading comma. Starting
        // from empty, one session gives ",{...}" and each later session adds another ",{...}".
        String value_temp = SPUtils.getInstance().getString("record_time");
        if (TextUtils.isEmpty(value_temp)) {
            value_temp = "";
        }
        value_temp = value_temp + "," + mValue;
        SPUtils.getInstance().put("record_time", value_temp);
        Observable observable2 = ApiUtils.getApi().recordBookPlayTime(requestBean2)
                .compose(RxHelper.<StatusCode<Object>>getObservaleTransformer())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread());
        HttpUtil.getInstance().toSubscribe(observable2, new ProgressSubscriber<Object>(VideoService.this) {
            @Override
            protected void _onNext(StatusCode<Object> bean) {
                // Success and failure both restart the timing window from now, so the same
                // interval is never counted twice.
                starttime1 = System.currentTimeMillis() / 1000;
                endtime1 = 0;
                Log.e("记录成功", "id_:" + id+"   minute_:" + minute+"   second_:" + second+"   totalTime_:" + totalTime );
            }

            @Override
            protected void _onError(String message) {
                starttime1 = System.currentTimeMillis() / 1000;
                endtime1 = 0;
            }
        }, "", lifecycleSubject, false, true);
        // Also records the playback position. Example: at 125000 ms the minute is "2" and the
        // second is "5", and totalTime is the duration in whole seconds.
        jiludata(mdata.getId(), (player.getCurrentPosition() / 1000 / 60) + "", (player.getCurrentPosition() / 1000) % 60 + "",
                (player.getDuration() / 1000)+"");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clearing threadstart makes any running sleep timer exit at its next one-second check.
        threadstart = false;
        VideoService.this.stopForeground(true);
        if (player != null) {
            player.stop();
            player.release();
        }
    }


    private BookDetailBean mdata;
    private String audiopath = "";
    /**
     * Volatile because the timer thread reads this value while binder calls may change it.
     */
    private volatile long timeer = 0;
    private volatile boolean threadstart = true;
    private Thread mthread = null;
    /**
     * Pending path from setDataSource, used by the next play(bean). An empty string means nothing
     * is pending.
     */
    private String audiopath2 = "";
    /**
     * True from START until the next PAUSE or STOP, and it decides whether jilutime records
     * anything.
     */
    private boolean hasStart;
    private long starttime = 0;
    /**
     * Wall-clock seconds at which the current listening window started. It is reset after each
     * PAUSE, STOP or finished upload.
     */
    private long starttime1 = 0;
    private long endtime1 = 0;
}
