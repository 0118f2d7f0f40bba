package com.beldano.junan.bean;

import java.util.List;

/**
 * One page of accident articles of the home page.
 */
public class HomeAccidentDataBean {

    /**
     * records may be null, so check it before use. pages is the total number of pages.
     */
    private List<ArticleBean> records;
    private int pages;

    public List<ArticleBean> getRecords() {
        return records;
    }

    public int getPages() {
        return pages;
    }
}
