package com.huawei.hianalytics.e;

import java.util.HashMap;
import java.util.Map;

/**
 * One module's config: its items by config id.
 */
public class e_2 {
    public final Map<String, c_2> items = new HashMap<>();

    public c_2 a(String configId) {
        return items.get(configId);
    }
}
