package com.beldano.junan.bean;

import java.util.List;

/**
 * One page of the comments on an article.
 */
public class ArticleCommentBean {

    private List<ArticleCommentData> records;
    /**
     * Zero when the response omits it.
     */
    private int pages;

    public List<ArticleCommentData> getRecords() {
        return records;
    }

    public int getPages() {
        return pages;
    }
}
