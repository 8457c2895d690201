// Stand-in for the JD ad SDK (obfuscated names), which can't be had: its init config and builder.
package com.jd.ad.sdk;

public class c_2 {
    String appId;
    boolean debug;

    public static class a_2 {
        private final c_2 config = new c_2();

        public a_2 a(String appId) {
            config.appId = appId;
            return this;
        }

        public a_2 a(boolean debug) {
            config.debug = debug;
            return this;
        }

        public c_2 a() {
            return config;
        }
    }
}
