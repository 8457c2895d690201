package evvitra.cn.inter.draw;

/**
 * Play events of a draw ad's video, which a host may hand to the ad's loader; no adapter reports
 * any yet.
 */
public interface EvvitraVideoPlayStatusListener {
}
