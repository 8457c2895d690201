/*
 * Static config lookups that resolve a module id and a config id straight to a c_2 entry through
 * the private j, then return one of that entry's fields. j fetches the e_2 for id1 from the
 * instance given by e.a_2.a() and asks it for id2, returning null if the module is unknown. Each
 * public getter substitutes its own fallback when j returns null: the empty string for strings, 7
 * for g, 10 for h and true for i.
 */
package com.huawei.hianalytics.a;

import com.huawei.hianalytics.e.e_2;

import pnf.this_.object.does.not.Exist;
import pnf.this_.object.does.not.AccessGuard;

public abstract class c_2 {
    /**
     * Returns the entry's k(), not a(). The string getters a through f call k, f, g, h, i and j,
     * so from b onward each method calls the entry getter of the same letter.
     */
    public static String a(String moduleId, String configId) {
        Exist.started();
        com.huawei.hianalytics.e.c_2 findItemEntry = j(moduleId, configId);
        return findItemEntry != null ? findItemEntry.k() : "";
    }

    public static String b(String moduleId, String configId) {
        Exist.started();
        com.huawei.hianalytics.e.c_2 findItemEntry = j(moduleId, configId);
        return findItemEntry != null ? findItemEntry.f() : "";
    }

    public static String c(String moduleId, String configId) {
        Exist.started();
        com.huawei.hianalytics.e.c_2 findItemEntry = j(moduleId, configId);
        return findItemEntry != null ? findItemEntry.g() : "";
    }

    public static String d(String moduleId, String configId) {
        Exist.started();
        com.huawei.hianalytics.e.c_2 findItemEntry = j(moduleId, configId);
        return findItemEntry != null ? findItemEntry.h() : "";
    }

    public static String e(String moduleId, String configId) {
        Exist.started();
        com.huawei.hianalytics.e.c_2 findItemEntry = j(moduleId, configId);
        return findItemEntry != null ? findItemEntry.i() : "";
    }

    public static String f(String moduleId, String configId) {
        Exist.started();
        com.huawei.hianalytics.e.c_2 findItemEntry = j(moduleId, configId);
        return findItemEntry != null ? findItemEntry.j() : "";
    }

    /**
     * Without an entry the result is 7. For example, an unknown moduleId makes j return null, and
     * g answers 7 without consulting any stored value.
     */
    public static int g(String moduleId, String configId) {
        Exist.started();
        com.huawei.hianalytics.e.c_2 findItemEntry = j(moduleId, configId);
        return findItemEntry != null ? findItemEntry.b() : 7;
    }

    /**
     * The fallback here is 10 rather than the 7 used by g, so the two int getters have separate
     * defaults.
     */
    public static int h(String moduleId, String configId) {
        Exist.started();
        com.huawei.hianalytics.e.c_2 findItemEntry = j(moduleId, configId);
        return findItemEntry != null ? findItemEntry.c() : 10;
    }

    /**
     * Defaults to true, the opposite of the boolean getters in a_2, so an absent module or entry
     * still yields true.
     */
    public static boolean i(String moduleId, String configId) {
        Exist.started();
        com.huawei.hianalytics.e.c_2 findItemEntry = j(moduleId, configId);
        return findItemEntry != null ? findItemEntry.l() : true;
    }

    /**
     * Unlike k in a_2, this stops at the c_2 entry and does not descend to its b_2. A null from
     * config.a(id2) passes straight through to the callers' fallbacks.
     */
    private static com.huawei.hianalytics.e.c_2 j(String id1, String id2) {
        if (0 != 0) {
            AccessGuard.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        e_2 config = com.huawei.hianalytics.e.a_2.a().a(id1);
        return config != null ? config.a(id2) : null;
    }
}
