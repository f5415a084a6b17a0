package app.home.callbacks;

import android.util.Log;

import app.ui.dialog.RegisteredInfoDialog;

import com.example.businessvideotwo.bean.BaoMingDetailBean;
import com.example.businessvideotwo.ui.fragment.FragSubscribeList;

/**
 * Shows the registration detail in a dialog with its QR image and a copy button.
 */
public class RegistrationDetailCallback extends f.p.a.a.e.b_2 {
    public final FragSubscribeList fragment;

    public RegistrationDetailCallback(FragSubscribeList fragment) {
        super();
        this.fragment = fragment;

    }

    @Override
    public void a(j.f_2 call, Exception e, int id) {
        // Network failures are only logged.
        Log.e("TAG", "我的报名信息详情Exception~~~~~~~~    " + e.getMessage());
    }

    @Override
    public void b(Object response, int id) {

        String s = (String) response;
        Log.e("TAG", "我的报名信息详情onResponse~~~~~~~~    " + s);
        // Parse errors and null fields are caught here and only printed.
        try {
            BaoMingDetailBean baoMingDetailBean = f.o.a.a.Z(s, BaoMingDetailBean.class);
            BaoMingDetailBean.ListBean detai = baoMingDetailBean.getList();
            RegisteredInfoDialog dialog = RegisteredInfoDialog.createAndShow(fragment.getContext());

            f.e.a.c_2.e(fragment.getContext()).p(detai.getQrcode_image()).u(dialog.qcode_img_iv);

            detai.getQrcode_image();
            detai.getWx();
            int page = FragSubscribeList.SHARE_TYPE;
            fragment.setShareButton(dialog.qcode_img_iv, dialog.qcode_text_iv);
            // The callback itself is passed so the listener can reach the fragment's context.
            dialog.copy_qcode_tv.setOnClickListener(new CopyWechatClickListener(this, detai));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
