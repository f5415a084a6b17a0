/*
 * Tests the collection screen against the server's data: the listed titles, closing on back, edit
 * mode with check boxes and deletion, the stale-token re-login and a row opening its video. open
 * stores the token and navigates by the ARouter path. It then builds the activity from the intent
 * that navigation recorded and waits until rows appear.
 */
package com.example.businessvideotwo.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.example.businessvideotwo.AppTest;
import com.example.businessvideotwo.application.EApplication;
import com.xuao.suxue.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import common.app.utils.AppUtils;

/**
 * The tall screen lets all five rows be laid out, because the RecyclerView only has child views
 * for rows on screen and titles reads those children.
 */
@Config(qualifiers = "h1000dp") // room for every row
public class CollectionActivityTest extends AppTest {
    private final EApplication app = EApplication.getInstance();

    private CollectionActivity open(String token) {
        AppUtils.putValue(app, "token", token);
        ARouter.getInstance().build("/main/CollectionActivity").navigation();
        // Robolectric records the navigation's start instead of launching it, so the test builds
        // the activity itself from that intent, keeping whatever the route put in it.
        CollectionActivity a = Robolectric.buildActivity(CollectionActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        await(() -> a.recyclerView.getChildCount() > 0);
        return a;
    }

    private static List<String> titles(RecyclerView list) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++)
            out.add(((TextView) list.getChildAt(i).findViewById(R.id.title)).getText().toString());
        return out;
    }

    @Test
    public void showsTheCollectedVideosAndBackCloses() {
        // With an empty token the list shows these five titles in this order.
        CollectionActivity a = open("");
        assertEquals(Arrays.asList("公文写作速成课", "项目管理全流程", "电话销售话术", "个人理财基础", "股票投资入门"), titles(a.recyclerView));
        a.back.performClick();
        assertTrue(a.isFinishing());
    }

    @Test
    public void editModeDeletesTheCheckedRowsAndQxLeavesIt() {
        // SERVER.login returns a token for the phone. SERVER.collection(token) later shows what
        // the deletion left on the server for that token.
        String token = SERVER.login("13900001111");
        CollectionActivity a = open(token);
        View check = a.recyclerView.getChildAt(1).findViewById(R.id.check);
        assertEquals(View.GONE, check.getVisibility());
        // text1 turns on edit mode, which shows each row's check and line1. The check's visibility
        // is awaited rather than asserted at once.
        a.text1.performClick();
        await(() -> check.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, a.line1.getVisibility());
        check.performClick();
        a.sc.performClick();
        // Checking row 1 and pressing sc leaves four rows. The server's list for the token then
        // holds ids 3, 8, 10 and 12, so the deletion reached the server too.
        await(() -> a.recyclerView.getChildCount() == 4);
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        assertFalse(titles(a.recyclerView).contains("项目管理全流程"));
        assertEquals(Arrays.asList(3, 8, 10, 12), SERVER.collection(token));
        a.qx.performClick();
        await(() -> a.recyclerView.getChildAt(0).findViewById(R.id.check).getVisibility() == View.GONE);
        assertEquals(View.GONE, a.line1.getVisibility());
    }

    @Test
    public void aStaleTokenOpensLogin() {
        AppUtils.putValue(app, "token", "stale");
        Robolectric.buildActivity(CollectionActivity.class).setup();
        awaitRelogin();
    }

    @Test
    public void aRowOpensItsVideo() {
        CollectionActivity a = open("");
        a.recyclerView.getChildAt(2).performClick();
        // Row 2, the third title, opens the detail screen for video id 8, as checked by the shared
        // helper.
        RegisteredActivityTest.assertOpensDetail("8");
    }
}
