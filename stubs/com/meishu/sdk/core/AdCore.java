// Stand-in for the Meishu ("tc") ad SDK, which is not in the program: its core, which can't be
// made, so the SDK probe reports the network absent (its adapter answers 102).
package com.meishu.sdk.core;

public class AdCore {
    public AdCore() {
        throw new UnsupportedOperationException("Meishu SDK is not in the program");
    }
}
