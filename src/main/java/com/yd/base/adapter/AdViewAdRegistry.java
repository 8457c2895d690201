package com.yd.base.adapter;

import java.util.HashMap;
import java.util.Map;

/**
 * The adapters YdConfig found networks for, by key: network name + "_" + ad type
 * ("广点通_5" GDT reward video, "头条_1" Pangle banner, "s2s_10" own template...).
 */
public class AdViewAdRegistry {
    private static AdViewAdRegistry instance;
    private final Map<String, Class<? extends AdViewAdapter>> classes = new HashMap<>();

    public static synchronized AdViewAdRegistry getInstance() {
        if (instance == null) {
            instance = new AdViewAdRegistry();
        }
        return instance;
    }

    public synchronized void registerClass(String key, Class<? extends AdViewAdapter> adapterClass) {
        classes.put(key, adapterClass);
    }

    public synchronized Class<? extends AdViewAdapter> getAdapterClass(String key) {
        return classes.get(key);
    }
}
