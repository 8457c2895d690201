// Part of the server stand-in (see AppServer, EvvitraPaths): the evvitra game centre's server. It
// answers the media's game list (grid, categories and the custom page in one reply), the phone
// login by SMS code (the code goes to the server's log), the user's gold, the Alipay binding, the
// withdrawals (a stand-in: the gold is taken and the money stays unpaid, under review) and the
// page reports, from the "game" part of seed.json's "evvitra".
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.LinkedHashMap;
import java.util.Map;

public final class GamePaths {
    /** The game centre's users by uid: phone, name, gold, Alipay account, unpaid withdrawals. */
    public final Map<String, JsonObject> users = new LinkedHashMap<>();
    private final JsonObject seed;

    private GamePaths(JsonObject seed) {
        this.seed = seed;
    }

    static GamePaths register(AppServer s, EvvitraPaths events, JsonObject seed) {
        GamePaths g = new GamePaths(seed);
        for (JsonElement e : seed.getAsJsonArray("users")) {
            JsonObject u = e.getAsJsonObject().deepCopy();
            g.users.put(u.get("uid").getAsString(), u);
        }
        s.onForm("/list", g::list);
        s.onForm("/lm/listpage", args -> g.report(events, "listpage", args));
        s.onForm("/lm/newmorepage", args -> g.report(events, "newmorepage", args));
        s.onForm("/api/game/adevent", args -> g.report(events, "adevent:" + args.get("ev"), args));
        s.onForm("/api/game/click", args -> g.report(events, "click:" + args.get("id"), args));
        s.onForm("/api/game/sms", args -> {
            String phone = args.get("phone");
            if (phone == null || !phone.matches("1[3-9]\\d{9}")) {
                return reply(1, "手机号格式不正确", null);
            }
            s.newSmsCode(phone);
            return reply(0, "ok", null);
        });
        s.onForm("/api/game/login", args -> {
            String phone = args.get("phone");
            String code = s.smsCodes.get(phone);
            if (code == null || !code.equals(args.get("code"))) {
                return reply(201, "验证码错误", null);
            }
            s.smsCodes.remove(phone);
            return reply(0, "ok", g.userOfPhone(phone));
        });
        s.onForm("/api/game/user", args -> g.user(args.get("uid")));
        s.onForm("/api/game/bind", args -> {
            JsonObject u = g.users.get(args.get("uid"));
            String ali = args.get("ali_id");
            if (u == null || ali == null || ali.isEmpty()) {
                return reply(1, "绑定失败", null);
            }
            u.addProperty("ali_id", ali);
            return reply(0, "ok", u);
        });
        s.onForm("/api/game/withdraw", args -> {
            JsonObject u = g.users.get(args.get("uid"));
            int coin = parse(args.get("coin"));
            if (u == null) {
                return reply(1, "用户不存在", null);
            }
            if (!u.has("ali_id") || u.get("ali_id").getAsString().isEmpty()) {
                return reply(2, "请先绑定支付宝", null);
            }
            int balance = u.get("balance").getAsInt();
            if (coin <= 0 || coin > balance) {
                return reply(3, "金币不足", null);
            }
            u.addProperty("balance", balance - coin);
            JsonArray unpaid = u.has("unpaid") ? u.getAsJsonArray("unpaid") : new JsonArray();
            unpaid.add(coin);
            u.add("unpaid", unpaid);
            JsonObject answer = u.deepCopy();
            answer.addProperty("frozen_status", true);
            return reply(0, "资金审核中", answer);
        });
        s.onForm("/api/game/missions", args -> {
            JsonObject u = g.users.get(args.get("uid"));
            if (u == null) {
                return reply(1, "用户不存在", null);
            }
            JsonObject data = new JsonObject();
            data.add("user", u);
            data.add("list", new JsonArray());
            return reply(0, "ok", data);
        });
        s.onForm("/api/game/cash", args -> {
            JsonObject u = g.users.get(args.get("uid"));
            JsonArray records = new JsonArray();
            if (u != null && u.has("unpaid")) {
                for (JsonElement coin : u.getAsJsonArray("unpaid")) {
                    JsonObject r = new JsonObject();
                    r.add("coin", coin);
                    r.addProperty("status", "审核中");
                    records.add(r);
                }
            }
            return reply(0, "ok", records);
        });
        s.onForm("/api/game/config", args -> {
            JsonObject data = new JsonObject();
            data.add("withdraw", seed.getAsJsonArray("withdraw"));
            return reply(0, "ok", data);
        });
        return g;
    }

    /** The media's games: "top"/"others" for the grid, "new" by category, the custom page's blocks. */
    private JsonElement list(Map<String, String> args) {
        JsonObject media = seed.getAsJsonObject("media");
        String vmedia = args.get("vmedia");
        JsonObject answer = new JsonObject();
        if (vmedia == null || !media.has(vmedia)) {
            answer.add("list", null);
            return answer;
        }
        JsonObject m = media.getAsJsonObject(vmedia);
        if ("1".equals(args.get("custom_page"))) {
            answer.add("list", m.getAsJsonArray("custom"));
            return answer;
        }
        JsonObject list = new JsonObject();
        list.add("top", m.getAsJsonArray("top"));
        list.add("others", m.getAsJsonArray("others"));
        JsonObject newX = new JsonObject();
        JsonArray categories = new JsonArray();
        JsonObject all = new JsonObject();
        all.addProperty("name", "全部游戏");
        JsonArray games = new JsonArray();
        games.addAll(m.getAsJsonArray("top"));
        games.addAll(m.getAsJsonArray("others"));
        all.add("list", games);
        categories.add(all);
        newX.add("all_category", categories);
        list.add("new", newX);
        answer.add("list", list);
        return answer;
    }

    private JsonElement report(EvvitraPaths events, String what, Map<String, String> args) {
        events.events.add("game:" + what + ":" + args.get("vmedia"));
        return reply(0, "ok", null);
    }

    private JsonElement user(String uid) {
        JsonObject u = uid == null ? null : users.get(uid);
        return u == null ? reply(1, "用户不存在", null) : reply(0, "ok", u);
    }

    /** The user of a phone; a new phone becomes a new user with no gold. */
    private JsonObject userOfPhone(String phone) {
        for (JsonObject u : users.values()) {
            if (phone.equals(u.get("phone").getAsString())) {
                return u;
            }
        }
        JsonObject u = new JsonObject();
        u.addProperty("uid", "g" + (users.size() + 1));
        u.addProperty("phone", phone);
        u.addProperty("user_name", phone.substring(0, 3) + "****" + phone.substring(7));
        u.addProperty("balance", 0);
        u.addProperty("ali_id", "");
        users.put(u.get("uid").getAsString(), u);
        return u;
    }

    private static int parse(String s) {
        try {
            return Integer.parseInt(s);
        } catch (Exception e) {
            return 0;
        }
    }

    static JsonObject reply(int code, String msg, JsonElement data) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("msg", msg);
        if (data != null) {
            o.add("data", data);
        }
        return o;
    }
}
