/*
 * Bound service that downloads an APK from a given URL through okhttpfinal's HttpRequest into one
 * fixed file, and lets bound callers start the download and get that file's location.
 */
package com.norlaro.service;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

import cn.finalteam.okhttpfinal.FileDownloadCallback;
import cn.finalteam.okhttpfinal.HttpRequest;

import com.norlaro.until.FileUtils;

import java.io.File;

public class DownloadService1 extends Service {
    private File savefile;
    @Override
    public IBinder onBind(Intent intent) {
        return new MyBinder() ;
    }

    @Override
    public void onCreate() {
        super.onCreate();
       // Every download targets this same path under <SD root>/com.norlaro/apk, the file
       // getApkPath returns.
       savefile=new File(FileUtils.getSDRoot()+"/com.norlaro/apk/"+"newverision.apk");
    }
    private void downapk(String downloadurl, FileDownloadCallback filedown){
        HttpRequest.download(downloadurl,savefile,filedown);
    }
    public class MyBinder extends Binder {
        public void downloadfile(String url,FileDownloadCallback filedown){
            downapk(url,filedown);
        }

        public File getApkPath(){
            return savefile;
        }
    }
    @Override
    public void onDestroy() {
        super.onDestroy();

    }
}
