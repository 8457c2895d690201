// Part of the server stand-in (see AppServer): one user's ledger of beans, frozen beans, activity
// level, flow points, contribution, vigour and charging records. Other paths (charge seconds,
// transfers, tasks) change it through these methods; LedgerPaths pages through it.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public final class Ledger {
    /** One booking: when, what, and the signed amount. */
    public static final class Entry {
        public final String time;
        public final String describe;
        public final BigDecimal amount;

        Entry(String time, String describe, BigDecimal amount) {
            this.time = time;
            this.describe = describe;
            this.amount = amount;
        }
    }

    /** One frozen-bean bill: flag 0 freezes beanCount, flag 1 releases it. */
    public static final class Frozen {
        public String time;
        public String description;
        public String commodityName;
        public String num;
        public int flag;
        public BigDecimal beanCount;
    }

    /** One charge: the day (yyyyMMdd) and how many seconds. */
    public static final class Charge {
        public final String date;
        public final int seconds;

        Charge(String date, int seconds) {
            this.date = date;
            this.seconds = seconds;
        }
    }

    /** The contribution that each level 1..5 needs (level 0 until real-name verification). */
    static final int[] LEVELS = {0, 0, 100, 300, 600, 1000};

    public boolean realName;
    /** The base activity level, beside the bookings added to it. */
    public BigDecimal basicActivity = BigDecimal.ZERO;
    public final List<Entry> beans = new ArrayList<>();
    public final List<Entry> activity = new ArrayList<>();
    public final List<Entry> points = new ArrayList<>();
    public final List<Entry> contribution = new ArrayList<>();
    public final List<Entry> vigour = new ArrayList<>();
    public final List<Frozen> frozen = new ArrayList<>();
    public final List<Charge> charges = new ArrayList<>();

    public static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
    }

    public void addBeans(String describe, BigDecimal amount) {
        beans.add(new Entry(now(), describe, amount));
    }

    public void addActivity(String describe, BigDecimal amount) {
        activity.add(new Entry(now(), describe, amount));
    }

    public void addPoints(String describe, BigDecimal amount) {
        points.add(new Entry(now(), describe, amount));
    }

    public void addContribution(String describe, BigDecimal amount) {
        contribution.add(new Entry(now(), describe, amount));
    }

    public void addVigour(String describe, BigDecimal amount) {
        vigour.add(new Entry(now(), describe, amount));
    }

    /** Freezes (flag 0) or releases (flag 1) beanCount beans for an order of num commodityName. */
    public void freeze(String description, String commodityName, String num, int flag, BigDecimal beanCount) {
        Frozen f = new Frozen();
        f.time = now();
        f.description = description;
        f.commodityName = commodityName;
        f.num = num;
        f.flag = flag;
        f.beanCount = beanCount;
        frozen.add(f);
    }

    public void charge(String date, int seconds) {
        charges.add(new Charge(date, seconds));
    }

    public static BigDecimal sum(List<Entry> entries) {
        BigDecimal total = BigDecimal.ZERO;
        for (Entry e : entries) {
            total = total.add(e.amount);
        }
        return total;
    }

    public BigDecimal frozenTotal() {
        BigDecimal total = BigDecimal.ZERO;
        for (Frozen f : frozen) {
            total = f.flag == 0 ? total.add(f.beanCount) : total.subtract(f.beanCount);
        }
        return total;
    }

    /** 0 before real-name verification, then 1..5 by the contribution reached. */
    public int contributionLevel() {
        if (!realName) {
            return 0;
        }
        BigDecimal have = sum(contribution);
        int level = 1;
        while (level < 5 && have.compareTo(BigDecimal.valueOf(LEVELS[level + 1])) >= 0) {
            level++;
        }
        return level;
    }

    /** Reads a ledger from seed.json: {"realName", "basicActivity", "beans": [[time, describe, amount]...], ...}. */
    static Ledger fromSeed(JsonObject o) {
        Ledger l = new Ledger();
        l.realName = o.has("realName") && o.get("realName").getAsBoolean();
        if (o.has("basicActivity")) {
            l.basicActivity = o.get("basicActivity").getAsBigDecimal();
        }
        entries(o, "beans", l.beans);
        entries(o, "activity", l.activity);
        entries(o, "points", l.points);
        entries(o, "contribution", l.contribution);
        entries(o, "vigour", l.vigour);
        if (o.has("frozen")) {
            for (JsonElement e : o.getAsJsonArray("frozen")) {
                JsonArray a = e.getAsJsonArray();
                Frozen f = new Frozen();
                f.time = a.get(0).getAsString();
                f.description = a.get(1).getAsString();
                f.commodityName = a.get(2).getAsString();
                f.num = a.get(3).getAsString();
                f.flag = a.get(4).getAsInt();
                f.beanCount = a.get(5).getAsBigDecimal();
                l.frozen.add(f);
            }
        }
        if (o.has("charges")) {
            for (JsonElement e : o.getAsJsonArray("charges")) {
                l.charge(e.getAsJsonArray().get(0).getAsString(), e.getAsJsonArray().get(1).getAsInt());
            }
        }
        return l;
    }

    private static void entries(JsonObject o, String key, List<Entry> into) {
        if (o.has(key)) {
            for (JsonElement e : o.getAsJsonArray(key)) {
                JsonArray a = e.getAsJsonArray();
                into.add(new Entry(a.get(0).getAsString(), a.get(1).getAsString(), a.get(2).getAsBigDecimal()));
            }
        }
    }
}
