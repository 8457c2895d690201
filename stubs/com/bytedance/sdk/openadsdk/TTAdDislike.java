// Stand-in for ByteDance Pangle ad SDK, not served: the "not interested" answer of an ad.
package com.bytedance.sdk.openadsdk;

public interface TTAdDislike {
    interface DislikeInteractionCallback {
        void onSelected(int position, String value);

        void onCancel();
    }
}
