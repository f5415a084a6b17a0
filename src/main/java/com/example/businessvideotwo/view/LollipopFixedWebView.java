/*
 * Every constructor passes its context through fixedContext. On API 21 and 22 that substitutes a
 * context made from an empty Configuration, and on any other version it returns the caller's
 * context unchanged.
 */
package com.example.businessvideotwo.view;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * A WebView that Android 5.0/5.1 can inflate: there it is given a context with its own
 * configuration, which works around the WebView resources crash of those versions.
 */
public class LollipopFixedWebView extends WebView {
    public LollipopFixedWebView(Context context) {
        // Delegating with a null AttributeSet sends views built in code through the same context
        // fix.
        this(context, null);
    }

    public LollipopFixedWebView(Context context, AttributeSet attrs) {
        super(fixedContext(context), attrs);
    }

    private static Context fixedContext(Context context) {
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.LOLLIPOP || Build.VERSION.SDK_INT == Build.VERSION_CODES.LOLLIPOP_MR1) {
            return context.createConfigurationContext(new Configuration());
        }
        return context;
    }
}
