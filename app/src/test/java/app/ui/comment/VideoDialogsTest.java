/*
 * Drives four dialogs the video screen opens, all over a LoginActivity: the share dialog, the pay
 * ConfirmDialog, the age dialog and the comment-writing fragment. Each dialog is observed through
 * the heard list, the intents it starts or the toasts it shows. Pay outcomes depend on
 * BillingService's test flag, which is reset in a finally block so later code sees the unpaid
 * state.
 */
package app.ui.comment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.example.businessvideotwo.AppTest;
import com.example.businessvideotwo.ui.activity.LoginActivity;
import com.xuao.suxue.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import app.ui.dialog.ShareDialog;
import billing.BillingService;

/** The dialogs the video screen opens, shown from a joined screen of the app. */
public class VideoDialogsTest extends AppTest {
    private final LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
    private final List<String> heard = new ArrayList<>();

    @Test
    public void shareHandsWechatTheUrlOrToastsWithoutWechat() {
        // The last argument is the id that ends the shared link. The EXTRA_TEXT check shows the
        // text ends with the description, a newline, then the url with id=12.
        ShareDialog dialog = ShareDialog.showShareDialog(activity, null, "课程", "简介", "12");
        // pqy starts an ACTION_SEND intent aimed at one package with a scene extra of timeline.
        // Robolectric records the intent and does not resolve it.
        dialog.findViewById(R.id.pqy).performClick();
        Intent sent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        assertEquals("com.tencent.mm", sent.getPackage());
        assertEquals("timeline", sent.getStringExtra("scene"));
        assertTrue(sent.getStringExtra(Intent.EXTRA_TEXT).endsWith("简介\nhttps://share.example/h5/#/?id=12"));

        // checkActivities(true) makes Robolectric reject starts that no installed activity can
        // handle. The hy click therefore finds no target, and the dialog shows the not-installed
        // toast.
        shadowOf(activity.getApplication()).checkActivities(true);
        dialog.findViewById(R.id.hy).performClick();
        assertEquals("检查到您手机没有安装微信，请安装后使用该功能", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void payCancelledOrUnpaidFailsAndTestSetPaidSucceedsWithTheResult() {
        ConfirmDialog dialog = new ConfirmDialog(activity, "pay");
        dialog.amount = 199;
        dialog.listener = new ConfirmDialog.Listener() {
            public void onError(int code) { heard.add("error " + code); }
            public void onSuccess(int result) { heard.add("success " + result); }
            public void onCancel() { heard.add("cancel"); }
        };
        dialog.show();
        // Cancel closes the dialog and reports cancel. Confirm without the paid flag also closes
        // it, but reports error code 2.
        dialog.findViewById(R.id.pay_cancel).performClick();
        assertFalse(dialog.isShowing());
        dialog.show();
        dialog.findViewById(R.id.pay_confirm).performClick();
        assertFalse(dialog.isShowing());
        // With the paid flag set, confirm reports success with the dialog's amount, so 199 comes
        // back as the result.
        BillingService.setPaidForTest(true);
        try {
            dialog.show();
            dialog.findViewById(R.id.pay_confirm).performClick();
        } finally {
            BillingService.setPaidForTest(false);
        }
        assertEquals(List.of("cancel", "error 2", "success 199"), heard);
    }

    @Test
    public void ageDialogShowsTheAgeAndConfirmOrCancelReachTheListener() {
        AgeDialog dialog = new AgeDialog(activity);
        dialog.minAge = 18;
        dialog.listener = new AgeDialog.Listener() {
            public void onConfirm() { heard.add("confirm"); }
            public void onCancel() { heard.add("cancel"); }
        };
        dialog.show();
        // The message must include minAge followed by the age suffix, so 18 appears as 18岁.
        assertTrue(((TextView) dialog.findViewById(R.id.age_message)).getText().toString().contains("18岁"));
        dialog.findViewById(R.id.age_confirm).performClick();
        assertFalse(dialog.isShowing());
        dialog.show();
        dialog.findViewById(R.id.age_cancel).performClick();
        assertEquals(List.of("confirm", "cancel"), heard);
    }

    @Test
    public void commentCounterStopsAt50AndSendReachesOnSend() {
        WriteCommentFragment dialog = new WriteCommentFragment(activity);
        dialog.listener = new WriteCommentFragment.Listener() {
            public void onSend() { heard.add("send"); }
            public void onCancel() { heard.add("cancel"); }
        };
        dialog.show(activity.getSupportFragmentManager(), "");
        shadowOf(Looper.getMainLooper()).idle();
        // This is 50 Chinese characters plus 3 letters, 53 in all. The counter reads 50/50 rather
        // than 53/50.
        String typed = "一二三四五六七八九十".repeat(5) + "abc";
        dialog.getBinding().inputEdit.setText(typed);
        assertEquals("50/50", dialog.getBinding().countText.getText().toString());
        dialog.getBinding().sendButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("send"), heard);
        // Send reaches onSend and also removes the fragment.
        assertFalse(dialog.isAdded());
    }
}
