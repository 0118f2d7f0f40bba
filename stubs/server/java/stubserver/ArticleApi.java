package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import static stubserver.StubServer.ApiError;
import static stubserver.StubServer.Req;
import static stubserver.StubServer.find;
import static stubserver.StubServer.fmtTime;
import static stubserver.StubServer.pageBean;
import static stubserver.StubServer.str;

/**
 * Articles: types, lists, detail, comments and replies, likes, favourites, history, notices,
 * the home lists, read time ("readTimes") and three-level video records ("threeLevelRecords").
 * Per-user records hold userId, arttileId and createTime.
 */
class ArticleApi {
    final StubServer s;

    ArticleApi(StubServer s) { this.s = s; }

    static void register(StubServer s) {
        ArticleApi a = new ArticleApi(s);
        s.route("GET", "article/type", r -> where(s.coll("articleTypes"), "kind", r.q("kind")));
        s.route("GET", "article/list", r -> pageBean(summaries(where(s.coll("articles"), "typeId", r.q("id"))), r));
        s.route("GET", "article/rule", a::rule);
        s.route("GET", "article/commontList", a::comments);
        s.route("GET", "article/{id}", a::detail);
        s.route("POST", "article/comment", a::postComment);
        s.route("DELETE", "article/comment/{id}", a::deleteComment);
        s.route("POST", "article/replyCommont", a::reply);
        s.route("POST", "article/commentThumsUp", r -> a.add("commentLikes", r.user(), a.comment(str(r.bodyObj(), "commentId")), "commentId"));
        s.route("DELETE", "article/commentThumsUp/{id}", r -> a.remove("commentLikes", r.user(), "commentId", r.var("id")));
        s.route("POST", "article/thumpsUp", r -> a.add("likes", r.user(), a.article(r.bodyObj()), "arttileId"));
        s.route("DELETE", "article/thumpsUp/{id}", r -> a.remove("likes", r.user(), "arttileId", r.var("id")));
        s.route("GET", "personalCenter/deleteThumbsUp/{id}", r -> a.remove("likes", r.user(), "arttileId", r.var("id")));
        s.route("POST", "favorite", r -> a.add("favorites", r.user(), a.article(r.bodyObj()), "arttileId"));
        s.route("DELETE", "favorite/{id}", r -> a.remove("favorites", r.user(), "arttileId", r.var("id")));
        s.route("GET", "favorite", r -> pageBean(a.records("favorites", r.user()), r));
        s.route("GET", "personalCenter/thumbsUpList", r -> pageBean(a.records("likes", r.user()), r));
        s.route("GET", "personalCenter/commentlist", r -> pageBean(a.records("comments", r.user()), r));
        s.route("GET", "personalCenter/history", r -> pageBean(a.records("histories", r.user()), r));
        s.route("DELETE", "personalCenter/delHistory/{id}", r -> a.remove("histories", r.user(), "arttileId", r.var("id")));
        s.route("GET", "homepage/recommend", a::recommend);
        s.route("GET", "homepage/accident", r -> pageBean(summaries(a.ofKind("typicalAccident")), r));
        s.route("GET", "homepage/recordRunAppTime", a::runTime);
        s.route("POST", "threeLevelRr", a::threeLevel);
        s.route("GET", "threeLevelRr", r -> pageBean(where(s.coll("threeLevelRecords"), "userId", str(r.user(), "id"), true), r));
    }

    /** The objects of a whose field equals value (all when value is null), in order or newest (last added) first. */
    static JsonArray where(JsonArray a, String field, String value, boolean newest) {
        JsonArray out = new JsonArray();
        for (int i = 0; i < a.size(); i++) {
            JsonObject o = a.get(newest ? a.size() - 1 - i : i).getAsJsonObject();
            if (value == null || value.equals(str(o, field))) out.add(o);
        }
        return out;
    }

    static JsonArray where(JsonArray a, String field, String value) { return where(a, field, value, false); }

    JsonArray ofKind(String kind) {
        JsonArray out = new JsonArray();
        for (JsonElement t : where(s.coll("articleTypes"), "kind", kind)) out.addAll(where(s.coll("articles"), "typeId", str(t.getAsJsonObject(), "id")));
        return out;
    }

    /** Articles as list items: without the HTML content. */
    static JsonArray summaries(JsonArray articles) {
        JsonArray out = new JsonArray();
        for (JsonElement e : articles) {
            JsonObject o = e.getAsJsonObject().deepCopy();
            o.remove("content");
            out.add(o);
        }
        return out;
    }

    JsonObject article(String id) {
        JsonObject a = id == null ? null : find(s.coll("articles"), "id", id);
        if (a == null) throw new ApiError(404, "30001", "文章不存在");
        return a;
    }

    JsonObject article(JsonObject body) { return article(str(body, "arttileId", "artleId", "articleId", "id")); }

    JsonObject comment(String id) {
        JsonObject c = id == null ? null : find(s.coll("comments"), "id", id);
        if (c == null) throw new ApiError(404, "30002", "评论不存在");
        return c;
    }

    /** The user's record in coll for the target (an article or a comment) named by field, or null. */
    JsonObject mine(String coll, JsonObject user, String field, String target) {
        for (JsonElement e : s.coll(coll)) {
            JsonObject o = e.getAsJsonObject();
            if (str(user, "id").equals(str(o, "userId")) && target.equals(str(o, field))) return o;
        }
        return null;
    }

    JsonObject newRecord(String coll, JsonObject user) {
        JsonObject o = new JsonObject();
        o.addProperty("id", String.valueOf(s.nextId(coll)));
        o.addProperty("userId", str(user, "id"));
        o.addProperty("createTime", System.currentTimeMillis());
        s.coll(coll).add(o);
        return o;
    }

    /** Adds the user's like or favourite of the target once; a comment like also keeps the comment's article. */
    Object add(String coll, JsonObject user, JsonObject target, String field) {
        String id = str(target, "id");
        if (mine(coll, user, field, id) == null) {
            JsonObject o = newRecord(coll, user);
            o.addProperty(field, id);
            if (!field.equals("arttileId")) o.addProperty("arttileId", str(target, "arttileId"));
        }
        return null;
    }

    /** Removes the user's record given by its own id or by its target's id. */
    Object remove(String coll, JsonObject user, String field, String id) {
        JsonObject o = mine(coll, user, "id", id);
        if (o == null) o = mine(coll, user, field, id);
        if (o == null) throw new ApiError(404, "30003", "记录不存在");
        s.coll(coll).remove(o);
        return null;
    }

    /** The user's records of coll, newest first, each as its article's list item with the record's id, time and text. */
    JsonArray records(String coll, JsonObject user) {
        JsonArray out = new JsonArray();
        for (JsonElement e : where(s.coll(coll), "userId", str(user, "id"), true)) {
            JsonObject rec = e.getAsJsonObject(), a = find(s.coll("articles"), "id", str(rec, "arttileId"));
            if (a == null) continue;
            JsonObject o = a.deepCopy();
            o.remove("content");
            for (java.util.Map.Entry<String, JsonElement> f : rec.entrySet()) o.add(f.getKey(), f.getValue());
            o.addProperty("time", fmtTime(rec.get("createTime").getAsLong()));
            out.add(o);
        }
        return out;
    }

    Object detail(Req r) {
        JsonObject u = r.user(), a = article(r.var("id"));
        a.addProperty("readedCount", a.has("readedCount") ? a.get("readedCount").getAsInt() + 1 : 1);
        JsonObject h = mine("histories", u, "arttileId", str(a, "id"));
        if (h != null) s.coll("histories").remove(h); // a view again moves it to the top with a new time
        newRecord("histories", u).addProperty("arttileId", str(a, "id"));
        JsonObject o = a.deepCopy();
        o.addProperty("isFavorite", mine("favorites", u, "arttileId", str(a, "id")) != null ? "Y" : "N");
        o.addProperty("hasThumsUp", mine("likes", u, "arttileId", str(a, "id")) != null ? "Y" : "N");
        o.addProperty("hasContest", find(s.coll("papers"), "articleId", str(a, "id")) != null ? "Y" : "N");
        o.addProperty("thumsUpNum", where(s.coll("likes"), "arttileId", str(a, "id")).size());
        return o;
    }

    /** A comment as the app shows it: author, time, its likes (and the user's), its replies. */
    JsonObject commentOut(JsonObject c, JsonObject user) {
        JsonObject o = c.deepCopy(), author = find(s.coll("users"), "id", str(c, "userId"));
        o.addProperty("userName", author == null ? "" : str(author, "userName"));
        o.addProperty("userHeader", author == null ? "" : str(author, "userHeader"));
        o.addProperty("time", fmtTime(c.get("createTime").getAsLong()));
        o.addProperty("thumsUpNum", where(s.coll("commentLikes"), "commentId", str(c, "id")).size());
        o.addProperty("hasThumsUp", mine("commentLikes", user, "commentId", str(c, "id")) != null ? "Y" : "N");
        JsonArray replies = new JsonArray();
        for (JsonElement e : c.has("replyList") ? c.getAsJsonArray("replyList") : new JsonArray()) {
            JsonObject rep = e.getAsJsonObject().deepCopy(), ru = find(s.coll("users"), "id", str(rep, "userId"));
            rep.addProperty("userName", ru == null ? "" : str(ru, "userName"));
            rep.addProperty("userHeader", ru == null ? "" : str(ru, "userHeader"));
            rep.addProperty("time", fmtTime(rep.get("createTime").getAsLong()));
            replies.add(rep);
        }
        o.add("replyList", replies);
        o.addProperty("replyNum", replies.size());
        return o;
    }

    Object comments(Req r) {
        JsonObject u = r.user();
        JsonArray out = new JsonArray();
        for (JsonElement e : where(s.coll("comments"), "arttileId", str(article(r.q("id")), "id"), true)) out.add(commentOut(e.getAsJsonObject(), u));
        return pageBean(out, r);
    }

    Object postComment(Req r) {
        JsonObject b = r.bodyObj(), a = article(b);
        String text = str(b, "content");
        if (text == null || text.trim().isEmpty()) throw new ApiError(400, "30004", "请输入评论内容");
        JsonObject c = newRecord("comments", r.user());
        c.addProperty("arttileId", str(a, "id"));
        c.addProperty("content", text);
        c.add("replyList", new JsonArray());
        return null;
    }

    Object deleteComment(Req r) {
        JsonObject c = comment(r.var("id"));
        if (!str(r.user(), "id").equals(str(c, "userId"))) throw new ApiError(403, "30005", "只能删除自己的评论");
        s.coll("comments").remove(c);
        return null;
    }

    /** Adds a reply to a comment and answers with all the comment's replies. */
    Object reply(Req r) {
        JsonObject b = r.bodyObj(), u = r.user(), c = comment(str(b, "commentId", "id"));
        String text = str(b, "content");
        if (text == null || text.trim().isEmpty()) throw new ApiError(400, "30004", "请输入回复内容");
        JsonObject rep = new JsonObject();
        rep.addProperty("id", String.valueOf(s.nextId("reply")));
        rep.addProperty("commentId", str(c, "id"));
        rep.addProperty("userId", str(u, "id"));
        rep.addProperty("content", text);
        rep.addProperty("createTime", System.currentTimeMillis());
        if (!c.has("replyList")) c.add("replyList", new JsonArray());
        c.getAsJsonArray("replyList").add(rep);
        return commentOut(c, u).get("replyList");
    }

    Object rule(Req r) {
        JsonObject n = find(s.coll("notices"), "type", String.valueOf(r.q("type")));
        if (n == null) throw new ApiError(404, "30006", "暂无须知");
        return n;
    }

    /** The newest articles of each kind. */
    Object recommend(Req r) {
        JsonObject o = new JsonObject();
        JsonArray all = new JsonArray();
        for (String kind : new String[]{"publicSaftey", "threeLevel", "typicalAccident"}) {
            JsonArray k = ofKind(kind);
            for (int i = 0; i < k.size() && i < 2; i++) all.add(k.get(i));
        }
        o.add("list", summaries(all));
        return o;
    }

    /** Read time of an article, sent with the user id as a parameter and without appUserKey. */
    Object runTime(Req r) {
        if (find(s.coll("users"), "id", String.valueOf(r.q("userId"))) == null) throw new ApiError(400, "30007", "用户不存在");
        JsonObject o = new JsonObject();
        o.addProperty("id", String.valueOf(s.nextId("readTimes")));
        o.addProperty("userId", r.q("userId"));
        o.addProperty("articleId", r.q("articleId"));
        o.addProperty("runTime", r.qInt("runTime", 0));
        o.addProperty("createTime", System.currentTimeMillis());
        s.coll("readTimes").add(o);
        return null;
    }

    /** The user's progress on an article's video: the longest time seen, finished once finished. */
    Object threeLevel(Req r) {
        JsonObject b = r.bodyObj(), u = r.user(), a = article(str(b, "articleId"));
        if (!ofKind("threeLevel").contains(a)) return null; // recorded for three-level articles only
        JsonObject rec = null;
        for (JsonElement e : s.coll("threeLevelRecords"))
            if (str(u, "id").equals(str(e.getAsJsonObject(), "userId")) && str(a, "id").equals(str(e.getAsJsonObject(), "articleId"))) rec = e.getAsJsonObject();
        if (rec == null) {
            rec = newRecord("threeLevelRecords", u);
            rec.addProperty("articleId", str(a, "id"));
            rec.addProperty("viewTime", 0);
            rec.addProperty("isFinished", "0");
        } else { // moved to the top
            s.coll("threeLevelRecords").remove(rec);
            s.coll("threeLevelRecords").add(rec);
        }
        rec.addProperty("title", str(a, "title"));
        rec.addProperty("videoCover", str(a, "videoCover"));
        rec.addProperty("createTime", System.currentTimeMillis());
        rec.addProperty("viewTime", Math.max(rec.get("viewTime").getAsLong(), b.has("viewTime") ? b.get("viewTime").getAsLong() : 0));
        if ("1".equals(str(b, "isFinished"))) rec.addProperty("isFinished", "1");
        return null;
    }
}
