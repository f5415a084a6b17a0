/*
 * Checks the message centre screen against the test server. For a logged-in user, the unread count
 * drops from 2 to 0 once the activity has listed the messages. A stale token sends the user to
 * login instead. The unread helper asks the server directly, so the count does not depend on what
 * the activity shows. The token is stored in preferences before the activity is built.
 */
package com.example.businessvideotwo.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.example.businessvideotwo.AppTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import common.app.utils.AppUtils;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class MessageCoreActivityTest extends AppTest {
    /**
     * Posts the token as a form field and returns the raw JSON body; callers only search it for
     * the "num" text, so the body is never parsed, and try-with-resources closes the response.
     */
    private static String unread(String token) throws Exception {
        Request request = new Request.Builder().url("http://127.0.0.1:" + SERVER.port() + "/api/index/getxiaoxi")
                .post(new FormBody.Builder().add("token", token).build()).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            return response.body().string();
        }
    }

    @Test
    public void listsTheMessagesAndTheServerMarksThemRead() throws Exception {
        String token = SERVER.login("13700000001");
        AppUtils.putValue(RuntimeEnvironment.getApplication(), "token", token);
        // Checked before the screen opens, so the later count of 0 can only come from the
        // activity's own request.
        assertTrue(unread(token).contains("\"num\":2"));
        MessageCoreActivity.start();
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // start() only fires an intent; building from the captured intent keeps whatever extras it
        // carries.
        MessageCoreActivity a = Robolectric.buildActivity(MessageCoreActivity.class, started).setup().get();
        ListView list = a.messageList;
        // The adapter and three rows show up after the reply, so the test waits for both before
        // reading rows 0 and 2.
        await(() -> list.getAdapter() != null && list.getChildCount() == 3);
        assertEquals("[未读] 新课上线：股票投资入门", ((TextView) list.getChildAt(0).findViewById(android.R.id.text1)).getText().toString());
        assertEquals("平台服务升级通知", ((TextView) list.getChildAt(2).findViewById(android.R.id.text1)).getText().toString());
        assertTrue(unread(token).contains("\"num\":0"));
    }

    @Test
    public void aStaleTokenOpensLogin() {
        AppUtils.putValue(RuntimeEnvironment.getApplication(), "token", "stale");
        Robolectric.buildActivity(MessageCoreActivity.class).setup();
        awaitRelogin();
    }
}
