package com.yd.tt;

import com.bytedance.sdk.openadsdk.TTAdDislike;

/**
 * The user chose "not interested" on the banner: the host is told it closed.
 */
class TtBannerAdapter$2 implements TTAdDislike.DislikeInteractionCallback {
    final TtBannerAdapter adapter;

    TtBannerAdapter$2(TtBannerAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onSelected(int position, String value) {
        if (TtBannerAdapter.getListener(adapter) != null) {
            TtBannerAdapter.getListener(adapter).onClosed();
        }
    }

    @Override
    public void onCancel() {
    }
}
