package com.example.businessvideotwo.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.example.businessvideotwo.AppTest;
import com.example.businessvideotwo.ui.activity.LoginActivity;
import com.google.android.material.tabs.TabLayout;
import com.xuao.suxue.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** FragmentRanking and FragmentFabulous, each in a joined activity (nothing hosts them yet). */
public class FragmentRankingTest extends AppTest {
    private static RecyclerView host(Fragment f) {
        LoginActivity a = Robolectric.buildActivity(LoginActivity.class).setup().get();
        a.getSupportFragmentManager().beginTransaction().add(android.R.id.content, f).commitNow();
        return f.getView().findViewById(R.id.recyclerView);
    }

    private static String title(RecyclerView list, int row) {
        return ((TextView) list.getChildAt(row).findViewById(R.id.title)).getText().toString();
    }

    @Test
    public void aTabReordersTheRankingAndARowOpensItsVideo() {
        FragmentRanking ranking = new FragmentRanking();
        RecyclerView list = host(ranking);
        await(() -> list.getChildCount() > 0);
        assertEquals("职场礼仪必修课", title(list, 0)); // most plays
        ((TabLayout) ranking.getView().findViewById(R.id.tabLayout)).getTabAt(1).select();
        await(() -> title(list, 0).equals("PPT设计与演示")); // most comments
        list.getChildAt(0).performClick();
        Intent detail = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("14", detail.getStringExtra("ids"));
    }

    @Test
    public void fabulousListsTheMostLikedAndScrollingToTheEndLoadsMore() {
        FragmentFabulous fabulous = new FragmentFabulous();
        RecyclerView list = host(fabulous);
        await(() -> list.getChildCount() > 0);
        assertEquals("Excel数据透视实战", title(list, 0));
        assertEquals(10, list.getAdapter().getItemCount());
        list.scrollToPosition(9);
        await(() -> list.getAdapter().getItemCount() == 12);
    }
}
