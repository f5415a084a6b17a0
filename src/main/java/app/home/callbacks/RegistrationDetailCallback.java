/*
 * Handles the registration detail reply that RegistrationDetailClickListener requests. It parses
 * BaoMingDetailBean, shows a RegisteredInfoDialog, and loads the detail's QR code image into it.
 * It then hands the dialog's QR views to fragment.setShareButton and wires the copy button to
 * CopyWechatClickListener.
 */
package app.home.callbacks;

import android.util.Log;

import app.ui.dialog.RegisteredInfoDialog;

import com.bumptech.glide.Glide;
import com.example.businessvideotwo.bean.BaoMingDetailBean;
import com.example.businessvideotwo.ui.fragment.FragSubscribeList;
import com.zhy.http.okhttp.callback.StringCallback;

import commonlib.CommonUtils;
import okhttp3.Call;

public class RegistrationDetailCallback extends StringCallback {
    /**
     * CopyWechatClickListener reads this field for its Context.
     */
    public final FragSubscribeList fragment;

    public RegistrationDetailCallback(FragSubscribeList fragment) {
        super();
        this.fragment = fragment;

    }

    @Override
    public void onError(Call call, Exception e, int id) {
        Log.e("TAG", "我的报名信息详情Exception~~~~~~~~    " + e.getMessage());
    }

    @Override
    public void onResponse(String response, int id) {
        Log.e("TAG", "我的报名信息详情onResponse~~~~~~~~    " + response);
        try {
            BaoMingDetailBean baoMingDetailBean = CommonUtils.parseJson(response, BaoMingDetailBean.class);
            BaoMingDetailBean.ListBean detail = baoMingDetailBean.getList();
            // The dialog is shown before the image and button are set up. An exception after this
            // line, such as one from a null detail, leaves the dialog open without them, and the
            // exception is printed.
            RegisteredInfoDialog dialog = RegisteredInfoDialog.createAndShow(fragment.getContext());

            Glide.with(fragment.getContext()).load(detail.getQrcode_image()).into(dialog.qcode_img_iv);

            fragment.setShareButton
(dialog.qcode_img_iv, dialog.qcode_text_iv);
            dialog.copy_qcode_tv.setOnClickListener(new CopyWechatClickListener(this, detail));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
