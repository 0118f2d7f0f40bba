/*
 * Logs in before each test, then drives the article screens against the stub server and reads the
 * server's in-memory db to work out the expected values. Helpers open a list screen, reach each
 * tab's RecyclerView through the pager's fragments, force layout to get a row, and open an article
 * detail once its head row is filled and the loading dialog has closed. Records that a test adds
 * to the live db become visible to the server at once.
 */
package com.beldano.junan.article;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.beldano.junan.AppTestBase;
import com.beldano.junan.R;
import com.beldano.junan.activity.MineThreeLevelActivity;
import com.beldano.junan.activity.PublicSafetyActivity;
import com.beldano.junan.activity.ReplyCommentActivity;
import com.beldano.junan.activity.TestPreActivity;
import com.beldano.junan.activity.ThreeLevelDetailActivity;
import com.beldano.junan.activity.ZoomActivity;
import com.beldano.junan.adapter.MyViewPagerAdapter;
import com.beldano.junan.bean.ArticleBean;
import com.beldano.junan.bean.ArticleCommentData;
import com.beldano.junan.utils.UserHelper;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The three kinds of article lists and the article screen, against the stub server. */
public class ArticleTest extends AppTestBase {

    /**
     * The kind values, used both as the screen's KIND extra and to match the kind field of
     * articleTypes records.
     */
    private static final String[] KINDS = {"publicSaftey", "threeLevel", "typicalAccident"};

    @Before
    public void logIn() {
        login();
    }

    /**
     * Scans the whole collection, skips records without the field and compares values as strings,
     * so a numeric id 3 matches "3".
     */
    private static List<JsonObject> where(String coll, String field, String value) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : server.db.getAsJsonArray(coll)) {
            JsonObject o = e.getAsJsonObject();
            if (o.has(field) && value.equals(o.get(field).getAsString())) out.add(o);
        }
        return out;
    }

    /** The user's records in coll whose field is value. */
    private static List<JsonObject> mine(String coll, String field, String value) {
        List<JsonObject> out = where(coll, field, value);
        // Keeps the records whose userId equals the logged-in user's id, as UserHelper reports it
        // after login.
        out.removeIf(o -> !UserHelper.getUserId().equals(o.get("userId").getAsString()));
        return out;
    }

    /** PublicSafetyActivity as MainActivity opens it for the kind, once its first tab lists articles. */
    private static PublicSafetyActivity open(String kind) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PublicSafetyActivity.class)
                .putExtra(PublicSafetyActivity.KIND, kind);
        PublicSafetyActivity a = Robolectric.buildActivity(PublicSafetyActivity.class, intent).setup().get();
        // The first tab's page exists only once the pager has made its fragment, and its list
        // fills only after the server answers, so both conditions are polled.
        waitFor(() -> tab(a, 0) != null && tab(a, 0).getAdapter().getItemCount() > 0);
        return a;
    }

    /** The list of tab i, once its page exists. */
    private static RecyclerView tab(PublicSafetyActivity a, int i) {
        MyViewPagerAdapter pages = (MyViewPagerAdapter) ((ViewPager) a.findViewById(R.id.viewpager)).getAdapter();
        // Returns null while the adapter, the fragment's view or the list is missing, so waitFor
        // can keep polling this.
        View page = pages == null ? null : pages.getItem(i).getView();
        return page == null ? null : (RecyclerView) page.findViewById(R.id.recyclerview);
    }

    /** The view of list row i, laid out. */
    private static View row(RecyclerView rv, int i) {
        rv.scrollToPosition(i);
        waitFor(() -> {
            // Each poll lays the list out at a fixed 480×4000 px so that the holder for position i
            // gets bound after the scroll.
            rv.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
            rv.layout(0, 0, 480, 4000);
            return rv.findViewHolderForAdapterPosition(i) != null;
        });
        return rv.findViewHolderForAdapterPosition(i).itemView;
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    private static int image(ImageView v) {
        // The resource id the drawable was created from, which tests compare with R.mipmap ids.
        return shadowOf(v.getDrawable()).getCreatedFromResId();
    }

    /** Clicks, then lets the click's debounce end (else the next test's clicks are all dropped). */
    private static void click(View v) {
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static ActivityController<ThreeLevelDetailActivity> detail(Intent intent) {
        // Waits until the head row at position 0 has a title and the loading dialog is closed,
        // which means the detail request has finished.
        ActivityController<ThreeLevelDetailActivity> c = Robolectric.buildActivity(ThreeLevelDetailActivity.class, intent).setup();
        RecyclerView rv = c.get().findViewById(R.id.recyclerview);
        waitFor(() -> text(row(rv, 0), R.id.tv_article_title).length() > 0 && !ShadowDialog.getLatestDialog().isShowing());
        return c;
    }

    private static ActivityController<ThreeLevelDetailActivity> detail(String id) {
        // Opens the detail screen with only the article_id extra, with no type extra.
        return detail(new Intent(RuntimeEnvironment.getApplication(), ThreeLevelDetailActivity.class).putExtra("article_id", id));
    }

    @Test
    public void eachKindListsItsTypesAndPagesToTheEnd() {
        JsonArray articles = server.db.getAsJsonArray("articles");
        for (String kind : KINDS) {
            List<JsonObject> types = where("articleTypes", "kind", kind);
            String typeId = types.get(0).get("id").getAsString();
            // The total the list must reach once paging ends: the seeded articles of the first
            // type plus the 10 added here; with 3 seeded that is 13, a first page of 10 and then
            // one more load.
            int count = where("articles", "typeId", typeId).size() + 10;
            List<JsonObject> extra = new ArrayList<>();
            for (int i = 0; i < 10; i++) {
                JsonObject o = new JsonObject();
                o.addProperty("id", kind + i);
                o.addProperty("typeId", typeId);
                o.addProperty("title", "补充" + i);
                o.addProperty("hasVideo", "N");
                o.add("imgs", new JsonArray());
                extra.add(o);
                // Added directly to the server's live array; the finally block removes them even
                // when an assertion fails, so later kinds and tests see only the seeded data.
                articles.add(o);
            }
            try {
                PublicSafetyActivity a = open(kind);
                // The tab strip's first child holds one view per tab, so its child count and
                // labels must match the kind's types in server order.
                ViewGroup tabs = (ViewGroup) ((ViewGroup) a.findViewById(R.id.stb_tab_layout)).getChildAt(0);
                assertEquals(types.size(), tabs.getChildCount());
                for (int i = 0; i < types.size(); i++) {
                    assertEquals(types.get(i).get("type").getAsString(), ((TextView) tabs.getChildAt(i)).getText().toString());
                }
                RecyclerView rv = tab(a, 0);
                // The first page holds 10 rows, fewer than count, so a load more is still
                // possible.
                assertEquals(10, rv.getAdapter().getItemCount());
                SmartRefreshLayout refresh = (SmartRefreshLayout) rv.getParent();
                // One load more fails and the retry fills the list to count; after that
                // autoLoadmore must refuse, because the list has reached its end.
                failedLoadMoreIsRetried(refresh, "article/list", () -> rv.getAdapter().getItemCount(), count);
                assertFalse(kind, refresh.autoLoadmore());
            } finally {
                for (JsonObject o : extra) articles.remove(o);
            }
        }
    }

    @Test
    public void aRecreatedScreenListsTheSameTypes() {
        for (String kind : KINDS) {
            String typeId = where("articleTypes", "kind", kind).get(0).get("id").getAsString();
            ActivityController<PublicSafetyActivity> c = Robolectric.buildActivity(PublicSafetyActivity.class,
                    new Intent(RuntimeEnvironment.getApplication(), PublicSafetyActivity.class).putExtra(PublicSafetyActivity.KIND, kind)).setup();
            waitFor(() -> tab(c.get(), 0) != null);
            c.recreate(); // as after a rotation: the system makes the tabs' fragments anew
            // FragmentPagerAdapter tags its fragments android:switcher:<pager id>:<position>, so
            // the recreated first tab is found by that tag rather than through the adapter.
            Fragment first = c.get().getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewpager + ":0");
            RecyclerView rv = first.getView().findViewById(R.id.recyclerview);
            waitFor(() -> rv.getAdapter().getItemCount() > 0);
            // The recreated list must hold every seeded article of the first type, and the kind
            // serves as the failure message.
            assertEquals(kind, where("articles", "typeId", typeId).size(), rv.getAdapter().getItemCount());
        }
    }

    @Test
    public void listItemTypeFollowsTextImagesAndVideo() {
        PublicSafetyActivity a = open("publicSaftey");
        RecyclerView fire = tab(a, 0); // 1: video, 2: text only, 3: three images
        assertNotNull(row(fire, 0).findViewById(R.id.tv_home_video_title));
        assertEquals(View.GONE, row(fire, 1).findViewById(R.id.iv_home_simple_icon).getVisibility());
        assertEquals(View.VISIBLE, row(fire, 2).findViewById(R.id.iv_multiple_image3).getVisibility());
        // The second tab's page can be created later than the first, so it is awaited before its
        // rows are read.
        waitFor(() -> tab(a, 1) != null && tab(a, 1).getAdapter().getItemCount() > 0);
        RecyclerView traffic = tab(a, 1); // 4: one image, 5: two images
        assertEquals(View.VISIBLE, row(traffic, 0).findViewById(R.id.iv_home_simple_icon).getVisibility());
        assertEquals(View.GONE, row(traffic, 1).findViewById(R.id.iv_multiple_image3).getVisibility());
        assertNotNull(row(traffic, 1).findViewById(R.id.iv_multiple_image2));
    }

    @Test
    public void aRowRefreshedToAnArticleWithoutPicturesDropsThePreviousOne() {
        RecyclerView rv = tab(open("threeLevel"), 0);
        ImageView icon = row(rv, 1).findViewById(R.id.iv_home_accident_icon);
        // Row 1 first shows the article's bitmap, so there is a picture that must go away.
        waitFor(() -> icon.getDrawable() instanceof BitmapDrawable); // the article's picture
        // Strips the video and images from every article of type 3 in the live db, then refreshes;
        // the row's holder is reused, so the same ImageView must lose the earlier bitmap.
        for (JsonObject o : where("articles", "typeId", "3")) {
            o.addProperty("hasVideo", "N");
            o.add("imgs", new JsonArray());
        }
        ((SmartRefreshLayout) rv.getParent()).autoRefresh();
        // Waits on the adapter's data rather than the view, so the checks that follow see the
        // rebound row.
        waitFor(() -> ((ArticleBean) ((BaseQuickAdapter) rv.getAdapter()).getItem(1)).getImgs().isEmpty());
        assertSame(icon, row(rv, 1).findViewById(R.id.iv_home_accident_icon));
        assertFalse(icon.getDrawable() instanceof BitmapDrawable);
    }

    @Test
    public void opensAndReadsAnArticleOfEachKind() {
        for (String kind : KINDS) {
            PublicSafetyActivity a = open(kind);
            // The tap starts the detail screen with the article id in the article_id extra, and
            // the test builds that screen from the started intent.
            row(tab(a, 0), 0).performClick();
            Intent next = shadowOf(a).getNextStartedActivity();
            assertEquals(ThreeLevelDetailActivity.class.getName(), next.getComponent().getClassName());
            JsonObject article = where("articles", "id", next.getStringExtra("article_id")).get(0);
            ThreeLevelDetailActivity d = detail(next).get();
            View head = row(d.findViewById(R.id.recyclerview), 0);
            assertEquals(article.get("title").getAsString(), text(head, R.id.tv_article_title));
            assertEquals(article.get("author").getAsString(), text(head, R.id.tv_article_author));
            // Expected texts come from the db record: the read count after its prefix, and the
            // content somewhere inside the HTML the WebView was given.
            assertEquals("阅读 " + article.get("readedCount").getAsInt(), text(head, R.id.tv_article_readnum));
            assertTrue(text(head, R.id.tv_article_time).length() > 0);
            String page = shadowOf((WebView) head.findViewById(R.id.webView)).getLastLoadDataWithBaseURL().data;
            assertTrue(page.contains(article.get("content").getAsString()));
            boolean video = "Y".equals(article.get("hasVideo").getAsString());
            // The video block is visible only when hasVideo is Y; the quiz link only when some
            // paper has this articleId, and it then opens TestPreActivity with the same id.
            assertEquals(video ? View.VISIBLE : View.GONE, head.findViewById(R.id.ll_video_container).getVisibility());
            if (video) assertEquals(article.get("videoTitle").getAsString(), text(head, R.id.tv_video_title));
            View quiz = head.findViewById(R.id.tv_article_detail_test);
            assertEquals(where("papers", "articleId", article.get("id").getAsString()).isEmpty() ? View.GONE : View.VISIBLE, quiz.getVisibility());
            if (quiz.getVisibility() == View.VISIBLE) {
                quiz.performClick();
                Intent test = shadowOf(d).getNextStartedActivity();
                assertEquals(TestPreActivity.class.getName(), test.getComponent().getClassName());
                assertEquals(article.get("id").getAsString(), test.getStringExtra("article_id"));
            }
        }
    }

    @Test
    public void aFailedLoadClosesTheLoadingDialog() {
        // The server knows no article with this id, so the screen must show its not-found toast
        // and close the loading dialog.
        ThreeLevelDetailActivity d = Robolectric.buildActivity(ThreeLevelDetailActivity.class, new Intent().putExtra("article_id", "none")).setup().get();
        waitFor(() -> "文章不存在".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        click(d.findViewById(R.id.iv_article_collect)); // no detail: the taps do nothing
        click(d.findViewById(R.id.iv_article_dianzan));
    }

    @Test
    public void aFailedLoadOfMoreCommentsIsAskedForAgain() {
        // Fifteen comments added to article 2 make the comment list span more than one page.
        for (int i = 0; i < 15; i++) {
            JsonObject c = new JsonObject();
            c.addProperty("id", "more" + i);
            c.addProperty("arttileId", "2");
            c.addProperty("userId", "2");
            c.addProperty("content", "评论" + i);
            c.addProperty("createTime", 1765456800000L + i);
            c.add("replyList", new JsonArray());
            server.coll("comments").add(c);
        }
        RecyclerView rv = detail("2").get().findViewById(R.id.recyclerview);
        waitFor(() -> rv.getAdapter().getItemCount() == 11); // the article and a page of comments
        // 16 rows means the head plus exactly the 15 added comments, so the retry brings the
        // second page once, with no duplicates.
        failedLoadMoreIsRetried((SmartRefreshLayout) rv.getParent(), "article/commontList", () -> rv.getAdapter().getItemCount(), 16);
    }

    @Test
    public void commentReplyLikeAndFavourite() {
        ThreeLevelDetailActivity d = detail("2").get();
        RecyclerView rv = d.findViewById(R.id.recyclerview);
        // An empty comment is refused with a toast before any request is sent.
        click(d.findViewById(R.id.tv_send_comment));
        assertEquals("请输入评论内容", ShadowToast.getTextOfLatestToast());
        ((TextView) d.findViewById(R.id.et_comment)).setText("讲得很清楚");
        click(d.findViewById(R.id.tv_send_comment));
        // The new comment shows as row 1, directly under the article head, and its db record
        // points to article 2.
        waitFor(() -> rv.getAdapter().getItemCount() > 1 && "讲得很清楚".equals(text(row(rv, 1), R.id.tv_comment_content)));
        JsonObject comment = mine("comments", "content", "讲得很清楚").get(0);
        assertEquals("2", comment.get("arttileId").getAsString());
        String commentId = comment.get("id").getAsString();

        // a comment's like count goes up and down
        click(row(rv, 1).findViewById(R.id.tv_comment_dianzan_num));
        waitFor(() -> "1".equals(text(row(rv, 1), R.id.tv_comment_dianzan_num)));
        // Each tap toggles one commentLikes record of this user, so the count goes to 1 and then
        // back to 0.
        assertEquals(1, mine("commentLikes", "commentId", commentId).size());
        click(row(rv, 1).findViewById(R.id.tv_comment_dianzan_num));
        waitFor(() -> "0".equals(text(row(rv, 1), R.id.tv_comment_dianzan_num)));
        assertEquals(0, mine("commentLikes", "commentId", commentId).size());

        // The reply tap starts ReplyCommentActivity; the test builds it from that intent, sends a
        // reply and passes its result back to the detail screen with receiveResult.
        click(row(rv, 1).findViewById(R.id.tv_comment_reply_bum));
        Intent toReply = shadowOf(d).getNextStartedActivity();
        ReplyCommentActivity r = Robolectric.buildActivity(ReplyCommentActivity.class, toReply).setup().get();
        ((TextView) r.findViewById(R.id.et_comment)).setText("同意");
        click(r.findViewById(R.id.tv_send_comment));
        waitFor(() -> shadowOf(r).getResultCode() == Activity.RESULT_OK);
        assertEquals(2, ((RecyclerView) r.findViewById(R.id.recyclerview)).getAdapter().getItemCount());
        // The reply is stored inside the comment's own replyList in the db, and the live
        // JsonObject shows it without another lookup.
        assertEquals("同意", comment.getAsJsonArray("replyList").get(0).getAsJsonObject().get("content").getAsString());
        shadowOf(d).receiveResult(toReply, Activity.RESULT_OK, shadowOf(r).getResultIntent());
        // Row 1 is data item 0 because the head row comes before the adapter's data, so that item
        // must now hold one reply.
        waitFor(() -> "1回复".equals(text(row(rv, 1), R.id.tv_comment_reply_bum)));
        assertEquals(1, ((ArticleCommentData) ((BaseQuickAdapter) rv.getAdapter()).getItem(0)).getReplyList().size());

        // The like and favourite icons switch between their _s and _n mipmaps, and each toggle
        // adds or removes one record of this user for article 2.
        ImageView like = d.findViewById(R.id.iv_article_dianzan);
        click(like);
        waitFor(() -> image(like) == R.mipmap.dianzan_s);
        assertEquals(1, mine("likes", "arttileId", "2").size());
        click(like);
        waitFor(() -> image(like) == R.mipmap.dianzan_n);
        assertEquals(0, mine("likes", "arttileId", "2").size());

        ImageView collect = d.findViewById(R.id.iv_article_collect);
        click(collect);
        waitFor(() -> image(collect) == R.mipmap.collect_s);
        assertEquals(1, mine("favorites", "arttileId", "2").size());
        click(collect);
        waitFor(() -> image(collect) == R.mipmap.collect_n);
        assertEquals(0, mine("favorites", "arttileId", "2").size());
    }

    @Test
    public void shareSendsTheLinkAndAnImageOpensLarge() throws Exception {
        ThreeLevelDetailActivity d = detail("3").get();
        click(d.findViewById(R.id.iv_article_share));
        Intent chooser = shadowOf(d).getNextStartedActivity();
        // Sharing opens a chooser that wraps an intent whose text ends with the details page link
        // for id 3.
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith("details.html?id=3"));

        // The first src attribute in the article's HTML is the image URL the page reports when
        // that image is tapped.
        Matcher img = Pattern.compile("src=\"([^\"]+)\"").matcher(where("articles", "id", "3").get(0).get("content").getAsString());
        assertTrue(img.find());
        WebView web = row(d.findViewById(R.id.recyclerview), 0).findViewById(R.id.webView);
        // Calls saveImg on the object the WebView registered as jsCallJavaObj through reflection,
        // because the test cannot name its class.
        Object page = shadowOf(web).getJavascriptInterface("jsCallJavaObj");
        Method tap = page.getClass().getMethod("saveImg", String.class);
        tap.setAccessible(true);
        tap.invoke(page, img.group(1)); // what the page's img onclick sends
        Intent zoom = shadowOf(d).getNextStartedActivity();
        assertEquals(ZoomActivity.class.getName(), zoom.getComponent().getClassName());
        assertEquals(img.group(1), zoom.getStringExtra("imgUrl"));
        ZoomActivity z = Robolectric.buildActivity(ZoomActivity.class, zoom).setup().get();
        // Tapping the enlarged image closes ZoomActivity.
        click(z.findViewById(R.id.iv_zoom));
        assertTrue(z.isFinishing());
    }

    @Test
    public void leavingRecordsTheThreeLevelProgressListedOnMine() {
        ActivityController<ThreeLevelDetailActivity> accident = detail("10"); // a typical accident
        // Leaving the accident article records no three-level progress, and article 8 has none
        // yet, so the record checked later is a new one.
        accident.get().onBackPressed();
        waitFor(() -> accident.get().isFinishing());
        assertTrue(mine("threeLevelRecords", "articleId", "10").isEmpty());
        assertTrue(mine("threeLevelRecords", "articleId", "8").isEmpty());
        // Opened with the type extra 6, leaving article 8 must add one readTimes record and a
        // three-level record with isFinished 0.
        ActivityController<ThreeLevelDetailActivity> c = detail(new Intent(RuntimeEnvironment.getApplication(), ThreeLevelDetailActivity.class)
                .putExtra("article_id", "8").putExtra("type", "6"));
        int readTimes = mine("readTimes", "articleId", "8").size();
        c.get().onBackPressed();
        waitFor(() -> c.get().isFinishing());
        // The finished screen is paused by hand, and the new readTimes record is awaited only
        // after that.
        c.pause();
        waitFor(() -> mine("readTimes", "articleId", "8").size() == readTimes + 1);
        JsonObject record = mine("threeLevelRecords", "articleId", "8").get(0);
        assertEquals("0", record.get("isFinished").getAsString());

        MineThreeLevelActivity m = Robolectric.buildActivity(MineThreeLevelActivity.class).setup().get();
        RecyclerView rv = m.findViewById(R.id.recyclerview);
        waitFor(() -> rv.getAdapter().getItemCount() > 0);
        assertEquals(2, rv.getAdapter().getItemCount()); // article 8 and the seeded 6, not the accident
        // Row 0 must carry this seeded title, so the list's order puts it first.
        assertEquals("车间设备操作规范", text(row(rv, 0), R.id.tv_item_knowledge_contest_title));
    }
}
