// Part of the server stand-in (see AppServer): the stores and goods of the business circle, the
// favourites, orders and exchange (pre-order) records, the merchants' earnings, the logistics
// messages and the announcements. Its state (seeded from seed.json's "shop"): the stores' goods,
// each user's favourites, orders and messages. Paying moves beans through the users' Ledger: the
// buyer pays, the store's owner (a user) earns.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public final class ShopPaths {
    /** One order (or pre-order, when pre): who, what, how many, the beans paid and its state. */
    public static final class Order {
        public int id;
        public String buyer;
        public JsonObject goods;
        public JsonObject store;
        public int count;
        public int beans;
        /**
         * 0 to use (at the store; 1 once it checks off redeemCode, TradePaths), 3 to ship, 4 shipped
         * (MerchantGoodsPaths), 5 received (or, without logistics, once the store checks off its
         * redeemCode), as the order lists read orderType.
         */
        public int orderType;
        public boolean pre;
        public String address = "";
        public String userName = "";
        public String userPhone = "";
        public String userRegion = "";
        public String userAddr = "";
        public String redeemCode;
        public String time;
        /** The shipment: company, its code and the waybill number (none without logistics), and when it left. */
        public String expressCom = "";
        public String expressSymbol = "";
        public String expressNum = "";
        public long sentAt;

        /** The delivery address, in its parts and as the buyer's detail shows it. */
        void deliverTo(String name, String phone, String region, String addr) {
            userName = name;
            userPhone = phone;
            userRegion = region;
            userAddr = addr;
            address = name + " " + phone + " " + region + addr;
        }
    }

    /** The shop part's state. */
    public static final class State {
        /** The stores (seed "mine"'s stores) by id. */
        public final Map<String, JsonObject> stores = new LinkedHashMap<>();
        /** The stores' goods (seed "shop"'s goods, then the home tab's goods) by id. */
        public final Map<String, JsonObject> goods = new LinkedHashMap<>();
        /** Each user's favourites, by phone: favourite id to goods id. */
        public final Map<String, Map<Long, String>> favourites = new HashMap<>();
        public final List<Order> orders = new ArrayList<>();
        /** Each user's logistics messages, by phone. */
        public final Map<String, List<JsonObject>> messages = new HashMap<>();
        public final JsonArray notices;
        public final int fee;
        /** The stores' phone numbers, by store id. */
        public final JsonObject phones;
        long nextFavourite = 1;
        int nextOrder = 1;

        State(JsonObject seed, JsonObject mine, JsonObject home) {
            for (JsonElement e : mine.getAsJsonArray("stores")) {
                stores.put(e.getAsJsonObject().get("userId").getAsString(), e.getAsJsonObject());
            }
            long now = System.currentTimeMillis();
            for (JsonElement e : seed.getAsJsonArray("goods")) {
                JsonObject g = e.getAsJsonObject();
                // A seckill that opens later opens opensIn ms after the server started.
                g.addProperty("opensAt", now + (g.has("opensIn") ? g.get("opensIn").getAsLong() : 0));
                goods.put(g.get("id").getAsString(), g);
            }
            // The home tab's goods have no store: each is sold by the first store of its city.
            for (JsonElement e : home.getAsJsonArray("goods")) {
                JsonObject g = e.getAsJsonObject();
                for (JsonObject store : stores.values()) {
                    if (MinePaths.sameCity(store.get("city").getAsString(), g.get("city").getAsString())) {
                        g.addProperty("merchantId", store.get("userId").getAsInt());
                        break;
                    }
                }
                if (g.has("merchantId")) {
                    goods.put(g.get("id").getAsString(), g);
                }
            }
            for (Map.Entry<String, JsonElement> e : seed.getAsJsonObject("messages").entrySet()) {
                List<JsonObject> list = new ArrayList<>();
                for (JsonElement m : e.getValue().getAsJsonArray()) {
                    list.add(m.getAsJsonObject());
                }
                messages.put(e.getKey(), list);
            }
            notices = seed.getAsJsonArray("notices");
            fee = seed.get("fee").getAsInt();
            phones = seed.getAsJsonObject("phones");
            // Orders placed before the server started: to ship, to the buyer's address.
            for (JsonElement e : seed.getAsJsonArray("orders")) {
                JsonObject r = e.getAsJsonObject();
                Order o = new Order();
                o.id = nextOrder++;
                o.buyer = r.get("buyer").getAsString();
                o.goods = goods.get(r.get("goods").getAsString());
                o.store = storeOf(o.goods);
                o.count = r.get("count").getAsInt();
                o.beans = o.count * o.goods.get("candy").getAsInt() + fee;
                o.orderType = 3;
                o.deliverTo(r.get("userName").getAsString(), o.buyer, r.get("userRegion").getAsString(), r.get("userAddr").getAsString());
                o.redeemCode = "";
                o.time = r.get("time").getAsString();
                orders.add(o);
            }
        }

        public Map<Long, String> favouritesOf(String phone) {
            return favourites.computeIfAbsent(phone, k -> new LinkedHashMap<>());
        }

        JsonObject storeOf(JsonObject g) {
            return stores.get(g.get("merchantId").getAsString());
        }

        /** A logistics message about order o to its buyer, first, in the seed's form. */
        void tell(Order o, String title, String content) {
            List<JsonObject> mine = messages.computeIfAbsent(o.buyer, k -> new ArrayList<>());
            int id = 1;
            for (JsonObject m : mine) {
                id = Math.max(id, m.get("id").getAsInt() + 1);
            }
            JsonObject m = new JsonObject();
            m.addProperty("id", id);
            m.addProperty("merchantId", o.store.get("userId").getAsInt());
            m.addProperty("merchantImg", str(o.store, "storeImg"));
            m.addProperty("commodityImg", str(o.goods, "picture1"));
            m.addProperty("title", title);
            m.addProperty("content", content);
            m.addProperty("createTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date()));
            m.addProperty("companyCode", o.expressSymbol);
            m.addProperty("num", o.expressNum);
            mine.add(0, m);
        }
    }

    private ShopPaths() {
    }

    static State register(final AppServer s, JsonObject root) {
        final State st = new State(root.getAsJsonObject("shop"), root.getAsJsonObject("mine"), root.getAsJsonObject("home"));

        // arg1 the name (part of it), arg2 latitude, arg3 longitude, arg4 the city, page arg5 of arg6.
        s.on("/api/shangquan/merchantInfoApi/getMerchantByName", args -> {
            if (s.userOf(args.get("arg0")) == null) {
                return AppServer.expired();
            }
            String name = String.valueOf(args.get("arg1"));
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject store : st.stores.values()) {
                if (MinePaths.sameCity(store.get("city").getAsString(), args.get("arg4"))
                        && store.get("merchantName").getAsString().contains(name)) {
                    JsonObject row = store.deepCopy();
                    row.addProperty("distance", distance(store, args.get("arg2"), args.get("arg3")));
                    found.add(row);
                }
            }
            JsonObject data = new JsonObject();
            data.add("list", page(found, args.get("arg5"), args.get("arg6")));
            return AppServer.ok(data);
        });

        // arg1 the store, arg2 latitude, arg3 longitude.
        s.on("/api/shangquan/merchantInfoApi/getMerchantById", args -> {
            if (s.userOf(args.get("arg0")) == null) {
                return AppServer.expired();
            }
            JsonObject store = st.stores.get(args.get("arg1"));
            if (store == null) {
                return AppServer.fail("店铺不存在");
            }
            JsonObject info = store.deepCopy();
            info.addProperty("distance", distance(store, args.get("arg2"), args.get("arg3")));
            info.addProperty("businessHours", store.has("businessHours") ? store.get("businessHours").getAsString() : "09:00-21:00");
            info.addProperty("phone", st.phones.has(args.get("arg1")) ? st.phones.get(args.get("arg1")).getAsString() : "");
            return inner(info);
        });

        // All goods of store arg1, page arg2 of arg3.
        s.on("/api/shangquan/commodityApi/getCommodityByMerchantId", args -> {
            AppServer.User user = s.userOf(args.get("arg0"));
            if (user == null) {
                return AppServer.expired();
            }
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject g : st.goods.values()) {
                if (g.get("merchantId").getAsString().equals(args.get("arg1"))) {
                    found.add(row(st, g, user));
                }
            }
            return inner(page(found, args.get("arg2"), args.get("arg3")));
        });

        // The seckill and the preferred goods of store arg1.
        s.on("/api/shangquan/commodityApi/getByMerchantId", args -> {
            AppServer.User user = s.userOf(args.get("arg0"));
            if (user == null) {
                return AppServer.expired();
            }
            JsonArray seckill = new JsonArray();
            JsonArray prefer = new JsonArray();
            for (JsonObject g : st.goods.values()) {
                if (g.get("merchantId").getAsString().equals(args.get("arg1")) && g.has("list")) {
                    ("seckill".equals(g.get("list").getAsString()) ? seckill : prefer).add(row(st, g, user));
                }
            }
            JsonObject data = new JsonObject();
            data.add("seckillList", seckill);
            data.add("preferList", prefer);
            return inner(data);
        });

        // One goods (arg1) with its pictures and whether the user keeps it as a favourite.
        s.on("/api/shangquan/commodityApi/getOneCommodity", args -> {
            AppServer.User user = s.userOf(args.get("arg0"));
            if (user == null) {
                return AppServer.expired();
            }
            JsonObject g = st.goods.get(args.get("arg1"));
            if (g == null) {
                return AppServer.fail("商品不存在");
            }
            JsonObject detail = row(st, g, user);
            detail.addProperty("merchantName", st.storeOf(g).get("merchantName").getAsString());
            detail.addProperty("sold", intOf(g, "sold", 0));
            JsonArray pictures = new JsonArray();
            pictures.add(str(g, "picture1"));
            detail.add("pictures", pictures);
            detail.addProperty("collectFlag", st.favouritesOf(user.phone).containsValue(g.get("id").getAsString()) ? 1 : 0);
            return inner(detail);
        });

        // arg1 the goods becomes a favourite (arg2 its store).
        s.on("/api/shangquan/commodityApi/addCollectCommodity", args -> {
            AppServer.User user = s.userOf(args.get("arg0"));
            if (user == null) {
                return AppServer.expired();
            }
            if (!st.goods.containsKey(args.get("arg1"))) {
                return AppServer.fail("商品不存在");
            }
            Map<Long, String> mine = st.favouritesOf(user.phone);
            if (mine.containsValue(args.get("arg1"))) {
                return AppServer.fail("已收藏该商品");
            }
            mine.put(st.nextFavourite++, args.get("arg1"));
            return AppServer.reply("1", "收藏成功", null);
        });

        // The goods arg1 is no longer a favourite.
        s.on("/api/shangquan/commodityApi/delCollectCommodity", args -> {
            AppServer.User user = s.userOf(args.get("arg0"));
            if (user == null) {
                return AppServer.expired();
            }
            if (!st.favouritesOf(user.phone).values().remove(args.get("arg1"))) {
                return AppServer.fail("未收藏该商品");
            }
            return AppServer.reply("1", "已取消收藏", null);
        });

        // The favourites, page arg1 of arg2.
        s.on("/api/shangquan/commodityApi/getMyCollectCommodity", args -> {
            AppServer.User user = s.userOf(args.get("arg0"));
            if (user == null) {
                return AppServer.expired();
            }
            List<JsonObject> found = new ArrayList<>();
            for (Map.Entry<Long, String> f : st.favouritesOf(user.phone).entrySet()) {
                JsonObject row = row(st, st.goods.get(f.getValue()), user);
                row.addProperty("collectId", f.getKey());
                row.addProperty("underType", 0);
                found.add(row);
            }
            JsonObject data = new JsonObject();
            data.add("list", page(found, args.get("arg1"), args.get("arg2")));
            return AppServer.ok(data);
        });

        // The favourite arg1 is removed.
        s.on("/api/shangquan/commodityApi/delById", args -> {
            AppServer.User user = s.userOf(args.get("arg0"));
            if (user == null) {
                return AppServer.expired();
            }
            Long id;
            try {
                id = Long.valueOf(args.get("arg1"));
            } catch (RuntimeException e) {
                id = null;
            }
            if (id == null || st.favouritesOf(user.phone).remove(id) == null) {
                return AppServer.fail("收藏不存在");
            }
            return AppServer.reply("1", "删除成功", null);
        });

        // The goods arg1 as the order confirmation shows it.
        s.on("/api/shangquan/commodityApi/immediatelyBuy", args -> {
            AppServer.User user = s.userOf(args.get("arg0"));
            if (user == null) {
                return AppServer.expired();
            }
            JsonObject g = st.goods.get(args.get("arg1"));
            if (g == null) {
                return AppServer.fail("商品不存在");
            }
            if (intOf(g, "surplus", 0) <= 0) {
                return AppServer.fail("商品已抢完");
            }
            JsonObject store = st.storeOf(g);
            JsonObject out = row(st, g, user);
            out.addProperty("candy", intOf(g, "candy", 0));
            out.addProperty("merchantName", store.get("merchantName").getAsString());
            out.addProperty("merchantImg", str(store, "storeImg"));
            out.addProperty("maxNum", Math.min(intOf(g, "maxNum", 1), intOf(g, "surplus", 0)));
            out.addProperty("commodityKind", intOf(g, "commodityKind", 0));
            return inner(out);
        });

        // The fee in beans that an order of goods arg1 costs on top.
        s.on("/api/shangquan/commodityApi/getFeesByUser", args -> {
            if (s.userOf(args.get("arg0")) == null) {
                return AppServer.expired();
            }
            JsonObject data = new JsonObject();
            data.addProperty("fees", st.fee);
            return AppServer.ok(data);
        });

        // arg1 the MD5 of the exchange password, arg2 the goods, arg3 how many, arg4 the delivery
        // address (its id; a shipped goods needs one), arg5 the order type.
        s.on("/api/shangquan/orderApi/addOrder", args -> {
            AppServer.User user = s.userOf(args.get("arg0"));
            if (user == null) {
                return AppServer.expired();
            }
            int count;
            try {
                count = Integer.parseInt(args.get("arg3"));
            } catch (RuntimeException e) {
                count = 0;
            }
            return place(s, st, user, args.get("arg1"), args.get("arg2"), count, args.get("arg4"), false);
        });

        // A pre-order of one goods arg1 (arg2 the order type), arg3 the MD5 of the exchange password.
        s.on("/api/shangquan/promoter/preorder", args -> {
            AppServer.User user = s.userOf(args.get("arg0"));
            if (user == null) {
                return AppServer.expired();
            }
            JsonObject g = st.goods.get(args.get("arg1"));
            if (g != null && intOf(g, "preOrderFlag", 0) != 1) {
                return AppServer.fail("该商品不支持预订");
            }
            return place(s, st, user, args.get("arg3"), args.get("arg1"), 1, "", true);
        });

        // The user's orders of state arg1 ("" all), page arg2 of arg3.
        s.on("/api/shangquan/orderApi/getMyOrder", args -> {
            AppServer.User user = s.userOf(args.get("arg0"));
            if (user == null) {
                return AppServer.expired();
            }
            String mode = args.get("arg1") == null ? "" : args.get("arg1");
            List<JsonObject> found = new ArrayList<>();
            for (int i = st.orders.size() - 1; i >= 0; i--) {
                Order o = st.orders.get(i);
                if (o.buyer.equals(user.phone) && !o.pre && (mode.isEmpty() || mode.equals("" + o.orderType))) {
                    found.add(orderRow(o));
                }
            }
            JsonObject data = new JsonObject();
            data.add("list", page(found, args.get("arg2"), args.get("arg3")));
            return AppServer.ok(data);
        });

        // The user's order arg1 (arg2 "0": the order of an exchange record).
        s.on("/api/shangquan/orderApi/oneOrder", args -> {
            AppServer.User user = s.userOf(args.get("arg0"));
            if (user == null) {
                return AppServer.expired();
            }
            for (Order o : st.orders) {
                if (String.valueOf(o.id).equals(args.get("arg1")) && o.buyer.equals(user.phone)
                        && o.pre == "0".equals(args.get("arg2"))) {
                    JsonObject data = orderRow(o);
                    data.addProperty("orderNumber", orderNumber(o));
                    data.addProperty("buyCount", o.count);
                    data.addProperty("beanCount", o.beans);
                    data.addProperty("redeemCode", o.redeemCode);
                    data.addProperty("address", o.address);
                    data.addProperty("createTime", o.time);
                    return AppServer.ok(data);
                }
            }
            return AppServer.fail("订单不存在");
        });

        // The user's shipped order arg1 is received: done.
        s.on("/api/express/receive", args -> {
            AppServer.User user = s.userOf(args.get("arg0"));
            if (user == null) {
                return AppServer.expired();
            }
            for (Order o : st.orders) {
                if (String.valueOf(o.id).equals(args.get("arg1")) && o.buyer.equals(user.phone) && o.orderType == 4) {
                    o.orderType = 5;
                    return AppServer.reply("1", "确认收货成功", null);
                }
            }
            return AppServer.fail("该订单不能确认收货");
        });

        // The user's exchange (pre-order) records, page arg1 of arg2.
        s.on("/api/promoter/preoderList", args -> {
            AppServer.User user = s.userOf(args.get("arg0"));
            if (user == null) {
                return AppServer.expired();
            }
            List<JsonObject> found = new ArrayList<>();
            for (int i = st.orders.size() - 1; i >= 0; i--) {
                Order o = st.orders.get(i);
                if (o.buyer.equals(user.phone) && o.pre) {
                    JsonObject row = new JsonObject();
                    row.addProperty("resellOrder", o.id);
                    row.addProperty("merchantId", o.store.get("userId").getAsInt());
                    row.addProperty("merchantName", o.store.get("merchantName").getAsString());
                    row.addProperty("merchantImg", str(o.store, "storeImg"));
                    row.addProperty("commodityName", o.goods.get("name").getAsString());
                    row.addProperty("commodityImg", str(o.goods, "picture1"));
                    row.addProperty("commodityDescribe", str(o.goods, "commodityDescribe"));
                    row.addProperty("buyCount", o.count);
                    row.addProperty("createTime", o.time);
                    row.addProperty("beanCount", o.beans);
                    found.add(row);
                }
            }
            JsonObject data = new JsonObject();
            data.add("list", page(found, args.get("arg1"), args.get("arg2")));
            return AppServer.ok(data);
        });

        // The signed-in merchant's earnings by day (newest first), page arg1 of arg2.
        s.on("/api/merchant/profitDetails", args -> {
            AppServer.User user = s.userOf(args.get("arg0"));
            if (user == null) {
                return AppServer.expired();
            }
            List<String> own = new ArrayList<>();
            for (Map.Entry<String, MerchantPaths.Merchant> e : s.merchant.merchants.entrySet()) {
                if (e.getKey().equals(user.phone) && MerchantPaths.MERCHANT.equals(e.getValue().status)) {
                    own.add(String.valueOf(e.getValue().id));
                }
            }
            if (own.isEmpty()) {
                return AppServer.fail("您还不是商家");
            }
            Map<String, JsonObject> days = new LinkedHashMap<>();
            for (int i = st.orders.size() - 1; i >= 0; i--) {
                Order o = st.orders.get(i);
                if (!own.contains(o.store.get("userId").getAsString())) {
                    continue;
                }
                String day = o.time.substring(0, 10);
                JsonObject d = days.computeIfAbsent(day, k -> {
                    JsonObject n = new JsonObject();
                    n.addProperty("tradeFlag", k);
                    n.addProperty("tradePenNum", 0);
                    n.addProperty("beanNum", 0);
                    n.add("merchantBeanDetailsList", new JsonArray());
                    return n;
                });
                JsonObject entry = new JsonObject();
                entry.addProperty("tradeName", o.goods.get("name").getAsString() + " x" + o.count);
                entry.addProperty("add", 1);
                entry.addProperty("beanCount", o.beans);
                entry.addProperty("addtime", o.time);
                entry.addProperty("orderNumber", orderNumber(o));
                d.getAsJsonArray("merchantBeanDetailsList").add(entry);
                d.addProperty("tradePenNum", d.get("tradePenNum").getAsInt() + 1);
                d.addProperty("beanNum", d.get("beanNum").getAsInt() + o.beans);
            }
            JsonObject data = new JsonObject();
            data.add("list", page(new ArrayList<>(days.values()), args.get("arg1"), args.get("arg2")));
            return AppServer.ok(data);
        });

        // The newest logistics message and announcement.
        s.on("/api/notice/getUpToDate", args -> {
            AppServer.User user = s.userOf(args.get("arg0"));
            if (user == null) {
                return AppServer.expired();
            }
            List<JsonObject> mine = st.messages.getOrDefault(user.phone, new ArrayList<>());
            JsonObject data = new JsonObject();
            data.addProperty("expressTitle", mine.isEmpty() ? "" : mine.get(0).get("title").getAsString());
            data.addProperty("expressTime", mine.isEmpty() ? "" : mine.get(0).get("createTime").getAsString());
            JsonObject notice = st.notices.size() == 0 ? null : st.notices.get(0).getAsJsonObject();
            data.addProperty("noticeTitle", notice == null ? "" : notice.get("title").getAsString());
            data.addProperty("noticeTime", notice == null ? "" : notice.get("time").getAsString());
            return AppServer.ok(data);
        });

        // The user's logistics messages, page arg1 of arg2.
        s.on("/api/express/notice/list", args -> {
            AppServer.User user = s.userOf(args.get("arg0"));
            if (user == null) {
                return AppServer.expired();
            }
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject m : st.messages.getOrDefault(user.phone, new ArrayList<>())) {
                JsonObject row = m.deepCopy();
                JsonObject store = st.stores.get(m.get("merchantId").getAsString());
                row.addProperty("merchantName", store == null ? "" : store.get("merchantName").getAsString());
                found.add(row);
            }
            JsonObject data = new JsonObject();
            data.add("list", page(found, args.get("arg1"), args.get("arg2")));
            return AppServer.ok(data);
        });

        // The user's logistics message arg1 is deleted.
        s.on("/api/express/notice/delete", args -> {
            AppServer.User user = s.userOf(args.get("arg0"));
            if (user == null) {
                return AppServer.expired();
            }
            List<JsonObject> mine = st.messages.getOrDefault(user.phone, new ArrayList<>());
            if (!mine.removeIf(m -> m.get("id").getAsString().equals(args.get("arg1")))) {
                return AppServer.fail("消息不存在");
            }
            return AppServer.reply("1", "删除成功", null);
        });

        // The announcements, page arg1 of arg2, and the address of the page that shows one.
        s.on("/api/notice/list", args -> {
            if (s.userOf(args.get("arg0")) == null) {
                return AppServer.expired();
            }
            List<JsonObject> found = new ArrayList<>();
            for (JsonElement e : st.notices) {
                found.add(e.getAsJsonObject());
            }
            JsonObject data = new JsonObject();
            data.addProperty("url", System.getProperty("equchong.server", "") + "/notice/detail");
            data.add("notice", page(found, args.get("arg1"), args.get("arg2")));
            return AppServer.ok(data);
        });
        s.onRaw("/notice/detail", (query, body) -> {
            for (JsonElement e : st.notices) {
                JsonObject n = e.getAsJsonObject();
                if (n.get("id").getAsString().equals(query.get("id"))) {
                    return "<html><body><h3>" + n.get("title").getAsString() + "</h3><p>"
                            + n.get("content").getAsString() + "</p></body></html>";
                }
            }
            return "<html><body>公告不存在</body></html>";
        });

        // The flash sales of city arg1 (arg2 the type), page arg3 of arg4.
        s.on("/api/shangquan/indexApi/getMoreFlashCommodity", args -> {
            AppServer.User user = s.userOf(args.get("arg0"));
            if (user == null) {
                return AppServer.expired();
            }
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject g : st.goods.values()) {
                boolean flash = intOf(g, "type", 0) == 1 || (g.has("flash") && g.get("flash").getAsBoolean());
                if (flash && MinePaths.sameCity(st.storeOf(g).get("city").getAsString(), args.get("arg1"))) {
                    JsonObject row = row(st, g, user);
                    // The list shows each as a flash sale that ends at midnight.
                    row.addProperty("type", 1);
                    found.add(row);
                }
            }
            return inner(page(found, args.get("arg3"), args.get("arg4")));
        });
        return st;
    }

    /** Places an order (or a pre-order) after its checks; the buyer pays count × price + the fee. */
    private static JsonObject place(AppServer s, State st, AppServer.User user, String pwdMd5, String goodsId,
                                    int count, String addressId, boolean pre) {
        String tradePwd = s.profile.of(user.phone).tradePwd;
        if (tradePwd.isEmpty()) {
            return AppServer.fail("请先设置兑换密码");
        }
        if (!md5(tradePwd).equals(pwdMd5)) {
            return AppServer.fail("兑换密码错误");
        }
        JsonObject g = st.goods.get(goodsId);
        if (g == null) {
            return AppServer.fail("商品不存在");
        }
        if (g.get("opensAt") != null && g.get("opensAt").getAsLong() > System.currentTimeMillis()) {
            return AppServer.fail("秒杀尚未开始");
        }
        if (count < 1 || count > intOf(g, "maxNum", 1)) {
            return AppServer.fail("兑换数量不正确");
        }
        if (count > intOf(g, "surplus", 0)) {
            return AppServer.fail("库存不足");
        }
        ProfilePaths.Address address = null;
        // Kind 0 is used at the store; 1 (by express) and 2 (without logistics) are shipped.
        boolean shipped = intOf(g, "commodityKind", 0) != 0;
        if (shipped && !pre) {
            for (ProfilePaths.Address a : s.profile.of(user.phone).addresses) {
                if (String.valueOf(a.id).equals(addressId)) {
                    address = a;
                }
            }
            if (address == null) {
                return AppServer.fail("请选择收货地址");
            }
        }
        int beans = count * intOf(g, "candy", 0) + st.fee;
        if (TradePaths.available(user).compareTo(BigDecimal.valueOf(beans)) < 0) {
            return AppServer.fail("糖豆不足");
        }
        Order o = new Order();
        o.id = st.nextOrder++;
        o.buyer = user.phone;
        o.goods = g;
        o.store = st.storeOf(g);
        o.count = count;
        o.beans = beans;
        o.pre = pre;
        o.orderType = shipped ? 3 : 0;
        if (address != null) {
            o.deliverTo(address.name, address.phone, address.region, address.detail);
        }
        // Goods used at the store, and those delivered without logistics, are redeemed with a code.
        o.redeemCode = intOf(g, "commodityKind", 0) == 1 ? "" : String.format(Locale.US, "%08d", 10000000 + o.id * 7919);
        o.time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
        st.orders.add(o);
        g.addProperty("surplus", intOf(g, "surplus", 0) - count);
        g.addProperty("sold", intOf(g, "sold", 0) + count);
        user.ledger.addBeans("兑换" + g.get("name").getAsString(), BigDecimal.valueOf(-beans));
        for (Map.Entry<String, MerchantPaths.Merchant> e : s.merchant.merchants.entrySet()) {
            AppServer.User owner = s.users.get(e.getKey());
            if (owner != null && String.valueOf(e.getValue().id).equals(o.store.get("userId").getAsString())) {
                owner.ledger.addBeans("商品兑换收入", BigDecimal.valueOf(beans));
            }
        }
        s.log((pre ? "preorder " : "order ") + o.id + ": " + user.phone + " " + count + " x " + goodsId + " for " + beans + " beans");
        JsonObject data = new JsonObject();
        data.addProperty("orderId", o.id);
        return AppServer.reply("1", pre ? "预订成功" : "兑换成功", data);
    }

    /** A goods row as the lists read it (StoreShopBean's row). */
    static JsonObject row(State st, JsonObject g, AppServer.User user) {
        JsonObject store = st.storeOf(g);
        JsonObject row = new JsonObject();
        row.addProperty("id", g.get("id").getAsInt());
        row.addProperty("merchantId", g.get("merchantId").getAsInt());
        row.addProperty("name", g.get("name").getAsString());
        row.addProperty("candy", g.get("candy").getAsString());
        row.addProperty("unitPrice", str(g, "unitPrice"));
        row.addProperty("picture1", str(g, "picture1"));
        row.addProperty("commodityDescribe", str(g, "commodityDescribe"));
        row.addProperty("merchantCity", store.get("city").getAsString());
        int surplus = intOf(g, "surplus", 99);
        row.addProperty("surplus", surplus);
        row.addProperty("soldSurplus", "剩余" + surplus);
        row.addProperty("type", intOf(g, "type", 0));
        long opensAt = g.has("opensAt") ? g.get("opensAt").getAsLong() : 0;
        row.addProperty("differenceTime", Math.max(0, opensAt - System.currentTimeMillis()));
        SimpleDateFormat minutes = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
        row.addProperty("nowTime", minutes.format(new Date()));
        row.addProperty("endTime", new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date()) + " 23:59");
        boolean bought = false;
        for (Order o : st.orders) {
            bought |= o.buyer.equals(user.phone) && o.goods == g;
        }
        row.addProperty("flag", bought ? 1 : 0);
        row.addProperty("sellWellFlag", intOf(g, "sellWellFlag", 0));
        row.addProperty("preOrderFlag", intOf(g, "preOrderFlag", 0));
        return row;
    }

    /** An order row as the order list reads it (MineOrderBean's row). */
    private static JsonObject orderRow(Order o) {
        JsonObject row = new JsonObject();
        row.addProperty("orderId", o.id);
        row.addProperty("merchantsId", o.store.get("userId").getAsInt());
        row.addProperty("merchantName", o.store.get("merchantName").getAsString());
        row.addProperty("merchantImg", str(o.store, "storeImg"));
        row.addProperty("commodityName", o.goods.get("name").getAsString());
        row.addProperty("commodityPicture", str(o.goods, "picture1"));
        row.addProperty("commodityInformation", str(o.goods, "commodityDescribe"));
        row.addProperty("commodityCandy", String.valueOf(o.beans));
        row.addProperty("commodityPrice", str(o.goods, "unitPrice"));
        row.addProperty("orderType", o.orderType);
        row.addProperty("commodityKind", intOf(o.goods, "commodityKind", 0));
        row.addProperty("expressSymbol", o.expressSymbol);
        row.addProperty("expressNum", o.expressNum);
        return row;
    }

    /** An order row as the shop's order list reads it (ShopOrderBean's row). */
    static JsonObject shopRow(Order o) {
        JsonObject row = new JsonObject();
        row.addProperty("id", o.id);
        row.addProperty("orderId", orderNumber(o));
        row.addProperty("commodityName", o.goods.get("name").getAsString());
        row.addProperty("commodityCandy", String.valueOf(o.beans));
        row.addProperty("commodityPrice", str(o.goods, "unitPrice"));
        row.addProperty("commodityPicture", str(o.goods, "picture1"));
        row.addProperty("commodityInformation", str(o.goods, "commodityDescribe"));
        row.addProperty("commodityType", intOf(o.goods, "type", 0));
        row.addProperty("commodityKind", intOf(o.goods, "commodityKind", 0));
        row.addProperty("orderType", o.orderType);
        row.addProperty("userName", o.userName);
        row.addProperty("userPhone", o.userPhone);
        row.addProperty("userRegion", o.userRegion);
        row.addProperty("userAddr", o.userAddr);
        row.addProperty("expressCom", o.expressCom);
        row.addProperty("expressSymbol", o.expressSymbol);
        row.addProperty("expressNum", o.expressNum);
        // The logistics may change within 24 hours of shipping.
        row.addProperty("sendFlag", o.sentAt > 0 && System.currentTimeMillis() - o.sentAt > 24L * 3600 * 1000 ? 1 : 0);
        row.addProperty("createTime", o.time);
        return row;
    }

    public static String orderNumber(Order o) {
        return "EQ" + o.time.replaceAll("[^0-9]", "").substring(0, 8) + String.format(Locale.US, "%06d", o.id);
    }

    /** The reply that the store page's beans read: {"data": {"data": value}}. */
    private static JsonObject inner(JsonElement value) {
        JsonObject data = new JsonObject();
        data.add("data", value);
        return AppServer.ok(data);
    }

    /** Page (from 0) of size of list. */
    private static JsonArray page(List<JsonObject> list, String page, String size) {
        int p = parseInt(page, 0);
        int n = parseInt(size, 10);
        JsonArray out = new JsonArray();
        for (int i = p * n; i >= 0 && i < Math.min(list.size(), (p + 1) * n); i++) {
            out.add(list.get(i));
        }
        return out;
    }

    private static String distance(JsonObject store, String lat, String lon) {
        double la = parseDouble(lat);
        double lo = parseDouble(lon);
        if (la == 0 && lo == 0) {
            return "";
        }
        return String.format(Locale.US, "%.1fkm", MinePaths.km(la, lo, store.get("lat").getAsDouble(), store.get("lon").getAsDouble()));
    }

    private static int intOf(JsonObject o, String key, int orElse) {
        return o.has(key) ? o.get(key).getAsInt() : orElse;
    }

    private static String str(JsonObject o, String key) {
        return o.has(key) ? o.get(key).getAsString() : "";
    }

    private static int parseInt(String text, int orElse) {
        try {
            return Integer.parseInt(text);
        } catch (RuntimeException e) {
            return orElse;
        }
    }

    private static double parseDouble(String text) {
        try {
            return Double.parseDouble(text);
        } catch (RuntimeException e) {
            return 0;
        }
    }

    static String md5(String text) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"))) {
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
