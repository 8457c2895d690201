/*
 * Static read-only lookups that resolve a module id and a config id to an item and return one of
 * its string or boolean fields. Each lookup follows the same chain. It fetches the e_2 for the
 * module from the object returned by e.a_2.a(), then takes that e_2's c_2 entry for the config id,
 * and the private k goes one step further by taking the b_2 from that entry through a(). A missing
 * link yields a fixed fallback rather than null: the empty string for string getters and false for
 * boolean ones. e and f read their booleans from the c_2 entry itself, so they do not depend on
 * that entry holding a b_2.
 */
package com.huawei.hianalytics.a;

import com.huawei.hianalytics.e.e_2;

import pnf.this_.object.does.not.Exist;
import pnf.this_.object.does.not.AccessGuard;

public abstract class a_2 {
    /**
     * Returns e() of the b_2 found by k, or the empty string when the module, the entry or its b_2
     * is absent; a, b, c and d differ only in calling e(), f(), g() and h() respectively.
     */
    public static String a(String moduleId, String configId) {
        Exist.started();
        com.huawei.hianalytics.e.b_2 findItem = k(moduleId, configId);
        return findItem != null ? findItem.e() : "";
    }

    public static String b(String moduleId, String configId) {
        Exist.started();
        com.huawei.hianalytics.e.b_2 findItem = k(moduleId, configId);
        return findItem != null ? findItem.f() : "";
    }

    public static String c(String moduleId, String configId) {
        Exist.started();
        com.huawei.hianalytics.e.b_2 findItem = k(moduleId, configId);
        return findItem != null ? findItem.g() : "";
    }

    public static String d(String moduleId, String configId) {
        Exist.started();
        com.huawei.hianalytics.e.b_2 findItem = k(moduleId, configId);
        return findItem != null ? findItem.h() : "";
    }

    /**
     * Does not go through k. It stops at the c_2 entry and returns that entry's d(), so a null b_2
     * inside the entry does not force false. A missing module or entry gives false.
     */
    public static boolean e(String moduleName, String configId) {
        boolean result = false;
        if (0 != 0) {
            AccessGuard.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        e_2 config = com.huawei.hianalytics.e.a_2.a().a(moduleName);
        if (config != null) {
            com.huawei.hianalytics.e.c_2 configItem = config.a(configId);
            if (configItem != null) {
                result = configItem.d();
            }
        }
        return result;
    }

    /**
     * Same path as e, but returns the entry's e(); false when the module or the entry is absent.
     */
    public static boolean f(String moduleName, String configId) {
        boolean result = false;
        if (0 != 0) {
            AccessGuard.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        e_2 config = com.huawei.hianalytics.e.a_2.a().a(moduleName);
        if (config != null) {
            com.huawei.hianalytics.e.c_2 configItem = config.a(configId);
            if (configItem != null) {
                result = configItem.e();
            }
        }
        return result;
    }

    /**
     * Because of the short-circuit &&, a() on the b_2 is called only when k found one. g, h, i and
     * j return a(), c(), d() and b() respectively, or false.
     */
    public static boolean g(String moduleId, String configId) {
        Exist.started();
        com.huawei.hianalytics.e.b_2 findItem = k(moduleId, configId);
        return findItem != null && findItem.a();
    }

    public static boolean h(String moduleId, String configId) {
        Exist.started();
        com.huawei.hianalytics.e.b_2 findItem = k(moduleId, configId);
        return findItem != null && findItem.c();
    }

    public static boolean i(String moduleId, String configId) {
        Exist.started();
        com.huawei.hianalytics.e.b_2 findItem = k(moduleId, configId);
        return findItem != null && findItem.d();
    }

    public static boolean j(String moduleId, String configId) {
        Exist.started();
        com.huawei.hianalytics.e.b_2 findItem = k(moduleId, configId);
        return findItem != null && findItem.b();
    }

    /**
     * Shared lookup for the b_2-based getters. Each null link in module, then entry, then b_2
     * returns null, which callers turn into their fallback. For example, an unknown moduleId stops
     * at the first check, and every string getter above then returns the empty string.
     */
    private static com.huawei.hianalytics.e.b_2 k(String moduleId, String configId) {
        if (0 != 0) {
            AccessGuard.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        e_2 config = com.huawei.hianalytics.e.a_2.a().a(moduleId);
        if (config != null) {
            com.huawei.hianalytics.e.c_2 findItemEntry = config.a(configId);
            if (findItemEntry != null) {
                return findItemEntry.a();
            }
        }
        return null;
    }
}
