/*
 * Checks the privacy-consent dialog fragment. Its message must contain both agreement titles as
 * links, and tapping each link must start WebviewActivity with that page's url and title. The
 * confirm and cancel buttons must each report once to the listener and dismiss the dialog. The
 * host is a WebviewActivity started with a url extra, and the expected link urls share that
 * extra's host.
 */
package app.ui.comment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import com.example.businessvideotwo.AppTest;
import com.example.businessvideotwo.ui.activity.WebviewActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;

public class PrivacyFragmentTest extends AppTest {
    /**
     * Records the listener's callbacks in order, so a single list proves which button was pressed
     * and that each press reached the listener exactly once.
     */
    private final List<String> told = new ArrayList<>();

    private PrivacyFragment show(WebviewActivity activity) {
        PrivacyFragment fragment = new PrivacyFragment(activity);
        fragment.listener = new PrivacyFragment.Listener() {
            public void onAgree() { told.add("agree"); }
            public void onDisagree() { told.add("disagree"); }
        };
        fragment.showDialog(activity.getSupportFragmentManager());
        shadowOf(Looper.getMainLooper()).idle();
        return fragment;
    }

    @Test
    public void linksOpenTheAgreementPagesAndButtonsTellTheListener() {
        Intent intent = new Intent().putExtra("url", "http://docs.example/page").putExtra("title", "t");
        WebviewActivity activity = Robolectric.buildActivity(WebviewActivity.class, intent).setup().get();
        // Drops any start recorded while the host was set up, so each later getNextStartedActivity
        // returns only the intent a link tap started.
        shadowOf(activity.getApplication()).clearNextStartedActivities();

        PrivacyFragment fragment = show(activity);
        assertTrue(fragment.getDialog().isShowing());
        TextView content = fragment.getBinding().messageText;
        Spanned text = (Spanned) content.getText();
        assertTrue(text.toString().contains("我们将依据本应用《用户使用协议》及《隐私政策》来帮助您了解"));
        // each link (first appearance): its text, the page it opens and that page's title
        String[][] links = {{"《用户使用协议》", "http://docs.example/api/user/userXIeYi", "服务协议"},
                {"《隐私政策》", "http://docs.example/api/user/yinSiXIeYi", "隐私协议"}};
        for (String[] link : links) {
            // indexOf finds the first appearance of the link text, and adding 1 puts the offset
            // inside it. If the link starts at 20, for example, getSpans looks at 21, which only
            // the span covering that link's text can match.
            int at = text.toString().indexOf(link[0]) + 1;
            // a tap runs the first ClickableSpan under the finger (LinkMovementMethod)
            text.getSpans(at, at, ClickableSpan.class)[0].onClick(content);
            Intent started = shadowOf(activity.getApplication()).getNextStartedActivity();
            assertEquals(WebviewActivity.class.getName(), started.getComponent().getClassName());
            assertEquals(link[1], started.getStringExtra("url"));
            assertEquals(link[2], started.getStringExtra("title"));
        }

        fragment.getBinding().confirmButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("agree"), told);
        assertFalse(fragment.isAdded());

        // A fresh fragment is needed because confirm removed the first one. told keeps its earlier
        // entry, so the expected list now has two items.
        fragment = show(activity);
        fragment.getBinding().cancelButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("agree", "disagree"), told);
        assertFalse(fragment.isAdded());
    }
}
