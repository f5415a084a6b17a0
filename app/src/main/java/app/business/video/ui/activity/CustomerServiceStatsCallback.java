package app.business.video.ui.activity;

import android.util.Log;

import com.example.businessvideotwo.ui.activity.ConsulteActivity;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

/** The customer-service stat reply (api/tongji/keFuTongJi): only logged. */
public class CustomerServiceStatsCallback extends StringCallback {
    public CustomerServiceStatsCallback(ConsulteActivity activity) {
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        Log.e("TAG", "keFuTongJi Exception~~~~~~~~    " + e.getMessage());
    }

    @Override
    public void onResponse(String response, int id) {
        Log.e("TAG", "keFuTongJi onResponse~~~~~~~~    " + response);
    }
}
