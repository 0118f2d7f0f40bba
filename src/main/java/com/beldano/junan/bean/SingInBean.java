package com.beldano.junan.bean;

/**
 * The result of signing in at a volunteer activity.
 */
public class SingInBean {

    public String msg;
}
