// Stand-in for the Sigmob ad SDK, which can't be had: the app id and key it starts with.
package com.sigmob.windad;

public class WindAdOptions {
    public final String appId;
    public final String appKey;

    public WindAdOptions(String appId, String appKey) {
        this.appId = appId;
        this.appKey = appKey;
    }
}
