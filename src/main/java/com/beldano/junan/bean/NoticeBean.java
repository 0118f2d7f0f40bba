package com.beldano.junan.bean;

/**
 * The notice shown before a test.
 */
public class NoticeBean {

    private String rule;

    public String getRule() {
        return rule;
    }
}
