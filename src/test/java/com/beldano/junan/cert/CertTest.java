/*
 * Drives the certificate sign-up screens under Robolectric against the test server's JSON
 * collections: the certificate list, the intro, the form with image upload, payment, and the
 * user's own sign-ups. Each test starts logged in, with no recorded activity starts and no
 * sign-ups for certificate 1. Teardown resets both payment SDK test flags and clears those
 * sign-ups again, so the tests do not depend on their order. Helpers lay out RecyclerView rows at
 * a fixed size before reading them, fill the form row by row, and hand picked images back as an
 * activity result. Results are checked by reading what the screens stored directly from the
 * server's signUps collection.
 */
package com.beldano.junan.cert;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.beldano.junan.AppTestBase;
import com.beldano.junan.R;
import com.beldano.junan.activity.BmDetailActivity;
import com.beldano.junan.activity.BmDetailInfoActivity;
import com.beldano.junan.activity.BmListActivity;
import com.beldano.junan.activity.BmMineDetailActivity;
import com.beldano.junan.activity.MineBmActivity;
import com.beldano.junan.activity.OrderStateActivity;
import com.beldano.junan.activity.UnlinePayActivity;
import com.beldano.junan.bean.ArticleBean;
import com.beldano.junan.utils.PayUtils;
import com.beldano.junan.wxapi.WXPayEntryActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lwkandroid.imagepicker.data.ImageBean;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Certificate list, intro, sign-up form with images, payment, my sign-ups, against the stub server. */
public class CertTest extends AppTestBase {

    /**
     * Contents of the two images that pickPics hands to the form. The form test downloads each
     * uploaded URL and compares the set of contents with these, so the two arrays must differ.
     */
    private final byte[][] pics = {{1, 2, 3, 4}, {5, 6, 7}};

    @Before
    public void setUp() {
        login();
        // Drains any starts recorded before the test, so that a later getNextStartedActivity
        // returns one the test itself caused.
        forget();
        // A sign-up left over from an earlier test would make mySignUp("1") non-null before the
        // form is ever submitted.
        dropCert1SignUps();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        // Registers an activity for the alipays: URI, so a package manager query for that intent
        // finds a handler.
        ResolveInfo alipay = new ResolveInfo();
        alipay.activityInfo = new ActivityInfo();
        alipay.activityInfo.packageName = "pay.app";
        alipay.activityInfo.name = "pay.app.Pay";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("alipays://platformapi/startApp")), alipay);
    }

    @After
    public void unpaid() {
        // These flags are set on the classes rather than on an instance, so without this reset a
        // paid answer would carry into the next test.
        PayTask.setPaidForTest(false);
        WXAPIFactory.setPaidForTest(false);
        dropCert1SignUps();
    }

    /** Certificate 1 has no seeded sign-up: the ones these tests make go again. */
    private static void dropCert1SignUps() {
        JsonArray all = server.coll("signUps");
        // Walks backwards so that remove(i) only shifts elements already checked. For example,
        // removing index 3 of 5 leaves indices 0 to 2 where they were.
        for (int i = all.size() - 1; i >= 0; i--) {
            if ("1".equals(all.get(i).getAsJsonObject().get("certId").getAsString())) all.remove(i);
        }
    }

    /** Row i of a list, laid out. */
    private static View row(RecyclerView rv, int i) {
        // findViewHolderForAdapterPosition only finds holders for laid-out children, so the list
        // is measured and laid out at exactly 480x4000 first. A row below 4000 px would give null
        // here.
        rv.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 480, 4000);
        return rv.findViewHolderForAdapterPosition(i).itemView;
    }

    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    private static String text(Activity a, int id) {
        return text(a.getWindow().getDecorView(), id);
    }

    /**
     * Returns the first sign-up for certId whose userId is "1", or null when there is none.
     */
    private static JsonObject mySignUp(String certId) {
        for (JsonElement e : server.coll("signUps")) {
            JsonObject o = e.getAsJsonObject();
            if (certId.equals(o.get("certId").getAsString()) && "1".equals(o.get("userId").getAsString())) return o;
        }
        return null;
    }

    /** Forgets the activities started so far. */
    private static void forget() {
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) ;
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivityForResult() != null) ;
    }

    /**
     * Read again at each step, because a click may open a new popup that becomes the latest one.
     */
    private static View popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    /**
     * The submit button opens the pay popup; the helper picks payRow and then confirms.
     */
    private static void pay(Activity a, int payRow) {
        a.findViewById(R.id.tv_register_next).performClick();
        popup().findViewById(payRow).performClick();
        popup().findViewById(R.id.tv_sure).performClick();
    }

    @Test
    public void listOpensTheIntroAndASignedUpCertificateSaysSo() {
        BmListActivity list = Robolectric.buildActivity(BmListActivity.class).setup().get();
        RecyclerView rv = list.findViewById(R.id.recyclerview);
        // The list loads from the server asynchronously, so the test waits until all three
        // certificates have arrived.
        waitFor(() -> rv.getAdapter().getItemCount() == 3);
        assertEquals("特种作业电工证", text(row(rv, 1), R.id.tv_title));
        assertEquals("¥350", text(row(rv, 1), R.id.tv_price));

        row(rv, 0).performClick();
        Intent intent = shadowOf(list).getNextStartedActivity();
        assertEquals("1", intent.getStringExtra("id"));
        BmDetailInfoActivity info = Robolectric.buildActivity(BmDetailInfoActivity.class, intent).setup().get();
        assertEquals("消防设施操作员（初级）", text(info, R.id.tv_article_title));
        assertEquals("掌握消防设施的操作与维护，考试合格颁发证书。", text(info, R.id.tv_content));
        // The intro's button must open the form for the same id.
        info.findViewById(R.id.tv_sure).performClick();
        Intent form = shadowOf(info).getNextStartedActivity();
        assertEquals(BmDetailActivity.class.getName(), form.getComponent().getClassName());
        assertEquals("1", form.getStringExtra("id"));

        row(rv, 1).performClick();
        BmDetailInfoActivity signed = Robolectric.buildActivity(BmDetailInfoActivity.class, shadowOf(list).getNextStartedActivity()).setup().get();
        // The click is repeated inside waitFor because the intro may still be loading this user's
        // sign-up state when the first click lands; the test stops once the already-signed-up
        // toast appears.
        waitFor(() -> {
            signed.findViewById(R.id.tv_sure).performClick();
            return "你已报名".equals(ShadowToast.getTextOfLatestToast());
        });
    }

    /** Opens certificate 1's form. */
    private static BmDetailActivity openForm() {
        // The first certificate in the collection is passed as the data extra, together with id
        // "1".
        ArticleBean cert = new Gson().fromJson(server.coll("certs").get(0), ArticleBean.class);
        Intent intent = new Intent().putExtra("id", "1").putExtra("data", cert);
        BmDetailActivity a = Robolectric.buildActivity(BmDetailActivity.class, intent).setup().get();
        RecyclerView rv = a.findViewById(R.id.recyclerview);
        // The form's items load asynchronously; certificate 1's form has seven of them.
        waitFor(() -> rv.getAdapter().getItemCount() == 7);
        return a;
    }

    /** Opens certificate 1's form and fills every item (the ID card only when asked), with two uploaded images. */
    private BmDetailActivity fillForm(boolean idCard) throws Exception {
        BmDetailActivity a = openForm();
        RecyclerView rv = a.findViewById(R.id.recyclerview);
        ((EditText) row(rv, 0).findViewById(R.id.et_content)).setText("李四");
        // Leaving the ID card empty lets a test see the refusal of a missing required item.
        if (idCard) ((EditText) row(rv, 1).findViewById(R.id.et_content)).setText("110101199001011234");
        // Row 2 opens a single-choice popup. Checking index 2 and confirming writes that option
        // into the row's hint.
        row(rv, 2).performClick();
        ((ListView) popup().findViewById(R.id.lv_shop_type)).setItemChecked(2, true);
        popup().findViewById(R.id.tv_shop_type_sure).performClick();
        assertEquals("大专", text(row(rv, 2), R.id.tv_hint));
        ((ViewGroup) row(rv, 3).findViewById(R.id.fbl_zw)).getChildAt(1).performClick();
        ((ViewGroup) row(rv, 4).findViewById(R.id.fbl_zw)).getChildAt(0).performClick();
        ((ViewGroup) row(rv, 4).findViewById(R.id.fbl_zw)).getChildAt(2).performClick();
        // The wait that follows expects three cells: the two picked images plus the cell that was
        // clicked to pick.
        pickPics(a);
        waitFor(() -> ((RecyclerView) row(rv, 5).findViewById(R.id.recy_view)).getAdapter().getItemCount() == 3);
        return a;
    }

    /** Picks the two pictures for the form's image item. */
    private void pickPics(BmDetailActivity a) throws Exception {
        RecyclerView rv = a.findViewById(R.id.recyclerview);
        // Cell 0 of the image grid starts the picker for a result.
        row((RecyclerView) row(rv, 5).findViewById(R.id.recy_view), 0).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(9, pick.intent.getIntExtra("maxNum", 0)); // the grid holds nine images
        // Clears the picker's start so it is not mistaken for a later one, such as a payment's.
        forget();
        ArrayList<ImageBean> beans = new ArrayList<>();
        for (byte[] pic : pics) {
            // Each image is written to a temp file whose path goes into an ImageBean, as the
            // picker would report it.
            File f = File.createTempFile("pic", ".png");
            Files.write(f.toPath(), pic);
            ImageBean b = new ImageBean();
            b.setImagePath(f.getPath());
            beans.add(b);
        }
        // Delivers the picked images to the form under the extra "ImageBeans", answering the
        // picker's own intent.
        shadowOf(a).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().putParcelableArrayListExtra("ImageBeans", beans));
    }

    /** Confirms the pay window with no way to pay picked: it asks for one and leaves the screen usable. */
    private static void payWithoutAWay(Activity a) {
        a.findViewById(R.id.tv_register_next).performClick();
        popup().findViewById(R.id.tv_sure).performClick();
        assertEquals("请选择支付方式", ShadowToast.getTextOfLatestToast());
        // The latest dialog may be null if none was ever shown. Either way, no loading dialog may
        // remain showing.
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading == null || !loading.isShowing());
    }

    /**
     * Builds the stored JSON for a choice item, with selected set to 1 at each index in chosen and
     * 0 elsewhere. For example, options(names, 0, 2) marks the first and third names.
     */
    private static JsonElement options(String[] names, int... chosen) {
        JsonArray a = new JsonArray();
        for (int i = 0; i < names.length; i++) {
            JsonObject o = new JsonObject();
            o.addProperty("name", names[i]);
            o.addProperty("selected", 0);
            for (int c : chosen) if (c == i) o.addProperty("selected", 1);
            a.add(o);
        }
        return a;
    }

    /**
     * A choice or image item stores its answer as a JSON string. An empty string gives null;
     * anything else is parsed.
     */
    private static JsonElement content(JsonObject signUp, int i) {
        String s = signUp.getAsJsonArray("list").get(i).getAsJsonObject().get("content").getAsString();
        return s.isEmpty() ? null : JsonParser.parseString(s);
    }

    @Test
    public void formRefusesAMissingRequiredItemThenSignsUpOfflineWithEveryItemWritten() throws Exception {
        BmDetailActivity a = fillForm(false);
        // With the ID card missing, submitting is refused and nothing is stored on the server.
        pay(a, R.id.ll_balance);
        assertEquals("请填写身份证号", ShadowToast.getTextOfLatestToast());
        assertNull(mySignUp("1"));

        RecyclerView rv = a.findViewById(R.id.recyclerview);
        ((EditText) row(rv, 1).findViewById(R.id.et_content)).setText("110101199001011234");
        // With every required item filled, paying from the balance row finishes the form and opens
        // the offline payment screen.
        pay(a, R.id.ll_balance);
        waitFor(a::isFinishing);
        UnlinePayActivity unline = Robolectric.buildActivity(UnlinePayActivity.class, shadowOf(a).getNextStartedActivity()).setup().get();
        // The offline screen shows the server's bank text as its remark.
        assertEquals(server.db.getAsJsonObject("texts").get("bank").getAsString(), text(unline, R.id.tv_remark));

        JsonObject su = mySignUp("1");
        assertEquals("3", su.get("status").getAsString());
        assertEquals("李四", su.getAsJsonArray("list").get(0).getAsJsonObject().get("content").getAsString());
        assertEquals("110101199001011234", su.getAsJsonArray("list").get(1).getAsJsonObject().get("content").getAsString());
        assertEquals(options(new String[]{"初中", "高中", "大专", "本科及以上"}, 2), content(su, 2));
        assertEquals(options(new String[]{"化工", "建筑", "交通", "其他"}, 1), content(su, 3));
        assertEquals(options(new String[]{"消防设施操作", "电工作业", "高处作业", "危化品管理"}, 0, 2), content(su, 4));
        Set<String> served = new HashSet<>();
        // Each stored URL is downloaded, and the contents are compared as a set because the upload
        // order is not fixed.
        for (JsonElement url : content(su, 5).getAsJsonArray()) {
            try (InputStream in = new URL(url.getAsString()).openStream()) {
                served.add(Arrays.toString(in.readAllBytes()));
            }
        }
        assertEquals(new HashSet<>(Arrays.asList(Arrays.toString(pics[0]), Arrays.toString(pics[1]))), served);
        // The last item was left unanswered, so its stored content is empty.
        assertNull(content(su, 6));
    }

    @Test
    public void picturesPickedWithoutAnUploadTokenAreRefusedThenUploadOnceItCame() throws Exception {
        // Makes the upload-token request fail, so the form opens without a token.
        server.failing.add("user/common/qiniu_token");
        BmDetailActivity a = openForm();
        waitFor(() -> "服务器错误".equals(ShadowToast.getTextOfLatestToast()));
        // Clearing the failure lets the form's next token request succeed.
        server.failing.clear();
        pickPics(a);
        // Picking images without a token is refused, and the loading dialog is closed again.
        assertEquals("上传失败，请重试", ShadowToast.getTextOfLatestToast());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        waitFor(() -> ReflectionHelpers.getField(a, "mTokenBean") != null); // asked for again
        pickPics(a);
        // Once the token has arrived, the same pick uploads both images.
        waitFor(() -> ((RecyclerView) row(a.findViewById(R.id.recyclerview), 5).findViewById(R.id.recy_view)).getAdapter().getItemCount() == 3);
    }

    @Test
    public void alipayPaysOnlyWhenTheStandInAnswersPaid() throws Exception {
        BmDetailActivity a = fillForm(true);
        // Confirming without choosing a payment method must be refused first.
        payWithoutAWay(a);
        // With the paid flag off, the Alipay answer is not paid. The form shows the cancelled
        // toast, starts no screen, and the stored status stays "0".
        pay(a, R.id.ll_zfb);
        waitFor(() -> "支付已取消".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(a).getNextStartedActivity());
        assertEquals("0", mySignUp("1").get("status").getAsString());

        PayTask.setPaidForTest(true);
        pay(a, R.id.ll_zfb);
        waitFor(a::isFinishing);
        OrderStateActivity state = Robolectric.buildActivity(OrderStateActivity.class, shadowOf(a).getNextStartedActivity()).setup().get();
        assertEquals("支付成功", text(state, R.id.tv_one));
        // The stored payType records that Alipay was used.
        assertEquals("1", mySignUp("1").get("payType").getAsString());
    }

    @Test
    public void mySignUpReloadedWithItsAnswersEmptiedShowsThemEmpty() {
        // The sign-up at index 1 is the one this test opens as "s2". It is given an extra item
        // copied from sign-up 0.
        JsonArray items = server.coll("signUps").get(1).getAsJsonObject().getAsJsonArray("list");
        items.add(server.coll("signUps").get(0).getAsJsonObject().getAsJsonArray("list").get(1)); // a choice, 大专
        ActivityController<BmMineDetailActivity> c = Robolectric.buildActivity(BmMineDetailActivity.class,
                new Intent().putExtra(BmMineDetailActivity.ARTICLE_ID, "s2")).setup();
        RecyclerView rv = c.get().findViewById(R.id.recyclerview);
        waitFor(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() == 3);
        assertEquals("大专", text(row(rv, 2), R.id.tv_hint));
        // Empties every answer in the server's data, because items holds the stored objects
        // themselves.
        for (JsonElement e : items) e.getAsJsonObject().addProperty("content", "");
        c.pause().resume(); // reloads into the same rows
        // Waiting on row 0 shows that the reload has reached the same rows; the choice hint and
        // the image grid must be empty too.
        waitFor(() -> text(row(rv, 0), R.id.et_content).isEmpty());
        assertEquals("", text(row(rv, 2), R.id.tv_hint));
        assertEquals(0, ((GridView) row(rv, 1).findViewById(R.id.grid_content)).getAdapter().getCount());
    }

    /** Pays on the screen by WeChat and hands WeChat's answer back to it; the answer's result code. */
    private static int weChatPay(Activity a) {
        forget(); // an earlier start would otherwise be taken for the payment's
        pay(a, R.id.ll_wx);
        ShadowActivity.IntentForResult[] sent = new ShadowActivity.IntentForResult[1];
        // A one-element array carries the value out of the lambda, because a captured local
        // variable must be effectively final.
        waitFor(() -> (sent[0] = shadowOf(a).getNextStartedActivityForResult()) != null);
        assertEquals(PayUtils.RQ_WEIXIN_PAY, sent[0].requestCode);
        // Drains starts left behind by the payment, so callers see only what the paying screen
        // starts after receiving the result.
        forget();
        WXPayEntryActivity entry = Robolectric.buildActivity(WXPayEntryActivity.class, sent[0].intent).setup().get();
        // The WeChat entry activity finishes as soon as it is set up, leaving behind its result
        // code and intent.
        assertTrue(entry.isFinishing());
        // Hands the entry's result back to the paying screen, as the platform would for the
        // request code checked above.
        shadowOf(a).receiveResult(sent[0].intent, shadowOf(entry).getResultCode(), shadowOf(entry).getResultIntent());
        return shadowOf(entry).getResultCode();
    }

    @Test
    public void weChatPaysOnlyWhenTheStandInAnswersPaid() throws Exception {
        BmDetailActivity a = fillForm(true);
        assertEquals(Activity.RESULT_CANCELED, weChatPay(a));
        assertEquals("支付已取消", ShadowToast.getTextOfLatestToast());
        // The request's prepay id is "wx" followed by the stored order number, which shows the
        // request was built from this sign-up's order.
        assertEquals("wx" + mySignUp("1").get("orderNo").getAsString(), ((PayReq) WXAPIFactory.getLastReqForTest()).prepayId);
        assertEquals("Sign=WXPay", ((PayReq) WXAPIFactory.getLastReqForTest()).packageValue);
        assertNull(shadowOf(a).getNextStartedActivity());
        assertEquals("0", mySignUp("1").get("status").getAsString());

        WXAPIFactory.setPaidForTest(true);
        // With the paid flag on, the answer is RESULT_OK and the form moves on to the order state
        // screen.
        assertEquals(Activity.RESULT_OK, weChatPay(a));
        assertEquals(OrderStateActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void mySignUpShowsItsAnswersAndImagesAndPaysAgain() {
        MineBmActivity mine = Robolectric.buildActivity(MineBmActivity.class).setup().get();
        RecyclerView rv = mine.findViewById(R.id.recyclerview);
        waitFor(() -> rv.getAdapter().getItemCount() > 0);
        int i = 0;
        while (!"s2".equals(((ArticleBean) ((BaseQuickAdapter) rv.getAdapter()).getItem(i)).id)) i++;
        assertEquals("待支付", text(row(rv, i), R.id.tv_iv_knowledge_contest_type));
        // The row's button opens this sign-up's detail screen.
        row(rv, i).findViewById(R.id.tv_go_competition).performClick();

        BmMineDetailActivity d = Robolectric.buildActivity(BmMineDetailActivity.class, shadowOf(mine).getNextStartedActivity()).setup().get();
        RecyclerView items = d.findViewById(R.id.recyclerview);
        waitFor(() -> items.getAdapter() != null && items.getAdapter().getItemCount() == 2);
        assertEquals("企业安全管理人员证", text(d, R.id.tv_title));
        assertEquals("测试用户", text(row(items, 0), R.id.et_content));
        assertEquals(2, ((GridView) row(items, 1).findViewById(R.id.grid_content)).getAdapter().getCount());
        // The pay button stays visible because this sign-up is still unpaid.
        assertEquals(View.VISIBLE, d.findViewById(R.id.tv_register_next).getVisibility());

        payWithoutAWay(d);
        WXAPIFactory.setPaidForTest(true);
        assertEquals(Activity.RESULT_OK, weChatPay(d));
        // The prepay id comes from certificate 3's sign-up order, so paying again reuses the
        // existing order.
        assertEquals("wx" + mySignUp("3").get("orderNo").getAsString(), ((PayReq) WXAPIFactory.getLastReqForTest()).prepayId);
        Intent state = shadowOf(d).getNextStartedActivity();
        assertEquals(OrderStateActivity.class.getName(), state.getComponent().getClassName());
        assertEquals(1, state.getIntExtra("state", 0));
    }
}
