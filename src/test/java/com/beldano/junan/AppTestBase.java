package com.beldano.junan;

import android.os.Looper;
import android.widget.EditText;

import com.beldano.junan.activity.LoginActivity;
import com.beldano.junan.config.Config;
import com.beldano.junan.utils.ShareUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.function.BooleanSupplier;
import java.util.function.IntSupplier;

import stubserver.StubServer;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Base of the app's tests: the stub server runs in this JVM (started once, on the app's default port), and the
 * main looper is idled while a request is under way.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    /**
     * Static: one server for every test class in the JVM, started by the first test that runs.
     */
    protected static StubServer server;

    @Before
    public void startServer() throws Exception {
        if (server == null) {
            // the port of the app's base URL (DEFAULT_PORT unless -Djunan.baseUrl=... moves both, e.g. for parallel runs)
            server = StubServer.start(java.net.URI.create(Config.getBaseUrl()).getPort());
        }
        // Every test, the first included, resets the shared server before it runs.
        server.reset();
        // ShareUtil keeps the previous test's settings file; each test starts with its own
        java.lang.reflect.Field instance = ShareUtil.class.getDeclaredField("sInstance");
        instance.setAccessible(true);
        instance.set(null, null);
        // a click whose re-enable was still queued when the previous test ended leaves ButterKnife's clicks off
        java.lang.reflect.Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.set(null, true);
    }

    /** Logs in as the seeded user 13800000001 / 123456 through the real LoginActivity, then closes it. */
    protected static void login() {
        // setup() takes the screen through create, start and resume, as on a real launch.
        ActivityController<LoginActivity> controller = Robolectric.buildActivity(LoginActivity.class).setup();
        LoginActivity activity = controller.get();
        ((EditText) activity.findViewById(R.id.et_login_mobile)).setText("13800000001");
        ((EditText) activity.findViewById(R.id.et_login_password)).setText("123456");
        activity.findViewById(R.id.tv_login).performClick();
        // A stored user key shows that the login response was handled.
        waitFor(() -> ShareUtil.getInstance().get("app_user_key") != null);
        // Only the stored login is kept; the screen is closed as if the user had left it.
        controller.pause().stop().destroy();
    }

    /** Makes path (after app-business/v1.0/) answer with a server error while request runs and until its error shows. */
    protected static void failing(String path, Runnable request) {
        server.failing.add(path);
        // Counted before the request, so only a toast shown after it ends the wait.
        int shown = ShadowToast.shownToastCount();
        request.run();
        waitFor(() -> ShadowToast.shownToastCount() > shown);
        // Clears every failing path, not only this one, so later requests succeed.
        server.failing.clear();
    }

    /** A load more of refresh's list fails on path; the next one brings the same page, so the list reaches rows. */
    protected static void failedLoadMoreIsRetried(SmartRefreshLayout refresh, String path, IntSupplier shown, int rows) {
        // The first load more must start (true) and then fail.
        failing(path, () -> assertTrue(refresh.autoLoadmore()));
        // Starting it again shows the failure left loading more possible.
        assertTrue(refresh.autoLoadmore());
        // The retry must then bring the list up to rows.
        waitFor(() -> shown.getAsInt() == rows);
    }

    /** Idles the main looper until the condition holds; fails after ten seconds. */
    protected static void waitFor(BooleanSupplier condition) {
        // Ten seconds of real time. The looper is idled before each check, so the condition sees
        // work already posted.
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not reached in time");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // An interrupt fails the test, so callers need not declare it.
                throw new AssertionError(e);
            }
        }
    }
}
