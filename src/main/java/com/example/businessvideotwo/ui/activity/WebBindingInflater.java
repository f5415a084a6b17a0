/*
 * Inflates the web screen's layout and packs its root and four child views into an
 * ActivityWebBinding, as the one shared factory that WebviewActivity hands to its base class. The
 * lookups run in a fixed order: back, title, toolbar, webview. The first one that returns null
 * stops the chain and raises a NullPointerException naming that view's resource.
 */
package com.example.businessvideotwo.ui.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.example.businessvideotwo.databinding.ActivityWebBinding;
import com.example.businessvideotwo.view.LollipopFixedWebView;
import com.xuao.suxue.R;

import kotlin.jvm.functions.Function1;

public final class WebBindingInflater implements Function1<LayoutInflater, ActivityWebBinding> {
   public static final WebBindingInflater INSTANCE = new WebBindingInflater();

   @Override
   public ActivityWebBinding invoke(LayoutInflater inflater) {
      // Inflating with a null parent and false leaves the root unattached, and the root must be a
      // LinearLayout or the cast when building the binding fails.
      View root = inflater.inflate(R.layout.activity_web, null, false);
      // id of the view currently looked up, reported if it is missing
      int missingId = R.id.back;
      ImageView back = (ImageView) root.findViewById(R.id.back);
      if (back != null) {
         missingId = R.id.title;
         TextView title = (TextView) root.findViewById(R.id.title);
         if (title != null) {
            missingId = R.id.toolbar;
            Toolbar toolbar = (Toolbar) root.findViewById(R.id.toolbar);
            if (toolbar != null) {
               missingId = R.id.webview;
               LollipopFixedWebView webview = (LollipopFixedWebView) root.findViewById(R.id.webview);
               if (webview != null) {
                  return new ActivityWebBinding((LinearLayout) root, back, title, toolbar, webview);
               }
            }
         }
      }
      String resourceName = root.getResources().getResourceName(missingId);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }
}
