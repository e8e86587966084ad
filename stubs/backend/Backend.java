// Stand-in for the app's REST backend, which is not available here: a small HTTP server on 127.0.0.1 that keeps
// its state in memory and answers in the app's envelope {request_id, code, message, data}. This file is the core
// (server, routing, envelope, tokens, codes, coins, key pair); each feature area registers its routes in its own file.
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import javax.crypto.Cipher;

public final class Backend {
    /** System properties read by the app: the base URL and the public key that encrypts passwords. */
    public static final String URL_PROPERTY = "app.baseUrl", KEY_PROPERTY = "app.rsaPublicKey";
    public static final int OK = 200, UNAUTHORIZED = 401, NO_COINS = 14012;

    public interface Handler { Object handle(Req r); }

    /** Thrown by a handler: answered as {code, message} with no data. */
    public static final class Fail extends RuntimeException {
        public final int code;
        public Fail(int code, String message) { super(message); this.code = code; }
    }

    public final class Req {
        public final String path;
        public final Map<String, String> query;
        public final JsonObject body;
        public final List<String> args = new ArrayList<>();
        public String userId, token;

        Req(String path, Map<String, String> query, JsonObject body) { this.path = path; this.query = query; this.body = body; }

        /** A field of the JSON body or of the query; null when absent. */
        public String str(String name) {
            JsonElement e = body.get(name);
            if (e != null && !e.isJsonNull()) return e.isJsonPrimitive() ? e.getAsString() : e.toString();
            return query.get(name);
        }

        public int num(String name, int def) {
            String s = str(name);
            try { return s == null || s.isEmpty() ? def : Integer.parseInt(s); } catch (NumberFormatException e) { return def; }
        }

        /** Like str, but a blank value is a business error with this message. */
        public String need(String name, String message) {
            String s = str(name);
            if (s == null || s.trim().isEmpty()) throw new Fail(400, message);
            return s;
        }

        public Map<String, Object> user() { return users.get(userId); }
    }

    public final Gson gson = new Gson();
    public final Map<String, Map<String, Object>> users = new ConcurrentHashMap<>();
    public final Map<String, String> phones = new ConcurrentHashMap<>(), passwords = new ConcurrentHashMap<>();
    public final Map<String, String> tokens = new ConcurrentHashMap<>(), codes = new ConcurrentHashMap<>();
    /** rid tickets (from a checked code) to the phone they were given for. */
    public final Map<String, String> rids = new ConcurrentHashMap<>();
    public final Map<String, Long> coins = new ConcurrentHashMap<>(), spent = new ConcurrentHashMap<>();
    /** Each user's star diamonds (coin type 2; coins are the diamonds, type 1). */
    public final Map<String, Long> stars = new ConcurrentHashMap<>();
    /** Prints each verification code sent and each request (set when started by ./run). */
    public volatile boolean printCodes;
    final SecureRandom random = new SecureRandom();
    final KeyPair keys;
    private final HttpServer server;
    private final Map<String, Handler> routes = new LinkedHashMap<>();
    private final Set<String> open = new HashSet<>();
    private int ids = 100000;

    private Backend(int port) throws IOException {
        try {
            KeyPairGenerator g = KeyPairGenerator.getInstance("RSA");
            g.initialize(2048);
            keys = g.generateKeyPair();
        } catch (Exception e) { throw new IllegalStateException(e); }
        Accounts.register(this);
        Users.register(this);
        Config.register(this);
        Chat.register(this);
        Payments.register(this);
        Orders.register(this);
        Companions.register(this);
        Channels.register(this);
        Rooms.register(this);
        Uploads.register(this);
        Circle.register(this);
        Wallet.register(this);
        Home.register(this);
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/app/", this::serve);
        server.start();
    }

    /** Starts on 127.0.0.1 at the given port (0: any free one). */
    public static Backend start(int port) {
        try { return new Backend(port); } catch (IOException e) { throw new IllegalStateException(e); }
    }

    /** Starts and points the app at it through the system properties, as ./run does. */
    public static Backend startForApp(int port) {
        Backend b = start(port);
        b.printCodes = true;
        System.setProperty(URL_PROPERTY, b.url());
        System.setProperty(KEY_PROPERTY, b.publicKey());
        System.out.println("backend stand-in at " + b.url());
        return b;
    }

    public static void main(String[] args) {
        startForApp(args.length > 0 ? Integer.parseInt(args[0]) : 0);
    }

    public void stop() { server.stop(0); }

    public String url() { return "http://127.0.0.1:" + server.getAddress().getPort() + "/app/"; }

    public String publicKey() { return Base64.getEncoder().encodeToString(keys.getPublic().getEncoded()); }

    /** Makes the phone an account that signed up before (./run's login=), and gives its user id. */
    public String register(String phone) {
        String id = phones.get(phone);
        return id != null ? id : Users.create(this, phone);
    }

    /** The verification code last sent to this phone and not yet used. */
    public String code(String phone) { return codes.get(phone); }

    public void get(String path, Handler h) { routes.put("GET " + path, h); }
    public void post(String path, Handler h) { routes.put("POST " + path, h); }
    /** Routes that answer without a token. */
    public void open(String... paths) { open.addAll(List.of(paths)); }

    public synchronized String newId() { return String.valueOf(++ids); }

    /** A catalogue data file of stubs/backend/ (categories, gifts, tiers, banners...), read when an area registers. */
    public JsonElement data(String name) {
        try {
            return JsonParser.parseString(Files.readString(Path.of("stubs", "backend", name), StandardCharsets.UTF_8));
        } catch (IOException e) { throw new IllegalStateException("stubs/backend/" + name, e); }
    }

    /** Decrypts a password the app encrypted with publicKey() (RSA/ECB/PKCS1, Base64); null when it can't. */
    public String decrypt(String b64) {
        try {
            Cipher c = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            c.init(Cipher.DECRYPT_MODE, keys.getPrivate());
            return new String(c.doFinal(Base64.getMimeDecoder().decode(b64)), StandardCharsets.UTF_8);
        } catch (Exception e) { return null; }
    }

    /** Takes coins of that type (2: star diamonds) from the user's purse, or fails with 14012 when they fall short. */
    public synchronized void spend(String userId, long amount, int coinType) {
        if (coinType != 2) { spend(userId, amount); return; }
        long have = stars.getOrDefault(userId, 0L);
        if (have < amount) throw new Fail(NO_COINS, "余额不足");
        stars.put(userId, have - amount);
    }

    /** Takes coins from the user's purse, or fails with 14012 when they fall short. */
    public synchronized void spend(String userId, long amount) {
        long have = coins.getOrDefault(userId, 0L);
        if (have < amount) throw new Fail(NO_COINS, "余额不足");
        coins.put(userId, have - amount);
        spent.merge(userId, amount, Long::sum);
    }

    private synchronized void serve(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath().substring("/app/".length());
        Map<String, String> query = new LinkedHashMap<>();
        String raw = ex.getRequestURI().getRawQuery();
        if (raw != null) for (String kv : raw.split("&")) {
            int i = kv.indexOf('=');
            if (i > 0) query.put(dec(kv.substring(0, i)), dec(kv.substring(i + 1)));
        }
        String text = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        JsonElement json = text.isBlank() ? null : JsonParser.parseString(text);
        Req r = new Req(path, query, json != null && json.isJsonObject() ? json.getAsJsonObject() : new JsonObject());
        String key = find(ex.getRequestMethod() + " " + path, r);
        if (printCodes) System.out.println("backend: " + ex.getRequestMethod() + " " + path + (key == null ? " (no route)" : ""));
        Map<String, Object> env = new LinkedHashMap<>();
        env.put("request_id", UUID.randomUUID().toString());
        int status = 200;
        try {
            if (key == null) { status = 404; throw new Fail(404, "no route " + path); }
            r.token = String.valueOf(ex.getRequestHeaders().getFirst("token"));
            r.userId = tokens.get(r.token);
            if (r.userId == null && !open.contains(key.substring(key.indexOf(' ') + 1)))
                throw new Fail(UNAUTHORIZED, "登录已失效，请重新登录");
            Object data = routes.get(key).handle(r);
            if (data instanceof byte[]) { // a file (the app package offered for download), sent as it is
                ex.getResponseHeaders().set("Content-Type", "application/octet-stream");
                ex.sendResponseHeaders(200, ((byte[]) data).length);
                try (OutputStream os = ex.getResponseBody()) { os.write((byte[]) data); }
                return;
            }
            env.put("code", OK);
            env.put("message", "success");
            env.put("data", data == null ? Boolean.TRUE : data);
        } catch (Fail f) {
            env.put("code", f.code);
            env.put("message", f.getMessage());
        }
        byte[] out = gson.toJson(env).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(status, out.length);
        try (OutputStream os = ex.getResponseBody()) { os.write(out); }
    }

    /** The route for "VERB path"; a route segment "{}" takes any value, handed on in r.args. */
    private String find(String key, Req r) {
        if (routes.containsKey(key)) return key;
        String[] want = key.split("/");
        for (String k : routes.keySet()) {
            String[] have = k.split("/");
            if (have.length != want.length) continue;
            List<String> args = new ArrayList<>();
            boolean ok = true;
            for (int i = 0; i < have.length && ok; i++) {
                if (have[i].equals("{}")) args.add(want[i]); else ok = have[i].equals(want[i]);
            }
            if (ok) { r.args.addAll(args); return k; }
        }
        return null;
    }

    private static String dec(String s) { return URLDecoder.decode(s, StandardCharsets.UTF_8); }
}
