/*
 * Holds the web screen's views in final fields, set once by the constructor from views the caller
 * has already found. getRoot hands back the root LinearLayout, as the ViewBinding contract asks,
 * so the screen can use it as its content.
 */
package com.example.businessvideotwo.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.example.businessvideotwo.view.LollipopFixedWebView;

public final class ActivityWebBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final ImageView back;
    public final TextView title;
    public final Toolbar toolbar;
    public final LollipopFixedWebView webview;

    public ActivityWebBinding(LinearLayout rootView, ImageView back, TextView title, Toolbar toolbar, LollipopFixedWebView webview) {
        this.rootView = rootView;
        this.back = back;
        this.title = title;
        this.toolbar = toolbar;
        this.webview = webview;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
