package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import static stubserver.ActivityApi.*;
import static stubserver.StubServer.*;

/**
 * The personal centre's rest: messages ("messages" by "msgTypes", read when listed), reading
 * time ("readTimes"), service phone, about us, protocol, rule ("texts") and feedback ("advices").
 */
class MiscApi {

    static void register(StubServer s) {
        s.route("GET", "personalCenter/msgList", r -> {
            JsonArray mine = mine(s, "messages", r.user()), out = new JsonArray();
            for (JsonElement t : s.coll("msgTypes")) {
                JsonObject latest = null;
                int unread = 0;
                for (JsonElement e : mine) {
                    JsonObject m = e.getAsJsonObject();
                    if (!str(m, "msgType").equals(str(t.getAsJsonObject(), "msgType"))) continue;
                    if (latest == null) latest = m.deepCopy();
                    if (!m.get("read").getAsBoolean()) unread++;
                }
                if (latest == null) continue;
                latest.add("msgTypeName", t.getAsJsonObject().get("msgTypeName"));
                latest.add("icon", t.getAsJsonObject().get("icon"));
                latest.addProperty("notReadNum", unread);
                out.add(latest);
            }
            return out;
        });
        // The messages of one kind (query msgType), newest first; those on the page become read.
        s.route("GET", "personalCenter/typeMsg", r -> {
            JsonArray l = new JsonArray();
            String type = r.q("msgType") != null ? r.q("msgType") : r.q("type");
            for (JsonElement e : mine(s, "messages", r.user()))
                if (type == null || type.equals(str(e.getAsJsonObject(), "msgType"))) l.add(e);
            JsonObject page = pageBean(l, r);
            for (JsonElement e : page.getAsJsonArray("records")) e.getAsJsonObject().addProperty("read", true);
            return page;
        });
        s.route("GET", "personalCenter/getTotalReadTime", r -> {
            JsonObject o = new JsonObject();
            o.addProperty("leaningTime", learnTime(s, uid(r.user())));
            return o;
        });
        s.route("GET", "personalCenter/getReadTimeList", r -> {
            JsonArray l = new JsonArray();
            for (JsonElement e : mine(s, "readTimes", r.user())) {
                JsonObject t = e.getAsJsonObject(), o = new JsonObject(), a = find(s.coll("articles"), "id", String.valueOf(str(t, "articleId")));
                o.addProperty("articleId", str(t, "articleId"));
                o.addProperty("title", a == null ? "阅读学习" : str(a, "title"));
                o.addProperty("videoCover", a == null ? null : str(a, "videoCover", "img"));
                o.add("viewTime", t.get("runTime"));
                o.addProperty("isFinished", "1");
                o.add("createTime", t.get("createTime"));
                l.add(o);
            }
            return pageBean(l, r);
        });
        s.route("GET", "personalCenter/serviceTel", r -> texts(s, "tel", "serviceTel"));
        s.route("GET", "personalCenter/aboutUs", r -> texts(s, "content", "aboutUs", "tel", "serviceTel"));
        s.route("GET", "personalCenter/protocol", r -> texts(s, "title", "protocolTitle", "content", "protocol"));
        s.route("GET", "personalCenter/rule", r -> texts(s, "rule", "rule"));
        s.route("POST", "userInfo/addAdvice", r -> {
            JsonObject u = r.user(), b = r.bodyObj(), o = new JsonObject();
            if (str(b, "content") == null) throw err("请输入反馈内容");
            o.addProperty("id", String.valueOf(s.nextId("advices")));
            o.addProperty("userId", uid(u));
            for (String f : new String[]{"content", "userPhone", "image"}) o.addProperty(f, str(b, f));
            o.addProperty("createTime", System.currentTimeMillis());
            s.coll("advices").add(o);
            return null;
        });
    }

    /** An object of bean fields from texts: pairs of field and text key. */
    static JsonObject texts(StubServer s, String... pairs) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < pairs.length; i += 2) o.addProperty(pairs[i], text(s, pairs[i + 1]));
        return o;
    }
}
