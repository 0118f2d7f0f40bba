/*
 * The fields mirror the keys of a WeChat pay request; package is a Java keyword, so SerializedName
 * maps that key onto packageValue.
 */
package com.beldano.junan.bean;

import com.google.gson.annotations.SerializedName;

/**
 * A WeChat pay request.
 */
public class WEIXINREQ {

    public String appid;
    public String partnerid;
    public String prepayid;
    public String noncestr;
    public String timestamp;
    @SerializedName("package")
    public String packageValue;
    public String sign;
}
