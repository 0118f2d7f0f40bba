package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static stubserver.ActivityApi.*;
import static stubserver.StubServer.*;

/**
 * Points: the store ("billRanges", "goods", "orders"), shipping addresses ("addresses", places in
 * "regions"), the daily sign-in ("signIns"), points records ("pointRecords" plus passed papers'
 * points) and the rankings. The user's usable points are the user's "integral".
 */
class BillApi {
    final StubServer s;

    BillApi(StubServer s) { this.s = s; }

    static void register(StubServer s) {
        BillApi a = new BillApi(s);
        for (JsonElement e : s.coll("signIns")) { // seeded as days ago
            JsonObject o = e.getAsJsonObject();
            if (o.has("daysAgo")) o.addProperty("lastDay", LocalDate.now().minusDays(o.get("daysAgo").getAsLong()).toString());
        }
        s.route("GET", "bill/range", r -> s.coll("billRanges"));
        s.route("GET", "bill/usable", r -> usable(points(r.user())));
        s.route("GET", "bill/goods", a::goods);
        s.route("GET", "bill/goods/{id}", r -> a.good(r.var("id")));
        s.route("POST", "bill/commit", a::commit);
        s.route("GET", "bill/finish/{id}", a::finish);
        s.route("GET", "bill", a::orders);
        s.route("GET", "bill/{id}", r -> a.order(r.user(), r.var("id")));
        s.route("GET", "address/getProvice", r -> names(s.db.getAsJsonObject("regions")));
        s.route("GET", "address/getCity", r -> names(s.db.getAsJsonObject("regions").getAsJsonObject(String.valueOf(r.q("province")))));
        s.route("GET", "address/getArea", r -> {
            for (Map.Entry<String, JsonElement> p : s.db.getAsJsonObject("regions").entrySet())
                if (p.getValue().getAsJsonObject().has(String.valueOf(r.q("city")))) return p.getValue().getAsJsonObject().get(r.q("city"));
            return new JsonArray();
        });
        s.route("GET", "address", r -> mine(s, "addresses", r.user()));
        s.route("GET", "address/{id}", r -> a.address(r.user(), r.var("id")));
        s.route("POST", "address", a::saveAddress);
        s.route("PUT", "address", a::saveAddress);
        s.route("DELETE", "address/{id}", r -> {
            s.coll("addresses").remove(a.address(r.user(), r.var("id")));
            return null;
        });
        s.route("POST", "userInfo/userSignInInfo", r -> a.signInfo(r.user()));
        s.route("POST", "userInfo/userSignIn", a::signIn);
        s.route("POST", "userInfo/getTransactionDataPage", a::records);
        s.route("POST", "userInfo/userRank", r -> a.rank(r, null));
        s.route("POST", "userInfo/companyRank", r -> a.rank(r, "company_id"));
        s.route("POST", "userInfo/communityRank", r -> a.rank(r, "community_id"));
        s.route("POST", "userInfo/streetRank", r -> a.rank(r, "street_id"));
    }

    static JsonArray names(JsonObject o) {
        JsonArray out = new JsonArray();
        if (o != null) for (String k : o.keySet()) out.add(k);
        return out;
    }

    static int points(JsonObject u) { return num(u, "integral"); }

    static JsonObject usable(int n) {
        JsonObject o = new JsonObject();
        o.addProperty("usable", n);
        return o;
    }

    /** Adds a points record (name, +/- points) of the user. */
    void record(JsonObject u, String name, int integral) {
        JsonObject o = new JsonObject();
        o.addProperty("id", String.valueOf(s.nextId("pointRecords")));
        o.addProperty("userId", uid(u));
        o.addProperty("name", name);
        o.addProperty("integral", integral);
        o.addProperty("createTime", System.currentTimeMillis());
        s.coll("pointRecords").add(o);
    }

    // ---- store ----
    JsonObject good(String id) {
        JsonObject g = id == null ? null : find(s.coll("goods"), "id", id);
        if (g == null) throw new ApiError(404, "404", "商品不存在");
        return g;
    }

    /** The goods of a range (query rangeId, id or range): those whose points lie within its limits. */
    Object goods(Req r) {
        r.user();
        String id = r.q("rangeId") != null ? r.q("rangeId") : r.q("id") != null ? r.q("id") : r.q("range");
        JsonObject range = id == null ? null : find(s.coll("billRanges"), "id", id);
        JsonArray l = new JsonArray();
        for (JsonElement e : s.coll("goods")) {
            int p = num(e.getAsJsonObject(), "integral");
            if (range == null || p >= num(range, "lowwerLimit") && p <= num(range, "upperLimit")) l.add(e);
        }
        return pageBean(l, r);
    }

    /** Exchange: goodsId, addressId (one of the user's), num; refused when the usable points are too few. */
    Object commit(Req r) {
        JsonObject u = r.user(), b = r.bodyObj(), g = good(str(b, "goodsId", "id"));
        String adId = str(b, "addressId");
        JsonObject ad = adId == null ? null : find(mine(s, "addresses", u), "id", adId);
        if (ad == null) throw err("请选择收货地址");
        int n = Math.max(1, num(b, "num", "number")), cost = num(g, "integral") * n, have = points(u);
        if (have < cost) throw err("积分不足");
        u.addProperty("integral", have - cost);
        JsonObject o = new JsonObject();
        o.addProperty("id", String.valueOf(s.nextId("orders")));
        o.addProperty("userId", uid(u));
        o.addProperty("goodsId", str(g, "id"));
        o.addProperty("name", str(g, "name"));
        o.addProperty("img", str(g, "img"));
        o.addProperty("integral", cost);
        o.addProperty("num", n);
        o.addProperty("status", 0);
        o.addProperty("createTime", System.currentTimeMillis());
        o.addProperty("addressId", adId);
        o.addProperty("receiver", str(ad, "name"));
        o.addProperty("phone", str(ad, "phone"));
        o.addProperty("address", str(ad, "province") + str(ad, "city") + str(ad, "area") + str(ad, "address"));
        s.coll("orders").add(o);
        record(u, "兑换" + str(g, "name"), -cost);
        JsonObject out = o.deepCopy();
        out.addProperty("usable", have - cost);
        return out;
    }

    JsonObject order(JsonObject u, String id) {
        JsonObject o = find(mine(s, "orders", u), "id", id);
        if (o == null) throw new ApiError(404, "404", "订单不存在");
        return o;
    }

    /** Confirms receipt: status 0 (awaiting receipt) becomes 1 (finished). */
    Object finish(Req r) {
        JsonObject o = order(r.user(), r.var("id"));
        if (num(o, "status") == 1) throw err("订单已完成");
        o.addProperty("status", 1);
        o.addProperty("finishTime", System.currentTimeMillis());
        return null;
    }

    /** The user's orders, newest first; query status filters. */
    Object orders(Req r) {
        JsonArray l = new JsonArray();
        for (JsonElement e : mine(s, "orders", r.user()))
            if (r.q("status") == null || r.q("status").isEmpty() || r.q("status").equals(str(e.getAsJsonObject(), "status"))) l.add(e);
        return pageBean(l, r);
    }

    // ---- addresses ----
    JsonObject address(JsonObject u, String id) {
        JsonObject o = find(mine(s, "addresses", u), "id", id);
        if (o == null) throw new ApiError(404, "404", "地址不存在");
        return o;
    }

    /** POST adds, PUT (with id) updates; name, phone, province, city, area and address are kept. */
    Object saveAddress(Req r) {
        JsonObject u = r.user(), b = r.bodyObj();
        boolean add = !"PUT".equals(r.method);
        JsonObject o = add ? new JsonObject() : address(u, str(b, "id")), n = o.deepCopy();
        String[] fields = {"name", "phone", "province", "city", "area", "address"};
        for (String f : fields) if (add || b.has(f)) n.addProperty(f, str(b, f));
        if (str(n, "name") == null) throw err("请填写收货人姓名");
        if (str(n, "phone") == null) throw err("请填写联系电话");
        for (String f : fields) o.add(f, n.get(f));
        if (add) {
            o.addProperty("id", String.valueOf(s.nextId("addresses")));
            o.addProperty("userId", uid(u));
            o.addProperty("createTime", System.currentTimeMillis());
            s.coll("addresses").add(o);
        }
        return null;
    }

    // ---- sign-in, records, ranks ----
    JsonObject signRec(JsonObject u) {
        JsonObject si = find(s.coll("signIns"), "userId", uid(u));
        if (si == null) {
            si = new JsonObject();
            si.addProperty("userId", uid(u));
            s.coll("signIns").add(si);
        }
        return si;
    }

    /** The consecutive days that still count: the last sign-in was today or yesterday. */
    int streak(JsonObject si) {
        String last = str(si, "lastDay");
        boolean alive = LocalDate.now().toString().equals(last) || LocalDate.now().minusDays(1).toString().equals(last);
        return alive ? num(si, "continueSign") : 0;
    }

    JsonObject signInfo(JsonObject u) {
        JsonObject si = signRec(u), o = new JsonObject();
        int spent = 0;
        for (JsonElement e : mine(s, "orders", u)) spent += num(e.getAsJsonObject(), "integral");
        o.addProperty("userName", str(u, "userName"));
        o.addProperty("userHeader", str(u, "userHeader"));
        o.addProperty("leaningTime", learnTime(s, uid(u)));
        o.addProperty("amount", points(u));
        o.addProperty("amountRecharge", points(u) + spent);
        o.addProperty("continueSign", streak(si));
        o.addProperty("isTodaySign", LocalDate.now().toString().equals(str(si, "lastDay")));
        o.addProperty("rule", text(s, "signRule"));
        return o;
    }

    /** Once a day: day n of a streak gives 4 + n points (at most 11). */
    Object signIn(Req r) {
        JsonObject u = r.user(), si = signRec(u);
        if (LocalDate.now().toString().equals(str(si, "lastDay"))) throw err("今日已签到");
        int days = streak(si) + 1, score = 4 + Math.min(days, 7);
        si.addProperty("lastDay", LocalDate.now().toString());
        si.addProperty("continueSign", days);
        u.addProperty("integral", points(u) + score);
        record(u, "每日签到", score);
        JsonObject o = signInfo(u);
        o.addProperty("score", score);
        return o;
    }

    /** Points records: sign-ins and exchanges, plus the points of passed papers. */
    Object records(Req r) {
        JsonObject u = r.user();
        JsonArray l = mine(s, "pointRecords", u);
        for (JsonElement e : mine(s, "testRecords", u)) {
            JsonObject t = e.getAsJsonObject(), o = new JsonObject();
            if (num(t, "integral") <= 0) continue;
            o.addProperty("id", str(t, "id"));
            o.addProperty("name", str(t, "testName"));
            o.add("integral", t.get("integral"));
            o.add("createTime", t.get("createTime"));
            l.add(o);
        }
        return bodyPage(newestFirst(l), r);
    }

    /** Users by points, or their companies/communities/streets by the sum of their users' points. */
    Object rank(Req r, String field) {
        r.user();
        Map<String, JsonObject> rows = new LinkedHashMap<>();
        for (JsonElement e : s.coll("users")) {
            JsonObject u = e.getAsJsonObject();
            String key = field == null ? uid(u) : str(u, field);
            if (key == null) continue;
            JsonObject row = rows.get(key);
            if (row == null) {
                JsonObject dept = field == null ? null : find(s.coll("depts"), "deptId", key);
                row = new JsonObject();
                row.addProperty("userName", field == null ? str(u, "userName") : dept == null ? key : str(dept, "name"));
                row.addProperty("userHeader", field == null ? str(u, "userHeader") : null);
                row.addProperty("amount", 0);
                rows.put(key, row);
            }
            row.addProperty("amount", num(row, "amount") + points(u));
        }
        List<JsonObject> l = new ArrayList<>(rows.values());
        l.sort((x, y) -> num(y, "amount") - num(x, "amount"));
        JsonArray out = new JsonArray();
        l.forEach(out::add);
        return bodyPage(out, r);
    }
}
