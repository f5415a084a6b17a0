/*
 * Handles the reply to a consultation request. Only a success reply reaches the user, as a toast
 * of its msg.
 */
package app.business.video.ui.activity;

import android.util.Log;

import com.example.businessvideotwo.bean.MsgBean;
import com.example.businessvideotwo.ui.activity.ConsulteActivity;
import com.example.businessvideotwo.utils.ToastUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import commonlib.CommonUtils;
import okhttp3.Call;

/** The api/user/ziXun reply: the server's msg is toasted. */
public class ConsultSubmitCallback extends StringCallback {
    private final ConsulteActivity activity;

    public ConsultSubmitCallback(ConsulteActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        // A failed request is only logged, and the user sees no toast.
        Log.e("TAG", "ziXun Exception~~~~~~~~    " + e.getMessage());
    }

    @Override
    public void onResponse(String response, int id) {
        Log.e("TAG", "ziXun onResponse~~~~~~~~    " + response);
        // The msg is toasted whatever code comes back, so error replies show the server's text
        // too.
        ToastUtils.show(activity, CommonUtils.parseJson(response, MsgBean.class).getMsg());
    }
}
