package evvitra.cn.game.feed;

import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.TTAdDislike;

/**
 * The user disliked the game banner: it is taken away and the host told it closed.
 */
class DislikeListener implements TTAdDislike.DislikeInteractionCallback {
    final ExpressAdProvider provider;
    final ViewGroup container;

    DislikeListener(ExpressAdProvider provider, ViewGroup container) {
        this.provider = provider;
        this.container = container;
    }

    @Override
    public void onSelected(int position, String value) {
        container.removeAllViews();
        if (provider.bannerListener != null) {
            provider.bannerListener.onBannerClose(provider.adId);
        }
    }

    @Override
    public void onCancel() {
    }
}
