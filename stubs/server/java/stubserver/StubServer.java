package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.Executors;

/**
 * Stand-in backend for the app: an in-memory server seeded from stubs/server/data/*.json. Each
 * Api class registers its routes through route(); answers are computed from db and the request.
 */
public class StubServer {
    public static final int DEFAULT_PORT = 8687;
    public static final String PREFIX = "app-business/v1.0/";
    static final String[] APIS = {"AccountApi", "ArticleApi", "QuizApi", "ActivityApi", "BillApi", "CertApi", "MiscApi"};
    public static final Gson GSON = new Gson();

    public final JsonObject db;
    public final int port;
    /** The last request served (tests read the signed headers the app sends). */
    public volatile Req last;
    /** Paths (after the prefix, e.g. "user/common/qiniu_token") that answer with a server error until reset (tests make a request fail). */
    public final java.util.Set<String> failing = java.util.concurrent.ConcurrentHashMap.newKeySet();
    private HttpServer http;
    private java.util.concurrent.ExecutorService exec;
    private final List<Object[]> routes = new ArrayList<>();
    private final Map<String, String> smsCodes = new HashMap<>();
    private final Random random = new Random();
    private long seq = 1000;
    private JsonObject seed;

    public interface Handler { Object handle(Req r) throws Exception; }

    public static class ApiError extends RuntimeException {
        public final int status; public final String code;
        public ApiError(int status, String code, String msg) { super(msg); this.status = status; this.code = code; }
    }

    public static class Req {
        StubServer srv;
        public String method, path;
        public Map<String, String> query = new LinkedHashMap<>();
        public Map<String, String> pathVars = new HashMap<>();
        public com.sun.net.httpserver.Headers headers;
        public JsonElement body = JsonNull.INSTANCE;
        public byte[] raw;
        public String q(String name) { return query.get(name); }
        public int qInt(String name, int dflt) {
            try { return Integer.parseInt(query.get(name).trim()); } catch (Exception e) { return dflt; }
        }
        public String var(String name) { return pathVars.get(name); }
        public JsonObject bodyObj() { return body != null && body.isJsonObject() ? body.getAsJsonObject() : new JsonObject(); }
        public JsonObject user() {
            String key = headers.getFirst("appUserKey");
            JsonObject u = key == null || key.isEmpty() ? null : find(srv.coll("users"), "appUserKey", key);
            if (u == null) throw new ApiError(401, "20006", "请重新登录");
            return u;
        }
    }

    StubServer(JsonObject db, int port) { this.db = db; this.port = port; }

    public static StubServer start(int port) throws IOException {
        File dir = new File(System.getProperty("junan.serverData", "stubs/server/data"));
        JsonObject db = new JsonObject();
        File[] files = dir.listFiles((d, n) -> n.endsWith(".json"));
        if (files != null) {
            Arrays.sort(files);
            for (File f : files) {
                // "${base}" in seed strings becomes this server's address, e.g. "${base}files/seed_a.png"
                String text = new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8).replace("${base}", "http://127.0.0.1:" + port + "/");
                JsonObject o = JsonParser.parseString(text).getAsJsonObject();
                for (Map.Entry<String, JsonElement> e : o.entrySet()) {
                    JsonElement old = db.get(e.getKey());
                    if (old != null && old.isJsonArray() && e.getValue().isJsonArray()) old.getAsJsonArray().addAll(e.getValue().getAsJsonArray());
                    else db.add(e.getKey(), e.getValue());
                }
            }
        }
        StubServer s = new StubServer(db, port);
        for (String n : APIS) s.register(n);
        s.seed = db.deepCopy();
        s.http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        s.http.createContext("/", s::serve);
        s.exec = Executors.newCachedThreadPool(run -> { Thread t = new Thread(run); t.setDaemon(true); return t; });
        s.http.setExecutor(s.exec);
        s.http.start();
        System.out.println("StubServer on http://127.0.0.1:" + port + "/");
        return s;
    }

    /** Calls each Api class's static method that takes a StubServer, e.g. {@code static void register(StubServer s)}, if the class is there. */
    private void register(String name) {
        try {
            Class<?> c = Class.forName("stubserver." + name);
            for (Method m : c.getDeclaredMethods())
                if (Modifier.isStatic(m.getModifiers()) && m.getParameterCount() == 1 && m.getParameterTypes()[0] == StubServer.class) {
                    m.setAccessible(true);
                    m.invoke(null, this);
                }
        } catch (ClassNotFoundException e) {
            System.out.println("StubServer: no " + name);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /** Puts the state back to what it was at the start (the tests call it before each test). */
    public synchronized void reset() {
        for (String k : new ArrayList<>(db.keySet())) db.remove(k);
        for (Map.Entry<String, JsonElement> e : seed.deepCopy().entrySet()) db.add(e.getKey(), e.getValue());
        failing.clear();
    }

    public void stop() {
        http.stop(0);
        exec.shutdownNow();
    }

    public synchronized String lastSmsCode(String phone) { return smsCodes.get(phone); }

    public synchronized String makeSmsCode(String phone) {
        String code = String.format("%06d", random.nextInt(1000000));
        smsCodes.put(phone, code);
        System.out.println("SMS code for " + phone + ": " + code);
        return code;
    }

    public static void main(String[] a) throws IOException {
        start(a.length > 0 ? Integer.parseInt(a[0]) : DEFAULT_PORT);
    }

    private static String norm(String p) {
        return p.replaceAll("/+", "/").replaceAll("^/|/$", "");
    }

    public void route(String method, String pathTemplate, Handler h) {
        String t = pathTemplate.startsWith("/") ? pathTemplate : PREFIX + pathTemplate;
        routes.add(new Object[]{method, norm(t).split("/", -1), h});
    }

    private void serve(HttpExchange ex) throws IOException {
        int status = 200;
        Object out;
        try {
            Req r = new Req();
            r.srv = this;
            r.method = ex.getRequestMethod();
            r.path = norm(ex.getRequestURI().getPath());
            r.headers = ex.getRequestHeaders();
            String qs = ex.getRequestURI().getRawQuery();
            if (qs != null) for (String kv : qs.split("&")) {
                if (kv.isEmpty()) continue;
                int i = kv.indexOf('=');
                r.query.put(dec(i < 0 ? kv : kv.substring(0, i)), i < 0 ? "" : dec(kv.substring(i + 1)));
            }
            r.raw = readAll(ex.getRequestBody());
            String ct = r.headers.getFirst("Content-Type");
            if (r.raw.length > 0 && (ct == null || !ct.startsWith("multipart"))) {
                try { r.body = JsonParser.parseString(new String(r.raw, StandardCharsets.UTF_8)); } catch (Exception ignored) { }
            }
            last = r;
            if (failing.contains(r.path.startsWith(PREFIX) ? r.path.substring(PREFIX.length()) : r.path)) throw new ApiError(500, "500", "服务器错误");
            Handler h = match(r);
            if (h == null) throw new ApiError(404, "404", "接口不存在: " + r.method + " /" + r.path);
            synchronized (this) { out = h.handle(r); }
            System.out.println(r.method + " /" + r.path + " -> 200");
        } catch (ApiError e) {
            status = e.status;
            JsonObject o = new JsonObject();
            o.addProperty("err_code", e.code);
            o.addProperty("err_msg", e.getMessage());
            out = o;
            System.out.println(ex.getRequestMethod() + " " + ex.getRequestURI() + " -> " + status + " " + e.getMessage());
        } catch (Exception e) {
            e.printStackTrace();
            status = 500;
            JsonObject o = new JsonObject();
            o.addProperty("err_code", "500");
            o.addProperty("err_msg", "服务器错误");
            out = o;
        }
        byte[] bytes;
        if (out instanceof byte[]) {
            bytes = (byte[]) out;
            ex.getResponseHeaders().set("Content-Type", "application/octet-stream");
        } else {
            bytes = (out == null ? "{}" : out instanceof String ? (String) out : GSON.toJson(out)).getBytes(StandardCharsets.UTF_8);
            ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        }
        ex.getResponseHeaders().set("X-Reqid", "stub" + System.nanoTime()); // the upload SDK counts a 200 with a request id as done
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream os = ex.getResponseBody()) { os.write(bytes); }
    }

    private Handler match(Req r) {
        String[] segs = r.path.split("/", -1);
        for (Object[] rt : routes) {
            String[] t = (String[]) rt[1];
            if (!rt[0].equals(r.method) || t.length != segs.length) continue;
            Map<String, String> vars = new HashMap<>();
            boolean ok = true;
            for (int i = 0; i < t.length && ok; i++) {
                if (t[i].startsWith("{")) vars.put(t[i].substring(1, t[i].length() - 1), dec(segs[i]));
                else ok = t[i].equals(segs[i]);
            }
            if (ok) { r.pathVars = vars; return (Handler) rt[2]; }
        }
        return null;
    }

    private static String dec(String s) {
        try { return URLDecoder.decode(s, "UTF-8"); } catch (Exception e) { return s; }
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) b.write(buf, 0, n);
        return b.toByteArray();
    }

    public static JsonArray page(JsonArray all, Req r) {
        int size = Math.max(1, r.qInt("size", 10)), from = (Math.max(1, r.qInt("current", 1)) - 1) * size;
        JsonArray out = new JsonArray();
        for (int i = from; i < all.size() && i < from + size; i++) out.add(all.get(i));
        return out;
    }

    /** The page of page() in the app's list bean shape: records, total, size, current, pages. */
    public static JsonObject pageBean(JsonArray all, Req r) {
        JsonObject o = new JsonObject();
        int size = Math.max(1, r.qInt("size", 10));
        o.add("records", page(all, r));
        o.addProperty("total", all.size());
        o.addProperty("size", size);
        o.addProperty("current", Math.max(1, r.qInt("current", 1)));
        o.addProperty("pages", Math.max(1, (all.size() + size - 1) / size));
        return o;
    }

    /** The first of the named fields that o holds as a non-empty value, as a string, or null. */
    public static String str(JsonObject o, String... names) {
        for (String n : names) {
            JsonElement v = o.get(n);
            if (v != null && v.isJsonPrimitive() && !v.getAsString().isEmpty()) return v.getAsString();
        }
        return null;
    }

    public static String fmtTime(long ms) {
        return new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm").format(new java.util.Date(ms));
    }

    /** One sequence for every kind, so new ids never meet across collections (seed ids stay below 1000 or are not numbers). */
    public synchronized long nextId(String kind) { return ++seq; }

    public JsonArray coll(String name) {
        if (!db.has(name) || !db.get(name).isJsonArray()) db.add(name, new JsonArray());
        return db.getAsJsonArray(name);
    }

    public static JsonObject find(JsonArray a, String field, String value) {
        for (JsonElement e : a) {
            if (!e.isJsonObject()) continue;
            JsonElement v = e.getAsJsonObject().get(field);
            if (v != null && !v.isJsonNull() && v.isJsonPrimitive() && v.getAsString().equals(value)) return e.getAsJsonObject();
        }
        return null;
    }
}
