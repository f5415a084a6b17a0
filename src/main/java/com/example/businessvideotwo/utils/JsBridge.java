/*
 * Starts WeChat on a mini-program path with a deep-link intent pinned to the WeChat package, sent
 * from the application context; a toast reports when no installed app takes it.
 */
package com.example.businessvideotwo.utils;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

import com.example.businessvideotwo.application.EApplication;

/**
 * The web page's bridge to WeChat: a mini-program path is handed to the WeChat app by intent.
 */
public class JsBridge {
    public static final String WECHAT_PACKAGE = "com.tencent.mm";

    public static void openWechatMinApp(String path) {
        EApplication app = EApplication.getInstance();
        // Uri.encode keeps a path's own ? and & inside the one path parameter; NEW_TASK is needed
        // because the application context is not an Activity.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("weixin://dl/business/?path=" + Uri.encode(path)))
                .setPackage(WECHAT_PACKAGE)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            app.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            ToastUtils.show(app, "检查到您手机没有安装微信，请安装后使用该功能");
        }
    }
}
