// Stand-in for the Sigmob ad SDK, which can't be had: a request for one placement.
package com.sigmob.windad;

public class WindAdRequest {
    private final String placementId;

    public WindAdRequest(String placementId) {
        this.placementId = placementId;
    }

    public String getPlacementId() {
        return placementId;
    }
}
