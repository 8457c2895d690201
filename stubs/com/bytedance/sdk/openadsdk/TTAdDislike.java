// Stand-in for Pangle's (CSJ) dislike callback holder, com.bytedance.sdk.openadsdk.TTAdDislike.
package com.bytedance.sdk.openadsdk;

public interface TTAdDislike {
    interface DislikeInteractionCallback {
        void onSelected(int position, String value);

        void onCancel();
    }
}
