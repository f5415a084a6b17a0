package app.home.callbacks;

import android.view.View;

import com.example.businessvideotwo.bean.RegisteredListBean;
import com.example.businessvideotwo.ui.fragment.FragSubscribeList;

import java.util.ArrayList;
import java.util.LinkedHashMap;

/**
 * Asks for the details of one registration entry and hands the reply to
 * RegistrationDetailCallback.
 */
public class RegistrationDetailClickListener implements View.OnClickListener {
    private final RegisteredListBean.ListBean.DataBean bean;
    private final FragSubscribeList fragment;

    public RegistrationDetailClickListener(FragSubscribeList fragment, RegisteredListBean.ListBean.DataBean position) {
        this.fragment = fragment;
        this.bean = position;
    }

    @Override
    public void onClick(View v) {
        FragSubscribeList fragment = this.fragment;
        // Concatenation turns the id into the string the form parameters need.
        String id = bean.getId() + "";
        int pageStatic = FragSubscribeList.SHARE_TYPE;
        String token = f.f.a.a.c(fragment.getContext(), "token", "").toString();
        ArrayList<f.p.a.a.d.a> files = new ArrayList<>();

        // LinkedHashMap keeps insertion order, so token is sent before id.
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        params.put("token", token);
        params.put("id", id);
        f.p.a.a.f.e_2 requestCall = new f.p.a.a.f.e_2("https://videoapp.example/api/user/myBaoMingDetail", fragment, params, null, files, 0);

        f.p.a.a.f.f_2 okHttpRequest = new f.p.a.a.f.f_2(requestCall);
        okHttpRequest.a(new RegistrationDetailCallback(fragment));
    }
}
