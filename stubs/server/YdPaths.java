// Part of the server stand-in (see AppServer): the YD ad SDK's own ad server. It answers the
// ration of a media key (which networks serve it, in what order, and the own S2S materials), the
// own materials of a key, and keeps the SDK's event reports. Media keys come from seed.json "yd".
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

public final class YdPaths {
    /** Every report as "event key advertiser", in arrival order. */
    public static final List<String> REPORTS = Collections.synchronizedList(new ArrayList<String>());

    private YdPaths() {
    }

    static void register(final AppServer s, final JsonObject yd) {
        final JsonObject media = yd.getAsJsonObject("media");

        s.onPlain("/api/ad/config", args -> {
            JsonObject place = media.getAsJsonObject(String.valueOf(args.get("key")));
            if (place == null) {
                return AppServer.fail("广告位不存在");
            }
            JsonObject data = new JsonObject();
            data.addProperty("uuid", UUID.randomUUID().toString());
            data.add("advertiser", place.has("advertiser") ? place.get("advertiser") : new JsonArray());
            data.add("adInfos", place.has("adInfos") ? place.get("adInfos") : new JsonArray());
            return AppServer.ok(data);
        });

        s.onPlain("/api/ad/s2s", args -> {
            JsonObject place = media.getAsJsonObject(String.valueOf(args.get("key")));
            if (place == null) {
                return AppServer.fail("广告位不存在");
            }
            JsonElement s2s = place.get("s2s");
            return AppServer.ok(s2s == null ? new JsonArray() : s2s);
        });

        s.onPlain("/api/ad/report", args -> {
            REPORTS.add(args.get("event") + " " + args.get("key") + " " + args.get("advertiser"));
            return AppServer.ok(null);
        });
    }
}
