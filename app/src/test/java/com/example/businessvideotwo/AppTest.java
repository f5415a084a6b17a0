/*
 * Base class for every test here. Loading it starts the in-process API server and points the
 * api.base property at the server's port, so every app request goes there. It offers helpers that
 * idle the main looper while waiting for a condition, find a shown fragment and check the forced
 * re-login. After each test it waits for OkHttp's calls to finish, so a late reply from one test
 * cannot run during the next.
 */
package com.example.businessvideotwo;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.example.businessvideotwo.ui.activity.LoginActivity;
import com.zhy.http.okhttp.OkHttpUtils;

import org.junit.After;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.function.BooleanSupplier;

import apiserver.ApiServer;
import common.app.utils.AppUtils;
import okhttp3.Dispatcher;

/**
 * Base of the app's tests: the replacement API server runs in-process and the api.base setting
 * points every request of the app at it.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    /**
     * Started with port 0. The port actually used is read back through port() in the static block
     * below.
     */
    protected static final ApiServer SERVER = ApiServer.start(0);

    static {
        // Static initialisers run in textual order, so SERVER is already assigned when port() is
        // called here.
        System.setProperty("api.base", "http://127.0.0.1:" + SERVER.port());
    }

    /** Runs the main looper until condition holds (replies arrive on OkHttp's thread), or fails. */
    protected static void await(BooleanSupplier condition) {
        // Gives the condition ten seconds. Each round idles the looper, which runs the posted
        // replies, then sleeps 5 ms so the network thread can make progress.
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting");
            shadowOf(Looper.getMainLooper()).idle();
            SystemClock.sleep(5);
        }
    }

    /** The fragment of that type which activity shows once the main looper has run, or null. */
    protected static <T> T shown(FragmentActivity activity, Class<T> type) {
        shadowOf(Looper.getMainLooper()).idle();
        // Idling first lets pending fragment transactions commit. The method then returns the
        // first fragment of the requested type in the manager's list.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) if (type.isInstance(f)) return type.cast(f);
        return null;
    }

    /** Waits for the app's -1 rule: token cleared, LoginActivity on a new task, the toast saying why. */
    protected static void awaitRelogin() {
        Application app = RuntimeEnvironment.getApplication();
        await(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent login = shadowOf(app).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        // The intent's flags must be exactly these two, with no others.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, login.getFlags());
        // The "x" default would make a missing key fail this check, so the token must be stored as
        // the empty string.
        assertEquals("", AppUtils.getValue(app, "token", "x"));
        assertEquals("账号在其他设备登录", ShadowToast.getTextOfLatestToast());
    }

    /** Lets the test's requests end and their replies run, so none reaches the next test. */
    @After
    public void drainRequests() {
        Dispatcher dispatcher = OkHttpUtils.getInstance().getOkHttpClient().dispatcher();
        long end = System.currentTimeMillis() + 10_000;
        // Stops once no call is running or queued, or after ten seconds without failing. The final
        // idle runs replies posted after the last check.
        while (dispatcher.runningCallsCount() + dispatcher.queuedCallsCount() > 0 && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            SystemClock.sleep(5);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}
