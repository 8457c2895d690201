// Stand-in for the Kuaishou ad SDK, which can't be had: a request's position id and ad count.
package com.kwad.sdk.api;

public class KsScene {
    final long posId;
    int adNum = 1;

    KsScene(long posId) {
        this.posId = posId;
    }

    public static class Builder {
        private final KsScene scene;

        public Builder(long posId) {
            scene = new KsScene(posId);
        }

        public Builder adNum(int adNum) {
            scene.adNum = adNum;
            return this;
        }

        public KsScene build() {
            return scene;
        }
    }
}
