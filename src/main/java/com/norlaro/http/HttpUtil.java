/*
 * Singleton for sending requests and building signed request bodies. toSubscribe ties a request to
 * the activity lifecycle, shows the subscriber's progress dialog when the network call is
 * subscribed, and routes it through RetrofitCache before delivering results to the subscriber.
 * getRequsetBean encrypts the parameters with AesUtil and signs them with getMd5Value.
 */
package com.norlaro.http;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.norlaro.base.ActivityLifeCycleEvent;
import com.norlaro.bean.RequestBean;
import com.norlaro.bean.Security;
import com.norlaro.location.AbsSuperApplication;
import com.norlaro.until.AesUtil;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.subjects.PublishSubject;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class HttpUtil {

    private HttpUtil(){}

    private static class SingletonHolder {
        private static final HttpUtil INSTANCE = new HttpUtil();
    }

    public static HttpUtil getInstance(){
        return SingletonHolder.INSTANCE;
    }

    public void toSubscribe(Observable o, ProgressSubscriber s, String cacheKey
            , PublishSubject<ActivityLifeCycleEvent> lifecycle
            , boolean isSaveCache, boolean isReadCache){
        Observable objODestroy = o.compose(RxHelper.handleResult(ActivityLifeCycleEvent.DESTROY, lifecycle));
        // The dialog hook sits on the network stream, so when RetrofitCache answers from cache the
        // network is never subscribed and no dialog appears.
        RetrofitCache.load(cacheKey, objODestroy.doOnSubscribe(new Consumer<Disposable>() {
            @Override
            public void accept(Disposable disposable) throws Exception {
                s.showProgressDialog();
            }
        }), isSaveCache, isReadCache).subscribe(s);
    }

    /**
     * json数据转换为RequestBean
     */
    public static RequestBean getRequsetBean(Context context, JsonObject params) {
        RequestBean request = new RequestBean();
        Security security = new Security();
        String token = AbsSuperApplication.getToken();
        String appSecret = "APP_SECRET_PLACEHOLDER";
        String appId = "APP_ID_PLACEHOLDER";

        // Hashed before signing, so sign uses md5(appSecret) rather than its raw text.
        appSecret = getMd5Value(appSecret);
        //得到参数json字符串
        String paramsStr = params.toString();
        String paramsAes2 = AesUtil.encode(paramsStr);
        Log.e("OkHttp====Message:", paramsStr);
        request.setParam(paramsAes2);
        // appSecret = 接口密钥的md5
        // appId     = 接口appId
        //sign = md5(md5(param)+appSecret+appId)
        String md5Param = getMd5Value(paramsAes2);
        StringBuffer sb = new StringBuffer();
        sb.append(md5Param);
        sb.append(appSecret);
        sb.append(appId);
        String sign = getMd5Value(sb.toString());
        // Requests made without a token leave the Security token unset.
        if (!TextUtils.isEmpty(token)){
            security.setToken(token);
        }

        security.setAppId(appId);
        security.setSign(sign);
        request.setSecurity(security);

        GsonBuilder builder = new GsonBuilder();
        builder.disableHtmlEscaping();
        builder.create();
        return request;
    }

    public static String getMd5Value(String sSecret) {
        try {
            MessageDigest bmd5 = MessageDigest.getInstance("MD5");
            bmd5.update(sSecret.getBytes());
            int i;
            StringBuffer buf = new StringBuffer();
            byte[] b = bmd5.digest();
            // Each signed byte is shifted into 0 to 255 and written as two hex digits: -1 becomes
            // 255 and "ff", 10 becomes "0a". The 16-byte digest thus gives a 32-character
            // lowercase string.
            for (int offset = 0; offset < b.length; offset++) {
                i = b[offset];
                if (i < 0)
                    i += 256;
                if (i < 16)
                    buf.append("0");
                buf.append(Integer.toHexString(i));
            }
            return buf.toString();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        // The empty string is returned only when the MD5 algorithm cannot be obtained.
        return "";
    }

}
