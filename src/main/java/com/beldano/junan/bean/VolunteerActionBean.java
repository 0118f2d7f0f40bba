/*
 * A read-only page wrapper: records holds the activities and pages holds the total page count.
 * Both are set only by parsing.
 */
package com.beldano.junan.bean;

import java.util.List;

/**
 * One page of volunteer activities.
 */
public class VolunteerActionBean {

    private List<VolunteerAction> records;
    private int pages;

    public List<VolunteerAction> getRecords() {
        return records;
    }

    public int getPages() {
        return pages;
    }
}
