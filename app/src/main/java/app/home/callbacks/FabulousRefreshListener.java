package app.home.callbacks;

import com.example.businessvideotwo.ui.fragment.FragmentFabulous;

/**
 * Each call passes adapter.b()'s result to refreshList.
 */
public class FabulousRefreshListener implements f.o.a.c.c_2.c_3 {
    private final FragmentFabulous fragment;

    public FabulousRefreshListener(FragmentFabulous fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a() {
        this.fragment.refreshList(this.fragment.adapter.b());
    }
}
