/*
 * Handles the home category video reply. It parses HomeCategoryVideoBean and, for code 1, puts the
 * converted video list into home.adapter, or passes null when the list is missing or empty.
 */
package app.home.callbacks;

import android.util.Log;

import com.example.businessvideotwo.bean.HomeCategoryVideoBean;
import com.zhy.http.okhttp.callback.StringCallback;
import com.example.businessvideotwo.ui.fragment.FragmentHome;

public class HomeCategoryCallback extends StringCallback {
    public final FragmentHome home;

    public HomeCategoryCallback(FragmentHome home) {
        super();
        this.home = home;
    }

    @Override
    public void onError(okhttp3.Call call, Exception e, int id) {
        Log.e("TAG", "CategoryException~~~~~~~~    " + e.getMessage());
    }

    @Override
    public void onResponse(String response, int id) {
        Log.e("TAG", "Categoryresponse~~~~~~~~    " + response);

        // Any exception, including one from a failed parse or a null parse result, is caught below
        // and printed, so the adapter may be left as it was.
        try {
            HomeCategoryVideoBean homeCategoryVideoBean = commonlib.CommonUtils.parseJson(response, HomeCategoryVideoBean.class);
            if (homeCategoryVideoBean.getData() != null && homeCategoryVideoBean.getData().getData() != null) {
                Log.d("TAG","wsrCategory"+homeCategoryVideoBean.getData().getData().size());
            }
            if (homeCategoryVideoBean.getCode() == 1) {
                // A reply with no data object leaves the adapter untouched, unlike an empty list,
                // which clears it with setData(null).
                if (homeCategoryVideoBean.getData() != null) {
                    if (homeCategoryVideoBean.getData().getData() != null && homeCategoryVideoBean.getData().getData().size() != 0) {
                        this.home.adapter.setData(homeCategoryVideoBean.getData().convertVideoBean());
                    } else {
                        this.home.adapter.setData(null);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
