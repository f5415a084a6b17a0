/*
 * Sets up process-wide state when the app starts: the static instance, the stored settings, and
 * the shared OkHttpUtils client. That client's interceptor passes every request URL through
 * apiUrl. getInstance returns null until onCreate has run.
 */
package com.example.businessvideotwo.application;

import android.app.Application;

import com.alibaba.android.arouter.launcher.ARouter;
import com.zhy.http.okhttp.OkHttpUtils;

import common.app.utils.AppUtils;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;

public class EApplication extends Application {
    private static EApplication instance;

    /** The app's stored settings. */
    public AppUtils preferences;

    public static EApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        preferences = new AppUtils(this);
        // This is an application interceptor, so the URL is rewritten once per call, before OkHttp
        // connects.
        OkHttpUtils.initClient(new OkHttpClient.Builder().addInterceptor(chain -> {
            Request request = chain.request();
            return chain.proceed(request.newBuilder().url(apiUrl(request.url())).build());
        }).build());
        ARouter.init(this);
    }

    /**
     * With the api.base setting (a JVM system property, unset on a device), every request goes to
     * that base address, keeping its path and query.
     */
    public static HttpUrl apiUrl(HttpUrl url) {
        String base = System.getProperty("api.base");
        if (base == null || base.isEmpty()) return url;
        HttpUrl target = HttpUrl.get(base);
        // Only the scheme, host and port come from the base, so any path in the base is dropped. A
        // base without a port gives the scheme's default port, 80 or 443.
        return url.newBuilder().scheme(target.scheme()).host(target.host()).port(target.port()).build();
    }
}
