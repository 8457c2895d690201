package ad.loader;

import ad.net.HttpClient;
import ad.request.AdRequest;
import app.util.DeviceUdid;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONObject;

/**
 * The loader: sends each request to the ad server's path for its kind, with the position, the
 * placement, the size and the device id, and hands the reply to the kind's request handler.
 */
public class AdRequester implements AdLoader {
    public static final String SPLASH_PATH = "/jad/splash";
    public static final String ITEMS_PATH = "/jad/interstitial";
    public static final String LIST_PATH = "/jad/list";

    public final Activity activity;

    public AdRequester(Activity activity) {
        this.activity = activity;
    }

    static String body(AdRequest request, int from) {
        try {
            JSONObject o = new JSONObject();
            o.put("posId", request.getPosId());
            o.put("placementId", request.getPlacementId());
            o.put("width", (double) request.getWidth());
            o.put("height", (double) request.getHeight());
            o.put("from", from);
            o.put("udid", DeviceUdid.getUdid());
            return o.toString();
        } catch (Exception e) {
            return "{}";
        }
    }

    @Override
    public void loadSplashAd(Activity activity, AdRequest request, SplashAdCallback callback) {
        HttpClient.post(SPLASH_PATH, body(request, 0), new SplashRequestHandler(this, callback, request, activity));
    }

    @Override
    public void loadSplashAdWithTimeout(Activity activity, AdRequest request, SplashAdCallback callback, int timeout) {
        TimedSplashCallback timed = new TimedSplashCallback(callback);
        new Handler(Looper.getMainLooper()).postDelayed(timed, timeout);
        loadSplashAd(activity, request, timed);
    }

    @Override
    public void loadAdItems(Activity activity, AdRequest request, AdItemsCallback callback) {
        HttpClient.post(ITEMS_PATH, body(request, 0), new ItemsRequestHandler(this, callback, activity));
    }

    @Override
    public void loadAdList(Activity activity, AdRequest request, AdPageCallback callback) {
        HttpClient.post(LIST_PATH, body(request, 0), new SingleItemRequestHandler(this, callback, activity));
    }

    @Override
    public void loadAdPage(Activity activity, int from, AdRequest request, AdPageCallback callback) {
        HttpClient.post(LIST_PATH, body(request, from), new ListRequestHandler(this, callback, activity, from));
    }

    /**
     * Passes on the first of: the reply, or the timeout when it runs first; what comes later is dropped.
     */
    static class TimedSplashCallback implements SplashAdCallback, Runnable {
        final SplashAdCallback callback;
        boolean done;

        TimedSplashCallback(SplashAdCallback callback) {
            this.callback = callback;
        }

        @Override
        public void run() {
            if (!done) {
                done = true;
                callback.onTimeout();
            }
        }

        @Override
        public void onSplashLoaded(ad.splash.AdViewCallback ads) {
            if (!done) {
                done = true;
                callback.onSplashLoaded(ads);
            }
        }

        @Override
        public void onError(int errorCode, String errorMsg) {
            if (!done) {
                done = true;
                callback.onError(errorCode, errorMsg);
            }
        }

        @Override
        public void onTimeout() {
            run();
        }
    }
}
