/*
 * Wraps an app's interactive ad listener, reporting each callback as an event through the
 * inherited eventReporter before forwarding it. Errors and readiness are first recorded with
 * markFailed or markReady and forwarded only when the inherited shouldNotify checks allow. Reward,
 * show and close are always forwarded. The constructor hands type, placement and priority to
 * AdTracker.
 */
package mobi.oneway.export.tracking;

import mobi.oneway.export.AdListener.OWInteractiveAdListener;
import mobi.oneway.export.enums.AdType;
import mobi.oneway.export.enums.EventType;
import mobi.oneway.export.enums.OnewayAdCloseType;
import mobi.oneway.export.enums.OnewaySdkError;

import pnf.this_.object.does.not.Exist;
import pnf.this_.object.does.not.NullGuard;

public class InteractiveAdTracker extends AdTracker implements OWInteractiveAdListener {

    public InteractiveAdTracker(OWInteractiveAdListener listener, AdType adType, String placementId, int priority){
        super(adType, placementId, priority);
        if(this == null){
            NullGuard.access$0();
        }
        Exist.started();
        // Dereferenced without a null check in every callback, so it must be non-null.
        this.listener = listener;
    }

    private OWInteractiveAdListener listener;

    @Override
    public void onSdkError(OnewaySdkError code, String errorMessage) {
        if(this == null){
            NullGuard.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        // Recorded before the notify check below, so that check already counts this failure.
        markFailed();
        // The event detail joins the error code and message with "--".
        eventReporter.report(EventType.adFail, code +"--"+ errorMessage);
        if(shouldNotifyFailure()){
            listener.onSdkError( code,  errorMessage);
        }
    }

    @Override
    public void onReward(String rewardId) {
        if(this == null){
            NullGuard.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        eventReporter.report(EventType.reward, null);
        listener.onReward(rewardId);
    }

    @Override
    public void onAdReady() {
        if(this == null){
            NullGuard.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        // Marked before shouldNotifyReady runs, so the check sees this ready state.
        markReady();
        eventReporter.report(EventType.ready, null);
        if(shouldNotifyReady()){
            listener.onAdReady();
        }
    }

    @Override
    public void onAdShow(String placementId) {
        if(this == null){
            NullGuard.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        // The show event carries no detail; the placement id goes only to the app's listener.
        eventReporter.report(EventType.show, null);
        listener.onAdShow(placementId);
    }

    @Override
    public void onAdClose(String rewardId, OnewayAdCloseType closeType) {
        if(this == null){
            NullGuard.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        eventReporter.report(EventType.close, null);
        listener.onAdClose(rewardId, closeType);
    }
}
