package com.beldano.junan.bean;

import java.util.List;

/**
 * One page of online exam papers.
 */
public class ExamPaperBean {

    /**
     * records may be null, so check it before use. pages is the total number of pages.
     */
    private List<ExamPaperData> records;
    private int pages;

    public List<ExamPaperData> getRecords() {
        return records;
    }

    public int getPages() {
        return pages;
    }
}
