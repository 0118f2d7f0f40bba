/*
 * Drives the Mine tab of MainActivity and the activities its rows open under Robolectric, against
 * the stub server whose JSON collections act as the backend data. openMine logs in, takes deep
 * copies of the seed user and its sign-in record, builds MainActivity, switches to the Mine page
 * and waits until it shows the user name; restore writes the copies back after each test. tap
 * clicks a view between looper idles and returns the next started intent, open builds the activity
 * that intent names, and receiveResult hands results back by hand. Assertions compare screen text
 * and stored fields with values counted or read from the stub's collections for user "1".
 */
package com.beldano.junan.mine;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.beldano.junan.AppTestBase;
import com.beldano.junan.R;
import com.beldano.junan.activity.*;
import com.beldano.junan.bean.ArticleBean;
import com.beldano.junan.bean.LevelBean;
import com.beldano.junan.bean.UserInfoBean;
import com.beldano.junan.fragments.MineFragment;
import com.beldano.junan.http.manager.DataManager;
import com.beldano.junan.utils.ShareUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.lwkandroid.imagepicker.data.ImageBean;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Date;
import java.util.Map;

import cn.jpush.android.api.JPushInterface;
import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The Mine tab of MainActivity and the screens its rows open, against the stub server. */
public class MineTest extends AppTestBase {
    /**
     * The controller is kept so that returnToMine can pause and resume MainActivity.
     */
    private ActivityController<MainActivity> mainC;
    private MainActivity main;
    private JsonObject savedUser, savedSign;

    @Before
    public void openMine() {
        login();
        // Deep copies, so the tests' edits to the live objects leave the snapshots unchanged.
        savedUser = user().deepCopy();
        savedSign = signRec().deepCopy();
        mainC = Robolectric.buildActivity(MainActivity.class).setup();
        main = mainC.get();
        ((ViewPager) main.findViewById(R.id.viewpager)).setCurrentItem(3);
        // The wait holds until MineFragment is attached and its name field shows the stub user's
        // name, meaning the user data has arrived.
        waitFor(() -> mine() != null && text(mine(), R.id.tv_user_name).equals(user().get("userName").getAsString()));
    }

    /** Puts back the seed user and its sign-in record, which the tests change. */
    @After
    public void restore() {
        // Each pair holds the live object and its snapshot.
        for (JsonObject[] p : new JsonObject[][]{{user(), savedUser}, {signRec(), savedSign}}) {
            // The keys are copied into a list before removal so that the keySet is not changed
            // while it is being iterated; the live object is emptied in place because the
            // collection holds that same object.
            for (String k : new ArrayList<>(p[0].keySet())) p[0].remove(k);
            // The snapshot's elements are added back directly; the next @Before takes fresh
            // copies, so each snapshot is used only once.
            for (Map.Entry<String, JsonElement> e : p[1].entrySet()) p[0].add(e.getKey(), e.getValue());
        }
    }

    private static JsonObject user() {
        // This is the seed user whose records every count in this class filters on.
        return StubServer.find(server.coll("users"), "id", "1");
    }

    private static JsonObject signRec() {
        return StubServer.find(server.coll("signIns"), "userId", "1");
    }

    private static int mineCount(String coll) {
        int n = 0;
        // Every entry in the collection must have a userId, or getAsString fails.
        for (JsonElement e : server.coll(coll)) if ("1".equals(e.getAsJsonObject().get("userId").getAsString())) n++;
        return n;
    }

    private static long learnMinutes() {
        long seconds = 0;
        for (JsonElement e : server.coll("readTimes"))
            if ("1".equals(e.getAsJsonObject().get("userId").getAsString())) seconds += e.getAsJsonObject().get("runTime").getAsLong();
        // Integer division drops the leftover seconds: 125 seconds give 2 minutes.
        return seconds / 60;
    }

    private static JsonObject record(String coll, String id, String articleId, long time) {
        JsonObject o = new JsonObject();
        o.addProperty("id", id);
        o.addProperty("userId", "1");
        // The article id is stored under the key "arttileId", spelled as it stands. The record is
        // returned so callers can add fields, which shows in the collection because the same
        // object is stored there.
        o.addProperty("arttileId", articleId);
        o.addProperty("createTime", time);
        server.coll(coll).add(o);
        return o;
    }

    private Fragment mineFragment() {
        // The fragment is found by its type among the attached fragments, and null is returned
        // before it is added.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) if (f instanceof MineFragment) return f;
        return null;
    }

    private View mine() {
        // Returns null while the fragment or its view is missing, so waitFor conditions can poll
        // before the tab exists.
        return mineFragment() == null ? null : mineFragment().getView();
    }

    private View mine(int id) {
        return mine().findViewById(id);
    }

    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    private static String text(Activity a, int id) {
        return text(a.getWindow().getDecorView(), id);
    }

    private static void idle() {
        // Runs the tasks queued on the main looper.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps v (ButterKnife takes one tap per frame) and returns the intent it started from a. */
    private static Intent tap(Activity a, View v) {
        idle();
        v.performClick();
        // The second idle lets the work the click posts run before the started intent is read.
        // getNextStartedActivity also takes the intent off the queue, and it is null if the click
        // started nothing.
        idle();
        return shadowOf(a).getNextStartedActivity();
    }

    /** Taps v and starts the screen it opened, which must be cls. */
    private static <T extends Activity> T open(Activity a, View v, Class<T> cls) {
        Intent i = tap(a, v);
        assertEquals(cls.getName(), i.getComponent().getClassName());
        // Building from the tap's intent passes on its extras, and setup() runs the activity
        // through create, start and resume.
        return Robolectric.buildActivity(cls, i).setup().get();
    }

    private static Object field(Object o, String name) {
        try {
            // getDeclaredField looks only at the runtime class's own fields, not inherited ones;
            // setAccessible makes private fields readable.
            java.lang.reflect.Field f = o.getClass().getDeclaredField(name);
            f.setAccessible(true);
            return f.get(o);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    private static RecyclerView list(Activity a, int rows) {
        RecyclerView rv = a.findViewById(R.id.recyclerview);
        // The wait is for this exact count, so a longer or shorter list keeps it waiting until
        // waitFor gives up.
        waitFor(() -> rv.getAdapter().getItemCount() == rows);
        return rv;
    }

    /** The view of list row i, laid out. */
    private static View row(RecyclerView rv, int i) {
        rv.scrollToPosition(i);
        waitFor(() -> {
            // Each poll measures and lays out the list at a fixed 480 by 2000 size, because a view
            // holder exists only for positions that have been laid out.
            rv.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
            rv.layout(0, 0, 480, 2000);
            return rv.findViewHolderForAdapterPosition(i) != null;
        });
        return rv.findViewHolderForAdapterPosition(i).itemView;
    }

    private static Object item(RecyclerView rv, int i) {
        // A raw cast to BaseQuickAdapter; callers cast the item to the bean type they expect.
        return ((BaseQuickAdapter) rv.getAdapter()).getItem(i);
    }

    /** The intent opens the article screen on articleId. */
    private static void assertOpensArticle(Intent i, String articleId) {
        assertEquals(ThreeLevelDetailActivity.class.getName(), i.getComponent().getClassName());
        assertEquals(articleId, i.getStringExtra(ThreeLevelDetailActivity.ARTICLE_ID));
    }

    /** Picks an image through the image picker that tapping v opens, once the upload token is there. */
    private static void pickImage(Activity a, View v) throws Exception {
        // mTokenBean is read by reflection, and it becomes non-null once the upload-token reply
        // has arrived.
        waitFor(() -> field(a, "mTokenBean") != null);
        pick(a, v);
    }

    /** Picks an image through the image picker that tapping v opens. */
    private static void pick(Activity a, View v) throws Exception {
        // Granting camera and storage permissions first lets the picker open without a permission
        // request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Intent pick = tap(a, v);
        File file = File.createTempFile("pick", ".jpg");
        // Only the file's path reaches the activity, and the file holds four bytes.
        Files.write(file.toPath(), new byte[]{1, 2, 3, 4});
        ImageBean bean = new ImageBean();
        bean.setImagePath(file.getPath());
        ArrayList<ImageBean> beans = new ArrayList<>();
        beans.add(bean);
        // The picker's result is delivered under the "ImageBeans" extra, as if the picker had
        // returned it.
        shadowOf(a).receiveResult(pick, Activity.RESULT_OK, new Intent().putParcelableArrayListExtra("ImageBeans", beans));
    }

    private void returnToMine() {
        // Pausing and resuming brings the tab back to the foreground; the waits after each call
        // expect Mine to reload from the server at this point.
        mainC.pause().resume();
    }

    @Test
    public void mineShowsUserAndTheRedPointFollowsUnreadMessages() {
        int points = user().get("integral").getAsInt();
        // The points field fills in asynchronously, so this waits until it matches the stub user's
        // integral.
        waitFor(() -> text(mine(), R.id.tv_usable_integral).equals("" + points));
        assertEquals("学习时长 " + learnMinutes() + "分钟", text(mine(), R.id.tv_learn_time));
        // The seed user's sex selects the "man" icon resource.
        assertEquals(R.mipmap.man, shadowOf(((ImageView) mine(R.id.iv_user_sex)).getDrawable()).getCreatedFromResId());
        for (JsonElement e : server.coll("messages")) {
            JsonObject m = e.getAsJsonObject();
            // Every message is marked read except m2, so exactly one unread message is left.
            m.addProperty("read", !"m2".equals(m.get("id").getAsString()));
        }
        returnToMine();
        // The red point appears only after the reload that resume brings.
        waitFor(() -> mine(R.id.iv_red_point).getVisibility() == View.VISIBLE);

        MessageCenterActivity center = open(main, mine(R.id.rl_message_container), MessageCenterActivity.class);
        // The message centre lists three message types, and row 0 is the system messages.
        RecyclerView types = list(center, 3);
        assertEquals("系统消息", text(row(types, 0), R.id.tv_message_type));
        MessageListActivity messages = open(center, row(types, 0), MessageListActivity.class);
        list(messages, 2);
        assertEquals("系统消息", text(messages, R.id.tv_title_text));
        returnToMine();
        // Opening the system message list clears the one unread message, so the red point
        // disappears on return.
        waitFor(() -> mine(R.id.iv_red_point).getVisibility() == View.GONE);
    }

    @Test
    public void avatarSexAndNicknameShowOnReturnAndAreStored() throws Exception {
        // The upload-token request fails, so opening the settings screen shows the server error
        // toast.
        server.failing.add("user/common/qiniu_token");
        PersonalSettingActivity ps = open(main, mine(R.id.rl_mine_user_info), PersonalSettingActivity.class);
        assertEquals("男", text(ps, R.id.tv_user_sex));
        waitFor(() -> "服务器错误".equals(ShadowToast.getTextOfLatestToast()));
        // From here on the stub answers normally, so the next token request succeeds.
        server.failing.clear();
        pick(ps, ps.findViewById(R.id.rl_avatar)); // no upload token: the user is told, and it is asked for again
        assertEquals("上传失败，请重试", ShadowToast.getTextOfLatestToast());
        pickImage(ps, ps.findViewById(R.id.rl_avatar));
        // domain_url comes from the token reply, and the stored avatar URL must start with it.
        String domain = (String) field(field(ps, "mTokenBean"), "domain_url");
        waitFor(() -> "修改成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(user().get("userHeader").getAsString().startsWith(domain + "/"));

        tap(ps, ps.findViewById(R.id.rl_sex));
        ShadowDialog.getLatestDialog().findViewById(R.id.woman).performClick();
        // The sex label changes as soon as the dialog is clicked, and the stored value catches up
        // asynchronously as "2".
        assertEquals("女", text(ps, R.id.tv_user_sex));
        waitFor(() -> "2".equals(user().get("sex").getAsString()));

        Intent nickIntent = tap(ps, ps.findViewById(R.id.rl_nickname));
        // The nickname screen is built from the tap's intent by hand, so its result has to be
        // passed back below.
        ModifyNicknameActivity nick = Robolectric.buildActivity(ModifyNicknameActivity.class, nickIntent).setup().get();
        tap(nick, nick.findViewById(R.id.tv_title_right));
        // An empty nickname is refused before any request is made.
        assertEquals("请输入昵称", ShadowToast.getTextOfLatestToast());
        ((EditText) nick.findViewById(R.id.et_user_name)).setText("小安");
        tap(nick, nick.findViewById(R.id.tv_title_right));
        waitFor(nick::isFinishing);
        assertEquals("小安", user().get("userName").getAsString());
        // Handing the nickname screen's result to the settings screen updates its label without a
        // reload.
        shadowOf(ps).receiveResult(nickIntent, Activity.RESULT_OK, shadowOf(nick).getResultIntent());
        assertEquals("小安", text(ps, R.id.tv_user_name));

        returnToMine();
        waitFor(() -> text(mine(), R.id.tv_user_name).equals("小安"));
        waitFor(() -> shadowOf(((ImageView) mine(R.id.iv_user_sex)).getDrawable()).getCreatedFromResId() == R.mipmap.woman);
        Intent again = tap(main, mine(R.id.rl_mine_user_info));
        // The intent that reopens settings carries the user as the "user_info" extra, with the
        // uploaded avatar URL.
        assertEquals(user().get("userHeader").getAsString(), ((UserInfoBean) again.getSerializableExtra("user_info")).getUserHeader());
    }

    @Test
    public void passwordChangesWithTheSmsCode() {
        PersonalSettingActivity ps = open(main, mine(R.id.rl_mine_user_info), PersonalSettingActivity.class);
        ModifyPasswordActivity pw = open(ps, ps.findViewById(R.id.rl_password), ModifyPasswordActivity.class);
        ((EditText) pw.findViewById(R.id.et_forget_mobile)).setText("13800000001");
        tap(pw, pw.findViewById(R.id.tv_forget_note_code));
        // The code is read from the stub once it has issued one for this phone.
        waitFor(() -> server.lastSmsCode("13800000001") != null);
        ((EditText) pw.findViewById(R.id.et_forget_note_code)).setText(server.lastSmsCode("13800000001"));
        ((EditText) pw.findViewById(R.id.et_forget_old_password)).setText("123456");
        ((EditText) pw.findViewById(R.id.et_forget_password)).setText("654321");
        ((EditText) pw.findViewById(R.id.et_forget_password_again)).setText("654322");
        tap(pw, pw.findViewById(R.id.tv_confirm));
        // The two new passwords differ, so the screen refuses with no request.
        assertEquals("两次输入的密码不一致", ShadowToast.getTextOfLatestToast());
        ((EditText) pw.findViewById(R.id.et_forget_password_again)).setText("654321");
        tap(pw, pw.findViewById(R.id.tv_confirm));
        // The screen finishes only after the change has succeeded.
        waitFor(pw::isFinishing);
        assertEquals("c3a5d5e3db1f84500ea96e43e1d80fe1" /* MD5 of 654321 */, user().get("passwd").getAsString().toLowerCase());
        assertNull(ShareUtil.getInstance().get("login_password")); // no password is kept on the device
    }

    /** Picks row i of the RegisterChooseInfoActivity that tapping v opens from a. */
    private static void choose(Activity a, View v, int i) {
        Intent intent = tap(a, v);
        Activity choose = Robolectric.buildActivity(RegisterChooseInfoActivity.class, intent).setup().get();
        RecyclerView rv = choose.findViewById(R.id.recyclerview);
        // Waits until the list has at least i+1 rows, so that row i exists.
        waitFor(() -> rv.getAdapter().getItemCount() > i);
        tap(choose, row(rv, i));
        // The chosen row's result is handed back to a, as the system would on return.
        shadowOf(a).receiveResult(intent, Activity.RESULT_OK, shadowOf(choose).getResultIntent());
    }

    @Test
    public void idNumberJobAndUnitAreStoredAndShowOnReturn() {
        PersonalSettingActivity ps = open(main, mine(R.id.rl_mine_user_info), PersonalSettingActivity.class);
        ModifyID2Activity id = open(ps, ps.findViewById(R.id.rl_name), ModifyID2Activity.class);
        ((EditText) id.findViewById(R.id.et_id_card)).setText("123");
        tap(id, id.findViewById(R.id.tv_confirm));
        // A three-digit number fails the local ID-card check.
        assertEquals("请输入合法身份证号", ShadowToast.getTextOfLatestToast());
        ((EditText) id.findViewById(R.id.et_id_card)).setText("11010519491231002X");
        // The job list arrives asynchronously, and the job dialog needs it.
        waitFor(() -> field(id, "jobs") != null);
        tap(id, id.findViewById(R.id.rl_register_job));
        // Row 1 of the job dialog's list is the job "管理人员".
        tap(id, row(ShadowDialog.getLatestDialog().findViewById(R.id.rv_job), 1));
        assertEquals("管理人员", text(id, R.id.tv_job_hint));
        // Street row 1, then community row 0 and enterprise row 0; each choice narrows the next
        // list.
        choose(id, id.findViewById(R.id.rl_register_street), 1);
        choose(id, id.findViewById(R.id.rl_register_community), 0);
        choose(id, id.findViewById(R.id.rl_register_enterprise), 0);
        assertEquals("新城化工厂", text(id, R.id.tv_enterprise_hint));
        tap(id, id.findViewById(R.id.tv_confirm));
        waitFor(id::isFinishing);
        JsonObject u = user();
        assertEquals("11010519491231002X", u.get("cardId").getAsString());
        assertEquals("1", u.get("profession_id").getAsString());
        // The stored ids join in the order street, community and company, here "2 21 211".
        assertEquals("2 21 211", u.get("street_id").getAsString() + " " + u.get("community_id").getAsString() + " " + u.get("company_id").getAsString());

        returnToMine();
        // Waits until MineFragment's own user bean holds the new street, since the settings screen
        // opened next gets its user from there.
        waitFor(() -> "2".equals(((UserInfoBean) field(mineFragment(), "mUserInfoBean")).getStreet_id()));
        PersonalSettingActivity ps2 = open(main, mine(R.id.rl_mine_user_info), PersonalSettingActivity.class);
        // After the submit, the settings screen shows the state "已提交".
        assertEquals("已提交", text(ps2, R.id.tv_state));
        ModifyID2Activity id2 = open(ps2, ps2.findViewById(R.id.rl_name), ModifyID2Activity.class);
        assertEquals("11010519491231002X", text(id2, R.id.et_id_card));
        assertEquals("管理人员 新城街道 新城社区", text(id2, R.id.tv_job_hint) + " " + text(id2, R.id.tv_street_hint) + " " + text(id2, R.id.tv_community_hint));
    }

    @Test
    public void servicePhoneAboutAndAgreementComeFromTheServer() {
        PersonalSettingActivity ps = open(main, mine(R.id.rl_mine_user_info), PersonalSettingActivity.class);
        JsonObject texts = server.db.getAsJsonObject("texts");
        // Waits until both the service phone and the about text have loaded, so the dialog and the
        // about screen have data.
        waitFor(() -> !"".equals(field(ps, "phone")) && field(ps, "content") != null);
        tap(ps, ps.findViewById(R.id.rl_call_center));
        // Confirming the dialog starts ACTION_DIAL with a tel: URI of the stub's service number.
        Intent dial = tap(ps, ShadowDialog.getLatestDialog().findViewById(R.id.tv_call_sure));
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:" + texts.get("serviceTel").getAsString(), dial.getData().toString());

        AboutUsActivity about = open(ps, ps.findViewById(R.id.rl_about_us), AboutUsActivity.class);
        assertEquals(texts.get("aboutUs").getAsString(), text(about, R.id.tv_about_us));
        WebUtilsActivity web = open(ps, ps.findViewById(R.id.rl_xy), WebUtilsActivity.class);
        // The agreement screen takes its title from the stub's "protocolTitle" once that loads.
        waitFor(() -> text(web, R.id.tv_title_text).equals(texts.get("protocolTitle").getAsString()));
    }

    @Test
    public void logoutGoesToLoginClearsMineAndStopsSendingTheKey() {
        PersonalSettingActivity ps = open(main, mine(R.id.rl_mine_user_info), PersonalSettingActivity.class);
        // Cleared so the check at the end sees only the calls made by the logout.
        JPushInterface.CALLS.clear();
        tap(ps, ps.findViewById(R.id.tv_exit_login));
        Intent login = tap(ps, ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm_yes));
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        // Logout finishes both MainActivity and the settings screen.
        assertTrue(main.isFinishing() && ps.isFinishing());
        assertEquals("", text(mine(), R.id.tv_user_name));
        // The Mine fields are reset to an empty name and zero points.
        assertEquals("0", text(mine(), R.id.tv_usable_integral));
        assertNull(ShareUtil.getInstance().get("app_user_key"));
        // The key is gone from storage and from the headers DataManager sends.
        assertFalse(DataManager.getInstance().getHeaders().containsKey("appUserKey"));
        // Exactly one push call is recorded, a deleteAlias.
        assertEquals("[deleteAlias 1000]", JPushInterface.CALLS.toString());
    }

    @Test
    public void feedbackIsSentWithItsImage() throws Exception {
        // As with the avatar, the first token request fails and the toast tells the user.
        server.failing.add("user/common/qiniu_token");
        FeedbackActivity fb = open(main, mine(R.id.rl_mine_feedback), FeedbackActivity.class);
        waitFor(() -> "服务器错误".equals(ShadowToast.getTextOfLatestToast()));
        server.failing.clear();
        pick(fb, fb.findViewById(R.id.iv_feedback));
        assertEquals("上传失败，请重试", ShadowToast.getTextOfLatestToast());
        ((EditText) fb.findViewById(R.id.et_user_mobile)).setText("13800000001");
        tap(fb, fb.findViewById(R.id.tv_feedbakc_submit));
        // A phone number without feedback text is refused locally.
        assertEquals("请输入反馈内容", ShadowToast.getTextOfLatestToast());
        pickImage(fb, fb.findViewById(R.id.iv_feedback));
        // uploadImageUrl is set once the image upload has finished.
        waitFor(() -> field(fb, "uploadImageUrl") != null);
        ((EditText) fb.findViewById(R.id.et_feedback_content)).setText("希望增加夜间模式");
        tap(fb, fb.findViewById(R.id.tv_feedbakc_submit));
        waitFor(() -> fb.findViewById(R.id.rl_feedback_result_container).getVisibility() == View.VISIBLE);
        JsonObject advice = server.coll("advices").get(server.coll("advices").size() - 1).getAsJsonObject();
        // The stored advice must carry the text, the phone and the uploaded image URL.
        assertEquals("希望增加夜间模式 13800000001 " + field(fb, "uploadImageUrl"),
                advice.get("content").getAsString() + " " + advice.get("userPhone").getAsString() + " " + advice.get("image").getAsString());
    }

    private static int litSteps(Activity a) {
        int lit = 0;
        // Counts the step images that are visible, out of seven.
        for (int id : new int[]{R.id.iv1, R.id.iv2, R.id.iv3, R.id.iv4, R.id.iv5, R.id.iv6, R.id.iv7})
            if (a.findViewById(id).getVisibility() == View.VISIBLE) lit++;
        return lit;
    }

    @Test
    public void signInAddsTodaysPointsAndClimbsTheLadder() {
        signRec().addProperty("lastDay", LocalDate.now().minusDays(1).toString());
        // The last sign-in was yesterday with a six-day streak, so signing in today makes it seven
        // days.
        signRec().addProperty("continueSign", 6);
        int points = user().get("integral").getAsInt();
        IntegralSigninActivity sign = open(main, mine(R.id.ll_integral_container), IntegralSigninActivity.class);
        waitFor(() -> text(sign, R.id.tv_integral_signin_days).equals("6"));
        assertEquals(6, litSteps(sign));
        tap(sign, sign.findViewById(R.id.tv_sign_in_immediately));
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        // The dialog shows the points the server awarded for this sign-in, 11.
        assertEquals("+11积分", text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.tv_signin_score));
        tap(sign, ShadowDialog.getLatestDialog().findViewById(R.id.tv_signin_sure));
        waitFor(() -> text(sign, R.id.tv_integral_signin_days).equals("7"));
        assertEquals(7, litSteps(sign));
        // The total shown is the stub user's points before the sign-in plus those 11.
        assertEquals("" + (points + 11), text(sign, R.id.tv_volunteer_curr_num));
        assertEquals("已签到", text(sign, R.id.tv_sign_in_immediately));
        returnToMine();
        // Mine shows the new total after returning.
        waitFor(() -> text(mine(), R.id.tv_usable_integral).equals("" + (points + 11)));
    }

    @Test
    public void ladderLightsOneStepPerDayUpToSeven() {
        // Each pair is a streak and the steps lit for it; a streak of 9 still lights 7, the number
        // of step images.
        for (int[] days : new int[][]{{1, 1}, {7, 7}, {9, 7}}) {
            // lastDay is set to today, so the stored streak shows unchanged.
            signRec().addProperty("lastDay", LocalDate.now().toString());
            signRec().addProperty("continueSign", days[0]);
            IntegralSigninActivity sign = Robolectric.buildActivity(IntegralSigninActivity.class).setup().get();
            waitFor(() -> text(sign, R.id.tv_integral_signin_days).equals("" + days[0]));
            assertEquals(days[1], litSteps(sign));
        }
    }

    @Test
    public void recordListsOpenTheirItems() {
        LearnRecordActivity learn = open(main, mine(R.id.ll_learn_record), LearnRecordActivity.class);
        // Only the first page shows, which holds at most 10 of the user's reading records.
        RecyclerView rv = list(learn, Math.min(10, mineCount("readTimes")));
        waitFor(() -> text(learn, R.id.tv_title_right).length() > 0);
        // The title shows the user's total reading time in whole minutes.
        assertEquals("共" + learnMinutes() + "分钟", text(learn, R.id.tv_title_right));
        // Row 1's background opens the article of that row's LevelBean.
        assertOpensArticle(tap(learn, row(rv, 1).findViewById(R.id.rl_bg)), ((LevelBean) item(rv, 1)).articleId);

        int[] scoreRows = {R.id.ll_score_record, R.id.ll_score_arc};
        String[] types = {"history", "archive"};
        for (int k = 0; k < 2; k++) {
            Intent i = tap(main, mine(scoreRows[k]));
            assertEquals(MyHistoryExamResultActivity.class.getName(), i.getComponent().getClassName());
            // Both score rows open the same screen, told apart by the "type" extra.
            assertEquals(types[k], i.getStringExtra("type"));
        }

        MineBmActivity bm = open(main, mine(R.id.ll_bm), MineBmActivity.class);
        // All of the user's sign-ups are expected on one page, with no cap of 10 applied.
        RecyclerView bms = list(bm, mineCount("signUps"));
        Intent detail = tap(bm, row(bms, 1).findViewById(R.id.tv_go_competition));
        assertEquals(BmMineDetailActivity.class.getName(), detail.getComponent().getClassName());
        // Row 1's button opens the detail of that row's sign-up.
        assertEquals(((ArticleBean) item(bms, 1)).getId(), detail.getStringExtra(BmMineDetailActivity.ARTICLE_ID));

        MyActionActivity act = open(main, mine(R.id.rl_mine_volunteer), MyActionActivity.class);
        java.util.Set<String> applied = new java.util.HashSet<>();
        for (JsonElement e : server.coll("registrations"))
            if ("1".equals(e.getAsJsonObject().get("userId").getAsString())) applied.add(e.getAsJsonObject().get("activityId").getAsString());
        RecyclerView acts = list(act, Math.min(10, applied.size()));
        Intent action = tap(act, row(acts, 0));
        assertEquals(VolunteerActionDetailActivity.class.getName(), action.getComponent().getClassName());
        // ACTION_ID is an int extra; if it were missing the default 0 would have to be among the
        // applied ids.
        assertTrue(applied.contains("" + action.getIntExtra("ACTION_ID", 0)));

        // This record passes null as arttileId and gets its article under "articleId" below.
        JsonObject three = record("threeLevelRecords", "tl-test", null, System.currentTimeMillis());
        three.addProperty("articleId", "7");
        three.addProperty("title", "新员工入厂安全教育");
        // 3725 seconds are 3600 + 120 + 5, which the row must show as "1时2分5秒".
        three.addProperty("viewTime", 3725);
        three.addProperty("isFinished", "1");
        MineThreeLevelActivity tl = open(main, mine(R.id.rl_mine_three), MineThreeLevelActivity.class);
        RecyclerView tls = list(tl, Math.min(10, mineCount("threeLevelRecords")));
        // The new record has the newest createTime, so it is expected at row 0.
        assertEquals("1时2分5秒", text(row(tls, 0), R.id.tv_time));
        assertOpensArticle(tap(tl, row(tls, 0).findViewById(R.id.rl_bg)), "7");
    }

    private static View deleteButton(View row) {
        // Returns the row's right-hand delete view, whichever of the three layouts the row uses,
        // or null if it has none.
        for (int id : new int[]{R.id.right_simple, R.id.right_multiple, R.id.right_video})
            if (row.findViewById(id) != null) return row.findViewById(id);
        return null;
    }

    @Test
    public void commentsLikesAndFavouritesOpenAndDelete() {
        long now = System.currentTimeMillis();
        // The added records carry the current time, so the newest of them is expected to open
        // first.
        record("likes", "lk-test-a", "1", now);
        record("likes", "lk-test-b", "2", now);
        record("favorites", "fv-test", "3", now);
        record("comments", "cm-test", "2", now).addProperty("content", "写得很好");
        String[] colls = {"comments", "likes", "favorites"};
        int[] rows = {R.id.rl_mine_comment, R.id.rl_mine_dianzan, R.id.rl_mine_collect};
        String[] titles = {"我的评论", "我的点赞", "我的收藏"};
        String[] newest = {"2", "2", "3"};
        for (int k = 0; k < 3; k++) {
            int count = mineCount(colls[k]);
            // Checked before the first delete, so the list still has a row left afterwards.
            assertTrue(count >= 2);
            MyDianzanActivity list = open(main, mine(rows[k]), MyDianzanActivity.class);
            assertEquals(titles[k], text(list, R.id.tv_title_text));
            // The list must show all of the user's records in that collection.
            RecyclerView rv = list(list, count);
            assertOpensArticle(tap(list, row(rv, 0).findViewById(R.id.content)), newest[k]);
            tap(list, deleteButton(row(rv, 0)));
            // Deleting row 0 removes the row from the list and the record from the stub.
            waitFor(() -> rv.getAdapter().getItemCount() == count - 1);
            assertEquals(count - 1, mineCount(colls[k]));
            assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        }
    }

    @Test
    public void historyLoadsMoreAfterADaysLastRowIsDeletedAndAFailedTry() {
        // Removes all of user 1's history, so only the records below exist.
        while (StubServer.find(server.coll("histories"), "userId", "1") != null)
            server.coll("histories").remove(StubServer.find(server.coll("histories"), "userId", "1"));
        // Whole days since the epoch, minus three, give midnight UTC three days back, and half a
        // day is added: for example day 20000 becomes (19997 + 0.5) days in milliseconds.
        long day = 24 * 3600 * 1000L, t = (System.currentTimeMillis() / day - 3) * day + day / 2; // noon
        record("histories", "h11", "3", t - 2 * day - 60000L); // page 2
        record("histories", "h10", "3", t - 2 * day);
        record("histories", "h9", "2", t - day); // alone on its day, last of page 1
        // h8 down to h0 lie on day t, one minute apart, so h0 is the newest.
        for (int i = 8; i >= 0; i--) record("histories", "h" + i, "1", t - i * 60000L);
        BrowsingHistoryNewActivity history = open(main, mine(R.id.rl_mine_history), BrowsingHistoryNewActivity.class);
        // 12 rows are the 10 records of page 1 plus one date header for each of their two days.
        RecyclerView rv = list(history, 12);
        // Row 11 is h9, the only record of its day.
        tap(history, deleteButton(row(rv, 11)));
        waitFor(() -> rv.getAdapter().getItemCount() == 11); // the day's header is the last row
        // The refresh layout, the history path and the live row count go to
        // failedLoadMoreIsRetried, with 13 rows as the expected count.
        failedLoadMoreIsRetried((SmartRefreshLayout) rv.getParent(), "personalCenter/history", () -> rv.getAdapter().getItemCount(), 13);
    }

    @Test
    public void historyIsGroupedByDayOpensAndDeletes() {
        while (StubServer.find(server.coll("histories"), "userId", "1") != null)
            server.coll("histories").remove(StubServer.find(server.coll("histories"), "userId", "1"));
        // Three days back, clear of today's records.
        long day = 24 * 3600 * 1000L, t = System.currentTimeMillis() - 3 * day;
        record("histories", "hs-test-c", "3", t - day);
        record("histories", "hs-test-b", "2", t - 3600 * 1000L);
        record("histories", "hs-test-a", "1", t);
        BrowsingHistoryNewActivity history = open(main, mine(R.id.rl_mine_history), BrowsingHistoryNewActivity.class);
        // Five rows: one header per day plus the three records, with headers at rows 0 and 3.
        RecyclerView rv = list(history, 5);
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd");
        assertEquals(f.format(new Date(t)), text(row(rv, 0), R.id.tv_history_date));
        assertEquals(f.format(new Date(t - day)), text(row(rv, 3), R.id.tv_history_date));
        // Row 2 is hs-test-b, so it opens article "2".
        assertOpensArticle(tap(history, row(rv, 2).findViewById(R.id.content)), "2");
        tap(history, deleteButton(row(rv, 4)));
        // Row 4, hs-test-c, was the only record of its day, and its header stays, leaving four
        // rows.
        waitFor(() -> rv.getAdapter().getItemCount() == 4);
        assertNull(StubServer.find(server.coll("histories"), "id", "hs-test-c"));
    }
}
