package com.beldano.junan.bean;

import java.util.List;
import com.beldano.junan.http.request.BaseRequestModel;

/**
 * The answers of a paper to commit: the paper id, time used (s) and score.
 */
public class ExamResultBean extends BaseRequestModel {

    private String id;
    /**
     * costTime is in seconds, and score is the score the client computed for this paper.
     */
    private int costTime;
    private int score;
    /**
     * Setters only, since this object is built to be sent. answerReqs holds the questions with
     * yourAnswer set.
     */
    private List<ExamQuestionBean> answerReqs;

    public void setId(String id) {
        this.id = id;
    }

    public void setCostTime(int costTime) {
        this.costTime = costTime;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public void setAnswerReqs(List<ExamQuestionBean> answerReqs) {
        this.answerReqs = answerReqs;
    }
}
