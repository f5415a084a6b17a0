/*
 * Robolectric tests of the ranking and most-liked lists, each reached by clicking its entry on
 * MainActivity's third fragment and replaying the started intent into a RankingActivity. open()
 * returns that activity's list, and the tests wait for rows before they read titles or click.
 */
package com.example.businessvideotwo.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.businessvideotwo.AppTest;
import com.example.businessvideotwo.ui.activity.MainActivity;
import com.example.businessvideotwo.ui.activity.RankingActivity;
import com.google.android.material.tabs.TabLayout;
import com.xuao.suxue.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import common.app.utils.AppUtils;

/** FragmentRanking and FragmentFabulous, opened from their entries on the Mine tab. */
public class FragmentRankingTest extends AppTest {
    private static RecyclerView open(int entry) {
        // Stored before MainActivity is built, so it starts with this value already set.
        AppUtils.putValue(RuntimeEnvironment.getApplication(), "oldUser", true);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.getFragments().get(2).rootView.findViewById(entry).performClick();
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The same RankingActivity serves both entries, and the started intent's extras decide
        // which list it shows.
        return Robolectric.buildActivity(RankingActivity.class, started).setup().get().findViewById(R.id.recyclerView);
    }

    private static String title(RecyclerView list, int row) {
        return ((TextView) list.getChildAt(row).findViewById(R.id.title)).getText().toString();
    }

    @Test
    public void aTabReordersTheRankingAndARowOpensItsVideo() {
        RecyclerView list = open(R.id.my_ranking);
        await(() -> list.getChildCount() > 0);
        assertEquals("职场礼仪必修课", title(list, 0)); // most plays
        ((TabLayout) list.getRootView().findViewById(R.id.tabLayout)).getTabAt(1).select();
        await(() -> title(list, 0).equals("PPT设计与演示")); // most comments
        // Clicking the top row after the tab switch must open the most-commented video, id 14.
        list.getChildAt(0).performClick();
        Intent detail = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("14", detail.getStringExtra("ids"));
    }

    @Test
    public void fabulousListsTheMostLikedAndScrollingToTheEndLoadsMore() {
        RecyclerView list = open(R.id.my_fabulous);
        await(() -> list.getChildCount() > 0);
        assertEquals("Excel数据透视实战", title(list, 0));
        // Page 1 holds 10 items.
        assertEquals(10, list.getAdapter().getItemCount());
        // Scrolling to row 9 binds the last row, which asks for page 2 and brings the count to 12.
        list.scrollToPosition(9);
        await(() -> list.getAdapter().getItemCount() == 12);
    }
}
