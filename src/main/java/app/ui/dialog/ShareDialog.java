/*
 * Bottom share sheet. showShareDialog stores the title, content and share id, then shows a new
 * dialog full width at the bottom. onCreate creates a ShareHelper and wires two share views and a
 * close icon. Each share view calls share with a fixed platform number. share builds a link from
 * the share id and a title prefixed with the app name in brackets, then passes them to ShareHelper
 * with the content. The stored values are static, so the most recent showShareDialog call decides
 * what any open instance shares.
 */
package app.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import app.share.ShareHelper;

import com.xuao.suxue.R;

public class ShareDialog extends Dialog{

    public Context context;
    public ShareHelper shareHelper;
    /**
     * These are static: showShareDialog assigns them through the instance, but the class shares
     * them. shareId starts empty, which selects the fallback link.
     */
    public static String title;
    public static String content;
    public static String shareId = "";

    public interface ShareListener {
    }

    public ShareDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
    }

    public static ShareDialog showShareDialog(Context context, ShareListener listener, String title, String content,String shareId) {
        ShareDialog shareDialog = new ShareDialog(context, com.xuao.suxue.R.style.BottomDialogStyle);
        shareDialog.title = title;
        shareDialog.content = content;
        shareDialog.shareId = shareId;
        if (!shareDialog.isShowing()) {
            // show() runs onCreate, which creates the ShareHelper, so share works only once the
            // dialog has been shown.
            shareDialog.show();
            WindowManager.LayoutParams locationParam = shareDialog.getWindow().getAttributes();  //获取对话框当前的参数值

            locationParam.height = WindowManager.LayoutParams.WRAP_CONTENT;
            locationParam.width = WindowManager.LayoutParams.MATCH_PARENT;

            shareDialog.getWindow().setAttributes(locationParam);     //设置生效
            shareDialog.getWindow().setGravity(Gravity.BOTTOM);
        }
        return shareDialog;
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCanceledOnTouchOutside(true);
        View localView = View.inflate(context, com.xuao.suxue.R.layout.share_dialog, null);

        TextView wx = localView.findViewById(com.xuao.suxue.R.id.pqy);
        TextView friend = localView.findViewById(com.xuao.suxue.R.id.hy);
        ImageView imageView = localView.findViewById(com.xuao.suxue.R.id.delete);

        shareHelper = new ShareHelper(context);
        imageView.setOnClickListener(v -> {
            dismiss();
        });

        wx.setOnClickListener(v -> {
            // The platform numbers are passed to ShareHelper unchanged.
            share(this, 0);
        });

        friend.setOnClickListener(v -> {
            share(this, 1);
        });

        setContentView(localView);
    }

    /**
     * Reads the static fields at click time. For example, the app name Study and the title Lesson
     * 3 give the title [Study]Lesson 3. dialog.shareHelper is null until onCreate, so calling this
     * earlier throws.
     */
    public static void share(ShareDialog dialog, int platform) {
        // Without a share id the download page is shared instead of the content page
        if (shareId == null || shareId.isEmpty()) {
            dialog.shareHelper.share("http://download.example/h5/#/pages/download/download", "[" + dialog.context.getString(R.string.app_name) + "]" + title, content, dialog.context, platform);
        } else {
            dialog.shareHelper.share("https://share.example/h5/#/?id=" + shareId, "[" + dialog.context.getString(R.string.app_name) + "]" + title, content, dialog.context, platform);
        }
    }
}
