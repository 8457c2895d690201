// Part of the server stand-in (see AppServer): each user's feedback (意见反馈): the kinds to choose
// from, the user's feedback with its photos, and the messages under each: the service's answers
// (answer, standing for the service staff) and the user's replies.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public final class FeedbackPaths {
    /** Each user's feedback, newest first, by phone. */
    public final Map<String, List<JsonObject>> feedback = new LinkedHashMap<>();
    private final JsonArray types;
    private int nextId = 1;

    private FeedbackPaths(JsonObject seed) {
        types = seed.getAsJsonArray("types");
    }

    static FeedbackPaths register(AppServer s, JsonObject seed) {
        FeedbackPaths p = new FeedbackPaths(seed);
        p.registerPaths(s);
        return p;
    }

    /** The service's answer to a user's feedback: it shows under it, and the feedback counts as answered. */
    public void answer(AppServer.User user, int id, String text) {
        JsonObject item = find(user, String.valueOf(id));
        if (item != null) {
            item.getAsJsonArray("replies").add(message(text, false));
            item.addProperty("status", 1);
        }
    }

    private List<JsonObject> of(AppServer.User user) {
        return feedback.computeIfAbsent(user.phone, k -> new ArrayList<>());
    }

    private JsonObject find(AppServer.User user, String id) {
        for (JsonObject item : of(user)) {
            if (item.get("id").getAsString().equals(id)) {
                return item;
            }
        }
        return null;
    }

    private void registerPaths(AppServer s) {
        on(s, "/api/opinion/types", (user, args) -> {
            JsonObject data = new JsonObject();
            data.add("list", types);
            return AppServer.ok(data);
        });
        on(s, "/api/opinion/opinions", (user, args) -> MerchantPaths.page(of(user), args.get("arg1"), args.get("arg2"), "list"));
        on(s, "/api/opinion/detail", (user, args) -> {
            JsonObject item = find(user, args.get("arg1"));
            return item == null ? AppServer.fail("反馈不存在") : AppServer.ok(item);
        });
        // arg1 the text, arg2 the contact, arg3 the kind; photos data0..data5 (Base64).
        on(s, "/api/opinion/submit", (user, args) -> {
            String text = args.get("arg1");
            if (text == null || text.trim().isEmpty()) {
                return AppServer.fail("请输入内容");
            }
            String typeName = null;
            for (JsonElement t : types) {
                if (t.getAsJsonObject().get("id").getAsString().equals(args.get("arg3"))) {
                    typeName = t.getAsJsonObject().get("name").getAsString();
                }
            }
            if (typeName == null) {
                return AppServer.fail("请选择类型");
            }
            int id = nextId++;
            JsonObject item = new JsonObject();
            item.addProperty("id", id);
            item.addProperty("content", text.trim());
            item.addProperty("typeName", typeName);
            item.addProperty("contact", args.getOrDefault("arg2", ""));
            item.addProperty("createTime", now());
            item.addProperty("status", 0);
            item.add("images", photos(user, args, "opinion" + id));
            item.add("replies", new JsonArray());
            of(user).add(0, item);
            return AppServer.reply("1", "提交成功", null);
        });
        // arg1 the feedback, arg2 the text; photos data0..data5.
        on(s, "/api/opinion/reply", (user, args) -> {
            JsonObject item = find(user, args.get("arg1"));
            if (item == null) {
                return AppServer.fail("反馈不存在");
            }
            String text = args.get("arg2");
            if (text == null || text.trim().isEmpty()) {
                return AppServer.fail("请输入回复内容");
            }
            JsonObject reply = message(text.trim(), true);
            reply.add("images", photos(user, args, "reply" + item.get("id").getAsString()));
            item.getAsJsonArray("replies").add(reply);
            item.addProperty("status", 0);
            return AppServer.reply("1", "回复成功", null);
        });
    }

    interface UserHandler {
        JsonObject handle(AppServer.User user, Map<String, String> args);
    }

    private static void on(AppServer s, String path, UserHandler h) {
        s.on(path, args -> {
            AppServer.User user = s.userOf(args.get("arg0"));
            return user == null ? AppServer.expired() : h.handle(user, args);
        });
    }

    /** The photos sent as data0..data5, stored under names of their own. */
    private static JsonArray photos(AppServer.User user, Map<String, String> args, String name) {
        JsonArray images = new JsonArray();
        for (int i = 0; i < 6; i++) {
            String data = args.get("data" + i);
            if (data != null && !data.isEmpty()) {
                images.add("/img/" + user.phone + "/" + name + "-" + i + ".jpg");
            }
        }
        return images;
    }

    private static JsonObject message(String text, boolean fromUser) {
        JsonObject m = new JsonObject();
        m.addProperty("content", text);
        m.addProperty("createTime", now());
        m.addProperty("fromUser", fromUser);
        return m;
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
    }
}
