/*
 * Lifecycle hooks for an ad view: resume, pause and destroy.
 */
package evvitra.cn.inter.banner;

public interface EvvitraBaseView {
    void onResume();
    void onPause();
    void onDestroy();
}
