package com.beldano.junan.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The wrong answers of the last quiz on an article; hasWrong is "Y" when there are some.
 */
public class ArticleTestWrongBean implements Serializable {

    private String hasWrong;
    /**
     * Serializing this bean also needs ExamQuestionBean to be Serializable.
     */
    private List<ExamQuestionBean> list;

    public String getHasWrong() {
        return hasWrong;
    }

    public List<ExamQuestionBean> getList() {
        return list;
    }
}
