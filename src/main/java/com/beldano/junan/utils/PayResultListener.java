package com.beldano.junan.utils;

/** The answer of a payment handed to PayUtils: true when paid. */
public interface PayResultListener {

    /**
     * Called on the main thread by zfbPaySync with whether Alipay answered paid.
     */
    void zfbPayOk(boolean isPayOk);

    void wxPayOk(boolean isPayOk);
}
