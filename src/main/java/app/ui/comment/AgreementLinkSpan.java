/*
 * Clickable span that opens an agreement page in the in-app web view. The URL it holds only picks
 * the page: the service-agreement URL opens that page titled 服务协议, and any other value opens the
 * privacy page titled 隐私协议.
 */
package app.ui.comment;

import android.text.style.ClickableSpan;
import android.view.View;

import com.example.businessvideotwo.ui.activity.WebviewActivity;

import java.util.Objects;

public final class AgreementLinkSpan extends ClickableSpan {

    public final String url;

    public AgreementLinkSpan(String url) {
        this.url = url;
    }

    @Override
    public void onClick(View view) {
        String currentUrl = this.url;
        String targetUrl = "http://docs.example/api/user/userXIeYi";
        // A null url also fails this check, so it opens the privacy page.
        String title = Objects.equals(currentUrl, "http://docs.example/api/user/userXIeYi") 
            ? "服务协议" 
            : "隐私协议";
        if (!Objects.equals(currentUrl, "http://docs.example/api/user/userXIeYi")) {
            targetUrl = "http://docs.example/api/user/yinSiXIeYi";
        }

        WebviewActivity.launcher.openWebview(targetUrl, title, false);
    }
}
