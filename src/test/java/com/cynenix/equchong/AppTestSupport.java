package com.cynenix.equchong;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import java.util.function.BooleanSupplier;

import org.junit.rules.ExternalResource;
import org.robolectric.shadows.ShadowToast;

import server.AppServer;

/** Starts the server replacement and waits for its replies on the main looper. */
public final class AppTestSupport {
    private AppTestSupport() {
    }

    /** The server replacement, on the port of the setting "equchong.server" (pom.xml: server.port). */
    public static AppServer server() {
        enableClicks();
        forgetFileRoots();
        try {
            String url = System.getProperty("equchong.server", "http://127.0.0.1:" + AppServer.DEFAULT_PORT);
            return AppServer.start(Integer.parseInt(url.substring(url.lastIndexOf(':') + 1)));
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * A test's rule: when it ends, the app's calls still under way end and their replies run, as
     * otherwise they would run in the next test's main looper, even while it sets up.
     */
    public static final class Answers extends ExternalResource {
        @Override
        protected void after() {
            await(() -> f.f.a.c_2.client().dispatcher().runningCallsCount() == 0
                    && shadowOf(Looper.getMainLooper()).isIdle());
        }
    }

    /**
     * ButterKnife takes one click a frame: it turns clicks off until a posted task turns them on
     * again, and a test that ends before that task runs leaves them off for the next test.
     */
    public static void enableClicks() {
        try {
            java.lang.reflect.Field enabled = Class.forName("butterknife.internal.DebouncingOnClickListener")
                    .getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static boolean holds(BooleanSupplier condition) {
        try {
            return condition.getAsBoolean();
        } catch (NullPointerException | IndexOutOfBoundsException e) {
            return false;
        }
    }

    /**
     * FileProvider keeps each authority's roots in a static map, and every test has a new data
     * folder: the roots of an earlier test are forgotten.
     */
    static void forgetFileRoots() {
        try {
            java.lang.reflect.Field cache = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
            cache.setAccessible(true);
            ((java.util.Map<?, ?>) cache.get(null)).clear();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Runs the main looper until condition holds, for at most thirty seconds. A condition that
     * reads views or data not there yet (a null or a missing index) does not hold yet.
     */
    public static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 30000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (holds(condition)) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Waits for a toast and returns its text. */
    public static String awaitToast() {
        await(() -> ShadowToast.getLatestToast() != null);
        return ShadowToast.getTextOfLatestToast();
    }

    public static void type(View root, int id, String text) {
        ((TextView) root.findViewById(id)).setText(text);
    }

    public static void click(View root, int id) {
        enableClicks();
        root.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
