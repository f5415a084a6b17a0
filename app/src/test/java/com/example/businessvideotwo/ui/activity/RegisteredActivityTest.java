/*
 * Exercises the list of the user's registrations. It pages through the server's two pages, opens
 * video details from the play button, turns error codes into a toast or a login, and shows the
 * account name in the info dialog. Every test stores a token before building the activity. An
 * empty token still gets the full list back from the test server.
 */
package com.example.businessvideotwo.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import com.example.businessvideotwo.AppTest;
import com.xuao.suxue.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;


import app.ui.dialog.RegisteredInfoDialog;
import common.app.utils.AppUtils;

public class RegisteredActivityTest extends AppTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Stores the token first, then builds the activity through its full setup, so the first
     * request is already under way when this returns.
     */
    private RegisteredActivity open(String token) {
        AppUtils.putValue(app, "token", token);
        return Robolectric.buildActivity(RegisteredActivity.class).setup().get();
    }

    /**
     * The row index counts the recycler's attached child views, not adapter positions, so only
     * rows that are on screen can be read.
     */
    private static String text(RegisteredActivity a, int row, int id) {
        return ((TextView) a.recyclerView.getChildAt(row).findViewById(id)).getText().toString();
    }

    /** The detail route: VideoDetailActivity with ids once it is in the build; until then ARouter logs the unmatched path. */
    static void assertOpensDetail(String id) {
        // Takes the next activity started on the application and checks that it is the detail
        // screen with the video id in the "ids" extra; SearchActTest reuses it.
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(VideoDetailActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(id, started.getStringExtra("ids"));
    }

    @Test
    public void listsMyRegistrationsAndEndsOnTheLastPage() {
        RegisteredActivity a = open("");
        // Page 1 fills four rows; the fifth entry arrives only after the last row binds.
        await(() -> a.recyclerView.getChildCount() == 4);
        assertEquals("高效沟通技巧", text(a, 0, R.id.title));
        assertEquals("21分钟", text(a, 0, R.id.create_time));
        assertEquals("326读了", text(a, 0, R.id.content));
        // binding the last row asks for page 2, the last one: its row shows
        await(() -> "暂无更多数据".equals(ShadowToast.getTextOfLatestToast()));
        // Five items: four from page 1 and one from page 2, with the toast marking that no more
        // pages follow.
        assertEquals(5, a.adapter.listAdapter.getItemCount());
    }

    @Test
    public void playOpensTheVideoAndBackCloses() {
        RegisteredActivity a = open("");
        await(() -> a.recyclerView.getChildCount() > 0);
        a.recyclerView.getChildAt(0).findViewById(R.id.play).performClick();
        assertOpensDetail("1");
        a.back.performClick();
        assertTrue(a.isFinishing());
    }

    @Test
    public void errorCodeToastsTheMessageAndMinusOneOpensLogin() {
        // Code 0 shows the server's message as a toast; the expired token then gets code -1, which
        // must open login.
        open(SERVER.login("13900000001"));   // a user with no registrations: code 0
        await(() -> "暂无报名信息".equals(ShadowToast.getTextOfLatestToast()));

        open("expired-token");
        awaitRelogin();
    }

    @Test
    public void infoDialogShowsTheAccountNameAndCloses() {
        RegisteredActivity a = open(SERVER.login("13912345678"));
        // The dialog is checked to be the latest shown; its account text is filled in later, so
        // the test waits for the masked name built from the phone ending 5678.
        RegisteredInfoDialog dialog = RegisteredInfoDialog.createAndShow(a);
        assertEquals(dialog, ShadowDialog.getLatestDialog());
        await(() -> "学员5678".equals(dialog.account.getText().toString()));
        dialog.findViewById(R.id.close).performClick();
        assertFalse(dialog.isShowing());
    }
}
