package com.beldano.junan.utils;

import android.app.Activity;
import android.content.Intent;

import com.alipay.sdk.app.PayTask;
import com.beldano.junan.bean.WEIXINREQ;
import com.beldano.junan.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.Map;

/**
 * Hands an order to Alipay or WeChat. Alipay pays on a worker thread and its answer ("9000" paid)
 * goes to the listener on the main thread. WeChat answers WXPayEntryActivity, which returns
 * RESULT_OK under request code 12 to the paying screen when paid.
 */
public class PayUtils {

    /**
     * WXPayEntryActivity answers under this request code, and the paying screen checks it in
     * onActivityResult.
     */
    public static final int RQ_WEIXIN_PAY = 12;
    private static final PayUtils sInstance = new PayUtils();

    public static PayUtils getInstances() {
        return sInstance;
    }

    public void zfbPaySync(final Activity activity, final String orderInfo, final PayResultListener listener) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                // payV2 blocks until Alipay answers, so it must stay off the main thread.
                Map<String, String> result = new PayTask(activity).payV2(orderInfo, true);
                // Only status "9000" counts as paid. Any other answer, including a cancel, reports
                // false.
                final boolean isPayOk = "9000".equals(result.get("resultStatus"));
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        listener.zfbPayOk(isPayOk);
                    }
                });
            }
        }).start();
    }

    public void WXPay(Activity activity, WEIXINREQ bean) {
        PayReq req = new PayReq();
        // The fields are copied exactly as the server sent them, because WeChat checks sign
        // against them.
        req.appId = bean.appid;
        req.partnerId = bean.partnerid;
        req.prepayId = bean.prepayid;
        req.nonceStr = bean.noncestr;
        req.timeStamp = bean.timestamp;
        req.packageValue = bean.packageValue;
        req.sign = bean.sign;
        WXAPIFactory.createWXAPI(activity, bean.appid).sendReq(req);
        // Started for a result so that the outcome comes back to this activity under
        // RQ_WEIXIN_PAY.
        Intent intent = new Intent(activity, WXPayEntryActivity.class);
        intent.putExtra("appid", bean.appid);
        activity.startActivityForResult(intent, RQ_WEIXIN_PAY);
    }
}
