/*
 * Rewarded video entry point: lifecycle hooks, a request taking two widths and a reward listener,
 * a readiness check and a show call.
 */
package evvitra.cn.inter.video;

public interface EvvitraVideoBaseUtils {
    void onResume();
    void onPause();
    void onDestroy();
    /******************************************RewardVideoAD******************************************/
    void initEvvitraMulVideoView(int width, int prarmsWidth, EvvitraRewardViewListener evvitraRewardViewListener);
    boolean isReady();
    void onShow();
}
