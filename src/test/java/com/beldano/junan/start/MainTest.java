/*
 * Checks the main screen after a login: the ViewPager holds four pages, and each tab's title and
 * fragment class match the entries at the same index of the titles and pages arrays. It then taps
 * each shortcut on the main screen in order and checks the intent that each tap started. The
 * arrays in each block are parallel, so an entry added to one array needs a matching entry at the
 * same index in the others.
 */
package com.beldano.junan.start;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;
import android.widget.TextView;

import com.beldano.junan.AppTestBase;
import com.beldano.junan.R;
import com.beldano.junan.activity.BmListActivity;
import com.beldano.junan.activity.ExamResultRankActivity;
import com.beldano.junan.activity.IntegralStoreActivity;
import com.beldano.junan.activity.MainActivity;
import com.beldano.junan.activity.OnlineExamActivity;
import com.beldano.junan.activity.PublicSafetyActivity;
import com.beldano.junan.fragments.KonwleageContestFragment1;
import com.beldano.junan.fragments.KonwleagePracticeFragment;
import com.beldano.junan.fragments.MineFragment;
import com.beldano.junan.fragments.VolunteerActionFragment;

import org.junit.Test;
import org.robolectric.Robolectric;

import static com.beldano.junan.start.LoginTest.click;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The main screen's tabs, and each entry opens its screen. */
public class MainTest extends AppTestBase {

    @Test
    public void tabsAndEntries() {
        login();
        // setup() takes the activity through create, start and resume, so the pager and the tab
        // strip exist before they are looked up.
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewPager pager = main.findViewById(R.id.viewpager);
        // The tab layout wraps a single strip whose children are the tab labels, one per page.
        // That is why the code reads child 0 first and then casts each of its children to
        // TextView.
        ViewGroup tabs = (ViewGroup) ((ViewGroup) main.findViewById(R.id.stb_tab_layout)).getChildAt(0);
        String[] titles = {"志愿活动", "知识竞赛", "知识练习", "我的"};
        Class<?>[] pages = {VolunteerActionFragment.class, KonwleageContestFragment1.class,
                KonwleagePracticeFragment.class, MineFragment.class};
        // Checking the count first makes the fixed loop of four cover every page, so an extra or a
        // missing page fails here and is not skipped.
        assertEquals(4, pager.getAdapter().getCount());
        for (int i = 0; i < 4; i++) {
            assertEquals(titles[i], ((TextView) tabs.getChildAt(i)).getText().toString());
            assertEquals(pages[i], ((FragmentPagerAdapter) pager.getAdapter()).getItem(i).getClass());
        }

        // Three of the shortcuts open PublicSafetyActivity and differ only in the KIND extra. A
        // null in kinds means that entry's intent must carry no KIND extra, because getStringExtra
        // returns null for a missing key.
        int[] entries = {R.id.tv_main_exam, R.id.tv_main_public_safety, R.id.tv_main_three_level,
                R.id.tv_main_typical_accident, R.id.tv_main_integral_store, R.id.tv_main_rank, R.id.tv_main_bm};
        Class<?>[] screens = {OnlineExamActivity.class, PublicSafetyActivity.class, PublicSafetyActivity.class,
                PublicSafetyActivity.class, IntegralStoreActivity.class, ExamResultRankActivity.class, BmListActivity.class};
        String[] kinds = {null, "publicSaftey", "threeLevel", "typicalAccident", null, null, null};
        for (int i = 0; i < entries.length; i++) {
            click(main, entries[i]);
            // getNextStartedActivity removes the intent from the shadow's queue, so each pass
            // reads the intent from its own click. If a click starts nothing, this returns null
            // and the next line throws.
            Intent started = shadowOf(main).getNextStartedActivity();
            assertEquals(screens[i].getName(), started.getComponent().getClassName());
            assertEquals(kinds[i], started.getStringExtra(PublicSafetyActivity.KIND));
        }
    }
}
