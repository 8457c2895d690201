// Stand-in for the Kuaishou ad SDK, which can't be had: its init config and builder.
package com.kwad.sdk.api;

public class SdkConfig {
    String appId;

    public static class Builder {
        private final SdkConfig config = new SdkConfig();

        public Builder appId(String appId) {
            config.appId = appId;
            return this;
        }

        public Builder showNotification(boolean show) {
            return this;
        }

        public Builder debug(boolean debug) {
            return this;
        }

        public SdkConfig build() {
            return config;
        }
    }
}
