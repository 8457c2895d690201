// Part of the server stand-in (see AppServer): the Mine tab (the user's and the merchant's top
// summaries, the points permission, the feature switches, the trade permission), the business
// circle (banner, city switch, nearby merchants) and the update package download.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

final class MinePaths {
    private MinePaths() {
    }

    static void register(final AppServer s, final JsonObject seed) {
        // Each user's Mine-tab statuses (star level, city, gender...), by phone; a user without one
        // starts from zero. The figures are the user's ledger's.
        final Map<String, JsonObject> profiles = new LinkedHashMap<>();
        for (Map.Entry<String, JsonElement> e : seed.getAsJsonObject("profiles").entrySet()) {
            profiles.put(e.getKey(), e.getValue().getAsJsonObject());
        }
        final JsonObject switches = seed.getAsJsonObject("switches");

        s.on("/api/userInfo/getUserTop", args -> {
            AppServer.User user = s.userOf(args.get("arg0"));
            if (user == null) {
                return AppServer.expired();
            }
            JsonObject top = profileOf(profiles, user).deepCopy();
            // The figures, counted from the ledger as the detail pages (LedgerPaths) count them.
            Ledger l = user.ledger;
            top.addProperty("beanNum", Ledger.sum(l.beans));
            top.addProperty("frozen", l.frozenTotal());
            top.addProperty("basicActivity", l.basicActivity);
            top.addProperty("additionActivity", Ledger.sum(l.activity));
            top.addProperty("contribution", Ledger.sum(l.contribution));
            top.addProperty("level", String.valueOf(l.contributionLevel()));
            top.addProperty("markCommodityCount", String.valueOf(s.shop.favouritesOf(user.phone).size()));
            top.addProperty("nicekName", user.nickName);
            top.addProperty("inviteCode", user.inviteCode);
            // 2 verified, 1 the verification fee paid, 0 neither.
            top.addProperty("realStatus", user.ledger.realName ? "2" : s.trade.paid(user, "real") != null ? "1" : "0");
            // A promoter (ProfilePaths) is shown as one.
            if (s.profile.of(user.phone).promoter != null) {
                top.addProperty("promoter", "1");
            }
            // The avatar that the profile screen uploaded.
            if (!s.profile.of(user.phone).avatar.isEmpty()) {
                top.addProperty("url", s.profile.of(user.phone).avatar);
            }
            int fans = 0;
            for (AppServer.User u : s.users.values()) {
                if (user.phone.equals(u.invitedBy)) {
                    fans++;
                }
            }
            top.addProperty("fsTotalNum", String.valueOf(fans));
            top.addProperty("merchantInfo", s.merchant.shopStatus(user));
            // Why the sign-up or the close request was refused (the review's reason).
            MerchantPaths.Merchant shop = s.merchant.merchants.get(user.phone);
            top.addProperty("feedback", shop == null ? "" : shop.feedback);
            JsonObject data = new JsonObject();
            data.add("data", top);
            return AppServer.ok(data);
        });

        s.on("/api/points/hasPermission", args -> {
            AppServer.User user = s.userOf(args.get("arg0"));
            if (user == null) {
                return AppServer.expired();
            }
            return AppServer.reply("1", "成功", new com.google.gson.JsonPrimitive(
                    profileOf(profiles, user).get("starLevel").getAsInt() >= 3 ? "1" : "0"));
        });

        final JsonArray stores = seed.getAsJsonArray("stores");
        final JsonArray banners = seed.getAsJsonArray("banners");
        final JsonArray openCities = seed.getAsJsonArray("openCities");

        // The business-circle banner of a city (arg1; "天津" names 天津市).
        s.on("/api/shangquan/commodityApi/getFlashCommodity", args -> {
            JsonArray list = new JsonArray();
            for (JsonElement e : banners) {
                if (sameCity(e.getAsJsonObject().get("city").getAsString(), args.get("arg1"))) {
                    JsonObject banner = e.getAsJsonObject().deepCopy();
                    banner.remove("city");
                    list.add(banner);
                }
            }
            JsonObject data = new JsonObject();
            data.add("list", list);
            return AppServer.ok(data);
        });

        // The stores of a city (arg3) nearest first from the point (arg1 longitude, arg2 latitude),
        // page arg4 (from 0) of arg5.
        s.on("/api/shangquan/merchantInfoApi/getAllMerchant", args -> {
            double lon = parse(args.get("arg1"));
            double lat = parse(args.get("arg2"));
            java.util.List<JsonObject> found = new java.util.ArrayList<>();
            for (JsonElement e : stores) {
                JsonObject store = e.getAsJsonObject();
                if (sameCity(store.get("city").getAsString(), args.get("arg3"))) {
                    JsonObject row = store.deepCopy();
                    row.addProperty("km", km(lat, lon, store.get("lat").getAsDouble(), store.get("lon").getAsDouble()));
                    found.add(row);
                }
            }
            found.sort((a, b) -> Double.compare(a.get("km").getAsDouble(), b.get("km").getAsDouble()));
            int page = Integer.parseInt(args.get("arg4"));
            int size = Integer.parseInt(args.get("arg5"));
            JsonArray list = new JsonArray();
            for (int i = page * size; i < Math.min(found.size(), (page + 1) * size); i++) {
                JsonObject row = found.get(i);
                row.addProperty("distance", String.format(java.util.Locale.US, "%.1fkm", row.remove("km").getAsDouble()));
                row.remove("lon");
                row.remove("lat");
                row.remove("city");
                list.add(row);
            }
            JsonObject data = new JsonObject();
            data.add("list", list);
            return AppServer.ok(data);
        });

        // The update package: a stand-in file named by the update info's address.
        String url = s.update.get("url").getAsString();
        s.files.put(java.net.URI.create(url).getPath(),
                ("EQuChong package, version " + s.update.get("version")).getBytes(StandardCharsets.UTF_8));
    }

    /** "天津" and "天津市" name the same city; an empty name names none. */
    static boolean sameCity(String a, String b) {
        return a != null && b != null && !a.isEmpty() && !b.isEmpty() && (a.startsWith(b) || b.startsWith(a));
    }

    private static double parse(String number) {
        try {
            return Double.parseDouble(number);
        } catch (RuntimeException e) {
            return 0;
        }
    }

    /** The distance in km between two points. */
    static double km(double lat1, double lon1, double lat2, double lon2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLon = Math.toRadians(lon2 - lon1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(Math.toRadians(lat1))
                * Math.cos(Math.toRadians(lat2)) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        return 6371 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    private static JsonObject profileOf(Map<String, JsonObject> profiles, AppServer.User user) {
        JsonObject profile = profiles.get(user.phone);
        if (profile == null) {
            profile = new JsonObject();
            profile.addProperty("starLevel", "0");
            profile.addProperty("city", "0");
            profile.addProperty("promoter", "0");
            profile.addProperty("merchantInfo", "0");
            profile.addProperty("url", "");
            profiles.put(user.phone, profile);
        }
        return profile;
    }
}
