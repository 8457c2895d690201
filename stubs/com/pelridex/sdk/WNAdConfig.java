// Stand-in for the YLB (WN) ad SDK, which can't be had: its init config and builder.
package com.pelridex.sdk;

import android.content.Context;

public class WNAdConfig {
    String appId;

    public static class Builder {
        private final WNAdConfig config = new WNAdConfig();

        public Builder setAppId(String appId) {
            config.appId = appId;
            return this;
        }

        public Builder setDebug(boolean debug) {
            return this;
        }

        public Builder setContext(Context context) {
            return this;
        }

        public WNAdConfig build() {
            return config;
        }
    }
}
