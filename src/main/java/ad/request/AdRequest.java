package ad.request;

import android.view.ViewGroup;

/**
 * One ad request: the JD position id, the placement id of the ad slot, the size in dp, the load
 * timeout in ms, the container the ad goes into and whether deep links may be opened.
 */
public class AdRequest {
    private final String posId;
    private final String placementId;
    private float width;
    private float height;
    private final int timeout;
    private final ViewGroup container;
    private final boolean deepLinkEnabled;

    public AdRequest(String posId, String placementId, float width, float height, int timeout,
                     ViewGroup container, boolean deepLinkEnabled) {
        this.posId = posId;
        this.placementId = placementId;
        this.width = width;
        this.height = height;
        this.timeout = timeout;
        this.container = container;
        this.deepLinkEnabled = deepLinkEnabled;
    }

    public String getPosId() {
        return posId;
    }

    public String getPlacementId() {
        return placementId;
    }

    public float getWidth() {
        return width;
    }

    public void setWidth(float width) {
        this.width = width;
    }

    public float getHeight() {
        return height;
    }

    public void setHeight(float height) {
        this.height = height;
    }

    public int getTimeout() {
        return timeout;
    }

    public ViewGroup getContainer() {
        return container;
    }

    public boolean isDeepLinkEnabled() {
        return deepLinkEnabled;
    }
}
