package com.beldano.junan.bean;

import java.util.List;

/**
 * The recommended articles of the home page.
 */
public class HomeRecommendBean {

    /**
     * This list is not paged, and it may be null.
     */
    public List<ArticleBean> list;
}
