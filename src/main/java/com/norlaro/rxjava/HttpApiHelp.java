/*
 * Sends a single event record, made of a page name, an element name and a remark plus device
 * details, to the uploadLog endpoint. Neither the response nor any error is handled. The record is
 * built as a JsonObject, wrapped into a RequestBean by HttpUtil.getRequsetBean, posted through
 * Api.uploadLog, passed through RxHelper's transformer and handed to HttpUtil.toSubscribe. The
 * three-argument overload shares one lazily created static PublishSubject, while the four-argument
 * overload lets a caller pass its own lifecycle subject.
 */
package com.norlaro.rxjava;

import android.os.Build;

import com.norlaro.base.ActivityLifeCycleEvent;
import com.norlaro.base.BaseActivity;
import com.norlaro.bean.RequestBean;
import com.norlaro.bean.StatusCode;
import com.norlaro.http.HttpUtil;
import com.norlaro.http.ProgressSubscriber;
import com.norlaro.http.RxHelper;
import com.norlaro.location.BaseApplication;
import com.google.gson.JsonObject;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.subjects.PublishSubject;

public class HttpApiHelp {
    /**
     * Both device fields are read once, when the class loads. Brand and model are joined with no
     * separator, so brand "Acme" and model "X1" become "AcmeX1".
     */
    private static final String mobileSystem = Build.VERSION.RELEASE;//android 版本
    private static final String mobileType = Build.BRAND + Build.MODEL;//设备品牌 设备型号
    /**
     * Created on the first call to the three-argument upload and then reused by every later call
     * that does not pass its own subject.
     */
    private static PublishSubject<ActivityLifeCycleEvent> lifecycleSubject;

    public static void upload(String pageName, String elementName, String remark) {
        if (lifecycleSubject == null) {
            lifecycleSubject = PublishSubject.create();
        }
        upload(pageName, elementName, remark, lifecycleSubject);
    }

    public static void upload(String pageName, String elementName, String remark, PublishSubject<ActivityLifeCycleEvent> lifecycleSubject) {
        JsonObject object = new JsonObject();
        object.addProperty("mobileSystem", mobileSystem);
        object.addProperty("mobileType", mobileType);
        object.addProperty("pageName", pageName);
        object.addProperty("elementName", elementName);
        object.addProperty("remark", remark);
        // The userId key is added only when user info exists, so an event sent before login
        // carries no userId at all.
        if (BaseActivity.getUserinfo() != null)
            object.addProperty("userId", BaseActivity.getUserinfo().getId());
        RequestBean requsetBean = HttpUtil.getRequsetBean(BaseApplication.getContext(), object);
        Observable observable = ApiUtils.getApi().uploadLog(requsetBean)
                .compose(RxHelper.getObservaleTransformer())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread());
        // Both callbacks are empty, so nothing here reacts to the success or the failure of the
        // upload, and the caller gets no result back.
        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<Object>(BaseApplication.getContext()) {

            @Override
            protected void _onNext(StatusCode<Object> t) {
            }

            @Override
            protected void _onError(String message) {
            }
        }, "", lifecycleSubject, false, true);
    }
}
