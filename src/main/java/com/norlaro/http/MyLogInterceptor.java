/*
 * OkHttp interceptor that passes each request on unchanged and logs facts about the response. It
 * logs status details when the body reports zero length, and otherwise the length, after buffering
 * the body. The response from the chain is the one returned, so callers read the same body.
 */
package com.norlaro.http;

import androidx.annotation.NonNull;

import com.norlaro.until.LogUtils;

import java.io.IOException;
import java.nio.charset.Charset;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSource;

/**
 * @des OkHttp以拦截器处理请求和响应，因此我们可以使用 Interceptor 来监听请求和响应的数据。
 *      通过打印 OkHttp 请求和应答的信息，能够在不影响程序业务逻辑的情况下，轻松进行程序调试
 */
public class MyLogInterceptor implements Interceptor {

    private static final String TAG ="MyLogInterceptor";

    @Override
    public Response intercept(@NonNull Chain chain) throws IOException {
        Request request = chain.request();

        Response response = chain.proceed(request);
        try {
            ResponseBody body = response.body();
            // An unknown length is reported as -1, so such responses take the buffering path
            // below.
            if (body.contentLength() == 0){
                LogUtils.e(TAG,"ResponseBody.contentLength == 0");
                LogUtils.e(TAG, "response code:" + response.code());
                LogUtils.e(TAG, "response message:" + response.message());
                LogUtils.e(TAG, "response isSuccessful:" + response.isSuccessful());
                LogUtils.e(TAG, "response:" + response.toString());
                return response;
            }
            LogUtils.e(TAG,"ResponseBody.contentLength:" +body.contentLength());
            // 使用Okio查看返回的数据，以字符串的形式返回
            BufferedSource source = body.source();
            source.request(Long.MAX_VALUE);    // Buffer the entire body.
            Buffer buffer = source.buffer();
            Charset charset = Charset.forName("UTF-8");
            // Reading from a clone leaves the buffered bytes in place, so the caller can still
            // consume the body afterwards.
            buffer.clone().readString(charset);

        }catch (Exception e){
            // Any failure while inspecting is only printed, and the response is still returned.
            e.printStackTrace();
        }
        return response;
    }
}
