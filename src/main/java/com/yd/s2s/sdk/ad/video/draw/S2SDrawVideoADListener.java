package com.yd.s2s.sdk.ad.video.draw;

import com.yd.s2s.sdk.comm.S2SADError;

public interface S2SDrawVideoADListener {

    /**
     * 广告数据加载成功回调
     */
    void onLoad();

    /**
     * 广告加载出错回调
     *
     * @param error {@link S2SADError} 返回错误信息
     */
    void onError(S2SADError error);

    /**
     * 广告曝光回调
     */
    void onAdShow();

    /**
     * 广告点击回调
     */
    void onClick(String url);

    /**
     * 广告播放完成
     */
    void onComplete();

}
