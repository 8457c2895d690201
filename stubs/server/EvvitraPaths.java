// Part of the server stand-in (see AppServer): the evvitra SDK's own server. It answers a slot's
// waterfall list (and an entry's nested "mammut" list), the media's slot rules, the SDK's own
// ads, the tracking urls and crash reports, in the SDK's {"status", "data"} replies, from the
// "evvitra" part of seed.json. A request whose token does not match its fields gets status 2.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public final class EvvitraPaths {
    /**
     * Each tracking url fired, as "event:tagid:network", each crash report, as "err:text", and the
     * networks each media reported with its rule request, as "sdk:appid:ids".
     */
    public final List<String> events = Collections.synchronizedList(new ArrayList<String>());
    /** The game centre's part of this server. */
    public GamePaths game;
    private final JsonObject seed;

    private EvvitraPaths(JsonObject seed) {
        this.seed = seed;
    }

    static EvvitraPaths register(final AppServer s, JsonObject seed) {
        final EvvitraPaths p = new EvvitraPaths(seed);
        s.onForm("/api/mulad/list", p::mulAd);
        s.onForm("/api/mulad/rule", p::rule);
        s.onForm("/api/mulad/own", p::ownAd);
        s.onForm("/api/mulad/track", args -> {
            p.events.add(args.get("ev") + ":" + args.get("tagid") + ":" + args.get("sdk"));
            return status(0, null);
        });
        s.onForm("/api/mulad/sdkerr", args -> {
            p.events.add("err:" + args.get("err"));
            return status(0, null);
        });
        p.game = GamePaths.register(s, p, seed.getAsJsonObject("game"));
        return p;
    }

    /** The ordered networks of a slot, each with its tracking urls. */
    private JsonElement mulAd(Map<String, String> args) {
        String tagid = args.get("tagid");
        String token = md5(args.get("sdk_ver") + "evvitra" + args.get("appid") + "evvitra" + tagid + "evvitra" + args.get("timestamp"));
        if (tagid == null || !token.equals(args.get("token"))) {
            return status(2, null);
        }
        JsonObject slots = seed.getAsJsonObject("slots");
        if (!slots.has(tagid)) {
            return status(1, null);
        }
        JsonArray list = new JsonArray();
        for (JsonElement e : slots.getAsJsonArray(tagid)) {
            JsonObject entry = e.getAsJsonObject().deepCopy();
            String sdk = entry.has("sdkname") ? entry.get("sdkname").getAsString() : entry.get("sdkid").getAsString();
            for (String ev : new String[]{"req", "resp", "imp", "clk"}) {
                JsonArray urls = new JsonArray();
                String url = "/api/mulad/track?ev=" + ev + "&tagid=" + tagid + "&sdk=" + sdk;
                urls.add("clk".equals(ev) ? url + "&x=__CLICK_DOWN_X__&y=__CLICK_DOWN_Y__" : url);
                entry.add(ev + "_tracking", urls);
            }
            list.add(entry);
        }
        return status(0, list);
    }

    /** The media's slot rules: a scene id of a kind and ad type and the slot id it stands for. */
    private JsonElement rule(Map<String, String> args) {
        String appid = args.get("appid");
        String token = md5(args.get("sdk_ver") + "3000" + appid + "3000" + args.get("timestamp"));
        if (!token.equals(args.get("token"))) {
            return status(2, null);
        }
        events.add("sdk:" + appid + ":" + args.get("sdk"));
        JsonObject apps = seed.getAsJsonObject("apps");
        if (appid == null || !apps.has(appid)) {
            return status(1, null);
        }
        return status(0, apps.getAsJsonObject(appid).getAsJsonArray("rules"));
    }

    /** The SDK's own ad of a slot, or status 1 when it has none. */
    private JsonElement ownAd(Map<String, String> args) {
        JsonObject own = seed.getAsJsonObject("own");
        String tagid = args.get("tagid");
        if (tagid == null || !own.has(tagid)) {
            return status(1, null);
        }
        return status(0, own.get(tagid));
    }

    static JsonObject status(int status, JsonElement data) {
        JsonObject o = new JsonObject();
        o.addProperty("status", status);
        if (data != null) {
            o.add("data", data);
        }
        return o;
    }

    static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, digest));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
