package com.beldano.junan.bean;

import java.util.List;

/**
 * The contests or practice papers, with the header image.
 */
public class KnowledgeContestBean {

    private String img;
    /**
     * list may be null. img is the header image, separate from each item's own img.
     */
    private List<KnowledgeContestData> list;

    public String getImg() {
        return img;
    }

    public List<KnowledgeContestData> getList() {
        return list;
    }
}
