package ad.splash;

import ad.loader.DownloadListener;
import app.util.JadLogger;

/**
 * The download events of an interstitial whose click downloads an app: logged for its ad.
 */
public class InterstitialListener implements DownloadListener {
    public final InterstitialAdImpl ad;

    public InterstitialListener(InterstitialAdImpl ad) {
        this.ad = ad;
    }

    private void log(String event) {
        JadLogger.debug("[download] JadInterstitial " + event + ", pid: " + ad.mPlacementId);
    }

    @Override
    public void onDownloadActive(long currentBytes, long totalBytes, String url, String filePath) {
        log("active " + currentBytes + "/" + totalBytes);
    }

    @Override
    public void onDownloadPaused(long currentBytes, long totalBytes, String url, String filePath) {
        log("paused " + currentBytes + "/" + totalBytes);
    }

    @Override
    public void onDownloadFailed(long currentBytes, long totalBytes, String url, String filePath) {
        log("failed " + url);
    }

    @Override
    public void onDownloadFinished(long downloadId, String url, String path) {
        log("finished " + path);
    }

    @Override
    public void onInstalled(String pkgname, String path) {
        log("installed " + pkgname);
    }

    @Override
    public void onIdle() {
        log("idle");
    }
}
