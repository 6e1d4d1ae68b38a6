/*
 * Routes the app at launch. If it is started again from the launcher into an existing task, it
 * simply finishes. Otherwise it asks the server for an image list of a type chosen by whether
 * "fristadd" holds a value in shared preferences. It then opens IndexActivity when that list has
 * entries, and MainActivity when the list is empty or the request fails. Every response or error
 * path finishes this activity.
 */
package com.norlaro.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import com.blankj.utilcode.util.SPStaticUtils;
import com.norlaro.base.BaseActivity;
import com.norlaro.bean.HomeBannerBean;
import com.norlaro.bean.RequestBean;
import com.norlaro.bean.StatusCode;
import com.norlaro.http.HttpUtil;
import com.norlaro.http.ProgressSubscriber;
import com.norlaro.http.RxHelper;
import com.norlaro.rxjava.ApiUtils;
import com.google.gson.JsonObject;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.List;

public class FalshActivity extends BaseActivity {
    @Override
    protected void initView() {
        intdata();
    }

    private void intdata() {
        // A launcher MAIN intent reaching an activity that is not its task's root means the app's
        // task already exists, so finishing here returns the user to that task instead of starting
        // the launch flow again.
        if (!this.isTaskRoot()) {
            Intent intent = this.getIntent();
            if (intent != null) {
                String action = intent.getAction();
                if (intent.hasCategory(Intent.CATEGORY_LAUNCHER) && Intent.ACTION_MAIN.equals(action)) {
                    finish();
                    return;
                }
            }
        }
        // "fristadd" is written by IndexActivity, so this asks for the same type it will show.
        if(!TextUtils.isEmpty(SPStaticUtils.getString("fristadd"))){
            // Any stored value asks for type 2; an absent or empty value asks for type 1.
            getimagedata(false);
        }else {
            getimagedata(true);
        }

    }
    private void getimagedata(boolean isinit) {
        JsonObject object = new JsonObject();
        // 1 until the intro pages have been opened, 2 after that.
        object.addProperty("type",isinit ? 1:2);
        RequestBean requsetBean = HttpUtil.getRequsetBean(mContext,object);
        Observable observable =
                ApiUtils.getApi().getImageList(requsetBean)
                        .compose(RxHelper.getObservaleTransformer())
                        .doOnSubscribe(new Consumer<Disposable>() {
                            @Override
                            public void accept(Disposable disposable) throws Exception {
                            }
                        }).subscribeOn(AndroidSchedulers.mainThread());
        HttpUtil.getInstance().toSubscribe(observable, new ProgressSubscriber<List<HomeBannerBean>>(mContext) {
            @Override
            protected void _onNext(StatusCode<List<HomeBannerBean>> listStatusCode) {
                // Only the list size decides the next screen; the banner items themselves are not
                // used here.
                if(listStatusCode.getData().size()>0){
                    Log.e("flash","goToIndex");
                    IndexActivity.startactivity(mContext);
                }else{
                    Log.e("flash","goMain");
                    MainActivity.startactivity(mContext);
                }
                // Finishing after starting the next screen keeps this one out of the back stack.
                finish();
            }
            @Override
            protected void _onError(String code) {
                // Any error falls back to MainActivity, so a failed request never leaves the app
                // stuck on this screen.
                Log.e("flash","goError");
                MainActivity.startactivity(mContext);
                finish();
            }
        },"",lifecycleSubject,false,true);
    }
}
