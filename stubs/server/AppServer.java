// Stand-in for the app's backend, which can't be had: a small HTTP server on a localhost port that
// keeps its state in memory, seeded from seed.json beside it, and answers the paths that the app
// calls. Requests come as the app sends them (the form field "data", RSA-encrypted and signed by
// AppUtils); replies are the app's {"code","message","data"} JSON. SMS codes are written to the
// server's log instead of being sent.
package server;

import com.cynenix.equchong.util.AppUtils;
import com.cynenix.equchong.util.CryptoUtil;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

import javax.crypto.Cipher;

public final class AppServer {
    public static final int DEFAULT_PORT = 18080;
    private static AppServer running;

    /** One path's work: the request's arguments in, the reply out. */
    public interface Handler {
        JsonObject handle(Map<String, String> args);
    }

    public final Map<String, User> users = new LinkedHashMap<>();
    public final Map<String, String> tokens = new HashMap<>();
    public final Map<String, String> smsCodes = new HashMap<>();
    public final List<String> log = new CopyOnWriteArrayList<>();
    public JsonObject update;
    public EvvitraPaths evvitra;
    /** Transfers, real-name fee, coupons and payment orders (TradePaths). */
    public TradePaths trade;
    /** Profiles, the settings switch, addresses, team and promoter figures, task states (ProfilePaths). */
    public ProfilePaths profile;
    /** Each user's merchant side (MerchantPaths). */
    public MerchantPaths merchant;
    /** Each user's feedback (FeedbackPaths). */
    public FeedbackPaths feedback;

    /** A path answered from its query and raw body (the SDKs' own JSON and web paths), not the signed form. */
    public interface RawHandler {
        String handle(Map<String, String> query, String body);
    }

    /** A path of an SDK's own server answered as JSON; null answers HTTP 500 (the service is down). */
    public interface PlainHandler {
        JsonObject handle(Map<String, String> query, String body);
    }

    /** An SDK's path answered from its query and form fields together, with its own JSON. */
    public interface FormHandler {
        JsonElement handle(Map<String, String> args);
    }
    /** Files served as they are by GET (the update package), by path. */
    public final Map<String, byte[]> files = new HashMap<>();
    public HomePaths.State home;
    /** Stores' goods, favourites, orders, messages and announcements (ShopPaths). */
    public ShopPaths.State shop;

    private final Map<String, Handler> handlers = new HashMap<>();
    private final Map<String, RawHandler> rawHandlers = new HashMap<>();
    /** The xr news and novel SDK's state (XrPaths). */
    public XrPaths xr;
    private final String privateKey;
    private final Random random = new Random();
    private HttpServer http;

    public static final class User {
        public String phone;
        public String pwd;
        public String inviteCode;
        public String nickName;
        public String device;
        public String invitedBy;
        /** Beans, points, contribution, vigour and charges (LedgerPaths). */
        public Ledger ledger = new Ledger();
    }

    private AppServer(JsonObject seed) {
        privateKey = seed.get("privateKey").getAsString();
        update = seed.getAsJsonObject("update");
        for (JsonElement e : seed.getAsJsonArray("users")) {
            JsonObject u = e.getAsJsonObject();
            User user = new User();
            user.phone = u.get("phone").getAsString();
            user.pwd = u.get("pwd").getAsString();
            user.inviteCode = u.get("inviteCode").getAsString();
            user.nickName = u.get("nickName").getAsString();
            user.device = u.get("device").getAsString();
            if (u.has("invitedBy")) {
                user.invitedBy = u.get("invitedBy").getAsString();
            }
            users.put(user.phone, user);
        }
        // The seed's pictures (seed "art") and pages (seed "pages", plain HTML), which its addresses name.
        for (Map.Entry<String, JsonElement> e : seed.getAsJsonObject("art").entrySet()) {
            files.put(e.getKey(), YdTaskPaths.placeholder(e.getValue().getAsString()));
        }
        for (Map.Entry<String, JsonElement> e : seed.getAsJsonObject("pages").entrySet()) {
            onRaw(e.getKey(), (query, body) -> e.getValue().getAsString());
        }
        AccountPaths.register(this);
        JdPaths.register(this, seed.getAsJsonObject("jd"));
        XrPaths.register(this, seed.getAsJsonObject("xr"));
        evvitra = EvvitraPaths.register(this, seed.getAsJsonObject("evvitra"));
        LedgerPaths.register(this, seed);
        YdPaths.register(this, seed.getAsJsonObject("yd"));
        merchant = MerchantPaths.register(this, seed.getAsJsonObject("merchant"));
        MerchantGoodsPaths.register(this, seed.getAsJsonObject("shop"));
        feedback = FeedbackPaths.register(this, seed.getAsJsonObject("feedback"));
        MinePaths.register(this, seed.getAsJsonObject("mine"));
        home = HomePaths.register(this, seed.getAsJsonObject("home"));
        trade = TradePaths.register(this, seed.getAsJsonObject("trade"));
        profile = ProfilePaths.register(this, seed.getAsJsonObject("profile"));
        YdTaskPaths.register(this, seed.getAsJsonObject("ydTask"));
        shop = ShopPaths.register(this, seed);
    }

    /** Starts the server on port once, seeded from stubs/server/seed.json, and points the app at it. */
    public static synchronized AppServer start(int port) throws IOException {
        if (running == null) {
            String text = new String(Files.readAllBytes(Paths.get("stubs/server/seed.json")), StandardCharsets.UTF_8);
            // The seed's addresses on the default port (its pictures and pages) name this server.
            text = text.replace("http://127.0.0.1:" + DEFAULT_PORT + "/", "http://127.0.0.1:" + port + "/");
            AppServer server = new AppServer(JsonParser.parseString(text).getAsJsonObject());
            server.http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
            server.http.createContext("/", server::serve);
            server.http.start();
            // The update package is served here, so its address names this server's port.
            String url = server.update.get("url").getAsString();
            server.update.addProperty("url", "http://127.0.0.1:" + port + java.net.URI.create(url).getPath());
            running = server;
            System.setProperty("equchong.server", "http://127.0.0.1:" + port);
        }
        return running;
    }

    public void on(String path, Handler handler) {
        handlers.put(path, handler);
    }

    public void onPlain(String path, PlainHandler handler) {
        onRaw(path, (query, body) -> {
            JsonObject answer = handler.handle(query, body);
            return answer == null ? null : answer.toString();
        });
    }

    public void onForm(String path, FormHandler handler) {
        onRaw(path, (query, body) -> {
            Map<String, String> args = new HashMap<>(query);
            args.putAll(parseForm(body));
            return handler.handle(args).toString();
        });
    }

    public void onRaw(String path, RawHandler handler) {
        rawHandlers.put(path, handler);
    }

    public void log(String line) {
        log.add(line);
        System.out.println("[server] " + line);
    }

    public String newSmsCode(String phone) {
        String code = String.format("%06d", random.nextInt(1000000));
        smsCodes.put(phone, code);
        log("SMS code for " + phone + ": " + code);
        return code;
    }

    public String newToken(User user) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, user.phone);
        return token;
    }

    /** The user that a token belongs to, or null. */
    public User userOf(String token) {
        String phone = token == null ? null : tokens.get(token);
        return phone == null ? null : users.get(phone);
    }

    public static JsonObject reply(String code, String message, JsonElement data) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("message", message);
        if (data != null) {
            o.add("data", data);
        } else {
            o.addProperty("data", "");
        }
        return o;
    }

    public static JsonObject ok(JsonElement data) {
        return reply("1", "成功", data);
    }

    public static JsonObject fail(String message) {
        return reply("0", message, null);
    }

    /** The reply to a request whose token is not known: the app logs in again. */
    public static JsonObject expired() {
        return reply("-1", "登录已过期，请重新登录", null);
    }

    private void serve(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        RawHandler raw = rawHandlers.get(path);
        if (raw == null && path.lastIndexOf('/') > 0) {
            // A path registered with a trailing "/" takes one more segment (the YD luck notices' channel).
            raw = rawHandlers.get(path.substring(0, path.lastIndexOf('/') + 1));
        }
        if (raw != null) {
            serveRaw(exchange, raw);
            return;
        }
        byte[] file = files.get(path);
        if (file != null) {
            exchange.getResponseHeaders().set("Content-Type", "application/octet-stream");
            exchange.sendResponseHeaders(200, file.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(file);
            }
            return;
        }
        if ("GET".equals(exchange.getRequestMethod())) {
            // A download of a file that is not here.
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return;
        }
        JsonObject answer;
        Handler handler = handlers.get(path);
        if (handler == null) {
            answer = reply("404", "unknown path " + path, null);
        } else {
            Map<String, String> args = decode(form(exchange.getRequestBody()), path);
            if (args == null) {
                answer = fail("签名错误");
            } else {
                log(path + " " + args.keySet());
                synchronized (this) {
                    answer = handler.handle(args);
                }
            }
        }
        byte[] body = answer.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private void serveRaw(HttpExchange exchange, RawHandler handler) throws IOException {
        Map<String, String> query = new HashMap<>();
        String raw = exchange.getRequestURI().getRawQuery();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    query.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
                }
            }
        }
        String body = new String(readAll(exchange.getRequestBody()), StandardCharsets.UTF_8);
        String answer;
        synchronized (this) {
            log(exchange.getRequestURI().getPath() + " " + query.keySet());
            answer = handler.handle(query, body);
        }
        int status = answer == null ? 500 : 200;
        if (answer == null) {
            answer = "{\"message\":\"server error\"}";
        }
        byte[] bytes = answer.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", (answer.startsWith("<") ? "text/html" : "application/json") + "; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) > 0; ) {
            bytes.write(buffer, 0, n);
        }
        return bytes.toByteArray();
    }

    private static Map<String, String> form(InputStream in) throws IOException {
        return parseForm(new String(readAll(in), StandardCharsets.UTF_8));
    }

    private static Map<String, String> parseForm(String text) {
        Map<String, String> form = new HashMap<>();
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                try {
                    form.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"),
                            URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
                } catch (java.io.UnsupportedEncodingException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
        return form;
    }

    /** The signed arguments of a request for path, or null when the data or its sign is wrong. */
    private Map<String, String> decode(Map<String, String> form, String path) {
        String data = form.get("data");
        if (data == null) {
            return null;
        }
        String json = CryptoUtil.crypt(privateKey, data, Cipher.DECRYPT_MODE);
        if (json.isEmpty()) {
            return null;
        }
        Map<String, String> args = new HashMap<>();
        for (Map.Entry<String, JsonElement> e : JsonParser.parseString(json).getAsJsonObject().entrySet()) {
            args.put(e.getKey(), e.getValue().getAsString());
        }
        return AppUtils.sign(args, path).equals(args.get("sign")) ? args : null;
    }
}
