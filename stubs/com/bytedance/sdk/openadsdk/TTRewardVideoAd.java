// Stand-in for ByteDance Pangle ad SDK, not served: present only as the class the draw-video
// adapter probes for.
package com.bytedance.sdk.openadsdk;

public interface TTRewardVideoAd {
}
