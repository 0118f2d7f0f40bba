/*
 * Passes the launching intent to the WeChat SDK, built with the app id from the appid extra; the
 * SDK answers through onResp, and the activity finishes after any answer.
 */
package com.beldano.junan.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.beldano.junan.common.utils.ToastUtil;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/** Receives WeChat's answer to a payment: RESULT_OK back to the paying screen when paid. */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WXAPIFactory.createWXAPI(this, getIntent().getStringExtra("appid")).handleIntent(getIntent(), this);
    }

    @Override
    public void onResp(BaseResp resp) {
        // An errCode of 0 means paid; any other code shows the cancelled toast and sets no result,
        // so the caller gets RESULT_CANCELED.
        if (resp.errCode == 0) {
            setResult(RESULT_OK, new Intent());
        } else {
            ToastUtil.showToast("支付已取消");
        }
        finish();
    }
}
