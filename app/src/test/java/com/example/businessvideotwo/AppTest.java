package com.example.businessvideotwo;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;

import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.function.BooleanSupplier;

import apiserver.ApiServer;

/**
 * Base of the app's tests: the replacement API server runs in-process and the api.base setting
 * points every request of the app at it.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected static final ApiServer SERVER = ApiServer.start(0);

    static {
        System.setProperty("api.base", "http://127.0.0.1:" + SERVER.port());
    }

    /** Runs the main looper until condition holds (replies arrive on OkHttp's thread), or fails. */
    protected static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting");
            shadowOf(Looper.getMainLooper()).idle();
            SystemClock.sleep(5);
        }
    }
}
