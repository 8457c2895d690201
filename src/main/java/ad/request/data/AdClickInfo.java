package ad.request.data;

import java.util.List;

/**
 * One ad of a reply: its title, material (source or entries), click and deep-link targets, the
 * impression tracker URLs (tags) and the click tracker URLs (urls).
 */
public class AdClickInfo {
    String title;
    String source;
    List<AdEntry> entries;
    String clickUrl;
    String deepLinkUrl;
    List<String> tags;
    List<String> urls;

    public String getTitle() {
        return title;
    }

    public String getSource() {
        return source;
    }

    public List<AdEntry> getEntries() {
        return entries;
    }

    public String getClickUrl() {
        return clickUrl;
    }

    public String getDeepLinkUrl() {
        return deepLinkUrl;
    }

    public List<String> getTags() {
        return tags;
    }

    public List<String> getUrls() {
        return urls;
    }
}
