// Stand-in for the YLB (WN) ad SDK, which can't be had: a request's slot.
package com.pelridex.sdk;

public class WNAdSlot {
    String slotId;

    public static class Builder {
        private final WNAdSlot slot = new WNAdSlot();

        public Builder setSlotId(String slotId) {
            slot.slotId = slotId;
            return this;
        }

        public Builder setOrientation(int orientation) {
            return this;
        }

        public WNAdSlot build() {
            return slot;
        }
    }
}
