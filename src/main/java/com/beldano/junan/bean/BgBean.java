package com.beldano.junan.bean;

/**
 * Background colour and image of the volunteer activities.
 */
public class BgBean {

    public String color;
    public String img;
}
