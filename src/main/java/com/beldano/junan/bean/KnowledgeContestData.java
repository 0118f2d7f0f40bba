/*
 * A contest or practice paper: id and title are read through getters, and img is a public field.
 */
package com.beldano.junan.bean;

/**
 * One contest or practice paper.
 */
public class KnowledgeContestData {

    private String id;
    private String title;
    public String img;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }
}
