/*
 * Starts feed ad loading for one placement and reports failures to the caller's listener. Each
 * loadFeed call fetches the campaign list afresh rather than caching it. An unregistered placement
 * gives INITIALIZE_FAILED, and a list with no feed-capable campaign gives CAMPAIGN_NO_FILL.
 * Otherwise every campaign's feed state is cleared before each campaign is asked to load.
 */
package mobi.oneway.export.controller;

import android.content.Context;

import java.util.List;

import mobi.oneway.export.AdListener.feed.OWFeedAdListener;
import mobi.oneway.export.enums.AdType;
import mobi.oneway.export.enums.OnewaySdkError;
import mobi.oneway.export.campaign.Campaign;
import mobi.oneway.export.campaign.CampaignManager;

import pnf.this_.object.does.not.Exist;
import pnf.this_.object.does.not.NullGuard;

public class FeedAdLoader {
    private String placementId;
    private Context context;
    private final AdType adType;

    public FeedAdLoader(Context context, String placementId){
        if(this == null){
            NullGuard.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        this.adType = AdType.feed;
        this.placementId = placementId;
        this.context = context;
    }

    public void loadFeed(OWFeedAdListener listener){
        if(this == null){
            NullGuard.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        // Looked up on every call, so campaigns registered after construction are used.
        List<Campaign> campaigns = CampaignManager.getCampaigns(placementId);
        if(campaigns == null){
            // A null listener is allowed: errors are skipped, but it is still passed to each
            // campaign below.
            if(listener != null){
                listener.onError(OnewaySdkError.INITIALIZE_FAILED, adType.name() + " init failed");
            }
            return;
        }
        boolean loaded = false;
        for(Campaign campaign: campaigns) {
            if(campaign.supportsAdType(adType)) {
                loaded = true;
                break;
            }
        }
        if(!loaded) {
            if(listener != null){
                listener.onError(OnewaySdkError.CAMPAIGN_NO_FILL, "no feed ad");
            }
            return;
        }
        // Two loops make sure every campaign's old feed ads and loaded flag are cleared before any
        // new load starts.
        for(Campaign campaign: campaigns){
            campaign.setFeedAds(null);
            campaign.setFeedLoaded(false);
        }
        for(Campaign campaign: campaigns){
            campaign.loadFeedAd(context, placementId, listener);
        }
    }
}
