/*
 * Copy button handler in the registration detail dialog. It puts the detail's getWx text on the
 * clipboard, shows a toast, then tries to start an external app's launcher activity through an
 * explicit component. Its Context comes from the fragment held by the RegistrationDetailCallback
 * that built the dialog.
 */
package app.home.callbacks;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.example.businessvideotwo.bean.BaoMingDetailBean;
import com.example.businessvideotwo.utils.ToastUtils;

public class CopyWechatClickListener implements View.OnClickListener {
    private final RegistrationDetailCallback holder;
    private final BaoMingDetailBean.ListBean detail;

    public CopyWechatClickListener(RegistrationDetailCallback holder, BaoMingDetailBean.ListBean detail) {
        this.holder = holder;
        this.detail = detail;
    }

    @Override
    public void onClick(View v) {
        ClipboardManager clipboard = (ClipboardManager)
                holder.fragment.getContext().getSystemService(Context.CLIPBOARD_SERVICE);

        ClipData clip = ClipData.newPlainText("Label", detail.getWx());

        clipboard.setPrimaryClip(clip);
        ToastUtils.show(holder.fragment.getContext(), "复制成功");
        // The copied toast is shown before the launch attempt, so when the launch fails the user
        // sees both toasts.
        try {
            Intent intent = new Intent("android.intent.action.MAIN");
            ComponentName component = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI");
            intent.addCategory("android.intent.category.LAUNCHER");
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setComponent(component);
            holder.fragment.startActivity(intent);
        } catch (Exception e) {
            // startActivity throws when no activity matches the component, and that case lands
            // here.
            ToastUtils.show(holder.fragment.getContext(), "检查到您手机没有安装微信，请安装后使用该功能");
        }
    }
}
