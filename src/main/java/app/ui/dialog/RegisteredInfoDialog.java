/*
 * Bottom dialog that, once created, posts the stored token as a form to a remote endpoint and
 * passes the response to RegisteredInfoCallback along with this dialog. createAndShow builds a new
 * instance on every call but shows it only while the static shown flag is 0, and then sets the
 * flag. dismiss resets the flag, so that method shows only one of these dialogs at a time. The QR
 * code and account views are fields so they stay reachable after onCreate.
 */
package app.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.xuao.suxue.R;

import java.util.ArrayList;
import java.util.LinkedHashMap;

import common.app.utils.AppUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.request.PostFormRequest;
import com.zhy.http.okhttp.request.RequestCall;

public class RegisteredInfoDialog extends Dialog{
    public static int shown = 0;
    public Context context;
    public TextView copy_qcode_tv, qcode_text_iv;
    public ImageView qcode_img_iv;
    public TextView account;

    public RegisteredInfoDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
    }
    @Override
    public void dismiss() {
        super.dismiss();

        shown = 0;
    }

    public static RegisteredInfoDialog createAndShow(Context context) {
        RegisteredInfoDialog dialog = new RegisteredInfoDialog(context, R.style.CenterDialogStyle);
        // While another dialog from this method is still up, a new instance is returned that is
        // never shown, so callers should not assume the result is visible.
        if (shown == 0) {
            if (!dialog.isShowing()) {
                // The first show() runs onCreate, which inflates the layout and starts the
                // request; the window is resized only after that.
                dialog.show();
                WindowManager.LayoutParams p = dialog.getWindow().getAttributes();  //获取对话框当前的参数值

                p.height = ViewGroup.LayoutParams.WRAP_CONTENT;

                p.width = ViewGroup.LayoutParams.MATCH_PARENT;

                dialog.getWindow().setAttributes(p);     //设置生效
                // Full width, height wrapping the content, pinned to the bottom edge.
                dialog.getWindow().setGravity(Gravity.BOTTOM);
            }
            shown = 1;
            return dialog;
        } else {
            return dialog;
        }
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCanceledOnTouchOutside(true);
        View localView = View.inflate(context, R.layout.registered_info_dialog, null);

        ImageView imageView = localView.findViewById(R.id.close);
        copy_qcode_tv = localView.findViewById(R.id.copy_qcode_tv);

        TextView view_qcode_tv = localView.findViewById(R.id.view_qcode_tv);
        qcode_img_iv = localView.findViewById(R.id.qcode_img_iv1);
        qcode_text_iv = localView.findViewById(R.id.qcode_text_iv1);
        account = localView.findViewById(R.id.name);
        imageView.setOnClickListener(v -> {
            dismiss();
        });
        // A missing token falls back to the default passed here, and the form is still sent.
        String userToken = AppUtils.getValue(context, "token", "").toString();
        ArrayList<PostFormBuilder.FileInput> lists = new ArrayList<>();
        LinkedHashMap paramMap = new LinkedHashMap();
        paramMap.put("token", userToken);
        // Arguments: the URL, this dialog as the request tag, the parameter map, no headers, an
        // empty file list and id 0.
        PostFormRequest request = new PostFormRequest("https://api.example/api/index/baoMingName", this, paramMap, null, lists, 0);
        RequestCall call = new RequestCall(request);
        // execute is called after the view fields above are assigned, so the callback built with
        // this dialog can reach them; setContentView follows afterwards.
        call.execute(new RegisteredInfoCallback(this));
        setContentView(localView);
    }

}
