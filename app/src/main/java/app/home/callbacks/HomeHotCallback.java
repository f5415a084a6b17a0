package app.home.callbacks;

import android.util.Log;

import com.example.businessvideotwo.bean.HomeHotBean;
import com.example.businessvideotwo.ui.fragment.FragmentHome;

public class HomeHotCallback extends f.p.a.a.e.b_2 {
    public final FragmentHome home;

    public HomeHotCallback(FragmentHome home) {
        super();
        this.home = home;
    }

    @Override
    public void a(j.f_2 call, Exception e, int id) {
        Log.e("TAG", "热门Exception~~~~~~~~    " + e.getMessage());
    }

    @Override
    public void b(Object response, int id) {
        String s = (String) response;
        Log.e("TAG", "热门onResponse~~~~~~~~    " + s);
        HomeHotBean homeHotBean = f.o.a.a.Z(s, HomeHotBean.class);
        // Hidden first so an error code or empty list keeps it hidden; 8 is View.GONE and 0
        // View.VISIBLE.
        home.ly_remmd.setVisibility(8);
        if (homeHotBean.getCode() == 200) {
            try {
                if (homeHotBean.getList() != null && homeHotBean.getList().size() > 0) {
                    home.ly_remmd.setVisibility(0);
                    // Only the first two entries are used. With one entry, hotBId and hot_b_riv
                    // keep whatever they held before.
                    HomeHotBean.ListBean listBeana = homeHotBean.getList().get(0);
                    home.hotAId = listBeana.getVedio_id() + "";
                    f.e.a.c_2.e(home.getContext()).p(listBeana.getFeng_image()).u(home.hot_a_riv);
                    if (homeHotBean.getList().size() > 1) {
                        HomeHotBean.ListBean listBeanb = homeHotBean.getList().get(1);
                        home.hotBId = listBeanb.getVedio_id() + "";
                        f.e.a.c_2.e(home.getContext()).p(listBeanb.getFeng_image()).u(home.hot_b_riv);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
