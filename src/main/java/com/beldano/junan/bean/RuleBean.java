package com.beldano.junan.bean;

/**
 * The rules of the personal centre.
 */
public class RuleBean {

    public String rule;
}
