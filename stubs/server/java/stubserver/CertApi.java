package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.net.URLEncoder;

import static stubserver.ActivityApi.*;
import static stubserver.StubServer.*;

/**
 * Certificates ("certs", each with its sign-up "form") and sign-ups ("signUps"). A sign-up's
 * status: "0" unpaid, "1" signed up (paid), "3" awaiting review (offline payment). Paying by
 * Alipay or WeChat only hands out what the app passes to the pay services: the server never
 * marks a sign-up paid by itself.
 */
class CertApi {
    final StubServer s;

    CertApi(StubServer s) { this.s = s; }

    static void register(StubServer s) {
        CertApi a = new CertApi(s);
        s.route("GET", "cert/list", r -> {
            JsonArray l = new JsonArray();
            for (JsonElement e : s.coll("certs")) {
                JsonObject o = e.getAsJsonObject().deepCopy();
                o.remove("form");
                l.add(o);
            }
            return pageBean(l, r);
        });
        s.route("GET", "cert/form/{id}", r -> a.cert(r.var("id")).get("form"));
        s.route("POST", "cert/signUp", a::signUp);
        s.route("POST", "cert/pay", a::pay);
        s.route("GET", "cert/signUpRr", r -> {
            JsonArray l = new JsonArray();
            for (JsonElement e : mine(s, "signUps", r.user())) l.add(a.view(e.getAsJsonObject(), false));
            return pageBean(l, r);
        });
        s.route("GET", "cert/signUpRr/{id}", r -> a.view(a.signUpOf(r.user(), r.var("id")), true));
        s.route("GET", "cert/isSignUp/{id}", r -> {
            JsonObject o = new JsonObject(), c = a.cert(r.var("id"));
            o.addProperty("signUp", 0);
            for (JsonElement e : mine(s, "signUps", r.user()))
                if (str(c, "id").equals(str(e.getAsJsonObject(), "certId")) && !"0".equals(str(e.getAsJsonObject(), "status"))) o.addProperty("signUp", 1);
            return o;
        });
        s.route("GET", "cert/bankInfo", r -> {
            JsonObject o = new JsonObject();
            o.addProperty("remark", text(s, "bank"));
            return o;
        });
        // Pay answers in the HttpResult envelope, for the sign-up of query id.
        s.route("POST", "/api/pay/union", r -> result(a.wx(a.unpaid(r.user(), r.q("id")))));
        s.route("GET", "pay/union", r -> {
            JsonObject su = a.unpaid(r.user(), r.q("id"));
            return result(new com.google.gson.JsonPrimitive(a.orderString(su)));
        });
    }

    static JsonObject result(JsonElement data) {
        JsonObject o = new JsonObject();
        o.addProperty("code", "200");
        o.addProperty("msg", "成功");
        o.add("data", data);
        return o;
    }

    JsonObject cert(String id) {
        JsonObject c = id == null ? null : find(s.coll("certs"), "id", id);
        if (c == null) throw new ApiError(404, "404", "证书不存在");
        return c;
    }

    /** The user's sign-up by its id, or else the user's newest sign-up for the certificate of that id. */
    JsonObject signUpOf(JsonObject u, String id) {
        JsonArray l = mine(s, "signUps", u);
        JsonObject su = id == null ? null : find(l, "id", id);
        if (su == null && id != null) su = find(l, "certId", id);
        if (su == null) throw new ApiError(404, "404", "报名记录不存在");
        return su;
    }

    JsonObject unpaid(JsonObject u, String id) {
        JsonObject su = signUpOf(u, id);
        if (!"0".equals(str(su, "status"))) throw err("该报名无需支付");
        return su;
    }

    JsonObject view(JsonObject su, boolean items) {
        JsonObject c = cert(str(su, "certId")), o = new JsonObject();
        for (String f : new String[]{"id", "status", "payType", "createTime"}) o.add(f, su.get(f));
        for (String f : new String[]{"title", "img", "des", "price"}) o.add(f, c.get(f));
        o.add("payMoney", c.get("price"));
        if (items) o.add("list", su.get("list"));
        return o;
    }

    static int payType(String p) {
        int t;
        try { t = Integer.parseInt(p); } catch (Exception e) { t = 0; }
        if (t < 1 || t > 3) throw err("请选择支付方式");
        return t;
    }

    /**
     * Body BmBean: id (certificate), payType (1 Alipay, 2 WeChat, 3 offline), forms (name, title,
     * type, content), remark. Required items must have content; an unpaid sign-up of the same
     * certificate is replaced, a paid or reviewed one refuses.
     */
    Object signUp(Req r) throws Exception {
        JsonObject u = r.user(), b = r.bodyObj(), c = cert(str(b, "id"));
        int type = payType(str(b, "payType"));
        JsonArray forms = b.has("forms") && b.get("forms").isJsonArray() ? b.getAsJsonArray("forms") : new JsonArray();
        for (JsonElement e : c.getAsJsonArray("form")) {
            JsonObject item = e.getAsJsonObject(), given = find(forms, "name", str(item, "name"));
            if (num(item, "isRequire") == 1 && (given == null || str(given, "content") == null)) throw err("请填写" + str(item, "title"));
        }
        JsonObject su = null;
        for (JsonElement e : mine(s, "signUps", u))
            if (str(c, "id").equals(str(e.getAsJsonObject(), "certId"))) {
                if (!"0".equals(str(e.getAsJsonObject(), "status"))) throw err("你已报名");
                su = e.getAsJsonObject();
            }
        if (su == null) {
            su = new JsonObject();
            su.addProperty("id", String.valueOf(s.nextId("signUps")));
            su.addProperty("certId", str(c, "id"));
            su.addProperty("userId", uid(u));
            s.coll("signUps").add(su);
        }
        su.addProperty("orderNo", "BM" + System.currentTimeMillis() + str(su, "id"));
        su.add("list", forms);
        su.addProperty("remark", str(b, "remark"));
        su.addProperty("createTime", System.currentTimeMillis());
        return payWith(su, type);
    }

    /** Query id (the sign-up) and payType: pays an unpaid sign-up again. */
    Object pay(Req r) throws Exception {
        return payWith(unpaid(r.user(), r.q("id")), payType(r.q("payType")));
    }

    Object payWith(JsonObject su, int type) throws Exception {
        su.addProperty("payType", type);
        su.addProperty("status", type == 3 ? "3" : "0");
        if (type == 2) return wx(su);
        if (type == 3) return null;
        JsonObject o = new JsonObject();
        o.addProperty("orderString", orderString(su));
        return o;
    }

    String orderString(JsonObject su) throws Exception {
        JsonObject c = cert(str(su, "certId"));
        // The string carries only the trade number, amount and URL-encoded subject. It has no app
        // id, method, biz_content or RSA sign, all of which a real Alipay app orderString
        // includes.
        return "out_trade_no=" + str(su, "orderNo") + "&total_amount=" + str(c, "price") + "&subject=" + URLEncoder.encode(str(c, "title"), "UTF-8");
    }

    /** The fields of a WeChat pay request for the sign-up's order. */
    JsonObject wx(JsonObject su) {
        JsonObject o = new JsonObject();
        o.addProperty("appid", "wxjunan0000stub");
        o.addProperty("partnerid", "1900000001");
        // The prepay id is made up from the sign-up's order number here, unlike WeChat Pay, where
        // it is returned by WeChat's order call. The appid and partnerid are fixed values.
        o.addProperty("prepayid", "wx" + str(su, "orderNo"));
        o.addProperty("package", "Sign=WXPay");
        o.addProperty("noncestr", Long.toHexString(RND.nextLong()));
        o.addProperty("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
        // The sign is the upper-case hex of a Java hashCode over prepayid and noncestr only.
        // WeChat Pay instead signs all of the request's fields in sorted order with the merchant
        // key.
        o.addProperty("sign", Integer.toHexString((str(o, "prepayid") + str(o, "noncestr")).hashCode()).toUpperCase());
        return o;
    }
}
