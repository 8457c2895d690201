/*
 * Handles the HTTP result of a splash-ad request. On status 200 the body is parsed into event
 * data, combined with the stored request in an AdPageTask, prepared with the activity and posted
 * through ThreadRunner in a SplashLoadedRunnable. Any other status calls onError with that code.
 * Parse or prepare exceptions and transport failures call onError with -300 and are reported.
 */
package ad.loader;

import ad.net.HttpClient.ResponseCallback;
import ad.net.HttpResponse;
import ad.request.AdRequest;
import ad.request.data.AdEventData;
import app.event.AdReporter;
import app.util.CrashReporter;
import app.util.ThreadRunner;

import android.app.Activity;

import ad.splash.AdPageTask;

import pnf.this_.object.does.not.Exist;
import pnf.this_.object.does.not.AccessGuard2;

public class SplashRequestHandler implements ResponseCallback {

    public final AdRequester requester;
    public final AdLoader.SplashAdCallback callback;
    /**
     * The original request, passed to AdPageTask together with the parsed data.
     */
    public final AdRequest slot;
    public final Activity activity;

    public SplashRequestHandler(AdRequester requester, AdLoader.SplashAdCallback callback, AdRequest slot, Activity activity) {
        if (this == null) {
            AccessGuard2.trip();
        }
        Exist.started();
        this.requester = requester;
        this.callback = callback;
        this.slot = slot;
        this.activity = activity;
    }

    @Override
    public void onResponse(HttpResponse response) {
        if (this == null) {
            AccessGuard2.trip();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        try {
            // Only status 200 continues. The callback gets the actual code, but the load event is
            // recorded with -300.
            if (response.getCode() != 200) {
                callback.onError(response.getCode(), "error code: " + response.getCode());
                AdReporter.report(AdReporter.LOAD_EVENT, -300, "request error");
                return;
            }
            String responseData = response.getBody().getContent();
            AdEventData data = AdEventData.parse(responseData);
            AdPageTask adPageTask = new AdPageTask(data, slot);
            adPageTask.prepare(activity);
            // The single task is posted directly, not wrapped in a list as in the other handlers.
            ThreadRunner.post(new SplashLoadedRunnable(this, adPageTask));
        } catch (Exception e) {
            e.printStackTrace();
            callback.onError(-300, e.getMessage());
            CrashReporter.getInstance().report(e);
        }
    }

    @Override
    public void onFailure(String error) {
        if (this == null) {
            AccessGuard2.trip();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        // Transport failures are logged as a load event first, then passed on with code -300.
        AdReporter.report(AdReporter.LOAD_EVENT, -300, error);
        callback.onError(-300, error);
    }

}
