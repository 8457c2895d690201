package com.cynenix.equchong;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import java.util.function.BooleanSupplier;

import org.robolectric.shadows.ShadowToast;

import server.AppServer;

/** Starts the server replacement and waits for its replies on the main looper. */
public final class AppTestSupport {
    private AppTestSupport() {
    }

    /** The server replacement, on the port of the setting "equchong.server" (pom.xml: server.port). */
    public static AppServer server() {
        try {
            String url = System.getProperty("equchong.server", "http://127.0.0.1:" + AppServer.DEFAULT_PORT);
            return AppServer.start(Integer.parseInt(url.substring(url.lastIndexOf(':') + 1)));
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Runs the main looper until condition holds, for at most ten seconds. */
    public static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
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
        root.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
