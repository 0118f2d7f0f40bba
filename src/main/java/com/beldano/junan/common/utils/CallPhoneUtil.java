package com.beldano.junan.common.utils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

public class CallPhoneUtil {

    /** Opens the dialler with the number filled in; the user places the call. */
    public static void diallPhone(Activity activity, String phone) {
        // ACTION_DIAL needs no call permission, unlike ACTION_CALL, because the user still presses
        // call.
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
        activity.startActivity(intent);
    }
}
