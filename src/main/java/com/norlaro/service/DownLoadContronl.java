/*
 * Singleton ServiceConnection that keeps the DownloadService1 binder once bound and tracks whether
 * the connection is live.
 */
package com.norlaro.service;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

public class DownLoadContronl implements ServiceConnection {
    private  static final DownLoadContronl download = new DownLoadContronl();
    public DownloadService1.MyBinder downloadcontronl;
    private boolean hasBind;
    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        // The cast requires the bound service to return a DownloadService1.MyBinder; on
        // disconnection only hasBind is cleared and the binder stays set.
        downloadcontronl = (DownloadService1.MyBinder) service;
        hasBind = true;

    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        hasBind = false;

    }

    private DownLoadContronl() {
    }
    public static DownLoadContronl getInstance() {
        return download;
    }

    public boolean isHasBind() {
        return hasBind;
    }
}
