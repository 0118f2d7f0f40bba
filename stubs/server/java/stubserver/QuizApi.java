package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Map;

import static stubserver.StubServer.ApiError;
import static stubserver.StubServer.Req;
import static stubserver.StubServer.find;
import static stubserver.StubServer.pageBean;
import static stubserver.StubServer.str;

/**
 * Papers ("papers", kind article / exam / contest / practice), their questions ("questions": type
 * 1 single, 2 multiple, 3 true/false; answers "A", "A,C", "Y"/"N") and the users' results
 * ("testRecords"). A commit is scored here; a passed paper adds its points to the user's "integral"
 * the first time.
 */
class QuizApi {
    final StubServer s;

    QuizApi(StubServer s) { this.s = s; }

    static void register(StubServer s) {
        QuizApi q = new QuizApi(s);
        s.route("GET", "artileQuestion", r -> q.paperOut(q.articlePaper(r), r.user()));
        s.route("GET", "artileQuestion/wrong", q::articleWrong);
        s.route("POST", "artileQuestion/commit", q::commit);
        s.route("GET", "test", r -> pageBean(q.papers("exam", r.user()), r));
        s.route("GET", "test/last", q::last);
        s.route("GET", "test/history", r -> pageBean(q.history(r.user(), false), r));
        s.route("GET", "personalCenter/examRr", r -> pageBean(q.history(r.user(), true), r));
        s.route("GET", "test/wrong/{id}", r -> q.answered(q.record(r.var("id"), r.user())));
        s.route("GET", "test/wrong", r -> new JsonArray()); // a paper not taken yet has no record id
        s.route("GET", "test/certImg/{id}", q::certImg);
        s.route("GET", "test/{id}", r -> q.paperOut(q.paper(r.var("id")), r.user()));
        s.route("POST", "test/commit", q::commit);
        s.route("GET", "competition", r -> q.contestBean(q.papers("contest", r.user())));
        s.route("GET", "competition/practice", r -> q.contestBean(StubServer.page(q.papers("practice", r.user()), r)));
        s.route("GET", "competition/{id}", r -> q.paperOut(q.paper(r.var("id")), r.user()));
        s.route("POST", "competition/commit", q::commit);
    }

    JsonObject paper(String id) {
        JsonObject p = id == null ? null : find(s.coll("papers"), "id", id);
        if (p == null) throw new ApiError(404, "40001", "试卷不存在");
        return p;
    }

    JsonObject articlePaper(Req r) {
        JsonObject p = find(s.coll("papers"), "articleId", String.valueOf(r.q("articleId")));
        if (p == null) throw new ApiError(404, "40002", "该文章暂无试题");
        return p;
    }

    JsonArray questions(String paperId) {
        JsonArray out = new JsonArray();
        for (JsonElement e : s.coll("questions")) if (paperId.equals(str(e.getAsJsonObject(), "paperId"))) out.add(e);
        return out;
    }

    /** The user's newest record of the paper, or null. */
    JsonObject lastRecord(String paperId, JsonObject user) {
        JsonObject last = null;
        for (JsonElement e : s.coll("testRecords")) {
            JsonObject o = e.getAsJsonObject();
            if (str(user, "id").equals(str(o, "userId")) && paperId.equals(str(o, "paperId"))) last = o;
        }
        return last;
    }

    JsonObject record(String id, JsonObject user) {
        JsonObject rec = id == null ? null : find(s.coll("testRecords"), "id", id);
        if (rec == null || !str(user, "id").equals(str(rec, "userId"))) throw new ApiError(404, "40003", "考试记录不存在");
        return rec;
    }

    /** The paper as ArticleTestQuestionBean: its rules, its questions (with answers), the user's last attempt time. */
    Object paperOut(JsonObject p, JsonObject user) {
        JsonObject o = new JsonObject(), last = lastRecord(str(p, "id"), user);
        JsonObject rsp = p.deepCopy();
        JsonArray qs = questions(str(p, "id"));
        rsp.addProperty("questionNum", qs.size());
        o.add("artileQuestionRsp", rsp);
        o.add("artileQuestionList", qs);
        o.addProperty("id", str(p, "id"));
        o.addProperty("createTime", last == null ? 0 : last.get("createTime").getAsLong());
        o.addProperty("usable", last == null || last.get("createTime").getAsLong() + ActivityApi.DAY < System.currentTimeMillis() ? 1 : 0);
        return o;
    }

    /** The papers of a kind with the user's last attempt: its record id (testId), time and whether it had wrong answers. */
    JsonArray papers(String kind, JsonObject user) {
        JsonArray out = new JsonArray();
        for (JsonElement e : s.coll("papers")) {
            if (!kind.equals(str(e.getAsJsonObject(), "kind"))) continue;
            JsonObject o = e.getAsJsonObject().deepCopy(), last = lastRecord(str(o, "id"), user);
            o.addProperty("testId", last == null ? "" : str(last, "id"));
            o.addProperty("createTime", last == null ? 0 : last.get("createTime").getAsLong());
            o.addProperty("hasWrong", last != null && last.get("wrongCount").getAsInt() > 0 ? "Y" : "N");
            o.addProperty("isJoin", last == null ? "N" : "Y");
            out.add(o);
        }
        return out;
    }

    JsonObject contestBean(JsonArray list) {
        JsonObject o = new JsonObject();
        o.addProperty("img", "http://127.0.0.1:" + s.port + "/files/seed_contest.png");
        o.add("list", list);
        return o;
    }

    /** The record's questions with the answer given and "Y"/"N" for right or wrong. */
    JsonArray answered(JsonObject rec) {
        Map<String, String> given = new HashMap<>();
        for (JsonElement e : rec.getAsJsonArray("answers")) given.put(str(e.getAsJsonObject(), "id"), str(e.getAsJsonObject(), "yourAnswer"));
        JsonArray out = new JsonArray();
        for (JsonElement e : questions(str(rec, "paperId"))) {
            JsonObject q = e.getAsJsonObject().deepCopy();
            String a = given.get(str(q, "id"));
            q.addProperty("yourAnswer", a == null ? "" : a);
            q.addProperty("isRight", right(str(q, "answer"), a) ? "Y" : "N");
            out.add(q);
        }
        return out;
    }

    /** Same letters, in any order and with any separators: "A,C" equals "C,A"; "Y" is true, "N" false. */
    static boolean right(String answer, String given) {
        return given != null && answer != null && norm(answer).equals(norm(given));
    }

    static String norm(String a) {
        char[] c = a.toUpperCase().replaceAll("[^A-Z]", "").toCharArray();
        java.util.Arrays.sort(c);
        return new String(c);
    }

    Object articleWrong(Req r) {
        JsonObject o = new JsonObject(), last = lastRecord(str(articlePaper(r), "id"), r.user());
        JsonArray list = last == null ? new JsonArray() : answered(last);
        o.addProperty("hasWrong", last != null && last.get("wrongCount").getAsInt() > 0 ? "Y" : "N");
        o.add("list", list);
        return o;
    }

    /** Scores the answers (answerReqs: question id and yourAnswer) against the paper of the questions and records the result. */
    Object commit(Req r) {
        JsonObject b = r.bodyObj(), u = r.user();
        JsonArray given = b.has("answerReqs") ? b.getAsJsonArray("answerReqs") : new JsonArray();
        String paperId = null;
        for (JsonElement e : given) {
            JsonObject q = find(s.coll("questions"), "id", String.valueOf(str(e.getAsJsonObject(), "id")));
            if (q != null) { paperId = str(q, "paperId"); break; }
        }
        if (paperId == null) { // no known question: the paper, or the article's paper, named by id
            JsonObject byArticle = find(s.coll("papers"), "articleId", String.valueOf(str(b, "id")));
            paperId = byArticle != null ? str(byArticle, "id") : str(b, "id");
        }
        JsonObject p = paper(paperId);
        JsonObject rec = new JsonObject();
        JsonArray answers = new JsonArray();
        for (JsonElement e : given) {
            JsonObject a = new JsonObject();
            a.addProperty("id", str(e.getAsJsonObject(), "id"));
            a.addProperty("yourAnswer", str(e.getAsJsonObject(), "yourAnswer"));
            answers.add(a);
        }
        rec.addProperty("paperId", str(p, "id"));
        rec.add("answers", answers);
        int score = 0, wrong = 0;
        for (JsonElement e : answered(rec)) {
            JsonObject q = e.getAsJsonObject();
            if ("N".equals(str(q, "isRight"))) { wrong++; continue; }
            String t = str(q, "type");
            score += p.get("1".equals(t) ? "singleOptionScore" : "2".equals(t) ? "multiOptionScore" : "judgeScore").getAsInt();
        }
        boolean passedBefore = false;
        for (JsonElement e : s.coll("testRecords")) {
            JsonObject o = e.getAsJsonObject();
            passedBefore |= str(u, "id").equals(str(o, "userId")) && str(p, "id").equals(str(o, "paperId")) && o.get("isPass").getAsInt() == 1;
        }
        int isPass = score >= p.get("passScore").getAsInt() ? 1 : 0;
        int integral = isPass == 1 && !passedBefore ? p.get("totalIntegral").getAsInt() : 0;
        u.addProperty("integral", (u.has("integral") ? u.get("integral").getAsInt() : 0) + integral);
        long cost = b.has("costTime") ? b.get("costTime").getAsLong() : 0;
        rec.addProperty("id", String.valueOf(s.nextId("testRecords")));
        rec.addProperty("userId", str(u, "id"));
        rec.addProperty("kind", str(p, "kind"));
        rec.addProperty("testName", str(p, "title"));
        rec.addProperty("img", str(p, "img"));
        rec.addProperty("score", score);
        rec.addProperty("socre", score);
        rec.addProperty("isPass", isPass);
        rec.addProperty("wrongCount", wrong);
        rec.addProperty("wrongAnswerSum", wrong);
        rec.addProperty("integral", integral);
        rec.addProperty("costTime", cost);
        rec.addProperty("useTime", cost);
        rec.addProperty("createTime", System.currentTimeMillis());
        s.coll("testRecords").add(rec);
        JsonObject out = rec.deepCopy();
        out.remove("answers");
        return out;
    }

    /** The user's records of exams and contests, newest first; the archive keeps the best of each paper. */
    JsonArray history(JsonObject user, boolean best) {
        JsonArray out = new JsonArray();
        Map<String, JsonObject> top = new HashMap<>();
        JsonArray all = s.coll("testRecords");
        for (int i = all.size() - 1; i >= 0; i--) {
            JsonObject o = all.get(i).getAsJsonObject();
            if (!str(user, "id").equals(str(o, "userId")) || !("exam".equals(str(o, "kind")) || "contest".equals(str(o, "kind")))) continue;
            JsonObject t = top.get(str(o, "paperId"));
            if (best && t != null && t.get("score").getAsInt() >= o.get("score").getAsInt()) continue;
            JsonObject c = o.deepCopy();
            c.remove("answers");
            if (best) {
                if (t != null) out.remove(t);
                top.put(str(o, "paperId"), c);
            }
            out.add(c);
        }
        return out;
    }

    /** The user's newest exam record with the total study time (seconds of "readTimes"); zeros when there is none. */
    Object last(Req r) {
        JsonObject u = r.user(), o = null;
        for (JsonElement e : s.coll("testRecords"))
            if (str(u, "id").equals(str(e.getAsJsonObject(), "userId")) && "exam".equals(str(e.getAsJsonObject(), "kind"))) o = e.getAsJsonObject();
        o = o == null ? new JsonObject() : o.deepCopy();
        o.remove("answers");
        for (String k : new String[]{"socre", "wrongAnswerSum", "costTime"}) if (!o.has(k)) o.addProperty(k, 0);
        long study = 0;
        for (JsonElement e : s.coll("readTimes")) if (str(u, "id").equals(str(e.getAsJsonObject(), "userId"))) study += e.getAsJsonObject().get("runTime").getAsLong();
        o.addProperty("totalStudyTime", study);
        return o;
    }

    /** The certificate image of a passed record; none ("") for a failed one. */
    Object certImg(Req r) {
        JsonObject rec = record(r.var("id"), r.user()), o = new JsonObject();
        o.addProperty("certImg", rec.get("isPass").getAsInt() != 1 ? "" : "http://127.0.0.1:" + s.port + "/files/seed_cert_" + str(rec, "paperId") + ".png");
        return o;
    }
}
