package com.beldano.junan.bean;

/**
 * A WeChat pay request.
 */
public class WEIXINREQ {

    public String appid;
    public String partnerid;
    public String prepayid;
    public String noncestr;
    public String timestamp;
    public String sign;
}
