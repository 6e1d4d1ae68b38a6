/*
 * Checks the server for a newer app version and, if the user agrees, downloads and installs it.
 * getNewVerion sends the update request, and its subscriber compares the reported version with the
 * installed one through isNewer. When the server's version is newer and has a url,
 * showUpdateDialog asks the user. Confirming calls download, which drives a progress dialog from
 * the download controller's callbacks and then passes the finished file to install. install opens
 * the system package installer through a FileProvider uri. The only shared state is the activity,
 * which is used for the dialogs, the request and the subscription's lifecycle.
 */
package com.norlaro;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import androidx.core.content.FileProvider;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.JsonObject;
import com.norlaro.base.BaseActivity;
import com.norlaro.bean.RequestBean;
import com.norlaro.bean.StatusCode;
import com.norlaro.bean.UpdateBean;
import com.norlaro.http.HttpUtil;
import com.norlaro.http.ProgressSubscriber;
import com.norlaro.http.RxHelper;
import com.norlaro.rxjava.ApiUtils;
import com.norlaro.service.DownLoadContronl;

import java.io.File;

import cn.finalteam.okhttpfinal.FileDownloadCallback;
import io.reactivex.Observable;

/**
 * Self-update: asks the server for the newest version, downloads the apk through DownloadService1
 * and hands it to the system installer.
 */
public class ApkDownloadHelp {

    /**
     * Hosts every dialog and the installer launch, and supplies the lifecycle subject that the
     * update request is tied to.
     */
    private final BaseActivity activity;

    public ApkDownloadHelp(BaseActivity activity) {
        this.activity = activity;
    }

    /**
     * showTip also tells the user when there is nothing newer (the settings screen asks on tap).
     */
    public void getNewVerion(boolean showTip) {
        RequestBean requestBean = HttpUtil.getRequsetBean(activity, new JsonObject());
        Observable observable = ApiUtils.getApi().getUpdate(requestBean)
                .compose(RxHelper.getObservaleTransformer());
        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<UpdateBean>(activity) {
            @Override
            protected void _onNext(StatusCode<UpdateBean> t) {
                UpdateBean bean = t.getData();
                // All three conditions must hold. A null bean, an equal or older version, or an
                // empty url all fall to the else branch, which stays silent unless showTip is set.
                if (bean != null && isNewer(bean.getVersionName(), AppUtils.getAppVersionName())
                        && !TextUtils.isEmpty(bean.getUrl())) {
                    showUpdateDialog(bean);
                } else if (showTip) {
                    ToastUtils.showShort("已是最新版本");
                }
            }

            @Override
            protected void _onError(String message) {
                // With showTip false, a failed check shows nothing to the user.
                if (showTip) {
                    ToastUtils.showShort(message);
                }
            }
        }, "", activity.lifecycleSubject, false, true);
    }

    /**
     * Compares dotted versions number by number, e.g. "1.10.0" is newer than "1.9.3".
     */
    private static boolean isNewer(String server, String local) {
        if (TextUtils.isEmpty(server)) {
            return false;
        }
        String[] s = server.split("\\.");
        String[] l = TextUtils.isEmpty(local) ? new String[0] : local.split("\\.");
        // The shorter version is padded with zeros, and the first part that differs decides. For
        // example, "2.0" against "2.0.0" compares 2=2, 0=0 and 0=0, then returns false.
        for (int i = 0; i < Math.max(s.length, l.length); i++) {
            int a = i < s.length ? toInt(s[i]) : 0;
            int b = i < l.length ? toInt(l[i]) : 0;
            if (a != b) {
                return a > b;
            }
        }
        return false;
    }

    private static int toInt(String part) {
        try {
            // Non-digits are stripped first, so "3-beta" reads as 3. A part with no digits left,
            // or one too large for an int, throws and counts as 0.
            return Integer.parseInt(part.replaceAll("\\D", ""));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private void showUpdateDialog(UpdateBean bean) {
        // A dialog can't be shown on an activity that is finishing, so a reply that arrives late
        // is dropped.
        if (activity.isFinishing()) {
            return;
        }
        new AlertDialog.Builder(activity)
                .setTitle("发现新版本 " + bean.getVersionName())
                .setMessage("是否下载并安装新版本？")
                .setPositiveButton("更新", (dialog, which) -> download(bean.getUrl()))
                .setNegativeButton("取消", null)
                .show();
    }

    private void download(String url) {
        // A null controller means no download can start, so the user is told and nothing else
        // happens.
        if (DownLoadContronl.getInstance().downloadcontronl == null) {
            ToastUtils.showShort("下载服务未启动");
            return;
        }
        ProgressDialog progressDialog = new ProgressDialog(activity);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        progressDialog.setTitle("正在下载");
        progressDialog.setMax(100);
        // The dialog can't be cancelled by the user, so it stays until onFailure or onDone
        // dismisses it. Progress is treated as a percentage of the max of 100.
        progressDialog.setCancelable(false);
        progressDialog.show();
        // The callbacks arrive on the main thread.
        DownLoadContronl.getInstance().downloadcontronl.downloadfile(url, new FileDownloadCallback() {
            @Override
            public void onProgress(int progress, long networkSpeed) {
                progressDialog.setProgress(progress);
            }

            @Override
            public void onFailure() {
                progressDialog.dismiss();
                ToastUtils.showShort("下载失败");
            }

            @Override
            public void onDone() {
                progressDialog.dismiss();
                // The file to install comes from the controller's apk path; it is not derived from
                // the url.
                install(DownLoadContronl.getInstance().downloadcontronl.getApkPath());
            }
        });
    }

    private void install(File apk) {
        // The authority must match a FileProvider declared for the app, and the file must lie
        // under one of its configured paths, or getUriForFile throws.
        Uri uri = FileProvider.getUriForFile(activity, "com.norlaro", apk);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        // The read grant lets the installer open the content uri, and the new-task flag starts the
        // installer in its own task.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);
    }
}
