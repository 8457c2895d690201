// Part of the server stand-in (see AppServer): the xr news and novel SDK's own server. Its
// requests are JSON bodies (the /bookapi paths) or URL parameters (the news API, /news/...), so
// they are answered as raw paths. Replies are {"code":200,"result":...}; the news API answers
// {"data":...}, or a text starting with "404" for an unknown url key. State: per user the rewards
// paid today (a read or a video of one article or chapter pays once) and the coins, and the
// sub-tasks marked ready to claim.
package server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class XrPaths {
    private final JsonObject apps;
    private final JsonArray news;
    private final JsonObject novel;
    private final JsonObject books;
    private final JsonObject subTasks;
    /** Rewards paid, as "userId|area|type|id" (area "news" or "book"). */
    public final Set<String> paid = new HashSet<>();
    /** Coins earned by each user. */
    public final Map<String, Integer> coins = new HashMap<>();
    /** Sub-tasks ready to claim: "userId|subTaskId" to their coins. */
    public final Map<String, Integer> claimable = new HashMap<>();

    private XrPaths(JsonObject seed) {
        apps = seed.getAsJsonObject("apps");
        news = seed.getAsJsonArray("news");
        novel = seed.getAsJsonObject("novel");
        books = seed.getAsJsonObject("books");
        subTasks = seed.getAsJsonObject("subTasks");
    }

    static void register(AppServer s, JsonObject seed) {
        XrPaths x = new XrPaths(seed);
        s.xr = x;
        s.onRaw("/bookapi/adchannel/find", (q, body) -> x.adCodes(json(body)));
        s.onRaw("/bookapi/simplenews/find", (q, body) -> x.newsSettings(json(body)));
        s.onRaw("/bookapi/simplenews/querySimpleCount", (q, body) -> x.rewardCount(json(body), "news"));
        s.onRaw("/bookapi/simplenews/sendReward", (q, body) -> x.reward(json(body), "news"));
        s.onRaw("/bookapi/book/queryRewardCount", (q, body) -> x.rewardCount(json(body), "book"));
        s.onRaw("/bookapi/book/sendReward", (q, body) -> x.reward(json(body), "book"));
        s.onRaw("/bookapi/book/userTask", (q, body) -> x.app(json(body)) == null ? fail(500, "应用不存在") : ok(x.novel));
        s.onRaw("/bookapi/book/detail", (q, body) -> {
            JsonElement book = x.books.get(str(json(body), "bookId"));
            return book == null ? fail(404, "书籍不存在") : ok(book);
        });
        s.onRaw("/bookapi/task/subTask", (q, body) -> {
            JsonElement task = x.subTasks.get(str(json(body), "subTaskId"));
            return task == null ? fail(404, "任务不存在") : ok(task);
        });
        s.onRaw("/bookapi/task/setNewsListStatus", (q, body) -> x.claim(json(body)));
        s.onRaw("/bookapi/task/setSplitStatus", (q, body) -> x.claim(json(body)));
        s.onRaw("/news/listing", (q, body) -> x.listing(q));
        s.onRaw("/news/detail", (q, body) -> x.detail(q));
        for (String page : new String[]{"/h5/news", "/h5/task", "/h5/fx", "/h5/novel"}) {
            s.onRaw(page, (q, body) -> "<html><body><h3>" + page + "</h3><p>" + x.pageText(q) + "</p></body></html>");
        }
    }

    private static String base() {
        return System.getProperty("equchong.server", "http://127.0.0.1:" + AppServer.DEFAULT_PORT);
    }

    private static JsonObject json(String body) {
        JsonElement e = body.isEmpty() ? null : JsonParser.parseString(body);
        return e != null && e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
    }

    private static String str(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }

    private static String ok(JsonElement result) {
        JsonObject o = new JsonObject();
        o.addProperty("code", 200);
        o.addProperty("message", "成功");
        o.add("result", result);
        return o.toString();
    }

    private static String fail(int code, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("message", message);
        return o.toString();
    }

    private JsonObject app(JsonObject request) {
        JsonElement app = apps.get(str(request, "appId"));
        return app == null ? null : app.getAsJsonObject();
    }

    private String adCodes(JsonObject request) {
        JsonObject app = app(request);
        return app == null ? fail(500, "应用不存在") : ok(app.get("adCodes"));
    }

    private String newsSettings(JsonObject request) {
        JsonObject app = app(request);
        if (app == null) {
            return fail(500, "应用不存在");
        }
        JsonObject info = new JsonObject();
        info.addProperty("url", base() + "/h5/news");
        info.addProperty("urlKey", app.get("urlKey").getAsString());
        info.addProperty("apiUrl", base());
        info.addProperty("rewardTime", app.get("rewardTime").getAsInt());
        info.addProperty("isSdk", app.get("isSdk").getAsInt());
        info.addProperty("isReward", app.get("isReward").getAsInt());
        JsonArray categorys = new JsonArray();
        for (JsonElement c : app.getAsJsonArray("categories")) {
            JsonObject category = new JsonObject();
            category.add("category", c);
            categorys.add(category);
        }
        info.add("categorys", categorys);
        return ok(info);
    }

    /** The daily limit of a reward type ("1" reading, "2" video in the book area). */
    private int limit(JsonObject app, String area, String type) {
        return app.getAsJsonObject("dailyRewards").get(area + type).getAsInt();
    }

    private int used(String user, String area, String type) {
        int n = 0;
        for (String key : paid) {
            if (key.startsWith(user + "|" + area + "|" + type + "|")) {
                n++;
            }
        }
        return n;
    }

    /** The sign is the first 18 hex digits of an MD5; a request without it or a user is refused. */
    private String refusal(JsonObject request, JsonObject app) {
        if (app == null) {
            return fail(500, "应用不存在");
        }
        if (!str(request, "sign").matches("[0-9a-f]{18}") || str(request, "userId").isEmpty()) {
            return fail(401, "签名错误");
        }
        return null;
    }

    /** News: the rewards still open today; books: 1 while any is open, else 0. */
    private String rewardCount(JsonObject request, String area) {
        JsonObject app = app(request);
        String refusal = refusal(request, app);
        if (refusal != null) {
            return refusal;
        }
        String type = str(request, "type");
        int open = Math.max(0, limit(app, area, type) - used(str(request, "userId"), area, type));
        return ok(new Gson().toJsonTree("news".equals(area) ? open : Math.min(open, 1)));
    }

    private String reward(JsonObject request, String area) {
        JsonObject app = app(request);
        String refusal = refusal(request, app);
        if (refusal != null) {
            return refusal;
        }
        String user = str(request, "userId");
        String type = str(request, "type");
        String key = user + "|" + area + "|" + type + "|" + str(request, "newsId");
        if (str(request, "newsId").isEmpty()) {
            return fail(400, "缺少内容编号");
        }
        if (paid.contains(key)) {
            return fail(501, "该内容的奖励已领取");
        }
        if (used(user, area, type) >= limit(app, area, type)) {
            return fail(502, "今日奖励已领完");
        }
        paid.add(key);
        int amount = "book".equals(area) ? novel.get("2".equals(type) ? "videoAmount" : "amount").getAsInt() : app.get("newsAmount").getAsInt();
        coins.merge(user, amount, Integer::sum);
        return ok(new Gson().toJsonTree(coins.get(user)));
    }

    private String claim(JsonObject request) {
        String key = str(request, "userId") + "|" + str(request, "subTaskId");
        JsonElement task = subTasks.get(str(request, "subTaskId"));
        if (app(request) == null || task == null) {
            return fail(404, "任务不存在");
        }
        if (claimable.containsKey(key)) {
            return fail(501, "任务已完成");
        }
        claimable.put(key, task.getAsJsonObject().get("amount").getAsInt());
        return ok(task);
    }

    private boolean knownKey(Map<String, String> q) {
        for (Map.Entry<String, JsonElement> app : apps.entrySet()) {
            if (app.getValue().getAsJsonObject().get("urlKey").getAsString().equals(q.get("urlKey"))) {
                return true;
            }
        }
        return false;
    }

    private List<JsonObject> newsOf(String cat) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : news) {
            if (cat == null || cat.equals(e.getAsJsonObject().get("cat").getAsString())) {
                list.add(e.getAsJsonObject());
            }
        }
        return list;
    }

    private static JsonObject row(JsonObject n) {
        JsonObject row = new JsonObject();
        for (String key : new String[]{"id", "title", "source", "covers"}) {
            row.add(key, n.get(key));
        }
        return row;
    }

    private String listing(Map<String, String> q) {
        if (!knownKey(q)) {
            return "404 unknown urlKey";
        }
        List<JsonObject> list = newsOf(q.get("cat"));
        int size = Integer.parseInt(q.getOrDefault("pageSize", "10"));
        int from = (Integer.parseInt(q.getOrDefault("pageIndex", "1")) - 1) * size;
        JsonArray page = new JsonArray();
        for (int i = Math.max(0, from); i < Math.min(list.size(), from + size); i++) {
            page.add(row(list.get(i)));
        }
        JsonObject data = new JsonObject();
        data.add("newsList", page);
        JsonObject o = new JsonObject();
        o.add("data", data);
        return o.toString();
    }

    private String detail(Map<String, String> q) {
        if (!knownKey(q)) {
            return "404 unknown urlKey";
        }
        JsonObject found = null;
        for (JsonObject n : newsOf(null)) {
            if (n.get("id").getAsString().equals(q.get("nId"))) {
                found = n;
            }
        }
        JsonObject data = new JsonObject();
        if (found != null) {
            JsonArray hot = new JsonArray();
            JsonArray love = new JsonArray();
            for (JsonObject n : newsOf(null)) {
                if (n != found) {
                    (n.get("cat").equals(found.get("cat")) ? hot : love).add(row(n));
                }
            }
            data.add("newsDetail", found);
            data.add("hotData", hot);
            data.add("loveData", love);
        }
        JsonObject o = new JsonObject();
        o.add("data", data);
        return o.toString();
    }

    private String pageText(Map<String, String> q) {
        StringBuilder text = new StringBuilder();
        for (Map.Entry<String, JsonElement> task : subTasks.entrySet()) {
            Integer amount = claimable.get(q.get("userId") + "|" + task.getKey());
            text.append(task.getKey()).append(amount == null ? " 看视频领金币 " : " 待领取 " + amount).append("<br>");
        }
        return text.toString();
    }
}
