/*
 * Robolectric tests that host FragmentHome in a LoginActivity, let it talk to the AppTest server,
 * and check each click by the class name and "ids" extra of the next started intent. Each test
 * calls open() first, because it creates host, and the badge test later pauses and resumes that
 * host. tap() clicks, idles the main looper, then reads one started intent, so the clicked view
 * must start a screen or next() dereferences a null intent. Some tests feed crafted replies
 * straight into the fragment's callbacks to reach cases the server does not give.
 */
package com.example.businessvideotwo.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.example.businessvideotwo.AppTest;
import com.example.businessvideotwo.ui.activity.LoginActivity;
import com.example.businessvideotwo.ui.activity.MessageCoreActivity;
import com.google.android.material.tabs.TabLayout;
import com.xuao.suxue.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import app.home.callbacks.HomeBannerCallback;
import app.home.callbacks.HomeHotCallback;
import app.home.callbacks.HomeTypeCallback;
import common.app.utils.AppUtils;

public class FragmentHomeTest extends AppTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private ActivityController<LoginActivity> host;

    /** FragmentHome in a joined activity (MainActivity is not joined yet). */
    private FragmentHome open() {
        host = Robolectric.buildActivity(LoginActivity.class).setup();
        FragmentHome home = new FragmentHome();
        host.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, home).commitNow();
        return home;
    }

    /** The next started screen and its "ids" extra. */
    private String next() {
        Intent i = shadowOf(app).getNextStartedActivity();
        // The greedy pattern removes everything up to the last dot, so
        // ".ui.activity.VideoDetailActivity" becomes "VideoDetailActivity". An absent extra prints
        // as "null", as in "SearchAct null".
        return i.getComponent().getShortClassName().replaceFirst(".*\\.", "") + " " + i.getStringExtra("ids");
    }

    private String tap(View v) {
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle(); // ButterKnife's debounce lets the next click through
        return next();
    }

    private static String shown(FragmentHome h, int row) {
        // Indexes laid-out children, not adapter positions, so it only works for rows currently on
        // screen.
        return ((TextView) h.recyclerView.getChildAt(row).findViewById(R.id.title)).getText().toString();
    }

    @Test
    public void tabsAreBuiltOnceTheFirstCategoryShowsLoadMoreAppendsPullReloadsAndATabSwitches() {
        FragmentHome h = open();
        TabLayout tabs = h.tabClass;
        // Four tabs come from the fragment's own type request.
        await(() -> tabs.getTabCount() == 4);
        TextView first = tabs.getTabAt(0).getCustomView().findViewById(R.id.txt_title);
        assertEquals("职场技能", first.getText().toString());
        assertTrue(first.isSelected() && tabs.getSelectedTabPosition() == 0);
        // A later type reply with one category still leaves four tabs, which shows the tabs are
        // built only from the first reply.
        new HomeTypeCallback(h).onResponse("{\"code\":1,\"data\":[{\"id\":\"9\",\"name\":\"新\"}]}", 0);
        assertEquals(4, tabs.getTabCount());
        // the first category's list shows: page 1 holds 10 of its 11 videos; binding its last row loads page 2
        await(() -> h.recyclerView.getChildCount() == 11);
        assertEquals("跨部门协作", shown(h, 10));
        // Pending requests are finished and the list is emptied by hand, so only the pull refresh
        // below can fill it again.
        drainRequests();
        h.adapter.listAdapter.data.clear();
        h.adapter.listAdapter.notifyDataSetChanged();
        h.smartRefresh.autoRefresh();
        // The refresh reloads page 1, and its last row triggers load more again, giving the same
        // 11 rows once the indicator stops.
        await(() -> h.recyclerView.getChildCount() == 11 && !h.smartRefresh.isRefreshing());
        assertEquals("高效沟通技巧", shown(h, 0));
        assertEquals("跨部门协作", shown(h, 10));
        assertEquals("VideoDetailActivity 20", tap(h.recyclerView.getChildAt(10)));
        tabs.getTabAt(1).select();
        // The second tab's category has three videos, and the first row's title shows the switch
        // has landed.
        await(() -> h.recyclerView.getChildCount() == 3 && shown(h, 0).equals("团队领导力修炼"));
    }

    @Test
    public void headerPartsShowAndOpenTheirScreensAndTheBadgeDropsAfterReading() {
        // A logged-in token for this phone is stored before the fragment is created, so the header
        // requests are sent as that user.
        AppUtils.putValue(app, "token", SERVER.login("13600000007"));
        FragmentHome h = open();
        await(() -> h.textNumber.getVisibility() == View.VISIBLE && h.ly_remmd.getVisibility() == View.VISIBLE
                && !h.videoId.isEmpty() && h.banner.getChildCount() > 0);
        // Two unread messages make up the badge.
        assertEquals("2", h.textNumber.getText().toString());
        assertEquals("新课上线：股票投资入门", h.viewFlipper.getText().toString());
        assertEquals("VideoDetailActivity 2", tap(h.img));
        assertEquals("VideoDetailActivity 4", tap(h.hot_a_riv));
        assertEquals("VideoDetailActivity 7", tap(h.hot_b_riv));
        assertEquals("VideoDetailActivity 1", tap(h.banner.getChildAt(0).findViewById(R.id.img)));
        assertEquals("SearchAct null", tap(h.rootView.findViewById(R.id.tv_search)));
        assertEquals("MessageCoreActivity null", tap(h.viewFlipper));
        // frag1 opens the message centre, and building MessageCoreActivity from that intent lets
        // it load its list.
        h.frag1.performClick();
        Intent messages = shadowOf(app).getNextStartedActivity();
        MessageCoreActivity center = Robolectric.buildActivity(MessageCoreActivity.class, messages).setup().get();
        await(() -> center.messageList.getAdapter() != null);
        // The badge is then only expected to go GONE after the host pauses and resumes.
        host.pause().resume();
        await(() -> h.textNumber.getVisibility() == View.GONE);
    }

    @Test
    public void staleTokenOpensLoginAndRepliesWithoutHotPicksOrBannersShowNone() {
        // The server rejects this token, so the first reply sends the user to login with the task
        // cleared, a toast and an emptied token.
        AppUtils.putValue(app, "token", "stale");
        FragmentHome h = open();
        Intent[] login = new Intent[1];
        await(() -> (login[0] = shadowOf(app).getNextStartedActivity()) != null);
        assertEquals(LoginActivity.class.getName(), login[0].getComponent().getClassName());
        assertNotEquals(0, login[0].getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK);
        assertEquals("账号在其他设备登录", ShadowToast.getTextOfLatestToast());
        // The default "x" tells a token set to "" apart from a removed key.
        assertEquals("", AppUtils.getValue(app, "token", "x"));
        HomeHotCallback hot = new HomeHotCallback(h);
        String one = "{\"code\":200,\"list\":[{\"vedio_id\":9}]}";
        // Each "none" reply, an empty list and a non-200 code, must hide the hot picks that a
        // one-item reply has just shown.
        for (String none : new String[]{"{\"code\":200,\"list\":[]}", "{\"code\":0,\"msg\":\"x\"}"}) {
            hot.onResponse(one, 0);
            assertEquals(View.VISIBLE, h.ly_remmd.getVisibility());
            hot.onResponse(none, 0);
            assertEquals(View.GONE, h.ly_remmd.getVisibility());
        }
        // The numeric vedio_id 9 is kept as the string "9".
        assertEquals("9", h.hotAId);
        // Finishing queued requests first stops a late server reply from refilling the banners
        // after the crafted replies.
        drainRequests();
        HomeBannerCallback banner = new HomeBannerCallback(h);
        for (int i = 0; i < 2; i++) banner.onResponse("{\"code\":200}", 0); // a refresh clears the list again
        assertTrue(h.banners.isEmpty());
    }
}
