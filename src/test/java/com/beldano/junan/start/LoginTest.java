/*
 * Logs in through the real LoginActivity against the stub server and checks what is saved and
 * which screen opens. tapLogin, click, type and next are package-visible so ForgetPasswordTest
 * reuses them; click idles the main looper after each tap. The last test sets a key the server
 * does not know and checks that a data request, and then an article screen's own load, each send
 * the user back to LoginActivity from the application context.
 */
package com.beldano.junan.start;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.beldano.junan.AppTestBase;
import com.beldano.junan.R;
import com.beldano.junan.activity.LoginActivity;
import com.beldano.junan.activity.MainActivity;
import com.beldano.junan.activity.ThreeLevelDetailActivity;
import com.beldano.junan.bean.UserInfoBean;
import com.beldano.junan.http.DefaultSingleObserver;
import com.beldano.junan.http.manager.DataManager;
import com.beldano.junan.utils.ShareUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** Log in, a wrong password; the relogin path on 20006. */
public class LoginTest extends AppTestBase {

    /** Opens LoginActivity, types phone and password and taps login. */
    static Activity tapLogin(String phone, String password) {
        Activity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.et_login_mobile, phone);
        type(login, R.id.et_login_password, password);
        // The click is idled, so the login request is already sent when this returns.
        click(login, R.id.tv_login);
        return login;
    }

    /** Taps a view and lets the main looper run (ButterKnife takes one click per frame). */
    static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    static String next(Activity activity) {
        // Consumes the queued intent; if nothing was started this throws on the null intent.
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void seededAccountLogsIn() {
        Activity login = tapLogin("13800000001", "123456");
        waitFor(login::isFinishing);
        // A finished login screen that started MainActivity marks success.
        assertEquals(MainActivity.class.getName(), next(login));
        ShareUtil share = ShareUtil.getInstance();
        // The key's value is only checked to exist; the saved user fields match the seeded
        // account.
        assertNotNull(share.get("app_user_key"));
        assertEquals("1", share.get("user_id"));
        assertEquals("测试用户", share.get("user_name"));
        assertEquals("110101199003077777", share.get("user_icard"));
        assertEquals("安全员", share.get("user_zw"));
    }

    @Test
    public void wrongPasswordShowsTheServersMessageAndStays() {
        Activity login = tapLogin("13800000001", "654321");
        // The toast text comes from the server's error message.
        waitFor(() -> "密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(login.isFinishing());
        assertNull(shadowOf(login).getNextStartedActivity());
        // No key is saved after a failed login, which relies on each test starting without one.
        assertNull(ShareUtil.getInstance().get("app_user_key"));
    }

    @Test
    public void unknownKeySendsTheUserToLoginAgain() {
        // A key the server does not know, so the next request gets the relogin answer.
        ShareUtil.getInstance().save("app_user_key", "expired");
        Application app = RuntimeEnvironment.getApplication();
        // A plain observer is enough: the redirect does not depend on the caller.
        DataManager.getInstance().getUserInfo(new DefaultSingleObserver<UserInfoBean>());
        // The intent is queued on the application, not an activity, as the request runs outside
        // any screen; peek leaves it for the next line.
        waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), intent.getComponent().getClassName());
        // The "source" extra tells LoginActivity it was opened for a relogin.
        assertEquals("relogin", intent.getStringExtra("source"));
        assertEquals("请重新登录", ShadowToast.getTextOfLatestToast());

        // the article screen starts it from the application context too (needs FLAG_ACTIVITY_NEW_TASK)
        String articleId = server.db.getAsJsonArray("articles").get(0).getAsJsonObject().get("id").getAsString();
        // A real article id from the server's seed, passed under the screen's own extra key.
        Intent article = new Intent(app, ThreeLevelDetailActivity.class).putExtra(ThreeLevelDetailActivity.ARTICLE_ID, articleId);
        Robolectric.buildActivity(ThreeLevelDetailActivity.class, article).setup();
        waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        // The article screen's load meets the same unknown key and restarts the login from the
        // application context.
        assertEquals(LoginActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }
}
