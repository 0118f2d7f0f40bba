package com.beldano.junan.bean;

/**
 * An online exam paper; hasWrong "Y" when the user's last try (createTime, ms) had wrong
 * answers; testId is the id of that try.
 */
public class ExamPaperData {

    private String id;
    private String testId;
    public String title;
    /**
     * hasWrong is a String flag. Compare it as "Y".equals(hasWrong) so a null value needs no
     * check.
     */
    private String hasWrong;
    /**
     * createTime is public and in milliseconds.
     */
    public long createTime;

    public String getId() {
        return id;
    }

    public String getTestId() {
        return testId;
    }

    public String getHasWrong() {
        return hasWrong;
    }
}
