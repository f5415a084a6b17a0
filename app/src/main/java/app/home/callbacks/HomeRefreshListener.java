package app.home.callbacks;

import com.example.businessvideotwo.ui.fragment.FragmentHome;

/**
 * Each call passes adapter.b()'s result to home.refreshList.
 */
public class HomeRefreshListener implements f.o.a.c.c_2.c_3 {
    private final FragmentHome home;

    public HomeRefreshListener(FragmentHome home) {
        this.home = home;
    }

    @Override
    public void a() {
        this.home.refreshList(this.home.adapter.b());
    }
}
