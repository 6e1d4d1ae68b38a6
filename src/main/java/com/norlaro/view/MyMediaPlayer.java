/*
 * A MediaPlayer that reports playback changes to one optional listener. After pause, start or stop
 * returns from the parent, it calls setType with PAUSER_TYPE, START_TYPE or STOP_TYPE. over sends
 * STOP_TYPE without touching playback. The listener is set through SetPalyerTypeLister, and each
 * report is skipped while it is null.
 */
package com.norlaro.view;

import android.media.MediaPlayer;

public class MyMediaPlayer extends MediaPlayer{
    public final static int PAUSER_TYPE = 1;
    public final static int STOP_TYPE = 2;
    public final static int START_TYPE = 3;

    private MyMediaPlayer.PalyerType typelister;

    @Override
    public void pause() throws IllegalStateException {
        // The listener is told only after super returns, so if the parent throws
        // IllegalStateException no type is reported.
        super.pause();
        if(typelister != null){
            typelister.setType(PAUSER_TYPE);
        }
    }

    @Override
    public void start() throws IllegalStateException {
        super.start();
        if(typelister != null){
            typelister.setType(START_TYPE);
        }
    }

    @Override
    public void stop() throws IllegalStateException {
        super.stop();
        if(typelister != null){
            typelister.setType(STOP_TYPE);
        }
    }

    @Override
    public void reset() {
        // reset sends no type, so a listener keeps the last state it was given.
        super.reset();
    }

    public void over(){
        if(typelister != null){
            if(typelister != null){
                typelister.setType(STOP_TYPE);
            }
        }
    }

    public void SetPalyerTypeLister(MyMediaPlayer.PalyerType typelister ){
        this.typelister = typelister;
    }

    public interface PalyerType{
        void setType(int type);
    }

}
