package com.beldano.junan.bean;

/**
 * An Alipay order to pay.
 */
public class RechargeDto {

    private String orderString;

    public String getOrderString() {
        return orderString;
    }
}
