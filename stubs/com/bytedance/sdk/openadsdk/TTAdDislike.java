// Stand-in for the Pangle (CSJ) ad SDK, which can't be had: the dislike dialog's callback.
package com.bytedance.sdk.openadsdk;

public interface TTAdDislike {
    interface DislikeInteractionCallback {
        void onSelected(int position, String value);

        void onCancel();
    }
}
