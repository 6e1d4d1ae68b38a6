/*
 * Builds and caches the Retrofit-generated Api service. It reads the base URL on every call, so a
 * changed override is picked up. The method is synchronized, so concurrent callers share one
 * build.
 */
package com.norlaro.rxjava;

import com.norlaro.http.MyLogInterceptor;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * One Retrofit for the whole app. The system property norlaro.baseUrl overrides the host; a new
 * value rebuilds the Retrofit.
 */
public class ApiUtils {

    private static Api api;
    private static String apiBaseUrl;

    public static synchronized Api getApi() {
        String baseUrl = System.getProperty("norlaro.baseUrl");
        // An unset or empty property falls back to the release or test host, chosen by
        // Api.isRelease.
        if (baseUrl == null || baseUrl.isEmpty()) {
            baseUrl = Api.isRelease ? Api.baseUrl : Api.testBaseUrl;
        } else if (!baseUrl.endsWith("/")) {
            // Retrofit rejects a base URL whose path lacks a trailing slash, so one is added; for
            // example, a path ending in v1 becomes v1/.
            baseUrl = baseUrl + "/";
        }
        // Rebuilds only on first use or when the URL has changed; callers that still hold an older
        // Api keep using the old host.
        if (api == null || !baseUrl.equals(apiBaseUrl)) {
            OkHttpClient client = new OkHttpClient.Builder()
                    .addInterceptor(new MyLogInterceptor())
                    .build();
            api = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build()
                    .create(Api.class);
            apiBaseUrl = baseUrl;
        }
        return api;
    }
}
