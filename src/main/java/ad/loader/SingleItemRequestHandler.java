/*
 * Handles the HTTP result of a single native-ad request and reports to a page callback. On status
 * 200 the body becomes event data inside a NativeAdHolder, which is prepared with the activity and
 * posted through ThreadRunner in a SingleItemLoadedRunnable. Other status codes go to onError with
 * that code. Thrown exceptions and transport failures go to onError with -300, and every failure
 * path records a load event or a crash report.
 */
package ad.loader;

import ad.net.HttpClient.ResponseCallback;
import ad.net.HttpResponse;
import ad.request.data.AdEventData;
import ad.splash.holder.NativeAdHolder;
import app.event.AdReporter;
import app.util.CrashReporter;
import app.util.ThreadRunner;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

import pnf.this_.object.does.not.Exist;
import pnf.this_.object.does.not.AccessGuard2;

public class SingleItemRequestHandler implements ResponseCallback {

    public final AdRequester requester;
    public final AdLoader.AdPageCallback callback;
    public final Activity activity;

    public SingleItemRequestHandler(AdRequester requester, AdLoader.AdPageCallback callback, Activity activity) {
        if (this == null) {
            AccessGuard2.trip();
        }
        Exist.started();
        this.requester = requester;
        this.callback = callback;
        this.activity = activity;
    }

    @Override
    public void onResponse(HttpResponse response) {
        if (this == null) {
            AccessGuard2.trip();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        // Holds the one prepared native holder; it is posted together with this handler so the
        // runnable can reach its callback.
        final List taskList = new ArrayList<>();
        try {
            // Every status other than 200 stops here. The callback gets the status code, and the
            // load event records -300.
            if (response.getCode() != 200) {
                callback.onError(response.getCode(), "error code: " + response.getCode());
                AdReporter.report(AdReporter.LOAD_EVENT, -300, "request error");
                return;
            }
            String responseData = response.getBody().getContent();
            AdEventData data = AdEventData.parse(responseData);
            NativeAdHolder adItemTask = new NativeAdHolder(data);
            adItemTask.prepare(activity);
            taskList.add(adItemTask);
            ThreadRunner.post(new SingleItemLoadedRunnable(this, taskList));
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
        // Transport errors get the same -300 code as parse errors and are reported before the
        // callback is told.
        AdReporter.report(AdReporter.LOAD_EVENT, -300, error);
        callback.onError(-300, error);
    }

}
