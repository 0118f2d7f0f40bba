/*
 * Runs the forgotten-password screen against the stub server: a code request without a phone is
 * refused with a toast; with a phone the button starts its countdown, the code the server recorded
 * for that phone is typed with the new password twice, and confirming finishes the screen. The new
 * password is then proved by a login through LoginTest's helpers. A finally block puts the seed
 * value back into the user's passwd field, so tests that log in with the seeded password still
 * pass when this one fails.
 */
package com.beldano.junan.start;

import android.app.Activity;
import android.widget.TextView;

import com.beldano.junan.AppTestBase;
import com.beldano.junan.R;
import com.beldano.junan.activity.ForgetPasswordActivity;
import com.beldano.junan.activity.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

import static com.beldano.junan.start.LoginTest.click;
import static com.beldano.junan.start.LoginTest.next;
import static com.beldano.junan.start.LoginTest.type;
import static org.junit.Assert.assertEquals;

/** Reset a password with an SMS code, then log in with the new one. */
public class ForgetPasswordTest extends AppTestBase {

    @Test
    public void resetThenLogIn() {
        String phone = "13800000002";
        Activity forget = Robolectric.buildActivity(ForgetPasswordActivity.class).setup().get();
        click(forget, R.id.tv_forget_note_code);
        // With the phone field empty, the request stops at the toast.
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());

        type(forget, R.id.et_forget_mobile, phone);
        click(forget, R.id.tv_forget_note_code);
        TextView codeButton = forget.findViewById(R.id.tv_forget_note_code);
        // The countdown label shows that the server accepted the request and stored a code.
        waitFor(() -> codeButton.getText().toString().endsWith("秒后重新获取"));
        // The code is read from the stub server, as sent to this phone.
        type(forget, R.id.et_forget_note_code, server.lastSmsCode(phone));
        type(forget, R.id.et_forget_password, "abc456");
        type(forget, R.id.et_forget_password_again, "abc456");
        click(forget, R.id.tv_confirm);
        // Finishing the screen marks a successful reset; the toast is checked after it.
        waitFor(forget::isFinishing);
        assertEquals("密码重置成功", ShadowToast.getTextOfLatestToast());
        try {
            Activity login = LoginTest.tapLogin(phone, "abc456");
            waitFor(login::isFinishing);
            assertEquals(MainActivity.class.getName(), next(login));
        } finally { // the seed password again, for the other tests
            // Runs even if the login fails, since the server's users are shared by later tests.
            StubServer.find(server.db.getAsJsonArray("users"), "phone", phone)
                    .addProperty("passwd", "e14fcd72fc01736928c70c08a0328de5");
        }
    }
}
