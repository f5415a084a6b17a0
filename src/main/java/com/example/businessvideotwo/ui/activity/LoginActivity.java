/*
 * Signs the user in by phone number and keeps the returned token in app storage, where the other
 * screens read it for their requests. initView wires the submit button to login. login posts the
 * trimmed number and, on a 200 reply, saves the token and opens the main screen. reLogin is the
 * shared exit for any reply with code -1: it blanks the token and restarts this screen in a fresh
 * task.
 */
package com.example.businessvideotwo.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.widget.EditText;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.example.businessvideotwo.utils.ToastUtils;
import com.xuao.suxue.R;
import com.zhy.http.okhttp.callback.StringCallback;
import com.zhy.http.okhttp.request.PostFormRequest;
import com.zhy.http.okhttp.request.RequestCall;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import app.common.base.ui.BaseActivity;
import common.app.utils.AppUtils;
import okhttp3.Call;

/**
 * Login by phone: the API server issues the token that every request then sends.
 */
@Route(path = "/main/LoginActivity")
public class LoginActivity extends BaseActivity {
    @Override
    public int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    public void initView() {
        EditText phone = findViewById(R.id.phone);
        // The number is read when the button is tapped, not when the view is set up, and it is
        // trimmed so stray spaces are not sent.
        findViewById(R.id.submit).setOnClickListener(v -> login(phone.getText().toString().trim()));
    }

    /** The app's -1 rule: the token is no longer valid, so it is cleared and the user logs in again. */
    public static void reLogin(Context context) {
        // The token is stored as an empty string rather than removed; readers fall back to "" too,
        // so both cases send an empty token.
        AppUtils.putValue(context, "token", "");
        // NEW_TASK lets a non-activity context start this screen, and CLEAR_TASK drops every
        // screen behind it, so back cannot return to a page that needs the old token.
        context.startActivity(new Intent(context, LoginActivity.class)
                .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
        ToastUtils.show(context, "账号在其他设备登录");
    }

    private void login(String phone) {
        Map<String, String> params = new LinkedHashMap<>();
        params.put("phone", phone);
        new RequestCall(new PostFormRequest("https://api.example/api/user/login", this, params, null, new ArrayList<>(), 0))
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        ToastUtils.show(context, "登录失败");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        try {
                            JSONObject reply = new JSONObject(response);
                            if (reply.optInt("code") == 200) {
                                // The token sits under list.token; if either key is missing,
                                // getJSONObject or getString throws and the catch below shows the
                                // failure toast.
                                AppUtils.putValue(context, "token", reply.getJSONObject("list").getString("token"));
                                ARouter.getInstance().build("/main/MainActivity").navigation(context);
                                // Finishing removes the login screen, so back from the main screen
                                // does not return here.
                                finish();
                            } else {
                                // Any other code shows the server's msg text; optString gives an
                                // empty string when msg is absent.
                                ToastUtils.show(context, reply.optString("msg"));
                            }
                        } catch (Exception e) {
                            ToastUtils.show(context, "登录失败");
                        }
                    }
                });
    }
}
