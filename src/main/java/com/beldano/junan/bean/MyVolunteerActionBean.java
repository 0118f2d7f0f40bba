package com.beldano.junan.bean;

import java.util.List;

/**
 * One page of the user's volunteer activities.
 */
public class MyVolunteerActionBean {

    /**
     * records may be null, so check it before use. pages is the total number of pages.
     */
    private List<VolunteerAction> records;
    private int pages;

    public List<VolunteerAction> getRecords() {
        return records;
    }

    public int getPages() {
        return pages;
    }
}
