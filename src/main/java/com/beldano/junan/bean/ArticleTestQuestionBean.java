package com.beldano.junan.bean;

import java.util.List;

/**
 * A quiz, exam or contest paper: its rules and questions, when the user last took it
 * (createTime, ms) and whether it may be taken (usable).
 */
public class ArticleTestQuestionBean {

    /**
     * Both fields are zero when the response omits them.
     */
    public long createTime;
    public int usable;
    private ArtileQuestionBean artileQuestionRsp;
    private List<ExamQuestionBean> artileQuestionList;

    public ArtileQuestionBean getArtileQuestionRsp() {
        return artileQuestionRsp;
    }

    public List<ExamQuestionBean> getArtileQuestionList() {
        return artileQuestionList;
    }
}
