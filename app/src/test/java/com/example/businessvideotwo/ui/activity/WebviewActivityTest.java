/*
 * Tests the in-app web page. It checks the title and URL passed by the launcher and that back
 * closes the page. It also checks how the WebViewClient handles jsbridge links with the bridge off
 * or on, and the video-page URLs built from the stored token. Every screen is launched through
 * WebviewActivity.launcher and built from the captured intent.
 */
package com.example.businessvideotwo.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.webkit.WebResourceRequest;
import android.webkit.WebViewClient;

import org.robolectric.RuntimeEnvironment;

import com.example.businessvideotwo.AppTest;
import com.example.businessvideotwo.application.EApplication;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.Collections;
import java.util.Map;

public class WebviewActivityTest extends AppTest {
    /**
     * Launches through the launcher and builds from the resulting intent, so url, title and bridge
     * flag reach the activity as they do in the app.
     */
    private ActivityController<WebviewActivity> open(String url, String title, boolean jsBridge) {
        WebviewActivity.launcher.openWebview(url, title, jsBridge);
        Intent started = shadowOf(EApplication.getInstance()).getNextStartedActivity();
        return Robolectric.buildActivity(WebviewActivity.class, started).setup();
    }

    /**
     * A main-frame GET with a gesture and no headers, just enough to call shouldOverrideUrlLoading
     * with a chosen URL.
     */
    private static WebResourceRequest request(String url) {
        return new WebResourceRequest() {
            public Uri getUrl() { return Uri.parse(url); }
            public boolean isForMainFrame() { return true; }
            public boolean isRedirect() { return false; }
            public boolean hasGesture() { return true; }
            public String getMethod() { return "GET"; }
            public Map<String, String> getRequestHeaders() { return Collections.emptyMap(); }
        };
    }

    @Test
    public void showsTheTitleAndLoadsTheUrl() {
        WebviewActivity activity = open("http://docs.example/page", "服务协议", false).get();
        assertEquals("服务协议", activity.getBinding().title.getText().toString());
        assertEquals("http://docs.example/page", shadowOf(activity.getBinding().webview).getLastLoadedUrl());
        activity.getBinding().back.performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void jsbridgeLinkFinishesThePageWhenTheBridgeIsOff() {
        WebviewActivity activity = open("http://docs.example/page", "t", false).get();
        WebViewClient client = shadowOf(activity.getBinding().webview).getWebViewClient();
        // With the bridge off, any jsbridge link is consumed (returns true) and the page closes.
        assertTrue(client.shouldOverrideUrlLoading(activity.getBinding().webview, request("jsbridge://yzx/pages/pay")));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void jsbridgeYzxPathGoesToWechatWhenTheBridgeIsOn() {
        WebviewActivity activity = open("http://docs.example/page", "t", true).get();
        WebViewClient client = shadowOf(activity.getBinding().webview).getWebViewClient();
        // another authority is swallowed and the page stays
        assertTrue(client.shouldOverrideUrlLoading(activity.getBinding().webview, request("jsbridge://other/x")));
        assertFalse(activity.isFinishing());
        // The yzx authority starts an intent for the com.tencent.mm package whose data holds the
        // encoded page path with an app parameter, then finishes the page.
        client.shouldOverrideUrlLoading(activity.getBinding().webview, request("jsbridge://yzx/pages/pay?id=3"));
        Intent wechat = shadowOf(EApplication.getInstance()).getNextStartedActivity();
        assertEquals("com.tencent.mm", wechat.getPackage());
        assertTrue(wechat.getData().toString().contains(Uri.encode("/pages/pay?app=")));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void videoPageOpensWithTheStoredToken() {
        EApplication app = (EApplication) RuntimeEnvironment.getApplication();
        common.app.utils.AppUtils.putValue(app, "token", "tok123");
        // With flags (true, false) the web page URL carries video_id and the stored token in its
        // hash route; with (false, true) a WeChat intent carries the payment-success page path
        // with the same parameters.
        WebviewActivity.launcher.openVideoPage(7, "课程", true, false);
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals("https://web.frontend.example/index.html#/?video_id=7&token=tok123", started.getStringExtra("url"));
        WebviewActivity.launcher.openVideoPage(7, "课程", false, true);
        Intent wechat = shadowOf(app).getNextStartedActivity();
        assertTrue(Uri.decode(wechat.getData().toString()).contains("pages/PaymentSuccessful/PaymentSuccessful.html?video_id=7&token=tok123"));
    }
}
