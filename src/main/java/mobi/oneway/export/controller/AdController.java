/*
 * Routes ad requests for one placement id and one ad type to the campaigns registered for that
 * placement. The constructor fetches the campaign list once and sets a flag when at least one
 * campaign supports the type. Load, init, listener, show, readiness and release calls then fan out
 * over that same list. Failures reach the app only through the stored listener, which init or
 * setListener must supply first; errors raised before then are dropped.
 */
package mobi.oneway.export.controller;

import android.app.Activity;

import java.util.List;

import mobi.oneway.export.AdListener.AdMonitor;
import mobi.oneway.export.AdListener.OWInteractiveAdListener;
import mobi.oneway.export.AdListener.OWInterstitialAdListener;
import mobi.oneway.export.AdListener.OWInterstitialImageAdListener;
import mobi.oneway.export.AdListener.OWRewardedAdListener;
import mobi.oneway.export.enums.AdType;
import mobi.oneway.export.enums.OnewaySdkError;
import mobi.oneway.export.campaign.Campaign;
import mobi.oneway.export.campaign.CampaignManager;

import pnf.this_.object.does.not.Exist;
import pnf.this_.object.does.not.NullGuard;

public class AdController {

    /**
     * The campaign list is looked up only here, so every later call works on this same reference.
     */
    public AdController(AdType adType, String placementId){
        if(this == null){
            NullGuard.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        this.placementId = placementId;
        this.adType = adType;
        this.campaigns = CampaignManager.getCampaigns(placementId);
        // A null list leaves loaded false, and every method below checks campaigns for null before
        // using it.
        if(campaigns == null){
            return;
        }
        // Set when any campaign supports this ad type
        for(Campaign campaign: campaigns) {
            if(campaign.supportsAdType(adType)) {
                loaded = true;
                break;
            }
        }
    }

    private AdType adType;
    /**
     * True only when at least one campaign supports adType; it decides whether load and init fan
     * out or report an empty placement.
     */
    private boolean loaded;
    private String placementId;
    /**
     * Kept as Object because its interface depends on adType; init, setListener and notifyError
     * cast it per type.
     */
    private Object listener;
    private List<Campaign> campaigns;

    /**
     * Resets the placement's load state to false before anything else. With no campaigns for a
     * rewarded placement, the listener gets LOAD_ERROR with "rewarded loadAd failed".
     */
    public void load(){
        if(this == null){
            NullGuard.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        CampaignManager.setLoadState(placementId, false);
        if(campaigns == null){
            notifyError(OnewaySdkError.LOAD_ERROR, adType.name() + " loadAd failed");
            return;
        }
        if(loaded){
            // Every campaign gets loadAd, including any that do not support adType.
            for(Campaign campaign: campaigns){
                campaign.loadAd(adType, placementId);
            }
            return;
        }
        notifyError(OnewaySdkError.LOAD_ERROR, adType.name() + " is empty");
    }

    public void init(Activity activity, Object listener){
        if(this == null){
            NullGuard.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        // Stored before the checks below so that their failure paths can still notify it.
        this.listener = listener;
        CampaignManager.setInitState(placementId, false);
        if(campaigns == null){
            notifyError(OnewaySdkError.INITIALIZE_FAILED, adType.name() + " init failed");
            return;
        }
        if(loaded){
            for(Campaign campaign: campaigns){
                // Only these four types are handled; any other type initializes nothing and
                // reports no error. A listener of the wrong interface throws ClassCastException at
                // the cast.
                switch (adType){
                    case rewarded:
                        campaign.initRewardedAd(activity, placementId, (OWRewardedAdListener)listener);
                        break;
                    case interstitialimage:
                        campaign.initInterstitialImageAd(activity, placementId, (OWInterstitialImageAdListener)listener);
                        break;
                    case interstitial:
                        campaign.initInterstitialAd(activity, placementId, (OWInterstitialAdListener)listener);
                        break;
                    case interactive:
                        campaign.initInteractiveAd(activity, placementId, (OWInteractiveAdListener)listener);
                        break;
                }
            }
            return;
        }
        // Init reports an empty placement as CAMPAIGN_NO_FILL, where load reports it as
        // LOAD_ERROR.
        notifyError(OnewaySdkError.CAMPAIGN_NO_FILL, adType.name() + " is empty");
    }

    public void show(Activity activity, String rewardId){
        if(this == null){
            NullGuard.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        // A null reward id is passed on as an empty string.
        if(null == rewardId){
            rewardId = "";
        }
        if(campaigns == null){
            return;
        }
        // Only the first ready campaign in list order shows; if none is ready, nothing happens and
        // no error is sent.
        for(Campaign campaign : campaigns){
            if(campaign.isAdReady(adType, placementId)){
                campaign.showAd(adType, activity, placementId, rewardId);
                break;
            }
        }
    }

    /**
     * Replaces the listener and re-registers it on every campaign without running init again.
     */
    public void setListener(Object listener){
        if(this == null){
            NullGuard.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        this.listener = listener;
        if(campaigns == null){
            return;
        }
        for (Campaign campaign : campaigns){
            switch (adType){
                case rewarded:
                    campaign.setRewardedListener(placementId, (OWRewardedAdListener)listener);
                    break;
                case interstitialimage:
                    campaign.setInterstitialImageListener(placementId, (OWInterstitialImageAdListener)listener);
                    break;
                case interstitial:
                    campaign.setInterstitialListener(placementId, (OWInterstitialAdListener)listener);
                    break;
                case interactive:
                    campaign.setInteractiveListener(placementId, (OWInteractiveAdListener)listener);
                    break;
            }
        }
    }

    /**
     * Uses the same readiness test as show, so true here means show will find a campaign to
     * display.
     */
    public boolean canShow(){
        if(this == null){
            NullGuard.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        if(campaigns == null){
            return false;
        }
        for(Campaign campaign : campaigns){
            if(campaign.isAdReady(adType, placementId)){
                return true;
            }
        }
        return false;
    }

    public void release(){
        if(this == null){
            NullGuard.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        // Cleared first so that any later notifyError call is silently dropped.
        this.listener = null;
        if(campaigns == null){
            return;
        }
        for(Campaign campaign : campaigns){
            campaign.releaseAd(adType, placementId);
        }
    }

    private void notifyError(OnewaySdkError code, String message){
        if(this == null){
            NullGuard.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        // Without a listener the error is discarded.
        if(null == listener){
            return;
        }
        switch (adType){
            // Three types share the AdMonitor callback; interactive uses its own listener
            // interface, and any other type is not notified.
            case rewarded:
            case interstitialimage:
            case interstitial:
                ((AdMonitor)listener).onSdkError(code, message);
                break;
            case interactive:
                ((OWInteractiveAdListener)listener).onSdkError(code, message);
                break;
        }
    }
}
