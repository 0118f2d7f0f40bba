package com.beldano.junan.bean;

import java.util.List;

/**
 * One page of the three-level education records.
 */
public class ThreeDataBean {

    /**
     * records may be null, so check it before use. pages is the total number of pages.
     */
    private List<LevelBean> records;
    private int pages;

    public List<LevelBean> getRecords() {
        return records;
    }

    public int getPages() {
        return pages;
    }
}
