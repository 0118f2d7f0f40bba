package com.beldano.junan.bean;

import java.util.List;

/**
 * One page of a points ranking (name, avatar and points of each row).
 */
public class UserIntegralRankBean {

    /**
     * records may be null, so check it before use. pages is the total number of pages.
     */
    private List<UserSigninInfoBean> records;
    private int pages;

    public List<UserSigninInfoBean> getRecords() {
        return records;
    }

    public int getPages() {
        return pages;
    }
}
