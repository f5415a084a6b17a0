/*
 * Tests login. Submitting with no phone toasts a prompt and keeps the activity open. Submitting a
 * phone stores the server's token for that phone and finishes the activity.
 */
package com.example.businessvideotwo.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.widget.EditText;

import com.example.businessvideotwo.AppTest;
import com.xuao.suxue.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import common.app.utils.AppUtils;

public class LoginActivityTest extends AppTest {
    @Test
    public void loginStoresTheServersTokenAndARefusalToastsItsMsg() {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        activity.findViewById(R.id.submit).performClick();
        // The prompt is awaited rather than read at once, and the activity must still be open
        // afterwards.
        await(() -> "请输入手机号".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(activity.isFinishing());

        ((EditText) activity.findViewById(R.id.phone)).setText("13800001234");
        activity.findViewById(R.id.submit).performClick();
        await(activity::isFinishing);
        String token = AppUtils.getValue(activity, "token", "").toString();
        // SERVER.phoneOf maps the stored token back to its phone, proving the token came from this
        // login.
        assertEquals("13800001234", SERVER.phoneOf(token));
    }
}
