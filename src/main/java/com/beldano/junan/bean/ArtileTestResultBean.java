/*
 * Holds what the server sends back once a paper is committed. Every field but id and isPass is
 * private, and setUseTime is the only setter, so the time used can be replaced after parsing.
 */
package com.beldano.junan.bean;

import java.io.Serializable;

/**
 * The scored result of a committed paper.
 */
public class ArtileTestResultBean implements Serializable {

    public String id;
    /**
     * isPass is an int here, while HistoryResultData keeps its isPass as a String.
     */
    public int isPass;
    private int score;
    private int wrongCount;
    private int integral;
    private long createTime;
    private int useTime;

    public int getScore() {
        return score;
    }

    public int getWrongCount() {
        return wrongCount;
    }

    public int getIntegral() {
        return integral;
    }

    public long getCreateTime() {
        return createTime;
    }

    public int getUseTime() {
        return useTime;
    }

    public void setUseTime(int useTime) {
        this.useTime = useTime;
    }
}
