package com.beldano.junan.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;

import com.beldano.junan.base.MyApplication;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.Locale;
import java.util.regex.Pattern;

public class UIUtils {

    /**
     * Bound to the main looper, so posted tasks run on the UI thread whichever thread posts them.
     */
    private static final Handler sHandler = new Handler(Looper.getMainLooper());

    public static Context getContext() {
        return MyApplication.getContext();
    }

    public static int getColor(int colorRes) {
        return getContext().getResources().getColor(colorRes);
    }

    public static void postDelayed(Runnable task, long delayMillis) {
        sHandler.postDelayed(task, delayMillis);
    }

    public static void removeTask(Runnable task) {
        // Removes only pending runs of this same Runnable object.
        sHandler.removeCallbacks(task);
    }

    /** Puts the icon on one side of the text: 0 left, 1 top, 2 right, 3 bottom. */
    public static void changeTextViewIcon(TextView textView, int drawableRes, int direction) {
        Drawable drawable = getContext().getResources().getDrawable(drawableRes);
        // setCompoundDrawables draws nothing without bounds, so the bounds are set to the
        // drawable's intrinsic size.
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        Drawable[] drawables = new Drawable[4];
        // direction must be 0 to 3. The other three sides are null, which clears any icon they
        // had.
        drawables[direction] = drawable;
        textView.setCompoundDrawables(drawables[0], drawables[1], drawables[2], drawables[3]);
    }

    /** Ends the spinner of the request that failed: refresh for the first page, else load-more. */
    public static void finishLoadData(int page, SmartRefreshLayout refreshLayout) {
        // Page 0 and page 1 both count as the first page.
        if (page <= 1) {
            refreshLayout.finishRefresh();
        } else {
            refreshLayout.finishLoadmore();
        }
    }

    /** Drops a deleted item's row, found again now, as the list may have changed since the delete was asked for. */
    public static void removeItem(BaseQuickAdapter adapter, Object item) {
        // indexOf matches by equals, so an equal copy of the item also works.
        int index = adapter.getData().indexOf(item);
        if (index >= 0) {
            adapter.getData().remove(index);
            adapter.notifyItemRemoved(index);
        }
    }

    /** Keeps only Chinese characters, as a real name is written. */
    public static String stringFilter(String str) {
        // Only U+4E00 to U+9FA5 survive, so "张 三1" gives "张三".
        return Pattern.compile("[^\u4E00-\u9FA5]").matcher(str).replaceAll("").trim();
    }

    /** Seconds of learning as whole minutes. */
    public static long getLearnTime(long seconds) {
        // Truncates, so 119 s gives 1.
        return seconds / 60;
    }

    /** Seconds as "mm:ss" (minutes may pass 59), for the exam countdown. */
    public static String getTime(long seconds) {
        // 3725 gives "62:05".
        return String.format(Locale.getDefault(), "%02d:%02d", seconds / 60, seconds % 60);
    }

    /** Seconds used as "X分X秒". */
    public static String getTime2(long seconds) {
        // Not padded: 65 gives "1分5秒".
        return seconds / 60 + "分" + seconds % 60 + "秒";
    }

    /** Seconds used as "00分00秒". */
    public static String getTime3(long seconds) {
        return String.format(Locale.getDefault(), "%02d分%02d秒", seconds / 60, seconds % 60);
    }

    /** Video length in seconds as "mm:ss"; empty when unknown. */
    public static String getVideoDuration(Integer seconds) {
        return seconds == null ? "" : getTime(seconds);
    }
}
