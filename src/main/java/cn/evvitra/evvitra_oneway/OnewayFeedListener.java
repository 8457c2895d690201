/*
 * Feed-ad callback that OnewayViewManager.getNative creates for one load. Each result ends as an
 * error-level log line tagged with the owning manager's class name.
 */
package cn.evvitra.evvitra_oneway;

import android.util.Log;

import java.util.List;

import mobi.oneway.export.AdListener.feed.OWFeedAdListener;
import mobi.oneway.export.enums.OnewaySdkError;
import mobi.oneway.export.feed.IFeedAd;

import pnf.this_.object.does.not.Exist;
import pnf.this_.object.does.not.AccessGuard2;

/**
 * Feed callback that only writes logs under the owner's class name. No Evvitra listener hears about
 * feed results.
 */
class OnewayFeedListener implements OWFeedAdListener {
    /**
     * Supplies only the log tag; it is set once in the constructor and read by both callbacks.
     */
    final OnewayViewManager owner;

    OnewayFeedListener(OnewayViewManager evvitraADEntity) {
        if (this == null) {
            AccessGuard2.access$0();
        }
        Exist.started();
        owner=evvitraADEntity;
    }

    @Override
    public void onAdLoad(List<IFeedAd> feedAdList) {
        if (this == null) {
            AccessGuard2.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        // Logs only the title of the first ad in the delivered list; the other ads are neither
        // read nor kept.
        Log.e(owner.className, "feed onAdLoad" + feedAdList.get(0).getTitle());
    }

    @Override
    public void onError(OnewaySdkError onewaySdkError, String msg) {
        if (this == null) {
            AccessGuard2.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        // The error object is joined through its string form together with the SDK's message text.
        Log.e(owner.className, " feed onError -- " + onewaySdkError + "--" + msg);
    }
}
