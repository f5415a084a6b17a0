/*
 * Hosts one list fragment full-screen. It picks the liked-videos list when the launching intent
 * carries list=fabulous and the rankings otherwise, matching FragmentMy's two entries.
 */
package com.example.businessvideotwo.ui.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.example.businessvideotwo.ui.fragment.FragmentFabulous;
import com.example.businessvideotwo.ui.fragment.FragmentRanking;

/** Shows the rankings, or the most liked videos when the intent's "list" is "fabulous". */
@Route(path = "/main/RankingActivity")
public class RankingActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On recreation the fragment manager restores the fragment already added, so adding
        // another would stack a second copy.
        if (savedInstanceState != null) return;
        boolean fabulous = "fabulous".equals(getIntent().getStringExtra("list"));
        // commitNow attaches the fragment before onCreate returns.
        getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, fabulous ? new FragmentFabulous() : new FragmentRanking())
                .commitNow();
    }
}
