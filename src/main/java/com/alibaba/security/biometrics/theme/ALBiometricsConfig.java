package com.alibaba.security.biometrics.theme;

import android.os.Bundle;

/**
 * The host's liveness settings: its log-record callback.
 */
public class ALBiometricsConfig {
    public interface Callback {
        void onLogRecord(Bundle data);
    }

    private Callback callback;

    public Callback getCallback() {
        return callback;
    }

    public static class Builder {
        private final ALBiometricsConfig config = new ALBiometricsConfig();

        public Builder setCallback(Callback callback) {
            config.callback = callback;
            return this;
        }

        public ALBiometricsConfig build() {
            return config;
        }
    }
}
