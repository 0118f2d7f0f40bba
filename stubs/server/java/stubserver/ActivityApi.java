/*
 * Serves volunteer activities, their registrations and reports from StubServer's shared in-memory
 * collections. register() turns each seeded day offset into absolute milliseconds from the clock
 * at start, so the state computed by status() moves with real time. That state is the index of the
 * first of the four times still in the future, or 4 when none is. Views add the registration
 * count, that state and, while it is at most 1, the days left until sign-up ends, rounded up.
 * Apply, cancel and sign-in check that state and the caller's own registration before they change
 * "registrations".
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import static stubserver.StubServer.*;

/**
 * Volunteer activities ("activities", registrations in "registrations") and their reports
 * ("activityReports"); also the helpers BillApi, CertApi and MiscApi share. An activity's state
 * follows from its times (seeded as days from the server's start): 0 preparing, 1 signing up,
 * 2 about to start, 3 running, 4 ended.
 */
class ActivityApi {
    static final long DAY = 86400000L;
    static final Random RND = new Random();
    final StubServer s;

    ActivityApi(StubServer s) { this.s = s; }

    static void register(StubServer s) {
        ActivityApi a = new ActivityApi(s);
        long now = System.currentTimeMillis();
        String[][] times = {{"signStart", "signStartTime"}, {"signEnd", "signEndTime"}, {"start", "startTime"}, {"end", "actEndTime"}};
        for (JsonElement e : s.coll("activities"))
            for (String[] t : times) if (e.getAsJsonObject().has(t[0]))
                e.getAsJsonObject().addProperty(t[1], now + (long) (e.getAsJsonObject().get(t[0]).getAsDouble() * DAY));
        s.route("POST", "activities/page", r -> bodyPage(a.views(s.coll("activities")), r));
        s.route("GET", "activities/activities/{id}", a::detail);
        s.route("POST", "activities/saveRegistion", a::apply);
        s.route("PUT", "activities/cancalRegistion", a::cancel);
        s.route("POST", "activities", a::signIn);
        s.route("POST", "activities/myActivtyPage", a::mine);
        s.route("GET", "activities/bg", r -> {
            JsonObject o = new JsonObject();
            o.addProperty("color", text(s, "bgColor"));
            o.addProperty("img", text(s, "bgImg"));
            return o;
        });
        s.route("GET", "activitiesReport", a::reports);
        s.route("GET", "activitiesReport/{id}", a::report);
    }

    // ---- shared helpers ----
    static ApiError err(String msg) { return new ApiError(400, "400", msg); }

    static String uid(JsonObject u) { return str(u, "id"); }

    static int num(JsonObject o, String... f) {
        try { return Integer.parseInt(str(o, f)); } catch (Exception e) { return 0; }
    }

    static String text(StubServer s, String key) { return s.db.getAsJsonObject("texts").get(key).getAsString(); }

    /** The records of a collection that belong to the user, newest first. */
    static JsonArray mine(StubServer s, String coll, JsonObject u) {
        JsonArray out = new JsonArray();
        for (JsonElement e : s.coll(coll)) if (uid(u).equals(str(e.getAsJsonObject(), "userId"))) out.add(e);
        return newestFirst(out);
    }

    static JsonArray newestFirst(JsonArray a) {
        List<JsonElement> l = new ArrayList<>();
        a.forEach(l::add);
        l.sort((x, y) -> Long.compare(time(y), time(x)));
        JsonArray out = new JsonArray();
        l.forEach(out::add);
        return out;
    }

    static long time(JsonElement e) {
        JsonElement t = e.getAsJsonObject().get("createTime");
        return t == null ? 0 : t.getAsLong();
    }

    /** A page of a list whose current/size come in the JSON body (PageModel) or the query. */
    static JsonObject bodyPage(JsonArray all, Req r) {
        for (String k : new String[]{"current", "size"}) if (str(r.bodyObj(), k) != null) r.query.put(k, str(r.bodyObj(), k));
        return pageBean(all, r);
    }

    /** Reading time of a user in seconds (the "readTimes" that the article part records). */
    static long learnTime(StubServer s, String userId) {
        long t = 0;
        for (JsonElement e : s.coll("readTimes"))
            if (userId.equals(str(e.getAsJsonObject(), "userId"))) t += e.getAsJsonObject().get("runTime").getAsLong();
        return t;
    }

    static JsonObject optUser(Req r) {
        try { return r.user(); } catch (ApiError e) { return null; }
    }

    // ---- activities ----
    JsonObject act(String id) {
        JsonObject a = id == null ? null : find(s.coll("activities"), "id", id);
        if (a == null) throw new ApiError(404, "404", "活动不存在");
        return a;
    }

    List<JsonObject> regs(JsonObject a) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonElement e : s.coll("registrations"))
            if (str(a, "id").equals(str(e.getAsJsonObject(), "activityId"))) l.add(e.getAsJsonObject());
        return l;
    }

    JsonObject myReg(JsonObject a, JsonObject u) {
        for (JsonObject g : regs(a)) if (uid(u).equals(str(g, "userId"))) return g;
        return null;
    }

    static int status(JsonObject a) {
        long now = System.currentTimeMillis();
        String[] f = {"signStartTime", "signEndTime", "startTime", "actEndTime"};
        for (int i = 0; i < f.length; i++) if (now < a.get(f[i]).getAsLong()) return i;
        return 4;
    }

    JsonObject view(JsonObject a) {
        JsonObject o = new JsonObject();
        for (String f : new String[]{"id", "title", "content", "mainImg", "needNumber", "startTime", "actEndTime"}) o.add(f, a.get(f));
        o.addProperty("joinNumber", regs(a).size());
        o.addProperty("actStatus", status(a));
        long left = a.get("signEndTime").getAsLong() - System.currentTimeMillis();
        o.addProperty("surplusDay", status(a) <= 1 ? (int) ((left + DAY - 1) / DAY) : 0);
        return o;
    }

    JsonArray views(Iterable<JsonElement> acts) {
        JsonArray out = new JsonArray();
        for (JsonElement e : acts) out.add(view(e.getAsJsonObject()));
        return out;
    }

    Object detail(Req r) {
        JsonObject a = act(r.var("id")), u = optUser(r), o = new JsonObject();
        o.add("action", view(a));
        JsonArray users = new JsonArray();
        for (JsonObject g : regs(a)) {
            JsonObject p = find(s.coll("users"), "id", str(g, "userId")), x = new JsonObject();
            x.addProperty("userName", str(g, "realName"));
            x.addProperty("userHeader", p == null ? null : str(p, "userHeader"));
            String sex = p == null ? null : str(p, "sex");
            x.addProperty("sex", "2".equals(sex) ? "0" : sex); // users keep 1/2; this list is read as 1/0
            x.addProperty("leaningTime", String.valueOf(learnTime(s, str(g, "userId"))));
            users.add(x);
        }
        o.add("userList", users);
        o.addProperty("hasApply", u != null && myReg(a, u) != null ? "Y" : "N");
        return o;
    }

    /** Apply: the SMS code (when sent) must be the last one made for the phone; only while signing up and not full. */
    Object apply(Req r) {
        JsonObject u = r.user(), b = r.bodyObj(), a = act(str(b, "activityId", "id"));
        String phone = str(b, "phone"), code = str(b, "code");
        if (code != null && !code.equals(s.lastSmsCode(phone))) throw err("验证码错误");
        if (status(a) != 1) throw err("当前不在报名时间");
        if (myReg(a, u) != null) throw err("您已报名该活动");
        if (regs(a).size() >= a.get("needNumber").getAsInt()) throw err("报名人数已满");
        StringBuilder code8 = new StringBuilder("JA");
        for (int i = 0; i < 6; i++) code8.append("ABCDEFGHJKLMNPQRSTUVWXYZ23456789".charAt(RND.nextInt(32)));
        JsonObject g = new JsonObject();
        g.addProperty("id", String.valueOf(s.nextId("registrations")));
        g.add("activityId", a.get("id"));
        g.addProperty("userId", uid(u));
        g.addProperty("realName", str(b, "realName") != null ? str(b, "realName") : str(u, "userName"));
        g.addProperty("phone", phone != null ? phone : str(u, "phone"));
        g.addProperty("inviteCode", code8.toString());
        g.addProperty("signIn", "N");
        g.addProperty("createTime", System.currentTimeMillis());
        s.coll("registrations").add(g);
        return g;
    }

    Object cancel(Req r) {
        JsonObject u = r.user(), a = act(str(r.bodyObj(), "activityId", "id")), g = myReg(a, u);
        if (g == null) throw err("您未报名该活动");
        if (status(a) >= 3) throw err("活动已开始，不能取消报名");
        s.coll("registrations").remove(g);
        return null;
    }

    /** Sign in at a running activity the user applied for (with its invite code, when one is sent). */
    Object signIn(Req r) {
        JsonObject u = r.user(), b = r.bodyObj(), a = act(str(b, "activityId", "id")), g = myReg(a, u);
        if (g == null) throw err("您未报名该活动");
        if (str(b, "inviteCode") != null && !str(b, "inviteCode").equals(str(g, "inviteCode"))) throw err("邀请码错误");
        if (status(a) < 3) throw err("活动尚未开始");
        if (status(a) > 3) throw err("活动已结束");
        if ("Y".equals(str(g, "signIn"))) throw err("您已签到");
        g.addProperty("signIn", "Y");
        g.addProperty("signTime", System.currentTimeMillis());
        JsonObject o = new JsonObject();
        o.addProperty("msg", "签到成功");
        return o;
    }

    Object mine(Req r) {
        JsonObject u = r.user();
        List<JsonElement> l = new ArrayList<>();
        for (JsonElement e : s.coll("activities")) if (myReg(e.getAsJsonObject(), u) != null) l.add(e);
        return bodyPage(views(l), r);
    }

    Object reports(Req r) {
        JsonArray l = new JsonArray();
        for (JsonElement e : s.coll("activityReports")) {
            JsonObject o = e.getAsJsonObject().deepCopy();
            if (r.q("activityId") != null && !r.q("activityId").equals(str(o, "activityId"))) continue;
            o.remove("content");
            l.add(o);
        }
        return pageBean(newestFirst(l), r);
    }

    Object report(Req r) {
        JsonObject o = find(s.coll("activityReports"), "id", r.var("id"));
        if (o == null) throw new ApiError(404, "404", "报道不存在");
        o.addProperty("readedCount", num(o, "readedCount") + 1);
        return o;
    }
}
