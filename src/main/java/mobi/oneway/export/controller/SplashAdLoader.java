/*
 * Shows a splash ad for one placement in a caller-supplied container. The placement's load state
 * is reset first, and only the first registered campaign is asked to show.
 */
package mobi.oneway.export.controller;

import android.app.Activity;
import android.view.ViewGroup;

import java.util.List;

import mobi.oneway.export.AdListener.OWSplashAdListener;
import mobi.oneway.export.enums.AdType;
import mobi.oneway.export.enums.OnewaySdkError;
import mobi.oneway.export.campaign.Campaign;
import mobi.oneway.export.campaign.CampaignManager;

import pnf.this_.object.does.not.Exist;
import pnf.this_.object.does.not.NullGuard;

public class SplashAdLoader {
    private String placementId;
    private final AdType adType;

    public SplashAdLoader(String placementId){
        if(this == null){
            NullGuard.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        this.adType = AdType.splash;
        this.placementId = placementId;
    }

    public void showSplash(Activity activity, ViewGroup container, OWSplashAdListener listener, long timeout){
        if(this == null){
            NullGuard.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        CampaignManager.setLoadState(placementId,false);
        List<Campaign> campaigns = CampaignManager.getCampaigns(placementId);
        // A missing list is reported as INITIALIZE_FAILED when a listener is given.
        if(campaigns == null){
            if(listener != null){
                listener.onAdError(OnewaySdkError.INITIALIZE_FAILED, adType.name() + " init failed");
            }
            return;
        }
        // An empty list returns without any callback to the listener.
        if (0 >= campaigns.size()) {
            return;
        }

        // Other campaigns are ignored; the timeout is passed through unchanged.
        campaigns.get(0).showSplashAd(activity, placementId, container, listener, timeout);
    }
}
