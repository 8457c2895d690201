// Stand-in for Pangle's (CSJ) SDK configuration, which is not served: only what is set on it.
package com.bytedance.sdk.openadsdk;

public class TTAdConfig {
    private String appId;
    private String appName;

    public String getAppId() {
        return appId;
    }

    public String getAppName() {
        return appName;
    }

    public static class Builder {
        private final TTAdConfig config = new TTAdConfig();

        public Builder appId(String appId) {
            config.appId = appId;
            return this;
        }

        public Builder appName(String appName) {
            config.appName = appName;
            return this;
        }

        public Builder useTextureView(boolean use) {
            return this;
        }

        public Builder allowShowPageWhenScreenLock(boolean allow) {
            return this;
        }

        public Builder supportMultiProcess(boolean support) {
            return this;
        }

        public Builder debug(boolean debug) {
            return this;
        }

        public TTAdConfig build() {
            return config;
        }
    }
}
