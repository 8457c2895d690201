// Stand-in for the Bird (angel) ad SDK, which is not in the program: its config builder, whose
// build() fails, so the SDK probe reports the network absent (its adapter answers 102).
package com.bird.angel;

public class AdConfig {
    public static class Builder {
        public AdConfig build() {
            throw new UnsupportedOperationException("Bird SDK is not in the program");
        }
    }
}
