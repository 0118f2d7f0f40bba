package com.beldano.junan.bean;

import java.util.List;

/**
 * One page of goods of the points store.
 */
public class IntegralGoodsBean {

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
