/*
 * A read-only record of the last exam, set only by parsing because it has no setters. costTime and
 * totalStudyTime are plain ints, with no unit conversion here.
 */
package com.beldano.junan.bean;

/**
 * The user's last exam and total study time (seconds).
 */
public class ExamRecordBean {

    private String id;
    private int socre;
    private int wrongAnswerSum;
    private int costTime;
    private int totalStudyTime;

    public String getId() {
        return id;
    }

    public int getSocre() {
        return socre;
    }

    public int getWrongAnswerSum() {
        return wrongAnswerSum;
    }

    public int getCostTime() {
        return costTime;
    }

    public int getTotalStudyTime() {
        return totalStudyTime;
    }
}
