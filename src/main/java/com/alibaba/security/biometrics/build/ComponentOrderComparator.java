package com.alibaba.security.biometrics.build;

import java.util.Comparator;

/**
 * Orders page components by their @Priority, highest first; unmarked ones come last.
 */
public class ComponentOrderComparator implements Comparator<Class<? extends BioActivityLifecycle>> {
    private static int priority(Class<?> c) {
        Priority p = c.getAnnotation(Priority.class);
        return p == null ? Integer.MIN_VALUE : p.priority();
    }

    @Override
    public int compare(Class<? extends BioActivityLifecycle> a, Class<? extends BioActivityLifecycle> b) {
        return Integer.compare(priority(b), priority(a));
    }
}
