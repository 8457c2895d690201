// Stand-in for Pangle's (CSJ) ad slot, which is not served: the code id and size of a request.
package com.bytedance.sdk.openadsdk;

public class AdSlot {
    private String codeId;
    private boolean supportDeepLink;
    private int imgAcceptedWidth;
    private int imgAcceptedHeight;

    public String getCodeId() {
        return codeId;
    }

    public int getImgAcceptedWidth() {
        return imgAcceptedWidth;
    }

    public int getImgAcceptedHeight() {
        return imgAcceptedHeight;
    }

    public static class Builder {
        private final AdSlot slot = new AdSlot();

        public Builder setCodeId(String codeId) {
            slot.codeId = codeId;
            return this;
        }

        public Builder setSupportDeepLink(boolean support) {
            slot.supportDeepLink = support;
            return this;
        }

        public Builder setImageAcceptedSize(int width, int height) {
            slot.imgAcceptedWidth = width;
            slot.imgAcceptedHeight = height;
            return this;
        }

        public AdSlot build() {
            return slot;
        }
    }
}
