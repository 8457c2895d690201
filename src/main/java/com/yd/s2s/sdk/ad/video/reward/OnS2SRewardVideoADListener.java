package com.yd.s2s.sdk.ad.video.reward;

import com.yd.s2s.sdk.comm.S2SADError;

public interface OnS2SRewardVideoADListener {
    /**
     * 使用完激励视频广告后，该回调会被调用
     */
    void onClose();

    /**
     * 视频加载完成的回调
     */
    void onLoad();

    /**
     * 激励视频的错误回调通知
     * @param error {@link S2SADError} 包含的错误信息
     */
    void onError(S2SADError error);

    /**
     * 激励视频被点击时的回调
     */
    void onClick(String url);

    /**
     * 完成观看激励视频，此处是给予激励的回调
     */
    void onComplete();

}
