package app.util;

import java.util.UUID;

/**
 * Trace ids for the reports.
 */
public class IdGenerator {
    public static String newId() {
        return UUID.randomUUID().toString().replace("-", "");
    }
}
