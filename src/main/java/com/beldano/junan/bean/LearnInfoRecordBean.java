package com.beldano.junan.bean;

/**
 * The total reading time (seconds); for the bank info, the account in remark.
 */
public class LearnInfoRecordBean {

    /**
     * leaningTime is in seconds and keeps its spelling; remark is used only by the bank info call.
     */
    public int leaningTime;
    public String remark;
}
