// Part of the server stand-in (see AppServer): a shop's own goods (goods management: the status
// counts, the lists, take-down, delete) and its power-bank applications, kept in the merchant
// record of MerchantPaths. Goods paths name the shop by its id (arg1, the Mine tab's "shopid").
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

final class ShopPaths {
    /** The goods statuses, as the goods management tabs ask for them. */
    static final String[] STATUSES = {"all", "selling", "beremoved", "finished", "examining", "examined"};

    private final AppServer s;
    private final JsonArray batteries;
    private int nextPortable = 1;

    private ShopPaths(AppServer s, JsonObject seed) {
        this.s = s;
        this.batteries = seed.getAsJsonArray("batteries");
    }

    static void register(AppServer s, JsonObject seed) {
        new ShopPaths(s, seed).registerPaths(s.merchant);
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
