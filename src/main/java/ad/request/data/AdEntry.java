package ad.request.data;

/**
 * One material of an ad: its source URL and its index among the ad's materials.
 */
public class AdEntry {
    private String source;
    private String index;

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getIndex() {
        return index;
    }

    public void setIndex(String index) {
        this.index = index;
    }
}
