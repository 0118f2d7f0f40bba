package com.beldano.junan.bean;

import java.util.List;

/**
 * One page of articles (also certificates, sign-ups and activity reports).
 */
public class ArticleListDataBean {

    private List<ArticleBean> records;
    /**
     * Zero when the response omits it.
     */
    private int pages;

    public List<ArticleBean> getRecords() {
        return records;
    }

    public int getPages() {
        return pages;
    }
}
