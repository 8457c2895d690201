// Part of the server stand-in (see AppServer): each user's profile and the "show phone" switch,
// addresses, team (the users that a user invited, User.invitedBy), promoter figures and task
// states.
package server;

import com.google.gson.JsonObject;

import com.google.gson.JsonArray;

import com.google.gson.JsonElement;

import java.math.BigDecimal;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class ProfilePaths {
    /** What the server keeps of one user beyond AppServer.User. */
    public static final class Profile {
        public boolean phoneSwitch = true;
        /** The exchange password; empty until set with an SMS code. */
        public String tradePwd = "";
        /** The addresses, in the order added; at most one is the default. */
        public final List<Address> addresses = new ArrayList<>();
        /** The profile screen's fields and the avatar's address. */
        public String userName = "";
        public String weChat = "";
        public String address = "";
        public String avatar = "";
        /** The task centre's tasks that this user exchanged, oldest first. */
        public final List<Task> tasks = new ArrayList<>();
        /** The promoter's figures; null for a user who is no promoter. */
        public Promoter promoter;
    }

    /** One exchanged task: which one, and when (it pays dayBean a day until totalBean is paid). */
    public static final class Task {
        public String cid;
        public LocalDateTime getTime;

        public Task(String cid, LocalDateTime getTime) {
            this.cid = cid;
            this.getTime = getTime;
        }
    }

    /** A promoter: code, level, the shops brought in and the earnings (newest last). */
    public static final class Promoter {
        public String code;
        public String level;
        public int preorders;
        public final List<JsonObject> shops = new ArrayList<>();
        /** Each {"name","addTime","add" (1 earned, 0 spent),"beanCount"}. */
        public final List<JsonObject> earnings = new ArrayList<>();
    }

    public static final class Address {
        public int id;
        public String name;
        public String phone;
        public String region;
        public String detail;
        public boolean isDefault;

        JsonObject toJson() {
            JsonObject o = new JsonObject();
            o.addProperty("id", id);
            o.addProperty("contactsName", name);
            o.addProperty("contactsPhone", phone);
            o.addProperty("contactsRegion", region);
            o.addProperty("contactsAddress", detail);
            o.addProperty("defaultAddress", isDefault ? 1 : 0);
            return o;
        }
    }

    private final AppServer s;
    private final Map<String, Profile> profiles = new HashMap<>();
    /** The task centre's tasks by cid, in list order (seed.json "profile"."kulun"). */
    final Map<String, JsonObject> kulun = new LinkedHashMap<>();
    private int avatars;
    private int nextAddressId = 1;

    private ProfilePaths(AppServer s) {
        this.s = s;
    }

    /** The profile of the user with that phone, made on first use. */
    public Profile of(String phone) {
        Profile p = profiles.get(phone);
        if (p == null) {
            p = new Profile();
            profiles.put(phone, p);
        }
        return p;
    }

    static ProfilePaths register(final AppServer s, JsonObject seed) {
        final ProfilePaths paths = new ProfilePaths(s);

        s.on("/api/userInfo/getPhoneSwitch", args -> {
            AppServer.User user = s.userOf(args.get("arg0"));
            if (user == null) {
                return AppServer.expired();
            }
            JsonObject data = new JsonObject();
            data.addProperty("phoneSwitch", paths.of(user.phone).phoneSwitch ? "1" : "0");
            return AppServer.ok(data);
        });

        // arg1 "1" shows the phone number, "0" hides it.
        s.on("/api/userInfo/setPhoneSwitch", args -> {
            AppServer.User user = s.userOf(args.get("arg0"));
            if (user == null) {
                return AppServer.expired();
            }
            String state = args.get("arg1");
            if (!"1".equals(state) && !"0".equals(state)) {
                return AppServer.fail("参数错误");
            }
            paths.of(user.phone).phoneSwitch = "1".equals(state);
            return AppServer.ok(null);
        });

        s.on("/api/userInfo/sendPasswordCode", args -> sendCode(s, args.get("arg0")));
        s.on("/api/userInfo/sendTradePasswordCode", args -> sendCode(s, args.get("arg0")));

        // Forgotten login password: arg0 phone, arg1 SMS code, arg2 new password.
        s.on("/api/userInfo/resetPassword", args -> {
            AppServer.User user = s.users.get(args.get("arg0"));
            if (user == null) {
                return AppServer.fail("该手机号未注册");
            }
            if (!takeCode(s, user.phone, args.get("arg1"))) {
                return AppServer.fail("验证码错误");
            }
            user.pwd = args.get("arg2");
            return AppServer.ok(null);
        });

        // arg1 old login password, arg2 new one.
        s.on("/api/userInfo/changePassword", args -> {
            AppServer.User user = s.userOf(args.get("arg0"));
            if (user == null) {
                return AppServer.expired();
            }
            if (!user.pwd.equals(args.get("arg1"))) {
                return AppServer.fail("原密码错误");
            }
            user.pwd = args.get("arg2");
            return AppServer.ok(null);
        });

        // arg1 new exchange password; arg2 0: arg3 is the old one, 1: arg3 is the SMS code.
        s.on("/api/userInfo/changeTradePassword", args -> {
            AppServer.User user = s.userOf(args.get("arg0"));
            if (user == null) {
                return AppServer.expired();
            }
            Profile p = paths.of(user.phone);
            if ("1".equals(args.get("arg2"))) {
                if (!takeCode(s, user.phone, args.get("arg3"))) {
                    return AppServer.fail("验证码错误");
                }
            } else if (p.tradePwd.isEmpty()) {
                return AppServer.fail("尚未设置兑换密码，请用验证码设置");
            } else if (!p.tradePwd.equals(args.get("arg3"))) {
                return AppServer.fail("原兑换密码错误");
            }
            p.tradePwd = args.get("arg1");
            return AppServer.ok(null);
        });

        s.on("/api/address/list", args -> {
            AppServer.User user = s.userOf(args.get("arg0"));
            if (user == null) {
                return AppServer.expired();
            }
            JsonArray list = new JsonArray();
            for (Address a : paths.of(user.phone).addresses) {
                list.add(a.toJson());
            }
            JsonObject data = new JsonObject();
            data.add("list", list);
            return AppServer.ok(data);
        });

        // arg1 name, arg2 phone, arg3 region, arg4 detail, arg5 default "1"/"0", arg6 the id (update).
        s.on("/api/address/add", args -> paths.saveAddress(args, true));
        s.on("/api/address/update", args -> paths.saveAddress(args, false));

        s.on("/api/address/delete", args -> {
            AppServer.User user = s.userOf(args.get("arg0"));
            if (user == null) {
                return AppServer.expired();
            }
            Address a = paths.address(paths.of(user.phone), args.get("arg1"));
            if (a == null) {
                return AppServer.reply("0", "地址不存在", null);
            }
            paths.of(user.phone).addresses.remove(a);
            return AppServer.reply("1", "删除成功", null);
        });
        if (seed != null) {
            for (JsonElement e : seed.getAsJsonArray("kulun")) {
                paths.kulun.put(e.getAsJsonObject().get("cid").getAsString(), e.getAsJsonObject());
            }
            for (Map.Entry<String, JsonElement> e : seed.getAsJsonObject("promoters").entrySet()) {
                JsonObject o = e.getValue().getAsJsonObject();
                Promoter promoter = new Promoter();
                promoter.code = o.get("code").getAsString();
                promoter.level = o.get("level").getAsString();
                promoter.preorders = o.get("preorders").getAsInt();
                for (JsonElement shop : o.getAsJsonArray("shops")) {
                    promoter.shops.add(shop.getAsJsonObject());
                }
                for (JsonElement row : o.getAsJsonArray("earnings")) {
                    promoter.earnings.add(row.getAsJsonObject());
                }
                paths.of(e.getKey()).promoter = promoter;
            }
        }
        paths.registerInfo();
        paths.registerTeam();
        paths.registerTasks();
        paths.registerPromoter();
        return paths;
    }

    /** The profile screen (view, edit, avatar) and the share data. */
    private void registerInfo() {
        s.on("/api/userInfo/getSelfInfo", args -> {
            AppServer.User user = s.userOf(args.get("arg0"));
            if (user == null) {
                return AppServer.expired();
            }
            Profile p = of(user.phone);
            JsonObject info = new JsonObject();
            info.addProperty("id", user.inviteCode);
            info.addProperty("nickName", user.nickName);
            info.addProperty("userName", p.userName);
            info.addProperty("weChat", p.weChat);
            info.addProperty("address", p.address);
            info.addProperty("phone", user.phone);
            info.addProperty("avatar", p.avatar);
            info.addProperty("city", p.promoter != null ? 1 : 0);
            info.addProperty("level", user.ledger.contributionLevel());
            JsonObject data = new JsonObject();
            data.add("userInfo", info);
            return AppServer.ok(data);
        });

        // arg1 nickname (1 to 16 characters), arg2 name, arg3 WeChat, arg4 home address.
        s.on("/api/userInfo/editUserInfo", args -> {
            AppServer.User user = s.userOf(args.get("arg0"));
            if (user == null) {
                return AppServer.expired();
            }
            String nickName = args.get("arg1") == null ? "" : args.get("arg1").trim();
            if (nickName.isEmpty() || nickName.length() > 16) {
                return AppServer.fail("昵称须为1到16个字");
            }
            Profile p = of(user.phone);
            user.nickName = nickName;
            p.userName = text(args.get("arg2"));
            p.weChat = text(args.get("arg3"));
            p.address = text(args.get("arg4"));
            return AppServer.reply("1", "保存成功", null);
        });

        // arg1 the picture, Base64; it is served back at the address in the reply.
        s.on("/api/userInfo/uploadAvatar", args -> {
            AppServer.User user = s.userOf(args.get("arg0"));
            if (user == null) {
                return AppServer.expired();
            }
            byte[] picture;
            try {
                picture = Base64.getDecoder().decode(text(args.get("arg1")));
            } catch (IllegalArgumentException e) {
                picture = new byte[0];
            }
            if (picture.length == 0) {
                return AppServer.fail("请上传图片");
            }
            String path = "/files/avatar/" + user.phone + "-" + (++avatars) + ".jpg";
            s.files.put(path, picture);
            of(user.phone).avatar = base() + path;
            JsonObject data = new JsonObject();
            data.addProperty("avatar", of(user.phone).avatar);
            return AppServer.ok(data);
        });

        s.on("/api/userInfo/getUserInfo", args -> {
            AppServer.User user = s.userOf(args.get("arg0"));
            if (user == null) {
                return AppServer.expired();
            }
            JsonObject data = new JsonObject();
            data.addProperty("inviteCode", user.inviteCode);
            data.addProperty("nickName", user.nickName);
            data.addProperty("avatar", of(user.phone).avatar);
            data.addProperty("shareUrl", base() + "/share?inviteCode=" + user.inviteCode);
            return AppServer.ok(data);
        });
    }

    /** The users that user invited (the team's fans). */
    private List<AppServer.User> fans(AppServer.User user) {
        List<AppServer.User> fans = new ArrayList<>();
        for (AppServer.User u : s.users.values()) {
            if (user.phone.equals(u.invitedBy)) {
                fans.add(u);
            }
        }
        return fans;
    }

    /** The team screen: counts, and the fans by identification. */
    private void registerTeam() {
        s.on("/api/team/getTeamInfo", args -> {
            AppServer.User user = s.userOf(args.get("arg0"));
            if (user == null) {
                return AppServer.expired();
            }
            List<AppServer.User> fans = fans(user);
            int confirmed = 0;
            int activity = 0;
            int hero = 0;
            int union = 0;
            for (AppServer.User fan : fans) {
                if (fan.ledger.realName) {
                    confirmed++;
                }
                int own = fan.ledger.basicActivity.intValue();
                activity += own;
                hero = Math.max(hero, own);
                for (AppServer.User second : fans(fan)) {
                    union += second.ledger.basicActivity.intValue();
                }
            }
            JsonObject teamMsg = new JsonObject();
            teamMsg.addProperty("phone", user.invitedBy == null ? user.phone : user.invitedBy);
            JsonObject teamActivity = new JsonObject();
            teamActivity.addProperty("fsNum", fans.size());
            teamActivity.addProperty("teamActivity", activity);
            teamActivity.addProperty("heroActivit", hero);
            JsonObject num = new JsonObject();
            num.addProperty("confirmNum", confirmed);
            num.addProperty("fsTotalNum", fans.size());
            JsonObject data = new JsonObject();
            data.add("teamMsg", teamMsg);
            data.add("teamActivity", teamActivity);
            data.addProperty("unionActivity", String.valueOf(union));
            data.add("num", num);
            return AppServer.ok(data);
        });

        // arg1 0 all, 2 identified, 1 unidentified; arg2 page (from 0), arg3 page size.
        s.on("/api/team/getTeamUserInfoNew", args -> {
            AppServer.User user = s.userOf(args.get("arg0"));
            if (user == null) {
                return AppServer.expired();
            }
            String kind = args.get("arg1");
            if (!"0".equals(kind) && !"1".equals(kind) && !"2".equals(kind)) {
                return AppServer.fail("参数错误");
            }
            List<JsonObject> rows = new ArrayList<>();
            for (AppServer.User fan : fans(user)) {
                if ("2".equals(kind) && !fan.ledger.realName || "1".equals(kind) && fan.ledger.realName) {
                    continue;
                }
                int fanActivity = 0;
                List<AppServer.User> second = fans(fan);
                for (AppServer.User u : second) {
                    fanActivity += u.ledger.basicActivity.intValue();
                }
                JsonObject row = new JsonObject();
                row.addProperty("phone", fan.phone);
                // A fan's phone is shown in full only to a verified team leader.
                row.addProperty("gender", user.ledger.realName ? "1" : "0");
                row.addProperty("inviteCode", fan.inviteCode);
                row.addProperty("avatar", of(fan.phone).avatar);
                row.addProperty("basicActivity", fan.ledger.basicActivity);
                row.addProperty("additionActivity", 0);
                row.addProperty("teamActivity", fanActivity);
                row.addProperty("fansNum", second.size());
                row.addProperty("contributionActivity", fan.ledger.basicActivity.intValue());
                row.addProperty("identityFlag", fan.ledger.realName ? 2 : 0);
                rows.add(row);
            }
            JsonObject data = new JsonObject();
            data.add("userTeam", page(rows, args.get("arg2"), args.get("arg3")));
            return AppServer.ok(data);
        });
    }

    /** The beans that a task has paid by now: dayBean for each whole day since its exchange. */
    private BigDecimal paid(Task task, JsonObject kind) {
        long days = java.time.Duration.between(task.getTime, LocalDateTime.now()).toDays();
        BigDecimal total = kind.get("totalBean").getAsBigDecimal();
        return total.min(kind.get("dayBean").getAsBigDecimal().multiply(BigDecimal.valueOf(days)));
    }

    private boolean finished(Task task) {
        JsonObject kind = kulun.get(task.cid);
        return paid(task, kind).compareTo(kind.get("totalBean").getAsBigDecimal()) >= 0;
    }

    /** The task centre: the tasks to exchange, the exchange, the underway and finished tasks. */
    private void registerTasks() {
        s.on("/api/kulun/getKuList", args -> {
            AppServer.User user = s.userOf(args.get("arg0"));
            if (user == null) {
                return AppServer.expired();
            }
            JsonArray list = new JsonArray();
            for (JsonObject kind : kulun.values()) {
                JsonObject row = kind.deepCopy();
                row.addProperty("currentNumber", exchanged(user, kind.get("cid").getAsString()));
                list.add(row);
            }
            JsonObject data = new JsonObject();
            data.add("kuLunList", list);
            return AppServer.ok(data);
        });

        // arg1 the task's cid, arg2 "1" exchange: its beans are paid from the user's beans.
        s.on("/api/kulun/getKulun", args -> {
            AppServer.User user = s.userOf(args.get("arg0"));
            if (user == null) {
                return AppServer.expired();
            }
            JsonObject kind = kulun.get(args.get("arg1"));
            if (kind == null || !"1".equals(args.get("arg2"))) {
                return AppServer.fail("该酷轮不存在");
            }
            BigDecimal price = kind.get("beanNum").getAsBigDecimal();
            if (price.signum() == 0) {
                return AppServer.fail("试炼酷轮不可兑换");
            }
            if (exchanged(user, args.get("arg1")) >= kind.get("maxNum").getAsInt()) {
                return AppServer.fail("已达兑换上限");
            }
            if (Ledger.sum(user.ledger.beans).compareTo(price) < 0) {
                return AppServer.fail("糖豆不足");
            }
            user.ledger.addBeans("兑换" + kind.get("cName").getAsString(), price.negate());
            of(user.phone).tasks.add(new Task(args.get("arg1"), LocalDateTime.now()));
            return AppServer.reply("1", "兑换成功", null);
        });

        s.on("/api/kulun/getUserKuList", args -> {
            AppServer.User user = s.userOf(args.get("arg0"));
            if (user == null) {
                return AppServer.expired();
            }
            JsonArray list = new JsonArray();
            for (Task task : of(user.phone).tasks) {
                if (finished(task)) {
                    continue;
                }
                JsonObject kind = kulun.get(task.cid);
                JsonObject row = new JsonObject();
                row.add("cName", kind.get("cName"));
                row.add("totalBean", kind.get("totalBean"));
                row.add("basicActivity", kind.get("basicActivity"));
                row.add("dayBean", kind.get("dayBean"));
                row.add("availableSecond", kind.get("availableSecond"));
                row.addProperty("gettedBean", paid(task, kind));
                row.addProperty("getTime", task.getTime.format(TIME) + ".0");
                list.add(row);
            }
            JsonObject data = new JsonObject();
            data.add("data", list);
            return AppServer.ok(data);
        });

        s.on("/api/kulun/getKuHistory", args -> {
            AppServer.User user = s.userOf(args.get("arg0"));
            if (user == null) {
                return AppServer.expired();
            }
            JsonArray list = new JsonArray();
            for (Task task : of(user.phone).tasks) {
                if (!finished(task)) {
                    continue;
                }
                JsonObject kind = kulun.get(task.cid);
                long days = kind.get("totalBean").getAsBigDecimal()
                        .divide(kind.get("dayBean").getAsBigDecimal(), 0, java.math.RoundingMode.CEILING).longValue();
                JsonObject row = new JsonObject();
                row.add("cName", kind.get("cName"));
                row.add("availableSecond", kind.get("availableSecond"));
                row.add("basicActivity", kind.get("basicActivity"));
                row.add("beanNum", kind.get("beanNum"));
                row.add("totalBean", kind.get("totalBean"));
                row.addProperty("getTimeStr", task.getTime.toLocalDate().toString());
                row.addProperty("overTimeStr", task.getTime.toLocalDate().plusDays(days).toString());
                list.add(row);
            }
            return AppServer.ok(list);
        });
    }

    private int exchanged(AppServer.User user, String cid) {
        int n = 0;
        for (Task task : of(user.phone).tasks) {
            if (task.cid.equals(cid)) {
                n++;
            }
        }
        return n;
    }

    /** The promoter's card, earnings and shops; a user who is no promoter is refused. */
    private void registerPromoter() {
        s.on("/api/promoter/getPromoterInfo", args -> {
            AppServer.User user = s.userOf(args.get("arg0"));
            if (user == null) {
                return AppServer.expired();
            }
            Promoter p = of(user.phone).promoter;
            if (p == null) {
                return AppServer.fail("您还不是推广员");
            }
            BigDecimal profit = BigDecimal.ZERO;
            BigDecimal available = BigDecimal.ZERO;
            for (JsonObject row : p.earnings) {
                BigDecimal amount = row.get("beanCount").getAsBigDecimal();
                if (row.get("add").getAsInt() == 1) {
                    profit = profit.add(amount);
                    available = available.add(amount);
                } else {
                    available = available.subtract(amount);
                }
            }
            JsonObject promoter = new JsonObject();
            promoter.addProperty("profit", profit);
            promoter.addProperty("promoterLevel", p.level);
            promoter.addProperty("promoterCode", p.code);
            promoter.addProperty("merchantSum", p.shops.size());
            promoter.addProperty("availableCount", available);
            promoter.addProperty("preorderCount", String.valueOf(p.preorders));
            JsonObject data = new JsonObject();
            data.add("promoter", promoter);
            return AppServer.ok(data);
        });

        // arg1 page (from 0), arg2 page size; newest first.
        s.on("/api/promoter/profitDetails", args -> {
            Promoter p = promoterOf(args);
            if (p == null) {
                return s.userOf(args.get("arg0")) == null ? AppServer.expired() : AppServer.fail("您还不是推广员");
            }
            List<JsonObject> rows = new ArrayList<>(p.earnings);
            java.util.Collections.reverse(rows);
            JsonObject data = new JsonObject();
            data.add("root", page(rows, args.get("arg1"), args.get("arg2")));
            return AppServer.ok(data);
        });

        s.on("/api/promoter/merchantList", args -> {
            Promoter p = promoterOf(args);
            if (p == null) {
                return s.userOf(args.get("arg0")) == null ? AppServer.expired() : AppServer.fail("您还不是推广员");
            }
            JsonObject data = new JsonObject();
            data.add("merchantInfoList", page(p.shops, args.get("arg1"), args.get("arg2")));
            return AppServer.ok(data);
        });
    }

    private Promoter promoterOf(Map<String, String> args) {
        AppServer.User user = s.userOf(args.get("arg0"));
        return user == null ? null : of(user.phone).promoter;
    }

    /** Page number page (from 0) of size rows. */
    private static JsonArray page(List<JsonObject> rows, String page, String size) {
        int from = Integer.parseInt(page) * Integer.parseInt(size);
        JsonArray list = new JsonArray();
        for (int i = from; i < Math.min(rows.size(), from + Integer.parseInt(size)); i++) {
            list.add(rows.get(i));
        }
        return list;
    }

    private static String text(String value) {
        return value == null ? "" : value.trim();
    }

    private static String base() {
        return System.getProperty("equchong.server", "http://127.0.0.1:" + AppServer.DEFAULT_PORT);
    }

    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    Address address(Profile p, String id) {
        for (Address a : p.addresses) {
            if (String.valueOf(a.id).equals(id)) {
                return a;
            }
        }
        return null;
    }

    JsonObject saveAddress(Map<String, String> args, boolean add) {
        AppServer.User user = s.userOf(args.get("arg0"));
        if (user == null) {
            return AppServer.expired();
        }
        Profile p = of(user.phone);
        String name = args.get("arg1");
        String phone = args.get("arg2");
        if (name == null || name.trim().isEmpty() || !AccountPaths.validPhone(phone)
                || args.get("arg3") == null || args.get("arg3").isEmpty()) {
            return AppServer.reply("0", "地址信息不完整", null);
        }
        Address a;
        if (add) {
            a = new Address();
            a.id = nextAddressId++;
            p.addresses.add(a);
        } else {
            a = address(p, args.get("arg6"));
            if (a == null) {
                return AppServer.reply("0", "地址不存在", null);
            }
        }
        a.name = name;
        a.phone = phone;
        a.region = args.get("arg3");
        a.detail = args.get("arg4");
        // The first address is the default; a new default takes the mark from the others.
        a.isDefault = "1".equals(args.get("arg5")) || p.addresses.size() == 1;
        if (a.isDefault) {
            for (Address other : p.addresses) {
                other.isDefault = other == a;
            }
        }
        return AppServer.reply("1", add ? "添加成功" : "保存成功", null);
    }

    static com.google.gson.JsonObject sendCode(AppServer s, String phone) {
        if (!s.users.containsKey(phone)) {
            return AppServer.fail("该手机号未注册");
        }
        s.newSmsCode(phone);
        return AppServer.ok(null);
    }

    /** Whether code is the one last sent to phone; a right code is used up. */
    static boolean takeCode(AppServer s, String phone, String code) {
        if (code == null || !code.equals(s.smsCodes.get(phone))) {
            return false;
        }
        s.smsCodes.remove(phone);
        return true;
    }
}
