package com.huawei.hianalytics.e;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * The analytics configuration: module configs by name (a), the global settings (f), the report
 * settings of the running instance (e) and the upload settings (g). c clears the module configs.
 */
public class a_2 {
    private static final a_2 INSTANCE = new a_2();

    final Map<String, e_2> modules = new HashMap<>();
    private f_2 reportConfig;
    private final d_2 settings = new d_2();
    private final g_2 upload = new g_2();

    public static a_2 a() {
        return INSTANCE;
    }

    public e_2 a(String moduleName) {
        return modules.get(moduleName);
    }

    /** Puts a module's config (an empty one when absent) and returns it. */
    public e_2 put(String moduleName) {
        e_2 config = modules.get(moduleName);
        if (config == null) {
            config = new e_2();
            modules.put(moduleName, config);
        }
        return config;
    }

    public Set<String> b() {
        return Collections.unmodifiableSet(modules.keySet());
    }

    public void c() {
        modules.clear();
    }

    public f_2 e() {
        return reportConfig;
    }

    public void a(f_2 config) {
        reportConfig = config;
    }

    public d_2 f() {
        return settings;
    }

    public g_2 g() {
        return upload;
    }
}
