/*
 * Exercises DataManager's network calls directly against the stub server that the base class
 * exposes as `server`, with no screens involved. Each test passes a Result observer to a call,
 * then reads it with get() or error(), which wait through waitFor until the observer has a value
 * or an error. The tests compare the returned beans with the stub's JSON data and with the last
 * request the stub recorded, and assertSigned recomputes that request's signature. The exam test
 * removes the record its submission adds, so the other tests still see the seeded data.
 */
package com.beldano.junan.http;

import android.content.Intent;

import com.beldano.junan.AppTestBase;
import com.beldano.junan.activity.LoginActivity;
import com.beldano.junan.bean.ArticleBean;
import com.beldano.junan.bean.ArticleListDataBean;
import com.beldano.junan.bean.ArticleTestQuestionBean;
import com.beldano.junan.bean.ArtileTestResultBean;
import com.beldano.junan.bean.ArtilcleDetailBean;
import com.beldano.junan.bean.BgBean;
import com.beldano.junan.bean.ExamQuestionBean;
import com.beldano.junan.bean.ExamResultBean;
import com.beldano.junan.bean.HomeAccidentDataBean;
import com.beldano.junan.bean.HomeRecommendBean;
import com.beldano.junan.bean.RuleBean;
import com.beldano.junan.bean.UserInfoBean;
import com.beldano.junan.bean.WEIXINREQ;
import com.beldano.junan.common.utils.MD5Utils;
import com.beldano.junan.http.error.ApiException;
import com.beldano.junan.http.manager.DataManager;
import com.beldano.junan.http.request.BaseRequestModel;
import com.beldano.junan.http.request.UserRegister;
import com.beldano.junan.http.response.HttpResult;
import com.beldano.junan.utils.ShareUtil;
import com.google.gson.JsonArray;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import retrofit2.HttpException;
import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The DataManager purposes no screen calls, and the rules the calls rest on, against the stub server. */
public class DataManagerTest extends AppTestBase {

    /**
     * One instance serves every test, so a login() in one test decides the appUserKey header its
     * later calls send.
     */
    private static final DataManager DM = DataManager.getInstance();

    /** An observer as a caller writes one: keeps what arrives; get()/error() wait for it. */
    static class Result<T> extends DefaultSingleObserver<T> {
        /**
         * Either field being set ends the wait in get() and error(); nothing resets them, so each
         * Result serves one call.
         */
        T value;
        Throwable error;

        @Override
        public void onSuccess(T t) {
            value = t;
        }

        @Override
        public void onError(Throwable e) {
            // The superclass handler runs first; error() reads the message from the ApiException
            // singleton, and the relogin test checks the LoginActivity start that this handling
            // leads to.
            super.onError(e);
            error = e;
        }

        T get() {
            waitFor(() -> value != null || error != null);
            // A failed call fails the test here, with the server's error attached as the cause.
            if (error != null) throw new AssertionError(error);
            return value;
        }

        /** The server's err_msg of the refusal. */
        String error() {
            waitFor(() -> value != null || error != null);
            // The refusal must come back as a retrofit HttpException, meaning a non-2xx response,
            // and not as a success or some other error.
            assertTrue(error instanceof HttpException);
            return ApiException.getInstance().getError_msg();
        }
    }

    /** The WeChat requests: the openid of the authorisation with phone and SMS code (none of the app's models has it). */
    static class WxRequest extends BaseRequestModel {
        String openid, phone, code;

        /**
         * A plain login passes null phone and code and only the openid.
         */
        WxRequest(String openid, String phone, String code) {
            this.openid = openid;
            this.phone = phone;
            this.code = code;
        }
    }

    /** The last request carries timestamp and a sign over exactly the query it sent (plus timestamp and token). */
    private static void assertSigned() throws Exception {
        StubServer.Req r = server.last;
        // The TreeMap sorts the keys, so the string below is built in key order whatever order the
        // query arrived in.
        TreeMap<String, String> signed = new TreeMap<>(r.query);
        signed.put("timestamp", r.headers.getFirst("timestamp"));
        // The timestamp comes from the request's own header and the token is a fixed value, and
        // both join the sorted keys before hashing.
        signed.put("token", "SIGN_TOKEN_PLACEHOLDER");
        StringBuilder s = new StringBuilder();
        // Each entry is appended as "&key=value" with the value URL-encoded, and substring(1)
        // drops the first '&'. For example, a query of size=10 and current=1 with timestamp T
        // gives "current=1&size=10&timestamp=T&token=…".
        for (Map.Entry<String, String> e : signed.entrySet()) s.append('&').append(e.getKey()).append('=').append(URLEncoder.encode(e.getValue(), "UTF-8"));
        // The MD5 of that string must equal the sign header, so any extra or missing query
        // parameter fails this check.
        assertEquals(MD5Utils.getMD5Str(s.substring(1)), r.headers.getFirst("sign"));
    }

    private static Map<String, String> page(int current) {
        Map<String, String> m = new HashMap<>();
        // The page number is sent as a string, and the page size is fixed at 10 in every call.
        m.put("current", "" + current);
        m.put("size", "10");
        return m;
    }

    @Test
    public void homeRecommendHoldsTheAccidentsWhichPageToAnEmptyEnd() throws Exception {
        Result<HomeAccidentDataBean> accidents = new Result<>(), past = new Result<>();
        DM.getHomeAccidentData(accidents, page(1));
        List<ArticleBean> first = accidents.get().getRecords();
        assertFalse(first.isEmpty());
        assertSigned();
        // Asking for one page past the reported page count must return an empty list and not an
        // error.
        DM.getHomeAccidentData(past, page(accidents.get().getPages() + 1));
        assertTrue(past.get().getRecords().isEmpty());

        Result<HomeRecommendBean> recommend = new Result<>();
        DM.getHomeRecommendData(recommend);
        List<String> titles = new ArrayList<>();
        for (ArticleBean a : recommend.get().list) titles.add(a.title);
        // The first accident on page 1 has to appear among the recommended articles.
        assertTrue(titles.contains(first.get(0).title));
    }

    @Test
    public void personalCentreRuleComesWithTheUsersKeyAndSignedHeaders() throws Exception {
        login();
        Result<RuleBean> rule = new Result<>();
        DM.getRule(rule);
        // The rule text must match the stub's "texts" entry exactly.
        assertEquals(server.db.getAsJsonObject("texts").get("rule").getAsString(), rule.get().rule);
        // After login, the key kept in ShareUtil is the one sent in the appUserKey header.
        assertEquals(ShareUtil.getInstance().get("app_user_key"), server.last.headers.getFirst("appUserKey"));
        assertSigned();
    }

    @Test
    public void volunteerBackgroundAndReportsNewestFirstWithTheirText() {
        Result<BgBean> bg = new Result<>();
        DM.getActivityBg(bg);
        assertEquals("#2E8BEF", bg.get().color);
        assertTrue(bg.get().img.endsWith("/files/seed_volunteer_bg.png"));

        Result<ArticleListDataBean> reports = new Result<>();
        DM.activitiesReport(reports, new HashMap<>(page(1)));
        ArticleBean newest = reports.get().getRecords().get(0);
        // The newest report comes first, so index 0 holds the most recently seeded one.
        assertEquals("校园安全知识讲座圆满结束", newest.title);
        assertEquals(2, reports.get().getRecords().size());
        Result<ArtilcleDetailBean> detail = new Result<>();
        // The detail is fetched by the id of that newest report.
        DM.activitiesReportDetail(detail, newest.id);
        assertTrue(detail.get().getContent().contains("城关第一小学"));
        assertEquals("城关社区", detail.get().getAuthor());
    }

    @Test
    public void unionPayAndOrderAnswerInTheEnvelopeForAnUnpaidSignUp() {
        login();
        // The order number is read from the seeded sign-up "s2", which is still unpaid.
        String orderNo = StubServer.find(server.coll("signUps"), "id", "s2").get("orderNo").getAsString();
        Result<HttpResult<WEIXINREQ>> wx = new Result<>();
        DM.payUnion(wx, Collections.singletonMap("id", "s2"));
        assertEquals("200", wx.get().getCode());
        // The stub builds the prepay id from "wx" and the order number, so this ties the WeChat
        // answer to that sign-up.
        assertEquals("wx" + orderNo, wx.get().getData().prepayid);
        assertEquals("Sign=WXPay", wx.get().getData().packageValue);

        Result<HttpResult<String>> order = new Result<>();
        DM.submitZfbOrder(order, Collections.singletonMap("id", "s2"));
        // The Alipay order string has to name the same order number as out_trade_no.
        assertTrue(order.get().getData().startsWith("out_trade_no=" + orderNo + "&total_amount="));
    }

    @Test
    public void weChatRegistersBindsAndLogsIn() {
        Result<UserInfoBean> unknown = new Result<>(), registered = new Result<>(), bound = new Result<>(), again = new Result<>();
        DM.wxLogin(unknown, new WxRequest("wx-open-1", null, null));
        // An openid with no bound account is refused with the server's message.
        assertEquals("该微信未绑定账号", unknown.error());

        // makeSmsCode issues a valid code for the phone, so registration can go ahead without a
        // real SMS.
        String phone = "13900000031", code = server.makeSmsCode(phone);
        DM.wxRegister(registered, new WxRequest("wx-open-1", phone, code));
        assertEquals(phone, registered.get().getPhone());
        // Binding a second openid with the same phone and code returns the already registered
        // user, not a new one.
        DM.wxRelation(bound, new WxRequest("wx-open-2", phone, code));
        assertEquals(registered.get().getId(), bound.get().getId());
        // Logging in with the second openid now finds that same user.
        DM.wxLogin(again, new WxRequest("wx-open-2", null, null));
        assertEquals(registered.get().getId(), again.get().getId());
    }

    @Test
    public void aWrongPasswordIsRefused() {
        UserRegister login = new UserRegister();
        login.setPhone("13800000001");
        // The password goes out as the MD5 of the plain text, here a wrong one.
        login.setPasswd(MD5Utils.getMD5Str("654321"));
        Result<UserInfoBean> result = new Result<>();
        DM.login(result, login);
        assertEquals("密码错误", result.error());
        // The ApiException singleton also records the failure.
        assertFalse(ApiException.getInstance().isSuccess());
    }

    @Test
    public void aCallWithoutAKeyEndsInTheReloginPath() {
        Result<UserInfoBean> result = new Result<>();
        DM.getUserInfo(result);
        assertEquals("请重新登录", result.error());
        // Without a login, no appUserKey header is sent at all.
        assertFalse(server.last.headers.containsKey("appUserKey"));
        // The refusal starts LoginActivity with the extra source set to "relogin".
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("relogin", next.getStringExtra("source"));
    }

    @Test
    public void aWrongAnswerIsScoredAsWrong() {
        login();
        Result<ArticleTestQuestionBean> paper = new Result<>();
        DM.getExamPaper(paper, "e1");
        List<ExamQuestionBean> questions = paper.get().getArtileQuestionList();
        // the single choice right (40 points); the multiple choice one letter short and true/false turned round: wrong
        for (ExamQuestionBean q : questions) {
            String a = q.getAnswer();
            q.setYourAnswer(q.getType() == 1 ? a : q.getType() == 2 ? a.substring(0, 1) : "Y".equals(a) ? "N" : "Y");
        }
        ExamResultBean answers = new ExamResultBean();
        answers.setId("e1");
        answers.setAnswerReqs(questions);
        Result<ArtileTestResultBean> result = new Result<>();
        DM.commitOnlineExam(result, answers);
        // The score counts only the one question answered correctly.
        assertEquals(40, result.get().getScore());
        // Every question except that one is counted as wrong.
        assertEquals(questions.size() - 1, result.get().getWrongCount());
        assertEquals(0, result.get().isPass);
        JsonArray records = server.coll("testRecords");
        records.remove(records.size() - 1); // the other tests find the exam untaken
    }
}
