package com.beldano.junan.bean;

/**
 * One option of a choice form item as sent back; selected 1 when chosen.
 */
public class FormBean {

    public String name;
    /**
     * selected is an int flag, not a boolean: 1 when the option is chosen.
     */
    public int selected;
}
