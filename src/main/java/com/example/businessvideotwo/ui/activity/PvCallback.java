/*
 * Logs a stats request's outcome, either the error message or the raw reply body, and does nothing
 * else with it.
 */
package com.example.businessvideotwo.ui.activity;

import android.util.Log;

import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

/** A stats reply (page views and the like): only logged. */
public class PvCallback extends StringCallback {
    @Override
    public void onError(Call call, Exception e, int id) {
        Log.e("TAG", "stats Exception~~~~~~~~    " + e.getMessage());
    }

    @Override
    public void onResponse(String response, int id) {
        // The reply is logged at error level, like the failure, so both show under the same tag.
        Log.e("TAG", "stats onResponse~~~~~~~~    " + response);
    }
}
