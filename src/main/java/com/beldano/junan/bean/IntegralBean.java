package com.beldano.junan.bean;

/**
 * A goods of the points store (des), an order of one (receiver, phone, address), or a points
 * record (name, integral, time); usable is the user's usable points.
 */
public class IntegralBean {

    public String id;
    public String name;
    public String img;
    /**
     * One class serves three answers, so fields absent from an answer keep their defaults (null or
     * 0).
     */
    public int integral;
    public int usable;
    public int status;
    public long createTime;
    public String des;
    public String receiver;
    public String phone;
    public String address;
}
