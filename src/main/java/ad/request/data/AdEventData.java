package ad.request.data;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The ad server's reply: {"code":0,"message":..,"adInfo":{"groups":[{"content":{"clickInfos":[..]}}]}}.
 * parse throws on a reply that is not of this shape or whose code is not 0.
 */
public class AdEventData {
    private final AdInfo adInfo = new AdInfo();

    public static AdEventData parse(String json) throws JSONException {
        JSONObject root = new JSONObject(json);
        if (root.optInt("code", -1) != 0) {
            throw new JSONException("ad server code " + root.optInt("code", -1) + ": " + root.optString("message"));
        }
        AdEventData data = new AdEventData();
        JSONArray groups = root.getJSONObject("adInfo").getJSONArray("groups");
        for (int i = 0; i < groups.length(); i++) {
            AdGroup group = new AdGroup();
            JSONArray infos = groups.getJSONObject(i).getJSONObject("content").getJSONArray("clickInfos");
            for (int j = 0; j < infos.length(); j++) {
                JSONObject o = infos.getJSONObject(j);
                AdClickInfo info = new AdClickInfo();
                info.title = o.optString("title");
                info.source = o.optString("source");
                info.clickUrl = o.optString("clickUrl");
                info.deepLinkUrl = o.optString("deepLinkUrl");
                info.tags = strings(o.optJSONArray("tags"));
                info.urls = strings(o.optJSONArray("urls"));
                JSONArray entries = o.optJSONArray("entries");
                if (entries != null) {
                    info.entries = new ArrayList<>();
                    for (int k = 0; k < entries.length(); k++) {
                        AdEntry entry = new AdEntry();
                        entry.setSource(entries.getJSONObject(k).optString("source"));
                        entry.setIndex(String.valueOf(k));
                        info.entries.add(entry);
                    }
                }
                group.content.clickInfos.add(info);
            }
            data.adInfo.groups.add(group);
        }
        return data;
    }

    private static List<String> strings(JSONArray array) throws JSONException {
        if (array == null) {
            return null;
        }
        List<String> list = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            list.add(array.getString(i));
        }
        return list;
    }

    public AdInfo getAdInfo() {
        return adInfo;
    }

    public static class AdInfo {
        final List<AdGroup> groups = new ArrayList<>();

        public List<AdGroup> getGroups() {
            return groups;
        }
    }
}
