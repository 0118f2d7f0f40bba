/*
 * Covers the points store through its screens: the goods tabs and their paging, exchanging goods
 * and confirming receipt of the order, the points and exchange records, adding, editing and
 * deleting a shipping address, and the service phone. Every test logs in first. Most helpers wrap
 * the stub server's collections: user() picks the user with id 1, and find() picks the first
 * record whose field matches. Because the activities update the same collections that the tests
 * read, each test checks both what the screen shows and what the server stored.
 */
package com.beldano.junan.store;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.beldano.junan.AppTestBase;
import com.beldano.junan.R;
import com.beldano.junan.activity.GoodsExchangeActivity;
import com.beldano.junan.activity.IntegralExchangeActivity;
import com.beldano.junan.activity.IntegralOrderActivity;
import com.beldano.junan.activity.IntegralStoreActivity;
import com.beldano.junan.activity.MyIntegralActivity;
import com.beldano.junan.activity.ShippingAddressActivity;
import com.beldano.junan.adapter.MyViewPagerAdapter;
import com.beldano.junan.bean.AddressDto;
import com.beldano.junan.bean.IntegralBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The points store, exchange, my points, orders and exchange records, shipping addresses, service phone. */
public class StoreTest extends AppTestBase {

    @Before
    public void logIn() {
        login();
    }

    /** The view of list row i, laid out. */
    private static View row(RecyclerView rv, int i) {
        // Robolectric does not lay out a RecyclerView on its own, so each poll measures it and
        // lays it out at 480 by 4000 px. That binds view holders for the rows that fit, and rows
        // that arrive late get bound on a later poll.
        waitFor(() -> {
            rv.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
            rv.layout(0, 0, 480, 4000);
            return rv.findViewHolderForAdapterPosition(i) != null;
        });
        return rv.findViewHolderForAdapterPosition(i).itemView;
    }

    /** Clicks and lets the click's debounce pass, so the next click counts. */
    private static void click(View v) {
        v.performClick();
        // Idling the main looper runs whatever the click posted, including the debounce reset.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    private static JsonObject user() {
        // Returns the first user whose id is "1", or null if there is none.
        for (JsonElement e : server.coll("users")) if ("1".equals(e.getAsJsonObject().get("id").getAsString())) return e.getAsJsonObject();
        return null;
    }

    private static JsonObject find(String coll, String field, String value) {
        for (JsonElement e : server.coll(coll)) {
            JsonElement v = e.getAsJsonObject().get(field);
            // Records that lack the field are skipped and not treated as a mismatch. The first
            // match wins.
            if (v != null && value.equals(v.getAsString())) return e.getAsJsonObject();
        }
        return null;
    }

    private static RecyclerView goods(ViewPager vp, int page) {
        // Selecting the page makes the adapter create its fragment's view. The code then waits for
        // that view and for its goods to arrive from the server.
        vp.setCurrentItem(page);
        waitFor(() -> ((MyViewPagerAdapter) vp.getAdapter()).getItem(page).getView() != null);
        RecyclerView rv = ((MyViewPagerAdapter) vp.getAdapter()).getItem(page).getView().findViewById(R.id.recyclerview);
        waitFor(() -> rv.getAdapter().getItemCount() > 0);
        return rv;
    }

    @Test
    public void storeShowsRangesAsTabsWithTheirGoods() {
        IntegralStoreActivity store = Robolectric.buildActivity(IntegralStoreActivity.class).setup().get();
        ViewPager vp = store.findViewById(R.id.viewpager);
        ViewGroup tabs = (ViewGroup) ((ViewGroup) store.findViewById(R.id.stb_tab_layout)).getChildAt(0);
        // The tabs are built from the ranges the server returns, so they appear only after that
        // reply.
        waitFor(() -> tabs.getChildCount() == 3);
        assertEquals("0-100积分", ((TextView) tabs.getChildAt(0)).getText().toString());
        assertEquals("101-500积分", ((TextView) tabs.getChildAt(1)).getText().toString());
        assertEquals("501-2000积分", ((TextView) tabs.getChildAt(2)).getText().toString());

        RecyclerView first = goods(vp, 0);
        assertEquals(2, first.getAdapter().getItemCount());
        assertEquals("应急手电筒", text(row(first, 0), R.id.tv_goods_name));
        assertEquals("50积分", text(row(first, 0), R.id.tv_goods_integral));
        RecyclerView last = goods(vp, 2);
        assertEquals("烟雾报警器", text(row(last, 0), R.id.tv_goods_name));
        assertEquals("逃生缓降器", text(row(last, 1), R.id.tv_goods_name));

        // The second row of the last tab opens the exchange screen, and the goods id is passed in
        // the GOODS_ID extra.
        click(row(last, 1));
        Intent next = shadowOf(store).getNextStartedActivity();
        assertEquals(GoodsExchangeActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("g6", next.getStringExtra("GOODS_ID"));
    }

    @Test
    public void aFailedPageOfGoodsIsAskedForAgain() {
        // Adds ten copies of g1 with the ids gx0 to gx9. deepCopy keeps the change of id from
        // touching g1 itself. The first range then holds 2 + 10 = 12 goods.
        for (int i = 0; i < 10; i++) {
            JsonObject g = find("goods", "id", "g1").deepCopy();
            g.addProperty("id", "gx" + i);
            server.coll("goods").add(g);
        }
        ViewPager vp = Robolectric.buildActivity(IntegralStoreActivity.class).setup().get().findViewById(R.id.viewpager);
        waitFor(() -> vp.getAdapter() != null);
        RecyclerView rv = goods(vp, 0);
        // Only 10 of the 12 goods arrive with the first page. The helper then makes one load-more
        // request fail and expects a retry to bring the count to 12.
        assertEquals(10, rv.getAdapter().getItemCount());
        SmartRefreshLayout refresh = (SmartRefreshLayout) rv.getParent();
        failedLoadMoreIsRetried(refresh, "bill/goods", () -> rv.getAdapter().getItemCount(), 12);
    }

    private static GoodsExchangeActivity exchange(String goodsId) {
        GoodsExchangeActivity a = Robolectric.buildActivity(GoodsExchangeActivity.class, new Intent().putExtra("GOODS_ID", goodsId)).setup().get();
        // The screen is ready once both the goods name and the default shipping address are filled
        // in.
        waitFor(() -> text(a.getWindow().getDecorView(), R.id.tv_goods_name).length() > 0 && text(a.getWindow().getDecorView(), R.id.tv_exchange_address).length() > 0);
        return a;
    }

    @Test
    public void exchangeMakesAnOrderThatReceiptFinishesAndTooFewPointsAreRefused() {
        // With 120 points and g1 priced at 50, a successful exchange leaves 120 - 50 = 70, which
        // is checked below.
        user().addProperty("integral", 120);
        GoodsExchangeActivity a = exchange("g1");
        assertEquals("应急手电筒", text(a.getWindow().getDecorView(), R.id.tv_goods_name));
        click(a.findViewById(R.id.tv_exchange_submit));
        waitFor(() -> "兑换成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(70, user().get("integral").getAsInt());
        assertTrue(a.isFinishing());

        IntegralOrderActivity orders = Robolectric.buildActivity(IntegralOrderActivity.class).setup().get();
        RecyclerView rv = orders.findViewById(R.id.recyclerview);
        waitFor(() -> rv.getAdapter().getItemCount() > 0);
        assertEquals("应急手电筒", text(row(rv, 0), R.id.tv_order_name));
        assertEquals("待收货", text(row(rv, 0), R.id.tv_order_status));
        // Tapping an order that is awaiting receipt opens a confirm dialog. Its message includes
        // the shipping address, and confirming it marks the order as finished.
        click(row(rv, 0));
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog detail = ShadowDialog.getLatestDialog();
        assertTrue(text(detail.getWindow().getDecorView(), R.id.tv_confirm_message).contains("收货地址：广东省深圳市南山区科技园路1号"));
        click(detail.findViewById(R.id.tv_confirm_yes));
        waitFor(() -> "已完成".equals(text(row(rv, 0), R.id.tv_order_status)));
        String orderId = ((IntegralBean) ((BaseQuickAdapter<?, ?>) rv.getAdapter()).getItem(0)).id;
        // The server must now hold the order with status 1, the stored form of the finished state
        // shown on screen.
        assertEquals(1, find("orders", "id", orderId).get("status").getAsInt());

        GoodsExchangeActivity dear = exchange("g3");
        // The refusal must leave the balance unchanged at 70.
        click(dear.findViewById(R.id.tv_exchange_submit));
        waitFor(() -> "积分不足".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(70, user().get("integral").getAsInt());
    }

    @Test
    public void myPointsShowUsableAndRecordsAndExchangeRecordsShowFinishedExchanges() {
        MyIntegralActivity mine = Robolectric.buildActivity(MyIntegralActivity.class).setup().get();
        RecyclerView rv = mine.findViewById(R.id.recyclerview);
        // The test also waits for the balance field, because the record list and the balance are
        // filled separately.
        waitFor(() -> rv.getAdapter().getItemCount() > 1 && text(mine.getWindow().getDecorView(), R.id.tv_usable_integral).length() > 0);
        assertEquals(user().get("integral").getAsString(), text(mine.getWindow().getDecorView(), R.id.tv_usable_integral));
        boolean found = false;
        // The search starts at position 1, so position 0 is never treated as a record. The found
        // flag collects a match from any row.
        for (int i = 1; i < rv.getAdapter().getItemCount(); i++) {
            View r = row(rv, i);
            found |= text(r, R.id.tv_record_name).equals("兑换安全帽") && text(r, R.id.tv_record_integral).equals("-100");
        }
        assertTrue(found);

        IntegralExchangeActivity ex = Robolectric.buildActivity(IntegralExchangeActivity.class).setup().get();
        RecyclerView list = ex.findViewById(R.id.recyclerview);
        waitFor(() -> list.getAdapter().getItemCount() > 0);
        assertEquals("兑换记录", text(ex.getWindow().getDecorView(), R.id.tv_title_text));
        found = false;
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            View r = row(list, i);
            // Every exchange record shown must be in the finished state, and among them must be
            // the 100-point record that was seeded.
            assertEquals("已完成", text(r, R.id.tv_order_status));
            found |= text(r, R.id.tv_order_name).equals("安全帽") && text(r, R.id.tv_order_integral).equals("100积分");
        }
        assertTrue(found);
    }

    /** Clicks the picker row with this name and waits for the next level or the form. */
    private static void pick(RecyclerView area, String name) {
        // The picker's data are plain name strings, so indexOf gives the adapter position to
        // click. Clicking a province or city loads the next level, and the last level returns to
        // the form.
        waitFor(() -> ((BaseQuickAdapter<?, ?>) area.getAdapter()).getData().contains(name));
        int i = ((BaseQuickAdapter<?, ?>) area.getAdapter()).getData().indexOf(name);
        click(row(area, i));
    }

    private static int rowOf(RecyclerView rv, String name) {
        List<?> data = ((BaseQuickAdapter<?, ?>) rv.getAdapter()).getData();
        for (int i = 0; i < data.size(); i++) if (name.equals(((AddressDto) data.get(i)).name)) return i;
        // Returns -1 when no address has that name. The waits use this to wait both for a row to
        // appear and for it to disappear.
        return -1;
    }

    @Test
    public void addressIsAddedThroughThreeLevelsEditedAndDeleted() {
        ShippingAddressActivity a = Robolectric.buildActivity(ShippingAddressActivity.class).setup().get();
        RecyclerView rv = a.findViewById(R.id.recyclerview);
        waitFor(() -> rv.getAdapter().getItemCount() > 0);
        int before = server.coll("addresses").size();

        click(a.findViewById(R.id.tv_title_right));
        // Saving with an empty form must stop at the first required field, the recipient's name.
        click(a.findViewById(R.id.tv_address_save));
        assertEquals("请输入收货人姓名", ShadowToast.getTextOfLatestToast());

        ((EditText) a.findViewById(R.id.et_address_name)).setText("李四");
        ((EditText) a.findViewById(R.id.et_address_phone)).setText("13900000002");
        ((EditText) a.findViewById(R.id.et_address_detail)).setText("文三路8号");
        click(a.findViewById(R.id.tv_address_area));
        RecyclerView area = a.findViewById(R.id.rv_area);
        pick(area, "浙江省");
        pick(area, "杭州市");
        pick(area, "西湖区");
        waitFor(() -> a.findViewById(R.id.ll_address_form).getVisibility() == View.VISIBLE);
        // The three picked levels are joined with single spaces in the area field.
        assertEquals("浙江省 杭州市 西湖区", text(a.getWindow().getDecorView(), R.id.tv_address_area));
        click(a.findViewById(R.id.tv_address_save));
        waitFor(() -> rowOf(rv, "李四") >= 0);
        assertEquals(before + 1, server.coll("addresses").size());
        JsonObject added = find("addresses", "name", "李四");
        assertEquals("浙江省", added.get("province").getAsString());
        assertEquals("杭州市", added.get("city").getAsString());
        assertEquals("西湖区", added.get("area").getAsString());

        click(row(rv, rowOf(rv, "李四")).findViewById(R.id.tv_address_edit));
        waitFor(() -> a.findViewById(R.id.ll_address_form).getVisibility() == View.VISIBLE);
        assertEquals("李四", ((EditText) a.findViewById(R.id.et_address_name)).getText().toString());
        ((EditText) a.findViewById(R.id.et_address_name)).setText("李五");
        click(a.findViewById(R.id.tv_address_save));
        waitFor(() -> rowOf(rv, "李五") >= 0);
        // The test checks the same JsonObject it looked up before the edit. It passes only if the
        // server updates the stored record in place and keeps the fields that were not edited,
        // such as area.
        assertEquals("李五", added.get("name").getAsString());
        assertEquals("西湖区", added.get("area").getAsString());

        click(row(rv, rowOf(rv, "李五")).findViewById(R.id.tv_address_delete));
        waitFor(() -> rowOf(rv, "李五") < 0);
        assertNull(find("addresses", "name", "李五"));
    }

    @Test
    public void servicePhoneDialsTheNumberShown() {
        // Granting CALL_PHONE lets the dial tap send an ACTION_CALL intent.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        IntegralStoreActivity store = Robolectric.buildActivity(IntegralStoreActivity.class).setup().get();
        click(store.findViewById(R.id.iv_title_right));
        Dialog dialog = ShadowDialog.getLatestDialog();
        String shown = text(dialog.getWindow().getDecorView(), R.id.tv_dia_number);
        click(dialog.findViewById(R.id.tv_dia_call));
        waitFor(() -> shadowOf(store).peekNextStartedActivity() != null);
        Intent call = shadowOf(store).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        // The dialled URI must be built from the exact number shown in the dialog.
        assertEquals("tel:" + shown, call.getDataString());
        assertEquals("100-0000-0000", shown);
    }
}
