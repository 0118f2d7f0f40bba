package com.beldano.junan.bean;

/**
 * One exam or contest result; isPass "1" when passed.
 */
public class HistoryResultData {

    public String id;
    public String testName;
    /**
     * socre and isPass are Strings here; compare isPass with "1".
     */
    public String socre;
    public String img;
    public String isPass;
    private String createTime;

    public String getCreateTime() {
        return createTime;
    }
}
