package com.beldano.junan.bean;

/**
 * The rules of a paper: scores per question type, time limit (minutes) and points.
 */
public class ArtileQuestionBean {

    /**
     * Nothing here checks totalScore against the per-type scores.
     */
    private int totalScore;
    /**
     * In minutes: 30 gives 30 × 60 × 1000 = 1,800,000 ms.
     */
    private int limitTime;
    private int totalIntegral;
    private int singleOptionScore;
    private int multiOptionScore;
    private int judgeScore;

    public int getTotalScore() {
        return totalScore;
    }

    public int getLimitTime() {
        return limitTime;
    }

    public int getTotalIntegral() {
        return totalIntegral;
    }

    public int getSingleOptionScore() {
        return singleOptionScore;
    }

    public int getMultiOptionScore() {
        return multiOptionScore;
    }

    public int getJudgeScore() {
        return judgeScore;
    }
}
