/*
 * Drives the app's quiz screens under Robolectric against the stub server from AppTestBase. Each
 * test builds an activity or hosts a fragment, waits for the server data to show, answers through
 * the real views, then checks both the screens and the records the server stored. The helpers
 * build on one another: row scrolls a RecyclerView and pumps the main looper until a holder
 * exists, choose ticks a page's options, answerAll pages through three questions and hands in, and
 * next takes the started intent and builds that activity. The server's collections are read and
 * changed in place, so later tests and lastRecord depend on what was appended.
 */
package com.beldano.junan.quiz;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.beldano.junan.AppTestBase;
import com.beldano.junan.R;
import com.beldano.junan.activity.ExamResultActivity;
import com.beldano.junan.activity.ExamResultRankActivity;
import com.beldano.junan.activity.MistakeQuestionAnalysisActivity;
import com.beldano.junan.activity.MyHistoryExamResultActivity;
import com.beldano.junan.activity.OnlineExamActivity;
import com.beldano.junan.activity.TestActivity;
import com.beldano.junan.activity.TestPreActivity;
import com.beldano.junan.activity.TestWrongQuestionActivity;
import com.beldano.junan.activity.ZoomActivity;
import com.beldano.junan.adapter.TestAdapter;
import com.beldano.junan.bean.ExamQuestionBean;
import com.beldano.junan.config.Config;
import com.beldano.junan.fragments.KonwleageContestFragment1;
import com.beldano.junan.fragments.KonwleagePracticeFragment;
import com.beldano.junan.utils.ShareUtil;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Article quiz, online exam, contest and practice, the timer, ranking, against the stub server. */
public class QuizTest extends AppTestBase {

    /**
     * Indexed by a letter's place in "ABCD": "C" gives index 2, the third option's CheckBox.
     */
    private static final int[] OPTIONS = {R.id.exam_option_a, R.id.exam_option_b, R.id.exam_option_c, R.id.exam_option_d};
    /**
     * Compared by equality with the latest toast, so any change to the app's wording breaks the
     * retake checks.
     */
    private static final String LOCKED = "距上次该课程考试时间24小时后方能再次考试！";

    @Before
    public void logIn() {
        login();
        // getNextStartedActivity removes one queued intent per call, so the loop empties the
        // queue; otherwise next() would first meet the screens the login started and fail its
        // class check.
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            // drops the screens the login opened
        }
    }

    /** Runs what the last click left queued: ButterKnife takes clicks again only after that. */
    @After
    public void idleLast() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A wrong answer: another letter, one letter short, or the other of Y/N. */
    private static String wrong(ExamQuestionBean q) {
        String a = q.getAnswer();
        // Worked cases: true/false "Y" gives "N" and anything else gives "Y"; multiple "A,B,D"
        // loses everything from its last comma to give "A,B"; single "A" gives "B" and any other
        // letter gives "A". A multiple answer without a comma makes lastIndexOf return -1 and
        // substring throw.
        return q.getType() == 3 ? ("Y".equals(a) ? "N" : "Y") : q.getType() == 2 ? a.substring(0, a.lastIndexOf(',')) : ("A".equals(a) ? "B" : "A");
    }

    /** The list row (or paper page) at adapter position i, laid out by the next frames. */
    private static View row(RecyclerView rv, int i) {
        // scrollToPosition only asks for a layout; the holder exists only after frames run.
        rv.scrollToPosition(i);
        waitFor(() -> {
            // Each poll advances the main looper 20 ms, which lets the layout pass that binds the
            // row run.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            return rv.findViewHolderForAdapterPosition(i) != null;
        });
        // Looked up again because the lambda's result is only a boolean; the wait guarantees it is
        // not null here.
        return rv.findViewHolderForAdapterPosition(i).itemView;
    }

    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    /** Waits for the activity to start the next screen, of the given class, and opens it. */
    private static <T extends Activity> T next(Activity from, Class<T> clazz) {
        // A one-element array because the lambda cannot assign a local, and getNextStartedActivity
        // consumes the intent, so the value must be kept from the same call that saw it.
        Intent[] intent = new Intent[1];
        waitFor(() -> (intent[0] = shadowOf(from).getNextStartedActivity()) != null);
        assertEquals(clazz.getName(), intent[0].getComponent().getClassName());
        // setup takes the activity through create, start and resume with the captured intent, so
        // its extras reach it as the app sent them.
        return Robolectric.buildActivity(clazz, intent[0]).setup().get();
    }

    /** Clicks a choice of the latest dialog (the notice, the rank types). */
    private static void dialogClick(int id) {
        Dialog d = ShadowDialog.getLatestDialog();
        // Fails early if the latest dialog was already dismissed, instead of clicking a view of a
        // closed dialog.
        assertTrue(d.isShowing());
        d.findViewById(id).performClick();
    }

    /** Gives pick(question) as the answer of the question on the page ("A,C" or "Y"/"N"). */
    private static void choose(View page, String answer) {
        // "A,C" splits into "A" and "C"; "Y" or "N" alone splits into itself.
        for (String letter : answer.split(",")) {
            if ("Y".equals(letter) || "N".equals(letter)) {
                // True/false pages reuse the first two rows: "Y" clicks ll_a and "N" clicks ll_b.
                page.findViewById("Y".equals(letter) ? R.id.ll_a : R.id.ll_b).performClick();
            } else {
                ((CheckBox) page.findViewById(OPTIONS["ABCD".indexOf(letter)])).setChecked(true);
            }
        }
    }

    /** Answers every question of the paper with pick(question), hands it in and opens the result. */
    private static ExamResultActivity answerAll(TestActivity t, Function<ExamQuestionBean, String> pick) {
        RecyclerView rv = t.findViewById(R.id.recyclerview);
        TestAdapter adapter = (TestAdapter) rv.getAdapter();
        // Every paper these tests use has exactly three questions; a paper of another size would
        // wait until waitFor gives up.
        waitFor(() -> adapter.getData().size() == 3);
        for (int i = 0; i < 3; i++) {
            View page = row(rv, i);
            // Checks the paper shows one question at a time: the page at position i is the only
            // child.
            assertSame(page, rv.getChildAt(0));
            choose(page, pick.apply(adapter.getItem(i)));
            // Pages 0 and 1 move on with tv_next; the third hands the paper in, which starts the
            // result screen.
            t.findViewById(i < 2 ? R.id.tv_next : R.id.tv_hand_exam).performClick();
        }
        return next(t, ExamResultActivity.class);
    }

    /** The user's newest record in the server. */
    private static JsonObject lastRecord() {
        // The newest record is the last element, so this relies on the server appending records.
        JsonArray all = server.coll("testRecords");
        return all.get(all.size() - 1).getAsJsonObject();
    }

    private static void assertResult(ExamResultActivity r, int score, int wrong) {
        JsonObject rec = lastRecord();
        assertEquals(score, rec.get("score").getAsInt());
        // The score is checked twice, as stored by the server and as shown, so the screen must
        // show the server's number.
        assertEquals(score + "", text(r.getWindow().getDecorView(), R.id.tv_exam_result_score));
        assertEquals(wrong + "", text(r.getWindow().getDecorView(), R.id.tv_exam_result_wrong_num));
        // The pass mark is 60 inclusive: 60 shows the pass label, 59 the fail label.
        assertEquals(score >= 60 ? "合格" : "不合格", text(r.getWindow().getDecorView(), R.id.tv_status));
    }

    @Test
    public void articleQuizFromTheArticleToTheAnalysisAndNoRetakeWithin24Hours() {
        // The article id goes in as a string extra, "1".
        Intent fromArticle = new Intent().putExtra("article_id", "1"); // as ThreeLevelDetailActivity sends it
        TestPreActivity pre = Robolectric.buildActivity(TestPreActivity.class, fromArticle).setup().get();
        pre.findViewById(R.id.tv_start_test).performClick();
        // The paper opens only after the notice dialog is confirmed.
        dialogClick(R.id.tv_exam_sure);
        TestActivity test = next(pre, TestActivity.class);
        // single right, multiple short of a letter, true/false right: 40 + 0 + 20
        ExamResultActivity result = answerAll(test, q -> q.getType() == 2 ? wrong(q) : q.getAnswer());
        // One wrong question, the multiple-choice one that wrong() cut to two letters.
        assertResult(result, 60, 1);
        assertEquals("+10", text(result.getWindow().getDecorView(), R.id.tv_exam_result_integral));

        // A fresh TestPreActivity for the same article, so it loads the attempt the server has
        // just stored.
        ActivityController<TestPreActivity> again = Robolectric.buildActivity(TestPreActivity.class, fromArticle).setup();
        waitFor(() -> {
            // Clicked again on each poll because the button does nothing until the screen's data
            // has loaded; peek leaves the intent queued for next().
            again.get().findViewById(R.id.tv_check_wrong).performClick();
            return shadowOf(again.get()).peekNextStartedActivity() != null;
        });
        TestWrongQuestionActivity wrongList = next(again.get(), TestWrongQuestionActivity.class);
        row(wrongList.findViewById(R.id.recyclerview), 2).performClick(); // the multiple-choice question, under the header
        MistakeQuestionAnalysisActivity analysis = next(wrongList, MistakeQuestionAnalysisActivity.class);
        // The right answer is "A,B,D" and the given one "A,B": wrong() dropped the last letter.
        assertEquals("正确答案：A,B,D", text(analysis.getWindow().getDecorView(), R.id.tv_right_answer));
        assertEquals("你的答案：A,B", text(analysis.getWindow().getDecorView(), R.id.tv_your_answer));

        // the server's last attempt time refuses a retake
        waitFor(() -> {
            // Retried until the refusal toast appears, since the first clicks may come before the
            // last attempt time has loaded.
            again.get().findViewById(R.id.tv_start_test).performClick();
            return LOCKED.equals(ShadowToast.getTextOfLatestToast());
        });
    }

    @Test
    public void onlineExamShowsTheLastRecordThenAPapersResultCertificateMistakesAndHistory() {
        OnlineExamActivity exam = Robolectric.buildActivity(OnlineExamActivity.class).setup().get();
        RecyclerView rv = exam.findViewById(R.id.recyclerview);
        // Waits for the header and the two seeded papers before reading any row.
        waitFor(() -> rv.getAdapter().getItemCount() == 3); // header + two papers
        JsonObject seed = null; // the newest exam record, the seeded one
        // The loop keeps the last match, so seed is the newest record of kind "exam"; with none it
        // stays null and the next line throws.
        for (JsonElement e : server.coll("testRecords")) if ("exam".equals(e.getAsJsonObject().get("kind").getAsString())) seed = e.getAsJsonObject();
        // The seeded record keeps its score under the field "socre", which the header row is
        // expected to show.
        String seedScore = seed.get("socre").getAsString();
        waitFor(() -> text(row(rv, 0), R.id.tv_last_exam_score).equals(seedScore));
        assertEquals("消防安全知识考试", text(row(rv, 1), R.id.tv_item_online_exam_title));

        row(rv, 1).findViewById(R.id.tv_start_exam).performClick();
        dialogClick(R.id.tv_exam_sure);
        // single and multiple right, true/false wrong: 80
        ExamResultActivity result = answerAll(next(exam, TestActivity.class), q -> q.getType() == 3 ? wrong(q) : q.getAnswer());
        assertResult(result, 80, 1);
        // Taken now, while this paper's record is still the newest, to compare with the mistakes
        // screen's extra.
        String recordId = lastRecord().get("id").getAsString();
        waitFor(() -> {
            // Each try clicks the certificate button, confirms the popup and takes one started
            // intent; the loop ends when that intent opens ZoomActivity with an image URL.
            result.findViewById(R.id.tv_look).performClick();
            PopupWindow cert = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            cert.getContentView().findViewById(R.id.tv_sure).performClick();
            Intent zoom = shadowOf(result).getNextStartedActivity();
            return zoom != null && zoom.getComponent().getClassName().equals(ZoomActivity.class.getName())
                    && zoom.getStringExtra("imgUrl") != null;
        });
        result.findViewById(R.id.tv_title_right).performClick(); // back to the list, which reloads

        // The reload must show both the new score, 80, in the header and the mistakes link on the
        // paper's row.
        waitFor(() -> text(row(rv, 0), R.id.tv_last_exam_score).equals("80")
                && row(rv, 1).findViewById(R.id.tv_check_mistake_question).getVisibility() == View.VISIBLE);
        row(rv, 1).findViewById(R.id.tv_start_exam).performClick();
        // No wait: the refusal is expected on the click itself, as the list already holds the
        // attempt time.
        assertEquals(LOCKED, ShadowToast.getTextOfLatestToast());

        row(rv, 0).findViewById(R.id.ll_my_mistake_question).performClick();
        TestWrongQuestionActivity mistakes = next(exam, TestWrongQuestionActivity.class);
        // The mistakes screen is opened with the id of the record just made, not the paper's id.
        assertEquals(recordId, mistakes.getIntent().getStringExtra("exam_id"));
        RecyclerView list = mistakes.findViewById(R.id.recyclerview);
        // The list must reach four items before it counts as loaded.
        waitFor(() -> list.getAdapter().getItemCount() == 4);

        row(rv, 0).findViewById(R.id.ll_best_result).performClick();
        MyHistoryExamResultActivity history = next(exam, MyHistoryExamResultActivity.class);
        RecyclerView h = history.findViewById(R.id.recyclerview);
        waitFor(() -> h.getAdapter().getItemCount() > 0);
        // The first history row is the exam just taken, with the score it earned.
        assertEquals("消防安全知识考试", text(row(h, 0), R.id.tv_item_knowledge_contest_title));
        assertEquals("80", text(row(h, 0), R.id.tv_score));
    }

    private static FragmentActivity host(Fragment f) {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // commitNow runs the transaction at once, so the fragment's views can be looked up right
        // after this returns.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, f).commitNow();
        return host;
    }

    @Test
    public void practiceRetriesAFailedPageAndPagesAgainAfterRefresh() {
        // Ten copies of the last paper, px0 to px9, so there is more than one page of practices to
        // load.
        JsonArray papers = server.coll("papers");
        for (int i = 0; i < 10; i++) {
            // deepCopy gives each copy its own object, so setting its id leaves the original paper
            // and the other copies as they are.
            JsonObject p = papers.get(papers.size() - 1).getAsJsonObject().deepCopy();
            p.addProperty("id", "px" + i);
            papers.add(p);
        }
        FragmentActivity practice = host(new KonwleagePracticeFragment());
        RecyclerView prv = practice.findViewById(R.id.recyclerview);
        // 11 is the header plus a first page of ten practices.
        waitFor(() -> prv.getAdapter().getItemCount() == 11);
        SmartRefreshLayout refresh = practice.findViewById(R.id.refreshlayout);
        // 14 is the header and all 13 practices once the second page is in.
        failedLoadMoreIsRetried(refresh, "competition/practice", () -> prv.getAdapter().getItemCount(), 14); // header and 13 practices
        assertTrue(refresh.autoLoadmore()); // page 3 is empty: the end
        waitFor(refresh::autoRefresh); // once that load is over, back to page 1, and paging again
        // After the refresh only page 1 is loaded again, 10 practices and the header.
        waitFor(() -> prv.getAdapter().getItemCount() == 11);
        assertTrue(refresh.autoLoadmore());
    }

    @Test
    public void contestAndPracticeOfEitherTypeEndOnTheResult() {
        FragmentActivity contests = host(new KonwleageContestFragment1());
        RecyclerView rv = contests.findViewById(R.id.recyclerview);
        // Header and two contests; row 1 is the first contest.
        waitFor(() -> rv.getAdapter().getItemCount() == 3);
        row(rv, 1).findViewById(R.id.tv_go_competition).performClick();
        dialogClick(R.id.tv_exam_sure);
        // Every answer right: 100 with none wrong.
        assertResult(answerAll(next(contests, TestActivity.class), ExamQuestionBean::getAnswer), 100, 0);
        assertEquals("contest", lastRecord().get("kind").getAsString());

        FragmentActivity practice = host(new KonwleagePracticeFragment());
        RecyclerView prv = practice.findViewById(R.id.recyclerview);
        // Header and three practices; the loop uses rows 1 and 2.
        waitFor(() -> prv.getAdapter().getItemCount() == 4);
        for (int type = 1; type <= 2; type++) {
            row(prv, type).findViewById(R.id.tv_start_exam).performClick();
            View pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
            // The practice type chosen in the popup matches the row number: 1 for row 1, 2 for row
            // 2.
            pop.findViewById(type == 1 ? R.id.ll_practice_type_1 : R.id.ll_practice_type_2).performClick();
            pop.findViewById(R.id.btn_practice_sure).performClick();
            TestActivity t = next(practice, TestActivity.class);
            // The type reaches TestActivity as a string extra, "1" or "2".
            assertEquals(type + "", t.getIntent().getStringExtra("type"));
            assertResult(answerAll(t, ExamQuestionBean::getAnswer), 100, 0);
            // Row 1 holds paper p1 and row 2 holds paper p2.
            assertEquals("p" + type, lastRecord().get("paperId").getAsString());
        }
    }

    @Test
    public void theTimerHandsThePaperInByItself() {
        // Paper c2 opened directly by id, without the notice dialog.
        TestActivity t = Robolectric.buildActivity(TestActivity.class, new Intent().putExtra("exam_id", "c2")).setup().get();
        RecyclerView rv = t.findViewById(R.id.recyclerview);
        TestAdapter adapter = (TestAdapter) rv.getAdapter();
        waitFor(() -> adapter.getData().size() == 3);
        // Only the first question is answered; the others stay empty.
        choose(row(rv, 0), adapter.getItem(0).getAnswer());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(11)); // 10 minutes and the ticks' own time
        assertEquals("时间到了，马上交卷", ShadowToast.getTextOfLatestToast());
        next(t, ExamResultActivity.class);
        JsonObject rec = lastRecord();
        assertEquals("c2", rec.get("paperId").getAsString());
        // 600 seconds is the full 10 minutes the paper allows.
        assertEquals(600, rec.get("costTime").getAsInt());
        // Only the first answer was given, and it counts 40.
        assertEquals(40, rec.get("score").getAsInt()); // the one answer given counts
    }

    @Test
    public void aFailedLoadOfMorePapersIsAskedForAgain() {
        JsonObject paper = null;
        // The last paper of kind "exam"; null if none, which the copies below would not survive.
        for (JsonElement e : server.coll("papers")) if ("exam".equals(e.getAsJsonObject().get("kind").getAsString())) paper = e.getAsJsonObject();
        // Ten more copies, more0 to more9, make the list longer than a page.
        for (int i = 0; i < 10; i++) {
            JsonObject more = paper.deepCopy();
            more.addProperty("id", "more" + i);
            server.coll("papers").add(more);
        }
        RecyclerView rv = Robolectric.buildActivity(OnlineExamActivity.class).setup().get().findViewById(R.id.recyclerview);
        waitFor(() -> rv.getAdapter().getItemCount() == 11); // header + a page of papers
        // 13 is the header with the two seeded papers and the ten copies.
        failedLoadMoreIsRetried((SmartRefreshLayout) rv.getParent(), "test", () -> rv.getAdapter().getItemCount(), 13);
    }

    @Test
    public void aOneQuestionPaperOffersNoNextAndIsHandedInOnceThoughTheClockRunsOut() {
        JsonArray qs = server.coll("questions"); // paper c2 keeps its first question only
        boolean first = true;
        // Keeps the first question of paper c2 and removes the rest.
        for (int i = 0; i < qs.size(); i++) {
            if (!"c2".equals(qs.get(i).getAsJsonObject().get("paperId").getAsString())) continue;
            if (first) first = false;
            else qs.remove(i--);
        }
        // The count before the test, to prove exactly one record is added.
        int records = server.coll("testRecords").size();
        TestActivity t = Robolectric.buildActivity(TestActivity.class, new Intent().putExtra("exam_id", "c2")).setup().get();
        RecyclerView rv = t.findViewById(R.id.recyclerview);
        TestAdapter adapter = (TestAdapter) rv.getAdapter();
        waitFor(() -> adapter.getData().size() == 1);
        // With a single question the next button is hidden, so the first page is also the last.
        assertEquals(View.GONE, t.findViewById(R.id.tv_next).getVisibility());
        choose(row(rv, 0), adapter.getItem(0).getAnswer());
        t.findViewById(R.id.tv_hand_exam).performClick();
        // The clock is then let run past the paper's 10 minutes, which would hand the paper in a
        // second time if the timer were still running.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(11));
        next(t, ExamResultActivity.class);
        // Wall-clock time, since the stub server answers outside the main looper.
        long until = System.currentTimeMillis() + 1000; // time enough for a second hand-in, were there one
        waitFor(() -> System.currentTimeMillis() > until);
        // Exactly one record: the manual hand-in, not the timer's.
        assertEquals(records + 1, server.coll("testRecords").size());
    }

    /** The names of a ranking as the server orders them. */
    private static List<String> serverRanking(String path) throws Exception {
        // The same request the app makes for page 1 of a ranking, ten entries, signed with the
        // stored user key.
        Request req = new Request.Builder().url(Config.getBaseUrl() + "app-business/v1.0/userInfo/" + path)
                .header("appUserKey", ShareUtil.getInstance().get("app_user_key"))
                .post(RequestBody.create(MediaType.parse("application/json"), "{\"current\":\"1\",\"size\":\"10\"}")).build();
        // Executed on the test thread, so the expected order is in hand before the screen is
        // polled.
        String body = new OkHttpClient().newCall(req).execute().body().string();
        List<String> names = new ArrayList<>();
        // Names are kept in the order of the "records" array.
        for (JsonElement e : new JsonParser().parse(body).getAsJsonObject().getAsJsonArray("records")) {
            names.add(e.getAsJsonObject().get("userName").getAsString());
        }
        return names;
    }

    @Test
    public void eachRankTypeListsItsEntriesInTheServersOrder() throws Exception {
        ExamResultRankActivity rank = Robolectric.buildActivity(ExamResultRankActivity.class).setup().get();
        RecyclerView rv = rank.findViewById(R.id.recyclerview);
        // types and paths are parallel: the dialog choice at index i loads the ranking at
        // paths[i].
        int[] types = {R.id.tv_rank_geren, R.id.tv_rank_qiye, R.id.tv_rank_jiedao, R.id.tv_rank_shequ};
        String[] paths = {"userRank", "companyRank", "streetRank", "communityRank"};
        for (int i = 0; i < types.length; i++) {
            // The first type is what the screen shows by default, so no dialog is opened for it.
            if (i > 0) {
                rank.findViewById(R.id.tv_rank_type).performClick();
                dialogClick(types[i]);
            }
            List<String> expected = serverRanking(paths[i]);
            waitFor(() -> {
                List<String> shown = new ArrayList<>();
                // Each row is scrolled into view before it is read, so a list taller than the
                // screen is read whole.
                for (int j = 0; j < rv.getAdapter().getItemCount(); j++) shown.add(text(row(rv, j), R.id.tv_rank_name));
                // Equality of lists, so both the names and their order must match the server.
                return shown.equals(expected);
            });
        }
    }

    @Test
    public void eachQuestionTypeIsScoredFromTheAnswerTheAppSends() {
        TestActivity t = Robolectric.buildActivity(TestActivity.class, new Intent().putExtra("article_id", "6")).setup().get();
        // single "C" and multiple "A,B,D" right (40 + 40), true/false "N" for "Y" wrong
        assertResult(answerAll(t, q -> q.getType() == 3 ? wrong(q) : q.getAnswer()), 80, 1);
        // Answers are stored in question order: index 0 single, 1 multiple, 2 true/false.
        JsonArray answers = lastRecord().getAsJsonArray("answers");
        assertEquals("C", answers.get(0).getAsJsonObject().get("yourAnswer").getAsString());
        assertEquals("A,B,D", answers.get(1).getAsJsonObject().get("yourAnswer").getAsString());
        assertEquals("N", answers.get(2).getAsJsonObject().get("yourAnswer").getAsString());
    }

    @Test
    public void answersAndTheClockSurviveAPauseAndResume() {
        // Paper e2, with an empty "mid" extra.
        ActivityController<TestActivity> c = Robolectric.buildActivity(TestActivity.class,
                new Intent().putExtra("exam_id", "e2").putExtra("mid", "")).setup();
        TestActivity t = c.get();
        RecyclerView rv = t.findViewById(R.id.recyclerview);
        waitFor(() -> ((TestAdapter) rv.getAdapter()).getData().size() == 3);
        choose(row(rv, 0), "C");
        t.findViewById(R.id.tv_next).performClick();
        // Five seconds on the clock before reading the time left.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        String left = text(t.getWindow().getDecorView(), R.id.tv_test_residue_time);
        // The label compares as a string: "还剩：09:55" sorts before "还剩：10:00" because '0' comes
        // before '1', so the clock has run.
        assertTrue(left.compareTo("还剩：10:00") < 0);
        // A full stop and restart, not only a pause, before the checks.
        c.pause().stop().restart().resume();
        // Wall-clock time, as a reload would come back from the stub server outside the main
        // looper.
        long until = System.currentTimeMillis() + 1000; // time enough for a reload, were there one
        waitFor(() -> System.currentTimeMillis() > until);
        // The time left is unchanged, so neither the clock was reset nor the paper reloaded.
        assertEquals(left, text(t.getWindow().getDecorView(), R.id.tv_test_residue_time));
        // Still on the second of three questions, where tv_next left it.
        assertEquals("2/3", text(t.getWindow().getDecorView(), R.id.tv_exam_curr_num));
        t.findViewById(R.id.tv_pre).performClick();
        // Back on the first page, the option chosen before the pause is still ticked.
        assertTrue(((CheckBox) row(rv, 0).findViewById(R.id.exam_option_c)).isChecked());
    }
}
