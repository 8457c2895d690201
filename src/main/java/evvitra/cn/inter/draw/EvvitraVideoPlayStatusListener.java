package evvitra.cn.inter.draw;

/**
 * Play events of a draw ad's video.
 */
public interface EvvitraVideoPlayStatusListener {
    void onVideoPlayStart();

    void onVideoPlayPaused();

    void onVideoPlayResume();

    void onVideoPlayComplete();

    void onVideoPlayError(int code, String message);
}
