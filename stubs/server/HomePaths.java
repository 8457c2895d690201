// Part of the server stand-in (see AppServer): the main tabs and the home tab. Its state (seeded
// from seed.json's "home"): the open cities, the special places, the feature switches, the top
// notices, the home content, the goods, the charging devices, and each user's charging day.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class HomePaths {
    /** The home part's state. */
    public static final class State {
        public final JsonObject seed;
        public int maxSecond;
        public int secondsPerBean;
        public final List<String> openCities = new ArrayList<>();
        public final List<String> tradeUsers = new ArrayList<>();
        public final Map<String, Boolean> switches = new HashMap<>();
        /** Each user's charging seconds submitted today, by phone. */
        public final Map<String, Integer> chargeSeconds = new HashMap<>();

        State(JsonObject seed) {
            this.seed = seed;
            maxSecond = seed.get("maxSecond").getAsInt();
            secondsPerBean = seed.get("secondsPerBean").getAsInt();
            for (JsonElement e : seed.getAsJsonArray("openCities")) {
                openCities.add(e.getAsString());
            }
            for (JsonElement e : seed.getAsJsonArray("tradeUsers")) {
                tradeUsers.add(e.getAsString());
            }
            for (Map.Entry<String, JsonElement> e : seed.getAsJsonObject("switches").entrySet()) {
                switches.put(e.getKey(), e.getValue().getAsBoolean());
            }
        }

        public int beansOf(String phone) {
            return chargeSeconds.getOrDefault(phone, 0) / secondsPerBean;
        }
    }

    private HomePaths() {
    }

    static State register(final AppServer s, JsonObject seed) {
        final State st = new State(seed);

        s.on("/api/attention/getAttention", args -> {
            if (s.userOf(args.get("arg0")) == null) {
                return AppServer.expired();
            }
            return AppServer.ok(st.seed.getAsJsonObject("attention"));
        });

        s.on("/api/attention/getCityByRedis", args -> {
            if (s.userOf(args.get("arg0")) == null) {
                return AppServer.expired();
            }
            JsonObject data = new JsonObject();
            data.add("list", st.seed.getAsJsonArray("specialCities"));
            return AppServer.ok(data);
        });

        s.on("/api/switch/city", args -> {
            if (s.userOf(args.get("arg0")) == null) {
                return AppServer.expired();
            }
            return AppServer.ok(new com.google.gson.JsonPrimitive(st.openCities.contains(args.get("arg1")) ? 1 : 0));
        });

        s.on("/api/switch/global", args -> {
            if (s.userOf(args.get("arg0")) == null) {
                return AppServer.expired();
            }
            if (!st.switches.getOrDefault(args.get("arg1"), false)) {
                return AppServer.fail("暂未开放");
            }
            return AppServer.ok(null);
        });

        // ScanPression: switchFlag the user's trade permission, tradeFlag a shop open for business
        // (its scan checks off redemption codes); neither is refused.
        s.on("/api/trade/getTradeFlag", args -> {
            AppServer.User user = s.userOf(args.get("arg0"));
            if (user == null) {
                return AppServer.expired();
            }
            MerchantPaths.Merchant shop = s.merchant.merchants.get(user.phone);
            boolean open = shop != null
                    && (MerchantPaths.MERCHANT.equals(shop.status) || MerchantPaths.CLOSING.equals(shop.status));
            if (!st.tradeUsers.contains(user.phone) && !open) {
                return AppServer.fail("您暂无交易权限");
            }
            JsonObject data = new JsonObject();
            data.addProperty("switchFlag", st.tradeUsers.contains(user.phone));
            data.addProperty("tradeFlag", open);
            return AppServer.ok(data);
        });

        s.on("/api/notice/getTopNotice", args -> {
            if (s.userOf(args.get("arg0")) == null) {
                return AppServer.expired();
            }
            return AppServer.ok(st.seed.getAsJsonArray("notices"));
        });

        s.on("/api/home/info", args -> {
            if (s.userOf(args.get("arg0")) == null) {
                return AppServer.expired();
            }
            JsonObject info = st.seed.getAsJsonObject("homeInfo").deepCopy();
            if (!st.openCities.contains(args.get("arg1"))) {
                // A city that is not open has no banner of its own.
                info.addProperty("homeCenterRotation", false);
                info.add("homeCenter", new JsonArray());
            }
            return whole(info);
        });

        s.on("/api/shangquan/indexApi/getIndexFlashCommodity", args -> {
            if (s.userOf(args.get("arg0")) == null) {
                return AppServer.expired();
            }
            JsonArray flash = new JsonArray();
            for (JsonObject g : goods(st, args.get("arg1"), null)) {
                if (g.get("flash").getAsBoolean() && flash.size() < 3) {
                    flash.add(g);
                }
            }
            return page(flash);
        });

        s.on("/api/shangquan/indexApi/getCommodity", args -> {
            if (s.userOf(args.get("arg0")) == null) {
                return AppServer.expired();
            }
            int page = Integer.parseInt(args.get("arg2"));
            int limit = Integer.parseInt(args.get("arg3"));
            List<JsonObject> all = goods(st, args.get("arg1"), args.get("arg4"));
            JsonArray items = new JsonArray();
            for (int i = page * limit; i < Math.min(all.size(), (page + 1) * limit); i++) {
                items.add(all.get(i));
            }
            return page(items);
        });

        s.on("/api/cal/getAppCalData", args -> {
            AppServer.User user = s.userOf(args.get("arg0"));
            if (user == null) {
                return AppServer.expired();
            }
            JsonObject data = new JsonObject();
            data.addProperty("chargeTime", st.chargeSeconds.getOrDefault(user.phone, 0));
            data.addProperty("maxSecond", st.maxSecond);
            data.addProperty("gotBean", st.beansOf(user.phone));
            data.addProperty("additionActivity", 0);
            data.addProperty("effectiveTime", st.secondsPerBean);
            data.addProperty("extraActivityBean", 0);
            data.add("calList", new JsonArray());
            return AppServer.ok(data);
        });

        s.on("/api/charge", args -> {
            AppServer.User user = s.userOf(args.get("arg0"));
            if (user == null) {
                return AppServer.expired();
            }
            int seconds;
            try {
                seconds = Integer.parseInt(args.get("arg1"));
            } catch (NumberFormatException e) {
                return AppServer.fail("提交数据有误");
            }
            int before = st.chargeSeconds.getOrDefault(user.phone, 0);
            if (seconds <= 0 || before + seconds > st.maxSecond) {
                return AppServer.fail("提交数据有误");
            }
            st.chargeSeconds.put(user.phone, before + seconds);
            s.log("charge " + user.phone + " +" + seconds + "s");
            JsonObject data = new JsonObject();
            data.addProperty("chargeTime", before + seconds);
            data.addProperty("gotBean", st.beansOf(user.phone));
            return AppServer.ok(data);
        });

        s.on("/api/device/nearby", args -> {
            if (s.userOf(args.get("arg0")) == null) {
                return AppServer.expired();
            }
            double lon = Double.parseDouble(args.get("arg1"));
            double lat = Double.parseDouble(args.get("arg2"));
            List<JsonObject> near = new ArrayList<>();
            for (JsonElement e : st.seed.getAsJsonArray("devices")) {
                JsonObject d = e.getAsJsonObject();
                int metres = (int) distance(lat, lon, d.get("lat").getAsDouble(), d.get("lon").getAsDouble());
                if (metres <= 5000) {
                    JsonObject out = new JsonObject();
                    out.addProperty("name", d.get("name").getAsString());
                    out.addProperty("address", d.get("address").getAsString());
                    out.addProperty("distance", metres);
                    out.addProperty("free", d.get("free").getAsInt());
                    near.add(out);
                }
            }
            near.sort((a, b) -> a.get("distance").getAsInt() - b.get("distance").getAsInt());
            JsonArray data = new JsonArray();
            near.forEach(data::add);
            return AppServer.ok(data);
        });
        return st;
    }

    /** The goods of city, of one grid tab (type "0" flash sale, "1" recommended) or all. */
    static List<JsonObject> goods(State st, String city, String type) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : st.seed.getAsJsonArray("goods")) {
            JsonObject g = e.getAsJsonObject();
            if (g.get("city").getAsString().equals(city) && (type == null || g.get("type").getAsString().equals(type))) {
                out.add(g);
            }
        }
        return out;
    }

    /** A reply that the app parses whole: {"code":"1", "data": data}. */
    static JsonObject whole(JsonElement data) {
        return AppServer.ok(data);
    }

    /** A goods page as the app reads it: data.data is the list. */
    static JsonObject page(JsonArray items) {
        JsonObject data = new JsonObject();
        data.add("data", items);
        return AppServer.ok(data);
    }

    /** Metres between two points (haversine). */
    static double distance(double lat1, double lon1, double lat2, double lon2) {
        double r = 6371000;
        double dLat = Math.toRadians(lat2 - lat1);
        double dLon = Math.toRadians(lon2 - lon1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(Math.toRadians(lat1))
                * Math.cos(Math.toRadians(lat2)) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        return 2 * r * Math.asin(Math.sqrt(a));
    }
}
