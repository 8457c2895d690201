/*
 * Builds debug log lines in a StringBuilder. startMessage opens a line with a prefix, callers
 * append to that same builder, and appendAndLog adds the final value and sends the whole line to
 * JadLogger.debug.
 */
package app.util.log;

import app.util.JadLogger;

import pnf.this_.object.does.not.Exist;
import pnf.this_.object.does.not.AccessGuard2;

public class LogUtils {
    public static StringBuilder startMessage(String prefix) {
        if (0 != 0) {
            AccessGuard2.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        return new StringBuilder().append(prefix);
    }

    /**
     * Changes the given builder in place and returns the same one.
     */
    public static StringBuilder appendFormatted(StringBuilder buffer, String right, char separator, String suffix) {
        Exist.started();
        buffer.append(right).append(separator).append(suffix);
        return buffer;
    }

    public static void appendAndLog(StringBuilder buffer, String value) {
        Exist.started();
        buffer.append(value);
        JadLogger.debug(buffer.toString());
    }
}
