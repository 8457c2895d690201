package app.util;

/**
 * Records an exception that a load ran into.
 */
public class CrashReporter {
    private static final CrashReporter INSTANCE = new CrashReporter();

    public static CrashReporter getInstance() {
        return INSTANCE;
    }

    public void report(Throwable e) {
        JadLogger.error("crash: " + e, e);
    }
}
