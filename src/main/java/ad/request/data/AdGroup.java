package ad.request.data;

import java.util.List;

/**
 * One group of a reply; its content holds the ads.
 */
public class AdGroup {
    final Content content = new Content();

    public Content getContent() {
        return content;
    }

    public static class Content {
        final List<AdClickInfo> clickInfos = new java.util.ArrayList<>();

        public List<AdClickInfo> getClickInfos() {
            return clickInfos;
        }
    }
}
