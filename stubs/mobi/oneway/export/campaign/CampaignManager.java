// Stand-in for the OneWay ad SDK's campaign list (the ad sources behind a placement, which come
// from OneWay's servers and can't be had): every placement that was configured has one plain
// campaign; an unknown placement has none (null). The load and init states are kept.
package mobi.oneway.export.campaign;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CampaignManager {
    private static final Map<String, List<Campaign>> campaigns = new HashMap<>();
    private static final Map<String, Boolean> loadStates = new HashMap<>();
    private static final Map<String, Boolean> initStates = new HashMap<>();

    /** Configures a placement with one plain campaign of the given ad types. */
    public static synchronized void configure(String placementId, mobi.oneway.export.enums.AdType... types) {
        List<Campaign> list = new ArrayList<>();
        list.add(new Campaign(types));
        campaigns.put(placementId, list);
    }

    public static synchronized List<Campaign> getCampaigns(String placementId) {
        return campaigns.get(placementId);
    }

    public static synchronized void setLoadState(String placementId, boolean loaded) {
        loadStates.put(placementId, loaded);
    }

    public static synchronized boolean getLoadState(String placementId) {
        return Boolean.TRUE.equals(loadStates.get(placementId));
    }

    public static synchronized void setInitState(String placementId, boolean inited) {
        initStates.put(placementId, inited);
    }
}
