/*
 * Singleton ServiceConnection that stores the DownLoadService binder so callers can reach the
 * download queue, with a bind flag callers can also set themselves.
 */
package com.norlaro.service;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

public class DownloadControl implements ServiceConnection {

    private  static final DownloadControl data = new DownloadControl();
    public DownLoadService.MyBinderd musicControl;
    private boolean hasBind;
    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        musicControl = (DownLoadService.MyBinderd) service;
        // hasBind changes only here and through setHasBind; onServiceDisconnected leaves both it
        // and musicControl untouched.
        hasBind = true;
    }

    private DownloadControl() {
    }
    public static DownloadControl getInstance() {
        return data;
    }
    public boolean isHasBind() {
        return hasBind;
    }

    public void setHasBind(boolean hasBind) {
        this.hasBind = hasBind;
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {

    }
}
