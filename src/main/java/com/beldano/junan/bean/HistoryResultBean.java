package com.beldano.junan.bean;

import java.util.List;

/**
 * One page of exam or contest results.
 */
public class HistoryResultBean {

    /**
     * records may be null, so check it before use. pages is the total number of pages.
     */
    private List<HistoryResultData> records;
    private int pages;

    public List<HistoryResultData> getRecords() {
        return records;
    }

    public int getPages() {
        return pages;
    }
}
