/*
 * Static accessors over two objects reached from e.a_2.a(). One is the object returned by g(),
 * which the string setters write to and three getters read from. The other is the f_2 returned by
 * e(), which the remaining getters read with per-method fallbacks, while a() only calls c() on the
 * shared instance. The g() paths have no null guard. Each f_2 getter checks for null first and
 * then returns a fixed default: 4, 3, 5 or 0 for ints, the empty string for strings, false for
 * booleans and a new empty array for j(). The f_2 is fetched again on every call, so each result
 * reflects what e() returns at that moment.
 */
package com.huawei.hianalytics.a;

import com.huawei.hianalytics.e.f_2;

import pnf.this_.object.does.not.Exist;
import pnf.this_.object.does.not.AccessGuard;

public abstract class d_2 {
    /**
     * Only calls c() on the shared instance and returns nothing; any effect lies in that method.
     */
    public static void a() {
        if (0 != 0) {
            AccessGuard.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        com.huawei.hianalytics.e.a_2.a().c();
    }

    /**
     * The setters a(String), b(String) and c(String) forward to b, c and a on the g() object, and
     * the getters b(), c() and d() read b, c and a from it. So a(url) pairs with b(), b(tag) with
     * c() and c(mode) with d().
     */
    public static void a(String url) {
        if (0 != 0) {
            AccessGuard.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        com.huawei.hianalytics.e.a_2.a().g().b(url);
    }

    public static String b() {
        if (0 != 0) {
            AccessGuard.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        return com.huawei.hianalytics.e.a_2.a().g().b();
    }

    public static void b(String tag) {
        if (0 != 0) {
            AccessGuard.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        com.huawei.hianalytics.e.a_2.a().g().c(tag);
    }

    public static String c() {
        if (0 != 0) {
            AccessGuard.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        return com.huawei.hianalytics.e.a_2.a().g().c();
    }

    public static void c(String mode) {
        if (0 != 0) {
            AccessGuard.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        com.huawei.hianalytics.e.a_2.a().g().a(mode);
    }

    public static String d() {
        if (0 != 0) {
            AccessGuard.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        return com.huawei.hianalytics.e.a_2.a().g().a();
    }

    /**
     * Reads a() from the f_2, or 4 when e() yields null. f and g follow the same shape with
     * defaults 3 and 5, so with no f_2 the calls e(), f() and g() give 4, 3 and 5.
     */
    public static int e() {
        if (0 != 0) {
            AccessGuard.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        f_2 reportConfig = com.huawei.hianalytics.e.a_2.a().e();
        return reportConfig != null ? reportConfig.a() : 4;
    }

    public static int f() {
        if (0 != 0) {
            AccessGuard.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        f_2 reportConfig = com.huawei.hianalytics.e.a_2.a().e();
        return reportConfig != null ? reportConfig.b() : 3;
    }

    public static int g() {
        if (0 != 0) {
            AccessGuard.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        f_2 reportConfig = com.huawei.hianalytics.e.a_2.a().e();
        return reportConfig != null ? reportConfig.c() : 5;
    }

    /**
     * h and i return d() and e() of the f_2, or the empty string when there is none.
     */
    public static String h() {
        if (0 != 0) {
            AccessGuard.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        f_2 reportConfig = com.huawei.hianalytics.e.a_2.a().e();
        return reportConfig != null ? reportConfig.d() : "";
    }

    public static String i() {
        if (0 != 0) {
            AccessGuard.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        f_2 reportConfig = com.huawei.hianalytics.e.a_2.a().e();
        return reportConfig != null ? reportConfig.e() : "";
    }

    /**
     * Returns a new zero-length array on the null path, so callers can iterate the result even
     * when no f_2 exists.
     */
    public static String[] j() {
        if (0 != 0) {
            AccessGuard.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        f_2 reportConfig = com.huawei.hianalytics.e.a_2.a().e();
        return reportConfig != null ? reportConfig.f() : new String[0];
    }

    /**
     * The default here is 0, unlike the nonzero defaults of e, f and g.
     */
    public static int k() {
        if (0 != 0) {
            AccessGuard.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        f_2 reportConfig = com.huawei.hianalytics.e.a_2.a().e();
        return reportConfig != null ? reportConfig.g() : 0;
    }

    /**
     * l, m and n return h(), i() and j() of the f_2. They are false whenever it is null, since &&
     * skips the call.
     */
    public static boolean l() {
        if (0 != 0) {
            AccessGuard.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        f_2 reportConfig = com.huawei.hianalytics.e.a_2.a().e();
        return reportConfig != null && reportConfig.h();
    }

    public static boolean m() {
        if (0 != 0) {
            AccessGuard.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        f_2 reportConfig = com.huawei.hianalytics.e.a_2.a().e();
        return reportConfig != null && reportConfig.i();
    }

    public static boolean n() {
        if (0 != 0) {
            AccessGuard.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        f_2 reportConfig = com.huawei.hianalytics.e.a_2.a().e();
        return reportConfig != null && reportConfig.j();
    }

    /**
     * o, p and q return k(), l() and m() of the f_2 and, like h and i, fall back to the empty
     * string.
     */
    public static String o() {
        if (0 != 0) {
            AccessGuard.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        f_2 reportConfig = com.huawei.hianalytics.e.a_2.a().e();
        return reportConfig != null ? reportConfig.k() : "";
    }

    public static String p() {
        if (0 != 0) {
            AccessGuard.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        f_2 reportConfig = com.huawei.hianalytics.e.a_2.a().e();
        return reportConfig != null ? reportConfig.l() : "";
    }

    public static String q() {
        if (0 != 0) {
            AccessGuard.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        f_2 reportConfig = com.huawei.hianalytics.e.a_2.a().e();
        return reportConfig != null ? reportConfig.m() : "";
    }
}
