package com.beldano.junan.bean;

/**
 * A three-level education record: article, seconds viewed, finished (1).
 */
public class ThreeLevel {

    public String articleId;
    public long viewTime;
    /**
     * isFinished is an int (1) here, but a String ("1") in LevelBean.
     */
    public int isFinished;
}
