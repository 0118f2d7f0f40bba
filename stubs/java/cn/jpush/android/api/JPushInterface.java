// Stand-in for the JPush SDK (cn.jpush.android.api.JPushInterface): no push service is reached;
// it only records what the app asked of it.
package cn.jpush.android.api;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class JPushInterface {
    /** The calls made, in order, e.g. "deleteAlias 1000". */
    public static final List<String> CALLS = new ArrayList<>();

    /** Asks to drop the alias this device is registered under; sequence tags the call. */
    public static void deleteAlias(Context context, int sequence) {
        CALLS.add("deleteAlias " + sequence);
    }
}
