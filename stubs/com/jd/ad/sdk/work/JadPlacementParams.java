// Stand-in for the JD ad SDK (obfuscated names), which can't be had: a placement's slot id and size.
package com.jd.ad.sdk.work;

public class JadPlacementParams {
    public String slotId;
    public int width;
    public int height;
    public boolean closeHidden;

    public static class a_2 {
        private final JadPlacementParams params = new JadPlacementParams();

        public a_2 a(String slotId) {
            params.slotId = slotId;
            return this;
        }

        public a_2 a(int width, int height) {
            params.width = width;
            params.height = height;
            return this;
        }

        public a_2 a(boolean closeHidden) {
            params.closeHidden = closeHidden;
            return this;
        }

        public JadPlacementParams a() {
            return params;
        }
    }
}
