/*
 * Fills ConsulteActivity's contact lines from the customer service reply, with text2 getting the
 * hotline and text3 the WeChat id.
 */
package app.business.video.ui.activity;

import android.util.Log;

import com.example.businessvideotwo.bean.KeFuBean;
import com.example.businessvideotwo.ui.activity.ConsulteActivity;
import com.zhy.http.okhttp.callback.StringCallback;

import commonlib.CommonUtils;
import okhttp3.Call;

/** The api/user/keFu reply: the service phone into text2 and the WeChat id into text3. */
public class CustomerServiceCallback extends StringCallback {
    private final ConsulteActivity activity;

    public CustomerServiceCallback(ConsulteActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        // A failed request is only logged, and both text views keep what they showed before.
        Log.e("TAG", "keFu Exception~~~~~~~~    " + e.getMessage());
    }

    @Override
    public void onResponse(String response, int id) {
        Log.e("TAG", "keFu onResponse~~~~~~~~    " + response);
        KeFuBean bean = CommonUtils.parseJson(response, KeFuBean.class);
        // Any code other than 200 leaves both lines unchanged, and the list field holds one object
        // with both values.
        if (bean.getCode() == 200) {
            activity.text2.setText("客服热线：" + bean.getList().getPhone());
            activity.text3.setText("微信客服：" + bean.getList().getWx());
        }
    }
}
