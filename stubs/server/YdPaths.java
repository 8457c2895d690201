// Part of the server stand-in (see AppServer): the YD ad SDK's own ad server. It answers the
// ration of a media key (which networks serve it, in what order, and the own S2S materials), the
// own materials of a key, and keeps the SDK's event reports. Media keys come from seed.json "yd".
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

public final class YdPaths {
    /** Every report as "event key advertiser", in arrival order. */
    public static final List<String> REPORTS = Collections.synchronizedList(new ArrayList<String>());
    /** Each user's vigour: total, today, and today's count of each task, by phone. */
    public static final Map<String, Map<String, Integer>> VIGOUR = new HashMap<>();
    /** Coins the task centre paid, by virtual user id. */
    public static final Map<String, Integer> TASK_COINS = new HashMap<>();
    /** Tasks each virtual user completed today, as "vuid task". */
    private static final Set<String> DONE = new HashSet<>();
    /** Vouchers each virtual user exchanged coins for. */
    public static final Map<String, Integer> VOUCHERS = new HashMap<>();
    /** The vouchers each virtual user holds, as the deal history lists them. */
    private static final Map<String, JsonArray> VOUCHER_ROWS = new HashMap<>();
    /** Withdrawals by "vuid type", as the withdraw screen made them. */
    private static final Map<String, JsonArray> WITHDRAWS = new HashMap<>();
    /** Task clicks the task lists reported, as "vuid task@position". */
    public static final List<String> CLICKS = Collections.synchronizedList(new ArrayList<String>());
    /** The virtual users whose calendar reminder of the sign-in was added. */
    public static final List<String> REMINDS = Collections.synchronizedList(new ArrayList<String>());
    /** The download-to-earn reports, as "download|install order package". */
    public static final List<String> TZ_REPORTS = Collections.synchronizedList(new ArrayList<String>());
    /** Each virtual user's coin changes of the luck draw and sign-in, newest first (the growth record). */
    private static final Map<String, JsonArray> COIN_LOG = new HashMap<>();
    /** Luck draw turns each virtual user made. */
    private static final Map<String, Integer> TURNS = new HashMap<>();
    /** Coins the news feed paid, by virtual user id. */
    public static final Map<String, Integer> FEED_COINS = new HashMap<>();
    /** The time tokens /task/getTs gave (YdTaskPaths checks the task games' reports with them too). */
    static final Set<String> TOKENS = new HashSet<>();
    /** Each media key's ration (seed.json "yd"."media"); a key whose ration names no network has no ad. */
    public static JsonObject MEDIA;

    private YdPaths() {
    }

    private static Map<String, Integer> vigourOf(String phone) {
        Map<String, Integer> v = VIGOUR.get(phone);
        if (v == null) {
            v = new HashMap<>();
            v.put("total", 0);
            v.put("today", 0);
            VIGOUR.put(phone, v);
        }
        return v;
    }

    /** The salt the task centre's claims are signed with (HDHttpHelper's). */
    private static final String SIGN_SALT = "SIGN_SALT_PLACEHOLDER";
    /** The salt the task completions are signed with (BaseHttpDataStorage's token). */
    private static final String TASK_SALT = "!@#_123_sda_12!_qwe_%!2_";
    /** The salt the feed's reward reports are signed with (EmApiHelper's SLOT). */
    private static final String FEED_SALT = "YOUR_TOKEN_SALT";

    private static String md5(String text) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : java.security.MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"))) {
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (Exception e) {
            return "";
        }
    }

    /** Page n (from 1) of rows, ten a page; none gives an empty page. */
    private static JsonArray page(JsonArray rows, String n) {
        JsonArray page = new JsonArray();
        int from = (parse(n) - 1) * 10;
        for (int i = Math.max(from, 0); rows != null && i < rows.size() && i < from + 10; i++) {
            page.add(rows.get(i));
        }
        return page;
    }

    /** Pays coins to a virtual user and writes the change in the growth record. */
    private static void pay(String vuid, int coins, String reason) {
        TASK_COINS.put(vuid, (TASK_COINS.containsKey(vuid) ? TASK_COINS.get(vuid) : 0) + coins);
        JsonObject row = new JsonObject();
        row.addProperty("num", coins);
        row.addProperty("reason", reason);
        row.addProperty("time", java.time.LocalDate.now().toString());
        JsonArray log = COIN_LOG.computeIfAbsent(vuid, k -> new JsonArray());
        JsonArray newest = new JsonArray();
        newest.add(row);
        newest.addAll(log);
        COIN_LOG.put(vuid, newest);
    }

    private static int parse(String number) {
        try {
            return Integer.parseInt(number);
        } catch (NumberFormatException e) {
            return 1;
        }
    }

    static void register(final AppServer s, final JsonObject yd) {
        final JsonObject media = yd.getAsJsonObject("media");
        MEDIA = media;

        s.onForm("/api/ad/config", args -> {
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

        s.onForm("/api/ad/s2s", args -> {
            JsonObject place = media.getAsJsonObject(String.valueOf(args.get("key")));
            if (place == null) {
                return AppServer.fail("广告位不存在");
            }
            JsonElement s2s = place.get("s2s");
            return AppServer.ok(s2s == null ? new JsonArray() : s2s);
        });

        s.onForm("/api/ad/report", args -> {
            REPORTS.add(args.get("event") + " " + args.get("key") + " " + args.get("advertiser"));
            return AppServer.ok(null);
        });

        // The app's vigour tasks: the user's vigour and tasks, and a finished task's pay.
        final JsonObject energy = yd.getAsJsonObject("energy");
        s.on("/api/energy/infoList", args -> {
            AppServer.User user = s.userOf(args.get("arg0"));
            if (user == null) {
                return AppServer.expired();
            }
            Map<String, Integer> v = vigourOf(user.phone);
            JsonObject data = new JsonObject();
            data.addProperty("totalVigour", v.get("total"));
            data.addProperty("todayVigour", v.get("today"));
            data.addProperty("videoKey", energy.get("videoKey").getAsString());
            for (Map.Entry<String, JsonElement> e : energy.getAsJsonObject("tasks").entrySet()) {
                JsonObject task = e.getValue().getAsJsonObject().deepCopy();
                task.addProperty("times", v.containsKey(e.getKey()) ? v.get(e.getKey()) : 0);
                data.add(e.getKey(), task);
            }
            return AppServer.ok(data);
        });
        for (final String name : new String[]{"video", "share", "question"}) {
            s.on("/api/energy/" + name, args -> {
                AppServer.User user = s.userOf(args.get("arg0"));
                if (user == null) {
                    return AppServer.expired();
                }
                JsonObject task = energy.getAsJsonObject("tasks").getAsJsonObject(name);
                Map<String, Integer> v = vigourOf(user.phone);
                int times = v.containsKey(name) ? v.get(name) : 0;
                if (times >= task.get("limit").getAsInt()) {
                    return AppServer.fail("今日任务已完成");
                }
                // The quiz's vigour (arg2) is what its right answers earned at the quiz server.
                int reward = !"question".equals(name) ? task.get("reward").getAsInt()
                        : args.get("arg2") == null ? 0 : parse(args.get("arg2"));
                if (reward <= 0) {
                    return AppServer.fail("没有答对的题目");
                }
                int first = v.get("total") == 0 ? energy.get("firstBonus").getAsInt() : 0;
                v.put(name, times + 1);
                v.put("total", v.get("total") + reward + first);
                v.put("today", v.get("today") + reward + first);
                JsonObject data = new JsonObject();
                data.addProperty("total", reward);
                data.addProperty("first", first);
                data.addProperty("today", reward);
                data.addProperty("times", times + 1);
                return AppServer.ok(data);
            });
        }

        // The task centre: its ad settings, task clicks, time tokens and task completions.
        final JsonObject tasks = yd.getAsJsonObject("tasks");
        s.onForm("/task/thirdConfigure", args -> AppServer.ok(tasks.get("adSettings")));
        s.onForm("/task/click", args -> {
            CLICKS.add(args.get("vuid") + " " + args.get("task_id") + "@" + args.get("position"));
            JsonObject data = new JsonObject();
            data.addProperty("taptap_click", args.get("task_id") + "@" + args.get("position"));
            return AppServer.ok(data);
        });
        s.onForm("/task/reportCheckInRemind", args -> {
            REMINDS.add(args.get("vuid"));
            return AppServer.ok(null);
        });
        s.onForm("/task/getTs", args -> {
            String ts = String.valueOf(System.currentTimeMillis() / 1000);
            TOKENS.add(ts);
            JsonObject o = new JsonObject();
            o.addProperty("time", Long.parseLong(ts));
            return o;
        });
        AppServer.FormHandler completed = args -> {
            String vuid = args.get("vuid");
            String task = String.valueOf(args.get("task_id"));
            String signed = null;
            if (args.containsKey("info")) {
                // The task centre's own report (a video, an opened app): its task in the Base64
                // info, signed with the middle of md5(channel + vuid + ts + salt).
                JsonObject info = com.google.gson.JsonParser.parseString(new String(
                        java.util.Base64.getDecoder().decode(args.get("info")), java.nio.charset.StandardCharsets.UTF_8)).getAsJsonObject();
                task = info.has("task_id") ? info.get("task_id").getAsString() : "";
                for (String ts : TOKENS) {
                    if (md5(args.get("channel") + vuid + ts + SIGN_SALT).substring(16, 32).equals(args.get("sign"))) {
                        signed = ts;
                    }
                }
            }
            for (String ts : TOKENS) {
                if (md5(args.get("channel") + vuid + ts + TASK_SALT).equals(args.get("token"))) {
                    signed = ts;
                }
            }
            if (vuid == null || vuid.isEmpty() || signed == null) {
                return AppServer.fail("签名错误");
            }
            TOKENS.remove(signed);
            JsonObject data = new JsonObject();
            int coins = DONE.add(vuid + " " + task) && tasks.getAsJsonObject("coins").has(task)
                    ? tasks.getAsJsonObject("coins").get(task).getAsInt() : 0;
            TASK_COINS.put(vuid, (TASK_COINS.containsKey(vuid) ? TASK_COINS.get(vuid) : 0) + coins);
            data.addProperty("coins", coins);
            data.addProperty("task_id", task);
            return AppServer.ok(data);
        };
        // The deal history: the user's vouchers and withdrawals, ten a page.
        s.onForm("/user/getUserVoucherDetail", args -> AppServer.ok(page(VOUCHER_ROWS.get(args.get("vuid")), args.get("page_index"))));
        for (String path : new String[]{"/withdraw/userCashDetail", "/withdraw/two/userCashDetail"}) {
            s.onForm(path, args -> AppServer.ok(page(WITHDRAWS.get(args.get("vuid") + " " + args.get("task_type")), args.get("page"))));
        }
        // TopN: the virtual users ranked by the coins they hold, ten a page. Each rank
        // earns the reward the data file lists for it; ranks past the list earn its last.
        s.onForm("/task/getTopnPage", args -> {
            JsonArray rewards = tasks.getAsJsonArray("topnRewards");
            List<String> ranked = new ArrayList<>(TASK_COINS.keySet());
            ranked.sort((a, b) -> TASK_COINS.get(b).equals(TASK_COINS.get(a)) ? a.compareTo(b) : TASK_COINS.get(b) - TASK_COINS.get(a));
            JsonArray rows = new JsonArray();
            for (int i = 0; i < ranked.size(); i++) {
                JsonObject row = new JsonObject();
                row.addProperty("icon", "");
                row.addProperty("userId", ranked.get(i));
                row.add("reward", rewards.get(Math.min(i, rewards.size() - 1)));
                rows.add(row);
            }
            return AppServer.ok(page(rows, args.get("page")));
        });
        // The task centre's "open the app" tasks.
        s.onForm("/task/getDeepApps", args -> AppServer.ok(tasks.get("deepApps")));
        // The task centre's voucher exchange: whole vouchers from the user's coins, signed
        // with the request's own time, plus the exchange incentive.
        s.onForm("/user/exchangeVoucher", args -> {
            String vuid = args.get("vuid");
            JsonObject o = new JsonObject();
            if (vuid == null || vuid.isEmpty()
                    || !md5(args.get("channel") + vuid + args.get("ts") + SIGN_SALT).equals(args.get("sign"))) {
                o.addProperty("code", 403);
                o.addProperty("data", "签名错误");
                return o;
            }
            JsonObject voucher = tasks.getAsJsonObject("voucher");
            int price = voucher.get("price").getAsInt();
            int coins = TASK_COINS.containsKey(vuid) ? TASK_COINS.get(vuid) : 0;
            if (coins < price) {
                o.addProperty("code", 400);
                o.addProperty("data", "余额不足，满" + price + "可兑换");
                return o;
            }
            int reward = voucher.get("reward").getAsInt();
            int balance = coins % price + reward;
            TASK_COINS.put(vuid, balance);
            VOUCHERS.put(vuid, (VOUCHERS.containsKey(vuid) ? VOUCHERS.get(vuid) : 0) + coins / price);
            for (int i = 0; i < coins / price; i++) {
                JsonObject row = new JsonObject();
                row.addProperty("name", voucher.get("name").getAsString());
                row.addProperty("price", voucher.get("value").getAsString());
                row.addProperty("expireTime", java.time.LocalDate.now().plusDays(30) + " 到期");
                VOUCHER_ROWS.computeIfAbsent(vuid, k -> new JsonArray()).add(row);
            }
            o.addProperty("code", 200);
            o.addProperty("reward", reward);
            o.addProperty("balance", balance);
            o.addProperty("voucherName", voucher.get("name").getAsString());
            o.addProperty("buttonDesc", "去使用");
            return o;
        });
        // The task centre's luck draw (task type 9): a few turns a user, each signed with a time
        // token; the prizes come round in turn and are paid in coins.
        final JsonObject turntable = tasks.getAsJsonObject("turntable");
        s.onForm("/task/getTurntable", args -> {
            JsonObject data = new JsonObject();
            int used = TURNS.containsKey(args.get("vuid")) ? TURNS.get(args.get("vuid")) : 0;
            data.addProperty("chances", Math.max(0, turntable.get("chances").getAsInt() - used));
            data.add("prizes", turntable.get("prizes"));
            return AppServer.ok(data);
        });
        s.onForm("/task/turntable", args -> {
            String vuid = args.get("vuid");
            String signed = null;
            for (String ts : TOKENS) {
                if (md5(args.get("channel") + vuid + ts + SIGN_SALT).equals(args.get("token"))) {
                    signed = ts;
                }
            }
            if (vuid == null || vuid.isEmpty() || signed == null) {
                return AppServer.fail("签名错误");
            }
            TOKENS.remove(signed);
            int used = TURNS.containsKey(vuid) ? TURNS.get(vuid) : 0;
            int chances = turntable.get("chances").getAsInt();
            if (used >= chances) {
                return AppServer.fail("今日抽奖次数已用完");
            }
            JsonArray prizes = turntable.getAsJsonArray("prizes");
            int reward = prizes.get(used % prizes.size()).getAsInt();
            TURNS.put(vuid, used + 1);
            pay(vuid, reward, "幸运抽奖");
            JsonObject data = new JsonObject();
            data.addProperty("reward", reward);
            data.addProperty("chances", chances - used - 1);
            return AppServer.ok(data);
        });
        // The withdraw screen: the options with the user's coins, and a withdrawal to
        // Alipay, signed over its type, option and time; it takes the option's coins and is listed
        // in the deal history.
        final JsonObject withdraw = tasks.getAsJsonObject("withdraw");
        for (final String kind : new String[]{"", "/two"}) {
            s.onForm("/withdraw" + kind + "/getType", args -> {
                String vuid = args.get("vuid");
                JsonObject data = new JsonObject();
                data.addProperty("balance", TASK_COINS.containsKey(vuid) ? TASK_COINS.get(vuid) : 0);
                data.add("options", withdraw.get("options"));
                return AppServer.ok(data);
            });
            s.onForm("/withdraw" + kind + "/usercash", args -> {
                String vuid = args.get("vuid");
                if (vuid == null || vuid.isEmpty() || !md5(args.get("channel") + vuid + args.get("type")
                        + args.get("withdraw_id") + args.get("timestamp") + SIGN_SALT).equals(args.get("token"))) {
                    return AppServer.fail("签名错误");
                }
                if (args.get("alipay_param") == null || args.get("alipay_param").isEmpty()) {
                    return AppServer.fail("请先绑定支付宝");
                }
                JsonObject option = null;
                for (JsonElement e : withdraw.getAsJsonArray("options")) {
                    if (e.getAsJsonObject().get("id").getAsString().equals(args.get("withdraw_id"))) {
                        option = e.getAsJsonObject();
                    }
                }
                if (option == null) {
                    return AppServer.fail("提现选项不存在");
                }
                if (option.get("type").getAsInt() != 0) {
                    return AppServer.fail("未满足提现条件");
                }
                int price = option.get("goldNum").getAsInt();
                int coins = TASK_COINS.containsKey(vuid) ? TASK_COINS.get(vuid) : 0;
                if (coins < price) {
                    return AppServer.fail("余额不足");
                }
                TASK_COINS.put(vuid, coins - price);
                JsonObject row = new JsonObject();
                row.addProperty("num", option.get("num").getAsString());
                row.addProperty("reason", "提现到支付宝");
                row.addProperty("sts", "审核中");
                row.addProperty("time", java.time.LocalDate.now().toString());
                WITHDRAWS.computeIfAbsent(vuid + " " + args.get("task_type"), k -> new JsonArray()).add(row);
                JsonObject data = new JsonObject();
                data.addProperty("balance", coins - price);
                return AppServer.ok(data);
            });
        }
        // The growth record: the coin changes, ten a page.
        s.onForm("/user/getUserBalanceDetail", args -> AppServer.ok(page(COIN_LOG.get(args.get("vuid")), args.get("page_index"))));
        // A sign-in task of the task list: paid once a day a user, the reward in the answer.
        s.onForm("/task/signInReward", args -> {
            String vuid = args.get("vuid");
            String task = String.valueOf(args.get("task_id"));
            if (vuid == null || vuid.isEmpty()) {
                return AppServer.fail("用户不存在");
            }
            if (!DONE.add(vuid + " " + task + " " + java.time.LocalDate.now())) {
                return AppServer.fail("今日已签到");
            }
            int coins = tasks.getAsJsonObject("coins").has(task) ? tasks.getAsJsonObject("coins").get(task).getAsInt() : 0;
            pay(vuid, coins, "签到奖励");
            JsonObject data = new JsonObject();
            data.addProperty("reward", String.valueOf(coins));
            return AppServer.ok(data);
        });
        // The download-to-earn list's reports.
        for (final String event : new String[]{"download", "install"}) {
            s.onForm("/report/" + event, args -> {
                TZ_REPORTS.add(event + " " + args.get("order_id") + " " + args.get("package_name"));
                return AppServer.ok(null);
            });
        }
        // The idiom quiz's stage rewards: signed with a time token, each stage paid once a user.
        s.onForm("/task/stagedIdiom", args -> {
            String vuid = args.get("vuid");
            String signed = null;
            for (String ts : TOKENS) {
                if (md5(args.get("channel") + vuid + ts + SIGN_SALT).equals(args.get("token"))) {
                    signed = ts;
                }
            }
            if (vuid == null || vuid.isEmpty() || signed == null) {
                return AppServer.fail("签名错误");
            }
            TOKENS.remove(signed);
            if (!DONE.add(vuid + " idiom " + args.get("stage"))) {
                return AppServer.fail("奖励已领取");
            }
            return AppServer.ok(null);
        });
        for (String path : new String[]{"/task/new/completed", "/checkin/task/completed", "/prize/task/completed",
                "/single/task/completed", "/single/task/feedCompleted"}) {
            s.onForm(path, completed);
        }
        // The luck wheel's own tasks are signed with its helper's salt and pay a spin (YdTaskPaths).
        s.onForm("/smokeprize/task/completed", args -> {
            YdTaskPaths games = YdTaskPaths.running;
            if (games != null && games.tokenOk(args, args.get("channel"), YdTaskPaths.ANSWER_SALT)) {
                return games.luckCompleted.handle(args);
            }
            return completed.handle(args);
        });

        // The em news feed: its categories, a category's pages, the reading task and its reward.
        final JsonObject feed = yd.getAsJsonObject("feed");
        s.onForm("/em/social/getYdFeedCatIds", args -> {
            JsonObject o = new JsonObject();
            o.add("catList", feed.get("catList"));
            return o;
        });
        s.onForm("/em/social/getYdFeed4", args -> {
            JsonObject o = new JsonObject();
            JsonArray page = new JsonArray();
            JsonArray all = feed.getAsJsonObject("feeds").getAsJsonArray(String.valueOf(args.get("catId")));
            int size = 10;
            int from = (parse(args.get("pageIndex")) - 1) * size;
            for (int i = Math.max(from, 0); all != null && i < all.size() && i < from + size; i++) {
                page.add(all.get(i));
            }
            o.add("feeds", page);
            return o;
        });
        // The news-video task's feed (type 13): a category's entries, or every category's when none is named.
        s.onForm("/em/social/getYdVideoFeed", args -> {
            JsonArray all = new JsonArray();
            for (Map.Entry<String, JsonElement> cat : feed.getAsJsonObject("feeds").entrySet()) {
                String wanted = args.get("catId");
                if (wanted == null || wanted.isEmpty() || wanted.equals(cat.getKey())) {
                    all.addAll(cat.getValue().getAsJsonArray());
                }
            }
            JsonObject o = new JsonObject();
            o.add("feeds", page(all, args.get("pageIndex")));
            return o;
        });
        AppServer.FormHandler feedTask = args -> {
            JsonObject o = feed.getAsJsonObject("task").deepCopy();
            String vuid = String.valueOf(args.get("vuid"));
            int paid = FEED_COINS.containsKey(vuid) ? FEED_COINS.get(vuid) : 0;
            int coins = o.get("coins").getAsInt();
            o.addProperty("remainTimes", Math.max(0, o.get("remainTimes").getAsInt() - paid / coins));
            return o;
        };
        s.onForm("/em/single/task/getFeedTask", feedTask);
        s.onForm("/em/task/getFeedTask", feedTask);
        s.onForm("/em/task/getTs", args -> {
            String token = String.valueOf(System.nanoTime());
            TOKENS.add(token);
            JsonObject o = new JsonObject();
            o.addProperty("token", token);
            return o;
        });
        s.onForm("/em/single/task/feedCompleted", args -> {
            String vuid = args.get("vuid");
            String signed = null;
            for (String ts : TOKENS) {
                if (md5(args.get("channel") + vuid + ts + FEED_SALT).equals(args.get("token"))) {
                    signed = ts;
                }
            }
            if (vuid == null || vuid.isEmpty() || signed == null) {
                return AppServer.fail("签名错误");
            }
            TOKENS.remove(signed);
            int coins = feed.getAsJsonObject("task").get("coins").getAsInt();
            FEED_COINS.put(vuid, (FEED_COINS.containsKey(vuid) ? FEED_COINS.get(vuid) : 0) + coins);
            JsonObject data = new JsonObject();
            data.addProperty("coins", coins);
            return AppServer.ok(data);
        });
        registerHome(s, yd.getAsJsonObject("home"));
    }

    /** Days each virtual user signed in this cycle, and the day of the last one. */
    private static final Map<String, Integer> SIGN_DAYS = new HashMap<>();
    private static final Map<String, java.time.LocalDate> SIGNED_ON = new HashMap<>();
    /** Red packets each virtual user opened today, as "vuid packet date". */
    private static final Set<String> PACKETS_OPENED = new HashSet<>();

    /** The time token the request's token was signed with (md5(channel + vuid + ts + salt)), used up; null when none. */
    private static String signedTs(Map<String, String> args) {
        for (String ts : TOKENS) {
            if (md5(args.get("channel") + args.get("vuid") + ts + SIGN_SALT).equals(args.get("token"))) {
                TOKENS.remove(ts);
                return ts;
            }
        }
        return null;
    }

    private static JsonObject assets(String vuid) {
        JsonObject asset = new JsonObject();
        asset.addProperty("balance", TASK_COINS.containsKey(vuid) ? TASK_COINS.get(vuid) : 0);
        asset.addProperty("voucherNum", VOUCHERS.containsKey(vuid) ? VOUCHERS.get(vuid) : 0);
        asset.addProperty("withdrawNum", WITHDRAWS.containsKey(vuid + " 0") ? WITHDRAWS.get(vuid + " 0").size() : 0);
        return asset;
    }

    /** The timed red packets: today's unopened ones, or (all opened) the milliseconds to tomorrow. */
    private static JsonObject packets(String vuid, JsonObject home) {
        JsonObject reward = new JsonObject();
        JsonArray list = new JsonArray();
        String today = java.time.LocalDate.now().toString();
        for (String id : home.getAsJsonObject("packets").keySet()) {
            boolean open = PACKETS_OPENED.contains(vuid + " " + id + " " + today);
            JsonObject packet = new JsonObject();
            packet.addProperty("openId", id);
            packet.addProperty("isOpen", open);
            packet.addProperty("icon", "");
            packet.addProperty("iconOpen", "");
            list.add(packet);
        }
        boolean allOpen = true;
        for (int i = 0; i < list.size(); i++) {
            allOpen &= list.get(i).getAsJsonObject().get("isOpen").getAsBoolean();
        }
        if (allOpen) {
            reward.addProperty("time", java.time.Duration.between(java.time.LocalDateTime.now(),
                    java.time.LocalDate.now().plusDays(1).atStartOfDay()).toMillis());
        } else {
            reward.add("redPackagePoJos", list);
        }
        return reward;
    }

    /** The task centre's home, its sign-in and timed red packets. */
    private static void registerHome(final AppServer s, final JsonObject home) {
        s.onForm("/task/getHomePageData", args -> {
            String vuid = args.get("vuid");
            if (vuid == null || vuid.isEmpty()) {
                return AppServer.fail("用户不存在");
            }
            JsonObject data = new JsonObject();
            data.addProperty("type", home.get("type").getAsInt());
            data.addProperty("jumpType", home.get("jumpType").getAsInt());
            data.addProperty("loginKey", "");
            data.addProperty("explain", home.get("explain").getAsString());
            JsonArray notices = new JsonArray();
            for (int i = 0; i < home.getAsJsonArray("notices").size(); i++) {
                JsonObject notice = new JsonObject();
                notice.add("content", home.getAsJsonArray("notices").get(i));
                notices.add(notice);
            }
            data.add("noticePoJos", notices);
            data.add("assetPoJo", assets(vuid));
            JsonObject sign = new JsonObject();
            JsonArray days = new JsonArray();
            for (int i = 0; i < home.getAsJsonArray("signRewards").size(); i++) {
                JsonObject day = new JsonObject();
                day.add("reward", home.getAsJsonArray("signRewards").get(i));
                days.add(day);
            }
            boolean today = java.time.LocalDate.now().equals(SIGNED_ON.get(vuid));
            sign.addProperty("type", 2);
            sign.addProperty("checkInDays", SIGN_DAYS.containsKey(vuid) ? SIGN_DAYS.get(vuid) : 0);
            sign.addProperty("checkInToday", today);
            sign.add("dayRewardPoJos", days);
            data.add("signInPoJo", sign);
            data.add("timeRewardPoJo", packets(vuid, home));
            data.add("iconTaskPoJos", home.get("iconTasks"));
            data.add("taskTeamPoJos", home.get("teams"));
            return AppServer.ok(data);
        });
        s.onForm("/user/getUserBalance", args -> AppServer.ok(assets(args.get("vuid"))));
        s.onForm("/task/checkIn", args -> {
            String vuid = args.get("vuid");
            if (vuid == null || vuid.isEmpty() || signedTs(args) == null) {
                return AppServer.fail("签名错误");
            }
            if (java.time.LocalDate.now().equals(SIGNED_ON.get(vuid))) {
                return AppServer.fail("今日已签到");
            }
            JsonArray rewards = home.getAsJsonArray("signRewards");
            int day = SIGN_DAYS.containsKey(vuid) ? SIGN_DAYS.get(vuid) % rewards.size() : 0;
            SIGN_DAYS.put(vuid, day + 1);
            SIGNED_ON.put(vuid, java.time.LocalDate.now());
            int coins = rewards.get(day).getAsInt();
            pay(vuid, coins, "签到奖励");
            JsonObject data = new JsonObject();
            data.addProperty("reward", String.valueOf(coins));
            return AppServer.ok(data);
        });
        s.onForm("/task/timeRewardStatus", args -> AppServer.ok(packets(args.get("vuid"), home)));
        s.onForm("/task/timeReward", args -> {
            String vuid = args.get("vuid");
            String id = args.get("open_id");
            if (vuid == null || vuid.isEmpty() || signedTs(args) == null) {
                return AppServer.fail("签名错误");
            }
            if (id == null || !home.getAsJsonObject("packets").has(id)) {
                return AppServer.fail("红包不存在");
            }
            JsonObject data = assets(vuid);
            if (!PACKETS_OPENED.add(vuid + " " + id + " " + java.time.LocalDate.now())) {
                data.addProperty("code", 1);
                return AppServer.ok(data);
            }
            pay(vuid, home.getAsJsonObject("packets").get(id).getAsInt(), "红包奖励");
            data = assets(vuid);
            data.addProperty("code", 0);
            return AppServer.ok(data);
        });
    }
}
