// Stand-in for the Pangle (CSJ) ad SDK, which can't be had: its init config and builder.
package com.bytedance.sdk.openadsdk;

public class TTAdConfig {
    String appId;

    public static class Builder {
        private final TTAdConfig config = new TTAdConfig();

        public Builder appId(String appId) {
            config.appId = appId;
            return this;
        }

        public TTAdConfig build() {
            return config;
        }
    }
}
