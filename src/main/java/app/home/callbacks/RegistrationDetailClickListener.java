/*
 * Click handler on one registration row. It posts the stored token and the row's id as a form to
 * the detail endpoint and passes the reply to RegistrationDetailCallback, which shows the detail
 * dialog.
 */
package app.home.callbacks;

import android.view.View;

import com.example.businessvideotwo.bean.RegisteredListBean;
import com.example.businessvideotwo.ui.fragment.FragSubscribeList;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.request.PostFormRequest;
import com.zhy.http.okhttp.request.RequestCall;

import common.app.utils.AppUtils;

import java.util.ArrayList;
import java.util.LinkedHashMap;

public class RegistrationDetailClickListener implements View.OnClickListener {
    private final RegisteredListBean.ListBean.DataBean bean;
    private final FragSubscribeList fragment;

    public RegistrationDetailClickListener(FragSubscribeList fragment, RegisteredListBean.ListBean.DataBean bean) {
        this.fragment = fragment;
        this.bean = bean;
    }

    @Override
    public void onClick(View v) {
        String id = bean.getId() + "";
        // The token is read from AppUtils storage, with "" passed as the default.
        String token = AppUtils.getValue(fragment.getContext(), "token", "").toString();
        ArrayList<PostFormBuilder.FileInput> files = new ArrayList<>();

        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        params.put("token", token);
        params.put("id", id);
        // The arguments are the endpoint, the fragment as tag, the ordered params, no headers, no
        // files, and request id 0, which the callback receives as its id.
        PostFormRequest requestCall = new PostFormRequest("https://videoapp.example/api/user/myBaoMingDetail", fragment, params, null, files, 0);

        RequestCall okHttpRequest = new RequestCall(requestCall);
        okHttpRequest.execute(new RegistrationDetailCallback(fragment));
    }
}
