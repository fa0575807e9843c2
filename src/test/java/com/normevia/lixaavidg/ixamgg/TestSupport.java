package com.normevia.lixaavidg.ixamgg;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import appserver.AppServer;
import butterknife.internal.DebouncingOnClickListener;

/** The app's server stand-in for the tests, a wait that lets the main looper run, and click re-enabling. */
public final class TestSupport {
    private static AppServer server;

    /** Starts the server stand-in once on a free loopback port and points the app at it. */
    public static synchronized AppServer server() {
        if (server == null) {
            server = AppServer.start("stubs/appserver/answers.json");
        }
        System.setProperty("app.baseUrl", server.baseUrl());
        return server;
    }

    /** ButterKnife's click debounce is re-enabled by a main-looper post, which a test's end may drop. */
    public static void enableClicks() throws Exception {
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
    }

    /** Runs the main looper until the condition holds, ten seconds at most. */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) fail("condition not reached in 10 s");
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
