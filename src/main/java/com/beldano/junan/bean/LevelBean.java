package com.beldano.junan.bean;

/**
 * One record of an article read or video watched: time viewed (s) and finished ("1").
 */
public class LevelBean {

    public String articleId;
    public String title;
    public String videoCover;
    public long viewTime;
    public String isFinished;
    /**
     * createTime is a boxed Long and may be null, unlike viewTime; unboxing a null Long throws.
     */
    private Long createTime;

    public Long getCreateTime() {
        return createTime;
    }
}
