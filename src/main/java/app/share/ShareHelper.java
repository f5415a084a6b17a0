/*
 * Sends a page's title, text and link to WeChat as a plain text share intent, and tells the user
 * with a toast when WeChat cannot take it.
 */
package app.share;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;

import com.example.businessvideotwo.utils.JsBridge;
import com.example.businessvideotwo.utils.ToastUtils;

/** Shares a page to WeChat: the text goes to the WeChat app by intent, to moments or to a friend. */
public class ShareHelper {
    public ShareHelper(Context context) {
        // share() is handed its own context
    }

    /** platform 0 = moments, 1 = a friend; without WeChat a toast says so. */
    public void share(String url, String title, String content, Context context, int platform) {
        Intent intent = new Intent(Intent.ACTION_SEND)
                .setType("text/plain")
                .setPackage(JsBridge.WECHAT_PACKAGE)
                .putExtra(Intent.EXTRA_SUBJECT, title)
                .putExtra(Intent.EXTRA_TEXT, title + "\n" + content + "\n" + url)
                .putExtra("scene", platform == 0 ? "timeline" : "session");
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // Thrown when no activity in the WeChat package accepts the intent.
            ToastUtils.show(context, "检查到您手机没有安装微信，请安装后使用该功能");
        }
    }
}
