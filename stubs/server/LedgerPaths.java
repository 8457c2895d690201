// Part of the server stand-in (see AppServer): the pages of each user's ledger (Ledger): beans,
// activity level, frozen beans, flow points, contribution and grade, vigour, and the charging
// records of a day, week or month. Lists come newest first.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Map;

final class LedgerPaths {
    private LedgerPaths() {
    }

    /** One entry of a page as the app reads it. */
    interface Row<T> {
        JsonObject of(T item);
    }

    static void register(final AppServer s, JsonObject seed) {
        if (seed.has("ledger")) {
            for (Map.Entry<String, JsonElement> e : seed.getAsJsonObject("ledger").entrySet()) {
                AppServer.User user = s.users.get(e.getKey());
                if (user != null) {
                    user.ledger = Ledger.fromSeed(e.getValue().getAsJsonObject());
                }
            }
        }

        // arg3 0: the beans; arg3 1: the activity level. Pages count from 1.
        s.on("/api/beanDetails", args -> {
            Ledger l = ledger(s, args);
            if (l == null) {
                return AppServer.expired();
            }
            JsonObject data = new JsonObject();
            if ("1".equals(args.get("arg3"))) {
                data.addProperty("basicActivity", l.basicActivity);
                data.addProperty("addicionActivity", Ledger.sum(l.activity));
                data.addProperty("resultNum", l.activity.size());
                data.add("activityList", page(l.activity, args, 1, e -> {
                    JsonObject o = entry(e, "describe", "addtime", "add");
                    o.addProperty("additionActivity", e.amount.abs());
                    return o;
                }));
            } else {
                data.addProperty("beanNum", Ledger.sum(l.beans));
                data.addProperty("resultNum", l.beans.size());
                data.add("beanList", page(l.beans, args, 1, e -> {
                    JsonObject o = entry(e, "describe", "addtime", "add");
                    o.addProperty("beanCount", e.amount.abs());
                    return o;
                }));
            }
            return AppServer.ok(data);
        });

        // Pages count from 0.
        s.on("/api/frozenBeanDetails", args -> {
            Ledger l = ledger(s, args);
            if (l == null) {
                return AppServer.expired();
            }
            JsonObject data = new JsonObject();
            data.addProperty("frozen", l.frozenTotal());
            data.addProperty("resultNum", l.frozen.size());
            data.add("list", page(l.frozen, args, 0, f -> {
                JsonObject o = new JsonObject();
                o.addProperty("description", f.description);
                o.addProperty("commodityName", f.commodityName);
                o.addProperty("frozenTime", f.time);
                o.addProperty("num", f.num);
                o.addProperty("flag", f.flag);
                o.addProperty("beanCount", f.beanCount);
                return o;
            }));
            return AppServer.ok(data);
        });

        s.on("/api/points/getPoints", args -> {
            Ledger l = ledger(s, args);
            if (l == null) {
                return AppServer.expired();
            }
            JsonObject data = new JsonObject();
            data.addProperty("points", Ledger.sum(l.points));
            return AppServer.ok(data);
        });

        // Pages count from 1; mode 1 = credit.
        s.on("/api/points/getDetails", args -> {
            Ledger l = ledger(s, args);
            if (l == null) {
                return AppServer.expired();
            }
            JsonObject data = new JsonObject();
            data.addProperty("totalCount", l.points.size());
            data.add("details", page(l.points, args, 1, e -> {
                JsonObject o = entry(e, "describe", "operationTime", "mode");
                o.addProperty("points", e.amount.abs());
                return o;
            }));
            return AppServer.ok(data);
        });

        // Pages count from 1.
        s.on("/api/contribution/getDetails", args -> {
            Ledger l = ledger(s, args);
            if (l == null) {
                return AppServer.expired();
            }
            JsonObject data = new JsonObject();
            data.addProperty("currentContribution", Ledger.sum(l.contribution));
            data.addProperty("resultNum", l.contribution.size());
            data.add("detailList", page(l.contribution, args, 1, e -> {
                JsonObject o = entry(e, "describe", "addTime", null);
                o.addProperty("contribution", e.amount);
                return o;
            }));
            return AppServer.ok(data);
        });

        s.on("/api/contribution/getContributionInfo", args -> {
            Ledger l = ledger(s, args);
            if (l == null) {
                return AppServer.expired();
            }
            int level = l.contributionLevel();
            BigDecimal have = Ledger.sum(l.contribution);
            JsonObject data = new JsonObject();
            data.addProperty("contributionLevel", level);
            data.addProperty("contribution", have);
            data.addProperty("nextLevel", level == 0 || level == 5 ? BigDecimal.ZERO
                    : BigDecimal.valueOf(Ledger.LEVELS[level + 1]).subtract(have));
            return AppServer.ok(data);
        });

        // Pages count from 0; addType 1 = gained, 0 = spent.
        s.on("/api/energy/detailList", args -> {
            Ledger l = ledger(s, args);
            if (l == null) {
                return AppServer.expired();
            }
            JsonObject data = new JsonObject();
            data.addProperty("resultNum", l.vigour.size());
            data.add("list", page(l.vigour, args, 0, e -> {
                JsonObject o = entry(e, "description", "addTime", "addType");
                o.addProperty("energyValue", e.amount.abs());
                return o;
            }));
            return AppServer.ok(data);
        });

        // arg1: the day (yyyyMMdd), the week's Monday (yyyyMMdd) or the month (yyyyMM).
        s.on("/api/power/day", args -> power(s, args, 1));
        s.on("/api/power/week", args -> power(s, args, 7));
        s.on("/api/power/month", args -> power(s, args, 0));
    }

    static Ledger ledger(AppServer s, Map<String, String> args) {
        AppServer.User user = s.userOf(args.get("arg0"));
        return user == null ? null : user.ledger;
    }

    static JsonObject entry(Ledger.Entry e, String describeKey, String timeKey, String creditKey) {
        JsonObject o = new JsonObject();
        o.addProperty(describeKey, e.describe);
        o.addProperty(timeKey, e.time);
        if (creditKey != null) {
            o.addProperty(creditKey, e.amount.signum() >= 0 ? 1 : 0);
        }
        return o;
    }

    /** The page arg1 (the first is firstPage) of arg2 items, newest first. */
    static <T> JsonArray page(List<T> items, Map<String, String> args, int firstPage, Row<T> row) {
        List<T> newest = new ArrayList<>(items);
        Collections.reverse(newest);
        int size = Math.max(1, Integer.parseInt(args.get("arg2")));
        int from = (Integer.parseInt(args.get("arg1")) - firstPage) * size;
        JsonArray page = new JsonArray();
        for (int i = Math.max(0, from); i < Math.min(newest.size(), from + size); i++) {
            page.add(row.of(newest.get(i)));
        }
        return page;
    }

    /** The charges of days days from arg1 (0: the month arg1): how many, and how long. */
    static JsonObject power(AppServer s, Map<String, String> args, int days) {
        Ledger l = ledger(s, args);
        if (l == null) {
            return AppServer.expired();
        }
        String from = args.get("arg1");
        List<String> dates = new ArrayList<>();
        if (days > 0) {
            SimpleDateFormat f = new SimpleDateFormat("yyyyMMdd", Locale.CHINA);
            Calendar c = Calendar.getInstance();
            try {
                c.setTime(f.parse(from));
            } catch (ParseException e) {
                return AppServer.fail("日期错误");
            }
            for (int i = 0; i < days; i++) {
                dates.add(f.format(c.getTime()));
                c.add(Calendar.DAY_OF_MONTH, 1);
            }
        }
        int frequency = 0;
        int seconds = 0;
        for (Ledger.Charge charge : l.charges) {
            if (days > 0 ? dates.contains(charge.date) : charge.date.startsWith(from)) {
                frequency++;
                seconds += charge.seconds;
            }
        }
        JsonObject data = new JsonObject();
        data.addProperty("frequency", frequency);
        data.addProperty("time", seconds / 3600 + "小时" + seconds % 3600 / 60 + "分");
        return AppServer.ok(data);
    }
}
