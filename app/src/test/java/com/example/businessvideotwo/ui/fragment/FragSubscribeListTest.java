/*
 * Tests the registration list fragment hosted in a plain activity. It checks paging to the last
 * page, rows opening video details, the empty state for a user with nothing registered, and a
 * stale token opening login. It also checks the play button's dialog, whose buttons copy an id or
 * save a QR image and then open WeChat. When WeChat cannot be started, those buttons only toast.
 */
package com.example.businessvideotwo.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.widget.TextView;

import com.example.businessvideotwo.AppTest;
import com.example.businessvideotwo.ui.activity.LoginActivity;
import com.example.businessvideotwo.ui.activity.VideoDetailActivity;
import com.xuao.suxue.R;
import com.ysxsoft.common_base.view.widgets.MultipleStatusView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.ui.dialog.RegisteredInfoDialog;
import common.app.utils.AppUtils;

public class FragSubscribeListTest extends AppTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /** The page hosted in a joined activity, as MainActivity hosts it. */
    private FragSubscribeList open(String token) {
        // Stores the token first, then commits the fragment synchronously into LoginActivity's
        // content view, so its views exist and its first request is sent when this returns.
        AppUtils.putValue(app, "token", token);
        FragSubscribeList page = new FragSubscribeList();
        Robolectric.buildActivity(LoginActivity.class).setup().get().getSupportFragmentManager()
                .beginTransaction().add(android.R.id.content, page).commitNow();
        return page;
    }

    private FragSubscribeList openList() {
        FragSubscribeList page = open("");
        // An empty token gets the full list; four rows are visible from page 1.
        await(() -> page.recyclerView.getChildCount() == 4);
        return page;
    }

    private void assertOpensWechat() {
        Intent started = shadowOf(app).getNextStartedActivity();
        // Both copy and save must start WeChat's launcher activity by explicit component.
        assertEquals(new ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI"), started.getComponent());
    }

    @Test
    public void listsMyRegistrationsToTheLastPageAndARowOpensItsVideo() {
        FragSubscribeList page = openList();
        // binding the last row asks for page 2, the last one: its row shows
        await(() -> "暂无更多数据".equals(ShadowToast.getTextOfLatestToast()));
        // Five items: four from page 1 and one from page 2.
        assertEquals(5, page.adapter.listAdapter.getItemCount());
        View row = page.recyclerView.getChildAt(1);
        assertEquals("项目管理全流程", ((TextView) row.findViewById(R.id.title)).getText().toString());
        assertEquals("158读了", ((TextView) row.findViewById(R.id.content)).getText().toString());
        row.performClick();   // registration 2, video 5
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(VideoDetailActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("5", started.getStringExtra("ids"));
    }

    @Test
    public void emptyFirstPageShowsTheEmptyStateAndMinusOneOpensLogin() {
        FragSubscribeList page = open(SERVER.login("13900000008"));   // no registrations: code 0
        // A first page with code 0 switches the status view to empty.
        await(() -> page.multipleStatusView.getViewStatus() == MultipleStatusView.STATUS_EMPTY);

        open("expired-token");
        awaitRelogin();
    }

    @Test
    public void playShowsTheDetailDialogWhoseButtonsCopySaveAndClose() {
        openList().recyclerView.getChildAt(1).findViewById(R.id.play).performClick();
        await(() -> ShadowDialog.getLatestDialog() instanceof RegisteredInfoDialog);
        RegisteredInfoDialog d = (RegisteredInfoDialog) ShadowDialog.getLatestDialog();
        // The QR image and account are filled in after the dialog shows; with the empty token the
        // account reads as the guest name 游客.
        await(() -> d.qcode_img_iv.getDrawable() != null && "游客".equals(d.account.getText().toString()));

        d.copy_qcode_tv.performClick();
        ClipboardManager cm = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        // Copy puts the teacher id on the clipboard, toasts, and then opens WeChat.
        assertEquals("teacher_zhou02", cm.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast());
        assertOpensWechat();

        d.qcode_text_iv.performClick();
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        // Save writes the image into the app's external pictures folder before opening WeChat.
        assertTrue(app.getExternalFilesDir(Environment.DIRECTORY_PICTURES).listFiles().length > 0);
        assertOpensWechat();

        // checkActivities(true) makes startActivity fail for intents no known activity resolves,
        // which is how a missing WeChat is simulated; copy then only toasts the install prompt.
        shadowOf(app).checkActivities(true);
        d.copy_qcode_tv.performClick();
        assertEquals("检查到您手机没有安装微信，请安装后使用该功能", ShadowToast.getTextOfLatestToast());

        d.findViewById(R.id.close).performClick();
        assertFalse(d.isShowing());
    }
}
