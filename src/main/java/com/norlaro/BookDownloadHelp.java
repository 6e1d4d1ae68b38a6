package com.norlaro;

import android.Manifest;
import android.content.Context;
import android.os.Build;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.norlaro.base.BaseActivity;
import com.norlaro.bean.BookDetailBean;
import com.norlaro.service.DownloadControl;

/**
 * Puts a book's audio on the download list of DownLoadService. Build it while the screen is
 * created: it registers the storage permission request that older systems need.
 */
public class BookDownloadHelp {

    private final Context context;
    private final ActivityResultLauncher<String> launcher;
    private BookDetailBean bean;
    private String objectName;

    public BookDownloadHelp(FragmentActivity activity) {
        context = activity;
        launcher = activity.registerForActivityResult(new ActivityResultContracts.RequestPermission(), this::onPermission);
    }

    public BookDownloadHelp(Fragment fragment) {
        context = fragment.getContext();
        launcher = fragment.registerForActivityResult(new ActivityResultContracts.RequestPermission(), this::onPermission);
    }

    /**
     * objectName is the audio's name in the storage bucket.
     */
    public void download(BookDetailBean bean, String objectName) {
        if (bean == null || !BaseActivity.islogo(context, 0)) {
            return;
        }
        this.bean = bean;
        this.objectName = objectName;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            onPermission(true);
        } else {
            launcher.launch(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
    }

    private void onPermission(boolean granted) {
        if (!granted) {
            ToastUtils.showShort("下载需要开启保存文件权限");
            return;
        }
        if (DownloadControl.getInstance().musicControl == null) {
            ToastUtils.showShort("下载服务未启动");
            return;
        }
        // The service rewrites bookAudio to the local path, so it gets a copy and the screen keeps
        // the streaming url.
        BookDetailBean copy = new Gson().fromJson(new Gson().toJson(bean), BookDetailBean.class);
        DownloadControl.getInstance().musicControl.addDownloaddata(copy, objectName);
    }
}
