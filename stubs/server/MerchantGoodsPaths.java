// Part of the server stand-in (see AppServer): a shop's own goods (goods management: the status
// counts, the lists, take-down, delete) and its power-bank applications, kept in the merchant
// record of MerchantPaths, and the orders placed at the shop (ShopPaths'), which it ships. Goods
// paths name the shop by its id (arg1, the Mine tab's "shopid").
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

final class MerchantGoodsPaths {
    /** The goods statuses, as the goods management tabs ask for them. */
    static final String[] STATUSES = {"all", "selling", "beremoved", "finished", "examining", "examined"};

    private final AppServer s;
    private final JsonArray batteries;
    private final JsonArray companies;
    private final JsonArray types;
    private int nextPortable = 1;

    private MerchantGoodsPaths(AppServer s, JsonObject seed) {
        this.s = s;
        this.batteries = seed.getAsJsonArray("batteries");
        this.companies = seed.getAsJsonArray("companies");
        this.types = seed.getAsJsonArray("types");
    }

    static void register(AppServer s, JsonObject seed) {
        new MerchantGoodsPaths(s, seed).registerPaths(s.merchant);
    }

    private void registerPaths(MerchantPaths merchants) {
        merchants.onShop("/api/commodity/manager/count", (user, m, args) -> {
            if (!ownShop(m, args)) {
                return AppServer.fail("店铺编号不符");
            }
            JsonObject data = new JsonObject();
            for (String status : STATUSES) {
                int n = 0;
                for (JsonObject item : m.goods) {
                    if (ofStatus(item, status)) {
                        n++;
                    }
                }
                data.addProperty(status, String.valueOf(n));
            }
            return AppServer.ok(data);
        });
        // A page (arg2 from 0, arg3 long) of the goods of a status (arg4).
        merchants.onShop("/api/commodity/manager/list", (user, m, args) -> {
            if (!ownShop(m, args)) {
                return AppServer.fail("店铺编号不符");
            }
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject item : m.goods) {
                if (ofStatus(item, args.get("arg4"))) {
                    found.add(item);
                }
            }
            return MerchantPaths.page(found, args.get("arg2"), args.get("arg3"), "list");
        });
        merchants.onShop("/api/commodity/manager/rackCommodity", (user, m, args) -> {
            JsonObject item = ownGoods(m, args);
            if (item == null || item.get("allowRack").getAsInt() != 1) {
                return AppServer.fail("该商品不能下架");
            }
            item.addProperty("type", 1);
            item.addProperty("allowRack", 0);
            return AppServer.reply("1", "下架成功", null);
        });
        merchants.onShop("/api/commodity/manager/delete", (user, m, args) -> {
            JsonObject item = ownGoods(m, args);
            if (item == null || item.get("allowDel").getAsInt() == 0) {
                return AppServer.fail("该商品不能删除");
            }
            m.goods.remove(item);
            return AppServer.reply("1", "删除成功", null);
        });

        // The goods form: the categories, the start times (the next three days at 10:00 and 20:00),
        // one good (arg2) with its form fields and why it was refused, and a good saved: arg2 ""
        // adds one, another id changes that good (one that may be edited, or a refused one); either
        // waits for review. arg3..arg18 the fields (FORM), picture1..3 the pictures ("data:" and
        // Base64 for a new one, the path for one kept).
        merchants.onShop("/api/commodity/manager/types", (user, m, args) -> {
            JsonObject data = new JsonObject();
            data.add("list", types);
            return AppServer.ok(data);
        });
        merchants.onShop("/api/commodity/manager/times", (user, m, args) -> {
            JsonArray list = new JsonArray();
            java.util.Calendar day = java.util.Calendar.getInstance();
            java.text.SimpleDateFormat format = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm", java.util.Locale.CHINA);
            for (int d = 1; d <= 3; d++) {
                day.add(java.util.Calendar.DAY_OF_MONTH, 1);
                for (int hour : new int[]{10, 20}) {
                    day.set(java.util.Calendar.HOUR_OF_DAY, hour);
                    day.set(java.util.Calendar.MINUTE, 0);
                    list.add(format.format(day.getTime()));
                }
            }
            JsonObject data = new JsonObject();
            data.add("list", list);
            return AppServer.ok(data);
        });
        merchants.onShop("/api/commodity/manager/get", (user, m, args) -> {
            JsonObject item = ownGoods(m, args);
            if (item == null) {
                return AppServer.fail("商品不存在");
            }
            JsonObject info = new JsonObject();
            for (String key : FORM) {
                info.addProperty(key, item.has(key) ? item.get(key).getAsString() : "");
            }
            for (String key : new String[]{"picture1", "picture2", "picture3", "pictureDetails1", "pictureDetails2",
                    "pictureDetails3", "pictureDetails4", "pictureDetails5"}) {
                info.addProperty(key, item.has(key) ? item.get(key).getAsString() : "");
            }
            info.addProperty("commodityTypeId", item.has("commodityTypeId") ? item.get("commodityTypeId").getAsInt() : 0);
            info.addProperty("commodityTypeName", typeName(item.has("commodityTypeId") ? item.get("commodityTypeId").getAsString() : ""));
            info.add("examineFlag", item.get("examineFlag"));
            info.add("allowEdit", item.get("allowEdit"));
            info.addProperty("status", item.has("reserveHours") && !item.get("reserveHours").getAsString().isEmpty() ? 1 : 0);
            JsonObject data = new JsonObject();
            data.add("info", info);
            data.addProperty("feedback", item.has("feedback") ? item.get("feedback").getAsString() : "");
            return AppServer.ok(data);
        });
        merchants.onShop("/api/commodity/manager/save", (user, m, args) -> {
            if (!ownShop(m, args)) {
                return AppServer.fail("店铺编号不符");
            }
            String id = args.getOrDefault("arg2", "");
            JsonObject item = id.isEmpty() ? null : ownGoods(m, args);
            if (!id.isEmpty() && (item == null || (item.get("allowEdit").getAsInt() != 1 && item.get("allowResubmit").getAsInt() != 1))) {
                return AppServer.fail("该商品不能修改");
            }
            String refused = check(args);
            if (refused != null) {
                return AppServer.fail(refused);
            }
            if (item == null) {
                int next = 1;
                for (JsonObject g : m.goods) {
                    next = Math.max(next, g.get("id").getAsInt() + 1);
                }
                item = new JsonObject();
                item.addProperty("id", next);
                item.addProperty("sold", 0);
                item.addProperty("type", 0);
                m.goods.add(0, item);
            }
            for (int i = 0; i < FORM.length; i++) {
                item.addProperty(FORM[i], args.getOrDefault("arg" + (i + 4), "").trim());
            }
            item.addProperty("commodityTypeId", Integer.parseInt(args.get("arg3")));
            item.addProperty("surplus", Integer.parseInt(args.get("arg9")));
            for (int i = 1; i <= 3; i++) {
                String picture = args.getOrDefault("picture" + i, "");
                if (picture.startsWith("data:")) {
                    picture = "/img/" + user.phone + "/goods" + item.get("id").getAsString() + "-" + i + "-" + picture.length() + ".jpg";
                }
                item.addProperty("picture" + i, picture);
            }
            // In review, a good can be neither sold, taken down, deleted nor edited.
            item.addProperty("examineFlag", 0);
            item.addProperty("feedback", "");
            item.addProperty("allowDel", 0);
            item.addProperty("allowRack", 0);
            item.addProperty("allowCarousel", 0);
            item.addProperty("allowEdit", 0);
            item.addProperty("allowResubmit", 0);
            return AppServer.reply("1", "提交成功，请等待审核", null);
        });

        // A good's carousel image (arg1 the good): null when it has none.
        merchants.onShop("/api/commodity/manager/getCommodityCarousel", (user, m, args) -> {
            JsonObject item = goodsOf(m, args.get("arg1"));
            if (item == null) {
                return AppServer.fail("商品不存在");
            }
            return AppServer.reply("1", "成功", item.get("carousel"));
        });
        // A new carousel image (arg2, Base64) for the good arg1 waits for review; one of a good in
        // review or refused can't have one.
        merchants.onShop("/api/commodity/manager/uploadCommodityCarousel", (user, m, args) -> {
            JsonObject item = goodsOf(m, args.get("arg1"));
            if (item == null) {
                return AppServer.fail("商品不存在");
            }
            if (item.get("allowCarousel").getAsInt() != 1) {
                return AppServer.fail("该商品不能设置轮播图");
            }
            String image = args.get("arg2");
            if (image == null || image.isEmpty()) {
                return AppServer.fail("请上传轮播图");
            }
            JsonObject carousel = new JsonObject();
            carousel.addProperty("carouselImg", "/img/" + user.phone + "/carousel" + item.get("id").getAsString() + "-" + image.length() + ".jpg");
            carousel.addProperty("examineFlag", 0);
            carousel.addProperty("feedback", "");
            item.add("carousel", carousel);
            return AppServer.reply("1", "提交成功，请等待审核", null);
        });

        // The orders placed at the shop (ShopPaths), newest first: orderType 0 not redeemed, 1
        // redeemed, 2 expired, 3 to ship, 4 shipped, 5 done. A page (arg2 from 0, arg3 long) of a
        // mode (arg1: "all" or an order type).
        merchants.onShop("/api/shangquan/orderApi/getMerchantsOrder", (user, m, args) -> {
            List<JsonObject> found = new ArrayList<>();
            for (ShopPaths.Order order : ordersOf(m)) {
                if ("all".equals(args.get("arg1")) || String.valueOf(order.orderType).equals(args.get("arg1"))) {
                    found.add(ShopPaths.shopRow(order));
                }
            }
            return MerchantPaths.page(found, args.get("arg2"), args.get("arg3"), "list");
        });
        // One order by its number (arg1).
        merchants.onShop("/api/shangquan/orderApi/oneMerchantOrder", (user, m, args) -> {
            ShopPaths.Order order = orderOf(m, "orderId", args.get("arg1"));
            if (order == null) {
                return AppServer.fail("订单不存在");
            }
            JsonObject data = new JsonObject();
            data.add("info", ShopPaths.shopRow(order));
            return AppServer.ok(data);
        });
        // A good without logistics (commodityKind 2) to ship, by order number (arg1), is sent.
        merchants.onShop("/api/shangquan/orderApi/sendCommodity", (user, m, args) -> {
            ShopPaths.Order order = orderOf(m, "orderId", args.get("arg1"));
            if (order == null || order.orderType != 3 || ShopPaths.shopRow(order).get("commodityKind").getAsInt() != 2) {
                return AppServer.fail("该订单不能发货");
            }
            order.orderType = 4;
            order.sentAt = System.currentTimeMillis();
            s.shop.tell(order, "您的订单已发货", order.goods.get("name").getAsString() + "已由商家送出");
            return AppServer.reply("1", "发货成功", null);
        });
        merchants.onShop("/api/express/companies", (user, m, args) -> {
            JsonObject data = new JsonObject();
            data.add("list", companies);
            return AppServer.ok(data);
        });
        // A shipment: arg1 the company, arg2 the waybill number, arg3 the order (its id). /send
        // ships an order to ship; /update changes the logistics of one shipped within 24 hours.
        merchants.onShop("/api/express/send", (user, m, args) -> ship(m, args, 3));
        merchants.onShop("/api/express/update", (user, m, args) -> ship(m, args, 4));
        // A new delivery address of an order to ship: arg1 the order (its id), arg2 the name, arg3
        // the phone, arg4 the region, arg5 the street address.
        merchants.onShop("/api/express/updateAddress", (user, m, args) -> {
            ShopPaths.Order order = orderOf(m, "id", args.get("arg1"));
            if (order == null || order.orderType != 3) {
                return AppServer.fail("该订单不能修改地址");
            }
            String[] keys = {"userName", "userPhone", "userRegion", "userAddr"};
            for (int i = 0; i < keys.length; i++) {
                String v = args.get("arg" + (i + 2));
                if (v == null || v.trim().isEmpty()) {
                    return AppServer.fail("请填写完整的收货信息");
                }
            }
            if (!AccountPaths.validPhone(args.get("arg3"))) {
                return AppServer.fail("手机号格式不正确");
            }
            order.deliverTo(args.get("arg2").trim(), args.get("arg3").trim(), args.get("arg4").trim(), args.get("arg5").trim());
            return AppServer.reply("1", "修改成功", null);
        });

        // Power banks: the figures of the shop's applications and its devices by model (those passed).
        merchants.onShop("/api/portable/count", (user, m, args) -> {
            int applied = 0;
            int examining = 0;
            int passed = 0;
            JsonArray list = new JsonArray();
            for (JsonElement b : batteries) {
                int total = 0;
                for (JsonObject p : m.portables) {
                    if (p.get("batteryId").getAsInt() == b.getAsJsonObject().get("id").getAsInt() && p.get("status").getAsInt() == 1) {
                        total += p.get("quantity").getAsInt();
                    }
                }
                if (total > 0) {
                    JsonObject row = new JsonObject();
                    row.add("batteryModel", b.getAsJsonObject().get("batteryModel"));
                    row.addProperty("total", total);
                    list.add(row);
                }
            }
            for (JsonObject p : m.portables) {
                int n = p.get("quantity").getAsInt();
                applied += n;
                if (p.get("status").getAsInt() == 0) {
                    examining += n;
                } else {
                    passed += n;
                }
            }
            JsonObject data = new JsonObject();
            data.addProperty("applyTotal", applied);
            data.addProperty("examining", examining);
            data.addProperty("passed", passed);
            data.addProperty("deviceTotal", passed);
            data.add("list", list);
            return AppServer.ok(data);
        });
        merchants.onShop("/api/portable/list", (user, m, args) -> {
            JsonObject data = new JsonObject();
            data.add("list", batteries);
            return AppServer.ok(data);
        });
        // arg1 the device, arg2 how many (1..99), arg3 a note; the application waits for review.
        merchants.onShop("/api/portable/apply", (user, m, args) -> {
            JsonObject battery = null;
            for (JsonElement b : batteries) {
                if (b.getAsJsonObject().get("id").getAsString().equals(args.get("arg1"))) {
                    battery = b.getAsJsonObject();
                }
            }
            if (battery == null) {
                return AppServer.fail("请选择设备");
            }
            int quantity;
            try {
                quantity = Integer.parseInt(args.get("arg2"));
            } catch (RuntimeException e) {
                quantity = 0;
            }
            if (quantity < 1 || quantity > 99) {
                return AppServer.fail("请选择台数");
            }
            JsonObject p = new JsonObject();
            p.addProperty("id", 1000 + nextPortable++);
            p.add("batteryId", battery.get("id"));
            p.addProperty("quantity", quantity);
            p.addProperty("remark", args.getOrDefault("arg3", ""));
            p.addProperty("status", 0);
            m.portables.add(p);
            return AppServer.reply("1", "申请已提交", null);
        });
    }

    /** The goods form's fields, as arg4.. (arg3 is the category). */
    static final String[] FORM = {"name", "information", "commodityDescribe", "candy", "unitPrice", "surplus",
            "textDetails", "reserveHours", "usageRoles", "startTime", "endTime", "expStartTime", "expEndTime",
            "groupPrice", "onePrice"};

    /** Why a saved good is refused, or null. */
    private String check(Map<String, String> args) {
        if (args.getOrDefault("picture1", "").isEmpty()) {
            return "至少上传一张主图";
        }
        if (args.getOrDefault("arg4", "").trim().isEmpty()) {
            return "请输入商品名称";
        }
        if (typeName(args.getOrDefault("arg3", "")).isEmpty()) {
            return "请选择商品分类";
        }
        if (!args.getOrDefault("arg7", "").matches("\\d+(\\.\\d{1,2})?") || Double.parseDouble(args.get("arg7")) <= 0) {
            return "单独购买价不正确";
        }
        if (!args.getOrDefault("arg9", "").matches("[1-9]\\d{0,6}")) {
            return "库存数量不正确";
        }
        String start = args.getOrDefault("arg13", "");
        String end = args.getOrDefault("arg14", "");
        if (start.isEmpty() || end.isEmpty() || start.compareTo(end) >= 0) {
            return "结束时间须晚于开抢时间";
        }
        return null;
    }

    private String typeName(String id) {
        for (JsonElement t : types) {
            if (t.getAsJsonObject().get("id").getAsString().equals(id)) {
                return t.getAsJsonObject().get("desc").getAsString();
            }
        }
        return "";
    }

    /** Whether arg1 names the signed-in merchant's own shop. */
    static boolean ownShop(MerchantPaths.Merchant m, Map<String, String> args) {
        return String.valueOf(m.id).equals(args.get("arg1"));
    }

    /** The goods item arg2 of the signed-in merchant's shop arg1, else null. */
    static JsonObject ownGoods(MerchantPaths.Merchant m, Map<String, String> args) {
        if (!ownShop(m, args)) {
            return null;
        }
        for (JsonObject item : m.goods) {
            if (item.get("id").getAsString().equals(args.get("arg2"))) {
                return item;
            }
        }
        return null;
    }

    /** Ships the order arg3 in state from (3 to ship, 4 shipped: a change, not for goods without logistics) with company arg1 and number arg2. */
    private JsonObject ship(MerchantPaths.Merchant m, Map<String, String> args, int from) {
        ShopPaths.Order order = orderOf(m, "id", args.get("arg3"));
        JsonObject row = order == null ? null : ShopPaths.shopRow(order);
        if (row == null || order.orderType != from || from == 4 && row.get("commodityKind").getAsInt() == 2) {
            return AppServer.fail(from == 3 ? "该订单不能发货" : "该订单不能修改物流");
        }
        if (from == 4 && row.get("sendFlag").getAsInt() == 1) {
            return AppServer.fail("发货已超24小时，不能再修改物流");
        }
        JsonObject company = null;
        for (JsonElement c : companies) {
            if (c.getAsJsonObject().get("name").getAsString().equals(args.get("arg1"))) {
                company = c.getAsJsonObject();
            }
        }
        String number = args.get("arg2");
        if (company == null) {
            return AppServer.fail("请选择快递公司");
        }
        if (number == null || !number.matches("[A-Za-z0-9]{6,30}")) {
            return AppServer.fail("快递单号格式不正确");
        }
        order.expressCom = company.get("name").getAsString();
        order.expressSymbol = company.get("symbol").getAsString();
        order.expressNum = number;
        order.orderType = 4;
        String name = order.goods.get("name").getAsString();
        if (from == 3) {
            order.sentAt = System.currentTimeMillis();
            s.shop.tell(order, "您的订单已发货", name + "已由" + order.expressCom + "发出");
        } else {
            s.shop.tell(order, "您的订单物流已更新", name + "已改由" + order.expressCom + "发出");
        }
        return AppServer.reply("1", from == 3 ? "发货成功" : "修改成功", null);
    }

    /** The orders placed at the signed-in merchant's shop, newest first. */
    private List<ShopPaths.Order> ordersOf(MerchantPaths.Merchant m) {
        List<ShopPaths.Order> found = new ArrayList<>();
        for (ShopPaths.Order order : s.shop.orders) {
            if (!order.pre && order.store.get("userId").getAsInt() == m.id) {
                found.add(0, order);
            }
        }
        return found;
    }

    /** The order of the signed-in merchant's shop by its id (key "id") or number, else null. */
    private ShopPaths.Order orderOf(MerchantPaths.Merchant m, String key, String value) {
        for (ShopPaths.Order order : ordersOf(m)) {
            if (("id".equals(key) ? String.valueOf(order.id) : ShopPaths.orderNumber(order)).equals(value)) {
                return order;
            }
        }
        return null;
    }

    /** The good id of the signed-in merchant's shop, else null. */
    static JsonObject goodsOf(MerchantPaths.Merchant m, String id) {
        for (JsonObject item : m.goods) {
            if (item.get("id").getAsString().equals(id)) {
                return item;
            }
        }
        return null;
    }

    static boolean ofStatus(JsonObject item, String status) {
        int examine = item.get("examineFlag").getAsInt();
        boolean removed = item.get("type").getAsInt() == 1;
        boolean finished = item.get("surplus").getAsInt() == 0;
        switch (String.valueOf(status)) {
            case "selling":
                return examine == 1 && !removed && !finished;
            case "beremoved":
                return removed;
            case "finished":
                return finished;
            case "examining":
                return examine == 0;
            case "examined":
                return examine == 2;
            default:
                return true;
        }
    }
}
