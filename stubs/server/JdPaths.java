// Part of the server stand-in (see AppServer): the JD ad SDK's own ad server. A splash or
// interstitial request is answered with the ad of its position (seed.json "jd"), with tracker
// URLs on this server; the tracker hits and the SDK's reports are kept. A position whose network
// is down answers HTTP 500, one that is not known or not of the asked kind answers no ad.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class JdPaths {
    /** Tracker hits by "event:position" (e.g. "show:jd-splash"). */
    public static final Map<String, Integer> tracks = Collections.synchronizedMap(new HashMap<String, Integer>());
    /** The last touch signature ("ac") that a tracker hit carried, by "event:position". */
    public static final Map<String, String> signatures = Collections.synchronizedMap(new HashMap<String, String>());
    /** The SDK's reports, in arrival order. */
    public static final List<JsonObject> reports = Collections.synchronizedList(new ArrayList<JsonObject>());

    private JdPaths() {
    }

    static void register(final AppServer s, final JsonObject seed) {
        final JsonObject positions = seed.getAsJsonObject("positions");
        s.onPlain("/jad/splash", (query, body) -> serve(positions, "splash", body));
        s.onPlain("/jad/interstitial", (query, body) -> serve(positions, "interstitial", body));
        s.onPlain("/jad/list", (query, body) -> serve(positions, "native", body));
        s.onPlain("/jad/track", (query, body) -> {
            if (query.containsKey("ac")) {
                signatures.put(query.get("e") + ":" + query.get("pos"), query.get("ac"));
            }
            tracks.merge(query.get("e") + ":" + query.get("pos"), 1, Integer::sum);
            return code(0, "ok");
        });
        s.onPlain("/jad/report", (query, body) -> {
            reports.add(JsonParser.parseString(body).getAsJsonObject());
            return code(0, "ok");
        });
        s.onPlain("/jad/landing", (query, body) -> code(0, "landing " + query.get("pos")));
    }

    private static JsonObject code(int code, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("message", message);
        return o;
    }

    private static JsonObject serve(JsonObject positions, String kind, String body) {
        JsonObject request = JsonParser.parseString(body).getAsJsonObject();
        String posId = request.has("posId") && !request.get("posId").isJsonNull() ? request.get("posId").getAsString() : "";
        JsonObject position = positions.has(posId) ? positions.getAsJsonObject(posId) : null;
        if (position != null && position.has("down") && position.get("down").getAsBoolean()) {
            return null;
        }
        JsonArray infos = new JsonArray();
        if (position != null && kind.equals(position.get("kind").getAsString())) {
            String host = System.getProperty("equchong.server");
            JsonObject info = new JsonObject();
            info.addProperty("title", position.get("title").getAsString());
            info.addProperty("clickUrl", host + "/jad/landing?pos=" + posId);
            info.addProperty("deepLinkUrl", "");
            JsonArray tags = new JsonArray();
            tags.add(host + "/jad/track?e=show&pos=" + posId);
            JsonArray urls = new JsonArray();
            urls.add(host + "/jad/track?e=click&pos=" + posId);
            info.add("tags", tags);
            info.add("urls", urls);
            infos.add(info);
        }
        JsonObject content = new JsonObject();
        content.add("clickInfos", infos);
        JsonObject group = new JsonObject();
        group.add("content", content);
        JsonArray groups = new JsonArray();
        if (infos.size() > 0) {
            groups.add(group);
        }
        JsonObject adInfo = new JsonObject();
        adInfo.add("groups", groups);
        JsonObject reply = code(0, infos.size() > 0 ? "ok" : "no ad");
        reply.add("adInfo", adInfo);
        return reply;
    }

    /** The count of tracker hits of an event ("show", "click") for a position. */
    public static int tracked(String event, String posId) {
        Integer n = tracks.get(event + ":" + posId);
        return n == null ? 0 : n;
    }
}
