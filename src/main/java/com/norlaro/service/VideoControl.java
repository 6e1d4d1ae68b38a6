/*
 * Singleton ServiceConnection that holds the VideoService binder after binding and also acts as a
 * shared holder for the current book list item and book detail, which any caller can read or
 * replace.
 */
package com.norlaro.service;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.norlaro.bean.BookDetailBean;
import com.norlaro.bean.ClassBookListBean;

public class VideoControl implements ServiceConnection {

    /**
     * Created when the class loads; the private constructor leaves getInstance as the only way to
     * reach it.
     */
    private  static final VideoControl mvideocontrol = new VideoControl();

    private ClassBookListBean bean;

    private BookDetailBean detailBean;
    public VideoService.MyBinder musicControl;
    private boolean hasBind;
    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        // The cast requires the bound service to return a VideoService.MyBinder; on disconnection
        // only hasBind is cleared and the binder reference stays.
        musicControl = (VideoService.MyBinder) service;
        hasBind = true;

    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        hasBind = false;

    }

    private VideoControl() {
    }

    public ClassBookListBean getBean() {
        return bean;
    }

    public void setBean(ClassBookListBean bean) {
        this.bean = bean;
    }

    public BookDetailBean getDetailBean() {
        return detailBean;
    }

    public void setDetailBean(BookDetailBean detailBean) {
        this.detailBean = detailBean;
    }

    public static VideoControl getInstance() {
        return mvideocontrol;
    }
    public boolean isHasBind() {
        return hasBind;
    }
}
