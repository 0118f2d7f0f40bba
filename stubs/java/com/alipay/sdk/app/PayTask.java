// Stand-in for the Alipay SDK (com.alipay.sdk.app.PayTask): no payment is made. payV2 answers
// "6001" (the user cancelled) unless a test has called setPaidForTest(true), then "9000" (paid).
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
    private static boolean sPaid;

    public PayTask(Activity activity) {
    }

    /** For tests only: whether the next payments succeed. */
    public static void setPaidForTest(boolean paid) {
        sPaid = paid;
    }

    /**
     * Returns at once and never reads orderInfo; Alipay's payV2 blocks until the user finishes
     * paying.
     */
    public Map<String, String> payV2(String orderInfo, boolean showPayLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", sPaid ? "9000" : "6001");
        result.put("result", "");
        result.put("memo", sPaid ? "" : "用户取消");
        return result;
    }
}
