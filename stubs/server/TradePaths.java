// Part of the server stand-in (see AppServer): face-to-face bean transfers between two users
// through their ledgers (pay password, real-name status, fee and daily limit checked), the
// real-name status and its fee, coupons and goods orders (ShopPaths) checked off by the shop that
// sells them, and payment orders. A payment order stays unpaid until the payment provider's notice
// (markPaid) says otherwise; the pay stand-ins never send one.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public final class TradePaths {
    /** One payment order: whose, what for ("real", "coupon", "power") and whether it is paid. */
    public static final class Order {
        public String no;
        public String phone;
        public String kind;
        public String item;
        public boolean paid;
    }

    /** One bought coupon with the code a merchant checks off. */
    public static final class Coupon {
        public String phone;
        public String goodsId;
        public String checkCode;
        public String orderNo;
        public boolean used;
    }

    public final Map<String, String> payPwd = new HashMap<>();
    public final Map<String, Order> orders = new LinkedHashMap<>();
    public final List<Coupon> coupons = new ArrayList<>();
    /** phone → {name, id card number} of a verified user. */
    public final Map<String, String[]> realInfo = new HashMap<>();
    public final Map<String, BigDecimal> outToday = new HashMap<>();
    private final JsonArray goods;
    private final BigDecimal chargeRate;
    private final BigDecimal dailyOut;
    private final AppServer s;
    private int serial;

    private TradePaths(AppServer s, JsonObject seed) {
        this.s = s;
        goods = seed.getAsJsonArray("coupons");
        chargeRate = seed.get("chargeRate").getAsBigDecimal();
        dailyOut = seed.get("dailyOut").getAsBigDecimal();
        for (Map.Entry<String, JsonElement> e : seed.getAsJsonObject("payPwd").entrySet()) {
            payPwd.put(e.getKey(), e.getValue().getAsString());
        }
    }

    static TradePaths register(final AppServer s, JsonObject seed) {
        final TradePaths t = new TradePaths(s, seed);

        s.on("/api/trade/getp2pMaxTradeCount", args -> {
            AppServer.User u = s.userOf(args.get("arg0"));
            if (u == null) {
                return AppServer.expired();
            }
            BigDecimal left = t.dailyLeft(u);
            BigDecimal most = available(u).divide(BigDecimal.ONE.add(t.chargeRate), 0, RoundingMode.DOWN);
            JsonObject data = new JsonObject();
            data.addProperty("realNameStatus", u.ledger.realName ? 2 : 0);
            data.addProperty("nickName", u.nickName);
            data.addProperty("avatar", "");
            data.addProperty("inviteCode", u.inviteCode);
            data.addProperty("tradeCount", Math.max(0, most.min(left).intValue()));
            data.addProperty("maxTransferOut", left);
            data.addProperty("chargeRate", t.chargeRate.toPlainString());
            return AppServer.ok(data);
        });

        s.on("/api/trade/getUserByCode", args -> {
            AppServer.User u = s.userOf(args.get("arg0"));
            if (u == null) {
                return AppServer.expired();
            }
            AppServer.User to = t.byCode(args.get("arg1"));
            if (to == null) {
                return AppServer.fail("未找到该用户");
            }
            JsonObject data = new JsonObject();
            data.addProperty("nickName", to.nickName);
            data.addProperty("inviteCode", to.inviteCode);
            data.addProperty("tradeFlag", to.ledger.realName && to != u);
            return AppServer.ok(data);
        });

        // arg1 the receiver's code, arg2 the whole number of beans, arg3 the pay password. The
        // sender pays the fee (rate × beans) on top.
        s.on("/api/trade/transfer", args -> {
            AppServer.User u = s.userOf(args.get("arg0"));
            if (u == null) {
                return AppServer.expired();
            }
            if (!u.ledger.realName) {
                return AppServer.fail("请先实人认证");
            }
            String pwd = t.payPwd.get(u.phone);
            if (pwd == null) {
                return AppServer.fail("请先设置支付密码");
            }
            if (!pwd.equals(args.get("arg3"))) {
                return AppServer.fail("支付密码错误");
            }
            AppServer.User to = t.byCode(args.get("arg1"));
            if (to == null || to == u || !to.ledger.realName) {
                return AppServer.fail("对方不能接收转赠");
            }
            String num = args.get("arg2");
            if (num == null || !num.matches("[0-9]{1,9}") || new BigDecimal(num).signum() <= 0) {
                return AppServer.fail("转赠数量不正确");
            }
            BigDecimal count = new BigDecimal(num);
            BigDecimal fee = count.multiply(t.chargeRate);
            if (count.compareTo(t.dailyLeft(u)) > 0) {
                return AppServer.fail("超出今日可转出糖豆数");
            }
            if (available(u).compareTo(count.add(fee)) < 0) {
                return AppServer.fail("糖豆不足");
            }
            u.ledger.addBeans("转赠给" + to.nickName, count.negate());
            if (fee.signum() > 0) {
                u.ledger.addBeans("转赠手续费", fee.negate());
            }
            to.ledger.addBeans("收到" + u.nickName + "转赠", count);
            t.outToday.put(u.phone, t.outToday.getOrDefault(u.phone, BigDecimal.ZERO).add(count));
            s.log("transfer " + count + " beans (fee " + fee + ") from " + u.phone + " to " + to.phone);
            JsonObject data = new JsonObject();
            data.addProperty("availableCount", available(u).toPlainString());
            return AppServer.ok(data);
        });

        s.on("/api/getRealStatus", args -> {
            AppServer.User u = s.userOf(args.get("arg0"));
            if (u == null) {
                return AppServer.expired();
            }
            JsonObject data = new JsonObject();
            data.addProperty("realStatus", u.ledger.realName ? 2 : 0);
            data.addProperty("payStatus", t.paid(u, "real") != null ? 1 : 0);
            String[] info = t.realInfo.get(u.phone);
            if (info == null && u.ledger.realName) {
                // Verified before this server kept names: the nickname stands for the name.
                info = new String[] {u.nickName, "000000000000000000"};
            }
            if (info != null) {
                data.addProperty("realName", info[0]);
                data.addProperty("idNumber", info[1].substring(0, 4) + "**********" + info[1].substring(14));
            }
            return AppServer.ok(data);
        });

        // arg1 "wx" or "ali": the channel of the verification fee.
        s.on("/api/pay/realOrder", args -> {
            AppServer.User u = s.userOf(args.get("arg0"));
            if (u == null) {
                return AppServer.expired();
            }
            if (u.ledger.realName) {
                return AppServer.reply("3", "您已完成实人认证", null);
            }
            if (t.paid(u, "real") != null) {
                return AppServer.reply("201", "已支付", null);
            }
            return AppServer.ok(t.newOrder(u, "real", args.get("arg1")));
        });

        s.on("/api/pay/checkRealPay", args -> t.checkPay(args, "real"));

        s.on("/api/real/getVerifyToken", args -> {
            AppServer.User u = s.userOf(args.get("arg0"));
            if (u == null) {
                return AppServer.expired();
            }
            if (t.paid(u, "real") == null) {
                return AppServer.fail("请先支付认证费用");
            }
            String name = args.get("arg1");
            String id = args.get("arg2");
            if (name == null || name.isEmpty() || id == null || !id.matches("[0-9]{17}[0-9Xx]")) {
                return AppServer.fail("姓名或身份证号不正确");
            }
            JsonObject data = new JsonObject();
            data.addProperty("verifyToken", UUID.randomUUID().toString());
            data.addProperty("bizId", u.phone);
            return AppServer.ok(data);
        });

        // The face verification stand-in passes nobody, so no verification result reaches here.
        s.on("/api/real/checkResult", args -> {
            AppServer.User u = s.userOf(args.get("arg0"));
            if (u == null) {
                return AppServer.expired();
            }
            return u.ledger.realName ? AppServer.ok(null) : AppServer.fail("未通过人脸认证");
        });

        s.on("/api/coupon/list", args -> {
            AppServer.User u = s.userOf(args.get("arg0"));
            if (u == null) {
                return AppServer.expired();
            }
            JsonArray list = new JsonArray();
            for (JsonElement e : t.goods) {
                JsonObject g = e.getAsJsonObject().deepCopy();
                g.addProperty("isPay", t.holds(u, g.get("goodsId").getAsString()) ? 1 : 0);
                list.add(g);
            }
            JsonObject data = new JsonObject();
            data.add("goodsList", list);
            return AppServer.ok(data);
        });

        s.on("/api/coupon/payOrder", args -> {
            AppServer.User u = s.userOf(args.get("arg0"));
            if (u == null) {
                return AppServer.expired();
            }
            String goodsId = args.get("arg1");
            if (t.goods(goodsId) == null) {
                return AppServer.fail("优惠券不存在");
            }
            if (t.holds(u, goodsId)) {
                return AppServer.reply("201", "已购买", null);
            }
            return AppServer.ok(t.newOrder(u, "coupon", goodsId));
        });

        s.on("/api/coupon/checkPay", args -> t.checkPay(args, "coupon"));

        // arg1 a scanned code: a bought coupon's or a goods order's 兑换码 (ShopPaths).
        s.on("/api/merchant/getCheckInfo", args -> {
            AppServer.User u = s.userOf(args.get("arg0"));
            if (u == null) {
                return AppServer.expired();
            }
            Coupon c = t.coupon(args.get("arg1"));
            ShopPaths.Order o = t.shopOrder(args.get("arg1"));
            String refused = t.refusal(u, c, o);
            if (refused != null) {
                return AppServer.fail(refused);
            }
            JsonObject data = new JsonObject();
            data.addProperty("checkCode", args.get("arg1"));
            data.addProperty("orderNo", o == null ? c.orderNo : ShopPaths.orderNumber(o));
            data.addProperty("goodsName", o == null ? t.goods(c.goodsId).get("goodsName").getAsString() : o.goods.get("name").getAsString());
            data.addProperty("num", o == null ? "1" : String.valueOf(o.count));
            data.addProperty("userName", s.users.get(o == null ? c.phone : o.buyer).nickName);
            return AppServer.ok(data);
        });

        // A check-off: the coupon is used, the order redeemed (orderType 1, or 5 when delivered
        // without logistics), and the shop's 核销记录 lists it first.
        s.on("/api/merchant/check", args -> {
            AppServer.User u = s.userOf(args.get("arg0"));
            if (u == null) {
                return AppServer.expired();
            }
            Coupon c = t.coupon(args.get("arg1"));
            ShopPaths.Order o = t.shopOrder(args.get("arg1"));
            String refused = t.refusal(u, c, o);
            if (refused != null) {
                return AppServer.fail(refused);
            }
            JsonObject record = new JsonObject();
            if (o == null) {
                c.used = true;
                record.add("name", t.goods(c.goodsId).get("goodsName"));
                record.addProperty("candy", "0");
                record.addProperty("picture", "");
            } else {
                o.orderType = o.orderType == 4 ? 5 : 1;
                record.add("name", o.goods.get("name"));
                record.addProperty("candy", String.valueOf(o.beans));
                record.addProperty("picture", o.goods.has("picture1") ? o.goods.get("picture1").getAsString() : "");
            }
            record.addProperty("code", args.get("arg1"));
            record.addProperty("createTime", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss", java.util.Locale.CHINA).format(new java.util.Date()));
            s.merchant.merchants.get(u.phone).checks.add(0, record);
            return AppServer.reply("1", "核销成功", null);
        });

        // arg1 the power mall page's order number.
        s.on("/api/power/prepay", args -> {
            AppServer.User u = s.userOf(args.get("arg0"));
            if (u == null) {
                return AppServer.expired();
            }
            String no = args.get("arg1");
            if (no == null || no.isEmpty()) {
                return AppServer.fail("订单不存在");
            }
            return AppServer.ok(t.newOrder(u, "power", no));
        });
        // The power mall page (Check.webShopUrl): its orders pay through the app's JS bridge, and
        // the app answers each pay's result to PIXJSBRIDGE_MESSAGE_TRUNK.
        s.onRaw("/shop/index.html", (query, body) -> "<html><head><meta charset=\"utf-8\"></head><body>"
                + "<h3>活力商城</h3><p id=\"r\"></p><button onclick=\"PIX_JS_BRIDGE.pixMallRequestOrderPay("
                + "JSON.stringify({orderNumber:'M'+Date.now()}))\">购买</button><script>"
                + "function PIXJSBRIDGE_MESSAGE_TRUNK(kind,json){document.getElementById('r').innerText=kind+' '+json;}"
                + "</script></body></html>");
        return t;
    }

    /** The payment provider's notice that an order was paid: a coupon order hands out its coupon. */
    public void markPaid(String orderNo) {
        Order o = orders.get(orderNo);
        o.paid = true;
        if (o.kind.equals("coupon")) {
            Coupon c = new Coupon();
            c.phone = o.phone;
            c.goodsId = o.item;
            c.orderNo = o.no;
            c.checkCode = "C" + o.no;
            coupons.add(c);
        }
    }

    /** The user's newest order of a kind. */
    public Order lastOrder(AppServer.User u, String kind) {
        Order last = null;
        for (Order o : orders.values()) {
            if (o.phone.equals(u.phone) && o.kind.equals(kind)) {
                last = o;
            }
        }
        return last;
    }

    private JsonObject checkPay(Map<String, String> args, String kind) {
        AppServer.User u = s.userOf(args.get("arg0"));
        if (u == null) {
            return AppServer.expired();
        }
        Order o = lastOrder(u, kind);
        return o != null && o.paid ? AppServer.ok(null) : AppServer.fail("未支付");
    }

    Order paid(AppServer.User u, String kind) {
        for (Order o : orders.values()) {
            if (o.phone.equals(u.phone) && o.kind.equals(kind) && o.paid) {
                return o;
            }
        }
        return null;
    }

    private JsonObject newOrder(AppServer.User u, String kind, String item) {
        Order o = new Order();
        o.no = String.format("P%06d", ++serial);
        o.phone = u.phone;
        o.kind = kind;
        o.item = item;
        orders.put(o.no, o);
        JsonObject wx = new JsonObject();
        wx.addProperty("appId", "wx-standin");
        wx.addProperty("partnerId", "standin");
        wx.addProperty("prePayId", "prepay-" + o.no);
        wx.addProperty("nonceStr", UUID.randomUUID().toString().replace("-", ""));
        wx.addProperty("timestamp", System.currentTimeMillis() / 1000);
        wx.addProperty("appSign", "standin");
        JsonObject data = new JsonObject();
        data.addProperty("orderNo", o.no);
        data.addProperty("aliOrder", "out_trade_no=" + o.no);
        data.add("wxOrder", wx);
        return data;
    }

    private boolean holds(AppServer.User u, String goodsId) {
        for (Coupon c : coupons) {
            if (c.phone.equals(u.phone) && c.goodsId.equals(goodsId)) {
                return true;
            }
        }
        return false;
    }

    private Coupon coupon(String code) {
        for (Coupon c : coupons) {
            if (c.checkCode.equals(code)) {
                return c;
            }
        }
        return null;
    }

    /** The goods order (ShopPaths) whose 兑换码 is code, or null. */
    private ShopPaths.Order shopOrder(String code) {
        for (ShopPaths.Order o : s.shop.orders) {
            if (!o.redeemCode.isEmpty() && o.redeemCode.equals(code)) {
                return o;
            }
        }
        return null;
    }

    /**
     * Why u's shop may not check off the goods order o or else the coupon c of a scanned code
     * (none found, another shop's (the seed's merchantId of a coupon's goods, an order's store),
     * already checked off, delivered without logistics but not yet sent), or null.
     */
    private String refusal(AppServer.User u, Coupon c, ShopPaths.Order o) {
        if (c == null && o == null) {
            return "核销码无效";
        }
        MerchantPaths.Merchant m = s.merchant.merchants.get(u.phone);
        String shop = o == null ? goods(c.goodsId).get("merchantId").getAsString() : o.store.get("userId").getAsString();
        if (m == null || !shop.equals(String.valueOf(m.id))) {
            return "非本店核销码";
        }
        if (o != null && o.orderType == 3) {
            return "该订单尚未发货";
        }
        return (o == null ? c.used : o.orderType != 0 && o.orderType != 4) ? "该券已核销" : null;
    }

    private JsonObject goods(String goodsId) {
        for (JsonElement e : goods) {
            if (e.getAsJsonObject().get("goodsId").getAsString().equals(goodsId)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private AppServer.User byCode(String code) {
        for (AppServer.User u : s.users.values()) {
            if (u.inviteCode.equals(code)) {
                return u;
            }
        }
        return null;
    }

    private BigDecimal dailyLeft(AppServer.User u) {
        return dailyOut.subtract(outToday.getOrDefault(u.phone, BigDecimal.ZERO)).max(BigDecimal.ZERO);
    }

    /** The beans a user may spend: all beans less the frozen ones. */
    static BigDecimal available(AppServer.User u) {
        return Ledger.sum(u.ledger.beans).subtract(u.ledger.frozenTotal());
    }
}
