// Stand-in for the WeChat open SDK (openapi.WXAPIFactory): makes an IWXAPI that reaches no WeChat.
// sendReq records the request; handleIntent answers errCode -2 (cancelled) unless a test has
// called setPaidForTest(true), then 0 (paid).
package com.tencent.mm.opensdk.openapi;

import android.content.Context;
import android.content.Intent;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;

public class WXAPIFactory {
    private static boolean sPaid;
    private static BaseReq sLastReq;

    /** For tests only: whether the next payments succeed. */
    public static void setPaidForTest(boolean paid) {
        sPaid = paid;
    }

    /** For tests only: the last request the app sent. */
    public static BaseReq getLastReqForTest() {
        return sLastReq;
    }

    public static IWXAPI createWXAPI(Context context, String appId) {
        return new IWXAPI() {
            @Override
            public boolean sendReq(BaseReq req) {
                sLastReq = req;
                return true;
            }

            @Override
            public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
                // Ignores the intent; the SDK reads WeChat's answer from it.
                BaseResp resp = new BaseResp();
                resp.errCode = sPaid ? 0 : -2;
                handler.onResp(resp);
                return true;
            }
        };
    }
}
