package com.beldano.junan.bean;

import java.util.List;

/**
 * One page of the user's points orders.
 */
public class IntegralOrderBean {

    /**
     * records may be null, so check it before use. pages is the total number of pages.
     */
    private List<IntegralBean> records;
    private int pages;

    public List<IntegralBean> getRecords() {
        return records;
    }

    public int getPages() {
        return pages;
    }
}
