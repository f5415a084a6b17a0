package app.home.callbacks;

import android.view.View;

import com.example.businessvideotwo.ui.fragment.FragmentHome;

/**
 * Item clicks do nothing; the fragment argument is not kept.
 */
public class HomeItemClickListener implements f.o.a.c.c_2.b_2 {
    public HomeItemClickListener(FragmentHome home) {
    }

    @Override
    public void a(f.o.a.c.c_2 adapter, View itemView, int position) {
    }
}
