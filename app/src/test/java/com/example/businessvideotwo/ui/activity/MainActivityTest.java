/*
 * Tests MainActivity: tab switching, the mine page's entries, the landing page opened only on
 * first launch, the privacy consent dialog, the stale-token re-login and the double-back exit. The
 * stored oldUser flag decides whether launching starts the landing page. Tests that set it to true
 * skip that start, so nextStarted only sees the screens they expect.
 */
package com.example.businessvideotwo.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;

import com.example.businessvideotwo.AppTest;
import com.example.businessvideotwo.application.EApplication;
import com.xuao.suxue.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.security.Permission;

import app.binding.MainTabsBinding;
import app.ui.comment.PrivacyFragment;
import common.app.utils.AppUtils;

public class MainActivityTest extends AppTest {
    private final EApplication app = EApplication.getInstance();

    /**
     * Returns the class name of the next recorded start, or null when none is left.
     */
    private String nextStarted() {
        Intent intent = shadowOf(app).getNextStartedActivity();
        return intent == null ? null : intent.getComponent().getClassName();
    }

    @Test
    public void startsOnHomeAndEachTabShowsItsPageAndTheMinePageOpensItsScreens() {
        AppUtils.putValue(app, "oldUser", true);
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        MainTabsBinding b = a.getBinding();
        assertTrue(b.homeTab.isChecked());
        assertEquals(0, b.viewPager.getCurrentItem());
        // Each row pairs a tab with its page index. After every click exactly that tab is checked
        // and the other two are not, including when mine is reached again from home.
        Object[][] tabs = {{b.mineTab, 2}, {b.courseTab, 1}, {b.homeTab, 0}, {b.mineTab, 2}};
        for (Object[] tab : tabs) {
            ((android.view.View) tab[0]).performClick();
            assertEquals(tab[1], b.viewPager.getCurrentItem());
            assertEquals(b.homeTab == tab[0], b.homeTab.isChecked());
            assertEquals(b.courseTab == tab[0], b.courseTab.isChecked());
            assertEquals(b.mineTab == tab[0], b.mineTab.isChecked());
        }
        // Drops earlier starts so that each entry's click produces the next recorded start.
        shadowOf(app).clearNextStartedActivities();
        int[] entries = {R.id.my_registered, R.id.my_consulting, R.id.my_collection, R.id.my_vip};
        String[] screens = {"RegisteredActivity", "ConsulteActivity", "CollectionActivity", "VipActivity"};
        for (int i = 0; i < entries.length; i++) {
            // Fragment 2 is the mine page. Each entry starts the screen of the same index, in
            // MainActivity's package.
            a.getFragments().get(2).rootView.findViewById(entries[i]).performClick();
            assertEquals(MainActivity.class.getPackage().getName() + "." + screens[i], nextStarted());
        }
    }

    @Test
    public void theFirstLaunchOpensTheLandingPageOnce() {
        // oldUser is not set here, so the first launch starts FrenchWindowActivity and stores
        // oldUser as true. The second launch therefore starts nothing.
        Robolectric.buildActivity(MainActivity.class).setup();
        assertEquals(FrenchWindowActivity.class.getName(), nextStarted());
        assertEquals(true, AppUtils.getValue(app, "oldUser", false));
        Robolectric.buildActivity(MainActivity.class).setup();
        assertNull(nextStarted());
    }

    @Test
    public void privacyConsentIsAskedUntilAgreedAndDisagreeingCloses() {
        // Cancelling the consent dialog finishes the activity. A new launch asks again. Confirming
        // removes the dialog, and a third launch no longer shows it.
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        shown(a, PrivacyFragment.class).getBinding().cancelButton.performClick();
        assertTrue(a.isFinishing());
        a = Robolectric.buildActivity(MainActivity.class).setup().get();
        shown(a, PrivacyFragment.class).getBinding().confirmButton.performClick();
        assertNull(shown(a, PrivacyFragment.class));
        assertNull(shown(Robolectric.buildActivity(MainActivity.class).setup().get(), PrivacyFragment.class));
    }

    @Test
    public void aStaleTokenOpensLogin() {
        AppUtils.putValue(app, "oldUser", true);
        AppUtils.putValue(app, "token", "stale");
        Robolectric.buildActivity(MainActivity.class).setup();
        // The stale token brings the app's -1 rule: this toast is shown, LoginActivity is started
        // and the token is stored as empty.
        await(() -> "账号在其他设备登录".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(LoginActivity.class.getName(), nextStarted());
        assertEquals("", AppUtils.getValue(app, "token", "x"));
    }

    @Test
    @SuppressWarnings("removal")
    public void backOnceToastsAndTwiceWithinTwoSecondsExits() {
        AppUtils.putValue(app, "oldUser", true);
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The same ACTION_DOWN event is used for both presses. The first press returns true, shows
        // the toast and leaves the activity running.
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        assertTrue(a.onKeyDown(KeyEvent.KEYCODE_BACK, back));
        assertEquals("再按一次返回键退出", ShadowToast.getTextOfLatestToast());
        assertFalse(a.isFinishing());
        // The second press calls System.exit, which this manager turns into a SecurityException
        // carrying the status, so the JVM keeps running and the test sees status 0.
        // checkPermission allows everything else, including removing the manager afterwards.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }

            @Override
            public void checkPermission(Permission perm) {
            }
        });
        try {
            a.onKeyDown(KeyEvent.KEYCODE_BACK, back);
            fail("the second back press exits");
        } catch (SecurityException e) {
            assertEquals("exit 0", e.getMessage());
        } finally {
            // Removed in finally, so later tests run without the manager even if the assertion
            // fails.
            System.setSecurityManager(null);
        }
    }
}
