/*
 * Drives registration from start to finish and then logs in with the new account. LoginActivity
 * collects the phone, the SMS code and the password, then starts RegisterActivity. There the
 * profile is filled in, partly through RegisterChooseInfoActivity, whose result is passed back by
 * hand. Each activity is built from the intent its predecessor started, so the extras carry
 * through the chain. Afterwards the user record stored by the stub server is checked, the session
 * is cleared, and logging in again must land on MainActivity. A second test checks that the search
 * box on the chooser filters its list.
 */
package com.beldano.junan.start;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.beldano.junan.AppTestBase;
import com.beldano.junan.R;
import com.beldano.junan.activity.LoginActivity;
import com.beldano.junan.activity.MainActivity;
import com.beldano.junan.activity.RegisterActivity;
import com.beldano.junan.activity.RegisterChooseInfoActivity;
import com.beldano.junan.activity.WebUtilsActivity;
import com.beldano.junan.utils.ShareUtil;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import stubserver.StubServer;

import static com.beldano.junan.start.LoginTest.click;
import static com.beldano.junan.start.LoginTest.next;
import static com.beldano.junan.start.LoginTest.type;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Register (phone, SMS code, password on LoginActivity, the profile on RegisterActivity), then log in. */
public class RegisterTest extends AppTestBase {

    /** The row of the list that shows this name, or null. */
    private static View row(RecyclerView list, String name) {
        // Only children already attached to the RecyclerView are searched, so a row that has not
        // been laid out yet counts as absent. Callers retry through waitFor until it appears. Each
        // row is assumed to be a TextView.
        for (int i = 0; i < list.getChildCount(); i++) {
            View child = list.getChildAt(i);
            if (name.equals(((TextView) child).getText().toString())) {
                return child;
            }
        }
        return null;
    }

    /** Taps the row, picks the name in RegisterChooseInfoActivity and hands the choice back. */
    private static void choose(Activity register, int rowId, String name) {
        click(register, rowId);
        // Captures the intent that the tap started for a result. The same intent object is used to
        // build the chooser and later to route the chooser's answer back.
        ShadowActivity.IntentForResult sent = shadowOf(register).getNextStartedActivityForResult();
        // The chooser is built from the captured intent so that it sees the extras
        // RegisterActivity sent.
        Activity chooser = Robolectric.buildActivity(RegisterChooseInfoActivity.class, sent.intent).setup().get();
        RecyclerView list = chooser.findViewById(R.id.recyclerview);
        // The chooser's list fills asynchronously from the stub server, so the row is looked up
        // only once it exists.
        waitFor(() -> row(list, name) != null);
        row(list, name).performClick();
        // Delivers the chooser's result code and result intent to RegisterActivity as its activity
        // result, the way the system would after the chooser finishes.
        shadowOf(register).receiveResult(sent.intent, shadowOf(chooser).getResultCode(), shadowOf(chooser).getResultIntent());
    }

    @Test
    public void registerThenLogIn() {
        String phone = "13900000004";
        Activity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.et_login_mobile, phone);
        click(login, R.id.tv_login_note_code);
        // The stub server records the code it sent to this phone. The test types that recorded
        // code, so it does not depend on any fixed code value.
        waitFor(() -> server.lastSmsCode(phone) != null);
        type(login, R.id.et_login_note_code, server.lastSmsCode(phone));
        type(login, R.id.et_login_password, "abc123");
        click(login, R.id.tv_login_register);
        // The intent LoginActivity started carries the registration data onward to
        // RegisterActivity, which is built from it below.
        Intent toRegister = shadowOf(login).getNextStartedActivity();

        Activity register = Robolectric.buildActivity(RegisterActivity.class, toRegister).setup().get();
        type(register, R.id.tv_user_name, "李四");
        click(register, R.id.rl_register_sex);
        // The sex picker is shown as a dialog, so the option is clicked on the latest dialog and
        // not on the activity.
        ShadowDialog.getLatestDialog().findViewById(R.id.man).performClick();
        register.findViewById(R.id.tv_xy).performClick(); // the agreement
        // Opens the agreement page from the intent the tap started. Waiting for its title shows
        // that the page loaded.
        Activity agreement = Robolectric.buildActivity(WebUtilsActivity.class, shadowOf(register).getNextStartedActivity()).setup().get();
        waitFor(() -> "用户服务协议".equals(((TextView) agreement.findViewById(R.id.tv_title_text)).getText().toString()));
        choose(register, R.id.rl_register_street, "城关街道");
        choose(register, R.id.rl_register_community, "城关社区");
        // Unlike street and community, the unit list appears inside RegisterActivity's own
        // RecyclerView, so no chooser activity or activity result is involved.
        click(register, R.id.rl_register_unit);
        RecyclerView units = register.findViewById(R.id.recyclerview);
        waitFor(() -> row(units, "城关供电所") != null);
        row(units, "城关供电所").performClick();
        click(register, R.id.ll_position_2);
        click(register, R.id.tv_register_next);
        // Registration succeeds only if RegisterActivity finishes. The next assertion then reads
        // which activity it started.
        waitFor(register::isFinishing);
        assertEquals(MainActivity.class.getName(), next(register));

        // The server stores the record with these fields, so what the form sent is checked
        // directly against the stub data.
        JsonObject user = StubServer.find(server.db.getAsJsonArray("users"), "phone", phone);
        assertEquals("李四", user.get("userName").getAsString());
        assertEquals("1", user.get("sex").getAsString());
        assertEquals("11", user.get("community_id").getAsString());
        assertEquals("112", user.get("company_id").getAsString());
        assertEquals("1", user.get("profession_id").getAsString());

        // Clearing the stored login makes tapLogin go through the real login with the new phone
        // and password.
        ShareUtil.getInstance().exitLogin();
        Activity again = LoginTest.tapLogin(phone, "abc123");
        waitFor(again::isFinishing);
        assertEquals(MainActivity.class.getName(), next(again));
    }

    @Test
    public void enterpriseSearchNarrowsTheList() {
        // The two extras give the chooser a parent id and turn on its search view.
        Intent intent = new Intent().putExtra(RegisterChooseInfoActivity.PARENTID, "11")
                .putExtra(RegisterChooseInfoActivity.SHOW_SEARCH_VIEW, true);
        Activity chooser = Robolectric.buildActivity(RegisterChooseInfoActivity.class, intent).setup().get();
        RecyclerView list = chooser.findViewById(R.id.recyclerview);
        // First waits for the full list, which includes a row that the search must later hide.
        waitFor(() -> row(list, "城关第一小学") != null);
        type(chooser, R.id.et_search, "供电");
        // The filter is applied after typing, so the test waits until the hidden row leaves the
        // list before counting what is left.
        waitFor(() -> row(list, "城关第一小学") == null);
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("城关供电所", ((TextView) list.getChildAt(0)).getText().toString());
    }
}
