/*
 * Checks how the splash screen routes the user. Each test starts SplashActivity through
 * startSplash, which also runs the main looper past the 1.5 s route delay. On a first run an
 * agreement dialog blocks routing until it is answered. Agreeing opens the login screen, and a
 * later start skips the dialog. Disagreeing finishes the activity. When the first-run flag is
 * already true and a user key is stored, the route goes to MainActivity. The flag and the key are
 * read through ShareUtil, so a value written during one start is seen by the next start in the
 * same test.
 */
package com.beldano.junan.start;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;

import com.beldano.junan.AppTestBase;
import com.beldano.junan.R;
import com.beldano.junan.activity.LoginActivity;
import com.beldano.junan.activity.MainActivity;
import com.beldano.junan.activity.SplashActivity;
import com.beldano.junan.utils.ShareUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The agreement on the first run, then the 1.5 s route by the stored key. */
public class SplashTest extends AppTestBase {

    private static Activity startSplash() {
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // 1600 ms is just past the 1.5 s delay, so any delayed navigation has already run when the
        // helper returns.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1600));
        return splash;
    }

    private static String next(Activity activity) {
        // Consumes the started intent. If no activity was started this throws, so it is called
        // only where a start is expected.
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void agreeGoesToLoginAndIsNotAskedAgain() {
        Activity splash = startSplash();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertNull(shadowOf(splash).getNextStartedActivity()); // waits for the answer, past 1.5 s
        dialog.findViewById(R.id.tv_argee_agree).performClick();
        assertEquals(LoginActivity.class.getName(), next(splash));

        // Resetting clears the record of the latest dialog. The assertNull below therefore proves
        // that the second start showed no dialog at all, not just that it showed the old one
        // again.
        ShadowDialog.reset();
        Activity again = startSplash();
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(LoginActivity.class.getName(), next(again));
    }

    @Test
    public void disagreeClosesTheApp() {
        Activity splash = startSplash();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_argee_disagree).performClick();
        assertTrue(splash.isFinishing());
        assertNull(shadowOf(splash).getNextStartedActivity());
        // After a refusal the first-run flag must read false, so the dialog comes back on the next
        // start.
        assertFalse(ShareUtil.getInstance().getBoolean("isFirstRun"));
    }

    @Test
    public void storedKeyGoesToMain() {
        // Setting the flag true skips the agreement dialog, so the stored user key alone decides
        // the route.
        ShareUtil.getInstance().saveBoolean("isFirstRun", true);
        ShareUtil.getInstance().save("app_user_key", "some-key");
        assertEquals(MainActivity.class.getName(), next(startSplash()));
    }
}
