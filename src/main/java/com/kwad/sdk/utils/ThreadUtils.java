package com.kwad.sdk.utils;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The SDK's worker thread.
 */
public class ThreadUtils {
    private static final ExecutorService WORKER = Executors.newSingleThreadExecutor();

    public static void execute(Runnable runnable) {
        WORKER.execute(runnable);
    }
}
