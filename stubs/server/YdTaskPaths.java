// Part of the server stand-in (see AppServer): the YD SDK's task games (quiz, idiom, lucky draws,
// points mall, luck wheel). Their requests come as plain form fields with the SDK's channel and
// vuid; reports carry token = md5(channel + vuid + ts + salt), ts from /task/getTs (YdPaths), checked
// here with the salt that each module's helper holds.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class YdTaskPaths {
    static final String ANSWER_SALT = "<TOKEN_SALT>";
    static final String IDIOM_SALT = "TOKEN_SALT_PLACEHOLDER";
    static final String LUCKY_SALT = "YOUR_TOKEN_SALT";
    static final String REPORT_SALT = "!@#_123_sda_12!_qwe_%!2_";

    /** The state of one SDK user (vuid). */
    public static final class Player {
        public int coins;
        public int answered;
        public int rightAnswers;
        public boolean redPackagePending;
        /** The answered questions: question, the option given, whether it was right. */
        public final List<JsonObject> answerLog = new ArrayList<>();
        public int answeredAtOpen;
        public int rightAtOpen;
        public int idiomIndex;
        public int idiomRight;
        public int luckSpins;
        public int luckTaskDone;
        public int luckVideos;
        public float luckBonus;
        public final List<Float> luckAwards = new ArrayList<>();
        public boolean luckTipsSeen;
        public int points;
        /** The points' changes, oldest first: what, and how many (with its sign). */
        public final List<JsonObject> pointLog = new ArrayList<>();
        /** The mall exchanges: item id, then its exchange code. */
        public final List<String[]> exchanges = new ArrayList<>();
        public int luckyDraws;
        public boolean luckyGuideSeen;
        /** The next draw gives the ad-only prize (a red packet that is an ad). */
        public boolean luckyAdPrizeNext;
        /** The last draw's id and prize, whose multiple can still be claimed. */
        public String luckyUuid;
        public int luckyCount;
        public final List<String> luckyPrizes = new ArrayList<>();
        /** The next draw gives the product (a delivery) or the debris (an exchange). */
        public boolean luckyProductNext;
        public boolean luckyDebrisNext;
        /** The draw records: kind, state, product and, once sent, the delivery address. */
        public final List<JsonObject> luckyRecords = new ArrayList<>();
        /** The day of the draw's last check-in. */
        public String luckyCheckInDay;
    }

    public final Map<String, Player> players = new HashMap<>();
    /** The luck wheel's task completion, which YdPaths hands on when the luck helper signed it. */
    AppServer.FormHandler luckCompleted;
    private final java.util.Random random = new java.util.Random();
    /** The channel's recent wins, newest last. */
    public final List<String> luckWins = new ArrayList<>();
    private final JsonObject seed;

    private YdTaskPaths(JsonObject seed) {
        this.seed = seed;
    }

    /** The task games' state, for checks. */
    public static YdTaskPaths running;

    static void register(final AppServer s, JsonObject seed) {
        final YdTaskPaths p = new YdTaskPaths(seed);
        running = p;
        registerAnswer(s, p);
        registerIdiom(s, p);
        registerLuck(s, p);
        registerMall(s, p);
        registerLucky(s, p);
    }

    /** The seed's pictures ("art": the games', banners, covers) stand in as one solid circle of the picture's own colour (a small PNG). */
    static byte[] placeholder(String colour) {
        java.awt.image.BufferedImage image = new java.awt.image.BufferedImage(48, 48, java.awt.image.BufferedImage.TYPE_INT_ARGB);
        java.awt.Graphics2D g = image.createGraphics();
        g.setColor(java.awt.Color.decode(colour));
        g.fillOval(4, 4, 40, 40);
        g.dispose();
        java.io.ByteArrayOutputStream png = new java.io.ByteArrayOutputStream();
        try {
            javax.imageio.ImageIO.write(image, "png", png);
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
        return png.toByteArray();
    }

    Player player(Map<String, String> args) {
        String vuid = args.get("vuid");
        Player player = players.get(vuid);
        if (player == null) {
            player = new Player();
            players.put(vuid, player);
        }
        return player;
    }

    /** True when the request's token was made from a ts this server gave and the module's salt. */
    boolean tokenOk(Map<String, String> args, String first, String salt) {
        String token = args.get("token");
        for (String ts : YdPaths.TOKENS) {
            if (md5(first + args.get("vuid") + ts + salt).equals(token)) {
                return true;
            }
        }
        return false;
    }

    static String md5(String text) {
        try {
            byte[] d = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, d));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    static int parseIndex(String value) {
        try {
            return Integer.parseInt(value);
        } catch (Exception e) {
            return -1;
        }
    }

    static JsonObject ad(String key, String media) {
        JsonObject ad = new JsonObject();
        ad.addProperty(key, media);
        return ad;
    }

    // ----- quiz (答题) -----

    private static void registerAnswer(final AppServer s, final YdTaskPaths p) {
        final JsonObject quiz = p.seed.getAsJsonObject("quiz");
        final JsonArray questions = quiz.getAsJsonArray("questions");
        s.onForm("/single/task/getAnswerInfo", args -> {
            Player player = p.player(args);
            JsonObject data = new JsonObject();
            data.addProperty("totalNumber", questions.size());
            data.addProperty("rightNumber", player.rightAnswers);
            data.addProperty("theNumber", Math.min(player.answered + 1, questions.size()));
            if (player.answered >= questions.size()) {
                data.addProperty("topTips", "今日答题已完成，共答对" + player.rightAnswers + "题");
                return AppServer.ok(data);
            }
            JsonObject q = questions.get(player.answered).getAsJsonObject();
            JsonObject answerPoJo = new JsonObject();
            answerPoJo.addProperty("id", q.get("id").getAsString());
            answerPoJo.addProperty("question", q.get("question").getAsString());
            answerPoJo.add("options", q.get("options"));
            answerPoJo.addProperty("index", q.get("index").getAsInt());
            data.add("answerPoJo", answerPoJo);
            data.addProperty("time", quiz.get("time").getAsInt());
            data.addProperty("topTips", "答错了");
            data.addProperty("bottomTips", "看视频可查看正确答案");
            data.addProperty("isWatchVideo", true);
            data.addProperty("isShowSkip", true);
            data.add("adPoJo", ad("nativeTemplateMedia", "quiz_native"));
            data.add("bannerAdPoJo", ad("bannerMedia", "quiz_banner"));
            JsonObject red = new JsonObject();
            red.addProperty("topTips", "恭喜获得红包");
            red.addProperty("bottomTips", "看视频领取" + quiz.get("redPackageCoins").getAsInt() + "金币");
            red.addProperty("icon", "");
            red.add("adPoJo", ad("videoMedia", "quiz_video"));
            data.add("answerRedPackagePoJo", red);
            return AppServer.ok(data);
        });
        s.onForm("/single/task/reportAnswer", args -> {
            if (!p.tokenOk(args, args.get("channel"), ANSWER_SALT)) {
                return AppServer.fail("token error");
            }
            Player player = p.player(args);
            if (player.answered >= questions.size()) {
                return AppServer.fail("今日答题已完成");
            }
            JsonObject q = questions.get(player.answered).getAsJsonObject();
            if (!q.get("id").getAsString().equals(args.get("answer_id"))) {
                return AppServer.fail("题目已过期");
            }
            boolean right = String.valueOf(q.get("index").getAsInt()).equals(args.get("index"));
            player.answered++;
            if (right) {
                player.rightAnswers++;
            }
            JsonObject log = new JsonObject();
            log.addProperty("question", q.get("question").getAsString());
            JsonArray options = q.getAsJsonArray("options");
            int given = parseIndex(args.get("index"));
            log.addProperty("answer", given >= 1 && given <= options.size() ? options.get(given - 1).getAsString() : "");
            log.addProperty("right", right);
            player.answerLog.add(log);
            player.redPackagePending = true;
            JsonObject data = new JsonObject();
            data.addProperty("isCorrect", right);
            data.addProperty("rightNumber", player.rightAnswers);
            return AppServer.ok(data);
        });
        s.onForm("/single/task/getAnswerHomePage", args -> {
            Player player = p.player(args);
            JsonObject data = new JsonObject();
            data.addProperty("title", "答题赚金币");
            data.addProperty("right_num", player.rightAnswers);
            data.addProperty("total_num", player.answered);
            data.addProperty("accuracy", player.answered == 0 ? 0 : player.rightAnswers * 100 / player.answered);
            data.addProperty("rule", "每天" + questions.size() + "题，答对得红包，答错可看视频查看正确答案。");
            return AppServer.ok(data);
        });
        s.onForm("/single/task/getRecentAnswer", args -> {
            JsonArray notices = new JsonArray();
            for (Map.Entry<String, Player> e : p.players.entrySet()) {
                if (e.getValue().rightAnswers > 0) {
                    notices.add(e.getKey() + " 答对了" + e.getValue().rightAnswers + "题");
                }
            }
            return AppServer.ok(notices);
        });
        s.onForm("/single/task/getAnswerRecord", args -> {
            List<JsonObject> log = p.player(args).answerLog;
            int page = Math.max(1, parseIndex(args.get("index")));
            JsonArray rows = new JsonArray();
            for (int i = log.size() - 1 - (page - 1) * 20; i >= 0 && rows.size() < 20; i--) {
                rows.add(log.get(i));
            }
            return AppServer.ok(rows);
        });
        s.onForm("/single/task/exitReport", args -> {
            if (!p.tokenOk(args, args.get("channel"), ANSWER_SALT)) {
                return AppServer.fail("token error");
            }
            Player player = p.player(args);
            JsonObject data = new JsonObject();
            data.addProperty("total_num", player.answered);
            data.addProperty("right_num", player.rightAnswers);
            data.addProperty("this_total_num", player.answered - player.answeredAtOpen);
            data.addProperty("this_right_num", player.rightAnswers - player.rightAtOpen);
            data.addProperty("vitality_num", (player.rightAnswers - player.rightAtOpen) * quiz.get("vitalityPerRight").getAsInt());
            player.answeredAtOpen = player.answered;
            player.rightAtOpen = player.rightAnswers;
            return AppServer.ok(data);
        });
        s.onForm("/single/task/redReport", args -> {
            if (!p.tokenOk(args, args.get("channel"), ANSWER_SALT)) {
                return AppServer.fail("token error");
            }
            Player player = p.player(args);
            if (!player.redPackagePending) {
                return AppServer.fail("红包已领取");
            }
            player.redPackagePending = false;
            player.coins += quiz.get("redPackageCoins").getAsInt();
            JsonObject data = new JsonObject();
            data.addProperty("coins", player.coins);
            return AppServer.ok(data);
        });
    }
    // ----- idiom (成语) -----

    private static JsonObject idiomPage(YdTaskPaths p, Player player) {
        JsonArray idioms = p.seed.getAsJsonArray("idioms");
        JsonObject page = new JsonObject();
        page.addProperty("idiomRemainNumber", player.idiomRight);
        page.addProperty("backgroundImg", "");
        page.addProperty("activityHelp", "选出成语中缺少的字，答对得金币");
        page.add("adPoJo", ad("nativeMedia", "idiom_native"));
        if (player.idiomIndex < idioms.size()) {
            page.add("idiomPoJo", idioms.get(player.idiomIndex));
        }
        return page;
    }

    private static void registerIdiom(final AppServer s, final YdTaskPaths p) {
        s.onForm("/single/task/getIdiomInfo", args -> AppServer.ok(idiomPage(p, p.player(args))));
        s.onForm("/single/task/getNextIdiomInfo", args -> {
            if (!p.tokenOk(args, args.get("channel"), IDIOM_SALT)) {
                return AppServer.fail("token error");
            }
            Player player = p.player(args);
            JsonArray idioms = p.seed.getAsJsonArray("idioms");
            if (player.idiomIndex >= idioms.size()) {
                return AppServer.fail("今日成语已答完");
            }
            JsonObject idiom = idioms.get(player.idiomIndex).getAsJsonObject();
            if (!idiom.get("id").getAsString().equals(args.get("idiom_id"))) {
                return AppServer.fail("成语已过期");
            }
            boolean right = idiom.get("key").getAsString().equals(args.get("key"));
            JsonObject data = new JsonObject();
            data.addProperty("right", right);
            if (right) {
                player.idiomIndex++;
                player.idiomRight++;
                data.addProperty("tip", "恭喜答对");
            } else {
                data.addProperty("tip", "答错了，看视频获取正确答案");
                data.add("adPoJo", ad("videoMedia", "idiom_video"));
            }
            data.add("idiomResponsePoJo", idiomPage(p, player));
            return AppServer.ok(data);
        });
    }
    // ----- luck wheel (摇奖) -----

    private static JsonObject luckHome(YdTaskPaths p, Player player) {
        JsonObject luck = p.seed.getAsJsonObject("luck");
        int max = luck.get("taskTimes").getAsInt();
        JsonObject home = new JsonObject();
        JsonObject prize = new JsonObject();
        prize.addProperty("title", "我的奖金");
        prize.addProperty("reward", String.valueOf(player.luckBonus));
        prize.addProperty("unit", "元");
        prize.addProperty("desc", "完成任务得1次抽奖机会，每天最多" + max + "次");
        home.add("prizePoJo", prize);
        home.addProperty("tips", player.luckTipsSeen ? "" : "欢迎来摇奖，完成任务即可抽奖");
        player.luckTipsSeen = true;
        home.addProperty("isGoneTask", false);
        JsonArray tasks = new JsonArray();
        JsonObject task = new JsonObject();
        task.addProperty("taskId", "luck-video-task");
        task.addProperty("type", 3);
        task.addProperty("description", "看视频得抽奖机会");
        task.addProperty("buttonValue", "去完成");
        task.addProperty("finishButtonValue", "已完成");
        task.addProperty("completionNum", player.luckTaskDone);
        task.addProperty("maxCompletionNum", max);
        task.addProperty("isShowCompletions", true);
        task.add("adPoJo", ad("videoMedia", "luck_task_video"));
        tasks.add(task);
        home.add("taskPoJos", tasks);
        JsonObject wheel = new JsonObject();
        wheel.addProperty("isCompletion", player.luckTaskDone > 0);
        wheel.addProperty("completionNumber", player.luckVideos);
        wheel.addProperty("totalNumber", max);
        wheel.addProperty("remainNumber", player.luckSpins);
        wheel.add("adPoJo", ad("videoMedia", "luck_more_video"));
        wheel.addProperty("icon", luck.get("dial").getAsString());
        wheel.addProperty("taskId", "luck-wheel");
        wheel.addProperty("buttonValue", "获取次数");
        home.add("turntableInfoPoJo", wheel);
        return home;
    }

    private static void registerLuck(final AppServer s, final YdTaskPaths p) {
        final JsonObject luck = p.seed.getAsJsonObject("luck");
        final int max = luck.get("taskTimes").getAsInt();
        s.onForm("/smokeprize/task/getTasks", args -> AppServer.ok(luckHome(p, p.player(args))));
        // A luck task's completion (/smokeprize/task/completed, served by YdPaths) gives a spin.
        p.luckCompleted = args -> {
            Player player = p.player(args);
            if (player.luckTaskDone >= max) {
                return AppServer.fail("今日任务已完成");
            }
            player.luckTaskDone++;
            player.luckSpins++;
            return AppServer.ok(null);
        };
        s.onForm("/smokeprize/task/reportChance", args -> {
            if (!p.tokenOk(args, args.get("channel"), ANSWER_SALT)) {
                return AppServer.fail("token error");
            }
            Player player = p.player(args);
            if (player.luckVideos >= max) {
                return AppServer.fail("每日最多" + max + "次");
            }
            player.luckVideos++;
            player.luckSpins++;
            return AppServer.ok(null);
        });
        s.onForm("/smokeprize/task/rotateTurntable", args -> {
            if (!p.tokenOk(args, args.get("channel"), ANSWER_SALT)) {
                return AppServer.fail("token error");
            }
            Player player = p.player(args);
            if (player.luckSpins <= 0) {
                return AppServer.fail("抽奖次数不足");
            }
            JsonArray prizes = luck.getAsJsonArray("prizes");
            JsonObject prize = prizes.get(p.random.nextInt(prizes.size())).getAsJsonObject();
            float award = prize.get("award").getAsFloat();
            player.luckSpins--;
            player.luckBonus += award;
            player.luckAwards.add(award);
            p.luckWins.add(args.get("vuid") + " 抽中 " + award + " 元");
            JsonObject data = new JsonObject();
            data.addProperty("angle", prize.get("angle").getAsFloat());
            data.addProperty("cost", 0);
            data.addProperty("awardCount", award);
            data.addProperty("awardDesc", award + "元");
            return AppServer.ok(data);
        });
        s.onForm("/smokeprize/task/getRecentReward/", args -> {
            JsonObject data = new JsonObject();
            JsonArray notices = new JsonArray();
            for (int i = p.luckWins.size() - 1; i >= 0 && notices.size() < 10; i--) {
                notices.add(p.luckWins.get(i));
            }
            data.add("begForHelp", notices);
            return AppServer.ok(data);
        });
        s.onForm("/smokeprize/task/getResultInfo", args -> {
            Player player = p.player(args);
            int rate = luck.get("coinsPerYuan").getAsInt();
            int coins = Math.round(player.luckBonus * rate);
            JsonObject data = new JsonObject();
            data.addProperty("rate", rate);
            data.addProperty("todayReward", coins);
            data.addProperty("totalReward", coins);
            data.addProperty("balance", coins);
            data.addProperty("detailDesc", "共抽奖" + player.luckAwards.size() + "次");
            JsonArray list = new JsonArray();
            for (Float award : player.luckAwards) {
                JsonObject row = new JsonObject();
                row.addProperty("title", "摇奖");
                row.addProperty("reward", String.valueOf(award));
                row.addProperty("unit", "元");
                row.addProperty("desc", "今天");
                list.add(row);
            }
            data.add("prizePoJos", list);
            return AppServer.ok(data);
        });
        s.onForm("/smokeprize/task/getChannelRewardDetail", args -> {
            JsonArray list = new JsonArray();
            for (String win : p.luckWins) {
                JsonObject row = new JsonObject();
                row.addProperty("createTime", "今天");
                row.addProperty("rewardDesc", win);
                row.addProperty("colorText", win.substring(win.indexOf("抽中")));
                list.add(row);
            }
            return AppServer.ok(list);
        });
        s.onForm("/smokeprize/task/getRule", args -> {
            JsonObject data = new JsonObject();
            data.addProperty("rule", "<p>完成任务得抽奖机会，奖金满1元可提现。</p>");
            return AppServer.ok(data);
        });
    }
    // ----- points mall (积分商城, new-year draw) -----

    private static JsonObject mallItem(JsonObject item, Player player) {
        JsonObject row = item.deepCopy();
        int price = item.get("integral").getAsInt();
        int taken = 0;
        for (String[] exchange : player.exchanges) {
            if (exchange[0].equals(item.get("exchange_id").getAsString())) {
                taken++;
            }
        }
        row.addProperty("status", taken >= item.get("limit").getAsInt() ? 2 : player.points < price ? 0 : 1);
        return row;
    }

    private static JsonObject mallPage(String title, JsonArray rows) {
        JsonObject data = new JsonObject();
        data.addProperty("unit", "积分");
        data.addProperty("title", title);
        data.add("mall_data", rows);
        data.addProperty("has_more", false);
        return data;
    }

    private static JsonObject mallItemById(YdTaskPaths p, String id) {
        for (JsonElement e : p.seed.getAsJsonArray("mall")) {
            if (e.getAsJsonObject().get("exchange_id").getAsString().equals(id)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private static void registerMall(final AppServer s, final YdTaskPaths p) {
        s.onForm("/mall/exchange/list", args -> {
            Player player = p.player(args);
            JsonArray rows = new JsonArray();
            for (JsonElement e : p.seed.getAsJsonArray("mall")) {
                rows.add(mallItem(e.getAsJsonObject(), player));
            }
            JsonObject data = mallPage("积分商城", rows);
            data.addProperty("integral", String.valueOf(player.points));
            data.addProperty("records", "兑换记录");
            data.addProperty("detailed", "积分明细");
            return AppServer.ok(data);
        });
        s.onForm("/mall/exchange/details", args -> {
            JsonObject item = mallItemById(p, args.get("exchange_id"));
            if (item == null) {
                return AppServer.fail("商品不存在");
            }
            JsonArray rows = new JsonArray();
            rows.add(mallItem(item, p.player(args)));
            return AppServer.ok(mallPage("商品详情", rows));
        });
        s.onForm("/mall/exchange/report", args -> {
            if (!p.tokenOk(args, args.get("channel"), LUCKY_SALT)) {
                return AppServer.fail("token error");
            }
            Player player = p.player(args);
            JsonObject item = mallItemById(p, args.get("exchange_id"));
            if (item == null) {
                return AppServer.fail("商品不存在");
            }
            int status = mallItem(item, player).get("status").getAsInt();
            if (status != 1) {
                return AppServer.fail(status == 0 ? "积分不足" : "已达到兑换上限次数");
            }
            earn(player, "兑换 " + item.get("name").getAsString(), -item.get("integral").getAsInt());
            String code = "EX" + (1000 + player.exchanges.size());
            player.exchanges.add(new String[]{item.get("exchange_id").getAsString(), code});
            JsonObject data = new JsonObject();
            data.addProperty("exchange_code", code);
            data.addProperty("tip", "兑换成功");
            return AppServer.ok(data);
        });
        s.onForm("/mall/exchange/records", args -> {
            JsonArray rows = new JsonArray();
            for (String[] exchange : p.player(args).exchanges) {
                JsonObject row = mallItemById(p, exchange[0]).deepCopy();
                row.addProperty("create_time", "今天");
                row.addProperty("status", 0);
                rows.add(row);
            }
            return AppServer.ok(mallPage("兑换记录", rows));
        });
        s.onForm("/mall/exchange/detailed", args -> {
            JsonArray rows = new JsonArray();
            List<JsonObject> log = p.player(args).pointLog;
            for (int i = log.size() - 1; i >= 0; i--) {
                rows.add(log.get(i));
            }
            return AppServer.ok(mallPage("积分明细", rows));
        });
        s.onForm("/single/task/getRule", args -> {
            JsonObject data = new JsonObject();
            data.addProperty("rule", "<p>积分可兑换商城中的商品，兑换后不可退回。</p>");
            return AppServer.ok(data);
        });
    }
    // ----- new-year lucky draw (大转盘) -----

    /** A draw's record: points (1), exchangeable debris (3, to exchange: -2) or a product (4, to fill: 0). */
    private static void luckyRecord(Player player, JsonObject prize) {
        int type = prize.has("type") ? prize.get("type").getAsInt() : 1;
        if (type == 5) {
            return;
        }
        JsonObject row = new JsonObject();
        row.addProperty("type", type);
        row.addProperty("status", type == 4 ? 0 : type == 3 ? -2 : 1);
        row.addProperty("product_id", prize.get("id").getAsString());
        row.addProperty("name", prize.get("name").getAsString());
        row.addProperty("icon", prize.has("url") ? prize.get("url").getAsString() : "");
        row.addProperty("num", prize.get("count").getAsInt());
        row.addProperty("create_time", "今天");
        row.add("product", prize.deepCopy());
        player.luckyRecords.add(row);
    }

    /** The user's record of that product in that state, or null. */
    private static JsonObject luckyRecord(Player player, String productId, int type, int status) {
        for (JsonObject row : player.luckyRecords) {
            if (row.get("product_id").getAsString().equals(productId) && row.get("type").getAsInt() == type
                    && row.get("status").getAsInt() == status) {
                return row;
            }
        }
        return null;
    }

    private static void registerLuckyRecords(final AppServer s, final YdTaskPaths p, final JsonObject lucky) {
        // The region service answers code 1000 with the provinces.
        s.onForm("/turntable/new/getAddress", args -> {
            JsonObject reply = new JsonObject();
            reply.addProperty("code", 1000);
            reply.add("result", lucky.get("regions"));
            return reply;
        });
        s.onForm("/turntable/new/getResultInfo", args -> {
            boolean points = "2".equals(args.get("type"));
            JsonArray rows = new JsonArray();
            if ("1".equals(args.getOrDefault("page", "1"))) {
                for (JsonObject row : p.player(args).luckyRecords) {
                    if ((row.get("type").getAsInt() == 1) == points) {
                        rows.add(row);
                    }
                }
            }
            JsonObject data = new JsonObject();
            data.add("records", rows);
            return AppServer.ok(data);
        });
        s.onForm("/turntable/new/queryinfo", args -> {
            JsonObject row = luckyRecord(p.player(args), args.get("product_id"), 4, 0);
            if (row == null) {
                return AppServer.fail("奖品不存在");
            }
            JsonObject data = new JsonObject();
            data.addProperty("icon", row.get("icon").getAsString());
            data.addProperty("tip", "恭喜你抽中" + row.get("name").getAsString() + "，请填写收货信息");
            return AppServer.ok(data);
        });
        s.onForm("/turntable/new/ordersubmit", args -> {
            if (!p.tokenOk(args, args.get("channel"), LUCKY_SALT)) {
                return AppServer.fail("token error");
            }
            JsonObject row = luckyRecord(p.player(args), args.get("product_id"), 4, 0);
            if (row == null) {
                return AppServer.fail("奖品已领取");
            }
            String phone = args.getOrDefault("phone", "");
            if (!phone.matches("1\\d{10}") || args.getOrDefault("full_name", "").isEmpty() || args.getOrDefault("address", "").isEmpty()) {
                return AppServer.fail("收货信息有误");
            }
            row.addProperty("status", 1);
            row.addProperty("full_name", args.get("full_name"));
            row.addProperty("phone", phone);
            row.addProperty("address", args.get("address"));
            return AppServer.ok(null);
        });
        s.onForm("/turntable/new/exchange", args -> {
            if (!p.tokenOk(args, args.get("channel"), LUCKY_SALT)) {
                return AppServer.fail("token error");
            }
            Player player = p.player(args);
            JsonObject row = luckyRecord(player, args.get("product_id"), 3, -2);
            if (row == null || !String.valueOf(row.getAsJsonObject("product").get("stage").getAsInt()).equals(args.get("stage"))) {
                return AppServer.fail("没有可兑换的碎片");
            }
            int integral = row.getAsJsonObject("product").get("exchangeIntegral").getAsInt();
            row.addProperty("status", -1);
            earn(player, "碎片兑换", integral);
            JsonObject data = new JsonObject();
            data.addProperty("tip", "兑换成功，获得" + integral + "积分");
            return AppServer.ok(data);
        });
    }

    /** Changes a player's points and writes the change in the points details. */
    static void earn(Player player, String name, int delta) {
        player.points += delta;
        JsonObject row = new JsonObject();
        row.addProperty("name", name);
        row.addProperty("integral", (delta > 0 ? "+" : "") + delta);
        row.addProperty("create_time", "今天");
        player.pointLog.add(row);
    }

    private static void registerLucky(final AppServer s, final YdTaskPaths p) {
        final JsonObject lucky = p.seed.getAsJsonObject("lucky");
        registerLuckyRecords(s, p, lucky);
        s.onForm("/turntable/new/getUserInfo", args -> {
            JsonObject data = new JsonObject();
            data.addProperty("integral", p.player(args).points);
            return AppServer.ok(data);
        });
        s.onForm("/turntable/new/rotate", args -> {
            if (!p.tokenOk(args, args.get("channel"), LUCKY_SALT)) {
                return AppServer.fail("token error");
            }
            Player player = p.player(args);
            if (player.luckyDraws >= lucky.get("drawsPerDay").getAsInt()) {
                return AppServer.fail("今日抽奖次数已用完");
            }
            JsonArray prizes = lucky.getAsJsonArray("prizes");
            JsonObject prize = player.luckyAdPrizeNext ? lucky.getAsJsonObject("adPrize")
                    : player.luckyProductNext ? lucky.getAsJsonObject("productPrize")
                    : player.luckyDebrisNext ? lucky.getAsJsonObject("debrisPrize")
                    : prizes.get(p.random.nextInt(prizes.size())).getAsJsonObject();
            player.luckyAdPrizeNext = false;
            player.luckyProductNext = false;
            player.luckyDebrisNext = false;
            luckyRecord(player, prize);
            int count = prize.get("count").getAsInt();
            player.luckyDraws++;
            if (count > 0) {
                earn(player, prize.get("name").getAsString(), count);
            }
            player.luckyUuid = "draw-" + player.luckyDraws;
            player.luckyCount = count;
            player.luckyPrizes.add(prize.get("name").getAsString());
            JsonObject data = new JsonObject();
            data.addProperty("title", "恭喜获得" + prize.get("name").getAsString());
            // Points are paid at once; a product or debris waits in the draw records.
            data.addProperty("tip", count > 0 ? count + "积分已到账" : prize.get("name").getAsString() + "已放入中奖记录");
            data.addProperty("multiple", lucky.get("multiple").getAsInt());
            data.addProperty("type", 1);
            data.addProperty("uuid", player.luckyUuid);
            JsonObject product = prize.deepCopy();
            if (!product.has("type")) {
                product.addProperty("type", 1);
            }
            data.add("productPoJo", product);
            data.add("adPoJo", ad("videoMedia", "lucky_video"));
            return AppServer.ok(data);
        });
        s.onForm("/turntable/new/getHomePageData", args -> {
            Player player = p.player(args);
            JsonObject data = new JsonObject();
            JsonArray guides = new JsonArray();
            if (!player.luckyGuideSeen) {
                guides = lucky.getAsJsonArray("guides");
                player.luckyGuideSeen = true;
            }
            data.add("guides", guides);
            // The prizes on show: the wheel's points, the product and its debris.
            JsonArray products = lucky.getAsJsonArray("prizes").deepCopy();
            products.add(lucky.getAsJsonObject("productPrize"));
            products.add(lucky.getAsJsonObject("debrisPrize"));
            data.add("products", products);
            return AppServer.ok(data);
        });
        s.onForm("/turntable/new/getChannelRewardDetail", args -> {
            JsonArray notices = new JsonArray();
            for (Map.Entry<String, Player> e : p.players.entrySet()) {
                for (String prize : e.getValue().luckyPrizes) {
                    JsonObject row = new JsonObject();
                    row.addProperty("create_time", "今天");
                    row.addProperty("desc", e.getKey() + " 抽中 " + prize);
                    row.addProperty("background_color", "#FFF8E1");
                    row.addProperty("text_color", "#D84315");
                    notices.add(row);
                }
            }
            JsonObject data = new JsonObject();
            data.add("notices", notices);
            return AppServer.ok(data);
        });
        // The day's check-in: signed like a draw, paid once a day.
        s.onForm("/turntable/new/checkin", args -> {
            if (!p.tokenOk(args, args.get("channel"), LUCKY_SALT)) {
                return AppServer.fail("token error");
            }
            Player player = p.player(args);
            String today = java.time.LocalDate.now().toString();
            if (today.equals(player.luckyCheckInDay)) {
                return AppServer.fail("今日已签到");
            }
            player.luckyCheckInDay = today;
            int points = lucky.get("checkIn").getAsInt();
            earn(player, "每日签到", points);
            JsonObject data = new JsonObject();
            data.addProperty("tip", "签到成功，+" + points + "积分");
            data.addProperty("integral", player.points);
            return AppServer.ok(data);
        });
        s.onForm("/turntable/new/multiple", args -> {
            if (!p.tokenOk(args, args.get("channel"), LUCKY_SALT)) {
                return AppServer.fail("token error");
            }
            Player player = p.player(args);
            if (player.luckyUuid == null || !player.luckyUuid.equals(args.get("uuid"))) {
                return AppServer.fail("奖励已领取");
            }
            earn(player, "看视频翻倍", player.luckyCount * (lucky.get("multiple").getAsInt() - 1));
            player.luckyUuid = null;
            JsonObject data = new JsonObject();
            data.addProperty("integral", player.points);
            return AppServer.ok(data);
        });
    }
}
