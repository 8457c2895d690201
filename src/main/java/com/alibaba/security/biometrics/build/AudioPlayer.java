package com.alibaba.security.biometrics.build;

/**
 * 播放接口
 */
public interface AudioPlayer {
    /**
     * 预设播放策略的播放
     * @param resId 播放文件id
     */
    int playDelayed(int resId);

    /**
     * 强制播放
     * @param resId 播放文件id
     */
    int play(int resId, PlayCallback playCallback);

    /**
     * 设置静音
     */
    void setMuted(boolean muted);

    /**
     * 是否已经静音
     */
    boolean isMuted();

    /**
     * 获取播放剩余时间
     */
    long getRemainPlayTime();

    /**
     * 销毁
     */
    void destroy();

    /**
     * 是否在播放
     */
    boolean isPlaying();

    /**
     * 停止
     */
    void stop();
}
