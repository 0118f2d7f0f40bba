package com.beldano.junan;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.beldano.junan.activity.LoginActivity;
import com.beldano.junan.activity.SplashActivity;
import com.beldano.junan.config.Config;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.net.URI;
import java.time.Duration;

import stubserver.StubServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app under Robolectric from SplashActivity with stubs/server running: follows the route (on a first run
 * the agreement is accepted; -Dstart.login=phone:password also logs in), prints the screen it reaches and writes
 * target/app-start.png. Its name keeps it out of surefire's default test set:
 * mvn -o test -Dtest=AppStart -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    public void start() throws Exception {
        // The port of the app's base URL, so the app's requests reach the stub.
        StubServer server = StubServer.start(URI.create(Config.getBaseUrl()).getPort());
        try {
            Activity screen = Robolectric.buildActivity(SplashActivity.class).setup().get();
            // Moves the looper clock on by 1.6 s, running whatever the splash posted with a delay
            // up to then.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1600));
            Dialog agreement = ShadowDialog.getLatestDialog();
            // No dialog, or a closed one, means the agreement was accepted before; the route goes
            // on as it is.
            if (agreement != null && agreement.isShowing()) {
                System.out.println("AppStart: first run, the agreement is shown; agreeing");
                agreement.findViewById(R.id.tv_argee_agree).performClick();
            }
            // follow takes one step only: to the screen the current one started.
            screen = follow(screen);
            String login = System.getProperty("start.login");
            // The value must be phone:password; a second colon cuts the password short.
            if (login != null && screen instanceof LoginActivity) {
                ((EditText) screen.findViewById(R.id.et_login_mobile)).setText(login.split(":")[0]);
                ((EditText) screen.findViewById(R.id.et_login_password)).setText(login.split(":")[1]);
                screen.findViewById(R.id.tv_login).performClick();
                // Up to 100 rounds of about 100 ms each. peek leaves the intent in place for
                // follow to take.
                for (int i = 0; i < 100 && shadowOf(screen).peekNextStartedActivity() == null; i++) {
                    run(100);
                }
                screen = follow(screen);
            }
            run(2000); // the screen's first requests
            System.out.println("AppStart: reached " + screen.getClass().getSimpleName());
            View root = screen.getWindow().getDecorView();
            // Sized from the decor view, so the view must already have been laid out by setup.
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            File png = new File("target/app-start.png");
            try (FileOutputStream out = new FileOutputStream(png)) {
                // PNG is lossless, so the quality argument is ignored.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("AppStart: screenshot " + png.getAbsolutePath());
        } finally {
            // In finally, so the port is freed even when a step throws.
            server.stop();
        }
    }

    /** Lets the server answer and the main looper run for about this long. */
    private static void run(long millis) throws InterruptedException {
        // Waits in real time because replies arrive from outside the main looper; each idle runs
        // what they posted.
        for (long end = System.currentTimeMillis() + millis; System.currentTimeMillis() < end; Thread.sleep(20)) {
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** The activity the current one started, created and shown; the current one when it started none. */
    private static Activity follow(Activity current) throws Exception {
        // getNextStartedActivity takes the intent off the queue, so each call follows exactly one
        // step.
        Intent next = shadowOf(current).getNextStartedActivity();
        if (next == null) {
            return current;
        }
        Class<? extends Activity> type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
        // Built with the intent, so the next screen gets its extras.
        return Robolectric.buildActivity(type, next).setup().get();
    }
}
