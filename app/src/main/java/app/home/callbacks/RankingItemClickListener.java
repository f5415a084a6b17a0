package app.home.callbacks;

import android.view.View;

import com.example.businessvideotwo.ui.fragment.FragmentRanking;

/**
 * Item clicks do nothing; the ranking fragment passed in is unused.
 */
public class RankingItemClickListener implements f.o.a.c.c_2.b_2 {
    public RankingItemClickListener(FragmentRanking ranking) {
    }

    @Override
    public void a(f.o.a.c.c_2 adapter, View itemView, int position) {
    }
}
