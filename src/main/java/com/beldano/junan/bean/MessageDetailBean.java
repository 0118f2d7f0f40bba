package com.beldano.junan.bean;

import java.util.List;

/**
 * One page of messages of one kind.
 */
public class MessageDetailBean {

    /**
     * records may be null, so check it before use. pages is the total number of pages.
     */
    private List<MessageCenterBean> records;
    private int pages;

    public List<MessageCenterBean> getRecords() {
        return records;
    }

    public int getPages() {
        return pages;
    }
}
