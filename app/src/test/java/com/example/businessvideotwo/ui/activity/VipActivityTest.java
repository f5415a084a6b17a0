/*
 * Tests the membership page opened through its ARouter path. It checks the three plans and the
 * terms page, row selection shown by background colour, and the two payment options being
 * exclusive. It also checks the agreement gate before paying, the billing result toasts, the
 * agreement links and back. Clicks go through a helper that idles the main looper after each tap.
 */
package com.example.businessvideotwo.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.example.businessvideotwo.AppTest;
import com.example.businessvideotwo.application.EApplication;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import billing.BillingService;
import common.app.utils.AppUtils;

public class VipActivityTest extends AppTest {
    private final EApplication app = EApplication.getInstance();

    /**
     * Navigates by route, builds the activity from the intent that was started, and waits until
     * all three plan rows are bound.
     */
    private VipActivity open() {
        ARouter.getInstance().build("/main/VipActivity").navigation();
        VipActivity a = Robolectric.buildActivity(VipActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        await(() -> a.recyclerView.getChildCount() == 3);
        return a;
    }

    private static void click(View v) {
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle(); // the bound click ignores taps until this runs
    }

    /**
     * Reads a row's selection state from its background colour; the cast needs the row background
     * to be a ColorDrawable.
     */
    private static int colour(VipActivity a, int row) {
        return ((ColorDrawable) a.recyclerView.getChildAt(row).getBackground()).getColor();
    }

    @Test
    public void showsThePlansAndTermsAndATapSelectsAPlan() {
        VipActivity a = open();
        assertEquals("季度会员 90天 ¥78", ((TextView) a.recyclerView.getChildAt(1)).getText().toString());
        assertEquals("http://docs.example/api/user/vipXieYi", shadowOf(a.text7).getLastLoadedUrl());
        // Row 0 is selected on open, its colour differs from the others, and unselected rows share
        // one colour.
        int on = colour(a, 0), off = colour(a, 1);
        assertNotEquals(on, off);
        assertEquals(off, colour(a, 2));
        // Tapping row 2 moves the selected colour there and returns row 0 to the unselected
        // colour.
        click(a.recyclerView.getChildAt(2));
        await(() -> colour(a, 2) == on);
        assertEquals(off, colour(a, 0));
    }

    @Test
    public void wxAndZfbAreCheckedOneAtATime() {
        VipActivity a = open();
        assertTrue(a.wx.isChecked() && !a.zfb.isChecked());
        click(a.zfb);
        assertTrue(!a.wx.isChecked() && a.zfb.isChecked());
        // Tapping the checked option again keeps it checked, so the pair never ends with neither
        // checked.
        click(a.zfb);
        assertTrue(!a.wx.isChecked() && a.zfb.isChecked());
        click(a.wx);
        assertTrue(a.wx.isChecked() && !a.zfb.isChecked());
    }

    @Test
    public void payNeedsTheAgreementThenShowsTheBillingAnswer() {
        VipActivity a = open();
        click(a.pay);
        assertEquals("请先阅读并同意《会员服务协议》", ShadowToast.getTextOfLatestToast());
        // The agreement box is ticked before the second pay tap; from then on the billing flag
        // alone decides between the failure and success toasts.
        a.trueXz.performClick();
        click(a.pay);
        assertEquals("支付失败！", ShadowToast.getTextOfLatestToast());
        BillingService.setPaidForTest(true);
        try {
            click(a.pay);
            assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
        } finally {
            // Resets the paid flag even if an assertion fails, so later tests start unpaid.
            BillingService.setPaidForTest(false);
        }
    }

    @Test
    public void aStaleTokenOpensLoginAndPayWithNoPlansOnlyToasts() {
        AppUtils.putValue(app, "token", "stale");
        // Built without a route intent; the stale token leads to login and no plans load, so
        // paying only toasts that there are none.
        VipActivity a = Robolectric.buildActivity(VipActivity.class).setup().get();
        awaitRelogin();
        a.trueXz.performClick();
        click(a.pay);
        assertEquals("暂无会员套餐", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void text2AndText3OpenTheAgreementsAndBackCloses() {
        VipActivity a = open();
        // For each link the expected URL and title extra, matched by index to text2 and text3.
        String[][] links = {{"http://docs.example/api/user/userXIeYi", "服务协议"}, {"http://docs.example/api/user/yinSiXIeYi", "隐私协议"}};
        View[] views = {a.text2, a.text3};
        for (int i = 0; i < 2; i++) {
            click(views[i]);
            Intent started = shadowOf(app).getNextStartedActivity();
            assertEquals(WebviewActivity.class.getName(), started.getComponent().getClassName());
            assertEquals(links[i][0], started.getStringExtra("url"));
            assertEquals(links[i][1], started.getStringExtra("title"));
        }
        click(a.back);
        assertTrue(a.isFinishing());
    }
}
