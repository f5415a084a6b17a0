/*
 * Tests the landing page. It must show the server's image and button text, and close when the
 * image url is empty, on skip, or when its request fails. A stale token must send the user to
 * re-login, and the pay button must open a ConfirmDialog whose outcome is toasted. open waits
 * until the pay button is visible, which marks the server's landing data as applied. reset clears
 * the paid flag after every test.
 */
package com.example.businessvideotwo.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.example.businessvideotwo.AppTest;
import com.example.businessvideotwo.date.bean.LoadingPageDate;
import com.xuao.suxue.R;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.ui.comment.ConfirmDialog;
import billing.BillingService;
import common.app.utils.AppUtils;

public class FrenchWindowActivityTest extends AppTest {
    private static FrenchWindowActivity open() {
        FrenchWindowActivity activity = Robolectric.buildActivity(FrenchWindowActivity.class).setup().get();
        await(() -> activity.getBinding().pay.getVisibility() == View.VISIBLE);
        return activity;
    }

    @After
    public void reset() {
        BillingService.setPaidForTest(false);
    }

    @Test
    public void showsTheServersImageAndButtonText() {
        FrenchWindowActivity activity = open();
        assertEquals("立即开始学习", activity.getBinding().pay.getText().toString());
        await(() -> activity.getBinding().imageView.hasImage());
    }

    @Test
    public void emptyLandingImageClosesThePage() {
        FrenchWindowActivity activity = open();
        // Replaces the loaded data with one whose image is empty. Running setupLandingPage again
        // with that data finishes the activity.
        activity.setLoadingPage(new LoadingPageDate("", "x"));
        FrenchWindowActivity.setupLandingPage(activity);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aStaleTokenOpensLoginAndAFailedRequestClosesThePage() {
        AppUtils.putValue(RuntimeEnvironment.getApplication(), "token", "stale");
        Robolectric.buildActivity(FrenchWindowActivity.class).setup();
        awaitRelogin();
        // With api.base changed, the next activity's request fails and the page must finish. The
        // finally block restores the server's address, which every later request of the app reads.
        System.setProperty("api.base", "http://127.0.0.1:1"); // nothing listens there
        try {
            FrenchWindowActivity activity = Robolectric.buildActivity(FrenchWindowActivity.class).setup().get();
            await(activity::isFinishing);
        } finally {
            System.setProperty("api.base", "http://127.0.0.1:" + SERVER.port());
        }
    }

    @Test
    public void skipClosesThePage() {
        FrenchWindowActivity activity = open();
        activity.getBinding().skip.performClick();
        assertTrue(activity.isFinishing());
    }

    private static void payAndClick(FrenchWindowActivity activity, int button, String toast) {
        activity.getBinding().pay.performClick();
        // pay must have shown a ConfirmDialog before the test clicks a button inside it.
        assertTrue(ShadowDialog.getLatestDialog() instanceof ConfirmDialog);
        ShadowDialog.getLatestDialog().findViewById(button).performClick();
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void payShowsTheResultOfThePayment() {
        FrenchWindowActivity activity = open();
        // Each click of pay opens a fresh dialog. Confirm without the paid flag fails, cancel
        // toasts the cancellation, and confirm with the flag set succeeds.
        payAndClick(activity, R.id.pay_confirm, "支付失败！");
        payAndClick(activity, R.id.pay_cancel, "支付取消");
        BillingService.setPaidForTest(true);
        payAndClick(activity, R.id.pay_confirm, "支付成功");
    }
}
