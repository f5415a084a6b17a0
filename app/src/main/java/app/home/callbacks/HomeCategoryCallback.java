package app.home.callbacks;

import android.util.Log;

import com.example.businessvideotwo.bean.HomeCategoryVideoBean;
import com.example.businessvideotwo.ui.fragment.FragmentHome;

public class HomeCategoryCallback extends f.p.a.a.e.b_2 {
    public final FragmentHome home;

    public HomeCategoryCallback(FragmentHome home) {
        super();
        this.home = home;
    }

    @Override
    public void a(j.f_2 call, Exception e, int id) {
        Log.e("TAG", "CategoryException~~~~~~~~    " + e.getMessage());
    }

    @Override
    public void b(Object response, int id) {
        String s = (String) response;
        Log.e("TAG", "Categoryresponse~~~~~~~~    " + s);

        try {
            HomeCategoryVideoBean homeCategoryVideoBean = f.o.a.a.Z(s, HomeCategoryVideoBean.class);
            // Checked on its own so a null data block does not throw before the code check.
            if (homeCategoryVideoBean.getData() != null && homeCategoryVideoBean.getData().getData() != null) {
                Log.d("TAG","wsrCategory"+homeCategoryVideoBean.getData().getData().size());
            }
            // Success here is code 1.
            if (homeCategoryVideoBean.getCode() == 1) {
                if (homeCategoryVideoBean.getData() != null) {
                    if (homeCategoryVideoBean.getData().getData() != null && homeCategoryVideoBean.getData().getData().size() != 0) {
                        this.home.adapter.d(homeCategoryVideoBean.getData().convertVideoBean());
                    } else {
                        this.home.adapter.d(null);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
