package com.example.businessvideotwo.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import com.example.businessvideotwo.utils.ToastUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import org.json.JSONObject;

import common.app.utils.AppUtils;
import okhttp3.Call;

/** The user's info reply: code -1 means the token is no longer valid, so the user logs in again. */
public class UserIndexCallback extends StringCallback {
    private final Activity activity;

    public UserIndexCallback(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        Log.e("TAG", "userIndex Exception~~~~~~~~    " + e.getMessage());
    }

    @Override
    public void onResponse(String response, int id) {
        Log.e("TAG", "userIndex onResponse~~~~~~~~    " + response);
        try {
            if (new JSONObject(response).optInt("code") == -1) {
                AppUtils.putValue(activity, "token", "");
                activity.startActivity(new Intent(activity, LoginActivity.class)
                        .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
                ToastUtils.show(activity, "账号在其他设备登录");
            }
        } catch (Exception e) {
            Log.e("TAG", "" + e.getMessage());
        }
    }
}
