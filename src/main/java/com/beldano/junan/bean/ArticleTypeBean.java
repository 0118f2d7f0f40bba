/*
 * One article category, with an id and a type string that can only be read.
 */
package com.beldano.junan.bean;

/**
 * One article category.
 */
public class ArticleTypeBean {

    private String id;
    private String type;

    public String getId() {
        return id;
    }

    public String getType() {
        return type;
    }
}
