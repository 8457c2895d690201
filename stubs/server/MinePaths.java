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
        // Each user's Mine-tab summary (points, level, statuses), by phone; a user without one
        // starts from zero.
        final Map<String, JsonObject> profiles = new LinkedHashMap<>();
        for (Map.Entry<String, JsonElement> e : seed.getAsJsonObject("profiles").entrySet()) {
            profiles.put(e.getKey(), e.getValue().getAsJsonObject());
        }
        // The merchants, by the phone of the user who owns the shop.
        final Map<String, JsonObject> merchants = new LinkedHashMap<>();
        for (JsonElement e : seed.getAsJsonArray("merchants")) {
            merchants.put(e.getAsJsonObject().get("owner").getAsString(), e.getAsJsonObject());
        }
        final JsonObject switches = seed.getAsJsonObject("switches");

        s.on("/api/userInfo/getUserTop", args -> {
            AppServer.User user = s.userOf(args.get("arg0"));
            if (user == null) {
                return AppServer.expired();
            }
            JsonObject top = profileOf(profiles, user).deepCopy();
            top.addProperty("nicekName", user.nickName);
            top.addProperty("inviteCode", user.inviteCode);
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

        // The merchants' goods (goods management): a page of one shop's goods of a status
        // ("all", "selling", "removed", "finished", "reviewing", "rejected"), take-down, delete.
        final JsonArray goods = seed.getAsJsonArray("goods");
        s.on("/api/commodity/manager/list", args -> {
            JsonObject merchant = ownShop(s, merchants, args);
            if (merchant == null) {
                return s.userOf(args.get("arg0")) == null ? AppServer.expired() : AppServer.fail("您还不是商家");
            }
            java.util.List<JsonObject> found = new java.util.ArrayList<>();
            for (JsonElement e : goods) {
                JsonObject item = e.getAsJsonObject();
                if (item.get("shop").getAsString().equals(args.get("arg1")) && ofStatus(item, args.get("arg4"))) {
                    found.add(item);
                }
            }
            int page = Integer.parseInt(args.get("arg2"));
            int size = Integer.parseInt(args.get("arg3"));
            JsonArray list = new JsonArray();
            for (int i = page * size; i < Math.min(found.size(), (page + 1) * size); i++) {
                list.add(found.get(i));
            }
            JsonObject data = new JsonObject();
            data.add("list", list);
            return AppServer.ok(data);
        });
        s.on("/api/commodity/manager/rackCommodity", args -> {
            JsonObject item = ownGoods(s, merchants, goods, args);
            if (item == null || item.get("allowRack").getAsInt() != 1) {
                return AppServer.fail("该商品不能下架");
            }
            item.addProperty("type", 1);
            item.addProperty("allowRack", 0);
            return AppServer.reply("1", "下架成功", null);
        });
        s.on("/api/commodity/manager/delete", args -> {
            JsonObject item = ownGoods(s, merchants, goods, args);
            if (item == null || item.get("allowDel").getAsInt() == 0) {
                return AppServer.fail("该商品不能删除");
            }
            goods.remove(item);
            return AppServer.reply("1", "删除成功", null);
        });

        // The update package: a stand-in file named by the update info's address.
        String url = s.update.get("url").getAsString();
        s.files.put(java.net.URI.create(url).getPath(),
                ("EQuChong package, version " + s.update.get("version")).getBytes(StandardCharsets.UTF_8));
    }

    /** The signed-in user's shop when arg1 names it, else null. */
    private static JsonObject ownShop(AppServer s, Map<String, JsonObject> merchants, Map<String, String> args) {
        AppServer.User user = s.userOf(args.get("arg0"));
        JsonObject merchant = user == null ? null : merchants.get(user.phone);
        return merchant != null && merchant.get("userId").getAsString().equals(args.get("arg1")) ? merchant : null;
    }

    /** The goods item arg2 of the signed-in user's shop arg1, else null. */
    private static JsonObject ownGoods(AppServer s, Map<String, JsonObject> merchants, JsonArray goods,
                                       Map<String, String> args) {
        if (ownShop(s, merchants, args) == null) {
            return null;
        }
        for (JsonElement e : goods) {
            JsonObject item = e.getAsJsonObject();
            if (item.get("shop").getAsString().equals(args.get("arg1"))
                    && item.get("id").getAsString().equals(args.get("arg2"))) {
                return item;
            }
        }
        return null;
    }

    private static boolean ofStatus(JsonObject item, String status) {
        int examine = item.get("examineFlag").getAsInt();
        boolean removed = item.get("type").getAsInt() == 1;
        boolean finished = item.get("surplus").getAsInt() == 0;
        switch (String.valueOf(status)) {
            case "selling":
                return examine == 1 && !removed && !finished;
            case "removed":
                return removed;
            case "finished":
                return finished;
            case "reviewing":
                return examine == 0;
            case "rejected":
                return examine == 2;
            default:
                return true;
        }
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
            profile.addProperty("beanNum", 0);
            profile.addProperty("frozen", 0);
            profile.addProperty("basicActivity", 0);
            profile.addProperty("additionActivity", 0);
            profile.addProperty("contribution", 0);
            profile.addProperty("level", "0");
            profile.addProperty("starLevel", "0");
            profile.addProperty("city", "0");
            profile.addProperty("promoter", "0");
            profile.addProperty("merchantInfo", "0");
            profile.addProperty("realStatus", "0");
            profile.addProperty("markCommodityCount", "0");
            profile.addProperty("url", "");
            profiles.put(user.phone, profile);
        }
        return profile;
    }
}
