/*
 * Exercises the volunteer activity screens against the stub server. The tests cover the paged list
 * and its state badges, an activity's detail with its registered users, applying with an SMS code
 * and reading back the QR invite code, the SMS countdown, cancelling a registration, and signing
 * in. Each test logs in first. openList stores the hosting activity in the host field, so only
 * tests that call openList may use host. Helpers read the activities and registrations collections
 * directly, so the assertions compare the screens with the stored records. detail returns the
 * ActivityController so that a test can run the detail screen through a restart.
 */
package com.beldano.junan.volunteer;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.beldano.junan.AppTestBase;
import com.beldano.junan.R;
import com.beldano.junan.activity.VolunteerActionDetailActivity;
import com.beldano.junan.activity.VolunteerActionSigninActivity;
import com.beldano.junan.activity.VolunteerApplyActivity;
import com.beldano.junan.activity.VolunteerApplyResultActivity;
import com.beldano.junan.bean.VolunteerAction;
import com.beldano.junan.fragments.VolunteerActionFragment;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Date;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The volunteer tab, an activity's detail, apply, cancel and sign in, against the stub server. */
public class VolunteerTest extends AppTestBase {

    @Before
    public void logIn() {
        login();
    }

    /**
     * Set by openList. Tests read it to find views outside the list and to see which intents the
     * fragment started.
     */
    private FragmentActivity host;

    private RecyclerView openList() {
        host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // A plain FragmentActivity hosts the fragment by itself. commitNow attaches it at once, so
        // its views can be found on the next line.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new VolunteerActionFragment()).commitNow();
        RecyclerView rv = host.findViewById(R.id.recyclerview);
        // Ten items is the size of the first page.
        waitFor(() -> rv.getAdapter().getItemCount() == 10);
        return rv;
    }

    /** The view of list row i, scrolled into view. */
    private static View row(RecyclerView rv, int i) {
        // Scrolling binds the row even when it is outside the visible part of the list.
        rv.scrollToPosition(i);
        waitFor(() -> rv.findViewHolderForAdapterPosition(i) != null);
        return rv.findViewHolderForAdapterPosition(i).itemView;
    }

    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    private static String text(Activity a, int id) {
        return text(a.getWindow().getDecorView(), id);
    }

    /** A click, then the main looper idled (ButterKnife lets the next click through only then). */
    private static void click(View v) {
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static JsonObject act(int id) {
        for (JsonElement e : server.coll("activities")) if (e.getAsJsonObject().get("id").getAsInt() == id) return e.getAsJsonObject();
        return null;
    }

    /** The registration of the seed user (id 1) for an activity, or null. */
    private static JsonObject myReg(int actId) {
        for (JsonElement e : server.coll("registrations")) {
            JsonObject g = e.getAsJsonObject();
            // The match is on both activity id and user id, and the first such registration is
            // returned.
            if (g.get("activityId").getAsInt() == actId && "1".equals(g.get("userId").getAsString())) return g;
        }
        return null;
    }

    private static int joined(int actId) {
        int n = 0;
        // Counts every user's registrations for the activity, which is the count the screens show
        // as joined.
        for (JsonElement e : server.coll("registrations")) if (e.getAsJsonObject().get("activityId").getAsInt() == actId) n++;
        return n;
    }

    private ActivityController<VolunteerActionDetailActivity> detail(int id) {
        Intent intent = new Intent().putExtra("ACTION_ID", id);
        ActivityController<VolunteerActionDetailActivity> c = Robolectric.buildActivity(VolunteerActionDetailActivity.class, intent).setup();
        // The detail screen is ready once its title matches the stored title of that activity.
        waitFor(() -> text(c.get(), R.id.tv_volunteer_action_title).equals(act(id).get("title").getAsString()));
        return c;
    }

    private static View applyButton(VolunteerActionDetailActivity d) {
        return d.findViewById(R.id.tv_volunteer_action_apply);
    }

    @Test
    public void listShowsStateCountsAndTimesAndLoadsMoreToTheEnd() {
        RecyclerView rv = openList();
        View first = row(rv, 0);
        JsonObject a = act(1);
        assertEquals(a.get("title").getAsString(), text(first, R.id.tv_volunteer_title));
        assertEquals("所需人数：20人", text(first, R.id.tv_volunteer_total_num));
        assertEquals("已参加：" + joined(1) + "人", text(first, R.id.tv_volunteer_curr_num));
        // SimpleDateFormat uses the default time zone, as the screen does, so the expected text is
        // built from the same stored millisecond values.
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        assertEquals("活动开始时间：" + f.format(new Date(a.get("startTime").getAsLong())), text(first, R.id.tv_volunteer_time));
        assertEquals("活动结束时间：" + f.format(new Date(a.get("actEndTime").getAsLong())), text(first, R.id.tv_volunteer_surplus_day));
        assertEquals(View.VISIBLE, first.findViewById(R.id.iv_volunteer_action_state).getVisibility());

        SmartRefreshLayout refresh = host.findViewById(R.id.refreshlayout);
        // A load-more request is made to fail and is then retried until all 11 activities are
        // shown. After that, asking for another automatic load-more must not start one.
        failedLoadMoreIsRetried(refresh, "activities/page", () -> rv.getAdapter().getItemCount(), 11);
        assertFalse(refresh.autoLoadmore());
    }

    @Test
    public void stateBadgeFollowsTheActivityState() {
        RecyclerView rv = openList();
        // seeded: activity 1 running, 2 signing up, 3 preparing, 4 about to start, 5 ended
        int[] badges = {R.mipmap.volunteer_prepare, R.mipmap.volunteer_sign, R.mipmap.volunteer_start, R.mipmap.volunteer_doing, R.mipmap.volunteer_finish};
        // states[i] is the state code of the activity in row i, and badges is indexed by that
        // code. For example, row 0 is activity 1 with code 3, so it must show badges[3],
        // volunteer_doing.
        int[] states = {3, 1, 0, 2, 4};
        for (int i = 0; i < states.length; i++) {
            ImageView badge = row(rv, i).findViewById(R.id.iv_volunteer_action_state);
            assertEquals("row " + i, badges[states[i]], shadowOf(badge.getDrawable()).getCreatedFromResId());
        }
    }

    @Test
    public void detailShowsTheActivityAndItsRegisteredUsers() {
        RecyclerView rv = openList();
        row(rv, 0).performClick();
        Intent intent = shadowOf(host).getNextStartedActivity();
        // The tapped row passes its activity id in the ACTION_ID extra.
        assertEquals(1, intent.getIntExtra("ACTION_ID", 0));
        VolunteerActionDetailActivity d = Robolectric.buildActivity(VolunteerActionDetailActivity.class, intent).setup().get();
        waitFor(() -> text(d, R.id.tv_volunteer_action_title).equals(act(1).get("title").getAsString()));
        assertEquals(act(1).get("content").getAsString(), text(d, R.id.tv_volunteer_action_content));
        assertEquals("已参加：" + joined(1) + "人", text(d, R.id.tv_volunteer_action_curr_num));
        RecyclerView users = d.findViewById(R.id.recyclerview);
        // The users list holds one extra item before the users, so each registered user is at its
        // own position plus one. With two registrations the count is 3, and the users are at
        // positions 1 and 2.
        assertEquals(1 + joined(1), users.getAdapter().getItemCount());
        assertEquals("测试用户", text(row(users, 1), R.id.tv_volunteer_action_registered_user_name));
        assertEquals("张三", text(row(users, 2), R.id.tv_volunteer_action_registered_user_name));
        assertEquals(R.mipmap.man, sexIcon(row(users, 1)));
        assertEquals(R.mipmap.woman, sexIcon(row(users, 2))); // 张三 is stored with sex "2"
    }

    private static int sexIcon(View row) {
        return shadowOf(((ImageView) row.findViewById(R.id.iv_volunteer_action_registered_user_sex)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void applyShowsTheInviteCodeAsQrCodeAndRegistersTheUser() throws Exception {
        // The apply test uses activity 7, where the seed user starts out unregistered, as the
        // button text confirms.
        ActivityController<VolunteerActionDetailActivity> dc = detail(7);
        VolunteerActionDetailActivity d = dc.get();
        assertEquals("我要报名", ((TextView) applyButton(d)).getText().toString());
        applyButton(d).performClick();
        VolunteerApplyActivity apply = Robolectric.buildActivity(VolunteerApplyActivity.class, shadowOf(d).getNextStartedActivity()).setup().get();
        ((TextView) apply.findViewById(R.id.et_real_name)).setText("李志愿");
        ((TextView) apply.findViewById(R.id.et_mobile)).setText("1390000000");
        ((TextView) apply.findViewById(R.id.et_note_code)).setText("123456");
        click(apply.findViewById(R.id.tv_volunteer_action_apply_submit));
        // A ten-digit mobile number is refused before any request is made.
        assertEquals("请输入合法的手机号", ShadowToast.getTextOfLatestToast());

        ((TextView) apply.findViewById(R.id.et_mobile)).setText("13900000008");
        click(apply.findViewById(R.id.tv_note_code));
        // The typed code is the one the stub server recorded for this phone.
        waitFor(() -> server.lastSmsCode("13900000008") != null);
        ((TextView) apply.findViewById(R.id.et_note_code)).setText(server.lastSmsCode("13900000008"));
        // The agreement box must be checked before submitting works.
        apply.findViewById(R.id.cb_action_apply).performClick();
        apply.findViewById(R.id.tv_volunteer_action_apply_submit).performClick();
        waitFor(apply::isFinishing);

        VolunteerApplyResultActivity result = Robolectric.buildActivity(VolunteerApplyResultActivity.class, shadowOf(apply).getNextStartedActivity()).setup().get();
        assertEquals("李志愿", text(result, R.id.tv_user_real_name));
        Bitmap qr = ((BitmapDrawable) ((ImageView) result.findViewById(R.id.iv_qr_code)).getDrawable()).getBitmap();
        int[] px = new int[qr.getWidth() * qr.getHeight()];
        qr.getPixels(px, 0, qr.getWidth(), 0, 0, qr.getWidth(), qr.getHeight());
        // The QR bitmap is read back pixel by pixel and decoded with ZXing. Its text must equal
        // the invite code the server stored for the new registration.
        String decoded = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(qr.getWidth(), qr.getHeight(), px)))).getText();
        assertEquals(myReg(7).get("inviteCode").getAsString(), decoded);

        result.findViewById(R.id.tv_title_right).performClick();
        // Running the detail screen through stop and restart makes it reload, so the apply button
        // and the users list show the new registration.
        dc.stop().restart().start().resume();
        waitFor(() -> "取消报名".equals(((TextView) applyButton(d)).getText().toString()));
        RecyclerView users = d.findViewById(R.id.recyclerview);
        assertEquals("李志愿", text(row(users, 1), R.id.tv_volunteer_action_registered_user_name));
    }

    @Test
    public void smsButtonCountsDownAndComesBack() {
        // A minimal VolunteerAction parsed from JSON is enough for the apply screen in the
        // countdown test.
        Intent intent = new Intent().putExtra("ACTION_INFO", new Gson().fromJson("{\"id\":7,\"title\":\"t\"}", VolunteerAction.class));
        VolunteerApplyActivity apply = Robolectric.buildActivity(VolunteerApplyActivity.class, intent).setup().get();
        TextView button = apply.findViewById(R.id.tv_note_code);
        ((TextView) apply.findViewById(R.id.et_mobile)).setText("13900000009");
        button.performClick();
        waitFor(() -> !button.isEnabled());
        assertEquals("60秒后重新获取", button.getText().toString());
        // After 30 seconds of the 60-second countdown, 30 seconds are left.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        assertEquals("30秒后重新获取", button.getText().toString());
        // 30 + 31 = 61 seconds is past the full countdown, so the button is back to its first text
        // and enabled again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31));
        assertEquals("获取验证码", button.getText().toString());
        assertTrue(button.isEnabled());
    }

    @Test
    public void cancelRemovesTheRegistration() {
        JsonObject g = new JsonObject();
        g.addProperty("id", "r-test");
        g.addProperty("activityId", 10);
        g.addProperty("userId", "1");
        g.addProperty("realName", "测试用户");
        g.addProperty("inviteCode", "JAB8B8B8");
        // The seeded registration for activity 10 makes the detail screen open in the registered
        // state, which offers cancelling.
        server.coll("registrations").add(g);
        VolunteerActionDetailActivity d = detail(10).get();
        waitFor(() -> "取消报名".equals(((TextView) applyButton(d)).getText().toString()));
        applyButton(d).performClick();
        waitFor(() -> "我要报名".equals(((TextView) applyButton(d)).getText().toString()));
        assertNull(myReg(10));
        assertEquals("已取消报名", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void signInMarksTheRegistrationSignedIn() {
        // Activity 1 is used because the seed user is registered for it, so signing in can update
        // that registration.
        VolunteerActionDetailActivity d = detail(1).get();
        d.findViewById(R.id.tv_title_right).performClick();
        VolunteerActionSigninActivity s = Robolectric.buildActivity(VolunteerActionSigninActivity.class, shadowOf(d).getNextStartedActivity()).setup().get();
        waitFor(() -> "签到成功".equals(text(s, R.id.tv_signin_result)));
        assertEquals("Y", myReg(1).get("signIn").getAsString());
    }
}
