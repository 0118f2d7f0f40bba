/*
 * Holds one question as parsed from the server. The answering code writes the chosen answer
 * through setYourAnswer, and the question then goes back to the server inside the answerReqs list
 * of ExamResultBean. Being Serializable, a question can be stored or passed whole.
 */
package com.beldano.junan.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import java.io.Serializable;

/**
 * One question: type 1 single, 2 multiple choice, 3 judge (answers "Y"/"N"); the answer given
 * and, once scored, isRight ("Y"/"N").
 */
public class ExamQuestionBean implements MultiItemEntity, Serializable {

    private String id;
    private int type;
    private String content;
    private String aoption;
    private String boption;
    private String coption;
    private String doption;
    private String answer;
    private String analysis;
    /**
     * Null until setYourAnswer is called; it is the only field this class lets a caller change.
     */
    private String yourAnswer;
    private String isRight;

    public int getType() {
        return type;
    }

    public String getContent() {
        return content;
    }

    public String getAoption() {
        return aoption;
    }

    public String getBoption() {
        return boption;
    }

    public String getCoption() {
        return coption;
    }

    public String getDoption() {
        return doption;
    }

    public String getAnswer() {
        return answer;
    }

    public String getAnalysis() {
        return analysis;
    }

    public String getYourAnswer() {
        return yourAnswer;
    }

    public void setYourAnswer(String yourAnswer) {
        this.yourAnswer = yourAnswer;
    }

    public String getIsRight() {
        return isRight;
    }

    @Override
    public int getItemType() {
        // Returns the question type as it is, so the multi-item adapter picks each row's layout by
        // the type 1, 2 or 3.
        return type;
    }
}
