/*
 * Handles the reply to a user-info request, which is only logged and checked for code -1. That
 * code sends the user to login through reLogin, using the activity given to the constructor as
 * context.
 */
package com.example.businessvideotwo.ui.activity;

import android.app.Activity;
import android.util.Log;

import com.zhy.http.okhttp.callback.StringCallback;

import org.json.JSONObject;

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
            // Every other code, including success, is ignored; a body that is not JSON is caught
            // and logged.
            if (new JSONObject(response).optInt("code") == -1) {
                LoginActivity.reLogin(activity);
            }
        } catch (Exception e) {
            Log.e("TAG", "" + e.getMessage());
        }
    }
}
