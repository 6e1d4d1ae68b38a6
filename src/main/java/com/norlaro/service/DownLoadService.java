/*
 * Keeps a per-user queue of offline audio downloads, restores it from SharedPreferences on
 * creation and polls it every 200 ms on the main-thread handler, starting OBS bucket downloads on
 * worker threads while fewer than three are running. Bound callers drive it through MyBinderd:
 * adding, pausing or resuming, deleting and listing entries. Each worker thread owns one ObsClient
 * and touches downloadlist, the progress cache and the id-to-client map only by posting to
 * mhander. The queue is saved as JSON under "downloaddata" plus the user id.
 */
package com.norlaro.service;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SPStaticUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.norlaro.base.BaseActivity;
import com.norlaro.bean.BookDetailBean;
import com.norlaro.bean.DownLoadThreadBean;
import com.norlaro.bean.DownLoadbean;
import com.norlaro.bean.LoginUserBean;
import com.norlaro.event.DeleteScesssEvent;
import com.norlaro.until.FileUtils;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.obs.services.ObsClient;
import com.obs.services.exception.ObsException;
import com.obs.services.model.DownloadFileRequest;
import com.obs.services.model.ProgressListener;
import com.obs.services.model.ProgressStatus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 用于下载离线音频的服务
 */
public class DownLoadService extends Service {
    /**
     * 下载进度的缓存
     */
    private final HashMap<Integer, DownLoadbean> downloadcath = new HashMap<>();
    /**
     * 离线文件的集合
     */
    private final ArrayList<DownLoadbean> downloadlist = new ArrayList<DownLoadbean>();
    /**
     * 用于下载执行内部类的集合
     */
    private final List<DownLoadThreadBean> threadlist = new ArrayList<>();

    /**
     * 下载客户端的集合
     */
    private final HashMap<Integer, ObsClient> client = new HashMap<>();


    /**
     * Each bind gets a new MyBinderd, but all of them act on this service's shared queue and maps.
     */
    @Override
    public IBinder onBind(Intent intent) {
        return new MyBinderd();
    }

    /**
     * 储存的ak
     */
    private static final String ak = "YOUR_ACCESS_KEY";
    /**
     * 终结点
     */
    private static final String endPoint = "obs.cn-southwest-2.myhuaweicloud.com";
    /**
     * bucket名称
     */
    private static final String bucketName = "my-obs-norlaro";
    /**
     * 储存的sk
     */
    private static final String sk = "YOUR_SECRET_KEY";
    /**
     * 开始下载的线程
     */
    private static final int STARTTHRED = 274;
    private static final int OVERTHRED = 275;
    /**
     * 同时下载的最大数量
     */
    private static final int MAX_DOWNload = 3;

    @Override
    public void onCreate() {
        // The saved queue is keyed by the logged-in user's id, so with no user the queue starts
        // empty.
        if (BaseActivity.getUserinfo() != null) {
            String json = SPStaticUtils.getString("downloaddata" + BaseActivity.getUserinfo().getId());
            if (!TextUtils.isEmpty(json)) {
                Gson gson = new Gson();
                JsonParser parser = new JsonParser();
                // The stored value must be a JSON array of DownLoadbean objects; each element is
                // deserialized and appended in saved order.
                JsonArray array = parser.parse(json).getAsJsonArray();
                for (JsonElement bean : array) {
                    DownLoadbean userInfo = gson.fromJson(bean, DownLoadbean.class);
                    downloadlist.add(userInfo);
                }
            }
        }
        // Starts the polling loop; updatedownload reschedules itself, so this one message keeps it
        // running until onDestroy clears the queue.
        mhander.sendEmptyMessageDelayed(STARTTHRED, 200);
    }

    /**
     * Ids whose finished downloads are dropped from downloadlist instead of being kept;
     * setDeleteids assigns the caller's list object itself.
     */
    private List<Integer> delieteids = new ArrayList<>();

    /**
     *
     * 和Activity通信的binder
     */
    public class MyBinderd extends Binder {
        /**
         * 用于提供给外部关联起来的方法传递传递数据到队列
         *
         * 持续关联的路盘声音路径
         */
        public void addDownloaddata(BookDetailBean bean,String objectName) {
            // The add is skipped only when the book's folder exists and an entry with that exact
            // path is already queued; an existing folder with no queued entry is queued again.
            if (com.blankj.utilcode.util.FileUtils.isFileExists(FileUtils.getSDRoot() + "/norlaro/bookvideo/b" + bean.getId() + "d") && havefile(FileUtils.getSDRoot() + "/norlaro/bookvideo/b" + bean.getId() + "d")) {
                ToastUtils.showShort("文件已下载");
            } else {
                DownLoadbean loadbean = new DownLoadbean();
                loadbean.setBookname(bean.getBookName());
                loadbean.setBookimage(bean.getBookPicture());
                loadbean.setId(bean.getId());
                loadbean.setObjectname(objectName);
                loadbean.setDownload(false);
                loadbean.setDownloadSecess(false);
                // The path comes from the book id alone, e.g. id 42 gives <SD
                // root>/norlaro/bookvideo/b42d, which is also what havefile matches.
                com.blankj.utilcode.util.FileUtils.createOrExistsDir(FileUtils.getSDRoot() + "/norlaro/bookvideo/b" + bean.getId() + "d");
                loadbean.setDownloadpath(FileUtils.getSDRoot() + "/norlaro/bookvideo/b" + bean.getId() + "d");
                // Also rewrites the caller's BookDetailBean audio path, so the stored mbean points
                // at the local copy.
                bean.setBookAudio(FileUtils.getSDRoot() + "/norlaro/bookvideo/b" + bean.getId() + "d");
                loadbean.setMbean(bean);
                // Inserted at index 0 so the newest entry is first; updatedownload scans from
                // index 0, so it is also tried first.
                downloadlist.add(0, loadbean);
                if (BaseActivity.getUserinfo() != null) {
                    SPStaticUtils.put("downloaddata" + BaseActivity.getUserinfo().getId(), GsonUtils.toJson(downloadlist));
                }
                ToastUtils.showShort("已加入下载列表");

            }
        }

        /**
         * 用于切换下载的状态
         */
        public boolean setdoloadtype(DownLoadbean bean) {
            updatedownloadtype(bean);
            // Returns the negated download flag right after the toggle: a pause clears the flag
            // and returns true, while starting a download does not set the flag within this call.
            return !bean.isDownload();
        }

        public void setDeleteids( List<Integer>ids){
            delieteids = ids;
        }


        /**
         * 获取下载列表
         */
        public List<DownLoadbean> getDownloadlist() {
            List<DownLoadbean> list = new ArrayList<>();
            for (int i = 0; i < downloadlist.size(); i++) {
                // A cached copy, written on each progress event, wins over the queued entry;
                // deletedata stores null here, which falls back to the queued entry.
                if (downloadcath.get(downloadlist.get(i).getId()) != null) {
                    list.add(downloadcath.get(downloadlist.get(i).getId()));
                } else {
                    list.add(downloadlist.get(i));
                }
            }
            if (BaseActivity.getUserinfo() != null) {
                SPStaticUtils.put("downloaddata" + BaseActivity.getUserinfo().getId(), new Gson().toJson(list));
            }
            return list;
        }

        public List<DownLoadbean> getHistoryDownLoadList() {
            List<DownLoadbean> list = new ArrayList<>();
            if (BaseActivity.getUserinfo() != null) {
                // Reads only the persisted JSON, not the in-memory queue, so entries added since
                // the last save are missing; no user or no data gives an empty list.
                String s = SPStaticUtils.getString("downloaddata" + BaseActivity.getUserinfo().getId());
                if (!TextUtils.isEmpty(s)) {
                    JsonParser parser = new JsonParser();
                    JsonArray array = parser.parse(s).getAsJsonArray();
                    Gson gson = new Gson();
                    for (JsonElement user : array) {
                        DownLoadbean userInfo = gson.fromJson(user, DownLoadbean.class);
                        list.add(userInfo);
                    }
                }
            }
            return list;
        }

        /**
         * 删除并关闭线程
         *
         * @param bean 删除的文件
         */
        public void deletedata(List<DownLoadbean> bean) {
            try {
                for (int i = 0; i < bean.size(); i++) {
                    if (downloadcath.get(bean.get(i).getId()) != null) {
                        // put(null) keeps the key, but getDownloadlist treats a null value like a
                        // missing one.
                        downloadcath.put(bean.get(i).getId(), null);
                    }
                    if (DownLoadService.this.client.get(bean.get(i).getId()) != null) {
                        // Closing the running client and nulling its slot makes the slot pass
                        // updatedownload's null check again.
                        DownLoadService.this.client.get(bean.get(i).getId()).close();
                        DownLoadService.this.client.put(bean.get(i).getId(), null);
                    }
                    // Runs backwards so removing an index does not shift entries still to be
                    // checked; every entry with a matching id is removed.
                    for (int f = downloadlist.size() - 1; f >= 0; f--) {
                        if (bean.get(i).getId().equals(downloadlist.get(f).getId())) {
                            downloadlist.remove(f);
                        }
                    }
                    if (!TextUtils.isEmpty(bean.get(i).getDownloadpath())) {
                        com.blankj.utilcode.util.FileUtils.delete(bean.get(i).getDownloadpath());
                    }
                }
                // Posted only after every bean is handled; an exception on any bean ends the loop
                // and skips the event. The shorter queue is saved later, by getDownloadlist, a
                // finished download or onDestroy.
                EventBus.getDefault().post(new DeleteScesssEvent());
            } catch (Exception ss) {
                ss.printStackTrace();
            }


        }


    }

    /**
     * 一直去判断是否有可进行下载的文件
     */
    Handler mhander = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            // Only STARTTHRED messages are acted on; each one runs a single scan that schedules
            // the next.
            if (msg.what == STARTTHRED) {
                updatedownload();
            }
        }
    };

    private void updatedownload() {
        if (downloadlist.size() > 0) {
            for (int i = 0; i < downloadlist.size(); i++) {
                //文件如果没下载就下载
                if (!downloadlist.get(i).isDownload() && client.get(downloadlist.get(i).getId()) == null && getdownloadsize() < MAX_DOWNload) {
                    //下载逻辑
                    DownLoadbean bean = downloadlist.get(i);
                    // Marking the entry before starting it makes getdownloadsize count it at once:
                    // with five idle entries and none running, entries 0 to 2 start and 3 and 4
                    // wait for a later scan.
                    bean.setDownload(true);
                    // Removing and re-adding the same object at index i leaves order and contents
                    // unchanged.
                    downloadlist.remove(i);
                    downloadlist.add(i, bean);
                    download(downloadlist.get(i));
                }
            }
        }

        mhander.sendEmptyMessageDelayed(STARTTHRED, 200);
    }

    private int getdownloadsize() {
        int size = 0;
        if (downloadlist.size() > 0) {
            for (int i = 0; i < downloadlist.size(); i++) {
                // Running means started but not finished; paused or failed entries have download
                // false and so free a slot.
                if (downloadlist.get(i).isDownload() && !downloadlist.get(i).isDownloadSecess()) {
                    size++;
                }
            }
        }
        return size;
    }

    /**
     * 执行下载操作
     *
     * @param data 保存的的音频路径
     */
    private void download(final DownLoadbean data) {
        try {
            new Thread() {
                @Override
                public void run() {
                    super.run();
                    // Each download gets its own client, made off the main thread; the endpoint
                    // can be overridden by the norlaro.obsEndPoint system property.
                    ObsClient client = new ObsClient(
                            ak,
                            sk,
                            System.getProperty("norlaro.obsEndPoint", endPoint)
                    );
                    // Posts from this thread run in order, so this registration runs before the
                    // removal posted after downloadFile.
                    mhander.post(() -> DownLoadService.this.client.put(data.getId(), client));
                    final DownloadFileRequest request = new DownloadFileRequest(bucketName, data.getObjectname());
                    request.setDownloadFile(data.getDownloadpath());
                    // 设置分段下载时的最大并发数
                    request.setTaskNum(5);
                    // 设置分段大小为1MB
                    request.setPartSize(1024 * 1024);
                    // 开启断点续传模式
                    request.setEnableCheckpoint(true);

                    // The listener writes progress fields straight onto the shared bean, then
                    // hands list and cache updates to mhander.
                    request.setProgressListener(new ProgressListener() {
                        @Override
                        public void progressChanged(ProgressStatus status) {

                            data.setFilesize(status.getTotalBytes());
                            data.setDownloadsize(status.getTransferredBytes());
                            data.setTransferPercentage(status.getTransferPercentage());
                            data.setDownload(true);
                            Log.e("download_data_获取待传输的总字节数:", "" + status.getTotalBytes());
                            Log.e("download_data_获取已传输的字节数:", "" + status.getTransferredBytes());
                            Log.e("download_data_获取平均速率:", "" + status.getAverageSpeed());
                            Log.e("download_data_获取瞬时速率:", "" + status.getInstantaneousSpeed());
                            Log.e("download_data_获取新增的字节数:", "" + status.getNewlyTransferredBytes());
                            Log.e("download_data_获取传输进度", "" + status.getTransferPercentage());

                            if (status.getTransferPercentage() == 100) {
                                // downloadlist is changed and saved on the main thread only, as the service's loop does
                                mhander.post(() -> {
                                data.setDownloadSecess(true);
                                for (int i = 0; i < downloadlist.size(); i++) {
                                    if (downloadlist.get(i).getId().equals(data.getId())) {
                                        downloadlist.remove(i);
                                        // If the id is in delieteids the finished entry leaves the
                                        // queue; otherwise it goes back at its index with the
                                        // success flag set.
                                        if (!iddelete(data.getId())) {
                                            downloadlist.add(i, data);
                                        }
                                    }
                                }
                                if (BaseActivity.getUserinfo() != null) {
                                    SPStaticUtils.put("downloaddata" + BaseActivity.getUserinfo().getId(), new Gson().toJson(downloadlist));
                                }
                                });
                            }
                            // The cache holds the same bean object, so getDownloadlist sees its
                            // latest fields.
                            mhander.post(() -> downloadcath.put(data.getId(), data));


                        }
                    });
                    try {
                        client.downloadFile(request);
                        mhander.post(() -> {
                            // Removes the map entry only if it still holds this client, so a newer
                            // client registered for the same id is left alone.
                            if (DownLoadService.this.client.get(data.getId()) == client) {
                                DownLoadService.this.client.remove(data.getId());
                            }
                            try {
                                client.close();
                            } catch (Exception ex) {
                                ex.printStackTrace();
                            }
                        });
                    } catch (ObsException e) {
                        e.printStackTrace();
                        // a failed download no longer counts as running; like a paused one, it waits for the user
                        mhander.post(() -> data.setDownload(false));
                    }
                    try {
                        Thread.sleep(50L);
                    } catch (Exception e) {
                    }
                }
            }.start();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private boolean iddelete(int id) {
        if (delieteids.size() > 0) {
            for (int i = 0; i < delieteids.size(); i++) {
                // id is an int, so each Integer is unboxed and compared by value.
                if (id == delieteids.get(i)) {
                    return true;
                }
            }
        }
        return false;
    }

    private void updatedownloadtype(DownLoadbean data) {
        try {
            if (data.isDownload()) {
                // A running entry with no registered client is left as is.
                if (client.get(data.getId()) != null) {
                    // Closes the running client and clears the flag, which frees a slot in
                    // getdownloadsize.
                    client.get(data.getId()).close();
                    data.setDownload(false);
                    for (int i = 0; i < downloadlist.size(); i++) {
                        if (downloadlist.get(i).getId().equals(data.getId())) {
                            downloadlist.remove(i);
                            downloadlist.add(i, data);
                        }
                    }
                }
            } else {
                // Resuming starts a download directly, without the MAX_DOWNload check that
                // updatedownload applies.
                download(data);
            }
        } catch (Exception e) {
        }
    }

    /**
     * 是否有文件
     *
     * @param path 文件保存的位置
     */
    private boolean havefile(String path) {
        for (DownLoadbean bean : downloadlist) {
            if (path.equals(bean.getDownloadpath())) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clearing all callbacks and messages ends the polling loop and drops pending posts from
        // worker threads.
        mhander.removeCallbacksAndMessages(null);
        if (BaseActivity.getUserinfo() != null) {
            // The key's user id is read from the "userInfo" JSON in preferences, not from
            // getUserinfo() as elsewhere.
            SPStaticUtils.put("downloaddata" + new Gson().fromJson(SPStaticUtils.getString("userInfo"), LoginUserBean.class).getId(), new Gson().toJson(downloadlist));
        }
    }


}
