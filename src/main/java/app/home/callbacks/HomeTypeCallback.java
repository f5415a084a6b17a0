/*
 * Handles the reply that supplies the home tabs. For code 1, it fills home.types once and calls
 * refreshTabs, and a failed request ends the adapter's loading state through finishLoad.
 */
package app.home.callbacks;

import android.util.Log;

import com.example.businessvideotwo.bean.HomeTypeBean;
import com.zhy.http.okhttp.callback.StringCallback;
import com.example.businessvideotwo.ui.fragment.FragmentHome;

public class HomeTypeCallback extends StringCallback {
    public final FragmentHome home;

    public HomeTypeCallback(FragmentHome home) {
        super();
        this.home = home;
    }

    @Override
    public void onError(okhttp3.Call call, Exception e, int id) {
        Log.e("TAG", "首页Exception~~~~~~~~    " + e.getMessage());
        this.home.adapter.finishLoad();
    }

    @Override
    public void onResponse(String response, int id) {

        try {
            HomeTypeBean homeTypeBean = commonlib.CommonUtils.parseJson(response, HomeTypeBean.class);
            if (homeTypeBean.getCode() == 1) {
                // Types are added only while the list is empty, so once tabs exist, later replies
                // are ignored. A null or empty data list keeps the list empty, so a later reply
                // can still fill it.
                if (this.home.types.size() <= 0){
                    if(homeTypeBean.getData() != null && homeTypeBean.getData().size() > 0){
                        this.home.types.addAll(homeTypeBean.getData());
                        this.home.refreshTabs();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
