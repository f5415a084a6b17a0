/*
 * Shows a titled web page in an embedded WebView and turns links with the jsbridge scheme into
 * JsBridge calls instead of page loads. Callers go through the static launcher, which passes
 * title, url and the bridge flag as router extras. initData injects them into the fields, and
 * initView configures the view and loads the url. Separately, onCreate posts the stored token and
 * device ip to a statistics endpoint. onDestroy tears the WebView down before the base class
 * finishes.
 */
package com.example.businessvideotwo.ui.activity;

import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.example.businessvideotwo.application.EApplication;
import app.base.BaseActivity;
import com.example.businessvideotwo.databinding.ActivityWebBinding;
import com.example.businessvideotwo.utils.JsBridge;
import com.example.businessvideotwo.view.LollipopFixedWebView;
import com.xuao.suxue.R;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.request.PostFormRequest;
import com.zhy.http.okhttp.request.RequestCall;

import common.app.utils.AppUtils;

import java.util.ArrayList;
import java.util.LinkedHashMap;

@Route(
   path = "/main/WebviewActivity"
)
public final class WebviewActivity extends BaseActivity<ActivityWebBinding> {
   public static final WebviewActivity.Launcher launcher = new WebviewActivity.Launcher();
   @Autowired
   public String title;
   @Autowired
   public String url;
   @Autowired
   public boolean enableJsBridge;

   @Override
   public void initView() {
      this.getBinding().title.setText(this.title);
      this.getBinding().back.setOnClickListener(new BackClickListener(this));
      WebViewClient webViewClient = new WebViewClient() {
         @Override
         public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            Log.d("traceWeb", "override URl");
            Uri uri = request == null ? null : request.getUrl();
            if ("jsbridge".equals(uri.getScheme())) {
               if (!WebviewActivity.this.enableJsBridge) {
                  WebviewActivity.this.finish();
                  return true;
               } else if (!"yzx".equals(uri.getAuthority())) {
                  return true;
               } else {
                  JsBridge.openWechatMinApp(uri.getPath() + "?app=" + WebviewActivity.this.getResources().getString(R.string.app_name) + "&" + uri.getQuery());
                  WebviewActivity.this.finish();
                  return true;
               }
            } else {
               // Other schemes fall back to the default decision, which lets the WebView load them
               // itself.
               return super.shouldOverrideUrlLoading(view, request);
            }
         }
      };
      LollipopFixedWebView webView = this.getBinding().webview;
      WebSettings webSettings = webView.getSettings();
      webView.setWebViewClient(webViewClient);

      webSettings.setJavaScriptEnabled(true);
      webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
      // LOAD_NO_CACHE fetches every resource from the network. The wide-viewport and overview pair
      // makes pages honour their viewport meta tag and start zoomed out to the screen width.
      webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
      webSettings.setUseWideViewPort(true);
      webSettings.setLoadWithOverviewMode(true);
      webSettings.setSupportZoom(false);
      webSettings.setBuiltInZoomControls(false);
      webSettings.setDisplayZoomControls(false);
      webSettings.setAllowFileAccess(true);
      webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
      webSettings.setLoadsImagesAutomatically(true);
      webSettings.setDefaultTextEncodingName("utf-8");
      webSettings.setDomStorageEnabled(true); // 开启DomStorage缓存
      webSettings.setAppCacheEnabled(true); // 开启Application Cache功能
      webSettings.setLightTouchEnabled(true); // 设置触摸高亮
      webSettings.setNeedInitialFocus(true); // 当webview调用requestFocus时为webview设置节点

      // The bridge object is registered under the JavaScript name jsBridge before loadUrl, so the
      // first page loaded already sees it. Prefixing url with an empty string turns a null url
      // into the text null.
      this.getBinding().webview.addJavascriptInterface(new JsBridge(), "jsBridge");
      this.getBinding().webview.loadUrl("" + this.url);
   }

   @Override
   public void onCreate(Bundle b) {
      super.onCreate(b);
      String ip = AppUtils.getIp(this);
      String token = AppUtils.getValue(this, "token", "").toString();
      ArrayList<PostFormBuilder.FileInput> filesBuilder = new ArrayList<>();

      LinkedHashMap<String, String> data = new LinkedHashMap<>();
      data.put("token", token);
      data.put("ip", ip);
      // The form carries the saved token, which is empty when none is stored, and the address from
      // AppUtils.getIp. PvCallback receives the asynchronous result.
      PostFormRequest httpRequest = new PostFormRequest("https://api.backend.example/api/tongji/tongJiPv", this, data, null, filesBuilder, 0);
      //调用RequestCall().execute()方法进行异步网络访问
      RequestCall requestCall = new RequestCall(httpRequest);
      requestCall.execute(new PvCallback());
   }

   @Override
   public void onDestroy() {
      this.getBinding().webview.removeAllViews();
      this.getBinding().webview.removeAllViewsInLayout();
      // Child views are removed and the WebView destroyed while the binding is still reachable,
      // before the base class's own teardown runs.
      this.getBinding().webview.destroy();
      super.onDestroy();
   }

   @Override
   public void initData() {
      // Fills title, url and enableJsBridge from the router extras. Until this runs they hold
      // null, null and false, and initView reads them.
      ARouter.getInstance().inject(this);
      Log.d("trace", "the enableJsBridge is " + this.enableJsBridge);
   }

   public WebviewActivity() {
      super(WebBindingInflater.INSTANCE);
   }

   public static final class Launcher {
      public Launcher() {
      }

      public final void openWebview(String url, String title, boolean enableJsBridge) {
         ARouter.getInstance().build("/main/WebviewActivity").withString("title", title).withString("url", url).withBoolean("enableJsBridge", enableJsBridge).navigation();
      }

      /**
       * At most one path runs. inputCode opens the web page under a fixed title and ignores title;
       * otherwise enableJsBridge passes a path to JsBridge.openWechatMinApp; with both false
       * nothing happens. Example: videoId 42, token abc and title T give
       * pages/PaymentSuccessful/PaymentSuccessful.html?video_id=42&token=abc&app=T.
       */
      public final void openVideoPage(int videoId, String title, boolean inputCode, boolean enableJsBridge) {
         Object token = EApplication.getInstance().preferences.get("token", "");
         String url;
         if (inputCode) {
            url = "https://web.frontend.example/index.html#/?video_id=" + videoId + "&token=" + token;
            Log.d("FrenchWindowTrace", url);
            this.openWebview(url, "百变声线", enableJsBridge);
         } else if (enableJsBridge) {
            url = "pages/PaymentSuccessful/PaymentSuccessful.html?video_id=" + videoId + "&token=" + token + "&app=" + title;
            JsBridge.openWechatMinApp(url);
         }

      }
   }
}
