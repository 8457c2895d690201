// Part of the server stand-in (see AppServer): each user's merchant side: the sign-up application
// and its review state, the shop's profile with its pending name and image changes, sub-accounts,
// redemption-code records and the close request (the profits are ShopPaths', from the orders).
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class MerchantPaths {
    /** Shop states as the Mine tab reads them (shopStatus). */
    public static final String NONE = "0", MERCHANT = "1", REVIEW = "2", CLOSED = "3", REFUSED = "4", CLOSING = "7";
    /** The application's form fields, as the sign-up form sends them in arg1..arg15. */
    static final String[] FORM = {"merchantName", "realName", "idNumber", "phone", "enterpriseName", "merchantRegion",
            "merchantCity", "managementArea", "merchantPhone", "industry", "businessHours", "contractMailAddress",
            "promoterCode", "longitude", "latitude"};
    static final String[] IMAGES = {"idNumberJustImg", "idNumberbackImg", "businessLicenseImg", "storeImg",
            "otherImg1", "otherImg2", "promoterImg"};

    /** One user's merchant record. */
    public static final class Merchant {
        public String status = NONE;
        public String feedback = "";
        public int id;
        public String starLevel = "3";
        public JsonObject info = new JsonObject();
        /** The latest name and head change requests (null: none asked): value, applyTime, applyFlag, examineFlag, examineOpinion. */
        public JsonObject nameApply;
        public JsonObject imgApply;
        public final List<JsonObject> subs = new ArrayList<>();
        /** The 核销记录: the seed's, each check-off (TradePaths) put first. */
        public final List<JsonObject> checks = new ArrayList<>();
        /** The shop's goods and power-bank applications (MerchantGoodsPaths); its orders are ShopPaths'. */
        public final List<JsonObject> goods = new ArrayList<>();
        public final List<JsonObject> portables = new ArrayList<>();
    }

    public final Map<String, Merchant> merchants = new LinkedHashMap<>();
    private final AppServer s;
    private int nextId = 1001;

    private MerchantPaths(AppServer s) {
        this.s = s;
    }

    /** The merchant record of user, made empty on first use. */
    public Merchant of(AppServer.User user) {
        Merchant m = merchants.get(user.phone);
        if (m == null) {
            m = new Merchant();
            merchants.put(user.phone, m);
        }
        return m;
    }

    /** The Mine tab's shopStatus of user. */
    public String shopStatus(AppServer.User user) {
        return of(user).status;
    }

    /** The review of a submitted application: approved it becomes a shop, refused it keeps the reason. */
    public void review(AppServer.User user, boolean approve, String reason) {
        Merchant m = of(user);
        if (!REVIEW.equals(m.status)) {
            return;
        }
        if (approve) {
            m.status = MERCHANT;
            m.id = nextId++;
        } else {
            m.status = REFUSED;
            m.feedback = reason;
        }
    }

    /** The review of the pending name and head changes: passed they show in the profile, refused they keep the opinion. */
    public void reviewChanges(AppServer.User user, boolean approve, String opinion) {
        Merchant m = of(user);
        String[][] changes = {{"merchantName", "name"}, {"storeImg", "img"}};
        for (String[] change : changes) {
            JsonObject apply = change[1].equals("name") ? m.nameApply : m.imgApply;
            if (apply == null || apply.get("examineFlag").getAsInt() != 0) {
                continue;
            }
            if (approve) {
                m.info.add(change[0], apply.get("value"));
            }
            apply.addProperty("examineFlag", approve ? 1 : 2);
            apply.addProperty("applyFlag", 1);
            apply.addProperty("examineOpinion", approve ? "" : opinion);
        }
    }

    /** The review of a close request: approved it waits for the merchant's confirmation (8), refused it keeps the reason (9). */
    public void reviewClose(AppServer.User user, boolean approve, String reason) {
        Merchant m = of(user);
        if (CLOSING.equals(m.status)) {
            m.status = approve ? "8" : "9";
            m.feedback = approve ? "" : reason;
        }
    }

    interface MerchantHandler {
        JsonObject handle(AppServer.User user, Merchant m, Map<String, String> args);
    }

    private void on(String path, MerchantHandler h) {
        s.on(path, args -> {
            AppServer.User user = s.userOf(args.get("arg0"));
            return user == null ? AppServer.expired() : h.handle(user, of(user), args);
        });
    }

    /** As on, for the paths of a shop that passed its review. */
    void onShop(String path, MerchantHandler h) {
        on(path, (user, m, args) -> MERCHANT.equals(m.status) || CLOSING.equals(m.status)
                ? h.handle(user, m, args) : AppServer.fail("您还不是商家"));
    }

    static MerchantPaths register(AppServer s, JsonObject seed) {
        MerchantPaths p = new MerchantPaths(s);
        if (seed != null) {
            for (Map.Entry<String, JsonElement> e : seed.entrySet()) {
                JsonObject o = e.getValue().getAsJsonObject();
                Merchant m = new Merchant();
                m.status = o.get("status").getAsString();
                m.id = o.has("id") ? o.get("id").getAsInt() : p.nextId++;
                m.info = o.getAsJsonObject("info");
                if (o.has("starLevel")) {
                    m.starLevel = o.get("starLevel").getAsString();
                }
                for (JsonElement r : o.getAsJsonArray("checks")) {
                    m.checks.add(r.getAsJsonObject());
                }
                String[] lists = {"goods", "portables"};
                for (String key : lists) {
                    if (o.has(key)) {
                        for (JsonElement r : o.getAsJsonArray(key)) {
                            (key.equals("goods") ? m.goods : m.portables).add(r.getAsJsonObject());
                        }
                    }
                }
                p.merchants.put(e.getKey(), m);
            }
        }
        p.registerPaths();
        return p;
    }

    private void registerPaths() {
        // The sign-up form: arg1..arg15 the fields, the photos under their names. A new user or a
        // refused one may apply; the application then waits for review.
        on("/api/merchant/apply", (user, m, args) -> {
            if (!NONE.equals(m.status) && !REFUSED.equals(m.status)) {
                return AppServer.fail(REVIEW.equals(m.status) ? "您的申请正在审核中" : "您已经是商家");
            }
            for (int i = 0; i < FORM.length; i++) {
                String v = args.get("arg" + (i + 1));
                if (i < 4 && (v == null || v.isEmpty())) {
                    return AppServer.fail("请填写完整的商家信息");
                }
            }
            String promoter = args.get("arg13");
            if (promoter != null && !promoter.isEmpty() && !promoterExists(promoter)) {
                return AppServer.fail("推广员邀请码不存在");
            }
            JsonObject info = new JsonObject();
            for (int i = 0; i < FORM.length; i++) {
                info.addProperty(FORM[i], args.getOrDefault("arg" + (i + 1), ""));
            }
            for (String img : IMAGES) {
                String data = args.get(img);
                // A resubmitted application keeps the photos not taken again.
                if ((data == null || data.isEmpty()) && m.info.has(img) && !m.info.get(img).getAsString().isEmpty()) {
                    info.add(img, m.info.get(img));
                    continue;
                }
                if (data == null || data.isEmpty()) {
                    if (!img.startsWith("other") && !img.equals("promoterImg")) {
                        return AppServer.fail("请上传全部证件照片");
                    }
                    info.addProperty(img, "");
                } else {
                    info.addProperty(img, "/img/" + user.phone + "/" + img + ".jpg");
                }
            }
            m.info = info;
            m.status = REVIEW;
            m.feedback = "";
            return AppServer.reply("1", "提交成功，请等待审核", null);
        });

        // The refused application, to fill the form again.
        on("/api/merchant/editMerchantInfo", (user, m, args) -> {
            if (!REFUSED.equals(m.status)) {
                return AppServer.reply("0", "没有可修改的申请", null);
            }
            JsonObject data = new JsonObject();
            data.add("merchantInfo", m.info);
            data.addProperty("feedback", m.feedback);
            return AppServer.ok(data);
        });

        onShop("/api/merchant/getMerchantInFoTop", (user, m, args) -> {
            JsonObject data = new JsonObject();
            data.add("merchantInFoTop", top(user, m));
            return AppServer.ok(data);
        });

        // The profile edit (ShopPersonActivity): arg1 address, arg2 region, arg3 phone, arg4 hours,
        // arg5 area, arg6 longitude, arg7 latitude.
        onShop("/api/merchant/updateMerchant", (user, m, args) -> {
            String[] keys = {"merchantCity", "merchantRegion", "merchantPhone", "businessHours", "managementArea", "longitude", "latitude"};
            for (int i = 0; i < keys.length; i++) {
                String v = args.get("arg" + (i + 1));
                if (v != null && !v.isEmpty()) {
                    m.info.addProperty(keys[i], v);
                }
            }
            return AppServer.reply("1", "修改成功", null);
        });

        onShop("/api/merchant/getNameRecentApply", (user, m, args) -> recent(m.nameApply));
        onShop("/api/merchant/getImgRecentApply", (user, m, args) -> recent(m.imgApply));
        // A new name (arg1) or head picture (arg1, Base64) waits for review; one at a time.
        onShop("/api/merchant/applyName", (user, m, args) -> {
            if (m.nameApply != null && m.nameApply.get("applyFlag").getAsInt() == 0) {
                return AppServer.fail("店铺名称正在审核中");
            }
            String name = args.get("arg1");
            if (name == null || name.trim().isEmpty()) {
                return AppServer.fail("请填写店铺名称");
            }
            m.nameApply = apply(name.trim());
            return AppServer.reply("1", "提交成功，请等待审核", null);
        });
        onShop("/api/merchant/applyImg", (user, m, args) -> {
            if (m.imgApply != null && m.imgApply.get("applyFlag").getAsInt() == 0) {
                return AppServer.fail("店铺头像正在审核中");
            }
            if (args.get("arg1") == null || args.get("arg1").isEmpty()) {
                return AppServer.fail("请选择图片");
            }
            m.imgApply = apply("/img/" + user.phone + "/head" + args.get("arg1").length() + ".jpg");
            return AppServer.reply("1", "提交成功，请等待审核", null);
        });

        // arg1 page (from 0), arg2 size, arg3 the code looked for ("" for all).
        onShop("/api/merchant/findCheckDestroy", (user, m, args) -> {
            String code = args.getOrDefault("arg3", "");
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject c : m.checks) {
                if (code.isEmpty() || c.get("code").getAsString().contains(code)) {
                    found.add(c);
                }
            }
            return page(found, args.get("arg1"), args.get("arg2"), "root");
        });

        onShop("/api/sub/account/list", (user, m, args) -> page(m.subs, args.get("arg1"), args.get("arg2"), "list"));
        onShop("/api/sub/account/add", (user, m, args) -> {
            String name = args.get("arg1");
            String phone = args.get("arg2");
            if (!AccountPaths.validPhone(phone)) {
                return AppServer.fail("手机号格式不正确");
            }
            if (!s.users.containsKey(phone)) {
                return AppServer.fail("该手机号未注册");
            }
            for (JsonObject sub : m.subs) {
                if (sub.get("phone").getAsString().equals(phone)) {
                    return AppServer.fail("该账号已是子账号");
                }
            }
            JsonObject sub = new JsonObject();
            sub.addProperty("id", phone);
            sub.addProperty("name", name);
            sub.addProperty("phone", phone);
            m.subs.add(sub);
            return AppServer.reply("1", "添加成功", null);
        });
        onShop("/api/sub/account/delete", (user, m, args) -> {
            for (JsonObject sub : m.subs) {
                if (sub.get("id").getAsString().equals(args.get("arg1"))) {
                    m.subs.remove(sub);
                    return AppServer.reply("1", "删除成功", null);
                }
            }
            return AppServer.fail("子账号不存在");
        });

        // The close request (arg1 the merchant's code), and the merchant's answer to its outcome.
        onShop("/api/merchant/closeMerchant", (user, m, args) -> {
            if (CLOSING.equals(m.status)) {
                return AppServer.fail("注销申请正在审核中");
            }
            if (!String.valueOf(m.id).equals(args.get("arg1"))) {
                return AppServer.fail("商家编号不符");
            }
            m.status = CLOSING;
            m.feedback = "";
            return AppServer.reply("1", "注销申请已提交", null);
        });
        on("/api/merchant/confirmCloseSuccess", (user, m, args) -> {
            if (!CLOSED.equals(m.status) && !"8".equals(m.status)) {
                return AppServer.fail("注销尚未完成");
            }
            m.status = CLOSED;
            return AppServer.reply("1", "店铺已注销", null);
        });
        on("/api/merchant/confirmCloseFail", (user, m, args) -> {
            if (!"9".equals(m.status)) {
                return AppServer.fail("没有被驳回的注销申请");
            }
            m.status = MERCHANT;
            return AppServer.reply("1", "已恢复营业", null);
        });
    }

    private boolean promoterExists(String code) {
        for (AppServer.User u : s.users.values()) {
            if (u.inviteCode.equalsIgnoreCase(code)) {
                return true;
            }
        }
        return false;
    }

    private static JsonObject apply(String value) {
        JsonObject apply = new JsonObject();
        apply.addProperty("value", value);
        apply.addProperty("applyTime", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss", java.util.Locale.CHINA).format(new java.util.Date()));
        apply.addProperty("applyFlag", 0);
        apply.addProperty("examineFlag", 0);
        apply.addProperty("examineOpinion", "");
        return apply;
    }

    private static JsonObject recent(JsonObject apply) {
        JsonObject data = new JsonObject();
        data.add("info", apply);
        return AppServer.ok(data);
    }

    private static JsonObject top(AppServer.User user, Merchant m) {
        JsonObject top = new JsonObject();
        top.addProperty("id", m.id);
        top.addProperty("userId", String.valueOf(m.id));
        top.addProperty("merchantName", m.info.get("merchantName").getAsString());
        top.addProperty("merchantImg", m.info.get("storeImg").getAsString());
        top.addProperty("merchantCity", m.info.get("merchantCity").getAsString());
        top.addProperty("availableBeanCount", Ledger.sum(user.ledger.beans).longValue());
        top.addProperty("frozenBean", user.ledger.frozenTotal().longValue());
        top.addProperty("starLevel", m.starLevel);
        top.addProperty("preferFlag", 1);
        top.addProperty("seckillFlag", 0);
        top.addProperty("preferentialFlag", 0);
        top.add("merchantInfo", m.info);
        return top;
    }

    static JsonObject page(List<JsonObject> all, String pageArg, String sizeArg, String key) {
        int page = Integer.parseInt(pageArg == null ? "0" : pageArg);
        int size = Integer.parseInt(sizeArg == null ? "10" : sizeArg);
        JsonArray list = new JsonArray();
        for (int i = page * size; i < Math.min(all.size(), (page + 1) * size); i++) {
            list.add(all.get(i));
        }
        JsonObject data = new JsonObject();
        data.add(key, list);
        data.addProperty("total", all.size());
        return AppServer.ok(data);
    }
}
