/*
 * Static pass-through accessors that either read a value from, or hand a value to, the object
 * returned by f() on the instance from e.a_2.a(); a() instead returns the Set<String> from b() on
 * that instance itself. Nothing is held here, so each call goes to the shared instance again, and
 * a setter's argument reaches that object before any later reader runs. No null checks or fallback
 * values are applied, so a getter's result, including null, comes straight from the target.
 * b(boolean) alone gates its read on the caller's flag.
 */
package com.huawei.hianalytics.a;

import java.util.Set;

import pnf.this_.object.does.not.Exist;
import pnf.this_.object.does.not.AccessGuard;

public abstract class b_2 {
    /**
     * The only method here that reads from the shared instance directly rather than from its f()
     * object.
     */
    public static Set<String> a() {
        if (0 != 0) {
            AccessGuard.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        return com.huawei.hianalytics.e.a_2.a().b();
    }

    /**
     * The setters a(String), b(String), c(String), d(String), e(String) and f(String) forward
     * their argument unchanged to n, h, k, g, i and j on the f() object respectively; nothing is
     * validated here.
     */
    public static void a(String accountId) {
        if (0 != 0) {
            AccessGuard.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        com.huawei.hianalytics.e.a_2.a().f().n(accountId);
    }

    /**
     * Forwards the flag to a(boolean) on the f() object; it differs from a(String) only by
     * parameter type.
     */
    public static void a(boolean enabled) {
        if (0 != 0) {
            AccessGuard.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        com.huawei.hianalytics.e.a_2.a().f().a(enabled);
    }

    /**
     * The getters b(), c(), d(), e(), f(), g(), i() and j() return l, e, h, i, j, k, n and q of
     * the f() object. The letters do not line up: c() reads e() while e() reads i().
     */
    public static String b() {
        if (0 != 0) {
            AccessGuard.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        return com.huawei.hianalytics.e.a_2.a().f().l();
    }

    /**
     * Reads n() from the f() object only when hasPermission is true. With false it returns the
     * empty string without touching the shared instance, whereas i() reads the same n()
     * unconditionally.
     */
    public static String b(boolean hasPermission) {
        Exist.started();
        return hasPermission ? com.huawei.hianalytics.e.a_2.a().f().n() : "";
    }

    public static void b(String sessionId) {
        if (0 != 0) {
            AccessGuard.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        com.huawei.hianalytics.e.a_2.a().f().h(sessionId);
    }

    public static String c() {
        if (0 != 0) {
            AccessGuard.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        return com.huawei.hianalytics.e.a_2.a().f().e();
    }

    public static void c(String token) {
        if (0 != 0) {
            AccessGuard.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        com.huawei.hianalytics.e.a_2.a().f().k(token);
    }

    public static String d() {
        if (0 != 0) {
            AccessGuard.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        return com.huawei.hianalytics.e.a_2.a().f().h();
    }

    /**
     * Writes through g() on the f() object, while the getter d() reads h(). A setter and a getter
     * with the same letter here need not call matching methods.
     */
    public static void d(String deviceId) {
        if (0 != 0) {
            AccessGuard.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        com.huawei.hianalytics.e.a_2.a().f().g(deviceId);
    }

    public static String e() {
        if (0 != 0) {
            AccessGuard.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        return com.huawei.hianalytics.e.a_2.a().f().i();
    }

    public static void e(String channel) {
        if (0 != 0) {
            AccessGuard.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        com.huawei.hianalytics.e.a_2.a().f().i(channel);
    }

    public static String f() {
        if (0 != 0) {
            AccessGuard.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        return com.huawei.hianalytics.e.a_2.a().f().j();
    }

    public static void f(String region) {
        if (0 != 0) {
            AccessGuard.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        com.huawei.hianalytics.e.a_2.a().f().j(region);
    }

    public static String g() {
        if (0 != 0) {
            AccessGuard.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        return com.huawei.hianalytics.e.a_2.a().f().k();
    }

    /**
     * h() and k() return the booleans from m() and r() of the f() object.
     */
    public static boolean h() {
        if (0 != 0) {
            AccessGuard.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        return com.huawei.hianalytics.e.a_2.a().f().m();
    }

    public static String i() {
        if (0 != 0) {
            AccessGuard.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        return com.huawei.hianalytics.e.a_2.a().f().n();
    }

    public static String j() {
        if (0 != 0) {
            AccessGuard.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        return com.huawei.hianalytics.e.a_2.a().f().q();
    }

    public static boolean k() {
        if (0 != 0) {
            AccessGuard.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        return com.huawei.hianalytics.e.a_2.a().f().r();
    }

    /**
     * l() and m() return the ints from a() and b() of the f() object, with no default applied.
     */
    public static int l() {
        if (0 != 0) {
            AccessGuard.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        return com.huawei.hianalytics.e.a_2.a().f().a();
    }

    public static int m() {
        if (0 != 0) {
            AccessGuard.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        return com.huawei.hianalytics.e.a_2.a().f().b();
    }
}
