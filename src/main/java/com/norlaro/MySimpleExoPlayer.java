/*
 * Wraps one ExoPlayer instance that plays a single audio url at a time and reports each state
 * change to at most one listener. play(url) loads the url only when it differs from the current
 * one or the player is idle, then starts playback. pause, stop and the end of the track are
 * reported through setType; with no listener set, nothing is reported.
 */
package com.norlaro;

import android.content.Context;
import android.text.TextUtils;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;

/**
 * ExoPlayer for one audio track. Like view/MyMediaPlayer it reports pause (1), stop (2) and
 * start (3) to the listener; reaching the end counts as a stop.
 */
public class MySimpleExoPlayer {
    public final static int PAUSER_TYPE = 1;
    public final static int STOP_TYPE = 2;
    public final static int START_TYPE = 3;

    private final SimpleExoPlayer player;
    private PalyerType typelister;
    /**
     * Starts empty, so the first play(url) always prepares.
     */
    private String url = "";

    private MySimpleExoPlayer(Context context) {
        player = new SimpleExoPlayer.Builder(context).build();
        player.addListener(new Player.Listener() {
            @Override
            public void onPlaybackStateChanged(int state) {
                if (state == Player.STATE_ENDED) {
                    // Clearing play-when-ready makes isPlaying false at the end of the track. The
                    // next play() then sees STATE_ENDED and rewinds to 0.
                    player.setPlayWhenReady(false);
                    setType(STOP_TYPE);
                }
            }
        });
    }

    public static MySimpleExoPlayer build(Context context) {
        return new MySimpleExoPlayer(context);
    }

    public void SetPalyerTypeLister(PalyerType typelister) {
        this.typelister = typelister;
    }

    private void setType(int type) {
        if (typelister != null) {
            typelister.setType(type);
        }
    }

    /**
     * True from play until pause, stop or the end, including while it buffers.
     */
    public boolean isPlaying() {
        int state = player.getPlaybackState();
        return player.getPlayWhenReady() && state != Player.STATE_IDLE && state != Player.STATE_ENDED;
    }

    public int getPlaybackState() {
        return player.getPlaybackState();
    }

    public void prepare(String url) {
        this.url = url;
        player.setMediaItem(MediaItem.fromUri(url));
        player.prepare();
    }

    /**
     * Resumes when this url is already loaded, otherwise loads it first.
     */
    public void play(String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        // After stop() the player is idle, so even the same url is prepared again. For example,
        // play("a") on a loaded, ready "a" only resumes.
        if (!url.equals(this.url) || player.getPlaybackState() == Player.STATE_IDLE) {
            prepare(url);
        }
        play();
    }

    public void play() {
        if (player.getPlaybackState() == Player.STATE_ENDED) {
            player.seekTo(0);
        }
        player.play();
        setType(START_TYPE);
    }

    public void pause() {
        player.pause();
        setType(PAUSER_TYPE);
    }

    public void stop() {
        player.stop();
        setType(STOP_TYPE);
    }

    /**
     * With reset the loaded track is dropped too, so the next play needs a url.
     */
    public void stop(boolean reset) {
        player.stop(reset);
        // Once url is cleared, the next play(url) never matches it and always prepares.
        if (reset) {
            url = "";
        }
        setType(STOP_TYPE);
    }

    public void release() {
        // The player can't be used after this; a new instance comes from build.
        player.release();
    }

    public long getDuration() {
        long duration = player.getDuration();
        // Until the length is known, ExoPlayer reports TIME_UNSET, which is mapped to 0 so callers
        // always get a non-negative length.
        return duration == C.TIME_UNSET ? 0 : duration;
    }

    public long getCurrentPosition() {
        return player.getCurrentPosition();
    }

    public void seekTo(long position) {
        player.seekTo(position);
    }

    public void setPlaybackParameters(PlaybackParameters parameters) {
        player.setPlaybackParameters(parameters);
    }

    public interface PalyerType {
        void setType(int type);
    }
}
