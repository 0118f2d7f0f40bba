/*
 * An activity as parsed from the server. It is read through getters, except content, which is
 * public. VolunteerActionBean, MyVolunteerActionBean and VolunteerActionDetailBean all use it, and
 * it is Serializable, so it can go whole into a Bundle or Intent extra.
 */
package com.beldano.junan.bean;

import java.io.Serializable;

/**
 * A volunteer activity: actStatus 0 preparing, 1 signing up, 2 about to start, 3 running,
 * 4 ended; times in ms.
 */
public class VolunteerAction implements Serializable {

    /**
     * id is an int here, unlike the String ids of the other beans in this package.
     */
    private int id;
    private String title;
    public String content;
    private String mainImg;
    private int needNumber;
    private int joinNumber;
    private long startTime;
    private long actEndTime;
    private int actStatus;
    /**
     * surplusDay arrives as a ready count; this class does not work it out from startTime or
     * actEndTime.
     */
    private int surplusDay;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getMainImg() {
        return mainImg;
    }

    public int getNeedNumber() {
        return needNumber;
    }

    public int getJoinNumber() {
        return joinNumber;
    }

    public long getStartTime() {
        return startTime;
    }

    public long getActEndTime() {
        return actEndTime;
    }

    public int getActStatus() {
        return actStatus;
    }

    public int getSurplusDay() {
        return surplusDay;
    }
}
