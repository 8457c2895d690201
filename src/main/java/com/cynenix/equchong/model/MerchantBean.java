package com.cynenix.equchong.model;

import java.util.LinkedHashMap;
import java.util.Map;

/** The sign-up application as the form collected it: its fields by their request names. */
public class MerchantBean {
    private final Map<String, String> fields = new LinkedHashMap<>();

    public void put(String key, String value) {
        fields.put(key, value == null ? "" : value);
    }

    public Map<String, String> getFields() {
        return fields;
    }
}
