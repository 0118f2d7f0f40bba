package com.beldano.junan.common.utils;

import android.app.Activity;
import android.content.Intent;

/** Shares a link through Android's share sheet. */
public class ShareSdkUtils {

    /**
     * The class holds no state, so one instance serves every caller.
     */
    private static final ShareSdkUtils sInstance = new ShareSdkUtils();

    public static ShareSdkUtils getInstances() {
        return sInstance;
    }

    /** imageUrl is not sent: a plain-text share carries the title, the text and the link. */
    public void showShareDialog(Activity activity, String title, String text, String imageUrl, String url) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, title);
        // Title, text and url each take their own line. A null part prints as "null".
        intent.putExtra(Intent.EXTRA_TEXT, title + "\n" + text + "\n" + url);
        // createChooser shows the chooser every time, even when the user has set a default app.
        activity.startActivity(Intent.createChooser(intent, "分享到"));
    }
}
