package com.beldano.junan.bean;

/**
 * A points range of the points store.
 */
public class BillRangeBean {

    private String id;
    /**
     * These are the bounds of the range in points. getLowwerLimit keeps the field's spelling.
     */
    private int lowwerLimit;
    private int upperLimit;

    public String getId() {
        return id;
    }

    public int getLowwerLimit() {
        return lowwerLimit;
    }

    public int getUpperLimit() {
        return upperLimit;
    }
}
