/*
 * Callbacks for a rewarded video, each keyed by the ad id: onRewardVideoCached reports that
 * loading succeeded, and request and play failures carry an error code and message. Play start,
 * click, finish, verify and close report what happens during playback.
 */
package evvitra.cn.inter.video;

import evvitra.cn.inter.base.BaseRequestListener;

public interface EvvitraRewardViewListener extends BaseRequestListener {
    /**
     * 广告数据加载
     */
    public abstract  void onRewardVideoCached(String adId);

    /**
     * 广告数据加载失败，ecode 错误码
     */
    public abstract  void onRewardVideoRequestFailed(String adId,int ecode, String message);

    /**
     * 广告展示失败
     */
    public abstract  void onRewardVideoPlayFailed(String adId,int ecode, String message);
    /**
     * 激励视频广告展示
     */
    public abstract  void onRewardVideoPlayStart(String adId);
    /**
     * 激励视频广告点击
     */
    public abstract  void onRewardVideoClicked(String adId);
    /**
     * 激励视频广告关闭
     */
    public abstract  void onRewardVideoClosed(String adId);
    /**
     * 激励视频播放完成
     */
    public abstract  void onRewardVideoFinish(String adId);
    /**
     * 激励视频播放完成验证
     */
    public abstract  void onRewardVideoVerify(String adId);

}
