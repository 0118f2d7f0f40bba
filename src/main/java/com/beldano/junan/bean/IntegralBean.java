package com.beldano.junan.bean;

/**
 * A goods of the points store, an order of one, or a points record (name, integral, time);
 * usable is the user's usable points.
 */
public class IntegralBean {

    public String id;
    public String name;
    public String img;
    public int integral;
    public int usable;
    public int status;
    public long createTime;
}
