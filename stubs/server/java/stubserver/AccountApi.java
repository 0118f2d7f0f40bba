/*
 * Serves the account routes from StubServer's shared in-memory "users", "depts" and "jobs"
 * collections, with register() binding one AccountApi instance to each path. Handlers read the
 * JSON body through Req and throw ApiError with an error code and message when a field, SMS code
 * or password does not match. Register, login, the WeChat login, register and link routes, and any
 * other caller of signIn() store a fresh random appUserKey on the user. They answer with out(),
 * which drops passwd and wxOpenId and adds dept and job names. Uploaded bytes stay in the
 * in-memory files map under their key and are served back by /files/{key}, whose base URL the
 * token route returns as domain_url.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import javax.imageio.ImageIO;

import static stubserver.StubServer.ApiError;
import static stubserver.StubServer.Req;
import static stubserver.StubServer.find;
import static stubserver.StubServer.str;

/** Accounts: SMS codes, register, login, passwords, profile, depts and jobs, WeChat, the Qiniu token and upload, files. */
class AccountApi {
    /** User fields that are the server's own and never go out. */
    static final String[] PRIVATE = {"passwd", "wxOpenId"};
    /** Request fields that an update does not copy onto the user. */
    static final java.util.List<String> FIXED = java.util.Arrays.asList("id", "appUserKey", "phone", "code", "passwd", "wxOpenId", "openid");
    final StubServer s;
    final Map<String, byte[]> files = new HashMap<>();

    AccountApi(StubServer s) { this.s = s; }

    static void register(StubServer s) {
        AccountApi a = new AccountApi(s);
        s.route("POST", "user/sendMsg", r -> { s.makeSmsCode(need(r.bodyObj(), "phone", "请输入手机号")); return null; });
        s.route("POST", "user/register", a::register);
        s.route("POST", "user/login", a::login);
        s.route("POST", "user/resetPasswd", a::resetPasswd);
        s.route("POST", "user/updatePasswd", a::updatePasswd);
        s.route("POST", "user/updateUser", r -> a.update(r.user(), r.bodyObj()));
        s.route("POST", "user/updateIDcard", r -> a.update(r.user(), r.bodyObj()));
        s.route("POST", "user/getUserInfo", r -> a.out(r.user()));
        s.route("POST", "dept/getPage", a::deptPage);
        s.route("GET", "dept/getUnit", r -> a.depts(null, r.q("type"), null));
        s.route("GET", "user/getJobs", r -> { JsonObject o = new JsonObject(); o.add("jobs", s.coll("jobs")); return o; });
        s.route("POST", "user/wx/wxlogin", a::wxLogin);
        s.route("POST", "user/wxRegister", a::wxRegister);
        s.route("POST", "user/wx/relevanceWX", a::wxRelevance);
        s.route("GET", "user/common/qiniu_token", a::qiniuToken);
        s.route("POST", "/", a::upload);
        s.route("GET", "/files/{key}", a::file);
    }

    static String need(JsonObject b, String field, String msg) {
        String v = str(b, field);
        if (v == null) throw new ApiError(400, "10001", msg);
        return v;
    }

    void checkCode(String phone, String code) {
        if (code == null || !code.equals(s.lastSmsCode(phone))) throw new ApiError(400, "10002", "验证码错误");
    }

    /** The user as the app's UserInfoBean: stored fields, dept and job names, without the private ones. */
    JsonObject out(JsonObject u) {
        JsonObject o = u.deepCopy();
        for (String p : PRIVATE) o.remove(p);
        for (String k : new String[]{"street", "community", "company"}) {
            JsonObject d = find(s.coll("depts"), "deptId", str(u, k + "_id") == null ? "" : str(u, k + "_id"));
            o.addProperty(k + "_name", d == null ? "" : str(d, "name"));
        }
        String job = str(u, "profession_id"); // the job's place in "jobs", as the job dialog hands it
        JsonArray jobs = s.coll("jobs");
        try { o.addProperty("profession_name", jobs.get(Integer.parseInt(job)).getAsString()); } catch (Exception e) { o.addProperty("profession_name", str(u, "profession")); }
        return o;
    }

    JsonObject signIn(JsonObject u) {
        u.addProperty("appUserKey", UUID.randomUUID().toString().replace("-", ""));
        return out(u);
    }

    /** Copies the request's fields onto the user, all but the FIXED ones. */
    JsonObject update(JsonObject u, JsonObject b) {
        for (Map.Entry<String, JsonElement> e : b.entrySet()) if (!FIXED.contains(e.getKey())) u.add(e.getKey(), e.getValue());
        return out(u);
    }

    Object register(Req r) {
        JsonObject b = r.bodyObj();
        String phone = need(b, "phone", "请输入手机号");
        checkCode(phone, str(b, "code"));
        if (find(s.coll("users"), "phone", phone) != null) throw new ApiError(400, "10003", "该手机号已注册");
        JsonObject u = new JsonObject();
        u.addProperty("id", String.valueOf(s.nextId("user")));
        u.addProperty("phone", phone);
        u.addProperty("passwd", need(b, "passwd", "请输入密码"));
        u.addProperty("userName", phone);
        u.addProperty("userType", 1);
        u.addProperty("integral", 0);
        update(u, b);
        s.coll("users").add(u);
        return signIn(u);
    }

    Object login(Req r) {
        JsonObject b = r.bodyObj();
        JsonObject u = find(s.coll("users"), "phone", need(b, "phone", "请输入手机号"));
        if (u == null) throw new ApiError(400, "10004", "该手机号未注册");
        if (!String.valueOf(str(b, "passwd")).equalsIgnoreCase(str(u, "passwd"))) throw new ApiError(400, "10005", "密码错误");
        return signIn(u);
    }

    Object resetPasswd(Req r) {
        JsonObject b = r.bodyObj();
        String phone = need(b, "phone", "请输入手机号");
        checkCode(phone, str(b, "code"));
        JsonObject u = find(s.coll("users"), "phone", phone);
        if (u == null) throw new ApiError(400, "10004", "该手机号未注册");
        u.addProperty("passwd", need(b, "passwd", "请输入密码"));
        return null;
    }

    Object updatePasswd(Req r) {
        JsonObject u = r.user(), b = r.bodyObj();
        String phone = need(b, "phone", "请输入手机号");
        if (!phone.equals(str(u, "phone"))) throw new ApiError(400, "10006", "手机号与账号不符");
        checkCode(phone, str(b, "code"));
        if (!String.valueOf(str(b, "oldpPasswd")).equalsIgnoreCase(str(u, "passwd"))) throw new ApiError(400, "10007", "原密码错误");
        u.addProperty("passwd", str(b, "passwd"));
        return out(u);
    }

    /** Depts under parentId (all when null), of the given type (all when null), whose name holds the key word. */
    JsonArray depts(String parentId, String type, String name) {
        JsonArray out = new JsonArray();
        for (JsonElement e : s.coll("depts")) {
            JsonObject d = e.getAsJsonObject();
            if ((parentId == null || parentId.equals(str(d, "parentId"))) && (type == null || type.equals(str(d, "type")))
                    && (name == null || str(d, "name").contains(name))) out.add(d);
        }
        return out;
    }

    Object deptPage(Req r) {
        JsonObject b = r.bodyObj(), o = new JsonObject();
        JsonArray all = depts(str(b, "parentId") == null ? "0" : str(b, "parentId"), null, str(b, "name"));
        o.add("records", all);
        o.addProperty("total", all.size());
        o.addProperty("pages", 1);
        return o;
    }

    static String openId(JsonObject b) { return need(b, "openid", "缺少微信授权信息"); }

    Object wxLogin(Req r) {
        JsonObject u = find(s.coll("users"), "wxOpenId", openId(r.bodyObj()));
        if (u == null) throw new ApiError(400, "10008", "该微信未绑定账号");
        return signIn(u);
    }

    /** A new account made from the phone and SMS code, linked to the WeChat openid. */
    Object wxRegister(Req r) {
        JsonObject b = r.bodyObj();
        String open = openId(b);
        if (str(b, "passwd") == null) b.addProperty("passwd", UUID.randomUUID().toString()); // none: WeChat or a reset signs in
        JsonObject u = (JsonObject) register(r);
        JsonObject stored = find(s.coll("users"), "id", str(u, "id"));
        stored.addProperty("wxOpenId", open);
        return u;
    }

    /** Links the WeChat openid to the account whose phone and password are given. */
    Object wxRelevance(Req r) {
        JsonObject b = r.bodyObj();
        String open = openId(b);
        JsonObject u = find(s.coll("users"), "phone", need(b, "phone", "请输入手机号"));
        if (u == null) throw new ApiError(400, "10004", "该手机号未注册");
        if (str(b, "code") != null) checkCode(str(u, "phone"), str(b, "code"));
        else if (!String.valueOf(str(b, "passwd")).equalsIgnoreCase(str(u, "passwd"))) throw new ApiError(400, "10005", "密码错误");
        u.addProperty("wxOpenId", open);
        return signIn(u);
    }

    Object qiniuToken(Req r) {
        r.user();
        // A Qiniu upload token is the access key, a signature and the encoded put policy joined by
        // colons, and Qiniu checks that signature; here the token is a fixed prefix plus the
        // encoded policy, and upload() only checks that prefix.
        String policy = "{\"scope\":\"junan\",\"deadline\":" + (System.currentTimeMillis() / 1000 + 3600) + "}";
        JsonObject o = new JsonObject();
        o.addProperty("token", "stub:sign:" + Base64.getUrlEncoder().encodeToString(policy.getBytes(StandardCharsets.UTF_8)));
        o.addProperty("domain_url", "http://127.0.0.1:" + s.port + "/files");
        return o;
    }

    /** The Qiniu form upload: multipart fields token, key and file; answers {hash, key}. */
    Object upload(Req r) throws Exception {
        String ct = r.headers.getFirst("Content-Type");
        if (ct == null || !ct.contains("boundary=")) throw new ApiError(400, "400", "invalid multipart format");
        String boundary = "--" + ct.substring(ct.indexOf("boundary=") + 9).replace("\"", "").split(";")[0];
        String body = new String(r.raw, StandardCharsets.ISO_8859_1);
        Map<String, String> parts = new HashMap<>();
        for (String part : body.split(java.util.regex.Pattern.quote(boundary))) {
            int h = part.indexOf("\r\n\r\n"), n = part.indexOf("name=\"");
            if (h < 0 || n < 0 || n > h) continue;
            String name = part.substring(n + 6, part.indexOf('"', n + 6));
            String value = part.substring(h + 4);
            parts.put(name, value.endsWith("\r\n") ? value.substring(0, value.length() - 2) : value);
        }
        if (parts.get("token") == null || !parts.get("token").startsWith("stub:sign:")) throw new ApiError(401, "401", "bad token");
        if (parts.get("file") == null) throw new ApiError(400, "400", "file is empty");
        byte[] data = parts.get("file").getBytes(StandardCharsets.ISO_8859_1);
        String key = parts.get("key") != null ? new String(parts.get("key").getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8) : String.valueOf(s.nextId("file"));
        files.put(key, data);
        StringBuilder hash = new StringBuilder();
        // Qiniu answers with its own SHA-1 based etag as the hash; this stub answers the lowercase
        // hex MD5 of the stored bytes instead.
        for (byte x : MessageDigest.getInstance("MD5").digest(data)) hash.append(String.format("%02x", x));
        JsonObject o = new JsonObject();
        o.addProperty("hash", hash.toString());
        o.addProperty("key", key);
        return o;
    }

    /** An uploaded file; a seed image "seed_*" is made on first ask as a small solid PNG, its colour from its name. */
    Object file(Req r) throws Exception {
        String key = r.var("key");
        if (!files.containsKey(key) && key.startsWith("seed_")) {
            BufferedImage img = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
            java.awt.Graphics g = img.getGraphics();
            g.setColor(new java.awt.Color(key.hashCode() & 0xffffff));
            g.fillRect(0, 0, 64, 64);
            ByteArrayOutputStream b = new ByteArrayOutputStream();
            ImageIO.write(img, "png", b);
            files.put(key, b.toByteArray());
        }
        if (!files.containsKey(key)) throw new ApiError(404, "404", "文件不存在");
        return files.get(key);
    }
}
